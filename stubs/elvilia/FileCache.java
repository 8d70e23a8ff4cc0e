package elvilia;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for the UTDID file store: one serialized map per store name in the given folder. */
public final class FileCache {
    public final String dir;

    public FileCache(String dir) {
        this.dir = dir;
    }

    public CacheStore openStore(String name, int mode) {
        return new FileCacheStore(new File(dir, name));
    }

    public static class FileCacheStore implements CacheStore {
        public final File file;
        public final Map<String, Object> values = new HashMap<>();

        @SuppressWarnings("unchecked")
        public FileCacheStore(File file) {
            this.file = file;
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                values.putAll((Map<String, Object>) in.readObject());
            } catch (Exception ignore) {
            }
        }

        public synchronized long getLong(String key, long defaultValue) {
            Object value = values.get(key);
            return value instanceof Long ? (Long) value : defaultValue;
        }

        public CacheWriter edit() {
            return new FileCacheEditor();
        }

        /** Collects changes; a value equal to the editor itself removes its key. */
        public class FileCacheEditor implements CacheWriter {
            public final Map<String, Object> modified = new HashMap<>();
            public boolean clear;

            public FileCacheEditor putLong(String key, long value) {
                synchronized (this) {
                    modified.put(key, value);
                }
                return this;
            }

            public boolean commit() {
                synchronized (FileCacheStore.this) {
                    synchronized (this) {
                        if (clear) values.clear();
                        for (Map.Entry<String, Object> entry : modified.entrySet()) {
                            if (entry.getValue() == this) values.remove(entry.getKey());
                            else values.put(entry.getKey(), entry.getValue());
                        }
                        modified.clear();
                        clear = false;
                    }
                    try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
                        out.writeObject(new HashMap<>(values));
                        return true;
                    } catch (Exception e) {
                        return false;
                    }
                }
            }
        }
    }
}
