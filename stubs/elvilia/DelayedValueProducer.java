package elvilia;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stands in for RxJava 1's SingleDelayedProducer: holds a single value for its child until it is
 * requested (the state lives in the AtomicInteger, see ProducerSubscriber).
 */
public final class DelayedValueProducer extends AtomicInteger {
    public final Subscriber child;
    public Object value;

    public DelayedValueProducer(Subscriber child) {
        this.child = child;
    }

    /** Sends the value and completion unless the child unsubscribed; a failing onNext goes to onError. */
    @SuppressWarnings("unchecked")
    public static void emit(Subscriber child, Object value) {
        if (child.isUnsubscribed()) {
            return;
        }
        try {
            child.onNext(value);
        } catch (Throwable e) {
            Exceptions.handleError(e, child, value);
            return;
        }
        if (!child.isUnsubscribed()) {
            child.onCompleted();
        }
    }
}
