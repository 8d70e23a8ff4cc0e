/*
 * Subscriber that ignores values and forwards only completion and errors to the wrapped emitter.
 */
package elvilia;

public class SubscriberProxy extends Subscriber<Object> {
    public final Source.Emitter observer;

    public SubscriberProxy(SubscribeAction subscribeAction, Source.Emitter emitter) {
        this.observer = emitter;
    }

    @Override // elvilia.Observer
    public void onNext(Object obj) {
    }

    @Override // elvilia.Observer
    public void onCompleted() {
        this.observer.onCompleted();
    }

    @Override // elvilia.Observer
    public void onError(Throwable throwable) {
        this.observer.onError(throwable);
    }
}
