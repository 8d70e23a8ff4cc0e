/*
 * Receives the result of a stored-login lookup and decides which login fragment MLLoginActivity
 * shows. With login info it records an AutoLogin event, saves the username and token to shared
 * preferences and adds an auto-login fragment. Without it, it adds the plain login fragment. Both
 * go into the container with id "fl" through the activity's shared transaction, and the
 * transaction is committed only when a fragment was added.
 */
package elvilia;

import com.raldeto.maiysdk.bean.LoginInfo;
import com.raldeto.maiysdk.interfaces.LoginfoCallBack;
import com.raldeto.maiysdk.net.SPUtils;
import com.raldeto.maiysdk.ui.activity.MLLoginActivity;
import com.raldeto.maiysdk.ui.fragment.MLAutoLoginFragment;
import com.raldeto.maiysdk.ui.fragment.MLLoginFragment;
import com.raldeto.maiysdk.util.DataRequestUtil;
import com.raldeto.maiysdk.util.ResourceUtil;

public class LoginInfoCallback implements LoginfoCallBack {


    public final MLLoginActivity activity;

    public LoginInfoCallback(MLLoginActivity mlLoginActivity) {
        activity = mlLoginActivity;
    }

    @Override
    public void getCallBack( LoginInfo loginInfo) {
        if (loginInfo != null) {
            DataRequestUtil.getInstance(activity).getEvent("AutoLogin");
            SPUtils.setSharedStringData(activity, "sp_key_ssgo_login_username", loginInfo.getUsername());
            SPUtils.setSharedStringData(activity, "sp_key_ssgo_login_token", loginInfo.getToken());
            // An existing auto-login fragment ends the call before commit, but the credentials
            // above are already saved.
            if (activity.autoLoginFragment != null)
                return;
            activity.autoLoginFragment = new MLAutoLoginFragment();
            activity.transaction.add(ResourceUtil.getId(activity, "fl"), activity.autoLoginFragment);
            activity.fragments.add(activity.autoLoginFragment);
        } else {
            if (activity.loginFragment != null)
                return;
            activity.loginFragment = new MLLoginFragment();
            activity.transaction.add(ResourceUtil.getId(activity, "fl"), activity.loginFragment);
            activity.fragments.add(activity.loginFragment);
        }
        activity.transaction.commit();

    }
}
