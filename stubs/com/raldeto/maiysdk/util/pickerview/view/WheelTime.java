// Stand-in for the Android-PickerView library's date wheels (year, month, day).
package com.raldeto.maiysdk.util.pickerview.view;

import com.raldeto.maiysdk.util.pickerview.listener.ISelectTimeCallback;

public class WheelTime {
    public int startYear;
    public WheelView monthWheel;
    public WheelView dayWheel;
    public ISelectTimeCallback selectChangeCallback;
}
