/*
 * Splits a stream's results across callbacks. onSuccess runs for each item. onOtherRet runs for an
 * ApiException from handleResult, with the server's ret. onFail runs for any other error, with the
 * HTTP status code or -1. onAfter runs once at the end after either completion or an error.
 */
package com.cyvimex.suining.base.retrofit.rx;

import com.qianfanyun.base.entity.BaseEntity;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import retrofit2.HttpException;

public abstract class RxSubscriber<T> implements Subscriber<T> {

    @Override
    public void onSubscribe(Subscription s) {
        // Requests an unbounded number of items, so the source is never held back.
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ResponseTransformer.ApiException) {
            BaseEntity entity = ((ResponseTransformer.ApiException) e).entity;
            onOtherRet(entity, entity.ret);
        } else {
            // Errors that are not an HttpException report -1 as the code.
            onFail(e, e instanceof HttpException ? ((HttpException) e).code() : -1);
        }
        onAfter();
    }

    @Override
    public void onComplete() {
        onAfter();
    }

    protected abstract void onSuccess(T t);

    protected abstract void onFail(Throwable e, int code);

    protected abstract void onOtherRet(BaseEntity entity, int ret);

    protected abstract void onAfter();
}
