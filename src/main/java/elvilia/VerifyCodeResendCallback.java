package elvilia;

import android.widget.Toast;

import com.raldeto.maiysdk.bean.VerifyCodeInfo;
import com.raldeto.maiysdk.interfaces.PhoneCodeCallBack;
import com.raldeto.maiysdk.ui.fragment.MLIdInforVerifyFragment;
import com.raldeto.maiysdk.util.CountDownTimerUtils;

public class VerifyCodeResendCallback implements PhoneCodeCallBack {
    public final MLIdInforVerifyFragment fragment;

    /**
     * Called when the verification code has been sent.
     * Shows a toast and restarts the countdown timer,
     * creating a 60-second one if none exists yet.
     *
     * @param info The verification code information, though this parameter is not used.
     */
    @Override
    public void getCallBack(VerifyCodeInfo info) {
        // The toast shows on every send, whether the timer is new or restarted.
        Toast.makeText(fragment.context, "验证码发送成功", Toast.LENGTH_SHORT).show();
        // One timer per fragment, created lazily and then reused, so each later send restarts the
        // same 60-second countdown instead of adding timers.
        if (fragment.countDownTimer != null) {
            // 重新启动已有的定时器
            fragment.countDownTimer.start();
        } else {
            // 创建60秒倒计时，每秒一次
            fragment.countDownTimer = new CountDownTimerUtils(fragment.sendCodeView, 60 * 1000, 1000, fragment.countDownStyle);
            fragment.countDownTimer.start();
        }
    }

    /**
     * context, sendCodeView and countDownStyle are read from the fragment when each send succeeds,
     * not here.
     */
    public VerifyCodeResendCallback(MLIdInforVerifyFragment fragment) {
        this.fragment = fragment;
    }
}
