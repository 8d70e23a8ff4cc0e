/*
 * Logs in with account and password. The login button trims both fields through PasswordEncoder,
 * keeps the password and calls the presenter. loginSuccess saves the username and token in shared
 * preferences, writes the username and encoded password to t_person, and pushes the small-account
 * page onto MLLoginActivity.
 */
package com.raldeto.maiysdk.ui.fragment;

import android.content.ContentValues;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.raldeto.maiysdk.bean.LoginInfo;
import com.raldeto.maiysdk.net.BasesFragment;
import com.raldeto.maiysdk.net.SPUtils;
import com.raldeto.maiysdk.ui.activity.MLLoginActivity;
import com.raldeto.maiysdk.ui.contract.LoginContract;
import com.raldeto.maiysdk.ui.presenter.LoginPresenter;
import com.raldeto.maiysdk.util.ClearableEditText;
import com.raldeto.maiysdk.util.OnNoDoubleClickListener;
import com.raldeto.maiysdk.util.ResourceUtil;
import com.raldeto.maiysdk.util.SetThemeColorUtil;

import elvilia.PasswordEncoder;

/**
 * 账号登录: the server's answer decides; a refusal shows its message and keeps the form.
 */
public class MLLoginFragment extends BasesFragment<LoginPresenter> implements LoginContract.View {

    public ClearableEditText accountEdit, passwordEdit;
    /**
     * Kept from the last login tap until loginSuccess encodes it for t_person; a later tap
     * overwrites it.
     */
    public String password;

    @Override
    public View createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(ResourceUtil.getLayoutId(getActivity(), "ml_fragment_login"), container, false);
        isPrepared = true;
        isVisible = true;
        isFirstLoad = true;
        return rootView;
    }

    @Override
    public void initView() {
        accountEdit = rootView.findViewById(ResourceUtil.getId(mContext, "et_account"));
        passwordEdit = rootView.findViewById(ResourceUtil.getId(mContext, "et_password"));
        rootView.findViewById(ResourceUtil.getId(mContext, "tv_login")).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Stored in the field before the call, since loginSuccess reads it only after the
                // presenter answers.
                password = PasswordEncoder.getTrimmedText(passwordEdit);
                mPresenter.login(PasswordEncoder.getTrimmedText(accountEdit), password, "");
            }
        });
        ImageView serviceView = rootView.findViewById(ResourceUtil.getId(mContext, "iv_service"));
        SetThemeColorUtil.setLoginServiceIcon(mContext, serviceView);
        // Mode 0 makes the service page use MLLoginActivity as its host, the activity this
        // fragment is cast to.
        serviceView.setOnClickListener(v -> ((MLLoginActivity) getActivity()).addFragment(new MLCustomerServiceCenterFagment(0)));
    }

    @Override
    public void loginSuccess(LoginInfo loginInfo) {
        // Username and token go to shared preferences under fixed keys.
        SPUtils.setSharedStringData(mContext, "sp_key_ssgo_login_username", loginInfo.getUsername());
        SPUtils.setSharedStringData(mContext, "sp_key_ssgo_login_token", loginInfo.getToken());
        // The account is remembered in t_person, where a password change updates it.
        ContentValues values = new ContentValues();
        values.put("username", loginInfo.getUsername());
        values.put("password", PasswordEncoder.encode(password));
        // replace inserts the row, or replaces any row it conflicts with on a unique or primary
        // key.
        MLLoginActivity.openDatabase(mContext).replace("t_person", null, values);
        ((MLLoginActivity) getActivity()).addFragment(new MLChooseTrumpetFragment());
    }

    @Override
    public void loginFail(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
