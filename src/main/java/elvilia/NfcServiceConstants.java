/*
 * Server-side Binder stub for an online-pay service interface. onTransact reads each call's
 * arguments from the parcel and calls the abstract isAllowed or registerCallback. It then writes
 * the reply in the order the caller's proxy reads it: no-exception marker first, then any result.
 */
package elvilia;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class NfcServiceConstants extends Binder implements RemoteServiceApi {
    public static final int TRANSACTION_VERSION = 0;

    @Override // android.os.IInterface
    public IBinder asBinder() {
        return this;
    }

    public NfcServiceConstants() {
        // Binding the descriptor lets queryLocalInterface return this object to callers in the
        // same process.
        attachInterface(this, "com.huawei.nfc.sdk.service.ICUPOnlinePayService");
    }

    @Override // android.os.Binder
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Code 1 goes to isAllowed, code 2 to registerCallback, and 1598968902
        // (IBinder.INTERFACE_TRANSACTION) answers with the descriptor. Any other code goes to
        // Binder's default handling.
        if (code != 1) {
            if (code != 2) {
                if (code != 1598968902) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString("com.huawei.nfc.sdk.service.ICUPOnlinePayService");
                return true;
            }
            data.enforceInterface("com.huawei.nfc.sdk.service.ICUPOnlinePayService");
            IBinder binder = data.readStrongBinder();
            OnlinePayCallback callback;
            if (binder == null) {
                callback = null;
            } else {
                // A caller in the same process gets its local callback object directly. A remote
                // binder is wrapped in a proxy, and a null binder registers null.
                IInterface localInterface = binder.queryLocalInterface("com.huawei.nfc.sdk.service.ICUPOnlinePayCallBackService");
                callback = localInterface != null && localInterface instanceof OnlinePayCallback
                        ? (OnlinePayCallback) localInterface
                        : new OnlinePayCallbackProxy(binder);
            }
            registerCallback(callback);
            reply.writeNoException();
            return true;
        }
        data.enforceInterface("com.huawei.nfc.sdk.service.ICUPOnlinePayService");
        // enforceInterface must come before reading the string, because the parcel begins with the
        // interface token.
        boolean isAllowed = isAllowed(data.readString());
        reply.writeNoException();
        // The boolean travels as an int: 1 for allowed, 0 otherwise.
        reply.writeInt(isAllowed ? 1 : 0);
        return true;
    }
}
