/*
 * Wraps a given IBinder as a CallbackRecord whose asBinder returns that same binder object.
 */
package elvilia;

import android.os.IBinder;

public class BinderWrapper implements CallbackRecord {

    public IBinder binder;
    public BinderWrapper(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
