package elvilia;

/** Stand-in for the Haima cloud message SDK's socket listener type. */
public interface SocketListener {
}
