/*
 * Loads the open-server chart once through the presenter and fills two vertical RecyclerViews from
 * it. One holds recently opened games, whose clicks go to GameRuleClickCallback with this
 * fragment, and the other holds the server openings. Each list is filled only when its part of the
 * response is present, and a failure leaves both lists empty.
 */
package com.raldeto.maiysdk.ui.fragment;

import elvilia.GameRuleClickCallback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.maiysdk.bean.OpenServiceChartBean;
import com.raldeto.maiysdk.net.BasesFragment;
import com.raldeto.maiysdk.ui.adapter.KaifuAdapter;
import com.raldeto.maiysdk.ui.adapter.MLOpenServiceGameAdapter;
import com.raldeto.maiysdk.ui.contract.OpenServerDataContract;
import com.raldeto.maiysdk.ui.presenter.OpenServerDataPresenter;
import com.raldeto.maiysdk.util.ResourceUtil;

/**
 * 开服: recently opened games (a tap opens the game in the game box) and the coming server
 * openings, each with a calendar reminder.
 */
public class MLChangeGameRuleFragment extends BasesFragment<OpenServerDataPresenter> implements OpenServerDataContract.View {
    public View rootView;
    public RecyclerView gameList;
    public RecyclerView kaifuList;
    /**
     * Last chart response, which stays null until a non-null one arrives.
     */
    public OpenServiceChartBean chartBean;

    @Override
    public View createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(ResourceUtil.getLayoutId(getActivity(), "ml_fragment_open_service"), container, false);
        isPrepared = true;
        isVisible = true;
        isFirstLoad = true;
        return rootView;
    }

    @Override
    public void initView() {
        gameList = rootView.findViewById(ResourceUtil.getId(mContext, "rv_game"));
        kaifuList = rootView.findViewById(ResourceUtil.getId(mContext, "rv_kaifu"));
        // Both lists need a layout manager before a RecyclerView shows any adapter rows.
        gameList.setLayoutManager(new LinearLayoutManager(mContext));
        kaifuList.setLayoutManager(new LinearLayoutManager(mContext));
        mPresenter.getOpenServerData();
    }

    @Override
    public void getOpenServerDataSuccess(OpenServiceChartBean chartBean) {
        // A null response is ignored and leaves any earlier lists in place.
        if (chartBean == null) {
            return;
        }
        this.chartBean = chartBean;
        if (chartBean.getRecentlyGame() != null) {
            // A new adapter on each success replaces the previous one rather than adding to it.
            gameList.setAdapter(new MLOpenServiceGameAdapter(mContext, chartBean.getRecentlyGame(), new GameRuleClickCallback(this)));
        }
        if (chartBean.getItems() != null) {
            kaifuList.setAdapter(new KaifuAdapter(mContext, chartBean.getItems()));
        }
    }

    @Override
    public void getOpenServerDataFail() {
    }
}
