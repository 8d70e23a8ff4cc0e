/*
 * Concatenates a prefix, an integer and a suffix; for example, "id=", 5, ";" gives "id=5;".
 */
package elvilia;

public final class StringBuilderUtil {
    public static StringBuilder buildString(String prefix, int a, String suffix) {
        return new StringBuilder().append(prefix).append(a).append(suffix);
    }

}
