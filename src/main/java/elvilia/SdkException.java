/*
 * Unchecked exception offering the three usual constructor forms: message only, message with
 * cause, or cause only.
 */
package elvilia;

public class SdkException extends RuntimeException {
    private static final long serialVersionUID = -2912559384646531479L;

    public SdkException(String detailMessage) {
        super(detailMessage);
    }

    public SdkException(String message, Throwable throwable) {
        super(message, throwable);
    }

    public SdkException(Throwable throwable) {
        super(throwable);
    }

}
