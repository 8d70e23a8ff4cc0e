package elvilia;

/** Stand-in for the Alipay security module's result code holder. */
public final class ResultCodes {
    public static final ResultCodes codes = new ResultCodes();
    public int value;
}
