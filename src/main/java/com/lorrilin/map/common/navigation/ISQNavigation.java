/*
 * Declares the interface through which app code reaches the map and navigation engine. It covers
 * setup and licensing, location, navigation start and stop, speech output, map pages and
 * fragments, listeners, weather and address search. DefaultNavigationImpl implements it by doing
 * nothing. SQBaseNavigation reaches it through SQNavigation, keeps listener lists, and leaves
 * engine work to subclasses. Most methods return void, and answers that take time come back
 * through TaskResult, OnCalculateDriveListener or registered listeners. A no-op implementation
 * therefore sends the caller nothing.
 */
package com.lorrilin.map.common.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Pair;
import android.view.LayoutInflater;

import com.pelnorex.thinkride.base.IProjectionViewWrapper;
import com.pelnorex.thinkride.base.VoiceCallback;
import com.pelnorex.thinkride.executor.TaskResult;
import com.lorrilin.data.bean.MyCollectRoadDetail;
import com.lorrilin.data.bean.OfflineCity;
import com.lorrilin.data.bean.Weather;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.data.entity.tbox.LocationSearchResultEntity;
import com.lorrilin.data.oem.security.SecurityWarning;
import com.lorrilin.data.oem.security.bean.SecurityLocation;
import com.lorrilin.map.common.api.IMapFragment;
import com.lorrilin.map.common.bean.ISQLocation;
import com.lorrilin.map.common.bean.SQSearchResult;
import com.lorrilin.map.common.bean.SqAddress;
import com.lorrilin.map.common.bean.SqRegeocodeAddress;
import com.lorrilin.map.common.info.AddressInput;
import com.lorrilin.map.common.info.LatLng;
import com.lorrilin.map.common.listener.ActionEventsListener;
import com.lorrilin.map.common.listener.ISqLocationListener;
import com.lorrilin.map.common.listener.InitNavigationSuccessListener;
import com.lorrilin.map.common.listener.TripSessionStateListener;
import com.lorrilin.map.common.listener.WeatherChangedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implemented directly by DefaultNavigationImpl and, through SQNavigation, by SQBaseNavigation
 * subclasses.
 */
public interface ISQNavigation {

    /**
     * 初始化导航
     *
     * @param context
     * @param sqNavigationListener
     */
    void init(Context context, ISQNavigationListener sqNavigationListener);

    /**
     * 设置授权信息
     *
     * @param context
     * @param licenseAppKey
     * @param licenseSecret
     */
    void setupLicense(Context context, String licenseAppKey, String licenseSecret);

    /**
     * 初始化导航
     *
     * @param context 上下文
     */
    void initNavigation(Context context);

    /**
     * 跳转导航主页
     *
     * @param context 当前页面
     */
    void toNavigation(Context context);

    /**
     * 停止导航
     */
    void stopNavigation();

    /**
     * SQNavigationService declares the same signature abstract, so each service subclass supplies
     * the answer; DefaultNavigationImpl always says false.
     */
    boolean isTtsPlaying();

    /**
     * 请求单次定位
     */
    void requestOnceLocation();

    /**
     * 获取当前定位信息
     *
     * @return
     */
    ISQLocation getLocation();

    /**
     * Start and stop are abstract in SQNavigationService as well, so each engine's service decides
     * how location updates begin and end.
     */
    void stopLocation();

    void startLocation();

    /**
     * 设置报警颜色
     * @param alarmColor
     */
    void setAlarmColor(String alarmColor);

    /**
     * 获取报警颜色
     */
    String getAlarmColor();

    /**
     * 设置屏幕常亮
     *
     * @param flag
     */
    void setScreenAlwaysBright(boolean flag);


    /**
     * 跳转路径规划页面
     *
     * @param activity
     */
    void toMapRoute(Context activity, AddressInput startInput, AddressInput endInput, int vehicle, int startWayType, long remotePathID, boolean isFollowCar);

    /**
     * 发起导航
     */
    void startNavigation(String parameter, boolean isFollowCar);

    /**
     * Overload without the String argument; DefaultNavigationImpl calls the flag force, but it
     * fills the same slot.
     */
    void startNavigation(boolean isFollowCar);

    /**
     * 语音播报
     *
     * @param tts 播放文字
     */
    void startSpeak(String tts);

    /**
     * 语音停止播放
     */
    void stopSpeak();

    /**
     * 控制播放语音
     *
     * @param tts
     */
    void playVoiceInControl(String tts);

    /**
     * 获取导航设备Id
     *
     * @return
     */
    String getNaviDeviceId(Context context);

    /**
     * 创建安全预警地图页面的Intent
     *
     * @param context
     * @return
     */
    Intent makeSecurityWarningMapIntent(Context context);

    /**
     * 隐私同意
     */
    void privacyAgreed(Context context);


    /**
     * 创建地图Fragment
     *
     * @return
     */
    IMapFragment makeMapFragment();

    /**
     * 创建寻车Fragment
     *
     * @return
     */
    IMapFragment makeFindCarMapFragment();

    /**
     * 初始化导航之前设置回调
     *
     * @param initNavigationSuccessListener
     */
    void setInitNavigationSuccessListener(InitNavigationSuccessListener initNavigationSuccessListener);

    /**
     * 开启导航GPS
     */
    void startNaviGps();

    /**
     * 关闭导航GPS
     */
    void stopNaviGps();


    /**
     * 销毁导航
     */
    void destroyNavi();

    /**
     * 释放导航
     */
    void releaseNavi();

    /**
     * 设置播报模式
     */
    void setBroadcastMode(int type);


    /**
     * SQBaseNavigation ignores a listener already present by equals, so each listener hears a
     * given state change at most once.
     */
    void addTripSessionStateListener(TripSessionStateListener tripSessionStateListener);

    void removeTripSessionStateListener(TripSessionStateListener tripSessionStateListener);

    /**
     * SQBaseNavigation keeps these in a protected, duplicate-free list that subclasses can reach;
     * removing an absent listener does nothing.
     */
    void addLocationListener(ISqLocationListener locationListener);

    void removeLocationListener(ISqLocationListener locationListener);

    /**
     * DefaultNavigationImpl returns Collections.emptyList, which throws on add or remove.
     */
    List<OfflineCity> getOfflineMapCityListUpdate(Context context);

    /**
     * 设置地图控制事件监听
     *
     * @param listener
     */
    void setActionEventsListener(ActionEventsListener listener);


    /**
     * 进入路径规划页面
     * @param activity
     */
    void enterToPathPlanningPage(Context activity);

    /**
     * 进入导航页面
     * @param activity
     */
    void enterToNavigationPage(Context activity);

    /**
     * Distinct from getLocation; SQNavigationService keeps the two in separate fields,
     * mNaviLocation and mLocation, each null until assigned.
     */
    ISQLocation getNaviLocation();

    /**
     * 播放语音
     *
     * @param ttsValue
     * @param isCallAPI
     * @return
     */
    boolean playTTS(String ttsValue, boolean isCallAPI);

    //获取导航参数
    int getNaviParam();

    //设置导航播放器语音状态
    void setNaviPlayerVoiceStatus(int status);

    /**
     * Left to subclasses in SQNavigationService; DefaultNavigationImpl reports false.
     */
    boolean hasMapNavi();

    /**
     * In SQBaseNavigation this empties the location, trip session and weather listener lists. It
     * keeps the message, action-event and init-success listeners, the cached address and the
     * shared instance.
     */
    void releaseNavigation(Context context);


    /**
     * 跳转常用地址添加界面
     *
     * @param activity
     * @param positionFlag
     */
    void enterToAddFrequentPage(Context activity, int positionFlag);


    /**
     * 计算两点之间的距离
     *
     * @param p1
     * @param p2
     * @return
     */
    double calculateLineDistance(LatLng p1, LatLng p2);



    /**
     * Takes no callback, unlike calculateDriveRouteForProjection, so it hands no route result back
     * to its caller.
     */
    void startCalculateRoute(LatLng startLatLng,LatLng endLatLng,String startShowName,String endShowName);

    void setParamTts(String tts, String flag);

    /**
     * 获取剩余路程长度
     * @return
     */
    int getAllLength();

    /**
     * The two leading ints, edit then type, share a type, so swapping them still compiles;
     * DefaultNavigationImpl names them in the opposite order.
     */
    void toFenceSetPage(Activity activity, String vehicleNo, int edit ,int type, double latitude, double longitude, int redius);

    /**
     * SQBaseNavigation answers from a public volatile field, so a write on one thread is seen by
     * reads on others without locking.
     */
    boolean isMocking();

    void setMockLocation(boolean isMocking);

    void removeWeatherChangedListener(WeatherChangedListener weatherChangedListener);

    void sendWeather();

    /**
     * SQNavigationService returns the last Weather passed to setWeather, or null before that;
     * DefaultNavigationImpl always returns null.
     */
    Weather getWeather();

    void toAddressInput(Context activity, int addressInputFlag, ArrayList<AddressInput> val);

    /**
     * There are seven toMapRoute overloads, and Java picks one by argument count and static types.
     */
    void toMapRoute(Context context, SqDevice sqDevice);

    void toMapRoute(Context context, SqDevice sqDevice, int vehicle, AddressInput startInput, AddressInput endInput);

    /**
     * Argument order selects the overload: toMapRoute(ctx, device, 1, true) lands here, while
     * toMapRoute(ctx, device, true, 1) lands on the boolean-then-int overload further down.
     */
    void toMapRoute(Context context, SqDevice sqDevice, int vehicle, boolean autoStartNavi);

    /**
     * traceId is a String here, while the first toMapRoute takes a long in the slot
     * DefaultNavigationImpl also calls traceId.
     */
    void toMapRoute(Context context, SqDevice sqDevice, LatLng latLng, String name, String address, int vehicle, int naviStyle, boolean autoStartNavi, String traceId);

    void addWeatherChangedListener(WeatherChangedListener weatherChangedListener);

    void toCollect(Context context);

    /**
     * The four ints timeType, id, type and languageResId sit side by side, so a swapped pair still
     * compiles; DefaultNavigationImpl calls id status and warnId timeId.
     */
    void toSecurityWarningMapPage(Context context, String vin, String vehicleName, List<SecurityWarning> securityWarningList, int timeType, int id, int type, int languageResId, long warnId, boolean isHistory);

    void toVechiveLocationPage(Context context, String vin, SecurityLocation securityLocation, double[] mSecurityLocationLatlng);

    void queryWeather(Context context, String ref, boolean isTrue);

    /**
     * 城市获取 获得用户定位城市数据
     * @return
     */
    String getCityName();

    /**
     * SQBaseNavigation creates an empty SqAddress on first call and returns that same object
     * afterwards. DefaultNavigationImpl returns null, so callers must allow for both.
     */
    SqAddress getAddress();

    IProjectionViewWrapper makeProjectionViewWrapper(Context context, LayoutInflater inflater);

    /**
     * 计算导航路径
     * @param startLatitude 起点纬度
     * @param startLongitude 起点经度
     * @param endLatitude 终点纬度
     * @param endLongitude 终点经度
     */
    void calculateDriveRouteForProjection(double startLatitude, double startLongitude, double endLatitude, double endLongitude, OnCalculateDriveListener onCalculateDriveListener);

    /**
     * 移除算路监听
     */
    void removeCalculateDriveListener();

    void toMapRoute(Context context, SqDevice sqDevice,boolean autoStartNavi,int fromType);

    /**
     * The only overload taking a MyCollectRoadDetail; DefaultNavigationImpl names the String
     * traceId.
     */
    void toMapRoute(Context context, MyCollectRoadDetail myCollectRoadDetail, String cellingTxt);

    /**
     * 播放语音
     * @param voice
     * @param voiceCallback
     */
    void playVoice(String voice, VoiceCallback voiceCallback);



    /**
     * 文字搜索地址
     */
    void searchByKeyWord(Context context, String TogetKey, TaskResult<Pair<List<LocationSearchResultEntity>, Integer>> taskResult);


    /**反地理编码
     * @param context
     * @param latlng
     */
    void reGeocode(Context context, LatLng latlng,TaskResult<SqRegeocodeAddress> taskResult);

    /**根据关键词搜索地址
     * @param context
     * @param locationLatLng
     * @param searchKey
     */
    void searchAddressByKey(Context context, LatLng locationLatLng, String searchKey, long pageSize,boolean isExplicitSearch,TaskResult<SQSearchResult> searchResultTaskResult);
    /**根据城市和关键词搜索地址
     * @param context
     * @param locationSearchLatLng
     * @param keyWord
     * @param searchCity
     */
    void searchAddressByKey(Context context, LatLng locationSearchLatLng, String keyWord, String searchCity, long pageSize, boolean isExplicitSearch,TaskResult<SQSearchResult> searchResultTaskResult);

    /**
     * 停止播放tts
     * @param ttsId
     */
    void cancelTts(String ttsId);
 }
