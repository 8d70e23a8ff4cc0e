/*
 * JsCommandHandler for the UnionPay web pay activity: on a pay result it finishes the activity,
 * ignoring the data and callback.
 */
package elvilia;

import com.unionpay.UPPayWapActivity;

public final class PayResultCallback implements JsCommandHandler {
    public final UPPayWapActivity activity;

    public PayResultCallback(UPPayWapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPayResult(String data, ResultCallback callback) {
        activity.finish();
        String result = PayConstants.result;
    }
}
