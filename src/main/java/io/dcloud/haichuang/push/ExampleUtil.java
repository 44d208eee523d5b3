package io.dcloud.haichuang.push;

/**
 * Helpers for the push message receivers.
 */
public class ExampleUtil {

    /**
     * True for null, "" or text that is only whitespace.
     */
    public static boolean isEmpty(String s) {
        // trim strips characters up to and including the space, so a tab and newline alone count
        // as empty.
        return s == null || s.trim().length() == 0;
    }
}
