package elvilia;

/**
 * Stands in for RxJava 1's Subscriber: an observer that owns the subscriptions added to it and
 * passes its requests on to its producer once one is set (all of them if none was asked before).
 */
public abstract class Subscriber<T> implements Observer<T>, Subscription {
    public final SubscriptionList subscriptions = new SubscriptionList();
    public ObserveOnProducer producer;
    public long requested;

    public void add(Subscription s) {
        subscriptions.add(s);
    }

    @Override
    public void unsubscribe() {
        subscriptions.unsubscribe();
    }

    @Override
    public boolean isUnsubscribed() {
        return subscriptions.unsubscribed;
    }

    /**
     * This stub does not reject a negative n; RxJava 1 throws IllegalArgumentException.
     */
    protected void request(long n) {
        ObserveOnProducer p;
        synchronized (this) {
            p = producer;
            if (p == null) {
                requested = ObserveOnProducer.addCap(requested, n);
                return;
            }
        }
        p.request(n);
    }

    public void setProducer(ObserveOnProducer p) {
        long n;
        synchronized (this) {
            producer = p;
            n = requested;
        }
        p.request(n == 0 ? Long.MAX_VALUE : n);
    }
}
