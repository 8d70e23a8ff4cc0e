/*
 * Operator that moves a subscriber's notifications onto a scheduler's worker. call wraps the
 * downstream subscriber in an ObserveOnQueueSubscriber, which buffers upstream items in a bounded
 * single-producer single-consumer queue. A work-in-progress counter lets only one drain run at a
 * time on the worker. The drain emits only as many items as the child requested through
 * ObserveOnProducer, replenishes upstream in batches, and delivers completion or error either at
 * once or after the queue empties, depending on delayError.
 */
package elvilia;

import java.util.Queue;
import java.util.concurrent.atomic.AtomicLong;

public final class OperatorObserveOn<T> implements Observable.Operator {
    public final Scheduler scheduler;
    public final boolean delayError;
    public final int bufferSize;

    public OperatorObserveOn(Scheduler scheduler, boolean delayError) {
        this(scheduler, delayError, RxRingBuffer.SIZE);
    }

    public OperatorObserveOn(Scheduler scheduler, boolean delayError, int bufferSize) {
        this.scheduler = scheduler;
        this.delayError = delayError;
        // Non-positive sizes fall back to the default ring size.
        this.bufferSize = (bufferSize <= 0) ? RxRingBuffer.SIZE : bufferSize;
    }

    @Override
    public Object call(Object item) {
        Subscriber child = (Subscriber) item;

        // For these two scheduler types no queue or worker is created and the child itself is
        // returned as the subscriber.
        if ((this.scheduler instanceof ImmediateScheduler) || (this.scheduler instanceof TrampolineScheduler)) {
            return child;
        }

        ObserveOnQueueSubscriber parent = new ObserveOnQueueSubscriber(this.scheduler, child, this.delayError, this.bufferSize);

        Subscriber parentChild = parent.child;
        // Child requests reach the parent through the producer; adding worker and parent to the
        // child ties their unsubscription to the child's.
        parentChild.setProducer(new ObserveOnProducer(parent));
        parentChild.add(parent.worker);
        parentChild.add(parent);

        return parent;
    }

    public static final class ObserveOnQueueSubscriber<T> extends Subscriber<T> implements Action0 {

        public final Subscriber<? super T> child;

        public final NotificationLite<T> notifications;

        public final Scheduler.Worker worker;

        public final boolean delayError;

        /**
         * Replenish threshold of three quarters of the buffer, e.g. 128 - (128 >> 2) = 96.
         */
        public final int limit;

        /**
         * Offered from upstream calls and polled only inside the drain, which the wip counter
         * keeps to one thread at a time.
         */
        public final Queue<Object> queue;

        /**
         * Volatile so the drain sees it; error is written before done, so a drain that reads done
         * as true also sees error.
         */
        public volatile boolean done;

        public Throwable error;

        // items emitted since the last request, kept across drain runs
        public long emitted;

        public final AtomicLong requested = new AtomicLong();

        /**
         * Counts schedule() calls not yet handled by a drain; only the 0-to-1 step schedules the
         * worker.
         */
        public final AtomicLong wip = new AtomicLong();

        public ObserveOnQueueSubscriber(Scheduler scheduler, Subscriber<? super T> child, boolean delayError, int bufferSize) {
            this.child = child;
            this.worker = scheduler.createWorker();
            this.delayError = delayError;
            this.notifications = NotificationLite.instance();
            int calculatedSize = (bufferSize > 0) ? bufferSize : RxRingBuffer.SIZE;
            this.limit = calculatedSize - (calculatedSize >> 2);
            // Uses the Unsafe-backed queue when available, otherwise the fallback ring buffer,
            // both built with calculatedSize.
            if (UnsafeAccess.isUnsafeAvailable()) {
                this.queue = new SpscRingQueue<Object>(calculatedSize);
            } else {
                this.queue = new SpscRingBuffer<Object>(calculatedSize);
            }
            // Requests a full buffer up front, so upstream may send calculatedSize items before
            // the drain asks for more.
            request(calculatedSize);
        }

        @Override
        public void onNext(T t) {
            if (isUnsubscribed() || this.done) {
                return;
            }

            // null items are stored as a sentinel because a null poll means the queue is empty.
            if (!this.queue.offer(t == null ? NotificationLite.ON_NEXT_NULL_SENTINEL : t)) {
                // A full queue means upstream sent more than was requested; this becomes an error
                // instead of dropping the item.
                onError(new MissingBackpressureException());
                return;
            }

            schedule();
        }

        @Override
        public void onError(Throwable e) {
            if (isUnsubscribed() || this.done) {
                // Errors after termination or unsubscription are not passed downstream.
                RxRuntime.INSTANCE.getErrorHandler();
                return;
            }

            this.error = e;
            this.done = true;
            schedule();
        }

        @Override
        public void onCompleted() {
            if (isUnsubscribed() || this.done) {
                return;
            }

            this.done = true;
            schedule();
        }

        public void schedule() {
            // If a drain is already running or scheduled, this only bumps the counter, and that
            // drain loops again to pick up the new work.
            if (this.wip.getAndIncrement() == 0L) {
                this.worker.schedule(this);
            }
        }

        @Override
        public void call() {
            // Resumes the per-batch count left by the previous drain.
            long produced = this.emitted;
            Queue<Object> localQueue = this.queue;
            Subscriber<? super T> localChild = this.child;

            // missed starts at 1 for this run; subtracting it from wip at the end returns
            // increments made meanwhile, which force another pass.
            long missed = 1L;
            do {
                long requestedAmount = this.requested.get();
                while (requestedAmount != produced) {
                    // done is read before polling: if it was true and the poll is empty, no
                    // further items can arrive, so termination is safe.
                    boolean mustExit = this.done;
                    Object currentVal = localQueue.poll();
                    boolean empty = (currentVal == null);

                    if (checkTerminated(mustExit, empty, localChild, localQueue))
                        return;

                    if (empty) {
                        break;
                    }

                    if (currentVal == NotificationLite.ON_NEXT_NULL_SENTINEL) {
                        currentVal = null;
                    }

                    localChild.onNext((T) currentVal);

                    produced++;
                    // Every limit items, e.g. 96 with a 128 buffer, the delivered count is
                    // deducted from requested and the same number is requested upstream, refilling
                    // in batches.
                    if (produced == this.limit) {
                        AtomicLong requested = this.requested;
                        long r;
                        do {
                            r = requested.get();
                            requestedAmount = Long.MAX_VALUE;
                            // Unbounded demand of Long.MAX_VALUE is never decremented.
                            if (r == Long.MAX_VALUE) {
                                break;
                            }

                            requestedAmount = r - produced;
                            // Negative means more items were delivered than the child asked for.
                            if (requestedAmount < 0L) {
                                throw new IllegalStateException(StringConcat.concat("More produced than requested: ", requestedAmount));
                            }
                        } while (!requested.compareAndSet(r, requestedAmount));
                        request(produced);
                        produced = 0L;
                    }
                }

                // With demand used up, completion can still be delivered when the queue is empty,
                // without waiting for another request.
                if (requestedAmount == produced && checkTerminated(this.done, localQueue.isEmpty(), localChild, localQueue))
                    return;

                // Saved before releasing wip so the next drain continues the same batch count.
                this.emitted = produced;
                missed = this.wip.addAndGet(-missed);
            } while (missed != 0L);
        }

        /**
         * Returns true when the drain must stop: either the child unsubscribed, which clears the
         * queue, or a terminal event was just delivered and the worker released. With delayError,
         * both error and completion wait for an empty queue. Without it, an error is sent at once
         * and queued items are discarded, while completion still waits for the queue to drain.
         */
        public boolean checkTerminated(boolean childDone, boolean empty, Subscriber<? super T> a, Queue<Object> q) {
            if (a.isUnsubscribed()) {
                q.clear();
                return true;
            }

            if (childDone) {
                if (this.delayError) {
                    if (empty) {
                        try {
                            Throwable e = this.error;
                            if (e != null) {
                                a.onError(e);
                            } else {
                                a.onCompleted();
                            }
                        } finally {
                            // finally releases the worker even if the child's terminal handler
                            // throws.
                            this.worker.unsubscribe();
                        }
                        return true;
                    }
                } else {
                    Throwable e = this.error;
                    if (e != null) {
                        q.clear();
                        try {
                            a.onError(e);
                        } finally {
                            this.worker.unsubscribe();
                        }
                        return true;
                    }

                    if (empty) {
                        try {
                            a.onCompleted();
                        } finally {
                            this.worker.unsubscribe();
                        }
                        return true;
                    }
                }
                return false;
            }
            return false;
        }
    }
}
