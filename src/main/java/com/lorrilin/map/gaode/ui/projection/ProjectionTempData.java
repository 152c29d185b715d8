/*
 * Keeps the latest navigation data for the projection screen in process-wide static fields:
 * navigation info, the service-area list, cross and model-cross data, lane info and a weak-GPS
 * flag. Each setter first asks the page action whether WiFi OTA is connected and drops the value
 * when it is not, so nothing is cached otherwise. release() resets every field to null or false
 * and is the only method here that clears values.
 */
package com.lorrilin.map.gaode.ui.projection;

import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.NaviInfo;
import com.lorrilin.map.common.SQNavigationManage;

/**
 * 用作投屏临时缓存地图导航数据，仅在 WiFi OTA 连接时保存
 */
public class ProjectionTempData {
    /**
     * Static and unsynchronized: setters overwrite the reference and readers see whatever was
     * stored last.
     */
    public static NaviInfo naviInfo;
    public static AMapServiceAreaInfo[] aMapServiceAreaInfos;
    public static AMapNaviCross aMapNaviCross;
    public static AMapModelCross aMapModelCross;
    public static AMapLaneInfo aMapLaneInfo;
    public static boolean onGpsSignalWeak;


    public static void setNaviInfo(NaviInfo naviInfo) {
        // Returning early leaves the previously cached value in place rather than clearing it; the
        // same rule holds for each setter below.
        if (!SQNavigationManage.getPageAction().isWifiOtaConnected())
            return;
        ProjectionTempData.naviInfo = naviInfo;
    }

    public static void setMapServiceAreaInfos(AMapServiceAreaInfo[] aMapServiceAreaInfos) {
        if (!SQNavigationManage.getPageAction().isWifiOtaConnected())
            return;
        ProjectionTempData.aMapServiceAreaInfos = aMapServiceAreaInfos;
    }

    public static void setMapNaviCross(AMapNaviCross aMapNaviCross) {
        if (!SQNavigationManage.getPageAction().isWifiOtaConnected())
            return;
        ProjectionTempData.aMapNaviCross = aMapNaviCross;
    }

    public static void setMapModelCross(AMapModelCross aMapModelCross) {
        if (!SQNavigationManage.getPageAction().isWifiOtaConnected())
            return;
        ProjectionTempData.aMapModelCross = aMapModelCross;
    }

    public static void setMapLaneInfo(AMapLaneInfo aMapLaneInfo) {
        if (!SQNavigationManage.getPageAction().isWifiOtaConnected())
            return;
        ProjectionTempData.aMapLaneInfo = aMapLaneInfo;
    }

    public static void setOnGpsSignalWeak(boolean onGpsSignalWeak) {
        if (!SQNavigationManage.getPageAction().isWifiOtaConnected())
            return;
        ProjectionTempData.onGpsSignalWeak = onGpsSignalWeak;
    }

    /**
     * 释放所有缓存数据
     */
    public static void release() {
        naviInfo = null;
        aMapServiceAreaInfos = null;
        aMapNaviCross = null;
        aMapModelCross = null;
        aMapLaneInfo = null;
        // False matches the field's default.
        onGpsSignalWeak = false;
    }
}
