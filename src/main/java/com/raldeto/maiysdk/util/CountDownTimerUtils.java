package com.raldeto.maiysdk.util;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.raldeto.maiysdk.interfaces.ObjectCallBack;

/**
 * Counts the "send code" button down; it can be pressed again when the count ends, and then the
 * callback, if any, is told.
 */
public class CountDownTimerUtils extends CountDownTimer {

    private final TextView textView;
    private final ObjectCallBack finishCallBack;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval, ObjectCallBack finishCallBack) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.finishCallBack = finishCallBack;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Set on every tick, so the button stays disabled for the whole count.
        textView.setClickable(false);
        // Whole seconds, truncated. For example, 4999 ms left shows "4s".
        textView.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        textView.setClickable(true);
        textView.setText("重新获取");
        if (finishCallBack != null) {
            // The callback receives the button's TextView itself.
            finishCallBack.getCallBack(textView);
        }
    }
}
