/*
 * Changes the player's password from the SDK panel. initView gets the SDK manager and opens the
 * saved-login database through MLLoginActivity.openDatabase, and onDestroy closes it. Submitting
 * first checks that both passwords are filled and that the new one matches its confirmation.
 * DataRequestUtil.changePassword then runs with a ChangePasswordCallback that holds this fragment,
 * whose newPassword, database and sdkManager fields stay set while the request runs.
 */
package com.raldeto.maiysdk.ui.fragment;

import elvilia.ChangePasswordCallback;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.raldeto.maiysdk.Manager.MaiySDKManager;
import com.raldeto.maiysdk.interfaces.PersonalCenterCallBack;
import com.raldeto.maiysdk.net.BasesFragment;
import com.raldeto.maiysdk.ui.activity.MLLoginActivity;
import com.raldeto.maiysdk.util.DataRequestUtil;
import com.raldeto.maiysdk.util.ResourceUtil;

/**
 * 修改密码: the old password and the new one twice; once the server takes it, ChangePasswordCallback
 * stores it in the saved-login table, clears the saved login and logs off.
 */
public class MLChangePasswordFragment extends BasesFragment implements View.OnClickListener {
    /** The host's logout callback, handed in by the game's activity. */
    public static PersonalCenterCallBack personalCenterCallBack_logoff;
    public View rootView;
    public ImageView backButton;
    public EditText oldPasswordEdit, newPasswordEdit, confirmPasswordEdit;
    public TextView submitButton;
    /**
     * Kept in a field, not a local, so its value outlives onClick while the request is pending.
     */
    public String newPassword;
    /**
     * Opened in initView and closed in onDestroy; null until initView runs.
     */
    public SQLiteDatabase database;
    public MaiySDKManager sdkManager;

    @Override
    public View createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(ResourceUtil.getLayoutId(getActivity(), "ml_fragment_change_password"), container, false);
        isPrepared = true;
        isVisible = true;
        isFirstLoad = true;
        return rootView;
    }

    @Override
    public void initView() {
        sdkManager = MaiySDKManager.getInstance(getActivity());
        database = MLLoginActivity.openDatabase(mContext);
        backButton = rootView.findViewById(ResourceUtil.getId(mContext, "img_back"));
        oldPasswordEdit = rootView.findViewById(ResourceUtil.getId(mContext, "et_oldPassword"));
        newPasswordEdit = rootView.findViewById(ResourceUtil.getId(mContext, "et_newPassword"));
        confirmPasswordEdit = rootView.findViewById(ResourceUtil.getId(mContext, "et_confirmPassword"));
        submitButton = rootView.findViewById(ResourceUtil.getId(mContext, "tv_submit"));
        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back and submit buttons use this listener, so any other view is treated as
        // submit.
        if (v.getId() == backButton.getId()) {
            MaiySDKManager.getInstance(getActivity()).drawerPopupView.removeLastFragment();
            return;
        }
        String oldPassword = oldPasswordEdit.getText().toString().trim();
        newPassword = newPasswordEdit.getText().toString().trim();
        // Both fields are trimmed first, so a password of only spaces counts as empty.
        if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword)) {
            Toast.makeText(mContext, "请输入密码", Toast.LENGTH_SHORT).show();
        } else if (!newPassword.equals(confirmPasswordEdit.getText().toString().trim())) {
            // The mismatch check compares the trimmed values with equals.
            Toast.makeText(mContext, "两次输入的新密码不一致", Toast.LENGTH_SHORT).show();
        } else {
            // Both passwords are sent trimmed, so spaces typed at either end of a field are
            // dropped.
            DataRequestUtil.getInstance(mContext).changePassword(oldPassword, newPassword, new ChangePasswordCallback(this));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards against onDestroy running before initView opened the database.
        if (database != null) {
            database.close();
        }
    }
}
