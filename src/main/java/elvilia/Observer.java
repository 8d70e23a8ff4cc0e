package elvilia;

/**
 * Push callbacks for values, an error or completion.
 */
public interface Observer<T> {
    void onCompleted();
    void onError(Throwable e);
    void onNext(T value);
}
