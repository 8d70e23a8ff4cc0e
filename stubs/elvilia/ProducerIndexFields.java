package elvilia;

/**
 * Stands in for the producer-index padding class of JCTools' SpscArrayQueue: the offset of
 * SpscRingQueueBase.producerIndex.
 */
public final class ProducerIndexFields {
    public static final long PRODUCER_INDEX_OFFSET = UnsafeAccess.fieldOffset(SpscRingQueueBase.class, "producerIndex");

    private ProducerIndexFields() {
    }
}
