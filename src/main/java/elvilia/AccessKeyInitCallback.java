/*
 * Completes SDK setup once an access key lookup returns. It may replace the shared
 * SdkInitializer.config and attaches the listener to that config when the config allows it. It
 * then reports to the wrapped callback, with "1" on success and an empty message on failure.
 */
package elvilia;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

public class AccessKeyInitCallback implements AccessKeyCallback {

    public final Activity activity;
    public final AccessKeyCallback callback;
    public final SdkManagerCallback listener;

    @Override
    public void onSuccess(String accessKeyId) {
        // reading the field makes sure SdkInitializer's static state is loaded
        SdkClient client = SdkInitializer.client;
        Log.i("elvilia.s9", String.format("init: accessKeyId=%s", accessKeyId));
        // An empty or null id keeps whatever config an earlier run stored, so success then depends
        // on SdkInitializer.config having been set before.
        if (!TextUtils.isEmpty(accessKeyId)) {
            SdkInitializer.config = AccessKeyConfig.create(activity.getPackageName(), accessKeyId);
        }
        AccessKeyConfig config = SdkInitializer.config;
        if (config == null) {
            callback.onFailure("");
        } else {
            if (config.acceptsCallback) {
                config.callback = listener;
            }
            callback.onSuccess("1");
        }
    }

    @Override
    public void onFailure(String message) {
        callback.onFailure("");
    }

    public AccessKeyInitCallback(Activity activity, AccessKeyCallback callback, SdkManagerCallback listener) {
        this.activity = activity;
        this.callback = callback;
        this.listener = listener;
    }
}
