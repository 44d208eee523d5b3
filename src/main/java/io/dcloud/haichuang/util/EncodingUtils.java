package io.dcloud.haichuang.util;

import java.io.UnsupportedEncodingException;

/**
 * Byte to text conversion.
 */
public class EncodingUtils {

    /**
     * Decodes bytes with the named charset, falling back to the platform charset when the name is
     * unknown.
     */
    public static String getString(byte[] data, String charset) {
        try {
            // Malformed bytes become the charset's replacement character instead of throwing.
            return new String(data, charset);
        } catch (UnsupportedEncodingException e) {
            return new String(data);
        }
    }
}
