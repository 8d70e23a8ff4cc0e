/*
 * Resizes a floating window freely, with width and height set independently, when the touched view
 * is one of four handle views (left, right, bottom-left, bottom-right). On ACTION_DOWN it records
 * the window size and picks an anchor: for left-side handles it uses the window's right edge and
 * top (mode 3), for right-side handles its top-left corner (mode 4). On ACTION_MOVE it takes the
 * new size from the finger's distance to that anchor, clamps both sides to minSize..maxSize, moves
 * X for left-side drags so the right edge holds, and then keeps the window on screen. The touching
 * flag, exposed through isTouchMoving, is true from touch down until ACTION_UP or ACTION_CANCEL.
 */
package com.raldeto.maiysdk.util.window.draggable;

import android.view.MotionEvent;
import android.view.ViewGroup;

import com.raldeto.maiysdk.util.DisplayUtil;
import com.raldeto.maiysdk.util.ResourceUtil;
import com.raldeto.maiysdk.util.window.EasyWindow;

public class FreeResizeDraggable extends AbstractWindowDraggableRule {

    public  int touchStartX;
    public  int touchStartY;
    public  int initialWidth;
    public  int initialHeight;
    public  int dragMode;

    /**
     * Static, so all instances share these values and each call to start overwrites them with 150
     * dp and 300 dp in pixels.
     */
    public static int minSize,maxSize;
    public boolean touching = false;

    @Override
    public boolean isTouchMoving() {
        return touching;
    }

    @Override
    public void start(EasyWindow<?> easyWindow) {
        super.start(easyWindow);
        minSize = DisplayUtil.dip2px(easyWindow.getContext(), 150f);
        maxSize = DisplayUtil.dip2px(easyWindow.getContext(), 300f);
    }

    @Override
    public boolean onDragWindow(EasyWindow<?> easyWindow, ViewGroup viewGroup, MotionEvent event) {
        int viewId = viewGroup.getId();

        int drag_left = ResourceUtil.getId(easyWindow.getContext(),"drag_left");
        int drag_right = ResourceUtil.getId(easyWindow.getContext(),"drag_right");
        int drag_bottom_left = ResourceUtil.getId(easyWindow.getContext(),"drag_bottom_left");
        int drag_bottom_right = ResourceUtil.getId(easyWindow.getContext(),"drag_bottom_right");


        // Events from any other view return false and are left to other handling.
        if (viewId == drag_bottom_left ||
                viewId == drag_bottom_right ||
                viewId == drag_left ||
                viewId == drag_right){
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // 拖拽开始，记录初始值
                    initialWidth = getWindowViewWidth();
                    initialHeight = getWindowViewHeight();
                    int lastX = getViewOnScreenX();
                    int lastY = getViewOnScreenY();
                    touching = true;

                    if (viewId == drag_bottom_left || viewId == drag_left) {
                        // 左侧拖拽，以右边缘为基准
                        dragMode = 3;
                        // Example: window at x=100 with width 400 gives anchor X 500; a later raw
                        // X of 350 yields width 150.
                        touchStartX = lastX + initialWidth;
                        touchStartY = lastY;
                    } else if (viewId == drag_bottom_right || viewId == drag_right){
                        // 右侧拖拽，以左上角为基准
                        dragMode = 4;
                        touchStartX = lastX;
                        touchStartY = lastY;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    touching= false;
                    break;
                case MotionEvent.ACTION_MOVE:

                    // 获取当前窗口大小和位置
                    int w = initialWidth;
                    int h = initialHeight;
                    int x = getViewOnScreenX();
                    int y = getViewOnScreenY();

                    switch (dragMode) {
                        case 3:
                            w = (int) (touchStartX - event.getRawX());
                            // Height is the finger's distance below the window top in both modes,
                            // so every handle grows the window downward.
                            h = (int) (event.getRawY() - touchStartY);
                            break;
                        case 4:
                            w = (int) (event.getRawX() - touchStartX);
                            h = (int) (event.getRawY() - touchStartY);
                            break;
                        default:
                            break;
                    }

                    // 确保窗口大小在限制范围内
                    w = Math.max(minSize, Math.min(w, maxSize));
                    h = Math.max(minSize, Math.min(h, maxSize));

                    // 更新x，y
                    if (dragMode == 3){
                        // Placing X at the anchor minus the clamped width keeps the right edge
                        // fixed even when the width hit a limit.
                        x = touchStartX - w;
                        y = touchStartY;
                    }
                    int screenWidth = DisplayUtil.getScreenWidth(easyWindow.getContext());
                    int screenHeight = DisplayUtil.getScreenHeight(easyWindow.getContext());
                    // The position is clamped first, then the size is trimmed to the space left,
                    // which only matters when the window is wider or taller than the screen and
                    // the position fell to 0.
                    x = Math.max(0, Math.min(x, screenWidth - w));
                    y = Math.max(0, Math.min(y, screenHeight - h));

                    // 确保窗口不超出屏幕
                    w = Math.min(w, screenWidth - x);
                    h = Math.min(h, screenHeight - y);

                    getEasyWindow().setWindowSize(w, h);
                    updateLocation(x, y);
                    break;
            }
            return true; // 消费事件
        }
        return false;
    }
}
