/*
 * Static facade for the SDK. init creates the SqSdkImpl core that most other methods delegate to,
 * so those methods need init to have run first or they dereference a null core. The BLE, data,
 * page, theme and wallpaper operators are created lazily on first request and cached in static
 * fields. Logging goes through log, which does nothing unless debug is on and a LogCallBack is
 * set. Each message is tagged with the calling class, method and source line.
 */
package com.cytefen.thinkride.sdk;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.cytefen.thinkride.api.imp.SQThemeOperation;
import com.cytefen.thinkride.api.imp.SQWallpaperOperation;
import com.cytefen.thinkride.sdk.imp.ISQBle;
import com.cytefen.thinkride.sdk.imp.ISQData;
import com.cytefen.thinkride.sdk.imp.ISQInterface;
import com.cytefen.thinkride.sdk.imp.ISQPages;
import com.cytefen.thinkride.sdk.imp.SQAuthListener;
import com.cytefen.thinkride.sdk.imp.SQFunctionOptions;
import com.cytefen.thinkride.sdk.imp.theme.ISQThemeOperation;
import com.cytefen.thinkride.sdk.imp.wallpaper.ISQWallpaperOperation;
import com.cytefen.thinkride.sdk.login.SQLoginListener;
import com.cytefen.thinkride.sdk.start.SQStartPageListener;
import com.cytefen.thinkride.util.AppUtil;

import unnamed.SQBleOperator;
import unnamed.DeviceStateTracker;
import unnamed.PageNavigator;
import unnamed.SQInterfaceImpl;
import unnamed.SdkApi;
import unnamed.SqSdkImpl;
import unnamed.TraceLog;

/**
 * Entry class
 */
public final class SQSdk {
    private static final String TAG = "SQSdk ";
    private static final String V_CODE = "1.8.3.1";
    /**
     * Read by isDebug. Both log methods return early while this is false.
     */
    private static boolean mDebug;
    private static LogCallBack mLogCallBack;
    private static ISQBle mIBle;
    private static ISQData mIData;
    private static ISQPages mIPage;
    private static ISQThemeOperation mITheme;
    private static ISQWallpaperOperation mIWallpaper;
    /**
     * Assigned only in init, and null until then.
     */
    private static SdkApi sdkCore;

    private SQSdk() {
    }

    public static void agreeToPrivacy() {
        log(TAG + " agreeToPrivacy ");
        sdkCore.stopService();
    }

    public static void automaticConnectionWifiToAnyPage(Activity topActivity) {
        log(TAG + " automaticConnectionWifiToAnyPage ");
        sdkCore.attachActivity(topActivity);
    }

    private static String generateTag(String caller) {
        String tag = "%s.%s(L:%d)";
        StackTraceElement stackTraceElement = null;

        // Frame 0 is generateTag itself and frame 1 is the log method that called it, so frame 2
        // is the code that called log.
        StackTraceElement[] stackTraceElements = new Throwable().getStackTrace();
        if (stackTraceElements == null) {
            stackTraceElement = null;
        } else if (stackTraceElements.length > 1) {
            stackTraceElement = stackTraceElements[2];
        } else {
            stackTraceElement = stackTraceElements[1];
        }

        if (stackTraceElement == null) {
            return "SQ_ERROR";
        }
        String callerClazzName = stackTraceElement.getClassName();
        // Keeps only the simple class name after the last dot. A name with no dot stays whole,
        // because lastIndexOf returns -1.
        callerClazzName = callerClazzName.substring(callerClazzName.lastIndexOf(".") + 1);
        tag = String.format(tag, callerClazzName, stackTraceElement.getMethodName(),
                stackTraceElement.getLineNumber());
        // A call from SQSdk.login with caller lorrilin_sdk gives lorrilin_sdk:SQSdk.login(L:n),
        // where n is the source line. An empty or null caller leaves the tag without a prefix.
        tag = TextUtils.isEmpty(caller) ? tag : caller + ":" + tag;
        return tag;
    }

    public static SQFunctionOptions getSQFunctionOptions() {
        // If the core holds no options, a default built from an empty Builder is stored before the
        // core's value is returned.
        if (sdkCore.getFunctionOptions() == null) {
            sdkCore.setFunctionOptions(new SQFunctionOptions.Builder().build());
        }
        return sdkCore.getFunctionOptions();
    }

    public static ISQInterface getSQInterfaceOperator() {
        return SQInterfaceImpl.getInstance();
    }

    public static void init(Context context, SQAuthListener listener) {
        // Only the wifi process and the main process initialise the SDK. Any other process returns
        // with sdkCore untouched.
        if (!AppUtil.isWifiProcess(context) && !AppUtil.isMainProcess(context)) {
            return;
        }
        // A core that exists and reports started is kept. One that exists but is not started is
        // replaced by a new instance.
        if (null != sdkCore && sdkCore.isStarted()) {
            return;
        }
        sdkCore = new SqSdkImpl();
        sdkCore.authenticate(context, listener);
    }

    public static void initBusiness() {
        log(TAG + " initBusiness " + sdkCore.toString());
        sdkCore.startService();
    }

    public static boolean isInit() {
        return null != sdkCore && sdkCore.isStarted();
    }

    public static boolean isLogin() {
        log(TAG + " isLogin ");
        return sdkCore.isLogin();
    }

    public static void log(String caller, String msg) {
        if (!isDebug()) {
            return;
        }
        if (msg != null) {
            String tag = generateTag(caller);
            if (mLogCallBack != null) {
                mLogCallBack.log(tag, msg);
            }
        }
    }

    public static void login(String uid, String pwd, SQLoginListener listener) {
        log(TAG + " login " + "userUniqueId: " + uid);
        sdkCore.login(uid, pwd, listener);
    }

    public static void loginOut() {
        log(TAG + " loginOut ");
        sdkCore.logout();
    }

    public static void release() {
        // Skips everything when init never ran or the core is not started.
        if (!isInit()) {
            return;
        }
        TraceLog.log("sdk release");
        log(TAG + " release");
        // The data operator only exists once it has been requested
        if (mIData != null) {
            ((DeviceStateTracker) mIData).unregister();
        }
        SQInterfaceImpl.reset();
        // The cached operator fields are not cleared here, so the getters return the same
        // instances after release.
        sdkCore.release();
    }

    public static void setSQFunctionOptions(SQFunctionOptions options) {
        sdkCore.setFunctionOptions(options);
    }

    public static void start(SQStartPageListener listener) {
        log(TAG + " start");
        // This overload only stores the listener. The three-argument start passes the credentials
        // to startPage instead.
        sdkCore.setStartPageListener(listener);
    }

    public static interface LogCallBack {
        void log(String tag, String msg);
    }

    public static ISQBle getSQBleOperator() {
        // Lazy creation without synchronisation. The other operator getters use the same pattern.
        if (mIBle == null) {
            mIBle = new SQBleOperator();
        }
        return mIBle;
    }

    public static ISQData getSQDataOperator() {
        if (mIData == null) {
            mIData = new DeviceStateTracker();
        }
        return mIData;
    }

    public static ISQPages getSQPagesOperator() {
        if (mIPage == null) {
            mIPage = new PageNavigator();
        }
        return mIPage;
    }

    public static ISQThemeOperation getSQThemeOperator() {
        if (mITheme == null) {
            mITheme = new SQThemeOperation();
        }
        return mITheme;
    }

    public static ISQWallpaperOperation getSQWallpaperOperator() {
        if (mIWallpaper == null) {
            mIWallpaper = new SQWallpaperOperation();
        }
        return mIWallpaper;
    }

    public static void start(String uid, String pwd, SQStartPageListener listener) {
        log(TAG + " start " + "userUniqueId: " + uid);
        sdkCore.startPage(uid, pwd, listener);
    }

    public static void log(String msg) {
        if (!isDebug()) {
            return;
        }
        if (msg != null) {
            // Uses the fixed caller prefix lorrilin_sdk, so tags read
            // lorrilin_sdk:Class.method(L:n).
            String tag = generateTag("lorrilin_sdk");
            if (mLogCallBack != null) {
                mLogCallBack.log(generateTag("lorrilin_sdk"), msg);
            }
        }
    }

    public static String getSdkCode() {
        return V_CODE;
    }

    public static boolean isDebug() {
        return mDebug;
    }

    public static void setDebug(boolean isDebug) {
        mDebug = isDebug;
    }

    public static void setLogCallback(LogCallBack callback) {
        mLogCallBack = callback;
    }

}
