package elvilia;

/** Stand-in for the Haima cloud message SDK's socket holder. */
public class WebSocketHolder {
    public final SocketListener listener;
    public SocketClient connection = new SocketConnection();

    public WebSocketHolder(SocketListener listener) {
        this.listener = listener;
    }
}
