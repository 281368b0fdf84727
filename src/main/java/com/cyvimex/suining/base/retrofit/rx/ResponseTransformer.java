/*
 * Turns a BaseEntity stream into a stream of its data. A non-zero ret becomes an ApiException that
 * RxSubscriber later tells apart from network errors.
 */
package com.cyvimex.suining.base.retrofit.rx;

import com.qianfanyun.base.entity.BaseEntity;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

public class ResponseTransformer {

    /**
     * ret 为 0 时取出 data，否则以携带该实体的 ApiException 结束
     */
    public static <T> FlowableTransformer<BaseEntity<T>, T> handleResult() {
        return upstream -> upstream.flatMap(entity -> entity.ret == 0
                ? Flowable.just(entity.data)
                : Flowable.<T>error(new ApiException(entity)));
    }

    /**
     * Carries the whole entity so subscribers can read ret and the other fields; the exception
     * message is the entity's text.
     */
    public static class ApiException extends RuntimeException {
        public final BaseEntity entity;

        public ApiException(BaseEntity entity) {
            super(entity.text);
            this.entity = entity;
        }
    }
}
