/*
 * Lists recommended games in a pull-to-refresh RecyclerView, with an empty-state panel and a
 * more-games row. initView binds the views, builds the adapter over the games field and hooks
 * click and refresh listeners that hold this fragment. It then asks the presenter for games, and
 * the presenter answers through getRecommendedGamesSuccess or getRecommendedGamesFail. Success
 * swaps in the new list and pushes it into the adapter. Failure only ends the refresh animation as
 * failed. Tapping the more-games row records an event and jumps to another app's main activity,
 * passing one parameter.
 */
package com.raldeto.maiysdk.ui.fragment;

import elvilia.RecommendedClickListener;
import elvilia.RecommendedRefreshListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.maiysdk.bean.RecommendedGamesBean;
import com.raldeto.maiysdk.net.BasesFragment;
import com.raldeto.maiysdk.ui.adapter.MLRecommendedAdapter;
import com.raldeto.maiysdk.ui.contract.MLRecommendedContract;
import com.raldeto.maiysdk.ui.presenter.MLRecommendedPresenter;
import com.raldeto.maiysdk.util.JumpGameBoxUtil;
import com.raldeto.maiysdk.util.ResourceUtil;
import com.raldeto.maiysdk.util.SetThemeColorUtil;
import com.raldeto.maiysdk.util.UploadEventUtil;
import com.raldeto.maiysdk.util.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 推荐的游戏
 */

public class MLRecommendedFragment extends BasesFragment<MLRecommendedPresenter> implements MLRecommendedContract.View, View.OnClickListener {
    public View rootView;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public LinearLayout emptyLayout;

    public LinearLayout moreGameLayout;
    public TextView moreGameText;
    public ImageView moreGameIcon;

    /**
     * Compared with the list size, so a response with zero games shows the empty layout.
     */
    public static final int DEFAULT_FLAG = 0;
    public MLRecommendedAdapter adapter;
    /**
     * Starts as an empty list so that the adapter built in initView has rows to bind before the
     * first response arrives.
     */
    public List<RecommendedGamesBean.ListDTO> games = new ArrayList<>();

    @Override
    public View createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(ResourceUtil.getLayoutId(getActivity(), "ml_recommended_games"), container, false);
        isPrepared = true;
        isVisible = true;
        isFirstLoad = true;
        return rootView;
    }

    @Override
    public void initView() {
        refreshLayout = rootView.findViewById(ResourceUtil.getId(getActivity(), "srl"));
        recyclerView = rootView.findViewById(ResourceUtil.getId(getActivity(), "rv_game"));
        emptyLayout = rootView.findViewById(ResourceUtil.getId(getActivity(), "ll_noData"));
        ((TextView) rootView.findViewById(ResourceUtil.getId(getActivity(), "tv_noData"))).setText("暂无推荐");
        moreGameLayout = rootView.findViewById(ResourceUtil.getId(getActivity(),"ll_moreGame"));
        moreGameText = rootView.findViewById(ResourceUtil.getId(getActivity(), "tv_moreGame"));
        moreGameIcon = rootView.findViewById(ResourceUtil.getId(getActivity(),"img_moreGame"));
        // The more-games text and its arrow icon take the SDK theme colour, set in code rather
        // than in the layout.
        SetThemeColorUtil.setTextThemeColor(mContext,moreGameText);
        SetThemeColorUtil.setRightIcon(mContext, moreGameIcon);
        moreGameLayout.setOnClickListener(this);

        LinearLayoutManager gamesLinearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gamesLinearLayoutManager);
        // The adapter is created before any data exists, and later rows reach it only through
        // update in the success callback.
        adapter = new MLRecommendedAdapter(getActivity(), games, new RecommendedClickListener(this));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new RecommendedRefreshListener(this));
        // The list is marked as having no more data from the start, so this screen loads a single
        // set with no paging.
        refreshLayout.setNoMoreData(true);
        // The first request runs as soon as the views are wired; pulling to refresh goes through
        // RecommendedRefreshListener.
        mPresenter.getRecommendedGames(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        rootView = null;
        refreshLayout = null;
        recyclerView = null;
        emptyLayout = null;
        moreGameLayout = null;
        moreGameText = null;
        moreGameIcon = null;
        adapter = null;
        games = null;

    }

    @Override
    public void getRecommendedGamesSuccess(RecommendedGamesBean recommendedGamesBean) {
        // The list from the response replaces the field and the adapter's rows; an empty list also
        // shows the empty layout.
        games = recommendedGamesBean.getList();
        if(games.size() == DEFAULT_FLAG){
            emptyLayout.setVisibility(View.VISIBLE);
        }else{
            emptyLayout.setVisibility(View.GONE);
        }
        adapter.update(games);
        // The more-games row is made visible only here, after a successful response, whatever the
        // list size.
        moreGameLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void getRecommendedGamesFail() {
        // On failure the refresh indicator stops with a failed result, and the list keeps whatever
        // rows it already showed.
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void onClick(View v) {
        // Only the more-games row registers this fragment as its click listener, so matching its
        // id is the single case handled.
        if(moreGameLayout.getId() == v.getId()){
            // The event code is sent as given, before the jump, so the tap is recorded even if the
            // jump does not open anything.
            UploadEventUtil.getInstance(getActivity()).createEvents("E-1-4");
            HashMap<String,Object> params = new HashMap<>();
            params.put("mainJumpType","0");
            // The target is named by its class-name string, and the params map carries
            // mainJumpType set to "0".
            JumpGameBoxUtil.jumpGameBox(getActivity(),"mainActivity", "com.gznb.game.ui.main.activity.MainActivity",params);
        }
    }
}
