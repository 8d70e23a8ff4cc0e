package elvilia;

/**
 * Stands in for RxJava 1's SingleSubscriber: receives one value or an error.
 */
public abstract class SingleSubscriber<T> {
    public abstract void onSuccess(T value);

    public abstract void onError(Throwable error);
}
