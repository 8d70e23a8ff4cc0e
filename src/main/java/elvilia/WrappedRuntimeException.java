/*
 * Unchecked exception that always carries a cause, because a null cause is replaced by a new
 * NullPointerException in both constructors.
 */
package elvilia;

public final class WrappedRuntimeException extends RuntimeException {
    private static final long serialVersionUID = 8622579378868820554L;

    public WrappedRuntimeException(String str, Throwable th) {
        super(str, th == null ? new NullPointerException() : th);
    }

    public WrappedRuntimeException(Throwable th) {
        super(th == null ? new NullPointerException() : th);
    }
}
