/*
 * Minimal argument checks that throw unchecked exceptions with no message.
 */
package elvilia;

public final class Preconditions {
    public static <T> T requireNonNull(T obj) {
        if (obj == null) {
            // throw null raises a NullPointerException.
            throw null;
        }
        return obj;
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
