/*
 * A BaseException that keeps the exception it wraps in a public field.
 */
package elvilia;

public class WrappedException extends BaseException {

    public Exception mWrappedExp;

    public WrappedException(Exception exception) {
        mWrappedExp = exception;
    }
}
