// Stand-in for the Android-PickerView library's wheel adapter (bundled under this package).
package com.raldeto.maiysdk.util.pickerview.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
