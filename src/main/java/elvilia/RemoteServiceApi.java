/*
 * Binder interface that asks a remote service whether a given string is allowed; callback
 * registration defaults to a no-op.
 */
package elvilia;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteServiceApi extends IInterface {
    int TRANSACTION_CODE = 1;

    default void registerCallback(CallbackRecord callbackRecord) {
    }

    boolean isAllowed(String str) throws RemoteException;
}
