/*
 * Holds a URL string, body and method code. The one-argument constructor sets code 0 and the
 * two-argument one code 1, with the byte argument only selecting that overload.
 */
package elvilia;

import java.net.URL;

public final class UrlRequest {

    public String url;

    public String body;

    public int method;

    public UrlRequest(String url) {

        this.method = 0;

        this.url = url;
    }

    public UrlRequest(String url, byte ignore) {

        this.method = 1;

        this.url = url;
    }

    /**
     * Returns null instead of throwing when the string is not a valid URL, such as one with no
     * protocol.
     */
    public final URL toUrl() {
        URL url;
        try {
            url = new URL(this.url);
        } catch (Exception e) {
            url = null;
        }
        return url;
    }

    public final String getMethod() {
        // Any code other than 1 is reported as GET.
        return this.method == 1 ? "POST" : "GET";
    }
}
