package elvilia;

/**
 * Stands in for RxJava 1's Subject: an observer that also hands its subscribers to an OnSubscribe.
 */
public abstract class Subject<T, R> implements Observer<T> {
    public final Observable.OnSubscribe<R> onSubscribe;

    protected Subject(Observable.OnSubscribe<R> onSubscribe) {
        this.onSubscribe = onSubscribe;
    }
}
