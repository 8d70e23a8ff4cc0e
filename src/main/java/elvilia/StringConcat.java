/*
 * Plain string concatenation: concat("id", 5L) gives "id5", and a null operand becomes "null".
 */
package elvilia;

public final class StringConcat {
    public static String concat(String str, long l) {
        return str + l;
    }

    public static String concat(String str, String str2) {
        return str + str2;
    }
}
