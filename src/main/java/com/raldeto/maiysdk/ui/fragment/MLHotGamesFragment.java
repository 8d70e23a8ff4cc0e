/*
 * Shows a list of hot games with an optional banner and a more-games link. initView binds and
 * themes the views, sets up the list over gameList with a HotGameClickListener and enables
 * pull-to-refresh through HotGamesRefreshListener with no further pages. It then asks the
 * presenter for data. getHotGamesSuccess keeps the response in hotGames, shows the banner only
 * when it has an icon, passes the game list to the adapter and shows the list only when it is
 * non-empty. Clicks on the banner or the link log an event through UploadEventUtil and then jump
 * into the game box.
 */
package com.raldeto.maiysdk.ui.fragment;

import elvilia.HotGameClickListener;
import elvilia.HotGamesRefreshListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.maiysdk.bean.HotGamesBean;
import com.raldeto.maiysdk.net.BasesFragment;
import com.raldeto.maiysdk.ui.adapter.MLHotGamesAdapter;
import com.raldeto.maiysdk.ui.contract.MLHotGamesContract;
import com.raldeto.maiysdk.ui.presenter.MLHotGamesPresenter;
import com.raldeto.maiysdk.util.ImageLoaderUtils;
import com.raldeto.maiysdk.util.JumpGameBoxUtil;
import com.raldeto.maiysdk.util.ResourceUtil;
import com.raldeto.maiysdk.util.SetThemeColorUtil;
import com.raldeto.maiysdk.util.StringUtil;
import com.raldeto.maiysdk.util.UploadEventUtil;
import com.raldeto.maiysdk.util.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MLHotGamesFragment extends BasesFragment<MLHotGamesPresenter> implements MLHotGamesContract.View, View.OnClickListener {

    public View rootView;
    public SmartRefreshLayout refreshLayout;
    public ImageView bannerImage;
    public RecyclerView gameRecycler;
    public LinearLayout moreGameLayout;

    // 更多游戏
    public TextView moreGameText;
    // 更多游戏
    public ImageView moreGameIcon;


    public static final int defaultTab = 0;
    /**
     * Starts empty so the adapter has a list before the first response; each success replaces it
     * with the response's list.
     */
    public List<HotGamesBean.ListDTO> gameList = new ArrayList<>();
    public MLHotGamesAdapter adapter;

    /**
     * The last successful response; onClick reads the banner from it, and a banner tap before the
     * first success does nothing.
     */
    public HotGamesBean hotGames;
    @Override
    public void initView() {
        /**
         * 找到刷新控件
         */
        refreshLayout = rootView.findViewById(ResourceUtil.getId(getActivity(), "srl"));
        bannerImage = rootView.findViewById(ResourceUtil.getId(getActivity(), "img_banner"));
        gameRecycler = rootView.findViewById(ResourceUtil.getId(getActivity(), "rv_game"));

        moreGameLayout = rootView.findViewById(ResourceUtil.getId(getActivity(), "ll_moreGame"));
        moreGameText = rootView.findViewById(ResourceUtil.getId(getActivity(), "tv_moreGame"));
        moreGameIcon = rootView.findViewById(ResourceUtil.getId(getActivity(), "img_moreGame"));

        SetThemeColorUtil.setTextThemeColor(mContext,moreGameText);
        SetThemeColorUtil.setRightIcon(mContext,moreGameIcon);

        bannerImage.setOnClickListener(this);
        moreGameLayout.setOnClickListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false);
        //设置为垂直布局，这也是默认的
        gameRecycler.setLayoutManager(manager);

        // 创建Adapter，并指定数据集
        adapter = new MLHotGamesAdapter(getActivity(), gameList, new HotGameClickListener(this));
        // 设置Adapter
        gameRecycler.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new HotGamesRefreshListener(this));
        // No further data is signalled from the start, so the list supports refresh but not
        // loading more pages.
        refreshLayout.setNoMoreData(true);

        // 获取热门游戏列表
        mPresenter.getHotGames(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        rootView = null;
        refreshLayout = null;
        bannerImage = null;
        gameRecycler = null;
        moreGameLayout = null;
        moreGameIcon = null;
        moreGameText = null;
        adapter = null;
        hotGames = null;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(ResourceUtil.getLayoutId(getActivity(), "ml_fragment_hot_games"), container, false);
        isPrepared = true;
        isVisible = true;
        isFirstLoad = true;
        return rootView;
    }

    @Override
    public void getHotGamesFail() {
        // Only the refresh indicator is ended as failed; the banner and list keep what the last
        // success put there.
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void getHotGamesSuccess(HotGamesBean data) {
        hotGames = data;
        // The banner shows only when it exists and has a non-empty icon URL, so a banner with an
        // empty icon is handled like no banner.
        if(hotGames.getBanner() != null && !StringUtil.isEmpty(hotGames.getBanner().getIcon())){
            ImageLoaderUtils.displayRoundNoCrop(mContext, bannerImage, hotGames.getBanner().getIcon(), ResourceUtil.getMipapId(mContext,"ml_ic_zhan_banner_01"));
            bannerImage.setVisibility(View.VISIBLE);
        }else{
            bannerImage.setVisibility(View.GONE);
        }
        // gameList now refers to the response's list instead of the initial empty one.
        gameList = hotGames.getList();
        adapter.update(gameList);
        // The response list must be non-null, since size() is called on it.
        if(gameList.size() > 0){
            gameRecycler.setVisibility(View.VISIBLE);
        }else{
            gameRecycler.setVisibility(View.GONE);
        }
        // The more-games link is shown after every successful load, even when the game list is
        // empty.
        moreGameLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if(bannerImage.getId() == v.getId()){
            if(hotGames == null){
                return;
            }
            // The banner's own event id is logged before the jump, and its type, Android path and
            // Android value are passed through as they are.
            UploadEventUtil.getInstance(getActivity()).createEvents(hotGames.getBanner().getEventId());
            JumpGameBoxUtil.jumpGameBox(mContext,hotGames.getBanner().getType(),hotGames.getBanner().getAndroidPath(),hotGames.getBanner().getAndroidValue());
        }else if (moreGameLayout.getId() == v.getId()){
            // A fixed event id is logged, then the main activity target is opened with
            // mainJumpType set to "3".
            UploadEventUtil.getInstance(getActivity()).createEvents("E-1-4");
            HashMap<String,Object> data = new HashMap<>();
            data.put("mainJumpType","3");
            JumpGameBoxUtil.jumpGameBox(getActivity(),"mainActivity","com.gznb.game.ui.main.activity.MainActivity",data);
        }
    }
}
