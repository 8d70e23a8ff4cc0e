package elvilia;

/** Stand-in for the Alipay SDK's JS bridge listener. */
public interface JsMessageListener {
    void invokeJsBridge(JsMessage message);
}
