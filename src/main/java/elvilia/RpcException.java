/*
 * A runtime error whose RPC code is only folded into the message text and is not kept as a field.
 * The String-only constructor uses its text unchanged, with no prefix.
 */
package elvilia;

public class RpcException extends RuntimeException {

    private static final long serialVersionUID = -2875437994101380406L;

    public RpcException(Integer code, String exception) {
        super(buildMessage(code, exception));
        // unboxing the code makes a null code fail here
        code.intValue();
    }

    public RpcException(Integer code, String exception, Throwable cause) {
        super(buildMessage(code, exception), cause);
        code.intValue();
    }

    public RpcException(Integer code, Throwable cause) {
        super(cause);
        code.intValue();
    }

    public RpcException(String message) {
        super(message);
    }

    /**
     * Code 5 with message "timeout" gives "RPCException: [5] : timeout"; each null part is left
     * out, so null for both gives "RPCException:  : ".
     */
    public static String buildMessage(Integer code, String message) {
        StringBuilder buffer = new StringBuilder();
        buffer.append("RPCException: ");

        if (code != null) {
            buffer.append("[" + code + "]");
        }

        buffer.append(" : ");

        if (message != null) {
            buffer.append(message);
        }

        return buffer.toString();
    }
}
