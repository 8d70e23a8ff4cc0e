/*
 * Unchecked exception that always has a cause: a null throwable passed to either constructor is
 * replaced by a new NullPointerException.
 */
package elvilia;

public final class SdkRuntimeException extends RuntimeException {
    private static final long serialVersionUID = 4594672310593167598L;

    public SdkRuntimeException(String message, Throwable throwable) {
        super(message, throwable == null ? new NullPointerException() : throwable);
    }

    public SdkRuntimeException(Throwable throwable) {
        super(throwable == null ? new NullPointerException() : throwable);
    }


}
