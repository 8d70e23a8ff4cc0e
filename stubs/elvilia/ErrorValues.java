package elvilia;

/**
 * Stands in for RxJava 1's OnErrorThrowable: ValueCause is the cause that records the value being
 * handled when an error happened.
 */
public final class ErrorValues {
    public static int flags;

    private ErrorValues() {
    }

    public static final class ValueCause extends RuntimeException {
        public final Object value;

        public ValueCause(Object value) {
            super("OnError while emitting onNext value: " + value);
            this.value = value;
        }
    }
}
