package elvilia;

/** Stand-in for the second cloud WebSocket client: opens url with the app and device as query values, texts go to the listener. */
public class WebSocketClient {
    public final MessageListener listener;
    public WebSocketConnection connection = new WebSocketConnection();

    public WebSocketClient(MessageListener listener) {
        this.listener = listener;
    }

    public void connect(String url, String appName, String appVersion, String deviceId) {
        try {
            connection.open(url + (url.contains("?") ? "&" : "?") + "appName=" + appName + "&appVersion=" + appVersion
                    + "&deviceId=" + deviceId, 10000, listener);
        } catch (IllegalArgumentException ignore) {
        }
    }
}
