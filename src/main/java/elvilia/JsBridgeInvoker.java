/*
 * Forwards a JS message to the AuthActivity's page: it packs clientId, func, params and msgType
 * into JSON, wraps that in an AlipayJSBridge._invokeJS(...) call and posts the script to the UI
 * thread through JsInvokeRunnable. Nothing is sent when activity.a is null or the JSON cannot be
 * built.
 */
package elvilia;

import com.alipay.sdk.auth.AuthActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsBridgeInvoker implements JsMessageListener {
    public final AuthActivity activity;

    public final void invokeJsBridge(JsMessage jsMessage) {
        if (this.activity.a != null) {
            try {
                JSONObject json = new JSONObject();
                json.put("clientId", jsMessage.clientId);
                json.put("func", jsMessage.func);
                json.put("param", jsMessage.params);
                json.put("msgType", jsMessage.msgType);

                String format = String.format("AlipayJSBridge._invokeJS(%s)", new Object[]{json.toString()});
                this.activity.runOnUiThread(new JsInvokeRunnable(this.activity, format));

            } catch (JSONException e) {
            }
        }
    }

    public JsBridgeInvoker(AuthActivity authActivity) {
        this.activity = authActivity;
    }
}
