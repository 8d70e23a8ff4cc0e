package elvilia;

/** Stand-in for the Haima cloud message SDK's message. */
public class SocketMessage {
    public String msgId;
}
