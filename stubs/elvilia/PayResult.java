package elvilia;

/** Stand-in for the Alipay SDK's result string; the pay page leaves its answer in result (default: cancelled). */
public final class PayResult {
    public static String result;

    public static String create(int code, String memo, String result) {
        return "resultStatus={" + code + "};memo={" + memo + "};result={" + result + "}";
    }

    public static String defaultResult() {
        return create(ResultStatus.CANCELED.code, ResultStatus.CANCELED.message, "");
    }
}
