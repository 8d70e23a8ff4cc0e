package elvilia;

/**
 * Stands in for RxJava 1's OnCompletedFailedException: a fatal error that Exceptions.rethrowFatal lets through.
 */
public final class CompletionFailedException extends RuntimeException {
    public CompletionFailedException(Throwable e) {
        super(e);
    }
}
