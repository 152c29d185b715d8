/*
 * Gives ISQNavigation a do-nothing implementation. Each void method returns at once without using
 * its arguments. Each query returns a fixed neutral value: false, 0, an empty string, null or an
 * empty list. The class has no fields, so calls share no state and may come in any order. That
 * includes init, initNavigation and releaseNavigation. Listeners and TaskResult callbacks passed
 * in are never called back. Callers that read locations, fragments, intents, weather or addresses
 * get null and must handle it.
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
import java.util.Collections;
import java.util.List;

/**
 * Implements ISQNavigation only, so the SQNavigation additions such as getMapNavi, playTts and the
 * message listener accessors are absent here.
 */
public class DefaultNavigationImpl implements ISQNavigation {
    /**
     * The listener is not kept, so onMapNaviCreate is never delivered from this class.
     */
    @Override
    public void init(Context context, ISQNavigationListener sqNavigationListener) {

    }

    @Override
    public void setupLicense(Context context, String licenseAppKey, String licenseSecret) {

    }

    @Override
    public void initNavigation(Context context) {

    }

    @Override
    public void toNavigation(Context context) {

    }

    @Override
    public void stopNavigation() {

    }

    /**
     * Reports false whether or not startSpeak or playTTS was called just before.
     */
    @Override
    public boolean isTtsPlaying() {
        return false;
    }

    @Override
    public void requestOnceLocation() {

    }

    /**
     * Returns null rather than an empty ISQLocation, so every caller must null-check before
     * reading a position; getNaviLocation behaves the same way.
     */
    @Override
    public ISQLocation getLocation() {
        return null;
    }

    @Override
    public void stopLocation() {

    }

    @Override
    public void startLocation() {

    }

    @Override
    public void setAlarmColor(String alarmColor) {

    }

    /**
     * Gives an empty string, not null, even right after setAlarmColor, because nothing is stored.
     */
    @Override
    public String getAlarmColor() {
        return "";
    }

    @Override
    public void setScreenAlwaysBright(boolean on) {

    }

    /**
     * Arguments bind by position. This class names the fifth to seventh naviStyle, traceId and
     * isMimicStartNavigating, where the interface says startWayType, remotePathID and isFollowCar;
     * all are ignored.
     */
    @Override
    public void toMapRoute(Context context, AddressInput startInfo, AddressInput endInfo, int vehicle, int naviStyle, long traceId, boolean isMimicStartNavigating) {

    }

    @Override
    public void startNavigation(String locationType, boolean force) {

    }

    @Override
    public void startNavigation(boolean force) {

    }

    @Override
    public void startSpeak(String message) {

    }

    @Override
    public void stopSpeak() {

    }

    @Override
    public void playVoiceInControl(String message) {

    }

    /**
     * Empty string rather than null, so string methods on the result work, but it names no device.
     */
    @Override
    public String getNaviDeviceId(Context context) {
        return "";
    }

    /**
     * Null means no Intent was built; callers must check before using it.
     */
    @Override
    public Intent makeSecurityWarningMapIntent(Context context) {
        return null;
    }

    @Override
    public void privacyAgreed(Context context) {

    }

    /**
     * Both fragment factories return null, so a caller adding the result to a layout has to handle
     * the missing fragment.
     */
    @Override
    public IMapFragment makeMapFragment() {
        return null;
    }

    @Override
    public IMapFragment makeFindCarMapFragment() {
        return null;
    }

    /**
     * Dropped without storing, so no init-success callback ever arrives from this class.
     */
    @Override
    public void setInitNavigationSuccessListener(InitNavigationSuccessListener initNavigationSuccessListener) {

    }

    @Override
    public void startNaviGps() {

    }

    @Override
    public void stopNaviGps() {

    }

    @Override
    public void destroyNavi() {

    }

    @Override
    public void releaseNavi() {

    }

    @Override
    public void setBroadcastMode(int type) {

    }

    /**
     * Listeners of every kind are discarded here, so the matching remove methods have nothing to
     * undo and no events are sent.
     */
    @Override
    public void addTripSessionStateListener(TripSessionStateListener tripSessionStateListener) {

    }

    @Override
    public void removeTripSessionStateListener(TripSessionStateListener tripSessionStateListener) {

    }

    @Override
    public void addLocationListener(ISqLocationListener locationListener) {

    }

    @Override
    public void removeLocationListener(ISqLocationListener locationListener) {

    }

    /**
     * Collections.emptyList is immutable: iterating works, but add or remove on the returned list
     * throws UnsupportedOperationException.
     */
    @Override
    public List<OfflineCity> getOfflineMapCityListUpdate(Context context) {
        return Collections.emptyList();
    }

    @Override
    public void setActionEventsListener(ActionEventsListener actionEventsListener) {

    }

    @Override
    public void enterToPathPlanningPage(Context context) {

    }

    @Override
    public void enterToNavigationPage(Context context) {

    }

    @Override
    public ISQLocation getNaviLocation() {
        return null;
    }

    /**
     * Returns false for any text and flag; the text is never spoken.
     */
    @Override
    public boolean playTTS(String tts, boolean overlay) {
        return false;
    }

    @Override
    public int getNaviParam() {
        return 0;
    }

    @Override
    public void setNaviPlayerVoiceStatus(int status) {

    }

    @Override
    public boolean hasMapNavi() {
        return false;
    }

    @Override
    public void releaseNavigation(Context context) {

    }

    @Override
    public void enterToAddFrequentPage(Context context, int tag) {

    }

    /**
     * Returns 0 for any pair. For example, two points 5 km apart still give 0, so a check such as
     * distance < 100 comes out true.
     */
    @Override
    public double calculateLineDistance(LatLng start, LatLng end) {
        return 0;
    }

    @Override
    public void startCalculateRoute(LatLng startLatLng, LatLng endLatLng, String showName, String showDetailsName) {

    }

    @Override
    public void setParamTts(String key, String value) {

    }

    /**
     * Reports 0 whether or not a route exists.
     */
    @Override
    public int getAllLength() {

        return 0;
    }

    /**
     * The interface orders the two ints as edit then type, and arguments bind by position. So the
     * value this class calls type is the interface's edit; both are ignored.
     */
    @Override
    public void toFenceSetPage(Activity activity, String vehicleNo, int type, int edit, double lat, double lng, int redius) {

    }

    /**
     * false regardless of setMockLocation, which stores nothing.
     */
    @Override
    public boolean isMocking() {
        return false;
    }

    @Override
    public void setMockLocation(boolean isMocking) {

    }

    @Override
    public void removeWeatherChangedListener(WeatherChangedListener weatherChangedListener) {

    }

    @Override
    public void sendWeather() {

    }

    /**
     * Null weather; a caller reading fields of the result must check first.
     */
    @Override
    public Weather getWeather() {
        return null;
    }

    @Override
    public void toAddressInput(Context activity, int addressInputFlag, ArrayList<AddressInput> val) {

    }

    @Override
    public void toMapRoute(Context context, SqDevice sqDevice) {

    }

    @Override
    public void toMapRoute(Context context, SqDevice sqDevice, int vehicle, AddressInput startInfo, AddressInput endInfo) {

    }

    @Override
    public void toMapRoute(Context context, SqDevice sqDevice, int vehicle, boolean isMimicStartNavigating) {

    }

    @Override
    public void toMapRoute(Context context, SqDevice sqDevice, LatLng latLng, String name, String address, int vehicle, int naviStyle, boolean isMimicStartNavigating, String traceId) {

    }

    @Override
    public void toMapRoute(Context context, SqDevice sqDevice, boolean autoStartNavi, int fromType) {

    }

    @Override
    public void addWeatherChangedListener(WeatherChangedListener weatherChangedListener) {

    }

    @Override
    public void toCollect(Context context) {

    }

    /**
     * The names status, timeId and refresh here fill the interface's id, warnId and isHistory
     * slots; none is used.
     */
    @Override
    public void toSecurityWarningMapPage(Context context, String vin, String vehicleName, List<SecurityWarning> securityWarningList, int timeType, int status, int type, int languageResId, long timeId, boolean refresh) {

    }

    @Override
    public void toVechiveLocationPage(Context context, String vin, SecurityLocation securityLocation, double[] securityLocationLatlng) {

    }

    /**
     * Sends nothing back; its String and boolean arguments are unused.
     */
    @Override
    public void queryWeather(Context context, String latitude, boolean k) {

    }

    @Override
    public String getCityName() {
        return "";
    }

    /**
     * Returns null, unlike SQBaseNavigation.getAddress, which creates an empty SqAddress on demand
     * and never returns null.
     */
    @Override
    public SqAddress getAddress() {
        return null;
    }

    @Override
    public IProjectionViewWrapper makeProjectionViewWrapper(Context context, LayoutInflater inflater) {
        return null;
    }

    /**
     * The OnCalculateDriveListener is never called, so a caller waiting for a route code gets
     * none.
     */
    @Override
    public void calculateDriveRouteForProjection(double startLatitude, double startLongitude, double endLatitude, double endLongitude, OnCalculateDriveListener onCalculateDriveListener) {

    }

    @Override
    public void removeCalculateDriveListener() {

    }

    @Override
    public void toMapRoute(Context context, MyCollectRoadDetail myCollectRoad, String traceId) {

    }

    @Override
    public void playVoice(String voice, VoiceCallback voiceCallback) {

    }

    /**
     * taskResult is never invoked, so neither the result list nor the Integer of the Pair ever
     * arrives.
     */
    @Override
    public void searchByKeyWord(Context context,String TogetKey,TaskResult<Pair<List<LocationSearchResultEntity>, Integer>> taskResult){


    }

    /**
     * No SqRegeocodeAddress is delivered; the callback stays silent.
     */
    @Override
    public void reGeocode(Context context,LatLng latLng,TaskResult<SqRegeocodeAddress> taskResult){

    }

    /**
     * Neither searchAddressByKey overload calls its TaskResult; the page and explicit-search
     * arguments are ignored.
     */
    @Override
    public void searchAddressByKey(Context context,LatLng searchLatLng,String searchKey,long pageNumber,boolean isExplicitSearch,TaskResult<SQSearchResult> searchResultTaskResult){

    }

    @Override
    public void searchAddressByKey(Context context,LatLng searchLatLng,String searchKey,String searchCity,long pageNumber,boolean isExplicitSearch,TaskResult<SQSearchResult> searchResultTaskResult){

    }

    /**
     * Cancelling any id does nothing, including one that was never issued.
     */
    @Override
    public void cancelTts(String ttsId) {

    }
}
