/*
 * LiveData that delivers each setValue at most once. setValue raises the pending flag, and the
 * wrapping observer clears it with compareAndSet before forwarding. Because of this, a value is
 * not delivered again when an observer re-subscribes or its lifecycle becomes active again. With
 * several observers, only the first one to run receives the event, which is why a warning is
 * logged.
 */
package com.ixvera.blesdk.utils;

import android.util.Log;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 只能有一个Observer的LiveData，在表示事件需要使用
 * <pre>
 *     final var call = new SingleLiveEvent&lt;Void&gt;();
 *
 *     call.observe(activity, (__) -&gt; {
 *         // handle returned
 *     });
 *
 *     // someone call:
 *     call.setValue(null);
 * </pre>
 * @param <T> 事件值的类型
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    public void call() {
        // Sends a null event, for event types that carry no data.
        setValue(null);
    }

    @MainThread
    @Override
    public void observe(final LifecycleOwner owner, final Observer<? super T> observer) {

        if (hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }
        // Observe the internal MutableLiveData
        super.observe(owner, t -> {
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t);
            }
        });
    }

    @MainThread
    @Override
    public void setValue(@Nullable T t) {
        pending.set(true);
        super.setValue(t);
    }
}
