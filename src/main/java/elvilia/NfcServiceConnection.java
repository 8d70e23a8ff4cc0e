/*
 * Publishes the bound payment service to NfcServiceHolder: on connect it stores a
 * CupOnlinePayService, and on disconnect it clears the field. Both updates run while holding
 * host.lock and end with notifyAll, so threads waiting on that lock wake and see the new value or
 * null.
 */
package elvilia;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

public class NfcServiceConnection implements ServiceConnection {

    public final NfcServiceHolder host;

    private NfcServiceConnection(NfcServiceHolder host) {
        super();
        this.host = host;
    }

    public NfcServiceConnection(NfcServiceHolder host, ConnectionAccessMarker marker) {
        this(host);
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder service) {
        synchronized (host.lock) {
            NfcServiceHolder holder = host;
            int transactionCode = NfcServiceConstants.TRANSACTION_CODE;
            CupOnlinePayService payService;
            // A null binder stores a null service, the same result as a disconnect.
            if (service == null) {
                payService = null;
            } else {
                // 同进程时直接使用本地接口，否则通过代理跨进程调用
                IInterface local = service.queryLocalInterface("com.huawei.nfc.sdk.service.ICUPOnlinePayService");
                payService = local != null && local instanceof CupOnlinePayService
                        ? (CupOnlinePayService) local
                        : new CupOnlinePayServiceProxy(service);
            }
            holder.service = payService;
            // Waiters are woken inside the same lock after the field is set, so when they resume
            // they read the new value.
            host.lock.notifyAll();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        synchronized (host.lock) {
            host.service = null;
            host.lock.notifyAll();
        }
    }

}
