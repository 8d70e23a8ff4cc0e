/*
 * Shows a game's community page: a header with the game's icon and name, a horizontal bar of four
 * tab labels, and a container with the id fl that holds one child fragment per tab. Tab selection
 * starts with tab 0 in initView and continues through CommunityTabSelectListener. Each selection
 * hides every child added so far, then adds the chosen tab's child on first use or shows the
 * existing one, so each tab keeps its loaded list. The header controls can remove the last
 * fragment from the SDK drawer, open game details in the game box, or open the publish dialog for
 * this game.
 */
package com.raldeto.maiysdk.ui.fragment;

import elvilia.CommunityTabSelectListener;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.maiysdk.Manager.MaiySDKManager;
import com.raldeto.maiysdk.bean.CommunityBean;
import com.raldeto.maiysdk.net.BasesFragment;
import com.raldeto.maiysdk.ui.adapter.CommunityTabAdapter;
import com.raldeto.maiysdk.ui.dialog.JumpGameBoxPublishDialog;
import com.raldeto.maiysdk.util.CircleImageView;
import com.raldeto.maiysdk.util.ImageLoaderUtils;
import com.raldeto.maiysdk.util.JumpGameBoxUtil;
import com.raldeto.maiysdk.util.ResourceUtil;
import com.raldeto.maiysdk.util.SetThemeColorUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MLGameCommunityFragment extends BasesFragment implements View.OnClickListener {

    public View rootView;
    public RecyclerView tabRecycler;
    public FragmentTransaction transaction;
    public RelativeLayout publishLayout;

    // 已添加的子页面
    public List<Fragment> fragments = new ArrayList<>();
    // 全部社区
    public MLGameCommunityChildFragment allFragment;
    // 评论
    public MLGameCommunityChildFragment commentFragment;
    // 攻略
    public MLGameCommunityChildFragment guideFragment;
    // 问答
    public MLGameCommunityChildFragment questionFragment;

    /**
     * Comes from the constructor or from the arguments; initView dereferences it for the header,
     * so it must be present by then.
     */
    public CommunityBean.ItemsBean gameItem;

    // 返回
    public ImageView backButton;
    // 游戏图标
    public CircleImageView gameIcon;
    // 游戏名称
    public TextView gameNameText;
    // 游戏详情
    public TextView gameDetailsText;

    @Override
    public void initView() {
        // a fragment that the system recreated through the empty constructor gets its game back
        if (getArguments() != null) {
            gameItem = (CommunityBean.ItemsBean) getArguments().getSerializable("gameItem");
        }
        backButton = rootView.findViewById(ResourceUtil.getId(getActivity(),"img_back"));

        gameIcon = rootView.findViewById(ResourceUtil.getId(getActivity(),"img_gameIcon"));
        gameNameText = rootView.findViewById(ResourceUtil.getId(getActivity(),"tv_gameName"));
        gameDetailsText = rootView.findViewById(ResourceUtil.getId(getActivity(),"tv_gameDetails"));
        SetThemeColorUtil.setTextThemeColor(mContext,gameDetailsText);
        SetThemeColorUtil.setHollowCircle(mContext,gameDetailsText);

        tabRecycler = rootView.findViewById(ResourceUtil.getId(getActivity(),"rv_tab"));
        publishLayout = rootView.findViewById(ResourceUtil.getId(getActivity(),"rl_community_publish"));

        ImageLoaderUtils.displayCorners(mContext,gameIcon,gameItem.getGame_image().getThumb(),
                ResourceUtil.getMipapId(mContext,"ml_ic_zhan"));
        gameNameText.setText(gameItem.getGame_name());

        backButton.setOnClickListener(this);
        gameDetailsText.setOnClickListener(this);
        publishLayout.setOnClickListener(this);


        // The label order matches the indexes in setTabSelection: 0 all, 1 comments, 2 guides, 3
        // Q&A, which become child tab types -1, 1, 2 and 3.
        ArrayList<String> stringList = new ArrayList<>();
        stringList.add("全部");
        stringList.add("评论");
        stringList.add("攻略");
        stringList.add("问答");

        tabRecycler.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.HORIZONTAL,false));
        //设置适配器
        CommunityTabAdapter adapter = new CommunityTabAdapter(mContext,stringList,new CommunityTabSelectListener(this));
        tabRecycler.setAdapter(adapter);

        // Opens the all tab first, which creates and adds its child fragment.
        setTabSelection(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        rootView = null;
        tabRecycler = null;
        transaction = null;
        // setTabSelection iterates this list, so tab selection has to happen before onDestroy.
        fragments = null;
        allFragment = null;
        commentFragment = null;
        guideFragment = null;
        questionFragment = null;
        gameItem = null;
    }

    public void setTabSelection(int index) {
        // Each child added so far is hidden in its own committed transaction before the new one is
        // built. For example, going from tab 0 to tab 2 for the first time hides the all child and
        // then adds the guide child.
        for (Fragment fragment : fragments) {
            transaction = getChildFragmentManager().beginTransaction();
            transaction.hide(fragment).commit();
        }
        // A fresh transaction for the chosen tab; the transaction field is overwritten on every
        // call and after each hide.
        transaction = getChildFragmentManager().beginTransaction();
        // 根据index切换到不同的fragment
        switch (index) {
            case 0:
                // Each tab's child is created and added only once; later selections just show it
                // again, so its list stays loaded across tab switches.
                if (allFragment == null) {
                    // -1 is the all tab's type, which gets the generic empty message in the child.
                    allFragment = new MLGameCommunityChildFragment(gameItem,-1);
                    transaction.add(ResourceUtil.getId(mContext,"fl"), allFragment);
                    fragments.add(allFragment);
                } else {
                    transaction.show(allFragment);
                }
                break;
            case 1:
                if (commentFragment == null) {
                    commentFragment = new MLGameCommunityChildFragment(gameItem,1);
                    transaction.add(ResourceUtil.getId(mContext,"fl"), commentFragment);
                    fragments.add(commentFragment);
                } else {
                    transaction.show(commentFragment);
                }
                break;
            case 2:
                if (guideFragment == null) {
                    guideFragment = new MLGameCommunityChildFragment(gameItem,2);
                    transaction.add(ResourceUtil.getId(mContext,"fl"), guideFragment);
                    fragments.add(guideFragment);
                } else {
                    transaction.show(guideFragment);
                }
                break;
            case 3:
                if (questionFragment == null) {
                    questionFragment = new MLGameCommunityChildFragment(gameItem,3);
                    transaction.add(ResourceUtil.getId(mContext,"fl"), questionFragment);
                    fragments.add(questionFragment);
                } else {
                    transaction.show(questionFragment);
                }
                break;
        }
        // An index outside 0 to 3 matches no case, so the call only hides the existing children
        // and commits an empty transaction.
        transaction.commit();
    }

    /**
     * The game item drives the header and is passed on to every child tab; it is kept in the
     * arguments too, for a recreated fragment.
     */
    public MLGameCommunityFragment(CommunityBean.ItemsBean gameItem){
        this.gameItem = gameItem;
        Bundle args = new Bundle();
        args.putSerializable("gameItem", gameItem);
        setArguments(args);
    }

    /**
     * Required for system recreation; gameItem then comes from the arguments in initView.
     */
    public MLGameCommunityFragment() {
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(ResourceUtil.getLayoutId(getActivity(),"ml_fragment_game_community"),container,false);
        isPrepared = true;
        isVisible = true;
        isFirstLoad = true;
        return rootView;
    }

    @Override
    public void onClick(View v) {
        if(backButton.getId() == v.getId()){
            // Back removes the last fragment held by the SDK manager's drawerPopupView.
            MaiySDKManager.getInstance(getActivity()).drawerPopupView.removeLastFragment();
        }else if(gameDetailsText.getId() == v.getId()){
            HashMap<String,Object> data = new HashMap<>();
            data.put("gameId",gameItem.getGame_id());
            // The game id is the only real value; gameName is sent as an empty string.
            data.put("gameName","");
            JumpGameBoxUtil.jumpGameBox(mContext,"game_details","com.gznb.game.ui.manager.activity.GameDetailActivity",data);
        }else if(publishLayout.getId() == v.getId()){
            // A new dialog is built on each tap and receives this game's item for its jump data.
            new JumpGameBoxPublishDialog(mContext,gameItem).show();
        }
    }
}
