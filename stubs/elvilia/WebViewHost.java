package elvilia;

import android.webkit.WebView;

/** Stand-in for the Alipay SDK's WebView holder. */
public class WebViewHost {
    public WebView webView;
}
