/*
 * Retry policy for the Apache HTTP client. It allows another attempt only when the server dropped
 * the connection without a response, or when a socket or SSL error reports a broken pipe, and only
 * while fewer than three executions have run.
 */
package elvilia;

import java.io.IOException;
import java.net.SocketException;

import javax.net.ssl.SSLException;

import org.apache.http.NoHttpResponseException;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.protocol.HttpContext;

public class HttpRetryHandler implements HttpRequestRetryHandler {

    @Override
    public boolean retryRequest(IOException e, int executionCount,
                                HttpContext context) {
        // executionCount counts attempts made so far, so retries happen after the first and second
        // attempts, for at most three executions in all.
        if (executionCount >= 3)// 如果超过最大重试次数,那么就不要继续了
        {
            return false;
        }
        if (e instanceof NoHttpResponseException) {// 如果服务器丢掉了连接，那么就重试
            return true;
        }
        // Other socket or SSL errors, such as connection refused or handshake failures, are not
        // retried.
        if (e instanceof SocketException || e instanceof SSLException) {
            if (e.getMessage() != null && e.getMessage().contains("Broken pipe")) {
                //服务器主动断开连接
                return true;
            }
        }
        return false;
    }

}
