package elvilia;

/** Stand-in for the Alipay SDK's result codes (the codes its public documentation gives). */
public enum ResultStatus {
    SUCCEEDED(9000, "处理成功"),
    FAILED(4000, "系统繁忙，请稍后再试"),
    CANCELED(6001, "用户取消"),
    NETWORK_ERROR(6002, "网络连接异常");

    public final int code;
    public final String message;

    ResultStatus(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static ResultStatus fromCode(int code) {
        for (ResultStatus status : values()) {
            if (status.code == code) return status;
        }
        return FAILED;
    }
}
