/*
 * Fetches a device identifier off the calling thread so callers can run it through an executor and
 * wait on the result. Any failure from the provider is logged and turned into an empty string, so
 * the caller never sees an exception.
 */
package elvilia;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.concurrent.Callable;

public final class ApdidCallable implements Callable {
    public final Context context;
    public final HashMap params;

    public ApdidCallable(SdkInfo sdkInfo, Context context, HashMap hashMap) {
        this.context = context;
        this.params = hashMap;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        String apdid;
        try {
            apdid = ApdidProvider.getApdid(this.context, this.params);
        } catch (Throwable e) {
            EventLogger.log("third", "GetApdidEx", e);
            apdid = "";
        }
        // An empty result is logged separately from a thrown one, so the log tells a provider that
        // failed apart from one that returned nothing.
        if (TextUtils.isEmpty(apdid)) {
            EventLogger.log("third", "GetApdidNull", "apdid == null");
        }
        return apdid;
    }
}
