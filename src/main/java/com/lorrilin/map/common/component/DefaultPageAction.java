/*
 * No-op implementation of PageAction: every method returns a neutral value (null, false, 0, 0.0 or
 * an empty string) or does nothing. It keeps no fields, so setters discard their arguments and the
 * matching getters never reflect them. Code that may receive this object must handle null returns.
 * It must also not wait on callbacks or task results, since none are ever invoked.
 */
package com.lorrilin.map.common.component;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.Presentation;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.pelnorex.thinkride.executor.TaskResult;
import com.lorrilin.account.BaseAccount;
import com.lorrilin.data.DeviceFunction;
import com.lorrilin.data.bean.CarInfo;
import com.lorrilin.data.bean.Weather;
import com.lorrilin.data.entity.RideRecordEntity;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.data.greendao.DaoSession;
import com.lorrilin.map.common.bean.ISQLocation;
import com.lorrilin.map.common.bean.InsideNaviInfo;
import com.lorrilin.map.common.constant.CarType;
import com.lorrilin.map.common.info.LatLng;
import com.lorrilin.permission.SQOnPermissionCallback;

import java.util.List;

import org.json.JSONObject;

public class DefaultPageAction implements PageAction {
    @Override
    public Dialog requestLocationBackgroundDialog(Activity activity, SQOnPermissionCallback callback) {
        return null;
    }

    @Override
    public Dialog showWhenUsingLocation(Activity activity) {
        return null;
    }

    /**
     * Discards mode, so getBoardCastMode still returns 0 afterwards.
     */
    @Override
    public void setBoardCastMode(int mode) {
    }

    @Override
    public int getBoardCastMode() {
        return 0;
    }

    @Override
    public boolean projectionInNavigating() {
        return false;
    }

    @Override
    public void onWeatherWarning(String name) {
    }

    /**
     * Returns false for any weather and either roadNavi value, and stores nothing.
     */
    @Override
    public boolean sendDiffWeather(Weather weather, boolean roadNavi) {
        return false;
    }

    /**
     * The weather getters give an empty string or 0 rather than null, so their String results can
     * be used without a null check.
     */
    @Override
    public String getWeatherWarning() {
        return "";
    }

    @Override
    public int getWeather() {
        return 0;
    }

    @Override
    public String getTemperatures() {
        return "";
    }

    @Override
    public boolean isVerticalScreenBigTaiLin() {
        return false;
    }

    @Override
    public boolean isHorizontalScreenBigTaiLin() {
        return false;
    }

    /**
     * Every route preference setter from here to setNoHighWay discards its flag, and each matching
     * getter below returns false. For example, setFastest(true) followed by getFastest() still
     * yields false.
     */
    @Override
    public void setAvoidCongestion(boolean avoidCongestion) {
    }

    @Override
    public void setFastest(boolean fastest) {
    }

    @Override
    public void setLessCharge(boolean lessCharge) {
    }

    @Override
    public void setRecommend(boolean recommend) {
    }

    @Override
    public void setHighSpeedPriority(boolean highSpeedPriority) {
    }

    @Override
    public void setRoadPriority(boolean roadPriority) {
    }

    @Override
    public void setNoHighWay(boolean noHighWay) {
    }

    @Override
    public boolean getAvoidCongestion() {
        return false;
    }

    @Override
    public boolean getFastest() {
        return false;
    }

    @Override
    public boolean getLessCharge() {
        return false;
    }

    @Override
    public boolean getRecommend() {
        return false;
    }

    @Override
    public boolean getHighSpeedPriority() {
        return false;
    }

    @Override
    public boolean getRoadPriority() {
        return false;
    }

    @Override
    public boolean getNoHighWay() {
        return false;
    }

    /**
     * Returns 0 whatever setRouteType was given.
     */
    @Override
    public int getRouteType() {
        return 0;
    }

    @Override
    public void setRouteType(int selectRoute) {
    }

    /**
     * naviInfo is never read, so none of its lists or fields are touched.
     */
    @Override
    public void sendInsideNavi(InsideNaviInfo naviInfo, boolean b) {
    }

    @Override
    public void setCarNumberTip(boolean isChecked) {
    }

    @Override
    public boolean isAvoidRestrictions() {
        return false;
    }

    /**
     * Returns an empty string for any bitmap, null included, since the bitmap is never read. Every
     * bitmap therefore yields the same hash.
     */
    @Override
    public String getBitmapHash(Bitmap bitmap) {
        return "";
    }

    /**
     * Returns null, so a caller reading car details needs a null check.
     */
    @Override
    public CarInfo getCarInfo(){
        return null;
    }

    /**
     * Returns an empty string whatever bitmap and motorType are passed.
     */
    @Override
    public String translateBitmapToEncodedString(Bitmap bitmap, int motorType) {
        return "";
    }

    @Override
    public boolean getCarNumberTip() {
        return false;
    }

    @Override
    public boolean hasFlexDevice() {
        return false;
    }

    /**
     * Both sendNaviInfo overloads, this ten-argument one and the seven-argument one below, drop
     * all of their arguments.
     */
    @Override
    public void sendNaviInfo(long time, int distance, String country, String specificAddress, int distance2, String text, int value, int icon, long time2, int traffic) {
    }

    @Override
    public void onActionSignal(String action, int arg1, int arg2) {
    }

    @Override
    public void onUpdateRiding(ISQLocation loc) {
        
    }


    @Override
    public void sendNaviInfo(long time, int routeId, String startAddress, String endAddress, int navType, int Distance, int speed) {
    }

    @Override
    public boolean isCircle() {
        return false;
    }

    @Override
    public void roadNaviReCalculateSuccess(List<ISQLocation> splitLocationToMotor, LatLng latLng) {
    }

    @Override
    public void roadNaviReCalculateFail() {

    }

    @Override
    public void roadNaviReCalculate() {

    }

    @Override
    public void roadNaviDestroy() {
    }

    /**
     * None of the roadNavi methods keep the point lists or coordinates they receive, and nothing
     * is created here. roadNaviDestroy therefore has nothing to release, and the recalculation
     * callbacks change nothing.
     */
    @Override
    public void roadNaviInit(Context context, List<ISQLocation> driveLocation, LatLng lastLatlng) {
    }

    @Override
    public void onStartNavi(int type, boolean hasTts) {
    }

    @Override
    public void onLocationChanged(ISQLocation location) {
    }

    @Override
    public void roadNaviSendStop() {
    }

    @Override
    public void onOpenCVInit() {

    }

    @Override
    public void onEndEmulatorNavi() {
    }

    @Override
    public void onNaviCancel() {
    }

    @Override
    public void onArriveDestination() {
    }

    @Override
    public void roadNaviUISetNightMode() {
    }

    /**
     * Returns 0 as the scale. A caller dividing a double distance by it gets Infinity, or NaN if
     * the distance is also 0.
     */
    @Override
    public double roadNaviUIGetScalePerPixel() {
        return 0;
    }

    @Override
    public void roadNaviUIOnDismiss() {
    }

    @Override
    public void roadNaviUIOnShow() {
    }

    /**
     * Returns null. So does every getter here whose type is neither a String nor a primitive, such
     * as DaoSession, Notification, CarType, SqDevice, LatLng, BaseAccount, Context and
     * RideRecordEntity.
     */
    @Override
    public DeviceFunction getDeviceFunction(){
        return null;
    }

    /**
     * taskResult is never touched, so no Bitmap is ever delivered through it.
     */
    @Override
    public void roadNaviUIScreenShot(TaskResult<Bitmap> taskResult) {
    }

    /**
     * Builds no UI. The context, bundle, presentation, route points, last position and zoom level
     * are all ignored.
     */
    @Override
    public void roadNaviUICreate(Context context, Bundle bundle, Presentation presentation, List<ISQLocation> driveLocation, LatLng lastLatlng, float zoomLevelValue) {
    }

    @Override
    public void saveRouteCollectTip() {

    }

    @Override
    public boolean roadNaviIsDark() {
        return false;
    }

    @Override
    public void roadNaviUIMoveCamera(double latitude, double longitude, float zoom) {
    }

    @Override
    public boolean roadNaviIsIn() {
        return false;
    }

    @Override
    public int getNavStepDistance() {
        return 0;
    }

    @Override
    public void onWeatherLiveSearched(Weather weather) {
    }

    @Override
    public void sendMessage(JSONObject msg) {
    }

    @Override
    public boolean isHome(Activity activity) {
        return false;
    }

    @Override
    public void setUserCarType(int carType) {
    }

    @Override
    public boolean mapLocationPopupEnabled() {
        return false;
    }

    @Override
    public boolean notificationEnabled() {
        return false;
    }

    /**
     * Like requestLocationBackgroundDialog, this never calls sqOnPermissionCallback.
     */
    @Override
    public void requestFloatPermission(Activity activity, SQOnPermissionCallback sqOnPermissionCallback) {
    }

    @Override
    public String randomWeatherTipText() {
        return "";
    }

    @Override
    public void toMotorNavGoods(Context context) {
    }

    @Override
    public void toMotorInfo(Context context, boolean isHelper) {
    }

    @Override
    public void playOnce(String tts) {

    }


    @Override
    public void onNaviLocationChange(ISQLocation location) {
    }

    @Override
    public String getString(int value) {
        return "";
    }

    @Override
    public int getNotificationId() {
        return 0;
    }

    @Override
    public Notification getNotification() {
        return null;
    }

    @Override
    public boolean isOnline() {
        return false;
    }

    @Override
    public DaoSession getDaoSession() {
        return null;
    }


    /**
     * The default coordinates come back as 0.0 and 0.0, so a fallback position built from them
     * lies at latitude 0, longitude 0.
     */
    @Override
    public double getDefLatitude() {
        return 0;
    }

    @Override
    public double getDefLongitude() {
        return 0;
    }


    @Override
    public float getZoomLevelValue() {
        return 0;
    }

    /**
     * Returns false, and saveSimpleMapDialog records nothing, so this never turns true.
     * getRouteCollectTip and getRouteCollectShareTip behave the same with their save methods.
     */
    @Override
    public boolean getSimpleMapDialog() {

        return false;
    }

    @Override
    public void saveSimpleMapDialog() {

    }

    @Override
    public void toOfflineMap(Context context) {

    }

    @Override
    public void sendScreenNotification(Context context) {

    }

    @Override
    public void saveRouteCollectShareTip() {

    }

    @Override
    public boolean getRouteCollectTip() {
        return false;
    }

    @Override
    public boolean getRouteCollectShareTip() {
        return false;
    }

    @Override
    public boolean isSdk() {
        return false;
    }

    @Override
    public CarType getCarType() {
        return null;
    }

    @Override
    public void toLocationService(Context context) {

    }

    @Override
    public boolean isVerticalScreenBig() {
        return false;
    }

    @Override
    public boolean isVerticalScreen() {
        return false;
    }

    @Override
    public boolean isHorizontalScreenStand() {
        return false;
    }

    @Override
    public boolean isPingPongScreen() {
        return false;
    }

    @Override
    public boolean isEmulator() {
        return false;
    }

    @Override
    public int getShowType() {

        return 0;
    }

    @Override
    public void toNaviSetting(Context context) {

    }

    @Override
    public void toNaviProjectionSetting(Context context, String textName) {

    }

    @Override
    public SqDevice getSavedSqDeviceTuc(String deviceMac) {
        return null;
    }

    @Override
    public boolean isRideRecord(Activity activity) {
        return false;
    }

    @Override
    public boolean isTracePlay(Activity activity) {
        return false;
    }

    /**
     * Returns 0.0 for any two strings, even identical ones, because neither string is read.
     */
    @Override
    public double calculateSimilarity(String loginLocation, String currentAddress) {
        return 0.0;
    }

    /**
     * Drops the string; no getter here returns it.
     */
    @Override
    public void setLocationCurr(String latLng) {

    }

    @Override
    public int getNaviParam() {
        return 0;
    }

    @Override
    public LatLng getCurrentLocation() {
        return null;
    }

    /**
     * Drops latLng, so getCurrentLocation still returns null after this call.
     */
    @Override
    public void setCurrentLocation(LatLng latLng) {

    }

    @Override
    public boolean isWifiOtaConnected() {
        return false;
    }

    /**
     * Drops the int, so isEmulator() stays false whatever value is passed.
     */
    @Override
    public void setIsEmulator(int isEmulator) {

    }

    @Override
    public String getCurrentAddress() {
        return "";
    }

    public void hideCross() {

    }

    public RideRecordEntity findRideRecord(int rideId) {
        return null;
    }

    public int getDayAndNightMode() {
        return 0;
    }

    public void sendAlarmColor(String alarmColor) {

    }

    public boolean isInNaving() {
        return false;
    }

    public boolean isRiding() {
        return false;
    }

    /**
     * Drops the flag, so isInNaving keeps returning false.
     */
    public void setInNaving(boolean isInNaving) {

    }

    public int connectedDeviceStatus() {
        return 0;
    }

    public BaseAccount getAccount() {
        return null;
    }

    public void sendCross(Bitmap bitmap) {

    }

    public SqDevice getCurrentSqDevice() {
        return null;
    }

    public boolean isSportFragment() {
        return false;
    }

    public SqDevice getSavedSqDevice(String address) {
        return null;
    }

    /**
     * Returns null instead of a Context, so a caller must check before using it for resources or
     * services.
     */
    public Context getApp() {
        return null;
    }

    @Override
    public String getResourceString(Context context, int resLabel){
        return "";
    }

    /**
     * Returns false for any class passed, including null.
     */
    public boolean isActivityExist(Class<? extends Activity> activityClass) {
        return false;
    }

    public boolean isGo(Activity activity) {
        return false;
    }

    /**
     * Returns an empty token, not null.
     */
    public String getToken() {
        return "";
    }

    public boolean motorNavEnabled() {
        return false;
    }
}
