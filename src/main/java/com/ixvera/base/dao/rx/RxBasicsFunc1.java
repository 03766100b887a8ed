package com.ixvera.base.dao.rx;

import com.ixvera.base.dao.po.BasicsResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * The response-code check used with flatMap: a BasicsResponse with code 1 passes on unchanged,
 * any other code ends the chain with an ApiException carrying the code and message. It implements
 * the raw Function, because callers name either the payload or the whole response as T.
 */
@SuppressWarnings("rawtypes")
public class RxBasicsFunc1<T> implements Function {

    @Override
    public ObservableSource apply(Object o) throws Exception {
        BasicsResponse response = (BasicsResponse) o;
        if (response.getCode() == 1) {
            return Observable.just(response);
        }
        return Observable.error(new ApiException(response.getCode(), response.getMsg()));
    }
}
