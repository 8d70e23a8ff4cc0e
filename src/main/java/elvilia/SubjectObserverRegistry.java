/*
 * Keeps the current observers as an immutable SubjectState held in this AtomicReference and
 * changes it only by compare-and-set with copied arrays. call registers a subscriber, arranges its
 * termination action and runs the onNextObservers action. It then adds the observer to a fresh
 * array or, when the state's active flag is set as in TERMINATED, runs onCompletedObservers
 * instead. remove strips one observer the same way, and terminate records a final value and swaps
 * in TERMINATED, returning the observers registered before.
 */
package elvilia;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class SubjectObserverRegistry<T> extends AtomicReference<SubjectObserverRegistry.SubjectState<T>> implements Observable.OnSubscribe {

    private static final long serialVersionUID = 6035251036011671568L;

    /**
     * Called with each new observer before it is added; a no-op by default.
     */
    public Action<SubjectObserver<T>> onNextObservers;

    /**
     * Called only after the observer was successfully added.
     */
    public Action<SubjectObserver<T>> onErrorObservers;

    /**
     * Called instead of adding when the current state's active flag is set.
     */
    public Action<SubjectObserver<T>> onCompletedObservers;
    public final NotificationLite<T> notifier;
    public boolean active;
    /**
     * Set by terminate to its argument; volatile so other threads read the latest value.
     */
    public volatile Object latestValue;

    public SubjectObserverRegistry() {
        // Starts with the shared empty state whose active flag is false, so observers can be
        // added.
        super(SubjectState.UNSUBSCRIBED);
        this.active = true;
        this.onNextObservers   = Actions.empty();
        this.onErrorObservers  = Actions.empty();
        this.onCompletedObservers = Actions.empty();
        this.notifier = NotificationLite.instance();
    }

    @Override
    public void call(Object item) {
        Subscriber child = (Subscriber)item;

        SubjectObserver bo = new SubjectObserver(child);

        RemoveObserverAction onTerminateAction = new RemoveObserverAction(this, bo);

        // Attached before the observer is added, so the termination action is in place whenever
        // the child unsubscribes.
        child.add(Subscriptions.create(onTerminateAction));

        onNextObservers.call(bo);

        // An already unsubscribed child is never added.
        if (child.isUnsubscribed()) {
            return;
        }

        SubjectState oldState;
        SubjectObserver[] a;

        boolean added = false;
        // CAS retry loop: after a lost race the array is rebuilt from the newer state.
        while (true) {
            oldState = get();

            if (oldState.active) {
                onCompletedObservers.call(bo);
                break;
            }

            a = oldState.observers;

            int n = a.length;
            // Copy-on-write: the old array is never changed, so readers holding it keep a stable
            // snapshot; two observers become a new array of three.
            SubjectObserver[] b = new SubjectObserver[n + 1];

            System.arraycopy(a, 0, b, 0, n);
            b[n] = bo;

            // Keeps the state's flag and installs the longer array only if no other thread changed
            // the state meanwhile.
            if (compareAndSet(oldState, new SubjectState(oldState.active, b))) {
                onErrorObservers.call(bo);
                added = true;
                break;
            }
        }

        // Covers a child that unsubscribed during the add, whose termination action may have run
        // before the observer was in the array.
        if (added && child.isUnsubscribed())
            remove(bo);
    }

    public void remove(SubjectObserver<T> p1) {
        SubjectState curState;
        SubjectState newState;

        // Ends when no change is needed or the CAS succeeds; a lost CAS retries with fresh state.
        do {
            curState = get();

            if (curState.active) {
                return;
            }

            SubjectObserver[] a = curState.observers;
            int n = a.length;

            // Sole observer removed: reset to the shared empty state.
            if (n == 1 && a[0] == p1) {
                newState = SubjectState.UNSUBSCRIBED;
            } else if (n == 0) {
                newState = curState;
            } else {
                SubjectObserver[] c = new SubjectObserver[n - 1];
                int dstLen = 0;
                boolean found = true;

                for (int srcIdx = 0; srcIdx < n; ++srcIdx) {
                    SubjectObserver o = a[srcIdx];

                    if (o != p1) {
                        // Copying n-1 others and then meeting one more means p1 is absent. For
                        // [A,B] removing C, A fills c and B trips this, leaving the state
                        // unchanged.
                        if (dstLen == c.length) {
                            found = false;
                            break;
                        }

                        c[dstLen++] = o;
                    }
                }

                if (!found) {
                    newState = curState;
                } else if (dstLen == 0) {
                    newState = SubjectState.UNSUBSCRIBED;
                } else {
                    // Fewer than n-1 copied means p1 appeared more than once; the array is trimmed
                    // so every copy of p1 is dropped.
                    if (dstLen < c.length) {
                        SubjectObserver[] arr = new SubjectObserver[dstLen];
                        System.arraycopy(c, 0, arr, 0, dstLen);
                        c = arr;
                    }

                    newState = new SubjectState(curState.active, c);
                }
            }
        } while (newState != curState && !compareAndSet(curState, newState));
    }

    /**
     * Stores n as latestValue and clears the registry's active flag. If the state's active flag is
     * already set it returns EMPTY without swapping; otherwise it swaps in TERMINATED and returns
     * the prior observers.
     */
    public SubjectObserver<T>[] terminate(Object n) {

        latestValue = n;

        active = false;

        if (get().active) {
            return SubjectState.EMPTY;
        }

        return getAndSet(SubjectState.TERMINATED).observers;
    }

    /**
     * Wraps a subscriber: onNext, onError and onCompleted forward directly, while emitNext goes
     * through the notifier and queues values that arrive while emitting is set.
     */
    public static final class SubjectObserver<T> implements Observer<T> {

        public final Subscriber<? super T> actual;

        public boolean emitting;

        public List<Object> queue;

        public boolean fastPath;

        public boolean first;

        public SubjectObserver(Subscriber<? super T> actual) {
            this.first = true;
            this.actual = actual;
        }

        /**
         * Until fastPath is set, checks under the lock whether emitting is set; if so it appends
         * the value to a lazily created list and returns. The first call that finds it clear
         * switches to fastPath, and later calls skip the lock.
         */
        public void emitNext(Object makeCompleted, NotificationLite<T> notifier) {
            if (!fastPath) {
                synchronized (this) {
                    first = false;
                    if (emitting) {
                        List<Object> q = queue;
                        if (q == null) {
                            q = new ArrayList<Object>();
                            queue = q;
                        }
                        q.add(makeCompleted);
                        return;
                    }
                }
                fastPath = true;
            }

            notifier.accept(actual, makeCompleted);
        }

        @Override
        public void onNext(T v) {
            actual.onNext(v);
        }

        @Override
        public void onError(Throwable e) {
            actual.onError(e);
        }

        @Override
        public void onCompleted() {
            actual.onCompleted();
        }
    }

    /**
     * Immutable pair of a flag and an observer array; remove detects no-change by comparing states
     * by identity.
     */
    public static final class SubjectState<T> {

        public static final SubjectObserver[] EMPTY = {};

        /**
         * Its active flag is true, so call adds no observers and remove returns without changes.
         */
        public static final SubjectState TERMINATED = new SubjectState(true, EMPTY);

        public static final SubjectState UNSUBSCRIBED = new SubjectState(false, EMPTY);

        public final boolean active;

        public final SubjectObserver[] observers;

        public SubjectState(boolean active, SubjectObserver[] array) {
            this.active = active;
            this.observers = array;
        }
    }
}
