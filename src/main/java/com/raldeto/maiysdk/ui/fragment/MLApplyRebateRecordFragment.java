/*
 * Lists rebate applications in the SDK panel, using the same presenter and row format as
 * MLApplyRebateListFragment. initView requests page 1 with a loading dialog and hands this
 * fragment to a refresh listener; no load-more listener is set here. Results go through
 * MLApplyRebateListFragment.showRebates. The guide callbacks the contract requires stay empty
 * because this fragment never asks for the guide.
 */
package com.raldeto.maiysdk.ui.fragment;

import elvilia.RebateRecordRefreshListener;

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
import com.raldeto.maiysdk.ui.contract.FlsqViewContract;
import com.raldeto.maiysdk.ui.presenter.FlsqViewPresenter;
import com.raldeto.maiysdk.util.ResourceUtil;
import com.raldeto.maiysdk.util.layout.SmartRefreshLayout;

/**
 * 返利记录: the rebate applications made; a pull reloads page 1.
 */
public class MLApplyRebateRecordFragment extends BasesFragment<FlsqViewPresenter> implements FlsqViewContract.View {
    public View rootView;
    public ListView recordList;
    public TextView noDataText;
    public SmartRefreshLayout refreshLayout;
    public ArrayAdapter<String> adapter;
    public Pagination pagination;

    @Override
    public View createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(ResourceUtil.getLayoutId(getActivity(), "ml_fragment_apply_rebate_record"), container, false);
        isPrepared = true;
        isVisible = true;
        isFirstLoad = true;
        return rootView;
    }

    @Override
    public void initView() {
        // The back arrow pops this fragment off the panel.
        rootView.findViewById(ResourceUtil.getId(mContext, "img_back")).setOnClickListener(
                v -> MaiySDKManager.getInstance(getActivity()).drawerPopupView.removeLastFragment());
        recordList = rootView.findViewById(ResourceUtil.getId(mContext, "lv_list"));
        noDataText = rootView.findViewById(ResourceUtil.getId(mContext, "tv_noData"));
        refreshLayout = rootView.findViewById(ResourceUtil.getId(mContext, "srl"));
        adapter = new ArrayAdapter<>(mContext, ResourceUtil.getLayoutId(mContext, "ml_item_recharge_record"));
        recordList.setAdapter(adapter);
        // Page 1 with 20 per page, built before the first request that sends it.
        pagination = new Pagination(1, 20);
        refreshLayout.setOnRefreshListener(new RebateRecordRefreshListener(this));
        mPresenter.getFlsqList(pagination, true);
    }

    @Override
    public void getFlsqListSuccess(RebateListInfo data) {
        // Page 1 replaces the rows, and other pages append.
        MLApplyRebateListFragment.showRebates(adapter, data);
        noDataText.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getFlsqListFail() {
        // Existing rows stay on failure, so the empty text shows only when there are none.
        noDataText.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Required by FlsqViewContract.View. No guide request is made here, so there is nothing to
     * show.
     */
    @Override
    public void getFlznListSuccess(GuideInfo data) {
    }

    @Override
    public void getFlznListFail() {
    }
}
