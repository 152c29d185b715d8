/*
 * Runs tasks one at a time, in submission order, on a single background thread, and can post a
 * callback to the Android main thread once a task finishes. shared() lazily builds the single
 * instance with double-checked locking. The callback is held weakly, so it is skipped if nothing
 * else keeps it alive.
 */
package com.pelnorex.thinkride.executor;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SingleExecutorDelegate {
    private static final String TAG = "SingleExecutorDelegate";
    private static volatile SingleExecutorDelegate instance;
    private ExecutorService mExecutorService;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private SingleExecutorDelegate() {
        // A single worker drains an unbounded queue, so a task that blocks delays every task
        // queued after it.
        mExecutorService = Executors.newSingleThreadExecutor();
    }

    private static SingleExecutorDelegate shared() {
        if (instance == null) {
            synchronized (SingleExecutorDelegate.class) {
                if (instance == null) {
                    instance = new SingleExecutorDelegate();
                }
            }
        }
        return instance;
    }

    private void doPerform(Runnable runnable) {
        mExecutorService.execute(runnable);
    }

    private void doPerform(Runnable runnable, Runnable callback) {
        WeakReference<Runnable> callbackWeakRef = new WeakReference<>(callback);
        mExecutorService.execute(() -> {
            // The callback is posted only if runnable returns without throwing.
            runnable.run();
            mHandler.post(() -> {
                if (callbackWeakRef.get() != null) {
                    callbackWeakRef.get().run();
                }
            });
        });
    }

    public static void perform(Runnable runnable) {
        shared().doPerform(runnable);
    }

    public static void perform(Runnable runnable, Runnable callback) {
        shared().doPerform(runnable, callback);
    }

    private void doShutdown() {
        if (!mExecutorService.isShutdown()) {
            mExecutorService.shutdown();
        }
    }

    private static void shutdown() {
        shared().doShutdown();
    }
}
