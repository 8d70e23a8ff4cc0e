// Stand-in for the Android-PickerView library's wheel selection callback.
package com.raldeto.maiysdk.util.pickerview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
