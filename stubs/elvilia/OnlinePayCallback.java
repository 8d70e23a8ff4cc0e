package elvilia;

/** Stand-in for the Huawei NFC pay callback interface. */
public interface OnlinePayCallback extends CallbackRecord {
}
