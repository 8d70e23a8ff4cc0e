package elvilia;

/** Stand-in for the UnionPay WAP plugin's JS bridge handler. */
public interface JsBridgeHandler {
    void handle(String param, JsCallback callback);
}
