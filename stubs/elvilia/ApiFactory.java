package elvilia;

/** Stand-in for the mRPC proxy factory base. */
public abstract class ApiFactory {
    public abstract <T> T createProxy(Class<T> sdkInterface, ResponseCallback responseCallback);
}
