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
        Subscriber<Integer> child = new Subscriber<Integer>() {
            @Override
            public void onNext(Integer value) {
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
        Scheduler scheduler = new ThreadPoolWorkerFactory(r -> new Thread(r, "worker"));

        @SuppressWarnings("unchecked")
        Subscriber<Integer> parent = (Subscriber<Integer>) new OperatorObserveOn<Integer>(scheduler, true, 4).call(child);
        for (int i = 1; i <= 3; i++) {
            parent.onNext(i);
        }
        parent.onError(new IllegalStateException("boom"));

        assertTrue(terminated.await(5, TimeUnit.SECONDS));
        assertEquals(Arrays.asList("1@worker", "2@worker", "3@worker", "boom@worker"), seen);
    }
}
