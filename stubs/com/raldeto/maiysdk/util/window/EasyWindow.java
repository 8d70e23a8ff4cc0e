// Stand-in for the EasyWindow floating-window library that the SDK bundled under this package:
// a view added to the activity's WindowManager whose touches go to a drag rule.
package com.raldeto.maiysdk.util.window;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.raldeto.maiysdk.util.window.draggable.AbstractWindowDraggableRule;

import elvilia.WindowClickListener;

public class EasyWindow<X extends EasyWindow<?>> {

    private final Context context;
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    private final WindowLayout rootLayout;
    private View contentView;
    private AbstractWindowDraggableRule draggable;
    private String tag;
    private boolean showing;

    /**
     * Unlike the library, nothing here recycles the window when the activity is destroyed, so
     * recycle() must be called by hand.
     */
    public EasyWindow(Activity activity) {
        context = activity;
        windowManager = activity.getWindowManager();
        rootLayout = new WindowLayout(activity);
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.TOP | Gravity.START;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
    }

    @SuppressWarnings("unchecked")
    public X setContentView(int layoutId) {
        return setContentView(LayoutInflater.from(context).inflate(layoutId, rootLayout, false));
    }

    @SuppressWarnings("unchecked")
    public X setContentView(View view) {
        rootLayout.removeAllViews();
        contentView = view;
        rootLayout.addView(view);
        return (X) this;
    }

    @SuppressWarnings("unchecked")
    public X setTag(String tag) {
        this.tag = tag;
        return (X) this;
    }

    public String getTag() {
        return tag;
    }

    @SuppressWarnings("unchecked")
    public X setDraggable(AbstractWindowDraggableRule draggable) {
        this.draggable = draggable;
        draggable.start(this);
        return (X) this;
    }

    @SuppressWarnings("unchecked")
    public X setWindowLocation(int x, int y) {
        params.x = x;
        params.y = y;
        update();
        return (X) this;
    }

    @SuppressWarnings("unchecked")
    public X setWindowSize(int width, int height) {
        params.width = width;
        params.height = height;
        update();
        return (X) this;
    }

    @SuppressWarnings("unchecked")
    public X setOnClickListener(int id, OnWindowViewClickListener listener) {
        findViewById(id).setOnClickListener(new WindowClickListener(this, listener));
        return (X) this;
    }

    @SuppressWarnings("unchecked")
    public X show() {
        if (!showing) {
            windowManager.addView(rootLayout, params);
            showing = true;
        }
        if (tag != null) {
            EasyWindowManager.windows.put(tag, this);
        }
        return (X) this;
    }

    /** Takes the window off the screen; it can be shown again. */
    public void cancel() {
        if (showing) {
            windowManager.removeViewImmediate(rootLayout);
            showing = false;
        }
    }

    /** Takes the window off the screen for good and forgets its tag. */
    public void recycle() {
        cancel();
        if (tag != null && EasyWindowManager.windows.get(tag) == this) {
            EasyWindowManager.windows.remove(tag);
        }
    }

    public boolean isShowing() {
        return showing;
    }

    public void update() {
        if (showing) {
            windowManager.updateViewLayout(rootLayout, params);
        }
    }

    public Context getContext() {
        return context;
    }

    public View getContentView() {
        return contentView;
    }

    public ViewGroup getRootLayout() {
        return rootLayout;
    }

    public WindowManager.LayoutParams getWindowParams() {
        return params;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int id) {
        return (V) rootLayout.findViewById(id);
    }

    /** The window's root: hands each touch to the drag rule with the innermost ViewGroup under it. */
    private final class WindowLayout extends FrameLayout {

        private ViewGroup touchedView;
        private boolean dragging;

        WindowLayout(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            if (draggable == null) {
                return super.dispatchTouchEvent(event);
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                touchedView = innermostGroup(this, event.getX(), event.getY());
                dragging = false;
            }
            if (draggable.onDragWindow(EasyWindow.this, touchedView, event)) {
                if (!dragging && event.getAction() != MotionEvent.ACTION_DOWN) {
                    // the children lose the gesture from here on
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                dragging = true;
                return true;
            }
            return dragging || super.dispatchTouchEvent(event);
        }

        private ViewGroup innermostGroup(ViewGroup group, float x, float y) {
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child instanceof ViewGroup && child.getVisibility() == VISIBLE
                        && x >= child.getLeft() && x < child.getRight()
                        && y >= child.getTop() && y < child.getBottom()) {
                    return innermostGroup((ViewGroup) child,
                            x - child.getLeft() + child.getScrollX(), y - child.getTop() + child.getScrollY());
                }
            }
            return group;
        }
    }
}
