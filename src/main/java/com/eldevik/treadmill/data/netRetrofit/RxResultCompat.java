/*
 * Unwraps BaseResult responses into their data on RxJava2 streams. Each transformer inspects the
 * result code: success emits the data, code 400401 logs the user out first, and any other code
 * becomes a ResponseThrowable error, with the cache variant saving the data before emitting. Both
 * end with ioToMainThread, so the request runs on the io scheduler and subscribers receive results
 * on the main thread.
 */
package com.eldevik.treadmill.data.netRetrofit;

import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.db.cache.CacheManager;
import com.eldevik.treadmill.data.entity.BaseResult;
import com.eldevik.treadmill.utils.CoreUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

/**
 * @Describe :RxJava2 结果转换管理
 */
public class RxResultCompat {
    public static <T> Observable<T> toObservable(T t) {
        // Emits the single value and then completes; in RxJava2 a null value is turned into a
        // NullPointerException error instead.
        return Observable.create(emitter -> {
            emitter.onNext(t);
            emitter.onComplete();
        });
    }

    /**
     * 不缓存接口数据
     */
    public static <T> ObservableTransformer<BaseResult<T>, T> transformResult() {
        return upstream -> upstream.flatMap(result -> {
                    try {
                        switch (result.getResultCode()) {
                            case "000000":
                                return toObservable(result.getData());
                            case "400401":
                                CoreUtils.logoutUser(AppHolder.getContext());
                                // A ResponseThrowable later passed to ExceptionHandler matches
                                // none of its branches, so the toast falls back to the default
                                // network-error text with code 1000.
                                return Observable.error(new ResponseThrowable(result.getResultCode(), result.getResultMsg()));
                            default:
                                return Observable.error(new ResponseThrowable(result.getResultCode(), result.getResultMsg()));
                        }
                    } catch (Exception e) {
                        CoreUtils.reportException(e);
                        return Observable.error(ExceptionHandler.toCallBackThrowable(e));
                    }
                }
        ).compose(RxSchedulerHelper.ioToMainThread());
    }

    /**
     * 缓存接口数据
     *
     * @param key 缓存key
     */
    public static <T> ObservableTransformer<BaseResult<T>, T> transformResultWithCache(String key) {
        return upstream -> upstream.flatMap(result -> {
                    try {
                        switch (result.getResultCode()) {
                            case "000000":
                                // Saved under key before emitting, so the cache is written even
                                // when nothing downstream consumes the value.
                                CacheManager.save(key, result.getData());
                                return toObservable(result.getData());
                            // There is no break, so after logout control falls into default and
                            // returns the same error.
                            case "400401":
                                CoreUtils.logoutUser(AppHolder.getContext());
                            default:
                                return Observable.error(new ResponseThrowable(result.getResultCode(), result.getResultMsg()));
                        }
                    } catch (Exception e) {
                        CoreUtils.reportException(e);
                        return Observable.error(ExceptionHandler.toCallBackThrowable(e));
                    }
                }
        ).compose(RxSchedulerHelper.ioToMainThread());
    }
}
