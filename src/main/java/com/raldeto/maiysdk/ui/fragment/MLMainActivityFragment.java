/*
 * Lists the game's activities of list type "1" in a ListView and opens a detail page in the drawer
 * panel when a row is tapped. initView builds the adapter and asks the presenter for the first
 * page. The presenter answers through getGameActivityListSuccess or getGameActivityListFail, which
 * fill the adapter or show the no-data layout. The click handler reads rows from the same adapter,
 * so it relies on the adapter's data matching what the list shows.
 */
package com.raldeto.maiysdk.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.raldeto.maiysdk.Manager.MaiySDKManager;
import com.raldeto.maiysdk.bean.GetGameActivityListInfo;
import com.raldeto.maiysdk.net.BasesFragment;
import com.raldeto.maiysdk.net.Pagination;
import com.raldeto.maiysdk.ui.adapter.MLStrategyAdapter;
import com.raldeto.maiysdk.ui.contract.MLActivityContract;
import com.raldeto.maiysdk.ui.presenter.MLActivityPresenter;
import com.raldeto.maiysdk.util.ResourceUtil;

/**
 * 活动: the game's activities (list type "1").
 */
public class MLMainActivityFragment extends BasesFragment<MLActivityPresenter> implements MLActivityContract.View {
    public View rootView;
    public ListView listView;
    public View noDataLayout;
    public MLStrategyAdapter adapter;
    public Pagination pagination;
    public GetGameActivityListInfo activityInfo;

    @Override
    public View createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(ResourceUtil.getLayoutId(getActivity(), "ml_fragment_main_activity"), container, false);
        // All three inherited flags are set true as soon as the layout is inflated.
        isPrepared = true;
        isVisible = true;
        isFirstLoad = true;
        return rootView;
    }

    @Override
    public void initView() {
        // Page 1 with 20 per page; nothing in this fragment moves it to a later page.
        pagination = new Pagination(1, 20);
        listView = rootView.findViewById(ResourceUtil.getId(mContext, "lv"));
        noDataLayout = rootView.findViewById(ResourceUtil.getId(mContext, "ll_noData"));
        adapter = new MLStrategyAdapter(mContext);
        listView.setAdapter(adapter);
        // The tapped row's type and id are read from adapter.mDatas at the clicked position i. The
        // first constructor argument is always 0 here.
        listView.setOnItemClickListener((parent, view, i, id) -> MaiySDKManager.getInstance(getActivity()).drawerPopupView
                .addFragment(new MLActivityDetailsFragment(0, adapter.mDatas.get(i).getType(), adapter.mDatas.get(i).getId())));
        mPresenter.getGameActivityList("1", pagination, false);
    }

    @Override
    public void getGameActivityListSuccess(GetGameActivityListInfo activityInfo) {
        this.activityInfo = activityInfo;
        // A null response, a null list and an empty list all count as no data.
        if (activityInfo == null || activityInfo.getList() == null || activityInfo.getList().isEmpty()) {
            noDataLayout.setVisibility(View.VISIBLE);
            return;
        }
        // Clearing first makes each success replace the rows instead of appending to them.
        adapter.clearData();
        adapter.addData(activityInfo.getList());
        noDataLayout.setVisibility(View.GONE);
    }

    @Override
    public void getGameActivityListFail() {
        noDataLayout.setVisibility(View.VISIBLE);
    }
}
