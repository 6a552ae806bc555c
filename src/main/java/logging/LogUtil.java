package logging;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

public class LogUtil {

	private static final Logger updaterLogger = Logger.getLogger("main");

	/**
	 * Writes all records of the updater to updater.log in the working directory.
	 * 
	 * @throws SecurityException
	 * @throws IOException
	 */
	public static void initLogging() throws SecurityException, IOException {
		// Writes updater.log in the working directory, replacing any earlier content, and keeps a
		// .lck file beside it while open.
		FileHandler handler = new FileHandler("updater.log");
		handler.setFormatter(new SimpleFormatter());
		handler.setLevel(Level.ALL);
		// The handler is on the root logger, so records from every logger reach the file, not only
		// "main".
		Logger.getLogger("").addHandler(handler);
		updaterLogger.setLevel(Level.ALL);
	}

	/**
	 * Returns the stack trace of a throwable as a String.
	 * 
	 * @param throwable
	 * @return the stack trace
	 */
	public static String getStackTrace(Throwable throwable) {
		StringWriter writer = new StringWriter();
		throwable.printStackTrace(new PrintWriter(writer));
		return writer.toString();
	}
}
