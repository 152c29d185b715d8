/*
 * Searches nearby Bluetooth for GPS control units whose advertised name starts with TL_GPS, lets
 * the user pick one, then takes it through a server check, a network-status poll and a Bluetooth
 * password exchange until the link is recorded. Steps talk through numbered EventBus tags: timer
 * tasks and BLE callbacks post tags, and onSubscribe handles them on the main thread by updating
 * the view model and posting follow-up tags. View model observables call back into the handlers
 * wired in addEventListener. One Timer is shared by the search countdown and the connect retries,
 * and each cancel sets it to null so the next schedule creates a new one.
 */
package com.velritra.run.intelligence.model.mine_setting_alt.networking;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.BLUETOOTH_CONNECT;
import static android.Manifest.permission.BLUETOOTH_SCAN;

import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.huangxiaoliang.popup.DialogDelegate;
import com.huangxiaoliang.popup.Popup;
import com.huangxiaoliang.popup.PopupCompat;
import com.renlatec.ble_new.bean.BleParamBean;
import com.renlatec.ble_new.util.BleHandler;
import com.renlatec.ble_new.util.BleUtil;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.ble.VelritraBleUtil;
import com.velritra.run.intelligence.databinding.ActivityAltGpsSearchBeforeBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.bind_car.activity.CarInfoBindSuccessActivity;
import com.velritra.run.intelligence.model.control_add_intelligence.bean.CheckGpsDeviceBean;
import com.velritra.run.intelligence.model.control_add_intelligence.bean.DeviceBean;
import com.velritra.run.intelligence.model.util.AESUtils;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.RecyclerViewUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.StringUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.velritra_ble.VelritraBleManager;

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
 * Implements the EasyPermissions callbacks so results forwarded from onRequestPermissionsResult
 * arrive in onPermissionsGranted and onPermissionsDenied, both keyed on request code 2.
 */
public class AltGpsSearchBeforeFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {

    /**
     * Below Android 12 only fine location is requested; from API level S the Bluetooth scan and
     * connect permissions are added, as chosen in onViewCreated and the search-again handler.
     */
    String[] mLocationPerm = {ACCESS_FINE_LOCATION};
    String[] mLocationPerms = {ACCESS_FINE_LOCATION, BLUETOOTH_CONNECT, BLUETOOTH_SCAN};
    private ActivityAltGpsSearchBeforeBinding mBinding;
    private AltGpsSearchBeforeViewModel mViewModel;
    private AltGpsSearchBeforeAdapter adapter;
    /**
     * Shared by countDown, connectDevice and the network-status retry; it is set back to null
     * whenever it is cancelled, because a cancelled java.util.Timer throws IllegalStateException
     * on any later schedule.
     */
    private Timer timer;
    /**
     * Read from the host activity's intent under the key IntentMsg and dereferenced at once in
     * onCreateView, so the activity must supply it.
     */
    private IntentMsg intentMsg;
    /**
     * Blocking dialog built in connectDevice; the failure, retry-exhausted, stop-load and success
     * paths dismiss it.
     */
    private Popup<DialogDelegate> loadPopup;

    /**
     * Application-wide BLE manager; starting a search and writing the MAC command both require it
     * to be connected with getConnectionState() equal to 2.
     */
    VelritraBleManager velritraBleManager;
    /**
     * Scan results keyed by MAC address, so repeated reports of one device collapse into one
     * entry; two devices with the same name are both kept.
     */
    private Map<String, DeviceBean> map = new HashMap<String, DeviceBean>();


    /**
     * Returns a new fragment on each call; it takes no arguments because its input comes from the
     * activity intent.
     */
    public static AltGpsSearchBeforeFragment getInstance() {
        return new AltGpsSearchBeforeFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityAltGpsSearchBeforeBinding.inflate(inflater, container, false);
        mViewModel = new ViewModelProvider(this).get(AltGpsSearchBeforeViewModel.class);
        mBinding.setViewModel(mViewModel);

        velritraBleManager = VelritraApplication.getInstance().getVelritraBleManager();

        // Registered here and unregistered in onDestroy; between these points every tag posted,
        // including those from Timer threads, reaches onSubscribe.
        EventBus.getDefault().register(this);
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        // Copies the old GPS IMEI, the old IMEI and the bound car name into the view model, where
        // the lookup, the rescan handler and the success handler read them.
        mViewModel.imeiGpsBefore.set(intentMsg.imeiGpsBefore);
        mViewModel.imeiBefore.set(intentMsg.imeiBefore);
        mViewModel.bindSuccCarName.set(intentMsg.bindSuccCarName);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupView();
        setupRecyclerView();
        // The server lookup for the old GPS IMEI runs alongside the Bluetooth search; tags 311 and
        // 4433 read checkGpsDeviceBean from the view model when they run.
        mViewModel.checkGpsDeviceForMac(mViewModel.imeiGpsBefore.get());
        // The search starts only when every permission in the set is held; otherwise the request
        // result returns through onPermissionsGranted with request code 2, which starts it then.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!EasyPermissions.hasPermissions(mActivity, mLocationPerms)) {
                VelritraToast.show(getActivity(), "搜索GPS智能中控需要打开定位权限以及允许访问附近的设备");
                requestPermissions(mLocationPerms, 2);
            } else {
                initStartSearch();
            }
        } else if (!EasyPermissions.hasPermissions(mActivity, mLocationPerm)) {
            VelritraToast.show(getActivity(), "搜索GPS智能中控需要打开定位权限");
            requestPermissions(mLocationPerm, 2);
        } else {
            initStartSearch();
        }
    }

    /**
     * Each view model event is an observable, and a change to it runs the matching UI action; the
     * message and device-check events carry content read through getContentIfNotHandled.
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
        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                //返回
                getActivity().finish();


            }
        });
        // Passes only imeiBefore to the scan screen and finishes this activity, so going back from
        // the scanner does not return here.
        mViewModel.scanEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                //扫描重装
                IntentMsg intentMsg1 = new IntentMsg();
                intentMsg1.imeiBefore = mViewModel.imeiBefore.get();
                ActivityUtils.launchActivity(getActivity(), AltGpsScanImeiActivity.class, intentMsg1);
                getActivity().finish();

            }
        });
        // Repeats the permission gate of onViewCreated with different toast text, so a retry after
        // a denial asks again.
        mViewModel.searchAgainEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                //重新搜索
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (!EasyPermissions.hasPermissions(mActivity, mLocationPerms)) {
                        VelritraToast.show(getActivity(), "搜索车辆需要打开定位权限以及允许访问附近的设备");
                        requestPermissions(mLocationPerms, 2);
                    } else {
                        initStartSearch();
                    }
                } else if (!EasyPermissions.hasPermissions(mActivity, mLocationPerm)) {
                    VelritraToast.show(getActivity(), "搜索车辆需要打开定位权限");
                    requestPermissions(mLocationPerm, 2);
                } else {
                    initStartSearch();
                }
            }
        });
        mViewModel.deviceSelectEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                connectDevice();
            }
        });

        // Runs after a network-status query; status string "2" takes the already-networked branch
        // that writes the MAC command, and any other status polls again or gives up.
        mViewModel.getNetStatusBeanEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (mViewModel.getNetStatusBean.get().getNetStatus() == "2" || "2".equals(mViewModel.getNetStatusBean.get().getNetStatus())) {
                    //已经组网
                    if (!BleUtil.checkBluetoothAndOpen(mActivity)) {
                        VelritraToast.show(getActivity(), "蓝牙未开启");
                        return;
                    }
                    if (velritraBleManager != null && velritraBleManager.isConnected() && velritraBleManager.getConnectionState() == 2) {
                        DeviceBean deviceBean = mViewModel.deviceSelect.get();
                        if (deviceBean != null && deviceBean.getBluetoothDevice() != null && !StringUtils.isEmptyString(deviceBean.getBluetoothDevice().getAddress())) {
                            // Fixed prefix, the selected MAC without colons and a fixed suffix;
                            // MAC AA:BB:CC:DD:EE:FF gives 85084AB0AABBCCDDEEFFBCDE, written with
                            // the argument 7.
                            String val = "85084AB0" + deviceBean.getMacAddress().replace(":", "").trim() + "BCDE";
                            LogUtil.i("dev_qgj", "--------------------------------- MAC: " + deviceBean.getMacAddress().replace(":", "").trim());
                            velritraBleManager.writeData(val, 7);
                        } else {
                            VelritraToast.show(getActivity(), "设备信息为空");
                        }
                    } else {
                        VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                    }
                } else {
                    //未组网，获取状态
                    if (mViewModel.checkNum.get() <= 1) {
                        // The countdown may already have cancelled and nulled the timer, so it is
                        // recreated before scheduling.
                        if (timer == null) {
                            timer = new Timer();
                        }
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new BaseEvent(4433));
                            }
                        }, 2000);
                    } else {
                        mViewModel.searchTypeStr.set("3");
                        mViewModel.tipStr.set("连接失败");
                        loadPopup.dismiss();
                    }

                }

            }
        });

        mViewModel.stopLoadEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                loadPopup.dismiss();
            }
        });
        // Final success step: tag 329 goes out to other subscribers, the dialog closes, and the
        // bind-success screen opens with the car name; finishing the activity takes this screen
        // off the back stack.
        mViewModel.updateNetLinkSuccEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                EventBus.getDefault().post(new BaseEvent(329));
                if (loadPopup != null) {
                    loadPopup.dismiss();
                }

                VelritraToast.show(getActivity(), "组网成功");
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.bindSuccCarName = mViewModel.bindSuccCarName.get();
                ActivityUtils.launchActivity(getContext(), CarInfoBindSuccessActivity.class, intentMsg);
                getActivity().finish();
            }
        });
        mViewModel.checkGpsDeviceErroEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {

                // Shown when the server check reports the GPS as bound elsewhere; confirming
                // passes the event's content to delNetLink, and cancelling only closes the sheet.
                PopupCompat.get().asBottomSheetDialog(getActivity())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_gps_check)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(WindowManager.LayoutParams.MATCH_PARENT)
                        .height(WindowManager.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_submit, (popup, view1, viewHolder) -> {
                            //解除绑定
                            mViewModel.delNetLink(mViewModel.checkGpsDeviceErroEvent.get().getContentIfNotHandled());
                            popup.dismiss();
                        })
                        .clickListener(R.id.tv_cancel, (popup, view1, viewHolder) -> {
                            popup.dismiss();
                        })
                        .bindViewListener(viewHolder -> {
                            viewHolder.setText(R.id.tv_tip, "GPS已被绑定");
                            viewHolder.setText(R.id.tv_content, "当前GPS已连接其他车辆，\n请解除与前车绑定关系后再连接");
                        })
                        .create()
                        .show();
            }
        });
        // Toasts the server's message and switches the screen to failure state 3 without touching
        // the dialog.
        mViewModel.checkGpsDeviceNoEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                VelritraToast.show(getActivity(), mViewModel.checkGpsDeviceNoEvent.get().getContentIfNotHandled());
                mViewModel.searchTypeStr.set("3");
                mViewModel.tipStr.set("连接失败");
            }
        });
    }

    /**
     * Starts a connection attempt for the chosen list item: it resets the retry count, arms the
     * one-time password write (isAuth) and the one-time networking reply (isNetWorking), sends the
     * MAC to the server check, and schedules the first status poll (tag 4433) after 3000 ms while
     * a dialog blocks the screen.
     */
    private void connectDevice() {
        DeviceBean deviceBean = mViewModel.deviceSelect.get();

        LogUtil.i("dev_connect_before","--------------------------------- deviceSelectEvent getAddress(): "+deviceBean.getBluetoothDevice().getAddress());
        if (deviceBean.getBluetoothDevice() != null && StringUtils.isNotEmptyString(deviceBean.getBluetoothDevice().getAddress())) {
            mViewModel.checkNum.set(0);
            mViewModel.isAuth.set(true);
            mViewModel.isNetWorking.set(true);
            // The MAC goes out without colons, so AA:BB:CC:DD:EE:FF becomes AABBCCDDEEFF.
            mViewModel.checkGpsDevice(deviceBean.getBluetoothDevice().getAddress().replace(":", ""));
            if (timer == null) {
                timer = new Timer();
            }
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new BaseEvent(4433));
                }
            }, 3000);
            //黑色蒙层提示框
            loadPopup = PopupCompat.get().asDialog(getContext())
                    .themeStyle(R.style.CustomDialog)
                    .view(R.layout.dialog_loading_tip)
                    .radius(50)
                    .animStyle(R.style.main_menu_animStyle_dialog)
                    .width(WindowManager.LayoutParams.WRAP_CONTENT)
                    .height(WindowManager.LayoutParams.WRAP_CONTENT)
                    .dimAmount(0.1f)
                    .cancelable(false)
                    .cancelableOutside(false)
                    .autoDismissTime(60 * 1500)
                    .gravity(Gravity.CENTER)
                    .bindViewListener(viewHolder -> {
                        viewHolder.setText(R.id.tv_tip, "正在连接");
                    })
                    .create();

            loadPopup.show();
        } else {
            VelritraToast.show(getActivity(), "设备mac不能为空");
        }
    }


    /**
     * Dispatcher for the numbered tags; ThreadMode.MAIN delivers each on the main thread, so posts
     * from Timer threads and BLE callbacks can update views and the view model here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent baseEvent) {
        switch (baseEvent.getTag()) {
            case 37:
                //搜索蓝牙设备
                BleParamBean paramBean = (BleParamBean) baseEvent.getObject();
                // Keeps only advertisements with a TL_GPS name prefix, a device object and a MAC;
                // a later report for the same MAC replaces the earlier one, so the stored RSSI is
                // the latest.
                if (paramBean != null && StringUtils.isNotEmptyString(paramBean.getName())) {
                    if (paramBean.getName().startsWith("TL_GPS")) {
                        if (paramBean.getBluetoothDevice() != null && StringUtils.isNotEmptyString(paramBean.getMacAddress())) {
                            DeviceBean deviceBean = new DeviceBean(paramBean.getName(), paramBean.getMacAddress(), paramBean.getRssi(), paramBean.getBluetoothDevice());
                            map.put(paramBean.getMacAddress(), deviceBean);
                        }
                    }
                }
                break;
            case 310:
                //单个刷新
                Integer t = mViewModel.searchTimeStr.get();
                if (t > 0) {
                    mViewModel.searchTimeStr.set(t - 1);
                }
                mViewModel.tipStr.set("正在搜索GPS智能中控" + " " + String.valueOf(mViewModel.searchTimeStr.get()) + "s");
                break;
            case 311:
                //添加设备以及关闭搜索动画
                BleHandler.getInstance().stopScan();
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                mBinding.lavSearch.setProgress(0);
                mBinding.lavSearch.pauseAnimation();
                mBinding.lavSearch.cancelAnimation();

                // Takes a snapshot of the map and clears it, so the next search starts empty.
                List devices = new ArrayList<>(map.values());
                map.clear();

                CheckGpsDeviceBean checkGpsDeviceBean = mViewModel.checkGpsDeviceBean.get();

                // With a server MAC, the first scanned device whose colon-free address equals it
                // is listed alone; if none matches, every scanned device is listed. Server value
                // AABBCCDDEEFF matches scanned address AA:BB:CC:DD:EE:FF.
                if (checkGpsDeviceBean != null && StringUtils.isNotEmptyString(checkGpsDeviceBean.getMacGps())) {
                    //服务器返回mac地址
                    if (devices.size() > 0) {
                        List<DeviceBean> deviceBeans = new ArrayList<>();
                        for (Object m : devices) {
                            DeviceBean deviceBean = (DeviceBean) m;
                            if (deviceBean.getBluetoothDevice().getAddress().replace(":", "") == checkGpsDeviceBean.getMacGps() || checkGpsDeviceBean.getMacGps().equals(deviceBean.getBluetoothDevice().getAddress().replace(":", ""))) {
                                deviceBeans.add(deviceBean);
                                break;
                            }
                        }
                        if (deviceBeans.size() > 0) {
                            // In this class searchTypeStr "0" goes with the searching tip, "1"
                            // with the nothing-found tip, "2" with the device list and "3" with
                            // the connection-failed tip.
                            mViewModel.searchTypeStr.set("2");
                            mViewModel.tipStr.set("发现附近设备");
                            adapter.addBeans(deviceBeans);
                        } else {
                            mViewModel.searchTypeStr.set("2");
                            mViewModel.tipStr.set("发现附近设备");
                            adapter.addBeans(devices);
                        }
                    } else {
                        mViewModel.searchTypeStr.set("1");
                        mViewModel.tipStr.set("没有搜索到设备？");
                    }
                } else {
                    //没有返回mac地址
                    if (devices.size() > 0) {
                        mViewModel.searchTypeStr.set("2");
                        mViewModel.tipStr.set("发现附近设备");
                        adapter.addBeans(devices);
                    } else {
                        mViewModel.searchTypeStr.set("1");
                        mViewModel.tipStr.set("没有搜索到设备？");
                    }
                }
                break;

            // Only the first networking reply after connectDevice counts, since isNetWorking is
            // cleared here; a reply ending in 302100 leads to updateNetLink through tag 4449,
            // anything else to failure tag 4465.
            case 389://组网
                String bleDataStr = (String) baseEvent.getObject();
                LogUtil.i("velritra_ble", "--------------------------------- 组网 收到设备发送的信息: " + bleDataStr);
                if (mViewModel.isNetWorking.get()) {
                    //关闭组网状态
                    mViewModel.isNetWorking.set(false);
                    if (bleDataStr.endsWith("302100")) {
                        //组网成功
                        EventBus.getDefault().post(new BaseEvent(4449));
                    } else {
                        EventBus.getDefault().post(new BaseEvent(4465));
                    }
                }
                break;

            case 553:
                //监听是否连接成功
                String bleDataStr1 = (String) baseEvent.getObject();
                LogUtil.i("dev_nordicsemi", "--------------------------------- 收到设备发送的信息: " + bleDataStr1);
                if (bleDataStr1.startsWith("8503B5B0")) {
                    // substring(9, 10) takes the single tenth character; for 8503B5B001 it yields
                    // 1, which counts as success, and any other character posts the failure tag.
                    String data = bleDataStr1.substring(9, 10);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 收到回复: " + (data.equals("1") ? "成功" : "失败"));
                    if (!data.equals("1") && !data.equals("01")) {
                        EventBus.getDefault().post(new BaseEvent(4465));
                    }
                } else if (bleDataStr1.startsWith("8503B5B1")) {
                    String data = bleDataStr1.substring(9, 10);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- alt GPS连接: " + (data.equals("1") ? "成功" : "失败"));
                    if (data.equals("1") || data.equals("01")) {
                        //连接成功，写入组网密码
                        if (mViewModel.isAuth.get() && mViewModel.getNetStatusBean.get() != null && mViewModel.getNetStatusBean.get().getNetPwd() != null) {
                            mViewModel.isAuth.set(false);
                            velritraBleManager.writeNetWorkingData("B60000203021" + AESUtils.str2HexStr(mViewModel.getNetStatusBean.get().getNetPwd()), 7);
                        }
                    } else {//连接失败
                        EventBus.getDefault().post(new BaseEvent(4465));
                    }
                }
                break;
            // Status poll: it queries only when the server check returned a GPS IMEI; otherwise
            // this poll ends without a query.
            case 4433://连接
                if (mViewModel.checkGpsDeviceBean.get() != null && StringUtils.isNotEmptyString(mViewModel.checkGpsDeviceBean.get().getImeiGps())) {
                    mViewModel.getNetStatus(mViewModel.checkGpsDeviceBean.get().getImeiGps());
                }
                break;
            case 4465: //组网失败
                // Failure from any step closes the dialog that connectDevice created.
                loadPopup.dismiss();
                VelritraToast.show(getActivity(), "组网失败");
                break;
            case 4449:
                // Hands the successful networking result to the view model to record the link with
                // the server.
                mViewModel.updateNetLink();
                break;
        }
    }

    /**
     * Loads the search animation from the searchble assets folder; a repeat count of 10 lets it
     * play up to 11 times per start, and tag 311 stops it earlier.
     */
    public void setupView() {
        mBinding.lavSearch.setImageAssetsFolder("searchble");
        mBinding.lavSearch.setAnimation("searchble/search_ble.json");
        mBinding.lavSearch.setSpeed(1f);
        mBinding.lavSearch.setRepeatCount(10);
    }


    /**
     * The adapter receives the view model; the list stays empty until tag 311 adds the scanned
     * devices.
     */
    public void setupRecyclerView() {
        RecyclerViewUtils.initLinearRecyclerView(getContext(), mBinding.rvDevice, 10, R.color.white);
        adapter = new AltGpsSearchBeforeAdapter(getContext(), mViewModel);
        mBinding.rvDevice.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied on each resume rather than once, so the status bar styling comes back whenever
        // the screen returns to the foreground.
        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setStatusFont(getActivity(), true);
    }


    /**
     * Starts a 6-second search: Bluetooth must be on (otherwise it asks to turn it on and returns,
     * and the user must start the search again) and the BLE manager connected with state 2; then
     * the tip, animation, countdown and scan start together.
     */
    private void initStartSearch() {
        if (!VelritraBleUtil.checkBleIsOpen(mActivity)) {
            VelritraToast.show(getActivity(), "请打开蓝牙");
            VelritraBleUtil.openBle(mActivity);
            return;
        }

        if (velritraBleManager != null && velritraBleManager.isConnected() && velritraBleManager.getConnectionState() == 2) {
            mViewModel.searchTypeStr.set("0");
            //设置时间
            mViewModel.searchTimeStr.set(6);
            mViewModel.tipStr.set("正在搜索GPS智能中控" + " " + String.valueOf(mViewModel.searchTimeStr.get()) + "s");

            mBinding.lavSearch.playAnimation();
            countDown();
            BleHandler.getInstance().startScan();
        } else {
            VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
        }
    }

    /**
     * Ticks every 1000 ms starting at once: with searchTimeStr at 6, ticks one to six post tag 310
     * and count it down to 0, and the seventh tick, about 6 s in, posts 311, which cancels the
     * timer. The value is read on the Timer thread and changed on the main thread by tag 310.
     */
    private void countDown() {
        if (timer == null) {
            timer = new Timer();
        }
        //定时器调度 (执行的任务，延迟的时间，间隔的时间)
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                int time = mViewModel.searchTimeStr.get();
                if (time > 0) {
                    EventBus.getDefault().post(new BaseEvent(310));
                } else {
                    EventBus.getDefault().post(new BaseEvent(311));
                }
            }
        }, 0, 1000);
    }

    @Override
    public void removeEventListener() {

    }

    /**
     * Cancels pending ticks and retries and stops scanning before unregistering, so neither the
     * timer nor the scan keeps producing tags for this fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        BleHandler.getInstance().stopScan();
        EventBus.getDefault().unregister(this);
    }

    //权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == 2) {
            //权限允许回调
            initStartSearch();
        }
    }

    /**
     * A denial only shows a toast; the search stays idle until the search-again event asks again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (requestCode == 2) {
            VelritraToast.show(getActivity(), "搜索GPS智能中控需要打开定位权限");

        }
    }
}
