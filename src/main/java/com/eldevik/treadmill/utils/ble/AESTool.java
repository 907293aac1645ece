package com.eldevik.treadmill.utils.ble;

import android.util.Log;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加密跑步机指令
 */
public class AESTool {
    /**
     * Placeholder key and mode: the code does not give the treadmill's key or cipher mode.
     */
    private static final byte[] KEY = "0000000000000000".getBytes();
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    /**
     * 加密一帧，失败返回 null
     */
    public static byte[] encrypt(byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            Log.e("AESTool", "encrypt: " + e);
            return null;
        }
    }
}
