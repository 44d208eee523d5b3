package io.dcloud.haichuang.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Base64 helpers.
 */
public class Base64Utils {

    /**
     * Decodes Base64 text into a UTF-8 string.
     */
    public static String decodeToString(String str) {
        // Malformed Base64 makes Base64.decode throw IllegalArgumentException, which is not caught
        // here.
        return new String(Base64.decode(str, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
