package elvilia;

/** Stand-in for the VRVIU frame decoder: the same split as MessageCodec. */
public final class MessageDecoder {
    public static String[] decode(byte[] frame) {
        return MessageCodec.splitHeader(frame);
    }
}
