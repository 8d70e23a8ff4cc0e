package elvilia;

/** Stand-in for the UTDID device id record. */
public class DeviceIdInfo {
    public String cacheId;
    public String deviceId;
    public String fallbackId;
    public String serial;
    public long timestamp;
}
