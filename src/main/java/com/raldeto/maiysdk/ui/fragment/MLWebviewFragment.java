/*
 * Shows a titled web page from url and title, and closes it on back. initView sets the title text,
 * turns JavaScript on, installs UrlOverrideWebClient with this fragment and loads the url. The
 * back button closes the page through the login activity when it is hosted there, and through the
 * drawer panel otherwise. onDestroy releases the WebView.
 */
package com.raldeto.maiysdk.ui.fragment;

import elvilia.UrlOverrideWebClient;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldeto.maiysdk.Manager.MaiySDKManager;
import com.raldeto.maiysdk.net.BasesFragment;
import com.raldeto.maiysdk.ui.activity.MLLoginActivity;
import com.raldeto.maiysdk.util.ResourceUtil;

/**
 * A web page with a title (user agreement, privacy policy, an ad's page), in the panel or in the
 * login activity.
 */
public class MLWebviewFragment extends BasesFragment implements View.OnClickListener {
    public View rootView;
    public ImageView backButton;
    public WebView webView;
    /**
     * Empty defaults keep the title text and the loadUrl argument non-null when the no-argument
     * constructor is used.
     */
    public String url = "", title = "";

    public MLWebviewFragment() {
    }

    public MLWebviewFragment(String url, String title) {
        this.url = url;
        this.title = title;
    }

    @Override
    public View createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(ResourceUtil.getLayoutId(getActivity(), "ml_fragment_webview"), container, false);
        isPrepared = true;
        isVisible = true;
        isFirstLoad = true;
        return rootView;
    }

    @Override
    public void initView() {
        backButton = rootView.findViewById(ResourceUtil.getId(mContext, "img_back"));
        webView = rootView.findViewById(ResourceUtil.getId(mContext, "webView"));
        ((TextView) rootView.findViewById(ResourceUtil.getId(mContext, "tv_title"))).setText(title);
        backButton.setOnClickListener(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new UrlOverrideWebClient(this));
        webView.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
        // The host decides which stack to pop: MLLoginActivity uses its own, any other host uses
        // the drawer panel.
        if (getActivity() instanceof MLLoginActivity) {
            ((MLLoginActivity) getActivity()).removeLastFragment();
        } else {
            MaiySDKManager.getInstance(getActivity()).drawerPopupView.removeLastFragment();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before initView has assigned webView.
        if (webView != null) {
            webView.destroy();
        }
    }
}
