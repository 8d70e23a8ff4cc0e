package elvilia;

/**
 * Stands in for the Unsafe holder that SpscRingQueue reads; the same facade as UnsafeAccess.UNSAFE.
 */
public final class UnsafeHolder {
    public static final UnsafeAccess.Ops UNSAFE = UnsafeAccess.UNSAFE;

    private UnsafeHolder() {
    }
}
