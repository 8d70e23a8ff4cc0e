package elvilia;

/** Stand-in for a received VRVIU message: its key and text. */
public class MessageEntry {
    public final String id;
    public final String message;

    public MessageEntry(String id, String message) {
        this.id = id;
        this.message = message;
    }
}
