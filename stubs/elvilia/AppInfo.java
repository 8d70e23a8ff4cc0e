package elvilia;

/** Stand-in for the Haima cloud message SDK's app info. */
public class AppInfo {
    public String packageName;
}
