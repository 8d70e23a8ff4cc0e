package elvilia;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;

/**
 * Base for line-oriented encoders. Subclasses set the atom and line sizes and encode each atom.
 */
public abstract class CharacterEncoder {
	/**
	 * Stream that understands "printing"
	 */
	public PrintStream pStream;

	/**
	 * Encode the buffer in <i>aBuffer</i> and write the encoded result to the OutputStream <i>aStream</i>.
	 */
	public void encodeBuffer(InputStream aStream, OutputStream bStream) throws IOException {
		int index;
		// Input is read one line's worth at a time.
		byte[] buf = new byte[bytesPerLine()];
		int i, j;

		pStream = new PrintStream(bStream);

		while (true) {
			for (index = 0; index < buf.length; index++) {
				if ((i = aStream.read()) == -1)
					break;
				buf[index] = (byte) i;
			}

			// Stops without writing on empty input, or when the input ended exactly at a line
			// boundary.
			if (index == 0)
				break;

			// The last atom may be short, e.g. 3-byte atoms over 7 bytes give atoms of 3, 3 and 1.
			for (j = 0; j < index; j += bytesPerAtom()) {
				if ((j + bytesPerAtom()) <= index)
					encodeAtom(bStream, buf, j, bytesPerAtom());
				else
					encodeAtom(bStream, buf, j, (index) - j);
			}
			// A short line means the input has ended. Full lines are followed by the platform line
			// separator.
			if (index < bytesPerLine()) {
				break;
			} else
				pStream.println();
		}
	}

	/**
	 * Return the number of bytes that are turned into a cypher unit.
	 */
	public abstract int bytesPerAtom();

	/**
	 * Return the number of bytes that can be coded on a line.
	 */
	public abstract int bytesPerLine();

	/**
	 * Encode one cypher unit.
	 */
	public abstract void encodeAtom(OutputStream outStream, byte[] buf, int offset, int len) throws IOException;

	/**
	 * Encode the byte array <i>data</i> into a String and return that
	 * String.
	 */
	public String encode(byte[] data) {
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		ByteArrayInputStream inStream = new ByteArrayInputStream(data);

		try {
			encodeBuffer(inStream, outStream);
			// ISO-8859-1 maps each byte to exactly one char.
			return outStream.toString("8859_1");
		} catch (Exception e) {
			// Any exception from the in-memory streams is turned into an Error.
			throw new Error("CharacterEncoder.encode internal error");
		}
	}

}
