package elvilia;

public final class ServiceHolder3 {

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    public ServiceConfig config;
    /**
     * Each holder gets its own callback store; the config may be replaced later.
     */
    public final ResultCallbacks store = new DefaultResultCallbacks();

    public ServiceHolder3(ServiceConfig config) {
        this.config = config;
    }
}
