package elvilia;

/**
 * Stands in for RxJava 1's Actions: the action that does nothing.
 */
public final class Actions {
    private Actions() {
    }

    /**
     * RxJava 1's empty action also serves as Action0 through ActionN; this one is only a
     * one-argument Action.
     */
    public static <T> Action<T> empty() {
        return value -> {
        };
    }
}
