/*
 * Schedules Runnables on the Android main thread, a shared worker pool, a single-worker pool, or
 * after a delay through a background HandlerThread. Static entry points and instance methods all
 * reach one lazily created singleton, whose constructor stores the inner pool in a static field
 * that execute and executeImmediately read. Delayed work travels as a Message whose what value is
 * a fresh id, and mDelayRunnableMap maps each Runnable to its id so it can be cancelled. Once
 * setApplicationExit is called, new pool work is dropped with a log entry until
 * setApplicationStart clears the flag.
 */
package net.fennora.sytaren;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Hashtable;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import net.fennora.sytaren.utils.L;

public class CBThreadPoolExecutor {
    public static final  String          TAG                           = "CBThreadPoolExecutor";
    private static final AtomicInteger   M_COUNT                       = new AtomicInteger(1);
    /**
     * Both pools share this factory and counter, so thread names run "CBThreadPool #1", "#2" and
     * so on across both pools.
     */
    private static final ThreadFactory   S_THREAD_FACTORY              = new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "CBThreadPool #" + M_COUNT.getAndIncrement());
            // The handler field is read when each thread is created, so assigning a new handler
            // only affects threads created afterwards.
            thread.setUncaughtExceptionHandler(sThreadUncaughtExceptionHandler);
            return thread;
        }
    };
    public static         Thread.UncaughtExceptionHandler sThreadUncaughtExceptionHandler = (t, e) -> {
        // Socket timeouts and unknown-host failures only print a stack trace; every other
        // throwable goes to L.e along with the thread.
        if (e instanceof SocketTimeoutException || e instanceof UnknownHostException) {
            e.printStackTrace();
        } else {
            L.e(TAG, t, e);
        }
    };
    private static       CBThreadPoolExecutor            sInstance;
    private static       Handler                         mMainHandler;
    private static       Handler                         mDelayHandler;
    private static       ThreadPoolExecutor             sThreadPoolExecutor;
    /**
     * Because the queue is unbounded, the pool never grows past its one core thread, so tasks run
     * one at a time in submission order.
     */
    private static final ThreadPoolExecutor sSingleTaskThreadPoolExecutor                  = new ThreadPoolExecutor(1, 128, 0,
            TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>(),
            S_THREAD_FACTORY);
    /**
     * Hashtable is synchronized, because executeDelay and removeExecuteDelay run on callers'
     * threads while the delay thread removes entries.
     */
    private final        Hashtable<Runnable, Integer>       mDelayRunnableMap   = new Hashtable<>();
    /**
     * Ids start at 1 so that dispatchMessage can tell these messages apart from ordinary ones
     * whose what is zero or negative.
     */
    private final        AtomicInteger                      mMsgId              = new AtomicInteger(1);
    private volatile boolean isApplicationExit = false;

    public static boolean isApplicationExit() {
        // Creates the singleton as a side effect if no other call has done so yet.
        return CBThreadPoolExecutor.getThreadPoolExecutor().isApplicationExit;
    }

    public static void runOnMainThread(Runnable runnable) {
        CBThreadPoolExecutor.runOnMainThread(runnable, 0);
    }

    /**
     * A positive delay always posts, even from the main thread; a zero or negative delay runs the
     * task synchronously when the caller is already on the main thread.
     */
    public static void runOnMainThread(Runnable runnable, long delay) {
        if (delay > 0) {
            mainHandler().postDelayed(runnable, delay);
        } else if (CBThreadPoolExecutor.onMainThread()) {
            runnable.run();
        } else {
            boolean success = mainHandler().post(runnable);
            // Handler.post returns false when the main looper is quitting, and the task is then
            // lost.
            if (!success) {
                L.ps(TAG, "runOnMainThread post fail!");
            }
        }
    }

    public static void removeOnMainDelayRunnable(Runnable runnable) {
        mainHandler().removeCallbacks(runnable);
    }

    public static void runOnNewSubThread(Runnable runnable) {
        CBThreadPoolExecutor.runOnSubThread(runnable, true);
    }

    public static void runOnSubThread(Runnable runnable) {
        CBThreadPoolExecutor.runOnSubThread(runnable, false);
    }

    /**
     * When called from the main thread, both public variants hand the task to the pool; off the
     * main thread, the non-forcing variant runs it inline on the caller's thread.
     */
    private static void runOnSubThread(Runnable runnable, boolean enforceNewWorkThread) {
        if (CBThreadPoolExecutor.onMainThread()) {
            CBThreadPoolExecutor.getThreadPoolExecutor().execute(runnable);
        } else if (enforceNewWorkThread) {
            CBThreadPoolExecutor.getThreadPoolExecutor().execute(runnable);
        } else {
            runnable.run();
        }
    }

    public synchronized static CBThreadPoolExecutor getThreadPoolExecutor() {
        if (sInstance == null) {
            sInstance = new CBThreadPoolExecutor();
        }
        return sInstance;
    }

    private CBThreadPoolExecutor() {
        // Sets the static field that execute and executeImmediately depend on, so those methods
        // only work once the singleton exists.
        sThreadPoolExecutor = InnerThreadPoolExecutor.getInstance();
    }

    private synchronized static Handler mainHandler() {
        if (mMainHandler == null) {
            mMainHandler = new Handler(Looper.getMainLooper());
        }
        return mMainHandler;
    }

    private synchronized static Handler delayHandler() {
        if (mDelayHandler == null) {
            // The HandlerThread is started before getLooper is called, so that getLooper can
            // return its looper.
            HandlerThread handlerThread = new HandlerThread("DelayHandler");
            handlerThread.start();
            mDelayHandler = new Handler(handlerThread.getLooper()) {
                @Override
                public void dispatchMessage(Message msg) {
                    // Messages with a positive what come from executeDelay; the map entry is
                    // removed before execution so that a later removeExecuteDelay finds nothing to
                    // cancel.
                    if (msg.what > 0) {
                        Runnable runnable = (Runnable) msg.obj;
                        CBThreadPoolExecutor cbThreadPoolExecutor = CBThreadPoolExecutor.getThreadPoolExecutor();
                        cbThreadPoolExecutor.mDelayRunnableMap.remove(runnable);
                        cbThreadPoolExecutor.execute(runnable);
                    } else {
                        super.dispatchMessage(msg);
                    }
                }
            };
        }
        return mDelayHandler;
    }

    public static boolean onMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public void executeImmediately(Runnable runnable) {
        if (sThreadPoolExecutor.isShutdown() || sThreadPoolExecutor.isTerminating() || sThreadPoolExecutor.isTerminated() || isApplicationExit) {
            L.e(TAG, "drop by exit:" + runnable);
            return;
        }
        // If, for example, 4 tasks are active on a 4-core pool, the task bypasses the pool and
        // runs on a new unpooled thread with the same exception handler.
        if (sThreadPoolExecutor.getActiveCount() < sThreadPoolExecutor.getCorePoolSize()) {//当活动数小于核心数时先往队列加任务
            execute(runnable);
        } else {//否则新开线程执行
            L.d(TAG, "start new Thread!");
            Thread thread = new Thread(runnable, "CBThreadPool##");
            thread.setUncaughtExceptionHandler(sThreadUncaughtExceptionHandler);
            thread.start();
        }
    }

    public void execute(Runnable runnable) {
        if (sThreadPoolExecutor.isShutdown()) {
            L.e(TAG, "drop by (sThreadPoolExecutor.isShutdown()) exit:" + runnable);
            return;
        }
        if (sThreadPoolExecutor.isTerminating()) {
            L.e(TAG, "drop by (sThreadPoolExecutor.isTerminating()) exit:" + runnable);
            return;
        }
        if (sThreadPoolExecutor.isTerminated()) {
            L.e(TAG, "drop by (sThreadPoolExecutor.isTerminated()) exit:" + runnable);
            return;
        }
        // The flag check comes after the pool-state checks, so a shut-down pool is reported as the
        // reason even when the flag is also set.
        if (isApplicationExit) {
            L.e(TAG, "drop by (isApplicationExit) exit:" + runnable);
            return;
        }
        try {
            int activeCount = sThreadPoolExecutor.getActiveCount();
            if(activeCount > 0){
                L.v(TAG, "ActiveCount:" + activeCount + ",execute:" + runnable);
            }
            sThreadPoolExecutor.execute(runnable);
        } catch (Throwable e) {
            L.e(TAG, e);
        }
    }

    public void executeDelay(Runnable runnable, int delayTime) {
        if (delayTime > 0) {
            Handler handler = delayHandler();
            // With an id of 5 and a delayTime of 300, message 5 is dispatched after 300 ms and the
            // task then goes through execute.
            Message msg = handler.obtainMessage(mMsgId.getAndIncrement(), runnable);
            // Submitting the same Runnable again overwrites its id, so the map keeps only the most
            // recent message for it.
            mDelayRunnableMap.put(runnable, msg.what);
            handler.sendMessageDelayed(msg, delayTime);
        } else execute(runnable);
    }

    public void removeExecuteDelay(Runnable runnable) {
        Integer value = mDelayRunnableMap.remove(runnable);
        if (value != null) {
            Handler handler = delayHandler();
            // Removes every pending message with that what value; ids are unique per call, so only
            // this Runnable's message matches.
            handler.removeMessages(value);
        }
    }

    public static ThreadPoolExecutor getSingleTaskThreadPoolExecutor() {
        return sSingleTaskThreadPoolExecutor;
    }

    /**
     * Only affects execute and executeImmediately; the main-thread posts and the single-task pool
     * ignore this flag.
     */
    public void setApplicationExit() {
        isApplicationExit = true;
    }

    public void setApplicationStart(){
        isApplicationExit = false;
    }

    private static class InnerThreadPoolExecutor extends ThreadPoolExecutor {
        private static final int                 CPU_COUNT                 = Runtime.getRuntime().availableProcessors();
        private static final int                 CORE_POOL_SIZE            = CPU_COUNT;
        /**
         * Core threads (one per CPU) take tasks first, then up to 128 tasks queue, and only when
         * the queue is full do extra threads start; extra threads end after 10 seconds of
         * idleness.
         */
        private static final BlockingQueue<Runnable> S_POOL_WORK_QUEUE         = new LinkedBlockingQueue<>(128);
        private static       InnerThreadPoolExecutor sInnerThreadPoolExecutor;
        /**
         * Each worker records its own start time, so timings from concurrent tasks never mix.
         */
        private static       ThreadLocal<Long>       sStartTime                = new ThreadLocal<>();

        private InnerThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
            super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
        }

        @Override
        protected void beforeExecute(Thread t, Runnable r) {
            super.beforeExecute(t, r);
            sStartTime.set(System.currentTimeMillis());
        }

        @Override
        protected void afterExecute(Runnable r, Throwable t) {
            super.afterExecute(r, t);
            long start = sStartTime.get() == null ? 0 : sStartTime.get();
            long end = System.currentTimeMillis();
            long delta = end - start;
            // A task that starts at 1000 ms and ends at 1080 ms gives a delta of 80, which is over
            // 50, so "cost:80" is logged.
            if (delta > 50) {
                String msg = r.toString();
                // A RunnableWithName is logged by its name, and any other Runnable by its
                // toString.
                msg = r instanceof RunnableWithName == false ? msg : ((RunnableWithName)r).getName();
                L.e(TAG, msg + "  cost:" + delta);
            }
        }

        private static synchronized InnerThreadPoolExecutor getInstance() {
            if (sInnerThreadPoolExecutor == null) {
                sInnerThreadPoolExecutor = new InnerThreadPoolExecutor(CORE_POOL_SIZE, Integer.MAX_VALUE, 10, TimeUnit.SECONDS, S_POOL_WORK_QUEUE, S_THREAD_FACTORY);
            }
            return sInnerThreadPoolExecutor;
        }
    }
}
