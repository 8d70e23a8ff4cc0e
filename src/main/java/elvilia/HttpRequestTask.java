/*
 * Performs one HTTP GET or POST on a background thread with retries and hands the response code
 * and body to onResult on the main thread. doInBackground calls sendRequest, which builds the URL
 * or body from getParams, installs a process-wide TLS socket factory and hostname verifier, and
 * reads the body on HTTP 200. Certificate checks go to the platform's default trust store, and
 * hostname checks go to the verifier captured at class load, with a log line per host. getParams
 * and onResult are empty hooks in this class.
 */
package elvilia;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class HttpRequestTask extends AsyncTask<HttpRequest, Void, String> {
    // captured before this class replaces the process-wide default verifier
    private static final HostnameVerifier PLATFORM_HOSTNAME_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    /**
     * Last status code received; keeps its previous value, initially 0, when an attempt fails
     * before a response arrives.
     */
    public int responseCode = 0;
    /**
     * Milliseconds slept before each retry.
     */
    public int retryInterval = 1000;
    public TrustManager[] trustManagers = {new PlatformX509TrustManager()};
    /**
     * Milliseconds used for both the connect and read timeouts.
     */
    public int timeout = 5000;

    @Override
    public String doInBackground(HttpRequest... requests) {
        // Only the first request is used, and one builder collects output across all attempts.
        HttpRequest requestInfo = requests[0];
        StringBuilder stringBuilder = new StringBuilder();
        try {
            boolean sendSuccess = this.sendRequest(null, requestInfo, stringBuilder);
            int retryTerm = 0;
            // With retryCount 2 the loop retries while retryTerm is 0, 1 and 2: up to 3 retries
            // after the first try, so 4 attempts and 3 seconds of sleep at the default interval.
            while ((!sendSuccess) && retryTerm <= requestInfo.retryCount) {
                Thread.sleep(this.retryInterval);
                sendSuccess = this.sendRequest(null, requestInfo, stringBuilder);
                String message = "retry = " + ++retryTerm;
                Log.e("message-HttpUtils", message);
            }
            // The marker is appended after any exception texts collected from failed attempts.
            if (!sendSuccess) {
                stringBuilder.append(" + Retry failed ");
            }
        } catch (Exception e) {
        }
        return stringBuilder.toString();
    }

    @Override
    public void onPostExecute(String result) {
        super.onPostExecute(result);
        // Runs on the main thread with the code set by the last attempt that got a response.
        onResult(this.responseCode, result);
    }

    public final boolean sendRequest(HttpURLConnection connection, HttpRequest request, StringBuilder stringBuilder) {
        byte[] data = null;
        boolean sendSuccess = false;
        URL url = null;
        String response;
        try {
            // Method 1 means GET with parameters in the query string; any other value sends a POST
            // with the parameters as a UTF-8 body.
            if (request.method == 1) {
                String params = getParams();
                url = new URL(request.url + "?" + getParams());
            } else {
                url = new URL(request.url);
                data = getParams().getBytes("utf-8");
            }

            url.toString();
            // Reinstalls the default socket factory and hostname verifier on every attempt, which
            // applies to any later HttpsURLConnection in the process that does not set its own.
            sslSocket();
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoOutput(request.method != 1);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            String method = "POST";
            if (request.method == 1) {
                method = "GET";
            }
            connection.setRequestMethod(method);
            connection.setReadTimeout(this.timeout);
            connection.setConnectTimeout(this.timeout);
            connection.connect();
            // Writes only for non-GET requests with a body; the streams are closed right after
            // writing.
            if (data != null && request.method != 1) {
                OutputStream outputStream = connection.getOutputStream();
                DataOutputStream stream = new DataOutputStream(outputStream);
                stream.write(data);
                stream.flush();
                stream.close();
                outputStream.close();
            }
            int responseCode = connection.getResponseCode();
            // Only 200 counts as success; the builder is cleared first so earlier error texts are
            // dropped, and lines are joined without their line breaks.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                stringBuilder.delete(0, stringBuilder.length());
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                while ((response = reader.readLine()) != null) {
                    stringBuilder.append(response);
                }
                sendSuccess = true;
            }
            this.responseCode = responseCode;
        } catch (Exception e) {
            // The exception text goes into the shared builder, so texts from several failed
            // attempts accumulate.
            stringBuilder.append(e.toString());
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return sendSuccess;
    }

    private void sslSocket() throws Exception {
        HttpsURLConnection.setDefaultHostnameVerifier(new LoggingHostnameVerifier());
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(null, this.trustManagers, new SecureRandom());
        SSLSocketFactory ssf = sslContext.getSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(ssf);
    }

    /**
     * Supplies the query string for GET or the body for other methods; this class returns null.
     */
    public String getParams() {
        return null;
    }

    /**
     * Receives the final status code and the body or error text; empty here.
     */
    public void onResult(int responseCode, String responseMessage) {
    }

    // delegates every check to the platform's default trust store
    private static class PlatformX509TrustManager implements X509TrustManager {
        /**
         * Builds a fresh factory on each call; initializing with a null KeyStore selects the
         * platform default trust store, and the first X509 manager it offers is used.
         */
        private X509TrustManager platformTrustManager() throws CertificateException {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        return (X509TrustManager) manager;
                    }
                }
            } catch (GeneralSecurityException e) {
                throw new CertificateException(e);
            }
            throw new CertificateException("No platform X509TrustManager");
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            platformTrustManager().checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            platformTrustManager().checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            // Returns an empty array if the platform manager cannot be obtained, since this method
            // cannot throw the checked exception.
            try {
                return platformTrustManager().getAcceptedIssuers();
            } catch (CertificateException e) {
                return new X509Certificate[0];
            }
        }
    }

    /**
     * Logs each host, then returns the captured platform verifier's answer.
     */
    public class LoggingHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession sslSession) {
            Log.i("RestUtilImpl", "Approving certificate for " + hostname);
            return PLATFORM_HOSTNAME_VERIFIER.verify(hostname, sslSession);
        }
    }
}
