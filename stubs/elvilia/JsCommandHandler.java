package elvilia;

/** Stand-in for the UnionPay WAP plugin's JS command handler; each handler answers one command. */
public interface JsCommandHandler {
    interface ResultCallback {
        void onResult(String result);
    }

    default void onPayResult(String data, ResultCallback callback) {
    }

    default void applyVisibility(String visible, ResultCallback callback) {
    }

    default void checkPackages(String packages, ResultCallback callback) {
    }

    default void clearStoredValue(String key, ResultCallback callback) {
    }
}
