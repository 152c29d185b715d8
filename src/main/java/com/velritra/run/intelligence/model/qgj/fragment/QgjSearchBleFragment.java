/*
 * Runs a screen that searches for a vehicle controller over Bluetooth, binds it, and then either
 * opens a result page or logs in to it. onCreateView copies the host activity's IntentMsg into the
 * view model and observes the scanner's device list. While isBindBle is true, scan results fill
 * the device list. Once it is false, a later scan looks for the device whose MAC equals
 * bindSuccCarMac. The view model's observable events drive toasts, permission checks, the connect
 * dialog, the ecuBind or bikeBindAgain calls and page changes. A Timer posts EventBus tags 115 and
 * 116 once a second, and onSubscribe applies them on the main thread.
 */
package com.velritra.run.intelligence.model.qgj.fragment;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvivo.common.BaseOperationListener;
import com.pelvivo.entry.DeviceConfigurationModel;
import com.pelvivo.enummanager.CommandStatus;
import com.pelvivo.manager.CommandDistributionServices;
import com.huangxiaoliang.popup.BottomSheetDialogConfig;
import com.huangxiaoliang.popup.DialogConfig;
import com.huangxiaoliang.popup.DialogDelegate;
import com.huangxiaoliang.popup.Popup;
import com.huangxiaoliang.popup.PopupCompat;
import com.renlatec.ble_new.util.BleUtil;
import com.ixvera.blesdk.common.LoginConnectionState;
import com.ixvera.blesdk.model.SingleConnectionViewModel;
import com.ixvera.blesdk.scan.BleScanner;
import com.ixvera.blesdk.scan.BleScannerViewModel;
import com.ixvera.blesdk.scan.ScannedDevice;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityQgjSearchBleBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.bind_car.activity.CarInfoBindSuccessActivity;
import com.velritra.run.intelligence.model.bind_car.bean.BikeBindBean;
import com.velritra.run.intelligence.model.browser.activity.BrowserActivity;
import com.velritra.run.intelligence.model.control_add_intelligence.activity.IntelligenceControlSearchBeforeActivity;
import com.velritra.run.intelligence.model.qgj.adapter.QgjSearchBleDeviceAdapter;
import com.velritra.run.intelligence.model.qgj.bean.AbilityInfoBean;
import com.velritra.run.intelligence.model.qgj.bean.BikeBindAgainEcuBean;
import com.velritra.run.intelligence.model.qgj.bean.UpdateQgjCarInfoBean;
import com.velritra.run.intelligence.model.qgj.viewmodel.QgjSearchBleViewModel;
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
 * Implements EasyPermissions callbacks so the results of request codes 2 (search) and 309 (storage
 * before connecting) come back to onPermissionsGranted and onPermissionsDenied.
 */
public class QgjSearchBleFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {

    /**
     * Takes no arguments; all input is read later from the host activity's intent in onCreateView.
     */
    public static QgjSearchBleFragment getInstance() {
        return new QgjSearchBleFragment();
    }

    /**
     * Set by getSupport only when the response status is OK, and read by getAbility; while it is
     * null, every capability flag in getAbility stays 0.
     */
    DeviceConfigurationModel configurationModel;
    /**
     * Recomputed from the child and main passwords before each ecuBind call.
     */
    List<Long> passworcDic;

    /**
     * Created lazily by countDown; cancelled and set to null by the tag 116 handler and by
     * onDestroy.
     */
    private Timer timer;
    private IntentMsg intentMsg;
    private QgjSearchBleDeviceAdapter qgjSearchBleDeviceAdapter;

    /**
     * Stays null until a connectDeviceEvent builds the connect dialog; the failure, rebind and
     * bindSucc handlers call dismiss on it, so those paths expect the dialog to have been built
     * first.
     */
    Popup<DialogDelegate> bottomSheetDialogDelegatePopup = null;

    private ActivityQgjSearchBleBinding mBinding;
    private QgjSearchBleViewModel mViewModel;
    /**
     * 蓝牙权限
     */
    String[] mLocationPerm = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Used on API 31 (S) and above, where scanning needs the two Bluetooth runtime permissions as
     * well as fine location; older versions ask only for mLocationPerm.
     */
    String[] mLocationPerms =  new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN} ;
    /**
     * Requested with code 309 before connectQgj, and only on versions below TIRAMISU.
     */
    String[] connectQgjPerms =  new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE} ;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityQgjSearchBleBinding.inflate(inflater, container, false);
        mViewModel = new ViewModelProvider(this).get(QgjSearchBleViewModel.class);
        mBinding.setViewModel(mViewModel);
        // The host activity must put an IntentMsg under the key "IntentMsg"; the next lines
        // dereference it without a null check.
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        mViewModel.isBluetooth.set(intentMsg.isBluetooth);
        mViewModel.bindSuccCarId.set(intentMsg.bindSuccCarId);
        mViewModel.bindSuccCarName.set(intentMsg.bindSuccCarName);
        mViewModel.childrenPswd.set(intentMsg.childrenPswd);
        mViewModel.mainPswd.set(intentMsg.mainPswd);
        // The MAC and IMEI of the already bound vehicle are copied only when isBluetooth is "0";
        // for any other value bindSuccCarMac keeps the view model's own value.
        if (mViewModel.isBluetooth.get() != null && (mViewModel.isBluetooth.get()=="0"||"0".equals(mViewModel.isBluetooth.get()))) {
            mViewModel.bindSuccCarMac.set(intentMsg.bindSuccCarMac);
            mViewModel.bindSuccImei.set(intentMsg.bindSuccImei);
        }
        mySharedPreferences = MySharedPreferences.getInstance(getActivity());
        distributionServices = VelritraApplication.getInstance().getBleServiceInstance();
        connectionViewModel = distributionServices.getGlobalConnectionViewModel();
        // The scanner view model is obtained with this fragment as its owner, but its device list
        // is observed with the activity as lifecycle owner, so the observer follows the activity's
        // lifecycle.
        scannerViewModel = distributionServices.getScannerViewModel(this);
        scannerViewModel.getDevices().observe(getActivity(), deviceList -> {
            // Binding mode: the first non-empty list stops the scan, switches the state to "3"
            // (devices shown) and passes the devices to the adapter, which must already exist from
            // setupRecyclerView.
            if (isBindBle) {//绑定车辆扫描蓝牙数据
                if (deviceList != null && deviceList.size() > 0) {
                    scannerViewModel.stopScan();
                    mViewModel.searchTypeStr.set("3");
                    qgjSearchBleDeviceAdapter.addBeans(deviceList);
                }
            } else {// 直接连接扫描蓝牙数据
                if (deviceList != null && deviceList.size() > 0) {
                    // Direct-connect mode: each scanned device's MAC is compared with the bound
                    // MAC; for devices where isHarmony is true, the connection's system id is used
                    // instead of the identity MAC.
                    for (ScannedDevice device : deviceList) {
                        String mac = "";
                        if (device.isHarmony()) {
                            mac = connectionViewModel.getSystemId();
                        } else {
                            mac = device.getIdentityMac();
                        }
                            // bindSuccCarMac must be set before this mode runs, because equals is
                            // called on it.
                            if (mac == mViewModel.bindSuccCarMac.get() || mViewModel.bindSuccCarMac.get().equals(mac)) {
                                // Caches the scanned device under the bound MAC and stores that
                                // MAC as the last address; connectQgj reads both back to rebuild
                                // the device.
                                mySharedPreferences.saveScannedBluetoothDeviceByMac(mViewModel.bindSuccCarMac.get(), device);
                                mySharedPreferences.saveBluAdress(mViewModel.bindSuccCarMac.get());
                                scannerViewModel.stopScan();
                                // canSearchBefore works as a one-shot latch, so updateQgjCarInfo
                                // runs once even if a later scan emission matches again.
                                if (mViewModel.canSearchBefore.get()) {
                                    mViewModel.canSearchBefore.set(false);
                                    mViewModel.updateQgjCarInfo();
                                }
                                // Leaves the observer, so the rest of this emission's devices are
                                // not checked.
                                return;
                            }
                    }
                }
            }
        });
        // Registered here and unregistered in onDestroy, so timer ticks and failure tags reach
        // onSubscribe for the whole life of the fragment.
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The animation is set up before the adapter is created; a scan only starts after a user
        // action, which comes after both steps.
        setupView();
        setupRecyclerView();
    }

    @Override
    public void addEventListener() {
        // Shows whatever text getContentIfNotHandled yields from the message wrapper.
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int i) {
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
        // The back action closes the whole host activity, not only this fragment.
        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int i) {
                getActivity().finish();
            }
        });
        // Search is gated by permissions first and then by the location service. A missing
        // permission shows a toast and requests code 2, and onPermissionsGranted then calls
        // initStartSearch. With the permissions held but location off, only a toast is shown.
        mViewModel.searchEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int i) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (!EasyPermissions.hasPermissions(mActivity, mLocationPerms)) {
                        VelritraToast.show(getActivity(), "搜索车辆需要打开定位权限以及允许访问附近的设备");
                        requestPermissions(mLocationPerms, 2);
                    } else {
                        if(MyAppPermUtils.getInstance().checkGPSIsOpen(mActivity)){
                            initStartSearch();
                        }else {
                            VelritraToast.show(mActivity, "搜索附近设备需要打开位置信息");
                        }
                    }

                } else {
                    if (!EasyPermissions.hasPermissions(mActivity, mLocationPerm)) {
                        VelritraToast.show(getActivity(), "搜索车辆需要打开定位权限");//授予权限
                        requestPermissions(mLocationPerm, 2);
                    } else {
                        if(MyAppPermUtils.getInstance().checkGPSIsOpen(mActivity)){
                            initStartSearch();
                        }else {
                            VelritraToast.show(mActivity, "搜索附近设备需要打开位置信息");
                        }
                    }
                }
            }
        });
        // Opens the in-app browser at the bluetoothActivation.html page under HOST_URL_HTML.
        mViewModel.helpEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int i) {
                IntentMsg msg = new IntentMsg();
                msg.pageTitle = "如何激活搜索";
                msg.url = VelritraHost.HOST_URL_HTML + "bluetoothActivation.html";
                ActivityUtils.launchActivity(mActivity, BrowserActivity.class, msg);
            }
        });
        // Chooses the next step from the car info result. With a non-empty imei, isGps equal to
        // "0" and a non-empty imeiGps, it connects and logs in to the device. Otherwise it shows
        // the bind success page. For example, imei "A", isGps "0" and imeiGps "B" leads to
        // connectQgj; isGps "1" leads to CarInfoBindSuccessActivity.
        mViewModel.bindSuccEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int i) {
                UpdateQgjCarInfoBean bean = mViewModel.bindSuccEvent.get().getContentIfNotHandled();
                if(StringUtils.isNotEmptyString(bean.getImei()) && StringUtils.isNotEmptyString(bean.getIsGps()) &&
                        (bean.getIsGps() =="0" || "0".equals(bean.getIsGps())) && StringUtils.isNotEmptyString(bean.getImeiGps()) ){//获取到imeiGps  去连接蓝牙
                    // If the main password or the bound MAC is empty, this branch does nothing at
                    // all, with no navigation or toast.
                    if(StringUtils.isNotEmptyString(mViewModel.mainPswd.get()) && StringUtils.isNotEmptyString(mViewModel.bindSuccCarMac.get())&& StringUtils.isNotEmptyString(bean.getImeiGps())){
                        mViewModel.imeiGps.set(bean.getImeiGps());
                        mViewModel.imei.set(bean.getImei());
                        // From TIRAMISU on, the storage permissions are not requested before
                        // connecting.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            LogUtil.i("zxuqgj_connect", "--------------------------------- 1 : " );
                            connectQgj();      // 4G 连接蓝牙
                        } else {
                            // Below TIRAMISU, missing storage permissions are requested with code
                            // 309, and onPermissionsGranted then resumes with connectQgj.
                            if (!EasyPermissions.hasPermissions(mActivity, connectQgjPerms)) {
                                VelritraToast.show(getActivity(), "");
                                requestPermissions(connectQgjPerms, 309);
                            } else {
                                LogUtil.i("zxuqgj_connect", "--------------------------------- 1 : " );
                                connectQgj();      // 4G 连接蓝牙
                            }
                        }
                    }
                }else {

                    // Closes the connect dialog from connectDeviceEvent before leaving for the
                    // success page.
                    bottomSheetDialogDelegatePopup.dismiss();
                    IntentMsg msg = new IntentMsg();
                    msg.bindSuccCarName=mViewModel.bindSuccCarName.get();
                    ActivityUtils.launchActivity(getContext(), CarInfoBindSuccessActivity.class,msg);
                    getActivity().finish();
                }
            }
        });
        // Applies the MAC and IMEI from the rebind result when they are non-null, then binds on
        // the connected device with the derived password list.
        mViewModel.bikeBindAgainEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int i) {
                BikeBindBean bikeBindBean = mViewModel.bikeBindAgainEvent.get().getContentIfNotHandled();
                // The device is read before the asynchronous bind so that getAbility reports the
                // device chosen at connect time.
                ScannedDevice device = mViewModel.connectDevice.get();
                if (bikeBindBean != null) {
                    if (bikeBindBean.getMac() != null) {
                        mViewModel.bindSuccCarMac.set(bikeBindBean.getMac());
                    }
                    if (bikeBindBean.getImei() != null) {
                        mViewModel.bindSuccImei.set(bikeBindBean.getImei());
                    }
                }
                passworcDic =  Utils.automaticPwdByPassworcDic(mViewModel.childrenPswd.get(),mViewModel.mainPswd.get());
                connectionViewModel.ecuBind(passworcDic).observe(getActivity(), response -> {
                    // On failure, dismisses the dialog and posts tag 132, which onSubscribe turns
                    // into a "连接失败" toast and state "4".
                    if (!response.isCommonOK()) {
                        bottomSheetDialogDelegatePopup.dismiss();
                        EventBus.getDefault().post(new BaseEvent(132));
                        return;
                    }
                    // Steps after a successful bind: report capabilities, drop the connection,
                    // leave binding mode and rescan. isBindBle must be false before startScan so
                    // the new results go to the MAC-matching branch of the scan observer.
                    getAbility(device);
                    VelritraToast.show(getActivity(), "绑定成功");
                    connectionViewModel.remove();
                    isBindBle = false;
                    scannerViewModel.startScan(BleScanner.Type.ECU);     // 4G 连接蓝牙

                });
            }
        });
        // Rebind failure closes the dialog, drops the connection and shows state "4".
        mViewModel.bikeBindAgainFaildEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int i) {
                bottomSheetDialogDelegatePopup.dismiss();
                connectionViewModel.remove();
                mViewModel.searchTypeStr.set("4");
            }
        });
        mViewModel.connectDeviceEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int i) {
                ScannedDevice device = mViewModel.connectDevice.get();
                // Builds a bottom dialog at full width with 0.1 dim that back and outside taps
                // cannot cancel; it closes itself after 15 * 1000 = 15000 ms unless dismissed
                // sooner.
                bottomSheetDialogDelegatePopup = ((DialogConfig) ((DialogConfig) ((DialogConfig) ((DialogConfig) ((DialogConfig) ((DialogConfig) ((DialogConfig) ((DialogConfig) PopupCompat.get().asDialog(getContext()).themeStyle(R.style.MTPopup_Dialog).view(R.layout.dialog_qgj_connect_car)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle).width(ViewGroup.LayoutParams.MATCH_PARENT)).height(ViewGroup.LayoutParams.WRAP_CONTENT)).dimAmount(0.1f)).cancelable(false)).cancelableOutside(false))
                        .autoDismissTime(15 * 1000L)).gravity(Gravity.BOTTOM))
                        .bindViewListener(holder -> {
                            LottieAnimationView lav_pup_search = (LottieAnimationView) holder.getView(R.id.lav_pup_search);
                            lav_pup_search.setImageAssetsFolder("connect");
                            lav_pup_search.setAnimation("connect/connect.json");
                            lav_pup_search.setSpeed(1.0f);
                            // The connect animation plays with a repeat count of 15.
                            lav_pup_search.setRepeatCount(15);
                            lav_pup_search.playAnimation();
                        }))
                        .create();
                bottomSheetDialogDelegatePopup.show();
                // Success and failure arrive as a boolean; on false the dialog closes and tag 132
                // is posted.
                connectionViewModel.connect(device, false).observe(getActivity(), success -> {
                    if (!success) {
                        bottomSheetDialogDelegatePopup.dismiss();
                        EventBus.getDefault().post(new BaseEvent(132));
                        return;
                    }
                    // Starts the device reads. The hardware and firmware reads are synchronous;
                    // the key layout, wheel, support and status reads fill fields when their
                    // callbacks arrive. getAbility reads configurationModel later, so its flags
                    // are non-zero only if the support response came first.
                    readHwVersion();
                    getDeviceName();
                    getDeviceAccMode();
                    getDeviceWheels();
                    getSupport();
                    checkNornmal();
                    String mac = "";
                    if (device.isHarmony()) {
                        mac = connectionViewModel.getSystemId();
                    } else {
                        mac = device.getIdentityMac();
                    }
                    //只有4G直连蓝牙的时候   绑定ECU
                    if (mViewModel.isBluetooth.get() != null && (mViewModel.isBluetooth.get() == "0" || "0".equals(mViewModel.isBluetooth.get()))) {
                        // True when the stored MAC is null, is not the same String object as mac,
                        // or is not equal to mac.
                        if(mViewModel.bindSuccCarMac.get() == null ||  mViewModel.bindSuccCarMac.get() != mac || !mac.equals(mViewModel.bindSuccCarMac.get())) {
                            mViewModel.syncMacByQgj(mac);
                            mViewModel.bindSuccCarMac.set(mac);
                        }
                        passworcDic =  Utils.automaticPwdByPassworcDic(mViewModel.childrenPswd.get(),mViewModel.mainPswd.get());
                        connectionViewModel.ecuBind(passworcDic).observe(getActivity(), response -> {
                            if (!response.isCommonOK()) {
                                bottomSheetDialogDelegatePopup.dismiss();
                                EventBus.getDefault().post(new BaseEvent(132));
                                return;
                            }
                            if (mViewModel.isBluetooth.get() != null && (mViewModel.isBluetooth.get() == "0" || "0".equals(mViewModel.isBluetooth.get()))) {
                                getAbility(device);
                            }
                            VelritraToast.show(getActivity(), "绑定成功");
                            connectionViewModel.remove();
                            isBindBle = false;
                            scannerViewModel.startScan(BleScanner.Type.ECU);     // 4G 连接蓝牙

                        });

                    } else {
                        mViewModel.bindSuccCarMac.set(mac);
                        BikeBindAgainEcuBean data = new BikeBindAgainEcuBean();
                        data.setCarId(mViewModel.bindSuccCarId.get());
                        BikeBindAgainEcuBean.PasswordInfoData passwordInfo = new BikeBindAgainEcuBean.PasswordInfoData();
                        passwordInfo.setMain(mViewModel.mainPswd.get());
                        passwordInfo.setChildren(mViewModel.childrenPswd.get());
                        data.setPassword(passwordInfo);
                        data.setMac(mac);
                        data.setUid(PrefsUtil.getUid());
                        data.setBltName(device.getName());
                        mViewModel.bikeBindAgain(data);
                    }

                });
            }
        });

    }

    /**
     * Does nothing unless BleUtil.checkBluetoothAndOpen returns true. It sets state "1" and a
     * 30-second count, starts the animation and the timer, clears the previous device from the
     * service, and starts a binding scan with isBindBle true.
     */
    private void initStartSearch() {
        //判断蓝牙是否可用
        if(BleUtil.checkBluetoothAndOpen(mActivity)){
            mViewModel.searchTypeStr.set("1");
            mViewModel.searchTimeStr.set(30);
            mBinding.lavSearch.playAnimation();       //开始播放动画
            countDown();                              //开始倒计时
            if(distributionServices!=null){
                // The device is removed so the binding scan does not run against the previous
                // connection.
                distributionServices.removeDevice();
            }
            isBindBle = true;
            //开始搜索蓝牙
            scannerViewModel.startScan(BleScanner.Type.ECU_BINDING);

        }
    }

    /**
     * Connects to the device cached by the scan observer and observes its login state. READY sends
     * the main password. LOGIN dismisses the dialog, opens IntelligenceControlSearchBeforeActivity
     * with the IMEIs and car name, and finishes. Each call adds one more observer to the login
     * state.
     */
    private void connectQgj() {
                 LogUtil.i("zxuqgj_connect", "--------------------------------- connectQgj : " + "connectQgj()");
                 // getBluAdress returns the MAC saved by the scan observer, which also cached the
                 // device under it; the lookup depends on that earlier match.
                 connectQgjDevice(mySharedPreferences.getScannedBluetoothDeviceByIdentity(mySharedPreferences.getBluAdress()));
                connectionViewModel.getLoginConnectionState().observe(getActivity(), loginConnectionState -> {
                    LoginConnectionState.State state = loginConnectionState.getState();
                    switch (loginConnectionState.getState()) {
                                                case READY: // 连接就绪，发送密码登录
                            LogUtil.i("zxuqgj_connect", "--------------------------------- getLoginConnectionState READY: " + state);
                            sendDevicePwd(mViewModel.mainPswd.get());
                            break;
                        case LOGIN: // 连接、密码验证成功, 跳转到下一页
                            LogUtil.i("zxuqgj_connect", "--------------------------------- getLoginConnectionState  LOGIN: " + state);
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
        // An ECU scan is started after the connect request and the login observer are set up.
        scannerViewModel.startScan(BleScanner.Type.ECU);     // 4G 连接蓝牙
    }
    /**
     * Does nothing but toast when Bluetooth is off; a failed connect posts tag 132.
     */
    void connectQgjDevice(ScannedDevice device) {
        if(!BleUtil.checkBluetoothAndIsOpen(mActivity)){
            VelritraToast.show(getActivity(), "蓝牙未开启");
            return;
        }
        connectionViewModel.connect(device,false).observe(getActivity(), success -> {
            if (!success) {
                EventBus.getDefault().post(new BaseEvent(132));
            }
        });
    }
    /**
     * Long.valueOf throws NumberFormatException if the stored uid is null or not numeric. A failed
     * login response drops the connection; on success nothing is done here.
     */
    void sendDevicePwd(String pwd) {
        String uid = PrefsUtil.getUid();
        connectionViewModel.ecuLogin(pwd, Long.valueOf(uid)).observe(this, response -> {
            if (!response.isCommonOK()) {
                            connectionViewModel.remove();
            }
            return;
        });
    }
    /**
     * Prepares the search animation, which repeats 30 times, without starting it; initStartSearch
     * plays it.
     */
    public void setupView() {
        mBinding.lavSearch.setImageAssetsFolder("searchble");
        mBinding.lavSearch.setAnimation("searchble/search_ble.json");
        mBinding.lavSearch.setSpeed(1f);
        mBinding.lavSearch.setRepeatCount(30);
    }

    /**
     * The adapter gets the view model, and the binding-mode observer adds scanned devices to it.
     */
    public void setupRecyclerView() {
        RecyclerViewUtils.initLinearRecyclerView(getContext(), mBinding.rvDevice, 20f, R.color.white);
        qgjSearchBleDeviceAdapter = new QgjSearchBleDeviceAdapter(getContext(), mViewModel);
        mBinding.rvDevice.setAdapter(qgjSearchBleDeviceAdapter);
    }

    /**
     * Runs on the main thread, so timer ticks posted from the Timer thread can update bound fields
     * safely.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent event) {
        switch (event.getTag()) {
            case 115:
                // searchTimeStr must hold a value here, since it is unboxed in the comparison.
                Integer num = mViewModel.searchTimeStr.get();
                if (num > 0) {
                    --num;
                    mViewModel.searchTimeStr.set(num);
                }
                break;
            // Ends the search: cancels the timer, rewinds and stops the animation, and stops any
            // running scan.
            case 116:
                //30秒时间搜索停止，未搜索到设备时   搜索状态显示到  未搜索到设备
                if( mViewModel.searchTypeStr.get()!="3" && !"3".equals(mViewModel.searchTypeStr.get() )) {
                    mViewModel.searchTypeStr.set("2");
                }
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                // Setting progress 0 before pausing and cancelling leaves the animation on its
                // first frame.
                mBinding.lavSearch.setProgress(0);
                mBinding.lavSearch.pauseAnimation();
                mBinding.lavSearch.cancelAnimation();
                if (scannerViewModel.getScannerState().isScanning()) {
                    scannerViewModel.stopScan();
                }
                break;
            case 132:
                VelritraToast.show(getActivity(), "连接失败");
                mViewModel.searchTypeStr.set("4");
                break;

            // Shows a centred error sheet that the user can cancel and that closes itself after 30
            // * 1000 = 30000 ms; both buttons only dismiss it.
            case 131:

                        ((BottomSheetDialogConfig) ((BottomSheetDialogConfig) ((BottomSheetDialogConfig) ((BottomSheetDialogConfig) ((BottomSheetDialogConfig) ((BottomSheetDialogConfig) ((BottomSheetDialogConfig) PopupCompat.get()
                                .asBottomSheetDialog(getContext())
                                .themeStyle(R.style.MTPopup_Dialog)
                                .view(R.layout.dialog_qgj_device_connect_erro)
                                .radiusSideTop(50)
                                .animStyle(R.style.main_menu_animStyle)
                                .width(ViewGroup.LayoutParams.MATCH_PARENT))
                                .height(ViewGroup.LayoutParams.WRAP_CONTENT))
                                .dimAmount(0.5f))
                                .cancelable(true))
                                .cancelableOutside(true))
                                .autoDismissTime(30 * 1000L))
                                .gravity(Gravity.CENTER)
                                .clickListener(R.id.iv_cancel, (pi, view, holder) -> {
                                    pi.dismiss();
                                })
                                .clickListener(R.id.tv_submit, (pi, view, holder) -> {
                                    pi.dismiss();
                                })
                                .bindViewListener(holder -> {
                                }))
                                .create().show();

                break;
        }

    }

    /**
     * Ticks once a second with no initial delay. Starting from 30, ticks post 115 and count down
     * to 0 by the 30th tick, and the 31st tick, about 30 s in, posts 116, whose handler cancels
     * the timer.
     */
    private void countDown() {
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The Timer thread only reads the count and posts events; the decrement happens in
                // onSubscribe on the main thread.
                if(mViewModel.searchTimeStr.get() >0) {
                    EventBus.getDefault().post(new BaseEvent(115));
                }else{
                    EventBus.getDefault().post(new BaseEvent(116));
                }
            }
        }, 0, 1 * 1000);
    }

    /**
     * True means scan results go to the device list; false means they are matched against the
     * bound MAC. initStartSearch sets it to true and a successful ecuBind sets it to false.
     */
    private boolean isBindBle = true; //开始默认时扫描的是智能电门的蓝牙   当扫描到了智能电门蓝牙，点击连接时 此时判定扫到的是智能电门蓝牙
    protected BleScannerViewModel scannerViewModel;
    protected SingleConnectionViewModel connectionViewModel;
    protected CommandDistributionServices distributionServices;
    MySharedPreferences mySharedPreferences;

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.setStatusTransparent(getActivity());
        // Makes the status bar transparent with dark text each time the fragment resumes.
        StatusBarUtils.setStatusFont(getActivity(), true); //黑色字体
    }

    /**
     * Stops the timer and any running scan and unregisters from EventBus; scannerViewModel must
     * have been set in onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (scannerViewModel.getScannerState().isScanning()) {
                LogUtil.i("zxu_scan_ble", "--------------------------------- 1 stopScan : " );
                scannerViewModel.stopScan();
        }
        EventBus.getDefault().unregister(this);
    }
/**
 * Holds the key layout id from queryKeyLayoutID, and changes only when the response status is OK.
 */
int key_model;
    void getDeviceAccMode() {
        connectionViewModel.queryKeyLayoutID().observe(this, response -> {
            if (!response.isStatusOK()) return;
            key_model = response.getData();
        });
    }
    /**
     * Filled synchronously after connecting; getAbility sends firm_version to the server.
     */
    String firm_version="";
    String hwVisionName ="";
    void getDeviceName() {
        firm_version = connectionViewModel.getFirmwareVersion();
    }
    void readHwVersion() {
        hwVisionName = connectionViewModel.getHardwareVersion();
    }
     /**
      * Maps the vehicle information value: 2 gives 0, 3 gives 1, and any other value gives 2; for
      * example, 5 gives 2.
      */
     int wheels = 0;
    void getDeviceWheels() {
        distributionServices.readingVehicleInformation(new BaseOperationListener.WriteNeedIntValueBackListener() {
            @Override
            public void data(int data) {
                if(data == 2){
                    wheels=0;
                }else if(data== 3){
                    wheels=1;
                }else {
                    wheels=2;
                }
            }

            @Override
            public void SendCallBack(CommandStatus status) {

            }
        });
    }
    /**
     * A failed status leaves configurationModel with its previous value, which is null on the
     * first connect.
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
     * Only reports a failed status read with a toast; the status data itself is not kept.
     */
    void checkNornmal() {
        connectionViewModel.getEcuStatusOnce().observe(this, response -> {
            if (!response.isStatusOK()) {
                VelritraToast.show(getActivity(), "获取状态失败");
            }
            return;
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Code 2 resumes the search and code 309 resumes the login connection that had been held
        // back for storage permission.
        if (requestCode == 2) {
            initStartSearch();
        } else if (requestCode == 309) {
                 LogUtil.i("zxuqgj_connect", "--------------------------------- 2 : " );
                 connectQgj();    // 4G 连接蓝牙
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
     * Turns the device's capability flags into 0 or 1 values for an AbilityInfoBean, together with
     * the IMEI, the MAC and the firmware version, and passes it to the view model. Fingerprint
     * times and the smart music flag are always sent as 0.
     */
    void getAbility(ScannedDevice device) {
        int remoteControllerFunc = 0;        // 电子钥匙(遥控器)配置功能
        int supportVibrationSensor = 0;        // 震动检测配置功能
        int supportTirePressure = 0;        // 胎压监测配置功能
        int supportGPS = 0;
        int supportNFC = 0;                 // NFC开卡功能
        int supportAutoLockTimeSet = 0;    // 自动落锁功能配置
        int supportFaceRrecognition = 0;   // 人脸识别配置功能
        int supportHelmet = 0;             // 头盔检测配置功能
        int supportSpeedAlarm = 0;     // 超速报警功能
        int supportHID = 0;
        int supportAutoPowerOff = 0;   //  超长时间未解锁自动关机   配置功能
        int supportDashboard = 0;
        int keyRfid = 0;     // 电子钥匙(遥控器) RFID功能
        int supportSafeLock = 0;
        int supportSoundOnOffAdjust = 0;
        int handlebarLockFunc = 0;   // 方向锁功能配置
        int keyBle = 0;     // 电子钥匙(遥控器) 蓝牙功能
        int kickstandFunc = 0;   // 支架状态检测
        int seatSensorFunc = 0;   // 座椅状态检测
        int lightSensorFunc = 0;   // 光感状态检测
        int postureDetectionFunc = 0;   // 姿态状态检测
        int passwordUnlockFunc = 0;   // 密码解锁状态检测
        int ledEffectFunc = 0;   // LED灯效验证状态检测
        int enhancedKickstand = 0;   // 增强版支架验证状态检测
        if (configurationModel != null) {
               supportVibrationSensor = this.configurationModel.supportVibrationSensor?1:0;
               supportTirePressure = this.configurationModel.supportTirePressure?1:0;
               supportGPS = this.configurationModel.supportGPS?1:0;
               supportNFC = this.configurationModel.supportNFC?1:0;
               supportAutoLockTimeSet = this.configurationModel.supportAutoLockTimeSet?1:0;
               supportFaceRrecognition = this.configurationModel.supportFaceRrecognition?1:0;
               supportHelmet = this.configurationModel.supportHelmet?1:0;
               supportSpeedAlarm = this.configurationModel.supportSpeedAlarm?1:0;
               supportHID = this.configurationModel.supportHID?1:0;
               supportAutoPowerOff = this.configurationModel.supportAutoPowerOff?1:0;
               supportDashboard = this.configurationModel.supportDashboard?1:0;
               // Any remote controller value above 0 sets remoteControllerFunc; 1 means RFID only,
               // 2 BLE only and 3 both, while any other positive value, for example 4, leaves both
               // key flags 0.
               remoteControllerFunc = (this.configurationModel.supportRemoteControllerConfig>0? 1:0);
               if (this.configurationModel.supportRemoteControllerConfig == 1){
                   keyRfid = 1;
                   keyBle = 0;
               }else if (this.configurationModel.supportRemoteControllerConfig == 2){
                   keyRfid = 0;
                   keyBle = 1;
               }else if (this.configurationModel.supportRemoteControllerConfig == 3){
                   keyRfid = 1;
                   keyBle = 1;
               }
               supportSafeLock = this.configurationModel.supportSafeLock?1:0;
               supportSoundOnOffAdjust = this.configurationModel.supportSoundOnOffAdjust?1:0;
               handlebarLockFunc = this.configurationModel.supportHandlebarLock?1:0;
               // Plain kickstand is reported only when the enhanced kickstand is absent, so
               // kickstandFunc and enhancedKickstand are never both 1.
               kickstandFunc = (this.configurationModel.supportKickstand && !this.configurationModel.supportEnhancedKickstand?1:0);
               seatSensorFunc = this.configurationModel.supportSeatSensor?1:0;
               lightSensorFunc = this.configurationModel.supportLightSensor?1:0;
               postureDetectionFunc = this.configurationModel.supportPostureDetection?1:0;
               passwordUnlockFunc = this.configurationModel.supportPasswordUnlock?1:0;
               ledEffectFunc = this.configurationModel.supportLedEffect?1:0;
               enhancedKickstand = this.configurationModel.supportEnhancedKickstand?1:0;
           }
          String mac = "";
           // The same MAC rule as the scan observer: the connection's system id when isHarmony is
           // true, else the identity MAC.
           if (device.isHarmony()) {
               mac = connectionViewModel.getSystemId();
           } else {
               mac = device.getIdentityMac();
           }
           AbilityInfoBean bean = new AbilityInfoBean();
           // The IMEI comes from bindSuccImei, which the intent or the rebind result may have set.
           bean.setImei(mViewModel.bindSuccImei.get());
           bean.setMac(mac);
           bean.setFirmVersion(firm_version);
           bean.setFingerprintConfigurationTimes(0);
           bean.setRemoteControllerConfigFunc(remoteControllerFunc);
           bean.setSupportSoundOnOffAdjust(supportSoundOnOffAdjust);
           bean.setSmartMusicFunc(0);
           bean.setHandlebarLockFunc(handlebarLockFunc);
           bean.setKickstandFunc(kickstandFunc);
           bean.setSeatSensorFunc(seatSensorFunc);
           bean.setLightSensorFunc(lightSensorFunc);
           bean.setPostureDetectionFunc(postureDetectionFunc);
           bean.setPasswordUnlockFunc(passwordUnlockFunc);
           bean.setLedEffect(ledEffectFunc);
           bean.setEnhancedKickstand(enhancedKickstand);
           bean.setKeyRfid(keyRfid);
           bean.setKeyBle(keyBle);

           mViewModel.setAbility(bean);
    }

    @Override
    public void removeEventListener() {
    }
}
