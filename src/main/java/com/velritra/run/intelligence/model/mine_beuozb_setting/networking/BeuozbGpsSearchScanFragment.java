/*
 * Runs the search for a Bluetooth GPS control unit and then pairs the chosen unit with the vehicle
 * that is already connected over Bluetooth. On start it asks the view model to clear an old link
 * and look up a saved GPS MAC, checks runtime permissions, and starts a 6-second scan. A countdown
 * on a shared Timer posts EventBus tags 312 and 313, and onSubscribe handles them on the main
 * thread. Scan results from two sources land in one MAC-keyed map that is emptied into the list
 * when the scan ends. Picking a device starts a server check, a delayed status query, a link
 * update, Bluetooth connect commands and a password exchange, with connect and password attempts
 * each capped at three. The Timer, the map and the view-model counters are shared by all of these
 * steps.
 */
package com.velritra.run.intelligence.model.mine_beuozb_setting.networking;

import android.Manifest;
import android.annotation.SuppressLint;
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.huangxiaoliang.popup.PopupCompat;
import com.renlatec.ble_new.bean.BleParamBean;
import com.renlatec.ble_new.util.BleUtil;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.ble.VelritraBleUtil;
import com.velritra.run.intelligence.databinding.ActivityBeuozbGpsSearchScanBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.control_add_intelligence.bean.CheckGpsDeviceBean;
import com.velritra.run.intelligence.model.control_add_intelligence.bean.DeviceBean;
import com.velritra.run.intelligence.model.control_evbike_info.service_recharge.NetWorkRechargeActivity;
import com.velritra.run.intelligence.model.mine_beuozb_setting.adapter.BeuozbGpsSearchScanAdapter;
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

public class BeuozbGpsSearchScanFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {
    /**
     * App-wide Bluetooth manager taken from the application in onCreateView. Every command in this
     * fragment goes through it with type 3, and the search and pairing steps only proceed while it
     * reports a connection of type 3.
     */
    VelritraBleManager velritraBleManager;
    private ActivityBeuozbGpsSearchScanBinding mBinding;
    private BeuozbGpsSearchScanViewModel mViewModel;
    private NetWorkingPupViewModel netWorkingPupViewModel;
    private BeuozbGpsSearchScanAdapter adapter;
    /**
     * Permissions asked for below Android 12, where location alone covers a Bluetooth scan.
     */
    String[] mLocationPerm = {Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Permissions asked for on Android 12 and later, where BLUETOOTH_SCAN and BLUETOOTH_CONNECT
     * are runtime permissions in addition to location.
     */
    String[] mLocationPerms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN};
    /**
     * One Timer reused by the countdown, the status re-query, the connect delay and the type2
     * update. It is created lazily by whichever of them runs first. Case 313 and onDestroy cancel
     * it and set it to null, which also drops any task still queued on it.
     */
    private Timer timer;
    /**
     * Progress popup for the pairing steps, built on the first device selection and reused
     * afterwards. Several handlers dismiss it, so they rely on connectDevice having run first.
     */
    private NetWorkingPup netWorkingPup;
    /**
     * Scan results keyed by MAC address, so two devices with the same name are both kept.
     * Cleared when a search ends so each search starts empty.
     */
    private Map<String, DeviceBean> map = new HashMap<>();

    /**
     * Launch data read from the activity intent; it supplies the two IMEIs copied into the view
     * model.
     */
    private IntentMsg intentMsg;

    /**
     * Takes no arguments; the fragment reads its input from the hosting activity's intent instead.
     */
    public static BeuozbGpsSearchScanFragment getInstance() {
        BeuozbGpsSearchScanFragment fragment = new BeuozbGpsSearchScanFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = ActivityBeuozbGpsSearchScanBinding.inflate(inflater, container, false);
        // Both view models are scoped to this fragment, so they are rebuilt together with it.
        mViewModel = new ViewModelProvider(this).get(BeuozbGpsSearchScanViewModel.class);
        netWorkingPupViewModel = new ViewModelProvider(this).get(NetWorkingPupViewModel.class);

        mBinding.setViewModel(mViewModel);

        // Fetched only when not already set, so an instance injected earlier is kept.
        if (velritraBleManager == null) {
            velritraBleManager = VelritraApplication.getInstance().getVelritraBleManager();
        }

        // Registered here and unregistered only in onDestroy. Events such as 313 or 4434 that are
        // posted from timer threads therefore reach this fragment for as long as it exists.
        EventBus.getDefault().register(this);

        // The hosting activity must put an IntentMsg under the key "IntentMsg". The next two lines
        // read its fields directly.
        intentMsg= getActivity().getIntent().getParcelableExtra("IntentMsg");
        mViewModel.imeiGpsBefore.set(intentMsg.imeiGpsBefore);
        mViewModel.imeiBefore.set(intentMsg.imeiBefore);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The observer is tied to the activity's lifecycle and receives the whole device list on
        // each change. Because the map is keyed by MAC, a repeated device replaces its earlier
        // entry. For example, a list [A] followed by a list [A, B] leaves two entries, not three.
        velritraBleManager.getDevices().observe(getActivity(), new Observer<List<VelritraDiscoveredBluetoothDevice>>() {
            @Override
            public void onChanged(List<VelritraDiscoveredBluetoothDevice> devices) {
                // A null or empty emission changes nothing, so devices already collected stay in
                // the map.
                if (devices == null || devices.size() <= 0) return;
                LogUtil.i("zxu_scan_GPS", "---------------------------------  扫到了 size: " + devices.size());
                for (VelritraDiscoveredBluetoothDevice device : devices) {
                    DeviceBean deviceBean  =new DeviceBean(device.getName(), device.getDevice().getAddress(), device.getRssi(), device.getDevice());

                    // Only the first manufacturer id in the advertisement is used. Its payload is
                    // stored as a hex string in msd, and connectDevice later cuts a check value
                    // from it.
                    SparseArray sparseArray = device.getLastScanResult().getScanRecord().getManufacturerSpecificData();
                    if(sparseArray!=null&&sparseArray.size()>0){
                        int manufacturerId = sparseArray.keyAt(0);
                        byte[] manufacturerSpecificData = device.getLastScanResult().getScanRecord().getManufacturerSpecificData(manufacturerId);
                        deviceBean.setMsd(AESUtils.byteArrayToHexStr(manufacturerSpecificData));
                        LogUtil.i("zxu_scan_GPS", "getName:" + device.getName()
                                + "   mac: " + device.getDevice().getAddress()
                                + "   manufacturerId:" + manufacturerId
                                + "   msd:" + AESUtils.byteArrayToHexStr(manufacturerSpecificData));
                    }
                    // A later sighting of the same MAC overwrites the earlier bean, which keeps
                    // the newest RSSI and msd.
                    map.put(deviceBean.getMacAddress(), deviceBean);
                }
            }
        });


        // The view and adapter are set up before any search can start, so case 313 always has an
        // adapter to fill.
        setupView();
        setupRecyclerView();
        //1、先删除有网关联
        mViewModel.delNetLinByImeiGps(mViewModel.imeiGpsBefore.get());
        //2、根据GPS_IMEI查询mac地址
        mViewModel.checkGpsDeviceForMac(mViewModel.imeiGpsBefore.get());

        // Build.VERSION_CODES.S is Android 12 (API 31), the first level that needs the two
        // Bluetooth permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!EasyPermissions.hasPermissions(mActivity, mLocationPerms)) {
                VelritraToast.show(getActivity(), "搜索GPS智能中控需要打开定位权限以及允许访问附近的设备");
                // Request code 2 is routed through onRequestPermissionsResult to EasyPermissions,
                // which calls onPermissionsGranted or onPermissionsDenied. A grant then starts the
                // search.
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
        //消息提示
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int i) {
                // Shows the text carried by the message event; getContentIfNotHandled is read on
                // every property change.
                VelritraToast.show(getActivity(), mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });
        //加载显示
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int i) {
                showLoading();
            }
        });
        //加载完毕
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int i) {
                hideLoading();
            }
        });
        //返回
        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int i) {
                // Finishes the whole hosting activity, not just this fragment.
                getActivity().finish();
            }
        });
        //扫码添加
        mViewModel.scanEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int i) {
                // The new scan screen gets only imeiBefore. This activity then finishes, so going
                // back does not return to the search.
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.imeiBefore = mViewModel.imeiBefore.get();

                ActivityUtils.launchActivity(getActivity(), GpsScanImeiActivity.class, intentMsg);
                getActivity().finish();
            }
        });
        //重新搜索
        mViewModel.searchAgainEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int i) {
                // Repeats the permission branch from onViewCreated. When permission is already
                // held, isAuth and isNetWorking are set back to true first, which lets the next
                // connect success send the password and the next pairing reply be read.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (!EasyPermissions.hasPermissions(mActivity, mLocationPerms)) {
                        VelritraToast.show(getActivity(), "搜索车辆需要打开定位权限以及允许访问附近的设备");
                        requestPermissions(mLocationPerms, 2);
                    } else {
                        //权限已授予，直接开始搜索
                        mViewModel.isAuth.set(true);
                        mViewModel.isNetWorking.set(true);
                        initStartSearch();
                    }
                } else {
                    if (!EasyPermissions.hasPermissions(mActivity, mLocationPerm)) {
                        VelritraToast.show(getActivity(), "搜索车辆需要打开定位权限");
                        requestPermissions(mLocationPerm, 2);
                    } else {
                        //权限已授予，直接开始搜索
                        mViewModel.isAuth.set(true);
                        mViewModel.isNetWorking.set(true);
                        initStartSearch();
                    }
                }
            }
        });
        //设备选择
        mViewModel.deviceSelectEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int i) {
                // Sets both attempt counters and the password gate back to their starting values,
                // so each selection gets a fresh three connect attempts and three password
                // attempts.
                mViewModel.connectNum.set(0);
                mViewModel.authNum.set(0);
                mViewModel.isAuth.set(true);
                connectDevice();
            }
        });

        //获取组网状态
        mViewModel.getNetStatusBeanEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int i) {
                // Only status "2" goes on to the Bluetooth checks and the link update. Any other
                // value is treated as not yet paired and queried again later.
                if (mViewModel.getNetStatusBean.get().getNetStatus() == "2" || "2".equals(mViewModel.getNetStatusBean.get().getNetStatus())) {
                    //2、判断蓝牙是否打开
                    if (!BleUtil.checkBluetoothAndOpen(mActivity)) {
                        VelritraToast.show(getActivity(), "蓝牙未开启");
                        return;
                    }
                    //3、判断蓝牙是否已连接
                    if (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() != 3) {
                        VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                        return;
                    }

                    DeviceBean deviceBean = mViewModel.deviceSelect.get();
                    //4、判断设备信息是否为空
                    if (deviceBean == null || deviceBean.getBluetoothDevice() == null || StringUtils.isEmptyString(deviceBean.getBluetoothDevice().getAddress())) {
                        VelritraToast.show(getActivity(), "设备信息为空");
                        return;
                    }

                    LogUtil.i("zxuqgj", "--------------------------------- MAC: " + deviceBean.getMacAddress().replace(":", "").trim());
                    // Across one pairing, netWorkingType is set to 1 in connectDevice, 2 a second
                    // after type2 changes, 3 here, 4 on each connect command and 5 on each
                    // password send.
                    netWorkingPupViewModel.netWorkingType.set(3);
                    //更新绑定关系
                    mViewModel.updateNetLink();
                } else {
                    //未组网则稍后重新查询，次数过多则停止
                    if (mViewModel.checkNum.get() <= 1) {
                        if (timer == null) {
                            timer = new Timer();
                        }
                        // After 2 s the timer posts 4434, which case 4434 turns into another
                        // getNetStatus call. Its result fires this callback again, so the query
                        // repeats until the status is "2" or checkNum goes above 1.
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new BaseEvent(4434));
                            }
                        }, 2 * 1000);
                    } else {
                        //搜索失败
                        mViewModel.searchTypeStr.set("3");
                        mViewModel.tipStr.set("连接失败");
                        // Uses the popup that connectDevice created, so this branch relies on a
                        // device having been selected.
                        netWorkingPup.dismiss();
                    }
                }
            }
        });

        //绑定关系更新成功
        mViewModel.updateNetLinkSuccEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int i) {
                // A successful link update is the only path that sends the first connect command.
                toConnect();
            }
        });

        //停止加载框
        mViewModel.stopLoadEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int i) {
                netWorkingPup.dismiss();
            }
        });
        //GPS已被绑定
        mViewModel.checkGpsDeviceErroEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int i) {
                // Cancels the 3-second status query queued by connectDevice, so no pairing step
                // follows this rejection.
                handler.removeCallbacks(runnable1);
                PopupCompat.get()
                        .asBottomSheetDialog(getActivity())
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
                        .clickListener(R.id.tv_submit, (popupInterface, view, viewHolder) -> {
                            // Passes the event's payload to delNetLink, so the confirm button acts
                            // on the data that came with this event.
                            mViewModel.delNetLink(mViewModel.checkGpsDeviceErroEvent.get().getContentIfNotHandled());
                            popupInterface.dismiss();
                        })
                        .clickListener(R.id.tv_cancel, (popupInterface, view, viewHolder) -> {
                            popupInterface.dismiss();
                        })
                        .bindViewListener(viewHolder -> {
                            viewHolder.setText(R.id.tv_tip, "GPS已被绑定");
                            viewHolder.setText(R.id.tv_content, "当前GPS已连接其他车辆，\n请解除与前车绑定关系后再连接");
                        })
                        .create()
                        .show();
            }
        });

        //GPS设备校验未通过
        mViewModel.checkGpsDeviceNoEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int i) {
                handler.removeCallbacks(runnable1);
                String str = mViewModel.checkGpsDeviceNoEvent.get().getContentIfNotHandled();
                VelritraToast.show(getActivity(), str);
                //连接失败
                mViewModel.searchTypeStr.set("3");
                mViewModel.tipStr.set("连接失败");
            }
        });

        //欠费、停机
        mViewModel.simStopEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int i) {
                // The payload is read once, before the dialog is built, and the recharge button's
                // lambda uses that captured object.
                CheckGpsDeviceBean checkGpsDeviceBean = mViewModel.simStopEvent.get().getContentIfNotHandled();
                handler.removeCallbacks(runnable1);
                PopupCompat.get()
                        .asBottomSheetDialog(getActivity())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_sim_erro_stop)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(ViewGroup.LayoutParams.MATCH_PARENT)
                        .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_submit, (popupInterface, view, viewHolder) -> {
                            popupInterface.dismiss();
                            IntentMsg intentMsg = new IntentMsg();
                            // The recharge screen gets the SIM's iccId and the GPS IMEI from the
                            // check result.
                            intentMsg.iccId = checkGpsDeviceBean.getIccId();
                            intentMsg.imeiGps = checkGpsDeviceBean.getImeiGps();
                            ActivityUtils.launchActivity(mActivity, NetWorkRechargeActivity.class, intentMsg);
                        })
                        .clickListener(R.id.tv_cancel, (popupInterface, view, viewHolder) -> {
                            popupInterface.dismiss();
                        })
                        .bindViewListener(viewHolder -> {
                        })
                        .create()
                        .show();
            }
        });

        //SIM卡异常
        mViewModel.simOutEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int i) {
                // As in the other rejection handlers, the pending status query is cancelled before
                // the dialog is shown.
                handler.removeCallbacks(runnable1);
                PopupCompat.get()
                        .asBottomSheetDialog(getActivity())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_sim_erro_out)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(ViewGroup.LayoutParams.MATCH_PARENT)
                        .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_know, (popupInterface, view, viewHolder) -> {
                            popupInterface.dismiss();
                        })
                        .bindViewListener(viewHolder -> {
                        })
                        .create()
                        .show();
            }
        });

        mViewModel.type2.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int i) {
                if (timer == null) {
                    timer = new Timer();
                }
                // The task runs on the Timer's own thread one second later and sets the popup step
                // to 2 directly from there.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        netWorkingPupViewModel.netWorkingType.set(2);
                    }
                }, 1 * 1000);
            }
        });
    }

    /**
     * 发起连接
     */
    void toConnect() {
        //1秒后发起连接
        if (timer == null) {
            timer = new Timer();
        }
        // The delay goes through the shared Timer, and tag 609 brings the write back to the main
        // thread. Each call leads to one connect command, and case 609 counts it in connectNum.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                EventBus.getDefault().post(new BaseEvent(609));
            }
        }, 1 * 1000);
    }

    /**
     * 发送认证密码
     */
    void toAuth() {
        // The counter is raised before sending. With authNum starting at 0, the sends count 1, 2
        // and 3, and case 389 stops retrying once it reads 3, so the password goes out at most
        // three times per selection.
        mViewModel.authNum.set(mViewModel.authNum.get() + 1);
        // Opens the gate for exactly one pairing reply; case 389 closes it as soon as it reads
        // that reply.
        mViewModel.isNetWorking.set(true);
        netWorkingPupViewModel.netWorkingType.set(5);
        // The command is a fixed prefix followed by the saved net password, hex-encoded by
        // AESUtils.str2HexStr. It is sent through writeNetWorkingData, not writeData.
        velritraBleManager.writeNetWorkingData("B60000203021" + AESUtils.str2HexStr(mViewModel.getNetStatusBean.get().getNetPwd()), 3);
    }

    /**
     * 设备连接
     */
    private void connectDevice() {
        DeviceBean deviceBean = mViewModel.deviceSelect.get();
        LogUtil.i("zxu_connect_scan", "--------------------------------- deviceSelectEvent getAddress(): " + deviceBean.getBluetoothDevice().getAddress());
        // A device without a MAC stops here, before any server check, status query or popup.
        if (deviceBean.getBluetoothDevice() == null || !StringUtils.isNotEmptyString(deviceBean.getBluetoothDevice().getAddress())) {
            VelritraToast.show(getActivity(), "设备mac不能为空");
            return;
        }
        // Restarts the status re-query allowance for this selection.
        mViewModel.checkNum.set(0);
        netWorkingPupViewModel.netWorkingType.set(1);
        // Colons are removed, so a standard MAC such as AA:BB:CC:DD:EE:FF becomes the 12-character
        // string AABBCCDDEEFF.
        String macStr = deviceBean.getBluetoothDevice().getAddress().replace(":", "");
        String macEx = deviceBean.getMsd();
        // The cut starts at index 8 (12 − 4) of msd, and only when msd is longer than 8. For
        // example, a 20-character msd "0102030405060708090A" gives "05060708090A" with flag true.
        // An msd of 8 or fewer characters, or none at all, is passed as it is with flag false.
        if (macEx != null && macEx.length() > (macStr.length() - 4)) {
            String ss = macEx.substring(macStr.length() - 4);
            LogUtil.i("zxu_connect_after", "--------------------------------- substring: " + ss);
            mViewModel.checkGpsDevice(macStr, ss, true);
        } else {
            mViewModel.checkGpsDevice(macStr, macEx, false);
        }

        //3秒后查询组网状态
        handler.postDelayed(runnable1, 3000);
        // Built once and kept, so later calls reuse the same popup and its view model.
        if(netWorkingPup==null){
            netWorkingPup = new NetWorkingPup(mActivity, netWorkingPupViewModel);
        }
        netWorkingPup.show();
    }

    /**
     * ThreadMode.MAIN delivers every case on the main thread, including tags posted from Timer
     * threads, so the view and view-model updates below run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent event) {
        switch (event.getTag()) {
            //扫描到蓝牙设备
            case 37:
                // Accepts only names starting with "TL_GPS" and having a non-empty MAC; it shares
                // the MAC-keyed map with the observer above.
                BleParamBean bleParamBean = (BleParamBean) event.getObject();
                if (bleParamBean != null
                        && StringUtils.isNotEmptyString(bleParamBean.getName())
                        && bleParamBean.getName().startsWith("TL_GPS")
                        && bleParamBean.getBluetoothDevice() != null
                        && StringUtils.isNotEmptyString(bleParamBean.getMacAddress())) {
                    DeviceBean deviceBean = new DeviceBean(bleParamBean.getName(), bleParamBean.getMacAddress(), bleParamBean.getRssi(), bleParamBean.getBluetoothDevice());
                    map.put(deviceBean.getMacAddress(), deviceBean);
                }
                break;

            //收到设备数据
            case 376:
                LogUtil.i("zxu_nordicsemi", "--------------------------------- 收到设备发送的信息: " + (String) event.getObject());
                // Device replies arrive as hex strings; the prefix decides which step they answer.
                String deviceNotify = (String) event.getObject();
                //1、连接结果
                if (deviceNotify.startsWith("8503B5B0")) {
                    // Reads the single character at index 9. For "8503B5B001…", index 8 is '0' and
                    // index 9 is '1', which counts as success.
                    String connect = deviceNotify.substring(9, 10);
                    String connectString = "1".equals(connect)?"成功":"失败";
                    LogUtil.i("zxu_nordicsemi", "--------------------------------- 收到回复: " + connectString);
                    // Only a failure reply acts here; success waits for the later 8503B5B1 reply.
                    // connectNum is 1 after the first command, so failures retry at 1 and 2, and
                    // the third failure ends the attempts.
                    if(!connect.equals("1")&&"1"!=connect){
                        if (mViewModel.connectNum.get() < 3) {
                            toConnect();
                        } else {
                            // Sends the same zero-filled connect command that initStartSearch
                            // sends before scanning, then reports failure through 4466.
                            velritraBleManager.writeData("85084AB0000000000000BCDE", 3);
                            //提示连接失败
                            EventBus.getDefault().post(new BaseEvent(4466));
                        }
                    }
                    //2、保镖GPS连接结果
                } else if (deviceNotify.startsWith("8503B5B1")) {
                    String Auth = deviceNotify.substring(9, 10);
                    String AuthString = "1".equals(Auth)?"成功":"失败";
                    LogUtil.i("zxu_nordicsemi", "--------------------------------- 保镖GPS连接: " + AuthString);
                    if(Auth.equals("1")||"1"==Auth){
                        //连接成功
                        if (mViewModel.isAuth.get() && mViewModel.getNetStatusBean.get() != null && mViewModel.getNetStatusBean.get().getNetPwd() != null) {
                            // Cleared before sending so a repeated success reply does not send the
                            // password again; searchAgainEvent and device selection set it back.
                            mViewModel.isAuth.set(false);
                            //发送认证密码
                            toAuth();
                        }
                    }else{
                        //连接失败
                        EventBus.getDefault().post(new BaseEvent(4466));
                    }
                }
                break;

            //收到组网数据
            case 389:
                String networkNotify = (String) event.getObject();
                LogUtil.i("velritra_ble", "--------------------------------- 组网 收到设备发送的信息: " + networkNotify);
                // Handles only the first reply after each toAuth. A later or unrequested reply is
                // ignored until the next send opens the gate.
                if (mViewModel.isNetWorking.get()) {
                    mViewModel.isNetWorking.set(false);
                    if (networkNotify.endsWith("302100")) {//认证成功
                        //配网完成
                        EventBus.getDefault().post(new BaseEvent(4450));
                    } else {
                        // authNum was already raised by toAuth, so this allows the second and
                        // third sends and then reports failure.
                        if (mViewModel.authNum.get() < 3) {
                            toAuth();
                        } else {
                            //认证失败
                            EventBus.getDefault().post(new BaseEvent(4466));
                        }
                    }
                }
                break;

            //发送连接命令
            case 609:
                // Depends on a device having been selected; its MAC is built into the command.
                netWorkingPupViewModel.netWorkingType.set(4);
                mViewModel.connectNum.set(mViewModel.connectNum.get() + 1);
                DeviceBean selectDevice = mViewModel.deviceSelect.get();
                // For AA:BB:CC:DD:EE:FF the command is "85084AB0AABBCCDDEEFFBCDE".
                velritraBleManager.writeData("85084AB0" + selectDevice.getMacAddress().replace(":", "").trim() + "BCDE", 3);
                break;

            //倒计时刷新
            case 312:
                Integer connectTime = mViewModel.searchTimeStr.get();
                // Stops decreasing at 0, so a late tick cannot make the counter negative.
                if (connectTime > 0) {
                    mViewModel.searchTimeStr.set(connectTime - 1);
                }
                mViewModel.tipStr.set("正在搜索GPS智能中控 " + mViewModel.searchTimeStr.get() + "s");
                break;

            //搜索结束
            case 313:
                // Cancelling here also drops any status re-query or connect task still queued on
                // the shared Timer. The next use creates a new one.
                velritraBleManager.stopScan();
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                //关闭动画
                mBinding.lavSearch.setProgress(0);
                mBinding.lavSearch.pauseAnimation();
                mBinding.lavSearch.cancelAnimation();
                // Copies the results and clears the map, so a new search starts from nothing.
                List<DeviceBean> deviceBeans = new ArrayList<>(map.values());
                map.clear();
                CheckGpsDeviceBean checkGpsDeviceBean = mViewModel.checkGpsDeviceBean.get();
                // With no saved GPS MAC, every device found is listed.
                if (checkGpsDeviceBean == null || !StringUtils.isNotEmptyString(checkGpsDeviceBean.getMacGps())) {
                    if (deviceBeans.size() > 0) {
                        mViewModel.searchTypeStr.set("2");
                        mViewModel.tipStr.set("发现附近设备");
                        adapter.addBeans(deviceBeans);
                    } else {
                        mViewModel.searchTypeStr.set("1");
                        mViewModel.tipStr.set("没有搜索到设备？");
                    }
                } else {
                    //是否包含保存的GPS
                    if (deviceBeans.size() > 0) {
                        List<DeviceBean> listDeviceBean = new ArrayList<>();
                        for (DeviceBean deviceBean1 : deviceBeans) {
                            // Compares the found MAC without colons against the saved MAC and
                            // keeps at most the first match, because of the break.
                            if (deviceBean1.getBluetoothDevice().getAddress().replace(":", "") == checkGpsDeviceBean.getMacGps() || checkGpsDeviceBean.getMacGps().equals(deviceBean1.getBluetoothDevice().getAddress().replace(":", ""))) {
                                listDeviceBean.add(deviceBean1);
                                break;
                            }
                        }
                        // If the saved unit was not seen, every device found is listed instead of
                        // an empty list.
                        if (listDeviceBean.size() <= 0) {
                            mViewModel.searchTypeStr.set("2");
                            mViewModel.tipStr.set("发现附近设备");
                            adapter.addBeans(deviceBeans);
                        } else {
                            mViewModel.searchTypeStr.set("2");
                            mViewModel.tipStr.set("发现附近设备");
                            adapter.addBeans(listDeviceBean);
                        }
                    } else {
                        mViewModel.searchTypeStr.set("1");
                        mViewModel.tipStr.set("没有搜索到设备？");
                    }
                }
                break;

            //组网失败
            case 4466:
                // Uses the popup that connectDevice created; every path that posts 4466 starts
                // after a selection.
                netWorkingPup.dismiss();
                VelritraToast.show(getActivity(), "组网失败");
                break;

            //组网成功
            case 4450:
                // Posts tag 329 for other subscribers before this activity finishes.
                EventBus.getDefault().post(new BaseEvent(329));
                netWorkingPup.dismiss();
                VelritraToast.show(getActivity(), "组网成功");
                getActivity().finish();
                break;

            //查询组网状态
            case 4434:
                // Queries only when the check result has a GPS IMEI. Otherwise nothing is posted,
                // and the re-query loop ends here.
                if (mViewModel.checkGpsDeviceBean.get() != null && StringUtils.isNotEmptyString(mViewModel.checkGpsDeviceBean.get().getImeiGps())) {
                    mViewModel.getNetStatus(mViewModel.checkGpsDeviceBean.get().getImeiGps());
                }
                break;
        }
    }

    public void setupView() {
        mBinding.lavSearch.setImageAssetsFolder("searchble");
        mBinding.lavSearch.setAnimation("searchble/search_ble.json");
        mBinding.lavSearch.setSpeed(1.0f);
        // The animation is stopped explicitly in case 313 rather than left to run out its repeats.
        mBinding.lavSearch.setRepeatCount(10);
    }

    public void setupRecyclerView() {
        RecyclerViewUtils.initLinearRecyclerView(getContext(), mBinding.rvDevice, 10, R.color.white);
        // The adapter is given the view model, and the list stays empty until case 313 adds
        // results.
        adapter = new BeuozbGpsSearchScanAdapter(getContext(), mViewModel);
        mBinding.rvDevice.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied again on every resume, so the status bar style comes back after another screen
        // changes it.
        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    /**
     * 开始搜索
     */
    private void initStartSearch() {
        // With Bluetooth off, this only asks for it to be turned on and returns. Nothing here
        // starts the search again, so the user has to use search again.
        if (!VelritraBleUtil.checkBleIsOpen(mActivity)) {
            VelritraToast.show(getActivity(), "请打开蓝牙");
            VelritraBleUtil.openBle(mActivity);
        } else {
            //已连接
            if (velritraBleManager != null && velritraBleManager.isConnected() && velritraBleManager.getBleConenctType() == 3) {
                // Sends the zero-filled connect command before scanning, the same one case 376
                // sends after the last failed connect.
                velritraBleManager.writeData("85084AB0000000000000BCDE", 3);
                //1、开始搜索
                mViewModel.searchTypeStr.set("0");
                // Six seconds. The ticks run 6→5→…→0 about a second apart, and the next tick after
                // 0 posts 313.
                mViewModel.searchTimeStr.set(6);
                mViewModel.tipStr.set("正在搜索GPS智能中控 " + mViewModel.searchTimeStr.get() + "s");
                //开始动画
                mBinding.lavSearch.playAnimation();
                //开始倒计时
                countDown();
                //开始搜索
                velritraBleManager.startScan(VelritraBleManager.Type.GPS);

            } else {
                VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
            }
        }
    }

    private void countDown() {
        if (timer == null) {
            timer = new Timer();
        }
        // Fires at once and then every second on the Timer thread. The value is read there but
        // changed only on the main thread by case 312, and ticks continue until case 313 cancels
        // the Timer.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (mViewModel.searchTimeStr.get() > 0) {
                    EventBus.getDefault().post(new BaseEvent(312));
                } else {
                    EventBus.getDefault().post(new BaseEvent(313));
                }
            }
        }, 0, 1000);
    }

    /**
     * Left empty, so the callbacks added in addEventListener stay attached for the view model's
     * life.
     */
    @Override
    public void removeEventListener() {

    }


    /**
     * Turns the delayed post into message 1 on the handler, which posts tag 4434.
     */
    Runnable runnable1 = new Runnable() {
        @Override
        public void run() {
            LogUtil.i("","--------------------------------- runnable1");
            Message message = Message.obtain();
            message.what = 1;
            handler.sendMessage(message);
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            final int what = msg.what;
            switch (what) {
                case 1:
                    // Removes any second copy of runnable1, so one delayed post leads to a single
                    // status query.
                    handler.removeCallbacks(runnable1);
                    EventBus.getDefault().post(new BaseEvent(4434));
                    break;
            }
        }
    };

    @Override
    public void onStop() {
        super.onStop();
        // Cancels a pending status query when the screen stops; nothing queues it again on return.
        handler.removeCallbacks(runnable1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the Timer, the scan and event delivery together, so no tick or reply reaches a
        // destroyed fragment.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        velritraBleManager.stopScan();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which sorts granted from denied and calls the two
        // callbacks below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Code 2 is used for both permission sets, so either one, once granted, starts the search.
        if (requestCode == 2) {
            initStartSearch();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // The same message is shown whether the location or the Bluetooth permissions were
        // refused.
        if (requestCode == 2)
            VelritraToast.show(getActivity(), "搜索GPS智能中控需要打开定位权限");
    }
}
