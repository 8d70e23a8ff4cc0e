package elvilia;

/**
 * Stands in for RxJava 1's RxRingBuffer.SIZE: the default buffer size, smaller on Android.
 */
public final class RxRingBuffer {
    /**
     * This size is fixed in the stub; RxJava 1 lets the rx.ring-buffer.size system property
     * override it.
     */
    public static final int SIZE = SdkVersion.hasSdkInt ? 16 : 128;

    private RxRingBuffer() {
    }
}
