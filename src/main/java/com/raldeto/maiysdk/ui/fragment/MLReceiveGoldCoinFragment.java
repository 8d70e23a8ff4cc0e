/*
 * Shows a vertical list of active-welfare entries that the presenter loads. initView stores
 * today's date in shared preferences, asks DataRequestUtil for game info and requests the welfare
 * list. The presenter answers through getActiveWelfareSuccess, which attaches a new layout manager
 * and adapter over the returned list. After the first resume, each onResume fetches the list
 * again, so the screen refreshes when the user comes back to it.
 */
package com.raldeto.maiysdk.ui.fragment;

import elvilia.GameInfoCallback;
import elvilia.WelfareClickCallback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.maiysdk.bean.ActiveWelfareBean;
import com.raldeto.maiysdk.net.BasesFragment;
import com.raldeto.maiysdk.net.SPUtils;
import com.raldeto.maiysdk.ui.adapter.MLActiveWelfareAdapter;
import com.raldeto.maiysdk.ui.contract.MLActiveWelfareContract;
import com.raldeto.maiysdk.ui.presenter.MLActiveWelfarePresenter;
import com.raldeto.maiysdk.util.DataRequestUtil;
import com.raldeto.maiysdk.util.ResourceUtil;
import com.raldeto.maiysdk.util.TimeUtil;

import java.util.List;

/**
 * 领取金币
 */

public class MLReceiveGoldCoinFragment extends BasesFragment<MLActiveWelfarePresenter> implements MLActiveWelfareContract.View {
    public View rootView;
    public RecyclerView recyclerView;
    public boolean firstResume = true;

    @Override
    public View createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is looked up by its resource name through ResourceUtil rather than by a
        // generated id.
        rootView = inflater.inflate(ResourceUtil.getLayoutId(getActivity(), "ml_fragment_receive_gold_coin"), container, false);
        isPrepared = true;
        isVisible = true;
        isFirstLoad = true;
        return rootView;
    }

    @Override
    public void initView() {
        // The date is formatted as year-month-day and stored under sp_key_active each time the
        // view is set up, so the stored value is the last day this screen was opened.
        String nowTime = TimeUtil.formatData("yyyy-MM-dd", System.currentTimeMillis());
        SPUtils.setSharedStringData(mContext, "sp_key_active", nowTime);
        recyclerView = rootView.findViewById(ResourceUtil.getId(getActivity(), "rv"));
        // GameInfoCallback is given this fragment, so the game-info result is routed back here.
        DataRequestUtil.getInstance(mContext).getGameInfo(new GameInfoCallback(this));
        mPresenter.getActiveWelfare();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        rootView = null;
        recyclerView = null;

    }

    @Override
    public void getActiveWelfareSuccess(List<ActiveWelfareBean> activeWelfareBeans) {
        // A new layout manager and adapter are attached on every success, so a reload from
        // onResume replaces the whole list; the click callback gets the same list the adapter
        // shows.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        MLActiveWelfareAdapter activeWelfareAdapter = new MLActiveWelfareAdapter(getActivity(), activeWelfareBeans, new WelfareClickCallback(this,activeWelfareBeans));
        recyclerView.setAdapter(activeWelfareAdapter);
    }


    @Override
    public void getActiveWelfareFail() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // firstResume starts true, so the resume that follows initView's own request does not load
        // twice; later resumes reload.
        if(!firstResume){
            mPresenter.getActiveWelfare();
        }
       firstResume = false;
    }
}
