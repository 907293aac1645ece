/*
 * Carries the id of a downloaded voice pack as a final int.
 */
package com.eldevik.treadmill.data.entity.event;

// 函数功能：语音包下载成功
public class VoiceZipDownloadSuccessEvent {
    public final int voiceId;

    public VoiceZipDownloadSuccessEvent(int voiceId) {
        this.voiceId = voiceId;
    }
}
