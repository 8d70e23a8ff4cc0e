package elvilia;

public class DelegatingListener implements AccessKeyCallback {
    public final AccessKeyCallback delegate;

    public DelegatingListener(AccessKeyCallback delegate2) {
        this.delegate = delegate2;
    }

    @Override
    public void onResult(String str) {
        this.delegate.onResult("3");
    }

    @Override
    public void onFailure(String msg) {
        this.delegate.onFailure("");
    }
}
