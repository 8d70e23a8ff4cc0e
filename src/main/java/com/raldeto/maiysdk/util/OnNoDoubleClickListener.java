/*
 * Click listener that passes a click on to onNoDoubleClick only when more than 1000 ms have gone
 * by since the last click it passed on.
 */
package com.raldeto.maiysdk.util;

import android.view.View;

import java.util.Calendar;

// 防止重复点击的点击监听，子类实现 onNoDoubleClick 响应点击

public abstract class OnNoDoubleClickListener implements View.OnClickListener {

    /**
     * 设置延时时间（是否在点击间隔时间）
     */
    public static final int MIN_CLICK_DELAY_TIME = 1000;

    /**
     * Updated only on a passed click, so clicks at 0, 600 and 1200 ms pass the first and third;
     * each instance keeps its own time, so one listener shared by several views throttles them
     * together.
     */
    public long lastClickTime = 0;

    public abstract void onNoDoubleClick(View view);

    /**
     * 点击事件
     *
     * @param v view
     */
    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            //超过点击间隔后再将lastClickTime重置为当前点击时间
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

}
