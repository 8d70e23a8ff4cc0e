/*
 * Wraps a WebSocket connection plus two blocking read helpers. The constructor connects a
 * WebSocketClient and forwards its messages to the optional listener field, logging them when the
 * listener is null. It also starts a ping task on the main-thread Handler that re-posts itself
 * every 15 seconds. Whenever the connection is open, that task sends a PingMessage through the
 * connection's own Handler. readFile and httpGet return a local file or a GET response as text, or
 * null on any failure.
 */
package elvilia;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetworkClient {

    public static final int LOG_LEVEL;

    static {
        LOG_LEVEL = 0;
    }

    public WebSocketClient client;
    public MessageListener listener = null;
    /**
     * Bound to the main looper, so the ping task runs on the UI thread whichever thread constructs
     * this object.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public NetworkClient(String url, String appName, String appVersion, String deviceId) {
        Runnable pingTask = new Runnable() {
            @Override
            public void run() {
                // Reads the field, which is assigned at the end of the constructor; the first run
                // comes 15 seconds after posting.
                WebSocketClient current = client;
                if (current != null && current.connection.isOpen()) {
                    WebSocketClient latest = client;
                    if (latest.connection.isOpen()) {
                        // Ping
                        Handler connectionHandler = latest.connection.handler;
                        PingMessage ping = new PingMessage();
                        // obtainMessage returns a pooled Message already targeted at
                        // connectionHandler, so sendMessage delivers it there.
                        Message message = connectionHandler.obtainMessage();
                        message.obj = ping;
                        connectionHandler.sendMessage(message);
                    }

                    Log.i("elvilia.vg", "run: Ping.");
                }
                // Re-posted on every run, connected or not, and nothing in this class cancels it.
                handler.postDelayed(this, 15000L);
            }
        };

        WebSocketClient client = new WebSocketClient(new MessageListener() {
            @Override
            public void onReceiveMessage(String message) {
                // listener is read at delivery time, so setting it after construction applies to
                // later messages.
                if (listener != null) {
                    listener.onReceiveMessage(message);
                } else {
                    Log.i("elvilia.vg", String.format("onReceiveMessage: %s", message));
                }
            }
        });
        // Connects before the field is set; messages arriving earlier still reach the anonymous
        // listener above.
        client.connect(url, appName, appVersion, deviceId);
        handler.postDelayed(pingTask, 15000L);

        this.client = client;
    }

    /**
     * Returns the whole file with a newline after every line, including the last, so "a\nb"
     * becomes "a\nb\n". Returns null on any exception, such as a missing file.
     */
    public static String readFile(String path) {
        String result = null;

        FileInputStream fileInputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;

        try {
            // 打开文件
            fileInputStream = new FileInputStream(path);
            // Decodes with the platform default charset.
            inputStreamReader = new InputStreamReader(fileInputStream);
            bufferedReader = new BufferedReader(inputStreamReader);

            StringBuilder stringBuilder = new StringBuilder();
            String line;

            // 读取文件内容
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line).append("\n");
            }

            // 将读取到的内容转换为字符串
            result = stringBuilder.toString();
        } catch (Exception e) {
            Log.e("elvilia.vg", String.format("readFile: %s %s", path, e.getMessage()));
        } finally {
            // 关闭流
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }

    public boolean isDeviceInfoPresent() {
        // Checks only that the fixed path exists, whether it is a file or a directory.
        return new File("/ysy/phone-info").exists();
    }

    /**
     * Performs a blocking GET and returns the body with a newline after each line. Returns null on
     * any failure, including an HTTP error status, where getInputStream throws.
     */
    public static String httpGet(String url, String query) {
        String result = null;
        HttpURLConnection urlConnection = null;

        try {
            // 创建URL对象并打开连接
            String uri = url;
            if (!TextUtils.isEmpty(query)) {
                uri += String.format("%s%s", url.contains("?") ? "&" : "?", query);
            }
            URL urlObj = new URL(uri);
            urlConnection = (HttpURLConnection) urlObj.openConnection();

            // 读取响应内容
            BufferedReader reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
            StringBuilder responseBuilder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                responseBuilder.append(line).append("\n");
            }
            result = responseBuilder.toString();

        } catch (Exception e) {
            Log.e("elvilia.vg", "httpGet: ", e);
        } finally {
            // 关闭连接
            if (urlConnection != null) {
                try {
                    urlConnection.disconnect();
                } catch (Exception e) {
                    Log.e("elvilia.vg", "httpGet2: ", e);
                }
            }
        }

        return result;
    }
}
