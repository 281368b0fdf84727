/*
 * Subscribes on the io scheduler and delivers results on the Android main thread, so subscriber
 * callbacks may touch views; ChooserActivity.load applies it right after unwrapping.
 */
package com.cyvimex.suining.base.retrofit.rx;

import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxTransformer {
    public static <T> FlowableTransformer<T, T> transform() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
