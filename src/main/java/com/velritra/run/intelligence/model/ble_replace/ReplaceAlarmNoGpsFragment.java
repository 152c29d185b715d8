/*
 * Runs a controller search-and-bind screen. When the user starts a search, it checks Bluetooth and
 * location permissions and location services, then scans on two BLE stacks at once:
 * velritraBleManager fills the device list, and scannerViewModel fills qgjList. When
 * connectDeviceEvent fires, the chosen device's name prefix sets modelType, and modelType decides
 * which stack connects and which bind and login path follows. Server results come back through
 * view-model observable events. Timer ticks, location fixes, failures and device replies come back
 * through EventBus to onSubscribe on the main thread. The paths share isBindBle, modelType,
 * canLogin, bindSuccCarMac and the saved Bluetooth address, and a finished bind or login opens the
 * next screen and finishes the host activity.
 */
package com.velritra.run.intelligence.model.ble_replace;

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
import com.amap.api.location.AMapLocation;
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
import com.velritra.run.intelligence.databinding.ActivityReplaceAlarmNoGpsBinding;
import com.velritra.run.intelligence.location.MyLocationService;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.bind_car.activity.CarInfoBindSuccessActivity;
import com.velritra.run.intelligence.model.bind_car.bean.BikeBindBean;
import com.velritra.run.intelligence.model.ble_replace.adapter.ReplaceAlarmNoGpsDeviceAdapter;
import com.velritra.run.intelligence.model.browser.activity.BrowserActivity;
import com.velritra.run.intelligence.model.control_add_intelligence.activity.IntelligenceControlSearchBeforeActivity;
import com.velritra.run.intelligence.model.mine_beuozb_setting.networking.BeuozbGpsSearchBeforeActivity;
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

/**
 * This page searches for nearby controllers on two BLE stacks at once, velritraBleManager and the
 * scanner/connection view models. It binds the chosen device using the passwords from the intent,
 * then logs in and moves on to the next setup screen. Progress is shown through searchTypeStr,
 * where "1" means searching, "2" ended, "3" devices found and "4" failed.
 */
public class ReplaceAlarmNoGpsFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {
    private ActivityReplaceAlarmNoGpsBinding mBinding;
    private ReplaceAlarmNoGpsViewModel mViewModel;
    private ReplaceAlarmNoGpsDeviceAdapter bindCarBleSearchDeviceAdapter;
    /**
     * Read once in onCreateView from the host activity's intent under the key "IntentMsg". Its car
     * id, name, passwords and Bluetooth flag seed the view model before any search starts.
     */
    private IntentMsg intentMsg;

    /**
     * Used on Android versions below 12 (API S), where only fine location is checked and requested
     * before a search.
     */
    String[] mLocationPerm = {Manifest.permission.ACCESS_FINE_LOCATION};//需要申请的权限
    /**
     * Used on API S and above, where the Bluetooth scan and connect runtime permissions are needed
     * together with fine location. onPermissionsGranted checks this same set again before starting
     * the search.
     */
    String[] mLocationPerms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN};//需要申请的权限

    /**
     * Drives the search countdown. countDown creates it, and it is cancelled when
     * velritraBleManager finds devices, when the countdown ends (tag 369) and in onDestroy. Its
     * task runs on a timer thread, so it only posts EventBus events and leaves view changes to the
     * main-thread subscriber.
     */
    private Timer timer;
    /**
     * Application-wide manager taken from VelritraApplication. It runs the scan whose results fill
     * the adapter, and it does the connect, write and login exchange for models 3, 7 and 601.
     */
    VelritraBleManager velritraBleManager;
    /**
     * Holds the scanned device saved per car mac and the last Bluetooth address. connectQgj and
     * initStartSearch read these back through getBluAdress to reconnect to, or disconnect from,
     * the scanner-stack device.
     */
    MySharedPreferences mySharedPreferences;

    //钥匙相关
    protected BleScannerViewModel scannerViewModel;
    /**
     * Both view models come from this service in onCreateView. The connection view model is the
     * global one, so a link opened here outlives the fragment until remove or disconnect is
     * called.
     */
    protected CommandDistributionServices distributionServices;
    protected SingleConnectionViewModel connectionViewModel;
    /**
     * The connecting dialog created in connectDeviceEvent. dismissConnectDialog hides it on each
     * failure or success path, and onStop dismisses it and sets the field back to null.
     */
    Popup<DialogDelegate> bottomSheetDialogDelegatePopup = null;

    /**
     * Selects what a scan result means. While true, both scan observers treat results as devices
     * to bind. A successful bind sets it to false before a new ECU scan, which looks only for the
     * already bound car by its mac.
     */
    private boolean isBindBle = true;

    /**
     * Filled asynchronously by getDeviceAccMode from the connection's key layout id; it keeps its
     * previous value when that query fails.
     */
    int key_model;
    /**
     * Support data stored by getSupport. getAbility reads it and sends all-false flags while it is
     * still null.
     */
    DeviceConfigurationModel configurationModel;
    /**
     * Rebuilt from the child and main passwords by Utils.automaticPwdByPassworcDic right before
     * every ecuBind call, so it always reflects the current view-model passwords.
     */
    List<Long> passworcDic;
    String[] connectQgjPerms = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Creates a fragment with no arguments. All of its input comes from the host activity's
     * intent, which onCreateView reads.
     */
    public static ReplaceAlarmNoGpsFragment getInstance() {
        return new ReplaceAlarmNoGpsFragment();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = ActivityReplaceAlarmNoGpsBinding.inflate(inflater, container, false);
        // The view model is scoped to this fragment and bound to the layout, so the layout's
        // clicks reach the same instance whose events addEventListener observes.
        mViewModel = new ViewModelProvider(this).get(ReplaceAlarmNoGpsViewModel.class);
        mBinding.setViewModel(mViewModel);

        // Expects the activity to have been started with an IntentMsg extra. Mac and IMEI are
        // copied only when isBluetooth is "0". Otherwise bindSuccCarMac stays unset until a device
        // is picked or a connect supplies it.
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        mViewModel.isBluetooth.set(intentMsg.isBluetooth);
        mViewModel.bindSuccCarId.set(intentMsg.bindSuccCarId);
        mViewModel.bindSuccCarName.set(intentMsg.bindSuccCarName);
        mViewModel.childrenPswd.set(intentMsg.childrenPswd);
        mViewModel.mainPswd.set(intentMsg.mainPswd);
        if (mViewModel.isBluetooth.get() != null && (mViewModel.isBluetooth.get() == "0" || "0".equals(mViewModel.isBluetooth.get()))) {
            mViewModel.bindSuccCarMac.set(intentMsg.bindSuccCarMac);
            mViewModel.bindSuccImei.set(intentMsg.bindSuccImei);
        }


        velritraBleManager = VelritraApplication.getInstance().getVelritraBleManager();
        mySharedPreferences = MySharedPreferences.getInstance(getActivity());
        //钥匙部分
        distributionServices = VelritraApplication.getInstance().getBleServiceInstance();
        connectionViewModel = distributionServices.getGlobalConnectionViewModel();
        scannerViewModel = distributionServices.getScannerViewModel(this);
        // Observed with the activity as lifecycle owner. During the bind search, the first
        // non-empty result stops this scan and stores the whole list in qgjList; the model-8
        // connect later requires that list to hold exactly one device. After binding, only
        // modelType 8 reacts, by searching the results for the bound car.
        scannerViewModel.getDevices().observe(getActivity(), scannedDevices -> {
            if (isBindBle) {//蓝牙
                if (scannedDevices != null && scannedDevices.size() > 0) {
                    LogUtil.i("dev_scan_qgj", "--------------------------------- 扫到了 : " + scannedDevices.size());
                    scannerViewModel.stopScan();
                    mViewModel.qgjList.set(scannedDevices);
                }
            } else {//钥匙蓝牙
                if (mViewModel.modelType.get() != 8) {
                    return;
                }
                if (scannedDevices != null) {
                    if (scannedDevices.size() > 0) {
                        for (ScannedDevice scannedDevice : scannedDevices) {
                            String mac = "";
                            // For devices flagged as Harmony, the mac comes from the connection
                            // view model's system id instead of the scanned identity mac. The bind
                            // paths and getAbility use the same rule, so all of them compare the
                            // same kind of identifier.
                            if (scannedDevice.isHarmony()) {
                                mac = connectionViewModel.getSystemId();
                            } else {
                                mac = scannedDevice.getIdentityMac();
                            }
                            LogUtil.i("devqgj", "---------------------------------搜到设备 identityMac: " + mac);
                            // A match means the bound car was found again after binding. It is the
                            // scanner-stack counterpart of toUpdateCarInfo.
                            if (mac == mViewModel.bindSuccCarMac.get() || mViewModel.bindSuccCarMac.get().equals(mac)) {
                                // Saves the matched device under the car mac and records that mac
                                // as the current address. connectQgj and the next initStartSearch
                                // look the device up through that address.
                                mySharedPreferences.saveScannedBluetoothDeviceByMac(mViewModel.bindSuccCarMac.get(), scannedDevice);
                                mySharedPreferences.saveBluAdress(mViewModel.bindSuccCarMac.get());
                                //停止扫描
                                LogUtil.i("dev_scan_ble", "--------------------------------- 2 stopScan : ");
                                scannerViewModel.stopScan();
                                // canSearchBefore works as a one-shot latch. The first match
                                // clears it and calls updateQgjCarInfo, so repeated scan results,
                                // or a later toUpdateCarInfo, do not send a second car-info
                                // update.
                                if (mViewModel.canSearchBefore.get()) {
                                    mViewModel.canSearchBefore.set(false);
                                    mViewModel.updateQgjCarInfo();
                                }
                                // Stops at the first matching device; the remaining results in
                                // this batch are ignored.
                                break;
                            }

                        }
                    }
                }
            }


        });
        // Registered here and unregistered in onDestroy. While registered, onSubscribe receives
        // the countdown, location, failure and device-reply tags.
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupView();
        setupRecyclerView();

        // Only during the bind search does a non-empty result stop the velritraBleManager scan,
        // set state "3", stop the countdown and add the devices to the list. Because the timer is
        // cancelled here, tag 369 is not posted for this search, so the "2" state is not set
        // afterwards.
        velritraBleManager.getDevices().observe(getActivity(), scannedDevices -> {
            if (scannedDevices != null) {//蓝牙
                if (scannedDevices.size() > 0 && isBindBle) {
                    LogUtil.i("dev_scan_bb", "---------------------------------  扫到了: " + scannedDevices.size());
                    velritraBleManager.stopScan();
                    mViewModel.searchTypeStr.set("3");

                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }

                    bindCarBleSearchDeviceAdapter.addBean(scannedDevices);
                }
            }


        });

    }

    /**
     * Continues the model 3/7/601 flow after the bind reply flag is "1".
     * StringUtils.getRealMacForMac converts bindSuccCarMac into the manager's address form, and
     * the manager looks up the Bluetooth device for it. The device and address are saved through
     * PrefsUtil, where bindSuccEvent's login later reads them to reconnect. If no device is found,
     * only a log line is written and no update is sent.
     */
    void toUpdateCarInfo() {
        LogUtil.i("dev_nordicsemi", "--------------------------------- toUpdateCarInfo: ");
        String realMacForMac = StringUtils.getRealMacForMac(mViewModel.bindSuccCarMac.get());
        BluetoothDevice device = velritraBleManager.getBluetoothDeviceByMac(realMacForMac);
        VelritraDiscoveredBluetoothDevice velritraDiscoveredBluetoothDevice = new VelritraDiscoveredBluetoothDevice(device);
        if (velritraDiscoveredBluetoothDevice.getDevice() != null) {
            LogUtil.i("dev_nordicsemi", "--------------------------------- toUpdateCarInfo   getName:"+velritraDiscoveredBluetoothDevice.getDevice().getName());

            PrefsUtil.saveVelritraDiscoveredBluetoothDevice(mViewModel.bindSuccCarMac.get(), velritraDiscoveredBluetoothDevice);
            PrefsUtil.saveBluAdress(mViewModel.bindSuccCarMac.get());

            // Uses the same one-shot canSearchBefore latch as the scanner observer, so whichever
            // stack reaches this point first sends the single car-info update.
            if (mViewModel.canSearchBefore.get()) {
                mViewModel.canSearchBefore.set(false);
                mViewModel.updateQgjCarInfo();
            }
        } else {
            LogUtil.i("dev_nordicsemi", "--------------------------------- toUpdateCarInfo   velritraDiscoveredBluetoothDevice == null");
        }

    }


    /**
     * Links view-model observable fields to actions on the screen. Each callback runs on every
     * change of its field. Fields that carry a payload are read through getContentIfNotHandled.
     */
    @Override
    public void addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                VelritraToast.show(getActivity(), mViewModel.showMessageEvent.get().getContentIfNotHandled());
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
        // Finishes the host activity, not just this fragment.
        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                mActivity.finish();
            }
        });
        // Both SDK branches follow the same steps and differ only in permission set and dialog
        // text. Without the permissions, a bottom sheet that closes itself after 10 seconds offers
        // to request them with code 361, and a grant resumes in onPermissionsGranted. With the
        // permissions, the search runs only if location services are on; otherwise a toast asks
        // for them.
        mViewModel.searchEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // 无权限则申请
                    if (!EasyPermissions.hasPermissions(mActivity, mLocationPerms)) {
                        PopupCompat.get().asBottomSheetDialog(getActivity())
                                .themeStyle(R.style.MTPopup_Dialog)
                                .view(R.layout.dialog_pup_bottom_call_phone)
                                .radiusSideTop(50)
                                .animStyle(R.style.main_menu_animStyle)
                                .width(ViewGroup.LayoutParams.MATCH_PARENT).height(ViewGroup.LayoutParams.WRAP_CONTENT)
                                .dimAmount(0.5f)
                                .cancelable(true)
                                .cancelableOutside(true)
                                .autoDismissTime(10 * 1000L)
                                .gravity(Gravity.CENTER)
                                .clickListener(R.id.tv_cancel, (pi, view, holder) -> {
                                    pi.dismiss();
                                })
                                .clickListener(R.id.tv_submit, (pi, view, holder) -> {
                                    requestPermissions(mLocationPerms, 361);
                                    pi.dismiss();
                                })
                                .bindViewListener(holder -> {
                                    holder.setText(R.id.tv_content, "连接车辆需要定位权限以及\n允许访问附近的设备");
                                    holder.setText(R.id.tv_cancel, "取消");
                                    holder.setText(R.id.tv_submit, "确认");
                                })
                                .create()
                                .show();
                    } else {
                        //有权限,判断是否打开了GPS
                        boolean isOpen = MyAppPermUtils.getInstance().checkGPSIsOpen(mActivity);
                        // Search and location reporting start together. reportGps starts location
                        // only while canReportGps is still true.
                        if (isOpen) {
                            //已打开,则搜索并上报
                            initStartSearch();
                            reportGps();
                        } else {
                            //未打开
                            VelritraToast.show(mActivity, "搜索附近设备需要打开位置信息");
                        }

                    }
                } else {
                    // 无权限则申请
                    if (!EasyPermissions.hasPermissions(mActivity, mLocationPerm)) {
                        PopupCompat.get().asBottomSheetDialog(getActivity())
                                .themeStyle(R.style.MTPopup_Dialog)
                                .view(R.layout.dialog_pup_bottom_call_phone)
                                .radiusSideTop(50)
                                .animStyle(R.style.main_menu_animStyle)
                                .width(ViewGroup.LayoutParams.MATCH_PARENT).height(ViewGroup.LayoutParams.WRAP_CONTENT)
                                .dimAmount(0.5f)
                                .cancelable(true)
                                .cancelableOutside(true)
                                .autoDismissTime(10 * 1000L)
                                .gravity(Gravity.CENTER)
                                .clickListener(R.id.tv_cancel, (dialog, view, holder) -> {
                                    dialog.dismiss();
                                })
                                .clickListener(R.id.tv_submit, (dialog, view, holder) -> {
                                    requestPermissions(mLocationPerm, 361);
                                    dialog.dismiss();
                                })
                                .bindViewListener(holder -> {
                                    holder.setText(R.id.tv_content, "搜索车辆需要定位权限");
                                    holder.setText(R.id.tv_cancel, "取消");
                                    holder.setText(R.id.tv_submit, "确认");
                                })
                                .create()
                                .show();
                    } else {
                        //有权限,判断是否打开了GPS
                        boolean isOpen = MyAppPermUtils.getInstance().checkGPSIsOpen(mActivity);
                        if (isOpen) {
                            //已打开,则搜索并上报
                            initStartSearch();
                            reportGps();
                        } else {
                            //未打开
                            VelritraToast.show(mActivity, "搜索附近设备需要打开位置信息");
                        }

                    }
                }
            }
        });
        mViewModel.helpEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Opens the help page in the in-app browser; its URL is the HTML host from
                // VelritraHost followed by a fixed page name.
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.pageTitle = "如何激活搜索";
                intentMsg.url = VelritraHost.HOST_URL_HTML + "bluetoothActivation.html";
                ActivityUtils.launchActivity(mActivity, BrowserActivity.class, intentMsg);
            }
        });
        mViewModel.connectDeviceEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The chosen address is stored without colons and in upper case, so
                // "aa:bb:cc:dd:ee:ff" becomes "AABBCCDDEEFF". The Bluetooth name is kept for the
                // later rebind request that tag 390 sends.
                VelritraDiscoveredBluetoothDevice velritraDiscoveredBluetoothDevice = mViewModel.connectDevice.get();
                mViewModel.bindSuccCarMac.set(velritraDiscoveredBluetoothDevice.getDevice().getAddress().replace(":", "").toUpperCase());
                mViewModel.bindBleName.set(velritraDiscoveredBluetoothDevice.getDevice().getName());
                // Neither back nor an outside tap closes this dialog, and it closes itself after
                // 15 seconds. Each failure path in the branches below calls dismissConnectDialog.
                bottomSheetDialogDelegatePopup = PopupCompat.get().asDialog(mActivity)
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_qgj_connect_car)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(ViewGroup.LayoutParams.MATCH_PARENT).height(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.1f)
                        .cancelable(false)
                        .cancelableOutside(false)
                        .autoDismissTime(15 * 1000L)
                        .gravity(Gravity.BOTTOM)
                        .bindViewListener(holder -> {
                            LottieAnimationView lavSearch = (LottieAnimationView) holder.getView(R.id.lav_pup_search);
                            lavSearch.setImageAssetsFolder("connect");
                            lavSearch.setAnimation("connect/connect.json");
                            lavSearch.setSpeed(1f);
                            lavSearch.setRepeatCount(15);
                            lavSearch.playAnimation();
                        })
                        .create();
                bottomSheetDialogDelegatePopup.show();
                LogUtil.i("dev_nordicsemi", "--------------------------------- Device.name: "+velritraDiscoveredBluetoothDevice.getName());
                // The device name prefix picks the model type. Models 3, 7 and 601 use
                // velritraBleManager. Model 8 uses the connection view model. Model 10, and any name
                // that is not listed, is rejected with a toast.
                if (velritraDiscoveredBluetoothDevice.getName().startsWith("VELRITRA_BEUOZB")
                        || velritraDiscoveredBluetoothDevice.getName().startsWith("VELRITRA_AAIFDX")
                        || velritraDiscoveredBluetoothDevice.getName().startsWith("VELRITRA_JIFSAD")
                        || velritraDiscoveredBluetoothDevice.getName().startsWith("VELRITRA_HGSAIJ")) {
                    // All four prefixes share modelType 3, but each one saves its own factory code
                    // through PrefsUtil.saveDealFactory: 3, 1601, 1501 or 1701.
                    mViewModel.modelType.set(3);
                    if (velritraDiscoveredBluetoothDevice.getName().startsWith("VELRITRA_BEUOZB")) {
                        PrefsUtil.saveDealFactory(3);
                    } else if (velritraDiscoveredBluetoothDevice.getName().startsWith("VELRITRA_AAIFDX")) {
                        PrefsUtil.saveDealFactory(1601);
                    } else if (velritraDiscoveredBluetoothDevice.getName().startsWith("VELRITRA_JIFSAD")) {
                        PrefsUtil.saveDealFactory(1501);
                    } else if (velritraDiscoveredBluetoothDevice.getName().startsWith("VELRITRA_HGSAIJ")) {
                        PrefsUtil.saveDealFactory(1701);
                    }

                    // Before connecting, any current link or connect type 1, 2 or 3 is
                    // disconnected, and connect type 0 cancels the manager's queue. The new
                    // connect is then posted 1000 ms later, which separates it from the teardown.
                    // The activity is passed to HandlerUtil only through a WeakReference.
                    if (velritraBleManager != null) {
                        if(velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() == 3 || velritraBleManager.getBleConenctType() == 2 || velritraBleManager.getBleConenctType() == 1){
                            velritraBleManager.disconnectDevice();
                        }
                    }

                    if (velritraBleManager != null) {
                        if(velritraBleManager.getBleConenctType() == 0){
                            velritraBleManager.toCancelQueue();
                        }
                    }

                    HandlerUtil.getInstant()
                            .postDelayed(new WeakReference<>(getActivity())
                                    , new HandlerUtil.ITodo() {
                                        @Override
                                        public void todo() {
                                            velritraBleManager.connectDevice(velritraDiscoveredBluetoothDevice);
                                        }
                                    }, 1000);
                } else if (velritraDiscoveredBluetoothDevice.getName().startsWith("Hi-TAILING")
                        || velritraDiscoveredBluetoothDevice.getName().startsWith("Q_BASH")
                        || velritraDiscoveredBluetoothDevice.getName().startsWith("QBIKE_2002")
                        || velritraDiscoveredBluetoothDevice.getName().startsWith("QDemo_2002")
                        || velritraDiscoveredBluetoothDevice.getName().startsWith("TL_2002")) {
                    // Model 8 requires qgjList from the scanner stack to hold exactly one device.
                    // If it is null or has another size, a single retry is posted through
                    // bindConnectRunnable after 3000 ms, and that retry posts failure tag 132 if
                    // the list still does not fit.
                    mViewModel.modelType.set(8);
                    if (mViewModel.qgjList.get() == null || mViewModel.qgjList.get().size() != 1) {
                        handler.postDelayed(bindConnectRunnable, 3000);
                        return;
                    }
                    ScannedDevice scannedDevice = mViewModel.qgjList.get().get(0);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- scannedDevice: " + scannedDevice.getDevice().getAddress());
                    // Once connected, hardware and firmware versions are read, and key layout,
                    // wheel, support and status queries are started, all before binding.
                    // getAbility later uses the support data and firmware version gathered here,
                    // with false flags if the support data has not arrived yet.
                    connectionViewModel.connect(scannedDevice, false).observe(getActivity(), connect -> {

                        LogUtil.i("dev_nordicsemi", "--------------------------------- connect: " + connect);
                        if (!connect) {
                            dismissConnectDialog();
                            EventBus.getDefault().post(new BaseEvent(132));
                            return;
                        }
                        readHwVersion();
                        //软件版本信息
                        getDeviceName();
                        //车辆control信息
                        getDeviceAccMode();
                        //车轮信息
                        getDeviceWheels();
                        //设备支持
                        getSupport();
                        //设备信息
                        checkNornmal();

                        String mac = "";
                        if (scannedDevice.isHarmony()) {
                            mac = connectionViewModel.getSystemId();
                        } else {
                            mac = scannedDevice.getIdentityMac();
                        }
                        // When isBluetooth is "0", the car is already known, so the device is
                        // bound directly with ecuBind. The mac read from the device is first sent
                        // to the server by syncMacByQgj if no mac was passed in or it differs. For
                        // any other value, a server rebind request is sent first.
                        if (mViewModel.isBluetooth.get() != null && (mViewModel.isBluetooth.get() == "0" || "0".equals(mViewModel.isBluetooth.get()))) {
                            //如果获取的mac地址和上个页面的车id对应不上，同步一下
                            if (mViewModel.bindSuccCarMac.get() == null || mViewModel.bindSuccCarMac.get() != mac || !mac.equals(mViewModel.bindSuccCarMac.get())) {
                                mViewModel.syncMacByQgj(mac);
                                mViewModel.bindSuccCarMac.set(mac);
                            }

                            //直接绑定
                            passworcDic = Utils.automaticPwdByPassworcDic(mViewModel.childrenPswd.get(), mViewModel.mainPswd.get());

                            // On success, the connection is released with remove, isBindBle
                            // becomes false and an ECU scan starts. The scanner observer then
                            // finds the bound car by mac and sends the one-shot car-info update. A
                            // failed bind closes the dialog and posts tag 132.
                            connectionViewModel.ecuBind(passworcDic).observe(getActivity(), response -> {
                                if (!response.isCommonOK()) {
                                    dismissConnectDialog();
                                    EventBus.getDefault().post(new BaseEvent(132));
                                    return;
                                }
                                if (mViewModel.isBluetooth.get() != null && (mViewModel.isBluetooth.get() == "0" || "0".equals(mViewModel.isBluetooth.get()))) {
                                    //保存支持性能主页
                                    getAbility(scannedDevice);
                                }

                                VelritraToast.show(getActivity(), "绑定成功");

                                connectionViewModel.remove();
                                isBindBle = false;
                                scannerViewModel.startScan(BleScanner.Type.ECU);
                            });
                        } else {
                            // Sends the car id, both passwords, the user id, the device mac and
                            // its Bluetooth name to the server through mViewModel.bikeBindAgain.
                            // This fragment observes bikeBindAgainEvent and
                            // bikeBindAgainFaildEvent for the outcome.
                            mViewModel.bindSuccCarMac.set(mac);
                            BikeBindAgainEcuBean bikeBindAgainEcuBean = new BikeBindAgainEcuBean();
                            bikeBindAgainEcuBean.setCarId(mViewModel.bindSuccCarId.get());
                            BikeBindAgainEcuBean.PasswordInfoData passwordInfoData = new BikeBindAgainEcuBean.PasswordInfoData();
                            passwordInfoData.setMain(mViewModel.mainPswd.get());
                            passwordInfoData.setChildren(mViewModel.childrenPswd.get());
                            bikeBindAgainEcuBean.setPassword(passwordInfoData);
                            bikeBindAgainEcuBean.setMac(mac);
                            bikeBindAgainEcuBean.setUid(PrefsUtil.getUid());
                            bikeBindAgainEcuBean.setBltName(scannedDevice.getName());
                            mViewModel.bikeBindAgain(bikeBindAgainEcuBean);
                        }
                    });
                } else if (velritraDiscoveredBluetoothDevice.getName().startsWith("VELRITRA_JW")
                        || velritraDiscoveredBluetoothDevice.getName().startsWith("VELRITRA_JLFBXW")) {
                    // These prefixes are recognised as model 10, but that model is not supported
                    // here: the model type is recorded, a toast is shown and the dialog closes.
                    mViewModel.modelType.set(10);
                    VelritraToast.show(getActivity(), "当前车型不支持此智能中控");
                    dismissConnectDialog();
                } else if (velritraDiscoveredBluetoothDevice.getName().startsWith("VELRITRA_ACNOLT")) {
                    // Model 7 uses the same teardown and delayed velritraBleManager connect as
                    // model 3, but saves no factory code.
                    mViewModel.modelType.set(7);
                    if (velritraBleManager != null) {
                        if(velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() == 3 || velritraBleManager.getBleConenctType() == 2 || velritraBleManager.getBleConenctType() == 1){
                            velritraBleManager.disconnectDevice();
                        }
                    }

                    if (velritraBleManager != null) {
                        if(velritraBleManager.getBleConenctType() == 0){
                            velritraBleManager.toCancelQueue();
                        }
                    }

                    HandlerUtil.getInstant()
                            .postDelayed(new WeakReference<>(getActivity())
                                    , new HandlerUtil.ITodo() {
                                        @Override
                                        public void todo() {
                                            velritraBleManager.connectDevice(velritraDiscoveredBluetoothDevice);
                                        }
                                    }, 1000);
                } else if (velritraDiscoveredBluetoothDevice.getName().startsWith("VELRITRA_RFJDJT")) {
                    // Model 601 follows the same connect steps as model 7.
                    mViewModel.modelType.set(601);
                    if (velritraBleManager != null) {
                        if(velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() == 3 || velritraBleManager.getBleConenctType() == 2 || velritraBleManager.getBleConenctType() == 1){
                            velritraBleManager.disconnectDevice();
                        }
                    }

                    if (velritraBleManager != null) {
                        if(velritraBleManager.getBleConenctType() == 0){
                            velritraBleManager.toCancelQueue();
                        }
                    }

                    HandlerUtil.getInstant()
                            .postDelayed(new WeakReference<>(getActivity())
                                    , new HandlerUtil.ITodo() {
                                        @Override
                                        public void todo() {
                                            velritraBleManager.connectDevice(velritraDiscoveredBluetoothDevice);
                                        }
                                    }, 1000);
                } else {
                    VelritraToast.show(getActivity(), "当前车型不支持此智能中控");
                    dismissConnectDialog();
                }
            }
        });

        // Handles a rebind accepted by the server. Models 3, 7 and 601 convert the decimal
        // passwords into 8-digit upper-case hex, then write a fixed command through
        // velritraBleManager; a reply to it starting with "85000000" is handled in onSubscribe.
        // Model 8 binds over the connection view model, as the direct path does. Other model types
        // do nothing here.
        mViewModel.bikeBindAgainEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                VelritraDiscoveredBluetoothDevice scannedDevice = mViewModel.connectDevice.get();
                BikeBindBean bikeBindBean = mViewModel.bikeBindAgainEvent.get().getContentIfNotHandled();
                switch (mViewModel.modelType.get()) {
                    case 3:
                    case 7:
                    case 601:
                        // Example: a main password of "255" becomes "000000FF". Integer.parseInt
                        // throws NumberFormatException for text that is not a number or is above
                        // 2147483647, and a negative value prints as its 32-bit two's complement,
                        // so "-1" gives "FFFFFFFF".
                        mViewModel.mainPswdHex.set(String.format("%08x", Integer.parseInt(mViewModel.mainPswd.get())).toUpperCase());
                        // Only the first entry of the child password list is converted to hex.
                        mViewModel.childrenPswdHex.set(String.format("%08x", Integer.parseInt(mViewModel.childrenPswd.get().get(0))).toUpperCase());

                        try {
                            // Any exception from the write is wrapped in a RuntimeException and
                            // thrown from this callback.
                            velritraBleManager.writeData("850000002EC97FA3518DBFE04A6F5B12", mViewModel.modelType.get());
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                        break;
                    case 8:
                        // Model 8 again needs exactly one device in qgjList, but here a mismatch
                        // posts failure tag 132 at once, with no retry.
                        if (mViewModel.qgjList.get() == null || mViewModel.qgjList.get().size() != 1) {
                            EventBus.getDefault().post(new BaseEvent(132));
                            return;
                        }
                        ScannedDevice scannedDevice2 = mViewModel.qgjList.get().get(0);

                        //直接绑定
                        if (bikeBindBean != null) {
                            if (bikeBindBean.getMac() != null) {
                                mViewModel.bindSuccCarMac.set(bikeBindBean.getMac());
                            }
                            if (bikeBindBean.getImei() != null) {
                                mViewModel.bindSuccImei.set(bikeBindBean.getImei());
                            }
                        }
                        passworcDic = Utils.automaticPwdByPassworcDic(mViewModel.childrenPswd.get(), mViewModel.mainPswd.get());
                        connectionViewModel.ecuBind(passworcDic).observe(getActivity(), response -> {
                            if (!response.isCommonOK()) {
                                dismissConnectDialog();
                                EventBus.getDefault().post(new BaseEvent(132));
                                return;
                            }
                            //保存支持性能主页
                            getAbility(scannedDevice2);

                            VelritraToast.show(getActivity(), "绑定成功");

                            connectionViewModel.remove();

                            isBindBle = false;
                            scannerViewModel.startScan(BleScanner.Type.ECU);
                        });

                        break;
                }
            }
        });

        // A failed server rebind dismisses the dialog, shows state "4" and disconnects
        // velritraBleManager.
        mViewModel.bikeBindAgainFaildEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                //绑定失败
                dismissConnectDialog();
                mViewModel.searchTypeStr.set("4");
                velritraBleManager.disconnectDevice();
            }
        });

        // Chooses between logging in and finishing. A login happens only if the update result has
        // an IMEI, isGps "0" and a GPS IMEI, and the main password and mac are set; if that inner
        // check fails, nothing further runs. Models 3, 7 and 601 set canLogin and reconnect
        // velritraBleManager to the device saved by toUpdateCarInfo. Without those fields, the
        // success page opens.
        mViewModel.bindSuccEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                UpdateQgjCarInfoBean updateQgjCarInfoBean = mViewModel.bindSuccEvent.get().getContentIfNotHandled();
                switch (mViewModel.modelType.get()) {
                    case 3:
                    case 601:
                    case 7:
                        if (StringUtils.isNotEmptyString(updateQgjCarInfoBean.getImei()) && StringUtils.isNotEmptyString(updateQgjCarInfoBean.getIsGps()) &&
                                (updateQgjCarInfoBean.getIsGps() == "0" || "0".equals(updateQgjCarInfoBean.getIsGps())) && StringUtils.isNotEmptyString(updateQgjCarInfoBean.getImeiGps())) {
                            //可以登录
                            if (StringUtils.isNotEmptyString(mViewModel.mainPswd.get()) && StringUtils.isNotEmptyString(mViewModel.bindSuccCarMac.get())
                                    && StringUtils.isNotEmptyString(updateQgjCarInfoBean.getImeiGps())) {
                                mViewModel.imeiGps.set(updateQgjCarInfoBean.getImeiGps());
                                mViewModel.imei.set(updateQgjCarInfoBean.getImei());
                                // canLogin makes the next tag 390 send the login request instead
                                // of a rebind, and makes the "85000000" reply write the login
                                // command instead of the passwords.
                                mViewModel.canLogin.set(true);
                                velritraBleManager.connectDevice(PrefsUtil.getVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress()));
                            }
                        } else {
                            dismissConnectDialog();
                            IntentMsg intentMsg = new IntentMsg();
                            intentMsg.bindSuccCarName = mViewModel.bindSuccCarName.get();
                            ActivityUtils.launchActivity(mActivity, CarInfoBindSuccessActivity.class, intentMsg);
                            mActivity.finish();
                        }
                        break;
                    case 8:
                        if (StringUtils.isNotEmptyString(updateQgjCarInfoBean.getImei()) && StringUtils.isNotEmptyString(updateQgjCarInfoBean.getIsGps()) &&
                                (updateQgjCarInfoBean.getIsGps() == "0" || "0".equals(updateQgjCarInfoBean.getIsGps())) && StringUtils.isNotEmptyString(updateQgjCarInfoBean.getImeiGps())) {
                            //可以登录
                            if (StringUtils.isNotEmptyString(mViewModel.mainPswd.get()) && StringUtils.isNotEmptyString(mViewModel.bindSuccCarMac.get())
                                    && StringUtils.isNotEmptyString(updateQgjCarInfoBean.getImeiGps())) {
                                mViewModel.imeiGps.set(updateQgjCarInfoBean.getImeiGps());
                                mViewModel.imei.set(updateQgjCarInfoBean.getImei());
                                // The model-8 login goes through connectQgj rather than
                                // velritraBleManager.
                                connectQgj();
                            }
                        } else {
                            dismissConnectDialog();
                            IntentMsg intentMsg = new IntentMsg();
                            intentMsg.bindSuccCarName = mViewModel.bindSuccCarName.get();
                            ActivityUtils.launchActivity(mActivity, CarInfoBindSuccessActivity.class, intentMsg);
                            mActivity.finish();
                        }
                        break;
                }
            }
        });
    }


    /**
     * Posted after 3000 ms by the model-8 path. It sends message 1, so the retry runs in
     * handleMessage on the handler's looper.
     */
    Runnable bindConnectRunnable = new Runnable() {
        @Override
        public void run() {
            LogUtil.i("dev_limit", "--------------------------------- connectDeviceRunnable");
            Message message = Message.obtain();
            message.what = 1;
            handler.sendMessage(message);
        }
    };

    /**
     * Bound to the looper of the thread that constructs the fragment. Before retrying, it removes
     * any copy of the runnable still queued, and onStop removes it as well, so no retry starts
     * after the fragment stops.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    handler.removeCallbacks(bindConnectRunnable);
                    toBindConnectAgain();
                    break;
            }
        }
    };

    /**
     * The single retry of the model-8 connect and bind. It repeats the connectDeviceEvent branch
     * step for step, except that a qgjList without exactly one device now posts failure tag 132
     * instead of scheduling another retry.
     */
    void toBindConnectAgain() {
        if (mViewModel.qgjList.get() == null || mViewModel.qgjList.get().size() != 1) {
            EventBus.getDefault().post(new BaseEvent(132));
            return;
        }
        ScannedDevice scannedDevice = mViewModel.qgjList.get().get(0);
        LogUtil.i("dev_nordicsemi", "--------------------------------- scannedDevice: " + scannedDevice.getDevice().getAddress());
        connectionViewModel.connect(scannedDevice, false).observe(getActivity(), connect -> {

            LogUtil.i("dev_nordicsemi", "--------------------------------- connect: " + connect);
            if (!connect) {
                dismissConnectDialog();
                EventBus.getDefault().post(new BaseEvent(132));
                return;
            }
            readHwVersion();
            //软件版本信息
            getDeviceName();
            //车辆control信息
            getDeviceAccMode();
            //车轮信息
            getDeviceWheels();
            //设备支持
            getSupport();
            //设备信息
            checkNornmal();

            String mac = "";
            if (scannedDevice.isHarmony()) {
                mac = connectionViewModel.getSystemId();
            } else {
                mac = scannedDevice.getIdentityMac();
            }
            if (mViewModel.isBluetooth.get() != null && (mViewModel.isBluetooth.get() == "0" || "0".equals(mViewModel.isBluetooth.get()))) {
                //如果获取的mac地址和上个页面的车id对应不上，同步一下
                if (mViewModel.bindSuccCarMac.get() == null || mViewModel.bindSuccCarMac.get() != mac || !mac.equals(mViewModel.bindSuccCarMac.get())) {
                    mViewModel.syncMacByQgj(mac);
                    mViewModel.bindSuccCarMac.set(mac);
                }

                //直接绑定
                passworcDic = Utils.automaticPwdByPassworcDic(mViewModel.childrenPswd.get(), mViewModel.mainPswd.get());

                connectionViewModel.ecuBind(passworcDic).observe(getActivity(), response -> {
                    if (!response.isCommonOK()) {
                        dismissConnectDialog();
                        EventBus.getDefault().post(new BaseEvent(132));
                        return;
                    }
                    if (mViewModel.isBluetooth.get() != null && (mViewModel.isBluetooth.get() == "0" || "0".equals(mViewModel.isBluetooth.get()))) {
                        //保存支持性能主页
                        getAbility(scannedDevice);
                    }

                    VelritraToast.show(getActivity(), "绑定成功");

                    connectionViewModel.remove();
                    isBindBle = false;
                    scannerViewModel.startScan(BleScanner.Type.ECU);
                });
            } else {
                mViewModel.bindSuccCarMac.set(mac);
                BikeBindAgainEcuBean bikeBindAgainEcuBean = new BikeBindAgainEcuBean();
                bikeBindAgainEcuBean.setCarId(mViewModel.bindSuccCarId.get());
                BikeBindAgainEcuBean.PasswordInfoData passwordInfoData = new BikeBindAgainEcuBean.PasswordInfoData();
                passwordInfoData.setMain(mViewModel.mainPswd.get());
                passwordInfoData.setChildren(mViewModel.childrenPswd.get());
                bikeBindAgainEcuBean.setPassword(passwordInfoData);
                bikeBindAgainEcuBean.setMac(mac);
                bikeBindAgainEcuBean.setUid(PrefsUtil.getUid());
                bikeBindAgainEcuBean.setBltName(scannedDevice.getName());
                mViewModel.bikeBindAgain(bikeBindAgainEcuBean);
            }
        });
    }

    /**
     * Clears both stacks before scanning. velritraBleManager is disconnected, or its queue
     * cancelled. The scanner stack's current link, if connected or logged in, is dropped using the
     * device saved under the stored address, and nothing is dropped when no device was saved.
     */
    private void initStartSearch() {
        LogUtil.i("dev_nordicsemi", "--------------------------------- initStartSearch: ");

        if (velritraBleManager != null) {
            if(velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() == 3 || velritraBleManager.getBleConenctType() == 2 || velritraBleManager.getBleConenctType() == 1){
                velritraBleManager.disconnectDevice();
            }
        }

        if (velritraBleManager != null) {
            if(velritraBleManager.getBleConenctType() == 0){
                velritraBleManager.toCancelQueue();
            }
        }

        if (connectionViewModel != null) {
            if (connectionViewModel.isConnected() || connectionViewModel.getLoginConnectionState().isLogin()) {
                LogUtil.i("dev_nordicsemi", "--------------------------------- initStartSearch disconnectDevice qgj 1");
                ScannedDevice scannedDevice = mySharedPreferences.getScannedBluetoothDeviceByIdentity(mySharedPreferences.getBluAdress());
                if (scannedDevice != null) {
                    LogUtil.i("dev_nordicsemi", "--------------------------------- initStartSearch disconnectDevice qgj 2");
                    connectionViewModel.disconnect(scannedDevice);
                }
            }
        }

        // Scanning starts only when BleUtil.checkBluetoothAndOpen returns true. Then state "1", a
        // 30-second countdown and the animation begin, and both ECU_BINDING scans start with
        // isBindBle set, so both observers treat results as devices to bind.
        boolean b = BleUtil.checkBluetoothAndOpen(mActivity);
        if (b) {
            mViewModel.searchTypeStr.set("1");
            mViewModel.searchTimeStr.set(30);
            mBinding.lavSearch.playAnimation();
            countDown();

            isBindBle = true;
            velritraBleManager.startScan(VelritraBleManager.Type.ECU_BINDING);
            scannerViewModel.startScan(BleScanner.Type.ECU_BINDING);

        }
    }

    /**
     * canReportGps is cleared when the first location fix is reported (tag 51), so later searches
     * in this screen do not start location again. A failed fix (tag 52) leaves it set.
     */
    void reportGps() {
        if (mViewModel.canReportGps.get()) {
            MyLocationService.getInstant().startLocation();
        }
    }

    /**
     * An existing timer is cancelled and replaced, so only one countdown task runs at a time.
     */
    private void countDown() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // The task runs immediately and then every 1000 ms. It posts 368 while searchTimeStr is
        // above 0 and 369 once it reaches 0. Starting from 30, ticks 0 to 29 count down to 0, so
        // 369 is first posted about 30 seconds in, and onSubscribe cancels the timer then.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (mViewModel.searchTimeStr.get() > 0) {
                    EventBus.getDefault().post(new BaseEvent(368));
                } else {
                    EventBus.getDefault().post(new BaseEvent(369));
                }
            }
        }, 0, 1000);
    }


    /**
     * Prepares the search animation without starting it. initStartSearch plays it, and tag 369
     * resets it to the first frame and stops it.
     */
    public void setupView() {
        mBinding.lavSearch.setImageAssetsFolder("searchble");
        mBinding.lavSearch.setAnimation("searchble/search_ble.json");
        mBinding.lavSearch.setSpeed(1f);
        mBinding.lavSearch.setRepeatCount(30);
    }

    /**
     * The adapter is built with the view model. onViewCreated adds velritraBleManager's scan
     * results to it.
     */
    public void setupRecyclerView() {
        RecyclerViewUtils.initLinearRecyclerView(getContext(), mBinding.rvDevice, 20f, R.color.white);
        bindCarBleSearchDeviceAdapter = new ReplaceAlarmNoGpsDeviceAdapter(getContext(), mViewModel);
        mBinding.rvDevice.setAdapter(bindCarBleSearchDeviceAdapter);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-applied on every resume, so the status bar style holds when returning from another
        // screen.
        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    @Override
    public void removeEventListener() {

    }

    /**
     * Main-thread subscriber for all BaseEvent tags this screen uses; tags not listed are ignored.
     * resultData is filled only by the device-reply tags.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent event) {
        String resultData = "";
        switch (event.getTag()) {
            // The first fix stops location and, while canReportGps is set, reports the car id,
            // latitude, longitude and address to the server once, clearing the flag.
            case 51:
                //上报Gps获取到定位
                AMapLocation aMapLocation = (AMapLocation) event.getObject();
                //上报服务器
                MyLocationService.getInstant().stopLocation();
                if (mViewModel.canReportGps.get()) {
                    mViewModel.canReportGps.set(false);
                    mViewModel.setBleGps(mViewModel.bindSuccCarId.get(), String.valueOf(aMapLocation.getLatitude()), String.valueOf(aMapLocation.getLongitude()), aMapLocation.getAddress());
                }

                break;
            case 52:
                //未获取到定位
                AMapLocation aMapLocationError = (AMapLocation) event.getObject();
                String errorInfo = aMapLocationError.getErrorInfo();
                VelritraToast.show(getActivity(), "定位:" + errorInfo);
                break;
            case 368:
                //正在搜索
                Integer integer = mViewModel.searchTimeStr.get();
                if (integer > 0) {
                    mViewModel.searchTimeStr.set(integer - 1);
                }
                break;
            case 369:
                //搜索结束
                velritraBleManager.stopScan();

                // State "3" means devices were found during this search and must not be
                // overwritten by "2". Only the velritraBleManager scan is stopped here.
                if (mViewModel.searchTypeStr.get() != "3" && !"3".equals(mViewModel.searchTypeStr.get())) {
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
            case 132:
                //连接失败
                VelritraToast.show(getActivity(), "连接失败");
                // Shared failure sink: connect failures, failed binds and toBindConnectAgain all
                // post tag 132, and each one ends here in state "4".
                mViewModel.searchTypeStr.set("4");
                break;
            case 373:
                // Sets the MTU before reading the system id on the velritraBleManager link.
                velritraBleManager.setMtu();
                velritraBleManager.readSystemId();
                break;
            case 390:
                // The event carries the device mac as a string, which replaces bindSuccCarMac. For
                // models 3, 7 and 601, canLogin chooses between writing the login request and
                // asking the server to rebind with this mac and the Bluetooth name saved in
                // connectDeviceEvent. Other model types only update the mac.
                String system_Mac = (String) event.getObject();
                LogUtil.i("dev_nordicsemi", "--------------------------------- system_Mac: " + system_Mac);
                mViewModel.bindSuccCarMac.set(system_Mac);
                switch (mViewModel.modelType.get()) {
                    case 3:
                    case 7:
                    case 601:
                        if (mViewModel.canLogin.get()) {
                            /**
                             * 连接上设备后请求登录密码
                             */
                            //发送登录请求
                            velritraBleManager.writeData("850000002EC97FA3518DBFE04A6F5B12", mViewModel.modelType.get());
                        } else {
                            //直接绑定
                            BikeBindAgainEcuBean bikeBindAgainEcuBean = new BikeBindAgainEcuBean();
                            bikeBindAgainEcuBean.setCarId(mViewModel.bindSuccCarId.get());
                            BikeBindAgainEcuBean.PasswordInfoData passwordInfoData = new BikeBindAgainEcuBean.PasswordInfoData();
                            passwordInfoData.setMain(mViewModel.mainPswd.get());
                            passwordInfoData.setChildren(mViewModel.childrenPswd.get());
                            bikeBindAgainEcuBean.setPassword(passwordInfoData);
                            bikeBindAgainEcuBean.setMac(mViewModel.bindSuccCarMac.get());
                            bikeBindAgainEcuBean.setUid(PrefsUtil.getUid());
                            bikeBindAgainEcuBean.setBltName(mViewModel.bindBleName.get());
                            mViewModel.bikeBindAgain(bikeBindAgainEcuBean);
                        }
                        break;
                }
                break;
            case 376:
            case 553:
            case 628:
                resultData = (String) event.getObject();
                LogUtil.i("dev_nordicsemi", "--------------------------------- resultData: " + resultData);

                // Replies to the commands written through velritraBleManager arrive under these
                // three tags and share one parser keyed by prefix. A null reply, or one of 8
                // characters or fewer, ends the attempt in state "2" with a disconnect.
                if (resultData == null || resultData.length() <= 8) {
                    mViewModel.searchTypeStr.set("2");
                    velritraBleManager.disconnectDevice();
                    return;
                }
                // For a reply starting with "85000000", the next 8 characters are saved as the
                // token. With canLogin set, the login is written as "850A4A11" followed by the
                // main password hex and the user id hex.
                if (resultData.startsWith("85000000")) {
                    if (mViewModel.canLogin.get()) {
                        // Example: a uid of "1000" becomes "000003E8". A uid that is not a number
                        // makes Integer.parseInt throw.
                        String uid = String.format("%08x", Integer.parseInt(PrefsUtil.getUid())).toUpperCase();
                        LogUtil.i("dev_nordicsemi", "--------------------------------- uid: " + uid);
                        String substring = resultData.substring("85000000".length(), "85000000".length() + 8);
                        PrefsUtil.saveBbToken(substring);
                        velritraBleManager.writeData("850A4A11" + mViewModel.mainPswdHex.get() + uid, mViewModel.modelType.get());
                    } else {
                        // Without canLogin, the passwords are written only if the reply is longer
                        // than 16 characters (prefix plus token), and only once, because
                        // canWritePawd is cleared first. The command is "850A4A10" followed by
                        // main and child password hex.
                        if (resultData.length() > "85000000".length() + 8) {
                            if (mViewModel.canWritePawd.get()) {
                                mViewModel.canWritePawd.set(false);
                                String substring = resultData.substring("85000000".length(), "85000000".length() + 8);
                                PrefsUtil.saveBbToken(substring);
                                //写主密码和子密码
                                velritraBleManager.writeData("850A4A10" + mViewModel.mainPswdHex.get() + mViewModel.childrenPswdHex.get(), mViewModel.modelType.get());
                            }

                        }
                    }

                } else if (resultData.startsWith("8503B510")) {
                    // The result flag is the character at index 9, the second one after the
                    // prefix. For "8503B51001", substring(9, 10) is "1", which drops the link,
                    // clears isBindBle and continues in toUpdateCarInfo. Any other value closes
                    // the dialog with state "2".
                    String substring = resultData.substring("8503B510".length() + 1, "8503B510".length() + 2);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- substring: " + substring);
                    if (substring.equals("1") || "1".equals(substring)) {
                        velritraBleManager.disconnectDevice();
                        isBindBle = false;
                        LogUtil.i("dev_nordicsemi", "--------------------------------- 开始新的扫描: ");
                        toUpdateCarInfo();
                    } else {
                        dismissConnectDialog();
                        mViewModel.searchTypeStr.set("2");
                        velritraBleManager.disconnectDevice();
                    }
                } else if (resultData.startsWith("8503B511")) {
                    // Sets the manager's connect type to 3, which initStartSearch treats as
                    // connected on the next search. It then opens the next setup screen with the
                    // GPS IMEI, IMEI and car name from bindSuccEvent: model 3 goes to the Beuozb
                    // screen, models 7 and 601 to the Alt screen. Other models stay on this page.
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 鉴权成功 resultData: " + resultData);
                    dismissConnectDialog();
                    velritraBleManager.setBleConenctType(3);

                    IntentMsg intentMsg = new IntentMsg();
                    intentMsg.imeiGpsBefore = mViewModel.imeiGps.get();
                    intentMsg.imeiBefore = mViewModel.imei.get();
                    intentMsg.bindSuccCarName = mViewModel.bindSuccCarName.get();


                    switch (mViewModel.modelType.get()) {
                        case 3:
                            ActivityUtils.launchActivity(mActivity, BeuozbGpsSearchBeforeActivity.class, intentMsg);
                            mActivity.finish();
                            break;
                        case 7:
                        case 601:
                            ActivityUtils.launchActivity(mActivity, AltGpsSearchBeforeActivity.class, intentMsg); //Alt
                            mActivity.finish();
                            break;
                    }
                }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Only code 361 starts the search, once all requested permissions are held.
        if (requestCode == 361 && EasyPermissions.hasPermissions(mActivity, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? mLocationPerms : mLocationPerm)) {
            initStartSearch();
            reportGps();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Code 361 is the search permission request. Code 309 only selects the toast text for a
        // denial.
        if (requestCode == 361) {
            VelritraToast.show(getActivity(), "搜索4G设备需要打开定位、蓝牙权限");
        } else if (requestCode == 309) {
            VelritraToast.show(getActivity(), "4G设备入网需要读写权限");
        }

    }

    /**
     * Model-8 login. It reconnects to the device saved under the stored address, with up to three
     * attempts, then observes the login state. READY sends the main password with the user id, and
     * LOGIN closes the dialog and opens the intelligence-control search screen with the collected
     * IMEIs and car name. Each call adds another observer.
     */
    private void connectQgj() {
        LogUtil.i("devqgj_connect", "--------------------------------- connectQgj : connectQgj()");

        ScannedDevice scannedDevice = mySharedPreferences.getScannedBluetoothDeviceByIdentity(mySharedPreferences.getBluAdress());
        connectQgjDevice(scannedDevice);

        connectionViewModel.getLoginConnectionState().observe(getActivity(), state -> {
            LoginConnectionState.State connectionState = state.getState();

            switch (state.getState()) {
                case READY:
                    LogUtil.i("devqgj_connect", "--------------------------------- getLoginConnectionState READY: " + connectionState);
                    sendDevicePwd(mViewModel.mainPswd.get());
                    break;
                case LOGIN:
                    LogUtil.i("devqgj_connect", "--------------------------------- getLoginConnectionState  LOGIN: " + connectionState);
                    dismissConnectDialog();
                    IntentMsg intentMsg = new IntentMsg();
                    intentMsg.imeiGpsBefore = mViewModel.imeiGps.get();
                    intentMsg.imeiBefore = mViewModel.imei.get();
                    intentMsg.bindSuccCarName = mViewModel.bindSuccCarName.get();
                    ActivityUtils.launchActivity(mActivity, IntelligenceControlSearchBeforeActivity.class, intentMsg);
                    mActivity.finish();
                    break;
            }

        });

    }

    /**
     * First of three chained connect attempts. Each failed attempt starts the next, and the third
     * failure posts tag 132. If Bluetooth is off, the chain stops with a toast and no failure tag.
     */
    void connectQgjDevice(ScannedDevice scannedDevice) {
        boolean b = BleUtil.checkBluetoothAndIsOpen(mActivity);
        if (!b) {
            VelritraToast.show(getActivity(), "蓝牙未开启");
            return;
        }
        connectionViewModel.connect(scannedDevice, false).observe(getActivity(), success -> {
            if (!success) {
                connectQgjDevice2(scannedDevice);
            }
        });
    }

    /**
     * Second attempt; a failure passes the same device on to the third.
     */
    void connectQgjDevice2(ScannedDevice scannedDevice) {
        LogUtil.i("devqgj", "--------------------------------- connectQgjDevice2 : 开始");
        boolean b = BleUtil.checkBluetoothAndIsOpen(mActivity);
        if (!b) {
            VelritraToast.show(getActivity(), "蓝牙未开启");
            return;
        }
        connectionViewModel.connect(scannedDevice, false).observe(getActivity(), success -> {
            LogUtil.i("devqgj", "--------------------------------- connectQgjDevice2 : " + success);
            if (!success) {
                LogUtil.i("devqgj", "--------------------------------- connectQgjDevice2 : 失败");
                connectQgjDeviceAgain3(scannedDevice);
            }
        });
    }

    /**
     * Last attempt; a failure here posts tag 132, which shows the failure toast and sets state
     * "4".
     */
    void connectQgjDeviceAgain3(ScannedDevice scannedDevice) {
        LogUtil.i("devqgj", "--------------------------------- connectQgjDeviceAgain3 : 开始");
        boolean b = BleUtil.checkBluetoothAndIsOpen(mActivity);
        if (!b) {
            VelritraToast.show(getActivity(), "蓝牙未开启");
            return;
        }
        connectionViewModel.connect(scannedDevice, false).observe(getActivity(), success -> {
            LogUtil.i("devqgj", "--------------------------------- connectQgjDeviceAgain3 : " + success);
            if (!success) {
                LogUtil.i("devqgj", "--------------------------------- connectQgjDeviceAgain3 : 失败");
                EventBus.getDefault().post(new BaseEvent(132));
            }
        });
    }

    /**
     * Long.valueOf throws NumberFormatException for a uid that is not a number. A failed login
     * releases the connection with remove. A successful one needs no action here, because
     * connectQgj's state observer sees LOGIN and moves on.
     */
    void sendDevicePwd(String pwd) {
        String uid = PrefsUtil.getUid();
        connectionViewModel.ecuLogin(pwd, Long.valueOf(uid)).observe(this, response -> {
            if (!response.isCommonOK()) {
                connectionViewModel.remove();
                return;
            }
        });
    }


    /**
     * onStop clears the dialog field, so results that arrive later find it null.
     */
    private void dismissConnectDialog() {
        if (bottomSheetDialogDelegatePopup != null) {
            bottomSheetDialogDelegatePopup.dismiss();
        }
    }

    /**
     * Removes a pending model-8 retry, then dismisses the connecting dialog and sets the field to
     * null. A result that arrives later finds no dialog to dismiss.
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

    /**
     * Stops the countdown and both scans and ends EventBus delivery. The scanner stack is stopped
     * only if it reports that it is scanning, while velritraBleManager's stopScan is always
     * called.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        velritraBleManager.stopScan();

        if (scannerViewModel.getScannerState().isScanning()) {
            scannerViewModel.stopScan();
        }

        EventBus.getDefault().unregister(this);
    }

    void getDeviceAccMode() {
        // Stores the key layout id only when the response status is OK; on failure key_model keeps
        // its earlier value.
        connectionViewModel.queryKeyLayoutID().observe(this, response -> {
            if (!response.isStatusOK()) {
                return;
            }
            key_model = response.getData();
        });
    }

    /**
     * Read synchronously from the connected device during the model-8 connect; getAbility sends
     * firm_version.
     */
    String firm_version = "";//软件版本
    String hwVisionName = "";//硬件版本

    void getDeviceName() {
        //软件版本
        firm_version = connectionViewModel.getFirmwareVersion();
    }

    void readHwVersion() {
        hwVisionName = connectionViewModel.getHardwareVersion();
    }


    /**
     * Maps the vehicle-information value: 2 gives 0, 3 gives 1 and any other value gives 2. It is
     * updated asynchronously by the callback.
     */
    int wheels = 0;

    void getDeviceWheels() {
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
            public void SendCallBack(CommandStatus status) {

            }
        });
    }

    void getSupport() {
        // Replaces configurationModel only on an OK response, so a failure leaves null or the
        // previous device's data for getAbility.
        connectionViewModel.getEcuSupportData().observe(this, response -> {
            if (!response.isStatusOK()) {
                return;
            }
            configurationModel = response.getData();

        });
    }

    void checkNornmal() {
        // Only reports a failed status read with a toast; a successful result is not used.
        connectionViewModel.getEcuStatusOnce().observe(this, response -> {
            if (!response.isStatusOK()) {
                VelritraToast.show(getActivity(), "获取状态失败");
                return;
            }
        });
    }


    /**
     * 保存设备支持性能
     */
    void getAbility(ScannedDevice scannedDevice) {
        //设备支持
        boolean supportVibrationSensor = false;
        boolean supportTirePressure = false;
        boolean supportGPS = false;
        boolean supportNFC = false;
        boolean supportAutoLockTimeSet = false;
        boolean supportFaceRrecognition = false;
        boolean supportHelmet = false;
        boolean supportSpeedAlarm = false;
        boolean supportHID = false;
        boolean supportAutoPowerOff = false;
        boolean supportDashboard = false;
        int supportRemoteControllerConfig = 0;
        boolean supportSafeLock = false;
        boolean remoteControllerConfig = false;
        int remoteControllerConfigFunc = 0;
        int key_rfid = 0;
        int key_ble = 0;
        boolean supportSoundOnOffAdjust = false;
        int supportSoundOnOffAdjustFunc = 0;
        boolean supportSmartMusic = false;
        int supportSmartMusicFunc = 0;
        boolean supportHandlebarLock = false;
        int supportHandlebarLockFunc = 0;
        boolean supportKickstand = false;
        int KickstandFunc = 0;
        boolean supportEnhancedKickstand = false;
        int supportEnhancedKickstandFunc = 0;
        boolean supportSeatSensor = false;
        int supportSeatSensorFunc = 0;
        boolean supportLightSensor = false;
        int supportLightSensorFunc = 0;
        boolean supportPostureDetection = false;
        int supportPostureDetectionFunc = 0;
        boolean supportPasswordUnlock = false;
        int supportPasswordUnlockFunc = 0;
        boolean supportLedEffect = false;
        int supportLedEffectFunc = 0;
        // With no support data, every flag and count stays 0 or false, so the server receives a
        // record with all features off.
        if (configurationModel != null) {
            supportVibrationSensor = configurationModel.supportVibrationSensor;
            supportTirePressure = configurationModel.supportTirePressure;
            supportGPS = configurationModel.supportGPS;
            supportNFC = configurationModel.supportNFC;
            supportAutoLockTimeSet = configurationModel.supportAutoLockTimeSet;
            supportFaceRrecognition = configurationModel.supportFaceRrecognition;
            supportHelmet = configurationModel.supportHelmet;
            supportSpeedAlarm = configurationModel.supportSpeedAlarm;
            supportHID = configurationModel.supportHID;
            supportAutoPowerOff = configurationModel.supportAutoPowerOff;
            supportDashboard = configurationModel.supportDashboard;
            supportRemoteControllerConfig = configurationModel.supportRemoteControllerConfig;
            // Any positive remote-controller value gives func 1. The key flags map 1 to RFID only,
            // 2 to BLE only and 3 to both, and any other value to neither, so 4 gives func 1 with
            // both key flags 0.
            remoteControllerConfig = supportRemoteControllerConfig > 0;
            remoteControllerConfigFunc = remoteControllerConfig ? 1 : 0;
            if (configurationModel.supportRemoteControllerConfig == 1) {
                key_rfid = 1;//RFID
                key_ble = 0;
            } else if (configurationModel.supportRemoteControllerConfig == 2) {
                key_rfid = 0;//BLE
                key_ble = 1;
            } else if (configurationModel.supportRemoteControllerConfig == 3) {
                key_rfid = 1;//RFID+BLE
                key_ble = 1;
            } else {
                key_rfid = 0;
                key_ble = 0;
            }
            supportSafeLock = configurationModel.supportSafeLock;
            supportSoundOnOffAdjust = configurationModel.supportSoundOnOffAdjust;
            supportSoundOnOffAdjustFunc = supportSoundOnOffAdjust ? 1 : 0;
            supportSmartMusic = configurationModel.supportSmartMusic;
            supportSmartMusicFunc = supportSmartMusic ? 1 : 0;
            supportHandlebarLock = configurationModel.supportHandlebarLock;
            supportHandlebarLockFunc = supportHandlebarLock ? 1 : 0;
            supportKickstand = configurationModel.supportKickstand;
            supportEnhancedKickstand = configurationModel.supportEnhancedKickstand;
            // Example: a device with both the basic and the enhanced kickstand reports
            // KickstandFunc 0 and enhanced 1; only a basic kickstand gives KickstandFunc 1.
            KickstandFunc = supportKickstand && !supportEnhancedKickstand ? 1 : 0;//只有智能支撑
            supportSeatSensor = configurationModel.supportSeatSensor;
            supportSeatSensorFunc = supportSeatSensor ? 1 : 0;
            supportLightSensor = configurationModel.supportLightSensor;
            supportLightSensorFunc = supportLightSensor ? 1 : 0;
            supportPostureDetection = configurationModel.supportPostureDetection;
            supportPostureDetectionFunc = supportPostureDetection ? 1 : 0;
            supportPasswordUnlock = configurationModel.supportPasswordUnlock;
            supportPasswordUnlockFunc = supportPasswordUnlock ? 1 : 0;
            supportLedEffect = configurationModel.supportLedEffect;
            supportLedEffectFunc = supportLedEffect ? 1 : 0;
            supportEnhancedKickstandFunc = supportEnhancedKickstand ? 1 : 0;
        }

        // Uses the same Harmony rule as the scan observer and the bind paths, so the saved ability
        // carries the mac that was matched and bound.
        String mac = "";
        if (scannedDevice.isHarmony()) {
            mac = connectionViewModel.getSystemId();
        } else {
            mac = scannedDevice.getIdentityMac();
        }
        AbilityInfoBean abilityInfoBean = new AbilityInfoBean();
        // The IMEI comes from bindSuccImei, which the intent or the server rebind set. The
        // fingerprint configuration count is always sent as 0.
        abilityInfoBean.setImei(mViewModel.bindSuccImei.get());
        abilityInfoBean.setMac(mac);
        abilityInfoBean.setFirmVersion(firm_version);
        abilityInfoBean.setFingerprintConfigurationTimes(0);
        abilityInfoBean.setRemoteControllerConfigFunc(remoteControllerConfigFunc);
        abilityInfoBean.setSupportSoundOnOffAdjust(supportSoundOnOffAdjustFunc);
        abilityInfoBean.setSmartMusicFunc(supportSmartMusicFunc);
        abilityInfoBean.setHandlebarLockFunc(supportHandlebarLockFunc);
        abilityInfoBean.setKickstandFunc(KickstandFunc);
        abilityInfoBean.setSeatSensorFunc(supportSeatSensorFunc);
        abilityInfoBean.setLightSensorFunc(supportLightSensorFunc);
        abilityInfoBean.setPostureDetectionFunc(supportPostureDetectionFunc);
        abilityInfoBean.setPasswordUnlockFunc(supportPasswordUnlockFunc);
        abilityInfoBean.setLedEffect(supportLedEffectFunc);
        abilityInfoBean.setEnhancedKickstand(supportEnhancedKickstandFunc);
        abilityInfoBean.setKeyRfid(key_rfid);
        abilityInfoBean.setKeyBle(key_ble);
        // Hands the assembled record to the view model, which saves the device's abilities for the
        // bound car.
        mViewModel.setAbility(abilityInfoBean);

    }
}
