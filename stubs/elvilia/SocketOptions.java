package elvilia;

/** Stand-in for the Haima cloud message SDK's socket options. */
public class SocketOptions {
    public int timeout;
}
