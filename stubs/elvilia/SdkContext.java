package elvilia;

import android.content.Context;

/** Stand-in for the Alipay security module's init context: the app context and the result handed to the caller. */
public class SdkContext {
    public Context context;

    public SdkContext(Context context) {
        this.context = context;
    }

    public Object createResult() {
        return null;
    }

    public interface ResultCallback {
        void onResult(Object result);
    }
}
