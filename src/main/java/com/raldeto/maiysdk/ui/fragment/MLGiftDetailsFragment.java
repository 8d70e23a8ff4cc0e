/*
 * Shows one gift's details and handles the single action button. initView finds the views and asks
 * for the gift by giftId, with a callback holding this fragment. Until giftInfo is set, taps on
 * the action button do nothing. Once it is set, an unreceived gift sends receiveGift, whose
 * callback also holds this fragment, and a received one passes giftKey to StringUtil.copyContents.
 */
package com.raldeto.maiysdk.ui.fragment;

import elvilia.GiftCopyCallback;
import elvilia.GiftDetailsCallBack;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldeto.maiysdk.Manager.MaiySDKManager;
import com.raldeto.maiysdk.bean.GiftBagListInfo;
import com.raldeto.maiysdk.net.BasesFragment;
import com.raldeto.maiysdk.util.DataRequestUtil;
import com.raldeto.maiysdk.util.ResourceUtil;
import com.raldeto.maiysdk.util.StringUtil;

/**
 * One gift: claim it, then show and copy its key; a gift already received offers to copy the key.
 */
public class MLGiftDetailsFragment extends BasesFragment implements View.OnClickListener {
    public View rootView;
    /**
     * The no-argument constructor keeps this default and requests details with it.
     */
    public String giftId = "";
    /**
     * Stays null until the details callback sets it; onClick checks it before acting.
     */
    public GiftBagListInfo giftInfo;
    public ImageView icon, backButton;
    public TextView titleView, nameView, validityView, contentView, instructionsView, keyView;
    /** One view: the details fill it as actionButton, the claim as receiveButton. */
    public TextView actionButton, receiveButton;
    public String giftKey;

    public MLGiftDetailsFragment() {
    }

    public MLGiftDetailsFragment(String giftId) {
        this.giftId = giftId;
    }

    @Override
    public View createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(ResourceUtil.getLayoutId(getActivity(), "ml_fragment_gift_details"), container, false);
        isPrepared = true;
        isVisible = true;
        isFirstLoad = true;
        return rootView;
    }

    @Override
    public void initView() {
        backButton = rootView.findViewById(ResourceUtil.getId(mContext, "img_back"));
        icon = rootView.findViewById(ResourceUtil.getId(mContext, "img_icon"));
        titleView = rootView.findViewById(ResourceUtil.getId(mContext, "tv_title"));
        nameView = rootView.findViewById(ResourceUtil.getId(mContext, "tv_name"));
        validityView = rootView.findViewById(ResourceUtil.getId(mContext, "tv_validity"));
        contentView = rootView.findViewById(ResourceUtil.getId(mContext, "tv_content"));
        instructionsView = rootView.findViewById(ResourceUtil.getId(mContext, "tv_instructions"));
        keyView = rootView.findViewById(ResourceUtil.getId(mContext, "tv_giftKey"));
        // Both names hold the same view, so one listener serves both claiming and copying.
        actionButton = receiveButton = rootView.findViewById(ResourceUtil.getId(mContext, "tv_receive"));
        backButton.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        DataRequestUtil.getInstance(mContext).getGiftDetails(giftId, new GiftDetailsCallBack(this));
    }

    /**
     * Shows the key with its label, then passes the key and a toast text to
     * StringUtil.copyContents.
     */
    public void showGiftKey(String key) {
        keyView.setText("礼包码：" + key);
        keyView.setVisibility(View.VISIBLE);
        StringUtil.copyContents(mContext, key, "礼包码已复制");
    }

    @Override
    public void onClick(View v) {
        // Any other click is the action button, the only other view with this listener.
        if (v.getId() == backButton.getId()) {
            MaiySDKManager.getInstance(getActivity()).drawerPopupView.removeLastFragment();
        } else if (giftInfo != null && !giftInfo.isReceived()) {
            DataRequestUtil.getInstance(mContext).receiveGift(giftId, new GiftCopyCallback(this));
        } else if (giftInfo != null) {
            StringUtil.copyContents(mContext, giftKey, "礼包码已复制");
        }
    }
}
