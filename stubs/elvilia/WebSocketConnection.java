package elvilia;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Stand-in for the WebSocket connection the cloud channels bundle, handed on to OkHttp's WebSocket.
 * Its handler takes SocketTextMessage (sent as text) and PingMessage (OkHttp pings by itself).
 */
public class WebSocketConnection {
    public Handler handler;
    public volatile WebSocket socket;
    public volatile boolean open;

    public WebSocketConnection() {
        HandlerThread thread = new HandlerThread("WebSocketConnection");
        thread.start();
        handler = new Handler(thread.getLooper(), message -> {
            if (message.obj instanceof SocketTextMessage && socket != null) socket.send(((SocketTextMessage) message.obj).text);
            return true;
        });
    }

    public boolean isOpen() {
        return open;
    }

    public void open(String url, int timeoutMillis, MessageListener listener) {
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS).build();
        socket = client.newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                open = true;
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                if (listener != null) listener.onReceiveMessage(text);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                open = false;
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                open = false;
            }
        });
    }
}
