/*
 * Converts between bytes and text: unsigned ints, uppercase hex, zero-padded binary, and parsing
 * of hex numbers and decimal character codes. bytesToHex and toHexString are plain aliases of
 * bytesToHexString.
 */
package com.eldevik.treadmill.utils.ble;

/**
 * 十六进制与字节转换工具类
 */
public class HexUtil {
    private static final char[] DIGITS_UPPER = "0123456789ABCDEF".toCharArray();

    /**
     * 字节转无符号整数，0 到 255
     */
    public static int byteToInt(byte b) {
        return b & 0xFF;
    }

    public static int toUnsignedInt(byte b) {
        return b & 0xFF;
    }

    /**
     * 字节数组转大写十六进制字符串，每字节两个字符，无分隔符；null 得到空串
     */
    public static String bytesToHexString(byte[] data) {
        if (data == null) return "";
        StringBuilder builder = new StringBuilder(data.length * 2);
        for (byte b : data) {
            // The high nibble is shifted, then masked, so sign extension of a negative byte cannot
            // index past 15: byte 0xA7 (-89) gives A, then 7.
            builder.append(DIGITS_UPPER[(b >> 4) & 0x0F]).append(DIGITS_UPPER[b & 0x0F]);
        }
        return builder.toString();
    }

    public static String bytesToHex(byte[] data) {
        return bytesToHexString(data);
    }

    public static String toHexString(byte[] data) {
        return bytesToHexString(data);
    }

    /**
     * 每个字节追加 8 位二进制字符（高位在前）
     */
    public static void bytesToBinaryString(byte[] data, StringBuilder builder) {
        // data must not be null; unlike bytesToHexString, this method has no null check.
        for (byte b : data) {
            String bits = Integer.toBinaryString(b & 0xFF);
            // Adds the leading zeros that toBinaryString drops: 5 gives 101, written as 00000101.
            for (int i = bits.length(); i < 8; i++) {
                builder.append('0');
            }
            builder.append(bits);
        }
    }

    /**
     * 十六进制字符串转整数
     */
    public static int hexToInt(String hex) {
        // Throws NumberFormatException on non-hex text and on values above 7FFFFFFF, since the
        // result is a signed int.
        return Integer.parseInt(hex, 16);
    }

    /**
     * 十进制字符编码（如 "65"）转对应字符（"A"）
     */
    public static String toCharString(String code) {
        // The cast to char keeps only the low 16 bits of the parsed code.
        return String.valueOf((char) Integer.parseInt(code));
    }
}
