/*
 * Download listener for a web view inside an auth activity: rather than downloading, it hands the
 * download URL to whatever app can view it, through an ACTION_VIEW intent started from the held
 * activity.
 */
package elvilia;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import com.alipay.sdk.auth.AuthActivity;

public final class AuthDownloadListener implements DownloadListener {

    public final AuthActivity activity;

    public AuthDownloadListener(AuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent,
                                      String contentDisposition, String mimeType, long contentLength) {
        // Catching Throwable swallows every failure, such as no installed app handling the URI, so
        // a download request never propagates an error back into the web view.
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        } catch (Throwable e) {
        }
    }
}
