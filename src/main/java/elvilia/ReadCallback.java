package elvilia;

import android.os.RemoteException;

/** Called around each read of a data stream. */
public interface ReadCallback {
    /**
     * Both hooks may throw RemoteException, so callers must handle it.
     */
    void onBeforeRead() throws RemoteException;

    void onAfterRead() throws RemoteException;
}
