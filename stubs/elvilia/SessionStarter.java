package elvilia;

import android.content.Context;

/** Stand-in for the Alipay security module's session start: keeps the credentials; there is no session service here. */
public final class SessionStarter {
    public static CredentialSet credentials;

    public static void start(Context context, CredentialSet set) {
        credentials = set;
    }

    public static void refresh(Context context) {
    }
}
