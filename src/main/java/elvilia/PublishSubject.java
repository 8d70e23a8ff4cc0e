/*
 * Subject that multicasts each value to the observers currently subscribed, with no replay.
 * Observers and the terminal state live in a SubjectObserverRegistry. Terminal events swap in the
 * terminal notification and deliver it to the observers returned at that moment.
 */
package elvilia;

import java.util.ArrayList;
import java.util.List;

public final class PublishSubject<T> extends Subject<T, T> {
    public static final int RESERVED = 0;
    public final NotificationLite<T> notificationLite = NotificationLite.getInstance();
    public final SubjectObserverRegistry<T> state;

    public PublishSubject(Observable.OnSubscribe<T> onSubscribe, SubjectObserverRegistry<T> state) {
        super(onSubscribe);
        this.state = state;
    }

    @Override 
    public void onCompleted() {
        // The active check makes a second completion or error after termination do nothing.
        if (this.state.active) {
            Object completed = NotificationLite.ON_COMPLETED_SENTINEL;
            for (SubjectObserverRegistry.SubjectObserver<T> subjectObserver : this.state.terminate(completed)) {
                subjectObserver.emitNext(completed, this.state.notifier);
            }
        }
    }

    @Override 
    public void onError(Throwable e) {
        if (this.state.active) {
            NotificationLite.OnErrorSentinel error = new NotificationLite.OnErrorSentinel(e);
            // Errors thrown by observers are collected, not rethrown at once, so every observer
            // still receives onError before the list goes to Exceptions.throwAll.
            List list = null;
            for (SubjectObserverRegistry.SubjectObserver<T> subjectObserver : this.state.terminate(error)) {
                try {
                    subjectObserver.emitNext(error, this.state.notifier);
                } catch (Throwable throwable) {
                    if (list == null) {
                        list = new ArrayList();
                    }
                    list.add(throwable);
                }
            }
            Exceptions.throwAll(list);
        }
    }

    @Override 
    public void onNext(T t) {
        // Values go straight to each observer's actual.onNext from the current snapshot.
        for (SubjectObserverRegistry.SubjectObserver<T> subjectObserver : this.state.get().observers) {
            subjectObserver.actual.onNext(t);
        }
    }
}
