package com.cf.mls;

import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.ToolTipManager;

/**
 * Multi language support: gives the texts of a language file in a locale.
 */
public class MLS {
	private ResourceBundle bundle;

	/**
	 * Reads the language file of the given path in the given locale.
	 * 
	 * @param path base name of the language file on the class path
	 * @param locale
	 */
	public MLS(String path, Locale locale) {
		// The no-fallback control reads only .properties files and never falls back to the default
		// locale. A missing file throws MissingResourceException.
		this.bundle = ResourceBundle.getBundle(path, locale,
				ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_PROPERTIES));
	}

	/**
	 * Sets how long tool tips stay, in ms; a negative duration means they stay.
	 * 
	 * @param duration
	 */
	public void setToolTipDuration(int duration) {
		// A negative duration becomes Integer.MAX_VALUE ms, which is about 24 days, so the tip
		// stays up in practice.
		ToolTipManager.sharedInstance().setDismissDelay(duration < 0 ? Integer.MAX_VALUE : duration);
	}

	/**
	 * Sets the title of a frame to the text of the identifier.
	 * 
	 * @param identifier
	 * @param frame
	 */
	public void addJFrame(String identifier, JFrame frame) {
		frame.setTitle(getMessage(identifier));
	}

	/**
	 * Creates a label showing the text of the identifier.
	 * 
	 * @param identifier
	 * @return the label
	 */
	public JLabel generateJLabel(String identifier) {
		return new JLabel(getMessage(identifier));
	}

	/**
	 * Returns the text of the identifier.
	 * 
	 * @param identifier
	 * @return the text
	 */
	public String getMessage(String identifier) {
		// An unknown identifier throws MissingResourceException, not null.
		return bundle.getString(identifier);
	}
}
