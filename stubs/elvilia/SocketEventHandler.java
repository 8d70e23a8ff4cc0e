package elvilia;

import android.util.Log;

/** Stand-in for the Haima cloud message SDK's socket events: received text goes to the log. */
public class SocketEventHandler implements MessageListener {
    public final WebSocketHolder holder;

    public SocketEventHandler(WebSocketHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onReceiveMessage(String message) {
        Log.d("SocketEventHandler", message);
    }
}
