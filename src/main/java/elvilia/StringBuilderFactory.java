/*
 * Returns a new builder holding the prefix; a null prefix throws NullPointerException.
 */
package elvilia;

public final class StringBuilderFactory {
    public static StringBuilder newBuilder(String prefix) {
        return new StringBuilder(prefix);
    }
}
