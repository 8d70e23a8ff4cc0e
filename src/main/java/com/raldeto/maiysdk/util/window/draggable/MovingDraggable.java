/*
 * Drags a floating window by touch, except when the press lands on the window's gift list, so the
 * list keeps its own touches. On every event, onDragWindow looks up that list and its screen
 * bounds. A down outside them sets pressed, and later moves reposition the window while pressed.
 * Up or cancel clears the state and fires the end callback if a drag had started.
 */
package com.raldeto.maiysdk.util.window.draggable;

import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.raldeto.maiysdk.util.ResourceUtil;
import com.raldeto.maiysdk.util.window.EasyWindow;

public class MovingDraggable extends AbstractWindowDraggableRule {

    /** 按下时的X坐标 */
    public float downX;
    /** 按下时的Y坐标 */
    public float downY;
    /** 是否正在被移动 */
    public boolean touchMoving;
    /** 是否按在了View上面 */
    public boolean pressed = false;

    @Override
    public boolean isTouchMoving() {
        return touchMoving;
    }

    @Override
    public boolean onDragWindow(EasyWindow<?> window, ViewGroup rootViewGroup, MotionEvent event) {

        // Bounds are recomputed on each event, so they follow the list as the window itself moves.
        ListView lvGift = (ListView) window.findViewById(ResourceUtil.getId(window.getContext(), "lv_gift"));
        int[] location = new int[2];
        lvGift.getLocationOnScreen(location);
        int left = location[0];

        int top = location[1];
        int right = left + lvGift.getWidth();

        int bottom = top + lvGift.getHeight();
        // 记录触摸点的坐标
        float x = event.getRawX();
        float y = event.getRawY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                // 记录按下时候的坐标
                // 切记不能通过 getRawX 或 getRawY 获取，因为获取到的是整个屏幕的坐标点，而不是 View 的坐标点
                downX = event.getX();
                downY = event.getY();
                touchMoving = false;

                // 按在列表区域内时不拖动窗口
                if (x < left || x > right || y < top || y > bottom) {
                    pressed = true;
                } else {
                    pressed = false;
                    // Returns false so the touch is not consumed as a window drag.
                    return touchMoving;
                }
                break;
            case MotionEvent.ACTION_MOVE:

                if (pressed) {
                    // 更新悬浮窗口位置
                    float newWindowX = event.getRawX() - getWindowInvisibleWidth();
                    float newWindowY = event.getRawY() - getWindowInvisibleHeight();
                    // Subtracting the press offset keeps the grabbed point under the finger: with
                    // raw y 500, invisible height 0 and downY 20, the window top becomes 480.
                    newWindowX = newWindowX - downX;
                    newWindowY -= (downY);

                    if (!isDragOutsideAllowed()) {
                        newWindowX = Math.max(newWindowX, 0);
                        newWindowY = Math.max(newWindowY, 0);
                    }

                    updateLocation(newWindowX, newWindowY);

                    if (touchMoving) {
                        // 回调正在移动的方法
                        onWindowMoving();
                    } else {
                        if (isDragStarted(downX, event.getX(), downY, event.getY())) {
                            touchMoving = true;
                            // 回调触摸开始的方法
                            onDragStart();
                        }
                    }
                    return true;
                }
                // 未按下时按触摸结束处理
            case MotionEvent.ACTION_CANCEL:
            // A move that began inside the list also lands here, resetting the flags and returning
            // false.
            case MotionEvent.ACTION_UP:
                pressed = false;
                if (touchMoving) {
                    // 回调触摸结束的方法
                    onDragEnd();
                }
                try {
                    return touchMoving;
                } finally {
                    touchMoving = false;
                }
        }

        return touchMoving;
    }
}
