/*
 * Runs work on a shared background thread pool and, for some entry points, delivers a follow-up on
 * the Android main thread through a main-looper Handler. Every public method goes through
 * shared(), which lazily builds the single instance that holds both the pool and the Handler.
 * perform(runnable, callback), performTask(task, result) and delayUIPerform hold what runs on the
 * main thread only through a WeakReference. The caller must therefore keep it strongly referenced
 * until it runs, or it may be skipped.
 */
package com.pelnorex.thinkride.executor;

import android.os.Handler;
import android.os.Looper;

import com.pelnorex.thinkride.util.LogWrapper;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorDelegate {
    private static final String TAG = "ExecutorDelegate";
    /**
     * volatile so that the double-checked locking in shared() never hands another thread a partly
     * constructed instance.
     */
    private static volatile ExecutorDelegate instance;
    private ExecutorService mExecutorService;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private ExecutorDelegate() {
        int corePoolSize = Runtime.getRuntime().availableProcessors();
        LogWrapper.e(TAG, "core pool size: " + corePoolSize);
        // Because the queue is unbounded, threads beyond the core count are never started, so the
        // maximum and the 60-second idle timeout have no effect; with 4 processors, 5 threads run
        // and further tasks wait in the queue.
        mExecutorService = new ThreadPoolExecutor(corePoolSize + 1, corePoolSize * 4,
                60, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    }

    private static ExecutorDelegate shared() {
        if (instance == null) {
            synchronized (ExecutorDelegate.class) {
                if (instance == null) {
                    instance = new ExecutorDelegate();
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
            runnable.run();
            // Posted only after runnable returns normally; if runnable throws, the callback is
            // never posted.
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

    /**
     * Never touches the pool; the runnable runs on the main thread after delayMillis.
     */
    public static void delayUIPerform(Runnable runnable, long delayMillis) {
        WeakReference<Runnable> callbackWeakRef = new WeakReference<>(runnable);
        shared().mHandler.postDelayed(() -> {
            if (callbackWeakRef.get() != null) {
                callbackWeakRef.get().run();
            }
        }, delayMillis);
    }

    public static void perform(Runnable runnable, Runnable callback) {
        shared().doPerform(runnable, callback);
    }

    /**
     * A null task delivers null to result, which is held weakly like the other main-thread
     * callbacks.
     */
    public static <T> void performTask(Task<T> task, TaskResult result) {
        WeakReference<TaskResult> resultWeakReference = new WeakReference<>(result);
        shared().mExecutorService.execute(() -> {
            T t = null;
            if (task != null) {
                t = task.exc();
            }
            final T t2 = t;
            shared().mHandler.post(() -> {
                if (resultWeakReference.get() != null) {
                    resultWeakReference.get().result(t2);
                }
            });
        });
    }

    /**
     * The singleton is kept after shutdown, so any later execute call is rejected by the executor.
     */
    private void doShutdown() {
        if (!mExecutorService.isShutdown()) {
            mExecutorService.shutdown();
        }
    }

    private static void shutdown() {
        shared().doShutdown();
    }

    public static void performTask(Runnable runnable) {
        shared().doPerformTask(runnable, null);
    }

    public static void performTask(Runnable runnable, Runnable callback) {
        shared().doPerformTask(runnable, callback);
    }

    /**
     * Unlike doPerform, this holds callback strongly, so it runs whenever runnable completes
     * normally; a null callback posts nothing.
     */
    private void doPerformTask(Runnable runnable, Runnable callback) {
        mExecutorService.execute(() -> {
            runnable.run();
            if (callback != null) {
                mHandler.post(() -> callback.run());
            }
        });
    }
}
