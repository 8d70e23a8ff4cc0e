package elvilia;

/** Stand-in for the WebSocket text frame to send. */
public class SocketTextMessage {
    public final String text;

    public SocketTextMessage(String text) {
        this.text = text;
    }
}
