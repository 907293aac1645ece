/*
 * Base RxJava Observer for network calls: each onNext value goes to the subclass's handleResult,
 * and any exception it throws is reported through CoreUtils instead of reaching onError; errors
 * are turned into a message by ExceptionHandler and toasted when CoreUtils allows.
 */
package com.eldevik.treadmill.data.netRetrofit;

import com.eldevik.treadmill.utils.CoreUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseResultCallBack<M> implements Observer<M> {
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(M m) {
        try {
            handleResult(m);
        }catch (Exception e){
            CoreUtils.reportException(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (CoreUtils.canShowToast()) {
            ToastUtils.showShort(ExceptionHandler.toCallBackThrowable(e).message);
        }
    }

    @Override
    public void onComplete() {

    }

    public abstract void handleResult(M response);


}
