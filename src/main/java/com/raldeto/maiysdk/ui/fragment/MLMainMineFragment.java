/*
 * Shows the signed-in user's personal centre: avatar, nickname, username and unread count. It also
 * shows three lists whose adapters are rebuilt from each MineBean response. initView registers for
 * events, wires the fixed entry rows from ENTRIES and the settings button, then calls requestData.
 * The presenter answers through requestDataSuccess or requestDataFail. A "refreshMine" event,
 * which MLRealNameAuthContentFragment posts after a successful verification, triggers the same
 * request. Clicks on entry rows and on settings push pages onto the drawer panel through
 * MaiySDKManager.
 */
package com.raldeto.maiysdk.ui.fragment;

import elvilia.EventBus;
import elvilia.MineItemCallBack;
import elvilia.MineNavClickListener;
import elvilia.ToolsItemClickListener;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.maiysdk.Manager.MaiySDKManager;
import com.raldeto.maiysdk.bean.MineBean;
import com.raldeto.maiysdk.net.BasesFragment;
import com.raldeto.maiysdk.ui.adapter.MLMineMoreAdapter;
import com.raldeto.maiysdk.ui.adapter.MLMineToolsAdapter;
import com.raldeto.maiysdk.ui.adapter.MLMineVipAndSingAdapter;
import com.raldeto.maiysdk.ui.contract.MLMineContract;
import com.raldeto.maiysdk.ui.presenter.MLMinePresenter;
import com.raldeto.maiysdk.util.ImageLoaderUtils;
import com.raldeto.maiysdk.util.ResourceUtil;
import com.raldeto.maiysdk.util.SetThemeColorUtil;

/**
 * 我的: the personal centre (profile, VIP and sign-in cards, "more" entries, tools and the entry
 * rows), fetched again each time the tab comes back and on a "refreshMine" event.
 */
public class MLMainMineFragment extends BasesFragment<MLMinePresenter> implements MLMineContract.View {
    /** Entry rows, in the order of SetThemeColorUtil.setMineIcon's index 1..7. */
    public static final String[] ENTRIES = {"trumpet", "rebates", "account", "bill", "message", "game", "service"};

    public View rootView;
    public ImageView avatarImage;
    public TextView nickNameText;
    public TextView userNameText;
    public TextView unreadText;
    public RecyclerView vipSignList;
    public RecyclerView moreList;
    public RecyclerView toolsList;
    /**
     * The latest profile from the server, null until the first successful response; the settings
     * click checks for that.
     */
    public MineBean mineBean;

    @Override
    public View createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(ResourceUtil.getLayoutId(getActivity(), "ml_fragment_main_mine"), container, false);
        isPrepared = true;
        isVisible = true;
        isFirstLoad = true;
        return rootView;
    }

    @Override
    public void initView() {
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        avatarImage = rootView.findViewById(ResourceUtil.getId(mContext, "img_avatar"));
        nickNameText = rootView.findViewById(ResourceUtil.getId(mContext, "tv_nickName"));
        userNameText = rootView.findViewById(ResourceUtil.getId(mContext, "tv_userName"));
        unreadText = rootView.findViewById(ResourceUtil.getId(mContext, "tv_unread"));
        vipSignList = rootView.findViewById(ResourceUtil.getId(mContext, "rv_vipSign"));
        moreList = rootView.findViewById(ResourceUtil.getId(mContext, "rv_more"));
        toolsList = rootView.findViewById(ResourceUtil.getId(mContext, "rv_tools"));
        vipSignList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // "More" entries sit four to a row, tools two to a row.
        moreList.setLayoutManager(new GridLayoutManager(mContext, 4));
        toolsList.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Each row is found by "iv_" plus its name, e.g. ENTRIES[2] "account" gives iv_account
        // with index 3.
        for (int i = 0; i < ENTRIES.length; i++) {
            SetThemeColorUtil.setMineIcon(mContext, (ImageView) rootView.findViewById(
                    ResourceUtil.getId(mContext, "iv_" + ENTRIES[i])), i + 1);
            // Copied into a final local because the lambda cannot capture the changing loop
            // variable i. The listener goes on the icon's parent, so the whole row reacts, not
            // only the icon.
            final int entry = i + 1;
            ((View) rootView.findViewById(ResourceUtil.getId(mContext, "iv_" + ENTRIES[i])).getParent()).setOnClickListener(v -> openEntry(entry));
        }
        // The settings page gets the phone number from the last MineBean, or null if none has
        // arrived yet.
        rootView.findViewById(ResourceUtil.getId(mContext, "iv_setup")).setOnClickListener(v -> MaiySDKManager.getInstance(getActivity())
                .drawerPopupView.addFragment(new MLSetUpFragment(mineBean == null ? null : mineBean.getMobile())));
        requestData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Pushes the page of an entry row (SetThemeColorUtil.setMineIcon's index) onto the panel.
     */
    public void openEntry(int entry) {
        // Entries 1 to 5 and 7 map to pages; any other index leaves page null and nothing is
        // pushed.
        Fragment page = entry == 1 ? new MLSmallAccountControlFragment() : entry == 2 ? new MLApplyRebateListFragment()
                : entry == 3 ? new MLAccountTranFagment() : entry == 4 ? new MLRechargeRecordFagment()
                : entry == 5 ? new MLMessageFragment() : entry == 7 ? new MLCustomerServiceCenterFagment(1) : null;
        if (page != null) {
            MaiySDKManager.getInstance(getActivity()).drawerPopupView.addFragment(page);
        }
    }

    public void requestData() {
        mPresenter.requestData();
    }

    public void onEventMainThread(String event) {
        if ("refreshMine".equals(event)) {
            requestData();
        }
    }

    @Override
    public void requestDataSuccess(MineBean mineBean) {
        // Ignores an empty response and one that arrives after the fragment is detached, so views
        // of a removed page are not touched.
        if (mineBean == null || !isAdded()) {
            return;
        }
        this.mineBean = mineBean;
        ImageLoaderUtils.displayRound(mContext, avatarImage, mineBean.getAvatar(), ResourceUtil.getMipapId(mContext, "view_icon"));
        nickNameText.setText(mineBean.getNickName());
        userNameText.setText(mineBean.getUsername());
        unreadText.setText(String.valueOf(mineBean.getUnreadMsgCount()));
        // The badge hides when the count is 0 or less.
        unreadText.setVisibility(mineBean.getUnreadMsgCount() > 0 ? View.VISIBLE : View.GONE);
        // Each list gets a new adapter and click listener per response; a null section keeps its
        // previous adapter.
        if (mineBean.getVipAndSign() != null) {
            vipSignList.setAdapter(new MLMineVipAndSingAdapter(mContext, mineBean.getVipAndSign(),
                    new MineItemCallBack(this, mineBean.getVipAndSign())));
        }
        // The "more" list needs both the section and its navs list to be non-null.
        if (mineBean.getMore() != null && mineBean.getMore().getNavs() != null) {
            moreList.setAdapter(new MLMineMoreAdapter(mContext, mineBean.getMore().getNavs(),
                    new MineNavClickListener(this, mineBean.getMore().getNavs())));
        }
        if (mineBean.getTools() != null) {
            toolsList.setAdapter(new MLMineToolsAdapter(mContext, mineBean.getTools(),
                    new ToolsItemClickListener(this, mineBean.getTools())));
        }
    }

    @Override
    public void requestDataFail() {
    }

    /**
     * A tool that isn't opened in the game box shows its message instead.
     */
    public static void showToolMsg(MLMainMineFragment fragment, String msg, String type) {
        // Only msg is shown; the fragment supplies the context.
        Toast.makeText(fragment.mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
