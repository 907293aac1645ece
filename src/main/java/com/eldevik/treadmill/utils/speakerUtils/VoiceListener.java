package com.eldevik.treadmill.utils.speakerUtils;

/**
 * 播放语言时会执行此抽象类中的方法
 */
public abstract class VoiceListener {

    /**
     * 开始播放
     *
     * @param task 播放的任务
     */
    public void onStart(VoiceTask task) {
    }

    /**
     * 播放完成
     *
     * @param task 完成的任务
     */
    public abstract void onFinish(VoiceTask task);

    /**
     * 播放失败
     *
     * @param task 播放失败的任务
     * @param e    异常信息
     */
    public void onError(VoiceTask task, VoiceError e) {
    }
}
