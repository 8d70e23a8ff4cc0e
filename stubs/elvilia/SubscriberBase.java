package elvilia;

/**
 * Stands in for the base class of ChainedSubscriber; it adds nothing.
 */
public class SubscriberBase {
}
