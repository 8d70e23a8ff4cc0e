package elvilia;

/**
 * Stands in for the two callback types of RxJava 1's Observable that the renamed pieces implement.
 */
public final class Observable {
    private Observable() {
    }

    /** Called with each new subscriber. */
    public interface OnSubscribe<T> {
        void call(Object subscriber);
    }

    /** Turns a downstream subscriber into the subscriber given to the upstream. */
    public interface Operator {
        Object call(Object subscriber);
    }
}
