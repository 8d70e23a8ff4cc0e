package elvilia;

import android.os.IBinder;

/** Stand-in for the Huawei NFC pay callback proxy over a remote binder. */
public class OnlinePayCallbackProxy extends BinderWrapper implements OnlinePayCallback {
    public OnlinePayCallbackProxy(IBinder binder) {
        super(binder);
    }
}
