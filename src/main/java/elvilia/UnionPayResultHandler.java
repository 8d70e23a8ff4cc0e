/*
 * Script bridge handler that reads "resultCode" and "resultData" from a JSON parameter, passes
 * them with the activity to UPPayWapActivity.a, and then invokes the callback with "0" and
 * "success".
 */
package elvilia;

import com.unionpay.UPPayWapActivity;

import org.json.JSONObject;

/**
 * 验证支付控件回调结果
 */
public final class UnionPayResultHandler implements JsBridgeHandler {
    public final UPPayWapActivity activity;

    public UnionPayResultHandler(UPPayWapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handle(String param, JsCallback callback) {
        try {
            JSONObject parameters = new JSONObject(param);
            String resCode = "";
            String resJSON = "";
            try {
                // get throws for a missing key, and the String cast throws for a non-string value;
                // both are caught just below.
                resCode = (String) parameters.get("resultCode");
                resJSON = (String) parameters.get("resultData");
            } catch (Exception ex) {
                // Execution continues after this error report: the fields keep their empty-string
                // defaults or the first value read, UPPayWapActivity.a still runs, and the
                // callback is invoked a second time with "0".
                if (callback != null) {
                    callback.invoke(UPPayWapActivity.a("1", ex.getMessage(), null));
                }
            }
            UPPayWapActivity.a(activity, resCode, resJSON);
            if (callback != null) {
                callback.invoke(UPPayWapActivity.a("0", "success", null));
            }
        } catch (Exception ex) {
            // Reached when param is not valid JSON or when UPPayWapActivity.a throws; the callback
            // then gets "1" with the exception message.
            if (callback != null) {
                callback.invoke(UPPayWapActivity.a("1", ex.getMessage(), null));
            }
        }
    }
}
