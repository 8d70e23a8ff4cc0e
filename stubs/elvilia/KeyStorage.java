package elvilia;

import android.content.Context;

/** Stand-in for the Alipay security module's key persistence: keeps the last key set in memory. */
public final class KeyStorage {
    public static KeyBundle saved;

    public static synchronized void save(Context context, KeyBundle bundle) {
        saved = bundle;
    }

    public static synchronized void clear(Context context) {
        KeyStore.clear();
    }
}
