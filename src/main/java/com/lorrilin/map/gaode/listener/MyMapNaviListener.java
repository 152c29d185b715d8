/*
 * Turns every AMapNaviListener callback into an empty default method, so an implementer overrides
 * only the events it handles and all others are ignored without error. Overloads such as the two
 * showLaneInfo and the two onCalculateRouteFailure forms are separate methods, so overriding one
 * leaves the other empty.
 */
package com.lorrilin.map.gaode.listener;

import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;

public interface MyMapNaviListener extends AMapNaviListener {

    @Override
    default void onInitNaviFailure() {}

    @Override
    default void onInitNaviSuccess() {}

    @Override
    default void onStartNavi(int i) {

    }

    @Override
    default void onTrafficStatusUpdate() {
    }

    @Override
    default void onLocationChange(AMapNaviLocation positionInfo) {

    }

    /**
     * Both text overloads are empty; a class that wants guidance text must override whichever
     * overload the navigator calls, or both.
     */
    @Override
    default void onGetNavigationText(int i, String s) {

    }

    @Override
    default void onGetNavigationText(String s) {}

    @Override
    default void onEndEmulatorNavi() {

    }

    @Override
    default void onArriveDestination() {

    }

    /**
     * The result-object and int-code failure overloads are independent; overriding only one leaves
     * failures reported through the other unhandled.
     */
    @Override
    default void onCalculateRouteFailure(AMapCalcRouteResult amapCalcRouteResult) {

    }

    @Override
    default void onCalculateRouteFailure(int i) {

    }

    @Override
    default void onReCalculateRouteForYaw() {

    }

    @Override
    default void onReCalculateRouteForTrafficJam() {

    }

    @Override
    default void onArrivedWayPoint(int i) {

    }

    @Override
    default void onGpsOpenStatus(boolean enabled) {

    }

    @Override
    default void onNaviInfoUpdate(NaviInfo naviInfo) {}

    @Override
    default void updateCameraInfo(AMapNaviCameraInfo[] aMapCameraInfos) {
    }

    @Override
    default void updateIntervalCameraInfo(AMapNaviCameraInfo aMapCameraInfo, AMapNaviCameraInfo aMapCameraInfo2, int i) {
    }

    /**
     * A class that also implements ServiceAreaUpdateListener inherits this same signature as
     * abstract from there, so Java makes that class declare the method itself.
     */
    @Override
    default void onServiceAreaUpdate(AMapServiceAreaInfo[] amapServiceAreaInfos) {
    }

    @Override
    default void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    default void hideCross() {

    }

    @Override
    default void showLaneInfo(AMapLaneInfo[] laneInfos, byte[] laneBackgroundInfo,
                                      byte[] laneRecommendedInfo) {}

    /**
     * The same rule applies here: LaneInfoListener declares this method and hideLaneInfo as
     * abstract, so a class that implements both interfaces must override each.
     */
    @Override
    default void showLaneInfo(AMapLaneInfo laneInfos) {

    }

    @Override
    default void hideLaneInfo() {

    }

    @Override
    default void onCalculateRouteSuccess(int[] ints) {
    }

    @Override
    default void notifyParallelRoad(int i) {
    }

    /**
     * The single and array forms of this callback are separate; handling one does not handle the
     * other.
     */
    @Override
    default void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {
    }

    @Override
    default void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {
    }

    @Override
    default void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {
    }

    @Override
    default void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {
    }

    @Override
    default void onPlayRing(int i) {
    }

    /**
     * Matches the method in GpsSignalWeakListener, so a class that implements both interfaces must
     * override it too.
     */
    @Override
    default void onGpsSignalWeak(boolean weak) {

    }

    @Override
    default void showModeCross(AMapModelCross aMapModelCross) {
    }

    @Override
    default void hideModeCross() {
    }

    @Override
    default void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {}
}
