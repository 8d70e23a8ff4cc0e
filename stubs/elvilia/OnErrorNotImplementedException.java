package elvilia;

/**
 * Stands in for RxJava 1's OnErrorNotImplementedException: an error that no onError handled.
 */
public final class OnErrorNotImplementedException extends RuntimeException {
    public OnErrorNotImplementedException(Throwable e) {
        // The message here is e.toString(); RxJava 1 uses e.getMessage(), and a
        // NullPointerException as cause when e is null.
        super(e);
    }
}
