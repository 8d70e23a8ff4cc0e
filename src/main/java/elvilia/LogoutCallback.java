/*
 * Personal center callback that shows a short toast asking the user to log in again.
 */
package elvilia;

import android.widget.Toast;

import com.raldeto.maiysdk.SDKsActivity;
import com.raldeto.maiysdk.interfaces.PersonalCenterCallBack;

public class LogoutCallback implements PersonalCenterCallBack {
    public final SDKsActivity activity;

    public LogoutCallback(SDKsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getCallBack() {
        Toast.makeText(activity, "请重新登陆", Toast.LENGTH_SHORT).show();
    }
}
