/*
 * Computes lowercase hex MD5 digests of UTF-8 text and decodes Base64 text into a UTF-8 string.
 */
package cn.welbenix.base.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 描述 摘要和编码
 */
public class EncryptUtil {

    /**
     * 32位小写十六进制的 MD5
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns negative bytes into 0–255, so each byte prints as
                // exactly two hex digits.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 ships with standard Java platforms, so this only wraps the checked exception.
            throw new IllegalStateException(e);
        }
    }

    public static String decodeBase64(String text) {
        // Malformed Base64 input makes Base64.decode throw IllegalArgumentException.
        return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
