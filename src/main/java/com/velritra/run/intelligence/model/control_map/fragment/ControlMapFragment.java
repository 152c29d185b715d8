/*
 * Shows a map screen. Coordinates from the host activity's IntentMsg extra go into an
 * activity-scoped ControlMapViewModel. Once location permission is held, the fragment starts the
 * location service on the map and marks the passed point. Results from the location service arrive
 * as EventBus events on the main thread, and the string carried by tag 55 is written to
 * locationStr. View-model fields act as signals for toasts, loading, closing and opening the
 * search screen, and every fragment lifecycle call is forwarded to the embedded AMap map view, as
 * that view requires.
 */
package com.velritra.run.intelligence.model.control_map.fragment;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.LogUtils;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityControlMapBinding;
import com.velritra.run.intelligence.location.MyLocationService;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.control_map.activity.ControlSearchActivity;
import com.velritra.run.intelligence.model.control_map.viewmodel.ControlMapViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class ControlMapFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {

    private static final String TAG = ControlMapFragment.class.getSimpleName();

    private ActivityControlMapBinding mBinding;
    
    private ControlMapViewModel mViewModel;
    
    /**
     * Read from the host activity's intent; its longitude and latitude strings are copied into the
     * view model.
     */
    private IntentMsg intentMsg;

    /**
     * Takes no arguments bundle; all input comes from the host activity's intent.
     */
    public static ControlMapFragment getInstance() {
        return new ControlMapFragment();
    }

    /**
     * Set from the map view in onCreateView; startLocationEvent and initMapForLatLng both use it,
     * so they must run after onCreateView.
     */
    private AMap aMap;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityControlMapBinding.inflate(inflater, container, false);
        // Scoped to the activity, so the same instance is shared with anything else in the host
        // activity and outlives a recreated fragment view.
        mViewModel = ViewModelProviders.of(getActivity()).get(ControlMapViewModel.class);
        mBinding.setViewModel(mViewModel);
        //重要代码，保存地图状态
        mBinding.map.onCreate(savedInstanceState);

        if (aMap == null) {
            aMap = mBinding.map.getMap();
        }

        // The host must start this screen with an IntentMsg extra; its coordinates seed the view
        // model before setupView reads them.
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        mViewModel.longitude.set(intentMsg.longitude);
        mViewModel.latitude.set(intentMsg.latitude);
        
        //注册EventBus
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED )//在ui线程执行
    public void onSubscribe(BaseEvent event) {
        LogUtils.d(TAG, "event" + "=" + event.toString());
        switch (event.getTag()) {
            // Tag 51 carries an AMapLocation whose longitude and latitude are handed to
            // coordinateToGaodeByType as GPS coordinates.
            case 51:
                //定位位置回调成功
                AMapLocation aMapLocation = (AMapLocation) event.getObject();
                MyLocationService.getInstant().coordinateToGaodeByType(aMapLocation.getLongitude(), aMapLocation.getLatitude(), CoordinateConverter.CoordType.GPS);
                break;
            // Tag 52 only logs the error info of the AMapLocation it carries; the map and view
            // model stay unchanged.
            case 52:
                //定位位置回调失败
                AMapLocation errLocation = (AMapLocation) event.getObject();
                LogUtils.d(TAG, "定位位置回调失败---->" + errLocation.getErrorInfo());
                break;
            // Tags 53 and 54 are only logged.
            case 53:
                LogUtils.d(TAG, "滑动过程");
                break;
            case 54:
                LogUtils.d(TAG, "停止滑动");
                break;
            // Tag 55 carries a plain String, which becomes the view model's locationStr.
            case 55:
                LogUtils.d(TAG, "逆地址编码返回结果");
                String locationStr = (String)event.getObject();
                mViewModel.locationStr.set(locationStr);
                break;
            // Any other tag posted on the default bus is ignored.
            default:
                break;
        }
    }

    /**
     * Runs from onViewCreated. If both location permissions are already held, location starts at
     * once. Otherwise they are requested with code 2, and the answer comes back through
     * onPermissionsGranted or onPermissionsDenied.
     */
    public void setupView() {
        //如果没有定位权限
        if (!EasyPermissions.hasPermissions(getContext(), Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            // Ask for location permissions
            EasyPermissions.requestPermissions(this, "使用地图需要获取定位权限", 2,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        }else {
            startLocationEvent();
        }
    }

    /**
     * Binds the location service to this fragment's map and starts locating. When both view-model
     * coordinates are non-empty strings, it parses them as doubles, converts them as GPS
     * coordinates and adds a marker there. For example, longitude "120.5" and latitude "30.2"
     * become 120.5 and 30.2 before conversion, while a null or empty value skips the marker.
     */
    private void startLocationEvent() {
        MyLocationService.getInstant().initAMap(aMap, false);
        MyLocationService.getInstant().startLocation();
        if(mViewModel.longitude.get() != null && mViewModel.longitude.get().length() > 0 && mViewModel.latitude.get() != null && mViewModel.latitude.get().length() > 0){
            LatLng latlng = MyLocationService.getInstant().coordinateToGaodeByType(Double.valueOf(mViewModel.longitude.get()),  Double.valueOf(mViewModel.latitude.get()), CoordinateConverter.CoordType.GPS);
            MyLocationService.getInstant().addMarker(latlng, false);
        }
    }

    /**
     * Sizes the title bar to 48.0F and sets the status font on every resume, then resumes map
     * rendering.
     */
    @Override
    public void onResume() {
        super.onResume();
        //状态栏缩放
        StatusBarUtils.with(getActivity())
                .setTitleBarHeight(mBinding.clTitle, 48.0F);
        StatusBarUtils.setStatusFont(getActivity(), true);
        //重要代码
        mBinding.map.onResume();
    }

    /**
     * Each callback fires when its view-model field changes value. backEvent and outEvent both
     * finish the activity.
     */
    @Override
    public void addEventListener() {
        //显示消息
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                toast(mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });
        //显示加载进度
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                showLoading();
            }
        });
        //隐藏加载进度
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                hideLoading();
            }
        });
        //返回
        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                mActivity.finish();
            }
        });
        //搜索
        mViewModel.searchEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Passes null extras, so the search screen starts without this screen's
                // coordinates.
                ActivityUtils.launchActivity(getActivity(), ControlSearchActivity.class, null);
            }
        });
        //关闭
        mViewModel.outEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                mActivity.finish();
            }
        });
    }

    @Override
    public void removeEventListener() {

    }

    /**
     * Pauses the map view together with the fragment, pairing with the map resume in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();

        //重要代码
        mBinding.map.onPause();
    }

    /**
     * Tears down in this order: the map view, the EventBus registration made in onCreateView, then
     * the location service. After this, no bus events reach this fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        
        mBinding.map.onDestroy();
        //取消EventBus监听
        EventBus.getDefault().unregister(this);
        MyLocationService.getInstant().stopLocation();
    }

    /**
     * Lets the map view store its state in the bundle that onCreateView later hands back to
     * map.onCreate.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mBinding.map.onSaveInstanceState(outState);
    }

    /**
     * Routes the system result to EasyPermissions, which then calls onPermissionsGranted or
     * onPermissionsDenied on this fragment.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Only request code 2, the one setupView uses, starts location.
        if(requestCode == 2){
            startLocationEvent();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // On denial the address text is set to a fixed message, and location is not started.
        if(requestCode == 2){
            mViewModel.locationStr.set("暂未获取到地址！");
        }
    }

    /**
     * Moves the camera without animation to the given point at zoom 15, tilt 0 and bearing 30.
     * Arguments come longitude first but LatLng takes latitude first, so initMapForLatLng(120.5,
     * 30.2) centres on latitude 30.2, longitude 120.5.
     */
    public void initMapForLatLng(double longitude,double latitude){
        //组装参数
        CameraPosition position = new CameraPosition(new LatLng(latitude,longitude), 15, 0, 30);
        //使用CameraPosition
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(position);
        aMap.moveCamera(cameraUpdate);
    }
}
