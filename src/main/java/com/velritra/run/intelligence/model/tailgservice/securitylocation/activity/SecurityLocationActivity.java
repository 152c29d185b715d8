/*
 * Shows a map screen that places the phone and a vehicle on an AMap view, lets the user send the
 * route to an installed navigation app, and runs a car-finding horn request with a visible
 * countdown. Setup gets the map and styles its my-location layer. It marks the car when the
 * ViewModel already holds its position, then either asks for location permission or starts
 * positioning. Results come back as EventBus BaseEvent tags handled in onSubscribe: a fix fills
 * mStartLatLng and starts reverse geocoding, and the resulting address then feeds the map info
 * window. The horn button checks car control info first, then a Timer and the main-thread event
 * handler share the count field to drive the button text.
 */
package com.velritra.run.intelligence.model.tailgservice.securitylocation.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.huangxiaoliang.popup.PopupCompat;
import com.renlatec.util.APKUtil;
import com.renlatec.util.StatusBarUtil;
import com.renlatec.util.Util;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseActivityNew;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.databinding.ActivitySecurityLocationBinding;
import com.velritra.run.intelligence.location.MapApiUtils;
import com.velritra.run.intelligence.location.MyLocationService;
import com.velritra.run.intelligence.model.home.bean.CarControlInfoBean;
import com.velritra.run.intelligence.model.tailgservice.securitylocation.popup.MyPopup;
import com.velritra.run.intelligence.model.tailgservice.securitylocation.viewmodel.SecurityLocationViewModel;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.MyAppPermUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.net.ApiException;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * EasyPermissions calls back into onPermissionsGranted or onPermissionsDenied once
 * onRequestPermissionsResult forwards the system result to it.
 */
public class SecurityLocationActivity extends BaseActivityNew implements EasyPermissions.PermissionCallbacks {

    private static final String TAG = "SecurityLocationActivity";

    private ActivitySecurityLocationBinding mBinding;
    private SecurityLocationViewModel mViewModel;

    private AMap aMap;
    private MyLocationStyle mMyLocationStyle;
    /**
     * Each tag-6 event shows the current value and then decrements it; tag 7 resets it to 15 for
     * the next run.
     */
    private int count = 15; // 寻车鸣笛倒计时剩余秒数
    /**
     * At most one timer is kept: countDown cancels any previous one before scheduling, and the
     * timer is also cancelled when the countdown ends and in onDestroy.
     */
    private Timer timer;

    /**
     * Both permissions are checked together, so holding only one still counts as missing; the same
     * array is requested with request code 2.
     */
    String[] locationPerms = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_security_location);
        mViewModel = new ViewModelProvider(this).get(SecurityLocationViewModel.class);
        mBinding.setViewModel(mViewModel);

        // The MapView gets the saved state here, and aMap is taken from it before super.onCreate
        // runs; setupView later calls aMap.setMyLocationStyle and moveCamera, which need it
        // non-null.
        mBinding.securityLocationMap.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mBinding.securityLocationMap.getMap();
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * 页面初始化
     */
    @Override
    public void init() {
        setupView();

        mBinding.ivHelp.setOnClickListener(v -> {
            // The help popup is anchored to ivHelp and shifted up by 89 dp converted to pixels.
            new MyPopup(mActivity).showAsDropDown(mBinding.ivHelp, 0, -Util.dp2Px(89));
        });
    }

    /**
     * 页面控件点击事件监听
     */
    @Override
    public void setEventListener() {
        mBinding.securityLocationBackBtn.setOnClickListener(v -> {
            finish();
        });
        // 寻车按钮
        mBinding.tvSearch.setOnClickListener(v -> {
            // The horn request first queries car control info; getCarStaute decides whether it is
            // refused or sent.
            getCarStaute();
        });
        // 选择地图应用导航到车辆位置
        mBinding.ivLocation.setOnClickListener(view -> {
            // A missing permission only triggers a toast; the sheet still opens, and a choice
            // later stops at the location-failed toast while mStartLatLng is still null.
            if (!EasyPermissions.hasPermissions(mActivity, locationPerms)) {
                VelritraToast.show(mActivity, "查看个人位置需要访问定位权限");
            }
            // Each of the three navigation options follows the same steps: check that the app's
            // package is installed, require both the phone position (mStartLatLng) and the car
            // position (mEndLatLng), then pass both points and their addresses to MapApiUtils.
            PopupCompat.get().asBottomSheetDialog(this)
                    .themeStyle(R.style.MTPopup_Dialog)
                    .view(R.layout.dialog_pup_bottom_jump_map_select_nav)
                    .radiusSideTop(50)
                    .animStyle(R.style.main_menu_animStyle)
                    .width(-1)
                    .height(-2)
                    .dimAmount(0.5f)
                    .cancelable(true)
                    .cancelableOutside(true)
                    .autoDismissTime(10000)
                    .gravity(Gravity.CENTER)
                    .clickListener(R.id.tv_canel, (popupInterface, v, viewHolder) -> {
                        popupInterface.dismiss();
                    })
                    .clickListener(R.id.tv_1, (popupInterface, v, viewHolder) -> {
                        LogUtils.d(TAG, "打开高德地图");
                        if (APKUtil.isInstall(this, "com.autonavi.minimap")) {
                            // These early returns skip popupInterface.dismiss(), so the sheet
                            // stays open after the toast; an app that is not installed toasts and
                            // also dismisses.
                            if (mViewModel.mStartLatLng.get() == null) {
                                VelritraToast.show(this, "个人位置定位失败！");
                                return;
                            }
                            if (mViewModel.mEndLatLng.get() == null) {
                                VelritraToast.show(this, "暂无车辆位置！");
                                return;
                            }
                            // Start is the phone and end is the car; mStartAddress stays unset
                            // until the tag-887 geocode result arrives.
                            MapApiUtils.getInstance().openGaoDeNavi(
                                    this,
                                    mViewModel.mStartLatLng.get().latitude,
                                    mViewModel.mStartLatLng.get().longitude,
                                    mViewModel.mStartAddress.get(),
                                    mViewModel.mEndLatLng.get().latitude,
                                    mViewModel.mEndLatLng.get().longitude,
                                    mViewModel.mEndAddress.get());
                        } else {
                            VelritraToast.show(this, "您的手机未安装高德地图");
                        }
                        popupInterface.dismiss();
                    })
                    .clickListener(R.id.tv_2, (popupInterface, v, viewHolder) -> {
                        LogUtils.d(TAG, "打开腾讯地图");
                        if (APKUtil.isInstall(this, "com.tencent.map")) {
                            if (mViewModel.mStartLatLng.get() == null) {
                                VelritraToast.show(this, "个人位置定位失败！");
                                return;
                            }
                            if (mViewModel.mEndLatLng.get() == null) {
                                VelritraToast.show(this, "暂无车辆位置！");
                                return;
                            }
                            MapApiUtils.getInstance().openTencentMap(
                                    this,
                                    mViewModel.mStartLatLng.get().latitude,
                                    mViewModel.mStartLatLng.get().longitude,
                                    mViewModel.mStartAddress.get(),
                                    mViewModel.mEndLatLng.get().latitude,
                                    mViewModel.mEndLatLng.get().longitude,
                                    mViewModel.mEndAddress.get());
                        } else {
                            VelritraToast.show(this, "您的手机未安装腾讯地图");
                        }
                        popupInterface.dismiss();
                    })
                    .clickListener(R.id.tv_3, (popupInterface, v, viewHolder) -> {
                        LogUtils.d(TAG, "打开百度地图");
                        if (APKUtil.isInstall(this, "com.baidu.BaiduMap")) {
                            if (mViewModel.mStartLatLng.get() == null) {
                                VelritraToast.show(this, "个人位置定位失败！");
                                return;
                            }
                            if (mViewModel.mEndLatLng.get() == null) {
                                VelritraToast.show(this, "暂无车辆位置！");
                                return;
                            }
                            MapApiUtils.getInstance().openBaiDuNavi(
                                    this,
                                    mViewModel.mStartLatLng.get().latitude,
                                    mViewModel.mStartLatLng.get().longitude,
                                    mViewModel.mStartAddress.get(),
                                    mViewModel.mEndLatLng.get().latitude,
                                    mViewModel.mEndLatLng.get().longitude,
                                    mViewModel.mEndAddress.get());
                        } else {
                            VelritraToast.show(this, "您的手机未安装百度地图");
                        }
                        popupInterface.dismiss();
                    })
                    .bindViewListener(viewHolder -> {
                        // Button texts are assigned here, so tv_1, tv_2 and tv_3 correspond to the
                        // AMap, Tencent and Baidu handlers above.
                        viewHolder.setText(R.id.tv_1, "高德地图");
                        viewHolder.setText(R.id.tv_2, "腾讯地图");
                        viewHolder.setText(R.id.tv_3, "百度地图");
                        viewHolder.setText(R.id.tv_canel, "取消");
                    })
                    .create()
                    .show();
        });
    }

    /**
     * 查询车辆控制信息：车辆已上电(ACC为1)时不支持寻车，否则发送寻车事件并开始倒计时
     */
    private void getCarStaute() {
        // The decision is made in onNext. For a bean with a carId, an acc value of "1" refuses the
        // request with a toast. Any other acc value, a null bean or a null carId posts tag 274 and
        // starts the countdown.
        new VelritraRepository().getCarControlInfo()
                .subscribe(new Observer<CarControlInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CarControlInfoBean carControlInfoBean) {
                        if(carControlInfoBean != null && carControlInfoBean.getCarId() != null){
                            if(carControlInfoBean.getAcc().equals("1")){
                                VelritraToast.show(SecurityLocationActivity.this,"车辆已上电，当前不支持寻车");
                            }else{
                                EventBus.getDefault().post(new BaseEvent(274));
                                countDown();
                            }
                        }else{
                            // Without car details the request is still sent rather than refused.
                            EventBus.getDefault().post(new BaseEvent(274));
                            countDown();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are mostly silent: nothing is shown when offline, and among API
                        // errors only code "100" with the no-vehicle message is toasted. Every
                        // other failure leaves the button unchanged.
                        if(!NetworkUtils.isConnected()){
                            return;
                        }
                        if(e instanceof ApiException){
                            ApiException exception = (ApiException) e;
                            // The null checks come first because getMsg and getCode are then
                            // compared with equals; both must match for the toast.
                            if (exception.getMsg() != null && exception.getCode() != null && exception.getMsg().equals("没有发现车辆") && exception.getCode().equals("100")){
                                VelritraToast.show(SecurityLocationActivity.this,exception.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 寻车倒计时
     */
    private void countDown() {
        // Cancelling the old timer first keeps a single source of ticks.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // The task runs at once and then every 1000 ms on the timer's own thread; it only reads
        // count, while the main-thread handler for tag 6 decrements it. If each event is handled
        // before the next tick, a start at 15 posts tag 6 fifteen times, with the button showing
        // 15s down to 1s. The sixteenth tick then sees 0 and posts tag 7.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (count > 0) {
                    EventBus.getDefault().post(new BaseEvent(6));
                } else {
                    EventBus.getDefault().post(new BaseEvent(7));
                }
            }
        }, 0, 1000);
    }

    /**
     * MAIN_ORDERED queues each event on the main thread, so ViewModel fields and count change
     * there in posting order; tags not listed here are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSubscribe(BaseEvent baseEvent) {
        LogUtils.d(TAG, "event=" + baseEvent.toString());

        switch (baseEvent.getTag()) {
            case 51: // 高德定位成功
                // Positioning is stopped after the first fix, so the start point comes from this
                // single reading.
                MyLocationService.getInstant().stopLocation();
                AMapLocation aMapLocation = ((AMapLocation) baseEvent.getObject());
                mViewModel.mStartLatLng.set(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
                // The reverse geocode result comes back as tag 887, carrying the address string.
                MyLocationService.getInstant().doGeoCodeSearch(mViewModel.mStartLatLng.get(),
                        "SecurityLocationActivity");
                break;
            case 52: // 高德定位失败
                // Loading is hidden on a failed fix (52) and on a decoded address (887), not on
                // the fix itself.
                hideLoading();
                LogUtils.d(TAG, "定位位置回调失败---->" + ((AMapLocation) baseEvent.getObject()).getErrorInfo());
                break;
            case 887: // 解析位置信息成功
                mViewModel.mStartAddress.set((String) baseEvent.getObject());
                LogUtil.i("zxu_nordicsemi", "--------------------------------- 逆转地址: " + mViewModel.mStartAddress.get());
                // The info window gets both addresses and both times from the ViewModel; the car
                // values are whatever it already holds.
                MyLocationService.getInstant().addInfoWindowAdapter(this,
                        mViewModel.mStartAddress.get(),
                        mViewModel.mEndAddress.get(),
                        mViewModel.mStartTime.get(),
                        mViewModel.mEndTime.get());
                hideLoading();
                break;
            case 50: // 开始定位
                // Tag 50 is posted by onActivityResult for request code 2 and restarts
                // positioning.
                startLocationEvent();
                break;
            case 53: // 滑动过程
                LogUtils.d(TAG, "滑动过程");
                break;
            case 54: // 停止滑动
                LogUtils.d(TAG, "停止滑动");
                break;
            case 6: // 倒计时进行中
                // The button is disabled and shows the value before it is decremented, so the
                // first tick reads 15s.
                mViewModel.canSearch.set(false);
                mViewModel.searchStr.set("寻车鸣笛 " + count + "s");
                count--;
                break;

            case 7: // 倒计时结束
                mViewModel.canSearch.set(true);
                mViewModel.searchStr.set("寻车鸣笛");
                // Cancelling stops further ticks, and resetting count to 15 lets the next request
                // run a full countdown.
                timer.cancel();
                count = 15;
                break;
        }
    }

    /**
     * 界面初始化事件
     */
    public void setupView() {
        // 初始化定位服务以及显示
        MyLocationService.getInstant().initAMap(aMap, true);

        // The service's style object is customised and then applied to aMap, so the map shows the
        // custom location icon, with updates requested every 2000 ms.
        mMyLocationStyle = MyLocationService.getInstant().getMyLocationStyle();
        mMyLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.mine_traj_location));
        mMyLocationStyle.myLocationType(5);
        mMyLocationStyle.interval(2000);
        aMap.setMyLocationStyle(mMyLocationStyle);
        // 设置显示的地图的级别
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15f));
        // The car marker is drawn only when mEndLatLng is already filled in; the camera then
        // centres on the car rather than the phone.
        if (mViewModel.mEndLatLng.get() != null) {
            // 以车辆位置为地图定位中心点
            MyLocationService.getInstant().locationLatLng(mViewModel.mEndLatLng.get());
            // 地图上标下车点位Marker
            MyLocationService.getInstant().addMarkerWithView(mViewModel.mEndLatLng.get(), false, "end");
        }
        // 未授予定位权限时先弹窗申请
        if (!EasyPermissions.hasPermissions(mActivity, locationPerms)) {
            // The explanation sheet comes before the system prompt. Only its confirm button calls
            // requestPermissions with code 2, and cancelling leaves positioning unstarted.
            PopupCompat.get().asBottomSheetDialog(this)
                    .themeStyle(R.style.MTPopup_Dialog)
                    .view(R.layout.dialog_pup_bottom_call_phone)
                    .radiusSideTop(50)
                    .animStyle(R.style.main_menu_animStyle)
                    .width(-1)
                    .height(-2)
                    .dimAmount(0.5f)
                    .cancelable(true)
                    .cancelableOutside(true)
                    .autoDismissTime(10000)
                    .gravity(Gravity.CENTER)
                    .clickListener(R.id.tv_cancel, (popupInterface, v, viewHolder) -> {
                        popupInterface.dismiss();
                    })
                    .clickListener(R.id.tv_submit, (popupInterface, view, viewHolder) -> {
                        requestPermissions(locationPerms, 2);
                        popupInterface.dismiss();
                    })
                    .bindViewListener(viewHolder -> {
                        viewHolder.setText(R.id.tv_content, "查看个人位置需要访问定位权限");
                        viewHolder.setText(R.id.tv_cancel, "取消");
                        viewHolder.setText(R.id.tv_submit, "确认");
                    })
                    .create()
                    .show();
        } else {
            // With permission held, positioning still needs the device location switch on;
            // otherwise only a toast is shown and no fix is requested.
            if (MyAppPermUtils.getInstance().checkGPSIsOpen(mActivity)) {
                startLocationEvent();
            } else {
                VelritraToast.show(mActivity, "查看个人位置需要打开位置信息");
            }
        }
    }

    /**
     * 开始定位
     */
    private void startLocationEvent() {
        // The fix and failure results arrive as tags 51 and 52 in onSubscribe.
        MyLocationService.getInstant().startLocation();
    }

    //========================================== 任务栏显示 ==============================================
    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.setStatusTransparent(this); // 状态栏透明
        StatusBarUtil.setStatusFont(this, true); // 状态透明文字显示黑色
        //在activity执行onResume时执行mapView.onResume ()，实现地图生命周期管理
        mBinding.securityLocationMap.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时执行mapView.onPause ()，实现地图生命周期管理
        mBinding.securityLocationMap.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mapView.onDestroy()，实现地图生命周期管理
        mBinding.securityLocationMap.onDestroy();
        // Positioning is stopped and the timer cancelled so no fix or countdown events keep
        // arriving after the screen is gone.
        MyLocationService.getInstant().stopLocation();
        aMap = null;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
        mBinding.securityLocationMap.onSaveInstanceState(outState);
    }
    //================================= 系统权限动态申请 ========================================

    /**
     * requestPermissions方法对应,该方法是接口回调,由系统处理
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what makes it call onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * requestPermissions方法对应,该方法是接口回调,由系统处理
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Only request code 2, the location request from setupView, starts positioning; unlike
        // setupView, the location switch is not checked here.
        if (requestCode == 2) {
            startLocationEvent();
        }
    }

    /**
     * 定位权限被拒绝后的回调
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // After a denial mStartLatLng stays unset, so the navigation options later report that
        // positioning failed.
        if (requestCode == 2) {
            VelritraToast.show(mActivity, "查看个人位置需要访问定位权限");
        }
    }

    //================================= 系统权限动态申请 ========================================
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 2 is also used for the permission request. An activity result with that code posts
        // tag 50 instead of calling startLocationEvent directly, so the start goes through
        // onSubscribe.
        if (requestCode == 2) {
            EventBus.getDefault().post(new BaseEvent(50));
        }
    }
}
