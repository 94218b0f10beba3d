/*
 * Starts StubServer.java as a child java process in source-file mode, waits for its first line,
 * then sets additiveguide.baseUrl; stop ends the process and removes its temporary data. The state
 * is static, so there is at most one server per JVM, and start returns early while one runs.
 */
package testing;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;

/**
 * Runs the stand-in server of stubs/server on a free loopback port, on a fresh copy of its data
 * that a test may change (the server reads it on every request), and points the app's base URL
 * setting (the system property additiveguide.baseUrl) at it.
 */
public final class StandInServer {
	/**
	 * Null while no server runs.
	 */
	private static Process server;
	/** The server's data folder while it runs. */
	public static Path data;
	/**
	 * The data folder beside StubServer.java, from which resetData copies.
	 */
	private static Path from;

	/** Runs the server around a test class: {@code @ClassRule public static final TestRule SERVER = StandInServer.RULE;} */
	public static final TestRule RULE = new ExternalResource() {
		@Override
		protected void before() throws Exception {
			start();
		}

		@Override
		protected void after() {
			stop();
		}
	};

	private StandInServer() {
	}

	/** Starts the server once and returns the base URL that points at it. */
	public static synchronized String start() throws Exception {
		if (server != null) {
			return System.getProperty("additiveguide.baseUrl");
		}
		int port;
		// Port 0 lets the system choose a free port; the socket is closed again so the server can
		// bind that port.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		File root = new File(System.getProperty("user.dir"));
		File source = new File(root, "stubs/server/StubServer.java");
		// Tries the working directory first, then its parent.
		if (!source.isFile()) {
			source = new File(root.getParentFile(), "stubs/server/StubServer.java");
		}
		from = source.toPath().resolveSibling("data");
		data = Files.createTempDirectory("stand-in-data");
		resetData();
		// The JDK launcher, given a .java file, compiles and runs it; the port and the data folder
		// are its arguments.
		server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", source.getPath(), String.valueOf(port),
				data.toString())
				.redirectErrorStream(true).start();
		// The server prints one line once it listens, then one per request; the rest is drained.
		BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream()));
		// Blocks until the server prints its listening line, so the URL is published only once the
		// server accepts requests.
		out.readLine();
		// Keeps reading the output so a full pipe never blocks the server; it is a daemon, so it
		// does not keep the JVM alive.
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

	/** Puts the data back as stubs/server has it, after a test changed it. */
	public static synchronized void resetData() throws java.io.IOException {
		try (java.util.stream.Stream<Path> files = Files.walk(from)) {
			for (Path file : (Iterable<Path>) files::iterator) {
				// Files.walk lists a folder before its contents, so a missing folder is first
				// copied as an empty folder and then filled with its files. Existing files are
				// overwritten, and files a test added are left in place.
				if (!file.equals(from) && !Files.isDirectory(data.resolve(from.relativize(file).toString()))) {
					Files.copy(file, data.resolve(from.relativize(file).toString()), StandardCopyOption.REPLACE_EXISTING);
				}
			}
		}
	}

	public static synchronized void stop() {
		// Cleared even when no server runs.
		System.clearProperty("additiveguide.baseUrl");
		if (server != null) {
			server.destroy();
			try {
				// Waits for the process to end before its data folder is deleted.
				server.waitFor();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			server = null;
			try (java.util.stream.Stream<Path> files = Files.walk(data)) {
				// Reverse order deletes files before their folders; failures are ignored.
				files.sorted(java.util.Comparator.reverseOrder()).forEach(file -> file.toFile().delete());
			} catch (java.io.IOException ignored) {
			}
		}
	}
}
