/*
 * Runs the replace-alarm search screen: scans for nearby BLE devices, lists them, connects to the
 * one the user picks, and binds it to the car passed in through the activity intent. Data moves
 * through view-model observable events (search, connect, bind results) and EventBus BaseEvents
 * (countdown ticks, connection state, device replies), which onSubscribe handles on the main
 * thread. After connecting, the fragment reads the system id, sends a bind request to the server,
 * then writes password commands to the device. When the device confirms, the device is stored and
 * the car info is updated. The timer, the popup and the isBindBle flag are shared by these
 * handlers, so their order matters.
 */
package com.velritra.run.intelligence.model.mine_jlfbxw_setting.replace_alarm;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.huangxiaoliang.popup.DialogDelegate;
import com.huangxiaoliang.popup.Popup;
import com.huangxiaoliang.popup.PopupCompat;
import com.renlatec.ble_new.util.BleUtil;
import com.renlatec.util.HandlerUtil;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityJlfbxwReplaceAlarmBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.bind_car.activity.CarInfoBindSuccessActivity;
import com.velritra.run.intelligence.model.bind_car.bean.BikeBindBean;
import com.velritra.run.intelligence.model.browser.activity.BrowserActivity;
import com.velritra.run.intelligence.model.qgj.bean.BikeBindAgainEcuC39Bean;
import com.velritra.run.intelligence.model.qgj.bean.UpdateQgjCarInfoBean;
import com.velritra.run.intelligence.model.util.AESUtils;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.MyAppPermUtils;
import com.velritra.run.intelligence.model.util.MySharedPreferences;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.RecyclerViewUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.StringUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;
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

/**
 * 替换报警器 列表搜索
 */
public class JlfbxwReplaceAlarmFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {
    /**
     * Inflated in onCreateView; its view model is the one used by the adapter and every event
     * callback below.
     */
    private ActivityJlfbxwReplaceAlarmBinding mBinding;
    private JlfbxwReplaceAlarmViewModel mViewModel;
    private JlfbxwReplaceAlarmAdapter replaceAlarmAdapter;
    /**
     * Comes from the host activity's intent extra "IntentMsg"; onCreateView reads its fields right
     * away, so a missing extra fails there.
     */
    private IntentMsg intentMsg;
    VelritraBleManager velritraBleManager;
    MySharedPreferences mySharedPreferences;
    /**
     * Countdown timer created by countDown; cancelled when devices are found, when the countdown
     * ends, and in onDestroy.
     */
    private Timer timer;
    /**
     * Gates the scan observer: set true when a search starts and false after the device confirms
     * the password write, so later scan results are no longer added to the list.
     */
    private boolean isBindBle = true;
    /**
     * Connection progress dialog built on each connect event; dismissed on bind failure, on a
     * failed device reply, on success and in onStop.
     */
    Popup<DialogDelegate> bottomSheetDialogDelegatePopup = null;
    /**
     * Permission set checked below Android 12 (API 31), where only fine location is needed for BLE
     * scanning.
     */
    String[] mLocationPerm =
            {
                    Manifest.permission.ACCESS_FINE_LOCATION
            };
    /**
     * Permission set checked from Android 12 (API 31) on, which adds the runtime Bluetooth connect
     * and scan permissions.
     */
    String[] mLocationPerms =
            {
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_SCAN
            };
    /**
     * Code taken from the device's manufacturer-specific advertising data when a connection
     * starts; stays empty if that data is absent or shorter than 32 hex characters, and is sent as
     * is in the bind request.
     */
    private String code = "";

    /**
     * Returns a new instance on each call; the fragment takes no arguments and reads its input
     * from the host activity's intent.
     */
    public static JlfbxwReplaceAlarmFragment getInstance() {
        return new JlfbxwReplaceAlarmFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityJlfbxwReplaceAlarmBinding.inflate(inflater, container, false);
        mViewModel = new ViewModelProvider(this).get(JlfbxwReplaceAlarmViewModel.class);
        mBinding.setViewModel(mViewModel);
        // The car id, name and both passwords are copied into the view model so the bind request
        // and the password hex values can be built later.
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        // 进入页面显示配对成功的车辆信息
        mViewModel.bindSuccCarId.set(intentMsg.bindSuccCarId);
        mViewModel.bindSuccCarName.set(intentMsg.bindSuccCarName);
        mViewModel.childrenPswd.set(intentMsg.childrenPswd);
        mViewModel.mainPswd.set(intentMsg.mainPswd);
        // Shared BLE manager from the application object; the scan, connection and write calls
        // here all act on the same connection other screens use.
        velritraBleManager = VelritraApplication.getInstance().getVelritraBleManager();
        mySharedPreferences = MySharedPreferences.getInstance(getActivity());
        // Registered here and unregistered in onDestroy, so countdown and BLE events reach
        // onSubscribe for the whole life of the fragment.
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupView();
        setupRecyclerView();
        // Observed with the activity as lifecycle owner, so updates keep arriving while the
        // activity is alive, not only while this view exists.
        velritraBleManager.getDevices().observe(this.getActivity(), data -> {
            if (data != null && data.size() > 0) {
                // The first non-empty result stops the scan and the countdown, so one scan adds
                // one batch of devices unless the user searches again.
                if (isBindBle) {
                    LogUtil.i("zxu_scan_bb", "--------------------------------- 扫到了: " + data.size());
                    velritraBleManager.stopScan();   //扫描到蓝牙就停止扫描
                    // State "3" means devices were found; the countdown-end handler keeps this
                    // state rather than switching to "2".
                    mViewModel.searchTypeStr.set("3");
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    // The whole current device list is handed to the adapter each time.
                    replaceAlarmAdapter.addBean(data);
                }
            }
        });
    }

    /**
     * 编辑车辆信息
     */
    void toUpdateCarInfo() {
        LogUtil.i("zxu_nordicsemi", "--------------------------------- toUpdateCarInfo: ");
        // bindSuccCarMac holds the id reported by the device (event 390), so it is converted with
        // StringUtils.getRealMacForMac before looking up the Bluetooth device.
        BluetoothDevice device = velritraBleManager.getBluetoothDeviceByMac(StringUtils.getRealMacForMac(mViewModel.bindSuccCarMac.get()));
        VelritraDiscoveredBluetoothDevice velritraDiscoveredBluetoothDevice = new VelritraDiscoveredBluetoothDevice(device);
        if (velritraDiscoveredBluetoothDevice.getDevice() != null) {
            LogUtil.i("zxu_nordicsemi", "--------------------------------- toUpdateCarInfo   getName:" + velritraDiscoveredBluetoothDevice.getDevice().getName());
            // The discovered device and its address are stored under the reported id, the same key
            // passed in the bind request.
            PrefsUtil.saveVelritraDiscoveredBluetoothDevice(mViewModel.bindSuccCarMac.get(), velritraDiscoveredBluetoothDevice);
            PrefsUtil.saveBluAdress(mViewModel.bindSuccCarMac.get());
            // canSearchBefore works as a one-shot flag: it is cleared before updateQgjCarInfo is
            // called, so a repeated confirmation does not send the update again.
            if (mViewModel.canSearchBefore.get()) {
                mViewModel.canSearchBefore.set(false);
                mViewModel.updateQgjCarInfo();
            }
        } else {
            LogUtil.i("zxu_nordicsemi", "--------------------------------- toUpdateCarInfo   velritraDiscoveredBluetoothDevice == null");

        }
    }

    @Override
    public void addEventListener() {
        // Each view-model event below is an observable whose change fires its callback;
        // getContentIfNotHandled returns the payload the first time it is read.
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                VelritraToast.show(getActivity(), mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                showLoading();
            }
        });

        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                hideLoading();
            }
        });

        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                getActivity().finish();
            }
        });

        // 开启搜索蓝牙
        mViewModel.searchEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Android 12 (API 31) and later need the Bluetooth scan/connect permissions as
                // well as location; earlier versions need only fine location.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (!EasyPermissions.hasPermissions(mActivity, mLocationPerms)) {
                        //没有权限时请求权限
                        VelritraToast.show(getActivity(), "搜索车辆需要打开定位权限以及允许访问附近的设备");
                        // Request code 2 is matched in onPermissionsGranted and
                        // onPermissionsDenied, which EasyPermissions calls from
                        // onRequestPermissionsResult.
                        requestPermissions(mLocationPerms, 2);
                    } else {
                        // With permissions granted, scanning still needs the phone's location
                        // service on; otherwise only a toast is shown and no scan starts.
                        if (MyAppPermUtils.getInstance().checkGPSIsOpen(mActivity)) {
                            //初始化 扫描设置
                            initStartSearch();
                        } else {
                            //手机定位没打开
                            VelritraToast.show(mActivity, "搜索附近设备需要打开位置信息");
                        }
                    }
                } else {
                    if (!EasyPermissions.hasPermissions(mActivity, mLocationPerm)) {
                        //没有权限时请求权限
                        VelritraToast.show(getActivity(), "搜索车辆需要打开定位权限");
                        requestPermissions(mLocationPerm, 2);
                    } else {
                        if (MyAppPermUtils.getInstance().checkGPSIsOpen(mActivity)) {
                            //初始化 扫描设置
                            initStartSearch();
                        } else {
                            //手机定位没打开
                            VelritraToast.show(mActivity, "搜索附近设备需要打开位置信息");
                        }
                    }
                }
            }
        });


        mViewModel.helpEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Opens the in-app browser on the help page served from HOST_URL_HTML.
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.pageTitle = "如何激活搜索";
                intentMsg.url = VelritraHost.HOST_URL_HTML + "bluetoothActivation.html";
                ActivityUtils.launchActivity(mActivity, BrowserActivity.class, intentMsg);
            }
        });

        // 配对成功
        mViewModel.bindSuccEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Reading the payload marks the event as handled; the payload itself is not used
                // here.
                UpdateQgjCarInfoBean data = mViewModel.bindSuccEvent.get().getContentIfNotHandled();
                int model = mViewModel.modelType.get();
                // Only model types 10 and 14 are handled; the connect handler sets only 10, so any
                // other value makes this event do nothing.
                if (model == 10 || model == 14) {
                    if (bottomSheetDialogDelegatePopup != null) {
                        bottomSheetDialogDelegatePopup.dismiss();
                    }
                    // The stored C39 device and address for the current car are cleared, so the
                    // newly bound device replaces the old one.
                    PrefsUtil.clearC39VelritraDiscoveredBluetoothDevice(PrefsUtil.getC39BluAdress(PrefsUtil.getCarControlInfo().getCarId()));
                    PrefsUtil.saveC39BluAdress(PrefsUtil.getCarControlInfo().getCarId(), null);
                    IntentMsg intentMsg = new IntentMsg();
                    intentMsg.bindSuccCarName = mViewModel.bindSuccCarName.get();
                    ActivityUtils.launchActivity(mActivity, CarInfoBindSuccessActivity.class, intentMsg);
                    mActivity.finish();
                }
            }
        });

        // 绑定ecu2.0-c39
        mViewModel.bikeBindAgainEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                BikeBindBean data = mViewModel.bikeBindAgainEvent.get().getContentIfNotHandled();
                VelritraDiscoveredBluetoothDevice dataDevice = mViewModel.connectDevice.get();
                int model = mViewModel.modelType.get();
                if (model == 10 || model == 14) {
                    // Passwords become 8-digit uppercase hex for the device command, for example
                    // "123456" becomes "0001E240". A non-numeric password, or one outside the int
                    // range, makes parseInt throw.
                    mViewModel.mainPswdHex.set(String.format("%08x", Integer.parseInt(mViewModel.mainPswd.get())).toUpperCase());
                    // Only the first entry of the child password list is encoded and sent.
                    mViewModel.childrenPswdHex.set(String.format("%08x", Integer.parseInt(mViewModel.childrenPswd.get().get(0))).toUpperCase());

                    try {
                        // The first command of the write sequence; the reply starting with
                        // "85000000" is handled under event 401, which sends the passwords next.
                        velritraBleManager.writeData("850000002EC97FA3518DBFE04A6F5B12", mViewModel.modelType.get());
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        });
        // 绑定ecu2.0-c39失败
        mViewModel.bikeBindAgainFaildEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // A failed server bind closes the progress dialog and moves the screen to state
                // "4", the same state used for a failed connection.
                if (bottomSheetDialogDelegatePopup != null) {
                    bottomSheetDialogDelegatePopup.dismiss();
                }
                mViewModel.searchTypeStr.set("4");
            }
        });
        // 准备连接蓝牙  开启连接弹框
        mViewModel.connectDeviceEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                VelritraDiscoveredBluetoothDevice velritraDiscoveredBluetoothDevice = mViewModel.connectDevice.get();
                // Colons are removed and letters uppercased; this value is later overwritten by
                // the id the device reports in event 390.
                mViewModel.bindSuccCarMac.set(velritraDiscoveredBluetoothDevice.getDevice().getAddress().replace(":", "").toUpperCase()); // 配对成功的蓝牙mac，不是真的mac
                mViewModel.bindBleName.set(velritraDiscoveredBluetoothDevice.getDevice().getName()); // 配对成功的蓝牙name
                bottomSheetDialogDelegatePopup = PopupCompat.get().asDialog(mActivity)
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_qgj_connect_car)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(-1)
                        .height(-2)
                        .dimAmount(0.5f)
                        .cancelable(false)
                        .cancelableOutside(false)
                        .autoDismissTime(15 * 1000L)
                        .gravity(Gravity.BOTTOM)
                        .bindViewListener(holder -> {
                            LottieAnimationView lavSearch = holder.getView(R.id.lav_pup_search);
                            lavSearch.setImageAssetsFolder("connect");
                            lavSearch.setAnimation("connect/connect.json");
                            lavSearch.setSpeed(1f);
                            lavSearch.setRepeatCount(15);
                            lavSearch.playAnimation();
                        })
                        .create();
                // The dialog cannot be cancelled by the user and closes itself after 15 seconds;
                // its animation repeats 15 times.
                bottomSheetDialogDelegatePopup.show();
                LogUtil.i("zxu_nordicsemi", "--------------------------------- Device.name: " + velritraDiscoveredBluetoothDevice.getName());
                LogUtil.i("zxu_nordicsemi", "--------------------------------- Device.getUuids: " + velritraDiscoveredBluetoothDevice.getDevice().getUuids());
                LogUtil.i("zxu_nordicsemi", "--------------------------------- Device.getDevice: " + velritraDiscoveredBluetoothDevice.getDevice().toString());
                // Only names starting with "VELRITRA_JW" or "VELRITRA_JLFBXW" are accepted, and they
                // always get model type 10. Other devices get a toast and the dialog is dismissed.
                if (velritraDiscoveredBluetoothDevice.getName().startsWith("VELRITRA_JW") || velritraDiscoveredBluetoothDevice.getName().startsWith("VELRITRA_JLFBXW")) {
                    mViewModel.modelType.set(10);
                    LogUtil.i("zxu_nordicsemi", "--------------------------------- Device.getAddress: " + velritraDiscoveredBluetoothDevice.getDevice().getAddress());
                    // Only the first manufacturer-specific entry is used; its key is passed back
                    // to fetch the raw bytes, which are turned into hex.
                    SparseArray arr = velritraDiscoveredBluetoothDevice.getLastScanResult().getScanRecord().getManufacturerSpecificData();
                    if (arr != null && arr.size() > 0) {
                        int key = arr.keyAt(0);
                        String manufacturerData = AESUtils.byteArrayToHexStr(velritraDiscoveredBluetoothDevice.getLastScanResult().getScanRecord().getManufacturerSpecificData(key));
                        if (StringUtils.isNotEmptyString(manufacturerData) && manufacturerData.length() >= 32) {
                            // Drops the first 16 hex characters (8 bytes) and keeps the rest, so
                            // 32 hex characters give a 16-character code.
                            code = manufacturerData.substring(16);
                            LogUtil.i("zxu_msd", "--------------------------------- code: " + code);
                        }
                    }
                    // Any existing or pending connection (connected, or connect types 1, 2 or 3)
                    // is dropped first; type 0 instead cancels the manager's queue.
                    if (velritraBleManager != null && (velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() == 3 || velritraBleManager.getBleConenctType() == 2 || (velritraBleManager.getBleConenctType() == 1))) {
                        velritraBleManager.disconnectDevice();
                    }
                    if (velritraBleManager != null && velritraBleManager.getBleConenctType() == 0) {
                        velritraBleManager.toCancelQueue();
                    }
                    // Connection starts after one second, giving the disconnect time to finish;
                    // the weak activity reference lets HandlerUtil drop the task if the activity
                    // is gone.
                    HandlerUtil.getInstant().postDelayed(new WeakReference<>(getActivity()), new HandlerUtil.ITodo() {
                        @Override
                        public void todo() {
                            velritraBleManager.connectDevice(velritraDiscoveredBluetoothDevice);
                        }
                    }, 1000L);
                } else {
                    VelritraToast.show(getActivity(), "当前车型不支持此智能中控");
                    if (bottomSheetDialogDelegatePopup != null) {
                        bottomSheetDialogDelegatePopup.dismiss();
                    }
                }
            }
        });
    }

    /**
     * 开始搜索
     */
    private void initStartSearch() {
        // Same teardown as before connecting: the scan should not run while an old connection or
        // queued work is active.
        if (velritraBleManager != null && (velritraBleManager.isConnected()
                || velritraBleManager.getBleConenctType() == 3 || velritraBleManager.getBleConenctType() == 2 || (velritraBleManager.getBleConenctType() == 1))) {
            velritraBleManager.disconnectDevice();
        }
        if (velritraBleManager != null && velritraBleManager.getBleConenctType() == 0) {
            velritraBleManager.toCancelQueue();
        }
        // Scanning starts only if this check returns true; otherwise the screen state stays as it
        // was.
        boolean blueToothPermission = BleUtil.checkBluetoothAndOpen(mActivity);
        if (blueToothPermission) {
            mViewModel.searchTypeStr.set("1");
            // Countdown length in seconds; each tick posts event 320 to lower it and reaching zero
            // posts 321.
            mViewModel.searchTimeStr.set(30);
            mBinding.lavSearch.playAnimation();
            countDown();
            isBindBle = true;
            // isBindBle is set just before the scan so the observer accepts the first results of
            // this search.
            velritraBleManager.startScan(VelritraBleManager.Type.ECU_BINDING);
        }
    }

    /**
     * Prepares the search animation without starting it; initStartSearch plays it and the
     * countdown end resets it.
     */
    public void setupView() {
        mBinding.lavSearch.setImageAssetsFolder("searchble");
        mBinding.lavSearch.setAnimation("searchble/search_ble.json");
        mBinding.lavSearch.setSpeed(1f);
        mBinding.lavSearch.setRepeatCount(30);
    }

    /**
     * The adapter gets the view model, so picking a device in the list goes through the view
     * model's connect event.
     */
    public void setupRecyclerView() {
        RecyclerViewUtils.initLinearRecyclerView(getContext(), mBinding.rvDevice, 20.0f, R.color.white);
        replaceAlarmAdapter = new JlfbxwReplaceAlarmAdapter(getContext(), mViewModel);
        mBinding.rvDevice.setAdapter(replaceAlarmAdapter);
    }


    /**
     * 更新界面的动作都是通过传递Event实现
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent baseEvent) {
        // Events arrive on the main thread even though countdown ticks are posted from the Timer
        // thread.
        int tag = baseEvent.getTag();
        switch (tag) {
            case 320:   // 倒计时
                // Ticks are posted on the Timer thread, which reads the value before the main
                // thread lowers it, so extra 320 events can arrive; the > 0 check keeps the value
                // from going negative.
                Integer searchTime = mViewModel.searchTimeStr.get();
                if (searchTime > 0) {
                    searchTime--;
                    mViewModel.searchTimeStr.set(searchTime);
                }
                break;
            case 321:   // 倒计时结束
                // If devices were already found (state "3") that state is kept; otherwise the
                // search ends as "2". Either way the timer stops and the animation goes back to
                // frame 0.
                if ("3" == mViewModel.searchTypeStr.get() || "3".equals(mViewModel.searchTypeStr.get())) {
                } else {
                    mViewModel.searchTypeStr.set("2");
                }
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                mBinding.lavSearch.setProgress(0);
                mBinding.lavSearch.pauseAnimation();
                mBinding.lavSearch.cancelAnimation();
                break;
            case 390:   //system Id 返回
                // The device-reported id replaces the colon-stripped address stored when
                // connecting, and becomes the mac sent to the server.
                String system_Mac = (String) baseEvent.getObject();
                LogUtil.i("zxu_nordicsemi", "--------------------------------- system_Mac: " + system_Mac);
                mViewModel.bindSuccCarMac.set(system_Mac);
                // Sending the bind request is limited to model types 10 and 14; its success fires
                // bikeBindAgainEvent, its failure bikeBindAgainFaildEvent.
                int model = mViewModel.modelType.get();
                if (model == 10 || model == 14) {
                    BikeBindAgainEcuC39Bean bindBikeBean = new BikeBindAgainEcuC39Bean();
                    bindBikeBean.setCarId(mViewModel.bindSuccCarId.get());
                    BikeBindAgainEcuC39Bean.PasswordInfoData passwordInfoData = new BikeBindAgainEcuC39Bean.PasswordInfoData();
                    passwordInfoData.setMain(mViewModel.mainPswd.get());
                    passwordInfoData.setChildren(mViewModel.childrenPswd.get());

                    bindBikeBean.setPassword(passwordInfoData);
                    bindBikeBean.setMac(mViewModel.bindSuccCarMac.get());
                    bindBikeBean.setUid(PrefsUtil.getUid());
                    bindBikeBean.setBltName(mViewModel.bindBleName.get());
                    bindBikeBean.setCode(code);
                    mViewModel.bikeBindAgain(bindBikeBean);
                }
                break;
            case 401:    // 设备指令返回
                String resultData = (String) baseEvent.getObject();
                LogUtil.i("zxu_nordicsemi", "--------------------------------- resultData: " + resultData);
                // Replies of 8 characters or fewer, or null, count as failure: state "2" and
                // disconnect. Longer replies with neither known prefix are ignored.
                if (resultData != null && resultData.length() > 8) {
                    if (resultData.startsWith("85000000")) {
                        // canWritePawd lets the password command be sent only once per bind, even
                        // if the device repeats this reply.
                        if (resultData.length() > 16 && mViewModel.canWritePawd.get()) {
                            mViewModel.canWritePawd.set(false);
                            // Characters 8 to 15, the 8 hex characters after the prefix, are saved
                            // as the token.
                            String substring = resultData.substring(8, 16);
                            PrefsUtil.saveBbToken(substring);
                            // Command prefix followed by the 8-digit main password hex and the
                            // 8-digit child password hex, 24 characters in total.
                            velritraBleManager.writeData("850A4A10" + mViewModel.mainPswdHex.get() + mViewModel.childrenPswdHex.get(), mViewModel.modelType.get());
                        }
                    } else if (resultData.startsWith("8503B510")) {

                        // The single character at index 9 (second after the 8-character prefix) is
                        // the result flag: "1" is success, anything else fails the bind.
                        String substring = resultData.substring(9, 10);
                        LogUtil.i("zxu_nordicsemi", "--------------------------------- substring: " + substring);
                        if (substring.equals("1") || "1".equals(substring)) {
                            velritraBleManager.disconnectDevice();
                            // Cleared before toUpdateCarInfo so any later scan results are not
                            // added to the list.
                            isBindBle = false;
                            LogUtil.i("zxu_nordicsemi", "--------------------------------- 开始新的扫描: ");
                            toUpdateCarInfo();
                        } else {
                            if (bottomSheetDialogDelegatePopup != null) {
                                bottomSheetDialogDelegatePopup.dismiss();
                            }
                            mViewModel.searchTypeStr.set("2");
                            velritraBleManager.disconnectDevice();
                        }
                    }
                } else {
                    mViewModel.searchTypeStr.set("2");
                    velritraBleManager.disconnectDevice();
                }
                break;
            case 373:   // 已连接
                // Once connected the system id is requested; its reply arrives as event 390, which
                // sends the bind request.
                velritraBleManager.readSystemId();
                break;
            case 323:   // 连接失败
                VelritraToast.show(getActivity(), "连接失败");
                // A failed connection leaves the progress dialog to its 15-second auto-dismiss.
                mViewModel.searchTypeStr.set("4");
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applied on each resume: transparent status bar with dark status text.
        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    private void countDown() {
        // An existing timer is cancelled and replaced, so only one countdown task runs at a time.
        if (timer != null) {
            timer.cancel();
        }
        // A new Timer is needed each time because a cancelled Timer cannot schedule again.
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                if (mViewModel.searchTimeStr.get() > 0) {
                    EventBus.getDefault().post(new BaseEvent(320));
                } else {
                    EventBus.getDefault().post(new BaseEvent(321));
                }
            }
        };
        // First tick right away, then one per second; with 30 seconds, 30 ticks bring the value to
        // zero and the next posts 321.
        timer.schedule(timerTask, 0, 1000);
    }

    @Override
    public void removeEventListener() {

    }

    @Override
    public void onStop() {
        super.onStop();
        // Set to null so later dismiss checks skip a dialog that has already been closed.
        if (bottomSheetDialogDelegatePopup != null) {
            bottomSheetDialogDelegatePopup.dismiss();
            bottomSheetDialogDelegatePopup = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the Timer thread so it no longer posts events after the fragment is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Paired with the registration in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Request code 2 comes from the search event. Once all requested permissions are held,
        // the search restarts directly, without checking whether location is switched on.
        if (requestCode == 2 && EasyPermissions.hasPermissions(mActivity, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? mLocationPerms : mLocationPerm)) {
            //初始化 扫描设置
            initStartSearch();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Any denial for the search request only shows a toast; the user must start the search
        // again.
        if (requestCode == 2) {
            VelritraToast.show(getActivity(), "搜索4G设备需要打开定位、蓝牙权限");
        }
    }
}
