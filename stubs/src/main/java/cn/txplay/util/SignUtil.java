/*
 * Stand-in for the maker's helper library cn.txplay.util, written for this project: builds the
 * URL-encoded, signed parameter strings that the app appends after index.php?c=..&a=..
 *
 * Signing rule (the stand-in API server checks it with the same KEY):
 *   sign = md5(n1 + "=" + v1 + "&" + ... + "&" + nk + "=" + vk + KEY), lower-case hex,
 * over the parameters given to sign(), in their order, with decoded (plain) values; they are sent
 * right before "&sign=". Parameters in front of them (some callers put the session there) or after
 * the sign are not covered.
 */
package cn.txplay.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public class SignUtil {

	/** The key mixed into every signature. */
	public static final String KEY = "stand-in-sign-key";

	private final StringBuilder params = new StringBuilder();

	public SignUtil(Context context) {
	}

	/** Adds a parameter for join. */
	public void put(String name, String value) {
		if (params.length() > 0) {
			params.append('&');
		}
		params.append(encodeValue(name)).append('=').append(encodeValue(value == null ? "" : value));
	}

	/** The parameters put so far as name=value, values URL-encoded, joined by separator. */
	public String join(String separator) {
		return params.toString().replace("&", separator);
	}

	/**
	 * Signs a query such as "&session=..&toUid=5&content=hi" (or the same without the leading "&"):
	 * returns it with each value URL-encoded and "&sign=" + signature(...) after it, keeping its
	 * leading "&" if it has one. A piece without "=" counts as a parameter with an empty value.
	 */
	public static String sign(String query) {
		StringBuilder plain = new StringBuilder();
		String encoded = encodePairs(query, plain);
		return encoded + (encoded.length() > 0 ? "&" : "") + "sign=" + signature(plain.toString());
	}

	/** The signature of parameters written as n1=v1&n2=v2 with plain values: md5 of them and KEY. */
	public static String signature(String plainPairs) {
		return HashUtils.md5(plainPairs + KEY);
	}

	/**
	 * URL-encodes the names and values of "n1=v1&n2=v2", keeping a leading "&"; when plain is given,
	 * the same pairs with their plain values are appended to it.
	 */
	static String encodePairs(String query, StringBuilder plain) {
		StringBuilder out = new StringBuilder();
		if (query == null) {
			query = "null";
		}
		if (query.startsWith("&")) {
			out.append('&');
		}
		int start = out.length();
		for (String piece : query.split("&")) {
			if (piece.length() == 0) {
				continue;
			}
			int eq = piece.indexOf('=');
			String name = encodeValue(eq < 0 ? piece : piece.substring(0, eq));
			String value = encodeValue(eq < 0 ? "" : piece.substring(eq + 1));
			if (out.length() > start) {
				out.append('&');
			}
			out.append(name).append('=').append(value);
			if (plain != null) {
				if (plain.length() > 0) {
					plain.append('&');
				}
				plain.append(decodeValue(name)).append('=').append(decodeValue(value));
			}
		}
		return out.toString();
	}

	/**
	 * Percent-encodes text as UTF-8, leaving letters, digits and "-._~" as they are and also any
	 * "%XX" escape already there, so that encoding an encoded text again changes nothing.
	 */
	static String encodeValue(String text) {
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
					|| c == '-' || c == '.' || c == '_' || c == '~') {
				out.append(c);
			} else if (c == '%' && i + 2 < text.length() && isHex(text.charAt(i + 1))
					&& isHex(text.charAt(i + 2))) {
				out.append(text, i, i + 3);
				i += 2;
			} else {
				int end = Character.isHighSurrogate(c) && i + 1 < text.length() ? i + 2 : i + 1;
				for (byte b : text.substring(i, end).getBytes(StandardCharsets.UTF_8)) {
					out.append('%').append(Character.toUpperCase(Character.forDigit((b >> 4) & 0xf, 16)))
							.append(Character.toUpperCase(Character.forDigit(b & 0xf, 16)));
				}
				i = end - 1;
			}
		}
		return out.toString();
	}

	/** Undoes encodeValue. */
	static String decodeValue(String text) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '%') {
				bytes.write(Integer.parseInt(text.substring(i + 1, i + 3), 16));
				i += 2;
			} else {
				bytes.write(c);
			}
		}
		return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
	}

	private static boolean isHex(char c) {
		return (c >= '0' && c <= '9') || (c >= 'a' && c <= 'f') || (c >= 'A' && c <= 'F');
	}
}
