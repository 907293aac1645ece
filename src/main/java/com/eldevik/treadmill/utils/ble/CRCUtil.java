/*
 * Computes a one-byte checksum by summing the bitwise complements of a frame's bytes, after first
 * clearing the last byte, which holds the checksum.
 */
package com.eldevik.treadmill.utils.ble;

/**
 * 校验工具类
 */
public class CRCUtil {
    /**
     * 按位取反算法
     *
     * @param frame 数组
     * @return 最后校验码
     */
    public static byte computeChecksum(byte[] frame) {
        // Writes into the caller's array: the checksum slot is cleared first, so its previous
        // value does not affect the result.
        frame[frame.length - 1] = (byte) 0x00;
        int sum = 0;
        for (int i = 0; i < frame.length; i++) {
            sum = ~frame[i] + sum;
            if (sum > 255) {
                sum = sum & 0xFF;
            }
        }
        return (byte) sum;
    }
}
