package elvilia;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Stand-in for the Haima cloud message SDK's POST task: sends buildRequestBody() as JSON and hands the status and body to onResponse. */
public class HttpPostTask extends AsyncTask<HttpRequestConfig, String, String> {
    public int code = -1;

    public String buildRequestBody() {
        return "";
    }

    public void onResponse(int code, String body) {
    }

    @Override
    protected String doInBackground(HttpRequestConfig... configs) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(configs[0].url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(buildRequestBody().getBytes("utf-8"));
            }
            code = connection.getResponseCode();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
            }
            return body.toString("utf-8");
        } catch (Exception e) {
            return e.toString();
        }
    }

    @Override
    protected void onPostExecute(String body) {
        onResponse(code, body);
    }
}
