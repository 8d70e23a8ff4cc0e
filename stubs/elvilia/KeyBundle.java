package elvilia;

/** Stand-in for the Alipay security module's key set. */
public final class KeyBundle {
    public final String appKey, secret, authCode, tid, utdid;

    public KeyBundle(String appKey, String secret, String authCode, String tid, String utdid) {
        this.appKey = appKey;
        this.secret = secret;
        this.authCode = authCode;
        this.tid = tid;
        this.utdid = utdid;
    }
}
