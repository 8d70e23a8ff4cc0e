/*
 * Holds a replaceable ServiceConfig together with a DefaultResultCallbacks store that is created
 * fresh for each holder; DEFAULT_FLAG is the constant 0.
 */
package elvilia;

public final class ServiceConfigHolder {

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    public ServiceConfig config;
    public final ResultCallbacks store = new DefaultResultCallbacks();

    public ServiceConfigHolder(ServiceConfig config) {
        this.config = config;
    }
}
