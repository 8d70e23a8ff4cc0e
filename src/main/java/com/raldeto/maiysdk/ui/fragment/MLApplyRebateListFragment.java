/*
 * Shows a rebate guide list above a paged list of rebate applications in the SDK panel. initView
 * sends the presenter two requests, one for the guide and one for page 1 of applications, and
 * their callbacks update separate adapters. A load-more listener receives this fragment to fetch
 * further pages. showRebates turns each response into text rows and also serves
 * MLApplyRebateRecordFragment. The record button opens the records fragment and the back button
 * removes this one.
 */
package com.raldeto.maiysdk.ui.fragment;

import elvilia.RebateLoadMoreListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.raldeto.maiysdk.Manager.MaiySDKManager;
import com.raldeto.maiysdk.bean.GuideInfo;
import com.raldeto.maiysdk.bean.RebateListInfo;
import com.raldeto.maiysdk.net.BasesFragment;
import com.raldeto.maiysdk.net.Pagination;
import com.raldeto.maiysdk.ui.adapter.GuideAdapter;
import com.raldeto.maiysdk.ui.contract.FlsqViewContract;
import com.raldeto.maiysdk.ui.presenter.FlsqViewPresenter;
import com.raldeto.maiysdk.util.ResourceUtil;
import com.raldeto.maiysdk.util.layout.SmartRefreshLayout;
import com.raldeto.maiysdk.widget.ExpandListView;

/**
 * 返利申请: the rebate guide (返利指南) above the rebate applications, 20 a page; reaching the end
 * loads the next page until the pages cover the total. The records page opens from the title bar.
 */
public class MLApplyRebateListFragment extends BasesFragment<FlsqViewPresenter> implements FlsqViewContract.View, View.OnClickListener {
    public View rootView;
    /**
     * Both buttons use this fragment as their click listener, and onClick tells them apart by
     * identity.
     */
    public View backButton, recordButton;
    public ExpandListView guideList;
    public GuideAdapter guideAdapter;
    public ListView rebateList;
    public TextView noDataText;
    public SmartRefreshLayout refreshLayout;
    public ArrayAdapter<String> adapter;
    public Pagination pagination;
    /**
     * Last application page received, overwritten on each success.
     */
    public RebateListInfo listData;

    @Override
    public View createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(ResourceUtil.getLayoutId(getActivity(), "ml_fragment_apply_rebate_list"), container, false);
        isPrepared = true;
        isVisible = true;
        isFirstLoad = true;
        return rootView;
    }

    @Override
    public void initView() {
        backButton = rootView.findViewById(ResourceUtil.getId(mContext, "img_back"));
        recordButton = rootView.findViewById(ResourceUtil.getId(mContext, "tv_record"));
        guideList = rootView.findViewById(ResourceUtil.getId(mContext, "lv_guide"));
        rebateList = rootView.findViewById(ResourceUtil.getId(mContext, "lv_list"));
        noDataText = rootView.findViewById(ResourceUtil.getId(mContext, "tv_noData"));
        refreshLayout = rootView.findViewById(ResourceUtil.getId(mContext, "srl"));
        backButton.setOnClickListener(this);
        recordButton.setOnClickListener(this);
        guideAdapter = new GuideAdapter(mContext);
        guideList.setAdapter(guideAdapter);
        adapter = new ArrayAdapter<>(mContext, ResourceUtil.getLayoutId(mContext, "ml_item_recharge_record"));
        rebateList.setAdapter(adapter);
        pagination = new Pagination(1, 20);
        refreshLayout.setOnLoadMoreListener(new RebateLoadMoreListener(this));
        // These are two separate requests. Each callback touches only its own adapter, so the
        // order in which they return does not matter.
        mPresenter.getFlznList();
        mPresenter.getFlsqList(pagination, true);
    }

    @Override
    public void getFlznListSuccess(GuideInfo data) {
        // A missing response or guide list leaves the guide empty instead of failing.
        if (data != null && data.getGuide_list() != null) {
            guideAdapter.addAllData(data.getGuide_list());
        }
    }

    /**
     * A failed guide request leaves the guide list as it is.
     */
    @Override
    public void getFlznListFail() {
    }

    /** Page 1 replaces the list, later pages append to it. */
    @Override
    public void getFlsqListSuccess(RebateListInfo data) {
        listData = data;
        showRebates(adapter, data);
        noDataText.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getFlsqListFail() {
        // Existing rows stay, so the empty text shows only if no page has loaded.
        noDataText.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Package-private and static so the records fragment can reuse it with its own adapter. Page 1
     * clears the adapter first, and any other page appends. Example: game G, amount 50, time T and
     * status S give a row of G  50元 with T  S below it.
     */
    static void showRebates(ArrayAdapter<String> adapter, RebateListInfo data) {
        if (data.getPagination().getCurrentPage() == 1) {
            adapter.clear();
        }
        for (RebateListInfo.ListBean item : data.getList()) {
            adapter.add(item.getGameName() + "  " + item.getAmount() + "元\n" + item.getTime() + "  " + item.getStatus());
        }
    }

    @Override
    public void onClick(View v) {
        // Any other view, here only the back button, pops this fragment.
        if (v == recordButton) {
            MaiySDKManager.getInstance(getActivity()).drawerPopupView.addFragment(new MLApplyRebateRecordFragment());
        } else {
            MaiySDKManager.getInstance(getActivity()).drawerPopupView.removeLastFragment();
        }
    }
}
