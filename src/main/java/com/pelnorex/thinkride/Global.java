/*
 * Holds process-wide hooks in static fields so that code without references to each other can
 * share them. A tire-data callback, a behavior hook, a network-error listener and the class of the
 * activity to open after the last one closes are each set from outside. Getters for the behavior
 * and the listener never return null: when nothing is set they build a new do-nothing object on
 * every call, so callers need no null checks. `release` clears only the tire callback and the
 * activity class.
 */
package com.pelnorex.thinkride;

import android.app.Activity;

import com.pelnorex.thinkride.http.callback.IBehavior;
import com.pelnorex.thinkride.http.callback.NetResponseListener;

/**
 * 维护全局变量
 *
 */

public class Global {

    /**
     * Returns from `getBehavior` are never null, because an empty implementation is substituted
     * when this is unset.
     */
    private static IBehavior mBehavior;
    /**
     * Set to null by `release`, after which `notifyTireData` does nothing.
     */
    private static Runnable mNotifyTireRunnable;
    private static NetResponseListener mNetErrorListener;

    /**
     * Runs the callback on the caller's thread, with no thread switch.
     */
    public static void notifyTireData() {
        if (mNotifyTireRunnable != null) {
            mNotifyTireRunnable.run();
        }
    }

    /**
     * `mBehavior` and `mNetErrorListener` keep their values here, so a registered listener
     * outlives a release.
     */
    public static void release() {
        setNotifyTireRunnable(null);
        setLastActivityCls(null);
    }

    /**
     * The fallback is not cached: two calls with nothing set return two distinct objects whose
     * four methods do nothing.
     */
    public static NetResponseListener getNetErrorListener() {
        if (mNetErrorListener != null) {
            return mNetErrorListener;
        }
        return new NetResponseListener() {
            @Override
            public void onServerOffsetTime(long offsetTime) {

            }

            @Override
            public void loginElsewhere() {

            }

            @Override
            public void mobileDisable() {

            }

            @Override
            public void tokenError(int errorCode) {

            }
        };
    }

    public static void setNotifyTireRunnable(Runnable notifyTireRunnable) {
        mNotifyTireRunnable = notifyTireRunnable;
    }

    public static IBehavior getBehavior() {
        if (mBehavior != null) {
            return mBehavior;
        }
        return new IBehavior() {
            @Override
            public void onExpAbort(Activity activity) {

            }
        };
    }

    public static void setBehavior(IBehavior behavior) {
        mBehavior = behavior;
    }

    private static Class mCls;

    public static Class getLastActivityCls() {
        return mCls;
    }

    public static void setLastActivityCls(Class cls) {
        mCls = cls;
    }

    public static void setNetErrorListener(NetResponseListener listener) {
        mNetErrorListener = listener;
    }
}
