/*
 * Stand-in for the WeChat pay sample's MD5 helper (net.sourceforge.simcpux, billing, not served),
 * under the name the app uses: a(bytes) is the MD5 of the bytes as lower-case hex.
 */
package net.sourceforge.simcpux;

import cn.txplay.util.HashUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class a {

	private a() {
	}

	public static String a(byte[] bytes) {
		try {
			return HashUtils.toHex(MessageDigest.getInstance("MD5").digest(bytes));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
