package elvilia;

import android.os.Environment;

/** Stand-in for the Alipay security module's storage check. */
public final class StorageState {
    public static boolean isWritable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
