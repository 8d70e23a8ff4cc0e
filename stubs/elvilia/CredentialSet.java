package elvilia;

/** Stand-in for the Alipay security module's session credentials. */
public final class CredentialSet {
    public final String appKey, secret, authCode;

    public CredentialSet(String appKey, String secret, String authCode) {
        this.appKey = appKey;
        this.secret = secret;
        this.authCode = authCode;
    }
}
