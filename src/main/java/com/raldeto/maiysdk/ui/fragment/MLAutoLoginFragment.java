/*
 * Shows the saved user name with an auto-login notice and asks the presenter for the small-account
 * list. It then schedules AutoLoginTask on a Timer after loginDelay ms, whether or not the list
 * loaded. On success it first puts the target account into altId and altName on this fragment,
 * which is what the task receives. The cancel button stops the timer and shows MLLoginFragment in
 * the host MLLoginActivity instead.
 */
package com.raldeto.maiysdk.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldeto.maiysdk.bean.SmallAccountInfo;
import com.raldeto.maiysdk.net.BasesFragment;
import com.raldeto.maiysdk.net.DataUtil;
import com.raldeto.maiysdk.ui.activity.MLLoginActivity;
import com.raldeto.maiysdk.ui.contract.SmallAccountContract;
import com.raldeto.maiysdk.ui.presenter.SmallAccountPresenter;
import com.raldeto.maiysdk.util.Constants;
import com.raldeto.maiysdk.util.OnNoDoubleClickListener;
import com.raldeto.maiysdk.util.ResourceUtil;

import java.util.Timer;

import elvilia.AutoLoginTask;

/**
 * "正在自动登录": after a short delay that the player may cancel, enters the default small account
 * (AutoLoginTask), or the one chosen by a switch, or opens the small account page when there is none.
 */
public class MLAutoLoginFragment extends BasesFragment<SmallAccountPresenter> implements SmallAccountContract.View {

    /** Delay before the automatic entry, ms. */
    public static long loginDelay = 2000;
    /**
     * One Timer per fragment. Once cancelled, it cannot take new tasks.
     */
    public Timer loginTimer = new Timer();
    public String altId, altName;
    public MLLoginActivity host;
    /**
     * Set by the cancel button. It keeps a late list response from scheduling on the cancelled
     * timer, which would throw IllegalStateException.
     */
    public boolean cancelled;

    @Override
    public View createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(ResourceUtil.getLayoutId(getActivity(), "ml_fragment_auto_login"), container, false);
        isPrepared = true;
        isVisible = true;
        isFirstLoad = true;
        return rootView;
    }

    @Override
    public void initView() {
        // The host must be an MLLoginActivity, or this cast throws ClassCastException.
        host = (MLLoginActivity) getActivity();
        TextView accountText = rootView.findViewById(ResourceUtil.getId(mContext, "tv_account"));
        accountText.setText(DataUtil.getUserName(mContext) + " 正在自动登录...");
        rootView.findViewById(ResourceUtil.getId(mContext, "tv_cancel")).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                cancelled = true;
                loginTimer.cancel();
                host.loginFragment = new MLLoginFragment();
                host.addFragment(host.loginFragment);
            }
        });
        mPresenter.TABList();
    }

    @Override
    public void TABListSuccess(SmallAccountInfo smallAccountInfo) {
        // With no default account found, altId and altName stay as they were, which is null on a
        // fresh fragment.
        SmallAccountInfo.ListBean defaultAccount = DataUtil.getDefault(smallAccountInfo);
        if (defaultAccount != null) {
            altId = defaultAccount.getAltUsername();
            altName = defaultAccount.getAlias();
        }
        // After a switch (MaiySDKManager.SwitchAccounts) the chosen account is entered instead.
        if (host.getIntent().getBooleanExtra("switch", false)) {
            altId = Constants.altUsername;
            altName = Constants.alias;
        }
        // Reuses the failure path to schedule the task, so success and failure reach AutoLoginTask
        // the same way.
        TABListFail();
    }

    @Override
    public void TABListFail() {
        if (!cancelled) {
            loginTimer.schedule(new AutoLoginTask(this), loginDelay);
        }
    }
}
