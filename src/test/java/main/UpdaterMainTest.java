/*
 * Runs main.UpdaterMain in its own JVM, in a temporary working directory. A local HTTP server
 * delivers the new bytes, and the test then checks the replaced software, the .backup copy, the
 * started command and updater.log. A second test expects usage text and exit code 1 when only four
 * arguments are given.
 */
package main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UpdaterMainTest {

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	/**
	 * Starts the java binary of the running JVM on target/classes, so the main classes must be
	 * compiled first. Setting the temporary root as working directory keeps updater.log inside it.
	 */
	private Process run(String... args) throws IOException {
		List<String> cmd = new ArrayList<String>(Arrays.asList(System.getProperty("java.home") + "/bin/java",
				"-cp", new File("target/classes").getAbsolutePath(), "main.UpdaterMain"));
		cmd.addAll(Arrays.asList(args));
		return new ProcessBuilder(cmd).directory(dir.getRoot()).redirectErrorStream(true).start();
	}

	@Test
	public void updatesAndStartsTheSoftware() throws Exception {
		File software = dir.newFile("app.jar");
		Files.write(software.toPath(), "old".getBytes());
		File mark = new File(dir.getRoot(), "started");
		// Port 0 lets the system choose a free port; getAddress().getPort() reads it back for the
		// URL.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/update", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				exchange.sendResponseHeaders(200, 3);
				exchange.getResponseBody().write("new".getBytes());
				exchange.close();
			}
		});
		server.start();
		Process updater = run(software.getPath(), "1", "de_DE",
				"http://127.0.0.1:" + server.getAddress().getPort() + "/update", "touch " + mark.getPath());
		// Reading the merged output before waitFor keeps the child process from blocking on a full
		// pipe.
		updater.getInputStream().readAllBytes();
		updater.waitFor();
		server.stop(0);
		// The mark file is polled for up to 50 × 100 ms = 5 s, since the started command may
		// finish after the updater has exited.
		for (int i = 0; i < 50 && !mark.exists(); i++) {
			Thread.sleep(100);
		}
		assertArrayEquals("new".getBytes(), Files.readAllBytes(software.toPath()));
		assertArrayEquals("old".getBytes(), Files.readAllBytes(new File(software + ".backup").toPath()));
		assertTrue(mark.exists());
		assertTrue(new String(Files.readAllBytes(new File(dir.getRoot(), "updater.log").toPath())).contains("start software."));
	}

	@Test
	public void printsUsageWithoutFiveArguments() throws Exception {
		Process updater = run("app.jar", "1", "de_DE", "http://127.0.0.1/update");
		assertTrue(new String(updater.getInputStream().readAllBytes()).contains("usage: java -jar updater.jar"));
		assertEquals(1, updater.waitFor());
	}
}
