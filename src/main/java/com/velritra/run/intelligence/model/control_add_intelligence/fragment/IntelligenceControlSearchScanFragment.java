/*
 * Scans over Bluetooth for GPS control units, lists them after a six-second countdown, and then
 * registers and links the one the user picks. Picking a unit looks it up on the server, polls its
 * network status, binds it, connects it through the already logged-in main Bluetooth connection,
 * and authenticates it. Control passes from Timer threads and LiveData observers to onSubscribe as
 * EventBus BaseEvent tags, and onSubscribe handles them on the main thread. The steps share the
 * view model's observable fields, the scan-result map, one lazily created Timer, and the retry
 * counters connectNum, authNum and checkNum. onCreateView must run before onViewCreated, because
 * it sets up the view model, the connection and intentMsg that the later steps read.
 */
package com.velritra.run.intelligence.model.control_add_intelligence.fragment;

import android.Manifest;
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
import com.huangxiaoliang.popup.BottomSheetDialogConfig;
import com.huangxiaoliang.popup.PopupCompat;
import com.renlatec.ble_new.util.BleUtil;
import com.ixvera.blesdk.model.SingleConnectionViewModel;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityIntelligenceControlSearchScanBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.control_add_intelligence.activity.JwScanImeiActivity;
import com.velritra.run.intelligence.model.control_add_intelligence.adapter.IntelligenceControlSearchScanAdapter;
import com.velritra.run.intelligence.model.control_add_intelligence.bean.CheckGpsDeviceBean;
import com.velritra.run.intelligence.model.control_add_intelligence.bean.DeviceBean;
import com.velritra.run.intelligence.model.control_add_intelligence.bean.GetNetStatusBean;
import com.velritra.run.intelligence.model.control_add_intelligence.viewmodel.IntelligenceControlSearchScanViewModel;
import com.velritra.run.intelligence.model.control_evbike_info.service_recharge.NetWorkRechargeActivity;
import com.velritra.run.intelligence.model.util.AESUtils;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.RecyclerViewUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.StringUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.velritra_ble.VelritraBleManager;
import com.velritra.run.intelligence.velritra_ble.scan_data.VelritraDiscoveredBluetoothDevice;
import com.velritra.run.intelligence.view.dialog.NetWorkingPupScan;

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

/********
 *
 * 搜索GPS智能中控Fragment
 *
 */
public class IntelligenceControlSearchScanFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {

    /**
     * View binding inflated in onCreateView; the search animation and the device list are reached
     * through it.
     */
    private ActivityIntelligenceControlSearchScanBinding mBinding;
    private IntelligenceControlSearchScanViewModel mViewModel;
    /**
     * Application-wide Bluetooth command service; it is used only to obtain connectionViewModel.
     */
    protected CommandDistributionServices distributionServices;
    /**
     * The shared main Bluetooth connection. Every GPS step here (disconnect, connect by MAC,
     * authenticate) is sent through it and requires it to be connected and logged in.
     */
    protected SingleConnectionViewModel connectionViewModel;
    /**
     * Read from the host activity's intent; its previous GPS IMEI and IMEI seed the view model.
     */
    private IntentMsg intentMsg;
    /**
     * One Timer shared by the countdown, the status-poll delays, the connect and auth retry
     * delays, and the stage change from type2. It is created lazily wherever it is needed, and it
     * is cancelled and nulled at tag 313 and in onDestroy. Cancelling it also drops every task
     * still pending on it.
     */
    private Timer timer;
    /**
     * Progress popup, built on the first connectDevice call and reused afterwards; the success and
     * final-failure paths dismiss it.
     */
    private NetWorkingPupScan netWorkingPup;

    /**
     * Permission set for Android 12 (API S) and later, where scanning and connecting need the
     * Bluetooth runtime permissions as well as fine location.
     */
    String[] mLocationPerms = {Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.BLUETOOTH_CONNECT,Manifest.permission.BLUETOOTH_SCAN};
    /**
     * Permission set for versions before Android 12, where fine location alone is requested.
     */
    String[] mLocationPerm = {Manifest.permission.ACCESS_FINE_LOCATION};
    private IntelligenceControlSearchScanAdapter adapter;
    /**
     * Scanner whose getDevices LiveData feeds the scan-result map; it is fetched from the
     * application in onCreateView if still null.
     */
    VelritraBleManager velritraBleManager;


    /**
     * Creates the fragment without arguments; all of its input comes from the host activity's
     * intent extra.
     */
    public static IntelligenceControlSearchScanFragment getInstance() {
        IntelligenceControlSearchScanFragment fragment = new IntelligenceControlSearchScanFragment();
        return fragment;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each step that follows depends on the binding and view model created here, so their
        // order matters.
        mBinding = ActivityIntelligenceControlSearchScanBinding.inflate(inflater,container,false);
        mViewModel = new ViewModelProvider(this).get(IntelligenceControlSearchScanViewModel.class);
        mBinding.setViewModel(mViewModel);
        // Registered here and unregistered in onDestroy; onSubscribe receives the tags this class
        // posts to itself.
        EventBus.getDefault().register(this);
        distributionServices = VelritraApplication.getInstance().getBleServiceInstance();
        connectionViewModel = distributionServices.getGlobalConnectionViewModel();

        // The host activity must put an IntentMsg parcelable under the key "IntentMsg"; the next
        // two lines read its fields.
        intentMsg = (IntentMsg) getActivity().getIntent().getParcelableExtra("IntentMsg");
        mViewModel.imeiGpsBefore.set(intentMsg.imeiGpsBefore);
        mViewModel.imeiBefore.set(intentMsg.imeiBefore);

        if (velritraBleManager == null) {
            velritraBleManager = VelritraApplication.getInstance().getVelritraBleManager();
        }

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The activity is the lifecycle owner, so updates arrive while the activity is alive.
        // Results are only collected into map here; the visible list is built when the countdown
        // ends at tag 313.
        velritraBleManager.getDevices().observe(getActivity(), new Observer<List<VelritraDiscoveredBluetoothDevice>>() {
            @Override
            public void onChanged(List<VelritraDiscoveredBluetoothDevice> velritraDiscoveredBluetoothDevices) {
                if (velritraDiscoveredBluetoothDevices != null &&  velritraDiscoveredBluetoothDevices.size() > 0){
                    LogUtil.i("dbg_scan_GPS","---------------------------------  扫到了 size: "+velritraDiscoveredBluetoothDevices.size());
                    for (VelritraDiscoveredBluetoothDevice device : velritraDiscoveredBluetoothDevices) {
                        DeviceBean deviceBean = new DeviceBean(device.getName(),device.getDevice().getAddress(),device.getRssi(),device.getDevice());
                        // Only the first manufacturer ID in the scan record is used; its payload
                        // is stored as a hex string in msd, which connectDevice later trims before
                        // the server lookup.
                        SparseArray bytes =device.getLastScanResult().getScanRecord().getManufacturerSpecificData();
                        if (bytes != null && bytes.size() > 0){
                            int key = bytes.keyAt(0);
                            byte[] manufacturerData = device.getLastScanResult().getScanRecord().getManufacturerSpecificData(key);
                            deviceBean.setMsd(AESUtils.byteArrayToHexStr(manufacturerData));

                            LogUtil.i("dbg_scan_GPS","getName:"+device.getName()
                                    +"   mac: "+device.getDevice().getAddress() +"   manufacturerId:"+key
                                    +"   msd:" +
                                    AESUtils.byteArrayToHexStr(manufacturerData));
                        }
                        // Entries are keyed by MAC address, so devices sharing a name are all kept.
                        // Each scan update overwrites earlier entries with fresh RSSI and msd.
                        map.put(deviceBean.getMacAddress(),deviceBean);
                    }
                }
            }
        });


        // Both setup steps must run before the first tag 313, because that handler drives the
        // animation and adds items to the adapter.
        setupView();
        setupRecyclerView();

        // 取消绑定关系
        mViewModel.delNetLinByImeiGps(mViewModel.imeiGpsBefore.get());

        //查询设备
        mViewModel.checkGpsDeviceForMac(mViewModel.imeiGpsBefore.get());

        // From API S onward both Bluetooth permissions are runtime permissions. Request code 2
        // returns through onRequestPermissionsResult to onPermissionsGranted, which starts the
        // search, so searching begins either here or after the grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            if (!EasyPermissions.hasPermissions(mActivity, mLocationPerms)) {
                VelritraToast.show(getActivity(), "搜索GPS智能中控需要打开定位权限以及允许访问附近的设备");
                requestPermissions(mLocationPerms, 2);
            }else {
                initStartSearch();
            }
        }else {
            if (!EasyPermissions.hasPermissions(mActivity, mLocationPerm)) {
                VelritraToast.show(getActivity(), "搜索GPS智能中控需要打开定位权限");
                requestPermissions(mLocationPerm, 2);
            }else {
                initStartSearch();
            }
        }
    }

    /**
     * Links each view-model event field to a UI action; each callback runs whenever the view model
     * sets that field.
     */
    @Override
    public void addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The message is unwrapped with getContentIfNotHandled on the event wrapper before
                // it is shown.
                VelritraToast.show(getActivity(),mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showLoading();
            }
        });
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                hideLoading();
            }
        });
        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                getActivity().finish();
            }
        });
        // Switches to the IMEI scan screen, passing the previous IMEI, and closes this screen.
        mViewModel.scanEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                IntentMsg msg = new IntentMsg();
                msg.imeiBefore = mViewModel.imeiBefore.get();
                ActivityUtils.launchActivity(getActivity(), JwScanImeiActivity.class,msg);

                getActivity().finish();
            }
        });
        // Applies the same permission gate as onViewCreated, so a retry also ends in
        // initStartSearch once the permissions are held.
        mViewModel.searchAgainEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                    if (!EasyPermissions.hasPermissions(mActivity, mLocationPerms)) {
                        VelritraToast.show(getActivity(), "搜索车辆需要打开定位权限以及允许访问附近的设备");
                        requestPermissions(mLocationPerms, 2);
                    }else {
                        initStartSearch();
                    }
                }else {
                    if (!EasyPermissions.hasPermissions(mActivity, mLocationPerm)) {
                        VelritraToast.show(getActivity(), "搜索车辆需要打开定位权限");
                        requestPermissions(mLocationPerm, 2);
                    }else {
                        initStartSearch();
                    }
                }

            }
        });
        // Resets connectNum and authNum, so each new selection gets the full three attempts that
        // tags 544 and 545 allow.
        mViewModel.deviceSelectEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
                    VelritraToast.show(getActivity(),"蓝牙未开启");
                    return;
                }
                // Requires the main connection to be both connected and logged in, because the GPS
                // unit is reached through it.
                if (connectionViewModel != null &&  connectionViewModel.isConnected() &&  connectionViewModel.getLoginConnectionState().isLogin()) {
                    mViewModel.connectNum.set(0);
                    mViewModel.authNum.set(0);
                    connectDevice();
                } else {
                    VelritraToast.show(getActivity(),getString(R.string.toast_ble_not_connected));
                }
            }
        });
        // Handles each network-status reply. Status "2" moves on to binding; any other status is
        // polled again, or the flow gives up once checkNum exceeds 1.
        mViewModel.getNetStatusBeanEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {

                GetNetStatusBean bean = mViewModel.getNetStatusBean.get();

                if (bean == null) {
                    VelritraToast.show(getActivity(),"查询GPS设备信息为空");
                    return;
                }

                // Status "2" is the only value that leads to binding and connecting.
                if (bean.getNetStatus() == "2" || "2".equals(bean.getNetStatus())) {
                    if (!BleUtil.checkBluetoothAndOpen(mActivity)) {
                        VelritraToast.show(getActivity(),"蓝牙未开启");
                        return;
                    }
                    if (connectionViewModel != null &&  connectionViewModel.isConnected() &&  connectionViewModel.getLoginConnectionState().isLogin()) {
                        DeviceBean devicebean = mViewModel.deviceSelect.get();
                        // Binding and the later connect both need the selected device's Bluetooth
                        // address, so an empty one stops the flow here.
                        if (devicebean == null || devicebean.getBluetoothDevice() == null || StringUtils.isEmptyString(devicebean.getBluetoothDevice().getAddress())) {
                            VelritraToast.show(getActivity(),"设备信息为空");
                            return;
                        }

                        // The net password checked here is the one toAuth later sends to the unit
                        // as bytes.
                        if (StringUtils.isEmptyString(bean.getNetPwd())) {
                            VelritraToast.show(getActivity(),"查询GPS设备鉴权密码为空");
                            return;
                        }

                        // Stage 3 (binding). netWorkingType takes the values 1 in connectDevice, 2
                        // from type2, 3 here, 4 at tag 609 and 5 in toAuth.
                        mViewModel.netWorkingType.set(3);

                        //绑定
                        mViewModel.updateNetLink();
                    } else {
                        VelritraToast.show(getActivity(),getString(R.string.toast_ble_not_connected));
                    }
                } else {
                    // Re-polls the status after 2 s by posting tag 4434 while checkNum is at most
                    // 1. This class only resets checkNum, to 0, in connectDevice.
                    if (mViewModel.checkNum.get() <= 1) {
                        if (timer == null) {
                            timer = new Timer();
                        }
                        // The task runs on the Timer thread; posting to EventBus hands the work to
                        // onSubscribe on the main thread.
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new BaseEvent(4434));
                            }
                        } , 2000);
                    } else {
                        // Search state "3" with a failure tip is the terminal state used by every
                        // give-up path in this class.
                        mViewModel.searchTypeStr.set("3");
                        mViewModel.tipStr.set("连接失败");
                        netWorkingPup.dismiss();
                    }
                }
            }
        });
        // The view model asks for the progress popup to be closed.
        mViewModel.stopLoadEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
               netWorkingPup.dismiss();
            }
        });
        // Binding succeeded, so the GPS connect starts 1 s later through tag 609.
        mViewModel.updateNetLinkSuccEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                toConnect();
            }
        });
        // The unit is already bound elsewhere. The pending 3 s poll is cancelled so no status
        // check runs, and the dialog's confirm button unbinds using the event's content.
        mViewModel.checkGpsDeviceErroEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                handler.removeCallbacks(runnable1);
                BottomSheetDialogConfig config = PopupCompat.get().asBottomSheetDialog(getActivity());
                config.themeStyle(R.style.MTPopup_Dialog).view(R.layout.dialog_gps_check).radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(ViewGroup.LayoutParams.MATCH_PARENT).height(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.5f).cancelable(true).cancelableOutside(true)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_submit, (popupInterface, view, viewHolder) -> {
                            // 执行解绑操作
                            mViewModel.delNetLink(mViewModel.checkGpsDeviceErroEvent.get().getContentIfNotHandled());
                            popupInterface.dismiss();
                        }).clickListener(R.id.tv_cancel, (popupInterface, view, viewHolder) -> {
                    popupInterface.dismiss();
                }).bindViewListener(viewHolder-> {
                    viewHolder.setText(R.id.tv_tip,"GPS已被绑定");
                    viewHolder.setText(R.id.tv_content,"当前GPS已连接其他车辆，\n请解除与前车绑定关系后再连接");
                }).create().show();
            }
        });

        // The lookup returned no usable unit. The pending poll is cancelled and the screen shows
        // the failure state with the returned message.
        mViewModel.checkGpsDeviceNoEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                handler.removeCallbacks(runnable1);
                String str = mViewModel.checkGpsDeviceNoEvent.get().getContentIfNotHandled();
                VelritraToast.show(getActivity(),str);

                mViewModel.searchTypeStr.set("3");
                mViewModel.tipStr.set("连接失败");
            }
        });

        mViewModel.simStopEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The bean is read before the dialog is built so that the click lambda can pass
                // its ICCID and GPS IMEI to the recharge screen.
                CheckGpsDeviceBean bean = mViewModel.simStopEvent.get().getContentIfNotHandled();
                handler.removeCallbacks(runnable1);

                BottomSheetDialogConfig config = PopupCompat.get().asBottomSheetDialog(getActivity());
                config.themeStyle(R.style.MTPopup_Dialog).view(R.layout.dialog_sim_erro_stop).radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(ViewGroup.LayoutParams.MATCH_PARENT).height(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.5f).cancelable(true).cancelableOutside(true)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_submit, (popupInterface, view, viewHolder) -> {
                            // 执行充值业务
                            popupInterface.dismiss();
                            IntentMsg intentMsg = new IntentMsg();
                            intentMsg.iccId = bean.getIccId();
                            intentMsg.imeiGps = bean.getImeiGps();
                            ActivityUtils.launchActivity(mActivity, NetWorkRechargeActivity.class,intentMsg);
                        }).clickListener(R.id.tv_cancel, (popupInterface, view, viewHolder) -> {
                    popupInterface.dismiss();
                }).bindViewListener(viewHolder-> {
                }).create().show();
            }
        });

        // Shows an information-only dialog after cancelling the pending status poll.
        mViewModel.simOutEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                handler.removeCallbacks(runnable1);
                BottomSheetDialogConfig config = PopupCompat.get().asBottomSheetDialog(getActivity());
                config.themeStyle(R.style.MTPopup_Dialog).view(R.layout.dialog_sim_erro_out).radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(ViewGroup.LayoutParams.MATCH_PARENT).height(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.5f).cancelable(true).cancelableOutside(true)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_know, (popupInterface, view, viewHolder) -> {
                            popupInterface.dismiss();
                        }).bindViewListener(viewHolder-> {
                }).create().show();
            }
        });

        // Each time type2 changes, the stage is set to 2 one second later on the Timer thread.
        mViewModel.type2.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (timer == null) {
                    timer = new Timer();
                }
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        mViewModel.netWorkingType.set(2);
                    }
                } , 1000);
            }
        });
    }

    /**
     * Starts the server lookup for the selected device, schedules the first status poll, and shows
     * the progress popup.
     */
    private void connectDevice() {
        //连接设备
        DeviceBean bean = mViewModel.deviceSelect.get();
        LogUtil.i("dbg_connect_scan","--------------------------------- deviceSelectEvent getAddress(): "+bean.getBluetoothDevice().getAddress());
        if (bean.getBluetoothDevice() != null && StringUtils.isNotEmptyString(bean.getBluetoothDevice().getAddress())) {

            // Resets checkNum to 0 and sets stage 1 before the lookup, so the status-retry limit
            // in getNetStatusBeanEvent starts fresh.
            mViewModel.checkNum.set(0);
            mViewModel.netWorkingType.set(1);
            //查询gps设备
            String mac = bean.getBluetoothDevice().getAddress().replace(":","");
            String msd = bean.getMsd();
            // With that 12-character MAC, msd "0102030405AABB" (length 14) is longer than 8, so
            // the lookup gets substring(8) = "05AABB" and true. A shorter or null msd is passed
            // unchanged with false.
            if (msd != null && msd.length() > mac.length() - 4){
                String endMessage = msd.substring(mac.length() - 4);
                LogUtil.i("dbg_connect_after","--------------------------------- substring: "+endMessage);
                mViewModel.checkGpsDevice(mac,endMessage,true);
            }else {
                mViewModel.checkGpsDevice(mac,msd,false);
            }

            // 3秒后查询联网状态
            handler.postDelayed(runnable1,3000);

            // The popup receives the view model, so it can follow the stage changes made here.
            if (netWorkingPup == null) {
                netWorkingPup = new NetWorkingPupScan(mActivity, mViewModel);
            }
            netWorkingPup.show();
        } else {
            VelritraToast.show(getActivity(),"设备mac不能为空");
        }
    }

    /**
     * Turns the delayed poll into a message with what 1 for the handler below.
     */
    Runnable runnable1 = new Runnable() {
        @Override
        public void run() {
            LogUtil.i("","--------------------------------- runnable1");
            Message message = Message.obtain();
            message.what=1;
            handler.sendMessage(message);
        }
    };
    /**
     * Looper.myLooper() is read when the fragment is constructed, so messages are handled on the
     * thread that created the fragment.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==1) {
                // Removes any other queued runnable1 before posting tag 4434, so this path starts
                // only one status query.
                handler.removeCallbacks(runnable1);
                EventBus.getDefault().post(new BaseEvent(4434));
            }
        }
    };

    /**
     * Connects after a 1 s delay by posting tag 609. It is used both after a successful bind and
     * for connect retries from tag 544.
     */
    void toConnect() {
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                //连接
                EventBus.getDefault().post(new BaseEvent(609));
            }
        } , 1000);
    }

    /**
     * Sets stage 5, counts the attempt in authNum, and sends the net password to the unit. A
     * transport failure posts 545 with the status text, a rejected key posts 545 with a fixed
     * message, and success posts 546 after 1 s.
     */
    void toAuth() {
        mViewModel.netWorkingType.set(5);
        mViewModel.authNum.set(mViewModel.authNum.get() + 1);
        GetNetStatusBean bean = mViewModel.getNetStatusBean.get();
        // 鉴权
        connectionViewModel.gpsAuthentication(bean.getNetPwd().getBytes()).observe(getActivity(), response -> {
            if (!response.isStatusOK()) {
                EventBus.getDefault().post(new BaseEvent(545,response.getStatus().toString()));
                return;
            }
            if (!response.isCommonOK()) {
                EventBus.getDefault().post(new BaseEvent(545,"密钥错误"));
            } else {
                if (timer == null) {
                    timer = new Timer();
                }
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new BaseEvent(546));
                    }
                } , 1000);
            }
        });
    }

    /**
     * Central state machine for the tags posted above. ThreadMode.MAIN runs every case on the main
     * thread, whichever thread posted the tag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent event) {
        switch (event.getTag()) {
            // Countdown tick: decrements searchTimeStr down to 0 and refreshes the tip text with
            // the remaining seconds.
            case 312:
                Integer time = mViewModel.searchTimeStr.get();
                if (time > 0) {
                    mViewModel.searchTimeStr.set(time - 1);
                }
                mViewModel.tipStr.set("正在搜索GPS智能中控 " + String.valueOf(mViewModel.searchTimeStr.get()) + "s");
                break;
            // The countdown has ended. Scanning stops and the shared Timer is cancelled, which
            // also drops any pending retry tasks on it; the animation resets to its first frame.
            case 313:
                velritraBleManager.stopScan();
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }

                mBinding.lavSearch.setProgress(0);
                mBinding.lavSearch.pauseAnimation();
                mBinding.lavSearch.cancelAnimation();

                // Takes a snapshot of the results and clears the map, so the next search starts
                // from an empty map.
                List<DeviceBean> list = new ArrayList<DeviceBean>(map.values()) ;
                map.clear();
                // 过滤
                CheckGpsDeviceBean gpsDeviceBean = mViewModel.checkGpsDeviceBean.get();
                // If the server lookup already knows the unit's MAC, the list is narrowed to that
                // unit; otherwise every device found is shown.
                if (gpsDeviceBean != null && StringUtils.isNotEmptyString(gpsDeviceBean.getMacGps())) {
                    if (list.size() > 0) {
                        List<DeviceBean>  newList = new ArrayList<DeviceBean>();
                        for (DeviceBean deviceBean : list) {
                            // The colon-stripped scan address is compared with macGps, and the
                            // loop stops at the first match, so newList holds at most one device.
                            if (deviceBean.getBluetoothDevice().getAddress().replace(":","") == gpsDeviceBean.getMacGps() || gpsDeviceBean.getMacGps().equals(deviceBean.getBluetoothDevice().getAddress().replace(":",""))) {
                                newList.add(deviceBean);
                                break;
                            }
                        }

                        // No scanned device matched the known MAC, so the whole list is shown
                        // instead.
                        if (newList.size() <= 0) {
                            // 没有则需要展示所有已扫到的设备
                            mViewModel.searchTypeStr.set("2");
                            mViewModel.tipStr.set("发现附近设备");
                            adapter.addBeans(list);
                        } else {
                            // 有则只需要展示当前设备
                            mViewModel.searchTypeStr.set("2");
                            mViewModel.tipStr.set("发现附近设备");
                            adapter.addBeans(newList);
                        }
                    } else {
                        // Nothing was found at all: state "1".
                        mViewModel.searchTypeStr.set("1");
                        mViewModel.tipStr.set("没有搜索到设备？");
                    }
                } else {
                    if (list.size() > 0) {
                        mViewModel.searchTypeStr.set("2");
                        mViewModel.tipStr.set("发现附近设备");
                        adapter.addBeans(list);
                    } else {
                        mViewModel.searchTypeStr.set("1");
                        mViewModel.tipStr.set("没有搜索到设备？");
                    }
                }
                break;

            // Status poll. It runs only once the lookup has produced a GPS IMEI; otherwise nothing
            // is queried and the poll chain stops, because the next poll is scheduled only when a
            // status reply arrives.
            case 4434:
                if (mViewModel.checkGpsDeviceBean.get() != null && StringUtils.isNotEmptyString(mViewModel.checkGpsDeviceBean.get().getImeiGps())) {
                    // 查询联网状态
                    mViewModel.getNetStatus(mViewModel.checkGpsDeviceBean.get().getImeiGps());
                }
                break;
            // Connect attempt. Sets stage 4, counts the attempt, and connects by the
            // colon-stripped MAC; success moves on to toAuth and any failure posts 544.
            case 609:
                mViewModel.netWorkingType.set(4);
                mViewModel.connectNum.set(mViewModel.connectNum.get() + 1);
                DeviceBean deviceBean = mViewModel.deviceSelect.get();

                connectionViewModel.connectGPSByMac(deviceBean.getMacAddress().replace(":", "").trim()).observe(getActivity(), response -> {
                    if (!response.isStatusOK()) {
                        EventBus.getDefault().post(new BaseEvent(544,response.getStatus().toString()));
                        return;
                    }
                    if (response.isCommonOK()) {
                        toAuth();
                    } else {
                        EventBus.getDefault().post(new BaseEvent(544,"错误"));
                    }
                });
                break;
            // connectNum is 0 after selection and 1, 2, 3 after successive attempts. Failures at 1
            // and 2 retry through toConnect, and the failure at 3 disconnects the GPS and shows
            // the failure state, so at most three attempts are made.
            case 544:
                String errorMsg = (String) event.getObject();
                if (mViewModel.connectNum.get() < 3) {
                    toConnect();
                } else {
                    VelritraToast.show(getActivity(), "GPS连接" + errorMsg);
                    // 断开GPS连接
                    connectionViewModel.disconnectGps().observe(getActivity(), response -> {});
                    mViewModel.searchTypeStr.set("3");
                    mViewModel.tipStr.set("连接失败");
                    netWorkingPup.dismiss();
                }
                break;

            // Authentication succeeded: posts tag 329 to other subscribers, closes the popup and
            // leaves the screen.
            case 546:
                EventBus.getDefault().post(new BaseEvent(329));
                netWorkingPup.dismiss();
                VelritraToast.show(getActivity(), "连接成功");
                getActivity().finish();
                break;
            // The same three-attempt rule as 544, counted by authNum, which toAuth increments
            // before each try.
            case 545:
                errorMsg = (String) event.getObject();
                if (mViewModel.authNum.get() < 3) {
                    toAuth();
                } else {
                    VelritraToast.show(getActivity(), "GPS鉴权" + errorMsg);
                    mViewModel.searchTypeStr.set("3");
                    mViewModel.tipStr.set("连接失败");
                    netWorkingPup.dismiss();
                }
                break;
        }
    }

    @Override
    public void removeEventListener() {

    }

    /**
     * Loads the search animation from the assets folder; tag 313 stops it explicitly rather than
     * letting it run out its repeat count.
     */
    public void setupView() {
        mBinding.lavSearch.setImageAssetsFolder("searchble");//文件夹相对assets路径
        mBinding.lavSearch.setAnimation("searchble/search_ble.json");//json名字
        mBinding.lavSearch.setSpeed(1);//速度
        mBinding.lavSearch.setRepeatCount(10);//次数
    }

    /**
     * The adapter shares this fragment's view model; tag 313 fills it with adapter.addBeans.
     */
    public void setupRecyclerView() {
        RecyclerViewUtils.initLinearRecyclerView(getContext(), mBinding.rvDevice, 10, R.color.white);
        adapter = new IntelligenceControlSearchScanAdapter(getContext(),mViewModel);
        mBinding.rvDevice.setAdapter(adapter);
    }

    /**
     * Status-bar styling is reapplied on every resume, so it is restored after another screen
     * changes it.
     */
    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setStatusFont(getActivity(),true);
    }

    /**
     * Starts one search run. Bluetooth must be on and the main connection logged in; any existing
     * GPS link is dropped before scanning.
     */
    private void initStartSearch() {
        if (!BleUtil.checkBluetoothAndOpen(mActivity)) {
            VelritraToast.show(getActivity(),"蓝牙未开启");
            return;
        }
        if (!connectionViewModel.getLoginConnectionState().isLogin()) {
            VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
            return;
        } else {
            // 断开GPS连接
            connectionViewModel.disconnectGps().observe(getActivity(), response -> {});
        }

        //1. 显示正在搜索
        mViewModel.searchTypeStr.set("0");
        // Six seconds. The Timer ticks at 0 to 5 s each post 312 and count 6 down to 0, and the
        // tick at about 6 s sees 0 and posts 313.
        mViewModel.searchTimeStr.set(6);
        mViewModel.tipStr.set("正在搜索GPS智能中控 " + String.valueOf(mViewModel.searchTimeStr.get()) + "s");
        // The animation is reset and cancelled again at tag 313.
        mBinding.lavSearch.playAnimation();

        //2.开始计时
        countDown();
        //3.开始搜索ble
        velritraBleManager.startScan(VelritraBleManager.Type.GPS);

    }

    /**
     * Scan results keyed by MAC address, written by the scan observer and read and cleared at tag
     * 313.
     */
    private Map<String,DeviceBean> map = new HashMap<>();

    //倒计时，
    private void countDown() {
        // Runs with a fixed delay of 1 s from time 0 on the shared Timer until tag 313 or
        // onDestroy cancels it. Each run reads searchTimeStr while the decrement happens later on
        // the main thread.
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (mViewModel.searchTimeStr.get() > 0) {
                    EventBus.getDefault().post(new BaseEvent(312));
                }else {
                    EventBus.getDefault().post(new BaseEvent(313));
                }
            }
        } , 0 , 1000);

    }

    /**
     * Removes the pending status poll while the fragment is stopped; tasks on the Timer are not
     * affected by this.
     */
    @Override
    public void onStop() {
        super.onStop();
        handler.removeCallbacks(runnable1);
    }

    /**
     * Cancels the Timer, stops scanning and unregisters from EventBus, pairing with the
     * registration in onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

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
        // Passes the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Request code 2 is the only code this fragment uses, for both permission sets.
        if (requestCode == 2) {
            initStartSearch();
        }
    }
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == 2) {
            VelritraToast.show(getActivity(), "搜索GPS智能中控需要打开定位权限");
        }
    }
}
