package elvilia;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stands in for RxJava 1's TrampolineScheduler: runs the actions on the calling thread, queueing
 * those scheduled while another one runs until it returns.
 */
public final class TrampolineScheduler extends Scheduler {
    @Override
    public Worker createWorker() {
        return new InnerCurrentThreadScheduler();
    }

    public static class InnerCurrentThreadScheduler extends Scheduler.Worker {
        /**
         * This is a plain FIFO queue. RxJava's worker uses a priority queue ordered by due time
         * and then sequence number, and it also takes delayed actions, which this one cannot.
         */
        public final Queue<TimedAction> queue = new ConcurrentLinkedQueue<>();
        public final AtomicInteger wip = new AtomicInteger();
        public final CompositeSubscription subscriptions = new CompositeSubscription();

        @Override
        public Subscription schedule(Action action) {
            if (subscriptions.unsubscribed) {
                return Subscriptions.EMPTY;
            }
            TimedAction timedAction = new TimedAction(action);
            queue.add(timedAction);
            if (wip.getAndIncrement() != 0) {
                return Subscriptions.create(new RemoveSubscriberAction(this, timedAction));
            }
            do {
                TimedAction next = queue.poll();
                if (next != null && !subscriptions.unsubscribed) {
                    next.action.call();
                }
            } while (wip.decrementAndGet() > 0);
            return Subscriptions.EMPTY;
        }

        @Override
        public void unsubscribe() {
            subscriptions.unsubscribe();
        }

        @Override
        public boolean isUnsubscribed() {
            return subscriptions.unsubscribed;
        }
    }

    public static final class TimedAction {
        public final Action action;

        public TimedAction(Action action) {
            this.action = action;
        }
    }
}
