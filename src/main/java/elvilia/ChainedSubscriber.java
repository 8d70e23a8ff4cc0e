/*
 * Subclass of SubscriberBase that is built from a SubscriberParent and declares no members of its
 * own.
 */
package elvilia;

public class ChainedSubscriber extends SubscriberBase{
    public ChainedSubscriber(SubscriberParent parent) {
    }
}
