/*
 * Plays queued voice tasks one at a time on a single shared MediaPlayer. play and release are
 * posted to the main looper, so the queue and the player are touched from one thread. A non-null
 * currentTask marks playback in progress. playNext takes the next task and either reuses or
 * creates the player; both the completion path and the error path call playNext again, so the
 * queue drains until it is empty.
 */
package com.eldevik.treadmill.utils.speakerUtils;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedList;
import java.util.Queue;

/**
 * 语音播放队列：任务按加入顺序逐个播放，一个播放完（或出错）后再播放下一个。
 * All player calls run on the main thread.
 */
public class VoiceManager {

    public static VoiceManager instance;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Queue<VoiceTask> tasks = new LinkedList<>();
    public MediaPlayer mediaPlayer;
    public VoiceTask currentTask;

    /**
     * synchronized stops two threads from each creating an instance on first access.
     */
    public static synchronized VoiceManager getInstance() {
        if (instance == null) {
            instance = new VoiceManager();
        }
        return instance;
    }

    public void play(final VoiceTask task) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                tasks.offer(task);
                // Starting only when idle keeps a new task from cutting off the one playing;
                // otherwise it waits in the queue.
                if (currentTask == null) {
                    playNext();
                }
            }
        });
    }

    /**
     * 停止播放并清空队列，未播放的任务不再回调
     */
    public void release() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                tasks.clear();
                // Clearing currentTask lets the next play call start at once; playNext creates the
                // player again on demand.
                currentTask = null;
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }
        });
    }

    public final void playNext() {
        // An empty queue leaves currentTask null, which marks the manager idle for the next play.
        currentTask = tasks.poll();
        if (currentTask == null) {
            return;
        }
        // The final local keeps each listener reporting the task it was set up for, even after
        // currentTask moves on.
        final VoiceTask task = currentTask;
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build());
        } else {
            // reset returns a reused player to the idle state, which setDataSource requires.
            mediaPlayer.reset();
        }
        mediaPlayer.setOnCompletionListener(mp -> {
            if (task.getListener() != null) {
                task.getListener().onFinish(task);
            }
            playNext();
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            onTaskError(task, "what=" + what + " extra=" + extra);
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener and playNext runs once per failure.
            return true;
        });
        try {
            mediaPlayer.setDataSource(task.getUrl());
            // prepare is synchronous and runs on the main thread here, blocking until the source
            // is ready.
            mediaPlayer.prepare();
            mediaPlayer.start();
            if (task.getListener() != null) {
                task.getListener().onStart(task);
            }
        } catch (Exception e) {
            // A setup failure goes to the listener and the queue moves on, so one bad URL does not
            // stall the remaining tasks.
            onTaskError(task, task.getUrl() + " " + e.getMessage());
        }
    }

    public final void onTaskError(VoiceTask task, String msg) {
        if (task.getListener() != null) {
            task.getListener().onError(task, new VoiceError(msg));
        }
        playNext();
    }
}
