package elvilia;

/** Cloud-game set-up state: the client and the access-key config. */
public final class SdkInitializer {
    /**
     * Static and shared across the process; both are null until assigned.
     */
    public static SdkClient client;
    public static AccessKeyConfig config;
}
