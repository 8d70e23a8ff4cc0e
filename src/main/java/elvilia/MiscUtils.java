/*
 * Two helpers: one duplicates a MemoryFile's descriptor into a ParcelFileDescriptor, returning
 * null if the reflective lookup or the dup throws; the other returns a random UUID string.
 */
package elvilia;

import android.os.MemoryFile;
import android.os.ParcelFileDescriptor;

import java.io.FileDescriptor;
import java.util.UUID;

public class MiscUtils {

    // Reads the hidden MemoryFile descriptor by reflection and duplicates it
    public static ParcelFileDescriptor dupFileDescriptor(MemoryFile memoryFile) {
        try {
            return ParcelFileDescriptor.dup((FileDescriptor) MemoryFile.class.getDeclaredMethod("getFileDescriptor").invoke(memoryFile));
        } catch (Exception exc) {
            exc.printStackTrace();
            return null;
        }
    }

    public static String randomUuid() {
        return UUID.randomUUID().toString();
    }
}
