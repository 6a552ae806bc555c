/*
 * Callback for components that must update to a newly chosen locale.
 */
package com.cf.mls.extension;

import java.util.Locale;

public interface LanguageMenuExtension {
	void changeLanguage(Locale locale);
}
