/*
 * Tracks whether the app as a whole is in the foreground by watching each activity's resume and
 * pause, and tells registered listeners when that state flips. getInstance creates one shared
 * object and registers it with the Application. onActivityResumed sets foreground at once, but
 * onActivityPaused only schedules a background check 500 ms later on the shared handler. So when
 * one activity pauses and the next resumes within the delay, background is never reported. The
 * foreground and paused flags and the pending runnable are shared state between these callbacks.
 */
package com.eldevik.treadmill.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ForegroundCallbacksUtils implements Application.ActivityLifecycleCallbacks {

    /**
     * Set lazily by getInstance; later calls return it and ignore their Application argument.
     */
    public static com.eldevik.treadmill.utils.ForegroundCallbacksUtils instance;

    public interface Listener {
        public void onBecameForeground();
        public void onBecameBackground();
    }

    public boolean foreground = false, paused = true;
    /**
     * Built with the no-argument constructor, so delayed runnables run on the looper of the thread
     * that first calls getInstance.
     */
    public Handler handler = new Handler();
    /**
     * Copy-on-write, so listeners may be added or removed while a notification loop is iterating.
     */
    public List<com.eldevik.treadmill.utils.ForegroundCallbacksUtils.Listener> listeners = new CopyOnWriteArrayList<com.eldevik.treadmill.utils.ForegroundCallbacksUtils.Listener>();
    public Runnable pendingHide;

    public static com.eldevik.treadmill.utils.ForegroundCallbacksUtils getInstance(Application application) {
        if (instance == null) {
            instance = new com.eldevik.treadmill.utils.ForegroundCallbacksUtils();
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        paused = false;
        // Only a background-to-foreground transition notifies listeners; a resume while already
        // foreground, as when switching activities, stays silent.
        boolean wasBackground = !foreground;
        foreground = true;

        // Cancels a background check posted by an activity that has just paused.
        if (pendingHide != null) {
            handler.removeCallbacks(pendingHide);
        }

        if (wasBackground) {
            for (com.eldevik.treadmill.utils.ForegroundCallbacksUtils.Listener l : listeners) {
                try {
                    l.onBecameForeground();
                } catch (Exception e) {
                    CoreUtils.reportException(e);
                }
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;

        if (pendingHide != null) {
            handler.removeCallbacks(pendingHide);
        }

        // Report background only if no activity resumes within the delay
        handler.postDelayed(pendingHide = new Runnable() {
            @Override
            public void run() {
                // Both flags are checked again when the runnable runs: if any activity resumed
                // meanwhile, paused is false and nothing is reported.
                if (foreground && paused) {
                    foreground = false;
                    for (com.eldevik.treadmill.utils.ForegroundCallbacksUtils.Listener l : listeners) {
                        try {
                            l.onBecameBackground();
                        } catch (Exception e) {
                            CoreUtils.reportException(e);
                        }
                    }
                }
            }
        }, 500);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

}
