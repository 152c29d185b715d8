/*
 * Runs the search for a nearby GPS unit over Bluetooth and its linking, while the shared BLE
 * manager is already connected with connect type 3. Scan results come from the manager's observed
 * device list and from EventBus tag 37, and are gathered in a map keyed by device name. A
 * one-second timer counts a six-second search down through tags 275 and 276, and tag 276 moves the
 * gathered devices into the list adapter. Picking a device starts a check in the view model and
 * polls net status through tag 277; a status of "2" leads to a link update, a connect command (tag
 * 608) and then an authorization command, each retried a bounded number of times. Device replies
 * arrive as tags 628 and 389 and end in tag 278, which closes the activity, or tag 279, which
 * closes the progress popup.
 */
package com.velritra.run.intelligence.model.mine_rfjdjt_setting.net_working;

import android.Manifest;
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

import com.huangxiaoliang.popup.PopupCompat;
import com.renlatec.ble_new.bean.BleParamBean;
import com.renlatec.ble_new.util.BleUtil;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.ble.VelritraBleUtil;
import com.velritra.run.intelligence.databinding.ActivityRfjdjtGpsSearchBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.control_add_intelligence.bean.DeviceBean;
import com.velritra.run.intelligence.model.mine_rfjdjt_setting.net_working.adapter.RfjdjtGpsSearchAdapter;
import com.velritra.run.intelligence.model.util.AESUtils;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.RecyclerViewUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.StringUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.velritra_ble.VelritraBleManager;
import com.velritra.run.intelligence.velritra_ble.scan_data.VelritraDiscoveredBluetoothDevice;
import com.velritra.run.intelligence.view.dialog.NetWorkingPup;
import com.velritra.run.intelligence.view.dialog.NetWorkingPupViewModel;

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

public class RfjdjtGpsSearchFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {

    /**
     * Requested below API S, where only the location permission is checked before scanning.
     */
    String[] mLocationPerm = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Requested on API S and above, where scanning and connecting also need the nearby-device
     * runtime permissions.
     */
    String[] mLocationPerms = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_SCAN
    };

    /**
     * Taken from the application in onCreateView; onViewCreated, initStartSearch and onDestroy all
     * use it without a null check.
     */
    VelritraBleManager velritraBleManager;
    private RfjdjtGpsSearchViewModel mViewModel;
    private ActivityRfjdjtGpsSearchBinding mBinding;
    /**
     * Holds the devices found in the current search, keyed by advertised name, so a later result
     * with the same name replaces the earlier one; tag 276 copies it into the adapter and empties
     * it.
     */
    private Map<String, DeviceBean> map = new HashMap<>();
    private RfjdjtGpsSearchAdapter adapter;

    /**
     * A single Timer shared by the countdown and every delayed EventBus post. Whichever method
     * needs it first creates it. Tag 276 and onDestroy cancel it and set it to null, which drops
     * pending tasks, and the next use creates a fresh one.
     */
    private Timer timer;

    /**
     * Created and shown in connectDevice; the later steps of the same linking attempt dismiss it.
     */
    private NetWorkingPup netWorkingPup;
    /**
     * Its netWorkingType is set to 1 when a check starts, 3 when net status is ready, 4 when the
     * connect command is written, 5 when authorization is written, and 2 one second after type2
     * changes.
     */
    private NetWorkingPupViewModel netWorkingPupViewModel;

    public static RfjdjtGpsSearchFragment getInstance() {
        return new RfjdjtGpsSearchFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = ActivityRfjdjtGpsSearchBinding.inflate(inflater, container, false);
        // Both view models are obtained with this fragment as owner, so this fragment and its
        // popup share the same instances.
        mViewModel = new ViewModelProvider(this).get(RfjdjtGpsSearchViewModel.class);
        netWorkingPupViewModel = new ViewModelProvider(this).get(NetWorkingPupViewModel.class);
        mBinding.setViewModel(mViewModel);
        if (velritraBleManager == null) {
            velritraBleManager = VelritraApplication.getInstance().getVelritraBleManager();
        }
        // Registered here and unregistered in onDestroy; between the two, every tag posted by the
        // timer tasks reaches onSubscribe on the main thread.
        EventBus.getDefault().register(this);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The activity is the lifecycle owner, and each emission adds the whole current list to
        // map again. Entries leave map only when tag 276 drains it.
        velritraBleManager.getDevices().observe(getActivity(), list -> {
            if (list != null && list.size() > 0) {
                LogUtil.i("zxu_scan_GPS", "---------------------------------  扫到了 size: " + list.size());
                for (VelritraDiscoveredBluetoothDevice bleDevice : list) {
                    DeviceBean deviceBean = new DeviceBean(bleDevice.getName(), bleDevice.getDevice().getAddress(), bleDevice.getRssi(), bleDevice.getDevice());
                    // Only the first manufacturer entry (keyAt(0)) is kept, stored as a hex string
                    // in msd; connectDevice later cuts this string by the length of the MAC.
                    SparseArray<byte[]> manufacturerSpecificData = bleDevice.getLastScanResult().getScanRecord().getManufacturerSpecificData();
                    if (manufacturerSpecificData != null && manufacturerSpecificData.size() > 0) {
                        int keyAt = manufacturerSpecificData.keyAt(0);
                        byte[] v = bleDevice.getLastScanResult().getScanRecord().getManufacturerSpecificData(keyAt);
                        deviceBean.setMsd(AESUtils.byteArrayToHexStr(v));

                        LogUtil.i("zxu_scan_GPS", "getName:" + bleDevice.getName() + "   mac: " + bleDevice.getDevice().getAddress() + "   manufacturerId:" + keyAt + "   msd:" + AESUtils.byteArrayToHexStr(v));
                    }
                    map.put(deviceBean.getName(), deviceBean);
                }
            }
        });

        setupView();
        setupRecyclerView();
        // A grant of request code 2 reaches onPermissionsGranted, which starts the same search as
        // the else branches here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!EasyPermissions.hasPermissions(mActivity, mLocationPerms)) {
                VelritraToast.show(getActivity(), "搜索GPS智能中控需要打开定位权限以及允许访问附近的设备");
                requestPermissions(mLocationPerms, 2);
            } else {
                // A bleSearchType of 0 means no scan has started yet. initStartSearch sets it to 1
                // once scanning begins, and tag 36 restarts a search only while it is still 0.
                mViewModel.bleSearchType.set(0);
                initStartSearch();
                // 权限通过
            }
        } else {
            if (!EasyPermissions.hasPermissions(mActivity, mLocationPerm)) {
                VelritraToast.show(getActivity(), "搜索GPS智能中控需要打开定位权限");
                requestPermissions(mLocationPerm, 2);
            } else {
                mViewModel.bleSearchType.set(0);
                initStartSearch();
                // 权限通过
            }
        }


    }

    @Override
    public void addEventListener() {
        // Each callback below runs when the view model sets the matching Observable field;
        // one-shot payloads are read with getContentIfNotHandled.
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
                getActivity().finish();
            }
        });
        mViewModel.scanEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Passes the stored IMEI to the IMEI scan screen and then finishes this activity.
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.imeiBefore = PrefsUtil.getCarControlInfo().getImei();
                ActivityUtils.launchActivity(getActivity(), RfjdjtGpsScanImeiActivity.class, intentMsg);
                getActivity().finish();
            }
        });
        mViewModel.searchAgainEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Uses the same permission gate as onViewCreated. It also sets isAuth and
                // isNetWorking again, so the new attempt can authorize once and handle one
                // networking reply.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (!EasyPermissions.hasPermissions(mActivity, mLocationPerms)) {
                        VelritraToast.show(getActivity(), "搜索车辆需要打开定位权限以及允许访问附近的设备");
                        requestPermissions(mLocationPerms, 2);
                    } else {
                        mViewModel.bleSearchType.set(0);
                        mViewModel.isAuth.set(true);
                        mViewModel.isNetWorking.set(true);
                        initStartSearch();
                        // 权限通过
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
                        // 权限通过
                    }
                }
            }
        });


        mViewModel.deviceSelectEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Resets both counters so a newly chosen device gets the full three connect writes
                // and three authorization writes, and sets isAuth so authorization can follow the
                // first successful GPS link reply.
                mViewModel.connectNum.set(0);
                mViewModel.authNum.set(0);
                mViewModel.isAuth.set(true);
                connectDevice();
            }
        });

        mViewModel.getNetStatusBeanEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Only status "2" goes on to the link update, and only with Bluetooth on, the
                // manager connected with connect type 3, and a selected device that has a
                // non-empty address.
                if (mViewModel.getNetStatusBean.get().getNetStatus() == "2" || "2".equals(mViewModel.getNetStatusBean.get().getNetStatus())) {
                    if (BleUtil.checkBluetoothAndOpen(mActivity)) {
                        if (velritraBleManager != null && velritraBleManager.isConnected() && velritraBleManager.getBleConenctType() == 3) {

                            DeviceBean deviceBean = mViewModel.deviceSelect.get();

                            if (deviceBean != null && deviceBean.getBluetoothDevice() != null && !StringUtils.isEmptyString(deviceBean.getBluetoothDevice().getAddress())) {
                                LogUtil.i("zxuqgj", "--------------------------------- MAC: " + deviceBean.getMacAddress().replace(":", "").trim());
                                netWorkingPupViewModel.netWorkingType.set(3);
                                mViewModel.updateNetLink();
                            } else {
                                VelritraToast.show(getActivity(), "设备信息为空");
                            }

                        } else {
                            VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                        }
                    } else {
                        VelritraToast.show(getActivity(), "蓝牙未开启");
                    }
                } else {
                    // Any other status polls again after two seconds through tag 277 while
                    // checkNum is at most 1. Once checkNum is above 1, the attempt is marked
                    // failed with searchTypeStr "3" and the popup closes.
                    if (mViewModel.checkNum.get() <= 1) {
                        if (timer == null) {
                            timer = new Timer();
                        }
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new BaseEvent(277));
                            }
                        }, 2000);

                    } else {
                        mViewModel.searchTypeStr.set("3");
                        mViewModel.tipStr.set("连接失败");
                        netWorkingPup.dismiss();
                    }
                    return;
                }
            }
        });

        mViewModel.stopLoadEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                netWorkingPup.dismiss();
            }
        });


        // A successful link update leads to the connect command one second later, through
        // toConnect and tag 608.
        mViewModel.updateNetLinkSuccEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                toConnect();
            }
        });

        mViewModel.checkGpsDeviceErroEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Bottom sheet shown when the view model reports the GPS as bound to another
                // vehicle. Submit passes the event payload to delNetLink and closes the sheet;
                // cancel only closes it.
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
                        .clickListener(R.id.tv_submit, (pup, target, holder) -> {
                            mViewModel.delNetLink(mViewModel.checkGpsDeviceErroEvent.get().getContentIfNotHandled());
                            pup.dismiss();
                        })
                        .clickListener(R.id.tv_cancel, (pup, target, holder) -> pup.dismiss())
                        .bindViewListener(holder -> {
                            //动态设置
                            holder.setText(R.id.tv_tip, "GPS已被绑定");//title

                            holder.setText(R.id.tv_content, "当前GPS已连接其他车辆，\n请解除与前车绑定关系后再连接");
                        })
                        .create().show();
            }
        });

        mViewModel.checkGpsDeviceNoEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The message is shown as it comes, and the attempt is marked failed the same way
                // as when polling runs out.
                String content = mViewModel.checkGpsDeviceNoEvent.get().getContentIfNotHandled();
                VelritraToast.show(getActivity(), content);
                mViewModel.searchTypeStr.set("3");
                mViewModel.tipStr.set("连接失败");
            }
        });

        // Moves the popup to stage 2 one second after type2 changes; the set runs on the Timer
        // thread.
        mViewModel.type2.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {

                if (timer == null)
                    timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        netWorkingPupViewModel.netWorkingType.set(2);

                    }
                }, 1000);
            }
        });
    }


    /**
     * Waits one second, then posts tag 608; onSubscribe then writes the connect command on the
     * main thread and counts the attempt.
     */
    void toConnect() {
        if (timer == null)
            timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                EventBus.getDefault().post(new BaseEvent(608));
            }
        }, 1000);
    }

    /**
     * Counts one authorization attempt and sets isNetWorking again so the next tag 389 reply is
     * handled. The payload is a fixed prefix followed by the hex of the net password, so the
     * net-status bean and its password must already be set.
     */
    void toAuth() {
        mViewModel.authNum.set(mViewModel.authNum.get() + 1);
        mViewModel.isNetWorking.set(true);

        LogUtil.i("zxu_nordicsemi", "--------------------------------- 密码 1: ***");
        LogUtil.i("zxu_nordicsemi", "--------------------------------- 密码 2: ***");

        netWorkingPupViewModel.netWorkingType.set(5);
        VelritraToast.show(getActivity(), "B60000203021***");
        velritraBleManager.writeNetWorkingData("B60000203021" + AESUtils.str2HexStr(mViewModel.getNetStatusBean.get().getNetPwd()), 601);
    }

    /**
     * Starts linking the selected device: it checks the device in the view model, schedules the
     * first status poll three seconds later, and shows the progress popup.
     */
    private void connectDevice() {
        DeviceBean deviceBean = mViewModel.deviceSelect.get();

        LogUtil.i("zxu_connect_after", "--------------------------------- deviceSelectEvent getAddress(): " + deviceBean.getBluetoothDevice().getAddress());
        if (deviceBean.getBluetoothDevice() != null && StringUtils.isNotEmptyString(deviceBean.getBluetoothDevice().getAddress())) {
            mViewModel.checkNum.set(0);
            netWorkingPupViewModel.netWorkingType.set(1);
            // For example, "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF", which is 12 characters.
            String mac = deviceBean.getBluetoothDevice().getAddress().replace(":", "");
            String msd = deviceBean.getMsd();
            // With a 12-character MAC, an msd longer than 8 characters is cut to its tail from
            // index 8, and that tail is checked with the flag set to true. A null or shorter msd
            // is passed whole with the flag set to false.
            if (msd != null && msd.length() > mac.length() - 4) {
                String substring = msd.substring(mac.length() - 4);
                LogUtil.i("zxu_connect_after", "--------------------------------- substring: " + substring);
                mViewModel.checkGpsDevice(mac, substring, true);
            } else {
                mViewModel.checkGpsDevice(mac, msd, false);
            }
            if (timer == null)
                timer = new Timer();
            // The first tag 277 poll; its result comes back through getNetStatusBeanEvent, which
            // either continues the link or schedules a retry.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new BaseEvent(277));
                }
            }, 3000);
            netWorkingPup = new NetWorkingPup(mActivity, netWorkingPupViewModel);
            netWorkingPup.show();
        } else {
            VelritraToast.show(getActivity(), "设备mac不能为空");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent baseEvent) {
        switch (baseEvent.getTag()) {
            case 36:

                // Tag 36 restarts the search only if no scan has started yet, for example after
                // Bluetooth was enabled on request.
                if (mViewModel.bleSearchType.get() == 0) {
                    initStartSearch();
                }

                break;
            case 37: {
                BleParamBean currentBle = (BleParamBean) baseEvent.getObject(); //当前扫描到的设备
                // Keeps only names that start with TL_GPS and have a device and a non-empty MAC;
                // this path sets no msd, unlike the observer in onViewCreated.
                if (currentBle != null && StringUtils.isNotEmptyString(currentBle.getName()) && currentBle.getName().startsWith("TL_GPS") && currentBle.getBluetoothDevice() != null && StringUtils.isNotEmptyString(currentBle.getMacAddress())) {
                    DeviceBean deviceBean = new DeviceBean(currentBle.getName(), currentBle.getMacAddress(), currentBle.getRssi(), currentBle.getBluetoothDevice());
                    map.put(deviceBean.getName(), deviceBean);
                }
            }
            break;
            case 275://正在搜索中
                // Counts down by one per tick, so a search that starts at 6 shows 5s, 4s and so on
                // down to 0s. The next tick in countDown sees 0 and posts 276.
                Integer searchTime = mViewModel.searchTimeStr.get();
                if (searchTime > 0) {
                    searchTime--;
                    mViewModel.searchTimeStr.set(searchTime);
                }

                mViewModel.tipStr.set("正在搜索GPS智能中控 " + String.valueOf(mViewModel.searchTimeStr.get()) + "s");
                break;
            case 276://搜索结束
                // Cancelling the shared Timer stops the countdown and also drops any other delayed
                // post still pending on it.
                velritraBleManager.stopScan();
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                mBinding.lavSearch.setProgress(0f);//加载的起点
                mBinding.lavSearch.pauseAnimation();
                mBinding.lavSearch.cancelAnimation();

                // The map is copied before it is cleared, so the next search starts empty while
                // the adapter keeps this search's devices.
                List<DeviceBean> beans = new ArrayList<>(map.values());
                map.clear();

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
                // Polls net status only once the device check has produced a GPS IMEI; otherwise
                // no request is made and no further poll is scheduled.
                if (mViewModel.checkGpsDeviceBean.get() != null && StringUtils.isNotEmptyString(mViewModel.checkGpsDeviceBean.get().getImeiGps())) {
                    mViewModel.getNetStatus(mViewModel.checkGpsDeviceBean.get().getImeiGps());
                }
                break;
            case 278:
                // Tag 329 is posted for other subscribers before the popup closes and the activity
                // finishes.
                EventBus.getDefault().post(new BaseEvent(329));
                netWorkingPup.dismiss();
                VelritraToast.show(getActivity(), "连接成功");
                getActivity().finish();
                break;
            case 279:
                netWorkingPup.dismiss();
                VelritraToast.show(getActivity(), "组网失败");
                break;
            case 389://组网返回
                String data = (String) baseEvent.getObject();
                VelritraToast.show(getActivity(), "组网返回:" + data);
                LogUtil.i("velritra_ble", "--------------------------------- 组网 收到设备发送的信息: " + data);
                // Only the first reply after isNetWorking was set is handled, because the flag is
                // cleared before any action. A reply ending in "302100" counts as success.
                // Otherwise authorization is retried: authNum goes 1, 2, 3 over three writes, and
                // the third failure sees 3, which is not below 3, and posts 279.
                if (mViewModel.isNetWorking.get()) {
                    mViewModel.isNetWorking.set(false);

                    if (data.endsWith("302100")) {
                        EventBus.getDefault().post(new BaseEvent(278));
                    } else {
                        // 连接鉴权
                        if (mViewModel.authNum.get() < 3) {
                            toAuth();
                        } else {
                            EventBus.getDefault().post(new BaseEvent(279));
                        }
                    }

                }
                break;
            case 608: {
                // The command is a fixed prefix, the MAC without colons and a fixed suffix; for
                // example, MAC "AA:BB:CC:DD:EE:FF" gives "85084AB0AABBCCDDEEFFBCDE".
                netWorkingPupViewModel.netWorkingType.set(4);
                mViewModel.connectNum.set(mViewModel.connectNum.get() + 1);
                DeviceBean selectBean = mViewModel.deviceSelect.get();
                VelritraToast.show(getActivity(), "85084AB0" + selectBean.getMacAddress().replace(":", "").trim() + "BCDE");
                velritraBleManager.writeData("85084AB0" + selectBean.getMacAddress().replace(":", "").trim() + "BCDE", 601);
            }
            break;
            case 628://设备返回的数据  根据回调进行相应的操作。
                String data2 = (String) baseEvent.getObject();
                VelritraToast.show(getActivity(), "返回:" + data2);
                LogUtil.i("zxu_nordicsemi", "--------------------------------- 收到设备发送的信息: " + data2);
                // In a connect reply, the character at index 9 is the result, and the log reads
                // "1" as success. On failure, the command is retried while connectNum is below 3:
                // the count goes 1, 2, 3 over three writes, and the third failure writes the same
                // fixed command as initStartSearch and posts 279.
                if (data2.startsWith("8503B5B0")) {
                    String msg = data2.substring(9, 10);
                    LogUtil.i("zxu_nordicsemi", "--------------------------------- 收到回复: " + ("1".equals(msg) ? "成功" : "失败"));
                    if (!msg.equals("1") && "1" != msg) {
                        if (mViewModel.connectNum.get() < 3) {
                            toConnect();
                        } else {
                            VelritraToast.show(getActivity(), "85084AB0000000000000BCDE");
                            velritraBleManager.writeData("85084AB0000000000000BCDE", 601);
                            EventBus.getDefault().post(new BaseEvent(279));
                        }


                    }
                    break;
                } else if (data2.startsWith("8503B5B1")) {
                    // In a GPS link reply, success starts authorization only when isAuth is set
                    // and a net password exists. isAuth is cleared first, so a repeated success
                    // reply does not authorize again. When a condition is missing, the toasts show
                    // which one; a failure reply posts 279.
                    String msg = data2.substring(9, 10);
                    LogUtil.i("zxu_nordicsemi", "--------------------------------- 保镖GPS连接: " + ("1".equals(msg) ? "成功" : "失败"));
                    if (msg.equals("1") || "1" == msg) {

                        // 授权
                        if (mViewModel.isAuth.get() && mViewModel.getNetStatusBean.get() != null && mViewModel.getNetStatusBean.get().getNetPwd() != null) {
                            mViewModel.isAuth.set(false);
                            toAuth();
                        } else {

                            if (mViewModel.isAuth.get()) {
                                VelritraToast.show(getActivity(), "isAuth:" + "true");
                            } else {
                                VelritraToast.show(getActivity(), "isAuth:" + false);
                            }
                            if (mViewModel.getNetStatusBean.get() != null) {
                                if (mViewModel.getNetStatusBean.get().getNetPwd() != null) {
                                    VelritraToast.show(getActivity(), "getNetPwd");
                                } else {
                                    VelritraToast.show(getActivity(), "getNetPwd:null");
                                }
                            } else {
                                VelritraToast.show(getActivity(), "getNetStatusBean:null");
                            }
                        }
                    } else {
                        EventBus.getDefault().post(new BaseEvent(279));
                    }
                }


                break;

        }
    }

    public void setupView() {

        // Loads the search animation from assets and repeats it 10 times; initStartSearch plays
        // it, and tag 276 resets it to the start and stops it.
        mBinding.lavSearch.setImageAssetsFolder("searchble");
        mBinding.lavSearch.setAnimation("searchble/search_ble.json");
        mBinding.lavSearch.setSpeed(1.f);//播放速度
        mBinding.lavSearch.setRepeatCount(10);
    }

    public void setupRecyclerView() {
        // The list stays empty until tag 276 passes it the devices found in a search; the adapter
        // receives the view model.
        RecyclerViewUtils.initLinearRecyclerView(getContext(), mBinding.rvDevice, 10f, R.color.white);
        adapter = new RfjdjtGpsSearchAdapter(getContext(), mViewModel);
        mBinding.rvDevice.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    private void initStartSearch() {
        // With Bluetooth off, this asks the user to enable it and does not scan, and tag 36 can
        // start the search later while bleSearchType is still 0.
        if (!VelritraBleUtil.checkBleIsOpen(mActivity)) {
            // 重新打开蓝牙
            VelritraToast.show(getActivity(), "请打开蓝牙");
            VelritraBleUtil.openBle(mActivity);

        } else {
            // A search needs the manager connected with connect type 3; it writes a fixed command
            // first, then starts the countdown and a GPS-type scan.
            if (velritraBleManager != null && velritraBleManager.isConnected() && velritraBleManager.getBleConenctType() == 3) {

                VelritraToast.show(getActivity(), "85084AB0000000000000BCDE");
                velritraBleManager.writeData("85084AB0000000000000BCDE", 601);

                mViewModel.bleSearchType.set(1);
                mViewModel.searchTypeStr.set("0");
                // Six seconds of search time; tag 275 counts this down and tag 276 ends the scan
                // once it reaches 0.
                mViewModel.searchTimeStr.set(6);
                mViewModel.tipStr.set("正在搜索GPS智能中控 " + String.valueOf(mViewModel.searchTimeStr.get()) + "s");
                mBinding.lavSearch.playAnimation();
                countDown();
                velritraBleManager.startScan(VelritraBleManager.Type.GPS);
            } else {
                VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
            }
        }
    }

    /**
     * 开启倒计时
     */
    private void countDown() {
        // Ticks at once and then every second on the Timer thread, and only posts events, so every
        // state change happens in onSubscribe on the main thread. It keeps ticking until tag 276
        // or onDestroy cancels the Timer.
        if (timer == null)
            timer = new Timer();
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

    /**
     * Called when the Fragment is no longer in use. This is called
     * after {@link #onStop()} and before {@link #onDetach()}.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the Timer first drops its pending posts, and the scan is stopped before this
        // fragment stops receiving events.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        velritraBleManager.stopScan();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // EasyPermissions turns the result into a call to onPermissionsGranted or
        // onPermissionsDenied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 将结果转发给EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions,
                grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // 2 is the only request code this fragment uses, both at startup and on search again.
        if (requestCode == 2) {
            mViewModel.bleSearchType.set(0);
            initStartSearch();
            // 权限通过
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // The same location message is shown for any denial, even on API S and above, where the
        // nearby-device permissions were requested as well.
        VelritraToast.show(getActivity(), "搜索GPS智能中控需要打开定位权限");
    }

    @Override
    public void removeEventListener() {
    }
}
