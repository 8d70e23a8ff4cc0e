/*
 * Keep-alive policy that ignores the response and context and keeps every pooled connection for a
 * fixed time.
 */
package elvilia;

import org.apache.http.HttpResponse;
import org.apache.http.conn.ConnectionKeepAliveStrategy;
import org.apache.http.protocol.HttpContext;

public final class KeepAliveStrategy implements ConnectionKeepAliveStrategy {
    public KeepAliveStrategy(Config config) {
    }

    @Override // org.apache.http.conn.ConnectionKeepAliveStrategy
    public final long getKeepAliveDuration(HttpResponse httpResponse, HttpContext httpContext) {
        // The value is in milliseconds: 180000 ms is 3 minutes.
        return 180000L;
    }
}
