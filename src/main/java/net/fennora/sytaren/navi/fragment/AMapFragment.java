/*
 * Hosts the NewMapView map in a fragment and passes it the fragment lifecycle, back presses,
 * connection changes, message playback and voice commands. After the view exists,
 * onActivityCreated reads the launch arguments and fills a DriverData for the entry mode in the TO
 * key. It then applies any ACTION voice command and asks the map view to switch to the driver for
 * that mode. The mapView field is the only state the methods share. Most methods check it for
 * null, so they do nothing before onViewCreated has run.
 */
package net.fennora.sytaren.navi.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.reflect.AMapReflectUtil;

import java.util.ArrayList;
import java.util.Map;

import net.fennora.sytaren.amap3d.database.model.FootMarkModel;
import net.fennora.sytaren.common.base.BaseFragment;
import net.fennora.sytaren.common.entity.PathStrategy;
import net.fennora.sytaren.navi.NewMapView;
import net.fennora.sytaren.navi.R;
import net.fennora.sytaren.navi.driver.FollowMapDriver;
import net.fennora.sytaren.navi.driver.bean.ClickSelectDriverData;
import net.fennora.sytaren.navi.driver.bean.DriverData;
import net.fennora.sytaren.navi.driver.bean.RouteSelectDriverData;
import net.fennora.sytaren.navi.driver.bean.SearchResultDriverData;
import net.fennora.sytaren.navi.presenter.FollowOverlayManager;
import net.fennora.sytaren.navi.presenter.NaviDataManager;
import net.fennora.sytaren.navi.speech.CMDNAVI;
import net.fennora.sytaren.theme.ThemeMode;
import net.fennora.sytaren.theme.ThemeSetting;
import net.fennora.sytaren.utils.L;

public class AMapFragment extends BaseFragment{


    /**
     * Covers the map until the map view reports its first action, then is hidden for good.
     */
    private View shadowView;
    private NewMapView mapView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_amap_main, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        shadowView = view.findViewById(R.id.v_map_shadow);
        shadowView.setBackgroundColor(AMapReflectUtil.getMapShadowColor());
        mapView = view.findViewById(R.id.map_view);
        // The listener hides the shadow and then unregisters itself, so it runs once, on the first
        // action only.
        mapView.setActionListener(() -> {
            shadowView.setVisibility(View.GONE);
            mapView.setActionListener(null);
        });
    }

    /**
     * Fills the caller's map with the car-lock, head-up and 3D head-up flags. If the map view or
     * its follow overlay is absent, the map is left untouched rather than filled with defaults.
     */
    public void putHeadUp(Map<String, Boolean> datas) {
        if(mapView != null) {
            FollowOverlayManager followOverLay = mapView.getFollowOverLay();
            if(followOverLay != null) {
                datas.put("lock", followOverLay.isCarLock());
                // "head" is reported true only when head-up is on and the overlay is not in 3D
                // mode. For example, head-up with 3D gives false.
                datas.put("head", followOverLay.isHeadUp() && !followOverLay.is3DMode());
                datas.put("navi3DModel", NaviDataManager.get().isHeadUp_3D());
            }
        }
    }

    /**
     * Returns the current camera zoom of the map.
     */
    public float getMapLevel() {
        if(mapView != null) {
            AMap map = mapView.getMap();
            if (map != null && map.getCameraPosition() != null) {
                return map.getCameraPosition().zoom;
            }
        }
        // -1 means there is no map view, map or camera position to read a zoom from.
        return -1;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if(mapView != null){
            Bundle data = getArguments();
            // Stays -1 when there are no arguments, and it is still passed to replaceDriver at the
            // end.
            int topMode = -1;
            DriverData driverData = new DriverData();
            // setFrom(0) is applied before any argument is read, so every path gives the driver
            // this origin.
            driverData.setFrom(0);
            // The map view's create and initManager run only inside this branch, so both are
            // skipped when the fragment has no arguments.
            if(data != null){
                topMode = data.getInt("TO", -1);
                int orderId = data.getInt("ORDER_ID", -1);
                int action = data.getInt("ACTION", -1);
                if(orderId != -1) driverData.setOrderId(orderId);
                // initManager is skipped only for the exact pair TO == 2 and ORDER_ID == 8. Every
                // other combination, including -1 defaults, initialises it.
                if(!(topMode == 2 && orderId == 8)) {
                    mapView.initManager();
                }
                // create must run before the driver is replaced and before the voice actions below
                // touch the map.
                mapView.create(savedInstanceState);
                // Read once here because both the route-selection and map-click cases use the
                // address.
                String address = data.getString("ADDRESS");
                switch (topMode) {
                    case 4: {
                        /* 从搜索结果进入 */
                        String keyWord = data.getString("KEY_WORD");
                        ArrayList poiResultItems = data.getParcelableArrayList("ADDRESS_LIST");
                        SearchResultDriverData searchResultData = new SearchResultDriverData();
                        searchResultData.setKeyWord(keyWord);
                        searchResultData.setPoiItems(poiResultItems);
                        driverData.setSearchResultDriverData(searchResultData);
                        break;
                    }
                    case 5: {
                        /* 选择路线界面 */
                        double startLat = data.getDouble("START_LAT");
                        double startLon = data.getDouble("START_LON");
                        double endLat = data.getDouble("END_LAT");
                        double endLon = data.getDouble("END_LON");
                        String fromType = data.getString("FROM_TYPE");
                        RouteSelectDriverData routeSelectData = new RouteSelectDriverData();
                        routeSelectData.setAddress(address);
                        // Bundle.getDouble returns 0.0 for a missing key, so a zero coordinate is
                        // treated as absent. For example, a missing START_LAT leaves the route
                        // with no start point. A point that really has latitude or longitude 0 is
                        // dropped the same way.
                        if (startLat != 0 && startLon != 0) {
                            routeSelectData.setStart(new NaviLatLng(startLat, startLon));
                        }
                        if (endLat != 0 && endLon != 0) {
                            routeSelectData.setEnd(new NaviLatLng(endLat, endLon));
                        }
                        driverData.setClassFrom(fromType);
                        driverData.setRouteSelectDriverData(routeSelectData);
                        break;
                    }
                    case 2: {
                        ClickSelectDriverData clickSelectData = new ClickSelectDriverData();
                        /* 地图页面点击进入 */
                        String roomId = data.getString("ROOM_ID");
                        double curLat = data.getDouble("CUR_LAT");
                        double curLon = data.getDouble("CUR_LON");
                        clickSelectData.setAddress(address);
                        // The same zero-means-missing rule as the route case: the point is set
                        // only when both CUR_LAT and CUR_LON are non-zero.
                        if (curLat != 0 && curLon != 0) {
                            clickSelectData.setPoint(new LatLng(curLat, curLon));
                        }
                        clickSelectData.setRoomId(roomId);
                        driverData.setClickSelectDriverData(clickSelectData);
                        break;
                    }
                    case 10: {
                        // For any TO value not matched by a case, the DriverData keeps only its
                        // from value and an order id, if one was given.
                        FootMarkModel mark = data.getParcelable("FOOT_MARK");
                        driverData.setFootMarkModel(mark);
                        break;
                    }
                }
                // The voice action is matched against CMDNAVI values and runs at most one branch.
                // An unmatched value does nothing.
                if(action != -1) {
                    if (action == CMDNAVI.OPEN_TRAFFIC.getValue()) {
                        onSpeechSetMapTraffic(true);
                    } else if (action == CMDNAVI.CLOSE_TRAFFIC.getValue()) {
                        onSpeechSetMapTraffic(false);
                    } else if (action == CMDNAVI.MAP_ENLARGE.getValue()) {
                        onSpeechZoomIn();
                    } else if (action == CMDNAVI.MAP_REDUCE.getValue()) {
                        onSpeechZoomOut();
                    } else if (action == CMDNAVI.SWITCH_NIGHT.getValue()) {
                        // Night and day switch the app-wide map theme through ThemeSetting, not
                        // the map view directly.
                        ThemeSetting.setMapMode(getContext(), ThemeMode.DARK);
                    } else if (action == CMDNAVI.SWITCH_DAY.getValue()) {
                        ThemeSetting.setMapMode(getContext(), ThemeMode.LIGHT);
                    }
                }
            }
            L.d(getSelfTag(), "to: " + topMode);
            // Runs even when the arguments were null, with topMode -1 and a DriverData holding
            // only from = 0.
            mapView.replaceDriver(topMode, driverData);
        }
    }


    public void onNaviSettingChanged(PathStrategy pathStrategy, boolean mapDriverCalculatePath, boolean upDateRoutePoint) {
        if (mapView != null) {
            mapView.onNaviSettingChanged(pathStrategy, mapDriverCalculatePath, upDateRoutePoint);
        }
    }


    /**
     * Reports the type of the driver currently on top of the map view. This method has no null
     * check, so it needs onViewCreated to have run.
     */
    public int getTopDriver() {
        return mapView.getCurrentDriverType();
    }

    @Override
    public String getSelfTag() {
        return "AMapFragment";
    }

    public NewMapView getvMapView() {
        return mapView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(mapView != null)
            mapView.destroy();
    }

    @Override
    public boolean onBackPressed() {
        // false when there is no map view, so the host can handle the back press itself.
        return mapView != null && mapView.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        if(mapView != null) mapView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(mapView != null) mapView.resume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if(mapView != null) mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onEasyConnect(boolean isConnect) {
        super.onEasyConnect(isConnect);
        if(mapView != null) mapView.onEasyConnect(isConnect);
    }
    @Override
    public void onPXCConnectStateChange(boolean state) {
        super.onPXCConnectStateChange(state);
        mapView.onPxcConnectChanged();
    }

    public void replaceImDriver(){

    }
    /**
     * Switches the map to driver type 9, the type that onSpeechCarModeClick below casts to
     * FollowMapDriver.
     */
    public void replaceFollowDriver(){
        DriverData driverData = new DriverData();
        driverData.setFrom(0);
        mapView.replaceDriver(9, driverData);
    }

    @Override
    public void onPlayImStart(String text){
        if(mapView != null) mapView.onPlayImStart(text);
    }
    @Override
    public void onPlayImEnd(){
        if(mapView != null) mapView.onPlayImEnd();
    }
    @Override
    public void onPlayImPause() {
        if(mapView != null) mapView.onPlayImPause();
    }

    public void onSpeechZoomIn(){
        if(mapView != null) mapView.onSpeechZoomIn();
    }

    public void onSpeechZoomOut(){
        if(mapView != null) mapView.onSpeechZoomOut();
    }

    public void onSpeechSetMapTraffic(boolean enable) {
        if(mapView != null) mapView.setTrafficEnabled(enable);
    }

    public void onSpeechCarModeClick() {
        if(mapView != null) {
            int topDriver = this.getTopDriver();
            // The cast is done only when the top driver is type 9. For any other driver the voice
            // car-mode command is ignored.
            if (topDriver == 9) {
                ((FollowMapDriver)mapView.getmCurrentDriver()).onSpeechCarModeClick();
            }
        }
    }
}
