package elvilia;

import java.util.AbstractQueue;

/**
 * Adds no code; subclasses must supply offer, poll, peek, size and iterator.
 */
public abstract class PriorityQueueBase<E> extends AbstractQueue<E> implements PollSource<E> {
}
