/*
 * On subscription, wraps the emitter in a SubscriberProxy, sets that proxy as the emitter's
 * cancellable, then registers it as a callback on the loader.
 */
package elvilia;

public final class SubscribeAction implements EventStream.Action {
    public final Loader repository;

    public SubscribeAction(Loader repository) {
        this.repository = repository;
    }

    @Override
    public void call(Object emitter) {
        EventStream.Emitter emitter2 = (EventStream.Emitter) emitter;
        SubscriberProxy subscriber = new SubscriberProxy(this, emitter2);
        emitter2.setCancellable(subscriber);
        repository.addCallback(subscriber);
    }
}
