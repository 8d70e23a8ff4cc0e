package elvilia;

/** Stand-in for the Alipay SDK's JS bridge message. */
public final class JsMessage {
    public String clientId;
    public String func;
    public String msgType;
    public Object params;
}
