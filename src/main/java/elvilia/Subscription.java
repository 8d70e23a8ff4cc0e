/*
 * Handle to a subscription that can be cancelled and queried for whether it has been cancelled.
 */
package elvilia;

public interface Subscription {
    void unsubscribe();

    boolean isUnsubscribed();

}
