/*
 * Reports whether the system brand string resource named config_os_brand reads "harmony", reading
 * it through the app context.
 */
package com.eldevik.treadmill.harmony;

import android.content.res.Resources;

import com.eldevik.treadmill.app.AppHolder;

public class HarmonyUtils {
    /**
     * 判断是否为鸿蒙系统
     */
    public static boolean isHarmonyOs() {
        try {
            int id = Resources.getSystem().getIdentifier("config_os_brand", "string", "android");
            String s = AppHolder.getContext().getString(id);
            if (s != null && s.equals("harmony")) {
                return true;
            }
            return false;
        } catch (Exception exception) {
            return false;
        }
    }
}
