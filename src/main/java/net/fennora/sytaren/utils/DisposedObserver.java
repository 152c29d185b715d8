package net.fennora.sytaren.utils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * An observer that disposes its subscription once the stream ends or fails, so a subscriber
 * needs only onNext.
 */
public abstract class DisposedObserver<T> implements Observer<T> {
    private static final String TAG = "DisposedObserver";

    private Disposable mDisposable;

    @Override
    public void onSubscribe(Disposable d) {
        mDisposable = d;
    }

    @Override
    public void onError(Throwable e) {
        L.e(TAG, e);
        dispose();
    }

    @Override
    public void onComplete() {
        dispose();
    }

    public void dispose() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
}
