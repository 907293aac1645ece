/*
 * Each start call submits one job to a cached thread pool shared by every task, which adds threads
 * as needed and reuses idle ones. The job posts either onResult or onError, never both, and both
 * default to doing nothing.
 */
package com.eldevik.treadmill.app;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 简单的异步任务：runInBackground 在后台线程执行，onResult / onError 回到主线程。
 */
public abstract class EasyAsyncTask<T> {

    private static final ExecutorService executor = Executors.newCachedThreadPool();
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public abstract T runInBackground() throws Exception;

    public void onResult(T result) {
    }

    public void onError(Exception exception) {
    }

    /**
     * Nothing stops calling start twice; each call runs runInBackground again.
     */
    public void start() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final T result = runInBackground();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            onResult(result);
                        }
                    });
                } catch (final Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            onError(e);
                        }
                    });
                }
            }
        });
    }
}
