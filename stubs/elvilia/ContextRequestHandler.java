package elvilia;

/** Stand-in for the mRPC call handler. */
public final class ContextRequestHandler {
    public final ProxyFactory factory;
    public final ResponseCallback callback;

    public ContextRequestHandler(ProxyFactory factory, ResponseCallback callback) {
        this.factory = factory;
        this.callback = callback;
    }
}
