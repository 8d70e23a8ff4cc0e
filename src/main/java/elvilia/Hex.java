package elvilia;

/**
 * This class provides methods to transform binary data to hexadecimal string and vice versa <br>
 * <br>
 */
public final class Hex {

	/**
	 * Converts bytes array to hexadecimal string
	 *
	 * @param bytes byte array need convert
	 * @return hexadecimal string
	 */
	public static String toHex(byte[] bytes) {
		// Two hex chars per byte.
		final StringBuilder sb = new StringBuilder(2 * bytes.length);
		for (final byte byt : bytes) {
			// The mask maps signed bytes to 0..255, e.g. -1 → 255 → "ff".
			final int i = byt & 0xff;
			sb.append("0123456789abcdef".charAt(i >> 4)).append("0123456789abcdef".charAt(i & 15));
		}
		return sb.toString();
	}

	/**
	 * Converts hexadecimal string to bytes array
	 *
	 * @param hexStr hexadecimal string
	 * @return byte array
	 */
	public static byte[] fromHex(String hexStr) {
		final char[] hexChars = hexStr.toCharArray();
		final byte[] bytes = new byte[hexChars.length / 2]; // 如果 hex 中的字符不是偶数个, 则忽略最后一个
		for (int i = 0; i < bytes.length; i++) {
			// High nibble first: 'a','5' give 0xa5.
			final int h = Character.digit(hexChars[i * 2], 16);
			final int l = Character.digit(hexChars[i * 2 + 1], 16);
			final int value = (h << 4) | l;
			final byte b;
			// Maps 128..255 to signed bytes, e.g. 0xa5 = 165 → -91.
			if (value > 127)
				b = (byte) (value - 256);
			else
				b = (byte) value;
			bytes[i] = b;
		}
		return bytes;
	}

}
