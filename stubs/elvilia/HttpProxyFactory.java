package elvilia;

/** Stand-in for the mRPC HTTP transport settings. */
public final class HttpProxyFactory {
    public final ContextRequestHandler callHandler;
    public final Object options = new Object();

    public HttpProxyFactory(ContextRequestHandler callHandler) {
        this.callHandler = callHandler;
    }
}
