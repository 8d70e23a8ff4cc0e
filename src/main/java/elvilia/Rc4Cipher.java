/*
 * RC4 stream cipher with a built-in key. crypt runs the key schedule, then XORs the keystream over
 * the given buffer in place. Each call starts from fresh state, so calling crypt on its own output
 * restores the input.
 */
package elvilia;

public class Rc4Cipher {

    public static class State {
        public int i;
        public int j;
        public int[] sbox;

        private State() {
            this.sbox = new int[256];
        }
    }

    /**
     * Encrypts or decrypts in place and returns the same array. It returns null only if the key
     * schedule throws.
     */
    public static byte[] crypt(byte[] outBuffer) {
        State state = new State();
        int keyindex = 0;
        for (int i2 = 0; i2 < 256; i2++) {
            state.sbox[i2] = i2;
        }
        state.i = 0;
        state.j = 0;
        int j = 0;
        int i3 = 0;
        while (i3 < 256) {
            try {
                char keyChar = "QrMgt8GGYI6T52ZY5AnhtxkLzb8egpFn3j5JELI8H6wtACbUnZ5cc3aYTsTRbmkAkRJeYbtx92LPBWm7nBO9UIl7y5i5MQNmUZNf5QENurR5tGyo7yJ2G0MBjWvy6iAtlAbacKP0SwOUeUWx5dsBdyhxa7Id1APtybSdDgicBDuNjI0mlZFUzZSS9dmN8lBD0WTVOMz0pRZbR3cysomRXOO1ghqjJdTcyDIxzpNAEszN8RMGjrzyU7Hjbmwi6YNK"
                        .charAt(keyindex);
                int[] iArr = state.sbox;
                // Key schedule step: the key character plus the sbox entry plus the running j,
                // taken mod 256, picks the swap partner.
                j = (keyChar + iArr[i3] + j) % 256;
                int x = iArr[i3];
                iArr[i3] = iArr[j];
                iArr[j] = x;
                // The key index wraps at 256, so at most the first 256 key characters take part.
                keyindex = (keyindex + 1) % 256;
                i3++;
            } catch (Exception ignored) {
                state = null;
                break;
            }
        }
        if (state == null) {
            return null;
        }
        int i = state.i;
        int j2 = state.j;
        // i and j start at 0 on every call, so every call produces the same keystream.
        for (int t = 0; t < outBuffer.length; t++) {
            i = (i + 1) % 256;
            int[] iArr = state.sbox;
            j2 = (iArr[i] + j2) % 256;
            int x2 = iArr[i];
            iArr[i] = iArr[j2];
            iArr[j2] = x2;
            // The keystream byte is sbox[(sbox[i] + sbox[j]) mod 256], XORed with the data byte.
            outBuffer[t] = (byte) (iArr[(iArr[i] + iArr[j2]) % 256] ^ outBuffer[t]);
        }
        state.i = i;
        state.j = j2;
        return outBuffer;
    }
}
