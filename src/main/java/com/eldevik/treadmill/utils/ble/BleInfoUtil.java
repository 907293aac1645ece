/*
 * Reverses a per-byte transform on received data: each byte is offset, XORed and offset again, and
 * the result is kept within 0..255. decodeBytes works in place, while decodeToInts fills a new
 * array.
 */
package com.eldevik.treadmill.utils.ble;

public class BleInfoUtil {
    /**
     * 再解密 使用的是异或运算
     *
     * @param bytes 参数
     */
    public static void decodeBytes(byte[] bytes) {
        for (int i = 0; i < bytes.length; i++) {
            // Masks first so that negative Java bytes are treated as unsigned 0..255.
            int b = bytes[i] & 0x00ff;
            bytes[i] = (byte) (decodeByte(b) & 0x00ff);
        }
    }

    /**
     * 再解密 一个字节
     *
     * @param b 参数
     * @return 小于等于 255 的正数
     */
    public static int decodeByte(int b) {
        // Example: 0x50 - 0x25 = 0x2B, XOR 0x02 gives 0x29, and 0x29 - 0x26 = 0x03. The final mask
        // wraps negative intermediate values back into 0..255.
        return ((((b - 0x0025) ^ 0x0002) - 0x0026) & 0x00ff);
    }

    /**
     * 再解密 解密后转成int数组
     */
    public static int[] decodeToInts(byte[] bytes) {
        int[] ints = new int[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            int b = bytes[i] & 0x00ff;
            ints[i] = decodeByte(b);
        }
        return ints;
    }
}
