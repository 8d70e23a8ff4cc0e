package elvilia;

/**
 * Stands in for the parent passed to ChainedSubscriber; it adds nothing.
 */
public class SubscriberParent {
}
