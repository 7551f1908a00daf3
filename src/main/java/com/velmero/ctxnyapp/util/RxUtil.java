package com.velmero.ctxnyapp.util;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Provides a reusable transformer that subscribes upstream on the io scheduler and delivers
 * results on the Android main thread; it is applied with compose, as PileListPresenter does.
 */
public class RxUtil {

    /**
     * 统一线程处理: work on io, results on the main thread.
     */
    public static <T> FlowableTransformer<T, T> rxSchedulerHelper() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                // subscribeOn affects the source wherever it is placed, while observeOn moves only
                // the steps that come after it.
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
