/*
 * Stand-in for the app's API server (a small replacement program written for this project): a
 * plain HTTP/1.1 server on 127.0.0.1 that answers index.php?c=<Controller>&a=<Action>&... by the
 * c and a parameters, whatever the host and path, with JSON computed from an in-memory store, and
 * serves the uploaded files back under /upload/. The app reaches it through the JVM's
 * http.proxyHost/http.proxyPort, so request lines carry the full URL; https URLs arrive as CONNECT
 * through https.proxyHost/https.proxyPort and are answered over TLS with the certificate in
 * apiserver.p12 (password "apiserver"), which the client is set to trust (KEYSTORE below).
 *
 * Run: java -cp <classes> apiserver.ApiServer [port]  (or -Dapiserver.port=N; default 8080).
 * Tests: ApiServer.start(0) on a free port, port(), stop(); reset() for fresh data; setPaid(id)
 * marks an order paid (nothing else pays one but the account's own coins), addMoney(uid, n) funds
 * an account, lastSms(mobile) reads the text "sent" to a phone.
 */
package apiserver;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Arrays;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public final class ApiServer {

	/** The server's TLS key and certificate, a class path resource; also a client's trust store. */
	public static final String KEYSTORE = "/apiserver/apiserver.p12";

	private final ServerSocket serverSocket;

	private ApiServer(ServerSocket serverSocket) {
		this.serverSocket = serverSocket;
	}

	public static void main(String[] args) throws IOException {
		int port = 8080;
		if (args.length > 0) {
			port = Integer.parseInt(args[0]);
		} else if (System.getProperty("apiserver.port") != null) {
			port = Integer.parseInt(System.getProperty("apiserver.port"));
		}
		ApiServer server = start(port);
		System.out.println("apiserver listening on 127.0.0.1 port " + server.port());
		while (true) {
			try {
				Thread.sleep(Long.MAX_VALUE);
			} catch (InterruptedException e) {
				server.stop();
				return;
			}
		}
	}

	/** Starts serving on 127.0.0.1 at the given port (0 picks a free one). */
	public static ApiServer start(int port) throws IOException {
		ServerSocket socket = new ServerSocket();
		socket.setReuseAddress(true);
		socket.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
		final ApiServer server = new ApiServer(socket);
		Thread acceptor = new Thread(new Runnable() {
			@Override
			public void run() {
				server.acceptLoop();
			}
		}, "apiserver-" + socket.getLocalPort());
		acceptor.setDaemon(true);
		acceptor.start();
		return server;
	}

	public int port() {
		return serverSocket.getLocalPort();
	}

	public void stop() {
		try {
			serverSocket.close();
		} catch (IOException e) {
			// already closed
		}
	}

	/** Forgets all accounts, messages, posts and orders and restores the initial members. */
	public static void reset() {
		Store.reset();
	}

	/** Marks the order paid and grants what it bought; false when there is no such unpaid order. */
	public static boolean setPaid(String transactionID) {
		synchronized (Store.class) {
			return Store.data.grant(transactionID);
		}
	}

	/** The id of the account's latest order, or null. */
	public static String lastTransaction(String uid) {
		synchronized (Store.class) {
			return Store.data.lastOrder(uid);
		}
	}

	/** Adds coins to the account's balance (as a paid recharge would). */
	public static void addMoney(String uid, int coins) {
		synchronized (Store.class) {
			Store.User user = Store.data.users.get(uid);
			if (user != null) {
				user.money += coins;
				user.ledger.add(new String[] { "充值", "+" + coins, Store.now() });
			}
		}
	}

	/** Publishes a release of the app: the version that the update check answers, its notice and its download link. */
	public static void setRelease(String version, String notice, String url) {
		synchronized (Store.class) {
			Store.data.releaseVersion = version;
			Store.data.releaseNotice = notice;
			Store.data.releaseUrl = url;
		}
	}

	/**
	 * The latest report of the kind ("user": a member reported, "error": a crash report) as
	 * {from, subject, text, time}, or null.
	 */
	public static String[] lastReport(String kind) {
		synchronized (Store.class) {
			for (int i = Store.data.reports.size() - 1; i >= 0; i--) {
				String[] report = Store.data.reports.get(i);
				if (report[0].equals(kind)) {
					return Arrays.copyOfRange(report, 1, report.length);
				}
			}
			return null;
		}
	}

	/** The last text message the server sent to this phone number (verify codes, pay passwords). */
	public static String lastSms(String mobile) {
		synchronized (Store.class) {
			return Store.data.sms.get(mobile);
		}
	}

	private void acceptLoop() {
		while (!serverSocket.isClosed()) {
			try {
				final Socket socket = serverSocket.accept();
				Thread worker = new Thread(new Runnable() {
					@Override
					public void run() {
						serve(socket);
					}
				}, "apiserver-connection");
				worker.setDaemon(true);
				worker.start();
			} catch (IOException e) {
				if (!serverSocket.isClosed()) {
					e.printStackTrace();
				}
			}
		}
	}

	private static void serve(Socket socket) {
		try {
			InputStream in = new BufferedInputStream(socket.getInputStream());
			Request request = Request.read(in);
			if (request != null && request.method.equals("CONNECT")) {
				socket.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n"
						.getBytes(StandardCharsets.ISO_8859_1));
				socket = tls(socket);
				request = Request.read(new BufferedInputStream(socket.getInputStream()));
			}
			if (request != null) {
				Object[] answer;
				synchronized (Store.class) {
					answer = Api.answer(request);
				}
				respond(socket.getOutputStream(), (Integer) answer[0], (String) answer[1], (byte[]) answer[2],
						request.method.equals("HEAD"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				socket.close();
			} catch (IOException e) {
				// nothing left to do
			}
		}
	}

	/** Continues the tunnelled connection as the TLS server of the host that the client asked for. */
	private static Socket tls(Socket socket) throws Exception {
		KeyStore keys = KeyStore.getInstance("PKCS12");
		InputStream in = ApiServer.class.getResourceAsStream(KEYSTORE);
		try {
			keys.load(in, "apiserver".toCharArray());
		} finally {
			in.close();
		}
		KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		factory.init(keys, "apiserver".toCharArray());
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(factory.getKeyManagers(), null, null);
		SSLSocket secure = (SSLSocket) context.getSocketFactory().createSocket(socket,
				socket.getInetAddress().getHostAddress(), socket.getPort(), true);
		secure.setUseClientMode(false);
		return secure;
	}

	private static void respond(OutputStream out, int status, String type, byte[] body, boolean head)
			throws IOException {
		String reason = status == 200 ? "OK" : status == 404 ? "Not Found" : "Error";
		String headers = "HTTP/1.1 " + status + " " + reason + "\r\nContent-Type: " + type
				+ "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n";
		out.write(headers.getBytes(StandardCharsets.ISO_8859_1));
		if (!head) {
			out.write(body);
		}
		out.flush();
	}
}
