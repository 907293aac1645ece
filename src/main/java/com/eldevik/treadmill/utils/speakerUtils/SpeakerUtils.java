/*
 * Plays a sequence of numbered voice clips, then signals when the last one ends. speak turns each
 * integer into an mp3 path under the voice directory and language folder and queues a VoiceTask
 * with VoiceManager; only the final task carries the SpeakingFinishedEvent. The shared listener
 * posts that event on EventBus when its task finishes or fails, then clears it so it is posted
 * once.
 */
package com.eldevik.treadmill.utils.speakerUtils;

import com.eldevik.treadmill.app.AppLog;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.app.AppStatus;
import com.eldevik.treadmill.data.constant.FileConstants;
import com.eldevik.treadmill.data.entity.event.SpeakingFinishedEvent;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.LanguageUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

public class SpeakerUtils {
    private static final String TAG = SpeakerUtils.class.getSimpleName();
    public static SpeakerUtils instance;
    /**
     * Chinese locales use the voice folder name stored in preferences, and other locales use a
     * fixed folder. The value is set once at construction, so a language change takes effect only
     * after destroy builds a new instance.
     */
    public final String languageCode;

    public SpeakerUtils() {
        if (LanguageUtils.isChinese()) {
            languageCode = AppPreferenceManager.getVoiceDirectoryName();
        } else {
            languageCode = "1002";
        }
    }

    public static synchronized SpeakerUtils getInstance() {
        if (instance == null) {
            instance = new SpeakerUtils();
        }
        return instance;
    }

    /**
     * Releases the player, drops the singleton and at once builds a new one, which reads the
     * language setting again for the next speak.
     */
    public void destroy() {
        VoiceManager.getInstance().release();
        instance = null;
        EventBus.getDefault().unregister(this);
        SpeakerUtils.getInstance();
    }

    public static final String voiceDirectory = FileConstants.PARENT_PATH + "/voice" + "/mp3";

    public void speak(List<Integer> voicesList, SpeakingFinishedEvent speakingFinishedEvent) {
        // When speaking is disabled nothing plays and the finished event is never posted. An empty
        // list also posts nothing.
        if (!AppStatus.isSpeakEnabled()) {
            return;
        }
        for(int i = 0;i<voicesList.size();++i) {
            int res = voicesList.get(i);
            // Example: res 7 with folder 1002 gives voiceDirectory + "/1002/7.mp3".
            String url = voiceDirectory + "/" + languageCode + "/" + res + ".mp3";
            VoiceTask voiceTask = new VoiceTask();
            voiceTask.setUrl(url).setFinishedEvent(
                    i == voicesList.size() - 1 ? speakingFinishedEvent : null).
                    setListener(listener);
            VoiceManager.getInstance().play(voiceTask);
        }
    }

    public VoiceListener listener = new VoiceListener() {

        @Override
        public void onFinish(VoiceTask task) {
            releaseEvent(task);
            AppLog.logDebug(TAG, "播放完成：" + describeTask(task));
        }

        @Override
        public void onError(VoiceTask task, VoiceError e) {
            super.onError(task, e);
            releaseEvent(task);
            AppLog.logDebug(TAG, "播放错误：" + e.getMsg());
            //语音播放错误时上报一个异常。
            CoreUtils.reportException(new Exception("VoiceOnError"));
        }

        @Override
        public void onStart(VoiceTask task) {
            super.onStart(task);
            AppLog.logDebug(TAG, "开始播放：" + describeTask(task));
        }

        public final String describeTask(VoiceTask task) {
            return task.getUrl() + " Event is" + task.getFinishedEvent();
        }

        public final void releaseEvent(VoiceTask task) {
            if (task.getFinishedEvent() != null) {
                EventBus.getDefault().post(task.getFinishedEvent());
                task.setFinishedEvent(null);
            }
        }
    };
}
