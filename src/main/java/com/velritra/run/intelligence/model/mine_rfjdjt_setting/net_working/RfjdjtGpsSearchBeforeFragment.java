/*
 * Drives the screen that finds a GPS unit over Bluetooth and pairs it through an existing
 * Bluetooth connection of type 3. It scans for about six seconds and lists the units found. It
 * then checks the chosen unit with the server and writes connect and password frames, reading the
 * replies carried on events. Work is split between view-model callbacks, which react to server
 * results, and one EventBus subscriber, which handles numbered events the fragment posts to itself
 * from Timer tasks. A single Timer holds every delayed or repeating task. View-model counters
 * (connectNum, authNum, checkNum) and the isAuth and isNetWorking flags decide when to retry or
 * give up, while the popup's netWorkingType step advances from 1 to 5 as the flow moves on.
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
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.huangxiaoliang.popup.BottomSheetDialogConfig;
import com.huangxiaoliang.popup.PopupCompat;
import com.renlatec.ble_new.bean.BleParamBean;
import com.renlatec.ble_new.util.BleUtil;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.ble.VelritraBleUtil;
import com.velritra.run.intelligence.databinding.ActivityRfjdjtGpsSearchBeforeBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.bind_car.activity.CarInfoBindSuccessActivity;
import com.velritra.run.intelligence.model.control_add_intelligence.bean.CheckGpsDeviceBean;
import com.velritra.run.intelligence.model.control_add_intelligence.bean.DeviceBean;
import com.velritra.run.intelligence.model.mine_rfjdjt_setting.net_working.adapter.RfjdjtGpsSearchBeforeAdapter;
import com.velritra.run.intelligence.model.util.AESUtils;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.LogUtil;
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

/**
 * Implements the EasyPermissions callbacks, so the result forwarded in onRequestPermissionsResult
 * reaches onPermissionsGranted or onPermissionsDenied. Request code 2 is the only code this class
 * issues or handles.
 */
public class RfjdjtGpsSearchBeforeFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {

    /**
     * Permission set used below Android 12 (API 31), where scanning is gated only on fine
     * location.
     */
    String[] mLocationPerm = {Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Permission set used on Android 12 (API 31) and later, where the Bluetooth scan and connect
     * runtime permissions are needed alongside fine location. Both sets are checked in
     * onViewCreated and again on searchAgainEvent.
     */
    String[] mLocationPerms = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_SCAN
    };

    private ActivityRfjdjtGpsSearchBeforeBinding mBinding;

    private RfjdjtGpsSearchBeforeViewModel mViewModel;

    private RfjdjtGpsSearchBeforeAdapter adapter;

    /**
     * Devices found during the current search, keyed by advertised name, so a later result with
     * the same name replaces an earlier one even if its MAC differs. It is filled by the scan
     * observer and by tag 37 events, then drained and cleared when tag 311 ends the search.
     */
    private Map<String, DeviceBean> map = new HashMap<>();

    /**
     * Taken from the application on first view creation; every command write and every scan start
     * and stop in this class goes through it.
     */
    VelritraBleManager velritraBleManager;

    /**
     * Created anew on each device selection in connectDevice; the dismiss calls elsewhere act on
     * whichever instance was created last.
     */
    private NetWorkingPup netWorkingPup;
    private NetWorkingPupViewModel netWorkingPupViewModel;

    /**
     * Launch data read from the host activity's intent under the key IntentMsg; its three fields
     * seed the view model below.
     */
    private IntentMsg intentMsg;

    /**
     * Returns a bare instance with no arguments; all inputs come from the host activity's intent
     * instead.
     */
    public static RfjdjtGpsSearchBeforeFragment getInstance() {
        RfjdjtGpsSearchBeforeFragment rfjdjtGpsSearchBeforeFragment = new RfjdjtGpsSearchBeforeFragment();
        return rfjdjtGpsSearchBeforeFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityRfjdjtGpsSearchBeforeBinding.inflate(inflater, container, false);
        mViewModel = new ViewModelProvider(this).get(RfjdjtGpsSearchBeforeViewModel.class);
        // Both view models are scoped to this fragment, and the popup built in connectDevice is
        // handed this same instance, so it sees every netWorkingType step set here.
        netWorkingPupViewModel = new ViewModelProvider(this).get(NetWorkingPupViewModel.class);
        mBinding.setViewModel(mViewModel);

        if (velritraBleManager == null) {
            velritraBleManager = VelritraApplication.getInstance().getVelritraBleManager();
        }
        // Registered here and unregistered in onDestroy; the subscriber below handles the numbered
        // events this fragment posts to itself.
        EventBus.getDefault().register(this);

        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");

        mViewModel.imeiGpsBefore.set(intentMsg.imeiGpsBefore);
        mViewModel.imeiBefore.set(intentMsg.imeiBefore);
        mViewModel.bindSuccCarName.set(intentMsg.bindSuccCarName);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The observer is tied to the activity lifecycle. Each emitted list is merged into the map
        // rather than shown at once, and the adapter receives devices only when tag 311 ends the
        // search.
        velritraBleManager.getDevices().observe(getActivity(), list -> {
            if (list != null && list.size() > 0) {
                LogUtil.i("zxu_scan_GPS", "---------------------------------  扫到了 size: " + list.size());
                for (VelritraDiscoveredBluetoothDevice device : list) {
                    DeviceBean deviceBean = new DeviceBean(device.getName(), device.getDevice().getAddress(), device.getRssi(), device.getDevice());

                    SparseArray<byte[]> msd = device.getLastScanResult().getScanRecord().getManufacturerSpecificData();
                    // 只取第一个厂商 ID 对应的数据
                    if (msd != null && msd.size() > 0) {
                        int id = msd.keyAt(0);
                        byte[] msd_bytes = device.getLastScanResult().getScanRecord().getManufacturerSpecificData(id);
                        // Stored as a hex string; connectDevice later cuts a suffix from it and
                        // sends that to the server along with the MAC.
                        deviceBean.setMsd(AESUtils.byteArrayToHexStr(msd_bytes));
                        LogUtil.i("zxu_scan_GPS", "getName:" + device.getName() + "   mac: " + device.getDevice().getAddress() + "   manufacturerId:" + id + "   msd:" + AESUtils.byteArrayToHexStr(msd_bytes));
                    }
                    // Keyed by name, so repeated results for one device overwrite each other
                    // rather than duplicate.
                    map.put(deviceBean.getName(), deviceBean);
                }
            }
        });


        LogUtil.i("zxu_add_GPS_before", "---------------------------------  onViewCreated");
        setupView();
        setupRecyclerView();
        // Both server calls use the GPS IMEI from the intent and run before the permission check,
        // so they proceed even when the search itself is blocked.
        mViewModel.delNetLinByImeiGps(mViewModel.imeiGpsBefore.get());

        mViewModel.checkGpsDeviceForMac(mViewModel.imeiGpsBefore.get());
        // 启动扫描
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!EasyPermissions.hasPermissions(mActivity, mLocationPerms)) {
                VelritraToast.show(getActivity(), "搜索GPS智能中控需要打开定位权限以及允许访问附近的设备");
                requestPermissions(mLocationPerms, 2);
            } else {
                initStartSearch();
            }
        } else {
            if (!EasyPermissions.hasPermissions(mActivity, mLocationPerm)) {
                VelritraToast.show(getActivity(), "搜索GPS智能中控需要打开定位权限");
                requestPermissions(mLocationPerm, 2);
            } else {
                initStartSearch();
            }
        }

    }

    @Override
    public void addEventListener() {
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

        mViewModel.scanEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Hands only imeiBefore to the IMEI scan screen and finishes this one, so the flow
                // starts over there.
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.imeiBefore = mViewModel.imeiBefore.get();
                ActivityUtils.launchActivity(getActivity(), RfjdjtGpsScanImeiActivity.class, intentMsg);
                getActivity().finish();
            }
        });

        mViewModel.searchAgainEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Same permission gate as onViewCreated, so a retry after a denial asks for the
                // permissions again.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (!EasyPermissions.hasPermissions(mActivity, mLocationPerms)) {
                        VelritraToast.show(getActivity(), "搜索车辆需要打开定位权限以及允许访问附近的设备");
                        requestPermissions(mLocationPerms, 2);
                    } else {
                        initStartSearch();
                    }
                } else {
                    if (!EasyPermissions.hasPermissions(mActivity, mLocationPerm)) {
                        VelritraToast.show(getActivity(), "搜索车辆需要打开定位权限");
                        requestPermissions(mLocationPerm, 2);
                    } else {
                        initStartSearch();
                    }
                }
            }
        });

        mViewModel.deviceSelectEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int i) {
                // 拿到选中的设备去连接
                mViewModel.connectNum.set(0);
                // Counters and isAuth are reset on every selection, so each chosen device gets its
                // full three connect and three password attempts. isAuth lets the first successful
                // connect reply start authentication only once.
                mViewModel.authNum.set(0);
                mViewModel.isAuth.set(true);

                connectDevice();
            }
        });

        mViewModel.getNetStatusBeanEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int i) {
                // Only status "2" proceeds. Bluetooth must be on, the connection must be type 3,
                // and a device with a MAC must be selected. Then updateNetLink runs, and its
                // success event continues with toConnect.
                if (mViewModel.getNetStatusBean.get().getNetStatus() == "2"
                        || "2".equals(mViewModel.getNetStatusBean.get().getNetStatus())) {
                    if (!BleUtil.checkBluetoothAndOpen(mActivity)) {
                        VelritraToast.show(getActivity(), "蓝牙未开启");
                        return;
                    }
                    if (velritraBleManager != null && velritraBleManager.isConnected() && velritraBleManager.getBleConenctType() == 3) {
                        DeviceBean deviceBean = mViewModel.deviceSelect.get();
                        if (deviceBean != null && deviceBean.getBluetoothDevice() != null && !StringUtils.isEmptyString(deviceBean.getBluetoothDevice().getAddress())) {
                            LogUtil.i("zxuqgj", "--------------------------------- MAC: " + deviceBean.getMacAddress().replace(":", "").trim());
                            // Popup step 3 is set before the server call, so it is shown while the
                            // link is being updated.
                            netWorkingPupViewModel.netWorkingType.set(3);

                            mViewModel.updateNetLink();
                        } else {
                            VelritraToast.show(getActivity(), "设备信息为空");
                            return;
                        }
                    } else {
                        VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                        return;
                    }

                } else {

                    // Any other status is polled again after 2 s by posting tag 4433, as long as
                    // checkNum is at most 1. Otherwise the screen switches to the failed state "3"
                    // and the popup closes. connectDevice sets checkNum to 0 before the first
                    // poll.
                    if (mViewModel.checkNum.get() <= 1) {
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
                        netWorkingPup.dismiss();
                    }
                }

            }
        });

        mViewModel.stopLoadEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int i) {
                netWorkingPup.dismiss();
            }
        });

        mViewModel.updateNetLinkSuccEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int i) {
                // 之后连接智能中控
                toConnect();
            }
        });

        mViewModel.checkGpsDeviceErroEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int i) {
                // GPS已被其他车辆绑定的提示弹框
                BottomSheetDialogConfig bottomSheetDialogConfig = PopupCompat.get()
                        .asBottomSheetDialog(getActivity())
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
                        .clickListener(R.id.tv_submit, (popupInterface, view, holder) -> {
                            // Submit passes the event's payload to delNetLink, consuming it, then
                            // closes the sheet; cancel only closes it.
                            mViewModel.delNetLink(mViewModel.checkGpsDeviceErroEvent.get().getContentIfNotHandled());
                            popupInterface.dismiss();
                        })
                        .clickListener(R.id.tv_cancel, (popupInterface, view, holder) -> {
                            popupInterface.dismiss();
                        })
                        .bindViewListener(holder -> {
                            holder.setText(R.id.tv_tip, "GPS已被绑定");
                            holder.setText(R.id.tv_content, "当前GPS已连接其他车辆，\n请解除与前车绑定关系后再连接");
                        });

                bottomSheetDialogConfig.create().show();
            }
        });

        mViewModel.checkGpsDeviceNoEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int i) {
                // The error text is read once and shown. The screen then takes the same failed
                // state "3" used when status polling gives up.
                String erroMsg = mViewModel.checkGpsDeviceNoEvent.get().getContentIfNotHandled();

                VelritraToast.show(getActivity(), erroMsg);
                mViewModel.searchTypeStr.set("3");
                mViewModel.tipStr.set("连接失败");
            }
        });

        mViewModel.type2.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int i) {
                // Sets popup step 2 one second after type2 changes; the task runs on the shared
                // timer's thread.
                if (timer == null) {
                    timer = new Timer();
                }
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
     * Posts tag 610 after 1 s on the shared timer. The 610 handler counts the attempt and writes
     * the connect frame, so every retry from tag 628 passes through here.
     */
    void toConnect() {
        //  去连接
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                EventBus.getDefault().post(new BaseEvent(610));
            }
        }, 1000);
    }

    /**
     * Counts one authentication attempt and sets isNetWorking, so tag 389 handles the next reply.
     * It moves the popup to step 5, then writes the fixed prefix followed by AESUtils.str2HexStr
     * of the status bean's netPwd. Callers need getNetStatusBean and its password set; tag 628
     * checks both before the first call.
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
     * Starts pairing for the selected device. It rejects a device without a MAC and resets
     * checkNum. It sends the MAC and a slice of the manufacturer data to checkGpsDevice, schedules
     * the first status poll (tag 4433) for 3 s later, and shows a new popup.
     */
    private void connectDevice() {
        DeviceBean deviceBean = mViewModel.deviceSelect.get();
        LogUtil.i("zxu_connect_before", "--------------------------------- deviceSelectEvent getAddress(): " + deviceBean.getBluetoothDevice().getAddress());
        if (deviceBean.getBluetoothDevice() == null || !StringUtils.isNotEmptyString(deviceBean.getBluetoothDevice().getAddress())) {
            VelritraToast.show(getActivity(), "设备mac不能为空");
            return;
        }

        mViewModel.checkNum.set(0);

        netWorkingPupViewModel.netWorkingType.set(1);

        // Colons are removed, so a standard MAC gives 12 hex characters, e.g. AA:BB:CC:DD:EE:FF
        // becomes AABBCCDDEEFF.
        String mac = deviceBean.getBluetoothDevice().getAddress().replace(":", "");
        String msd = deviceBean.getMsd();

        // With a 12-character MAC the cut point is 8. Manufacturer data longer than 8 characters
        // is sent from index 8 on with flag true, e.g. 0102030405060708AABB gives 05060708AABB.
        // Shorter or null data is passed whole with flag false.
        if (msd != null && msd.length() > (mac.length() - 4)) {
            String s_bf = msd.substring(mac.length() - 4);
            LogUtil.i("zxu_connect_after", "--------------------------------- substring: " + s_bf);
            mViewModel.checkGpsDevice(mac, s_bf, true);


        } else {
            mViewModel.checkGpsDevice(mac, msd, false);
        }


        if (timer == null) {
            timer = new Timer();
        }
        // First status poll; any later polls are scheduled from getNetStatusBeanEvent.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                EventBus.getDefault().post(new BaseEvent(4433));
            }
        }, 3000);


        // The popup shares netWorkingPupViewModel, so the step 1 set above is already in place
        // when it opens.
        netWorkingPup = new NetWorkingPup(mActivity, netWorkingPupViewModel);
        netWorkingPup.show();
    }

    /**
     * Runs on the main thread, so events posted from Timer tasks update views and view-model
     * fields there. Each case is one step of the search or pairing flow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent baseEvent) {
        switch (baseEvent.getTag()) {
            case 628:
                // 收到设备发送的信息
                String data = (String) baseEvent.getObject();

                VelritraToast.show(getActivity(), "返回:" + data);
                LogUtil.i("zxu_nordicsemi", "--------------------------------- 收到设备发送的信息: " + data);
                // Replies to the connect frame start with 8503B5B0, and the character at index 9
                // is the result, with "1" as success; e.g. 8503B5B001 succeeds.
                if (data.startsWith("8503B5B0")) {

                    String result3 = data.substring(9, 10);

                    LogUtil.i("zxu_nordicsemi", "--------------------------------- 收到回复: " + (result3.equals("1") ? "成功" : "失败"));
                    // On failure, toConnect retries while connectNum is below 3. Tag 610 raises
                    // connectNum before each write, so three connect attempts are made before the
                    // fixed frame from initStartSearch is written and tag 4465 reports failure.
                    if (!result3.equals("1") && "1" != result3) {

                        if (mViewModel.connectNum.get() < 3) {
                            toConnect();
                        } else {
                            VelritraToast.show(getActivity(), "85084AB0000000000000BCDE");
                            velritraBleManager.writeData("85084AB0000000000000BCDE", 601);
                            EventBus.getDefault().post(new BaseEvent(4465));
                        }

                    }

                } else if (data.startsWith("8503B5B1")) {

                    // Replies starting with 8503B5B1 use the same index-9 result. Success starts
                    // authentication only while isAuth is still true and a password exists. isAuth
                    // is cleared first, so repeated success replies do not start it again.
                    String result3 = data.substring(9, 10);
                    LogUtil.i("zxu_nordicsemi", "--------------------------------- 保镖GPS连接: " + (result3.equals("1") ? "成功" : "失败"));
                    if (result3.equals("1") || "1" == result3) {

                        if (mViewModel.isAuth.get() == true
                                && mViewModel.getNetStatusBean.get() != null
                                && mViewModel.getNetStatusBean.get().getNetPwd() != null) {
                            mViewModel.isAuth.set(false);
                            toAuth();

                        } else {
                            // Without those preconditions, the toasts below only report which one
                            // was missing, and no further step follows.
                            if (mViewModel.isAuth.get() == true) {
                                VelritraToast.show(getActivity(), "isAuth:true");
                            } else {
                                VelritraToast.show(getActivity(), "isAuth:false");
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
                        // A failed result ends pairing at once, with no retry.
                        EventBus.getDefault().post(new BaseEvent(4465));
                    }

                }

                break;
            case 4433:
                // 查询组网状态
                if (mViewModel.checkGpsDeviceBean.get() != null
                        && StringUtils.isNotEmptyString(mViewModel.checkGpsDeviceBean.get().getImeiGps())) {
                    mViewModel.getNetStatus(mViewModel.checkGpsDeviceBean.get().getImeiGps());
                }
                break;
            case 610:
                // 连接智能中控

                netWorkingPupViewModel.netWorkingType.set(4);
                // Counts the attempt before writing, so the count seen by tag 628 already includes
                // this one.
                mViewModel.connectNum.set(mViewModel.connectNum.get() + 1);

                DeviceBean deviceBeanFor85 = mViewModel.deviceSelect.get();
                VelritraToast.show(getActivity(), "85084AB0" + deviceBeanFor85.getMacAddress().replace(":", "").trim() + "BCDE");
                // The frame is 85084AB0, then the MAC without colons, then BCDE; e.g.
                // AA:BB:CC:DD:EE:FF gives 85084AB0AABBCCDDEEFFBCDE.
                velritraBleManager.writeData("85084AB0" + deviceBeanFor85.getMacAddress().replace(":", "").trim() + "BCDE", 601);
                break;
            case 389:
                // 组网 收到设备发送的信息
                String netData = (String) baseEvent.getObject();

                VelritraToast.show(getActivity(), "组网返回:" + netData);
                LogUtil.i("velritra_ble", "--------------------------------- 组网 收到设备发送的信息: " + netData);
                // Only a reply awaited after toAuth is handled. The flag is cleared first, so a
                // later reply without a new toAuth is ignored.
                if (mViewModel.isNetWorking.get()) {
                    mViewModel.isNetWorking.set(false);

                    // A reply ending in 302100 counts as success. Otherwise toAuth retries while
                    // authNum is below 3, which gives three attempts in all, because toAuth raises
                    // authNum before each write.
                    if (netData.endsWith("302100")) {
                        EventBus.getDefault().post(new BaseEvent(4449));
                    } else {
                        if (mViewModel.authNum.get() < 3) {
                            toAuth();
                        } else {
                            EventBus.getDefault().post(new BaseEvent(4465));
                        }
                    }


                }


                break;
            case 4465:
                // 组网失败
                netWorkingPup.dismiss();
                VelritraToast.show(getActivity(), "组网失败");
                break;
            case 4449:
                // 组网成功
                EventBus.getDefault().post(new BaseEvent(329));
                // After broadcasting tag 329, it closes the popup and opens the success screen
                // with the car name from the intent, then finishes this activity.
                netWorkingPup.dismiss();
                VelritraToast.show(getActivity(), "组网成功");
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.bindSuccCarName = mViewModel.bindSuccCarName.get();
                ActivityUtils.launchActivity(getContext(), CarInfoBindSuccessActivity.class, intentMsg);
                getActivity().finish();

                break;
            case 37:
                // 扫描到的设备
                BleParamBean bleParamBean = (BleParamBean) baseEvent.getObject();
                if (bleParamBean != null && StringUtils.isNotEmptyString(bleParamBean.getName())) {
                    // Only names starting with TL_GPS that also have a MAC are kept; they join the
                    // same map as the observer's results.
                    if (bleParamBean.getName().startsWith("TL_GPS")) {

                        if (bleParamBean.getBluetoothDevice() != null && StringUtils.isNotEmptyString(bleParamBean.getMacAddress())) {
                            DeviceBean deviceBean = new DeviceBean(bleParamBean.getName(), bleParamBean.getMacAddress(), bleParamBean.getRssi(), bleParamBean.getBluetoothDevice());
                            map.put(deviceBean.getName(), deviceBean);
                        }
                    }
                }

                break;
            case 310:
                // 搜索倒计时
                Integer time = mViewModel.searchTimeStr.get();
                // Lowers the remaining seconds toward zero, never below it, and shows the new
                // value in the tip.
                if (time > 0) {

                    mViewModel.searchTimeStr.set(time - 1);
                }

                mViewModel.tipStr.set("正在搜索GPS智能中控 " + String.valueOf(mViewModel.searchTimeStr.get()) + "s");
                break;
            case 311:
                // 搜索结束
                velritraBleManager.stopScan();// 确保 扫描停止
                // Cancelling the shared timer stops the countdown and drops every task still
                // pending on it, including any queued status poll. The next schedule call creates
                // a new Timer.
                if (null != timer) {
                    timer.cancel();
                    timer = null;
                }
                mBinding.lavSearch.setProgress(0f);
                mBinding.lavSearch.pauseAnimation();
                mBinding.lavSearch.cancelAnimation();

                // Snapshot, then clear, so the next search starts from an empty map.
                List<DeviceBean> list = new ArrayList<>(map.values());
                map.clear();


                CheckGpsDeviceBean checkGpsDeviceBean = mViewModel.checkGpsDeviceBean.get();

                // With no known GPS MAC, every found device is listed; an empty result switches to
                // the "1" state with the no-device tip.
                if (checkGpsDeviceBean == null || !StringUtils.isNotEmptyString(checkGpsDeviceBean.getMacGps())) {
                    if (list.size() > 0) {
                        mViewModel.searchTypeStr.set("2");
                        mViewModel.tipStr.set("发现附近设备");
                        adapter.addBeans(list);
                    } else {
                        mViewModel.searchTypeStr.set("1");
                        mViewModel.tipStr.set("没有搜索到设备？");
                    }
                } else {
                    // 优先只展示与已知 GPS MAC 相同的设备
                    if (list.size() > 0) {

                        List<DeviceBean> listNew = new ArrayList<>();

                        for (DeviceBean bean : list) {
                            if (bean.getBluetoothDevice().getAddress().replace(":", "") == checkGpsDeviceBean.getMacGps() || checkGpsDeviceBean.getMacGps().equals(bean.getBluetoothDevice().getAddress().replace(":", ""))) {
                                listNew.add(bean);
                                // Stops at the first match, so at most one device is listed when
                                // the MAC is known.
                                break;
                            }
                        }

                        if (listNew.size() > 0) {
                            mViewModel.searchTypeStr.set("2");
                            mViewModel.tipStr.set("发现附近设备");
                            adapter.addBeans(listNew);
                        } else {
                            // When no address matches the known MAC, the full list is shown
                            // instead, in the same found state "2".
                            mViewModel.searchTypeStr.set("2");
                            mViewModel.tipStr.set("发现附近设备");
                            adapter.addBeans(list);
                        }

                    } else {
                        mViewModel.searchTypeStr.set("1");
                        mViewModel.tipStr.set("没有搜索到设备？");
                    }
                }


                break;

        }


    }


    /**
     * Loads the search animation from assets and repeats it 10 times; tag 311 resets and cancels
     * it even if repeats remain.
     */
    public void setupView() {

        mBinding.lavSearch.setImageAssetsFolder("searchble");
        mBinding.lavSearch.setAnimation("searchble/search_ble.json");
        mBinding.lavSearch.setSpeed(1.0f);
        mBinding.lavSearch.setRepeatCount(10);

    }

    public void setupRecyclerView() {

        RecyclerViewUtils.initLinearRecyclerView(getContext(), mBinding.rvDevice, 10, R.color.white);
        adapter = new RfjdjtGpsSearchBeforeAdapter(getContext(), mViewModel);
        mBinding.rvDevice.setAdapter(adapter);

    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    /**
     * Single Timer shared by the countdown, scan start, status polls, connect retries and popup
     * step change. It is created lazily wherever a task is scheduled and set to null after each
     * cancel.
     */
    private Timer timer;

    /**
     * Starts one search round. Bluetooth must be on; otherwise a request to enable it is made and
     * the round ends. The manager must also hold a type 3 connection. It then writes the fixed
     * frame, resets the countdown to 6 s with state "0", and starts the animation and countdown.
     * The GPS scan starts 1 s later on the shared timer.
     */
    private void initStartSearch() {
        LogUtil.i("zxu_add_GPS_before", "---------------------------------  initStartSearch");
        if (!VelritraBleUtil.checkBleIsOpen(mActivity)) {
            VelritraToast.show(getActivity(), "请打开蓝牙");
            VelritraBleUtil.openBle(mActivity);
            return;
        }
        if (velritraBleManager != null && velritraBleManager.isConnected() && velritraBleManager.getBleConenctType() == 3) {
            VelritraToast.show(getActivity(), "85084AB0000000000000BCDE");
            velritraBleManager.writeData("85084AB0000000000000BCDE", 601);
            mViewModel.searchTypeStr.set("0");
            mViewModel.searchTimeStr.set(6);
            mViewModel.tipStr.set("正在搜索GPS智能中控 " + String.valueOf(mViewModel.searchTimeStr.get()) + "s");
            mBinding.lavSearch.playAnimation();
            countDown();
            if (timer == null) {
                timer = new Timer();
            }
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    velritraBleManager.startScan(VelritraBleManager.Type.GPS);
                }
            }, 1000);

        } else {
            VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
        }

    }

    /**
     * Ticks every second from now on the shared timer. Starting from 6, six ticks post 310, each
     * lowering the value by one on the main thread until the tip reads 0 s. The next tick, roughly
     * six seconds in, posts 311, which cancels this timer.
     */
    private void countDown() {
        LogUtil.i("zxu_add_GPS_before", "---------------------------------  countDown");


        if (timer == null) {
            timer = new Timer();
        }

        // 在指定的延迟之后，以恒定的间隔重复地执行任务。
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                if (mViewModel.searchTimeStr.get() > 0) {
                    EventBus.getDefault().post(new BaseEvent(310));
                } else {
                    EventBus.getDefault().post(new BaseEvent(311));
                }

            }
        }, 0, 1000);
    }




    /**
     * Cancels pending timer tasks, stops scanning and unregisters from EventBus, matching the
     * register call in onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != timer) {
            timer.cancel();
            timer = null;
        }

        velritraBleManager.stopScan();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void removeEventListener() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Any permission granted in the code 2 request starts the search that was blocked earlier.
        if (requestCode == 2) {
            initStartSearch();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A denial only shows a toast; searchAgainEvent asks for the permissions again.
        if (requestCode == 2) {
            VelritraToast.show(getActivity(), "搜索GPS智能中控需要打开定位权限");
        }

    }
}
