/*
 * Triple-DES helpers that encrypt or decrypt a byte array in CBC mode with PKCS5 padding, keyed
 * directly from a string's bytes. Both methods return null instead of throwing when anything
 * fails.
 */
package elvilia;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class DesCipher {

	public static byte[] encrypt(String key, byte[] raw) {
		byte[] encrypted = null;
		try {
			// The key comes from String.getBytes in the platform default charset. A byte length
			// the DESede provider rejects makes init throw, so the method returns null.
			SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), "DESede");
			// Both methods build the same eight-byte IV, so decrypt reverses encrypt only when
			// given the same key string.
			IvParameterSpec iv = new IvParameterSpec(new byte[8]);
			Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
			encrypted = cipher.doFinal(raw);
		} catch (Exception e) {
		}
		return encrypted;
	}

	/**
	 * Returns null on any failure, including a wrong key or ciphertext whose padding does not
	 * check out.
	 */
	public static byte[] decrypt(String key, byte[] raw) {
		byte[] original = null;
		try {
			SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), "DESede");
			IvParameterSpec iv = new IvParameterSpec(new byte[8]);
			Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
	        original = cipher.doFinal(raw);
		} catch (Exception e) {
		}
		return original;
	}

}
