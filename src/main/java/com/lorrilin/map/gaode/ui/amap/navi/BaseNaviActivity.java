/*
 * Base activity for AMap navigation screens that hosts the navigation callbacks. onCreate finishes
 * the activity unless the active navigation is an AMapNavigation; otherwise it takes the AMapNavi
 * from it and sets the emulator speed from the current device's wifi function. Most callbacks are
 * empty hooks. Starting, cancelling, arriving and ending emulation report to the page action or
 * close the screen. mAMapNaviView and mTrafficBar are never assigned here, and every use of them
 * is null-guarded. Visibility of the traffic bar depends on both mIsLock and the lock state
 * reported by the view.
 */
package com.lorrilin.map.gaode.ui.amap.navi;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cn.cytefen.toast.Toasty;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.ParallelRoadListener;
import com.amap.api.navi.enums.AMapNaviParallelRoadStatus;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AMapTrafficStatus;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.view.TrafficProgressBar;
import com.pelnorex.thinkride.util.LogWrapper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.lorrilin.data.DeviceFunctionManager;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.data.db.IDbSqDevice;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.common.navigation.ISQNavigation;
import com.lorrilin.map.gaode.R;
import com.lorrilin.map.gaode.navigation.AMapNavigation;
import com.lorrilin.map.gaode.ui.projection.ProjectionTempData;

import java.util.ArrayList;
import java.util.List;

public class BaseNaviActivity extends AppCompatActivity implements AMapNaviListener, AMapNaviViewListener,ParallelRoadListener {
    /**
     * Static, but onCreate overwrites it with the running class's simple name, so it holds the
     * name of the most recently created instance.
     */
    protected static String TAG;

    /**
     * A null value makes onNaviInfoUpdate and showOrHideTrafficBar do nothing.
     */
    protected TrafficProgressBar mTrafficBar;

    protected AMapNaviView mAMapNaviView;
    protected AMapNavi mAMapNavi;

    /**
     * Shared by all instances; stays 19 until an onCreate sets it to 120 or 19 and passes it to
     * AMapNavi.
     */
    public static int EmulatorNaviSpeed = 19;//模拟导航速度

    /**
     * Set to true by onStartNavi and then follows onLockMap; it gates the traffic bar's
     * visibility.
     */
    private boolean mIsLock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = this.getClass().getSimpleName();
        ISQNavigation isqNavigation = SQNavigationManage.getNavigation();
        // super.onCreate has already run, so the activity still finishes normally; returning here
        // stops the cast below from running on another navigation type, which leaves mAMapNavi
        // null.
        if (!(isqNavigation instanceof AMapNavigation)) {
            finish();
            return;
        }
        // With no current device, or a device whose function set reports no wifi, the speed falls
        // back to 19.
        IDbSqDevice device = DataComponent.getIDevice().getCurrentDbSqDevice();
        if (device != null
                && DeviceFunctionManager.get(device.getSqDeviceFunctionKey()).getWifi()) {
            EmulatorNaviSpeed = 120;
        } else {
            EmulatorNaviSpeed = 19;
        }

        mAMapNavi = ((AMapNavigation) isqNavigation).getMapNavi();
        // The emulator speed applies to the shared AMapNavi instance, not only to this activity.
        mAMapNavi.setEmulatorNaviSpeed(EmulatorNaviSpeed);

    }

    @Override
    protected void onResume() {
        super.onResume();
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        // The map view has its own lifecycle and must be resumed, paused and destroyed along with
        // the activity.
        if (mAMapNaviView != null) {
            mAMapNaviView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mAMapNaviView != null) {
            mAMapNaviView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAMapNaviView != null) {
            LogWrapper.e("导航视图","销毁");
            mAMapNaviView.onDestroy();
            // Clearing the field after destroy makes any later lifecycle or save-state call skip
            // the destroyed view.
            mAMapNaviView = null;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mAMapNaviView != null) {//* 保存当前地图视角。
            mAMapNaviView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onInitNaviSuccess() {

    }

    @Override
    public void onInitNaviFailure() {
        // Initialisation failure only shows a toast; the activity stays open.
        Toasty.show(this, R.string.navi_init_failed);
    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onStartNavi(int i) {
        // Setting the lock flag lets the traffic bar show on the next onLockMap(true). The page
        // action receives the type code and a flag that is true only when that code is 1.
        mIsLock = true;
        SQNavigationManage.getPageAction().onStartNavi(i,i==1);
    }

    @Override
    public void onGetNavigationText(final String s) {
        LogWrapper.d(TAG,"onGetNavigationText: " + s);
    }

    @Override
    public void onGetNavigationText(int i, String s) {

    }

    @Override
    public void onEndEmulatorNavi() {
        // Ending an emulated run and arriving at the destination (below) both close the screen.
        finish();
    }

    @Override
    public void onArriveDestination() {
        finish();
    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo startCameraInfo, AMapNaviCameraInfo endCameraInfo, int status) {

    }




    /**
     * @category AMapNaviViewListener
     */

    @Override
    public void onNaviTurnClick() {

    }

    @Override
    public void onNextRoadClick() {

    }

    @Override
    public void onScanViewButtonClick() {

    }

    @Override
    public void onLockMap(boolean b) {
        // Because mIsLock is assigned first, the visibility follows b. For example,
        // onLockMap(false) makes the bar INVISIBLE and onLockMap(true) makes it VISIBLE.
        mIsLock = b;
        showOrHideTrafficBar(b);
    }

    @Override
    public void onNaviViewLoaded() {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public void onNaviSetting() {

    }

    @Override
    public boolean onNaviBackClick() {
        return false;
    }

    @Override
    public void onNaviCancel() {
        // The page action is told about the cancellation before the activity closes.
        SQNavigationManage.getPageAction().onNaviCancel();
        finish();
    }

    @Override
    public void onNaviMapMode(int i) {
        LogWrapper.d(TAG,"onNaviMapMode: " + i);
    }

    @Override
    public void onNaviViewShowMode(int mapMode) {

    }

    @Override
    public void onGpsOpenStatus(boolean enabled) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
        if (mTrafficBar != null) {
            // The total path length and the remaining distance from naviInfo give the bar its
            // progress.
            int length = mAMapNavi.getNaviPath().getAllLength();
            List<AMapTrafficStatus> list = mAMapNavi.getTrafficStatuses(0, 0);
            // A null list from the SDK is treated as empty.
            if (null == list) {
                list = new ArrayList<>();
            }

            // With no traffic data, a single segment with status 1 covers the whole path, so the
            // bar still has something to draw. For example, a 5000 m path gives one status with
            // length 5000 and link index 0.
            if (list.size() == 0) {
                AMapTrafficStatus status = new AMapTrafficStatus();
                status.setLength(length);
                status.setLinkIndex(0);
                status.setStatus(1);
                list.add(status);
            }

            mTrafficBar.update(length, naviInfo.getPathRetainDistance(), list);
        }
    }


    /**
     * @category ParallelRoadListener
     */
    @Override
    public void notifyParallelRoad(AMapNaviParallelRoadStatus status) {
        // The elevated-road check and the parallel-road check are independent, so one call can
        // show up to two toasts. Flag values other than 1 and 2 show nothing.
        if (status.getmElevatedRoadStatusFlag() == 1) {
            Toasty.show(this, R.string.on_elevator_road);
        } else if (status.getmElevatedRoadStatusFlag() == 2) {
            Toasty.show(this, R.string.under_elevator_road);
        }

        if (status.getmParallelRoadStatusFlag() == 1) {
            Toasty.show(this, R.string.running_in_main);
        } else if (status.getmParallelRoadStatusFlag() == 2) {
            Toasty.show(this, R.string.running_in_relief);
        }
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {
        // Shows both the error detail and the error description from the failed calculation.
        Toasty.showLong(this,"errorInfo：" + aMapCalcRouteResult.getErrorDetail() + ", Message："
                + aMapCalcRouteResult.getErrorDescription());
    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onGpsSignalWeak(boolean isWeak) {
        // Passes the weak-GPS state to the shared ProjectionTempData.
        ProjectionTempData.setOnGpsSignalWeak(isWeak);
    }

    /**
     * The bar shows only when mIsLock and isLock are both true. It becomes INVISIBLE rather than
     * GONE, so it keeps its layout space.
     */
    public void showOrHideTrafficBar(boolean isLock) {
        if (mTrafficBar != null) {
            mTrafficBar.setVisibility(mIsLock && isLock ? View.VISIBLE : View.INVISIBLE);
        }
    }

}
