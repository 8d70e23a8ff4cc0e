package elvilia;

/** Stand-in for the Haima HTTP helper's log level. */
public final class LogSettings {
    public static int level;
}
