package elvilia;

/** Stand-in for the UnionPay WAP plugin's JS callback. */
public interface JsCallback {
    void invoke(String result);
}
