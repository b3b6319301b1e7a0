/*
 * Stand-in for the app's API server (a small replacement program written for this project): one
 * HTTP request, read from the socket. The target may be absolute ("GET http://host/index.php?c=..
 * HTTP/1.1", as a client sends it through a proxy) or a plain path. Parameters come from the query,
 * then from a form or multipart body; their values are percent-decoded as UTF-8 ("+" stays "+").
 */
package apiserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Request {

	String method = "";
	String path = "";
	/** The query's parameters in their order, as {name, value}. */
	final List<String[]> query = new ArrayList<String[]>();
	/** Query and body parameters in their order. */
	final List<String[]> params = new ArrayList<String[]>();
	final Map<String, String> headers = new HashMap<String, String>();
	/** Uploaded files by part name: {file name, bytes}. */
	final Map<String, Object[]> files = new LinkedHashMap<String, Object[]>();

	/** The first value of the parameter, or "" when it is missing. */
	String get(String name) {
		for (String[] pair : params) {
			if (pair[0].equals(name)) {
				return pair[1];
			}
		}
		return "";
	}

	boolean has(String name) {
		for (String[] pair : params) {
			if (pair[0].equals(name)) {
				return true;
			}
		}
		return false;
	}

	/** Reads one request; null when the connection closed before a request line. */
	static Request read(InputStream in) throws IOException {
		String line = readLine(in);
		if (line == null || line.length() == 0) {
			return null;
		}
		Request request = new Request();
		int first = line.indexOf(' ');
		int last = line.lastIndexOf(' ');
		if (first < 0) {
			return null;
		}
		request.method = line.substring(0, first).toUpperCase(Locale.ROOT);
		String target = last > first ? line.substring(first + 1, last) : line.substring(first + 1);
		for (String header; (header = readLine(in)) != null && header.length() > 0;) {
			int colon = header.indexOf(':');
			if (colon > 0) {
				request.headers.put(header.substring(0, colon).trim().toLowerCase(Locale.ROOT),
						header.substring(colon + 1).trim());
			}
		}
		int scheme = target.indexOf("://");
		if (scheme >= 0 && scheme < target.indexOf('/')) {
			int slash = target.indexOf('/', scheme + 3);
			target = slash < 0 ? "/" : target.substring(slash);
		}
		int mark = target.indexOf('?');
		request.path = mark < 0 ? target : target.substring(0, mark);
		if (mark >= 0) {
			parsePairs(target.substring(mark + 1), request.query);
		}
		request.params.addAll(request.query);
		byte[] body = readBody(in, request.headers);
		String type = request.headers.containsKey("content-type") ? request.headers.get("content-type") : "";
		if (type.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")) {
			request.parseMultipart(body, type);
		} else if (body.length > 0) {
			parsePairs(new String(body, StandardCharsets.UTF_8), request.params);
		}
		return request;
	}

	static void parsePairs(String text, List<String[]> out) {
		for (String piece : text.split("&")) {
			if (piece.length() == 0) {
				continue;
			}
			int eq = piece.indexOf('=');
			out.add(new String[] { decode(eq < 0 ? piece : piece.substring(0, eq)),
					decode(eq < 0 ? "" : piece.substring(eq + 1)) });
		}
	}

	/** Percent-decodes UTF-8; a "%" not followed by two hex digits stays as it is. */
	static String decode(String text) {
		byte[] raw = text.getBytes(StandardCharsets.UTF_8);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		for (int i = 0; i < raw.length; i++) {
			if (raw[i] == '%' && i + 2 < raw.length && hex(raw[i + 1]) >= 0 && hex(raw[i + 2]) >= 0) {
				bytes.write(hex(raw[i + 1]) * 16 + hex(raw[i + 2]));
				i += 2;
			} else {
				bytes.write(raw[i]);
			}
		}
		return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
	}

	private static int hex(byte b) {
		return Character.digit((char) b, 16);
	}

	private static String readLine(InputStream in) throws IOException {
		ByteArrayOutputStream line = new ByteArrayOutputStream();
		int b;
		while ((b = in.read()) >= 0 && b != '\n') {
			line.write(b);
		}
		if (b < 0 && line.size() == 0) {
			return null;
		}
		String text = new String(line.toByteArray(), StandardCharsets.UTF_8);
		return text.endsWith("\r") ? text.substring(0, text.length() - 1) : text;
	}

	private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
			for (String size; (size = readLine(in)) != null;) {
				int semi = size.indexOf(';');
				int length = Integer.parseInt((semi < 0 ? size : size.substring(0, semi)).trim(), 16);
				if (length == 0) {
					while ((size = readLine(in)) != null && size.length() > 0) {
						// trailers
					}
					break;
				}
				copy(in, body, length);
				readLine(in);
			}
		} else if (headers.containsKey("content-length")) {
			copy(in, body, Integer.parseInt(headers.get("content-length").trim()));
		}
		return body.toByteArray();
	}

	private static void copy(InputStream in, ByteArrayOutputStream out, int length) throws IOException {
		byte[] buffer = new byte[8192];
		while (length > 0) {
			int n = in.read(buffer, 0, Math.min(buffer.length, length));
			if (n < 0) {
				throw new IOException("body ended early");
			}
			out.write(buffer, 0, n);
			length -= n;
		}
	}

	private void parseMultipart(byte[] body, String type) {
		int at = type.indexOf("boundary=");
		if (at < 0) {
			return;
		}
		String boundary = type.substring(at + 9).trim();
		if (boundary.startsWith("\"")) {
			boundary = boundary.substring(1, boundary.indexOf('"', 1));
		}
		byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.UTF_8);
		int start = indexOf(body, delimiter, 0);
		while (start >= 0) {
			int partStart = start + delimiter.length;
			if (partStart + 1 < body.length && body[partStart] == '-' && body[partStart + 1] == '-') {
				break;
			}
			partStart += 2;
			int next = indexOf(body, delimiter, partStart);
			if (next < 0) {
				break;
			}
			int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.UTF_8), partStart);
			if (headerEnd > 0 && headerEnd < next) {
				String partHeaders = new String(body, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
				int dataEnd = Math.max(headerEnd + 4, next - 2);
				byte[] data = new byte[dataEnd - headerEnd - 4];
				System.arraycopy(body, headerEnd + 4, data, 0, data.length);
				String name = attribute(partHeaders, "name");
				String fileName = attribute(partHeaders, "filename");
				if (fileName != null) {
					files.put(name, new Object[] { fileName, data });
				} else if (name != null) {
					params.add(new String[] { name, new String(data, StandardCharsets.UTF_8) });
				}
			}
			start = next;
		}
	}

	private static String attribute(String headers, String name) {
		String key = " " + name + "=\"";
		int at = headers.indexOf(key);
		if (at < 0) {
			key = ";" + name + "=\"";
			at = headers.indexOf(key);
		}
		if (at < 0) {
			return null;
		}
		int end = headers.indexOf('"', at + key.length());
		return end < 0 ? null : headers.substring(at + key.length(), end);
	}

	private static int indexOf(byte[] data, byte[] pattern, int from) {
		outer: for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
			for (int j = 0; j < pattern.length; j++) {
				if (data[i + j] != pattern[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}
}
