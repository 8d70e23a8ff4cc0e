package elvilia;

/** The cloud-game access key of a package; the SDK manager's callback is attached to it. */
public class AccessKeyConfig {
    public String packageName;
    public String accessKeyId;
    public boolean acceptsCallback = true;
    public SdkManagerCallback callback;

    /**
     * Leaves acceptsCallback true; callback stays null until it is set.
     */
    public static AccessKeyConfig create(String packageName, String accessKeyId) {
        AccessKeyConfig config = new AccessKeyConfig();
        config.packageName = packageName;
        config.accessKeyId = accessKeyId;
        return config;
    }
}
