/*
 * Shows the vehicle's last recorded Bluetooth-connection position on an AMap view next to the
 * phone's own location. It also lets the user send a find-vehicle command and passes both points
 * to an external map app for navigation. onCreate copies the vehicle record from the launching
 * intent into the view model, works out the destination and whether searching is allowed, and
 * prepares the map; setupView then places the marker and either asks for location permission or
 * starts locating. Location results and countdown ticks arrive as BaseEvent objects on the main
 * thread through onSubscribe, which writes them into the view model the layout is bound to. The
 * timer and the count field are shared by getCarStaute, the timer thread and the event handler.
 */
package com.velritra.run.intelligence.model.tailgservice.securitylocation.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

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
import com.pelvivo.enummanager.NomalCommand;
import com.pelvivo.manager.CommandDistributionServices;
import com.huangxiaoliang.popup.PopupCompat;
import com.renlatec.util.APKUtil;
import com.renlatec.util.StatusBarUtil;
import com.renlatec.util.Util;
import com.ixvera.blesdk.model.SingleConnectionViewModel;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseActivityNew;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.databinding.ActivityBleMapLocationBinding;
import com.velritra.run.intelligence.location.MapApiUtils;
import com.velritra.run.intelligence.location.MyLocationService;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.home.util.ControlTypeUtil;
import com.velritra.run.intelligence.model.tailgservice.securitylocation.popup.MyPopup;
import com.velritra.run.intelligence.model.tailgservice.securitylocation.viewmodel.BleMapLocationViewModel;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.MyAppPermUtils;
import com.velritra.run.intelligence.model.util.StringUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.model.util.TimeUtil;
import com.velritra.run.intelligence.velritra_ble.VelritraBleManager;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class BleMapLocationActivity extends BaseActivityNew implements EasyPermissions.PermissionCallbacks  {
    private final static String TAG =BleMapLocationActivity.class.getSimpleName();
    private ActivityBleMapLocationBinding mBinding;
    private BleMapLocationViewModel mViewModel;
    private AMap aMap;
    /**
     * Obtained from MyLocationService in setupView and customised there before it is applied to
     * the map.
     */
    private MyLocationStyle mMyLocationStyle;
    /**
     * Only one timer runs at a time: countDown cancels any previous one, tag 7 cancels it when the
     * countdown ends, and onDestroy cancels it.
     */
    private Timer timer;
    /**
     * Seconds left in the find-vehicle countdown. It is decremented once per tag-6 event and set
     * back to 15 by tag 7.
     */
    private int count = 15;
    /**
     * Both permissions are checked together, so hasPermissions is true only when fine and coarse
     * location are both granted.
     */
    String[] locationPerms = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Read from the launching intent under the key "IntentMsg"; it carries the vehicle's GPS
     * record.
     */
    private IntentMsg intentMsg;
    protected CommandDistributionServices distributionServices;
    /**
     * Taken from the application in onCreate; used for model types 3 and 7.
     */
    VelritraBleManager velritraBleManager ;
    /**
     * Global connection view model from the BLE service; used for model type 8.
     */
    protected SingleConnectionViewModel connectionViewModel;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_ble_map_location);
        mViewModel = new ViewModelProvider(this).get(BleMapLocationViewModel.class);
        mBinding.setViewModel(mViewModel);
        distributionServices= VelritraApplication.getInstance().getBleServiceInstance();
        connectionViewModel =distributionServices.getGlobalConnectionViewModel();
        if(velritraBleManager==null){
            velritraBleManager=VelritraApplication.getInstance().getVelritraBleManager();
        }
        intentMsg=mActivity.getIntent().getParcelableExtra("IntentMsg");

        // From here on, every read of the vehicle record goes through the view model's
        // gpsGetByCarId field.
        mViewModel.gpsGetByCarId.set(intentMsg.gpsGetByCarId);
        LogUtil.i("velritra_ble","---------------------------------   mViewModel.gpsGetByCarId: "+mViewModel.gpsGetByCarId.get().toString());
        // The destination is set only when both coordinates are present. Double.valueOf throws
        // NumberFormatException if either string is not numeric. The navigation handlers check
        // mEndLatLng before use.
        if(mViewModel.gpsGetByCarId.get().getBleConnectLat()!=null&&mViewModel.gpsGetByCarId.get().getBleConnectLng()!=null){
            mViewModel.mEndLatLng.set(new LatLng(Double.valueOf(mViewModel.gpsGetByCarId.get().getBleConnectLat()),Double.valueOf(mViewModel.gpsGetByCarId.get().getBleConnectLng())));
            mViewModel.mEndAddress.set(mViewModel.gpsGetByCarId.get().getBleConnectAddress());
        }
        // A non-empty connection time shows as "更新 " plus the converted time; otherwise the label
        // is cleared.
        mBinding.tvTime.setText(StringUtils.isNotEmptyString(mViewModel.gpsGetByCarId.get().getBleConnectTime())?"更新 "+TimeUtil.mapBleymdhmsTomdhm(mViewModel.gpsGetByCarId.get().getBleConnectTime()):"");
        // Whether the find button starts enabled depends on the model type: types 3 and 7 need
        // velritraBleManager connected with connection type 3. Type 8 needs connectionViewModel
        // both connected and logged in. Any other type leaves canSearch untouched.
        int currModelType = ControlTypeUtil.getCurrModelType();
        switch (currModelType){
            case 3:
                if(velritraBleManager!=null&& velritraBleManager.isConnected()&&velritraBleManager.getBleConenctType()==3){
                    mViewModel.canSearch.set(true);
                }else{
                    mViewModel.canSearch.set(false);
                }
                break;
            case 7:
                if(velritraBleManager!=null&&velritraBleManager.isConnected()&&velritraBleManager.getBleConenctType()==3){
                    mViewModel.canSearch.set(true);
                }else{
                    mViewModel.canSearch.set(false);
                }

                break;
            case 8:
                if(connectionViewModel!=null&&connectionViewModel.isConnected()&&connectionViewModel.getLoginConnectionState().isLogin()){
                    mViewModel.canSearch.set(true);
                }else{
                    mViewModel.canSearch.set(false);
                }
                break;
        }
        // MapView needs its lifecycle calls forwarded; onCreate receives the saved state before
        // getMap is called.
        mBinding.securityLocationMap.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mBinding.securityLocationMap.getMap();
        }
        // init() and setupView() read mBinding, mViewModel and aMap, and all of them are assigned
        // before this call.
        super.onCreate(savedInstanceState);
    }


    @Override
    public void init() {
        // setupView runs first, so the map, marker and location flow are set up before the help
        // listener is attached.
        setupView();
        mBinding.ivHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Drops the help popup from the icon, shifted up by 89 dp.
                new MyPopup(mActivity).showAsDropDown(mBinding.ivHelp,0,-Util.dp2Px(89));
            }
        });
    }

    @Override
    public void setEventListener() {
        mBinding.securityLocationBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mBinding.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the countdown and sends the find-vehicle command for the current model
                // type.
                getCarStaute();
            }
        });
        mBinding.ivLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toast is only a hint; the navigation chooser below opens whether or not
                // permission is held.
                if (!EasyPermissions.hasPermissions(mActivity, locationPerms)) {
                    VelritraToast.show(mActivity, "查看个人位置需要访问定位权限");

                }
                // Width -1 and height -2 are the Android MATCH_PARENT and WRAP_CONTENT values. The
                // sheet dismisses itself after 10000 ms if left alone.
                PopupCompat.get().asBottomSheetDialog(BleMapLocationActivity.this).themeStyle(R.style.MTPopup_Dialog).view(R.layout.dialog_pup_bottom_jump_map_select_nav).radiusSideTop(50).animStyle(R.style.main_menu_animStyle).width(-1).height(-2).dimAmount(0.5f).cancelable(true).cancelableOutside(true).autoDismissTime(10000).gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_canel, (view1, viewId, viewHolder) -> view1.dismiss())
                        // 高德打开高德地图
                        .clickListener(R.id.tv_1, (view12, viewId, viewHolder) -> {
                            LogUtils.d(TAG, "打开高德地图");
                            // The app is detected by package name. The early returns for a missing
                            // start or end point skip dismiss(), so the sheet stays open after the
                            // toast.
                            if (APKUtil.isInstall(BleMapLocationActivity.this, "com.autonavi.minimap")) {
                                if (mViewModel.mStartLatLng.get() == null) {
                                    VelritraToast.show(BleMapLocationActivity.this, "个人位置定位失败！");
                                    return;
                                }
                                if (mViewModel.mEndLatLng.get() == null) {
                                    VelritraToast.show(BleMapLocationActivity.this, "暂无车辆位置！");
                                    return;
                                }
                                // The start point comes from the first location fix (tag 51); the
                                // end point comes from the vehicle record parsed in onCreate.
                                MapApiUtils.getInstance().openGaoDeNavi(BleMapLocationActivity.this,mViewModel.mStartLatLng.get().latitude, mViewModel.mStartLatLng.get().longitude, mViewModel.mStartAddress.get(), mViewModel.mEndLatLng.get().latitude, mViewModel.mEndLatLng.get().longitude, mViewModel.mEndAddress.get());
                            } else {
                                VelritraToast.show(BleMapLocationActivity.this, "您的手机未安装高德地图");
                            }
                            // Reached after a launch attempt or the "not installed" toast, and
                            // closes the sheet in both cases.
                            view12.dismiss();
                        })
                        // 腾讯打开腾讯地图
                        .clickListener(R.id.tv_2, (view13, viewId, viewHolder) -> {
                            LogUtils.d(TAG, "打开腾讯地图");
                            if (APKUtil.isInstall(BleMapLocationActivity.this, "com.tencent.map")) {
                                if (mViewModel.mStartLatLng.get() == null) {
                                    VelritraToast.show(BleMapLocationActivity.this, "个人位置定位失败！");
                                    return;
                                }
                                if (mViewModel.mEndLatLng.get() == null) {
                                    VelritraToast.show(BleMapLocationActivity.this, "暂无车辆位置！");
                                    return;
                                }
                                MapApiUtils.getInstance().openTencentMap(BleMapLocationActivity.this,mViewModel.mStartLatLng.get().latitude, mViewModel.mStartLatLng.get().longitude, mViewModel.mStartAddress.get(), mViewModel.mEndLatLng.get().latitude, mViewModel.mEndLatLng.get().longitude, mViewModel.mEndAddress.get());
                            } else {
                                VelritraToast.show(BleMapLocationActivity.this, "您的手机未安装腾讯地图");
                            }
                            view13.dismiss();
                        })
                        // 百度打开百度地图
                        .clickListener(R.id.tv_3, (view14, viewId, viewHolder) -> {
                            LogUtils.d(TAG, "打开百度地图");
                            if (APKUtil.isInstall(BleMapLocationActivity.this, "com.baidu.BaiduMap")) {
                                if (mViewModel.mStartLatLng.get() == null) {
                                    VelritraToast.show(BleMapLocationActivity.this, "个人位置定位失败！");
                                    return;
                                }
                                if (mViewModel.mEndLatLng.get() == null) {
                                    VelritraToast.show(BleMapLocationActivity.this, "暂无车辆位置！");
                                    return;
                                }
                                MapApiUtils.getInstance().openBaiDuNavi(BleMapLocationActivity.this, mViewModel.mStartLatLng.get().latitude, mViewModel.mStartLatLng.get().longitude, mViewModel.mStartAddress.get(), mViewModel.mEndLatLng.get().latitude, mViewModel.mEndLatLng.get().longitude, mViewModel.mEndAddress.get());
                            } else {
                                VelritraToast.show(BleMapLocationActivity.this, "您的手机未安装百度地图");
                            }
                            view14.dismiss();
                        })
                        .bindViewListener(holder -> {
                            holder.setText(R.id.tv_1, "高德地图");
                            holder.setText(R.id.tv_2, "腾讯地图");
                            holder.setText(R.id.tv_3, "百度地图");
                            holder.setText(R.id.tv_canel, "取消");
                        }).create().show();
            }
        });

    }

    /**
     * The countdown starts before the command is sent, so the button is disabled even for a model
     * type with no matching case. Types 3 and 7 send the same hex payload and differ only in the
     * type argument. Type 8 goes through connectionViewModel instead.
     */
    private void getCarStaute() {
        countDown();
        int currModelType = ControlTypeUtil.getCurrModelType();
        switch (currModelType){
            case 3:
                velritraBleManager.writeData("85034A2500123456789ABCDE",3);
                break;
            case 7:
                velritraBleManager.writeData("85034A2500123456789ABCDE",7);
                break;
            case 8:
                // The returned LiveData is observed with this activity as owner, so the observer
                // ends with the activity; the response is not used.
                connectionViewModel.setBikeBasicStatus(NomalCommand.DeviceFindBike).observe(this, response -> {
                });

                break;
        }

    }
    /**
     * 启动定时器
     */
    private void countDown() {
        // Cancelling first stops a second tap from running two timers that would each post ticks
        // and decrement count twice per second.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // Ticks start immediately and repeat every 1000 ms on the timer's background thread. Work
        // is handed to the main thread through EventBus, so count is only decremented in
        // onSubscribe. With count at 15, ticks post tag 6 fifteen times (showing 15s down to 1s);
        // then count is 0, so the next tick posts tag 7.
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
     * 接收消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSubscribe(BaseEvent event) {
        LogUtils.d(TAG, "event=" + event.toString());
        // Tags 50–54 concern device location and are also posted outside this class. Tags 6 and 7
        // come from countDown's timer.
        switch (event.getTag()) {
            case 50://开始定位
                startLocationEvent();
                break;
            case 51://定位成功
                // Location is stopped after the first fix, so mStartLatLng holds a single snapshot
                // rather than a live position.
                MyLocationService.getInstant().stopLocation();
                AMapLocation location=(AMapLocation) event.getObject();
                mViewModel.mStartLatLng.set(new LatLng(location.getLatitude(), location.getLongitude()));
                break;
            case 52:// 定位失败
                // Only the loading indicator is cleared; mStartLatLng stays null, and navigation
                // will refuse to start.
                hideLoading();
                LogUtils.d(TAG, "定位位置回调失败---->" + (((AMapLocation) event.getObject()).getErrorInfo()));
                break;

            case 53:
                LogUtils.d(TAG, "滑动过程");
                break;
            case 54:
                LogUtils.d(TAG, "停止滑动");
                break;
            case 6:
                // The label shows the value before the decrement, so the first tick reads "寻车鸣笛
                // 15s".
                mViewModel.canSearch.set(false);
                mViewModel.searchStr.set("寻车鸣笛 "+count+"s");
                count--;
                break;
            case 7:
                mViewModel.canSearch.set(true);
                mViewModel.searchStr.set("寻车鸣笛");
                // Ends the countdown: the button is enabled again and count is reset, so the next
                // search starts from 15.
                timer.cancel();
                count = 15;
                break;
        }
    }
    public void setupView() {
        // initAMap runs before getMyLocationStyle so the style is read from the initialised
        // service.
        MyLocationService.getInstant().initAMap(aMap, true);
        mMyLocationStyle = MyLocationService.getInstant().getMyLocationStyle();
        mMyLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.mine_traj_location));
        mMyLocationStyle.myLocationType(5);
        // Location-dot refresh interval of 2000 ms.
        mMyLocationStyle.interval(2000);
        aMap.setMyLocationStyle(mMyLocationStyle); // 设置定位蓝点的Style
        // Fixed zoom level 15. locationLatLng below may then move the camera to the vehicle.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15.0f));
        // Without a parsed vehicle position no marker is drawn; the map still opens at the phone's
        // location once one arrives.
        if(mViewModel.mEndLatLng.get()!=null){
           MyLocationService.getInstant().locationLatLng(mViewModel.mEndLatLng.get());
           MyLocationService.getInstant().addMarkerWithViewBle(mViewModel.mEndLatLng.get(), false, "end");
       }
        // Without both permissions, a bottom sheet explains why; only "确认" triggers the system
        // request. With permissions held, locating starts only if the GPS check passes.
        if(!EasyPermissions.hasPermissions(mActivity,locationPerms)){
            PopupCompat.get().asBottomSheetDialog(BleMapLocationActivity.this).themeStyle(R.style.MTPopup_Dialog).view(R.layout.dialog_pup_bottom_call_phone).radiusSideTop(50).animStyle(R.style.main_menu_animStyle).width(-1).height(-2).dimAmount(0.5f).cancelable(true).cancelableOutside(true).autoDismissTime(10000).gravity(Gravity.CENTER)
                    .clickListener(R.id.tv_cancel, (view, viewId, viewHolder) -> view.dismiss())
                    .clickListener(R.id.tv_submit, (view, viewId, viewHolder) -> {
                        // Request code 2 routes the result through onRequestPermissionsResult to
                        // onPermissionsGranted or onPermissionsDenied.
                        requestPermissions(locationPerms, 2);
                        view.dismiss();
                    })
                    .bindViewListener(viewHolder -> {
                        viewHolder.setText(R.id.tv_content, "查看个人位置需要访问定位权限");
                        viewHolder.setText(R.id.tv_cancel,"取消");
                        viewHolder.setText(R.id.tv_submit, "确认");
                    }).create().show();
        }else{
            if(MyAppPermUtils.getInstance().checkGPSIsOpen(mActivity)){
                startLocationEvent();
            }else{
                // Locating is not started here, so the phone's position stays unknown until
                // something else posts tag 50.
                VelritraToast.show(mActivity,"查看个人位置需要打开位置信息");
            }
        }

    }
    private void startLocationEvent() {
        MyLocationService.getInstant().startLocation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.setStatusTransparent(this);
        StatusBarUtil.setStatusFont(this, true);
        // Map lifecycle calls follow the activity's own: resume, pause, destroy and save state.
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
        // Stops location updates in case no fix arrived to stop them in the tag-51 handler.
        MyLocationService.getInstant().stopLocation();
        aMap = null;
        // Cancelling here stops tick events being posted after the activity is gone.
        if(timer!=null){
            timer.cancel();
            timer=null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mBinding.securityLocationMap.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions checks the results and calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        switch (requestCode) {
            case 2:
                // Permission for request code 2 was granted, so locating starts straight away.
                startLocationEvent();
                break;
        }
    }
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        switch (requestCode) {
            case 2:
                // Denial only shows a toast; the map and vehicle marker stay usable without the
                // user's position.
                VelritraToast.show(mActivity, "查看个人位置需要访问定位权限");
                break;
        }

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2:
                // Request code 2 posts tag 50 instead of calling startLocationEvent directly, so
                // locating starts through onSubscribe on the main thread.
                EventBus.getDefault().post(new BaseEvent(50));
                break;
        }
    }
}
