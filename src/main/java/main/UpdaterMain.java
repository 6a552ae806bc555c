/*
 * Runs a self-updater from five command-line arguments. It opens a progress window in the given
 * locale, backs up the installed software, deletes it, downloads the update into the window's
 * progress bar and status label, then launches the program with the start command. Each step must
 * succeed before the next one runs. Any failure shows a localized message and exits with status 1;
 * only a download failure restores the backup first.
 */
package main;

import java.io.IOException;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import logging.LogUtil;

import model.UpdateModel;

import view.UpdateView;

public class UpdaterMain {

	private static final Logger logger = Logger.getLogger(UpdaterMain.class.getName());

	public static void main(String[] args) throws ClassNotFoundException,
			InstantiationException, IllegalAccessException,
			UnsupportedLookAndFeelException, InterruptedException,
			SecurityException, IOException {
		// Any count other than five, including too many, prints the usage text and exits with
		// status 1.
		if (args.length != 5) {
			System.out.println("not enough arguments.");
			System.out
					.println("usage: java -jar updater.jar [softwarePath] [update size in KB] [language local string] [update URL] [start cmd]");
			System.exit(1);
		}
		LogUtil.initLogging();
		// get parameters
		String softwarePath = args[0];
		String kb = args[1];
		String lang = args[2];
		String url = args[3];
		String startCmd = args[4];
		UIManager.setLookAndFeel("javax.swing.plaf.nimbus.NimbusLookAndFeel");
		Thread.sleep(1000);
		// open window
		String[] langParts = lang.split("_");
		// A locale string such as de_DE gives language de and country DE, while en alone gives an
		// empty country.
		UpdateView window = new UpdateView(new Locale(langParts[0], langParts.length > 1 ? langParts[1] : ""));
		// The size in KB must parse as an int, or NumberFormatException escapes main.
		window.init(Integer.parseInt(kb));
		window.setVisible(true);

		UpdateModel model = new UpdateModel(softwarePath);
		try {
			// backup
			logger.log(Level.FINER, "start backup.");
			model.createBackup();
		} catch (IOException e) {
			logger.log(Level.SEVERE, "Error while making backup:\n"
					+ LogUtil.getStackTrace(e), e);
			// error creating backup, system must not be updated
			window.showMessage("createBackupError");
			System.exit(1);
			return;
		}
		// delete old file
		logger.log(Level.FINER, "delete file.");
		if (!model.deleteSoftware()) {
			logger.log(Level.SEVERE, "Error while deleting file:");
			// error deleting old file, system must not be updated
			window.showMessage("deleteFileError");
			System.exit(1);
			return;
		}
		try {
			// download
			logger.log(Level.FINER, "start download.");
			model.downloadUpdate(url, window.getPb(), window.getStatusJL());
		} catch (IOException e) {
			logger.log(Level.SEVERE, "Error while downloading:\n"
					+ LogUtil.getStackTrace(e), e);
			window.showMessage("updateError");
			// update error, reverse backup
			model.reverseBackup();
			System.exit(1);
			return;
		}
		try {
			// start program
			logger.log(Level.FINER, "start software.");
			model.startSoftware(startCmd);
		} catch (IOException e) {
			logger.log(Level.SEVERE, "Error while starting software:\n"
					+ LogUtil.getStackTrace(e), e);
			window.showMessage("startError");
			System.exit(1);
			return;
		}
		System.exit(0);
	}
}
