package com.raldeto.maiysdk.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.raldeto.maiysdk.net.BasesActivity;
import com.raldeto.maiysdk.ui.BaseConstants;
import com.raldeto.maiysdk.util.DisplayUtil;
import com.raldeto.maiysdk.util.ResourceUtil;

import elvilia.PayWebAnimationListener;

/**
 * H5 payment page, from the extras "url" and "title"; back slides the page away, then closes it.
 */
public class MLPayWebActivity extends BasesActivity {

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
                TranslateAnimation out = new TranslateAnimation(0, 0, 0, DisplayUtil.getHeight(MLPayWebActivity.this));
                out.setDuration(BaseConstants.animDuration);
                out.setAnimationListener(new PayWebAnimationListener(MLPayWebActivity.this));
                animatedView.startAnimation(out);
            }
        });
    }

    public void onAnimationDone() {
        animatedView.setVisibility(View.GONE);
        finish();
    }
}
