/*
 * Checks Regex: matches accepts a text and keeps its groups for getGroup, and find returns each
 * match in order. replaceRegexChars escapes a path so that it matches that text, and
 * removeRegexChars turns it back.
 */
package model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class RegexTest {

    @Test
    public void matchesAndFinds() {
        Regex regex = new Regex("v(\\d+)\\.(\\d+)");
        assertTrue(regex.matches("v1.25"));
        assertEquals("25", regex.getGroup(2));
        assertFalse(regex.matches("v1x25"));
        assertEquals(Arrays.asList("v1.2", "v30.4"), regex.find("v1.2 and v30.4"));
    }

    @Test
    public void escapedTextComesBack() {
        String text = "C:\\dir\\.update.jar";
        String escaped = Regex.replaceRegexChars(text);
        assertTrue(new Regex(escaped).matches(text));
        // An x in place of the dot fails, which shows that the dot was escaped rather than left as
        // a wildcard.
        assertFalse(new Regex(escaped).matches("C:\\dir\\xupdate.jar"));
        assertEquals(text, Regex.removeRegexChars(escaped));
    }
}
