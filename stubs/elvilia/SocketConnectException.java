package elvilia;

/** Stand-in for the Haima cloud message SDK's connect failure (a bad socket url). */
public class SocketConnectException extends Exception {
    public SocketConnectException(String message) {
        super(message);
    }
}
