package elvilia;

import android.os.IBinder;
import android.os.RemoteException;

/** Stand-in for the Volcengine channel's death watch on the service binder. */
public class BinderDeathLink implements IBinder.DeathRecipient {
    public final IBinder binder;
    public final DeathNotifier notifier;

    public BinderDeathLink(IBinder binder, DeathNotifier notifier) {
        this.binder = binder;
        this.notifier = notifier;
        try {
            binder.linkToDeath(this, 0);
        } catch (RemoteException ignore) {
        }
    }

    @Override
    public void binderDied() {
        notifier.run();
    }
}
