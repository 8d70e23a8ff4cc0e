/*
 * Callback handler reporting success: it builds a result from the activity with a true flag and
 * code "0", then passes it with "0" and "success" to the given callback, skipping the call when
 * the callback is null.
 */
package elvilia;

import com.unionpay.UPPayWapActivity;

public final class SuccessResultCallback implements CallbackListener {
    public final UPPayWapActivity activity;

    @Override
    public final void handle(String str, Callback callback) {
        String result = PayConstants.buildResult(activity, true, "0");
        if (callback != null) {
            callback.onCallBack(UPPayWapActivity.a("0", "success", result));
        }
    }

    public SuccessResultCallback(UPPayWapActivity activity) {
        this.activity = activity;
    }
}
