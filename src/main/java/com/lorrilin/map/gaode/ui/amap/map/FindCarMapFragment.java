/*
 * Shows a car's position, or a default position, on an AMap map fragment, and can draw a path
 * between start and end markers. onAttach keeps a weak reference to the activity. onCreate then
 * initialises the SDK and fetches the AMap, and setUpMap turns off scrolling and zoom controls and
 * waits for the map to load. Once the map has loaded, setCarLocation places the motorcycle marker
 * and moves the camera: zoom 9 for the default position, 14 otherwise. Drawing a path clears
 * showLocationMarker, so later car updates remove the car marker instead of moving it. EventBus
 * location events reach the page action only while the fragment is registered, which happens
 * outside the ride-record and go pages.
 */
package com.lorrilin.map.gaode.ui.amap.map;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapFragment;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.pelnorex.thinkride.bean.PathLineEntity;
import com.pelnorex.thinkride.executor.TaskResult;
import com.pelnorex.thinkride.util.LogWrapper;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.lorrilin.data.bean.TraceTag;
import com.lorrilin.data.entity.RideRecordEntity;
import com.lorrilin.data.entity.RidingRecordLocationEntity;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.common.api.IMapFragment;
import com.lorrilin.map.common.api.OnMapCameraChangeListener;
import com.lorrilin.map.common.info.LatLng;
import com.lorrilin.map.gaode.R;
import com.lorrilin.map.gaode.ui.amap.location.AmapHelper;
import com.lorrilin.map.gaode.util.LatLngUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindCarMapFragment extends MapFragment implements LocationSource, IMapFragment {

    private LatLng mCarLocation;
    private static final String TAG = "AmapFragment";
    private AMap mAMap;
    private MarkerOptions mLocationMarkerOption;
    private Marker mLocationMarker;
    /**
     * Zoom used when the car position is unknown or equals the page action's default coordinates.
     */
    private final float zoomDefaultLevel = 9;
    /**
     * Zoom used for any other car position.
     */
    private final float zoomLevel = 14;

    /**
     * Set to true in onMapLoaded and never reset. Until then, setDefaultLocation only records the
     * position.
     */
    private boolean mIsLoad;

    /**
     * Starts true. drawPolylineList sets it to false, and nothing here sets it back.
     */
    private boolean showLocationMarker = true;

    /**
     * startMarker is created once and kept. endMarker is replaced on every draw.
     */
    private Marker startMarker, endMarker;


    /**
     * A weak reference, so the fragment does not keep the activity from being collected. It is set
     * in onAttach, which runs before onCreate reads it.
     */
    private WeakReference<Activity> activityWeakReference;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        activityWeakReference = new WeakReference<>(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Activity activity = activityWeakReference.get();
        // If the activity is already gone, initMap is skipped and mAMap stays null.
        if (activity != null) {
            try {
                MapsInitializer.initialize(activity);
                initMap();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean isLoaded() {
        return false;
    }

    @Override
    public void setAllGesturesEnabled(boolean arg0) {

    }

    @Override
    public void setCallback(Handler.Callback callback) {

    }

    /**
     * Null entries are skipped, and a null or empty list draws nothing. Each point string is
     * parsed by LatLngUtil and drawn with the start_location and cur_location icons.
     */
    public void drawGoPolylineList(List<PathLineEntity> pathLineEntityList) {
        if (pathLineEntityList != null && pathLineEntityList.size() > 0) {
            List<LatLng> latLngs = new ArrayList<>();
            for (PathLineEntity pathLineEntity : pathLineEntityList) {
                if (pathLineEntity != null) {
                    com.amap.api.maps.model.LatLng location = LatLngUtil.parseLatLngLocation(pathLineEntity.getPoint());
                    latLngs.add(new LatLng(location.latitude, location.longitude));
                }
            }
            drawPolylineList(latLngs, R.drawable.start_location, R.drawable.cur_location);
        }
    }

    private boolean isRideGo(Activity activity) {
        // True on the ride-record page or the go page. Those pages skip EventBus registration and
        // the location source.
        return SQNavigationManage.getPageAction().isRideRecord(activity) || SQNavigationManage.getPageAction().isGo(activity);
    }


    @Override
    public void onStart() {
        super.onStart();
        if (!isRideGo(getActivity())) {//如果是骑行中，界面无效
            // EventBus throws if the same subscriber is registered twice, so registration checks
            // isRegistered first.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (!isRideGo(getActivity())) {//如果是骑行中，界面无效
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Example: after setDefaultLocation, mCarLocation equals the default coordinates, so level()
     * returns 9. Any other car position gives 14.
     */
    private float level() {
        return isDefaultLocation() ? zoomDefaultLevel : zoomLevel;
    }

    private boolean isDefaultLocation() {
        // Exact double comparison: only coordinates identical to the page action's defaults count
        // as the default location.
        return mCarLocation == null || (mCarLocation.getLatitude() == SQNavigationManage.getPageAction().getDefLatitude() && mCarLocation.getLongitude() == SQNavigationManage.getPageAction().getDefLongitude());
    }

    @Override
    public void setDefaultLocation() {
        // The default is stored even before the map loads, because onMapLoaded later reads
        // mCarLocation to place the marker.
        mCarLocation = new LatLng(SQNavigationManage.getPageAction().getDefLatitude(), SQNavigationManage.getPageAction().getDefLongitude());
        if (!mIsLoad) {
            return;
        }
        setCarLocation(mCarLocation.getLatitude(), mCarLocation.getLongitude());
    }

    @Override
    public void setCarLocation(double latitude, double longitude) {
        mCarLocation = new LatLng(latitude, longitude);
        addLocationMarker(new com.amap.api.maps.model.LatLng(mCarLocation.getLatitude(), mCarLocation.getLongitude()), "");
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new com.amap.api.maps.model.LatLng(latitude, longitude), level()));
    }

    private void initMap() {
        // Only the first call fetches and configures the map, and later calls do nothing.
        if (mAMap == null) {
            mAMap = getMap();
            setUpMap();
        }
    }


    @Override
    public void setUpMap() {
        if (!isRideGo(getActivity())) {//如果是骑行中，界面无效
            mAMap.setLocationSource(this);
        }
        // The built-in my-location layer stays off on every page.
        mAMap.setMyLocationEnabled(false);

        // Zoom controls and scroll gestures are turned off through the fragment delegate's
        // options.
        AMapOptions aMapOptions = new AMapOptions();
        aMapOptions.zoomControlsEnabled(false);
        aMapOptions.scrollGesturesEnabled(false);//是否允许滑动手势
        getMapFragmentDelegate().setOptions(aMapOptions);
        // mCarLocation must already be set before the map loads, because it is dereferenced here.
        mAMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                mIsLoad = true;
                setCarLocation(mCarLocation.getLatitude(), mCarLocation.getLongitude());
            }
        });
    }

    private void myLocationStyle() {
        MyLocationStyle mLocationStyle = new MyLocationStyle();
        mLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_gps_point));
        mLocationStyle.anchor(0.5f, 0.5f);
        mAMap.setMyLocationStyle(mLocationStyle);
        mLocationStyle = mLocationStyle.myLocationType(5);
        mAMap.setMyLocationStyle(mLocationStyle);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChanged(LatLng location) {
        SQNavigationManage.getPageAction().setCurrentLocation(location);
    }


    @Override
    public void starSmoothMove() {

    }

    @Override
    public void stopSmoothMove() {

    }

    @Override
    public void reStarSmoothMove(float scale) {

    }

    @Override
    public void changeSmoothDuration(float value) {

    }

    @Override
    public void setMoveData(List<RidingRecordLocationEntity> ridingRecordLocationEntityList, List<LatLng> thermodynamicPoints, int speed, int duration) {

    }

    @Override
    public void setLineColor(int color) {

    }

    @Override
    public void startMove(List<LatLng> list, int speed) {

    }

    public void drawPolylineList(List<LatLng> pathLineEntityList) {
        // Uses the record_start and record_dest icons for the two ends.
        drawPolylineList(pathLineEntityList, R.drawable.record_start, R.drawable.record_dest);
    }

    @Override
    public void drawPolylineList(List<LatLng> pathLineEntityList, int startLocation, int endLocation) {
        // Cleared first, so that later setCarLocation calls remove the car marker rather than show
        // it over the path.
        showLocationMarker = false;
        //起终点
        drawFromEndMarker(pathLineEntityList, startLocation, endLocation);

        //1.绘制所有点的边界和最少显示的坐标
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng pathLineEntity : pathLineEntityList) {
            builder = builder.include(AmapHelper.convertLatLng(pathLineEntity));
        }
        LatLngBounds latLngBounds = builder.build();
        // Animates the camera to fit every point of the path, with a padding of 200.
        mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 200));

        // Draws a 20-wide opaque blue line. Each call adds a new polyline, and earlier ones stay
        // on the map.
        PolylineOptions polylineOptions = new PolylineOptions().addAll(AmapHelper.convertPoints(pathLineEntityList)).width(20).color(Color.argb(255, 57, 118, 255));
        mAMap.addPolyline(polylineOptions);
    }


    /**
     * 起和终点的标记
     */
    private void drawFromEndMarker(List<LatLng> list, int resId, int endLocation) {
        // The start marker is made only on the first draw. Later draws keep it at the first path's
        // first point.
        if (startMarker == null) {
            // An empty list returns before any marker is created.
            if (list.size() < 1) {
                return;
            }
            LatLng start = list.get(0);
            // The icon is rendered from a 25dp by 25dp ImageView, so it has the same size on any
            // screen density.
            ImageView startBitmap = new ImageView(getActivity());
            startBitmap.setLayoutParams(new ViewGroup.LayoutParams(QMUIDisplayHelper.dp2px(getActivity(), 25), QMUIDisplayHelper.dp2px(getActivity(), 25)));
            startBitmap.setImageResource(resId);
            MarkerOptions markerOptions = new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromView(startBitmap))
                    .position(AmapHelper.convertLatLng(start))
                    .anchor(0.5f, 0.5f)
                    .setInfoWindowOffset(0, 0)
                    .draggable(false);
            startMarker = mAMap.addMarker(markerOptions);
            startMarker.showInfoWindow();
        }

        // Checked again for the case where startMarker already exists and the block above was
        // skipped.
        if (list.size() < 1) {
            return;
        }
        // The previous end marker is removed, so at most one end marker is on the map at a time.
        if (endMarker != null) {
            endMarker.remove();
        }
        LatLng end = list.get(list.size() - 1);
        ImageView finishBitmap = new ImageView(getActivity());
        finishBitmap.setLayoutParams(new ViewGroup.LayoutParams(QMUIDisplayHelper.dp2px(getActivity(), 25), QMUIDisplayHelper.dp2px(getActivity(), 25)));
        finishBitmap.setImageResource(endLocation);
        MarkerOptions finishMarkOption = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromView(finishBitmap))
                .position(AmapHelper.convertLatLng(end))
                .anchor(0.5f, 0.5f)
                .setInfoWindowOffset(0, 0)
                .draggable(false);
        endMarker = mAMap.addMarker(finishMarkOption);
        endMarker.showInfoWindow();
    }

    @Override
    public void drawPolylineList(List<RidingRecordLocationEntity> ridingRecordLocationEntityList, List<LatLng> pathLineEntityList, int width, List<RideRecordEntity> rideRecordEntityList, String userId, boolean isShare) {

    }

    @Override
    public void drawPolylineList(List<RidingRecordLocationEntity> ridingRecordLocationEntityList, List<LatLng> pathLineEntityList, boolean isFirst) {

    }

    public void addDrawLineTag(TraceTag traceTag, int delay) {

    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        LogWrapper.d(TAG, "activate: ");
    }

    @Override
    public void deactivate() {
        LogWrapper.d(TAG, "deactivate: ");
    }

    /**
     * 添加或移动车辆位置的marker
     */
    private void addLocationMarker(com.amap.api.maps.model.LatLng latLng, String pointId) {
        // Without a live activity, the marker is neither added, moved nor removed.
        Activity activity = activityWeakReference.get();
        if (activity == null) {
            return;
        }
        if (showLocationMarker) {
            // The options object marks whether the marker has been created. The first call adds
            // the marker, and later calls move it to the new position.
            if (mLocationMarkerOption == null) {
                mLocationMarkerOption = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_motorcycle))
                        .position(latLng)
                        .anchor(0.35f, 0.5f)
                        .draggable(false);
                mLocationMarker = mAMap.addMarker(mLocationMarkerOption);
            } else {
                mLocationMarker.setPosition(latLng);
            }
            mLocationMarker.hideInfoWindow();
        } else {
            // Runs once a path has been drawn and removes the car marker.
            if (mLocationMarker != null) {
                mLocationMarker.remove();
            }
        }
    }

    @Override
    public void configMap(boolean movable, boolean centerLocation, OnMapCameraChangeListener onMapCameraChangeListener) {

    }

    /**
     * Returns null until initMap has run.
     */
    public AMap getAMap() {
        return mAMap;
    }

    @Override
    public void getMapScreenShot(TaskResult<Bitmap> callBack) {
        // The capture runs asynchronously. The single-argument callback passes the bitmap to
        // callBack, and the two-argument variant does nothing.
        mAMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
            @Override
            public void onMapScreenShot(Bitmap bitmap) {
                callBack.result(bitmap);
            }

            @Override
            public void onMapScreenShot(Bitmap bitmap, int i) {

            }
        });
    }
}
