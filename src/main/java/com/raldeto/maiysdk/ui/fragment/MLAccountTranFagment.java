/*
 * Shows account-trade deals in a list inside the SDK panel, one text row per deal. initView wires
 * the views, makes a 20-per-page Pagination and asks the presenter for the first page with a
 * dialog. The refresh and load-more listeners receive this fragment. Each success replaces or
 * extends the adapter's rows and then toggles the empty-state text, while a failure only re-checks
 * that text.
 */
package com.raldeto.maiysdk.ui.fragment;

import elvilia.AccountTranLoadMoreListener;
import elvilia.AccountTranRefreshListener;
import elvilia.AccountTransferClickListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.raldeto.maiysdk.bean.DealListInfo;
import com.raldeto.maiysdk.net.BasesFragment;
import com.raldeto.maiysdk.net.Pagination;
import com.raldeto.maiysdk.ui.contract.AccountTranContract;
import com.raldeto.maiysdk.ui.presenter.AccountTranPresenter;
import com.raldeto.maiysdk.util.ResourceUtil;
import com.raldeto.maiysdk.util.layout.SmartRefreshLayout;

/**
 * 账号交易: the account-trade deals, 20 a page; a pull reloads page 1, reaching the end loads the
 * next page until the pages cover the total.
 */
public class MLAccountTranFagment extends BasesFragment<AccountTranPresenter> implements AccountTranContract.View {
    public View rootView;
    public ListView dealList;
    public TextView noDataText;
    public SmartRefreshLayout refreshLayout;
    /**
     * Holds plain string rows. An ArrayAdapter built with only a layout id needs that layout's
     * root to be a TextView.
     */
    public ArrayAdapter<String> adapter;
    public Pagination pagination;
    /**
     * Last response received, overwritten on each success.
     */
    public DealListInfo dealListData;

    @Override
    public View createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(ResourceUtil.getLayoutId(getActivity(), "ml_fragment_account_tran"), container, false);
        // These flags are inherited from BasesFragment and are all set as soon as the view is
        // inflated.
        isPrepared = true;
        isVisible = true;
        isFirstLoad = true;
        return rootView;
    }

    @Override
    public void initView() {
        rootView.findViewById(ResourceUtil.getId(mContext, "img_back")).setOnClickListener(new AccountTransferClickListener(this));
        dealList = rootView.findViewById(ResourceUtil.getId(mContext, "lv_list"));
        noDataText = rootView.findViewById(ResourceUtil.getId(mContext, "tv_noData"));
        refreshLayout = rootView.findViewById(ResourceUtil.getId(mContext, "srl"));
        // Starts at page 1 with 20 per page, and is created before the first request that sends
        // it.
        pagination = new Pagination(1, 20);
        adapter = new ArrayAdapter<>(mContext, ResourceUtil.getLayoutId(mContext, "ml_item_recharge_record"));
        dealList.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new AccountTranRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new AccountTranLoadMoreListener(this));
        mPresenter.getDealList(pagination, true);
    }

    /** Page 1 replaces the list, later pages append to it. */
    @Override
    public void getDealListSuccess(DealListInfo data) {
        dealListData = data;
        if (data.getPagination().getCurrentPage() == 1) {
            adapter.clear();
        }
        for (DealListInfo.ListBean item : data.getList()) {
            // Example: title A, price 30, game G and status S give a two-line row, A  30元 on top
            // and G  S below.
            adapter.add(item.getTitle() + "  " + item.getPrice() + "元\n" + item.getGameName() + "  " + item.getStatus());
        }
        noDataText.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getDealListFail() {
        // Rows already shown are kept, so the empty text appears only if nothing has loaded.
        noDataText.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
