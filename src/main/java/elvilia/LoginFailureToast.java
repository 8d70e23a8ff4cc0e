/*
 * Copies result.second into the static cloudGameLoginData field, but only while the session still
 * has a client, and shows a short toast on the application context when that value is null.
 */
package elvilia;

import android.widget.Toast;

import com.raldeto.maiysdk.Manager.MaiySDKManager;

public class LoginFailureToast implements Runnable {
    public final CloudGameSession session;
    public final StringPair result;

    public LoginFailureToast(CloudGameSession session, StringPair result) {
        this.session = session;
        this.result = result;
    }

    @Override
    public void run() {
        if (this.session.client == null) {
            return;
        }
        MaiySDKManager.cloudGameLoginData = this.result.second;
        if (MaiySDKManager.cloudGameLoginData == null) {
            Toast.makeText(MaiySDKManager.applicationContext, "\u4e91\u6e38\u620f\u767b\u9646\u5f02\u5e38\uff0c\u8bf7\u9000\u51fa\u540e\u91cd\u8bd5~", Toast.LENGTH_SHORT).show();
        }
    }
}
