package elvilia;

/** Stand-in for the Volcengine channel's extra-data callback type. */
public interface ExtraCallback {
}
