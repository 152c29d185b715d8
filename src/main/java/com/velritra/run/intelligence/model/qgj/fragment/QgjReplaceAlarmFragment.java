/*
 * Searches nearby Bluetooth devices, lets the user connect to one, binds it to the car carried in
 * the activity's IntentMsg, then rescans, reconnects and logs in before opening
 * IntelligenceControlSearchBeforeActivity and finishing. The scan observer set up in onCreateView
 * serves two phases, chosen by isBindBle. While it is true, found devices fill the list. After a
 * successful ecuBind it is false, and the observer waits for the just-bound MAC. View-model events
 * registered in addEventListener drive each step: connectDeviceEvent, then bikeBindAgainEvent,
 * then bindSuccEvent. EventBus tags 320, 321 and 323 carry countdown ticks, search end and
 * connection failure back to the main thread.
 */
package com.velritra.run.intelligence.model.qgj.fragment;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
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
import com.ixvera.blesdk.model.SingleConnectionViewModel;
import com.ixvera.blesdk.scan.BleScanner;
import com.ixvera.blesdk.scan.BleScannerViewModel;
import com.ixvera.blesdk.scan.ScannedDevice;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityQgjReplaceAlarmBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.bind_car.bean.BikeBindBean;
import com.velritra.run.intelligence.model.browser.activity.BrowserActivity;
import com.velritra.run.intelligence.model.control_add_intelligence.activity.IntelligenceControlSearchBeforeActivity;
import com.velritra.run.intelligence.model.qgj.adapter.QgjReplaceAlarmDeviceAdapter;
import com.velritra.run.intelligence.model.qgj.bean.AbilityInfoBean;
import com.velritra.run.intelligence.model.qgj.bean.BikeBindAgainEcuBean;
import com.velritra.run.intelligence.model.qgj.bean.UpdateQgjCarInfoBean;
import com.velritra.run.intelligence.model.qgj.viewmodel.QgjReplaceAlarmViewModel;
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

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 4G替换蓝牙搜索
 */
public class QgjReplaceAlarmFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {
    private ActivityQgjReplaceAlarmBinding mBinding;
    private QgjReplaceAlarmViewModel mViewModel;
    private IntentMsg intentMsg;
    private QgjReplaceAlarmDeviceAdapter qgjSearchBleDeviceAdapter;
    /**
     * Countdown timer started by countDown; it is cancelled and nulled when tag 321 arrives and in
     * onDestroy.
     */
    private Timer timer;
    protected CommandDistributionServices distributionServices;
    protected BleScannerViewModel scannerViewModel;
    protected SingleConnectionViewModel connectionViewModel;
    /**
     * Selects the branch of the scan observer: true during the user-started search, false once
     * ecuBind has succeeded and the bound device is being looked for again.
     */
    private boolean isBindBle = true;
    /**
     * Bottom dialog created in the connectDeviceEvent handler; it stays null until a device has
     * been chosen, and later steps dismiss it.
     */
    Popup<DialogDelegate> bottomSheetDialogDelegatePopup = null;
    /**
     * Permission set checked before a search below API 31; requested with code 2.
     */
    String[] mLocationPerm = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Permission set checked before a search on API 31 and above, where Bluetooth scan and connect
     * need their own runtime grants; also requested with code 2.
     */
    String[] mLocationPerms = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN};
    /**
     * Storage permissions checked before connectQgj below API 33; requested with code 309, which
     * onPermissionsGranted maps back to connectQgj.
     */
    String[] connectQgjPerms = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    MySharedPreferences mySharedPreferences;
    /**
     * Filled asynchronously by getSupport and read by getAbility; if the response has not arrived
     * yet, getAbility falls back to all-default flags.
     */
    DeviceConfigurationModel configurationModel;
    /**
     * Set by getDeviceName after a successful connect and sent as the firmware version in the
     * ability bean.
     */
    String firm_version = "";
    String hwVisionName = "";
    /**
     * Encoded wheel type from getDeviceWheels: 0 for a reported 2, 1 for a reported 3, 2 for
     * anything else.
     */
    int wheels = 0;
    /**
     * Set from queryKeyLayoutID only when that response's status is OK.
     */
    int key_model;
    /**
     * Password list built from the child and main passwords just before ecuBind.
     */
    List<Long> passworcDic;

    public static QgjReplaceAlarmFragment getInstance() {
        return new QgjReplaceAlarmFragment();
    }


    /**
     * Needs the hosting activity's intent to hold a Parcelable "IntentMsg"; its car id, name and
     * both passwords are copied into the view model before any scan or bind step reads them.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = ActivityQgjReplaceAlarmBinding.inflate(inflater, container, false);
        mViewModel = new ViewModelProvider(this).get(QgjReplaceAlarmViewModel.class);
        mBinding.setViewModel(mViewModel);
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        mViewModel.bindSuccCarId.set(intentMsg.bindSuccCarId);
        mViewModel.bindSuccCarName.set(intentMsg.bindSuccCarName);
        mViewModel.childrenPswd.set(intentMsg.childrenPswd);
        mViewModel.mainPswd.set(intentMsg.mainPswd);
        mySharedPreferences = MySharedPreferences.getInstance(getActivity());
        distributionServices = VelritraApplication.getInstance().getBleServiceInstance();
        connectionViewModel = distributionServices.getGlobalConnectionViewModel();
        // The scanner view model is tied to this fragment; the connection view model is the global
        // one, so its state is shared with other screens.
        scannerViewModel = distributionServices.getScannerViewModel(this);
        // Observed with the activity as lifecycle owner, so callbacks follow the activity's
        // lifecycle rather than the fragment view's.
        scannerViewModel.getDevices().observe(getActivity(), devices -> {
            // Binding search: the first non-empty device list stops the scan, sets searchTypeStr
            // to "3" and hands the list to the adapter, so later scan results are not added.
            if (isBindBle) {
                if (devices != null && devices.size() > 0) {
                    scannerViewModel.stopScan();
                    mViewModel.searchTypeStr.set("3");
                    qgjSearchBleDeviceAdapter.addBeans(devices);
                }
            } else {
                // Post-bind rescan: an empty or null list is ignored, and each device is checked
                // against the MAC recorded when the connection succeeded.
                if (null == devices || devices.size() <= 0) {
                    return;
                }
                for (ScannedDevice device : devices) {
                    String mac;
                    // Harmony devices are matched by the connection's system id instead of their
                    // identity MAC; the same rule is used when the MAC is recorded and in
                    // getAbility, so both sides agree.
                    if (device.isHarmony()) {
                        mac = connectionViewModel.getSystemId();
                    } else {
                        mac = device.getIdentityMac();
                    }
                    // On a match the device and its address are saved to preferences, where
                    // connectQgj later reads them back by that address.
                    if (mac == mViewModel.bindSuccCarMac.get() || mViewModel.bindSuccCarMac.get().equals(mac)) {
                        mySharedPreferences.saveScannedBluetoothDeviceByMac(mViewModel.bindSuccCarMac.get(), device);
                        mySharedPreferences.saveBluAdress(mViewModel.bindSuccCarMac.get());
                        scannerViewModel.stopScan();
                        // canSearchBefore acts as a one-shot latch: clearing it before
                        // updateQgjCarInfo keeps a repeated match from sending the update twice.
                        if (mViewModel.canSearchBefore.get()) {
                            mViewModel.canSearchBefore.set(false);
                            mViewModel.updateQgjCarInfo();
                        }
                        return;
                    }
                }
            }
        });
        // Registration here pairs with the unregister in onDestroy; onSubscribe receives the timer
        // and failure tags only while registered.
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }


    /**
     * The list adapter must exist before any scan result arrives, because the scan observer adds
     * devices to it.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupView();
        setupRecyclerView();
    }

    /**
     * Wires each view-model event to its UI or Bluetooth step; every handler reads the event's
     * current value when the property changes.
     */
    @Override
    public void addEventListener() {
        // Shows the message text taken through getContentIfNotHandled each time the message event
        // changes.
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
        // The search starts only when the permissions for this API level are granted and location
        // services are on. Otherwise a toast is shown, and missing permissions are requested with
        // code 2, whose grant continues in onPermissionsGranted.
        mViewModel.searchEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // API 31 adds the Bluetooth scan and connect permissions to the location
                // permission, so two permission sets are used.
                if (Build.VERSION.SDK_INT >= 31) {  //31以上
                    if (!EasyPermissions.hasPermissions(mActivity, mLocationPerms)) {
                        VelritraToast.show(getActivity(), "搜索车辆需要打开定位权限以及允许访问附近的设备");
                        requestPermissions(mLocationPerms, 2);
                    } else if (MyAppPermUtils.getInstance().checkGPSIsOpen(mActivity)) {
                        initStartSearch();
                    } else {
                        VelritraToast.show(mActivity, "搜索附近设备需要打开位置信息");
                    }
                } else {                           //31以下
                    if (!EasyPermissions.hasPermissions(mActivity, mLocationPerm)) {
                        VelritraToast.show(getActivity(), "搜索车辆需要打开定位权限");
                        requestPermissions(mLocationPerm, 2);
                    } else if (MyAppPermUtils.getInstance().checkGPSIsOpen(mActivity)) {
                        initStartSearch();
                    } else {
                        VelritraToast.show(mActivity, "搜索附近设备需要打开位置信息");
                    }
                }
            }
        });
        // Opens the search-activation help page in BrowserActivity, built from the app's HTML
        // host.
        mViewModel.helpEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                IntentMsg msg = new IntentMsg();
                msg.pageTitle = "如何激活搜索";
                msg.url = VelritraHost.HOST_URL_HTML + "bluetoothActivation.html";
                ActivityUtils.launchActivity(mActivity, BrowserActivity.class, msg);
            }
        });
        // Continues only when the main password, the recorded car MAC and the bean's GPS IMEI are
        // all non-empty. It then stores both IMEIs, sets the network key from the GPS IMEI and
        // moves to connectQgj. On API 33 and above connectQgj runs at once; below that it waits
        // for the storage grant (code 309).
        mViewModel.bindSuccEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                UpdateQgjCarInfoBean bean = mViewModel.bindSuccEvent.get().getContentIfNotHandled();
                if (StringUtils.isNotEmptyString(mViewModel.mainPswd.get())
                        && StringUtils.isNotEmptyString(mViewModel.bindSuccCarMac.get())
                        && StringUtils.isNotEmptyString(bean.getImeiGps())) {
                    mViewModel.imeiGps.set(bean.getImeiGps());
                    mViewModel.imei.set(bean.getImei());
                    mViewModel.setNetKey(mViewModel.imeiGps.get());
                    if (Build.VERSION.SDK_INT >= 33) {
                        connectQgj();
                    } else if (!EasyPermissions.hasPermissions(mActivity, connectQgjPerms)) {
                        VelritraToast.show(getActivity(), "");
                        requestPermissions(connectQgjPerms, 309);
                    } else {
                        connectQgj();
                    }
                }
            }
        });
        // Runs after the server-side bind request. MAC and IMEI from the response overwrite the
        // stored ones only when present, and then ecuBind sends the password list to the connected
        // device.
        mViewModel.bikeBindAgainEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                BikeBindBean bikeBindBean = mViewModel.bikeBindAgainEvent.get().getContentIfNotHandled();
                ScannedDevice connectDevice = mViewModel.connectDevice.get();
                if (bikeBindBean != null) {
                    if (bikeBindBean.getMac() != null) {
                        mViewModel.bindSuccCarMac.set(bikeBindBean.getMac());
                    }
                    if (bikeBindBean.getImei() != null) {
                        mViewModel.bindSuccImei.set(bikeBindBean.getImei());
                    }
                }
                // Child password goes first and main password second; ecuBind receives the
                // resulting list unchanged.
                passworcDic = Utils.automaticPwdByPassworcDic(mViewModel.childrenPswd.get(), mViewModel.mainPswd.get());
                // On success, abilities are reported, the connection is dropped and an ECU-type
                // scan starts with isBindBle false, so the scan observer switches to looking for
                // the bound MAC. On failure, tag 323 shows the failure state.
                connectionViewModel.ecuBind(passworcDic).observe(getActivity(), response -> {
                    if (response.isCommonOK()) {
                        // Uses the device captured when the event fired and configurationModel as
                        // far as getSupport has filled it.
                        getAbility(connectDevice);
                        VelritraToast.show(getActivity(), "绑定成功");
                        connectionViewModel.remove();
                        isBindBle = false;
                        scannerViewModel.startScan(BleScanner.Type.ECU);
                    } else {
                        bottomSheetDialogDelegatePopup.dismiss();
                        EventBus.getDefault().post(new BaseEvent(323));
                    }
                });
            }
        });
        // Server-side bind failure: closes the dialog, drops the connection and sets searchTypeStr
        // to "4", the same value tag 323 sets.
        mViewModel.bikeBindAgainFaildEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                bottomSheetDialogDelegatePopup.dismiss();
                connectionViewModel.remove();
                mViewModel.searchTypeStr.set("4");
            }
        });
        // Opens a bottom dialog that cannot be cancelled by the user and auto-dismisses after 1000
        // × 15 = 15000 ms, then connects to the chosen device.
        mViewModel.connectDeviceEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                ScannedDevice connectDevice = mViewModel.connectDevice.get();//点击的设备
                // Builds the bottom dialog that plays the connect animation, repeated 15 times,
                // while the connection is attempted.
                bottomSheetDialogDelegatePopup = (Popup<DialogDelegate>) PopupCompat.get()
                        .asDialog(getContext())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_qgj_connect_car)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(ViewGroup.LayoutParams.MATCH_PARENT)
                        .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.5f)
                        .cancelable(false)
                        .cancelableOutside(false)
                        .autoDismissTime(1000L * 15)
                        .gravity(Gravity.BOTTOM)
                        .bindViewListener(holder -> {
                            LottieAnimationView lavPupSearch = (LottieAnimationView) holder.getView(R.id.lav_pup_search);
                            lavPupSearch.setImageAssetsFolder("connect");
                            lavPupSearch.setAnimation("connect/connect.json");
                            lavPupSearch.setSpeed(1f);
                            lavPupSearch.setRepeatCount(15);
                            lavPupSearch.playAnimation();
                        })
                        .create();
                bottomSheetDialogDelegatePopup.show();
                // Connects with the second argument false. On success it starts the device queries
                // and sends the bind request; on failure it closes the dialog and posts tag 323.
                connectionViewModel.connect(connectDevice, false).observe(getActivity(), b -> {
                    if (b) {
                        // These reads fire without waiting for each other; the version, name and
                        // key layout feed fields used later by getAbility, but only the
                        // synchronous getters are certain to be filled before bikeBindAgain below
                        // is called.
                        readHwVersion();
                        getDeviceName();
                        getDeviceAccMode();
                        getDeviceWheels();
                        getSupport();
                        checkNornmal();
                        String mac;
                        if (connectDevice.isHarmony()) {
                            mac = connectionViewModel.getSystemId();
                        } else {
                            mac = connectDevice.getIdentityMac();
                        }
                        // The MAC recorded here is what the post-bind scan matches against and
                        // what is saved to preferences.
                        mViewModel.bindSuccCarMac.set(mac);
                        BikeBindAgainEcuBean bikeBindAgainEcuBean = new BikeBindAgainEcuBean();
                        bikeBindAgainEcuBean.setCarId(mViewModel.bindSuccCarId.get());
                        BikeBindAgainEcuBean.PasswordInfoData passwordInfoData = new BikeBindAgainEcuBean.PasswordInfoData();
                        passwordInfoData.setMain(mViewModel.mainPswd.get());
                        passwordInfoData.setChildren(mViewModel.childrenPswd.get());
                        bikeBindAgainEcuBean.setPassword(passwordInfoData);
                        bikeBindAgainEcuBean.setMac(mac);
                        bikeBindAgainEcuBean.setUid(PrefsUtil.getUid());
                        bikeBindAgainEcuBean.setBltName(connectDevice.getName());
                        // The request carries the car id, both passwords, the MAC, the user id and
                        // the device's Bluetooth name; its outcome arrives as bikeBindAgainEvent
                        // or bikeBindAgainFaildEvent.
                        mViewModel.bikeBindAgain(bikeBindAgainEcuBean);
                    } else {
                        // Posts tag 323 so the shared failure path in onSubscribe shows the toast
                        // and sets searchTypeStr to "4".
                        bottomSheetDialogDelegatePopup.dismiss();
                        EventBus.getDefault().post(new BaseEvent(323));
                    }
                });
            }
        });
    }

    /**
     * Does nothing unless BleUtil reports Bluetooth available and on. Otherwise it resets the
     * countdown to 30, starts the animation and timer, drops any current device and starts a
     * binding-type scan with isBindBle true.
     */
    private void initStartSearch() {
        if (BleUtil.checkBluetoothAndOpen(mActivity)) {
            mViewModel.searchTypeStr.set("1");
            mViewModel.searchTimeStr.set(30);
            mBinding.lavSearch.playAnimation();
            countDown();
            // Clears any device held by the service, so the new search starts without an earlier
            // device attached.
            if (distributionServices != null) {
                distributionServices.removeDevice();
            }
            isBindBle = true;
            scannerViewModel.startScan(BleScanner.Type.ECU_BINDING);
        }
    }

    /**
     * Reconnects to the device saved under the stored address, then follows the login connection
     * state. READY sends the main password, and LOGIN opens the next activity with the earlier
     * IMEIs and car name and finishes this one.
     */
    private void connectQgj() {
        // Relies on the device and address saved by the post-bind scan match; the lookup key is
        // the saved Bluetooth address.
        ScannedDevice scannedDevice = mySharedPreferences.getScannedBluetoothDeviceByIdentity(mySharedPreferences.getBluAdress());
        connectQgjDevice(scannedDevice);
        // The observer is registered before the scan starts, so it sees each state change the
        // connect and login produce.
        connectionViewModel.getLoginConnectionState().observe(getActivity(), state -> {
            state.getState();
            switch (state.getState()) {
                // READY triggers the login; a failed login drops the connection in sendDevicePwd.
                case READY:
                    sendDevicePwd(mViewModel.mainPswd.get());
                    break;
                // LOGIN ends this screen: the GPS IMEI and IMEI are passed as the "before" values
                // for the next activity.
                case LOGIN:
                    bottomSheetDialogDelegatePopup.dismiss();
                    IntentMsg msg = new IntentMsg();
                    msg.imeiGpsBefore = mViewModel.imeiGps.get();
                    msg.imeiBefore = mViewModel.imei.get();
                    msg.bindSuccCarName = mViewModel.bindSuccCarName.get();

                    ActivityUtils.launchActivity(getContext(), IntelligenceControlSearchBeforeActivity.class, msg);
                    getActivity().finish();
                    break;
                default:
                    break;
            }
        });
        // Starts an ECU-type scan while the connection is being made; isBindBle is still false at
        // this point, so results only go through the MAC-matching branch.
        scannerViewModel.startScan(BleScanner.Type.ECU);
    }

    /**
     * Connects only if BleUtil reports Bluetooth on, otherwise it shows a toast; a failed
     * connection posts tag 323 and a successful one is left to the login-state observer in
     * connectQgj.
     */
    void connectQgjDevice(ScannedDevice scannedDevice) {
        if (BleUtil.checkBluetoothAndIsOpen(mActivity)) {
            connectionViewModel.connect(scannedDevice, false).observe(getActivity(), b -> {//连接蓝牙
                if (!b) {
                    EventBus.getDefault().post(new BaseEvent(323));
                }
            });
        } else {
            VelritraToast.show(getActivity(), "蓝牙未开启");
        }
    }

    /**
     * The user id must be a decimal string, since Long.valueOf throws NumberFormatException
     * otherwise; a non-OK login response removes the connection.
     */
    void sendDevicePwd(String pwd) {
        String carPassword = pwd;
        String uid = PrefsUtil.getUid();
        connectionViewModel.ecuLogin(carPassword, Long.valueOf(uid)).observe(this, response -> {
            if (!response.isCommonOK()) {
                connectionViewModel.remove();
            }
        });
    }

    /**
     * The search animation repeats 30 times, matching the 30-second countdown set in
     * initStartSearch.
     */
    public void setupView() {
        mBinding.lavSearch.setImageAssetsFolder("searchble");
        mBinding.lavSearch.setAnimation("searchble/search_ble.json");
        mBinding.lavSearch.setSpeed(1f);
        mBinding.lavSearch.setRepeatCount(30);
    }

    /**
     * The adapter is given the view model rather than a callback, so it works on the view model
     * directly.
     */
    public void setupRecyclerView() {
        RecyclerViewUtils.initLinearRecyclerView(getContext(), mBinding.rvDevice, 20, R.color.white);
        qgjSearchBleDeviceAdapter = new QgjReplaceAlarmDeviceAdapter(getContext(), mViewModel);
        mBinding.rvDevice.setAdapter(qgjSearchBleDeviceAdapter);
    }


    /**
     * Runs on the main thread because of ThreadMode.MAIN, though the timer posts from its own
     * background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent baseEvent) {
        switch (baseEvent.getTag()) {
            // Tag 320 lowers the countdown by one and never below 0: from 30, thirty ticks reach 0
            // and the next timer tick posts 321.
            case 320:
                Integer searchTime = mViewModel.searchTimeStr.get();
                if (searchTime > 0) {
                    mViewModel.searchTimeStr.set(searchTime - 1);
                }
                break;
            // Tag 321 ends the search: "3" (devices found) is kept, otherwise "2" is set; the
            // timer is cancelled and the animation reset to its start.
            case 321:
                if (mViewModel.searchTypeStr.get() == "3" || "3".equals(mViewModel.searchTypeStr.get())) {

                } else {
                    mViewModel.searchTypeStr.set("2");
                }

                if (null != timer) {
                    timer.cancel();
                    timer = null;
                }
                mBinding.lavSearch.setProgress(0);
                mBinding.lavSearch.pauseAnimation();
                mBinding.lavSearch.cancelAnimation();
                // The scan is stopped here only during the binding search; a post-bind scan is
                // left running.
                if (isBindBle && scannerViewModel.getScannerState().isScanning()) {
                    scannerViewModel.stopScan();
                }
                break;
            // Tag 323 is the shared failure path for connection, bind and ecuBind errors.
            case 323:
                VelritraToast.show(getActivity(), "连接失败");
                mViewModel.searchTypeStr.set("4");
                break;
        }
    }

    @Override
    public void removeEventListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    /**
     * Fires immediately (delay 0) and then every 1000 ms, posting 320 while the countdown is above
     * 0 and 321 once it is 0.
     */
    private void countDown() {
        if (null != timer) {
            // A timer still present is cancelled so only one task ticks at a time.
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Reads the countdown on the timer thread, while the decrement happens later on
                // the main thread through the posted event.
                if (mViewModel.searchTimeStr.get() > 0) {
                    EventBus.getDefault().post(new BaseEvent(320));
                } else {
                    EventBus.getDefault().post(new BaseEvent(321));
                }
            }
        }, 0, 1000);
    }

    /**
     * Stops the timer and any running scan, then unregisters from EventBus, matching the register
     * in onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        if (scannerViewModel.getScannerState().isScanning()) {       //停止搜索
            scannerViewModel.stopScan();
        }
        EventBus.getDefault().unregister(this);

    }

    /**
     * Forwards results to EasyPermissions, which then calls onPermissionsGranted or
     * onPermissionsDenied below.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, QgjReplaceAlarmFragment.this);
    }

    /**
     * Request code 2 resumes the search and code 309 resumes connectQgj, the two places that
     * request permissions.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == 2) {                                                     //搜索位置权限
            initStartSearch();
        } else if (requestCode == 309) {                                            //连接4G磁盘权限
            LogUtil.i("zxuqgj_connect", "--------------------------------- 2 : ");
            connectQgj();
        }

    }

    /**
     * Shows a toast matching the request code and takes no other step; the flow stays where it
     * stopped.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (requestCode == 2) {
            VelritraToast.show(getActivity(), "搜索4G设备需要打开定位、蓝牙权限");
        } else if (requestCode == 309) {
            VelritraToast.show(getActivity(), "4G设备入网需要读写权限");
        }
    }

    /**
     * Stores the key layout id only from an OK response; a failed response leaves key_model
     * unchanged.
     */
    void getDeviceAccMode() {
        connectionViewModel.queryKeyLayoutID().observe(this, response -> {
            if (!response.isStatusOK()) {
                return;
            }
            key_model = response.getData();
        });
    }

    void getDeviceName() {
        firm_version = connectionViewModel.getFirmwareVersion();

    }

    void readHwVersion() {
        hwVisionName = connectionViewModel.getHardwareVersion();
    }

    /**
     * Maps the reported wheel count to the wheels code, for example 3 → 1 and 4 → 2.
     */
    void getDeviceWheels() {
        distributionServices.readingVehicleInformation(new BaseOperationListener.WriteNeedIntValueBackListener() {
            @Override
            public void data(int data) {
                if (data == 2) {//两轮
                    wheels = 0;
                } else if (data == 3) {//三轮
                    wheels = 1;
                } else {//非两轮非三轮
                    wheels = 2;
                }
            }

            @Override
            public void SendCallBack(CommandStatus commandStatus) {

            }
        });
    }

    /**
     * Saves the ECU support data for getAbility; a non-OK response leaves configurationModel as it
     * was, possibly null.
     */
    void getSupport() {
        connectionViewModel.getEcuSupportData().observe(this, response -> {
            if (!response.isStatusOK()) {
                return;
            }
            configurationModel = response.getData();
        });
    }

    /**
     * Only checks the status response, showing a toast when it is not OK; the data itself is not
     * kept.
     */
    void checkNornmal() {
        connectionViewModel.getEcuStatusOnce().observe(this, response -> {
            if (!response.isStatusOK()) {
                VelritraToast.show(getActivity(), "获取状态失败");
            }
        });
    }

    /**
     * Builds the ability report from configurationModel and sends it through
     * mViewModel.setAbility. When configurationModel is null, every function flag goes out as 0.
     */
    void getAbility(ScannedDevice scannedDevice) {
        boolean vibrationSensor = false;//	震动传感器功能
        boolean tirePressureSensor = false; //胎压特性
        boolean gpsSensor = false; //gps特性
        boolean nfcSensor = false; //nfc特性
        boolean isSupportAutoLock = false;//是否支持自动上锁延时功能
        boolean isSupportFaceId = false;
        boolean isSupportHelmet = false;
        boolean isSupportSpeedAlarm = false;
        boolean isSupportHid = false;
        boolean isSupportAutoPowerOf = false;
        boolean isSupportDashboard = false;
        int remoteControllerFunc = 0;//遥控器配置功能
        int keyRfid = 0;
        int keyBle = 0;
        boolean safeLock = false;
        int seatSensorFunc = 0;
        int lightSensorFunc = 0;
        int postureDetectionFunc = 0;
        int passwordUnlockFunc = 0;
        int ledEffect = 0;
        int isEnhancedKickstand = 0;
        int supportSoundOnOffAdjust = 0;
        int handlebarLockFunction = 0;
        int kickstandFlag = 0;
        // Boolean support flags become 0/1 integers for the bean.
        if (configurationModel != null) {
            vibrationSensor = configurationModel.supportVibrationSensor;
            tirePressureSensor = configurationModel.supportTirePressure;
            gpsSensor = configurationModel.supportGPS;
            nfcSensor = configurationModel.supportNFC;
            isSupportAutoLock = configurationModel.supportAutoLockTimeSet;
            isSupportFaceId = configurationModel.supportFaceRrecognition;
            isSupportHelmet = configurationModel.supportHelmet;
            isSupportSpeedAlarm = configurationModel.supportSpeedAlarm;
            isSupportHid = configurationModel.supportHID;
            isSupportAutoPowerOf = configurationModel.supportAutoPowerOff;
            isSupportDashboard = configurationModel.supportDashboard;
            // Any positive remote-controller value sets the function flag, while keyRfid and
            // keyBle follow the exact value. For example, 1 gives RFID only, 2 gives Bluetooth
            // only, 3 gives both, and 4 sets the function flag with neither key.
            remoteControllerFunc = configurationModel.supportRemoteControllerConfig > 0 ? 1 : 0;
            safeLock = configurationModel.supportSafeLock;
            if (configurationModel.supportRemoteControllerConfig == 1) {
                keyRfid = 1;
                keyBle = 0;
            } else if (configurationModel.supportRemoteControllerConfig == 2) {
                keyRfid = 0;
                keyBle = 1;

            } else if (configurationModel.supportRemoteControllerConfig == 3) {
                keyRfid = 1;
                keyBle = 1;
            }
            if (configurationModel.supportSoundOnOffAdjust) {
                supportSoundOnOffAdjust = 1;
            }
            if (configurationModel.supportHandlebarLock) {
                handlebarLockFunction = 1;
            }
            // The plain kickstand flag is set only when kickstand is supported and the enhanced
            // kickstand is not; the enhanced case is reported through isEnhancedKickstand instead.
            if (configurationModel.supportKickstand && !configurationModel.supportEnhancedKickstand) {
                kickstandFlag = 1;
            }

            if (configurationModel.supportSeatSensor) {
                seatSensorFunc = 1;
            }
            if (configurationModel.supportLightSensor) {
                lightSensorFunc = 1;
            }
            if (configurationModel.supportPostureDetection) {
                postureDetectionFunc = 1;
            }
            if (configurationModel.supportPasswordUnlock) {
                passwordUnlockFunc = 1;
            }
            if (configurationModel.supportLedEffect) {
                ledEffect = 1;
            }
            if (configurationModel.supportEnhancedKickstand) {
                isEnhancedKickstand = 1;
            }
        }
        // Same MAC rule as the scan and connect paths: Harmony devices use the connection's system
        // id.
        String mac;
        if (scannedDevice.isHarmony()) {
            mac = connectionViewModel.getSystemId();
        } else {
            mac = scannedDevice.getIdentityMac();
        }
        AbilityInfoBean abilityInfoBean = new AbilityInfoBean();
        abilityInfoBean.setImei(mViewModel.bindSuccImei.get());
        abilityInfoBean.setMac(mac);
        abilityInfoBean.setFirmVersion(firm_version);
        // Fingerprint configuration count and smart music are always sent as 0.
        abilityInfoBean.setFingerprintConfigurationTimes(0);
        abilityInfoBean.setRemoteControllerConfigFunc(remoteControllerFunc);
        abilityInfoBean.setSupportSoundOnOffAdjust(supportSoundOnOffAdjust);
        abilityInfoBean.setSmartMusicFunc(0);
        abilityInfoBean.setHandlebarLockFunc(handlebarLockFunction);
        abilityInfoBean.setKickstandFunc(kickstandFlag);
        abilityInfoBean.setSeatSensorFunc(seatSensorFunc);
        abilityInfoBean.setLightSensorFunc(lightSensorFunc);
        abilityInfoBean.setPostureDetectionFunc(postureDetectionFunc);
        abilityInfoBean.setPasswordUnlockFunc(passwordUnlockFunc);
        abilityInfoBean.setLedEffect(ledEffect);
        abilityInfoBean.setEnhancedKickstand(isEnhancedKickstand);
        abilityInfoBean.setKeyRfid(keyRfid);
        abilityInfoBean.setKeyBle(keyBle);
        mViewModel.setAbility(abilityInfoBean);
    }
}
