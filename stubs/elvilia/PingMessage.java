package elvilia;

/** Stand-in for the WebSocket ping frame. */
public class PingMessage {
}
