/*
 * Checks that MLS loads the Progressbar language file for each locale: a German and an English
 * instance give their own label and message texts. The default locale is set to Germany only while
 * the two instances are built, then put back for later tests.
 */
package com.cf.mls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.Locale;

import org.junit.Test;

public class MLSTest {

	@Test
	public void givesTheTextsInTheUsersLanguage() {
		Locale userDefault = Locale.getDefault();
		Locale.setDefault(Locale.GERMANY);
		MLS german = new MLS("languageFiles/Progressbar", new Locale("de", "DE"));
		MLS english = new MLS("languageFiles/Progressbar", new Locale("en", "US"));
		Locale.setDefault(userDefault);
		assertEquals("Update wird heruntergeladen...", german.generateJLabel("progressJL").getText());
		assertEquals("Downloading the update...", english.generateJLabel("progressJL").getText());
		assertEquals("Die alte Version konnte nicht gelöscht werden. Die Software wurde nicht aktualisiert.",
				german.getMessage("deleteFileError"));
		// Every listed key must have a different text in the two languages, so a key left
		// untranslated in one file fails here.
		for (String key : new String[] { "window", "progressJL", "statusJL", "createBackupError",
				"deleteFileError", "updateError", "startError" }) {
			assertNotEquals(english.getMessage(key), german.getMessage(key));
		}
	}
}
