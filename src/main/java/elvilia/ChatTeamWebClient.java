package elvilia;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.raldeto.maiysdk.ui.fragment.MLChatTeamFragment;

public class ChatTeamWebClient extends WebViewClient {
    public ChatTeamWebClient(MLChatTeamFragment fragment) {

    }

    /**
     * The URL is loaded here, and true keeps the WebView from also going on with the original
     * navigation.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
