package elvilia;

/**
 * Looks up the global error handler; the throwable itself is not passed on.
 */
public final class ErrorReporter {

    public static void reportError(Throwable t) {
        try {
            // Only checks that a handler is installed; a missing handler throws and is printed
            // instead of propagating.
            RxRuntime.plugins.getErrorHandler().getClass();
        } catch (Throwable pluginException) {
            // If the plugin has thrown an exception, we need to log it to the console and keep
            // going.
            System.err.println("RxJavaErrorHandler threw an Exception. It shouldn't. => "
                    + pluginException.getMessage()
                    );
            pluginException.printStackTrace();
        }
    }

    public void report(String category, String name, Throwable t) {
        reportError(t);
    }
}
