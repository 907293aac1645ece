/*
 * Runs a blur off the main thread. execute hands the bitmap and factor to a shared cached thread
 * pool and wraps the result of Blur.blur in a BitmapDrawable. It then posts that drawable to the
 * callback on the main looper, so the callback may touch views.
 */
package com.eldevik.treadmill.view.blur;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BlurTask {

    public interface Callback {
        void onBlurred(BitmapDrawable newBackground);
    }

    /**
     * Shared by all tasks; a cached pool reuses idle threads and creates a new one when every
     * thread is busy.
     */
    public static ExecutorService executor = Executors.newCachedThreadPool();

    public Resources resources;

    public Bitmap bitmap;

    public BlurFactor factor;

    public Callback callback;

    /**
     * Held weakly so a queued task does not keep the context alive; the Resources are captured in
     * the constructor instead.
     */
    public WeakReference<Context> contextRef;

    public BlurTask(Context context, Bitmap bitmap, BlurFactor factor, Callback callback) {
        this.resources = context.getResources();
        this.factor = factor;
        this.callback = callback;
        this.contextRef = new WeakReference<>(context);
        this.bitmap = bitmap;
    }

    public void execute() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Context context = contextRef.get();
                final BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, Blur.blur(context, bitmap, factor));
                // With no callback the blur still runs, but its result is discarded.
                if (callback != null) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onBlurred(bitmapDrawable);
                        }
                    });
                }
            }
        });
    }
}
