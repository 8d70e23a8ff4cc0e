package elvilia;

/**
 * Stands in for RxJava 1's NotificationLite: values are passed as they are, completion, a null
 * value and an error as markers, and accept turns a marker back into the observer call.
 */
public final class NotificationLite<T> {
    private static final NotificationLite<Object> INSTANCE = new NotificationLite<>();
    public static final Object ON_COMPLETED_SENTINEL = new Object();
    public static final Object ON_NEXT_NULL_SENTINEL = new Object();

    public static <T> NotificationLite<T> getInstance() {
        return instance();
    }

    @SuppressWarnings("unchecked")
    public static <T> NotificationLite<T> instance() {
        return (NotificationLite<T>) INSTANCE;
    }

    /** Returns true when n was a terminal event. */
    @SuppressWarnings("unchecked")
    public boolean accept(Observer<? super T> o, Object n) {
        if (n == ON_COMPLETED_SENTINEL) {
            o.onCompleted();
            return true;
        }
        if (n instanceof OnErrorSentinel) {
            o.onError(((OnErrorSentinel) n).e);
            return true;
        }
        // Null n becomes onNext(null) in this stub; RxJava 1 throws IllegalArgumentException for
        // it.
        o.onNext(n == ON_NEXT_NULL_SENTINEL ? null : (T) n);
        return false;
    }

    public static final class OnErrorSentinel {
        public final Throwable e;

        public OnErrorSentinel(Throwable e) {
            this.e = e;
        }
    }
}
