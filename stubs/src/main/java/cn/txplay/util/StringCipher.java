/*
 * Stand-in for the maker's helper library cn.txplay.util, written for this project: the AES cipher
 * with which the app hides passwords and account data in its requests.
 * AES/ECB/PKCS5Padding; the key is the UTF-8 bytes of the given key string, cut or zero-padded to
 * 16 bytes (AES-128); the cipher text is written as lower-case hex.
 */
package cn.txplay.util;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class StringCipher {

	private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

	private final SecretKeySpec key;

	public StringCipher(String key) {
		this.key = new SecretKeySpec(Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16), "AES");
	}

	/** The hex cipher text of text; null stays null. */
	public String encrypt(String text) {
		if (text == null) {
			return null;
		}
		try {
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.ENCRYPT_MODE, key);
			return HashUtils.toHex(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The plain text of a hex cipher text that encrypt made with the same key; null if it is none. */
	public String decrypt(String hex) {
		if (hex == null || hex.length() == 0 || hex.length() % 2 != 0) {
			return null;
		}
		try {
			byte[] bytes = new byte[hex.length() / 2];
			for (int i = 0; i < bytes.length; i++) {
				bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
			}
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.DECRYPT_MODE, key);
			return new String(cipher.doFinal(bytes), StandardCharsets.UTF_8);
		} catch (NumberFormatException e) {
			return null;
		} catch (GeneralSecurityException e) {
			return null;
		}
	}
}
