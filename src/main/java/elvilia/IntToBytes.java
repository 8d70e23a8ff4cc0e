/*
 * Splits an int into four bytes, most significant byte first.
 */
package elvilia;

public class IntToBytes {

    //32位整数转byte[4]数组

    public static byte[] toBytes(int x) {

        byte[] b = new byte[4];

        // E.g. 0x12345678 gives {0x12, 0x34, 0x56, 0x78}, and -1 gives four 0xFF bytes.
        b[3] = (byte) (x & 0xFF);

        x = x >> 8;

        b[2] = (byte) (x & 0xFF);

        x = x >> 8;

        b[1] = (byte) (x & 0xFF);

        x = x >> 8;

        b[0] = (byte) (x & 0xFF);

        return b;

    }

}
