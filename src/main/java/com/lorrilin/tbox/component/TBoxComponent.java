/*
 * Acts as a static hub through which the tbox module reaches the host app. init stores the HTTP,
 * permission, page-navigation and center-control implementations, and each getter returns the
 * stored one or, when none is stored, a fresh placeholder whose methods do nothing and return
 * null, false or, for supportWechatWarning, true. It also keeps two listener lists, one for TBox
 * info changes and one for BLE JSON messages; callers register into them and the matching on...
 * method passes each event to every listener. Init params fall back lazily to the default preset
 * unless setInitParams runs first.
 */
package com.lorrilin.tbox.component;

import android.app.Activity;
import android.content.Context;

import com.pelnorex.thinkride.base.BaseActivity;
import com.lorrilin.data.db.IDbSqDevice;
import com.lorrilin.data.oem.security.SecurityWarning;
import com.lorrilin.data.oem.security.bean.SecurityLocation;
import com.lorrilin.data.oem.security.bean.TBoxInfo;
import com.lorrilin.tbox.centercontrol.authority.CurrentLocationListener;
import com.lorrilin.tbox.centercontrol.authority.adduser.LocationSearchResultListener;
import com.lorrilin.tbox.component.imp.BleMsgListener;
import com.lorrilin.tbox.component.imp.CenterControlAction;
import com.lorrilin.tbox.component.imp.IHttp;
import com.lorrilin.tbox.component.imp.OnTBoxInfoChangeListener;
import com.lorrilin.tbox.component.imp.PageAction;
import com.lorrilin.tbox.component.imp.PermissionCallback;
import com.lorrilin.tbox.ft.tbox.http.IGpsApi;
import com.lorrilin.tbox.ft.tbox.http.ITBoxApi;
import com.lorrilin.tbox.ft.tbox.http.pioneer.api.TBoxPioneerApi;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import org.json.JSONObject;

public class TBoxComponent {
    /**
     * This is set only by init. It stays null until then, which makes getIHttp return its
     * placeholder.
     */
    private static IHttp mIHttp;
    private static InitParams mInitParams;
    private static PermissionCallback mPermissionCallback;
    private static PageAction mPageAction;
    private static CenterControlAction mCenterControlAction;
    private static List<OnTBoxInfoChangeListener> mListTBoxInfoListeners;
    private static List<BleMsgListener> msgListeners;
    /**
     * Overwritten with the latest total mileage on every call to onOnTBoxInfoChangeListener; it
     * stays 0 until the first call.
     */
    public static float TOTAL_MILEAGE;  // 总里程，用于共享 全局使用

    /**
     * If no implementation is stored, a new placeholder object is built on every call. Callers
     * never get null, but they also never get the same placeholder instance twice.
     */
    public static CenterControlAction getCenterControlAction() {
        if (mCenterControlAction == null) {
            return new CenterControlAction() {

                @Override
                public void addScanBleListener() {

                }

                @Override
                public Context getGlobleContext() {
                    // The placeholder context is null, so code that runs before init must handle a
                    // null context.
                    return null;
                }

                @Override
                public void checkPermissionAndScanBle(BaseActivity baseActivity) {

                }

                @Override
                public boolean isSupportSountCustom() {
                    return false;
                }

                @Override
                public String getCurrentUUID() {
                    return null;
                }

                @Override
                public void removeBondDevice() {

                }

                @Override
                public boolean isDeviceBond(String deviceNo) {
                    return false;
                }

                @Override
                public boolean isSupportSelfInspection() {
                    return false;
                }

                @Override
                public void searchByKeyword(Context mContext, String keyword, LocationSearchResultListener locationSearchResultListener) {

                }

                @Override
                public void getCurrentLocation(Context mContext, CurrentLocationListener currentLocationListener) {

                }

                @Override
                public void modeLoseStatusNotify(String type, int status) {

                }

                @Override
                public void requestBTKeyDisconnect() {

                }

                @Override
                public void requestBTKeyDistance(int distance) {

                }

                @Override
                public void requestBTKeyState(int state) {

                }

                @Override
                public void onScanBleActivityDestroy() {

                }

            };
        }
        return mCenterControlAction;
    }

    /**
     * Follows the same fallback rule as getCenterControlAction. Every API getter of the
     * placeholder returns null.
     */
    public static IHttp getIHttp() {
        if (mIHttp != null) {
            return mIHttp;
        }
        return new IHttp() {
            @Override
            public Headers getHeaders() {
                return null;
            }

            @Override
            public String getBaseUrl() {
                return null;
            }

            @Override
            public ITBoxApi getSelfTBoxApi() {
                return null;
            }

            @Override
            public IGpsApi getGpsApi() {
                return null;
            }

            @Override
            public TBoxPioneerApi getTBoxPioneerApi() {
                return null;
            }
        };
    }

    /**
     * The placeholder reports the location permission as not granted.
     */
    public static PermissionCallback getPermissionCallback() {
        if (mPermissionCallback != null) {
            return mPermissionCallback;
        }
        return new PermissionCallback() {

            @Override
            public boolean checkLocationPermission(Context context) {
                return false;
            }

        };
    }

    /**
     * The placeholder navigation methods do nothing. supportWechatWarning returns true here,
     * unlike the other boolean placeholders in this class.
     */
    public static PageAction getPageAction() {
        if (mPageAction != null) {
            return mPageAction;
        }
        return new PageAction() {

            @Override
            public void updateTBoxView() {

            }

            @Override
            public void toSecurityWarningMapPage(Context context, String deviceNo, String title, List<SecurityWarning> list, int pageFrom, int targetIndex, int alarmCount, int targetWarningLevel, long time, boolean showChooseWarning) {

            }

            @Override
            public void toProtocolPage(Activity activity, int type, String msg) {

            }

            @Override
            public void toFenceSetPage(Activity activity, String deviceNo, int fenceOnOff, int fenceRadius, double fenceCenterLatitude, double fenceCenterLngLatitude, int SQFenceGcj02) {

            }

            @Override
            public void toAIRidingRecordListPage(Context context, IDbSqDevice device) {

            }

            @Override
            public void toVechiveLocationPage(Context context, String deviceNo, SecurityLocation securityLocation) {

            }

            @Override
            public boolean supportWechatWarning() {
                return true;
            }

            @Override
            public void toSimCardInfoShopActivity(Activity activity, String deviceNo, String iccId, boolean isAllowOperator) {

            }

            @Override
            public void checkPostNotification(Activity activity) {

            }
        };
    }


    /**
     * TBox信息改变监听
     *
     * @param onTBoxInfoChangeListener
     */
    public static void addOnTBoxInfoChangeListener(OnTBoxInfoChangeListener onTBoxInfoChangeListener) {
        // The list is created on the first registration. The contains check stops a listener from
        // being added twice, so each listener gets one callback per change.
        if (mListTBoxInfoListeners == null) {
            mListTBoxInfoListeners = new ArrayList<>();
        }
        if (!mListTBoxInfoListeners.contains(onTBoxInfoChangeListener)) {
            mListTBoxInfoListeners.add(onTBoxInfoChangeListener);
        }
    }

    /**
     * 取消 TBox信息改变监听
     *
     * @param onTBoxInfoChangeListener
     */
    public static void removeOnTBoxInfoChangeListener(OnTBoxInfoChangeListener onTBoxInfoChangeListener) {
        if (mListTBoxInfoListeners == null) {
            return;
        }
        // Does nothing when the listener was never added.
        mListTBoxInfoListeners.remove(onTBoxInfoChangeListener);
    }

    /**
     * TBox信息改变监听
     *
     * @param info TBox信息
     */
    public static void onOnTBoxInfoChangeListener(TBoxInfo info) {
        // info must not be null, because its mileage is read directly. The mileage is stored even
        // when no listener is registered.
        TOTAL_MILEAGE = info.getTotalMileage();
        if (mListTBoxInfoListeners != null && mListTBoxInfoListeners.size() != 0) {
            // This loop runs over the live ArrayList. A listener that adds or removes a listener
            // inside onDataTBoxChange changes the list during the loop, and the iterator then
            // throws ConcurrentModificationException.
            for (OnTBoxInfoChangeListener onTBoxInfoChangeListener : mListTBoxInfoListeners) {
                onTBoxInfoChangeListener.onDataTBoxChange(info);
            }
        }
    }


    /**
     * Uses the same lazy creation and duplicate guard as the TBox info listeners.
     */
    public static void addBleMsgListener(BleMsgListener bleMsgListener) {
        if (msgListeners == null) {
            msgListeners = new ArrayList<>();
        }
        if (!msgListeners.contains(bleMsgListener)) {
            msgListeners.add(bleMsgListener);
        }
    }

    public static void removeBleMsgListener(BleMsgListener bleMsgListener) {
        if (msgListeners == null) {
            return;
        }
        if (msgListeners.contains(bleMsgListener)) {
            msgListeners.remove(bleMsgListener);
        }
    }

    /**
     * Messages that arrive before any listener is registered are dropped. The same rule about
     * changing the list during the loop applies here.
     */
    public static void onRecievedBleMsg(JSONObject jsonObject) {
        if (msgListeners == null) {
            return;
        }
        for (BleMsgListener bleMsgListener : msgListeners) {
            bleMsgListener.onRecievedBleMsg(jsonObject);
        }
    }

    /**
     * Builds the default preset on the first read. A later setInitParams replaces it, and
     * setInitParams(null) makes the next read build the default again.
     */
    public static InitParams getInitParams() {
        if (mInitParams == null) {
            mInitParams = new InitParams.Builder().defaultBuild();
        }
        return mInitParams;
    }

    /**
     * Replaces all four implementations at once. Passing null for any of them brings back the
     * placeholder in the matching getter.
     */
    public static void init(IHttp iHttp, PermissionCallback permissionCallback, PageAction pageAction, CenterControlAction centerControlAction) {
        mIHttp = iHttp;
        mPermissionCallback = permissionCallback;
        mPageAction = pageAction;
        mCenterControlAction = centerControlAction;
    }

    public static void setInitParams(InitParams initParams) {
        TBoxComponent.mInitParams = initParams;
    }
}
