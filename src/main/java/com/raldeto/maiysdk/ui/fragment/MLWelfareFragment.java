package com.raldeto.maiysdk.ui.fragment;

import elvilia.GameActivityListCallback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raldeto.maiysdk.bean.GetGameActivityListInfo;
import com.raldeto.maiysdk.net.BasesFragment;
import com.raldeto.maiysdk.util.DataRequestUtil;
import com.raldeto.maiysdk.util.ResourceUtil;

/**
 * 福利中心, the panel's first page: the welfare entries, and the strategy block, shown only when
 * the game has strategy articles.
 */
public class MLWelfareFragment extends BasesFragment {
    public View rootView;
    public View activityLayout;
    public GetGameActivityListInfo gameStrategyBean;

    @Override
    public View createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(ResourceUtil.getLayoutId(getActivity(), "ml_fragment_welfare"), container, false);
        isPrepared = true;
        isVisible = true;
        isFirstLoad = true;
        return rootView;
    }

    @Override
    public void initView() {
        activityLayout = rootView.findViewById(ResourceUtil.getId(mContext, "ll_activity"));
        DataRequestUtil.getInstance(mContext).getGameActivityList("2", new GameActivityListCallback(this));
    }
}
