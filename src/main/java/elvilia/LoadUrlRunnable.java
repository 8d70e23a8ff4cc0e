/*
 * Runnable that loads a fixed URL into a host's WebView when run, so the load can be posted to the
 * thread that should perform it.
 */
package elvilia;

public final class LoadUrlRunnable implements Runnable {
    public final WebViewHost host;
    public final String url;

    public LoadUrlRunnable(WebViewHost host, String url) {
        this.host = host;
        this.url = url;
    }

    @Override
    public final void run() {
        this.host.webView.loadUrl(this.url);
    }
}
