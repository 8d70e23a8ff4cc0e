/*
 * Shows strategy guides as a paged list with an optional banner above it. initView builds the
 * Pagination, attaches item-click, refresh and load-more listeners that receive this fragment, and
 * requests page 1 of list type "2". getGameActivityListSuccess then shows or hides the banner, and
 * either fills the adapter or shows the no-data view. The page number in the shared pagination
 * decides whether rows are replaced or appended. A banner tap uses the last result held in
 * activityInfo.
 */
package com.raldeto.maiysdk.ui.fragment;

import elvilia.StrategyItemClickListener;
import elvilia.StrategyLoadMoreListener;
import elvilia.StrategyRefreshListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldeto.maiysdk.bean.GetGameActivityListInfo;
import com.raldeto.maiysdk.net.BasesFragment;
import com.raldeto.maiysdk.net.Pagination;
import com.raldeto.maiysdk.ui.adapter.MLStrategyAdapter;
import com.raldeto.maiysdk.ui.contract.MLActivityContract;
import com.raldeto.maiysdk.ui.presenter.MLActivityPresenter;
import com.raldeto.maiysdk.util.ImageLoaderUtils;
import com.raldeto.maiysdk.util.JumpGameBoxUtil;
import com.raldeto.maiysdk.util.ResourceUtil;
import com.raldeto.maiysdk.util.StringUtil;
import com.raldeto.maiysdk.util.layout.SmartRefreshLayout;
import com.raldeto.maiysdk.widget.ExpandListView;

public class MLStrategyFragment extends BasesFragment<MLActivityPresenter> implements MLActivityContract.View, View.OnClickListener {
    public SmartRefreshLayout refreshLayout;
    public ImageView bannerImage;
    public ExpandListView listView;
    public LinearLayout noDataLayout;
    public Pagination pagination;
    public MLStrategyAdapter adapter;
    public GetGameActivityListInfo activityInfo;
    public View contentView;

    @Override
    public void initView() {
        // Page 1 with 20 per page; this same object is passed to every request, and its page field
        // is read when results arrive.
        pagination = new Pagination(1, 20);
        refreshLayout = contentView.findViewById(ResourceUtil.getId(getActivity(), "srl"));
        bannerImage = contentView.findViewById(ResourceUtil.getId(getActivity(), "img_banner"));
        listView = contentView.findViewById(ResourceUtil.getId(getActivity(), "lv"));
        noDataLayout = contentView.findViewById(ResourceUtil.getId(getActivity(), "ll_noData"));
        TextView noDataTextView = contentView.findViewById(ResourceUtil.getId(getActivity(), "tv_noData"));
        noDataTextView.setText("暂无攻略");
        bannerImage.setOnClickListener(this);
        noDataLayout.setOnClickListener(this);
        adapter = new MLStrategyAdapter(getActivity());
        listView.setAdapter(adapter);

        // Each listener gets this fragment so it can reach the adapter, the pagination and the
        // presenter.
        listView.setOnItemClickListener(new StrategyItemClickListener(this));

        /*刷新*/
        refreshLayout.setOnRefreshListener(new StrategyRefreshListener(this));
        /*加载更多*/
        refreshLayout.setOnLoadMoreListener(new StrategyLoadMoreListener(this));
        mPresenter.getGameActivityList("2", pagination, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        contentView = null;
        refreshLayout = null;
        bannerImage = null;
        listView = null;
        noDataLayout = null;
        pagination = null;
        adapter = null;
        activityInfo = null;
    }

    @Override
    public View createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Unlike a cached root view, a new layout is inflated on every call.
        contentView = inflater.inflate(ResourceUtil.getLayoutId(getActivity(), "ml_fragment_strategy"), container, false);
        isPrepared = true;
        isVisible = true;
        isFirstLoad = true;
        return contentView;
    }

    @Override
    public void getGameActivityListSuccess(GetGameActivityListInfo activityInfo) {
        try {
            this.activityInfo = activityInfo;
            // The banner shows only when it has a non-empty icon URL, with a local placeholder
            // image until the image loads.
            if (activityInfo.getBanner() != null && !StringUtil.isEmpty(activityInfo.getBanner().getIcon())) {
                ImageLoaderUtils.displayRoundNoCrop(mContext, bannerImage,
                        activityInfo.getBanner().getIcon(), ResourceUtil.getMipapId(mContext, "ml_ic_zhan_banner_01"));
                bannerImage.setVisibility(View.VISIBLE);
            } else {
                bannerImage.setVisibility(View.GONE);
            }
            // A null list, an empty list or a total count of "0" shows the no-data view, and the
            // adapter is not cleared, so rows already shown stay.
            if (activityInfo.getList() == null || activityInfo.getList().size() == 0 || "0".equals(activityInfo.getPagination().getTotalCount())) {
                noDataLayout.setVisibility(View.VISIBLE);
            } else {
                // Page 1 replaces the rows, while any later page is appended; for example, page 2
                // adds up to 20 rows after the first 20.
                if (pagination.page == 1) {
                    adapter.clearData();
                }
                adapter.addData(activityInfo.getList());
                noDataLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void getGameActivityListFail() {
        // A failure only ends the pull-to-refresh as unsuccessful, and the rows already shown are
        // kept.
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void onClick(View v) {
        if (bannerImage.getId() == v.getId()) {
            // Before the first successful load there is nothing to jump to, so the tap is ignored.
            if (activityInfo == null) {
                return;
            }
            // The jump target comes from the banner's type, Android path and value taken from the
            // latest result.
            JumpGameBoxUtil.jumpGameBox(mContext, activityInfo.getBanner().getType(), activityInfo.getBanner().getAndroidPath(), activityInfo.getBanner().getAndroidValue());
        }
    }
}
