/*
 * Scans over Bluetooth for GPS control units, lists what was found, and then links, connects and
 * authenticates the unit the user picks. The scan runs for a six-second countdown driven by the
 * shared `timer`. Results collect in `map` and go to the adapter when the countdown ends. After a
 * device is chosen, each step of the setup is driven by `BaseEvent` tags posted on EventBus, often
 * from `Timer` threads or the `handler`, and handled on the main thread in `onSubscribe`. Property
 * callbacks on the view model's observable events also move the setup along. The retry counters
 * `connectNum`, `authNum` and `checkNum` live in the view model. `onCreateView` must run before
 * `onViewCreated`, because it registers with EventBus and fetches the BLE manager and the
 * connection view model used later.
 */
package com.velritra.run.intelligence.model.control_add_intelligence.fragment;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.pelvivo.manager.CommandDistributionServices;
import com.huangxiaoliang.popup.PopupCompat;
import com.renlatec.ble_new.util.BleUtil;
import com.ixvera.blesdk.model.SingleConnectionViewModel;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.ble.VelritraBleUtil;
import com.velritra.run.intelligence.databinding.ActivityIntelligenceControlSearchBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.control_add_intelligence.activity.JwScanImeiActivity;
import com.velritra.run.intelligence.model.control_add_intelligence.adapter.IntelligenceControlSearchAdapter;
import com.velritra.run.intelligence.model.control_add_intelligence.bean.CheckGpsDeviceBean;
import com.velritra.run.intelligence.model.control_add_intelligence.bean.DeviceBean;
import com.velritra.run.intelligence.model.control_add_intelligence.bean.GetNetStatusBean;
import com.velritra.run.intelligence.model.control_add_intelligence.viewmodel.IntelligenceControlSearchViewModel;
import com.velritra.run.intelligence.model.control_evbike_info.service_recharge.NetWorkRechargeActivity;
import com.velritra.run.intelligence.model.util.AESUtils;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.RecyclerViewUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.StringUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.velritra_ble.VelritraBleManager;
import com.velritra.run.intelligence.velritra_ble.scan_data.VelritraDiscoveredBluetoothDevice;
import com.velritra.run.intelligence.view.dialog.NetWorkingPup;
import com.velritra.run.intelligence.view.dialog.NetWorkingPupViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements `PermissionCallbacks` so that `EasyPermissions` can route the result of a permission
 * request back to `onPermissionsGranted` or `onPermissionsDenied`.
 */
public class IntelligenceControlSearchFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {

    /**
     * Requested below Android S, where fine location is the only permission checked before
     * scanning.
     */
    String[] mLocationPerm = {"android.permission.ACCESS_FINE_LOCATION"};
    /**
     * Requested from Android S on, where the Bluetooth scan and connect permissions are checked
     * along with fine location; both arrays are requested with request code 2, which
     * `onPermissionsGranted` tests for.
     */
    String[] mLocationPerms = {"android.permission.ACCESS_FINE_LOCATION","android.permission.BLUETOOTH_CONNECT","android.permission.BLUETOOTH_SCAN"};

    private ActivityIntelligenceControlSearchBinding mBinding;
    private IntelligenceControlSearchViewModel mViewModel;
    private IntelligenceControlSearchAdapter adapter;
    /**
     * One `Timer` is shared by the countdown, the net-status re-polls, the connect and auth
     * delays, and `type2`. It is cancelled and set to null in case 276 and in `onDestroy`, and
     * each scheduler creates it again when it is null. Cancelling it also drops any tasks still
     * queued on it.
     */
    private Timer timer ;

    /**
     * Scan results keyed by device name, so a later result with the same name replaces the earlier
     * one; the map is copied and cleared when the countdown ends.
     */
    private Map<String, DeviceBean> map = new HashMap<>();
    VelritraBleManager velritraBleManager ;
    protected CommandDistributionServices distributionServices ;
    protected SingleConnectionViewModel connectionViewModel ;

    private NetWorkingPup netWorkingPup ;
    private NetWorkingPupViewModel netWorkingPupViewModel;

    public static IntelligenceControlSearchFragment getInstance(){
        return new IntelligenceControlSearchFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view model is scoped to this fragment, so it is kept across configuration changes
        // but not shared with the activity.
        mBinding = ActivityIntelligenceControlSearchBinding.inflate(inflater, container, false);
        mViewModel = new ViewModelProvider(this).get(IntelligenceControlSearchViewModel.class);
        netWorkingPupViewModel = new ViewModelProvider(this).get(NetWorkingPupViewModel.class);
        mBinding.setViewModel(mViewModel);

        // Registration here is matched by the unregister in `onDestroy`; without it, none of the
        // tagged events that drive search and connection would reach `onSubscribe`.
        EventBus.getDefault().register(this);
        distributionServices = VelritraApplication.getInstance().getBleServiceInstance();
        // The global connection view model is the link to the bike's controller; the GPS connect,
        // auth and disconnect calls all go through it.
        connectionViewModel = distributionServices.getGlobalConnectionViewModel();
        if(velritraBleManager==null){
            velritraBleManager = VelritraApplication.getInstance().getVelritraBleManager();
        }
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The observer is bound to the activity's lifecycle, not the fragment's, so it keeps
        // receiving scan updates for as long as the activity lives. Each emission converts every
        // listed device into a `DeviceBean`, and `map` removes duplicates by name.
        velritraBleManager.getDevices().observe(getActivity(), new Observer<List<VelritraDiscoveredBluetoothDevice>>() {
            @Override
            public void onChanged(List<VelritraDiscoveredBluetoothDevice> velritraDiscoveredBluetoothDevices) {
                if (velritraDiscoveredBluetoothDevices!=null&&velritraDiscoveredBluetoothDevices.size()>0){
                    LogUtil.i("dev_scan_GPS","---------------------------------  扫到了 size: "+velritraDiscoveredBluetoothDevices.size());
                    for (VelritraDiscoveredBluetoothDevice velritraBleData:velritraDiscoveredBluetoothDevices) {
                        DeviceBean deviceBean = new DeviceBean(velritraBleData.getName(),velritraBleData.getDevice().getAddress(),velritraBleData.getRssi(),velritraBleData.getDevice());
                        // Only the first manufacturer-specific entry is used; its data bytes are
                        // stored as a hex string in `msd`, which `connectDevice` later slices to
                        // get the value sent to the device check.
                        SparseArray<byte[]> msd = velritraBleData.getLastScanResult().getScanRecord().getManufacturerSpecificData();
                        if(msd != null && msd.size() > 0){
                            int kay = msd.keyAt(0);
                            byte[] value = velritraBleData.getLastScanResult().getScanRecord().getManufacturerSpecificData(kay);
                            deviceBean.setMsd(AESUtils.byteArrayToHexStr(value));
                            LogUtil.i("dev_scan_GPS","getName:"+velritraBleData.getName()+"   mac: "+velritraBleData.getDevice().getAddress()+"   manufacturerId:"+kay+"   msd:"+AESUtils.byteArrayToHexStr(value));
                        }
                        // `HashMap` allows a null key, so devices without a name all share one
                        // entry.
                        map.put(deviceBean.getName(),deviceBean);
                    }
                }
            }
        });

        setupView();
        setupRecyclerView();
        // The permission check here is repeated by the search-again callback with different toast
        // text; when permission is missing, the search starts from `onPermissionsGranted` instead.
        if(Build.VERSION.SDK_INT  >= Build.VERSION_CODES.S){
            if (!EasyPermissions.hasPermissions(mActivity, mLocationPerms)) {
                VelritraToast.show(getActivity(),"搜索GPS智能中控需要打开定位权限以及允许访问附近的设备");
                requestPermissions(mLocationPerms, 2);
            } else {
                // Set to 0 before starting; `initStartSearch` sets it to 1 only once Bluetooth is
                // on, and case 36 restarts a search only while it is 0.
                mViewModel.bleSearchType.set(0);
                initStartSearch();
            }
        }else{
            if (!EasyPermissions.hasPermissions(mActivity, mLocationPerm)) {
                VelritraToast.show(getActivity(),"搜索GPS智能中控需要打开定位权限");
                requestPermissions(mLocationPerm, 2);
            } else {
                mViewModel.bleSearchType.set(0);
                initStartSearch();
            }
        }
    }

    @Override
    public void removeEventListener() {

    }

    /**
     * Each callback fires when the view model sets or notifies the matching observable, which is
     * how view model results and button actions reach this fragment.
     */
    @Override
    public void addEventListener() {
        //提示信息
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                VelritraToast.show(getActivity(), mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });
        //开始loading
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showLoading();

            }
        });
        //隐藏 loading
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                hideLoading();
            }
        });
        //退出
        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                getActivity().finish();
            }
        });
        //扫码去绑定
        mViewModel.scanEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Hands the currently stored IMEI to the scan screen and closes this one, so this
                // search screen is not kept on the back stack.
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.imeiBefore = PrefsUtil.getCarControlInfo().getImei();
                ActivityUtils.launchActivity(getActivity(), JwScanImeiActivity.class,intentMsg);
                getActivity().finish();
            }
        });
        //重新搜索
        mViewModel.searchAgainEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Same permission gate as in `onViewCreated`; a successful check resets
                // `bleSearchType` to 0 and starts a fresh scan.
                if(Build.VERSION.SDK_INT  >= Build.VERSION_CODES.S){
                    if (!EasyPermissions.hasPermissions(mActivity, mLocationPerms)) {
                        VelritraToast.show(getActivity(),"搜索车辆需要打开定位权限以及允许访问附近的设备");
                        requestPermissions(mLocationPerms, 2);
                    } else {
                        mViewModel.bleSearchType.set(0);
                        initStartSearch();
                    }
                }else{
                    if (!EasyPermissions.hasPermissions(mActivity, mLocationPerm)) {
                        VelritraToast.show(getActivity(),"搜索车辆需要打开定位权限");
                        requestPermissions(mLocationPerm, 2);
                    } else {
                        mViewModel.bleSearchType.set(0);
                        initStartSearch();
                    }
                }
            }
        });
        //选择设备
        mViewModel.deviceSelectEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Connecting needs Bluetooth on and the global connection both connected and
                // logged in. The connect and auth counters are reset on each selection so that
                // every selection gets its own three attempts.
                if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
                    VelritraToast.show(getActivity(),"蓝牙未开启");
                } else {
                    if(connectionViewModel != null && connectionViewModel.isConnected() && connectionViewModel.getLoginConnectionState().isLogin()){
                        mViewModel.connectNum.set(0);
                        mViewModel.authNum.set(0);
                        connectDevice();
                    }else{
                        VelritraToast.show(getActivity(),getString(R.string.toast_ble_not_connected));
                    }
                }
            }
        });
        //GPS设备通网状态查询
        mViewModel.getNetStatusBeanEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Result of a net-status query. Status "2" leads on to updating the net link. Any
                // other status schedules another poll or gives up.
                GetNetStatusBean bean = mViewModel.getNetStatusBean.get();
                if (bean==null){
                    VelritraToast.show(getActivity(), "查询GPS设备信息为空");
                }else{
                        if(bean.getNetStatus() == "2" || "2".equals(bean.getNetStatus())){
                            if (!BleUtil.checkBluetoothAndOpen(mActivity)) {
                                VelritraToast.show(getActivity(), "蓝牙未开启");
                            } else {
                                if(connectionViewModel != null && connectionViewModel.isConnected() && connectionViewModel.getLoginConnectionState().isLogin()){
                                    DeviceBean deviceBean = mViewModel.deviceSelect.get();
                                    // The address read here is the one `connectDevice` already
                                    // checked, but it is checked again because this callback can
                                    // fire on its own.
                                    if(deviceBean == null || deviceBean.getBluetoothDevice() == null || StringUtils.isEmptyString(deviceBean.getBluetoothDevice().getAddress())){
                                        VelritraToast.show(getActivity(), "设备信息为空");
                                        return;
                                    }
                                    if(StringUtils.isEmptyString(bean.getNetPwd())){
                                        VelritraToast.show(getActivity(), "查询GPS设备鉴权密码为空");
                                        return;
                                    }
                                    // Moves the progress popup to state 3 before the link update;
                                    // states 1, 2, 4 and 5 are set elsewhere in this class.
                                    netWorkingPupViewModel.netWorkingType.set(3);
                                    mViewModel.updateNetLink();
                                }else{
                                    VelritraToast.show(getActivity(),getString(R.string.toast_ble_not_connected));
                                }
                            }
                        }else{
                            // `checkNum` is reset to 0 in `connectDevice`. While it is at most 1,
                            // a 2-second task posts tag 277, which runs `getNetStatus` again;
                            // otherwise the attempt is marked as failed with `searchTypeStr` "3".
                            if(mViewModel.checkNum.get()<=1){
                                if (timer == null) {
                                    timer = new Timer();
                                }
                                //自动校验网络状态 2s 后一次
                                timer.schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        EventBus.getDefault().post(new BaseEvent(277));
                                    }
                                }, 2000);
                            }else{
                                mViewModel.searchTypeStr.set("3");
                                mViewModel.tipStr.set("连接失败");
                                netWorkingPup.dismiss();
                            }
                        }
                }
            }
        });
        //停止GPS设备loading
        mViewModel.stopLoadEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Closes the progress popup when the view model reports that GPS loading has
                // stopped.
                netWorkingPup.dismiss();

            }
        });
        //更新网络联系状态 成功通知
        mViewModel.updateNetLinkSuccEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // After the link update succeeds, the connect step (tag 608) runs after a 1-second
                // delay.
                toConnect();
            }
        });

        //GPS设备已被绑定，无法连接
        mViewModel.checkGpsDeviceErroEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Removes the pending 3-second timeout so that no automatic net-status poll
                // follows this failure.
                handler.removeCallbacks(timeoutRunnable);//删除定时
                PopupCompat.get().asBottomSheetDialog(getActivity())
                        .themeStyle(R.style.MTPopup_Dialog)//样式
                        .view(R.layout.dialog_gps_check)//内容
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)//动画
                        .width(ViewGroup.LayoutParams.MATCH_PARENT)//宽
                        .height(ViewGroup.LayoutParams.WRAP_CONTENT)//高
                        .dimAmount(0.5f)//黑暗度
                        .cancelable(true)//点击返回键dismiss
                        .cancelableOutside(true)//点击外部dismiss
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_submit, (popup, view, viewHolder) -> {
                            // The event's content is passed to `delNetLink`, which is read when
                            // the submit button is clicked, not when the dialog opens.
                            mViewModel.delNetLink(mViewModel.checkGpsDeviceErroEvent.get().getContentIfNotHandled());
                            popup.dismiss();//框框消失
                        })
                        .clickListener(R.id.tv_cancel, (popup, view, viewHolder) -> {
                            popup.dismiss();
                        })
                        .bindViewListener(viewHolder -> {
                            viewHolder.setText(R.id.tv_tip, "GPS已被绑定");
                            viewHolder.setText(R.id.tv_content, "当前GPS已连接其他车辆，\n请解除与前车绑定关系后再连接");
                        }).create().show();
            }
        });
        //GPS设备不存在此IMEI
        mViewModel.checkGpsDeviceNoEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                handler.removeCallbacks(timeoutRunnable);//删除定时
                // Any of these check failures also cancels the timeout, then shows the event's
                // text and marks the search as failed.
                String content = mViewModel.checkGpsDeviceNoEvent.get().getContentIfNotHandled();
                VelritraToast.show(getActivity(), content);
                mViewModel.searchTypeStr.set("3");
                mViewModel.tipStr.set("连接失败");
            }
        });
        //卡状态暂停绑定设备
        mViewModel.simStopEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The event content is read before the dialog is built, so the submit handler
                // below can pass its ICCID and GPS IMEI on to the recharge screen.
                CheckGpsDeviceBean content = mViewModel.simStopEvent.get().getContentIfNotHandled();
                handler.removeCallbacks(timeoutRunnable);//删除定时

                PopupCompat.get().asBottomSheetDialog(getActivity())
                        .themeStyle(R.style.MTPopup_Dialog)//样式
                        .view(R.layout.dialog_sim_erro_stop)//内容
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)//动画
                        .width(ViewGroup.LayoutParams.MATCH_PARENT)//宽
                        .height(ViewGroup.LayoutParams.WRAP_CONTENT)//高
                        .dimAmount(0.5f)//黑暗度
                        .cancelable(true)//点击返回键dismiss
                        .cancelableOutside(true)//点击外部dismiss
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_submit, (popup, view, viewHolder) -> {//确定
                            popup.dismiss();//框框消失
                            IntentMsg intentMsg = new IntentMsg();
                            intentMsg.iccId = content.getIccId();
                            intentMsg.imeiGps = content.getImeiGps();
                            ActivityUtils.launchActivity(mActivity, NetWorkRechargeActivity.class, intentMsg);
                        })
                        .clickListener(R.id.tv_cancel, (popup, view, viewHolder) -> {//取消
                            popup.dismiss();
                        })
                        .bindViewListener(viewHolder -> {

                        }).create().show();
            }
        });
        //卡状态过期绑定设备
        mViewModel.simOutEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The dialog has a single acknowledge button and starts no further action.
                handler.removeCallbacks(timeoutRunnable);//删除定时
                PopupCompat.get().asBottomSheetDialog(getActivity())
                        .themeStyle(R.style.MTPopup_Dialog)//样式
                        .view(R.layout.dialog_sim_erro_out)//内容
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)//动画
                        .width(ViewGroup.LayoutParams.MATCH_PARENT)//宽
                        .height(ViewGroup.LayoutParams.WRAP_CONTENT)//高
                        .dimAmount(0.5f)//黑暗度
                        .cancelable(true)//点击返回键dismiss
                        .cancelableOutside(true)//点击外部dismiss
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_know, (popup, view, viewHolder) -> {//确定
                            popup.dismiss();//框框消失

                        })
                        .bindViewListener(viewHolder -> {

                        }).create().show();
            }
        });


        // When `type2` changes, the popup is moved to state 2 one second later, on the timer
        // thread.
        mViewModel.type2.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (timer == null) {
                    timer = new Timer();
                }
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        netWorkingPupViewModel.netWorkingType.set(2);
                    }
                }, 1000);
            }
        });
    }
    /**
     * Starts checking the selected device. It resets `checkNum`, sets the popup to state 1, sends
     * the device check, and arms the 3-second timeout that starts net-status polling.
     */
    private void connectDevice(){
        DeviceBean bean = mViewModel.deviceSelect.get();
        LogUtil.i("dev_connect_after","--------------------------------- deviceSelectEvent getAddress(): "+bean.getBluetoothDevice().getAddress());
        LogUtil.i("dev_connect_after","--------------------------------- getMsd: "+bean.getMsd());

        if (bean.getBluetoothDevice()!=null&& StringUtils.isNotEmptyString(bean.getBluetoothDevice().getAddress())){
            mViewModel.checkNum.set(0);
            netWorkingPupViewModel.netWorkingType.set(1);
            // Example: "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF", a 12-character string, so
            // `macAdd.length()-4` is 8.
            String macAdd = bean.getBluetoothDevice().getAddress().replace(":","");
            String msd = bean.getMsd();
            // If `msd` is longer than 8 characters (with the example above), its tail from index 8
            // onward is sent with flag true; for example, a 20-character `msd` sends its last 12
            // characters. A shorter or null `msd` is sent as it is, with flag false.
            if (msd!=null&&msd.length()>macAdd.length()-4){
                String substring = msd.substring(macAdd.length()-4);
                LogUtil.i("dev_connect_after","--------------------------------- substring: "+substring);
                //实际使用
                mViewModel.checkGpsDevice(macAdd,substring,true);
            }else {
                //实际使用
                mViewModel.checkGpsDevice(macAdd,msd,false);
            }
            // After 3 seconds, `timeoutRunnable` sends message 1 to `handler`, which posts tag 277
            // to query net status; the check-failure callbacks remove this runnable to stop that.
            handler.postDelayed(timeoutRunnable, 3000);//3s后查询网络状态

            // The popup is created once and reused for each later connection attempt.
            if(netWorkingPup == null){
                netWorkingPup = new NetWorkingPup(mActivity,netWorkingPupViewModel);
            }
            netWorkingPup.show();
        }else {
            VelritraToast.show(getActivity(), "设备mac不能为空");
        }
    }

    /**
     * Does not post tag 277 itself but passes message 1 to `handler`, which removes this runnable
     * and then posts the event.
     */
    Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            LogUtil.i("","--------------------------------- runnable1");
            Message message = Message.obtain();
            message.what = 1;
            handler.sendMessage(message);
        }
    };

    /**
     * Bound to the looper of the thread that constructs the fragment, so `handleMessage` runs on
     * that thread.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1){
                // Removes any other queued copy of the timeout before starting the poll, so that
                // only one poll starts.
                handler.removeCallbacks(timeoutRunnable);//删除定时
                EventBus.getDefault().post(new BaseEvent(277));
            }
        }
    };

    /**
     * Used after a successful link update and for each connection retry; the 1-second delay spaces
     * out the attempts before tag 608 starts one.
     */
    void  toConnect(){
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                EventBus.getDefault().post(new BaseEvent(608));
            }
        }, 1000);
    }

    /**
     * Authenticates the connected GPS unit with the net password from the last net-status result,
     * encoded with the platform's default charset. `authNum` is increased before the request, so
     * the limit in case 533 counts attempts made.
     */
    void toAuth(){
        netWorkingPupViewModel.netWorkingType.set(5);
        mViewModel.authNum.set(mViewModel.authNum.get()+1);
        GetNetStatusBean bean = mViewModel.getNetStatusBean.get();
        connectionViewModel.gpsAuthentication(bean.getNetPwd().getBytes()).observe(getActivity(),response -> {
            // A failed transport status and a rejected key both post 533 with error text, and case
            // 533 decides whether to retry; success posts 534 one second later.
            if(!response.isStatusOK()){
                EventBus.getDefault().post(new BaseEvent(533, response.getStatus().toString()));
                return;
            }
            if(!response.isCommonOK()){
                EventBus.getDefault().post(new BaseEvent(533, "密钥错误"));
            }else {
                if (timer == null) {
                    timer = new Timer();
                }
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new BaseEvent(534));
                    }
                }, 1000);
            }
        });
    }

    /**
     * `ThreadMode.MAIN` delivers events posted from `Timer` threads on the main thread, so view
     * and lifecycle calls in these cases run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent baseEvent) {
        int tag = baseEvent.getTag();
        switch (tag) {
            // Restarts the search only when no search is running, meaning `bleSearchType` is still
            // 0.
            case 36:
                if(mViewModel.bleSearchType.get() == 0){
                    initStartSearch();
                }
                break;
            //搜索
            case 275:
                // One countdown tick. `countDown` posts 275 at once and then every second while
                // the value is above 0, so 6 falls to 0 over six ticks and the seventh tick posts
                // 276, about six seconds after the start.
                Integer time = mViewModel.searchTimeStr.get();
                if (time > 0) {
                    time--;
                    mViewModel.searchTimeStr.set(time);
                }
                mViewModel.tipStr.set("正在搜索GPS智能中控 " + mViewModel.searchTimeStr.get() + "s");
                break;
            //停止搜索
            case 276:
                // Stops the scan and cancels the shared timer, which also ends the countdown task,
                // then resets the search animation.
                velritraBleManager.stopScan();
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                mBinding.lavSearch.setProgress(0);
                mBinding.lavSearch.pauseAnimation();
                mBinding.lavSearch.cancelAnimation();
                // Copies the results and then clears the map, so that the next search starts
                // empty; "2" shows the list of devices and "1" shows the empty state.
                List<DeviceBean> deviceBeanList = new ArrayList<>(map.values());
                map.clear();
                if (deviceBeanList.size() > 0) {
                    mViewModel.searchTypeStr.set("2");
                    mViewModel.tipStr.set("发现附近设备");
                    adapter.addBeans(deviceBeanList);
                } else {
                    mViewModel.searchTypeStr.set("1");
                    mViewModel.tipStr.set("没有搜索到设备？");
                }
                break;
            //校验绑定数据
            case 277:
                // Queries net status only when the device check returned a non-empty GPS IMEI;
                // otherwise this poll does nothing.
                if(mViewModel.checkGpsDeviceBean.get()!=null&&StringUtils.isNotEmptyString(mViewModel.checkGpsDeviceBean.get().getImeiGps())){
                    mViewModel.getNetStatus(mViewModel.checkGpsDeviceBean.get().getImeiGps());
                }
                break;
            //连接GPS设备
            case 608:

                // One connection attempt. `connectNum` is increased before the request, and the
                // MAC is sent without colons. A failed status or a non-OK reply posts 532; success
                // goes on to `toAuth`.
                netWorkingPupViewModel.netWorkingType.set(4);
                mViewModel.connectNum.set(mViewModel.connectNum.get()+1);
                DeviceBean deviceBean = mViewModel.deviceSelect.get();
                connectionViewModel.connectGPSByMac(deviceBean.getMacAddress().replace(":","").trim()).observe(getActivity(),response -> {
                    if(!response.isStatusOK()){
                        EventBus.getDefault().post(new BaseEvent(532, response.getStatus().toString()));//连接错误
                        return;
                    }
                    if(response.isCommonOK()){
                        toAuth();
                    }else{
                        EventBus.getDefault().post(new BaseEvent(532,"错误"));
                    }
                });


                break;

            // `connectNum` is reset to 0 when a device is selected and increased by one per
            // attempt. After the first and second failures the count is 1 and then 2, so another
            // attempt is made; after the third it is 3, so the GPS link is dropped and the attempt
            // is shown as failed.
            case 532:
                String strErro = (String) baseEvent.getObject();
                if(mViewModel.connectNum.get()<3){
                    toConnect();
                }else{
                    VelritraToast.show(getActivity(), "GPS连接"+strErro);
                    connectionViewModel.disconnectGps().observe(getActivity(),res->{});
                    mViewModel.searchTypeStr.set("3");
                    mViewModel.tipStr.set("连接失败");
                    netWorkingPup.dismiss();
                }
                break;

            // Successful authentication: posts tag 329 for other subscribers, closes the popup and
            // finishes the activity.
            case 534:
                EventBus.getDefault().post(new BaseEvent(329));
                netWorkingPup.dismiss();
                VelritraToast.show(getActivity(), "连接成功");
                getActivity().finish();
                break;

            // Same three-attempt limit as case 532, counted with `authNum`, but the GPS link is
            // not dropped when authentication gives up.
            case 533:
                String strErro3 = (String) baseEvent.getObject();
                if(mViewModel.authNum.get()<3){
                    toAuth();
                }else{
                    VelritraToast.show(getActivity(), "GPS鉴权"+strErro3);
                    mViewModel.searchTypeStr.set("3");
                    mViewModel.tipStr.set("连接失败");
                    netWorkingPup.dismiss();
                }
                break;
        }
    }

    /**
     * Loads the search animation from its assets folder; a repeat count of 10 keeps it playing
     * through the six-second scan, and case 276 stops it.
     */
    public void setupView() {
        mBinding.lavSearch.setImageAssetsFolder("searchble");
        mBinding.lavSearch.setAnimation("searchble/search_ble.json");
        mBinding.lavSearch.setSpeed(1.0f);
        mBinding.lavSearch.setRepeatCount(10);
    }

    public void setupRecyclerView() {
        RecyclerViewUtils.initLinearRecyclerView(getContext(), mBinding.rvDevice, 10, R.color.white);
        // The adapter receives the view model, and the selection events handled above come from
        // that view model.
        adapter = new IntelligenceControlSearchAdapter(getContext(), mViewModel);
        mBinding.rvDevice.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on each resume so that the activity's status bar is transparent while this screen is
        // showing.
        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    /**
     * If Bluetooth is off, this asks for it to be turned on and returns without changing
     * `bleSearchType`. The value stays 0, so case 36 can start the search later. Otherwise it
     * drops any GPS link, marks the search as running, resets the countdown to 6 and starts the
     * timer and the GPS-type scan.
     */
    private void initStartSearch() {
        if (!VelritraBleUtil.checkBleIsOpen(mActivity)) {
            VelritraToast.show(getActivity(), "请打开蓝牙");
            VelritraBleUtil.openBle(mActivity);
            return;
        }
            connectionViewModel.disconnectGps().observe(getActivity(),response -> {});
            //开始查询
            mViewModel.bleSearchType.set(1);
            mViewModel.searchTypeStr.set("0");
            mViewModel.searchTimeStr.set(6);
            mViewModel.tipStr.set("正在搜索GPS智能中控 " + mViewModel.searchTimeStr.get() + "s");
            mBinding.lavSearch.playAnimation();
            countDown();
            velritraBleManager.startScan(VelritraBleManager.Type.GPS);
    }

    /**
     * Fixed-delay ticks every second starting at once; the value is read on the timer thread and
     * the result is passed on as tag 275 or 276 for the main thread to act on.
     */
    private void countDown() {
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if(mViewModel.searchTimeStr.get()>0){
                    EventBus.getDefault().post(new BaseEvent(275));
                }else{
                    EventBus.getDefault().post(new BaseEvent(276));
                }

            }
        }, 0, 1000);
    }


    @Override
    public void onStop() {
        super.onStop();
        // Removes the pending timeout so that no net-status poll starts after the screen stops;
        // tasks on the shared timer are left until `onDestroy`.
        handler.removeCallbacks(timeoutRunnable);//删除定时
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending timer tasks and stops the scan before unregistering, so no more events
        // start work for this fragment.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        velritraBleManager.stopScan();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to `EasyPermissions`, which calls `onPermissionsGranted` or
        // `onPermissionsDenied` on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);// 设置回调
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Only request code 2, which is used for every permission request in this class, starts
        // the search.
        if (requestCode == 2) {
            mViewModel.bleSearchType.set(0);
            initStartSearch();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only shows a toast; no search starts until permission is granted through search-again or
        // the next time the view is created.
        VelritraToast.show(getActivity(),"搜索GPS智能中控需要打开定位权限");
    }
}
