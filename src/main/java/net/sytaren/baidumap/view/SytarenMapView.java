package net.sytaren.baidumap.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

import org.json.JSONException;
import org.json.JSONObject;

import net.sytaren.baidumap.inter.ApiLocationCallBack;
import net.sytaren.baidumap.inter.BaiduViewChangeListener;
import net.sytaren.baidumap.inter.OnMapUpdateListener;
import net.sytaren.baidumap.inter.OnMapZoomCallBack;
import net.sytaren.baidumap.route.BdRoutePlanManager;
import net.sytaren.baidumap.utils.BdLocationManager;
import net.sytaren.baidumap.utils.BdMapSettingManager;
import net.sytaren.baidumap.view.map.FloatRootView;
import net.fennora.sytaren.utils.L;

/**
 * The Baidu map with the floating views over it. The floating views move the map through this
 * view (bounds, padding, location mode, zoom, the point to show); the map settings (traffic, the
 * direction mode) and the location fixes reach the map here.
 */
public class SytarenMapView extends FrameLayout implements OnMapUpdateListener, ApiLocationCallBack,
        BdMapSettingManager.MapSettingChangeListener {
    private static final String TAG = "SytarenMapView";

    /** The map's direction mode, shared by every map: 1 north up, 2 heading up, 3 heading up in 3D. */
    public static int mDirectionMode = 1;

    private static final float OVERLOOK_3D = -45f;

    private final FloatRootView floatRootView;
    private MapView mapView;
    private BaiduMap baiduMap;
    private MyLocationConfiguration.LocationMode locationMode = MyLocationConfiguration.LocationMode.FOLLOWING;
    /** The camera to open the map at, as written by getMapStatusJson; null for the current location. */
    private String mapStatusJson;
    private boolean showScaleControl = true;

    public SytarenMapView(Context context) {
        super(context);
        floatRootView = new FloatRootView(context);
        floatRootView.setOnMapUpdateListener(this);
        addView(floatRootView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Makes the map under the floating views and puts the default floating view of the given type
     * on it (1 the phone's map controls, 2 none, 4 the group talk).
     */
    public void createMap(int type) {
        L.d(TAG, "createMap type=" + type);
        mapView = new MapView(getContext());
        addView(mapView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mapView.showScaleControl(showScaleControl);
        baiduMap = mapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setTrafficEnabled(BdMapSettingManager.getInstance().isTrafficEnabled());
        baiduMap.setMyLocationConfiguration(new MyLocationConfiguration(locationMode, true, null));
        MyLocationData locationData = BdLocationManager.get().getMyLocationData();
        if (locationData != null) {
            baiduMap.setMyLocationData(locationData);
        }
        applyMapStatusJson();
        BdMapSettingManager.getInstance().addListener(this);
        floatRootView.adDefaultFloatView(type);
    }

    public void showScaleControl(boolean show) {
        showScaleControl = show;
        if (mapView != null) {
            mapView.showScaleControl(show);
        }
    }

    public View getFloatContainer() {
        return floatRootView;
    }

    public void addViewChangeListener(BaiduViewChangeListener listener) {
        floatRootView.addViewChangeListener(listener);
    }

    public void removeViewChangeListener(BaiduViewChangeListener listener) {
        floatRootView.removeViewChangeListener(listener);
    }

    public boolean onBackPressed() {
        return floatRootView.onBackPressed();
    }

    public void onStart() {
        BdLocationManager.get().registerListener(this);
    }

    public void onStop() {
        BdLocationManager.get().unRegisterListener(this);
    }

    public void onResume() {
        if (mapView != null) {
            mapView.onResume();
        }
        floatRootView.onResume();
    }

    public void onPause() {
        floatRootView.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    public void onDestroy() {
        BdMapSettingManager.getInstance().removeListener(this);
        BdLocationManager.get().unRegisterListener(this);
        floatRootView.adDefaultFloatView(2);
        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
            baiduMap = null;
        }
    }

    /**
     * The navigation's terms were refused: the floating view that started it goes, the map follows
     * the location again.
     */
    public void onRefuseProtocol() {
        floatRootView.popReserveFollow();
    }

    /**
     * Back to the current location: the floating view sets the map's bounds and follows it.
     */
    public void resetLocation() {
        OnMapZoomCallBack zoomCallBack = floatRootView.getMapZoomCallBack();
        if (zoomCallBack != null) {
            zoomCallBack.resetLocation();
        } else {
            onSetLocationMode(MyLocationConfiguration.LocationMode.FOLLOWING);
        }
    }

    public void zoomIn() {
        zoomTo(1);
    }

    public void zoomOut() {
        zoomTo(-1);
    }

    private void zoomTo(int step) {
        if (baiduMap == null) {
            return;
        }
        float zoom = Math.max(baiduMap.getMinZoomLevel(), Math.min(baiduMap.getMaxZoomLevel(), baiduMap.getMapStatus().zoom + step));
        baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(zoom));
        OnMapZoomCallBack zoomCallBack = floatRootView.getMapZoomCallBack();
        if (zoomCallBack != null) {
            zoomCallBack.callBackZoomLevel(zoom, baiduMap.getMaxZoomLevel(), baiduMap.getMinZoomLevel());
        }
    }

    public boolean isMapOnMax() {
        return baiduMap != null && baiduMap.getMapStatus().zoom >= baiduMap.getMaxZoomLevel();
    }

    public boolean isMapOnMin() {
        return baiduMap != null && baiduMap.getMapStatus().zoom <= baiduMap.getMinZoomLevel();
    }

    public boolean isMapFollowing() {
        return locationMode == MyLocationConfiguration.LocationMode.FOLLOWING;
    }

    public void setPreference(String preference) {
        BdRoutePlanManager.getInstance().setPreference(getContext(), preference);
    }

    /**
     * @param carVisualType the direction mode: 1 north up, 2 heading up, 3 heading up in 3D
     */
    public void setCarHead(int carVisualType) {
        BdMapSettingManager.getInstance().setMapDirectionMode(carVisualType);
    }

    public void onTraffic(boolean traffic) {
        BdMapSettingManager.getInstance().getSetting().setTrafficEnabled(traffic);
    }

    /**
     * The camera (centre and zoom) as JSON, to open a later map at; null before the map is made.
     */
    public String getMapStatusJson() {
        if (baiduMap == null) {
            return null;
        }
        MapStatus status = baiduMap.getMapStatus();
        try {
            return new JSONObject()
                    .put("latitude", status.target.latitude)
                    .put("longitude", status.target.longitude)
                    .put("zoom", status.zoom)
                    .toString();
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * The camera to open the map at, as getMapStatusJson wrote it; null opens at the location.
     */
    public void setMapStatusJson(String mapStatusJson) {
        this.mapStatusJson = mapStatusJson;
        applyMapStatusJson();
    }

    private void applyMapStatusJson() {
        if (baiduMap == null || mapStatusJson == null) {
            return;
        }
        try {
            JSONObject status = new JSONObject(mapStatusJson);
            LatLng target = new LatLng(status.getDouble("latitude"), status.getDouble("longitude"));
            onSetLocationMode(MyLocationConfiguration.LocationMode.NORMAL);
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(target, (float) status.getDouble("zoom")));
        } catch (JSONException e) {
            L.e(TAG, "setMapStatusJson " + e);
        }
    }

    public void onSetLocationMode(MyLocationConfiguration.LocationMode mode) {
        locationMode = mode;
        if (baiduMap != null) {
            baiduMap.setMyLocationConfiguration(new MyLocationConfiguration(mode, true, null));
        }
        floatRootView.onLocationModeChanged(mode);
    }

    /**
     * The part of the map the floating views leave free: the location is kept inside it.
     */
    public void onSetMapBounds(int left, int top, int width, int height) {
        onSetMapPadding(left, top, getWidth() - width, getHeight() - height);
    }

    public void onSetMapPadding(int left, int top, int right, int bottom) {
        if (baiduMap != null) {
            baiduMap.setViewPadding(left, top, right, bottom);
        }
    }

    public void onUpdateMapScreen(LatLng latLng) {
        if (baiduMap != null && latLng != null) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
        }
    }

    public void onZoomIn() {
        zoomIn();
    }

    public void onZoomOut() {
        zoomOut();
    }

    public void onReceiveLocation(MyLocationData locationData, boolean isFromLocal) {
        if (baiduMap != null && locationData != null) {
            baiduMap.setMyLocationData(locationData);
            if (mDirectionMode != 1) {
                applyDirectionMode(locationData.direction);
            }
        }
    }

    @Override
    public void onChangeTrafficEnabled(boolean enabled) {
        if (baiduMap != null) {
            baiduMap.setTrafficEnabled(enabled);
        }
    }

    @Override
    public void onMapDirectionModeChange(int mapDirectionMode) {
        mDirectionMode = mapDirectionMode;
        MyLocationData locationData = BdLocationManager.get().getMyLocationData();
        applyDirectionMode(locationData == null ? 0 : locationData.direction);
    }

    private void applyDirectionMode(float heading) {
        if (baiduMap == null) {
            return;
        }
        MapStatus status = new MapStatus.Builder(baiduMap.getMapStatus())
                .rotate(mDirectionMode == 1 ? 0 : heading)
                .overlook(mDirectionMode == 3 ? OVERLOOK_3D : 0)
                .build();
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(status));
    }
}
