/*
 * Runs a screen that finds a nearby controller over Bluetooth, connects to it and rebinds it to an
 * existing car. Two scanners run side by side: one fills the visible device list, the other fills
 * the view model's qgjList, which the binding requests use. Choosing a device opens a connecting
 * dialog, checks the name prefix and connects to the single entry in qgjList. It then reads device
 * details and the IMEI and "code" values, and sends a rebind request through the view model.
 * View-model events then write the password dictionary, upload feature flags, rescan for the bound
 * MAC and open the success screen. The flag isBindBle, the countdown Timer and EventBus tags 320,
 * 321 and 323 link these steps together.
 */
package com.velritra.run.intelligence.model.qgj.replace_alarm_v3;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.Manifest;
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
import androidx.lifecycle.Observer;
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
import com.ixvera.blesdk.common.Response;
import com.ixvera.blesdk.common.value.CommonResult;
import com.ixvera.blesdk.model.SingleConnectionViewModel;
import com.ixvera.blesdk.scan.BleScanner;
import com.ixvera.blesdk.scan.BleScannerViewModel;
import com.ixvera.blesdk.scan.ScannedDevice;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityQgjV3ReplaceAlarmBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.bind_car.activity.CarInfoBindSuccessActivity;
import com.velritra.run.intelligence.model.bind_car.bean.BikeBindBean;
import com.velritra.run.intelligence.model.browser.activity.BrowserActivity;
import com.velritra.run.intelligence.model.qgj.bean.AbilityInfoBean;
import com.velritra.run.intelligence.model.qgj.bean.BikeBindAgainEcuQgjV3Bean;
import com.velritra.run.intelligence.model.qgj.bean.UpdateQgjCarInfoBean;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.MyAppPermUtils;
import com.velritra.run.intelligence.model.util.MySharedPreferences;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.RecyclerViewUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.model.util.Utils;
import com.velritra.run.intelligence.net.VelritraHost;
import com.velritra.run.intelligence.velritra_ble.VelritraBleManager;
import com.velritra.run.intelligence.velritra_ble.scan_data.VelritraDiscoveredBluetoothDevice;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * V3 更换报警器
 */
public class QgjV3ReplaceAlarmFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {
    /**
     * Inflated in onCreateView. setupView, setupRecyclerView and the tag-321 handler use its
     * animation view and device list.
     */
    private ActivityQgjV3ReplaceAlarmBinding mBinding;
    private QgjV3ReplaceAlarmViewModel mViewModel;
    /**
     * Filled from the host activity's intent in onCreateView. Its car id, car name and both
     * passwords are copied into the view model before any search starts.
     */
    private IntentMsg intentMsg;
    private QgjV3ReplaceAlarmAdapter replaceAlarmAdapter;
    /**
     * Switches the scanner observer in onCreateView between two modes. When true, the first
     * non-empty batch becomes qgjList. When false, each batch is searched for bindSuccCarMac. It
     * is set false after a successful ecuBind, and initStartSearch sets it back to true.
     */
    private boolean isBindBle = true;
    /**
     * Non-null only while a countdown is running. It is cancelled when the first device batch
     * arrives, on tag 321 and in onDestroy, so that no ticks keep posting after the search ends.
     */
    private Timer timer;
    /**
     * The connecting dialog built in connectDeviceEvent. Every failure path dismisses it, and so
     * does success. onStop also sets it to null, so each later use checks it for null first.
     */
    Popup<DialogDelegate> bottomSheetDialogDelegatePopup = null;

    /**
     * Stores the scanned device and Bluetooth address of a matched controller. initStartSearch
     * reads them back to disconnect the previous link.
     */
    MySharedPreferences mySharedPreferences;
    //定位权限
    String[] mLocationPerm = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
    //Android12 新蓝牙权限声明
    String[] mLocationPerms = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_SCAN};//蓝牙
    //读写存储权限
    String[] connectQgjPerms = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * 提供给ble数据交互
     */
    protected SingleConnectionViewModel connectionViewModel;
    /**
     * Obtained from distributionServices with this fragment as the argument. It is the scanner
     * whose results feed qgjList and the MAC match after binding.
     */
    protected BleScannerViewModel scannerViewModel;
    /**
     * Application-wide BLE service. It supplies the shared connection and scanner models, clears
     * the current device before a search and reads vehicle information.
     */
    protected CommandDistributionServices distributionServices;
    VelritraBleManager velritraBleManager;
    /**
     * Filled asynchronously by getSupport after a connection is made. It stays null until that
     * read succeeds, and getAbility then reports every feature flag as 0.
     */
    DeviceConfigurationModel configurationModel;
    /**
     * Key layout ID stored by getDeviceAccMode when the query returns a status-OK response.
     */
    int key_model;

    /**
     * Derived from the child and main passwords just before ecuBind, which receives it as its
     * argument.
     */
    List<Long> passworcDic;


    /**
     * Posted with a 3000 ms delay when qgjList does not yet hold exactly one device. It does not
     * retry directly; it sends message 1 so the retry runs in the handler.
     */
    Runnable bindConnectRunnable = new Runnable() {
        @Override
        public void run() {
            LogUtil.i("app_limit", "--------------------------------- connectDeviceRunnable");
            Message message = Message.obtain();
            message.what = 1;
            handler.sendMessage(message);
        }
    };
    /**
     * Bound to the looper of the thread that constructs the fragment. On message 1 it removes any
     * still-pending copy of the runnable before retrying, so a single retry runs per message.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                handler.removeCallbacks(bindConnectRunnable);
                toBindConnectAgain();
            }
        }
    };

    public static QgjV3ReplaceAlarmFragment getInstance() {
        return new QgjV3ReplaceAlarmFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view model is scoped to this fragment. The binding gets it so the layout can show
        // its fields and trigger its events.
        mBinding = ActivityQgjV3ReplaceAlarmBinding.inflate(inflater, container, false);
        mViewModel = new ViewModelProvider(this).get(QgjV3ReplaceAlarmViewModel.class);
        mBinding.setViewModel(mViewModel);

        // Precondition: the host activity must be started with a parcelable "IntentMsg" extra,
        // because its fields are read straight away.
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        mViewModel.bindSuccCarId.set(intentMsg.bindSuccCarId);
        mViewModel.bindSuccCarName.set(intentMsg.bindSuccCarName);

        mViewModel.childrenPswd.set(intentMsg.childrenPswd);
        mViewModel.mainPswd.set(intentMsg.mainPswd);

        // All BLE objects come from the application instance, so connection and scan state are
        // shared with other screens.
        velritraBleManager = VelritraApplication.getInstance().getVelritraBleManager();
        mySharedPreferences = MySharedPreferences.getInstance(getActivity());
        distributionServices = VelritraApplication.getInstance().getBleServiceInstance();
        connectionViewModel = distributionServices.getGlobalConnectionViewModel();
        scannerViewModel = distributionServices.getScannerViewModel(this);
        // Observed with the activity as lifecycle owner, so the observer stays active for the
        // activity's lifetime rather than for this fragment's view.
        scannerViewModel.getDevices().observe(getActivity(), ecuDevices -> {
            // Bind mode: a null or empty batch is ignored and the scan keeps running. The first
            // non-empty batch stops the scan and becomes qgjList, which the connect paths later
            // require to hold exactly one device.
            if (isBindBle) {
                if (ecuDevices == null || ecuDevices.size() <= 0) {
                    return;
                }
                scannerViewModel.stopScan();
                mViewModel.qgjList.set(ecuDevices);
            } else {
                // Match mode only acts after connectDeviceEvent has set modelType to 283; any
                // other value ignores the batch.
                if (mViewModel.modelType.get() != 283) {
                    return;
                }
                if (ecuDevices == null || ecuDevices.size() <= 0) {
                    return;
                }
                boolean isMatch = false;
                for (ScannedDevice scannedDevice : ecuDevices) {
                    String mMasStr;
                    // For Harmony devices the identity is the connection's system id, not the
                    // advertised MAC. This is the same rule the connect paths used when setting
                    // bindSuccCarMac, so the comparison uses matching values.
                    if (scannedDevice.isHarmony()) {
                        mMasStr = connectionViewModel.getSystemId();
                    } else {
                        mMasStr = scannedDevice.getIdentityMac();
                    }
                    if (mMasStr == mViewModel.bindSuccCarMac.get()
                            || mViewModel.bindSuccCarMac.get().equals(mMasStr)) {
                        // On a match, the device is saved under the bound MAC and that MAC becomes
                        // the stored Bluetooth address. initStartSearch later looks the device up
                        // by this address to disconnect it.
                        mySharedPreferences.saveScannedBluetoothDeviceByMac(mViewModel.bindSuccCarMac.get(), scannedDevice);
                        mySharedPreferences.saveBluAdress(mViewModel.bindSuccCarMac.get());
                        isMatch = true;
                        break;
                    }
                }
                if (isMatch) {
                    scannerViewModel.stopScan();
                    // canSearchBefore is cleared before updateQgjCarInfo runs. Later matching
                    // batches therefore cannot send the car-info update a second time.
                    if (mViewModel.canSearchBefore.get()) {
                        mViewModel.canSearchBefore.set(false);
                        mViewModel.updateQgjCarInfo();
                    }
                }
            }
        });
        // Paired with unregister in onDestroy. Registering here means countdown ticks are received
        // before the first search can start.
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupRecyclerView has to run before the observer below is registered, because that
        // observer calls replaceAlarmAdapter.addBean.
        setupView();
        setupRecyclerView();
        // Two scanners run at once. VelritraBleManager results fill the visible device list, and
        // scannerViewModel results fill qgjList, which the binding uses. The first non-empty batch
        // in search mode stops this scan, sets state "3" and ends the countdown.
        velritraBleManager.getDevices().observe(getActivity(), new Observer<List<VelritraDiscoveredBluetoothDevice>>() {
            @Override
            public void onChanged(List<VelritraDiscoveredBluetoothDevice> devices) {
                // Acts only in bind mode, so results arriving after a successful ecuBind do not
                // refill the visible list.
                if (devices != null && devices.size() > 0 && isBindBle) {
                    LogUtil.i("app_scan_bb", "---------------------------------  扫到了: " + devices.size());
                    velritraBleManager.stopScan();
                    mViewModel.searchTypeStr.set("3");
                    // Cancelling the timer freezes the countdown. Tag 321 is therefore not posted
                    // by the timer, and state "3" stays set.
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    replaceAlarmAdapter.addBean(devices);
                }
            }
        });

    }


    @Override
    public void addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // getContentIfNotHandled lets each message event be shown once even if the
                // callback fires again.
                VelritraToast.show(getActivity(),
                        mViewModel.showMessageEvent.get().getContentIfNotHandled());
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

        //搜索
        mViewModel.searchEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // On Android 12 and above the three-permission set is checked; below it, only fine
                // location. Both branches also need location services switched on. A missing
                // permission is requested with code 2, and onPermissionsGranted resumes the search
                // from there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    //Android12 权限分离 新权限增加了蓝牙权限
                    if (EasyPermissions.hasPermissions(mActivity, mLocationPerms)) {
                        //判断Gps位置是否开启
                        if (MyAppPermUtils.getInstance().checkGPSIsOpen(mActivity)) {
                            initStartSearch();
                        } else {
                            VelritraToast.show(mActivity, "搜索附近设备需要打开位置信息");
                        }
                    } else {
                        VelritraToast.show(getActivity(), "搜索车辆需要打开定位权限以及允许访问附近的设备");
                        // The result comes back through onRequestPermissionsResult, which hands it
                        // to EasyPermissions and then to the callbacks below.
                        requestPermissions(mLocationPerms, 2);

                    }
                } else {
                    if (EasyPermissions.hasPermissions(mActivity, mLocationPerm)) {
                        //判断Gps位置是否开启
                        if (MyAppPermUtils.getInstance().checkGPSIsOpen(mActivity)) {
                            initStartSearch();
                        } else {
                            VelritraToast.show(mActivity, "搜索附近设备需要打开位置信息");
                        }
                    } else {
                        VelritraToast.show(getActivity(), "搜索车辆需要打开定位权限");
                        requestPermissions(mLocationPerm, 2);
                    }
                }

            }
        });

        mViewModel.helpEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.pageTitle = "如何激活搜索";
                // The help page is an HTML file under the configured host, opened in the in-app
                // browser.
                intentMsg.url = VelritraHost.HOST_URL_HTML + "bluetoothActivation.html";
                ActivityUtils.launchActivity(mActivity, BrowserActivity.class, intentMsg);
            }
        });
        //更新数据成功跳转页面
        mViewModel.bindSuccEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                UpdateQgjCarInfoBean bean = mViewModel.bindSuccEvent.get().getContentIfNotHandled();
                // The dialog is dismissed before navigating. The success screen receives only the
                // car name, and finishing this activity removes this screen from the back stack.
                if (bottomSheetDialogDelegatePopup != null) {
                    bottomSheetDialogDelegatePopup.dismiss();
                }
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.bindSuccCarName = mViewModel.bindSuccCarName.get();
                ActivityUtils.launchActivity(mActivity, CarInfoBindSuccessActivity.class, intentMsg);
                mActivity.finish();
            }
        });

        mViewModel.bikeBindAgainEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Precondition: qgjList holds exactly one device; otherwise tag 323 reports a
                // connection failure. A MAC or IMEI in the bean replaces the stored value only
                // when it is non-null.
                BikeBindBean bikeBindBean = mViewModel.bikeBindAgainEvent.get().getContentIfNotHandled();
                VelritraDiscoveredBluetoothDevice velritraDiscoveredBluetoothDevice = mViewModel.connectDevice.get();
                if (mViewModel.qgjList.get() != null && mViewModel.qgjList.get().size() == 1) {
                    ScannedDevice qgjList = mViewModel.qgjList.get().get(0);
                    if (bikeBindBean != null) {
                        if (bikeBindBean.getMac() != null) {
                            mViewModel.bindSuccCarMac.set(bikeBindBean.getMac());
                        }
                        if (bikeBindBean.getImei() != null) {
                            mViewModel.bindSuccImei.set(bikeBindBean.getImei());
                        }
                    }

                    // The dictionary is rebuilt from the current child and main passwords on each
                    // event and written to the connected controller by ecuBind.
                    passworcDic = Utils.automaticPwdByPassworcDic(mViewModel.childrenPswd.get(), mViewModel.mainPswd.get());
                    connectionViewModel.ecuBind(passworcDic).observe(getActivity(), new Observer<Response<CommonResult>>() {
                        @Override
                        public void onChanged(Response<CommonResult> response) {
                            // On success the feature flags are uploaded first, while the link is
                            // still open, and the link is then removed. isBindBle is set false
                            // before the ECU scan starts, so its results go to the MAC-matching
                            // branch, which finally calls updateQgjCarInfo.
                            if (response.isCommonOK()) {
                                getAbility(qgjList);
                                VelritraToast.show(getActivity(), "绑定成功");
                                //断开连接
                                connectionViewModel.remove();
                                isBindBle = false;
                                scannerViewModel.startScan(BleScanner.Type.ECU);
                            } else {
                                // A failed ecuBind closes the dialog and posts tag 323, which
                                // shows the failure toast and sets state "4".
                                if (bottomSheetDialogDelegatePopup != null) {
                                    bottomSheetDialogDelegatePopup.dismiss();
                                }
                                EventBus.getDefault().post(new BaseEvent(323));
                            }
                        }
                    });

                } else {
                    EventBus.getDefault().post(new BaseEvent(323));
                }

            }
        });

        mViewModel.bikeBindAgainFaildEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Ends in state "4" like tag 323, but without the failure toast, and it also drops
                // the current connection.
                if (bottomSheetDialogDelegatePopup != null) {
                    bottomSheetDialogDelegatePopup.dismiss();
                }
                /**断开连接*/
                connectionViewModel.remove();
                mViewModel.searchTypeStr.set("4");
            }
        });


        mViewModel.connectDeviceEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                VelritraDiscoveredBluetoothDevice velritraDiscoveredBluetoothDevice = mViewModel.connectDevice.get();
                // Normalises the Bluetooth address by removing colons and upper-casing it, so
                // "aa:bb:cc:11:22:33" becomes "AABBCC112233".
                mViewModel.bindSuccCarMac.set(velritraDiscoveredBluetoothDevice.getDevice().getAddress().replace(":", "").toUpperCase());
                mViewModel.bindBleName.set(velritraDiscoveredBluetoothDevice.getDevice().getName());
                // The dialog cannot be cancelled by the user and closes itself after 15000 ms. A
                // request chain that stops silently therefore does not leave it open for good.
                bottomSheetDialogDelegatePopup = PopupCompat.get().asDialog(getContext())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_qgj_connect_car)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(MATCH_PARENT)
                        .height(WRAP_CONTENT)
                        .dimAmount(0.5f)
                        .cancelable(false)
                        .cancelableOutside(false)
                        .autoDismissTime(1000 * 15)
                        .gravity(Gravity.BOTTOM)
                        .bindViewListener(holder -> {
                            LottieAnimationView animationView = holder.getView(R.id.lav_pup_search);
                            animationView.setImageAssetsFolder("connect");
                            animationView.setAnimation("connect/connect.json");
                            animationView.setSpeed(1f);
                            animationView.setRepeatCount(15);
                            animationView.playAnimation();
                        }).create();
                bottomSheetDialogDelegatePopup.show();
                LogUtil.i("app_nordicsemi", "--------------------------------- Device.name: " + velritraDiscoveredBluetoothDevice.getName());
                LogUtil.i("app_nordicsemi", "--------------------------------- Device.getUuids: " + velritraDiscoveredBluetoothDevice.getDevice().getUuids());
                LogUtil.i("app_nordicsemi", "--------------------------------- Device.getDevice: " + velritraDiscoveredBluetoothDevice.getDevice().toString());
                // Only devices whose name starts with one of the three listed prefixes continue.
                // Any other name shows a toast, closes the dialog and stops before modelType is
                // set.
                if (!velritraDiscoveredBluetoothDevice.getName().startsWith("QDemo_2012")
                        && !velritraDiscoveredBluetoothDevice.getName().startsWith("TL_2012")
                        && !velritraDiscoveredBluetoothDevice.getName().startsWith("TL_2022")) {
                    VelritraToast.show(getActivity(), "当前车型不支持此智能中控");
                    bottomSheetDialogDelegatePopup.dismiss();
                    return;
                }

                //标记车型
                mViewModel.modelType.set(283);
                // The other scanner may not have produced its single device yet. The bind is then
                // retried once after 3000 ms through bindConnectRunnable, and toBindConnectAgain
                // reports tag 323 if qgjList is still not exactly one device.
                if (mViewModel.qgjList.get() == null || mViewModel.qgjList.get().size() != 1) {
                    handler.postDelayed(bindConnectRunnable, 3000);
                } else {
                    ScannedDevice qgjList = mViewModel.qgjList.get().get(0);
                    connectionViewModel.connect(qgjList, false).observe(getActivity(), new Observer<Boolean>() {
                        @Override
                        public void onChanged(Boolean connected) {
                            // The detail reads are started and not awaited. configurationModel,
                            // key_model and wheels fill in as their responses arrive, and
                            // getAbility uses whatever is present when it runs.
                            if (connected) {
                                readHwVersion();
                                getDeviceName();
                                getDeviceAccMode();
                                getDeviceWheels();
                                getSupport();
                                checkNornmal();

                                String mMasStr;
                                if (qgjList.isHarmony()) {
                                    mMasStr = connectionViewModel.getSystemId();
                                } else {
                                    mMasStr = qgjList.getIdentityMac();
                                }

                                mViewModel.bindSuccCarMac.set(mMasStr);
                                String finalMMasStr = mMasStr;

                                // IMEI and then the "code" value are fetched one after the other.
                                // A response that is not OK at either step ends the chain
                                // silently: no rebind request is sent, and the dialog stays open
                                // until it closes itself.
                                connectionViewModel.gpsGetIMEI().observe(getActivity(), new Observer<Response<String>>() {
                                    @Override
                                    public void onChanged(Response<String> response) {
                                        if (!response.isCommonOK()) {
                                            return;
                                        }
                                        String v3Imei = response.getData();
                                        LogUtil.i("appqgj", "---------------------------------gpsGetIMEI   imei: " + v3Imei);
                                        connectionViewModel.gpsCustomDataGet("code").observe(getActivity(), new Observer<Response<String>>() {
                                            @Override
                                            public void onChanged(Response<String> response) {
                                                if (!response.isCommonOK()) {
                                                    return;
                                                }
                                                // Double quotes are stripped from the custom value,
                                                // so a stored "\"123\"" is sent as 123.
                                                String v3Code = response.getData().replaceAll("\"", "");
                                                LogUtil.i("appqgj", "---------------------------------gpsCustomDataGet   code: " + v3Code);
                                                LogUtil.i("appqgj", "---------------------------------gpsGetICCID   v3Imei: " + v3Imei);
                                                LogUtil.i("appqgj", "---------------------------------gpsGetICCID   v3Code: " + v3Code);

                                                // The rebind request combines the car id, both
                                                // passwords, the controller MAC, the user id, the
                                                // Bluetooth name, the IMEI and the code in one
                                                // object.
                                                BikeBindAgainEcuQgjV3Bean requestValue = new BikeBindAgainEcuQgjV3Bean();
                                                requestValue.setCarId(mViewModel.bindSuccCarId.get());
                                                BikeBindAgainEcuQgjV3Bean.PasswordInfoData passwordInfo = new BikeBindAgainEcuQgjV3Bean.PasswordInfoData();
                                                passwordInfo.setMain(mViewModel.mainPswd.get());
                                                passwordInfo.setChildren(mViewModel.childrenPswd.get());
                                                requestValue.setPassword(passwordInfo);
                                                requestValue.setMac(finalMMasStr);
                                                requestValue.setUid(PrefsUtil.getUid());
                                                requestValue.setBltName(qgjList.getName());
                                                requestValue.setImei(v3Imei);
                                                requestValue.setCode(v3Code);
                                                mViewModel.bindAgain(requestValue);
                                            }
                                        });
                                    }
                                });

                            } else {
                                // A failed connect closes the dialog and posts tag 323.
                                if (bottomSheetDialogDelegatePopup != null) {
                                    bottomSheetDialogDelegatePopup.dismiss();
                                }
                                EventBus.getDefault().post(new BaseEvent(323));
                            }
                        }
                    });
                }
            }
        });

    }

    //重新连接设备并绑定
    void toBindConnectAgain() {
        // Repeats the immediate connect path once qgjList holds exactly one device: connect, read
        // details, fetch IMEI and code, then send the rebind request. Any other list size posts
        // tag 323.
        if (mViewModel.qgjList.get() != null && mViewModel.qgjList.get().size() == 1) {
            ScannedDevice qgjList = mViewModel.qgjList.get().get(0);
            connectionViewModel.connect(qgjList, false).observe(getActivity(), new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean connected) {
                    if (connected) {
                        readHwVersion();
                        getDeviceName();
                        getDeviceAccMode();
                        getDeviceWheels();
                        getSupport();
                        checkNornmal();

                        String mac;
                        // Same identity rule as the immediate path: Harmony devices use the
                        // connection's system id, other devices use their identity MAC.
                        if (qgjList.isHarmony()) {
                            mac = connectionViewModel.getSystemId();
                        } else {
                            mac = qgjList.getIdentityMac();
                        }

                        mViewModel.bindSuccCarMac.set(mac);
                        String finalMac = mac;
                        connectionViewModel.gpsGetIMEI().observe(getActivity(), new Observer<Response<String>>() {
                            @Override
                            public void onChanged(Response<String> response) {
                                if (!response.isCommonOK()) {
                                    return;
                                }
                                String v3Imei = response.getData();
                                LogUtil.i("appqgj", "---------------------------------gpsGetIMEI   imei: " + v3Imei);
                                connectionViewModel.gpsCustomDataGet("code").observe(getActivity(), new Observer<Response<String>>() {
                                    @Override
                                    public void onChanged(Response<String> response) {
                                        if (!response.isCommonOK()) {
                                            return;
                                        }
                                        // Quotes are stripped here as in the immediate path, so
                                        // both paths send the same code format.
                                        String v3Code = response.getData().replaceAll("\"", "");
                                        LogUtil.i("appqgj", "---------------------------------gpsCustomDataGet   code: " + v3Code);
                                        LogUtil.i("appqgj", "---------------------------------gpsGetICCID   v3Imei: " + v3Imei);
                                        LogUtil.i("appqgj", "---------------------------------gpsGetICCID   v3Code: " + v3Code);

                                        BikeBindAgainEcuQgjV3Bean requestValue = new BikeBindAgainEcuQgjV3Bean();
                                        requestValue.setCarId(mViewModel.bindSuccCarId.get());
                                        BikeBindAgainEcuQgjV3Bean.PasswordInfoData passwordInfo = new BikeBindAgainEcuQgjV3Bean.PasswordInfoData();
                                        passwordInfo.setMain(mViewModel.mainPswd.get());
                                        passwordInfo.setChildren(mViewModel.childrenPswd.get());
                                        requestValue.setPassword(passwordInfo);
                                        requestValue.setMac(finalMac);
                                        requestValue.setUid(PrefsUtil.getUid());
                                        requestValue.setBltName(qgjList.getName());
                                        requestValue.setImei(v3Imei);
                                        requestValue.setCode(v3Code);
                                        mViewModel.bindAgain(requestValue);
                                    }
                                });
                            }
                        });
                    } else {
                        if (bottomSheetDialogDelegatePopup != null) {
                            bottomSheetDialogDelegatePopup.dismiss();
                        }
                        EventBus.getDefault().post(new BaseEvent(323));
                    }
                }
            });
        } else {
            EventBus.getDefault().post(new BaseEvent(323));
        }
    }

    /**
     * Before scanning, every existing link is torn down. VelritraBleManager is disconnected when it
     * is connected or its type is 1, 2 or 3, and its queue is cancelled when the type is 0. A
     * connected or logged-in ECU is disconnected using the device saved under the stored address.
     */
    private void initStartSearch() {
        if (velritraBleManager != null && (velritraBleManager.isConnected() ||
                velritraBleManager.getBleConenctType() == 3
                || velritraBleManager.getBleConenctType() == 2
                || velritraBleManager.getBleConenctType() == 1)) {
            velritraBleManager.disconnectDevice();
        }

        if (velritraBleManager != null && velritraBleManager.getBleConenctType() == 0) {
            velritraBleManager.toCancelQueue();
        }

        if (connectionViewModel != null && (connectionViewModel.isConnected()
                || connectionViewModel.getLoginConnectionState().isLogin())) {
            LogUtil.i("app_nordicsemi", "--------------------------------- initStartSearch disconnectDevice qgj 1");
            // Finds the previous device under the address saved when a MAC last matched. If
            // nothing is stored under that address, no disconnect call is made.
            ScannedDevice ecuDevice = mySharedPreferences.getScannedBluetoothDeviceByIdentity(mySharedPreferences.getBluAdress());
            if (ecuDevice != null) {
                LogUtil.i("app_nordicsemi", "--------------------------------- initStartSearch disconnectDevice qgj 2");
                connectionViewModel.disconnect(ecuDevice);
            }
        }

        // The search starts only if the Bluetooth check returns true. It then sets state "1",
        // resets the countdown to 30 and starts the animation and the timer.
        if (BleUtil.checkBluetoothAndOpen(mActivity)) {
            mViewModel.searchTypeStr.set("1");
            mViewModel.searchTimeStr.set(30);
            mBinding.lavSearch.playAnimation();
            countDown();

            if (distributionServices != null) {
                // The service's current device is cleared before both scanners start fresh.
                distributionServices.removeDevice();
            }
            // isBindBle is reset because an earlier successful bind may have left it false, which
            // would send new results to MAC matching instead of the list.
            isBindBle = true;
            velritraBleManager.startScan(VelritraBleManager.Type.ECU_BINDING);
            scannerViewModel.startScan(BleScanner.Type.ECU_BINDING);
        }
    }

    /**
     * Loads the search animation from assets. initStartSearch plays it, and tag 321 resets and
     * cancels it.
     */
    public void setupView() {
        mBinding.lavSearch.setImageAssetsFolder("searchble");
        mBinding.lavSearch.setAnimation("searchble/search_ble.json");
        mBinding.lavSearch.setSpeed(1f);
        mBinding.lavSearch.setRepeatCount(30);
    }

    public void setupRecyclerView() {
        RecyclerViewUtils.initLinearRecyclerView(getContext(), mBinding.rvDevice, 20, R.color.white);
        // The adapter must exist before onViewCreated registers the observer that calls addBean.
        replaceAlarmAdapter = new QgjV3ReplaceAlarmAdapter(getContext(), mViewModel);
        mBinding.rvDevice.setAdapter(replaceAlarmAdapter);
    }

    /**
     * Delivered on the main thread, so the Timer thread's posts are applied to view-model fields
     * and views on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent baseEvent) {
        switch (baseEvent.getTag()) {
            //蓝牙查找倒计时
            case 320:
                // Tag 320 decrements the remaining seconds but never below zero, e.g. 30 becomes
                // 29.
                Integer time = mViewModel.searchTimeStr.get();
                if (time > 0) {
                    mViewModel.searchTimeStr.set(time - 1);
                }
                break;
            //蓝牙查找结束
            case 321:
                // Tag 321 keeps state "3" when devices were already found and otherwise sets "2".
                // It then stops the timer, the animation and both scanners.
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
                if (scannerViewModel.getScannerState().isScanning()) {
                    scannerViewModel.stopScan();
                }
                velritraBleManager.stopScan();
                break;

            //连接失败
            case 323:
                // Tag 323 is the single failure sink for every connect and bind path: it shows a
                // toast and sets state "4".
                VelritraToast.show(getActivity(), "连接失败");
                mViewModel.searchTypeStr.set("4");
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setStatusFont(getActivity(), true);
    }


    /**
     * Any previous timer is cancelled first, so only one ever runs. Ticks start at once and repeat
     * every 1000 ms. From 30, about 30 ticks post 320 and bring the count to 0, and the next tick
     * posts 321, whose handler cancels this timer.
     */
    private void countDown() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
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
    public void removeEventListener() {

    }

    /**
     * Removes a pending 3-second retry so it cannot connect after the screen stops, and drops the
     * dialog reference so later dismiss calls do nothing.
     */
    @Override
    public void onStop() {
        super.onStop();

        handler.removeCallbacks(bindConnectRunnable);

        if (bottomSheetDialogDelegatePopup != null) {
            bottomSheetDialogDelegatePopup.dismiss();
            bottomSheetDialogDelegatePopup = null;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        // Stops only the scannerViewModel scan, and only if it is still scanning.
        if (scannerViewModel.getScannerState().isScanning()) {
            scannerViewModel.stopScan();
        }

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == 2) {
            // The whole set is checked again, because the granted callback can fire when only part
            // of the requested set was granted.
            String[] needPerms = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? mLocationPerms : mLocationPerm;
            if (!EasyPermissions.hasPermissions(mActivity, needPerms)) {
                return;
            }
            if (MyAppPermUtils.getInstance().checkGPSIsOpen(mActivity)) {
                initStartSearch();
            } else {
                VelritraToast.show(mActivity, "搜索附近设备需要打开位置信息");
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Each request code shows its own explanation toast; other codes are ignored.
        if (requestCode == 2) {
            VelritraToast.show(getActivity(), "搜索4G设备需要打开定位、蓝牙权限");
        } else if (requestCode == 309) {
            VelritraToast.show(getActivity(), "4G设备入网需要读写权限");
        }
    }

    /**
     * 查询按键布局ID
     */
    void getDeviceAccMode() {
        // Observed with this fragment as lifecycle owner. A response that is not status-OK leaves
        // key_model unchanged.
        connectionViewModel.queryKeyLayoutID().observe(this, new Observer<Response<Integer>>() {
            @Override
            public void onChanged(Response<Integer> response) {
                if (!response.isStatusOK()) {
                    return;
                }
                key_model = response.getData();
            }
        });
    }

    /**
     * 固件版本号
     */
    String firm_version = "";

    void getDeviceName() {
        // Read synchronously from the current connection. It is sent later as the firmware version
        // in getAbility.
        firm_version = connectionViewModel.getFirmwareVersion();
    }

    /**
     * 硬件版本号
     */
    String hwVisionName = "";

    void readHwVersion() {
        // Read synchronously from the current connection into hwVisionName.
        hwVisionName = connectionViewModel.getHardwareVersion();
    }

    /**
     * 车轮类型
     */
    int wheels = 0;

    void getDeviceWheels() {
        // Maps the reported vehicle value to a wheel type: 2 gives 0, 3 gives 1, and any other
        // value, e.g. 4, gives 2.
        distributionServices.readingVehicleInformation(new BaseOperationListener.WriteNeedIntValueBackListener() {
            @Override
            public void data(int value) {
                if (value == 2) {
                    wheels = 0;
                } else if (value == 3) {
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
        //读取电调支持功能
        connectionViewModel.getEcuSupportData().observe(this, new Observer<Response<DeviceConfigurationModel>>() {
            @Override
            public void onChanged(Response<DeviceConfigurationModel> response) {
                if (!response.isStatusOK()) {
                    return;
                }
                configurationModel = response.getData();
            }
        });
    }

    /**
     * 获取状态信息
     */

    void checkNornmal() {
        // Reports only failure with a toast; a successful status result is not stored.
        connectionViewModel.getEcuStatusOnce().observe(this, response -> {
            if (!response.isStatusOK()) {
                VelritraToast.show(getActivity(), "获取状态失败");
            }
        });
    }

    /**
     * 上传设备功能信息
     */

    void getAbility(ScannedDevice qgjList) {
        // If the support read has not finished, every flag stays false and is sent as 0.
        DeviceConfigurationModel mSupportData = configurationModel;
        boolean vibrationSensor = false;
        boolean pressureMonitoring = false;
        boolean gps = false;
        boolean nfc = false;
        boolean wake = false;
        boolean vision = false;
        boolean hasHelmetAlarm = false;
        boolean hasSpeedAlarm = false;
        boolean hid = false;
        boolean supportAutoPowerOff = false;
        boolean dashboard = false;
        boolean remoteControllerConfigFunc = false;
        boolean key_rfid = false;
        boolean key_ble = false;

        boolean safeLockFunc = false;
        boolean supportSoundOnOffAdjust = false;

        boolean smartMusicFunc = false;
        boolean handlebarLockFunc = false;
        boolean kickstandFunc = false;
        boolean seatSensorFunc = false;
        boolean lightSensorFunc = false;
        boolean postureDetectionFunc = false;
        boolean passwordUnlockFunc = false;
        boolean ledEffect = false;
        boolean enhancedKickstand = false;


        if (mSupportData != null) {
            vibrationSensor = mSupportData.supportVibrationSensor;
            pressureMonitoring = mSupportData.supportTirePressure;
            gps = mSupportData.supportGPS;
            nfc = mSupportData.supportNFC;
            wake = mSupportData.supportAutoLockTimeSet;
            vision = mSupportData.supportFaceRrecognition;
            hasHelmetAlarm = mSupportData.supportHelmet;
            hasSpeedAlarm = mSupportData.supportSpeedAlarm;
            hid = mSupportData.supportHID;
            supportAutoPowerOff = mSupportData.supportAutoPowerOff;
            dashboard = mSupportData.supportDashboard;
            // Any positive remote-controller value turns the config flag on. A value of 0 turns
            // off the config flag and both key flags.
            remoteControllerConfigFunc = (mSupportData.supportRemoteControllerConfig > 0);
            //1:RFID  2:BLE  3:RFID和BLE
            key_rfid = (mSupportData.supportRemoteControllerConfig == 1 || mSupportData.supportRemoteControllerConfig == 3);
            key_ble = (mSupportData.supportRemoteControllerConfig == 2 || mSupportData.supportRemoteControllerConfig == 3);

            safeLockFunc = mSupportData.supportSafeLock;
            supportSoundOnOffAdjust = mSupportData.supportSoundOnOffAdjust;
            smartMusicFunc = mSupportData.supportSmartMusic;
            handlebarLockFunc = mSupportData.supportHandlebarLock;
            //支持支撑脚并且不支持增强型支撑脚时为true
            kickstandFunc = (mSupportData.supportKickstand && !mSupportData.supportEnhancedKickstand);
            seatSensorFunc = mSupportData.supportSeatSensor;
            lightSensorFunc = mSupportData.supportLightSensor;
            postureDetectionFunc = mSupportData.supportPostureDetection;
            passwordUnlockFunc = mSupportData.supportPasswordUnlock;
            ledEffect = mSupportData.supportLedEffect;
            enhancedKickstand = mSupportData.supportEnhancedKickstand;
        }

        // Uses the same Harmony/MAC rule as the connect paths, so the uploaded MAC matches the one
        // used for binding.
        String bltMac = qgjList.isHarmony() ? connectionViewModel.getSystemId() : qgjList.getIdentityMac();

        AbilityInfoBean requestValue = new AbilityInfoBean();

        // The IMEI is the one set from the rebind response bean, if that bean supplied it.
        requestValue.setImei(mViewModel.bindSuccImei.get());
        requestValue.setMac(bltMac);

        requestValue.setFirmVersion(firm_version);
        // The fingerprint configuration count is always sent as 0.
        requestValue.setFingerprintConfigurationTimes(0);
        requestValue.setRemoteControllerConfigFunc(remoteControllerConfigFunc ? 1 : 0);
        requestValue.setSupportSoundOnOffAdjust(supportSoundOnOffAdjust ? 1 : 0);
        requestValue.setSmartMusicFunc(smartMusicFunc ? 1 : 0);
        requestValue.setHandlebarLockFunc(handlebarLockFunc ? 1 : 0);
        requestValue.setKickstandFunc(kickstandFunc ? 1 : 0);
        requestValue.setSeatSensorFunc(seatSensorFunc ? 1 : 0);
        requestValue.setLightSensorFunc(lightSensorFunc ? 1 : 0);
        requestValue.setPostureDetectionFunc(postureDetectionFunc ? 1 : 0);
        requestValue.setPasswordUnlockFunc(passwordUnlockFunc ? 1 : 0);
        requestValue.setLedEffect(ledEffect ? 1 : 0);
        requestValue.setEnhancedKickstand(enhancedKickstand ? 1 : 0);

        //主电调是否支持 RFID 功能   1:支持 0:不支持
        requestValue.setKeyRfid(key_rfid ? 1 : 0);
        //主电调是否支持 BLE 功能  1:支持 0:不支持
        requestValue.setKeyBle(key_ble ? 1 : 0);
        // Every boolean is sent as 1 or 0, and the view model handles the upload.
        mViewModel.setAbility(requestValue);
    }
}
