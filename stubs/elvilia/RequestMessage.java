package elvilia;

/** Stand-in for the Alipay SDK's RPC packet: method name and parameters. */
public final class RequestMessage {
    public String method;
    public String params;

    public RequestMessage(String method, String params) {
        this.method = method;
        this.params = params;
    }
}
