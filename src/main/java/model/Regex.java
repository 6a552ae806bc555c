package model;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Regex {

    private Pattern pattern;
    /**
     * Holds the matcher from the last matches or find call, so getGroup reads the state that call
     * left behind.
     */
    private Matcher matcher;

    public Regex(String regex) {
        pattern = Pattern.compile(regex);
    }

    public Regex(String regex, int flags) {
        pattern = Pattern.compile(regex, flags);
    }

    /**
     * Checks if regex matches a string
     * 
     * @param input
     * @return boolean which represents if regex matches string
     */
    public boolean matches(String input) {
        matcher = pattern.matcher(input);
        return matcher.matches();
    }

    /**
     * Return a list with all found strings which looks like the regex
     * 
     * @param input
     * @return list with result
     */
    public List<String> find(String input) {
        List<String> list = new ArrayList<String>();

        matcher = pattern.matcher(input);
        while (matcher.find()) {
            list.add(matcher.group());
        }

        return list;
    }

    /**
     * Returns a specific group of the last match.
     * 
     * @param index
     * @return the group
     */
    public String getGroup(int index) {
        // Only works after matches or find has run on this instance; before that, matcher is still
        // null.
        return matcher.group(index);
    }

    /**
     * Escapes the regex chars in a String and returns it
     * 
     * @param text
     * @return escaped String
     */
    public static String replaceRegexChars(String text) {
        // Backslashes are doubled before dots are escaped, so the backslash added for a dot is not
        // doubled again: "a.b" becomes "a\.b".
        return text.replace("\\", "\\\\").replace(".", "\\.");
    }

    /**
     * Removes the regex escapes from a String and returns it
     * 
     * @param text
     * @return cleaned String
     */
    public static String removeRegexChars(String text) {
        // Runs the two replacements in the reverse order of replaceRegexChars.
        return text.replace("\\\\", "\\").replace("\\.", ".");
    }
}
