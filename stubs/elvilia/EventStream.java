package elvilia;

/**
 * Stands in for the create callback and the emitter of RxJava 1's Observable.create(Action1, ...).
 */
public final class EventStream {
    private EventStream() {
    }

    public interface Action {
        void call(Object emitter);
    }

    public interface Emitter extends Source.Emitter {
        void setCancellable(Subscription cancellable);
    }
}
