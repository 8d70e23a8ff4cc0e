package elvilia;

/**
 * Stands in for RxJava 1's Action0: an action without arguments. It is also an elvilia.Action, so
 * the workers that take Action run it; the argument is ignored.
 */
public interface Action0 extends Action<Object> {
    @Override
    void call();

    /**
     * RxJava 1's Action0 has no one-argument call; this stub adds one that drops its argument.
     */
    @Override
    default void call(Object ignored) {
        call();
    }
}
