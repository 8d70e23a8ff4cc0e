package elvilia;

/**
 * Stands in for RxJava 1's RxJavaPlugins (renamed): holds the global error handler, a plain
 * object that does nothing with the errors.
 */
public final class RxRuntime {
    public static final RxRuntime INSTANCE = new RxRuntime();
    public static final RxRuntime plugins = INSTANCE;

    public final Object errorHandler = new Object();

    public Object getErrorHandler() {
        return errorHandler;
    }
}
