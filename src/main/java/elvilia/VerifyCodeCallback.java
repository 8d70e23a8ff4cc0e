/*
 * Runs after a verification code has been sent. It shows a short toast, then starts the resend
 * countdown on fragment.sendCodeView, creating the timer only on first use and restarting it on
 * later sends.
 */
package elvilia;

import android.widget.Toast;

import com.raldeto.maiysdk.bean.VerifyCodeInfo;
import com.raldeto.maiysdk.interfaces.PhoneCodeCallBack;
import com.raldeto.maiysdk.ui.fragment.MLIdInforVerifyFragment;
import com.raldeto.maiysdk.util.CountDownTimerUtils;

public class VerifyCodeCallback implements PhoneCodeCallBack {
    public final MLIdInforVerifyFragment fragment;

    public VerifyCodeCallback(MLIdInforVerifyFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void getCallBack(VerifyCodeInfo info) {
        Toast.makeText(fragment.context, "验证码发送成功", Toast.LENGTH_SHORT).show();
        if (fragment.countDownTimer != null) {
            fragment.countDownTimer.start();
        } else {
            // 60000 ms in total with 1000 ms ticks gives a 60-second countdown of about 60 ticks,
            // reported through fragment.countDownCallback.
            fragment.countDownTimer = new CountDownTimerUtils(fragment.sendCodeView,
                    60000L, 1000L, fragment.countDownCallback);

            fragment.countDownTimer.start();
        }

    }
}
