package elvilia;

/**
 * Stands in for the unsubscribe hook of RxJava 1's SubjectSubscriptionManager: removes the
 * observer from its registry.
 */
public final class RemoveObserverAction implements Action0 {
    public final SubjectObserverRegistry registry;
    public final SubjectObserverRegistry.SubjectObserver observer;

    public RemoveObserverAction(SubjectObserverRegistry registry, SubjectObserverRegistry.SubjectObserver observer) {
        this.registry = registry;
        this.observer = observer;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void call() {
        registry.remove(observer);
    }
}
