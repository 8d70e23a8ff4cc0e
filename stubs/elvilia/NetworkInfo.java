package elvilia;

/** Stand-in for the Haima cloud message SDK's network info. */
public class NetworkInfo {
    public String type;
}
