/*
 * Runs the vehicle bind screen: it scans over two Bluetooth stacks at once, lets the user pick a
 * car, and binds it with the car id and passwords from the activity's IntentMsg. The picked name's
 * prefix sets modelType, which chooses velritraBleManager, driven by hex commands and replies
 * arriving as EventBus tags in onSubscribe, or connectionViewModel, driven by LiveData results.
 * Both flows share the ViewModel's fields, the connect dialog and isBindBle, which tells the scan
 * observers whether to fill the bind list or find the bound car by MAC. After binding and login,
 * the next activity opens and this one finishes.
 */
package com.velritra.run.intelligence.model.bind_car.fragment;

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
import androidx.databinding.Observable.OnPropertyChangedCallback;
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
import com.ixvera.blesdk.common.value.SwitchState;
import com.ixvera.blesdk.model.SingleConnectionViewModel;
import com.ixvera.blesdk.scan.BleScanner;
import com.ixvera.blesdk.scan.BleScannerViewModel;
import com.ixvera.blesdk.scan.ScannedDevice;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityBindCarBleSearchBinding;
import com.velritra.run.intelligence.location.MyLocationService;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.bind_car.activity.CarInfoBindSuccessActivity;
import com.velritra.run.intelligence.model.bind_car.adapter.BindCarBleSearchDeviceAdapter;
import com.velritra.run.intelligence.model.bind_car.bean.BikeBindBean;
import com.velritra.run.intelligence.model.bind_car.control_limit.BindCarControlLimitActivity;
import com.velritra.run.intelligence.model.bind_car.viewmodel.BindCarBleSearchViewModel;
import com.velritra.run.intelligence.model.browser.activity.BrowserActivity;
import com.velritra.run.intelligence.model.control_add_intelligence.activity.IntelligenceControlSearchBeforeActivity;
import com.velritra.run.intelligence.model.home.bean.EcuGetBean;
import com.velritra.run.intelligence.model.mine_beuozb_setting.networking.BeuozbGpsSearchBeforeActivity;
import com.velritra.run.intelligence.model.mine_rfjdjt_setting.net_working.RfjdjtGpsSearchBeforeActivity;
import com.velritra.run.intelligence.model.mine_setting_alt.networking.AltGpsSearchBeforeActivity;
import com.velritra.run.intelligence.model.qgj.bean.AbilityInfoBean;
import com.velritra.run.intelligence.model.qgj.bean.BikeBindAgainEcuBean;
import com.velritra.run.intelligence.model.qgj.bean.BikeBindAgainEcuC39Bean;
import com.velritra.run.intelligence.model.qgj.bean.BikeBindAgainEcuQgjV3Bean;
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
 * describe 蓝牙绑定车车蓝牙搜索
 */
public class BindCarBleSearchFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {
    /**
     * Created per fragment through ViewModelProvider(this) and handed to the data binding, so the
     * layout, the device adapter and this class all read and write the same observable fields.
     */
    private BindCarBleSearchViewModel mViewModel;
    private ActivityBindCarBleSearchBinding mBinding;
    private IntentMsg intentMsg;
    /**
     * Application-wide manager for names starting with VELRITRA_; its scan results reach the
     * observer in onViewCreated, and onSubscribe handles the tags 373, 390, 376, 401, 553 and 628
     * used on its path.
     */
    VelritraBleManager velritraBleManager;
    /**
     * Global connection model from distributionServices, used for modelType 8 and 283: connect,
     * ecuBind, login-state tracking, GPS calls and the capability reads that come before
     * getAbility.
     */
    protected SingleConnectionViewModel connectionViewModel;
    /**
     * Second scanner; while isBindBle is true its first non-empty list becomes qgjList, and
     * afterwards its results are matched against bindSuccCarMac to find the bound car again.
     */
    protected BleScannerViewModel scannerViewModel;
    MySharedPreferences mySharedPreferences;

    /**
     * Checked below API 31 (Build.VERSION_CODES.S), where fine location is the only runtime
     * permission the search requires.
     */
    String[] mLocationPerm = {android.Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Checked on API 31 and above, where Android also makes BLUETOOTH_SCAN and BLUETOOTH_CONNECT
     * runtime permissions; searchEvent needs all three before it scans.
     */
    String[] mLocationPerms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN};
    /**
     * Connect dialog built in connectDeviceEvent; it stays null until the first pick and is set
     * back to null in onStop, while most success and failure paths dismiss it.
     */
    Popup<DialogDelegate> bottomSheetDialogDelegatePopup = null;

    /**
     * Created lazily by countDown, then cancelled and nulled by tag 369, by the first
     * velritraBleManager result and in onDestroy; nulling matters because a cancelled
     * java.util.Timer cannot schedule again, so the next search needs a new one.
     */
    private Timer timer;
    /**
     * True while the search fills the bind list; initStartSearch sets it, and a successful ecuBind
     * or an "8503B510" reply with "1" clears it, so both scan observers switch to finding the
     * bound car.
     */
    private boolean isBindBle = true;

    String[] connectQgjPerms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Built by Utils.automaticPwdByPassworcDic from the children and main passwords right before
     * each ecuBind call, so it follows the ViewModel's current passwords.
     */
    List<Long> passworcDic;
    /**
     * Filled asynchronously by getSupport once the support read answers OK; getAbility treats null
     * as having no capabilities and sends every flag as 0 or false.
     */
    DeviceConfigurationModel configurationModel;
    protected CommandDistributionServices distributionServices;
    /**
     * Key layout id stored by getDeviceAccMode from a status-OK queryKeyLayoutID response.
     */
    int key_model;
    /**
     * Hex tail of the advertised manufacturer data for VELRITRA_JW and VELRITRA_JLFBXW picks; it
     * starts empty and keeps its last value when a later pick has no usable data.
     */
    private String code = "";

    /**
     * Delayed retry for modelType 8 when qgjList does not hold exactly one device; it goes through
     * handler as message 1 instead of calling toBindConnectAgain itself, so handleMessage can
     * clear other queued posts first.
     */
    Runnable bindConnectRunnable = new Runnable() {
        @Override
        public void run() {
            LogUtil.i("zxu_limit", "--------------------------------- connectDeviceRunnable");
            Message message = Message.obtain();
            message.what = 1;
            handler.sendMessage(message);
        }
    };

    /**
     * Same retry for modelType 283, sent as message 2 so that handler runs toBindConnectAgainV3.
     */
    Runnable bindConnectRunnableV3 = new Runnable() {
        @Override
        public void run() {
            LogUtil.i("zxu_limit", "--------------------------------- connectDeviceRunnable");
            Message message = Message.obtain();
            message.what = 2;
            handler.sendMessage(message);
        }
    };

    /**
     * Bound to the looper of the thread that builds the fragment. Each case first removes any
     * still-queued post of its runnable, so one message leads to one connect attempt even if
     * connectDeviceEvent posted the runnable twice.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: {
                    handler.removeCallbacks(bindConnectRunnable);
                    toBindConnectAgain();
                    break;
                }
                case 2: {
                    handler.removeCallbacks(bindConnectRunnableV3);
                    toBindConnectAgainV3();
                    break;
                }
            }
        }
    };

    /**
     * Returns a fresh fragment with no arguments; all input is read later from the hosting
     * activity's intent.
     */
    public static BindCarBleSearchFragment getInstance() {
        return new BindCarBleSearchFragment();
    }

    @Override
    public void removeEventListener() {

    }

    /**
     * Precondition: the activity's intent must carry an "IntentMsg" parcelable, since its fields
     * are read straight away and a missing extra leaves intentMsg null. All ViewModel inputs are
     * copied here before any listener or scan can read them.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater,
                             ViewGroup viewGroup,
                             Bundle bundle) {
        mBinding = ActivityBindCarBleSearchBinding.inflate(layoutInflater, viewGroup, false);
        mViewModel = new ViewModelProvider(this).get(BindCarBleSearchViewModel.class);
        mBinding.setViewModel(mViewModel);
        intentMsg = (IntentMsg) getActivity().getIntent().getParcelableExtra("IntentMsg");
        mViewModel.isBluetooth.set(intentMsg.isBluetooth);
        mViewModel.bindSuccCarId.set(intentMsg.bindSuccCarId);
        mViewModel.bindSuccCarName.set(intentMsg.bindSuccCarName);
        mViewModel.childrenPswd.set(intentMsg.childrenPswd);
        mViewModel.mainPswd.set(intentMsg.mainPswd);
        // MAC and IMEI come from the intent only when isBluetooth is "0"; in other cases
        // bindSuccCarMac is set later from the picked device. A null isBluetooth skips the copy.
        if (mViewModel.isBluetooth.get() != null && (mViewModel.isBluetooth.get() == "0" || "0".equals(mViewModel.isBluetooth.get()))) {
            mViewModel.bindSuccCarMac.set(intentMsg.bindSuccCarMac);
            mViewModel.bindSuccImei.set(intentMsg.bindSuccImei);
        }
        // Both Bluetooth stacks and the preferences come from application-wide instances, so
        // connections and stored devices outlive this fragment.
        velritraBleManager = VelritraApplication.getInstance().getVelritraBleManager();
        mySharedPreferences = MySharedPreferences.getInstance(getActivity());
        distributionServices = VelritraApplication.getInstance().getBleServiceInstance();
        connectionViewModel = distributionServices.getGlobalConnectionViewModel();
        scannerViewModel = distributionServices.getScannerViewModel(this);
        // Observed with the activity as lifecycle owner, so updates keep arriving until the
        // activity is destroyed; isBindBle chooses between filling the bind list and looking for
        // the bound car.
        scannerViewModel.getDevices().observe(getActivity(), devices -> {
            if (isBindBle) {
                // The first non-empty list is stored whole; connectDeviceEvent connects only when
                // it holds exactly one device, so two nearby cars lead to the 3 s retry and then
                // tag 132.
                if (devices != null && devices.size() > 0) {
                    LogUtil.i("zxu_scan_qgj", "--------------------------------- 1 扫到了 : " + devices.size());
                    LogUtil.i("zxu_scan_qgj", "--------------------------------- 1 stopScan : ");
                    // Stopping here keeps qgjList at the first non-empty batch the scanner
                    // reported.
                    scannerViewModel.stopScan();
                    mViewModel.qgjList.set(devices);
                }
            } else {
                // After the bind only modelType 8 and 283 use this scanner; the VELRITRA_ types
                // look the car up through velritraBleManager in toUpdateCarInfo instead.
                if (mViewModel.modelType.get() == 8 || mViewModel.modelType.get() == 283) {
                    if (devices != null && devices.size() > 0) {
                        LogUtil.i("zxu_scan_qgj", "--------------------------------- 扫到了  2 : " + devices.size());
                        for (ScannedDevice scannedDevice : devices) {
                            String deviceMac = "";
                            // Devices with isHarmony() true are identified by the connection's
                            // system id rather than the advertised identity MAC, the same rule the
                            // bind paths and getAbility use.
                            if (scannedDevice.isHarmony()) {
                                deviceMac = connectionViewModel.getSystemId();
                            } else {
                                deviceMac = scannedDevice.getIdentityMac();
                            }

                            LogUtil.i("zxu_scan_qgj", "---------------------------------2 搜到设备 identityMac: " + deviceMac);
                            LogUtil.i("zxuqgj", "---------------------------------搜到设备 identityMac: " + deviceMac);

                            // On the first match the scanned device is saved under bindSuccCarMac
                            // and that MAC becomes the stored address, which connectQgj reads back
                            // to reconnect; the break skips the rest of the list.
                            if (deviceMac == mViewModel.bindSuccCarMac.get() || mViewModel.bindSuccCarMac.get().equals(deviceMac)) {
                                mySharedPreferences.saveScannedBluetoothDeviceByMac(mViewModel.bindSuccCarMac.get(), scannedDevice);
                                mySharedPreferences.saveBluAdress(mViewModel.bindSuccCarMac.get());
                                LogUtil.i("zxu_scan_qgj", "--------------------------------- 2 stopScan : ");
                                scannerViewModel.stopScan();

                                // canSearchBefore is a one-shot guard: once cleared, later matches
                                // still save the device but never call updateQgjCarInfo again.
                                if (mViewModel.canSearchBefore.get()) {
                                    mViewModel.canSearchBefore.set(false);
                                    mViewModel.updateQgjCarInfo();
                                }

                                break;
                            }
                        }
                    }
                }
            }
        });

        // Registered here and unregistered in onDestroy; onSubscribe receives the countdown,
        // reply, location and failure tags on the main thread.
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view and adapter are set up before the observer below, because that observer writes
        // results into bindCarBleSearchDeviceAdapter.
        setupView();
        setupRecyclerView();

        // The first non-empty velritraBleManager result during binding stops the scan, marks the
        // state "3" and cancels the countdown. This is why tag 369 keeps state "3".
        velritraBleManager.getDevices().observe(getActivity(), devices -> {
            if (devices != null && devices.size() > 0) {
                if (isBindBle) {
                    LogUtil.i("zxu_scan_bb", "---------------------------------  扫到了: " + devices.size());
                    velritraBleManager.stopScan();
                    mViewModel.searchTypeStr.set("3");
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }

                    // Results go only to the adapter; qgjList is filled by the other scanner, so
                    // the VELRITRA_ flows never read qgjList.
                    bindCarBleSearchDeviceAdapter.addBean(devices);
                }
            }

        });
    }

    /**
     * Resolves the stored MAC to a device through velritraBleManager. It stores the device and
     * address for the later login reconnect, then runs updateQgjCarInfo once, guarded by
     * canSearchBefore.
     */
    void toUpdateCarInfo() {
        LogUtil.i("zxu_nordicsemi", "--------------------------------- toUpdateCarInfo: ");
        VelritraDiscoveredBluetoothDevice velritraDiscoveredBluetoothDevice = new VelritraDiscoveredBluetoothDevice(velritraBleManager.getBluetoothDeviceByMac(StringUtils.getRealMacForMac(mViewModel.bindSuccCarMac.get())));
        LogUtil.i("zxu_nordicsemi", "--------------------------------- toUpdateCarInfo" + "   getName:" + (velritraDiscoveredBluetoothDevice.getDevice() != null ? velritraDiscoveredBluetoothDevice.getDevice().getName() : null));
        if (velritraDiscoveredBluetoothDevice.getDevice() != null) {
            // The device is saved under bindSuccCarMac and that MAC becomes the stored address,
            // which ecuGetBeanEvent reads back for the velritraBleManager reconnect.
            PrefsUtil.saveVelritraDiscoveredBluetoothDevice(mViewModel.bindSuccCarMac.get(), velritraDiscoveredBluetoothDevice);
            PrefsUtil.saveBluAdress(mViewModel.bindSuccCarMac.get());

            if (mViewModel.canSearchBefore.get()) {
                mViewModel.canSearchBefore.set(false);
                mViewModel.updateQgjCarInfo();
            }
        } else {
            // A failed lookup ends the flow with this log alone; nothing is stored and
            // canSearchBefore stays true, so a later call can still save the device and run
            // updateQgjCarInfo.
            LogUtil.i("zxu_nordicsemi", "--------------------------------- toUpdateCarInfo" + "   velritraDiscoveredBluetoothDevice == null");
        }

    }

    /**
     * Wires each ViewModel event field to a fragment action. A field change runs its callback on
     * the thread that set the field, so these run wherever the ViewModel fires them.
     */
    @Override
    public void addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                String message = mViewModel.showMessageEvent.get().getContentIfNotHandled();
                VelritraToast.show(getActivity(), message);
            }
        });

        // The loading events carry no data; they only show or hide the base class's loading view.
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(new OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showLoading();
            }
        });

        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(new OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                hideLoading();
            }
        });

        mViewModel.backEvent.addOnPropertyChangedCallback(new OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Finishes the hosting activity, not only this fragment.
                mActivity.finish();
            }
        });

        mViewModel.searchEvent.addOnPropertyChangedCallback(new OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // From API 31 the search needs Bluetooth scan and connect permissions on top of
                // fine location; below it, fine location alone. Both branches otherwise behave the
                // same.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (!EasyPermissions.hasPermissions(mActivity, mLocationPerms)) {
                        // Missing permissions first get an explanation sheet: width -1 and height
                        // -2 are MATCH_PARENT and WRAP_CONTENT, and it closes itself after 10000
                        // ms. Only the confirm button asks the system, so cancelling leaves the
                        // screen idle.
                        PopupCompat.get()
                                .asBottomSheetDialog(getActivity())
                                .themeStyle(R.style.MTPopup_Dialog)
                                .view(R.layout.dialog_pup_bottom_call_phone)
                                .radiusSideTop(50)
                                .animStyle(R.style.main_menu_animStyle)
                                .width(-1)
                                .height(-2)
                                .dimAmount(0.5f)
                                .cancelable(true)
                                .cancelableOutside(true)
                                .autoDismissTime(10000L)
                                .gravity(Gravity.CENTER)
                                .clickListener(R.id.tv_cancel, (pi, view1, holder) -> {
                                    pi.dismiss();
                                })
                                .clickListener(R.id.tv_submit, (pi, view1, holder) -> {
                                    // Request code 361 comes back through
                                    // onRequestPermissionsResult to EasyPermissions, which calls
                                    // onPermissionsGranted or onPermissionsDenied with the same
                                    // code.
                                    requestPermissions(mLocationPerms, 361);
                                    pi.dismiss();
                                })
                                .bindViewListener(holder -> {
                                    holder.setText(R.id.tv_content, "连接车辆需要定位权限以及\n允许访问附近的设备");
                                    holder.setText(R.id.tv_cancel, "取消");
                                    holder.setText(R.id.tv_submit, "确认");
                                }).create().show();
                    } else {
                        // Holding the permissions is not enough: with location services off the
                        // search shows a toast and nothing starts. reportGps runs after
                        // initStartSearch even when Bluetooth is off and no scan begins.
                        if (MyAppPermUtils.getInstance().checkGPSIsOpen(mActivity)) {
                            initStartSearch();
                            reportGps();
                        } else {
                            VelritraToast.show(mActivity, "搜索附近设备需要打开位置信息");
                        }
                    }
                } else {
                    if (!EasyPermissions.hasPermissions(mActivity, mLocationPerm)) {
                        PopupCompat.get()
                                .asBottomSheetDialog(getActivity())
                                .themeStyle(R.style.MTPopup_Dialog)
                                .view(R.layout.dialog_pup_bottom_call_phone)
                                .radiusSideTop(50)
                                .animStyle(R.style.main_menu_animStyle)
                                .width(-1)
                                .height(-2)
                                .dimAmount(0.5f)
                                .cancelable(true)
                                .cancelableOutside(true)
                                .autoDismissTime(10000L)
                                .gravity(Gravity.CENTER)
                                .clickListener(R.id.tv_cancel, (pi, view1, holder) -> {
                                    pi.dismiss();
                                })
                                .clickListener(R.id.tv_submit, (pi, view1, holder) -> {
                                    requestPermissions(mLocationPerm, 361);
                                    pi.dismiss();
                                })
                                .bindViewListener(holder -> {
                                    holder.setText(R.id.tv_content, "搜索车辆需要定位权限");
                                    holder.setText(R.id.tv_cancel, "取消");
                                    holder.setText(R.id.tv_submit, "确认");
                                }).create().show();
                    } else {
                        if (MyAppPermUtils.getInstance().checkGPSIsOpen(mActivity)) {
                            initStartSearch();
                            reportGps();
                        } else {
                            VelritraToast.show(mActivity, "搜索附近设备需要打开位置信息");
                        }
                    }
                }

            }
        });

        mViewModel.helpEvent.addOnPropertyChangedCallback(new OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Opens the activation help page in BrowserActivity; the URL is HOST_URL_HTML
                // followed by "bluetoothActivation.html".
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.pageTitle = "如何激活搜索";
                intentMsg.url = VelritraHost.HOST_URL_HTML + "bluetoothActivation.html";
                ActivityUtils.launchActivity(mActivity, BrowserActivity.class, intentMsg);
            }
        });

        mViewModel.connectDeviceEvent.addOnPropertyChangedCallback(new OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The picked device is read from connectDevice, so this event has to fire only
                // after that field is set.
                VelritraDiscoveredBluetoothDevice velritraDiscoveredBluetoothDevice = mViewModel.connectDevice.get();
                // The MAC is stored without separators and in upper case, e.g. "aa:bb:cc:11:22:33"
                // becomes "AABBCC112233", the form the scan match and the bind requests compare
                // against.
                mViewModel.bindSuccCarMac.set(velritraDiscoveredBluetoothDevice.getDevice().getAddress().replace(":", "").toUpperCase());

                // Kept for the bind-again requests built on tag 390, which send it as the
                // Bluetooth name.
                String bleName = velritraDiscoveredBluetoothDevice.getDevice().getName();
                mViewModel.bindBleName.set(bleName);

                // Progress dialog for the whole connect and bind: back and outside touches cannot
                // close it, it dismisses itself after 30000 ms, and its connect animation repeats
                // 15 times.
                bottomSheetDialogDelegatePopup = PopupCompat.get()
                        .asDialog(mActivity)
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_qgj_connect_car)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(-1)
                        .height(-2)
                        .dimAmount(0.1f)
                        .cancelable(false)
                        .cancelableOutside(false)
                        .autoDismissTime(30000L)
                        .gravity(Gravity.BOTTOM)
                        .bindViewListener(holder -> {
                            LottieAnimationView lav_pup_search = (LottieAnimationView) holder.getView(R.id.lav_pup_search);
                            lav_pup_search.setImageAssetsFolder("connect");
                            lav_pup_search.setAnimation("connect/connect.json");
                            lav_pup_search.setSpeed(1f);
                            lav_pup_search.setRepeatCount(15);
                            lav_pup_search.playAnimation();

                        })
                        .create();
                bottomSheetDialogDelegatePopup.show();

                LogUtil.i("zxu_nordicsemi", "--------------------------------- Device.name: " + velritraDiscoveredBluetoothDevice.getName());
                LogUtil.i("zxu_nordicsemi", "--------------------------------- velritraBleManager.getBleConenctType(): " + velritraBleManager.getBleConenctType());

                // The device-name prefix picks the modelType and the connection stack. VELRITRA_
                // names other than those in the qgj groups connect through velritraBleManager. The
                // "Hi-TAILING", "Q_BASH", "QBIKE_2002", "QDemo_2002" and "TL_2002" names (type 8)
                // and the "QDemo_2012", "TL_2012" and "TL_2022" names (type 283) connect through
                // connectionViewModel. Names matching no prefix leave the dialog showing until its
                // 30 s auto-dismiss.
                if (velritraDiscoveredBluetoothDevice.getName().startsWith("VELRITRA_BEUOZB") || velritraDiscoveredBluetoothDevice.getName().startsWith("VELRITRA_AAIFDX") || velritraDiscoveredBluetoothDevice.getName().startsWith("VELRITRA_JIFSAD") || velritraDiscoveredBluetoothDevice.getName().startsWith("VELRITRA_HGSAIJ")) {
                    mViewModel.modelType.set(3);

                    // Each of the four type-3 prefixes stores its own number through
                    // saveDealFactory, e.g. VELRITRA_AAIFDX stores 1601 and VELRITRA_HGSAIJ stores
                    // 1701.
                    if (velritraDiscoveredBluetoothDevice.getName().startsWith("VELRITRA_BEUOZB"))
                        PrefsUtil.saveDealFactory(3);
                    else if (velritraDiscoveredBluetoothDevice.getName().startsWith("VELRITRA_AAIFDX"))
                        PrefsUtil.saveDealFactory(1601);
                    else if (velritraDiscoveredBluetoothDevice.getName().startsWith("VELRITRA_JIFSAD")) PrefsUtil.saveDealFactory(1501);
                    else if (velritraDiscoveredBluetoothDevice.getName().startsWith("VELRITRA_HGSAIJ"))
                        PrefsUtil.saveDealFactory(1701);

                    // Any existing velritraBleManager link is dropped, or the pending queue cancelled
                    // at type 0, before connecting. The connect waits 1000 ms and is tied to a
                    // weak reference to the activity.
                    if (velritraBleManager != null && (velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() == 3 || velritraBleManager.getBleConenctType() == 2 || velritraBleManager.getBleConenctType() == 1)) {
                        velritraBleManager.disconnectDevice();
                    }

                    if (velritraBleManager != null && velritraBleManager.getBleConenctType() == 0) {
                        velritraBleManager.toCancelQueue();
                    }

                    HandlerUtil.getInstant().postDelayed(new WeakReference<>(getActivity()), new HandlerUtil.ITodo() {
                        @Override
                        public void todo() {
                            velritraBleManager.connectDevice(velritraDiscoveredBluetoothDevice);
                        }
                    }, 1000);
                } else if (velritraDiscoveredBluetoothDevice.getName().startsWith("Hi-TAILING") || velritraDiscoveredBluetoothDevice.getName().startsWith("Q_BASH") || velritraDiscoveredBluetoothDevice.getName().startsWith("QBIKE_2002") || velritraDiscoveredBluetoothDevice.getName().startsWith("QDemo_2002") || velritraDiscoveredBluetoothDevice.getName().startsWith("TL_2002")) {
                    // Type 8 does not connect to the picked device itself; it connects to the
                    // single entry of qgjList from the other scanner.
                    mViewModel.modelType.set(8);
                    // Zero or several scanned devices defer the attempt by 3000 ms through
                    // bindConnectRunnable; toBindConnectAgain then checks again and posts tag 132
                    // if qgjList still does not hold exactly one device.
                    if (mViewModel.qgjList.get() == null || mViewModel.qgjList.get().size() != 1) {
                        LogUtil.i("zxu_nordicsemi", "--------------------------------- mViewModel.qgjList.get()==null ");
                        handler.postDelayed(bindConnectRunnable, 3000);
                        return;
                    }

                    ScannedDevice scannedDevice = mViewModel.qgjList.get().get(0);
                    LogUtil.i("zxu_nordicsemi", "--------------------------------- scannedDevice: " + scannedDevice.getDevice().getAddress());
                    // Every connect in this fragment passes false as the second argument. After
                    // connecting, the version reads store values at once, while the key layout,
                    // wheel, support and status reads answer later; getAbility uses whatever has
                    // arrived by then.
                    connectionViewModel.connect(scannedDevice, false).observe(getActivity(), isConnected -> {
                        LogUtil.i("zxu_nordicsemi", "--------------------------------- connect: " + isConnected);
                        if (isConnected) {
                            readHwVersion();
                            getDeviceName();
                            getDeviceAccMode();
                            getDeviceWheels();
                            getSupport();
                            checkNornmal();
                            String deviceMac = "";
                            if (scannedDevice.isHarmony()) {
                                deviceMac = connectionViewModel.getSystemId();
                            } else {
                                deviceMac = scannedDevice.getIdentityMac();
                            }

                            // "0" binds straight over Bluetooth with ecuBind; any other value
                            // sends a bind-again request through bikeBindAgain, and the ecuBind
                            // for that path sits in the bikeBindAgainEvent callback.
                            if (mViewModel.isBluetooth.get() != null && (mViewModel.isBluetooth.get() == "0" || "0".equals(mViewModel.isBluetooth.get()))) {
                                // A MAC that differs from the stored one, e.g. the intent gave
                                // "AABBCC112233" and the car reports "AABBCC112244", is synced
                                // through syncMacByQgj and replaces bindSuccCarMac, so the later
                                // rescan matches the real car.
                                if (mViewModel.bindSuccCarMac.get() == null || mViewModel.bindSuccCarMac.get() != deviceMac || !deviceMac.equals(mViewModel.bindSuccCarMac.get())) {
                                    mViewModel.syncMacByQgj(deviceMac);
                                    mViewModel.bindSuccCarMac.set(deviceMac);
                                }

                                passworcDic = Utils.automaticPwdByPassworcDic(mViewModel.childrenPswd.get(), mViewModel.mainPswd.get());
                                // On OK the capability report is sent, the connection is dropped
                                // with remove() and an ECU scan starts, which the scanner observer
                                // matches by bindSuccCarMac. Any other response dismisses the
                                // dialog and posts tag 132.
                                connectionViewModel.ecuBind(passworcDic).observe(getActivity(), response -> {
                                    if (response.isCommonOK()) {
                                        if (mViewModel.isBluetooth.get() != null && (mViewModel.isBluetooth.get() == "0" || "0".equals(mViewModel.isBluetooth.get()))) {
                                            getAbility(scannedDevice);
                                        }

                                        VelritraToast.show(getActivity(), "绑定成功");
                                        connectionViewModel.remove();
                                        // isBindBle is cleared before the new scan starts, so its
                                        // results go to the MAC match in the scanner observer
                                        // instead of replacing qgjList.
                                        isBindBle = false;
                                        scannerViewModel.startScan(BleScanner.Type.ECU);
                                    } else {
                                        bottomSheetDialogDelegatePopup.dismiss();
                                        EventBus.getDefault().post(new BaseEvent(132));
                                    }
                                });
                            } else {
                                // The MAC is set before the request so the bikeBindAgainEvent
                                // callback and the later rescan see it; the request carries car
                                // id, both passwords, MAC, user id and Bluetooth name.
                                mViewModel.bindSuccCarMac.set(deviceMac);
                                BikeBindAgainEcuBean bikeBindAgainEcuBean = new BikeBindAgainEcuBean();
                                bikeBindAgainEcuBean.setCarId(mViewModel.bindSuccCarId.get());
                                BikeBindAgainEcuBean.PasswordInfoData passwordInfoData = new BikeBindAgainEcuBean.PasswordInfoData();
                                passwordInfoData.setMain(mViewModel.mainPswd.get());
                                passwordInfoData.setChildren(mViewModel.childrenPswd.get());
                                bikeBindAgainEcuBean.setPassword(passwordInfoData);
                                bikeBindAgainEcuBean.setMac(deviceMac);
                                bikeBindAgainEcuBean.setUid(PrefsUtil.getUid());
                                bikeBindAgainEcuBean.setBltName(scannedDevice.getName());

                                mViewModel.bikeBindAgain(bikeBindAgainEcuBean);
                            }
                        } else {
                            if (bottomSheetDialogDelegatePopup != null) {
                                bottomSheetDialogDelegatePopup.dismiss();
                            }
                            EventBus.getDefault().post(new BaseEvent(132));
                        }
                    });
                } else if (velritraDiscoveredBluetoothDevice.getName().startsWith("VELRITRA_JW") || velritraDiscoveredBluetoothDevice.getName().startsWith("VELRITRA_JLFBXW")) {
                    // Type 10 picks also read a code from the advertisement before connecting
                    // through velritraBleManager.
                    mViewModel.modelType.set(10);

                    // Only the first manufacturer id in the scan record is used.
                    SparseArray<byte[]> manufacturerSpecificData = velritraDiscoveredBluetoothDevice.getLastScanResult().getScanRecord().getManufacturerSpecificData();
                    if (manufacturerSpecificData != null && manufacturerSpecificData.size() > 0) {
                        int manufacturerId = manufacturerSpecificData.keyAt(0);
                        String temp = AESUtils.byteArrayToHexStr(velritraDiscoveredBluetoothDevice.getLastScanResult().getScanRecord().getManufacturerSpecificData(manufacturerId));
                        // The hex string needs at least 32 characters; the first 16 are dropped,
                        // so a 20-byte payload gives 40 characters and a 24-character code.
                        if (StringUtils.isNotEmptyString(temp) && temp.length() >= 32) {
                            code = temp.substring(16);
                            LogUtil.i("zxu_msd", "--------------------------------- code: " + code);
                        }
                    }
                    LogUtil.i("zxu_nordicsemi", "--------------------------------- Device.getAddress: " + velritraDiscoveredBluetoothDevice.getDevice().getAddress());
                    if (velritraBleManager != null && (velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() == 3 || velritraBleManager.getBleConenctType() == 2 || velritraBleManager.getBleConenctType() == 1)) {
                        velritraBleManager.disconnectDevice();
                    }

                    if (velritraBleManager != null && velritraBleManager.getBleConenctType() == 0) {
                        velritraBleManager.toCancelQueue();
                    }

                    HandlerUtil.getInstant().postDelayed(new WeakReference<>(getActivity()), new HandlerUtil.ITodo() {
                        @Override
                        public void todo() {
                            velritraBleManager.connectDevice(velritraDiscoveredBluetoothDevice);
                        }
                    }, 1000);
                } else if (velritraDiscoveredBluetoothDevice.getName().startsWith("VELRITRA_ACNOLT")) {
                    // VELRITRA_ACNOLT runs the same disconnect, cancel and delayed connect as type
                    // 3, without a factory number.
                    mViewModel.modelType.set(7);

                    if (velritraBleManager != null && (velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() == 3 || velritraBleManager.getBleConenctType() == 2 || velritraBleManager.getBleConenctType() == 1)) {
                        velritraBleManager.disconnectDevice();
                    }

                    if (velritraBleManager != null && velritraBleManager.getBleConenctType() == 0) {
                        velritraBleManager.toCancelQueue();
                    }

                    HandlerUtil.getInstant().postDelayed(new WeakReference<>(getActivity()), new HandlerUtil.ITodo() {
                        @Override
                        public void todo() {
                            velritraBleManager.connectDevice(velritraDiscoveredBluetoothDevice);
                        }
                    }, 1000);
                } else if (velritraDiscoveredBluetoothDevice.getName().startsWith("VELRITRA_RFJDJT")) {
                    // VELRITRA_RFJDJT does the same with modelType 601.
                    mViewModel.modelType.set(601);

                    if (velritraBleManager != null && (velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() == 3 || velritraBleManager.getBleConenctType() == 2 || velritraBleManager.getBleConenctType() == 1)) {
                        velritraBleManager.disconnectDevice();
                    }

                    if (velritraBleManager != null && velritraBleManager.getBleConenctType() == 0) {
                        velritraBleManager.toCancelQueue();
                    }

                    HandlerUtil.getInstant().postDelayed(new WeakReference<>(getActivity()), new HandlerUtil.ITodo() {
                        @Override
                        public void todo() {
                            velritraBleManager.connectDevice(velritraDiscoveredBluetoothDevice);
                        }
                    }, 1000);
                } else if (velritraDiscoveredBluetoothDevice.getName().startsWith("QDemo_2012") || velritraDiscoveredBluetoothDevice.getName().startsWith("TL_2012") || velritraDiscoveredBluetoothDevice.getName().startsWith("TL_2022")) {
                    // Type 283 mirrors type 8 with its own retry runnable, but its non-"0" path
                    // reads the IMEI and a stored "code" value from the car before asking for a
                    // bind-again.
                    mViewModel.modelType.set(283);
                    if (mViewModel.qgjList.get() == null || mViewModel.qgjList.get().size() != 1) {
                        handler.postDelayed(bindConnectRunnableV3, 3000);
                        return;
                    }

                    ScannedDevice scannedDevice = mViewModel.qgjList.get().get(0);
                    LogUtil.i("zxu_nordicsemi", "--------------------------------- scannedDevice: " + scannedDevice.getDevice().getAddress());
                    connectionViewModel.connect(scannedDevice, false).observe(getActivity(), isConnected -> {
                        LogUtil.i("zxu_nordicsemi", "--------------------------------- connect: " + isConnected);
                        if (isConnected) {
                            readHwVersion();
                            getDeviceName();
                            getDeviceAccMode();
                            getDeviceWheels();
                            getSupport();
                            checkNornmal();
                            String deviceMac = "";
                            if (scannedDevice.isHarmony()) {
                                deviceMac = connectionViewModel.getSystemId();
                            } else {
                                deviceMac = scannedDevice.getIdentityMac();
                            }

                            if (mViewModel.isBluetooth.get() != null && (mViewModel.isBluetooth.get() == "0" || "0".equals(mViewModel.isBluetooth.get()))) {
                                if (mViewModel.bindSuccCarMac.get() == null || mViewModel.bindSuccCarMac.get() != deviceMac || !deviceMac.equals(mViewModel.bindSuccCarMac.get())) {
                                    mViewModel.syncMacByQgj(deviceMac);
                                    mViewModel.bindSuccCarMac.set(deviceMac);
                                }

                                passworcDic = Utils.automaticPwdByPassworcDic(mViewModel.childrenPswd.get(), mViewModel.mainPswd.get());
                                connectionViewModel.ecuBind(passworcDic).observe(getActivity(), response -> {
                                    if (response.isCommonOK()) {
                                        if (mViewModel.isBluetooth.get() != null && (mViewModel.isBluetooth.get() == "0" || "0".equals(mViewModel.isBluetooth.get()))) {
                                            getAbility(scannedDevice);
                                        }

                                        VelritraToast.show(getActivity(), "绑定成功");
                                        connectionViewModel.remove();
                                        isBindBle = false;
                                        scannerViewModel.startScan(BleScanner.Type.ECU);
                                    } else {
                                        bottomSheetDialogDelegatePopup.dismiss();
                                        EventBus.getDefault().post(new BaseEvent(132));
                                    }
                                });
                            } else {
                                // In the non-"0" path, the IMEI is read first and then the custom
                                // "code" value, and only then is the bind-again request built. A
                                // non-OK response at either step dismisses the dialog and posts
                                // tag 132.
                                mViewModel.bindSuccCarMac.set(deviceMac);
                                // deviceMac is reassigned above, so this effectively final copy is
                                // what the nested lambdas may capture.
                                String finalDeviceMac = deviceMac;

                                connectionViewModel.gpsGetIMEI().observe(getActivity(), response -> {
                                    if (!response.isCommonOK()) {
                                        if (bottomSheetDialogDelegatePopup != null) {
                                            bottomSheetDialogDelegatePopup.dismiss();
                                        }
                                        EventBus.getDefault().post(new BaseEvent(132));
                                        return;
                                    }
                                    LogUtil.i("zxuqgj", "---------------------------------gpsGetIMEI   getData: " + response.getData());
                                    // The IMEI is kept in v3Imei before the second request so the
                                    // final request can read both values.
                                    mViewModel.v3Imei.set(response.getData());
                                    connectionViewModel.gpsCustomDataGet("code").observe(getActivity(), response1 -> {
                                        if (!response1.isCommonOK()) {
                                            if (bottomSheetDialogDelegatePopup != null) {
                                                bottomSheetDialogDelegatePopup.dismiss();
                                            }
                                            EventBus.getDefault().post(new BaseEvent(132));
                                            return;
                                        }
                                        LogUtil.i("zxuqgj", "---------------------------------gpsCustomDataGet   getData: " + response1.getData().replaceAll("\"", ""));
                                        // Surrounding quotes are removed, e.g. a reply of
                                        // "\"A1B2\"" is stored as A1B2.
                                        mViewModel.v3Code.set(response1.getData().replaceAll("\"", ""));

                                        LogUtil.i("zxuqgj", "---------------------------------gpsGetICCID   v3Imei: " + mViewModel.v3Imei.get());
                                        LogUtil.i("zxuqgj", "---------------------------------gpsGetICCID   v3Code: " + mViewModel.v3Code.get());

                                        BikeBindAgainEcuQgjV3Bean bikeBindAgainEcuBean = new BikeBindAgainEcuQgjV3Bean();
                                        bikeBindAgainEcuBean.setCarId(mViewModel.bindSuccCarId.get());
                                        BikeBindAgainEcuQgjV3Bean.PasswordInfoData passwordInfoData = new BikeBindAgainEcuQgjV3Bean.PasswordInfoData();
                                        passwordInfoData.setMain(mViewModel.mainPswd.get());
                                        passwordInfoData.setChildren(mViewModel.childrenPswd.get());
                                        bikeBindAgainEcuBean.setPassword(passwordInfoData);
                                        bikeBindAgainEcuBean.setMac(finalDeviceMac);
                                        bikeBindAgainEcuBean.setUid(PrefsUtil.getUid());
                                        bikeBindAgainEcuBean.setBltName(scannedDevice.getName());
                                        bikeBindAgainEcuBean.setImei(mViewModel.v3Imei.get());
                                        bikeBindAgainEcuBean.setCode(mViewModel.v3Code.get());

                                        // The V3 request goes through bindAgain, a different
                                        // ViewModel call from the bikeBindAgain used by type 8.
                                        mViewModel.bindAgain(bikeBindAgainEcuBean);
                                    });
                                });
                            }
                        } else {
                            bottomSheetDialogDelegatePopup.dismiss();
                            EventBus.getDefault().post(new BaseEvent(132));
                        }
                    });
                }
            }
        });

        // Runs when bikeBindAgainEvent changes: the VELRITRA_ types start their command exchange,
        // and types 8 and 283 run ecuBind.
        mViewModel.bikeBindAgainEvent.addOnPropertyChangedCallback(new OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                VelritraDiscoveredBluetoothDevice device = mViewModel.connectDevice.get();
                // The bean is taken through getContentIfNotHandled, so it may be null; types 8 and
                // 283 then keep the MAC and IMEI they already hold.
                BikeBindBean bikeBindBean = mViewModel.bikeBindAgainEvent.get().getContentIfNotHandled();
                // The branch follows the modelType set in connectDeviceEvent; a value matching no
                // case does nothing.
                switch (mViewModel.modelType.get()) {
                    case 3:
                    case 7:
                    case 10:
                    case 14:
                    case 601:
                        // Both passwords become 8-digit upper-case hex for later commands, e.g.
                        // main "123456" gives "0001E240"; only the first children password is
                        // used, and a non-numeric value makes Integer.parseInt throw.
                        mViewModel.mainPswdHex.set(String.format("%08x", Integer.parseInt(mViewModel.mainPswd.get())).toUpperCase());
                        mViewModel.childrenPswdHex.set(String.format("%08x", Integer.parseInt(mViewModel.childrenPswd.get().get(0))).toUpperCase());

                        try {
                            // The same fixed command that tag 390 writes on the login path; any
                            // exception from writeData is rethrown as a RuntimeException.
                            velritraBleManager.writeData("850000002EC97FA3518DBFE04A6F5B12", mViewModel.modelType.get());
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                        break;
                    case 8: {
                        // Both qgj types need exactly one device from the earlier scan; otherwise
                        // tag 132 reports a failed connect and nothing is bound.
                        if (mViewModel.qgjList.get() == null || mViewModel.qgjList.get().size() != 1) {
                            EventBus.getDefault().post(new BaseEvent(132));
                            return;
                        }

                        ScannedDevice scannedDevice = mViewModel.qgjList.get().get(0);
                        // Non-null MAC and IMEI from the event's bean override the stored ones;
                        // getAbility then reports that IMEI.
                        if (bikeBindBean != null) {
                            if(bikeBindBean.getMac() != null)
                                mViewModel.bindSuccCarMac.set(bikeBindBean.getMac());
                            if(bikeBindBean.getImei() != null)
                                mViewModel.bindSuccImei.set(bikeBindBean.getImei());
                        }
                        passworcDic = Utils.automaticPwdByPassworcDic(mViewModel.childrenPswd.get(), mViewModel.mainPswd.get());
                        // Unlike the "0" path in connectDeviceEvent, getAbility runs on every OK
                        // response here.
                        connectionViewModel.ecuBind(passworcDic).observe(getActivity(), response -> {
                            if (response.isCommonOK()) {
                                getAbility(scannedDevice);
                                VelritraToast.show(getActivity(), "绑定成功");
                                connectionViewModel.remove();
                                // Cleared before the rescan for the same reason as in
                                // connectDeviceEvent: the new results must go to the MAC match.
                                isBindBle = false;
                                scannerViewModel.startScan(BleScanner.Type.ECU);
                            } else {
                                bottomSheetDialogDelegatePopup.dismiss();
                                EventBus.getDefault().post(new BaseEvent(132));
                            }
                        });
                        break;
                    }
                    case 283: {
                        if (mViewModel.qgjList.get() == null || mViewModel.qgjList.get().size() != 1) {
                            EventBus.getDefault().post(new BaseEvent(132));
                            return;
                        }

                        ScannedDevice scannedDevice = mViewModel.qgjList.get().get(0);
                        if (bikeBindBean != null) {
                            if(bikeBindBean.getMac() != null)
                                mViewModel.bindSuccCarMac.set(bikeBindBean.getMac());
                            if(bikeBindBean.getImei() != null)
                                mViewModel.bindSuccImei.set(bikeBindBean.getImei());
                        }
                        passworcDic = Utils.automaticPwdByPassworcDic(mViewModel.childrenPswd.get(), mViewModel.mainPswd.get());
                        connectionViewModel.ecuBind(passworcDic).observe(getActivity(), response -> {
                            if (response.isCommonOK()) {
                                getAbility(scannedDevice);
                                VelritraToast.show(getActivity(), "绑定成功");
                                connectionViewModel.remove();
                                isBindBle = false;
                                LogUtil.i("zxu_scan_ble", "--------------------------------- 3 startScan BleScanner.Type.ECU : BleScanner.Type.ECU");
                                scannerViewModel.startScan(BleScanner.Type.ECU);
                            } else {
                                bottomSheetDialogDelegatePopup.dismiss();
                                EventBus.getDefault().post(new BaseEvent(132));
                            }
                        });
                        break;
                    }
                }
            }
        });

        mViewModel.bikeBindAgainFaildEvent.addOnPropertyChangedCallback(new OnPropertyChangedCallback() {
            // A failed bind-again dismisses the dialog, marks the search "4" and drops the
            // velritraBleManager link.
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                bottomSheetDialogDelegatePopup.dismiss();
                mViewModel.searchTypeStr.set("4");
                velritraBleManager.disconnectDevice();
            }
        });

        // Runs when ecuGetBeanEvent changes; the IMEIs from bindSucc are kept for the GPS
        // activities opened after login.
        mViewModel.ecuGetBeanEvent.addOnPropertyChangedCallback(new OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                UpdateQgjCarInfoBean updateQgjCarInfoBean = mViewModel.bindSucc.get();
                // An unmatched modelType leaves this callback without effect.
                switch (mViewModel.modelType.get()) {
                    case 3:
                    case 7:
                    case 10:
                    case 14:
                    case 601:
                        mViewModel.imeiGps.set(updateQgjCarInfoBean.getImeiGps());
                        mViewModel.imei.set(updateQgjCarInfoBean.getImei());

                        // canLogin switches tag 390 and the "85000000" reply to their login
                        // branches; the reconnect uses the device toUpdateCarInfo saved under the
                        // stored address.
                        mViewModel.canLogin.set(true);
                        velritraBleManager.connectDevice(PrefsUtil.getVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress()));
                        break;
                    case 8:
                    case 283:
                        mViewModel.imeiGps.set(updateQgjCarInfoBean.getImeiGps());
                        mViewModel.imei.set(updateQgjCarInfoBean.getImei());
                        // Types 8 and 283 reconnect through connectionViewModel and finish in
                        // connectQgj's login observer.
                        connectQgj();
                        break;
                }
            }
        });
    }

    /**
     * Delayed retry for type 8: the same connect and bind steps as the inline branch in
     * connectDeviceEvent, run once qgjList has had 3 s more to fill.
     */
    void toBindConnectAgain() {
        if (mViewModel.qgjList.get() == null || mViewModel.qgjList.get().size() != 1) {
            LogUtil.i("zxu_nordicsemi", "--------------------------------- mViewModel.qgjList.get()==null ");
            EventBus.getDefault().post(new BaseEvent(132));
            return;
        }

        ScannedDevice scannedDevice = mViewModel.qgjList.get().get(0);
        LogUtil.i("zxu_nordicsemi", "--------------------------------- scannedDevice: " + scannedDevice.getDevice().getAddress());
        connectionViewModel.connect(scannedDevice, false).observe(getActivity(), isConnected -> {
            LogUtil.i("zxu_nordicsemi", "--------------------------------- connect: " + isConnected);
            if (isConnected) {
                readHwVersion();
                getDeviceName();
                getDeviceAccMode();
                getDeviceWheels();
                getSupport();
                checkNornmal();
                String deviceMac = "";
                if (scannedDevice.isHarmony()) {
                    deviceMac = connectionViewModel.getSystemId();
                } else {
                    deviceMac = scannedDevice.getIdentityMac();
                }

                if (mViewModel.isBluetooth.get() != null && (mViewModel.isBluetooth.get() == "0" || "0".equals(mViewModel.isBluetooth.get()))) {
                    if (mViewModel.bindSuccCarMac.get() == null || mViewModel.bindSuccCarMac.get() != deviceMac || !deviceMac.equals(mViewModel.bindSuccCarMac.get())) {
                        mViewModel.syncMacByQgj(deviceMac);
                        mViewModel.bindSuccCarMac.set(deviceMac);
                    }

                    passworcDic = Utils.automaticPwdByPassworcDic(mViewModel.childrenPswd.get(), mViewModel.mainPswd.get());
                    connectionViewModel.ecuBind(passworcDic).observe(getActivity(), response -> {
                        if (response.isCommonOK()) {
                            if (mViewModel.isBluetooth.get() != null && (mViewModel.isBluetooth.get() == "0" || "0".equals(mViewModel.isBluetooth.get()))) {
                                getAbility(scannedDevice);
                            }

                            VelritraToast.show(getActivity(), "绑定成功");
                            connectionViewModel.remove();
                            isBindBle = false;
                            scannerViewModel.startScan(BleScanner.Type.ECU);
                        } else {
                            bottomSheetDialogDelegatePopup.dismiss();
                            EventBus.getDefault().post(new BaseEvent(132));
                        }
                    });
                } else {
                    mViewModel.bindSuccCarMac.set(deviceMac);
                    BikeBindAgainEcuBean bikeBindAgainEcuBean = new BikeBindAgainEcuBean();
                    bikeBindAgainEcuBean.setCarId(mViewModel.bindSuccCarId.get());
                    BikeBindAgainEcuBean.PasswordInfoData passwordInfoData = new BikeBindAgainEcuBean.PasswordInfoData();
                    passwordInfoData.setMain(mViewModel.mainPswd.get());
                    passwordInfoData.setChildren(mViewModel.childrenPswd.get());
                    bikeBindAgainEcuBean.setPassword(passwordInfoData);
                    bikeBindAgainEcuBean.setMac(deviceMac);
                    bikeBindAgainEcuBean.setUid(PrefsUtil.getUid());
                    bikeBindAgainEcuBean.setBltName(scannedDevice.getName());

                    mViewModel.bikeBindAgain(bikeBindAgainEcuBean);
                }
            } else {
                bottomSheetDialogDelegatePopup.dismiss();
                EventBus.getDefault().post(new BaseEvent(132));
            }
        });
    }

    /**
     * Delayed retry for type 283, matching its inline branch in connectDeviceEvent.
     */
    void toBindConnectAgainV3() {
        if (mViewModel.qgjList.get() == null || mViewModel.qgjList.get().size() != 1) {
            EventBus.getDefault().post(new BaseEvent(132));
            return;
        }

        ScannedDevice scannedDevice = mViewModel.qgjList.get().get(0);
        LogUtil.i("zxu_nordicsemi", "--------------------------------- scannedDevice: " + scannedDevice.getDevice().getAddress());
        connectionViewModel.connect(scannedDevice, false).observe(getActivity(), isConnected -> {
            LogUtil.i("zxu_nordicsemi", "--------------------------------- connect: " + isConnected);
            if (isConnected) {
                readHwVersion();
                getDeviceName();
                getDeviceAccMode();
                getDeviceWheels();
                getSupport();
                checkNornmal();
                String deviceMac = "";
                if (scannedDevice.isHarmony()) {
                    deviceMac = connectionViewModel.getSystemId();
                } else {
                    deviceMac = scannedDevice.getIdentityMac();
                }

                if (mViewModel.isBluetooth.get() != null && (mViewModel.isBluetooth.get() == "0" || "0".equals(mViewModel.isBluetooth.get()))) {
                    if (mViewModel.bindSuccCarMac.get() == null || mViewModel.bindSuccCarMac.get() != deviceMac || !deviceMac.equals(mViewModel.bindSuccCarMac.get())) {
                        mViewModel.syncMacByQgj(deviceMac);
                        mViewModel.bindSuccCarMac.set(deviceMac);
                    }

                    passworcDic = Utils.automaticPwdByPassworcDic(mViewModel.childrenPswd.get(), mViewModel.mainPswd.get());
                    connectionViewModel.ecuBind(passworcDic).observe(getActivity(), response -> {
                        if (response.isCommonOK()) {
                            if (mViewModel.isBluetooth.get() != null && (mViewModel.isBluetooth.get() == "0" || "0".equals(mViewModel.isBluetooth.get()))) {
                                getAbility(scannedDevice);
                            }

                            VelritraToast.show(getActivity(), "绑定成功");
                            connectionViewModel.remove();
                            isBindBle = false;
                            scannerViewModel.startScan(BleScanner.Type.ECU);
                        } else {
                            bottomSheetDialogDelegatePopup.dismiss();
                            EventBus.getDefault().post(new BaseEvent(132));
                        }
                    });
                } else {
                    mViewModel.bindSuccCarMac.set(deviceMac);
                    String finalDeviceMac = deviceMac;

                    connectionViewModel.gpsGetIMEI().observe(getActivity(), response -> {
                        if (!response.isCommonOK()) {
                            return;
                        }
                        LogUtil.i("zxuqgj", "---------------------------------gpsGetIMEI   getData: " + response.getData());
                        mViewModel.v3Imei.set(response.getData());
                        connectionViewModel.gpsCustomDataGet("code").observe(getActivity(), response1 -> {
                            if (!response1.isCommonOK()) {
                                return;
                            }
                            LogUtil.i("zxuqgj", "---------------------------------gpsCustomDataGet   getData: " + response1.getData().replaceAll("\"", ""));
                            mViewModel.v3Code.set(response1.getData().replaceAll("\"", ""));

                            LogUtil.i("zxuqgj", "---------------------------------gpsGetICCID   v3Imei: " + mViewModel.v3Imei.get());
                            LogUtil.i("zxuqgj", "---------------------------------gpsGetICCID   v3Code: " + mViewModel.v3Code.get());

                            BikeBindAgainEcuQgjV3Bean bikeBindAgainEcuBean = new BikeBindAgainEcuQgjV3Bean();
                            bikeBindAgainEcuBean.setCarId(mViewModel.bindSuccCarId.get());
                            BikeBindAgainEcuQgjV3Bean.PasswordInfoData passwordInfoData = new BikeBindAgainEcuQgjV3Bean.PasswordInfoData();
                            passwordInfoData.setMain(mViewModel.mainPswd.get());
                            passwordInfoData.setChildren(mViewModel.childrenPswd.get());
                            bikeBindAgainEcuBean.setPassword(passwordInfoData);
                            bikeBindAgainEcuBean.setMac(finalDeviceMac);
                            bikeBindAgainEcuBean.setUid(PrefsUtil.getUid());
                            bikeBindAgainEcuBean.setBltName(scannedDevice.getName());
                            bikeBindAgainEcuBean.setImei(mViewModel.v3Imei.get());
                            bikeBindAgainEcuBean.setCode(mViewModel.v3Code.get());

                            mViewModel.bindAgain(bikeBindAgainEcuBean);
                        });
                    });
                }
            } else {
                bottomSheetDialogDelegatePopup.dismiss();
                EventBus.getDefault().post(new BaseEvent(132));
            }
        });
    }

    /**
     * Both stacks are cleared before scanning: the velritraBleManager link, and any
     * connectionViewModel link or login for the stored device. Scanning starts only if Bluetooth
     * is on. Both scanners then run at once, velritraBleManager filling the adapter and
     * scannerViewModel filling qgjList.
     */
    private void initStartSearch() {
        LogUtil.i("zxu_nordicsemi", "--------------------------------- initStartSearch: ");
        if (velritraBleManager != null && (velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() == 3 || velritraBleManager.getBleConenctType() == 2 || velritraBleManager.getBleConenctType() == 1)) {
            velritraBleManager.disconnectDevice();
        }

        if (velritraBleManager != null && velritraBleManager.getBleConenctType() == 0) {
            velritraBleManager.toCancelQueue();
        }

        // The stored device is looked up by the saved address; a missing entry leaves
        // connectionViewModel as it is.
        if (connectionViewModel != null && (connectionViewModel.isConnected() || connectionViewModel.getLoginConnectionState().isLogin())) {
            LogUtil.i("zxu_nordicsemi", "--------------------------------- initStartSearch disconnectDevice qgj 1");
            ScannedDevice scannedDevice = mySharedPreferences.getScannedBluetoothDeviceByIdentity(mySharedPreferences.getBluAdress());
            if (scannedDevice != null) {
                LogUtil.i("zxu_nordicsemi", "--------------------------------- initStartSearch disconnectDevice qgj 2");
                connectionViewModel.disconnect(scannedDevice);
            }
        }

        // With Bluetooth off nothing below runs, so the state, timer and isBindBle stay as they
        // were.
        if (BleUtil.checkBluetoothAndOpen(mActivity)) {
            // State "1" marks a running search; isBindBle is set before both scans start so their
            // first results fill the bind list.
            mViewModel.searchTypeStr.set("1");
            // 30 is the countdown's start value; each 368 tick lowers it by one.
            mViewModel.searchTimeStr.set(30);
            mBinding.lavSearch.playAnimation();
            countDown();
            isBindBle = true;
            // Both stacks scan with their ECU_BINDING type, and the results reach the observers
            // set up in onCreateView and onViewCreated.
            velritraBleManager.startScan(VelritraBleManager.Type.ECU_BINDING);
            scannerViewModel.startScan(BleScanner.Type.ECU_BINDING);
        }
    }

    /**
     * Location is requested only while canReportGps is true; tag 51 clears it after one report, so
     * later searches on this screen do not report again.
     */
    void reportGps() {
        if (mViewModel.canReportGps.get()) {
            MyLocationService.getInstant().startLocation();
        }
    }

    /**
     * 倒计时
     */
    private void countDown() {
        // Schedules a tick every 1000 ms starting now. Each tick only posts a tag and the 368
        // handler does the decrement, so from 30 about thirty 368 posts bring it to 0, and the
        // next tick posts 369, which cancels the timer.
        if (timer == null) {
            timer = new Timer();
        }

        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Read on the Timer thread; the value changes only on the main thread in
                // onSubscribe.
                Integer timeNumber = mViewModel.searchTimeStr.get();
                if (timeNumber > 0) {
                    // Posted from the Timer thread; ThreadMode.MAIN makes EventBus deliver them to
                    // onSubscribe on the main thread.
                    EventBus.getDefault().post(new BaseEvent(368));
                } else {
                    EventBus.getDefault().post(new BaseEvent(369));
                }
            }
        }, 0, 1000);
    }

    /**
     * Only prepares the search animation; initStartSearch plays it and tag 369 rewinds and stops
     * it.
     */
    public void setupView() {
        mBinding.lavSearch.setImageAssetsFolder("searchble");
        mBinding.lavSearch.setAnimation("searchble/search_ble.json");
        mBinding.lavSearch.setSpeed(1f);
        mBinding.lavSearch.setRepeatCount(30);
    }

    private BindCarBleSearchDeviceAdapter bindCarBleSearchDeviceAdapter;

    /**
     * The adapter gets the same ViewModel instance as the data binding.
     */
    public void setupRecyclerView() {
        RecyclerViewUtils.initLinearRecyclerView(getContext(), mBinding.rvDevice, 20f, R.color.white);
        bindCarBleSearchDeviceAdapter = new BindCarBleSearchDeviceAdapter(getContext(), mViewModel);
        mBinding.rvDevice.setAdapter(bindCarBleSearchDeviceAdapter);
    }

    /**
     * The status bar look is reapplied every time the screen resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    /**
     * Delivered on the main thread, so every branch may touch views and the ViewModel directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent event) {
        switch (event.getTag()) {
            case 368: {
                // Lowers the count by one per tick and never below 0.
                Integer timeNumber = mViewModel.searchTimeStr.get();
                if (timeNumber > 0) {
                    mViewModel.searchTimeStr.set(timeNumber - 1);
                }
                break;
            }
            case 369: {
                // Only the velritraBleManager scan is stopped here. The scannerViewModel scan stops
                // in its own observer or in onDestroy.
                velritraBleManager.stopScan();

                // A search that found devices keeps "3"; any other state becomes "2" on timeout.
                if (mViewModel.searchTypeStr.get() != "3" && !"3".equals(mViewModel.searchTypeStr.get())) {
                    mViewModel.searchTypeStr.set("2");
                }

                // Cancelling here stops the ticks; with the count at 0 every later tick would post
                // 369 again.
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }

                // The animation is rewound to frame 0 and stopped, so a new search plays it from
                // the start.
                mBinding.lavSearch.setProgress(0f);
                mBinding.lavSearch.pauseAnimation();
                mBinding.lavSearch.cancelAnimation();
                break;
            }
            case 373: {
                // Tag 373 sets the MTU and then asks velritraBleManager for the system id.
                velritraBleManager.setMtu();
                velritraBleManager.readSystemId();
                break;
            }

            case 390: {
                // The event string is taken as the car MAC and replaces bindSuccCarMac before any
                // request is built.
                String resultData = (String) event.getObject();
                LogUtil.i("zxu_nordicsemi", "--------------------------------- system_Mac: " + resultData);
                mViewModel.bindSuccCarMac.set(resultData);
                // With canLogin false this sends a bind-again request; after ecuGetBeanEvent sets
                // canLogin, the same tag writes the fixed command instead. Types outside these
                // cases, e.g. 8, get only the MAC update.
                switch (mViewModel.modelType.get()){
                    case 10:
                    case 14:
                        if(mViewModel.canLogin.get()){
                            velritraBleManager.writeData("850000002EC97FA3518DBFE04A6F5B12", mViewModel.modelType.get());
                        }else{
                            BikeBindAgainEcuC39Bean bikeBindAgainEcuBean = new BikeBindAgainEcuC39Bean();
                            bikeBindAgainEcuBean.setCarId(mViewModel.bindSuccCarId.get());
                            BikeBindAgainEcuC39Bean.PasswordInfoData passwordInfoData = new BikeBindAgainEcuC39Bean.PasswordInfoData();
                            passwordInfoData.setMain(mViewModel.mainPswd.get());
                            passwordInfoData.setChildren(mViewModel.childrenPswd.get());
                            bikeBindAgainEcuBean.setPassword(passwordInfoData);
                            bikeBindAgainEcuBean.setMac(mViewModel.bindSuccCarMac.get());
                            bikeBindAgainEcuBean.setUid(PrefsUtil.getUid());
                            bikeBindAgainEcuBean.setBltName(mViewModel.bindBleName.get());
                            // code is what connectDeviceEvent read from the advertisement for the
                            // VELRITRA_JW and VELRITRA_JLFBXW names, so only types 10 and 14 send it.
                            bikeBindAgainEcuBean.setCode(code);

                            // Types 10 and 14 use the C39 request through bikeBindAgainC39, the
                            // only request here that carries code.
                            mViewModel.bikeBindAgainC39(bikeBindAgainEcuBean);
                        }
                        break;
                    // Same as types 10 and 14, but the request type has no code field.
                    case 3:
                    case 7:
                    case 601:
                        if(mViewModel.canLogin.get()){
                            velritraBleManager.writeData("850000002EC97FA3518DBFE04A6F5B12", mViewModel.modelType.get());
                        }else{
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
            }

            // All four tags carry a reply string handled by the same prefix checks below.
            case 376:
            case 401:
            case 553:
            case 628: {
                String resultData = (String) event.getObject();
                LogUtil.i("zxu_nordicsemi", "--------------------------------- resultData: " + resultData);

                // A reply of eight characters or fewer, or a null one, ends the attempt. The
                // search state is set to "2" and the velritraBleManager link is dropped.
                if (resultData == null || resultData.length() <= 8) {
                    mViewModel.searchTypeStr.set("2");
                    velritraBleManager.disconnectDevice();
                    return;
                }

                // Characters 8 to 15 of this reply are saved as the token on both branches, e.g.
                // "85000000A1B2C3D4..." saves "A1B2C3D4".
                if (resultData.startsWith("85000000")) {
                    if (mViewModel.canLogin.get()) {
                        // The user id is sent as 8 upper-case hex digits, e.g. "1000" gives
                        // "000003E8"; a non-numeric uid makes Integer.parseInt throw.
                        String uidHex = String.format("%08x", Integer.parseInt(PrefsUtil.getUid())).toUpperCase();
                        LogUtil.i("zxu_nordicsemi", "--------------------------------- uid: " + uidHex);

                        String substring = resultData.substring(8, 16);
                        LogUtil.i("zxu_nordicsemi", "--------------------------------- substring: " + substring);
                        PrefsUtil.saveBbToken(substring);

                        // The write is "850A4A11" followed by the main password hex and the uid
                        // hex, 24 characters in all.
                        velritraBleManager.writeData("850A4A11" + mViewModel.mainPswdHex.get() + uidHex, mViewModel.modelType.get());
                    } else {
                        // The bind branch needs more than 16 characters and the one-shot
                        // canWritePawd flag, so a repeated reply does not write the passwords
                        // twice.
                        if (resultData.length() > 16 && mViewModel.canWritePawd.get()) {
                            mViewModel.canWritePawd.set(false);
                            String substring = resultData.substring(8, 16);
                            LogUtil.i("zxu_nordicsemi", "--------------------------------- substring: " + substring);
                            PrefsUtil.saveBbToken(substring);

                            // The write is "850A4A10" followed by the main and children password
                            // hex, e.g. main "123456" and child "1" give
                            // "850A4A100001E24000000001".
                            velritraBleManager.writeData("850A4A10" + mViewModel.mainPswdHex.get() + mViewModel.childrenPswdHex.get(), mViewModel.modelType.get());
                        }
                    }
                } else if (resultData.startsWith("8503B510")) {
                    // Only the character at index 9 is checked, e.g. "8503B51001" has "1" there
                    // and takes the success branch.
                    String substring = resultData.substring(9, 10);
                    LogUtil.i("zxu_nordicsemi", "--------------------------------- substring: " + substring);
                    if (substring.equals("1") || "1".equals(substring)) {
                        //绑定成功 开始连接
                        velritraBleManager.disconnectDevice();
                        // This is cleared before toUpdateCarInfo. From here on, the
                        // velritraBleManager observer ignores scan results, and the scanner observer
                        // matches results against bindSuccCarMac instead of filling the bind list.
                        isBindBle = false;
                        LogUtil.i("zxu_nordicsemi", "--------------------------------- 开始新的扫描: ");
                        // toUpdateCarInfo looks the car up by bindSuccCarMac and calls
                        // updateQgjCarInfo at most once.
                        toUpdateCarInfo();
                    } else {
                        // Any other character ends the bind: the dialog closes, the state becomes
                        // "2" and the link is dropped.
                        bottomSheetDialogDelegatePopup.dismiss();
                        mViewModel.searchTypeStr.set("2");
                        velritraBleManager.disconnectDevice();
                    }
                } else if (resultData.startsWith("8503B511")) {
                    // Last step on the velritraBleManager path; ecuGetBean and bindSucc must
                    // already be set, since the next screen depends on them.
                    LogUtil.i("zxu_nordicsemi", "--------------------------------- 鉴权成功 resultData: " + resultData);
                    bottomSheetDialogDelegatePopup.dismiss();
                    // 3 is one of the connect types that initStartSearch and the connect paths
                    // treat as a live link and disconnect.
                    velritraBleManager.setBleConenctType(3);
                    EcuGetBean ecuGetBean = mViewModel.ecuGetBean.get();
                    UpdateQgjCarInfoBean bindSucc = mViewModel.bindSucc.get();
                    // An activation flag of 0 always leads to the control-limit screen with
                    // bindSucc, ahead of any GPS check.
                    if (ecuGetBean.getIsActivate() == 0) {
                        IntentMsg intentMsg = new IntentMsg();
                        intentMsg.updateQgjCarInfoBean = bindSucc;
                        intentMsg.isBindControlLimit = true;
                        // Each navigation here finishes the hosting activity right after the
                        // launch, so back does not return to the search.
                        ActivityUtils.launchActivity(mActivity, BindCarControlLimitActivity.class, intentMsg);
                        mActivity.finish();
                    } else {
                        switch (mViewModel.modelType.get()) {
                            case 3: {
                                // The GPS search screen opens only when the IMEI and GPS IMEI are
                                // non-empty and isGps equals "0"; otherwise the plain success
                                // screen opens.
                                if (StringUtils.isNotEmptyString(bindSucc.getImei()) && StringUtils.isNotEmptyString(bindSucc.getIsGps()) && (bindSucc.getIsGps() == "0" || "0".equals(bindSucc.getIsGps())) && StringUtils.isNotEmptyString(bindSucc.getImeiGps())) {
                                    IntentMsg intentMsg = new IntentMsg();
                                    intentMsg.imeiGpsBefore = mViewModel.imeiGps.get();
                                    intentMsg.imeiBefore = mViewModel.imei.get();
                                    intentMsg.bindSuccCarName = mViewModel.bindSuccCarName.get();
                                    ActivityUtils.launchActivity(mActivity, BeuozbGpsSearchBeforeActivity.class, intentMsg);mActivity.finish();
                                } else {
                                    IntentMsg intentMsg = new IntentMsg();
                                    intentMsg.bindSuccCarName = mViewModel.bindSuccCarName.get();
                                    ActivityUtils.launchActivity(mActivity, CarInfoBindSuccessActivity.class, intentMsg);mActivity.finish();
                                }
                                break;
                            }
                            case 7: {
                                if (StringUtils.isNotEmptyString(bindSucc.getImei()) && StringUtils.isNotEmptyString(bindSucc.getIsGps()) && (bindSucc.getIsGps() == "0" || "0".equals(bindSucc.getIsGps())) && StringUtils.isNotEmptyString(bindSucc.getImeiGps())) {
                                    IntentMsg intentMsg = new IntentMsg();
                                    intentMsg.imeiGpsBefore = mViewModel.imeiGps.get();
                                    intentMsg.imeiBefore = mViewModel.imei.get();
                                    intentMsg.bindSuccCarName = mViewModel.bindSuccCarName.get();
                                    ActivityUtils.launchActivity(mActivity, AltGpsSearchBeforeActivity.class, intentMsg);mActivity.finish();
                                } else {
                                    IntentMsg intentMsg = new IntentMsg();
                                    intentMsg.bindSuccCarName = mViewModel.bindSuccCarName.get();
                                    ActivityUtils.launchActivity(mActivity, CarInfoBindSuccessActivity.class, intentMsg);mActivity.finish();
                                }
                                break;
                            }
                            // Types 10 and 14 always open the success screen.
                            case 10:
                            case 14:
                            {
                                IntentMsg intentMsg = new IntentMsg();
                                intentMsg.bindSuccCarName = mViewModel.bindSuccCarName.get();
                                ActivityUtils.launchActivity(mActivity, CarInfoBindSuccessActivity.class, intentMsg);mActivity.finish();

                                break;
                            }
                            case 601: {
                                if (StringUtils.isNotEmptyString(bindSucc.getImei()) && StringUtils.isNotEmptyString(bindSucc.getIsGps()) && (bindSucc.getIsGps() == "0" || "0".equals(bindSucc.getIsGps())) && StringUtils.isNotEmptyString(bindSucc.getImeiGps())) {
                                    IntentMsg intentMsg = new IntentMsg();
                                    intentMsg.imeiGpsBefore = mViewModel.imeiGps.get();
                                    intentMsg.imeiBefore = mViewModel.imei.get();
                                    intentMsg.bindSuccCarName = mViewModel.bindSuccCarName.get();
                                    ActivityUtils.launchActivity(mActivity, RfjdjtGpsSearchBeforeActivity.class, intentMsg);mActivity.finish();
                                } else {
                                    IntentMsg intentMsg = new IntentMsg();
                                    intentMsg.bindSuccCarName = mViewModel.bindSuccCarName.get();
                                    ActivityUtils.launchActivity(mActivity, CarInfoBindSuccessActivity.class, intentMsg);mActivity.finish();
                                }
                                break;
                            }
                        }
                    }
                }
                break;
            }
            case 51: {
                MyLocationService.getInstant().stopLocation();
                AMapLocation aMapLocation = (AMapLocation) event.getObject();
                // Location stops on every result, but canReportGps lets setBleGps run only once;
                // latitude and longitude go out as decimal strings with the car id and address
                // text.
                if (mViewModel.canReportGps.get()) {
                    mViewModel.canReportGps.set(false);
                    mViewModel.setBleGps(mViewModel.bindSuccCarId.get(), String.valueOf(aMapLocation.getLatitude()), String.valueOf(aMapLocation.getLongitude()), aMapLocation.getAddress());
                }
                break;
            }
            case 52: {
                // Tag 52 only shows the location error text.
                AMapLocation aMapLocation = (AMapLocation) event.getObject();
                String errorInfo = aMapLocation.getErrorInfo();
                VelritraToast.show(getActivity(), "定位:" + errorInfo);
                break;
            }

            case 132: {
                // Tag 132 is the shared failure exit: a connect-failed toast and state "4".
                VelritraToast.show(getActivity(), "连接失败");
                mViewModel.searchTypeStr.set("4");
                break;
            }

        }
    }

    /**
     * Reconnects a bound qgj car and finishes the bind once it logs in. The device is read back
     * from the entry the scanner observer saved under the stored address.
     */
    private void connectQgj() {
        LogUtil.i("zxuqgj_connect", "--------------------------------- connectQgj : connectQgj()");
        // 连接扫描
        ScannedDevice scannedDevice = mySharedPreferences.getScannedBluetoothDeviceByIdentity(mySharedPreferences.getBluAdress());
        connectQgjDevice(scannedDevice);

        // Observed with the activity as owner; each READY state sends the main password again.
        connectionViewModel.getLoginConnectionState().observe(getActivity(), state -> {
            LoginConnectionState.State loginState = state.getState();
            switch (state.getState()) {
                case READY: {
                    LogUtil.i("zxuqgj_connect", "--------------------------------- getLoginConnectionState READY: " + loginState);
                    // 选择主密码，输入密码登录
                    sendDevicePwd(mViewModel.mainPswd.get());
                    break;
                }
                case LOGIN: {
                    LogUtil.i("zxuqgj_connect", "--------------------------------- getLoginConnectionState  LOGIN: " + loginState);
                    EcuGetBean ecuGetBean = mViewModel.ecuGetBean.get();
                    UpdateQgjCarInfoBean bindSuccBean = mViewModel.bindSucc.get();
                    // Type 8 ends here: activation 0 opens the control-limit screen, a GPS-capable
                    // bind opens the search screen, and anything else the success screen.
                    if (mViewModel.modelType.get() == 8) {
                        bottomSheetDialogDelegatePopup.dismiss();
                        if (ecuGetBean.getIsActivate() == 0) {
                            //跳转限制
                            IntentMsg intentMsg = new IntentMsg();
                            intentMsg.updateQgjCarInfoBean = bindSuccBean;
                            intentMsg.isBindControlLimit = true;
                            ActivityUtils.launchActivity(mActivity, BindCarControlLimitActivity.class, intentMsg);
                            mActivity.finish();
                        } else {
                            if (StringUtils.isNotEmptyString(bindSuccBean.getImei()) && StringUtils.isNotEmptyString(bindSuccBean.getIsGps()) && (bindSuccBean.getIsGps() == "0" || "0".equals(bindSuccBean.getIsGps())) && StringUtils.isNotEmptyString(bindSuccBean.getImeiGps())) {
                                IntentMsg intentMsg = new IntentMsg();
                                intentMsg.imeiGpsBefore = mViewModel.imeiGps.get();
                                intentMsg.imeiBefore = mViewModel.imei.get();
                                intentMsg.bindSuccCarName = mViewModel.bindSuccCarName.get();
                                ActivityUtils.launchActivity(mActivity, IntelligenceControlSearchBeforeActivity.class, intentMsg);
                                mActivity.finish();
                            } else {
                                IntentMsg intentMsg = new IntentMsg();
                                intentMsg.bindSuccCarName = mViewModel.bindSuccCarName.get();
                                ActivityUtils.launchActivity(mActivity, CarInfoBindSuccessActivity.class, intentMsg);
                                mActivity.finish();
                            }
                        }
                    } else if (mViewModel.modelType.get() == 283) {
                        // Type 283 first connects GPS over UART and then turns GPS activation on
                        // with 101; a failed step only logs and returns.
                        connectionViewModel.connectGpsByUart().observe(getActivity(), response -> {
                            if (!response.isCommonOK()) {
                                LogUtil.i("zxuqgj", "---------------------------------connectGpsByUart   连接GPS失败");
                                return;
                            }

                            LogUtil.i("zxuqgj", "---------------------------------connectGpsByUart   连接GPS成功");
                            connectionViewModel.gpsActivateSet(SwitchState.ON, 101).observe(getActivity(), response1 -> {
                                if (!response1.isCommonOK()) {
                                    LogUtil.i("zxuqgj", "---------------------------------gpsActivateSet   激活GPS失败");
                                    return;
                                }
                                LogUtil.i("zxuqgj", "---------------------------------gpsActivateSet   激活GPS成功");
                                bottomSheetDialogDelegatePopup.dismiss();
                                // After GPS activation only the activation flag decides: 0 opens
                                // the control-limit screen, anything else the success screen, with
                                // no GPS check.
                                if (ecuGetBean.getIsActivate() == 0) {
                                    //跳转限制
                                    IntentMsg intentMsg = new IntentMsg();
                                    intentMsg.updateQgjCarInfoBean = bindSuccBean;
                                    intentMsg.isBindControlLimit = true;
                                    ActivityUtils.launchActivity(mActivity, BindCarControlLimitActivity.class, intentMsg);
                                    mActivity.finish();
                                } else {
                                    IntentMsg intentMsg = new IntentMsg();
                                    intentMsg.bindSuccCarName = mViewModel.bindSuccCarName.get();
                                    ActivityUtils.launchActivity(mActivity, CarInfoBindSuccessActivity.class, intentMsg);mActivity.finish();
                                }
                            });

                        });
                    }
                    break;
                }
                default: {
                    break;
                }
            }
        });
    }

    /**
     * First of three connect attempts; each failure hands the same device to the next, and the
     * third posts tag 132.
     */
    void connectQgjDevice(ScannedDevice device) {
        LogUtil.i("zxuqgj", "--------------------------------- connectDevice : 开始");
        // With Bluetooth off the attempt ends with a toast and no tag 132.
        if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
            VelritraToast.show(getActivity(), "蓝牙未开启");
            return;
        }

        // Only a false result moves to the next attempt; a true one leaves the rest to the login
        // observer in connectQgj.
        connectionViewModel.connect(device, false).observe(getActivity(), isConnected -> {
            LogUtil.i("zxuqgj", "--------------------------------- connect : " + isConnected);
            if (!isConnected) {
                LogUtil.i("zxuqgj", "--------------------------------- connect : 失败");
                connectQgjDevice2(device);
            }
        });
    }

    /**
     * Second attempt, with the same Bluetooth check; a failure moves on to connectQgjDeviceAgain3.
     */
    void connectQgjDevice2(ScannedDevice device) {
        LogUtil.i("zxuqgj", "--------------------------------- connectQgjDevice2 : 开始");
        if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
            VelritraToast.show(getActivity(), "蓝牙未开启");
            return;
        }

        connectionViewModel.connect(device, false).observe(getActivity(), isConnected -> {
            LogUtil.i("zxuqgj", "--------------------------------- connectQgjDevice2 : " + isConnected);
            if (!isConnected) {
                LogUtil.i("zxuqgj", "--------------------------------- connectQgjDevice2 : 失败");
                connectQgjDeviceAgain3(device);
            }
        });
    }

    /**
     * Third and last attempt; a failure posts tag 132, which shows the failure toast and sets
     * state "4".
     */
    void connectQgjDeviceAgain3(ScannedDevice device) {
        LogUtil.i("zxuqgj", "--------------------------------- connectQgjDeviceAgain3 : 开始");
        if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
            VelritraToast.show(getActivity(), "蓝牙未开启");
            return;
        }

        connectionViewModel.connect(device, false).observe(getActivity(), isConnected -> {
            LogUtil.i("zxuqgj", "--------------------------------- connectQgjDeviceAgain3 : " + isConnected);
            if (!isConnected) {
                LogUtil.i("zxuqgj", "--------------------------------- connectQgjDeviceAgain3 : 失败");
                EventBus.getDefault().post(new BaseEvent(132));
            }
        });
    }

    // 发送密码校验密码
    void sendDevicePwd(String pwd) {
        // Logs in with the password and the stored uid as a Long; a non-numeric uid makes
        // Long.valueOf throw. The fragment is the lifecycle owner here, and a non-OK response
        // drops the connection through remove().
        String uid = PrefsUtil.getUid();
        connectionViewModel.ecuLogin(pwd, Long.valueOf(uid)).observe(this, response -> {
            if (!response.isCommonOK()) {
                connectionViewModel.remove();
            }
        });
    }

    /**
     * Pending retries are removed so no connect attempt starts while the screen is stopped, and
     * the dialog is dismissed and nulled.
     */
    @Override
    public void onStop() {
        super.onStop();
        handler.removeCallbacks(bindConnectRunnable);
        handler.removeCallbacks(bindConnectRunnableV3);
        if (bottomSheetDialogDelegatePopup != null) {
            bottomSheetDialogDelegatePopup.dismiss();
            bottomSheetDialogDelegatePopup = null;
        }
    }

    /**
     * The timer and both scans are stopped; scannerViewModel is stopped only when its state says
     * it is scanning.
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

        // Pairs with the register in onCreateView; onSubscribe gets no more tags after this.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Forwards the result to EasyPermissions, which calls onPermissionsGranted or
     * onPermissionsDenied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Code 361 starts the search and the location report right after the grant.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        switch (requestCode) {
            case 361: {
                initStartSearch();
                reportGps();
                break;
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Each code only shows its own toast; no search starts.
        switch (requestCode) {

            case 309: {
                VelritraToast.show(getActivity(), "4G设备入网需要读写权限");
                break;
            }

            case 361: {
                VelritraToast.show(getActivity(), "搜索4G设备需要打开定位、蓝牙权限");
                break;
            }
        }
    }

    /**
     * Maps the vehicle reading to wheels: 2 gives 0, 3 gives 1, and any other value, e.g. 4, gives
     * 2.
     */
    void getDeviceWheels() {
        distributionServices.readingVehicleInformation(new BaseOperationListener.WriteNeedIntValueBackListener() {
            @Override
            public void data(int i) {
                if (i == 2) {
                    wheels = 0;
                } else if (i == 3) {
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

    /**
     * Stores the support data only on a status-OK response, with the fragment as lifecycle owner;
     * otherwise configurationModel keeps its earlier value.
     */
    void getSupport() {
        connectionViewModel.getEcuSupportData().observe(this, response -> {
            if (!response.isStatusOK()) {
                return;
            }

            configurationModel = response.getData();
        });
    }

    String firm_version = "";
    String hwVisionName = "";
    int wheels = 0;

    void getDeviceAccMode() {
        connectionViewModel.queryKeyLayoutID().observe(this, response -> {
            if (!response.isStatusOK()) {
                return;
            }
            key_model = response.getData();
        });
    }

    /**
     * Read synchronously right after connect; firm_version goes into the capability report.
     */
    void getDeviceName() {
        firm_version = connectionViewModel.getFirmwareVersion();
    }

    void readHwVersion() {
        hwVisionName = connectionViewModel.getHardwareVersion();
    }

    /**
     * Only reports a failed status read with a toast; a successful response is not used.
     */
    void checkNornmal() {
        connectionViewModel.getEcuStatusOnce().observe(this, response -> {
            if (!response.isStatusOK()) {
                VelritraToast.show(getActivity(), "获取状态失败");
                return;
            }
        });
    }

    /**
     * Builds the capability report from configurationModel and the MAC, IMEI and firmware version,
     * then hands it to setAbility.
     */
    void getAbility(ScannedDevice device) {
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
        int supportSoundOnOffAdjust = 0;
        int supportSmartMusic = 0;
        int supportHandlebarLock = 0;
        int supportKickstand = 0;
        int supportSeatSensor = 0;
        int supportLightSensor = 0;
        int supportPostureDetection = 0;
        int supportPasswordUnlock = 0;
        int supportLedEffect = 0;
        int supportEnhancedKickstand = 0;

        int keyRfid = 0;
        int keyBle = 0;
        int remoteControllerConfigFunc = 0;
        int kickstandFunc = 0;

        // Without support data every flag stays at its default, so the report carries only MAC,
        // IMEI, firmware version and zeros.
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
            supportSafeLock = configurationModel.supportSafeLock;
            // From here the booleans are sent as ints, true as 1 and false as 0.
            supportSoundOnOffAdjust = configurationModel.supportSoundOnOffAdjust ? 1 : 0;
            supportSmartMusic = configurationModel.supportSmartMusic ? 1 : 0;
            supportHandlebarLock = configurationModel.supportHandlebarLock ? 1 : 0;
            supportKickstand = configurationModel.supportKickstand ? 1 : 0;
            supportSeatSensor = configurationModel.supportSeatSensor ? 1 : 0;
            supportLightSensor = configurationModel.supportLightSensor ? 1 : 0;
            supportPostureDetection = configurationModel.supportPostureDetection ? 1 : 0;
            supportPasswordUnlock = configurationModel.supportPasswordUnlock ? 1 : 0;
            supportLedEffect = configurationModel.supportLedEffect ? 1 : 0;
            supportEnhancedKickstand = configurationModel.supportEnhancedKickstand ? 1 : 0;

            // Any value above 0 turns the remote function on; 1 sets keyRfid, 2 sets keyBle, 3
            // sets both, and other values set neither, e.g. 3 gives keyRfid 1 and keyBle 1.
            remoteControllerConfigFunc = supportRemoteControllerConfig > 0 ? 1 : 0;
            if (configurationModel.supportRemoteControllerConfig == 1) {
                keyRfid = 1;
            } else if (configurationModel.supportRemoteControllerConfig == 2) {
                keyBle = 1;
            } else if (configurationModel.supportRemoteControllerConfig == 3) {
                keyRfid = 1;
                keyBle = 1;
            }

            // kickstandFunc is 1 only for a plain kickstand: kickstand 1 with enhanced 0 gives 1,
            // while enhanced 1 gives 0 and the enhanced flag is sent on its own.
            kickstandFunc = supportKickstand > 0 && supportEnhancedKickstand == 0 ? 1 : 0;
        }

        String deviceMac = "";
        // Same MAC rule as the bind paths: system id for isHarmony() devices, identity MAC
        // otherwise.
        if (device.isHarmony()) {
            deviceMac = connectionViewModel.getSystemId();
        } else {
            deviceMac = device.getIdentityMac();
        }

        AbilityInfoBean abilityInfoBean = new AbilityInfoBean();
        // The IMEI is bindSuccImei, from the intent on the "0" path or from the bind-again bean.
        abilityInfoBean.setImei(mViewModel.bindSuccImei.get());
        abilityInfoBean.setMac(deviceMac);
        abilityInfoBean.setFirmVersion(firm_version);
        // The fingerprint configuration count is always sent as 0.
        abilityInfoBean.setFingerprintConfigurationTimes(0);
        abilityInfoBean.setRemoteControllerConfigFunc(remoteControllerConfigFunc);
        abilityInfoBean.setSupportSoundOnOffAdjust(supportSoundOnOffAdjust);
        abilityInfoBean.setSmartMusicFunc(supportSmartMusic);
        abilityInfoBean.setHandlebarLockFunc(supportHandlebarLock);
        abilityInfoBean.setKickstandFunc(kickstandFunc);
        abilityInfoBean.setSeatSensorFunc(supportSeatSensor);
        abilityInfoBean.setLightSensorFunc(supportLightSensor);
        abilityInfoBean.setPostureDetectionFunc(supportPostureDetection);
        abilityInfoBean.setPasswordUnlockFunc(supportPasswordUnlock);
        abilityInfoBean.setLedEffect(supportLedEffect);
        abilityInfoBean.setEnhancedKickstand(supportEnhancedKickstand);
        abilityInfoBean.setKeyRfid(keyRfid);
        abilityInfoBean.setKeyBle(keyBle);

        // Sending is left to the ViewModel; this method returns nothing and changes no field.
        mViewModel.setAbility(abilityInfoBean);
    }

}
