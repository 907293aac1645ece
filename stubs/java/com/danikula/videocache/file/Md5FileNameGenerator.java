/*
 * Stand-in for AndroidVideoCache's Md5FileNameGenerator (com.danikula.videocache, not served): the
 * cache file name of a URL is the hex MD5 of the URL, followed by the URL's extension when it has
 * a short one (as the library names its cache files).
 */
package com.danikula.videocache.file;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5FileNameGenerator {
    private static final int MAX_EXTENSION_LENGTH = 4;

    public String generate(String url) {
        String extension = getExtension(url);
        String name = computeMD5(url);
        return extension.isEmpty() ? name : name + "." + extension;
    }

    private String getExtension(String url) {
        int dotIndex = url.lastIndexOf('.');
        int slashIndex = url.lastIndexOf('/');
        return dotIndex != -1 && dotIndex > slashIndex && dotIndex + 2 + MAX_EXTENSION_LENGTH > url.length()
                ? url.substring(dotIndex + 1) : "";
    }

    private static String computeMD5(String string) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(string.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
