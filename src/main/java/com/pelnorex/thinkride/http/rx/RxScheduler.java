package com.pelnorex.thinkride.http.rx;

import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 线程调度
 */
public class RxScheduler {

    /**
     * Flowable 在 io 线程订阅，在主线程接收结果
     */
    public static <T> FlowableTransformer<T, T> floIoMain() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
