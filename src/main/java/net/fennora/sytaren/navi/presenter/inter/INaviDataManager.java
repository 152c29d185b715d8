package net.fennora.sytaren.navi.presenter.inter;

import android.content.Context;
import com.amap.api.navi.enums.AMapNaviParallelRoadStatus;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import java.util.List;
import net.fennora.sytaren.navi.driver.bean.NavigationCompleteData;
import net.fennora.sytaren.navi.presenter.bean.AgainNavigationData;
import net.fennora.sytaren.navi.presenter.inter.listener.IAimlessModeListener;
import net.fennora.sytaren.navi.presenter.inter.listener.IFollowLocationListener;
import net.fennora.sytaren.navi.presenter.inter.listener.IPlanRoutesListener;
import net.fennora.sytaren.navi.state.ActionFrom;
import net.fennora.sytaren.navi.state.CarType;
import net.fennora.sytaren.navi.state.NavigationPage;
import net.fennora.sytaren.navi.state.NavigationStopType;

public interface INaviDataManager {
    String TAG = "NaviDataManager";

    void againPlanRoutes();

    void destroy();

    AMapNaviLocation getCurrentLocation();

    void notifyParallelRoad(AMapNaviParallelRoadStatus status);

    void onArriveDestination();

    void onEmulatorNavigationFinish();

    void onGpsSignalWeak(boolean bGoodOrBad);

    void onHideCross();

    void onHideLaneInfo();

    void onHideModeCross();

    void onLocationChange(AMapNaviLocation location);

    void onNaviInfoUpdate(NaviInfo naviInfo2);

    void onNavigationComplete(NavigationCompleteData data);

    void onPlanMultipleRoutesSuccess(AMapCalcRouteResult result);

    void onPlayNavigationText(int level, String text);

    void onPlayRing(int errorCode);

    void onReCalculateRouteForTrafficJam();

    void onReCalculateRouteForYaw();

    void onRecordNavigationTimeArrive();

    void onRouteFailure(AMapCalcRouteResult result);

    void onServiceAreaUpdate(AMapServiceAreaInfo[] amapServiceAreaInfo);

    void onShowCross(AMapNaviCross cross);

    void onShowLaneInfo(AMapLaneInfo info);

    void onShowLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] laneBackgroundInfo, byte[] laneRecommendedInfo);

    void onShowModeCross(AMapModelCross cross);

    void onStartNavigation(int naviType);

    void onTrafficStatusUpdate();

    void onUpdateAimlessModeElecCameraInfo(AMapNaviTrafficFacilityInfo[] aMapTrafficFacilityInfos);

    void onUpdateCarUpwards(boolean navigation, boolean hasUpwards);

    void onUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] amapTrafficFacilityInfo);

    void planRoutes(Context context, NaviLatLng start, NaviLatLng end, List<NaviLatLng> wayPointList, IPlanRoutesListener callback);

    void refreshNavigationData();

    void refreshNavigationSetting();

    void setBroadcastMode(int broadcastMode, ActionFrom actionFrom);

    void setCurrentCarType(CarType carType);

    boolean startAimless(int aimlessModeFlag, IAimlessModeListener listener);

    boolean startFollow(IFollowLocationListener listener);

    void stopAimless(IAimlessModeListener listener);

    void stopFollow(IFollowLocationListener listener);

    void stopNavigation(NavigationPage stopPage, NavigationStopType type, AgainNavigationData againNavigationData);

    void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo congestionInfo);

    void updateAimlessModeStatistics(AimLessModeStat aimLessModeStatistics);

    void updateCameraInfo(AMapNaviCameraInfo[] amapCameraInfo);

    void updateIntervalCameraInfo(AMapNaviCameraInfo curInfo, AMapNaviCameraInfo nextInfo, int nextSegmentRemainDis);
}
