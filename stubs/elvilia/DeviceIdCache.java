package elvilia;

/** Stand-in for the UTDID id cache: keeps the id of this process. */
public final class DeviceIdCache {
    public static DeviceIdInfo cache;
    public static final Object lock = new Object();

    public static void save(DeviceIdInfo info) {
        cache = info;
    }
}
