/*
 * Encrypts or decrypts a file in place with AES. Each method streams the file through a
 * javax.crypto cipher into a sibling ".tmp" file, then renames that file over the original. The
 * two methods share no state: each builds its own key and Cipher. Encryption wraps the output
 * stream and decryption wraps the input stream. Checked exceptions are caught and printed rather
 * than passed to the caller.
 */
package com.bokecc.vod.utils;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {

    private static final String inPath = "/sdcard/DCIM/Camera/decrypt.mp4";
    private static final String outPath = "/sdcard/DCIM/Camera/encrypt.mp4";

    // Replaces the file at the given path with its encrypted contents.
    static void encrypt(String path) {
        Log.e("tag", path);
        Cipher ci = null;
        FileInputStream fi = null;
        try {
            fi = new FileInputStream(path);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        FileOutputStream fo = null;
        try {
            // Writing to a separate file keeps the original intact as input while output is
            // produced; for "movie.mp4" the output goes to "movie.mp4.tmp".
            fo = new FileOutputStream(path + ".tmp");

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        SecretKeySpec key = new SecretKeySpec("PLACEHOLDER_KEY1".getBytes(), "AES");
        try {
            // "AES" names no mode or padding, so the provider's defaults apply; decrypt uses the
            // same string, so both sides get the same defaults.
            ci = Cipher.getInstance("AES");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        }
        try {
            ci.init(Cipher.ENCRYPT_MODE, key);
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }

        // Plaintext written here is encrypted before it reaches fo, and the cipher holds back
        // partial blocks until close.
        CipherOutputStream cos = new CipherOutputStream(fo, ci);
        // The cipher stream buffers internally, so an 8-byte chunk need not match the 16-byte AES
        // block size.
        byte[] buffer = new byte[8];
        int count = 0;
        while (true) {
            try {
                // Only -1 ends the loop; a short read such as 5 bytes writes just those 5 through
                // count.
                if ((count = fi.read(buffer)) == -1) {
                    break;
                }
                cos.write(buffer, 0, count);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            cos.flush();
            // Closing finishes the cipher and writes the final padded block, so it must happen
            // before the rename or the file would be cut short.
            cos.close();
            fi.close();
            new File(path + ".tmp").renameTo(new File(path));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // Replaces the file at the given path with its decrypted contents.
    public static void decrypt(String path) {
        File file = new File(path);
        // A missing file returns here without logging.
        if(!file.exists()){
            return;
        }
        Cipher ci = null;
        FileInputStream fi = null;
        try {
            fi = new FileInputStream(path);
            Log.e("tagsssssssss",path);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        FileOutputStream fo = null;

        try {
            fo = new FileOutputStream(path + ".tmp");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        SecretKeySpec key = new SecretKeySpec("PLACEHOLDER_KEY2".getBytes(), "AES");
        try {
            ci = Cipher.getInstance("AES");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        }
        try {
            ci.init(Cipher.DECRYPT_MODE, key);
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }
        // Bytes read from cis are already decrypted, so fo receives plaintext.
        CipherInputStream cis = new CipherInputStream(fi, ci);
        byte[] buffer = new byte[8];
        int count = 0;
        while (true) {
            try {
                if ((count = cis.read(buffer)) == -1) {
                    break;
                }
                Log.e("tag", "decrypt: " + count);
                fo.write(buffer, 0, count);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            fo.flush();
            fo.close();
            // Closing cis also closes the underlying fi.
            cis.close();
            // As in encrypt, the original is replaced only after the output stream is flushed and
            // closed.
            new File(path + ".tmp").renameTo(new File(path));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
