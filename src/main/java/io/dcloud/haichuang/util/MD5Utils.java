/*
 * Hashes a string to a 32-character lower-case hex MD5 digest.
 */
package io.dcloud.haichuang.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests.
 */
public class MD5Utils {

    /**
     * Lower-case hex MD5 of the UTF-8 bytes of s, e.g. "123456" gives
     * "e10adc3949ba59abbe56e057f20f883e".
     */
    public static String MD5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff maps the signed byte to 0..255, so -1 prints as "ff", and %02x pads
                // small values, so 10 prints as "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide MD5, so this is rethrown unchecked and
            // callers need no try.
            throw new IllegalStateException(e);
        }
    }
}
