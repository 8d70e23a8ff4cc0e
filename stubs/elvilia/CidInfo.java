package elvilia;

/** Stand-in for the Haima cloud message SDK's cloud-phone ids. */
public class CidInfo {
    public String cid;
    public String did;
}
