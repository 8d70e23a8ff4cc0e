/*
 * Shows the customer service center inside one of three hosts. displayMode, set by the
 * constructor, decides in initView which activity is cast and kept, and both the back button and
 * addPage branch the same way: 0 uses the login activity, 1 the drawer from MaiySDKManager,
 * anything else the service activity. initView sets up three lists and asks for the service info.
 * showService then gives each list an adapter only when its data is present.
 */
package com.raldeto.maiysdk.ui.fragment;

import elvilia.CustomerServiceCallback;
import elvilia.QuickServiceOpenListener;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.maiysdk.Manager.MaiySDKManager;
import com.raldeto.maiysdk.bean.ServiceBean;
import com.raldeto.maiysdk.net.BasesFragment;
import com.raldeto.maiysdk.ui.activity.MLLoginActivity;
import com.raldeto.maiysdk.ui.activity.MLServiceActivity;
import com.raldeto.maiysdk.ui.adapter.MLServiceAdapter;
import com.raldeto.maiysdk.ui.adapter.MLServiceQuestieAdapter;
import com.raldeto.maiysdk.ui.adapter.MLServiceQuickServiceAdapter;
import com.raldeto.maiysdk.util.DataRequestUtil;
import com.raldeto.maiysdk.util.ResourceUtil;

/**
 * 客服中心: contact channels, quick services and frequent questions. displayMode picks the host:
 * 0 the login activity, 1 the panel, any other value the service activity.
 */
public class MLCustomerServiceCenterFagment extends BasesFragment {
    /**
     * Default for the no-argument constructor, which therefore uses the drawer.
     */
    public int displayMode = 1;
    public MLLoginActivity mainHost;
    public MLServiceActivity otherHost;
    public RecyclerView contactList, quickServiceList, questionList;
    public ServiceBean serviceBean;

    public MLCustomerServiceCenterFagment(int displayMode) {
        this.displayMode = displayMode;
    }

    public MLCustomerServiceCenterFagment() {
    }

    @Override
    public View createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(ResourceUtil.getLayoutId(getActivity(), "ml_fragment_customer_service"), container, false);
        isPrepared = true;
        isVisible = true;
        isFirstLoad = true;
        return rootView;
    }

    @Override
    public void initView() {
        // Mode 1 casts nothing and leaves both hosts null; the cast must match the real host or it
        // throws ClassCastException.
        if (displayMode == 0) {
            mainHost = (MLLoginActivity) getActivity();
        } else if (displayMode != 1) {
            otherHost = (MLServiceActivity) getActivity();
        }
        rootView.findViewById(ResourceUtil.getId(mContext, "img_back")).setOnClickListener(v -> {
            if (displayMode == 0) {
                mainHost.removeLastFragment();
            } else if (displayMode == 1) {
                MaiySDKManager.getInstance(getActivity()).drawerPopupView.removeLastFragment();
            } else {
                otherHost.removeLastFragment();
            }
        });
        contactList = rootView.findViewById(ResourceUtil.getId(mContext, "rv_kefu"));
        quickServiceList = rootView.findViewById(ResourceUtil.getId(mContext, "rv_quick"));
        questionList = rootView.findViewById(ResourceUtil.getId(mContext, "rv_question"));
        contactList.setLayoutManager(new LinearLayoutManager(mContext));
        // Quick services are laid out four per row.
        quickServiceList.setLayoutManager(new GridLayoutManager(mContext, 4));
        questionList.setLayoutManager(new LinearLayoutManager(mContext));
        // The callback's object is cast to ServiceBean and passed on.
        DataRequestUtil.getInstance(mContext).getServiceInfo(data -> showService((ServiceBean) data));
    }

    public void showService(ServiceBean data) {
        serviceBean = data;
        // A null section leaves its list without an adapter, so that list shows nothing while the
        // others still fill.
        if (data.getKefuData() != null) {
            contactList.setAdapter(new MLServiceAdapter(mContext, data.getKefuData(), new CustomerServiceCallback(this, data.getKefuData())));
        }
        if (data.getQuickService() != null) {
            quickServiceList.setAdapter(new MLServiceQuickServiceAdapter(mContext, data.getQuickService(), new QuickServiceOpenListener(this, data.getQuickService())));
        }
        if (data.getFrequentlyQuestion() != null) {
            questionList.setAdapter(new MLServiceQuestieAdapter(mContext, data.getFrequentlyQuestion(), position -> {
                // position is an Integer index into the frequent questions, the same list the
                // adapter draws.
                ServiceBean.FrequentlyQuestionDTO question = data.getFrequentlyQuestion().get((Integer) position);
                // The detail page gets displayMode so it uses the same host as this page.
                addPage(new MLServiceQuestieDetailsFagment(displayMode, question.getId(), question.getQ()));
            }));
        }
    }

    /** Pushes a page onto the host of this display mode. */
    public void addPage(Fragment fragment) {
        // These branches must match the back button's in initView so pages are pushed and popped
        // on the same host.
        if (displayMode == 0) {
            mainHost.addFragment(fragment);
        } else if (displayMode == 1) {
            MaiySDKManager.getInstance(getActivity()).drawerPopupView.addFragment(fragment);
        } else {
            otherHost.addFragment(fragment);
        }
    }
}
