/*
 * Routes link clicks inside the activity-details WebView. A URL containing docs.qq.com anywhere in
 * it is handed to another app through an ACTION_VIEW intent started from the fragment. Every other
 * URL is loaded back into the same WebView.
 */
package elvilia;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.raldeto.maiysdk.ui.fragment.MLActivityDetailsFragment;

public class ActivityDetailWebClient extends WebViewClient {
    public final MLActivityDetailsFragment fragment;

    public ActivityDetailWebClient(MLActivityDetailsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.contains("docs.qq.com")) {
            Intent intent = IntentFactory.newIntent(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            fragment.startActivity(intent);
        } else {
            view.loadUrl(url);
        }
        // Returning true in both branches means the WebView never continues its own navigation.
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
    }
}
