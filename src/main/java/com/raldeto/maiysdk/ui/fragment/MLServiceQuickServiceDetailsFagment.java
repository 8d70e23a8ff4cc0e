/*
 * Shows the quick-service options for one detail id as a vertical list, under a title bar with a
 * back button. The constructor stores the mode, id and title in fields and in the arguments
 * Bundle. initView restores them, keeps the host activity that the mode names, wires the back
 * button and asks the presenter for data for that id. requestDataSuccess builds the list with a
 * new adapter whose selections go to QuickServiceSelectListener, which holds this fragment. Back
 * removes the fragment from the container the mode chooses: 0 the login activity, 1 the SDK drawer
 * popup, and any other value the service activity.
 */
package com.raldeto.maiysdk.ui.fragment;

import elvilia.QuickServiceSelectListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.maiysdk.Manager.MaiySDKManager;
import com.raldeto.maiysdk.bean.QuickServiceDetailsBean;
import com.raldeto.maiysdk.net.BasesFragment;
import com.raldeto.maiysdk.ui.activity.MLLoginActivity;
import com.raldeto.maiysdk.ui.activity.MLServiceActivity;
import com.raldeto.maiysdk.ui.adapter.MLServiceQuickServiceDetailsAdapter;
import com.raldeto.maiysdk.ui.contract.MLServiceQuickServiceDetailsContract;
import com.raldeto.maiysdk.ui.presenter.MLServiceQuickServiceDetailsPresenter;
import com.raldeto.maiysdk.util.ResourceUtil;

import java.util.List;

/**
 * 快选列表
 */

public class MLServiceQuickServiceDetailsFagment extends BasesFragment<MLServiceQuickServiceDetailsPresenter> implements MLServiceQuickServiceDetailsContract.View, View.OnClickListener {
    public View rootView;
    public ImageView backButton;
    public RecyclerView recyclerView;
    public MLServiceActivity serviceActivity;
    public MLLoginActivity loginActivity;
    public String detailId = "", title = "";
    /**
     * 0 means MLLoginActivity hosts the fragment, 1 means the manager's drawer popup hosts it, and
     * any other value means MLServiceActivity.
     */
    public int mode = 0;

    /**
     * Replaced on each successful response; it is built only once data arrives.
     */
    public MLServiceQuickServiceDetailsAdapter adapter;

    /**
     * Like the questions screen, the arguments are kept in fields and in the arguments Bundle, so
     * a fragment the system recreates through the empty constructor gets them back in initView.
     */
    public MLServiceQuickServiceDetailsFagment(int mode, String id, String title) {
        this.mode = mode;
        this.detailId = id;
        this.title = title;
        Bundle args = new Bundle();
        args.putInt("mode", mode);
        args.putString("id", id);
        args.putString("title", title);
        setArguments(args);
    }

    public MLServiceQuickServiceDetailsFagment() {
    }

    @Override
    public View createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(ResourceUtil.getLayoutId(getActivity(), "ml_fragment_service_quick_service_details"), container, false);
        isPrepared = true;
        isVisible = true;
        isFirstLoad = true;
        return rootView;
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            mode = getArguments().getInt("mode");
            detailId = getArguments().getString("id");
            title = getArguments().getString("title");
        }
        if(mode == 0){
            // Mode 0 requires the host to be MLLoginActivity, or this cast throws
            // ClassCastException.
            loginActivity = (MLLoginActivity) getActivity();
        }else if(1 == mode){
            // shown in the popup drawer, no host activity to keep
        }else{
            // Any mode other than 0 or 1 requires MLServiceActivity as the host.
            serviceActivity = (MLServiceActivity) getActivity();
        }
        ((TextView)rootView.findViewById(ResourceUtil.getId(getActivity(),"tv_title"))).setText(title);
        backButton = rootView.findViewById(ResourceUtil.getId(getActivity(),"img_back"));
        recyclerView = rootView.findViewById(ResourceUtil.getId(getActivity(), "rv"));
        backButton.setOnClickListener(this);
        // The request is sent last, after recyclerView is bound, because requestDataSuccess writes
        // straight into it; it uses the id restored from the arguments.
        mPresenter.requestData(detailId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        rootView = null;
        backButton = null;
        recyclerView = null;
        serviceActivity = null;
        loginActivity = null;
    }


    @Override
    public void onClick(View v) {
        // The back button follows the mode chosen in initView, and mode 1 fetches the drawer from
        // the manager on each tap.
        if(backButton.getId() == v.getId()){
            if(mode == 0){
                loginActivity.removeLastFragment();
            }else if(1 == mode){
                MaiySDKManager.getInstance(getActivity()).drawerPopupView.removeLastFragment();
            }else
                serviceActivity.removeLastFragment();
        }
    }

    @Override
    public void requestDataSuccess(QuickServiceDetailsBean quickServiceDetailsBean) {
        // The response list goes to the adapter as it is, with no empty-state view on this screen.
        List<QuickServiceDetailsBean.DataDTO> data = quickServiceDetailsBean.getData();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Taps on a row go to QuickServiceSelectListener, which holds this fragment, so a
        // selection can act on this screen.
        adapter = new MLServiceQuickServiceDetailsAdapter(getActivity(), data, new QuickServiceSelectListener(this));
        recyclerView.setAdapter(adapter);
    }
}
