/*
 * Lists area codes fetched from the server so the caller can pick one. initView finds the back
 * button, the key list and the letter list. It then requests the codes through DataRequestUtil,
 * handing this fragment to an AreaCodeCallback for the reply. The back button closes the page
 * without a choice.
 */
package com.raldeto.maiysdk.ui.fragment;

import elvilia.AreaCodeCallback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.raldeto.maiysdk.Manager.MaiySDKManager;
import com.raldeto.maiysdk.interfaces.OnCallBackListener;
import com.raldeto.maiysdk.net.BasesFragment;
import com.raldeto.maiysdk.util.DataRequestUtil;
import com.raldeto.maiysdk.util.ResourceUtil;

import java.util.List;

/**
 * 选择区号: the server's area codes with a letter bar; the tapped one goes to resultCallBack,
 * whose owner closes the page.
 */
public class MLSelectAreaCodeFragment extends BasesFragment implements View.OnClickListener {
    public View rootView;
    public ImageView backButton;
    public ListView keyListView, letterNavigationView;
    public List areaCodeList;
    public OnCallBackListener resultCallBack;

    /**
     * This constructor leaves resultCallBack null; only the other one sets it.
     */
    public MLSelectAreaCodeFragment() {
    }

    public MLSelectAreaCodeFragment(OnCallBackListener resultCallBack) {
        this.resultCallBack = resultCallBack;
    }

    @Override
    public View createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(ResourceUtil.getLayoutId(getActivity(), "ml_fragment_select_area_code"), container, false);
        isPrepared = true;
        isVisible = true;
        isFirstLoad = true;
        return rootView;
    }

    @Override
    public void initView() {
        backButton = rootView.findViewById(ResourceUtil.getId(mContext, "img_back"));
        keyListView = rootView.findViewById(ResourceUtil.getId(mContext, "lv_key"));
        letterNavigationView = rootView.findViewById(ResourceUtil.getId(mContext, "lv_letter"));
        backButton.setOnClickListener(this);
        // The request is sent each time initView runs, with no cache of an earlier reply.
        DataRequestUtil.getInstance(mContext).getAreaCodeList(new AreaCodeCallback(this));
    }

    @Override
    public void onClick(View v) {
        // Back is the only view with this listener, so any click removes the top page from the
        // panel.
        MaiySDKManager.getInstance(getActivity()).drawerPopupView.removeLastFragment();
    }
}
