package elvilia;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.raldeto.maiysdk.ui.fragment.MLWebviewFragment;

public class UrlOverrideWebClient extends WebViewClient {

    public UrlOverrideWebClient(MLWebviewFragment mlWebviewFragment) {

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Loads every URL in this same WebView and returns the default result.
        webView.loadUrl(url);

        return super.shouldOverrideUrlLoading(webView, url);
    }
}
