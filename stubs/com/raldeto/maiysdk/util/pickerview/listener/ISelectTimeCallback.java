// Stand-in for the Android-PickerView library's callback on a changed time selection.
package com.raldeto.maiysdk.util.pickerview.listener;

public interface ISelectTimeCallback {
    void onTimeSelectChanged();
}
