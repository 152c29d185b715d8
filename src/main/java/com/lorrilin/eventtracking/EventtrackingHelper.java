/*
 * Static facade over the EventTracking singleton. It builds ETParameter from device information
 * and turns each kind of event into a JSON object with a single top-level key. Calls made before
 * init reach EventTracking.addEvent, which logs and drops them.
 */
package com.lorrilin.eventtracking;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

public class EventtrackingHelper {
    private static final String ET_KEY_CLICK = "click";
    private static final String ET_KEY_PAGEVIEW = "pageview";
    private static final String ET_KEY_PAGESTAY = "pagestay";

    private static final String ET_KEY_APP = "app";
    private static final String ET_KEY_EVENT = "event";
    private static final String ET_KEY_EVENT_START = "start";
    private static final String ET_KEY_EVENT_EXIT = "exit";
    private static final String ET_KEY_EVENT_INSTALL = "install";
    private static final String ET_KEY_VERSION = "version";
    private static final String ET_KEY_NAME = "name";
    private static final String ET_KEY_TYPE = "type";
    private static final String ET_KEY_TIME = "time";
    private static final String ET_KEY_NAVI = "navi";
    /**
     * Concatenated directly after host, so host must end with a path separator.
     */
    private static final String ET_UPLOAD_URL = "api/appPointSave";

    /**
     * Record and upload files live under the app's external cache directory. ver is stored as
     * build and versionName as version, in that argument order.
     */
    public static void init(Context mContext, String host, String ver, String versionName, String uId, String firmCode, EventTracking.InitListener initListener) {
        ETParameter parameter = new ETParameter(
                mContext,
                mContext.getExternalCacheDir().getAbsolutePath(),
                host+ ET_UPLOAD_URL,
                ver,
                versionName,
                String.valueOf(uId),
                Build.MODEL,
                Build.VERSION.RELEASE,
                firmCode);
        EventTracking.getInstance().init(parameter,initListener);
    }


    /**
     * With the listener cleared, later uploads complete without calling onCompleted.
     */
    public static void cancelInitListener(){
        EventTracking.getInstance().setInitListener(null);
    }

    public static void changeUserId(int userId) {
        EventTracking.getInstance().changeUserId(String.valueOf(userId));
    }

    /**
     * Queues, for example, {"click":"ride_start"}.
     */
    public static void addClickEvent(String clickName) {

        addEvent(ET_KEY_CLICK, clickName);


    }

    /**
     * @param pageName activity name
     */
    public static void addPageViewEvent(String pageName) {

        addEvent(ET_KEY_PAGEVIEW, pageName);

    }

    /**
     * @param pageName     activity name
     * @param milliSeconds 页面显示时长
     */
    public static void addPageStayEvent(String pageName, long milliSeconds) {

        JSONObject jsonObjectPageStay = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(ET_KEY_NAME, pageName);
            // Converts milliseconds to whole seconds with a minimum of 1. For example, 500 ms
            // gives 0, which becomes 1, and 2500 ms truncates to 2.
            jsonObject.put(ET_KEY_TIME, milliSeconds / 1000 == 0 ? 1 : milliSeconds / 1000);
            jsonObjectPageStay.put(ET_KEY_PAGESTAY, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventTracking.getInstance().addEvent(jsonObjectPageStay);
    }

    /**
     * APP {"app":{"event":"start"}}
     */
    public static void addAPPEventStart() {
        JSONObject jsonObjectAPP = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(ET_KEY_EVENT, ET_KEY_EVENT_START);
            jsonObjectAPP.put(ET_KEY_APP, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventTracking.getInstance().addEvent(jsonObjectAPP);
    }

    /**
     * APP {"app":{"event":"install","version":"xxx"}}
     *
     * @param version 版本号
     */
    public static void addAPPEventInstall(String version) {
        JSONObject jsonObjectAPP = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(ET_KEY_EVENT, ET_KEY_EVENT_INSTALL);
            jsonObject.put(ET_KEY_VERSION, version);
            jsonObjectAPP.put(ET_KEY_APP, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventTracking.getInstance().addEvent(jsonObjectAPP);
    }

    /**
     * @param type      导航类型
     * @param time      导航用时
     */
    public static void addNaviEvent(int type, long time, long timeStamp) {
        JSONObject jsonObjectNavi = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(ET_KEY_TYPE, type);
            jsonObject.put(ET_KEY_TIME, time / 1000 == 0 ? 1 : time / 1000);
            jsonObject.put(ET_KEY_EVENT_START, timeStamp / 1000);
            jsonObjectNavi.put(ET_KEY_NAVI, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventTracking.getInstance().addEvent(jsonObjectNavi);
    }

    /**
     * A JSONException here is rethrown unchecked. The public builders above instead print it and
     * still queue the partly built object.
     */
    private static void addEvent(String key, String value) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(key, value);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        EventTracking.getInstance().addEvent(jsonObject);
    }

    private static void addEvent(String key, int value) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(key, value);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        EventTracking.getInstance().addEvent(jsonObject);
    }

    private static void addEvent(String key, long value) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(key, value);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        EventTracking.getInstance().addEvent(jsonObject);
    }

    public static void unInit() {
        EventTracking.getInstance().unInit();
    }

}
