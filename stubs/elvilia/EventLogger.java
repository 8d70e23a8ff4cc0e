package elvilia;

/** Stand-in for the Alipay SDK's second tracker name: the same log as TrackLogger. */
public class EventLogger extends TrackLogger {
}
