package elvilia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * Subscription that can contain multiple other Subscriptions.
 * <p>
 * When unsubscribe() is called it will unsubscribe all of its children.
 * <p>
 * If it is unsubscribed, newly added subscriptions will automatically unsubscribe on add.
 */
public final class CompositeSubscription implements Subscription {

    /**
     * Volatile so the unlocked fast paths in add and unsubscribe see it; it is only ever set
     * inside the lock.
     */
    public volatile boolean unsubscribed;
    /**
     * Created lazily; null before the first add and again after unsubscribe.
     */
    public LinkedList<Subscription> subscriptions;

    public CompositeSubscription() {
    }

    /**
     * Constructs a {@link CompositeSubscription} with the given subscriptions.
     *
     * @param subscriptions the group of subscriptions to start off with
     */
    public CompositeSubscription(final Subscription... subscriptions) {
        this.subscriptions = new LinkedList<Subscription>(Arrays.asList(subscriptions));
    }


    /**
     * Returns a {@link CompositeSubscription} with the given subscription.
     *
     * @param subscription the subscription to initialize the composite with
     */
    public CompositeSubscription(final Subscription subscription) {
        subscriptions = new LinkedList<Subscription>();
        subscriptions.add(subscription);
    }

    /**
     * Adds a new {@link Subscription} to this {@code CompositeSubscription} if the {@code CompositeSubscription} is not yet unsubscribed.
     * If the {@code CompositeSubscription} <em>is</em> unsubscribed, {@code add} will indicate this by invoking {@code s.unsubscribe()}.
     *
     * @param s the {@link Subscription} to add
     */
    public void add(final Subscription s) {
        // Children that are already unsubscribed are never stored.
        if (s.isUnsubscribed()) return;
        if (!unsubscribed) {
            synchronized (this) {
                // Checked again inside the lock because unsubscribe may have run after the first
                // check.
                if (!unsubscribed) {
                    LinkedList<Subscription> list = subscriptions;
                    if (list == null) {
                        list = new LinkedList<Subscription>();
                        subscriptions = list;
                    }
                    list.add(s);
                    return;
                }

            }
        }
        // call after leaving the synchronized block so we're not holding a lock while executing this
        s.unsubscribe();
    }

    public void remove(final Subscription s) {
        boolean removed;
        synchronized (this) {
            // Removing a child also unsubscribes it, outside the lock. Nothing happens if it was
            // absent or this composite is already unsubscribed.
            removed = !unsubscribed && subscriptions != null && subscriptions.remove(s);
        }
        if (removed) {
            s.unsubscribe();
        }
    }

    /**
     * Marks this as unsubscribed under the lock and then unsubscribes all subscriptions it held.
     */
    @Override
    public void unsubscribe() {
        if (!unsubscribed) {
            Collection<Subscription> us;
            synchronized (this) {
                if (unsubscribed) {
                    return;
                }
                unsubscribed = true;
                // The list is detached inside the lock and unsubscribed outside it, so children
                // never run while the lock is held.
                us = subscriptions;
                subscriptions = null;
            }
            if (us != null) {
                // we will only get here once
                List<Throwable> es = null;
                // One failing child does not stop the rest; all errors are collected and thrown
                // together after the loop.
                for (Subscription s : us) {
                    try {
                        s.unsubscribe();
                    } catch (Throwable e) {
                        if (es == null) {
                            es = new ArrayList<Throwable>();
                        }
                        es.add(e);
                    }
                }
                Exceptions.throwAll(es);
            }
        }
    }

    @Override
    public boolean isUnsubscribed() {
        return unsubscribed;
    }

}
