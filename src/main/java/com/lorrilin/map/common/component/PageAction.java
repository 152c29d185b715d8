/*
 * Declares one flat set of operations, grouped only by naming: string and resource lookup, device
 * and account access, weather, route preference get/set pairs, screen-type checks, navigation
 * events and a roadNavi display lifecycle. DefaultPageAction answers each one with null, false, 0,
 * 0.0 or an empty string, so callers should be ready for those values. No method declares checked
 * exceptions.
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

public interface PageAction {
    /**
     * Takes a Context along with the resource id, unlike getString below, which takes only an int.
     */
    String getResourceString(Context context, int resLabel);
    String getToken();
    String getString(int value);
    int getNotificationId();
    boolean motorNavEnabled();

    Notification getNotification();
    float getZoomLevelValue();
    CarType getCarType();
    String getBitmapHash(Bitmap bitmap);
    String getCurrentAddress();

    boolean isSdk();



    int getNavStepDistance();


    void sendCross(Bitmap cropBitmap);

    /**
     * Paired with getCurrentLocation. A set/get pair in this contract only round-trips if the
     * implementation stores the value, which DefaultPageAction does not.
     */
    void setCurrentLocation(LatLng bestLocation);

    SqDevice getCurrentSqDevice();

    DaoSession getDaoSession();

    void playOnce(String s);

    void onNaviLocationChange(ISQLocation location);

    boolean isOnline();

    CarInfo getCarInfo();

    DeviceFunction getDeviceFunction();

    SqDevice getSavedSqDeviceTuc(String deviceMac);

    BaseAccount getAccount();

    void requestFloatPermission(Activity activity, SQOnPermissionCallback callback);

    boolean isActivityExist(Class<? extends Activity> activityClass);

    Dialog requestLocationBackgroundDialog(Activity activity, SQOnPermissionCallback callback);

    Dialog showWhenUsingLocation(Activity activity);

    boolean hasFlexDevice();

    boolean getSimpleMapDialog();

    void saveSimpleMapDialog();

    void toNaviProjectionSetting(Context context,String names);

    int getShowType();

    void sendScreenNotification(Context context);

    void setUserCarType(int param);

    boolean isHorizontalScreenStand();

    /**
     * The parameters are signal, motorSpeed and motorTime here but action, arg1 and arg2 in
     * DefaultPageAction. Rely on their position, not their names.
     */
    void onActionSignal(String signal,int motorSpeed,int motorTime);

    /**
     * The parameter is named visibilityType here but mode in DefaultPageAction. The value is read
     * back through getBoardCastMode.
     */
    void setBoardCastMode(int visibilityType);

    /**
     * The second flag is named isForce here but roadNavi in DefaultPageAction.
     */
    boolean sendDiffWeather(Weather weather,boolean isForce);

    void onWeatherWarning(String weatherWarning);

    int getBoardCastMode();

    boolean projectionInNavigating();

    void onWeatherLiveSearched(Weather retData);

    int getWeather();

    String getTemperatures();

    String getWeatherWarning();

    boolean isPingPongScreen();

    void onOpenCVInit();

    int getDayAndNightMode();

    double getDefLatitude();

    double getDefLongitude();

    void setIsEmulator(int value);


    /**
     * Deprecated, as are onArriveDestination and onNaviCancel. Call sites get a compiler warning,
     * but every implementation must still provide these methods.
     */
    @Deprecated
    void onEndEmulatorNavi();

    void onUpdateRiding(ISQLocation loc);

    /**
     * Route preference flags come as get/set pairs spread through the interface: recommend,
     * fastest, avoid congestion, high speed priority, less charge, no highway, road priority and
     * car number tip. isAvoidRestrictions has no setter.
     */
    boolean getRecommend();

    boolean getCarNumberTip();

    void setCarNumberTip(boolean isChecked);

    boolean isAvoidRestrictions();

    void setFastest(boolean fastest);

    boolean getFastest();

    void setAvoidCongestion(boolean avoidCongestion);

    boolean getAvoidCongestion();

    void setHighSpeedPriority(boolean highSpeedPriority);

    void setLessCharge(boolean lessCharge);

    boolean getLessCharge();

    void setNoHighWay(boolean noHighWay);

    void toMotorNavGoods(Context context);

    //隐藏转向箭头
    void hideCross();

    void sendAlarmColor(String alarmColor);

    boolean isSportFragment();

    RideRecordEntity findRideRecord(int rideId);

    boolean getHighSpeedPriority();

    void setRecommend(boolean checked);

    void setRoadPriority(boolean checked);

    boolean notificationEnabled();

    boolean getRouteCollectShareTip();

    boolean getRouteCollectTip();

    /**
     * 地图定位弹窗
     */
    boolean mapLocationPopupEnabled();

    void saveRouteCollectShareTip();

    /**
     * The int parameter is named beamApass here but motorType in DefaultPageAction.
     */
    String translateBitmapToEncodedString(Bitmap scaleBitmap, int beamApass);

    /**
     * The second parameter is a bare boolean b here but hasTts in DefaultPageAction.
     */
    void onStartNavi(int type, boolean b);

    int connectedDeviceStatus();

    void setLocationCurr(String locationCurr);

    boolean getNoHighWay();

    int getNaviParam();

    /**
     * The second parameter is showActionBar here but b in DefaultPageAction.
     */
    void sendInsideNavi(InsideNaviInfo insideNaviInfo, boolean showActionBar);

    /**
     * Overloaded with the next declaration. Java picks the overload by argument count and types
     * (seven arguments versus ten), so implementations must provide both.
     */
    void sendNaviInfo(long time, int routeId, String startAddress, String endAddress, int navType, int Distance, int speed);

    void sendNaviInfo(long time, int distance, String country, String specificAddress, int distance2, String text, int value, int icon, long time2, int traffic);

    String randomWeatherTipText();

    Context getApp();

    /**
     * The parameter is named multiRoute, and getRouteType reads the value back.
     */
    void setRouteType(int multiRoute);

    int getRouteType();

    void saveRouteCollectTip();

    boolean getRoadPriority();

    void toMotorInfo(Context context, boolean isHelper);

    /**
     * The roadNavi methods pass route points as a List of ISQLocation and the last position as a
     * LatLng. roadNaviInit and roadNaviUICreate both take these, and roadNaviUICreate also takes a
     * Bundle, a Presentation and a float level.
     */
    void roadNaviInit(Context context, List<ISQLocation> driveLocation, LatLng lastLatlng);

    void roadNaviDestroy();

    void roadNaviReCalculateFail();

    void roadNaviReCalculate();

    void roadNaviReCalculateSuccess(List<ISQLocation> splitLocationToMotor, LatLng latLng);

    boolean roadNaviIsDark();

    void roadNaviUIScreenShot(TaskResult<Bitmap> current);

    void roadNaviUISetNightMode();

    void roadNaviUIMoveCamera(double latitude, double longitude, float zoomLevelValue);

    boolean roadNaviIsIn();

    void roadNaviUIOnDismiss();

    void roadNaviUIOnShow();

    double roadNaviUIGetScalePerPixel();

    void roadNaviSendStop();

    /**
     * The Presentation parameter is named activity here but presentation in DefaultPageAction.
     */
    void roadNaviUICreate(Context context,
                          Bundle savedInstanceState,
                          Presentation activity,
                          List<ISQLocation> driveLocation, LatLng lastLatlng, float level);

    void toLocationService(Context context);

    void sendMessage(JSONObject jsonObject);

    @Deprecated
    void onArriveDestination();

    void setInNaving(boolean b);

    @Deprecated
    void onNaviCancel();

    boolean isVerticalScreen();

    boolean isTracePlay(Activity mActivity);

    boolean isRideRecord(Activity activity);

    boolean isHome(Activity activity);

    boolean isCircle();

    boolean isWifiOtaConnected();

    /**
     * 帮助计算相识度
     */
    double calculateSimilarity(String loginLocation, String currentAddress);

    /**
     * Receives the same ISQLocation type as onNaviLocationChange and onUpdateRiding, which are
     * separate entry points.
     */
    void onLocationChanged(ISQLocation location);

    boolean isRiding();

    boolean isInNaving();

    SqDevice getSavedSqDevice(String address);

    boolean isVerticalScreenBigTaiLin();

    boolean isHorizontalScreenBigTaiLin();

    /**
     * Paired with setIsEmulator, which takes an int while this returns a boolean. Which int values
     * count as true is left to each implementation.
     */
    boolean isEmulator();

    void toNaviSetting(Context context);

    void toOfflineMap(Context context);

    LatLng getCurrentLocation();

    boolean isVerticalScreenBig();

    boolean isGo(Activity activity);


}
