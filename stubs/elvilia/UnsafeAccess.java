package elvilia;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Stands in for the UnsafeAccess of RxJava 1's and JCTools' queues. sun.misc.Unsafe is not on the
 * Android compile path, so it is reached by reflection behind the small facade Ops; UNSAFE is null
 * where the JVM has none.
 */
public final class UnsafeAccess {
    public static final Ops UNSAFE = Ops.create();

    private UnsafeAccess() {
    }

    public static boolean isUnsafeAvailable() {
        return UNSAFE != null;
    }

    public static long addressOf(Class<?> type, String field) {
        return objectFieldOffset(type, field);
    }

    public static long fieldOffset(Class<?> type, String field) {
        return objectFieldOffset(type, field);
    }

    public static long objectFieldOffset(Class<?> type, String field) {
        try {
            return (Long) UNSAFE.call(UNSAFE.objectFieldOffset, type.getDeclaredField(field));
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    public static final class Ops {
        public final Object unsafe;
        public final Method objectFieldOffset;
        public final Method compareAndSwapLong;
        public final Method putOrderedLong;
        public final Method getLongVolatile;

        private Ops(Object unsafe) throws NoSuchMethodException {
            Class<?> type = unsafe.getClass();
            this.unsafe = unsafe;
            objectFieldOffset = type.getMethod("objectFieldOffset", Field.class);
            compareAndSwapLong = type.getMethod("compareAndSwapLong", Object.class, long.class, long.class, long.class);
            putOrderedLong = type.getMethod("putOrderedLong", Object.class, long.class, long.class);
            getLongVolatile = type.getMethod("getLongVolatile", Object.class, long.class);
        }

        static Ops create() {
            try {
                Field field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
                field.setAccessible(true);
                return new Ops(field.get(null));
            } catch (ReflectiveOperationException | RuntimeException e) {
                return null;
            }
        }

        public boolean compareAndSwapLong(Object o, long offset, long expected, long value) {
            return (Boolean) call(compareAndSwapLong, o, offset, expected, value);
        }

        public void putOrderedLong(Object o, long offset, long value) {
            call(putOrderedLong, o, offset, value);
        }

        public long getLongVolatile(Object o, long offset) {
            return (Long) call(getLongVolatile, o, offset);
        }

        Object call(Method method, Object... args) {
            try {
                // An exception thrown inside the Unsafe method comes out of this call as an
                // IllegalStateException wrapping an InvocationTargetException. A direct
                // sun.misc.Unsafe call, as in RxJava's and JCTools' own UnsafeAccess, would throw
                // it unwrapped.
                return method.invoke(unsafe, args);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
