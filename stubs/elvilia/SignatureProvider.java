package elvilia;

import android.content.Context;
import android.content.pm.PackageManager;

/** Stand-in for the Alipay SDK's app signature: the hex of the first signing certificate, "" when unknown. */
public final class SignatureProvider {
    public static String sign(Context context) {
        try {
            return Hex.toHex(context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES).signatures[0].toByteArray());
        } catch (Exception e) {
            return "";
        }
    }
}
