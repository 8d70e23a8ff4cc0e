package elvilia;

/** Stand-in for the Haima cloud message SDK's socket type. */
public interface SocketClient {
}
