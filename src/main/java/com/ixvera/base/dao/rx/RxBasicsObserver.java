package com.ixvera.base.dao.rx;

import com.ixvera.commoncore.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands each item to success. A failure reaches error with the server's code and message, or
 * with ERROR_LOCAL and the exception's message for network and parse failures. The default error
 * only logs; callers add what the screen shows.
 */
public abstract class RxBasicsObserver<T> implements Observer<T> {

    public static final int ERROR_LOCAL = -1;

    protected abstract void success(T data);

    protected void error(int code, String msg) {
        LogUtils.e("RxBasicsObserver", code + " " + msg);
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        success(t);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            error(((ApiException) e).getCode(), e.getMessage());
        } else {
            error(ERROR_LOCAL, String.valueOf(e.getMessage()));
        }
    }

    @Override
    public void onComplete() {
    }
}
