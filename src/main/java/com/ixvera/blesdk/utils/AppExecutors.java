/*
 * Provides three shared executors: a single-thread pool for disk work, a fixed pool of three
 * threads for network work, and an executor that posts tasks to the Android main looper.
 * getInstance builds one shared instance lazily with double-checked locking, and the volatile
 * field lets other threads see it only once it is fully built. The constructor is public, so code
 * that calls it directly gets a separate instance with its own threads.
 */
package com.ixvera.blesdk.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Global executor pools for the whole application.
 */
public class AppExecutors {
    public    final ExecutorService  diskIoExecutor;
    public    final Executor         mainThreadExecutor;
    public    final ExecutorService  networkIoExecutor;
    public volatile static AppExecutors instance;

    public AppExecutors() {
        diskIoExecutor = Executors.newSingleThreadExecutor();
        networkIoExecutor = Executors.newFixedThreadPool(3);
        mainThreadExecutor = new MainThreadExecutor();
    }

    public static AppExecutors getInstance() {
        if (instance == null) {
            synchronized (AppExecutors.class) {
                if (instance == null) {
                    instance = new AppExecutors();
                }
            }
        }
        return instance;
    }

    public Executor diskIO() {
        return diskIoExecutor;
    }

    public Executor mainThread() {
        return mainThreadExecutor;
    }

    public Executor networkIO() {
        return networkIoExecutor;
    }

    public static class MainThreadExecutor implements Executor {
        public final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // Posting queues the command on the main thread's message queue, so it runs later even
            // when execute is called from the main thread.
            mainThreadHandler.post(command);
        }
    }
}
