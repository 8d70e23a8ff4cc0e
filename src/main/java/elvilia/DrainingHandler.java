/*
 * Drains an EventQueue on a Looper thread, passing each polled event to the EventBus until the
 * queue is empty or the time budget runs out, then posts a message to itself to resume. Before the
 * drain stops, the empty check is repeated while holding the handler's monitor, and running is
 * cleared inside that block.
 */
package elvilia;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

/**
 * A Handler that drains a queue of events for an EventBus. It
 * runs for a given maximum number of milliseconds and then
 * schedules a follow-up message to continue running.
 */
public final class DrainingHandler extends Handler {

    public final EventBus consumer;
    public final EventQueue queue;
    public final int budgetMillis;
    public boolean running;

    public DrainingHandler(EventBus consumer, Looper looper, int budgetMillis) {
        super(looper);
        this.consumer = consumer;
        this.budgetMillis = budgetMillis;
        this.queue = new EventQueue();
    }

    @Override
    public void handleMessage(Message message) {
        try {
            // uptimeMillis is monotonic and excludes deep sleep, and the budget is counted from
            // here. With a budget of 10, the loop exits after the first dispatch that ends 10 or
            // more ms after start.
            long start = SystemClock.uptimeMillis();

            for (;;) {
                PooledEvent event = queue.poll();
                if (event == null) {
                    synchronized (this) {
                        event = queue.poll();
                        if (event == null) {
                            running = false;
                            return;
                        }
                    }
                }

                consumer.dispatch(event);

                if (SystemClock.uptimeMillis() - start >= budgetMillis) {
                    break;
                }
            }

            // Posting a fresh message frees the thread for other messages and continues the drain
            // in a later handleMessage call; a failed send raises SdkException.
            if (!sendMessage(obtainMessage())) {
                throw new SdkException("Could not send handler message");
            }

        } finally {
            running = false;
        }
        running = true;
    }
}
