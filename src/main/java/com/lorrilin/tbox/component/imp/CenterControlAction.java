package com.lorrilin.tbox.component.imp;

import android.content.Context;

import com.pelnorex.thinkride.base.BaseActivity;
import com.lorrilin.tbox.centercontrol.authority.CurrentLocationListener;
import com.lorrilin.tbox.centercontrol.authority.adduser.LocationSearchResultListener;

/**
 * 中控相关的操作，由宿主实现
 */
public interface CenterControlAction {

    void addScanBleListener();

    Context getGlobleContext();

    void checkPermissionAndScanBle(BaseActivity baseActivity);

    /**
     * 是否支持自定义音效
     */
    boolean isSupportSountCustom();

    String getCurrentUUID();

    void removeBondDevice();

    boolean isDeviceBond(String deviceNo);

    /**
     * 是否支持自检
     */
    boolean isSupportSelfInspection();

    void searchByKeyword(Context context, String keyword, LocationSearchResultListener locationSearchResultListener);

    void getCurrentLocation(Context context, CurrentLocationListener currentLocationListener);

    void modeLoseStatusNotify(String type, int status);

    void requestBTKeyDisconnect();

    void requestBTKeyDistance(int distance);

    void requestBTKeyState(int state);

    void onScanBleActivityDestroy();
}
