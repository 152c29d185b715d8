/*
 * An RxJava Observer that ignores subscription, items and completion and only logs errors under
 * its tag, for streams whose results nobody needs.
 */
package com.pelnorex.thinkride.base;

import com.pelnorex.thinkride.util.LogWrapper;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class NoOpObserver<T> implements Observer<T> {
    private static final String TAG = "NoOpObserver";

    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onNext(@NonNull T t) {

    }

    @Override
    public void onError(@NonNull Throwable e) {
        // Errors are logged and swallowed here, so a failing stream that uses this observer never
        // reaches any other error handler.
        LogWrapper.e(TAG, "异常::" + e);
    }

    @Override
    public void onComplete() {

    }
}
