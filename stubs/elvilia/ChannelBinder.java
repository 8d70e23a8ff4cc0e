package elvilia;

/** Stand-in for the Volcengine channel's extra-data receiver type. */
public interface ChannelBinder extends ExtraCallback {
}
