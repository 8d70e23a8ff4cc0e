package elvilia;

/**
 * Stands in for RxJava 1's OnErrorFailedException: a fatal error that Exceptions.rethrowFatal lets through.
 */
public final class ErrorHandlerFailedException extends RuntimeException {
    public ErrorHandlerFailedException(Throwable e) {
        super(e);
    }
}
