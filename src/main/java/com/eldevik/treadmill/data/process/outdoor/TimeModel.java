/*
 * Counts active workout seconds on a background Timer and passes each count to a Handler, which
 * formats it for display and fires an interval callback every 300 seconds. Ticks are skipped while
 * the callback reports paused, so the count covers only unpaused time. A cancelled Timer cannot be
 * scheduled again, so one instance serves one start/stop session.
 */
package com.eldevik.treadmill.data.process.outdoor;

import android.os.Handler;
import android.os.Message;

import com.eldevik.treadmill.utils.CoreUtils;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class TimeModel {
    public interface TimeModelInterface{
        void showTime(String time);
        boolean isPaused();
        void onIntervalTick();
    }

    /**
     * Built in the TimeModel constructor with no Looper argument, so messages are handled on the
     * constructing thread's Looper; the callback is held weakly, and messages are dropped once it
     * is gone.
     */
    public static class UIHandler extends Handler {
        public WeakReference<TimeModelInterface> callbackRef;

        public UIHandler(TimeModelInterface callback) {
            callbackRef=new WeakReference<>(callback);
        }

        @Override
        public void handleMessage(Message msg) {
            if(callbackRef.get()!=null){
                callbackRef.get().showTime(CoreUtils.formatHms(msg.what));
                int seconds = msg.what;
                // The elapsed second count travels in msg.what, so counts of 300, 600 and so on
                // trigger onIntervalTick.
                if (seconds % 300 == 0){
                    callbackRef.get().onIntervalTick();
                }
            }
        }
    }

    public Timer timer;
    public UIHandler uiHandler;
    public TimeModelInterface callback;
    public int elapsedSeconds=0;
    public int startTimeSeconds;    // 秒

    public TimeModel(TimeModelInterface callback) {
        uiHandler=new UIHandler(callback);
        this.callback=callback;
        timer=new Timer();
    }

    public void start() {
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if(!callback.isPaused()){
                    elapsedSeconds++;
                    uiHandler.sendEmptyMessage(elapsedSeconds);
                }
            }
        },1000,1000);
        // Wall-clock start in epoch seconds, taken after scheduling; the first tick arrives one
        // second later.
        startTimeSeconds = (int) (System.currentTimeMillis() / 1000);
    }

    public void stop() {
        timer.cancel();
    }

    public int getElapsedSeconds() {
        return elapsedSeconds;
    }

    public int getStartTimeSeconds() {
        return startTimeSeconds;
    }
}
