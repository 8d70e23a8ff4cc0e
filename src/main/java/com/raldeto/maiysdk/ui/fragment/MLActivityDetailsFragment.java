/*
 * Loads a web page for one item into a WebView in the SDK panel, with JavaScript on and
 * ActivityDetailWebClient handling page events. The item's type and id come through the
 * constructor and are sent as query parameters. The back button pops this fragment off the panel.
 */
package com.raldeto.maiysdk.ui.fragment;

import elvilia.ActivityDetailWebClient;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.raldeto.maiysdk.Manager.MaiySDKManager;
import com.raldeto.maiysdk.net.Api;
import com.raldeto.maiysdk.net.BasesFragment;
import com.raldeto.maiysdk.util.ResourceUtil;

/**
 * Web detail of an activity, strategy or news item, by its type and id, in the panel.
 */
public class MLActivityDetailsFragment extends BasesFragment implements View.OnClickListener {
    public View rootView;
    public ImageView backButton;
    public WebView webView;
    public int mode = 0;
    /**
     * Both default to empty, so the no-argument constructor loads the page with empty type and id
     * parameters.
     */
    public String type = "", id = "";

    /**
     * The platform needs this constructor to re-create the fragment. An instance made this way
     * keeps mode 0 and empty strings.
     */
    public MLActivityDetailsFragment() {
    }

    public MLActivityDetailsFragment(int mode, String type, String id) {
        this.mode = mode;
        this.type = type;
        this.id = id;
    }

    @Override
    public View createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(ResourceUtil.getLayoutId(getActivity(), "ml_fragment_activity_details"), container, false);
        isPrepared = true;
        isVisible = true;
        isFirstLoad = true;
        return rootView;
    }

    @Override
    public void initView() {
        backButton = rootView.findViewById(ResourceUtil.getId(mContext, "img_back"));
        webView = rootView.findViewById(ResourceUtil.getId(mContext, "webView"));
        backButton.setOnClickListener(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new ActivityDetailWebClient(this));
        // The path is appended to baseUrl() with no separator added. appendQueryParameter encodes
        // the values, so type news and id 7 give baseUrl()activityDetail?type=news&id=7.
        webView.loadUrl(Uri.parse(Api.Holder.baseUrl() + "activityDetail").buildUpon()
                .appendQueryParameter("type", type).appendQueryParameter("id", id).toString());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == backButton.getId()) {
            MaiySDKManager.getInstance(getActivity()).drawerPopupView.removeLastFragment();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the view references once the fragment is destroyed.
        rootView = null;
        backButton = null;
        webView = null;
    }
}
