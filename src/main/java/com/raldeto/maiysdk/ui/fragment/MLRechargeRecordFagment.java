/*
 * Loads recharge records page by page through DataRequestUtil and shows each as two lines of text
 * in a plain ArrayAdapter. initView finds the views through RechargeRecordViews and creates page 1
 * of 20. It then attaches the refresh and load-more listeners, each built with this fragment, and
 * loads the first page. loadRecords is the single entry for requests: it sends the shared
 * pagination object. The page number in the response decides whether the list is replaced or
 * extended.
 */
package com.raldeto.maiysdk.ui.fragment;

import elvilia.RechargeRecordLoadMoreListener;
import elvilia.RechargeRecordRefreshListener;
import elvilia.RechargeRecordViews;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.raldeto.maiysdk.Manager.MaiySDKManager;
import com.raldeto.maiysdk.bean.RechargeRecordBean;
import com.raldeto.maiysdk.interfaces.OnCallBackListener;
import com.raldeto.maiysdk.net.BasesFragment;
import com.raldeto.maiysdk.net.Pagination;
import com.raldeto.maiysdk.util.DataRequestUtil;
import com.raldeto.maiysdk.util.ResourceUtil;
import com.raldeto.maiysdk.util.layout.SmartRefreshLayout;

/**
 * 充值记录: the recharge history, 20 a page; a pull reloads page 1, reaching the end loads the
 * next page until the pages cover the total.
 */
public class MLRechargeRecordFagment extends BasesFragment implements View.OnClickListener {
    public View rootView;
    public ImageView backButton;
    public ListView recordList;
    public TextView noDataText;
    public SmartRefreshLayout refreshLayout;
    public ArrayAdapter<String> adapter;
    /**
     * Shared state: loadRecords sends whatever page this object holds at the time of the call.
     */
    public Pagination pagination;
    /**
     * The last response, which holds the server's pagination as well as the rows.
     */
    public RechargeRecordBean rechargeRecordData;

    @Override
    public View createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(ResourceUtil.getLayoutId(getActivity(), "ml_fragment_recharge_record"), container, false);
        isPrepared = true;
        isVisible = true;
        isFirstLoad = true;
        return rootView;
    }

    @Override
    public void initView() {
        backButton = (ImageView) RechargeRecordViews.findById(this, "img_back", rootView);
        recordList = (ListView) RechargeRecordViews.findById(this, "lv_record", rootView);
        noDataText = (TextView) RechargeRecordViews.findById(this, "tv_noData", rootView);
        refreshLayout = (SmartRefreshLayout) RechargeRecordViews.findById(this, "srl", rootView);
        pagination = new Pagination(1, 20);
        // With this ArrayAdapter constructor, the item layout itself must be a TextView.
        adapter = new ArrayAdapter<>(mContext, ResourceUtil.getLayoutId(mContext, "ml_item_recharge_record"));
        recordList.setAdapter(adapter);
        backButton.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(new RechargeRecordRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new RechargeRecordLoadMoreListener(this));
        requestData(true);
    }

    public void requestData(boolean showDialog) {
        // showDialog is passed straight through to DataRequestUtil.
        loadRecords(showDialog);
    }

    /** Asks for the page in pagination; page 1 replaces the list, later pages append to it. */
    public void loadRecords(boolean showDialog) {
        DataRequestUtil.getInstance(mContext).getRechargeRecord(pagination, showDialog, new OnCallBackListener() {
            @Override
            public void callBack(Object data) {
                rechargeRecordData = (RechargeRecordBean) data;
                // The page number is read from the response, not the request. A reply for page 1
                // clears the list; a reply for page 2 appends rows 21 to 40 after the first 20.
                if (rechargeRecordData.getPagination().getCurrentPage() == 1) {
                    adapter.clear();
                }
                for (RechargeRecordBean.ListBean item : rechargeRecordData.getList()) {
                    // Each record becomes one string: title, amount followed by 元, a newline, then
                    // time and status.
                    adapter.add(item.getTitle() + "  " + item.getAmount() + "元\n" + item.getTime() + "  " + item.getStatus());
                }
                // Checked after adding, so the no-data text shows only while no page has produced
                // a row.
                noDataText.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The back button is the only view with this listener, so any click pops the page.
        MaiySDKManager.getInstance(getActivity()).drawerPopupView.removeLastFragment();
    }
}
