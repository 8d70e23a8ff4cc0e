/*
 * Writes one key with different values to SharedPreferences and to a file store on external
 * storage, each stamped under t2, then opens a HybridPrefsCache over both. The side with the
 * larger stamp must win, and the value it gives must also be found in the file store.
 */
package elvilia;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import elvilia.FileCache.FileCacheStore;

@RunWith(RobolectricTestRunner.class)
public class HybridPrefsCacheTest {

    /** Stamps both sides of the store with "t2" and a value of "k", then opens them with preferLocal. */
    private HybridPrefsCache open(String name, long prefsStamp, long fileStamp) {
        Context app = RuntimeEnvironment.getApplication();
        // commit rather than apply, so the prefs are on disk before the cache opens them.
        app.getSharedPreferences(name, 0).edit().putLong("t2", prefsStamp).putString("k", "prefs").commit();
        File dir = new File(Environment.getExternalStorageDirectory(), "ut");
        dir.mkdirs();
        // FileCacheEditor is an inner class, so it is created through the store instance; "k" is
        // put straight into its modified map.
        FileCacheStore.FileCacheEditor editor = ((FileCacheStore) new FileCache(dir.getPath()).openStore(name, 0)).new FileCacheEditor();
        editor.putLong("t2", fileStamp).modified.put("k", "file");
        editor.commit();
        return new HybridPrefsCache(app, "ut", name, false, true);
    }

    @Test
    public void theSideWithTheNewerT2StampWins() {
        // The file side lives on external storage, so its state is set to mounted before either
        // store is written.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        HybridPrefsCache prefsNewer = open("a", 200, 100);
        assertEquals("prefs", prefsNewer.getString("k"));
        // Prefs stamp 200 beats file stamp 100, and the winning value must also have been written
        // into the file store.
        assertEquals("prefs", ((FileCacheStore) prefsNewer.externalStore).values.get("k"));
        // Reversed stamps, 100 against 200, make the file's value win.
        assertEquals("file", open("b", 100, 200).getString("k"));
    }
}
