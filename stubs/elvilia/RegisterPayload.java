package elvilia;

/** Stand-in for the Haima cloud message SDK's register payload. */
public class RegisterPayload {
    public String appId;
    public String cid;
    public DeviceInfo deviceInfo;
    public AppInfo appInfo;
    public NetworkInfo networkInfo;
}
