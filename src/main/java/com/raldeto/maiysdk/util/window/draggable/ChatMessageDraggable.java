/*
 * Moves a floating window so it follows a finger, keeping the pressed point under the finger.
 * onDragWindow stores the press offset and sets pressed on down, repositions the window on each
 * move while pressed, and clears the flags on up or cancel. isTouchMoving exposes whether the drag
 * threshold was crossed, which also decides between the start, moving and end callbacks.
 */
package com.raldeto.maiysdk.util.window.draggable;

import android.view.MotionEvent;
import android.view.ViewGroup;

import com.raldeto.maiysdk.util.window.EasyWindow;

public class ChatMessageDraggable extends AbstractWindowDraggableRule {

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
                pressed = true;
            // With no break above, a down event runs this branch too, placing the window and
            // returning true on the press itself.
            case MotionEvent.ACTION_MOVE:

                if (pressed) {
                    // 更新悬浮窗口位置
                    float newWindowX = event.getRawX() - getWindowInvisibleWidth();
                    float newWindowY = event.getRawY() - getWindowInvisibleHeight();
                    // Example: raw x 300, invisible width 0 and downX 40 give window x 260.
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
            case MotionEvent.ACTION_UP:
                pressed = false;
                if (touchMoving) {
                    // 回调触摸结束的方法
                    onDragEnd();
                }
                // The return value is read before the finally block resets touchMoving, so the
                // caller learns whether this gesture was a drag.
                try {
                    return touchMoving;
                } finally {
                    touchMoving = false;
                }
        }

        return touchMoving;
    }
}
