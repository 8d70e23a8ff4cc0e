/*
 * Lets every move after a down drag a floating window so the pressed point stays under the finger,
 * with no region excluded. Down stores the offset, and each move updates the location. Moves fire
 * the start callback once the drag threshold is passed, then the moving callback. Up or cancel
 * fires the end callback.
 */
package com.raldeto.maiysdk.util.window.draggable;

import android.view.MotionEvent;
import android.view.ViewGroup;

import com.raldeto.maiysdk.util.window.EasyWindow;

/**
 *    desc   : 默认的悬浮窗拖拽规则（可以直接继承此类使用）
 */
public class MovingWindowDraggableRule extends AbstractWindowDraggableRule{

    /** 按下时的X坐标 */
    public float downX;
    /** 按下时的Y坐标 */
    public float downY;
    /** 是否正在被移动 */
    public boolean touchMoving;

    @Override
    public boolean isTouchMoving() {
        return touchMoving;
    }

    @Override
    public boolean onDragWindow(EasyWindow<?> window, ViewGroup rootViewGroup, MotionEvent event) {

        switch(event.getAction()){
            case MotionEvent.ACTION_DOWN:

                // 记录按下时候的坐标
                // 切记不能通过 getRawX 或 getRawY 获取，因为获取到的是整个屏幕的坐标点，而不是 View 的坐标点
                downX = event.getX();
                downY = event.getY();
                touchMoving = false;
                break;
            case MotionEvent.ACTION_MOVE:

                // 更新悬浮窗口位置
                float newWindowX = event.getRawX() - getWindowInvisibleWidth();
                float newWindowY = event.getRawY() - getWindowInvisibleHeight();
                // The press offset keeps the window from jumping: raw x 300 with downX 40 and no
                // invisible width puts the window at 260.
                newWindowX -= (downX);
                newWindowY -= (downY);

                // When dragging outside is not allowed, a negative position such as -15 is clamped
                // to 0 on each axis.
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
                // Moves return touchMoving, so they are not reported as consumed until the drag
                // threshold is passed.
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:

                if (touchMoving) {
                    // 回调触摸结束的方法
                    onDragEnd();
                }
                try{
                    return touchMoving;
                }finally {
                    touchMoving = false;
                }
        }

        return touchMoving;
    }
}
