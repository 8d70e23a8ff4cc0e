package elvilia;

/**
 * Stands in for the outer types of RxJava 1's Single.fromCallable-style source; only the name of
 * its subscribe action is used.
 */
public final class DeferredSingle {
    private DeferredSingle() {
    }

    public static final class SubscribeAction {
    }
}
