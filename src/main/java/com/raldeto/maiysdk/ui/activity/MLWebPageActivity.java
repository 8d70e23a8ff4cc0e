/*
 * Base of the slide-away web pages: initView fills the title bar from the "title" extra, loads
 * "url" into a WebView with JavaScript on, and wires the back icon to slide ll_content down. Each
 * subclass supplies the listener through slideOutListener, and that listener must reach close()
 * when the slide ends. animatedView is set in initView, which must run before back is tapped.
 */
package com.raldeto.maiysdk.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.raldeto.maiysdk.net.BasesActivity;
import com.raldeto.maiysdk.ui.BaseConstants;
import com.raldeto.maiysdk.util.DisplayUtil;
import com.raldeto.maiysdk.util.ResourceUtil;

/**
 * A web page from the extras "url" and "title"; back slides the page away and the subclass's own
 * animation listener closes it.
 */
public abstract class MLWebPageActivity extends BasesActivity {

    public View animatedView;

    @Override
    public void initContentLayout(Bundle savedInstanceState) {
        setContentView(ResourceUtil.getLayoutId(this, "ml_activity_web"));
    }

    @Override
    public void initView() {
        animatedView = findViewById(ResourceUtil.getId(this, "ll_content"));
        TextView titleText = findViewById(ResourceUtil.getId(this, "tv_title"));
        titleText.setText(getIntent().getStringExtra("title"));
        WebView webView = findViewById(ResourceUtil.getId(this, "webView"));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
        findViewById(ResourceUtil.getId(this, "img_back")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The values are absolute pixels: from 0 down to the screen height, so with a
                // height of 1920 the content moves 1920 px down, off the screen.
                TranslateAnimation out = new TranslateAnimation(0, 0, 0, DisplayUtil.getHeight(MLWebPageActivity.this));
                // Shares the duration used by the login page's slide.
                out.setDuration(BaseConstants.animDuration);
                out.setAnimationListener(slideOutListener());
                animatedView.startAnimation(out);
            }
        });
    }

    /** The listener that calls this page's close() when the slide ends. */
    public abstract Animation.AnimationListener slideOutListener();

    public void close() {
        // A TranslateAnimation without fillAfter puts the view back where it was when it ends, so
        // the view is hidden first to avoid a flash before finish.
        animatedView.setVisibility(View.GONE);
        finish();
    }
}
