package elvilia;

/** Stand-in for the UTDID persistent store type. */
public interface CacheStore {
    interface CacheWriter {
    }
}
