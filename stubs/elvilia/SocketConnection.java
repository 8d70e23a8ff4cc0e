package elvilia;

/** Stand-in for the Haima cloud message SDK's socket: the WebSocketConnection under the SDK's names. */
public class SocketConnection extends WebSocketConnection implements SocketClient {
    public boolean isConnected() {
        return isOpen();
    }

    public void connect(String url, SocketEventHandler eventHandler, SocketOptions options) throws SocketConnectException {
        try {
            open(url, options.timeout, eventHandler);
        } catch (IllegalArgumentException e) {
            throw new SocketConnectException(e.getMessage());
        }
    }
}
