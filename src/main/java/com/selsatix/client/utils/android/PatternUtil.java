package com.selsatix.client.utils.android;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PatternUtil {
    private static final Pattern URL = Pattern.compile("https?://[\\w\\-.~:/?#\\[\\]@!$&'()*+,;=%]+");

    /**
     * The first http or https link in the text, or "" when there is none.
     */
    public static String findUrl(String text) {
        if (text == null) {
            return "";
        }
        Matcher matcher = URL.matcher(text);
        return matcher.find() ? matcher.group() : "";
    }
}
