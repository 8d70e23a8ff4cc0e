package elvilia;

/** Stand-in for the Alipay SDK's configuration singleton (no settings are read). */
public final class SdkConfig {
    public static final SdkConfig instance = new SdkConfig();

    public static SdkConfig getInstance() {
        return instance;
    }
}
