package elvilia;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.raldeto.maiysdk.ui.fragment.MLWebviewFragment;

public class UrlOverrideWebClient extends WebViewClient {

    public UrlOverrideWebClient(MLWebviewFragment mlWebviewFragment) {

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Loads every URL in this same WebView; true keeps the WebView from loading it again.
        webView.loadUrl(url);

        return true;
    }
}
