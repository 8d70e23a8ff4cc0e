package elvilia;

import com.alipay.sdk.auth.AuthActivity;

/** Stand-in for the Alipay SDK's JS call: runs the script in the auth page's WebView. */
public final class JsInvokeRunnable implements Runnable {
    public final AuthActivity activity;
    public final String script;

    public JsInvokeRunnable(AuthActivity activity, String script) {
        this.activity = activity;
        this.script = script;
    }

    @Override
    public void run() {
        if (activity.a != null) activity.a.loadUrl("javascript:" + script);
    }
}
