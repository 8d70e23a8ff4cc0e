/*
 * Checks that OperatorObserveOn, created with the flag true, hands every item and then the error
 * to the child on its worker thread, in order. The child's onNext blocks on a latch that is
 * released only after the error has been passed in, so the error always arrives while items are
 * still queued. Completion or error releases the terminated latch that the test waits on.
 */
package elvilia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class OperatorObserveOnTest {

    @Test
    public void deliversItemsInOrderOnTheWorkerThenTheError() throws Exception {
        List<String> seen = new CopyOnWriteArrayList<>();
        CountDownLatch terminated = new CountDownLatch(1);
        CountDownLatch errorSent = new CountDownLatch(1);
        Subscriber<Integer> child = new Subscriber<Integer>() {
            @Override
            public void onNext(Integer value) {
                awaitQuietly(errorSent); // the error comes in while the worker drains
                seen.add(value + "@" + Thread.currentThread().getName());
            }

            @Override
            public void onError(Throwable e) {
                seen.add(e.getMessage() + "@" + Thread.currentThread().getName());
                terminated.countDown();
            }

            @Override
            public void onCompleted() {
                seen.add("completed");
                terminated.countDown();
            }
        };
        // Every thread it makes is named "worker", so the recorded names show which thread
        // delivered each event.
        Scheduler scheduler = new ThreadPoolWorkerFactory(r -> new Thread(r, "worker"));

        @SuppressWarnings("unchecked")
        Subscriber<Integer> parent = (Subscriber<Integer>) new OperatorObserveOn<Integer>(scheduler, true, 4).call(child);
        for (int i = 1; i <= 3; i++) {
            parent.onNext(i);
        }
        parent.onError(new IllegalStateException("boom"));
        // Released only after onError, so no item can reach the child before the error has been
        // handed to the operator.
        errorSent.countDown();

        assertTrue(terminated.await(5, TimeUnit.SECONDS));
        // A short pause lets any event wrongly delivered after the terminal one show up in seen
        // before the check.
        Thread.sleep(100);
        // All three items must precede the error, and all four must run on the worker.
        assertEquals(Arrays.asList("1@worker", "2@worker", "3@worker", "boom@worker"), seen);
    }

    /**
     * Waits at most 5 s and restores the interrupt flag if interrupted, so onNext never throws a
     * checked exception.
     */
    private static void awaitQuietly(CountDownLatch latch) {
        try {
            latch.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
