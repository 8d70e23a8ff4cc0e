package elvilia;

/** Stand-in for the Alipay SDK's encoded packet. */
public final class EncodedMessage {
    public boolean compressed;
    public byte[] data;

    public EncodedMessage(boolean compressed, byte[] data) {
        this.compressed = compressed;
        this.data = data;
    }
}
