/*
 * Round-trips data through three codecs: a hex encoder writing four bytes a line on top of
 * CharacterEncoder, DesCipher with fresh session keys, and RsaMessageCodec's length-prefixed
 * packing and parameter decoding.
 */
package elvilia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.io.OutputStream;
import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;

public class CodecTest {

    /** Writes each byte as two hex digits, four bytes a line. */
    static class HexLines extends CharacterEncoder {
        @Override
        public int bytesPerAtom() {
            return 1;
        }

        @Override
        public int bytesPerLine() {
            return 4;
        }

        @Override
        public void encodeAtom(OutputStream out, byte[] buf, int offset, int len) {
            // Each call gets one byte, since bytesPerAtom is 1, and prints it as two hex digits to
            // the encoder's pStream.
            pStream.print(Hex.toHex(Arrays.copyOfRange(buf, offset, offset + len)));
        }
    }

    @Test
    public void hexLinesRoundTripBytes() {
        byte[] nine = {0, 1, 127, -128, -1, 16, -91, 42, 9};
        String encoded = new HexLines().encode(nine);
        // Nine bytes at four a line give lines of 4, 4 and 1, hence three lines.
        assertEquals(3, encoded.split(System.lineSeparator()).length);
        assertArrayEquals(nine, Hex.fromHex(encoded.replace(System.lineSeparator(), "")));
        // input ending on a line boundary
        byte[] eight = Arrays.copyOf(nine, 8);
        // Eight bytes fill exactly two lines; the round trip must neither gain nor lose a byte at
        // that boundary.
        assertArrayEquals(eight, Hex.fromHex(new HexLines().encode(eight).replace(System.lineSeparator(), "")));
        // -128 and -1 come out as 80 and ff, so bytes are written as unsigned values.
        assertEquals("00017f80ff10a52a09", Hex.toHex(nine));
    }

    @Test
    public void desCipherDecryptsWhatItEncrypted() {
        String key = SessionKeys.newKey();
        byte[] plain = "method=pay&amount=1".getBytes();
        byte[] encrypted = DesCipher.encrypt(key, plain);
        assertFalse(Arrays.equals(plain, encrypted));
        assertArrayEquals(plain, DesCipher.decrypt(key, encrypted));
        // A different fresh key must not give the plain text back.
        assertFalse(Arrays.equals(plain, DesCipher.decrypt(SessionKeys.newKey(), encrypted)));
    }

    @Test
    public void rsaCodecWritesAsciiLengthsAndFailsOnUnreadableParams() {
        Locale locale = Locale.getDefault();
        // The Persian locale formats numbers with non-ASCII digits, so this checks the length
        // fields are still written in ASCII digits.
        Locale.setDefault(Locale.forLanguageTag("fa-IR"));
        try {
            // Each part is a five-digit length followed by its bytes: 00003 then pay, 00002 then
            // ab.
            assertEquals("00003pay00002ab", new String(RsaMessageCodec.pack("pay".getBytes(), "ab".getBytes())));
        } finally {
            Locale.setDefault(locale);
        }
        RsaMessageCodec codec = new RsaMessageCodec(false);
        EncodedMessage plain = codec.encode(new RequestMessage("pay", "ab"), false);
        assertEquals("ab", codec.decode(plain).params);
        // parameters flagged as compressed that are not
        assertNull(codec.decode(new EncodedMessage(true, plain.data)));
    }
}
