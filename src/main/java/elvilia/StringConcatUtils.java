/*
 * Joins a string, an int and a string; for example ("a", 5, "b") gives "a5b".
 */
package elvilia;

public final class StringConcatUtils {
    public static String concat(String str, int i, String str2) {
        return str + i + str2;
    }
}
