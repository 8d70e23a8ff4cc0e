package elvilia;

/**
 * 抽象消费对象索引队列
 */
public abstract class ConsumerIndexQueue<E> extends CircularArrayQueue<E> {
    // consumerIndex 字段的内存偏移量
    public static final long CONSUMER_INDEX_OFFSET = UnsafeAccess.addressOf(ConsumerIndexQueue.class, "consumerIndex");
    /**
     * 声明消费对象索引
     */
    private volatile long consumerIndex;

    /**
     * 抽象消费对象索引队列对象(容器容量)
     *
     * @param capacity 容器容量
     */
    public ConsumerIndexQueue(final int capacity) {
        super(capacity);
    }

    /**
     * 通过长偏移比较并交换消费对象索引
     *
     * @param expect 当前数值
     * @param newValue 新设置数值
     * @return 是否交换成功
     */
    public final boolean casConsumerIndex(final long expect, final long newValue) {
        // Succeeds only if the index still equals expect; the offset is bound to the field name
        // consumerIndex, so renaming that field breaks this.
        return UnsafeAccess.UNSAFE.compareAndSwapLong(this, CONSUMER_INDEX_OFFSET, expect, newValue);
    }

    /**
     * 获得消费对象索引
     *
     * @return 消费对象索引
     */
    public final long getConsumerIndex() {
        // Volatile read, so an index set by another thread's CAS is visible.
        return consumerIndex;
    }
}
