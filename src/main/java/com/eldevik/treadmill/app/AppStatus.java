/*
 * Keeps three process-wide flags in volatile statics, so a value written on one thread is visible
 * to reads on every other thread.
 */
package com.eldevik.treadmill.app;

/**
 * 应用运行时状态，只保存在内存中，进程重启后恢复默认值。
 */
public class AppStatus {

    private static volatile boolean status = false;
    private static volatile boolean sporting = false;
    // 语音播报开关。语音控制可用时 RunModel 关闭它，结束运动时再打开。
    private static volatile boolean speakEnabled = true;

    public static void setStatus(boolean status) {
        AppStatus.status = status;
    }

    public static void setSporting(boolean sporting) {
        AppStatus.sporting = sporting;
    }

    public static boolean isSpeakEnabled() {
        return speakEnabled;
    }

    /**
     * A plain overwrite: nothing counts repeated calls, so the last write wins.
     */
    public static void setSpeakEnabled(boolean speakEnabled) {
        AppStatus.speakEnabled = speakEnabled;
    }
}
