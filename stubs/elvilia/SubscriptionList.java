package elvilia;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Stands in for RxJava 1's SubscriptionList: a list of subscriptions unsubscribed together once;
 * one added afterwards is unsubscribed at once.
 */
public final class SubscriptionList implements Subscription {
    public volatile boolean unsubscribed;
    public LinkedList<Subscription> subscriptions = new LinkedList<>();

    public SubscriptionList() {
    }

    public SubscriptionList(Subscription s) {
        subscriptions.add(s);
    }

    /**
     * Unlike RxJava's add, this one still adds a subscription that is already unsubscribed instead
     * of skipping it.
     */
    public void add(Subscription s) {
        synchronized (this) {
            if (!unsubscribed) {
                subscriptions.add(s);
                return;
            }
        }
        s.unsubscribe();
    }

    @Override
    public void unsubscribe() {
        List<Subscription> list;
        synchronized (this) {
            if (unsubscribed) {
                return;
            }
            unsubscribed = true;
            list = subscriptions;
            subscriptions = null;
        }
        List<Throwable> errors = new ArrayList<>();
        for (Subscription s : list) {
            try {
                s.unsubscribe();
            } catch (Throwable e) {
                errors.add(e);
            }
        }
        Exceptions.throwAll(errors);
    }

    @Override
    public boolean isUnsubscribed() {
        return unsubscribed;
    }
}
