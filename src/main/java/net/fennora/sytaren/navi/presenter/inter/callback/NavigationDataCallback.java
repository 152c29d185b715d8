package net.fennora.sytaren.navi.presenter.inter.callback;

import android.graphics.Bitmap;

import com.amap.api.maps.AMap;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.enums.AMapNaviParallelRoadStatus;
import com.amap.api.navi.model.AMapServiceAreaInfo;

import net.fennora.sytaren.navi.driver.bean.NavigationCompleteData;
import net.fennora.sytaren.navi.presenter.NavigationInfo;
import net.fennora.sytaren.navi.presenter.NavigationPathData;
import net.fennora.sytaren.navi.presenter.NavigationSetting;
import net.fennora.sytaren.navi.presenter.bean.AgainNavigationData;

/**
 * A page that shows the navigation: NaviDataManager tells it everything that changes during a
 * drive; it takes what it shows.
 */
public abstract class NavigationDataCallback {

    /** The map of the navigation page shown, or null. */
    public AMap getVisibleNaviPageAMap() {
        return null;
    }

    public void onNavigationStart(NavigationPathData pathData) {
    }

    public void onNaviInfoUpdate(NavigationPathData navigationPathData, AMapNaviLocation aMapNaviLocation, NavigationInfo info) {
    }

    public void onTrafficStatusUpdate(NavigationPathData navigationPathData, NavigationInfo info) {
    }

    public void onNavigationComplete(NavigationCompleteData data) {
    }

    /** Every page hears that the navigation ended; again carries the route to start next, or null. */
    public void onNavigationFinish(AgainNavigationData again) {
    }

    public void noNavigation() {
    }

    public void onUpdateSpeed(float speed) {
    }

    public void onUpdateSatellites(int satellites) {
    }

    public void onUpdateNaviSetting(NavigationSetting setting) {
    }

    public void onUpdateLockStatus() {
    }

    public void onGpsOpen() {
    }

    public void onGpsClose() {
    }

    public void onShowLaneInfo(AMapLaneInfo aMapLaneInfo) {
    }

    public void onHideLaneInfo() {
    }

    public void onShowCross(AMapNaviCross aMapNaviCross) {
    }

    public void onHideCross() {
    }

    public void onShowModelCross(AMapModelCross aMapModelCross) {
    }

    public void onShowModelCross(Bitmap bitmap) {
    }

    public void onHideModelCross() {
    }

    public void onUpdateCamera(AMapNaviCameraInfo[] aMapNaviCameraInfos) {
    }

    public void onUpdateIntervalCameraInfo(AMapNaviCameraInfo current, AMapNaviCameraInfo next, int status) {
    }

    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {
    }

    public void notifyParallelRoad(AMapNaviParallelRoadStatus status) {
    }
}
