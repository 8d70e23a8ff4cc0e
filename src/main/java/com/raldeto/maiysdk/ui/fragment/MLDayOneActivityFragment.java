/*
 * Shows the day-one welfare list. initView starts three requests one after another: the game box
 * data and the game info, each with a callback holding this fragment, and the presenter's welfare
 * request, whose result alone builds the list.
 */
package com.raldeto.maiysdk.ui.fragment;

import elvilia.EmptyCallBackListener;
import elvilia.GameInfoCallback;
import elvilia.WelfareClickListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.maiysdk.bean.ActiveWelfareBean;
import com.raldeto.maiysdk.net.BasesFragment;
import com.raldeto.maiysdk.ui.adapter.MLActiveWelfareAdapter;
import com.raldeto.maiysdk.ui.contract.MLActiveWelfareContract;
import com.raldeto.maiysdk.ui.presenter.MLActiveWelfarePresenter;
import com.raldeto.maiysdk.util.DataRequestUtil;
import com.raldeto.maiysdk.util.ResourceUtil;

import java.util.List;

/**
 * Day-one tasks: the welfare entries, each a jump into the game box, which is fetched first.
 */
public class MLDayOneActivityFragment extends BasesFragment<MLActiveWelfarePresenter> implements MLActiveWelfareContract.View {
    public View rootView;
    public RecyclerView recyclerView;

    @Override
    public View createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(ResourceUtil.getLayoutId(getActivity(), "ml_fragment_receive_gold_coin"), container, false);
        isPrepared = true;
        isVisible = true;
        isFirstLoad = true;
        return rootView;
    }

    @Override
    public void initView() {
        recyclerView = rootView.findViewById(ResourceUtil.getId(mContext, "rv"));
        // Set before any adapter arrives from getActiveWelfareSuccess.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Its callback, not this method, handles the answer; the welfare list does not use it.
        DataRequestUtil.getInstance(mContext).requestGameBoxData(mContext, new EmptyCallBackListener(this));
        DataRequestUtil.getInstance(mContext).getGameInfo(new GameInfoCallback(this));
        mPresenter.getActiveWelfare();
    }

    @Override
    public void getActiveWelfareSuccess(List<ActiveWelfareBean> activeWelfareBeans) {
        // A new adapter per result; the click listener gets the same list, so a row's position
        // finds its entry.
        recyclerView.setAdapter(new MLActiveWelfareAdapter(mContext, activeWelfareBeans, new WelfareClickListener(this, activeWelfareBeans)));
    }

    @Override
    public void getActiveWelfareFail() {
    }
}
