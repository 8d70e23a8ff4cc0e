package elvilia;

/** Stand-in for the Alipay SDK's gateway response. */
public final class RequestResponse {
    public String body;
}
