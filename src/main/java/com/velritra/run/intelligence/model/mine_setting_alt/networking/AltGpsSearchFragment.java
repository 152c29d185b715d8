/*
 * Drives the screen that scans over Bluetooth for nearby GPS units and pairs a chosen one with the
 * already-connected vehicle link. A search needs the location permission (plus the nearby-device
 * ones on API 31+), Bluetooth switched on and `velritraBleManager` connected in state 2. During a
 * search, a shared `Timer` posts tick events, and scan results are gathered in `map` until the
 * countdown ends and the list is shown. Choosing a device starts a chain of view-model calls,
 * delayed events and device notifications, all routed through `onSubscribe` on the main thread.
 * That chain ends in a success that closes the activity, or in a failure toast.
 */
package com.velritra.run.intelligence.model.mine_setting_alt.networking;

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
import com.velritra.run.intelligence.databinding.ActivityAltGpsSearchBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.control_add_intelligence.bean.DeviceBean;
import com.velritra.run.intelligence.model.util.AESUtils;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.PrefsUtil;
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

public class AltGpsSearchFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {
    /**
     * Requested below API 31, where location alone is enough to scan.
     */
    String[] mLocationPerm = {Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Requested on API 31 and above, where scanning and connecting also need the nearby-device
     * permissions.
     */
    String[] mLocationPerms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN};

    private ActivityAltGpsSearchBinding mBinding;
    private AltGpsSearchViewModel mViewModel;
    private AltGpsSearchAdapter adapter;
    /**
     * One timer is shared by the countdown and by the delayed status checks. Cancelling it also
     * drops any pending check, so code that cancels it sets it to null, and users create a new one
     * when it is null.
     */
    private Timer timer;

    public static AltGpsSearchFragment getInstance() {
        return new AltGpsSearchFragment();
    }

    /**
     * Taken from the application, so the link state is shared with the rest of the app. Both
     * starting a search and writing the MAC frame require it to be connected with connection state
     * 2.
     */
    VelritraBleManager velritraBleManager;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityAltGpsSearchBinding.inflate(inflater, container, false);
        mViewModel = new ViewModelProvider(this).get(AltGpsSearchViewModel.class);
        mBinding.setViewModel(mViewModel);
        velritraBleManager = VelritraApplication.getInstance().getVelritraBleManager();
        // Registered before the view is returned, so timer posts and device notifications can
        // reach `onSubscribe`. It is unregistered in `onDestroy`.
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupView();
        setupRecyclerView();
        // On API 31+ the wider permission set is checked; below that, only location. Without the
        // permissions, the request is made and the search is left to `onPermissionsGranted`.
        if (Build.VERSION.SDK_INT >= 31) {
            if (!EasyPermissions.hasPermissions(mActivity, mLocationPerms)) {
                VelritraToast.show(getActivity(), "搜索GPS智能中控需要打开定位权限以及允许访问附近的设备");
                // Request code 2 is the only code that `onPermissionsGranted` acts on.
                requestPermissions(mLocationPerms, 2);
            } else {
                // Setting 0 before the call lets event 36 retry the search if `initStartSearch`
                // returns early. That method sets 1 only once a scan really starts.
                mViewModel.bleSearchType.set(0);
                initStartSearch();
            }
        } else {
            if (!EasyPermissions.hasPermissions(mActivity, mLocationPerm)) {
                VelritraToast.show(getActivity(), "搜索GPS智能中控需要打开定位权限");
                requestPermissions(mLocationPerm, 2);
            } else {
                mViewModel.bleSearchType.set(0);
                initStartSearch();
            }
        }
    }

    @Override
    public void addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // `getContentIfNotHandled` hands out the message only the first time it is read.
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
        mViewModel.scanEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                IntentMsg intentMsg = new IntentMsg();
                // Passes the IMEI currently stored for the vehicle, so the scan screen knows the
                // previous value; this screen then closes.
                intentMsg.imeiBefore = PrefsUtil.getCarControlInfo().getImei();
                ActivityUtils.launchActivity(getActivity(), AltGpsScanImeiActivity.class, intentMsg);
                getActivity().finish();
            }
        });

        mViewModel.searchAgainEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Repeats the permission check of `onViewCreated`. It also re-arms `isAuth` and
                // `isNetWorking`, so the password write and the networking reply are handled again
                // for the new attempt.
                if (Build.VERSION.SDK_INT >= 31) {
                    if (!EasyPermissions.hasPermissions(mActivity, mLocationPerms)) {
                        VelritraToast.show(getActivity(), "搜索车辆需要打开定位权限以及允许访问附近的设备");
                        requestPermissions(mLocationPerms, 2);
                    } else {
                        mViewModel.bleSearchType.set(0);
                        mViewModel.isAuth.set(true);
                        mViewModel.isNetWorking.set(true);
                        initStartSearch();
                    }
                } else {
                    if (!EasyPermissions.hasPermissions(mActivity, mLocationPerm)) {
                        VelritraToast.show(getActivity(), "搜索车辆需要打开定位权限");
                        requestPermissions(mLocationPerm, 2);
                    } else {
                        mViewModel.bleSearchType.set(0);
                        mViewModel.isAuth.set(true);
                        mViewModel.isNetWorking.set(true);
                        initStartSearch();
                    }
                }
            }
        });

        mViewModel.deviceSelectEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Raised by the list adapter when the user picks a device.
                connectDevice();
            }
        });

        mViewModel.getNetStatusBeanEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Status "2" moves on to sending the device MAC over the vehicle link. Any other
                // status is polled again, up to a limit.
                if (mViewModel.getNetStatusBean.get().getNetStatus() == "2" || "2".equals(mViewModel.getNetStatusBean.get().getNetStatus())) {
                    if (!BleUtil.checkBluetoothAndOpen(mActivity)) {
                        VelritraToast.show(getActivity(), "蓝牙未开启");
                        return;
                    }
                    // The vehicle link must be connected in state 2 before the frame is written.
                    // Otherwise only a toast is shown, and the loading dialog stays until it times
                    // out or another path dismisses it.
                    if (velritraBleManager != null && velritraBleManager.isConnected() && velritraBleManager.getConnectionState() == 2) {
                        DeviceBean deviceBean = mViewModel.deviceSelect.get();
                        if (deviceBean != null && deviceBean.getBluetoothDevice() != null && !StringUtils.isEmptyString(deviceBean.getBluetoothDevice().getAddress())) {
                            LogUtil.i("gps_link", "--------------------------------- MAC: " + deviceBean.getMacAddress().replace(":", "").trim());
                            // For MAC AA:BB:CC:DD:EE:FF the frame is "85084AB0AABBCCDDEEFFBCDE":
                            // the colons are removed and the fixed head and tail are added.
                            String mac = "85084AB0" + deviceBean.getMacAddress().replace(":", "").trim() + "BCDE";
                            velritraBleManager.writeData(mac, 7);
                        } else {
                            VelritraToast.show(getActivity(), "设备信息为空");
                        }
                    } else {
                        VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                    }
                } else {
                    // `connectDevice` resets `checkNum` to 0. Once it is above 1, the attempt is
                    // marked failed (type "3") and polling stops; otherwise event 277 is posted
                    // again after 2 s to re-query the status.
                    if (mViewModel.checkNum.get() > 1) {
                        mViewModel.searchTypeStr.set("3");
                        mViewModel.tipStr.set("连接失败");
                        loadPopup.dismiss();
                    } else {
                        if (timer == null) {
                            timer = new Timer();
                        }
                        // The task runs on the timer thread and only posts an event, so the status
                        // query itself runs on the main thread in `onSubscribe`.
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new BaseEvent(277));
                            }
                        }, 2000);
                    }
                }
            }
        });

        mViewModel.stopLoadEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                loadPopup.dismiss();
            }
        });

        mViewModel.updateNetLinkSuccEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Event 329 is posted before the activity finishes, so other subscribers hear of
                // the new link while this one is still registered.
                EventBus.getDefault().post(new BaseEvent(329));
                loadPopup.dismiss();
                VelritraToast.show(getActivity(), "连接成功");
                getActivity().finish();
            }
        });


        mViewModel.checkGpsDeviceErroEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // A bottom sheet opens when the GPS unit is already bound elsewhere. Confirming
                // asks the view model to delete that binding; cancelling just closes the sheet.
                PopupCompat.get().asBottomSheetDialog(getActivity())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_gps_check)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(ViewGroup.LayoutParams.MATCH_PARENT)
                        .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_submit, (popup, view, holder) -> {
                            // The event content is read only here, on confirm, and is not read if
                            // the user cancels.
                            mViewModel.delNetLink(mViewModel.checkGpsDeviceErroEvent.get().getContentIfNotHandled());
                            popup.dismiss();
                        })
                        .clickListener(R.id.tv_cancel, (popup, view, holder) -> {
                            popup.dismiss();
                        })
                        .bindViewListener(holder -> {
                            holder.setText(R.id.tv_tip, "GPS已被绑定");
                            holder.setText(R.id.tv_content, "当前GPS已连接其他车辆，\n请解除与前车绑定关系后再连接");
                        })
                        .create()
                        .show();

            }
        });

        mViewModel.checkGpsDeviceNoEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Shows the reason from the view model and marks the attempt failed. The loading
                // dialog is not dismissed here.
                String str = mViewModel.checkGpsDeviceNoEvent.get().getContentIfNotHandled();
                VelritraToast.show(getActivity(), str);
                mViewModel.searchTypeStr.set("3");
                mViewModel.tipStr.set("连接失败");
            }
        });
    }

    /**
     * Scan results keyed by MAC address. A device seen many times appears once, holding its latest
     * RSSI and data, and the map is emptied when the countdown ends.
     */
    private Map<String, DeviceBean> map = new HashMap<>();

    /**
     * Runs on the main thread, so events posted from the timer thread can touch views and
     * view-model fields safely.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent event) {
        switch (event.getTag()) {
            case 36:
                // Restarts the search only while `bleSearchType` is still 0, that is, before
                // `initStartSearch` has started a scan.
                if (mViewModel.bleSearchType.get() == 0) {
                    initStartSearch();
                }
                break;
            case 37:
                BleParamBean bleParamBean = (BleParamBean) event.getObject();
                // Only named devices whose name starts with "TL_GPS", with a device object and a
                // MAC, are kept; all other scan results are dropped.
                if (bleParamBean != null && StringUtils.isNotEmptyString(bleParamBean.getName())
                        && bleParamBean.getName().startsWith("TL_GPS")
                        && bleParamBean.getBluetoothDevice() != null
                        && StringUtils.isNotEmptyString(bleParamBean.getMacAddress())
                ) {
                    DeviceBean deviceBean = new DeviceBean(bleParamBean.getName(), bleParamBean.getMacAddress(), bleParamBean.getRssi(), bleParamBean.getBluetoothDevice());
                    // 将设备加入 map
                    map.put(bleParamBean.getMacAddress(), deviceBean);
                }
                break;
            case 275:
                Integer searchTime = mViewModel.searchTimeStr.get();
                // Counts down to 0 and no lower. The tip text is rebuilt from the new value, so
                // the first tick after a start at 6 shows 5.
                if (searchTime > 0) {
                    mViewModel.searchTimeStr.set(--searchTime);
                }
                mViewModel.tipStr.set("正在搜索GPS智能中控 " + String.valueOf(mViewModel.searchTimeStr.get()) + "s");
                break;

            case 276:
                // Countdown over: scanning stops and the timer is cancelled. Any status check
                // still pending on it is dropped as well.
                BleHandler.getInstance().stopScan();
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                // Resets the animation to its first frame and stops it, so the idle view looks the
                // same each time.
                mBinding.lavSearch.setProgress(0f);
                mBinding.lavSearch.pauseAnimation();
                mBinding.lavSearch.cancelAnimation();
                // The values are copied before `clear()`, so the list given to the adapter does
                // not change when the map is refilled by a later search.
                List<DeviceBean> beans = new ArrayList<>(map.values());
                map.clear();
                // Type "2" shows the found list; type "1" shows the empty-result state.
                if (beans.size() > 0) {
                    mViewModel.searchTypeStr.set("2");
                    mViewModel.tipStr.set("发现附近设备");
                    adapter.addBeans(beans);
                } else {
                    mViewModel.searchTypeStr.set("1");
                    mViewModel.tipStr.set("没有搜索到设备？");
                }

                break;

            case 277:
                // Queries the status only once the device check has filled in a GPS IMEI.
                // Otherwise this tick does nothing and polling stops.
                if (mViewModel.checkGpsDeviceBean.get() != null && StringUtils.isNotEmptyString(mViewModel.checkGpsDeviceBean.get().getImeiGps())) {
                    mViewModel.getNetStatus(mViewModel.checkGpsDeviceBean.get().getImeiGps());
                }
                break;

            case 553:
                String notifyData1 = (String) event.getObject();
                LogUtil.i("dev_nordicsemi", "--------------------------------- 收到设备发送的信息: " + notifyData1);
                if (notifyData1.startsWith("8503B5B0")) {
                    // Takes the character at index 9. For "8503B5B0" followed by "01", index 8 is
                    // '0' and index 9 is '1', which counts as success.
                    String subResult = notifyData1.substring(9, 10);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 收到回复: " + ("1".equals(subResult) ? "成功" : "失败"));
                    if (subResult.equals("1") || "1" == subResult) {

                    } else {
                        // Any other value in that position ends the attempt through event 279.
                        EventBus.getDefault().post(new BaseEvent(279));
                    }
                } else if (notifyData1.startsWith("8503B5B1")) {
                    String subResult = notifyData1.substring(9, 10);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- alt GPS连接: " + ("1".equals(subResult) ? "成功" : "失败"));
                    if (subResult.equals("1") || "1" == subResult) {
                        // isAuth makes the password go out at most once per attempt. It is set to
                        // true again when a new connection attempt or search starts.
                        if (mViewModel.isAuth.get() && mViewModel.getNetStatusBean.get() != null && mViewModel.getNetStatusBean.get().getNetPwd() != null) {
                            mViewModel.isAuth.set(false);
                            // The password from the status reply is sent as a hex string after a
                            // fixed prefix.
                            velritraBleManager.writeNetWorkingData("B60000203021" + AESUtils.str2HexStr(mViewModel.getNetStatusBean.get().getNetPwd()), 7);
                        }
                    } else {
                        EventBus.getDefault().post(new BaseEvent(279));
                    }
                }


                break;

            case 389:
                String notifyData = (String) event.getObject();
                LogUtil.i("velritra_ble", "--------------------------------- 组网 收到设备发送的信息: " + notifyData);
                // Only the first networking reply of an attempt is handled. isNetWorking stays
                // false until a new connection attempt or search starts.
                if (!mViewModel.isNetWorking.get()) return;
                // Clearing the flag before checking the payload means that a failed reply also
                // ends the attempt; later replies are then ignored.
                mViewModel.isNetWorking.set(false);
                // A reply ending in "302100" leads to `updateNetLink` through event 278; any other
                // ending leads to the failure path, event 279.
                if (notifyData.endsWith("302100")) {

                    EventBus.getDefault().post(new BaseEvent(278));
                } else {
                    EventBus.getDefault().post(new BaseEvent(279));
                }
                break;

            case 278:
                mViewModel.updateNetLink();
                break;
            case 279:
                // Shared failure path for both notification types: the dialog closes and a toast
                // reports the networking failure.
                loadPopup.dismiss();
                VelritraToast.show(getActivity(), "组网失败");
                break;
        }
    }

    /**
     * Created only by `connectDevice`. Every path that dismisses it runs after a device was
     * selected, so it is set by then.
     */
    private Popup<DialogDelegate> loadPopup;

    /**
     * Starts a connection attempt. It resets the retry count and both one-shot flags, asks the
     * view model to check the GPS by its colon-free MAC, and schedules the first status query for
     * 3 s later.
     */
    private void connectDevice() {
        LogUtil.i("dev_connect_after", "--------------------------------- deviceSelectEvent getAddress(): " + mViewModel.deviceSelect.get().getBluetoothDevice().getAddress());
        DeviceBean deviceBean = mViewModel.deviceSelect.get();
        if (deviceBean.getBluetoothDevice() != null && StringUtils.isNotEmptyString(deviceBean.getBluetoothDevice().getAddress())) {
            mViewModel.checkNum.set(0);
            mViewModel.isAuth.set(true);
            mViewModel.isNetWorking.set(true);
            mViewModel.checkGpsDevice(deviceBean.getBluetoothDevice().getAddress().replace(":", ""));
            if (timer == null) {
                timer = new Timer();
            }
            // The 3 s delay gives `checkGpsDevice` time to fill `checkGpsDeviceBean`, which event
            // 277 reads.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new BaseEvent(277));
                }
            }, 3000);
            String contentStr = "正在连接";
            // The user cannot cancel this dialog. It closes after 90 s if no success or failure
            // path dismisses it sooner.
            loadPopup = PopupCompat.get()
                    .asDialog(getContext())
                    .themeStyle(R.style.CustomDialog)
                    .view(R.layout.dialog_loading_tip)
                    .radius(50)
                    .animStyle(R.style.main_menu_animStyle_dialog)
                    .width(-2)
                    .height(-2)
                    .dimAmount(0.1f)
                    .cancelable(false)
                    .cancelableOutside(false)
                    .autoDismissTime(1000 * 90)
                    .gravity(Gravity.CENTER)
                    .bindViewListener(viewHolder -> viewHolder.setText(R.id.tv_tip, contentStr))
                    .create();
            loadPopup.show();
        } else {
            VelritraToast.show(getActivity(), "设备mac不能为空");
        }
    }


    /**
     * Nothing to unregister here; the EventBus subscription is removed in `onDestroy`.
     */
    @Override
    public void removeEventListener() {

    }

    public void setupView() {
        // Loads the search animation and its images from the assets folder "searchble". It is
        // played by `initStartSearch` and stopped at the end of the countdown.
        mBinding.lavSearch.setImageAssetsFolder("searchble");
        mBinding.lavSearch.setAnimation("searchble/search_ble.json");
        mBinding.lavSearch.setSpeed(1);
        mBinding.lavSearch.setRepeatCount(10);
    }

    public void setupRecyclerView() {
        // The adapter gets the view model so it can set `deviceSelect` and raise
        // `deviceSelectEvent` on a tap.
        RecyclerViewUtils.initLinearRecyclerView(getContext(), mBinding.rvDevice, 10, R.color.white);
        adapter = new AltGpsSearchAdapter(getContext(), mViewModel);
        mBinding.rvDevice.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume, since another screen may have changed the status bar.
        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setStatusFont(getActivity(), true);
    }


    private void initStartSearch() {
        // Asks for Bluetooth to be switched on and returns. `bleSearchType` stays 0, so event 36
        // can start the search later.
        if (!VelritraBleUtil.checkBleIsOpen(mActivity)) {
            VelritraToast.show(getActivity(), "请打开蓝牙");
            VelritraBleUtil.openBle(mActivity);
            return;
        }
        // Scanning is only started while the vehicle link is up. Otherwise `bleSearchType` stays 0
        // and no countdown runs.
        if (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getConnectionState() != 2) {
            VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
            return;
        }
        mViewModel.bleSearchType.set(1);
        mViewModel.searchTypeStr.set("0");
        // A 6 s window. Ticks at 0, 1, 2, 3, 4 and 5 s count 6 down to 0, and the tick at 6 s
        // posts 276, which ends the search.
        mViewModel.searchTimeStr.set(6);
        mViewModel.tipStr.set("正在搜索GPS智能中控 " + String.valueOf(mViewModel.searchTimeStr.get()) + "s");
        mBinding.lavSearch.playAnimation();
        countDown();
        // The countdown is started before the scan, so a scan that ends quickly still gets its
        // results gathered when 276 arrives.
        BleHandler.getInstance().startScan();
    }

    private void countDown() {
        if (timer == null) {
            timer = new Timer();
        }
        // The first run has no delay and then repeats every second. Each run only posts an event,
        // and `searchTimeStr` is changed on the main thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (mViewModel.searchTimeStr.get() > 0) {
                    EventBus.getDefault().post(new BaseEvent(275));
                } else {
                    EventBus.getDefault().post(new BaseEvent(276));
                }
            }
        }, 0, 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown and any pending status query, so no further events are posted for
        // this fragment.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Stops the scan in case the fragment is destroyed in the middle of a search.
        BleHandler.getInstance().stopScan();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions, which then calls `onPermissionsGranted` or
        // `onPermissionsDenied`.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Only request code 2, which is used for every request in this class, restarts the search.
        if (requestCode == 2) {
            mViewModel.bleSearchType.set(0);
            initStartSearch();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Shows only the location message, even on API 31+ where the nearby-device permissions
        // were also requested.
        VelritraToast.show(getActivity(), "搜索GPS智能中控需要打开定位权限");
    }
}
