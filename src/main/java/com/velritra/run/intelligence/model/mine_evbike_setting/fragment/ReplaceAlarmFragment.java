/*
 * Searches for nearby vehicle controllers over Bluetooth, binds the one the user picks to the car
 * passed in by the host activity, and then moves on to a follow-up setup screen. The search runs
 * on two stacks at once: VelritraBleManager, whose replies arrive as EventBus BaseEvents handled
 * in onSubscribe, and the scanner and connection view models from CommandDistributionServices,
 * which report through LiveData. When the view model fires connectDeviceEvent, the device name
 * prefix sets modelType. Types 3, 7 and 601 then trade hex commands through VelritraBleManager,
 * and type 8 uses connectionViewModel with ecuBind and ecuLogin. A Timer drives the 30-second
 * search countdown by posting events 320 and 321, and observable events on ReplaceAlarmViewModel
 * drive toasts, loading, dialogs and navigation.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.fragment;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvivo.common.BaseOperationListener;
import com.pelvivo.entry.DeviceConfigurationModel;
import com.pelvivo.enummanager.CommandStatus;
import com.pelvivo.manager.CommandDistributionServices;
import com.huangxiaoliang.popup.DialogDelegate;
import com.huangxiaoliang.popup.Popup;
import com.huangxiaoliang.popup.PopupCompat;
import com.renlatec.ble_new.util.BleUtil;
import com.renlatec.util.HandlerUtil;
import com.ixvera.blesdk.common.LoginConnectionState;
import com.ixvera.blesdk.model.SingleConnectionViewModel;
import com.ixvera.blesdk.scan.BleScanner;
import com.ixvera.blesdk.scan.BleScannerViewModel;
import com.ixvera.blesdk.scan.ScannedDevice;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityReplaceAlarmBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.bind_car.activity.CarInfoBindSuccessActivity;
import com.velritra.run.intelligence.model.bind_car.bean.BikeBindBean;
import com.velritra.run.intelligence.model.browser.activity.BrowserActivity;
import com.velritra.run.intelligence.model.control_add_intelligence.activity.IntelligenceControlSearchBeforeActivity;
import com.velritra.run.intelligence.model.mine_beuozb_setting.networking.BeuozbGpsSearchBeforeActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.adapter.ReplaceAlarmAdapter;
import com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.ReplaceAlarmViewModel;
import com.velritra.run.intelligence.model.mine_rfjdjt_setting.net_working.RfjdjtGpsSearchBeforeActivity;
import com.velritra.run.intelligence.model.mine_setting_alt.networking.AltGpsSearchBeforeActivity;
import com.velritra.run.intelligence.model.qgj.bean.AbilityInfoBean;
import com.velritra.run.intelligence.model.qgj.bean.BikeBindAgainEcuBean;
import com.velritra.run.intelligence.model.qgj.bean.UpdateQgjCarInfoBean;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.MyAppPermUtils;
import com.velritra.run.intelligence.model.util.MySharedPreferences;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.RecyclerViewUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.StringUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.model.util.Utils;
import com.velritra.run.intelligence.net.VelritraHost;
import com.velritra.run.intelligence.velritra_ble.VelritraBleManager;
import com.velritra.run.intelligence.velritra_ble.scan_data.VelritraDiscoveredBluetoothDevice;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class ReplaceAlarmFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {
    private ActivityReplaceAlarmBinding mBinding;
    private ReplaceAlarmViewModel mViewModel;

    private ReplaceAlarmAdapter replaceAlarmAdapter;
    /**
     * Read once in onCreateView from the host activity's intent under the key "IntentMsg". The car
     * id, car name and both passwords are copied from it at once, so the activity must supply it
     * before this fragment builds its view.
     */
    private IntentMsg intentMsg;
    /**
     * Created lazily by countDown. It is cancelled and nulled when the countdown ends (event 321),
     * when VelritraBleManager first reports devices, and in onDestroy.
     */
    private Timer timer;
    /**
     * Selects how both scan observers treat results. While true, scans collect candidate devices
     * for binding. After a type-8 ecuBind succeeds, or a 8503B510 reply carries flag 1, it is set
     * false: the scanner observer then looks only for the bound car's MAC, and the
     * VelritraBleManager observer ignores results.
     */
    private boolean isBindBle = true;

    //底部弹框
    Popup<DialogDelegate> bottomSheetDialogDelegatePopup = null;

    //扫描蓝牙
    protected CommandDistributionServices distributionServices;
    protected SingleConnectionViewModel connectionViewModel;
    protected BleScannerViewModel scannerViewModel;
    VelritraBleManager velritraBleManager;//车蓝牙
    MySharedPreferences mySharedPreferences;

    /**
     * Permissions checked below Android 12 (API 31); only fine location is needed there.
     */
    String[] mLocationPerm = {
            Manifest.permission.ACCESS_FINE_LOCATION,
    };
    /**
     * Permissions checked on Android 12 and later, where scanning and connecting also need the
     * runtime BLUETOOTH_SCAN and BLUETOOTH_CONNECT grants. Both sets are requested with code 2,
     * and onPermissionsGranted restarts the search for that code.
     */
    String[] mLocationPerms = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_SCAN,
    };
    /**
     * Storage permissions asked for with code 309 before a type 3, 7 or 601 connection below
     * Android 13. Code 309 is handled only in onPermissionsDenied.
     */
    String[] connectQgjPerms =
            {
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
            };

    /**
     * Posted with a 3000 ms delay when a type-8 device is chosen but qgjList does not hold exactly
     * one scanned device. Instead of retrying directly, it sends message what=1 so the retry runs
     * through handler.
     */
    Runnable bindConnectRunnable = new Runnable() {
        @Override
        public void run() {
            LogUtil.i("zxu_limit","--------------------------------- connectDeviceRunnable");
            Message message = Message.obtain();
            message.what = 1;
            handler.sendMessage(message);
        }
    };

    /**
     * Bound to Looper.myLooper() of the thread that creates the fragment. On message 1 it first
     * drops any still-pending bindConnectRunnable, so only one retry runs, then calls
     * toBindConnectAgain.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                handler.removeCallbacks(bindConnectRunnable);
                toBindConnectAgain();
            }
        }
    };

    /**
     * Returns a new fragment with no arguments; everything it needs comes from the activity
     * intent.
     */
    public static ReplaceAlarmFragment getInstance() {
        return new ReplaceAlarmFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityReplaceAlarmBinding.inflate(inflater, container, false);
        // The view model has to exist before the intent fields below are copied into it, and
        // before the binding and the observers reference it.
        mViewModel = new ViewModelProvider(this).get(ReplaceAlarmViewModel.class);
        mBinding.setViewModel(mViewModel);
        //获取参数
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        mViewModel.bindSuccCarId.set(intentMsg.bindSuccCarId);
        mViewModel.bindSuccCarName.set(intentMsg.bindSuccCarName);
        mViewModel.childrenPswd.set(intentMsg.childrenPswd);
        mViewModel.mainPswd.set(intentMsg.mainPswd);

        //车蓝牙
        velritraBleManager = VelritraApplication.getInstance().getVelritraBleManager();
        mySharedPreferences = MySharedPreferences.getInstance(getActivity());
        //扫描
        distributionServices = VelritraApplication.getInstance().getBleServiceInstance();
        connectionViewModel = distributionServices.getGlobalConnectionViewModel();
        scannerViewModel = distributionServices.getScannerViewModel(this);
        // Observes for the host activity's lifetime, not the fragment's view. The callback works
        // in one of two modes chosen by isBindBle.
        scannerViewModel.getDevices().observe(getActivity(), list -> {
            if (isBindBle){
                // Binding mode: the first non-empty list stops the scan and is stored whole. The
                // type-8 connect paths later go ahead only when this list holds exactly one
                // device.
                if (list != null && list.size() > 0) {
                    scannerViewModel.stopScan();
                    mViewModel.qgjList.set(list);
                }
            }else {
                // Rescan mode matters only for modelType 8; results for other types are dropped.
                if (mViewModel.modelType.get() != 8){
                    return;
                }
                if (list != null && list.size() > 0) {
                    for (ScannedDevice scannedDevice : list) {
                        String systemId ="";
                        // A Harmony device's system id comes from the current connection rather
                        // than from the advertisement. Otherwise the identity MAC from the scan is
                        // used. The same rule appears wherever a type-8 system id is needed.
                        if (scannedDevice.isHarmony()) {
                            systemId = connectionViewModel.getSystemId();
                        }else{
                            systemId = scannedDevice.getIdentityMac();
                        }
                        // When the bound car is seen again, its scan record is saved under the
                        // bound MAC and that MAC is stored as the current address, which
                        // connectQgj later reads back.
                        if (systemId == mViewModel.bindSuccCarMac.get() || mViewModel.bindSuccCarMac.get().equals(systemId)){
                            //保存好信息
                            mySharedPreferences.saveScannedBluetoothDeviceByMac(mViewModel.bindSuccCarMac.get(), scannedDevice);
                            mySharedPreferences.saveBluAdress(mViewModel.bindSuccCarMac.get());
                            scannerViewModel.stopScan();
                            // canSearchBefore works as a one-shot latch: repeated scan batches
                            // that match the car call updateQgjCarInfo only once.
                            if (mViewModel.canSearchBefore.get()){
                                mViewModel.canSearchBefore.set(false);
                                mViewModel.updateQgjCarInfo();
                            }
                            break;
                        }
                    }
                }
            }
        });

        // Registered here and unregistered only in onDestroy, so events still reach this fragment
        // while its view is gone.
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupView();
        setupRecyclerView();

        //车蓝牙
        velritraBleManager.getDevices().observe(getActivity(), bluetoothDeviceList -> {
            if (bluetoothDeviceList != null && bluetoothDeviceList.size() > 0) {
                if (isBindBle){
                    LogUtil.i("zxu_scan_bb","--------------------------------- 扫到了: " + bluetoothDeviceList.size());
                    velritraBleManager.stopScan();
                    mViewModel.searchTypeStr.set("3");
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    //添加到列表中
                    replaceAlarmAdapter.addBean(bluetoothDeviceList);
                }
            }
        });
    }

    /**
     * Runs after a 8503B510 reply with flag 1. bindSuccCarMac is stored without colons, so it is
     * converted with StringUtils.getRealMacForMac before the lookup. The device is saved under the
     * stored MAC form, and updateQgjCarInfo is requested once through the canSearchBefore latch.
     */
    void toUpdateCarInfo(){
        LogUtil.i("zxu_nordicsemi","--------------------------------- toUpdateCarInfo: ");
        BluetoothDevice bluetoothDeviceByMac = velritraBleManager.getBluetoothDeviceByMac(StringUtils.getRealMacForMac(mViewModel.bindSuccCarMac.get()));
        VelritraDiscoveredBluetoothDevice velritraDiscoveredBluetoothDevice = new VelritraDiscoveredBluetoothDevice(bluetoothDeviceByMac);
        // The wrapper is always built, so the null check is on the wrapped BluetoothDevice; when
        // the lookup finds nothing, only a log line is written.
        if (velritraDiscoveredBluetoothDevice.getDevice() != null){
            LogUtil.i("zxu_nordicsemi","--------------------------------- toUpdateCarInfo   getName:" +  velritraDiscoveredBluetoothDevice.getDevice().getName());
            //保存好信息
            PrefsUtil.saveVelritraDiscoveredBluetoothDevice(mViewModel.bindSuccCarMac.get(), velritraDiscoveredBluetoothDevice);
            PrefsUtil.saveBluAdress(mViewModel.bindSuccCarMac.get());
            if (mViewModel.canSearchBefore.get()){
                mViewModel.canSearchBefore.set(false);
                mViewModel.updateQgjCarInfo();
            }
        }else {
            LogUtil.i("zxu_nordicsemi","--------------------------------- toUpdateCarInfo   velritraDiscoveredBluetoothDevice == null");
        }
    }



    @Override
    public void addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int i) {
                // The toast text is taken through getContentIfNotHandled on the event wrapper.
                VelritraToast.show(getActivity(), mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int i) {
                showLoading();
            }
        });
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int i) {
                hideLoading();
            }
        });
        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // The back event ends the whole host activity, not only this fragment.
                getActivity().finish();
            }
        });
        //搜索
        mViewModel.searchEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int i) {
                // The permission set depends on the API level. If permissions are missing, they
                // are requested with code 2, and the search resumes from onPermissionsGranted. If
                // they are present but location services are off, only a toast is shown and
                // nothing is requested.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (!EasyPermissions.hasPermissions(mActivity, mLocationPerms)) {
                        VelritraToast.show(getActivity(), "搜索车辆需要打开定位权限以及允许访问附近的设备");
                        requestPermissions(mLocationPerms, 2);
                    } else {
                        if (MyAppPermUtils.getInstance().checkGPSIsOpen(mActivity)) {
                            initStartSearch();
                        } else {
                            VelritraToast.show(mActivity, "搜索附近设备需要打开位置信息");
                        }
                    }
                } else {
                    if (!EasyPermissions.hasPermissions(mActivity, mLocationPerm)) {
                        VelritraToast.show(getActivity(), "搜索车辆需要打开定位权限");
                        requestPermissions(mLocationPerm, 2);
                    } else {
                        if (MyAppPermUtils.getInstance().checkGPSIsOpen(mActivity)) {
                            initStartSearch();
                        } else {
                            VelritraToast.show(mActivity, "搜索附近设备需要打开位置信息");
                        }
                    }
                }
            }
        });
        mViewModel.helpEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int i) {
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.pageTitle = "如何激活搜索";
                // Opens the help page in the in-app browser, built from the configured HTML host.
                intentMsg.url = VelritraHost.HOST_URL_HTML + "bluetoothActivation.html";
                ActivityUtils.launchActivity(mActivity, BrowserActivity.class, intentMsg);
            }
        });
        mViewModel.bindSuccEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int i) {
                // Handles the reply to updateQgjCarInfo. The content is read through
                // getContentIfNotHandled before switching on modelType.
                UpdateQgjCarInfoBean updateQgjCarInfoBean = mViewModel.bindSuccEvent.get().getContentIfNotHandled();
                switch (mViewModel.modelType.get()) {
                    case 3://beuozb自己的
                    case 7://alt的
                    case 601:
                        // Nothing happens unless the main password, the bound MAC and the GPS IMEI
                        // are all non-empty. The IMEIs and the net key are stored first so that
                        // the screen launched after login can receive them.
                        if ((StringUtils.isNotEmptyString(mViewModel.mainPswd.get()))
                                && (StringUtils.isNotEmptyString(mViewModel.bindSuccCarMac.get()))
                                && StringUtils.isNotEmptyString(updateQgjCarInfoBean .getImeiGps())
                        ) {
                            mViewModel.imeiGps.set(updateQgjCarInfoBean .getImeiGps());
                            mViewModel.imei.set(updateQgjCarInfoBean .getImei());
                            mViewModel.setNetKey(mViewModel.imeiGps.get());
                            // On Android 13 and later the connection starts without storage
                            // permissions. Setting canLogin first changes how events 390 and
                            // 85000000 are handled: the reconnect then logs in instead of binding
                            // again.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                LogUtil.i("zxuqgj_connect","--------------------------------- 1 : ");
                                mViewModel.canLogin.set(true);
                                // Connects to the device saved by toUpdateCarInfo under the
                                // address stored in PrefsUtil.
                                velritraBleManager.connectDevice(PrefsUtil.getVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress()));
                            }else {
                                if (!EasyPermissions.hasPermissions(mActivity, connectQgjPerms)) {//读写文件权限
                                    VelritraToast.show(getActivity(), "");
                                    requestPermissions(connectQgjPerms, 309);
                                } else {
                                    LogUtil.i("zxuqgj_connect","--------------------------------- 1 : ");
                                    mViewModel.canLogin.set(true);
                                    velritraBleManager.connectDevice(PrefsUtil.getVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress()));
                                }
                            }
                        }
                        break;
                    case 8://qgj的新蓝牙模块
                        if ((StringUtils.isNotEmptyString(mViewModel.mainPswd.get()))
                                && (StringUtils.isNotEmptyString(mViewModel.bindSuccCarMac.get()))
                                && StringUtils.isNotEmptyString(updateQgjCarInfoBean .getImeiGps())
                        ) {
                            mViewModel.imeiGps.set(updateQgjCarInfoBean .getImeiGps());
                            mViewModel.imei.set(updateQgjCarInfoBean .getImei());
                            mViewModel.setNetKey(mViewModel.imeiGps.get());
                            // Type 8 logs in through connectQgj, which retries the connection up
                            // to three times.
                            connectQgj();
                        }
                        break;
                    case 10:
                    case 14:
                        //跳转
                        bottomSheetDialogDelegatePopup.dismiss();
                        IntentMsg intentMsg = new IntentMsg();
                        intentMsg.bindSuccCarName = mViewModel.bindSuccCarName.get();
                        ActivityUtils.launchActivity(getContext(), CarInfoBindSuccessActivity.class, intentMsg);
                        getActivity().finish();
                        break;
                }
            }
        });

        mViewModel.bikeBindAgainEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int i) {
                // Handles the reply to bikeBindAgain. The bean is read once through
                // getContentIfNotHandled, and its MAC and IMEI are used only on the type-8 path.
                BikeBindBean bikeBindBean = mViewModel.bikeBindAgainEvent.get().getContentIfNotHandled();
                VelritraDiscoveredBluetoothDevice bindDevice = mViewModel.connectDevice.get();

                switch (mViewModel.modelType.get()) {
                    case 3://beuozb自己的
                    case 7://alt的
                    case 601:
                        // The decimal passwords become 8-digit uppercase hex, padded with zeros.
                        // For example, "123456" becomes "0001E240". Only the first child password
                        // is used, and text that is not a number makes parseInt throw. The login
                        // command sent in onSubscribe reuses mainPswdHex, so it depends on this
                        // step having run in this fragment.
                        mViewModel.mainPswdHex.set(String.format("%08x",Integer.parseInt(mViewModel.mainPswd.get())).toUpperCase());
                        mViewModel.childrenPswdHex.set(String.format("%08x",Integer.parseInt(mViewModel.childrenPswd.get().get(0))).toUpperCase());
                        try {
                            // Sends the fixed opening command for the current modelType. The reply
                            // comes back as event 376, 553 or 628 in onSubscribe. Any exception
                            // from the write is rethrown unchecked.
                            velritraBleManager.writeData("850000002EC97FA3518DBFE04A6F5B12", mViewModel.modelType.get());
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                        break;
                    case 8://qgj的新蓝牙模块
                        // When qgjList does not hold exactly one device, event 323 is posted,
                        // which shows "connection failed" and sets searchTypeStr to "4".
                        if (mViewModel.qgjList.get() != null && mViewModel.qgjList.get().size() == 1) {
                            ScannedDevice scannedDevice = mViewModel.qgjList.get().get(0);
                            if (bikeBindBean != null) {
                                if (bikeBindBean.getMac() != null) {
                                    mViewModel.bindSuccCarMac.set(bikeBindBean.getMac());
                                }
                                if (bikeBindBean.getImei() != null) {
                                    mViewModel.bindSuccImei.set(bikeBindBean.getImei());
                                }
                            }
                            // The password dictionary is built from the child and main passwords
                            // and sent with ecuBind. The result is also kept in the passworcDic
                            // field.
                            passworcDic = Utils.automaticPwdByPassworcDic(mViewModel.childrenPswd.get(),mViewModel.mainPswd.get());
                            connectionViewModel.ecuBind(passworcDic).observe(getActivity(), response -> {
                                // On success, the ability report is built from the configuration
                                // read at connect time. The connection is removed, and an ECU
                                // rescan in non-binding mode starts so the scanner observer can
                                // find the car by MAC and call updateQgjCarInfo. That in turn
                                // leads to bindSuccEvent case 8.
                                if (response.isCommonOK()) {
                                    getAbility(scannedDevice);
                                    VelritraToast.show(getActivity(), "绑定成功");
                                    connectionViewModel.remove();
                                    isBindBle = false;
                                    scannerViewModel.startScan(BleScanner.Type.ECU);
                                } else {
                                    bottomSheetDialogDelegatePopup.dismiss();
                                    EventBus.getDefault().post(new BaseEvent(323));
                                }
                            });
                        } else {
                            EventBus.getDefault().post(new BaseEvent(323));
                        }
                        break;
                }
            }
        });

        mViewModel.bikeBindAgainFaildEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int i) {
                // A failed rebind closes the dialog, drops the type-8 connection and puts the page
                // into state "4".
                bottomSheetDialogDelegatePopup.dismiss();
                connectionViewModel.remove();
                mViewModel.searchTypeStr.set("4");
            }
        });

        mViewModel.connectDeviceEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int i) {
                // Fired for the device the user picked. Its address is stored with colons removed
                // and in uppercase, so "aa:bb:cc:dd:ee:ff" becomes "AABBCCDDEEFF".
                VelritraDiscoveredBluetoothDevice velritraDiscoveredBluetoothDevice = mViewModel.connectDevice.get();
                mViewModel.bindSuccCarMac.set(velritraDiscoveredBluetoothDevice.getDevice().getAddress().replace(":", "").toUpperCase());
                mViewModel.bindBleName.set(velritraDiscoveredBluetoothDevice.getDevice().getName());
                // Full-width bottom dialog. Back and outside taps cannot close it; it closes on
                // its own after 15000 ms, or when a result handler dismisses it.
                bottomSheetDialogDelegatePopup = PopupCompat.get()
                        .asDialog(getContext())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_qgj_connect_car)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(-1)
                        .height(-2)
                        .dimAmount(0.5f)
                        .cancelable(false)//给 Popup 设置 BACK 键是否可用
                        .cancelableOutside(false)//给 Popup 设置点击外部是否可用
                        .autoDismissTime(15000)
                        .gravity(Gravity.BOTTOM)
                        .bindViewListener((holder) -> {
                            LottieAnimationView lottie_animation = holder.getView(R.id.lav_pup_search);
                            lottie_animation.setImageAssetsFolder("connect");
                            lottie_animation.setAnimation("connect/connect.json");
                            lottie_animation.setSpeed(1);
                            // The connect animation repeats 15 times after its first play.
                            lottie_animation.setRepeatCount(15);
                            lottie_animation.playAnimation();
                        })
                        .create();
                bottomSheetDialogDelegatePopup.show();

                LogUtil.i("zxu_nordicsemi","--------------------------------- Device.name: " + velritraDiscoveredBluetoothDevice.getName());
                LogUtil.i("zxu_nordicsemi","--------------------------------- Device.getUuids: " + velritraDiscoveredBluetoothDevice.getDevice().getUuids());
                LogUtil.i("zxu_nordicsemi","--------------------------------- Device.getDevice: " + velritraDiscoveredBluetoothDevice.getDevice().toString());

                // Four name prefixes all select modelType 3. Each stores its own dealer factory
                // code: 3, 1601, 1501 or 1701 in the order of the branches below.
                if (velritraDiscoveredBluetoothDevice.getName().startsWith("VELRITRA_BEUOZB")
                        || velritraDiscoveredBluetoothDevice.getName().startsWith("VELRITRA_AAIFDX")
                        || velritraDiscoveredBluetoothDevice.getName().startsWith("VELRITRA_JIFSAD")
                        || velritraDiscoveredBluetoothDevice.getName().startsWith("VELRITRA_HGSAIJ")) {
                    mViewModel.modelType.set(3);
                    if (velritraDiscoveredBluetoothDevice.getName().startsWith("VELRITRA_BEUOZB")){
                        PrefsUtil.saveDealFactory(3);
                    }else if (velritraDiscoveredBluetoothDevice.getName().startsWith("VELRITRA_AAIFDX")){
                        PrefsUtil.saveDealFactory(1601);
                    }else if (velritraDiscoveredBluetoothDevice.getName().startsWith("VELRITRA_JIFSAD")){
                        PrefsUtil.saveDealFactory(1501);
                    }else if (velritraDiscoveredBluetoothDevice.getName().startsWith("VELRITRA_HGSAIJ")){
                        PrefsUtil.saveDealFactory(1701);
                    }
                    // Any current VelritraBleManager link is torn down first (connected, or
                    // connect type 1 to 3), and the queue is cancelled when the type is 0. The new
                    // connection is then made after 1000 ms through a handler that holds only a
                    // weak reference to the activity.
                    if (velritraBleManager != null && (velritraBleManager.isConnected()
                            || velritraBleManager.getBleConenctType() == 3
                            || velritraBleManager.getBleConenctType() == 2
                            || velritraBleManager.getBleConenctType() == 1)) {
                        velritraBleManager.disconnectDevice();
                    }
                    if (velritraBleManager != null && velritraBleManager.getBleConenctType() == 0) {
                        velritraBleManager.toCancelQueue();
                    }
                    HandlerUtil.getInstant().postDelayed(new WeakReference<>(ReplaceAlarmFragment.this.getActivity()), new HandlerUtil.ITodo() {
                        @Override
                        public void todo() {
                            velritraBleManager.connectDevice(velritraDiscoveredBluetoothDevice);
                        }
                    }, 1000);
                    // Returns so the dialog stays open while the connection proceeds.
                    return;
                }else if (velritraDiscoveredBluetoothDevice.getName().startsWith("Hi-TAILING")
                        || velritraDiscoveredBluetoothDevice.getName().startsWith("Q_BASH")
                        || velritraDiscoveredBluetoothDevice.getName().startsWith("QBIKE_2002")
                        || velritraDiscoveredBluetoothDevice.getName().startsWith("QDemo_2002")
                        || velritraDiscoveredBluetoothDevice.getName().startsWith("TL_2002")) {
                    //qgj的新蓝牙模块
                    mViewModel.modelType.set(8);
                    // Connects right away only when the binding scan produced exactly one device.
                    // Otherwise it retries once through bindConnectRunnable after 3000 ms.
                    if (mViewModel.qgjList.get() != null && mViewModel.qgjList.get().size() == 1){
                        ScannedDevice scannedDevice = mViewModel.qgjList.get().get(0);
                        connectionViewModel.connect(scannedDevice, false).observe(getActivity(), aBoolean -> {
                            if (aBoolean) {
                                //连接时的一些信息 放在这个位置
                                readHwVersion();//硬件版本号
                                getDeviceName();//固件版本号
                                getDeviceAccMode();
                                getDeviceWheels();
                                getSupport();
                                checkNornmal();
                                String systemId = "";
                                if (scannedDevice.isHarmony()) {
                                    systemId = connectionViewModel.getSystemId();
                                }else{
                                    systemId = scannedDevice.getIdentityMac();
                                }
                                // The bind request carries the car id, both passwords, the system
                                // id found above, the user id and the advertised name.
                                // bikeBindAgainEvent handles the reply.
                                mViewModel.bindSuccCarMac.set(systemId);
                                BikeBindAgainEcuBean bikeBindAgainEcuBean = new BikeBindAgainEcuBean();
                                bikeBindAgainEcuBean.setCarId(mViewModel.bindSuccCarId.get());
                                BikeBindAgainEcuBean.PasswordInfoData passwordInfo = new BikeBindAgainEcuBean.PasswordInfoData();
                                passwordInfo.setMain(mViewModel.mainPswd.get());
                                passwordInfo.setChildren(mViewModel.childrenPswd.get());
                                bikeBindAgainEcuBean.setPassword(passwordInfo);
                                bikeBindAgainEcuBean.setMac(systemId);
                                bikeBindAgainEcuBean.setUid(PrefsUtil.getUid());
                                bikeBindAgainEcuBean.setBltName(scannedDevice.getName());
                                mViewModel.bikeBindAgain(bikeBindAgainEcuBean);
                            } else {
                                /*---- 连接失败 ----*/
                                bottomSheetDialogDelegatePopup.dismiss();
                                EventBus.getDefault().post(new BaseEvent(323));
                            }
                        });
                    }else{
                        handler.postDelayed(bindConnectRunnable, 3000);
                    }
                    return;
                } else if (velritraDiscoveredBluetoothDevice.getName().startsWith("VELRITRA_JW")
                        || velritraDiscoveredBluetoothDevice.getName().startsWith("VELRITRA_JLFBXW")) {
                    // Type 10 is named but not connected. The toast and dismiss leave the user on
                    // the search page.
                    mViewModel.modelType.set(10);
                    VelritraToast.show(getActivity(), "当前车型不支持此智能中控");
                    bottomSheetDialogDelegatePopup.dismiss();
                } else if (velritraDiscoveredBluetoothDevice.getName().startsWith("VELRITRA_ACNOLT")) {
                    // This prefix maps to modelType 7 and follows the same teardown and delayed
                    // connect as type 3.
                    mViewModel.modelType.set(7);
                    if (velritraBleManager != null && (velritraBleManager.isConnected()
                            || velritraBleManager.getBleConenctType() == 3
                            || velritraBleManager.getBleConenctType() == 2
                            || velritraBleManager.getBleConenctType() == 1)) {
                        velritraBleManager.disconnectDevice();
                    }
                    if (velritraBleManager != null && velritraBleManager.getBleConenctType() == 0) {
                        velritraBleManager.toCancelQueue();
                    }
                    HandlerUtil.getInstant().postDelayed(new WeakReference<>(ReplaceAlarmFragment.this.getActivity()), new HandlerUtil.ITodo() {
                        @Override
                        public void todo() {
                            velritraBleManager.connectDevice(velritraDiscoveredBluetoothDevice);
                        }
                    }, 1000);
                    return;
                }else if (velritraDiscoveredBluetoothDevice.getName().startsWith("VELRITRA_RFJDJT")) {
                    // This prefix maps to modelType 601 and takes the same path as types 3 and 7.
                    mViewModel.modelType.set(601);
                    if (velritraBleManager != null && (velritraBleManager.isConnected()
                            || velritraBleManager.getBleConenctType() == 3
                            || velritraBleManager.getBleConenctType() == 2
                            || velritraBleManager.getBleConenctType() == 1)) {
                        velritraBleManager.disconnectDevice();
                    }
                    if (velritraBleManager != null && velritraBleManager.getBleConenctType() == 0) {
                        velritraBleManager.toCancelQueue();
                    }
                    HandlerUtil.getInstant().postDelayed(new WeakReference<>(ReplaceAlarmFragment.this.getActivity()), new HandlerUtil.ITodo() {
                        @Override
                        public void todo() {
                            velritraBleManager.connectDevice(velritraDiscoveredBluetoothDevice);
                        }
                    }, 1000);
                    return;
                } else {
                    // Any other name is reported as unsupported, and modelType is left as it was.
                    VelritraToast.show(getActivity(), "当前车型不支持此智能中控");
                    bottomSheetDialogDelegatePopup.dismiss();
                }


            }
        });
    }

    /**
     * The single delayed retry of the type-8 connect. Its body matches the branch in
     * connectDeviceEvent, except that when qgjList still does not hold exactly one device it posts
     * 323 instead of waiting again.
     */
    void toBindConnectAgain(){
        if (mViewModel.qgjList.get() != null && mViewModel.qgjList.get().size() == 1){
            ScannedDevice scannedDevice = mViewModel.qgjList.get().get(0);
            connectionViewModel.connect(scannedDevice, false).observe(getActivity(), aBoolean -> {
                if (aBoolean) {
                    //连接时的一些信息 放在这个位置
                    readHwVersion();//硬件版本号
                    getDeviceName();//固件版本号
                    getDeviceAccMode();
                    getDeviceWheels();
                    getSupport();
                    checkNornmal();
                    String systemId = "";
                    if (scannedDevice.isHarmony()) {
                        systemId = connectionViewModel.getSystemId();
                    }else{
                        systemId = scannedDevice.getIdentityMac();
                    }
                    mViewModel.bindSuccCarMac.set(systemId);
                    BikeBindAgainEcuBean bikeBindAgainEcuBean = new BikeBindAgainEcuBean();
                    bikeBindAgainEcuBean.setCarId(mViewModel.bindSuccCarId.get());
                    BikeBindAgainEcuBean.PasswordInfoData passwordInfo = new BikeBindAgainEcuBean.PasswordInfoData();
                    passwordInfo.setMain(mViewModel.mainPswd.get());
                    passwordInfo.setChildren(mViewModel.childrenPswd.get());
                    bikeBindAgainEcuBean.setPassword(passwordInfo);
                    bikeBindAgainEcuBean.setMac(systemId);
                    bikeBindAgainEcuBean.setUid(PrefsUtil.getUid());
                    bikeBindAgainEcuBean.setBltName(scannedDevice.getName());
                    mViewModel.bikeBindAgain(bikeBindAgainEcuBean);
                } else {
                    /*---- 连接失败 ----*/
                    bottomSheetDialogDelegatePopup.dismiss();
                    EventBus.getDefault().post(new BaseEvent(323));
                }
            });
        }else{
            EventBus.getDefault().post(new BaseEvent(323));
        }
    }

    private void initStartSearch() {
        // Before scanning, any link held by either stack is closed. On the type-8 side, the device
        // to disconnect is looked up by the address last saved in MySharedPreferences, and nothing
        // is done if no record exists.
        if (velritraBleManager != null && (velritraBleManager.isConnected()
                || velritraBleManager.getBleConenctType() == 3
                || velritraBleManager.getBleConenctType() == 2
                || velritraBleManager.getBleConenctType() == 1)) {
            velritraBleManager.disconnectDevice();
        }
        if (velritraBleManager != null && velritraBleManager.getBleConenctType() == 0) {
            velritraBleManager.toCancelQueue();
        }
        if (connectionViewModel != null && (connectionViewModel.isConnected() || connectionViewModel.getLoginConnectionState().isLogin())) {
            LogUtil.i("zxu_nordicsemi","--------------------------------- initStartSearch disconnectDevice qgj 1");
            ScannedDevice scannedDevice = mySharedPreferences.getScannedBluetoothDeviceByIdentity(mySharedPreferences.getBluAdress());
            if (scannedDevice != null) {
                LogUtil.i("zxu_nordicsemi","--------------------------------- initStartSearch disconnectDevice qgj 2");
                connectionViewModel.disconnect(scannedDevice);
            }
        }
        // Continues only when checkBluetoothAndOpen reports Bluetooth as usable. Otherwise the
        // page stays in its current state.
        if (BleUtil.checkBluetoothAndOpen(mActivity)) {
            mViewModel.searchTypeStr.set("1");
            // The countdown starts at 30 and goes down by one on each event 320. When it reaches
            // 0, event 321 ends the search.
            mViewModel.searchTimeStr.set(30);//进度条总时长
            mBinding.lavSearch.playAnimation();
            countDown();
            if (distributionServices != null) {
                // Clears the devices held by the distribution service so that only results from
                // this search are shown.
                distributionServices.removeDevice();
            }

            // Both stacks scan in ECU_BINDING mode at the same time. Whichever reports first fills
            // its own list: qgjList for the scanner, or the adapter for VelritraBleManager.
            isBindBle = true;
            velritraBleManager.startScan(VelritraBleManager.Type.ECU_BINDING);
            scannerViewModel.startScan(BleScanner.Type.ECU_BINDING);
        }
    }

    private void connectQgj() {
        // Uses the device record saved by the rescan observer under the stored address.
        ScannedDevice scannedDevice = mySharedPreferences.getScannedBluetoothDeviceByIdentity(mySharedPreferences.getBluAdress());
        connectQgjDevice(scannedDevice);
        // A READY state triggers a login with the main password. LOGIN closes the dialog and opens
        // the next setup screen with the earlier IMEIs and the car name, then finishes the
        // activity. Each call adds a new observer tied to the activity.
        connectionViewModel.getLoginConnectionState().observe(getActivity(), connectionState -> {
            LoginConnectionState.State state = connectionState.getState();
            switch (connectionState.getState()) {
                case READY:
                    //发送密码登录 主密码
                    sendDevicePwd(mViewModel.mainPswd.get());
                    break;
                case LOGIN:
                    bottomSheetDialogDelegatePopup.dismiss();
                    //跳转
                    IntentMsg intentMsg = new IntentMsg();
                    intentMsg.imeiGpsBefore = mViewModel.imeiGps.get();
                    intentMsg.imeiBefore = mViewModel.imei.get();
                    intentMsg.bindSuccCarName = mViewModel.bindSuccCarName.get();
                    ActivityUtils.launchActivity(getContext(), IntelligenceControlSearchBeforeActivity.class, intentMsg);
                    getActivity().finish();
                    break;
            }
        });
    }

    /**
     * First of three chained connection attempts: each failed result starts the next one. If
     * Bluetooth is off at any step, a toast is shown and the chain ends without retrying.
     */
    void connectQgjDevice(ScannedDevice device) {
        if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
            VelritraToast.show(getActivity(), "蓝牙未开启");
            return;
        }
        //重新连接
        connectionViewModel.connect(device, false).observe(getActivity(), aBoolean -> {
            if (!aBoolean) {
                connectQgjDevice2(device);
            }
        });
    }
    void connectQgjDevice2(ScannedDevice device) {
        LogUtil.i("zxuqgj","--------------------------------- connectQgjDevice2 : 开始");
        if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
            VelritraToast.show(getActivity(), "蓝牙未开启");
            return;
        }
        //重新连接
        connectionViewModel.connect(device, false).observe(getActivity(), aBoolean -> {
            LogUtil.i("zxuqgj","--------------------------------- connectQgjDevice2 : " + aBoolean);
            if (!aBoolean) {
                LogUtil.i("zxuqgj","--------------------------------- connectQgjDevice2 : 失败");
                connectQgjDeviceAgain3(device);
            }
        });
    }
    /**
     * Third and last attempt. Its failure posts BaseEvent 132.
     */
    void connectQgjDeviceAgain3(ScannedDevice device) {
        LogUtil.i("zxuqgj","--------------------------------- connectQgjDeviceAgain3 : 开始");
        if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
            VelritraToast.show(getActivity(), "蓝牙未开启");
            return;
        }
        //重新连接
        connectionViewModel.connect(device, false).observe(getActivity(), aBoolean -> {
            LogUtil.i("zxuqgj","--------------------------------- connectQgjDeviceAgain3 : " + aBoolean);
            if (!aBoolean) {
                //第三次也失败了
                LogUtil.i("zxuqgj","--------------------------------- connectQgjDeviceAgain3 : 失败");
                EventBus.getDefault().post(new BaseEvent(132));
            }
        });
    }

    void sendDevicePwd(String pwd) {
        // The stored user id must be numeric; Long.valueOf throws otherwise. A failed login drops
        // the connection, and a successful one is reported through the login state observed in
        // connectQgj.
        long uid = Long.valueOf(PrefsUtil.getUid());
        connectionViewModel.ecuLogin(pwd, uid).observe(this, ecuResponse -> {
            if (!ecuResponse.isCommonOK()) {
                connectionViewModel.remove();
            }
        });
    }

    public void setupView() {
        // The search animation repeats 30 times after its first play. It is started by
        // initStartSearch and reset by event 321.
        mBinding.lavSearch.setImageAssetsFolder("searchble");
        mBinding.lavSearch.setAnimation("searchble/search_ble.json");
        mBinding.lavSearch.setSpeed(1);
        mBinding.lavSearch.setRepeatCount(30);
    }
    public void setupRecyclerView() {
        // List spacing of 20 on a white divider. The adapter shares the view model so that list
        // items can reach it.
        RecyclerViewUtils.initLinearRecyclerView(getContext(), mBinding.rvDevice, 20,R.color.white);
        replaceAlarmAdapter = new ReplaceAlarmAdapter(getContext(), mViewModel);
        mBinding.rvDevice.setAdapter(replaceAlarmAdapter);
    }

    /**
     * Called on the main thread, so events posted from the Timer thread can update the UI safely.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent event) {
        switch (event.getTag()) {
            case 321:
                // When the countdown ends, state "3" (devices found) is kept and any other state
                // becomes "2". The timer and the animation are reset. Only the scanner view
                // model's scan is stopped here.
                if (mViewModel.searchTypeStr.get() == "3" || "3".equals(mViewModel.searchTypeStr.get())) {

                } else {
                    mViewModel.searchTypeStr.set("2");
                }
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                mBinding.lavSearch.setProgress(0f);
                mBinding.lavSearch.pauseAnimation();
                mBinding.lavSearch.cancelAnimation();
                //停止搜索
                if (scannerViewModel.getScannerState().isScanning()) {
                    scannerViewModel.stopScan();
                }
                break;
            case 320:
                // Decrements the countdown while it is above zero, for example 30 becomes 29. A
                // value of 0 is left alone.
                Integer searchTimeOld = mViewModel.searchTimeStr.get();
                if (searchTimeOld > 0) {
                    mViewModel.searchTimeStr.set(searchTimeOld - 1);
                }
                break;
            case 323:
                VelritraToast.show(getActivity(), "连接失败");
                mViewModel.searchTypeStr.set("4");
                break;
            case 376:
            case 553:
            case 628:
                // Events 376, 553 and 628 carry hex reply strings from VelritraBleManager. A null
                // reply, or one of 8 characters or fewer, resets the page to "2" and disconnects.
                String resultData = (String) event.getObject();
                LogUtil.i("zxu_nordicsemi","--------------------------------- resultData: " + resultData);
                if (resultData == null || resultData.length() <= 8) {
                    mViewModel.searchTypeStr.set("2");
                    velritraBleManager.disconnectDevice();
                    return;
                }
                if (resultData.startsWith("85000000")) {
                    //获取token
                    String substring = resultData.substring(8, 16);
                    //存储用户token
                    PrefsUtil.saveBbToken(substring);
                    if (mViewModel.canLogin.get()) {
                        String uid = PrefsUtil.getUid();
                        // Login command: the prefix, then the main password hex, then the user id
                        // as 8 hex digits. For example, uid "1000" becomes "000003E8".
                        uid = String.format("%08x", Integer.parseInt(uid)).toUpperCase();
                        LogUtil.i("zxu_nordicsemi","--------------------------------- uid: " + uid);
                        velritraBleManager.writeData("850A4A11" + mViewModel.mainPswdHex.get() + uid, mViewModel.modelType.get());

                    } else {
                        if (resultData.length() > 16) {
                            // Binding path: the passwords are written only when the reply is
                            // longer than 16 characters. canWritePawd is cleared first, so a
                            // repeated reply cannot write them twice.
                            if (mViewModel.canWritePawd.get()) {
                                mViewModel.canWritePawd.set(false);
                                velritraBleManager.writeData("850A4A10" + mViewModel.mainPswdHex.get() + mViewModel.childrenPswdHex.get(), mViewModel.modelType.get());
                            }
                        }
                    }
                } else if (resultData.startsWith("8503B510")) {
                    // The tenth character (index 9) is the result flag. "1" ends binding mode and
                    // moves on to toUpdateCarInfo; any other value closes the dialog, sets state
                    // "2" and disconnects.
                    String substring = resultData.substring(9, 10);
                    LogUtil.i("zxu_nordicsemi","--------------------------------- substring: " + substring);
                    if (substring.equals("1") || "1".equals(substring)) {
                        velritraBleManager.disconnectDevice();
                        isBindBle = false;
                        LogUtil.i("zxu_nordicsemi","--------------------------------- 开始新的扫描: ");
                        toUpdateCarInfo();
                    } else {
                        //此时断开蓝牙
                        bottomSheetDialogDelegatePopup.dismiss();
                        mViewModel.searchTypeStr.set("2");
                        velritraBleManager.disconnectDevice();
                    }
                } else if (resultData.startsWith("8503B511")) {
                    // Login is accepted. The link is marked as connect type 3 and the matching
                    // setup screen for modelType 3, 7 or 601 is opened before the activity
                    // finishes.
                    LogUtil.i("zxu_nordicsemi","--------------------------------- 鉴权成功 resultData: " + resultData);
                    velritraBleManager.setBleConenctType(3);
                    bottomSheetDialogDelegatePopup.dismiss();
                    IntentMsg intentMsg = new IntentMsg();
                    intentMsg.imeiGpsBefore = mViewModel.imeiGps.get();
                    intentMsg.imeiBefore = mViewModel.imei.get();
                    intentMsg.bindSuccCarName = mViewModel.bindSuccCarName.get();//设置一下名字
                    switch (mViewModel.modelType.get()) {
                        case 3:
                            ActivityUtils.launchActivity(mActivity, BeuozbGpsSearchBeforeActivity.class, intentMsg);
                            mActivity.finish();
                            break;
                        case 7://alt
                            ActivityUtils.launchActivity(mActivity, AltGpsSearchBeforeActivity.class, intentMsg);
                            mActivity.finish();
                            break;
                        case 601:
                            ActivityUtils.launchActivity(mActivity, RfjdjtGpsSearchBeforeActivity.class, intentMsg);
                            mActivity.finish();
                            break;
                    }
                }
                break;
            case 373:
                // Event 373 sets the MTU and then asks for the system id, which comes back as
                // event 390.
                velritraBleManager.setMtu();
                velritraBleManager.readSystemId();
                break;
            case 390:
                String system_Mac = (String) event.getObject();
                LogUtil.i("zxu_nordicsemi","--------------------------------- system_Mac: " + system_Mac);
                // The reported system id replaces the colon-free MAC stored when the device was
                // chosen. With canLogin set, the opening command starts the login. Otherwise
                // bikeBindAgain starts the binding, and its reply sends the same command with the
                // hex passwords.
                mViewModel.bindSuccCarMac.set(system_Mac);
                switch (mViewModel.modelType.get()){
                    case 3:
                    case 7://alt
                    case 601:
                        if (mViewModel.canLogin.get()) {
                            velritraBleManager.writeData("850000002EC97FA3518DBFE04A6F5B12", mViewModel.modelType.get());
                        }else{
                            BikeBindAgainEcuBean bikeBindAgainEcuBean = new BikeBindAgainEcuBean();
                            bikeBindAgainEcuBean.setCarId(mViewModel.bindSuccCarId.get());
                            BikeBindAgainEcuBean.PasswordInfoData passwordInfo = new BikeBindAgainEcuBean.PasswordInfoData();
                            passwordInfo.setMain(mViewModel.mainPswd.get());
                            passwordInfo.setChildren(mViewModel.childrenPswd.get());
                            bikeBindAgainEcuBean.setPassword(passwordInfo);
                            bikeBindAgainEcuBean.setMac(mViewModel.bindSuccCarMac.get());
                            bikeBindAgainEcuBean.setUid(PrefsUtil.getUid());
                            bikeBindAgainEcuBean.setBltName(mViewModel.bindBleName.get());
                            mViewModel.bikeBindAgain(bikeBindAgainEcuBean);
                        }
                        break;
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets a transparent status bar with dark text each time the page is shown.
        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    /**
     * The task runs every 1000 ms on the Timer's own thread, starting at once. It only posts
     * events, and onSubscribe applies them on the main thread. At 0 it keeps posting 321 until
     * that event cancels the timer.
     */
    private void countDown() {
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (mViewModel.searchTimeStr.get() > 0) {
                    EventBus.getDefault().post(new BaseEvent(320));
                } else {
                    EventBus.getDefault().post(new BaseEvent(321));
                }
            }
        }, 0, 1000);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removes a pending retry so it cannot run while the page is stopped, and nulls the dialog
        // after closing it.
        handler.removeCallbacks(bindConnectRunnable);
        if (bottomSheetDialogDelegatePopup != null) {
            bottomSheetDialogDelegatePopup.dismiss();
            bottomSheetDialogDelegatePopup = null;
        }
    }

    @Override
    public void removeEventListener() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown and any scan by the scanner view model, then unregisters from
        // EventBus, which was registered in onCreateView.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (scannerViewModel.getScannerState().isScanning()) {
            scannerViewModel.stopScan();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == 2) {
            // Only code 2, the search permissions, resumes work once granted.
            initStartSearch();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == 2) {
            VelritraToast.show(getActivity(), "搜索4G设备需要打开定位、蓝牙权限");
        } else if (requestCode == 309) {
            VelritraToast.show(getActivity(), "4G设备入网需要读写权限");
        }
    }

    /**
     * Device details collected when a type-8 link comes up. firm_version and configurationModel
     * are read later by getAbility.
     */
    String firm_version = "";
    String hwVisionName = "";
    int wheels = 0;
    int key_model;
    DeviceConfigurationModel configurationModel;
    /**
     * Set from the passwords just before ecuBind.
     */
    List<Long> passworcDic;
    void getDeviceAccMode() {
        // 读取设备模式
        connectionViewModel.queryKeyLayoutID().observe(this, response -> {
            if (!response.isStatusOK()) {
                return;
            }
            key_model = response.getData();
        });
    }

    void getDeviceName() {
        // 读取固件版本信息
        firm_version = connectionViewModel.getFirmwareVersion();
    }

    void readHwVersion() {
        // 读取硬件版本
        hwVisionName = connectionViewModel.getHardwareVersion();
    }

    void getDeviceWheels() {
        // Maps the vehicle value to a wheels code: 2 gives 0, 3 gives 1, and any other value gives
        // 2.
        distributionServices.readingVehicleInformation(new BaseOperationListener.WriteNeedIntValueBackListener() {
            @Override
            public void data(int data) {
                if (data == 2) {
                    wheels = 0;
                } else if (data == 3) {
                    wheels = 1;
                } else {
                    wheels = 2;
                }
            }

            @Override
            public void SendCallBack(CommandStatus commandStatus) {

            }
        });
    }

    void getSupport() {
        // configurationModel stays null if the query fails or has not answered yet, and getAbility
        // then reports every feature as 0.
        connectionViewModel.getEcuSupportData().observe(this, response -> {
            if (!response.isStatusOK()) {
                return;
            }
            configurationModel = response.getData();
        });
    }

    void checkNornmal() {
        // Only a failed status has an effect, a toast; a successful status is not stored.
        connectionViewModel.getEcuStatusOnce().observe(this, status -> {
            if (!status.isStatusOK()) {
                VelritraToast.show(getActivity(), "获取状态失败");
                return;
            }

        });
    }

    void getAbility(ScannedDevice scannedDevice) {
        // Every feature flag starts at 0 and becomes 1 only when the configuration supports that
        // feature.
        int  remoteControlFunc = 0, remote_rfid = 0, remote_ble = 0, soundFunc = 0, musicFunc = 0, fingerFunc = 0, kickFunc = 0, seatSensorFunc = 0, lightFunc = 0, photoFunc = 0, secPwdFunc = 0
                , carColourFunc = 0, adjustableFunc = 0;
        if (configurationModel != null) {
            boolean SpeedValue = configurationModel.supportVibrationSensor;
            boolean TyreValue = configurationModel.supportTirePressure;
            boolean GPS_Value = configurationModel.supportGPS;
            boolean NFC_Value = configurationModel.supportNFC;
            boolean AutoLock_Value = configurationModel.supportAutoLockTimeSet;
            boolean FaceId_Value = configurationModel.supportFaceRrecognition;
            boolean Helmet_Value = configurationModel.supportHelmet;
            boolean SpeedAlarm_Value = configurationModel.supportSpeedAlarm;
            boolean HID_Value = configurationModel.supportHID;
            boolean AutoOff_Value = configurationModel.supportAutoPowerOff;
            boolean Dashboard_Value = configurationModel.supportDashboard;
            // remoteControlFunc is 1 for any positive value. Value 1 sets rfid, 2 sets ble, and 3
            // sets both; other positive values set neither key flag.
            remoteControlFunc = configurationModel.supportRemoteControllerConfig > 0 ? 1 : 0;
            if (configurationModel.supportRemoteControllerConfig == 1) {
                remote_rfid = 1;
            } else if (configurationModel.supportRemoteControllerConfig == 2) {
                remote_ble = 1;
            } else if (configurationModel.supportRemoteControllerConfig == 3) {
                remote_rfid = 1;
                remote_ble = 1;
            }
            boolean CarLock_Value = configurationModel.supportSafeLock;
            soundFunc = configurationModel.supportSoundOnOffAdjust ? 1 : 0;
            musicFunc = configurationModel.supportSmartMusic ? 1 : 0;
            fingerFunc = configurationModel.supportHandlebarLock ? 1 : 0;
            // The plain kickstand flag is 1 only when the enhanced kickstand is absent; the
            // enhanced one is reported separately below.
            kickFunc = (configurationModel.supportKickstand && (!configurationModel.supportEnhancedKickstand)) ? 1 : 0;
            seatSensorFunc = configurationModel.supportSeatSensor ? 1 : 0;
            lightFunc = configurationModel.supportLightSensor ? 1 : 0;
            photoFunc = configurationModel.supportPostureDetection ? 1 : 0;
            secPwdFunc = configurationModel.supportPasswordUnlock ? 1 : 0;
            carColourFunc = configurationModel.supportLedEffect ? 1 : 0;
            adjustableFunc = configurationModel.supportEnhancedKickstand ? 1 : 0;
        }
        String systemId = "";
        // Uses the same system-id rule as the connect paths, so the reported MAC matches the one
        // sent with the bind request.
        if (scannedDevice.isHarmony()) {
            systemId = connectionViewModel.getSystemId();
        }else{
            systemId = scannedDevice.getIdentityMac();
        }
        AbilityInfoBean abilityInfoBean = new AbilityInfoBean();
        abilityInfoBean.setImei(mViewModel.bindSuccImei.get());
        abilityInfoBean.setMac(systemId);
        abilityInfoBean.setFirmVersion(firm_version);
        abilityInfoBean.setFingerprintConfigurationTimes(0);
        abilityInfoBean.setRemoteControllerConfigFunc(remoteControlFunc);
        abilityInfoBean.setSupportSoundOnOffAdjust(soundFunc);
        abilityInfoBean.setSmartMusicFunc(musicFunc);
        abilityInfoBean.setHandlebarLockFunc(fingerFunc);
        abilityInfoBean.setKickstandFunc(kickFunc);
        abilityInfoBean.setSeatSensorFunc(seatSensorFunc);
        abilityInfoBean.setLightSensorFunc(lightFunc);
        abilityInfoBean.setPostureDetectionFunc(photoFunc);
        abilityInfoBean.setPasswordUnlockFunc(secPwdFunc);
        abilityInfoBean.setLedEffect(carColourFunc);
        abilityInfoBean.setEnhancedKickstand(adjustableFunc);
        abilityInfoBean.setKeyRfid(remote_rfid);
        abilityInfoBean.setKeyBle(remote_ble);
        // The finished report goes to the view model, together with the IMEI from the bind reply
        // and a fingerprint count of 0.
        mViewModel.setAbility(abilityInfoBean);

    }
}
