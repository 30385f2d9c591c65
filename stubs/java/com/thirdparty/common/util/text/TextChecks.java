package com.thirdparty.common.util.text;

/**
 * Stand-in for the text checks of a utility library that no registry serves.
 */
public class TextChecks {

    /** @return true for null or a text of no characters */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
