/*
 * Binds or unbinds the player's phone from the SDK panel. initView wires the views and asks the
 * presenter for the player's data. The reply's mobile field decides the mode, so until that reply
 * arrives the submit button acts as bind. Sending a code and binding call DataRequestUtil
 * directly; binding uses an inline callback that posts refreshMine on EventBus and closes the
 * fragment. Unbinding goes through MLIdInforVerifyFragment, which hands back a code for
 * unbindPhone. A Handler runnable drives the resend countdown on the send button.
 */
package com.raldeto.maiysdk.ui.fragment;

import elvilia.EventBus;
import elvilia.PhoneBindCallback;
import elvilia.ResendCodeCallback;

import android.os.Bundle;
import android.os.Handler;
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
import com.raldeto.maiysdk.bean.AreaCodeBean;
import com.raldeto.maiysdk.bean.MineBean;
import com.raldeto.maiysdk.interfaces.CeateAltCallBack;
import com.raldeto.maiysdk.interfaces.OnCallBackListener;
import com.raldeto.maiysdk.net.BasesFragment;
import com.raldeto.maiysdk.ui.contract.MLMineContract;
import com.raldeto.maiysdk.ui.presenter.MLMinePresenter;
import com.raldeto.maiysdk.util.DataRequestUtil;
import com.raldeto.maiysdk.util.ResourceUtil;

/**
 * 绑定手机号: without a bound phone, an area code (from MLSelectAreaCodeFragment), the number and
 * its SMS code, with a 60 s resend countdown; with one, unbinding after the identity check of
 * MLIdInforVerifyFragment.
 */
public class MLBindPhoneFragment extends BasesFragment<MLMinePresenter> implements MLMineContract.View, View.OnClickListener {
    public View rootView;
    public ImageView backButton;
    public LinearLayout bindLayout;
    public TextView mobileText, areaCodeText, sendCodeText, submitButton;
    public EditText phoneEdit, codeEdit;
    /**
     * Bound number from the last requestDataSuccess. It is null until then, and null or empty
     * means no phone is bound.
     */
    public String mobile;
    /**
     * Seconds left on the resend countdown. countdownTask decrements it and stops at 0.
     */
    public int countdownSeconds;
    /**
     * Created on the thread that builds the fragment, normally the main thread, so the countdown
     * ticks run there.
     */
    public Handler handler = new Handler();
    /** Shows the seconds left on the send button once a second until they run out. */
    public Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // Removes any pending copy of this runnable first, so restarting the countdown while
            // it runs leaves one chain, not two.
            handler.removeCallbacks(this);
            if (countdownSeconds > 0) {
                sendCodeText.setEnabled(false);
                sendCodeText.setText(countdownSeconds + "s");
                // Example: starting from 3, the button shows 3s, 2s and 1s a second apart, and is
                // re-enabled with its label one second later.
                countdownSeconds--;
                handler.postDelayed(this, 1000);
            } else {
                sendCodeText.setEnabled(true);
                sendCodeText.setText("获取验证码");
            }
        }
    };

    @Override
    public View createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(ResourceUtil.getLayoutId(getActivity(), "ml_fragment_bind_phone"), container, false);
        isPrepared = true;
        isVisible = true;
        isFirstLoad = true;
        return rootView;
    }

    @Override
    public void initView() {
        backButton = rootView.findViewById(ResourceUtil.getId(mContext, "img_back"));
        bindLayout = rootView.findViewById(ResourceUtil.getId(mContext, "ll_bind"));
        mobileText = rootView.findViewById(ResourceUtil.getId(mContext, "tv_mobile"));
        areaCodeText = rootView.findViewById(ResourceUtil.getId(mContext, "tv_areaCode"));
        phoneEdit = rootView.findViewById(ResourceUtil.getId(mContext, "et_phone"));
        codeEdit = rootView.findViewById(ResourceUtil.getId(mContext, "et_code"));
        sendCodeText = rootView.findViewById(ResourceUtil.getId(mContext, "tv_sendCode"));
        submitButton = rootView.findViewById(ResourceUtil.getId(mContext, "tv_submit"));
        backButton.setOnClickListener(this);
        areaCodeText.setOnClickListener(this);
        sendCodeText.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        mPresenter.requestData();
    }

    @Override
    public void requestDataSuccess(MineBean mineBean) {
        mobile = mineBean.getMobile();
        boolean bound = !TextUtils.isEmpty(mobile);
        // When bound, the entry fields are hidden and the number is shown; when unbound, the
        // reverse.
        bindLayout.setVisibility(bound ? View.GONE : View.VISIBLE);
        mobileText.setVisibility(bound ? View.VISIBLE : View.GONE);
        mobileText.setText("当前绑定手机号：" + mobile);
        submitButton.setText(bound ? "解绑手机号" : "绑定手机号");
    }

    @Override
    public void requestDataFail() {
    }

    @Override
    public void onClick(View v) {
        final MaiySDKManager manager = MaiySDKManager.getInstance(getActivity());
        // Read before the branch, and used only by the send and bind branches.
        String phone = phoneEdit.getText().toString().trim();
        if (v.getId() == backButton.getId()) {
            manager.drawerPopupView.removeLastFragment();
        } else if (v.getId() == areaCodeText.getId()) {
            manager.drawerPopupView.addFragment(new MLSelectAreaCodeFragment(new OnCallBackListener() {
                @Override
                public void callBack(Object areaCode) {
                    areaCodeText.setText(((AreaCodeBean) areaCode).getCode());
                    manager.drawerPopupView.removeLastFragment();
                }
            }));
        } else if (v.getId() == sendCodeText.getId()) {
            if (TextUtils.isEmpty(phone)) {
                Toast.makeText(mContext, "请输入手机号", Toast.LENGTH_SHORT).show();
            } else {
                DataRequestUtil.getInstance(mContext).sendPhoneCode(areaCodeText.getText().toString(), phone, new ResendCodeCallback(this));
            }
        } else if (!TextUtils.isEmpty(mobile)) {
            // Reached only for the submit button. With a phone bound, submit unbinds after the
            // identity check and ignores the entry fields.
            manager.drawerPopupView.addFragment(new MLIdInforVerifyFragment(manager.drawerPopupView, mobile, new OnCallBackListener() {
                @Override
                public void callBack(Object code) {
                    // The verify fragment returns the code as an Object, cast here to String for
                    // the unbind call.
                    DataRequestUtil.getInstance(mContext).unbindPhone((String) code, new PhoneBindCallback(MLBindPhoneFragment.this));
                }
            }));
        } else if (TextUtils.isEmpty(phone) || codeEdit.getText().toString().trim().isEmpty()) {
            // Binding needs both the number and the code.
            Toast.makeText(mContext, "请输入手机号和验证码", Toast.LENGTH_SHORT).show();
        } else {
            // The area code is sent exactly as the label shows it, whether that is the layout's
            // initial text or a code picked earlier.
            DataRequestUtil.getInstance(mContext).bindPhone(areaCodeText.getText().toString(), phone, codeEdit.getText().toString().trim(), new CeateAltCallBack() {
                @Override
                public void getCallBack() {
                    Toast.makeText(mContext, "手机号绑定成功", Toast.LENGTH_SHORT).show();
                    // Tells screens listening on EventBus for refreshMine to reload, before this
                    // fragment is popped.
                    EventBus.getDefault().post("refreshMine");
                    manager.drawerPopupView.removeLastFragment();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a pending countdown tick so it no longer runs against this fragment's views after
        // destruction.
        handler.removeCallbacks(countdownTask);
    }
}
