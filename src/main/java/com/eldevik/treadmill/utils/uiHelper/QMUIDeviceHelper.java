package com.eldevik.treadmill.utils.uiHelper;

/**
 * 设备厂商判断，交给 QMUI 的 QMUIDeviceHelper 处理。
 */
public class QMUIDeviceHelper {

    public static boolean isHuawei() {
        return com.qmuiteam.qmui.util.QMUIDeviceHelper.isHuawei();
    }
}
