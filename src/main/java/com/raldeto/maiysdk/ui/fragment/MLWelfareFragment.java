package com.raldeto.maiysdk.ui.fragment;

import elvilia.GameActivityListCallback;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raldeto.maiysdk.Manager.MaiySDKManager;
import com.raldeto.maiysdk.bean.GetGameActivityListInfo;
import com.raldeto.maiysdk.net.BasesFragment;
import com.raldeto.maiysdk.util.DataRequestUtil;
import com.raldeto.maiysdk.util.ResourceUtil;

/**
 * 福利中心, the panel's first page: the welfare entries, and the strategy block, shown only when
 * the game has strategy articles. The gold-coin, day-one and strategy pages show in this page's
 * own frame beneath the entries, so the tab bar stays; the gift and coupon pages are pushed.
 */
public class MLWelfareFragment extends BasesFragment implements View.OnClickListener {
    public View rootView;
    public View activityLayout;
    public GetGameActivityListInfo gameStrategyBean;

    @Override
    public View createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(ResourceUtil.getLayoutId(getActivity(), "ml_fragment_welfare"), container, false);
        isPrepared = true;
        isVisible = true;
        isFirstLoad = true;
        return rootView;
    }

    @Override
    public void initView() {
        activityLayout = rootView.findViewById(ResourceUtil.getId(mContext, "ll_activity"));
        // "2" asks for strategy articles, and the result goes to GameActivityListCallback with
        // this fragment. The strategy block depends on this answer.
        DataRequestUtil.getInstance(mContext).getGameActivityList("2", new GameActivityListCallback(this));
        // ll_activity is both the strategy block and its entry; it is handled by the final else in
        // onClick.
        for (String entry : new String[]{"ll_goldCoin", "ll_dayOne", "ll_gift", "ll_coupon", "ll_activity"}) {
            rootView.findViewById(ResourceUtil.getId(mContext, entry)).setOnClickListener(this);
        }
    }

    /** Each entry opens its welfare page: pushed in the panel, or in fl_frame in place of the one there. */
    @Override
    public void onClick(View v) {
        Fragment page;
        // Ids are looked up by name at run time through ResourceUtil, so they are compared rather
        // than switched on.
        if (v.getId() == ResourceUtil.getId(mContext, "ll_goldCoin")) {
            page = new MLReceiveGoldCoinFragment();
        } else if (v.getId() == ResourceUtil.getId(mContext, "ll_dayOne")) {
            page = new MLDayOneActivityFragment();
        } else if (v.getId() == ResourceUtil.getId(mContext, "ll_gift")) {
            page = new MLMainGiftFragment();
        } else if (v.getId() == ResourceUtil.getId(mContext, "ll_coupon")) {
            page = new MLCouponListFragment();
        } else {
            // Any other click, which here can only be ll_activity, opens the strategy page.
            page = new MLStrategyFragment();
        }
        // Gift and coupon pages cover the whole panel. The rest go into fl_frame so the entries
        // and tab bar stay visible.
        if (page instanceof MLMainGiftFragment || page instanceof MLCouponListFragment) {
            MaiySDKManager.getInstance(getActivity()).drawerPopupView.addFragment(page);
        } else {
            // The child manager is used because fl_frame belongs to this fragment's view. Replace
            // swaps out the page already there instead of stacking another.
            getChildFragmentManager().beginTransaction().replace(ResourceUtil.getId(mContext, "fl_frame"), page).commit();
        }
    }
}
