package testing;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;

/**
 * Runs the stand-in server of stubs/server on a free loopback port and points the app's base URL
 * setting (the system property additiveguide.baseUrl) at it.
 */
public final class StandInServer {
	private static Process server;

	private StandInServer() {
	}

	/** Starts the server once and returns the base URL that points at it. */
	public static synchronized String start() throws Exception {
		if (server != null) {
			return System.getProperty("additiveguide.baseUrl");
		}
		int port;
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		File root = new File(System.getProperty("user.dir"));
		File source = new File(root, "stubs/server/StubServer.java");
		if (!source.isFile()) {
			source = new File(root.getParentFile(), "stubs/server/StubServer.java");
		}
		server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", source.getPath(), String.valueOf(port))
				.redirectErrorStream(true).start();
		// The server prints one line once it listens, then one per request; the rest is drained.
		BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream()));
		out.readLine();
		Thread drain = new Thread(() -> {
			try {
				while (out.readLine() != null) {
				}
			} catch (Exception ignored) {
			}
		});
		drain.setDaemon(true);
		drain.start();
		System.setProperty("additiveguide.baseUrl", "http://127.0.0.1:" + port + "/");
		return System.getProperty("additiveguide.baseUrl");
	}

	public static synchronized void stop() {
		System.clearProperty("additiveguide.baseUrl");
		if (server != null) {
			server.destroy();
			server = null;
		}
	}
}
