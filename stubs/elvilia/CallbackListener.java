package elvilia;

/** Stand-in for the UnionPay WAP plugin's page callback. */
public interface CallbackListener {
    void handle(String param, Callback callback);

    interface Callback {
        void onCallBack(String result);
    }
}
