// Stand-in for the EasyWindow library's drag rule base: the rule gets the window's touches and
// moves or sizes the window through these helpers.
package com.raldeto.maiysdk.util.window.draggable;

import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.raldeto.maiysdk.util.window.EasyWindow;

public abstract class AbstractWindowDraggableRule {

    private EasyWindow<?> easyWindow;

    public void start(EasyWindow<?> easyWindow) {
        this.easyWindow = easyWindow;
    }

    public EasyWindow<?> getEasyWindow() {
        return easyWindow;
    }

    public abstract boolean isTouchMoving();

    public abstract boolean onDragWindow(EasyWindow<?> window, ViewGroup touchedView, MotionEvent event);

    /** How far the window's content sits right of the window's x (e.g. a cutout or bar). */
    protected int getWindowInvisibleWidth() {
        return getViewOnScreenX() - easyWindow.getWindowParams().x;
    }

    /** How far the window's content sits below the window's y (e.g. the status bar). */
    protected int getWindowInvisibleHeight() {
        return getViewOnScreenY() - easyWindow.getWindowParams().y;
    }

    protected boolean isDragOutsideAllowed() {
        return false;
    }

    protected boolean allowsOffScreen() {
        return isDragOutsideAllowed();
    }

    protected void updateLocation(float x, float y) {
        WindowManager.LayoutParams params = easyWindow.getWindowParams();
        params.x = (int) x;
        params.y = (int) y;
        easyWindow.update();
    }

    protected boolean isDragStarted(float downX, float upX, float downY, float upY) {
        int slop = ViewConfiguration.get(easyWindow.getContext()).getScaledTouchSlop();
        return Math.hypot(upX - downX, upY - downY) >= slop;
    }

    protected void onDragStart() {
    }

    protected void onWindowMoving() {
    }

    protected void onDragEnd() {
    }

    protected int getWindowViewWidth() {
        return easyWindow.getRootLayout().getWidth();
    }

    protected int getWindowViewHeight() {
        return easyWindow.getRootLayout().getHeight();
    }

    protected int getViewOnScreenX() {
        int[] location = new int[2];
        easyWindow.getRootLayout().getLocationOnScreen(location);
        return location[0];
    }

    protected int getViewOnScreenY() {
        int[] location = new int[2];
        easyWindow.getRootLayout().getLocationOnScreen(location);
        return location[1];
    }

    /** Lays the window out again at its stored size and place. */
    protected void refreshLocationCoordinate() {
        easyWindow.update();
    }
}
