package elvilia;

/**
 * Stands in for the terminal callbacks of RxJava 1's Emitter.
 */
public final class Source {
    private Source() {
    }

    public interface Emitter {
        void onCompleted();

        void onError(Throwable e);
    }
}
