/*
 * Handles a visibility command: it shows or hides the activity's g field, then, when a callback is
 * given, passes it the result of UPPayWapActivity.a called with "0" and "success".
 */
package elvilia;

import android.view.View;

import com.unionpay.UPPayWapActivity;

public final class UnionPayVisibilityCallback implements JsCommandHandler {

    public final UPPayWapActivity activity;

    public UnionPayVisibilityCallback(UPPayWapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void applyVisibility(String visible, ResultCallback cb) {
        // Only "true", in any letter case, parses as true; "yes" or null hide it.
        boolean needShow = Boolean.parseBoolean(visible);
        if (this.activity.g != null) {
            this.activity.g.setVisibility(needShow ? View.VISIBLE : View.GONE);
        }
        if (cb != null) {
            cb.onResult(UPPayWapActivity.a("0", "success", (String)null));
        }

    }
}
