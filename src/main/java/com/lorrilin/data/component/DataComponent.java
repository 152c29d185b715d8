/*
 * Static registry from which the data layer reads what the host supplies. init stores the user,
 * device and HTTP providers along with the overseas, debug and full-SDK flags, and static getters
 * return them. When no user, device or action provider is set, the getters return do-nothing
 * defaults instead of null; getIHttp has no such fallback. The class also holds device status
 * listeners and fans each status change out to them, reposting through ExecutorDelegate when it is
 * called off the main looper.
 */
package com.lorrilin.data.component;

import android.content.Context;
import android.os.Looper;

import com.pelnorex.thinkride.executor.ExecutorDelegate;
import com.lorrilin.data.component.imp.IAction;
import com.lorrilin.data.component.imp.IHttp;
import com.lorrilin.data.component.imp.IUser;
import com.lorrilin.data.component.listener.DefaultDevice;
import com.lorrilin.data.component.listener.OnDeviceStatusListener;
import com.lorrilin.data.db.IDevice;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DataComponent {

    private static boolean mIsOverseas;//是否为海外系统
    private static boolean mIsDebug; //是否为Debug版本
    private static IHttp iHttp;


    private static IAction mIAction;
    /**
     * Lazily builds one no-op IAction and caches it, so later calls return the same object; after
     * setIAction(null) the next call builds a fresh one.
     */
    public static IAction getIAction() {
        if(mIAction == null){
            mIAction = new IAction() {
                @Override
                public void toBleConnectActivity(Context context) {

                }
            };
        }
        return mIAction;
    }

    public static void setIAction(IAction iAction) {
        DataComponent.mIAction = iAction;
    }

    private static boolean mIsFullSdk;// 是否全量sdk 是：全量sdk  否：精简版sdk


    private static IUser mIUser;
    private static IDevice mISqDevice;

    private static List<OnDeviceStatusListener> mListDeviceListener;

    /**
     * With no provider set, each call makes a new DefaultDevice rather than caching one, so two
     * calls never return the same object.
     */
    public static IDevice getIDevice() {
        if (mISqDevice == null) {
            return new DefaultDevice();
        }
        return mISqDevice;
    }

    /**
     * Same fallback as getIDevice: a new object on each call, reporting false for both checks and
     * null for the account and token.
     */
    public static IUser getIUser() {
        if(mIUser==null)
        {
            return new IUser() {
                @Override
                public String getLoginAccount() {
                    return null;
                }

                @Override
                public boolean isLogin() {
                    return false;
                }

                @Override
                public boolean isBindWeChat() {
                    return false;
                }

                @Override
                public String getToken() {
                    return null;
                }
            };
        }
        return mIUser;
    }

    /**
     * Creates the list on first use. contains uses equals, so an equal listener is kept only once;
     * a null listener can also be added once and is skipped on dispatch.
     */
    public static void addDeviceStatusListener(OnDeviceStatusListener listener) {
        if (mListDeviceListener == null) {
            mListDeviceListener = new ArrayList<>();
        }
        if (!mListDeviceListener.contains(listener)) {
            mListDeviceListener.add(listener);
        }
    }

    public static void removeDeviceStatusListener(OnDeviceStatusListener listener) {
        if (mListDeviceListener == null) {
            return;
        }
        Iterator<OnDeviceStatusListener> listIterator = mListDeviceListener.iterator();
        while (listIterator.hasNext()) {
            OnDeviceStatusListener item = listIterator.next();
            // Matches by identity, not by equals as add does, and prunes any null entries while
            // passing through.
            if (item == null || item == listener) {
                listIterator.remove();
            }
        }
    }

    /**
     * Returns at once when there are no listeners. Off the main looper it reposts this same method
     * with a 1 ms delay, so both checks run again when it fires, using the listeners registered at
     * that moment.
     */
    public static void onDeviceStatusListener(String deviceId, int device, int status) {
        if (mListDeviceListener == null || mListDeviceListener.size() == 0) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            onDeviceStatus(deviceId, device, status);
        } else {
            ExecutorDelegate.delayUIPerform(() -> DataComponent.onDeviceStatusListener(deviceId, device, status), 1L);
        }
    }

    private static void onDeviceStatus(String deviceId, int device, int status) {
        // Iterates the live list, so a listener that adds or removes listeners inside
        // onDeviceStatus makes the ArrayList iterator throw ConcurrentModificationException.
        for (OnDeviceStatusListener itemListener : mListDeviceListener) {
            if (itemListener != null) {
                itemListener.onDeviceStatus(deviceId, device, status);
            }
        }
    }

    /**
     * Null until init runs, or when init was given null.
     */
    public static IHttp getIHttp() {
        return iHttp;
    }

    private static boolean mIsLanguageEnglish;

    private static boolean onFront;

    /**
     * Overwrites all six fields on every call, nulls included, and leaves IAction, the language
     * flag and onFront untouched.
     */
    public static void init(boolean overseas, boolean isDebug, IUser user, IDevice isqDevice, IHttp iHttp, boolean isFullSdk) {
        mIsOverseas = overseas;
        mIsDebug = isDebug;
        mIUser = user;
        mISqDevice = isqDevice;
        DataComponent.iHttp = iHttp;
        mIsFullSdk = isFullSdk;
    }


    //region getter & setter

    public static boolean isOnFront() {
        return onFront;
    }

    public static void setOnFront(boolean onFront) {
        DataComponent.onFront = onFront;
    }

    public static boolean isDebug() {
        return mIsDebug;
    }

    public static boolean isIsFullSdk() {
        return mIsFullSdk;
    }

    /**
     * 是否是海外系统
     */
    public static boolean isOverseas() {
        return mIsOverseas;
    }

    /**
     * @return true：global服务器，false：国内服务器
     */
    public static boolean isGlobalAppHttp() {
        return mIsOverseas;
    }

    /**
     * APP 语言是否为英文
     */
    public static boolean isLanguageEnglish() {
        return mIsLanguageEnglish;
    }

    public static void setIsLanguageEnglish(boolean isLanguageEnglish) {
        mIsLanguageEnglish = isLanguageEnglish;
    }
    //endregion

}
