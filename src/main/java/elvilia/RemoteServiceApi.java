package elvilia;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteServiceApi extends IInterface {
    void registerCallback(CallbackRecord callbackRecord);

    boolean isAllowed(String str) throws RemoteException;
}
