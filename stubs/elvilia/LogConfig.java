package elvilia;

/** Stand-in for the Haima cloud message SDK's log level. */
public final class LogConfig {
    public static int level;
}
