package elvilia;

/** Stand-in for the Haima cloud message SDK's socket server address (set once registered). */
public class ServerAddress {
    public String host;
    public int port;
}
