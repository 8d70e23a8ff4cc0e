package elvilia;

/**
 * The register answer: the socket server's address and the token.
 */
public class ResponseBase extends RequestBase {
    /**
     * Neither field has an initializer, so both start null.
     */
    public ServerAddress data;
    public String token;
}
