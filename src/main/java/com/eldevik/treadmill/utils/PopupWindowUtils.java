/*
 * Applies one shared setup to a PopupWindow the caller has built. createPopupWindow runs the same
 * setup and returns the same window for chaining.
 */
package com.eldevik.treadmill.utils;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.PopupWindow;

/**
 * 运动中弹窗的统一设置：可获取焦点，点击外部关闭，透明背景
 */
public class PopupWindowUtils {

    public static void setupPopupWindow(PopupWindow popupWindow) {
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A transparent drawable gives the window a background while keeping the popup content's
        // own look.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public static PopupWindow createPopupWindow(PopupWindow popupWindow) {
        setupPopupWindow(popupWindow);
        return popupWindow;
    }
}
