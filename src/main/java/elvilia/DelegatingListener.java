/*
 * Callback wrapper that drops the values it is given. Every result reaches the delegate as "3",
 * and every failure reaches it with an empty message.
 */
package elvilia;

public class DelegatingListener implements AccessKeyCallback {
    public final AccessKeyCallback delegate;

    public DelegatingListener(AccessKeyCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onResult(String result) {
        this.delegate.onResult("3");
    }

    @Override
    public void onFailure(String msg) {
        this.delegate.onFailure("");
    }
}
