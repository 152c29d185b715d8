package net.fennora.sytaren.utils;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/**
 * A main-thread handler that holds its owner weakly, so pending messages don't keep it alive;
 * handleMessage reads the owner from mWeakReferenceInstance and skips a message once it is gone.
 */
public abstract class WeakReferenceHandler<T> extends Handler {

    protected final WeakReference<T> mWeakReferenceInstance;

    public WeakReferenceHandler(T reference) {
        super(Looper.getMainLooper());
        mWeakReferenceInstance = new WeakReference<>(reference);
    }

    public WeakReferenceHandler(T reference, Looper looper) {
        super(looper);
        mWeakReferenceInstance = new WeakReference<>(reference);
    }
}
