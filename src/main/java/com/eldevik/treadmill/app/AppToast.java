/*
 * Shows toasts from any thread: every public variant funnels into the private showToast, which
 * drops a null or empty text and posts the Toast to a main-looper Handler using the context from
 * AppHolder.
 */
package com.eldevik.treadmill.app;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.eldevik.treadmill.BuildConfig;

public class AppToast {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    // Toasts may be asked for from network or BLE threads, so each one is shown on the main thread.
    private static void showToast(final String text, final int duration) {
        // Filtered before posting, so an empty message never produces a blank toast.
        if (text == null || text.isEmpty()) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AppHolder.getContext(), text, duration).show();
            }
        });
    }

    public static void showToast(String text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    public static void showText(String text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    public static void show(String text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    public static void show(int resId) {
        showToastById(resId);
    }

    public static void showShortToast(String text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String text) {
        // The only variant using LENGTH_LONG; all the others are short.
        showToast(text, Toast.LENGTH_LONG);
    }

    public static void showToastById(int resId) {
        // The string is resolved on the calling thread before posting; an unknown id makes
        // getString throw Resources.NotFoundException there.
        showToast(AppHolder.getContext().getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showRes(int resId) {
        showToastById(resId);
    }

    public static void showShort(int resId) {
        showToastById(resId);
    }

    // 仅调试版本显示
    public static void showDebug(String text) {
        if (BuildConfig.DEBUG) {
            showToast(text, Toast.LENGTH_SHORT);
        }
    }
}
