/*
 * Link-clicking movement method shared as one lazily created instance. It can drop drag events so
 * that a TextView with links does not scroll while canScroll is false.
 */
package com.raldeto.maiysdk.widget;

import android.text.NoCopySpan;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class OverLinkMovementMethod extends LinkMovementMethod {

    public static OverLinkMovementMethod instance;

    public static MovementMethod getInstance() {
        if (instance == null) {
            instance = new OverLinkMovementMethod();
        }
        return instance;
    }

    /**
     * Static, so one value applies to every TextView that uses this method.
     */
    public static boolean canScroll = false;

    private static final Object FROM_BELOW = new NoCopySpan.Concrete();

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer,
                                MotionEvent event) {

        // Only moves are swallowed; down and up still reach LinkMovementMethod, so taps keep
        // opening links.
        if (event.getAction() == MotionEvent.ACTION_MOVE && !canScroll) {
            return true;
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
