package elvilia;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

/** Stand-in for the VRVIU frame codec: a 12-byte big-endian header (type, seq, time), then the text. */
public final class MessageCodec {
    public static short sequence;

    /** Returns the frame's ack key, hex(seq)-hex(time), and its text. */
    public static String[] splitHeader(byte[] frame) {
        ByteBuffer header = ByteBuffer.wrap(frame).order(ByteOrder.BIG_ENDIAN);
        header.getShort();
        String key = Integer.toHexString(header.getShort()) + "-" + Long.toHexString(header.getLong());
        return new String[]{key, new String(Arrays.copyOfRange(frame, 12, frame.length))};
    }
}
