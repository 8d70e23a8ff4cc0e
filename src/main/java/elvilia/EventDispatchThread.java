/*
 * Worker loop that takes events from its EventQueue and hands each to the EventBus. It stops once
 * the queue is still empty after a wait of up to one second, and running is false whenever the
 * loop has ended, including on interruption.
 */
package elvilia;

import android.util.Log;

public final class EventDispatchThread implements Runnable {
    public final EventBus handler;

    public EventDispatchThread(EventBus handler) {
        this.handler = handler;
        queue = new EventQueue();
    }

    public final EventQueue queue;

    public volatile boolean running = false;

    @Override
    public void run() {
        try {
            while (true) {
                SdkPoolingEvent event;
                synchronized (queue) {
                    // Waits only when the queue is empty; a notify on the queue or the one-second
                    // timeout wakes it, and poll may then still return null.
                    if (queue.head == null)
                        queue.wait(1000);
                    event = queue.poll();
                }
                if (event == null) {
                    // Rechecks while holding this object's lock, so the empty check and the
                    // clearing of running happen together for code that synchronizes on this
                    // runnable.
                    synchronized (this) {
                        if ((event = queue.poll()) == null) {
                            running = false;
                            break;
                        }
                    }
                }
                handler.dispatch(event);
            }
        } catch (InterruptedException e) {
            Log.w("Event", Thread.currentThread().getName() + " was interruppted", e);
        } finally {
            running = false;
        }
    }

}
