/*
 * RPC contract that sends a device info string and returns the reply string.
 */
package elvilia;

/**
 * 支付宝错误日志上报
 */
public interface ErrorLogApi {
    @RpcOperation(value = "alipay.security.errorLog.collect")
    String collect(String deviceInfo);
}
