package com.eldevik.treadmill.data.netRetrofit;

import com.eldevik.treadmill.utils.CoreUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for timer ticks: subclasses keep the Disposable from onSubscribe to stop the timer and
 * implement onResult for each tick.
 */
public abstract class TimeTaskDisposableObserver<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {
        onResult(t);
    }

    @Override
    public void onError(Throwable e) {
        CoreUtils.reportException(e);
    }

    @Override
    public void onComplete() {

    }

    public abstract void onResult(T t);
}
