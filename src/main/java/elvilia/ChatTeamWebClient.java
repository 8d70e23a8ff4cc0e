package elvilia;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.raldeto.maiysdk.ui.fragment.MLChatTeamFragment;

public class ChatTeamWebClient extends WebViewClient {
    public ChatTeamWebClient(MLChatTeamFragment fragment) {

    }

    /**
     * The URL is loaded here and the default result is returned as well, so the WebView may also
     * go on with the original navigation.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return super.shouldOverrideUrlLoading(view, url);
    }
}
