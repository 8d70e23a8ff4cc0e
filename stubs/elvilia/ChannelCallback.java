package elvilia;

/** Stand-in for the Volcengine channel's callback type. */
public interface ChannelCallback {
}
