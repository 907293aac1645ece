package com.eldevik.treadmill.data.netRetrofit;

import com.eldevik.treadmill.utils.CoreUtils;

import io.reactivex.observers.DisposableObserver;

/**
 * Disposable observer for event and permission streams: subclasses implement onResult; an error
 * is logged, not shown.
 */
public abstract class ApiDisposableObserver<T> extends DisposableObserver<T> {
    @Override
    public void onNext(T t) {
        try {
            onResult(t);
        } catch (Exception e) {
            CoreUtils.reportException(e);
        }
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
