package elvilia;

import android.content.Context;
import android.provider.Settings;

import java.util.Map;

/** Stand-in for the Alipay security module's device state. No security gateway is reachable here, so requestServer answers nothing. */
public class AppState {
    public static boolean initialized;
    public final Context context;
    public final SessionInfo sessionInfo = new SessionInfo();
    public int status;

    public AppState(Context context) {
        this.context = context;
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void clearState() {
        initialized = false;
    }

    public static String getAppSecret(Context context) {
        return KeyStore.secret;
    }

    public static String getSessionToken(Context context, String appName) {
        return KeyStore.getKey(appName);
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public TextHolder requestServer(Map params) {
        return null;
    }

    public class SessionInfo {
        public Object info() {
            return status;
        }
    }
}
