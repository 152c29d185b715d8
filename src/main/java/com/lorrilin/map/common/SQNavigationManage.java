/*
 * Static entry point to a pluggable navigation implementation. init runs once and keeps the
 * application context, page action and listener. It then initializes MapCacheUtil and asks
 * ManifestParser for an ISQNavigation; if one is returned, it becomes instance and is initialized
 * with the stored context and listener. Most wrappers forward to getNavigation, which falls back
 * to a new DefaultNavigationImpl when no instance exists. The location-listener calls reach only a
 * parsed instance. release clears instance and context so init can run again.
 */
package com.lorrilin.map.common;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.util.Log;

import com.lorrilin.map.common.component.DefaultPageAction;
import com.lorrilin.map.common.component.PageAction;
import com.lorrilin.map.common.listener.ActionEventsListener;
import com.lorrilin.map.common.listener.ISqLocationListener;
import com.lorrilin.map.common.listener.InitNavigationSuccessListener;
import com.lorrilin.map.common.listener.TripSessionStateListener;
import com.lorrilin.map.common.listener.WeatherChangedListener;
import com.lorrilin.map.common.navigation.DefaultNavigationImpl;
import com.lorrilin.map.common.navigation.ISQNavigation;
import com.lorrilin.map.common.navigation.ISQNavigationListener;
import com.lorrilin.map.common.utils.ManifestParser;
import com.lorrilin.map.common.utils.MapCacheUtil;

public class SQNavigationManage {

    private static final String TAG = "SQNavigationManage";
    private static volatile ISQNavigation instance;

    /**
     * Returns the parsed implementation if one is set. Otherwise it builds a new
     * DefaultNavigationImpl on each call and does not store it, so state given to that object is
     * not kept here.
     */
    public static ISQNavigation getNavigation() {
        ISQNavigation api;
        if (instance == null) {
            api = new DefaultNavigationImpl();
        } else {
            api = instance;
        }
        return api;
    }

    private static PageAction mPageAction;

    /**
     * Same fallback as getNavigation: the page action given to init, or a new DefaultPageAction on
     * each call.
     */
    public static PageAction getPageAction() {
        PageAction action;
        if (mPageAction == null) {
            action = new DefaultPageAction();
        } else {
            action = mPageAction;
        }
        return action;
    }

    public static long etNaviStartTime = 0; //启动导航的时间
    public static long etNaviFrontTime = 0; //导航在前台的耗时
    private static Context mContext;
    private static ISQNavigationListener mListener;

    /**
     * Repeated calls are ignored while mContext is set, so the first caller's page action and
     * listener stay until release.
     */
    public static void init(Context context,PageAction pageAction,ISQNavigationListener listener) {
        if (mContext != null) {
            return;
        }
        // Keeping the application context stops this static field from holding a shorter-lived
        // context such as an Activity.
        if(context instanceof Application) {
            mContext = context;
        } else {
            mContext = context.getApplicationContext();
        }
        mPageAction = pageAction;
        // mListener must be assigned before init() because the navigation implementation receives
        // it there.
        mListener = listener;
        init();
    }

    public static void initNavigation(Context context) {
        if (getNavigation() != null) {
            getNavigation().initNavigation(context);
        }
    }

    public static void releaseNavigation(Context context) {
        if (getNavigation() != null) {
            getNavigation().releaseNavigation(context);
        }
    }

    public static void enterToNavigationPage(Context context) {
        if (getNavigation() != null) {
            getNavigation().enterToNavigationPage(context);
        }
    }

    public static void enterToAddFrequentPage(Context context, int type) {
        if (getNavigation() != null) {
            getNavigation().enterToAddFrequentPage(context, type);
        }
    }

    public static void enterToPathPlanningPage(Context context) {
        if (getNavigation() != null) {
            getNavigation().enterToPathPlanningPage(context);
        }
    }

    public static void setInitNavigationSuccessListener(InitNavigationSuccessListener initNavigationSuccessListener) {
        if (getNavigation() != null) {
            getNavigation().setInitNavigationSuccessListener(initNavigationSuccessListener);
        }
    }

    public static void setActionEventsListener(ActionEventsListener actionEventsListener) {
        if (getNavigation() != null) {
            getNavigation().setActionEventsListener(actionEventsListener);
        }
    }

    public static void addTripSessionStateListener(TripSessionStateListener tripSessionStateListener) {
        if (getNavigation() != null) {
            getNavigation().addTripSessionStateListener(tripSessionStateListener);
        }
    }

    public static void removeTripSessionStateListener(TripSessionStateListener tripSessionStateListener) {
        if (getNavigation() != null) {
            getNavigation().removeTripSessionStateListener(tripSessionStateListener);
        }
    }

    /**
     * Uses instance directly, so without a parsed implementation the listener is dropped rather
     * than passed to the default.
     */
    public static void removeLocationListener(ISqLocationListener listener) {
        if (null != instance) {
            instance.removeLocationListener(listener);
        }
    }

    public static void addLocationListener(ISqLocationListener listener) {
        if (null != instance) {
            instance.addLocationListener(listener);
        }
    }

    public static void removeWeatherChangedListener(WeatherChangedListener listener) {
        if (getNavigation() != null) {
            getNavigation().removeWeatherChangedListener(listener);
        }
    }

    public static void addWeatherChangedListener(WeatherChangedListener listener) {
        if (getNavigation() != null) {
            getNavigation().addWeatherChangedListener(listener);
        }
    }

    public static boolean locationValid(Location l) {
        if (null == l) {
            return false;
        }
        // Zero in either coordinate counts as invalid: (0, 116.4) returns false, and so does
        // (31.2, 0).
        return !(l.getLatitude() == 0 || l.getLongitude() == 0);
    }

    private static void init() {
        // Cache setup happens before the implementation is parsed and initialized.
        MapCacheUtil.init(mContext);
        ManifestParser parser = new ManifestParser(mContext);
        ISQNavigation navigation = parser.parseOperation();
        Log.e(TAG,"init navigation::"+navigation);
        if (null != navigation) {
            // Assigned before navigation.init, so calls through this class made during that init
            // already reach it.
            instance = navigation;
            navigation.init(mContext, mListener);
        }
    }

    public static Context getContext() {
        return mContext;
    }

    public static ISQNavigationListener getNavigationListener() {
        return mListener;
    }

    /**
     * True only after init found an implementation; the default fallback does not count.
     */
    public static boolean isPrepared() {
        return instance != null;
    }

    /**
     * 释放
     */
    public static void release() {
        // mPageAction and mListener are left as they are, and a later init replaces them.
        instance = null;
        mContext = null;
    }
}
