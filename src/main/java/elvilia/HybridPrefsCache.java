/*
 * Keeps one key/value set mirrored in two places: Android SharedPreferences and a file-backed
 * FileCache store in a directory on external storage. The constructor reads the storage state,
 * opens the file store and copies the whole content from whichever side has the newer timestamp.
 * Writes go through putString and remove, which lazily create an editor for each side via
 * prepareEditors. Nothing is persisted until flush commits both editors and reopens the file
 * store. getString reads preferences first and falls back to the file store.
 */
package elvilia;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import elvilia.CacheStore.CacheWriter;
import elvilia.FileCache.FileCacheStore;
import elvilia.FileCache.FileCacheStore.FileCacheEditor;

public class HybridPrefsCache {
    public String preferencesName = "";
    /**
     * Directory name under the external storage root; flush reuses it to open the store when none
     * was opened at construction.
     */
    public String externalDirName = "";
    /**
     * True for both MEDIA_MOUNTED and MEDIA_MOUNTED_READ_ONLY.
     */
    public boolean externalAvailable = false;
    /**
     * True only for MEDIA_MOUNTED; prepareEditors creates a file editor only when this is set.
     */
    public boolean externalWritable = false;
    public SharedPreferences preferences = null;
    /**
     * Replaced by a freshly opened store after each copy into it and in flush, so reads see what
     * was just committed.
     */
    public CacheStore externalStore = null;
    /**
     * Created lazily by prepareEditors and never reset, so later writes keep using the same editor
     * after a flush.
     */
    public SharedPreferences.Editor preferencesEditor = null;
    public CacheWriter externalWriter = null;
    public Context context = null;
    public FileCache externalCache = null;
    public boolean preferLocal = false;

    /**
     * With preferLocal false the side with the newer "t" wins, and a tie copies preferences to
     * the file; with it true the "t2" stamps decide instead.
     */
    public HybridPrefsCache(final Context context, final String external_dir_name, final String preferencesName, final boolean wantSDCardRead, final boolean preferLocal) {
        this.preferLocal = preferLocal;
        this.preferencesName = preferencesName;
        this.externalDirName = external_dir_name;
        this.context = context;
        // t and et end up holding the preferences and file stamps that were compared; each stays 0
        // when its side could not be read.
        long t = 0;
        long et = 0;
        String state = null;
        if (context != null) {
            preferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
            t = preferences.getLong("t", 0);
        }
        try {
            // If this throws, state stays null and is handled the same as unmounted storage.
            state = Environment.getExternalStorageState();
        } catch (final Exception e) {
            e.printStackTrace();
        }
        if (!StringUtils2.isEmpty(state)) {
            if (state.equals(Environment.MEDIA_MOUNTED)) {
                externalAvailable = true;
                externalWritable = true;
            } else if (state.equals(Environment.MEDIA_MOUNTED_READ_ONLY)) {
                externalAvailable = true;
                externalWritable = false;
            } else {
                externalAvailable = false;
                externalWritable = false;
            }
        } else {
            externalAvailable = false;
            externalWritable = false;
        }
        // externalWritable is only true when externalAvailable is, so the store is opened on both
        // mounted and read-only media.
        if ((externalAvailable || externalWritable) && context != null && !StringUtils2.isEmpty(external_dir_name)) {
            this.externalCache = this.openExternalCache(external_dir_name);
            if (this.externalCache != null) {
                try {
                    // Any exception from opening, reading or copying is swallowed below, keeping
                    // whatever state had been reached.
                    this.externalStore = this.externalCache.openStore(preferencesName, 0);
                    et = ((FileCacheStore) this.externalStore).getLong("t", 0L);
                    if (!this.preferLocal) {
                        // Example: preferences t=200 and file t=100 copy preferences onto the
                        // file; t=100 and t=200 copy the file into preferences instead.
                        if (t > et) {
                            this.importFromPrefs(this.preferences, this.externalStore);
                            // Reopened so externalStore holds the committed copy rather than the
                            // values loaded before it.
                            this.externalStore = this.externalCache.openStore(preferencesName, 0);
                        } else if (t < et) {
                            this.exportToPrefs(this.externalStore, this.preferences);
                            // Fetched again after exportToPrefs commits, matching the reopen done
                            // on the file side.
                            this.preferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
                        } else if (t == et) {
                            this.importFromPrefs(this.preferences, this.externalStore);
                            this.externalStore = this.externalCache.openStore(preferencesName, 0);
                        }
                    } else {
                        // t and et are overwritten here with the t2 stamps, so the check after
                        // this block compares t2 values.
                        t = this.preferences.getLong("t2", 0);
                        et = ((FileCacheStore) this.externalStore).getLong("t2", 0L);
                        // A zero stamp means that side was never stamped, so if only one side is
                        // zero the other side is copied onto it. When both are zero they count as
                        // equal, and preferences are copied to the file.
                        if (t > et && et > 0) {
                            this.importFromPrefs(this.preferences, this.externalStore);
                            this.externalStore = this.externalCache.openStore(preferencesName, 0);
                        } else if (t < et && t > 0) {
                            this.exportToPrefs(this.externalStore, this.preferences);
                            this.preferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
                        } else if (t == 0 && et > 0) {
                            this.exportToPrefs(this.externalStore, this.preferences);
                            this.preferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
                        } else if (et == 0 && t > 0) {
                            this.importFromPrefs(this.preferences, this.externalStore);
                            this.externalStore = this.externalCache.openStore(preferencesName, 0);
                        } else if (t == et) {
                            this.importFromPrefs(this.preferences, this.externalStore);
                            this.externalStore = this.externalCache.openStore(preferencesName, 0);
                        }
                    }
                } catch (final Exception e2) {
                }
            }
        }
        // Stamps a fresh t2 when the compared stamps differ or both are zero. Example: with
        // preferLocal false, t=300 and et=100, both sides get t2 = now. With preferLocal true,
        // only the both-zero case stamps, so the first run seeds t2 and later runs keep the
        // existing stamps.
        if (t != et || (t == 0 && et == 0)) {
            final long time = System.currentTimeMillis();
            if (!this.preferLocal || (this.preferLocal && t == 0 && et == 0)) {
                if (this.preferences != null) {
                    final SharedPreferences.Editor editor = this.preferences.edit();
                    editor.putLong("t2", time);
                    editor.commit();
                }
                try {
                    if (this.externalStore != null) {
                        final FileCacheEditor editor2 = (FileCacheEditor) ((FileCacheStore) this.externalStore).edit();
                        editor2.putLong("t2", time);
                        editor2.commit();
                    }
                } catch (final Exception e3) {
                    return;
                }
            }
        }
    }

    /**
     * Builds the path from the external storage root and external_dir_name, creating missing
     * directories. It stores the FileCache in externalCache and also returns it, or returns null
     * if the storage root is null.
     */
    public final FileCache openExternalCache(final String external_dir_name) {
        final File localFile = Environment.getExternalStorageDirectory();
        File file = null;
        if (localFile != null) {
            file = new File(String.format("%s%s%s", localFile.getAbsolutePath(), File.separator, external_dir_name));
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        if (file != null) {
            this.externalCache = new FileCache(file.getAbsolutePath());
            return this.externalCache;
        }
        return null;
    }

    /**
     * Reports whether the file store's backing file currently exists; a null file counts as
     * missing. When it is missing, flush commits pending edits and reopens the store from
     * externalCache. The returned value is still the result of the check made before that flush.
     */
    public final boolean isExternalReady() {
        boolean b = false;
        if (this.externalStore != null) {
            final FileCacheStore store = (FileCacheStore) this.externalStore;
            b = store.file != null && new File(store.file.getAbsolutePath()).exists();
            if (!b) {
                this.flush();
            }
        }
        return b;
    }

    /**
     * Lazily creates the preferences editor. When media is writable and a store is open, it also
     * creates a file editor bound to the current externalStore. It then runs isExternalReady,
     * which may flush.
     */
    public final void prepareEditors() {
        if (this.preferencesEditor == null && this.preferences != null) {
            this.preferencesEditor = this.preferences.edit();
        }
        if (this.externalWritable && this.externalWriter == null && this.externalStore != null) {
            this.externalWriter = ((FileCacheStore) this.externalStore).new FileCacheEditor();
        }
        this.isExternalReady();
    }

    /**
     * Commits pending edits to both sides and returns false if either commit fails. Only the
     * preferences side gets a new "t", and only when preferLocal is false.
     */
    public boolean flush() {
        boolean result = true;
        final long now = System.currentTimeMillis();
        if (this.preferencesEditor != null) {
            if (!this.preferLocal && this.preferences != null) {
                this.preferencesEditor.putLong("t", now);
            }
            if (!this.preferencesEditor.commit()) {
                result = false;
            }
        }
        // Re-fetched from the context after the commit; skipped when preferences were never
        // obtained.
        if (this.preferences != null && this.context != null) {
            this.preferences = this.context.getSharedPreferences(this.preferencesName, Context.MODE_PRIVATE);
        }
        String state = null;
        try {
            state = Environment.getExternalStorageState();
        } catch (final Exception e) {
            e.printStackTrace();
        }
        if (!StringUtils2.isEmpty(state)) {
            if (state.equals(Environment.MEDIA_MOUNTED)) {
                // With no store yet, as when storage was unmounted at construction, one is opened
                // now and seeded from the favoured side. With preferLocal false the seed comes
                // from preferences; with it true the preferences are overwritten with the file's
                // contents. A new file editor is then created.
                if (this.externalStore == null) {
                    final FileCache cache = this.openExternalCache(this.externalDirName);
                    if (cache != null) {
                        final CacheStore store = cache.openStore(this.preferencesName, 0);
                        this.externalStore = store;
                        if (!this.preferLocal) {
                            this.importFromPrefs(this.preferences, store);
                        } else {
                            this.exportToPrefs(store, this.preferences);
                        }
                        this.externalWriter = ((FileCacheStore) this.externalStore).new FileCacheEditor();
                    }
                } else if (this.externalWriter != null) {
                    if (!((FileCacheEditor) this.externalWriter).commit()) {
                        result = false;
                    }
                }
            }
            // Reopens the store so reads reflect the commit; on read-only media only if a store
            // already existed, and an error keeps the previous store.
            if (state.equals(Environment.MEDIA_MOUNTED) || (state.equals(Environment.MEDIA_MOUNTED_READ_ONLY) && this.externalStore != null)) {
                try {
                    if (this.externalCache != null) {
                        this.externalStore = this.externalCache.openStore(this.preferencesName, 0);
                    }
                } catch (final Exception e2) {
                }
            }
        }
        return result;
    }

    /**
     * Copies preferences into the file store: sets the new editor's clear flag, then queues each
     * String, Integer, Long, Float or Boolean entry and commits once. Other value types, such as
     * string sets, are skipped. It does nothing if either side is null.
     */
    public final void importFromPrefs(final SharedPreferences prefs, final CacheStore cs) {
        if (prefs != null && cs != null) {
            final FileCacheEditor cw = ((FileCacheStore) cs).new FileCacheEditor();
            synchronized (cw) {
                cw.clear = true;
            }
            for (final Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
                final String k = e.getKey();
                final Object v = e.getValue();
                if (v instanceof String) {
                    synchronized (cw) {
                        cw.modified.put(k, (String) v);
                    }
                } else if (v instanceof Integer) {
                    synchronized (cw) {
                        cw.modified.put(k, (int) v);
                    }
                } else if (v instanceof Long) {
                    synchronized (cw) {
                        cw.modified.put(k, (long) v);
                    }
                } else if (v instanceof Float) {
                    synchronized (cw) {
                        cw.modified.put(k, (float) v);
                    }
                } else if (!(v instanceof Boolean)) {
                    continue;
                } else {
                    synchronized (cw) {
                        cw.modified.put(k, (boolean) v);
                    }
                }
            }
            cw.commit();
        }
    }

    /**
     * Clears the preferences and writes each String, Integer, Long, Float or Boolean value from
     * the file store in one commit. Other types are dropped. The store's map is copied while
     * holding the store's lock, and iteration runs over that copy.
     */
    public final void exportToPrefs(final CacheStore store, final SharedPreferences prefs) {
        if (store != null && prefs != null) {
            final SharedPreferences.Editor editor = prefs.edit();
            if (editor != null) {
                editor.clear();
                final FileCacheStore fileStore = (FileCacheStore) store;
                final Map<String, Object> map;
                synchronized (fileStore) {
                    map = new HashMap<>(fileStore.values);
                }
                for (final Map.Entry<String, Object> e : map.entrySet()) {
                    final String k = e.getKey();
                    final Object v = e.getValue();
                    if (v instanceof String) {
                        editor.putString(k, (String) v);
                    } else if (v instanceof Integer) {
                        editor.putInt(k, (int) v);
                    } else if (v instanceof Long) {
                        editor.putLong(k, (long) v);
                    } else if (v instanceof Float) {
                        editor.putFloat(k, (float) v);
                    } else if (!(v instanceof Boolean)) {
                        continue;
                    } else {
                        editor.putBoolean(k, (boolean) v);
                    }
                }
                editor.commit();
            }
        }
    }

    /**
     * Queues the value on both sides without committing, so flush must run to persist it. Empty
     * keys and "t", which carries the sync timestamp, are ignored.
     */
    public void putString(final String key, final String value) {
        if (!StringUtils2.isEmpty(key) && !key.equals("t")) {
            this.prepareEditors();
            if (this.preferencesEditor != null) {
                this.preferencesEditor.putString(key, value);
            }
            if (this.externalWriter != null) {
                final FileCacheEditor editor = (FileCacheEditor) this.externalWriter;
                synchronized (editor) {
                    editor.modified.put(key, value);
                }
            }
        }
    }

    /**
     * Returns the preferences value unless it is empty, in which case the file store's value is
     * used; an empty string stands for a missing key. Example: preferences hold "" for key a and
     * the file holds "x", so the result is "x".
     */
    public String getString(final String key) {
        this.isExternalReady();
        if (this.preferences != null) {
            final String value = this.preferences.getString(key, "");
            if (!StringUtils2.isEmpty(value)) {
                return value;
            }
        }
        if (this.externalStore != null) {
            final FileCacheStore store = (FileCacheStore) this.externalStore;
            synchronized (store) {
                final String value = (String) store.values.get(key);
                return value != null ? value : "";
            }
        }
        return "";
    }

    /**
     * Queues removal of the key on both sides. Like putString, it ignores empty keys and "t" and
     * takes effect only after flush.
     */
    public void remove(final String key) {
        if (!StringUtils2.isEmpty(key)) {
            if (!key.equals("t")) {
                this.prepareEditors();
                if (this.preferencesEditor != null) {
                    this.preferencesEditor.remove(key);
                }
                if (this.externalWriter != null) {
                    final FileCacheEditor editor = (FileCacheEditor) this.externalWriter;
                    // the editor itself marks the key as removed
                    synchronized (editor) {
                        editor.modified.put(key, editor);
                    }
                }
            }
        }
    }
}
