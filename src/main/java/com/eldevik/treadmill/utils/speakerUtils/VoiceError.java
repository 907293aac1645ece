/*
 * Immutable holder for a failed voice task's message, passed to the task listener's onError.
 */
package com.eldevik.treadmill.utils.speakerUtils;

/**
 * 语音播放错误
 */
public class VoiceError {

    public final String msg;

    public VoiceError(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
