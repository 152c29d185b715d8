/*
 * Shows the phone's position and a vehicle's position on an AMap map view, plans a walking or
 * riding route between them and offers hand-off to external navigation apps. After location
 * permissions and GPS are confirmed, startLocationEvent starts location updates and converts the
 * vehicle's coordinates, held in the activity-scoped view model, into the map's coordinate system.
 * EventBus events then drive the flow. A location fix stops updates, stores the start point and
 * calls showPageData, which asks for a geocode and starts an asynchronous route search. The route
 * callbacks draw one overlay at a time and publish a formatted distance to the view model, while
 * view-model observable events trigger toasts, closing and the navigation chooser.
 */
package com.velritra.run.intelligence.model.tailgservice.securitylocation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.baoyz.actionsheet.ActionSheet;
import com.blankj.utilcode.util.LogUtils;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.common.PjConstants;
import com.velritra.run.intelligence.databinding.ActivitySecurityLocationBinding;
import com.velritra.run.intelligence.location.MapApiUtils;
import com.velritra.run.intelligence.location.MyLocationService;
import com.velritra.run.intelligence.model.home.bean.CarControlInfoBean;
import com.velritra.run.intelligence.model.tailgservice.securitylocation.bean.RideRouteOverlay;
import com.velritra.run.intelligence.model.tailgservice.securitylocation.bean.WalkRouteOverlay;
import com.velritra.run.intelligence.model.tailgservice.securitylocation.viewmodel.SecurityLocationViewModel;
import com.velritra.run.intelligence.model.util.ActionSheetUtils;
import com.velritra.run.intelligence.model.util.MyAppPermUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.ToastUtils;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the EasyPermissions callbacks so that the permission request made in setupView with
 * request code 2 reports back to onPermissionsGranted.
 */
public class SecurityLocationFragment extends BaseFragment
        implements EasyPermissions.PermissionCallbacks {
    private static final String TAG = "SecurityLocationFragment";
    private ActivitySecurityLocationBinding mBinding;
    private SecurityLocationViewModel mViewModel;

    /**
     * Taken from the map view in onCreateView; the null check keeps an existing instance if the
     * view is created again, and the overlays and the location service all draw on it.
     */
    private AMap aMap;
    private MyLocationStyle mMyLocationStyle;
    /**
     * Filled by event tag 55 and passed as the start label to external navigation; stays null
     * until that event arrives.
     */
    private String mStartAddress = null;
    /**
     * Set only from the fix carried by event tag 51; showPageData and the navigation chooser both
     * read it, and the chooser returns early while it is null.
     */
    private LatLng mStartLatLng = null;
    /**
     * Hold the route overlay currently on the map; after setWalkRoute or setRideRoute runs, at
     * most one of the two is non-null, since each clears both before storing its own.
     */
    private WalkRouteOverlay mWalkRouteOverlay = null;
    private RideRouteOverlay mRideRouteOverlay = null;

    public static SecurityLocationFragment getInstance() {
        return new SecurityLocationFragment();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mBinding = ActivitySecurityLocationBinding.inflate(inflater, container, false);
        // Scoped to the hosting activity, so this fragment shares one view model instance,
        // including the vehicle info field, with the activity and any sibling fragment that asks
        // the same way.
        mViewModel = ViewModelProviders.of(getActivity()).get(SecurityLocationViewModel.class);
        mBinding.setViewModel(mViewModel);
        // The AMap map view needs its lifecycle calls forwarded; this onCreate pairs with the
        // onResume, onPause, onSaveInstanceState and onDestroy forwards further down.
        mBinding.securityLocationMap.onCreate(savedInstanceState);
        if (null == aMap) {
            aMap = mBinding.securityLocationMap.getMap();
        }

        // Registered here and unregistered only in onDestroy, so location events keep arriving
        // while the fragment is paused.
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupView();
    }

    @Override
    public void addEventListener() {
        // Each callback field added here is removed in removeEventListener with the same instance;
        // removal matches only because the same field objects are passed to both methods.
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(mShowMsgEventCallback);
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(mShowLoadingEventCallback);
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(mHideLoadingEventCallback);
        mViewModel.goBackEvent.addOnPropertyChangedCallback(mBackEventCallback);
        mViewModel.toNavEvent.addOnPropertyChangedCallback(mToNavEventCallback);
    }

    @Override
    public void removeEventListener() {
        mViewModel.showMessageEvent.removeOnPropertyChangedCallback(mShowMsgEventCallback);
        mViewModel.startLoadingEvent.removeOnPropertyChangedCallback(mShowLoadingEventCallback);
        mViewModel.endLoadingEvent.removeOnPropertyChangedCallback(mHideLoadingEventCallback);
        mViewModel.goBackEvent.removeOnPropertyChangedCallback(mBackEventCallback);
        mViewModel.toNavEvent.removeOnPropertyChangedCallback(mToNavEventCallback);
    }

    /**
     * MAIN_ORDERED delivers on the main thread and queues the call even when the post comes from
     * the main thread, so the map and view work below runs on the UI thread. Tags 51 and 52 are
     * cast to AMapLocation and tag 55 to String, so any other object type under these tags throws
     * ClassCastException. Tags not listed are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSubscribe(final BaseEvent event) {
        LogUtils.d(TAG, "event=" + event.toString());
        switch (event.getTag()) {
            case 50:
                // Restarts location and the vehicle coordinate conversion, just as after
                // permissions are granted.
                startLocationEvent();
                break;
            case 51:
                //当前手机位置发生了改变
                MyLocationService.getInstant().stopLocation();
                AMapLocation mapLocation = (AMapLocation) event.getObject();
                mStartLatLng = new LatLng(mapLocation.getLatitude(), mapLocation.getLongitude());
                showPageData();
                break;
            case 52:
                //定位异常
                hideLoading();
                AMapLocation errLocation = (AMapLocation) event.getObject();
                LogUtils.d(TAG, "定位位置回调失败---->" + errLocation.getErrorInfo());
                break;
            case 53:
                LogUtils.d(TAG, "滑动过程");
                break;
            case 54:
                LogUtils.d(TAG, "停止滑动");
                break;
            case 55:
                // Stores the start label used by the navigation chooser and ends the loading
                // state.
                mStartAddress = (String) event.getObject();
                hideLoading();
                break;
        }
    }

    /**
     * Needs all five permissions before starting; if any is missing it asks for all of them with
     * request code 2, and the flow resumes in onPermissionsGranted. With permissions granted but
     * GPS off, only a hint dialog is shown and location does not start.
     */
    public void setupView() {
        String[] perms = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.READ_PHONE_STATE"};
        if (!EasyPermissions.hasPermissions(getContext(), perms)) {
            EasyPermissions.requestPermissions(this, getString(R.string.tv_nav_permission_open_hint),
                    2, perms);
        } else {
            if (MyAppPermUtils.getInstance().checkGPSIsOpen(getActivity())) {
                startLocationEvent();
            } else {
                MyAppPermUtils.getInstance().openGpsHintDialog(getActivity());
            }
        }
    }

    /**
     * Starts location updates, then prepares the vehicle's map coordinate. The conversion from
     * GPS-type strings runs only when the bean exists, both strings are present and no converted
     * LatLng is cached yet. The result is cached on the bean, so later calls skip the conversion.
     * A string that is not a number makes Double.valueOf throw NumberFormatException.
     */
    private void startLocationEvent() {
        MyLocationService.getInstant().initAMap(aMap, true);
        MyLocationService.getInstant().startLocation();
        CarControlInfoBean carControlInfoBean = mViewModel.carControlInfoBeanField.get();
        String longitude = null == carControlInfoBean ? null : carControlInfoBean.getLongitude();
        String latitude = null == carControlInfoBean ? null : carControlInfoBean.getLatitude();
        LatLng carLatLng = null == carControlInfoBean ? null : carControlInfoBean.getGaodeLatLng();
        if (null != carControlInfoBean
                && null != longitude
                && null != latitude
                && null == carLatLng) {
            //经纬度坐标转换
            double doubleLongitude = Double.valueOf(longitude);
            double doubleLatitude = Double.valueOf(latitude);
            carLatLng = MyLocationService.getInstant().coordinateToGaodeByType(doubleLongitude, doubleLatitude, CoordinateConverter.CoordType.GPS);
            carControlInfoBean.setGaodeLatLng(carLatLng);
        }
        // Writes the bean, which may be null, back into the shared view-model field after the
        // converted coordinate has been cached on it.
        mViewModel.carControlInfoBeanField.set(carControlInfoBean);
    }

    /**
     * Runs after each location fix under tag 51. The geocode request goes out before any check, so
     * the start address is requested even when no vehicle coordinate exists; the route search
     * needs both mStartLatLng and the converted vehicle LatLng.
     */
    private void showPageData() {
        //开始转换地理位置
        MyLocationService.getInstant().doGeoCodeSearch(mStartLatLng);
        //查询路径规划
        CarControlInfoBean carControlInfoBean = mViewModel.carControlInfoBeanField.get();
        // Without a converted vehicle coordinate, for example when the bean had no latitude or
        // longitude, no route is planned and the distance field keeps its old value.
        LatLng carLatLng = null == carControlInfoBean ? null : carControlInfoBean.getGaodeLatLng();
        if (null == carLatLng) {
            return;
        }
        try {
            RouteSearch mRouteSearch = new RouteSearch(getContext());
            LatLonPoint startLatLonPoint = new LatLonPoint(mStartLatLng.latitude, mStartLatLng.longitude);
            LatLonPoint endLatLonPoint = new LatLonPoint(carLatLng.latitude, carLatLng.longitude);
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startLatLonPoint, endLatLonPoint);
            // The straight-line distance picks the mode: 999 m gives a walking query, and 1000 m
            // or more gives a riding query. The path length shown later comes from the search
            // result, not from this value.
            float distance = AMapUtils.calculateLineDistance(mStartLatLng, carLatLng);
            if (distance < 1000.0F) {
                //小于1000米使用步行方式
                RouteSearch.WalkRouteQuery routeQuery = new RouteSearch.WalkRouteQuery(fromAndTo);
                mRouteSearch.calculateWalkRouteAsyn(routeQuery);
            } else {
                //大于1000米使用骑行
                RouteSearch.RideRouteQuery routeQuery = new RouteSearch.RideRouteQuery(fromAndTo);
                mRouteSearch.calculateRideRouteAsyn(routeQuery);
            }
            // Both queries are asynchronous; results arrive in mRouteSearchListener through
            // onWalkRouteSearched or onRideRouteSearched.
            mRouteSearch.setRouteSearchListener(mRouteSearchListener);
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    //选择第三方地图导航到车辆位置
    ActionSheet.ActionSheetListener mActionSheetListener = new ActionSheet.ActionSheetListener() {
        @Override
        public void onDismiss(final ActionSheet actionSheet, final boolean isCancel) {
            LogUtils.d(TAG, "");
        }

        @Override
        public void onOtherButtonClick(final ActionSheet actionSheet, final int index) {
            CarControlInfoBean infoBean = mViewModel.carControlInfoBeanField.get();
            String carAddress = infoBean.getCarLocationAddress();
            LatLng carLatLng = infoBean.getGaodeLatLng();
            // Navigation needs both endpoints; without a location fix or a converted vehicle
            // coordinate, the tap does nothing.
            if (null == mStartLatLng || null == carLatLng) {
                return;
            }
            double dLat = carLatLng.latitude;
            double dLon = carLatLng.longitude;
            // Each index checks through MapApiUtils whether the matching app is installed. It then
            // either launches that app with the start and vehicle coordinates plus their labels,
            // or shows a not-installed toast. mStartAddress may still be null at this point.
            switch (index) {
                case 0:
                    LogUtils.d(TAG, "打开高德地图");
                    if (MapApiUtils.getInstance().isGdMapInstalled()) {
                        MapApiUtils.getInstance().openGaoDeNavi(getContext(), mStartLatLng.latitude, mStartLatLng.longitude, mStartAddress, dLat, dLon, carAddress);
                    } else {
                        ToastUtils.showRes(R.string.toast_un_install_gaode_software);
                    }
                    break;
                case 1:
                    LogUtils.d(TAG, "打开腾讯地图");
                    if (MapApiUtils.getInstance().isTencentMapInstalled()) {
                        MapApiUtils.getInstance().openTencentMap(getContext(), mStartLatLng.latitude, mStartLatLng.longitude, mStartAddress, dLat, dLon, carAddress);
                    } else {
                        ToastUtils.showRes(R.string.toast_un_install_tengxun_software);
                    }
                    break;
                case 2:
                    LogUtils.d(TAG, "打开百度地图");
                    if (MapApiUtils.getInstance().isBaiduMapInstalled()) {
                        MapApiUtils.getInstance().openBaiDuNavi(getContext(), mStartLatLng.latitude, mStartLatLng.longitude, mStartAddress, dLat, dLon, carAddress);
                    } else {
                        ToastUtils.showRes(R.string.toast_un_install_baidu_software);
                    }
                    break;
            }
        }
    };

    //路线规划回调
    private RouteSearch.OnRouteSearchListener mRouteSearchListener = new RouteSearch.OnRouteSearchListener() {
        @Override
        public void onBusRouteSearched(final BusRouteResult busRouteResult, final int errorCode) {
            LogUtils.d(TAG, "公交路线回调----onBusRouteSearched------------" + errorCode);
        }

        @Override
        public void onDriveRouteSearched(final DriveRouteResult driveRouteResult, final int errorCode) {
            LogUtils.d(TAG, "驾车路线回调----onDriveRouteSearched------------" + errorCode);
        }

        @Override
        public void onWalkRouteSearched(final WalkRouteResult walkRouteResult, final int errorCode) {
            LogUtils.d(TAG, "步行路线回调----onDriveRouteSearched------------" + errorCode);
            if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
                // Only the first returned path is drawn and measured.
                WalkPath walkPath = walkRouteResult.getPaths().get(0);
                setWalkRoute(walkPath, walkRouteResult.getStartPos(), walkRouteResult.getTargetPos());
                float distanceNum = walkPath.getDistance();
                // Distances below 1000 m show as whole metres, so 850.4 becomes 850m; from 1000 m
                // they show in kilometres with two decimals, so 2500 becomes 2.50km.
                DecimalFormat decimalFormat = new DecimalFormat("#0");
                String distanceStr = decimalFormat.format(distanceNum) + "m";
                if (distanceNum >= 1000.0F) {
                    decimalFormat = new DecimalFormat("#0.00");
                    distanceStr = decimalFormat.format(distanceNum / 1000) + "km";
                }
                //显示标题栏距离的数据
                mViewModel.carLocationDistance.set(distanceStr);
                LogUtils.d("\n距离/米：" + distanceNum + "\n时间/分：" + (walkPath.getDuration() / 60));
            } else {
                LogUtils.e(TAG, "onWalkRouteSearched: 路线规划失败");
            }
        }

        @Override
        public void onRideRouteSearched(final RideRouteResult rideRouteResult, final int errorCode) {
            LogUtils.d(TAG, "骑行路线回调----onDriveRouteSearched------------" + errorCode);
            if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
                // Same handling as the walking result: the first path is drawn, and its distance
                // is formatted with the same metre and kilometre rule and published.
                RidePath ridePath = rideRouteResult.getPaths().get(0);
                setRideRoute(ridePath, rideRouteResult.getStartPos(), rideRouteResult.getTargetPos());
                float distanceNum = ridePath.getDistance();
                DecimalFormat decimalFormat = new DecimalFormat("#0");
                String distanceStr = decimalFormat.format(distanceNum) + "m";
                if (distanceNum >= 1000.0F) {
                    decimalFormat = new DecimalFormat("#0.00");
                    distanceStr = decimalFormat.format(distanceNum / 1000) + "km";
                }
                //显示标题栏距离的数据
                mViewModel.carLocationDistance.set(distanceStr);
                LogUtils.d("\n距离/米：" + distanceNum + "\n时间/分：" + (ridePath.getDuration() / 60));
            } else {
                LogUtils.e(TAG, "onWalkRouteSearched: 路线规划失败");
            }
        }
    };

    /**
     * 显示步行（短）路线
     */
    private void setWalkRoute(WalkPath walkPath, LatLonPoint startPos, LatLonPoint endPos) {
        WalkRouteOverlay walkRouteOverlay = new WalkRouteOverlay(
                getContext(), aMap, walkPath, startPos, endPos);
        walkRouteOverlay.removeFromMap();
        removeRouteOverlays();
        walkRouteOverlay.addToMap();
        mWalkRouteOverlay = walkRouteOverlay;
    }

    /**
     * The null checks make this do nothing when no overlay is stored; afterwards both fields are
     * null.
     */
    private void removeRouteOverlays() {
        if (null != mWalkRouteOverlay) {
            mWalkRouteOverlay.removeFromMap();
            mWalkRouteOverlay = null;
        }
        if (null != mRideRouteOverlay) {
            mRideRouteOverlay.removeFromMap();
            mRideRouteOverlay = null;
        }
    }

    /**
     * 显示骑行（长）路线
     */
    private void setRideRoute(RidePath walkPath, LatLonPoint startPos, LatLonPoint endPos) {
        RideRouteOverlay rideRouteOverlay = new RideRouteOverlay(
                getContext(), aMap, walkPath, startPos, endPos);
        rideRouteOverlay.removeFromMap();
        removeRouteOverlays();
        rideRouteOverlay.addToMap();
        mRideRouteOverlay = rideRouteOverlay;
        rideRouteOverlay.zoomToSpan();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title bar height of 48 and the status bar font setting are applied again on every
        // resume.
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48.0F);
        StatusBarUtils.setStatusFont(getActivity(), true);
        mBinding.securityLocationMap.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mBinding.securityLocationMap.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBinding.securityLocationMap.onDestroy();
        // Stops location in case no fix arrived to stop it under tag 51, then unregisters from
        // EventBus to match the registration in onCreateView.
        MyLocationService.getInstant().stopLocation();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map view save its own state along with the fragment's.
        mBinding.securityLocationMap.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(final int requestCode, @NonNull final List<String> perms) {
        switch (requestCode) {
            case 2:
                // The granted list may cover only some of the requested permissions, so fine
                // location is checked again before starting; without it nothing happens.
                if (EasyPermissions.hasPermissions(getContext(), "android.permission.ACCESS_FINE_LOCATION")) {
                    if (MyAppPermUtils.getInstance().checkGPSIsOpen(getActivity())) {
                        startLocationEvent();
                    } else {
                        MyAppPermUtils.getInstance().openGpsHintDialog(getActivity());
                    }
                }
                break;
        }
    }

    @Override
    public void onPermissionsDenied(final int requestCode, @NonNull final List<String> perms) {
    }

    //监听需要弹窗的回调
    private Observable.OnPropertyChangedCallback mShowMsgEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(final Observable observable, final int i) {
            // Shows a toast with the content taken through getContentIfNotHandled from the message
            // event.
            toast(mViewModel.showMessageEvent.get().getContentIfNotHandled());
        }
    };

    private Observable.OnPropertyChangedCallback mBackEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(final Observable observable, final int i) {
            // Finishes the whole hosting activity, not just this fragment.
            getActivity().finish();
        }
    };

    //打开地图导航
    private Observable.OnPropertyChangedCallback mToNavEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(final Observable observable, final int i) {
            // Opens the chooser with a cancel label and the entries from
            // PjConstants.TRIPARTITE_NAVIGATION_MST_DATA; taps are handled by
            // mActionSheetListener.
            ActionSheetUtils.getInstance().showActionSheet(getContext(), getActivity().getSupportFragmentManager(),
                    getString(R.string.tv_cancel), PjConstants.TRIPARTITE_NAVIGATION_MST_DATA, mActionSheetListener);
        }
    };
}
