/*
 * Single subscriber that hands its success value to a DelayedValueProducer through a state machine
 * on the producer's integer state, and forwards errors straight to the given subscriber.
 */
package elvilia;

public class ProducerSubscriber extends SingleSubscriber<Object> {
    public final DelayedValueProducer state;
    public final Subscriber subscriber;

    public ProducerSubscriber(DeferredSingle.SubscribeAction parent, DelayedValueProducer state, Subscriber subscriber) {
        this.state = state;
        this.subscriber = subscriber;
    }

    @Override
    public void onSuccess(Object value) {
        DelayedValueProducer localState = this.state;

        // In state 0 the value is stored and the state moves to 1, retrying on a lost CAS. From 2,
        // a successful CAS to 3 emits at once; any other case ends without emitting.
        while (true) {
            int s = localState.get();
            if (s == 0) {
                // Stored before the CAS publishes state 1, so a reader that sees 1 also sees the
                // value.
                localState.value = value;

                if (localState.compareAndSet(0, 1))
                    break;
                continue;
            }

            if (s == 2 && localState.compareAndSet(2, 3))
                DelayedValueProducer.emit(this.state.child, value);

            break;
        }
    }

    @Override
    public void onError(Throwable t) {
        this.subscriber.onError(t);
    }
}
