package elvilia;

import android.os.IInterface;

/** Stand-in for the Huawei NFC pay callback binder type (com.huawei.nfc.sdk.service.ICUPOnlinePayCallBackService). */
public interface CallbackRecord extends IInterface {
}
