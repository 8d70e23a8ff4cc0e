package elvilia;

/** Stand-in for the mRPC request base: method (1 = GET, else POST) and retries. */
public class BaseRequest {
    public int method;
    public int retryCount;
}
