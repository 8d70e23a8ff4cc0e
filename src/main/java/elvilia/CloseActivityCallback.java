/*
 * Callback handler that finishes the payment web activity whenever it is invoked, ignoring both
 * the string argument and the callback.
 */
package elvilia;

import com.unionpay.UPPayWapActivity;

public final class CloseActivityCallback implements CallbackListener {
    public final UPPayWapActivity activity;

    public CloseActivityCallback(UPPayWapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handle(String s, Callback callback) {
        activity.finish();
    }
}
