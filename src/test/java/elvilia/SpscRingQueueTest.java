/*
 * Fills an SpscRingQueue of capacity 4, checks that a fifth offer is refused, drains it in FIFO
 * order to a null poll, and checks that a freed slot can be used again.
 */
package elvilia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SpscRingQueueTest {

    @Test
    public void offersUpToItsCapacityAndPollsInOrder() {
        SpscRingQueue<Integer> queue = new SpscRingQueue<>(4);
        for (int i = 0; i < 4; i++) {
            assertTrue(queue.offer(i));
        }
        // When full, offer returns false instead of growing the queue.
        assertFalse(queue.offer(4));
        assertEquals(4, queue.size());
        for (int i = 0; i < 4; i++) {
            assertEquals(Integer.valueOf(i), queue.poll());
        }
        assertNull(queue.poll());
        assertTrue(queue.isEmpty());

        // the slots are reused once freed
        assertTrue(queue.offer(5));
        // peek must show the head without removing it, so the poll that follows still returns 5.
        assertEquals(Integer.valueOf(5), queue.peek());
        assertEquals(Integer.valueOf(5), queue.poll());
    }
}
