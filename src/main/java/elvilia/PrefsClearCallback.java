/*
 * Command handler that removes one key from the "UnionPayPluginEx.pref" preferences of the wrapped
 * activity, then reports success to the callback.
 */
package elvilia;

import android.content.Context;
import android.content.SharedPreferences;

import com.unionpay.UPPayWapActivity;

public final class PrefsClearCallback implements JsCommandHandler {
    public final UPPayWapActivity activity;

    @Override
    public final void clearStoredValue(String key, ResultCallback callback) {
        Context context = this.activity;
        // With a null activity the removal is skipped, but success is still reported.
        if (context != null) {
            SharedPreferences.Editor edit = context.getSharedPreferences("UnionPayPluginEx.pref", 0).edit();
            edit.remove(key);
            // commit writes synchronously on the calling thread, unlike apply.
            edit.commit();
        }
        if (callback != null) {
            callback.onResult(UPPayWapActivity.a("0", "success", (String) null));
        }
    }

    public PrefsClearCallback(UPPayWapActivity activity) {
        this.activity = activity;
    }
}
