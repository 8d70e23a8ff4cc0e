/*
 * Settings screen shown in the SDK drawer. Its rows open the change-password, real-name,
 * bind-phone and recharge-record screens and two web pages by pushing fragments onto the manager's
 * drawer popup, and the back button pops the top fragment. The bind-phone label depends on login
 * state and the mobile number. That number comes from the constructor and is refreshed through
 * MLMinePresenter on every onResume and whenever the EventBus string "refreshMine" arrives.
 * initView registers with EventBus, and onDestroy unregisters. Tapping the lower text five times
 * within three seconds shows and copies a block of channel and id details.
 */
package com.raldeto.maiysdk.ui.fragment;

import elvilia.EventBus;
import elvilia.StringBuilderFactory;
import elvilia.ViewFinder;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.raldeto.maiysdk.Manager.MaiySDKManager;
import com.raldeto.maiysdk.bean.MineBean;
import com.raldeto.maiysdk.net.BasesFragment;
import com.raldeto.maiysdk.net.DataUtil;
import com.raldeto.maiysdk.ui.contract.MLMineContract;
import com.raldeto.maiysdk.ui.presenter.MLMinePresenter;
import com.raldeto.maiysdk.util.DeviceUtil;
import com.raldeto.maiysdk.util.ResourceUtil;
import com.raldeto.maiysdk.util.StringUtil;
import com.raldeto.maiysdk.util.Util;

/**
 * 设置
 */

public class MLSetUpFragment extends BasesFragment<MLMinePresenter> implements MLMineContract.View, View.OnClickListener {
    public View rootView;
    public TextView bindPhoneText;
    public TextView versionText;
    public TextView otherText;
    public RelativeLayout changePasswordLayout;
    public RelativeLayout realNameLayout;
    public RelativeLayout bindPhoneLayout;
    public RelativeLayout rechargeRecordLayout;
    public RelativeLayout agreementLayout;
    public RelativeLayout privacyLayout;
    public ImageView backButton;
    public String mobile;
    /**
     * Holds the uptime of the last five taps on otherText, oldest at index 0, newest at index 4;
     * it starts as all zeros.
     */
    public long[] clickTimes = new long[5];

    /**
     * The phone number shows the bind or unbind text until the request refreshes it; a fragment
     * recreated through the empty constructor has none until then.
     */
    public MLSetUpFragment(String mobile) {
        this.mobile = mobile;
    }

    public MLSetUpFragment() {
    }

    @Override
    public View createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(ResourceUtil.getLayoutId(getActivity(), "ml_fragment_setup"), container, false);
        isPrepared = true;
        isVisible = true;
        isFirstLoad = true;
        return rootView;
    }

    @Override
    public void initView() {
        MaiySDKManager.getInstance(getActivity());
        // Each view is found through ViewFinder by its resource name as a string, within rootView.
        bindPhoneText = (TextView) ViewFinder.find(this, "tv_bindPhone", rootView);
        versionText = (TextView) ViewFinder.find(this, "tv_versionName", rootView);
        backButton = (ImageView) ViewFinder.find(this, "img_back", rootView);
        changePasswordLayout = (RelativeLayout) ViewFinder.find(this, "rl_xgmm", rootView);
        realNameLayout = (RelativeLayout) ViewFinder.find(this, "rl_smrz", rootView);
        bindPhoneLayout = (RelativeLayout) ViewFinder.find(this, "rl_bdsjh", rootView);
        rechargeRecordLayout = (RelativeLayout) ViewFinder.find(this, "rl_czjl", rootView);
        agreementLayout = (RelativeLayout) ViewFinder.find(this, "rl_yhxy", rootView);
        privacyLayout = (RelativeLayout) ViewFinder.find(this, "rl_ysze", rootView);
        otherText = (TextView) ViewFinder.find(this,"tv_other",rootView);
        // The result is "版本号 " followed by the version string DeviceUtil reports.
        versionText.setText(StringBuilderFactory.newBuilder("版本号 ").append(DeviceUtil.getVersion(mContext)).toString());

        // Uses the constructor's number first, so the label is correct before any request returns;
        // when logged out, the toast appears right away.
        setData();
        changePasswordLayout.setOnClickListener(this);
        realNameLayout.setOnClickListener(this);
        bindPhoneLayout.setOnClickListener(this);
        rechargeRecordLayout.setOnClickListener(this);
        agreementLayout.setOnClickListener(this);
        privacyLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        otherText.setOnClickListener(this);
        // Registration lets onEventMainThread receive string messages until onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        rootView = null;
        bindPhoneText = null;
        versionText = null;
        changePasswordLayout = null;
        realNameLayout = null;
        bindPhoneLayout = null;
        rechargeRecordLayout = null;
        agreementLayout = null;
        mobile = null;


    }

    public void onClick(View v) {
        if (changePasswordLayout.getId() == v.getId()) {
            MaiySDKManager.getInstance(getActivity()).drawerPopupView.addFragment(new MLChangePasswordFragment());
        } else if (realNameLayout.getId() == v.getId()) {
            MaiySDKManager.getInstance(getActivity()).drawerPopupView.addFragment(new MLRealNameAuthContentFragment());
        } else if (bindPhoneLayout.getId() == v.getId()) {
            MaiySDKManager.getInstance(getActivity()).drawerPopupView.addFragment(new MLBindPhoneFragment());
        } else if (rechargeRecordLayout.getId() == v.getId()) {
            MaiySDKManager.getInstance(getActivity()).drawerPopupView.addFragment(new MLRechargeRecordFagment());
        } else if (agreementLayout.getId() == v.getId()) {
            MaiySDKManager.getInstance(getActivity()).drawerPopupView.addFragment(new MLWebviewFragment("https://sdk.portal.example/userAgreement","用户协议"));
        } else if (privacyLayout.getId() == v.getId()) {
            MaiySDKManager.getInstance(getActivity()).drawerPopupView.addFragment(new MLWebviewFragment("https://sdk.portal.example/privacyPolicy","隐私政策"));
        } else if(v.getId() == backButton.getId()){
            MaiySDKManager.getInstance(getActivity()).drawerPopupView.removeLastFragment();
        }else if(v.getId() == otherText.getId()){
            // five taps within three seconds reveal the debug info
            System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
            clickTimes[clickTimes.length-1] = SystemClock.uptimeMillis();
            if (clickTimes[0] >= (SystemClock.uptimeMillis()-3000)) {
                otherText.setVisibility(View.VISIBLE);
                StringBuffer stringBuffer = new StringBuffer();
                // The block lists the channel, a fixed sdk-code of 14, the oaid, the game id and
                // the app id, one per line.
                stringBuffer.append(StringBuilderFactory.newBuilder("渠道号：").append(DeviceUtil.getChannel(mContext)).append("\n").toString());
                stringBuffer.append("sdk-code：14\n");
                stringBuffer.append("oaid："+DeviceUtil.getOaid(mContext)+"\n");
                stringBuffer.append("game-id："+DeviceUtil.getGameId(mContext)+"\n");
                stringBuffer.append("app-id："+Util.getAppId(mContext)+"\n");
                otherText.setText(""+stringBuffer.toString());
                // The same text that is displayed is also passed to StringUtil.copyContent.
                StringUtil.copyContent(mContext,stringBuffer.toString());
            }
        }
    }

    @Override
    public void requestDataSuccess(MineBean mineBean) {
        // The response's number replaces the constructor's value; a null or empty number switches
        // the label to 绑定手机号.
        mobile = mineBean.getMobile();
        setData();
    }

    @Override
    public void requestDataFail() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, including the first one after initView, so each visit asks
        // the server for the latest profile.
        requestData();

    }

    /**
     * Only "refreshMine" triggers a reload; any other string posted on the bus is ignored here.
     */
    public void onEventMainThread(String msg) {
        switch (msg) {
            case "refreshMine":
                requestData();
                break;
        }
    }

    public void requestData() {
        mPresenter.requestData();
    }

    public void setData() {
        // When logged out, the label keeps its previous text and a toast asks the user to log in;
        // when logged in, an empty number reads 绑定手机号 and any other value reads 解绑手机号.
        if (DataUtil.isLogin(getActivity())) {
            if (TextUtils.isEmpty(mobile)) {
                bindPhoneText.setText("绑定手机号");
            } else {
                bindPhoneText.setText("解绑手机号");
            }
        } else {
            Toast.makeText(getActivity(), "请先登录！", Toast.LENGTH_SHORT).show();
        }
    }
}
