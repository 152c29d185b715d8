package net.fennora.sytaren;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.fennora.sytaren.common.base.MainApplication;

/**
 * Follows the host app's activities: the stack of those alive (top last), how many are started,
 * and listeners told of each start and stop with that count. It registers itself with the
 * Application on first use.
 */
public class ActivityStackManager implements Application.ActivityLifecycleCallbacks {

    /**
     * A listener does nothing unless it overrides.
     */
    public abstract static class OnActivityLifeListener {
        public void onActivityStart(Activity activity) {
        }

        /**
         * num: the activities still started after this one stopped.
         */
        public void onActivityStop(Activity activity, int num) {
        }

        public void onActivityResume(Activity activity) {
        }
    }

    private static volatile ActivityStackManager sInstance;

    private final List<WeakReference<Activity>> mStack = new ArrayList<>();
    private final List<OnActivityLifeListener> mListeners = new CopyOnWriteArrayList<>();
    private int mStarted;

    public static ActivityStackManager getInstance() {
        if (sInstance == null) {
            synchronized (ActivityStackManager.class) {
                if (sInstance == null) {
                    sInstance = new ActivityStackManager();
                    MainApplication app = MainApplication.getInstance();
                    if (app != null) {
                        app.registerActivityLifecycleCallbacks(sInstance);
                    }
                }
            }
        }
        return sInstance;
    }

    public void addActivityLifeListener(OnActivityLifeListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeActivityLifeListener(OnActivityLifeListener listener) {
        mListeners.remove(listener);
    }

    /**
     * The last activity created that is still alive, or null.
     */
    public synchronized Activity getTopActivity() {
        for (int i = mStack.size() - 1; i >= 0; i--) {
            Activity activity = mStack.get(i).get();
            if (activity != null && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    /**
     * The top activity, or while all are finishing the last of them that is not destroyed.
     */
    public synchronized Activity getLastRemainActivity() {
        Activity top = getTopActivity();
        if (top != null) {
            return top;
        }
        for (int i = mStack.size() - 1; i >= 0; i--) {
            Activity activity = mStack.get(i).get();
            if (activity != null && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }

    public synchronized boolean isAppStarted() {
        return mStarted > 0;
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mStack.add(new WeakReference<>(activity));
    }

    @Override
    public void onActivityStarted(Activity activity) {
        synchronized (this) {
            mStarted++;
        }
        for (OnActivityLifeListener listener : mListeners) {
            listener.onActivityStart(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        for (OnActivityLifeListener listener : mListeners) {
            listener.onActivityResume(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        int num;
        synchronized (this) {
            mStarted = Math.max(0, mStarted - 1);
            num = mStarted;
        }
        for (OnActivityLifeListener listener : mListeners) {
            listener.onActivityStop(activity, num);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        for (int i = mStack.size() - 1; i >= 0; i--) {
            Activity a = mStack.get(i).get();
            if (a == null || a == activity) {
                mStack.remove(i);
            }
        }
    }
}
