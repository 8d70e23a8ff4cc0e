package elvilia;

/** Stand-in for the Alipay security module's string joiner. */
public final class TextJoiner {
    public static String join(StringBuilder builder, String... parts) {
        for (String part : parts) builder.append(part);
        return builder.toString();
    }
}
