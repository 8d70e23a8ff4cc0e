/*
 * Redirect handler that also follows 301 and 302 responses the default handler declines, but only
 * while its call count stays below five.
 */
package elvilia;

import org.apache.http.HttpResponse;
import org.apache.http.impl.client.DefaultRedirectHandler;
import org.apache.http.protocol.HttpContext;

public final class LimitedRedirectHandler extends DefaultRedirectHandler {
    public int redirectCount;

    public LimitedRedirectHandler(Config config) {

        super();
    }

    @Override
    public final boolean isRedirectRequested(HttpResponse response, HttpContext context) {

        // Incremented on every call and never reset, so from the fifth call on only the default
        // decision applies.
        this.redirectCount++;
        boolean requested = super.isRedirectRequested(response, context);
        if (!requested && this.redirectCount < 5) {
            int statusCode = response.getStatusLine().getStatusCode();
            if (statusCode == 301 || statusCode == 302) {
                return true;
            }
        }
        return requested;
    }
}
