/*
 * After a password change succeeds, stores the encoded new password in the local t_person table
 * for the current user. If the fragment's static logoff callback is set, it also shows a toast
 * asking the user to log in again, blanks the saved login username and token, switches accounts
 * and fires that callback.
 */
package elvilia;

import android.content.ContentValues;
import android.widget.Toast;

import com.raldeto.maiysdk.interfaces.CeateAltCallBack;
import com.raldeto.maiysdk.net.DataUtil;
import com.raldeto.maiysdk.net.SPUtils;
import com.raldeto.maiysdk.ui.fragment.MLChangePasswordFragment;

public class ChangePasswordCallback implements CeateAltCallBack {
    public final MLChangePasswordFragment fragment;

    public ChangePasswordCallback(MLChangePasswordFragment mLChangePasswordFragment) {
        this.fragment = mLChangePasswordFragment;
    }

    @Override
    public void getCallBack() {
        String encodedPassword = PasswordEncoder.encode(this.fragment.newPassword);
        String userName = DataUtil.getUserName(this.fragment.mContext);
        ContentValues contentValues = new ContentValues();
        contentValues.put("password", encodedPassword);
        // Only rows whose username matches the name from DataUtil are rewritten, and they receive
        // the encoded form of newPassword.
        this.fragment.database.update("t_person", contentValues, "username = ?", new String[]{String.valueOf(userName)});
        if (MLChangePasswordFragment.personalCenterCallBack_logoff != null) {
            Toast.makeText(this.fragment.mContext, "密码修改成功，请重新登录", Toast.LENGTH_SHORT).show();
            SPUtils.setSharedStringData(this.fragment.mContext, "sp_key_ssgo_login_username", "");
            SPUtils.setSharedStringData(this.fragment.mContext, "sp_key_ssgo_login_token", "");
            this.fragment.sdkManager.SwitchAccounts();
            MLChangePasswordFragment.personalCenterCallBack_logoff.getCallBack();
        }
    }
}
