package elvilia;

/**
 * Stands in for the consumer-index padding class of JCTools' SpscArrayQueue: the offset of
 * SpscRingQueueBase.consumerIndex.
 */
public final class ConsumerIndexFields {
    public static final long CONSUMER_INDEX_OFFSET = UnsafeAccess.fieldOffset(SpscRingQueueBase.class, "consumerIndex");

    private ConsumerIndexFields() {
    }
}
