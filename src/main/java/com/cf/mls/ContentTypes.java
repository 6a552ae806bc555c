/*
 * Holds MIME type strings for plain, RTF and HTML text.
 */
package com.cf.mls;

public interface ContentTypes {
	final static String PLAIN_TEXT = "text/plain";
	final static String RTF_TEXT = "text/rtf";
	final static String HTML_TEXT = "text/html";
}
