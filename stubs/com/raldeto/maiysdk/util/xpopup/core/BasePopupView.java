// Stand-in for the XPopup library's popup base (bundled under this package with shortened names):
// a view laid over the activity's content; g() runs once after its layout is inflated, a() after
// each dismiss.
package com.raldeto.maiysdk.util.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.raldeto.maiysdk.util.xpopup.interfaces.XPopupCallback;

public class BasePopupView extends FrameLayout {

    private XPopupCallback popupCallback;
    private boolean created;
    private boolean showing;
    private int keyboardHeight;
    private final ViewTreeObserver.OnGlobalLayoutListener keyboardWatcher = () -> {
        Rect visible = new Rect();
        getWindowVisibleDisplayFrame(visible);
        int height = Math.max(0, getRootView().getHeight() - visible.bottom);
        if (height != keyboardHeight) {
            keyboardHeight = height;
            if (popupCallback != null) {
                popupCallback.onKeyBoardStateChanged(this, height);
            }
        }
    };

    public BasePopupView(Context context) {
        super(context);
        setFocusableInTouchMode(true);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Runs once, after the popup's layout is inflated. */
    protected void g() {
    }

    /** Runs after each dismiss. */
    protected void a() {
    }

    public BasePopupView setPopupCallback(XPopupCallback popupCallback) {
        this.popupCallback = popupCallback;
        return this;
    }

    /**
     * Unlike XPopup, no show or dismiss animation runs here, so the view is added or removed at
     * once and onShow or onDismiss follows straight away; no touch handling is set up either, so
     * onClickOutside and onDrag are never called.
     */
    public BasePopupView show() {
        if (showing) {
            return this;
        }
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            }
            if (popupCallback != null) {
                popupCallback.onCreated(this);
            }
            g();
        }
        if (popupCallback != null) {
            popupCallback.beforeShow(this);
        }
        ViewGroup content = activity().findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        requestFocus();
        if (popupCallback != null) {
            popupCallback.onShow(this);
        }
        return this;
    }

    public boolean isShow() {
        return showing;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        if (popupCallback != null) {
            popupCallback.beforeDismiss(this);
        }
        ((ViewGroup) getParent()).removeView(this);
        showing = false;
        a();
        if (popupCallback != null) {
            popupCallback.onDismiss(this);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (popupCallback == null || !popupCallback.onBackPressed(this)) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(keyboardWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(keyboardWatcher);
        keyboardHeight = 0;
        super.onDetachedFromWindow();
    }

    private Activity activity() {
        Context context = getContext();
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
