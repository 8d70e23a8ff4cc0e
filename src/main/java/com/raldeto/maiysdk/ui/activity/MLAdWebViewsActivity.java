/*
 * Shows a web page under a title bar: startAction packs the URL and title into the intent, and
 * initView puts the title in the bar, loads the URL and makes the back icon close the page at
 * once, with no slide.
 */
package com.raldeto.maiysdk.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.raldeto.maiysdk.net.BasesActivity;
import com.raldeto.maiysdk.util.ResourceUtil;

/**
 * A web page with a title bar (ads, the payment result).
 */
public class MLAdWebViewsActivity extends BasesActivity {

    public static void startAction(Context context, String url, String title, int type, boolean flag) {
        Intent intent = new Intent(context, MLAdWebViewsActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        // Starting an activity from a context that is not an Activity, such as the application
        // context, needs a new task, so the flag is added only in that case.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void initContentLayout(Bundle savedInstanceState) {
        setContentView(ResourceUtil.getLayoutId(this, "ml_activity_web"));
    }

    @Override
    public void initView() {
        TextView titleText = findViewById(ResourceUtil.getId(this, "tv_title"));
        titleText.setText(getIntent().getStringExtra("title"));
        findViewById(ResourceUtil.getId(this, "img_back")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = findViewById(ResourceUtil.getId(this, "webView"));
        // JavaScript is turned on for the loaded page.
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing each
        // link to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
