package elvilia;

import android.os.IBinder;

/** Stand-in for the ICUPOnlinePayService proxy over a remote binder. */
public class CupOnlinePayServiceProxy extends OnlinePayServiceProxy implements CupOnlinePayService {
    public CupOnlinePayServiceProxy(IBinder binder) {
        super(binder);
    }
}
