package com.eldevik.treadmill.data.netRetrofit;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxSchedulerHelper {

    /**
     * Both helpers pass Schedulers.b() first; only the second scheduler differs: the main thread
     * here, Schedulers.b() in ioToIoThread.
     */
    public static <T> ObservableTransformer<T, T> ioToMainThread() {
        return upstream -> upstream.N(Schedulers.b())
                .E(AndroidSchedulers.mainThread());
    }

    public static <T> ObservableTransformer<T, T> ioToIoThread() {
        return upstream -> upstream.N(Schedulers.b())
                .E(Schedulers.b());
    }
}
