/*
 * Shows whether the account has passed real-name verification and, if not, a form to submit a name
 * and ID number. initView asks MLMinePresenter for the same MineBean the personal centre uses.
 * requestDataSuccess reads its real-name section to set the status text and the form's visibility.
 * Submitting calls DataRequestUtil.realNameAuth. On success the page posts "refreshMine" so the
 * personal centre reloads, then requests its own data again.
 */
package com.raldeto.maiysdk.ui.fragment;

import elvilia.EventBus;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.raldeto.maiysdk.Manager.MaiySDKManager;
import com.raldeto.maiysdk.bean.MineBean;
import com.raldeto.maiysdk.interfaces.CeateAltCallBack;
import com.raldeto.maiysdk.net.BasesFragment;
import com.raldeto.maiysdk.ui.contract.MLMineContract;
import com.raldeto.maiysdk.ui.presenter.MLMinePresenter;
import com.raldeto.maiysdk.util.DataRequestUtil;
import com.raldeto.maiysdk.util.ResourceUtil;

/**
 * 实名认证: the account's real-name state; without one, a form for the name and ID number.
 */
public class MLRealNameAuthContentFragment extends BasesFragment<MLMinePresenter> implements MLMineContract.View, View.OnClickListener {
    public View rootView;
    public ImageView backButton;
    public TextView statusText, submitButton;
    public LinearLayout formLayout;
    public EditText nameEdit, idCardEdit;

    @Override
    public View createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(ResourceUtil.getLayoutId(getActivity(), "ml_fragment_real_name_auth"), container, false);
        isPrepared = true;
        isVisible = true;
        isFirstLoad = true;
        return rootView;
    }

    @Override
    public void initView() {
        backButton = rootView.findViewById(ResourceUtil.getId(mContext, "img_back"));
        statusText = rootView.findViewById(ResourceUtil.getId(mContext, "tv_status"));
        formLayout = rootView.findViewById(ResourceUtil.getId(mContext, "ll_form"));
        nameEdit = rootView.findViewById(ResourceUtil.getId(mContext, "et_name"));
        idCardEdit = rootView.findViewById(ResourceUtil.getId(mContext, "et_idCard"));
        submitButton = rootView.findViewById(ResourceUtil.getId(mContext, "tv_submit"));
        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        mPresenter.requestData();
    }

    @Override
    public void requestDataSuccess(MineBean mineBean) {
        MineBean.RealNameAuthenticationDTO auth = mineBean.getRealNameAuthentication();
        // Boolean.TRUE.equals treats a null flag as unverified, so a missing flag and a false one
        // both show the form.
        boolean authenticated = auth != null && Boolean.TRUE.equals(auth.isIsAuthenticated());
        // auth.getName() is read only in the verified branch, where auth is known to be non-null.
        statusText.setText(authenticated ? "已实名认证：" + auth.getName() : "未实名认证");
        formLayout.setVisibility(authenticated ? View.GONE : View.VISIBLE);
    }

    @Override
    public void requestDataFail() {
    }

    @Override
    public void onClick(View v) {
        // Only the back and submit buttons have this listener, so any other click is a submit.
        if (v.getId() == backButton.getId()) {
            MaiySDKManager.getInstance(getActivity()).drawerPopupView.removeLastFragment();
        } else if (TextUtils.isEmpty(nameEdit.getText().toString().trim()) || TextUtils.isEmpty(idCardEdit.getText().toString().trim())) {
            Toast.makeText(mContext, "请输入姓名和身份证号", Toast.LENGTH_SHORT).show();
        } else {
            DataRequestUtil.getInstance(mContext).realNameAuth(nameEdit.getText().toString().trim(), idCardEdit.getText().toString().trim(), new CeateAltCallBack() {
                @Override
                public void getCallBack() {
                    Toast.makeText(mContext, "实名认证成功", Toast.LENGTH_SHORT).show();
                    // Posted before this page reloads, so the personal centre fetches the new
                    // state as well.
                    EventBus.getDefault().post("refreshMine");
                    mPresenter.requestData();
                }
            });
        }
    }
}
