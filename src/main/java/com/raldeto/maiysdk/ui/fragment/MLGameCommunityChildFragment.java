/*
 * Shows one tab of a game's community posts. initView restores the game and tab type from the
 * arguments, picks the empty-state text for the tab and sets up the list with a
 * GameCommunityAdapter and refresh and load-more listeners bound to this fragment. It then
 * requests data through loadData. The presenter receives the tab type, the game's raldeto_gameid
 * and the shared pagination object. It answers through getCommunitySuccess, which switches between
 * the list and the empty view and passes the page to the adapter.
 */
package com.raldeto.maiysdk.ui.fragment;

import elvilia.CommunityLoadMoreListener;
import elvilia.CommunityRefreshListener;
import elvilia.GameCommunityItemListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.maiysdk.bean.CommunityBean;
import com.raldeto.maiysdk.bean.GameCommunityBean;
import com.raldeto.maiysdk.net.BasesFragment;
import com.raldeto.maiysdk.net.Pagination;
import com.raldeto.maiysdk.ui.adapter.GameCommunityAdapter;
import com.raldeto.maiysdk.ui.contract.GameCommunityChildContract;
import com.raldeto.maiysdk.ui.presenter.GameCommunityChildPresenter;
import com.raldeto.maiysdk.util.ResourceUtil;
import com.raldeto.maiysdk.util.layout.SmartRefreshLayout;

public class MLGameCommunityChildFragment extends BasesFragment<GameCommunityChildPresenter> implements GameCommunityChildContract.View {

    public View rootView;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public LinearLayout noDataLayout;

    public CommunityBean.ItemsBean gameItem;
    /**
     * -1 is what the parent passes for the all-posts tab; 1, 2 and 3 each select their own empty
     * message below.
     */
    public int tabType = -1;
    public GameCommunityAdapter adapter;
    public GameCommunityBean data;
    /**
     * The same Pagination instance goes into every loadData call, so whatever page it holds at
     * that moment is what the next request asks for.
     */
    public Pagination pagination = new Pagination(1,20);

    @Override
    public void initView() {
        // a fragment that the system recreated through the empty constructor gets its game and tab back
        if (getArguments() != null) {
            gameItem = (CommunityBean.ItemsBean) getArguments().getSerializable("gameItem");
            tabType = getArguments().getInt("tabType");
        }
        refreshLayout = rootView.findViewById(ResourceUtil.getId(getActivity(),"srl"));
        recyclerView = rootView.findViewById(ResourceUtil.getId(getActivity(),"rv"));

        noDataLayout = rootView.findViewById(ResourceUtil.getId(getActivity(),"ll_noData"));
        TextView noDataTv = rootView.findViewById(ResourceUtil.getId(getActivity(), "tv_noData"));
        String noDataStr;
        // Any value other than 1, 2 or 3, including the -1 of the all tab, gets the generic
        // message.
        switch (tabType){
            case 1:
                noDataStr = "暂无评论，抢个沙发哦！";
                break;
            case 2:
                noDataStr = "暂无攻略，抢个沙发哦！";
                break;
            case 3:
                noDataStr = "暂无问答，抢个沙发哦！";
                break;
            default:
                noDataStr = "暂无数据，抢个沙发哦！";
                break;
        }
        noDataTv.setText(noDataStr);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false);
        //设置为垂直布局，这也是默认的
        recyclerView.setLayoutManager(manager);

        adapter = new GameCommunityAdapter(getActivity(),new GameCommunityItemListener(this));
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new CommunityRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new CommunityLoadMoreListener(this));

        loadData(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        rootView = null;
        refreshLayout = null;
        recyclerView = null;
        noDataLayout = null;
        gameItem = null;
        data = null;
        adapter = null;
    }

    /**
     * The arguments mirror both fields so that a recreated instance, built through the empty
     * constructor, can restore them in initView.
     */
    public MLGameCommunityChildFragment(CommunityBean.ItemsBean gameItem, int tabType){
        this.gameItem = gameItem;
        this.tabType = tabType;
        Bundle args = new Bundle();
        args.putSerializable("gameItem", gameItem);
        args.putInt("tabType", tabType);
        setArguments(args);
    }

    /**
     * Required for system recreation; it leaves gameItem null and tabType at -1 until initView
     * reads the arguments.
     */
    public MLGameCommunityChildFragment() {
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(ResourceUtil.getLayoutId(getActivity(),"ml_fragment_game_community_child"),container,false);
        // Marks the view as prepared, visible and due for its first load in the base-class flags
        // as soon as it is inflated.
        isPrepared = true;
        isVisible = true;
        isFirstLoad = true;
        return rootView;
    }

    @Override
    public void getCommunitySuccess(GameCommunityBean data) {
        this.data = data;
        // A total count of zero shows the empty view and hides the list; any other total does the
        // opposite.
        if(data.getPagination().getTotalCount() == 0){
            noDataLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }else{
            noDataLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

        // The adapter gets page 1 through addData and every later page through addDataAll, so a
        // refresh result with currentPage 1 takes the first path.
        if(1 == this.data.getPagination().getCurrentPage()){
            adapter.addData(this.data.getCommunity_list());
        }else {
            adapter.addDataAll(this.data.getCommunity_list());
        }
    }

    @Override
    public void getCommunityFail() {

    }

    public void loadData(boolean showLoading){
        // gameItem must already be set, either by the constructor or from the arguments, because
        // it is dereferenced here.
        mPresenter.getCommunity(tabType,gameItem.getRaldeto_gameid(),pagination,showLoading);
    }

}
