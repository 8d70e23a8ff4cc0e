package elvilia;

import android.content.Context;
import android.content.pm.PackageManager;

import java.security.MessageDigest;
import java.util.HashMap;

/** Stand-in for the UnionPay WAP plugin's app checks, asked of the PackageManager. */
public final class AppVerifier {
    public static HashMap cache = new HashMap();

    public static boolean isInstalled(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (Exception e) {
            return false;
        }
    }

    public static String getSignature(Context context, String packageName, String algorithm) {
        try {
            byte[] cert = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures[0].toByteArray();
            return Hex.toHex(MessageDigest.getInstance(algorithm.equals("SHA256") ? "SHA-256" : algorithm).digest(cert));
        } catch (Exception e) {
            return "";
        }
    }

    public static Object verify(Object config) {
        return config;
    }
}
