/*
 * JsonException subtype for parse failures, constructed from a message, a cause, or both.
 */
package elvilia;

public final class JsonParseException extends JsonException {

    private static final long serialVersionUID = 1L;

    public JsonParseException(String msg) {
        super(msg);
    }

    public JsonParseException(Throwable cause) {
        super(cause);
    }

    public JsonParseException(String msg, Throwable cause) {
        super(msg, cause);
    }

}
