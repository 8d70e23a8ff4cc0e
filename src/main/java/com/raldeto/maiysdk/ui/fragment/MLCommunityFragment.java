/*
 * Lists the community sections. createView inflates ml_fragment_community into rootView, and
 * initViews finds the rv list in it and asks the presenter for data. On success, a vertical list
 * is set up with a CommunityParentAdapter over the returned items, with item clicks going to a
 * CommunityItemClickListener bound to this fragment. A failed load leaves the list as it was.
 * createView must run before initViews, because the lookup goes through rootView.
 */
package com.raldeto.maiysdk.ui.fragment;

import elvilia.CommunityItemClickListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.maiysdk.bean.CommunityBean;
import com.raldeto.maiysdk.net.BasesNoFragment;
import com.raldeto.maiysdk.ui.adapter.CommunityParentAdapter;
import com.raldeto.maiysdk.ui.contract.CommunityContract;
import com.raldeto.maiysdk.ui.presenter.CommunityPresenter;
import com.raldeto.maiysdk.util.ResourceUtil;

import java.util.List;

public class MLCommunityFragment extends BasesNoFragment<CommunityPresenter> implements CommunityContract.View {

    public View rootView;
    public RecyclerView recyclerView;
    @Override
    public void initViews() {
        recyclerView = rootView.findViewById(ResourceUtil.getId(getActivity(),"rv"));

        mPresenter.getCommunity(true);
    }

    @Override
    public void getCommunitySuccess(List<CommunityBean> data) {
        // A new layout manager and adapter are built on every success, so a later load replaces
        // the whole list instead of appending to it.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL,false));
        CommunityParentAdapter adapter = new CommunityParentAdapter(mContext, data, new CommunityItemClickListener(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void getCommunityFail() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        rootView = null;
        recyclerView = null;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(ResourceUtil.getLayoutId(getActivity(),"ml_fragment_community"),container,false);
        return rootView;
    }
}
