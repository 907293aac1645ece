package com.eldevik.treadmill.data.netRetrofit;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxSchedulerHelper {

    /**
     * Both helpers pass Schedulers.io() first; only the second scheduler differs: the main thread
     * here, Schedulers.io() in ioToIoThread.
     */
    public static <T> ObservableTransformer<T, T> ioToMainThread() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> ObservableTransformer<T, T> ioToIoThread() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }
}
