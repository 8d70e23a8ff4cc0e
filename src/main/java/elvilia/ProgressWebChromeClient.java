/*
 * Chrome client that dismisses the shared loading dialog once page progress reaches 80 percent,
 * then hands each event to the default handling.
 */
package elvilia;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.raldeto.maiysdk.net.LoadingDialog;
import com.raldeto.maiysdk.ui.fragment.MLServiceQuestieDetailsFagment;

public class ProgressWebChromeClient extends WebChromeClient {
    public ProgressWebChromeClient(MLServiceQuestieDetailsFagment mlServiceQuestieDetailsFagment) {

    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // The cancel runs on every update from 80 up, e.g. at 80, 95 and 100, not just once.
        if (newProgress >= 80) {
            //关闭对话框
            LoadingDialog.cancelDialogForLoading();
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }
}
