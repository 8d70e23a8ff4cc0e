package elvilia;

/** Stand-in for the Haima cloud message SDK's register url: only the cloud phone's auth file sets it. */
public final class AuthConfig {
    public static String authUrl;
}
