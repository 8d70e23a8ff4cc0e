package elvilia;

/** Stand-in for com.huawei.nfc.sdk.service.ICUPOnlinePayService. */
public interface CupOnlinePayService extends RemoteServiceApi {
}
