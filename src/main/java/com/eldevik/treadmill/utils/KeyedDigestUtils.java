/*
 * Hashes a string's UTF-8 bytes with MD5 and writes the 16-byte result as 32 lowercase hex
 * characters; text must not be null.
 */
package com.eldevik.treadmill.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 请求签名：MD5 摘要，32 位小写十六进制
 */
public class KeyedDigestUtils {

    public static String digest(String text) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] bytes = messageDigest.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff turns a negative byte into 0–255, so %02x always gives exactly
                // two digits: byte -1 becomes ff.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            CoreUtils.reportException(e);
            // If MD5 is unavailable, the error is reported and an empty string is returned, so
            // callers never get this exception.
            return "";
        }
    }
}
