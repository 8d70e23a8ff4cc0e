package elvilia;

/**
 * Stands in for RxJava 1's OnErrorNotImplementedException: a fatal error that Exceptions.rethrowFatal lets through.
 */
public final class UnhandledErrorException extends RuntimeException {
    public UnhandledErrorException(Throwable e) {
        super(e);
    }
}
