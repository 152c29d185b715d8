/*
 * Searches over Bluetooth for a nearby GPS unit and then networks it with the vehicle controller
 * that is already connected. onViewCreated checks the GPS IMEI from the intent with the ViewModel,
 * gets permissions and calls initStartSearch, which runs a one-second countdown on a shared Timer
 * and starts a GPS scan. Scan hits from the manager's LiveData and from EventBus tag 37 collect in
 * a MAC-keyed map until tag 311 shows them in the adapter. Choosing a device runs a server check,
 * polls the net status (tag 4433), writes connect commands (tag 610) and authorization commands,
 * and reads replies arriving as tags 376 and 389. Control passes between these steps through
 * ViewModel event fields, EventBus tags, the Timer and a Handler.
 */
package com.velritra.run.intelligence.model.mine_beuozb_setting.networking;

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
import android.view.WindowManager;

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
import com.velritra.run.intelligence.databinding.ActivityBeuozbGpsSearchBeforeBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.bind_car.activity.CarInfoBindSuccessActivity;
import com.velritra.run.intelligence.model.control_add_intelligence.bean.CheckGpsDeviceBean;
import com.velritra.run.intelligence.model.control_add_intelligence.bean.DeviceBean;
import com.velritra.run.intelligence.model.control_evbike_info.service_recharge.NetWorkRechargeActivity;
import com.velritra.run.intelligence.model.mine_beuozb_setting.adapter.BeuozbGpsSearchBeforeAdapter;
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
 * Implements the EasyPermissions callbacks so that a grant for request code 2 starts the search in
 * the same way as a search that already had permission.
 */
public class BeuozbGpsSearchBeforeFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {

    /**
     * Taken from the application in onCreateView only when still null. Every write and scan in
     * this class goes through it, and the search and networking steps go ahead only when it
     * reports a connection of type 3.
     */
    VelritraBleManager velritraBleManager;

    /**
     * Used below Android 12 (API 31), where location is the only runtime permission a BLE scan
     * needs here.
     */
    String[] mLocationPerm = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * Used on Android 12 and later, where scanning and connecting also need the BLUETOOTH_SCAN and
     * BLUETOOTH_CONNECT runtime permissions.
     */
    String[] mLocationPerms = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_SCAN
    };

    /**
     * Takes no arguments; the fragment reads its inputs from the host activity's intent in
     * onCreateView instead.
     */
    public static BeuozbGpsSearchBeforeFragment getInstance() {
        return new BeuozbGpsSearchBeforeFragment();
    }

    /**
     * Scan results collected during one search, keyed by MAC address. Two devices with the
     * same name are both kept. The map is emptied when the search ends in case 311.
     */
    private Map<String, DeviceBean> map = new HashMap<>();

    private ActivityBeuozbGpsSearchBeforeBinding mBinding;

    private BeuozbGpsSearchBeforeViewModel mViewModel;
    private BeuozbGpsSearchBeforeAdapter adapter;

    private IntentMsg intentMsg;
    private NetWorkingPup netWorkingPup;
    private NetWorkingPupViewModel netWorkingPupViewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated with attachToRoot false, so the container adds the returned root
        // view itself.
        mBinding = ActivityBeuozbGpsSearchBeforeBinding.inflate(inflater, container, false);
        // Both view models are scoped to this fragment. The networking one is also handed to the
        // popup in connectDevice, so stage changes made here show in the popup.
        mViewModel = new ViewModelProvider(this).get(BeuozbGpsSearchBeforeViewModel.class);
        netWorkingPupViewModel = new ViewModelProvider(this).get(NetWorkingPupViewModel.class);
        mBinding.setViewModel(mViewModel);
        if (velritraBleManager == null) {
            velritraBleManager = VelritraApplication.getInstance().getVelritraBleManager();
        }
        // Registered here and unregistered in onDestroy. Every tag that onSubscribe handles
        // arrives only within that span.
        EventBus.getDefault().register(this);
        // The host activity must put an IntentMsg under the key "IntentMsg". The next three lines
        // dereference it without a null check.
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");

        mViewModel.imeiGpsBefore.set(intentMsg.imeiGpsBefore);
        mViewModel.imeiBefore.set(intentMsg.imeiBefore);
        mViewModel.bindSuccCarName.set(intentMsg.bindSuccCarName);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fed by the scanner started in initStartSearch. Every update re-adds each device, so the
        // map holds the latest reading per MAC address.
        velritraBleManager.getDevices().observe(getActivity(), devices -> {
            // Null or empty updates are skipped, so an empty list does not clear devices already
            // in the map.
            if (devices != null && devices.size() > 0) {
                LogUtil.i("zxu_scan_GPS", "---------------------------------  扫到了 size: " + devices.size());
                for (VelritraDiscoveredBluetoothDevice device : devices) {
                    DeviceBean deviceBean = new DeviceBean(device.getName(), device.getDevice().getAddress(), device.getRssi(), device.getDevice());

                    // Only the payload of the first manufacturer ID is kept, as a hex string in
                    // msd. connectDevice later cuts a tail from that string.
                    SparseArray<byte[]> manufacturerSpecificData = device.getLastScanResult().getScanRecord().getManufacturerSpecificData();
                    if (manufacturerSpecificData != null && manufacturerSpecificData.size() > 0) {
                        int manufacturerId = manufacturerSpecificData.keyAt(0);
                        byte[] msdArray = device.getLastScanResult().getScanRecord().getManufacturerSpecificData(manufacturerId);
                        deviceBean.setMsd(AESUtils.byteArrayToHexStr(msdArray));

                        LogUtil.i("zxu_scan_GPS", "getName:" + device.getName() + "   mac: "
                                + device.getDevice().getAddress() + "   manufacturerId:" + manufacturerId + "   msd:"
                                + AESUtils.byteArrayToHexStr(msdArray));
                    }
                    // Putting with the same MAC key replaces the earlier bean, so the newest RSSI
                    // and msd win.
                    map.put(deviceBean.getMacAddress(), deviceBean);
                }
            }
        });

        LogUtil.i("zxu_add_GPS_before", "---------------------------------  onViewCreated");
        // The view and adapter are set up before any search can start, because case 311 calls
        // adapter.addBeans when the countdown ends.
        setupView();
        setupRecyclerView();

        // Both calls use the GPS IMEI from the intent. They run before the permission check, so
        // they run even when the search never starts.
        mViewModel.delNetLinByImeiGps(mViewModel.imeiGpsBefore.get());

        mViewModel.checkGpsDeviceForMac(mViewModel.imeiGpsBefore.get());
        // On API 31 and later the Bluetooth permissions are checked too. Either request uses code
        // 2, which onPermissionsGranted turns into initStartSearch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!EasyPermissions.hasPermissions(mActivity, mLocationPerms)) {
                VelritraToast.show(getActivity(),"搜索GPS智能中控需要打开定位权限以及允许访问附近的设备");
                requestPermissions(mLocationPerms, 2);
            } else {
                initStartSearch();
            }
        } else {
            if (!EasyPermissions.hasPermissions(mActivity, mLocationPerm)) {
                VelritraToast.show(getActivity(),"搜索GPS智能中控需要打开定位权限");
                requestPermissions(mLocationPerm, 2);
            } else {
                initStartSearch();
            }
        }
    }

    /**
     * Links each ViewModel event field to a UI step. Every callback fires on any property change
     * of its field and does not look at the property id it gets.
     */
    @Override
    public void addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Shows whatever content the message event yields at the time it changes.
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
                // Closes the host activity, not just this fragment.
                getActivity().finish();
            }
        });

        mViewModel.scanEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Opens the IMEI scan screen with only imeiBefore set, then finishes this activity
                // so the flow does not come back here.
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.imeiBefore = mViewModel.imeiBefore.get();
                ActivityUtils.launchActivity(getActivity(), GpsScanImeiActivity.class, intentMsg);
                getActivity().finish();
            }
        });

        mViewModel.searchAgainEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Runs the same permission check as onViewCreated with a different toast. It uses
                // request code 2 as well, so a grant leads to the same search start.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (!EasyPermissions.hasPermissions(mActivity, mLocationPerms)) {
                        VelritraToast.show(getActivity(),"搜索车辆需要打开定位权限以及允许访问附近的设备");
                        requestPermissions(mLocationPerms, 2);
                    } else {
                        initStartSearch();
                    }
                } else {
                    if (!EasyPermissions.hasPermissions(mActivity, mLocationPerm)) {
                        VelritraToast.show(getActivity(),"搜索车辆需要打开定位权限");
                        requestPermissions(mLocationPerm, 2);
                    } else {
                        initStartSearch();
                    }
                }

            }
        });

        mViewModel.deviceSelectEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Resets the retry counters. connectNum caps the tag-610 connect writes and
                // authNum caps toAuth. Setting isAuth to true lets the first successful 8503B5B1
                // reply start authorization.
                mViewModel.connectNum.set(0);
                mViewModel.authNum.set(0);
                mViewModel.isAuth.set(true);
                connectDevice();
            }
        });

        mViewModel.getNetStatusBeanEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // A status of "2" continues the flow. It needs Bluetooth on, the controller
                // connected with type 3 and a selected device with an address; then it sets popup
                // stage 3 and calls updateNetLink, whose success event leads to toConnect.
                if (mViewModel.getNetStatusBean.get().getNetStatus() == "2" || "2".equals(mViewModel.getNetStatusBean.get().getNetStatus())) {
                    if (!BleUtil.checkBluetoothAndOpen(mActivity)) {
                        VelritraToast.show(getActivity(), "蓝牙未开启");
                    } else if (velritraBleManager != null && velritraBleManager.isConnected() && velritraBleManager.getBleConenctType() == 3) {
                        DeviceBean deviceBean = mViewModel.deviceSelect.get();
                        if (deviceBean == null || deviceBean.getBluetoothDevice() == null || StringUtils.isEmptyString(deviceBean.getBluetoothDevice().getAddress())) {
                            VelritraToast.show(getActivity(), "设备信息为空");
                        } else {
                            LogUtil.i("zxuqgj","--------------------------------- MAC: " + deviceBean.getMacAddress().replace(":","").trim());

                            netWorkingPupViewModel.netWorkingType.set(3);
                            /**
                             * 组网 3
                             * 连接蓝牙 4
                             * 发送保镖指令 5
                             * */
                            mViewModel.updateNetLink();
                        }
                    } else {
                        VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                    }
                } else {
                    // For any other status, checkNum values 0 and 1 schedule another poll after 2
                    // seconds through tag 4433. A value of 2 or more ends the attempt, shows
                    // failure state "3" and closes the popup.
                    if (mViewModel.checkNum.get() <= 1) {
                        if (timer == null) {
                            timer = new Timer();
                        }
                        // The TimerTask runs on the Timer's thread. EventBus hands the event to
                        // onSubscribe on the main thread because of ThreadMode.MAIN.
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
            public void onPropertyChanged(Observable observable, int i) {
                // Closes the networking popup that connectDevice opened.
                netWorkingPup.dismiss();
            }
        });

        mViewModel.updateNetLinkSuccEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Starts the connect stage; toConnect posts tag 610 one second later.
                toConnect();
            }
        });

        mViewModel.checkGpsDeviceErroEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Removes the pending runnable1 first, so the 3-second status poll started in
                // connectDevice does not run while the dialog is up.
                handler.removeCallbacks(runnable1);
                PopupCompat.get()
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
                        .clickListener(R.id.tv_submit, (popupInterface, view, layoutInformation) -> {
                            // The event content is read when the confirm button is pressed, not
                            // when the dialog is built. It is passed to delNetLink to remove the
                            // existing binding.
                            mViewModel.delNetLink(mViewModel.checkGpsDeviceErroEvent.get().getContentIfNotHandled());
                            popupInterface.dismiss();
                        })
                        .clickListener(R.id.tv_cancel, (popupInterface, view, layoutInformation) -> {
                            popupInterface.dismiss();
                        })
                        .bindViewListener(popupViewHolder -> {
                            popupViewHolder.setText(R.id.tv_tip, "GPS已被绑定");
                            popupViewHolder.setText(R.id.tv_content, "当前GPS已连接其他车辆，\n请解除与前车绑定关系后再连接");

                        })
                        .create().show();
            }
        });

        mViewModel.checkGpsDeviceNoEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Cancels the pending poll and leaves the screen in failure state "3" with the
                // event's message shown as a toast.
                handler.removeCallbacks(runnable1);
                String tip = mViewModel.checkGpsDeviceNoEvent.get().getContentIfNotHandled();
                VelritraToast.show(getActivity(), tip);
                mViewModel.searchTypeStr.set("3");
                mViewModel.tipStr.set("连接失败");
            }
        });


        mViewModel.simStopEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // The bean is read before the dialog is built, and the submit lambda captures it
                // to pass the ICCID and GPS IMEI to the recharge screen.
                CheckGpsDeviceBean checkGpsDeviceBean = mViewModel.simStopEvent.get().getContentIfNotHandled();
                handler.removeCallbacks(runnable1);
                PopupCompat.get()
                        .asBottomSheetDialog(getActivity())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_sim_erro_stop)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(WindowManager.LayoutParams.MATCH_PARENT)
                        .height(WindowManager.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_submit, (popupInterface, view, layoutInformation) -> {
                            popupInterface.dismiss();
                            IntentMsg intentMsg = new IntentMsg();
                            intentMsg.iccId = checkGpsDeviceBean.getIccId();
                            intentMsg.imeiGps = checkGpsDeviceBean.getImeiGps();
                            ActivityUtils.launchActivity(mActivity, NetWorkRechargeActivity.class, intentMsg);
                        })
                        .clickListener(R.id.tv_cancel, (popupInterface, view, layoutInformation) -> {

                            popupInterface.dismiss();
                        })
                        .bindViewListener(popupViewHolder -> {

                        })
                        .create().show();
            }
        });

        mViewModel.simOutEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Cancels the pending poll and shows an info dialog whose only button dismisses
                // it.
                handler.removeCallbacks(runnable1);
                PopupCompat.get()
                        .asBottomSheetDialog(getActivity())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_sim_erro_out)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(WindowManager.LayoutParams.MATCH_PARENT)
                        .height(WindowManager.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_know, (popupInterface, view, layoutInformation) -> {
                            popupInterface.dismiss();
                        })
                        .bindViewListener(popupViewHolder -> {

                        })
                        .create().show();
            }
        });

        // Moves the popup to stage 2 one second after type2 changes. The set call runs on the
        // Timer's thread, not on the main thread.
        mViewModel.type2.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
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
     * Posts tag 610 after one second. It is called once after updateNetLink succeeds and again
     * after each failed 8503B5B0 reply, so connect retries are spaced about a second apart.
     */
    void toConnect() {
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
     * Raises authNum before writing, and case 389 retries only while authNum is below 3, so at
     * most three writes go out: 1, 2, 3, then tag 4465. Setting isNetWorking makes case 389 judge
     * only the reply that follows this write. The payload ends with the hex form of the network
     * password from the status bean.
     */
    void toAuth() {
        mViewModel.authNum.set(mViewModel.authNum.get() + 1);
        mViewModel.isNetWorking.set(true);
        netWorkingPupViewModel.netWorkingType.set(5);
        velritraBleManager.writeNetWorkingData("B60000203021" + AESUtils.str2HexStr(mViewModel.getNetStatusBean.get().getNetPwd()), 3);
    }

    /**
     * Starts the networking flow for the device in deviceSelect: it resets checkNum, runs the
     * server check, schedules the status poll and shows the popup.
     */
    private void connectDevice() {
        DeviceBean deviceBean = mViewModel.deviceSelect.get();
        LogUtil.i("zxu_connect_before", "--------------------------------- deviceSelectEvent getAddress(): " + deviceBean.getBluetoothDevice().getAddress());
        if (deviceBean.getBluetoothDevice() == null || StringUtils.isEmptyString(deviceBean.getBluetoothDevice().getAddress())) {
            VelritraToast.show(getActivity(), "设备mac不能为空");
        } else {
            // Resets the poll counter that getNetStatusBeanEvent compares against 1.
            mViewModel.checkNum.set(0);

            netWorkingPupViewModel.netWorkingType.set(1);
            // A colon-separated address such as AA:BB:CC:DD:EE:FF becomes AABBCCDDEEFF, which is
            // 12 characters, so mac.length() - 4 is 8.
            String mac = deviceBean.getBluetoothDevice().getAddress().replace(":","");

            String msd = deviceBean.getMsd();
            // When msd has more than 8 characters, its first 8 are dropped and the rest is sent
            // with flag true. A 20-character msd sends its last 12 characters. Otherwise the whole
            // msd, which may be null, is sent with flag false.
            if (msd != null && msd.length() > mac.length() - 4) {
                String substring = msd.substring(mac.length() - 4);
                LogUtil.i("zxu_connect_after", "--------------------------------- substring: " + substring);
                mViewModel.checkGpsDevice(mac, substring, true);
            } else {
                mViewModel.checkGpsDevice(mac, msd, false);
            }

            // After 3 seconds runnable1 posts tag 4433 to start the status poll. The error,
            // no-device and SIM events remove it if they arrive first.
            handler.postDelayed(runnable1, 3000);
            // The popup is created once and reused on later attempts. It shares
            // netWorkingPupViewModel, so the stage numbers set in this class drive what it shows.
            if (netWorkingPup == null) {
                netWorkingPup = new NetWorkingPup(mActivity, netWorkingPupViewModel);
            }
            netWorkingPup.show();
        }
    }

    /**
     * One Timer serves the countdown, the delayed scan start and every delayed retry. Case 311 and
     * onDestroy cancel it and set it to null, and each user builds a new one when null, since a
     * cancelled Timer cannot schedule more tasks.
     */
    private Timer timer;
    /**
     * Does not post the event itself. It sends message 1 to the handler, which cancels any other
     * queued run and then posts tag 4433.
     */
    Runnable runnable1 = new Runnable() {
        @Override
        public void run() {
            LogUtil.i("", "--------------------------------- runnable1");
            Message message = Message.obtain();
            message.what = 1;
            handler.sendMessage(message);
        }
    };

    /**
     * Bound to the looper of the thread that constructs the fragment, so postDelayed(runnable1)
     * and handleMessage run on that thread.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                handler.removeCallbacks(runnable1);
                EventBus.getDefault().post(new BaseEvent(4433));
            }
        }
    };

    /**
     * Handles every BaseEvent tag on the main thread. Tags 37, 376 and 389 are not posted anywhere
     * in this class; every other tag here is posted by this class's own timers and replies.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent event) {
        switch (event.getTag()) {
            case 310:
                // Counts down by one per tick and never drops below 0. With 6 at the start, the
                // first tick shows 5s.
                Integer num = mViewModel.searchTimeStr.get();
                if (num > 0) {
                    mViewModel.searchTimeStr.set(num - 1);
                }
                mViewModel.tipStr.set("正在搜索GPS智能中控 " + String.valueOf(mViewModel.searchTimeStr.get()) + "s");
                break;
            case 311:
                // Ends the search: it stops the scan, cancels the shared Timer so the countdown
                // ticks stop, and resets the animation to its first frame.
                velritraBleManager.stopScan();
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                mBinding.lavSearch.setProgress(0F);
                mBinding.lavSearch.pauseAnimation();
                mBinding.lavSearch.cancelAnimation();

                // Takes a snapshot and clears the map, so the next search starts with no devices
                // from this one.
                List<DeviceBean> deviceBeans = new ArrayList<>(map.values());
                map.clear();

                CheckGpsDeviceBean checkGpsDeviceBean = mViewModel.checkGpsDeviceBean.get();
                // When the server check has returned a GPS MAC, the device whose colon-free
                // address equals it is shown alone. If none matches, every found device is shown.
                // Address AA:BB:CC:DD:EE:FF matches macGps AABBCCDDEEFF.
                if (checkGpsDeviceBean != null && StringUtils.isNotEmptyString(checkGpsDeviceBean.getMacGps())) {
                    if (deviceBeans.size() > 0) {
                        List<DeviceBean> deviceBeansT = new ArrayList<>();
                        for (DeviceBean deviceBean : deviceBeans) {
                            if (deviceBean.getBluetoothDevice().getAddress().replace(":","") == checkGpsDeviceBean.getMacGps() || checkGpsDeviceBean.getMacGps().equals(deviceBean.getBluetoothDevice().getAddress().replace(":",""))) {
                                deviceBeansT.add(deviceBean);
                                // The loop stops at the first match, so deviceBeansT holds at most
                                // one device.
                                break;
                            }
                        }

                        if (deviceBeansT.size() > 0) {
                            mViewModel.searchTypeStr.set("2");
                            mViewModel.tipStr.set("发现附近设备");
                            adapter.addBeans(deviceBeansT);
                        } else {
                            mViewModel.searchTypeStr.set("2");
                            mViewModel.tipStr.set("发现附近设备");
                            adapter.addBeans(deviceBeans);
                        }
                    } else {
                        // searchTypeStr "1" marks a search with no devices found, "2" one with
                        // devices listed, "0" a search in progress and "3" a failed connect.
                        mViewModel.searchTypeStr.set("1");
                        mViewModel.tipStr.set("没有搜索到设备？");
                    }
                } else {
                    if (deviceBeans.size() > 0) {
                        mViewModel.searchTypeStr.set("2");
                        mViewModel.tipStr.set("发现附近设备");
                        adapter.addBeans(deviceBeans);
                    } else {
                        mViewModel.searchTypeStr.set("1");
                        mViewModel.tipStr.set("没有搜索到设备？");
                    }
                }

                break;
            case 389:
                String receiveLog = (String) event.getObject();
                LogUtil.i("velritra_ble", "--------------------------------- 组网 收到设备发送的信息: " + receiveLog);

                // Acts only on the first reply after toAuth, because the flag is cleared here. A
                // reply ending in "302100" counts as success and posts 4449. Any other reply
                // retries through toAuth until authNum reaches 3, then posts the failure tag 4465.
                if (mViewModel.isNetWorking.get()) {
                    mViewModel.isNetWorking.set(false);
                    if (receiveLog.endsWith("302100")) {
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

            case 37:
                BleParamBean receiveDeviceBean = (BleParamBean) event.getObject();

                // These results come from another scanner. Only names starting with "TL_GPS" that
                // have a device and a MAC are added. They share the MAC-keyed map with the
                // LiveData results.
                if (receiveDeviceBean != null
                        && StringUtils.isNotEmptyString(receiveDeviceBean.getName())
                        && receiveDeviceBean.getName().startsWith("TL_GPS")
                        && receiveDeviceBean.getBluetoothDevice() != null
                        && StringUtils.isNotEmptyString(receiveDeviceBean.getMacAddress())
                ) {
                    DeviceBean deviceBean = new DeviceBean(receiveDeviceBean.getName(), receiveDeviceBean.getMacAddress(), receiveDeviceBean.getRssi(), receiveDeviceBean.getBluetoothDevice());
                    map.put(deviceBean.getMacAddress(), deviceBean);
                }
                break;

            case 4433:
                // Polls only when the server check has produced a GPS IMEI. Otherwise the poll
                // ends here and no retry is scheduled.
                if (mViewModel.checkGpsDeviceBean.get() != null
                        && StringUtils.isNotEmptyString(mViewModel.checkGpsDeviceBean.get().getImeiGps())) {
                    mViewModel.getNetStatus(mViewModel.checkGpsDeviceBean.get().getImeiGps());
                }
                break;

            case 4465:
                // Shared failure path for the poll, the connect replies and the auth replies: it
                // closes the popup and shows a toast.
                netWorkingPup.dismiss();
                VelritraToast.show(getActivity(), "组网失败");
                break;

            case 4449:
                // Tag 329 is posted for other subscribers before this screen opens the
                // bind-success activity with the car name and finishes.
                EventBus.getDefault().post(new BaseEvent(329));

                netWorkingPup.dismiss();
                VelritraToast.show(getActivity(), "组网成功");
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.bindSuccCarName = mViewModel.bindSuccCarName.get();
                ActivityUtils.launchActivity(getContext(), CarInfoBindSuccessActivity.class, intentMsg);
                getActivity().finish();
                break;
            case 610:

                // Sets popup stage 4 and raises connectNum, which case 376 caps at 3. The command
                // carries the selected MAC with colons removed.
                netWorkingPupViewModel.netWorkingType.set(4);
                mViewModel.connectNum.set(mViewModel.connectNum.get() + 1);

                DeviceBean deviceBean = mViewModel.deviceSelect.get();
                velritraBleManager.writeData("85084AB0" + deviceBean.getMacAddress().replace(":","").trim() + "BCDE", 3);
                break;
            case 376:
                String receiveLog1 = (String) event.getObject();
                LogUtil.i("zxu_nordicsemi", "--------------------------------- 收到设备发送的信息: " + receiveLog1);
                if (receiveLog1.startsWith("8503B5B0")) {
                    // Index 9 is the second character after the 8-character prefix. In
                    // "8503B5B001…", index 8 is '0' and index 9 is '1', which counts as success.
                    String substring = receiveLog1.substring(9,10);
                    LogUtil.i("zxu_nordicsemi", "--------------------------------- 收到回复: " + ("1".equals(substring) ? "成功" : "失败"));

                    if (substring.equals("1") || "1" == substring) {
                        //成功
                    } else {
                        // Each failed reply retries through toConnect while connectNum is below 3:
                        // writes 1, 2 and 3, then stop. After the third failure the zero-filled
                        // command that initStartSearch also sends is written, and 4465 ends the
                        // flow.
                        if (mViewModel.connectNum.get() < 3) {
                            toConnect();
                        } else {
                            velritraBleManager.writeData("85084AB0000000000000BCDE", 3);
                            EventBus.getDefault().post(new BaseEvent(4465));
                        }
                    }
                } else if (receiveLog1.startsWith("8503B5B1")) {
                    String substring = receiveLog1.substring(9,10);
                    LogUtil.i("zxu_nordicsemi", "--------------------------------- 保镖GPS连接: " + ("1".equals(substring) ? "成功" : "失败"));
                    if (substring.equals("1") || "1" == substring) {
                        // 连接成功后只授权一次
                        if (mViewModel.isAuth.get()
                                && mViewModel.getNetStatusBean.get() != null
                                && mViewModel.getNetStatusBean.get().getNetPwd() != null) {
                            mViewModel.isAuth.set(false);
                            toAuth();
                        }
                    } else {
                        // A failed reply with the second prefix ends the flow at once, with no
                        // retry.
                        EventBus.getDefault().post(new BaseEvent(4465));
                    }
                }

                break;
        }
    }

    public void setupView() {
        // Loads the animation from the "searchble" asset folder and repeats it 10 times. Case 311
        // stops it early when the countdown ends.
        mBinding.lavSearch.setImageAssetsFolder("searchble");
        mBinding.lavSearch.setAnimation("searchble/search_ble.json");
        mBinding.lavSearch.setSpeed(1);
        mBinding.lavSearch.setRepeatCount(10);
    }

    public void setupRecyclerView() {
        // The adapter created here is the one case 311 fills, so it must exist before the first
        // search ends.
        RecyclerViewUtils.initLinearRecyclerView(getContext(), mBinding.rvDevice, 10, R.color.white);

        adapter = new BeuozbGpsSearchBeforeAdapter(getContext(), mViewModel);

        mBinding.rvDevice.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume, since other screens may change the status bar.
        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    /**
     * Needs Bluetooth on and the controller connected with type 3. If Bluetooth is off, it only
     * asks to turn it on, and the user has to start the search again afterwards.
     */
    private void initStartSearch() {
        LogUtil.i("zxu_add_GPS_before", "---------------------------------  initStartSearch");
        if (!VelritraBleUtil.checkBleIsOpen(mActivity)) {
            VelritraToast.show(getActivity(), "请打开蓝牙");
            VelritraBleUtil.openBle(mActivity);
        } else {
            if (velritraBleManager != null && velritraBleManager.isConnected() && velritraBleManager.getBleConenctType() == 3) {
                // Sends the zero-filled form of the controller command before scanning. The same
                // form is sent after the third failed connect reply.
                velritraBleManager.writeData("85084AB0000000000000BCDE", 3);

                mViewModel.searchTypeStr.set("0");
                mViewModel.searchTimeStr.set(6);//默认搜索6s
                mViewModel.tipStr.set("正在搜索GPS智能中控 " + String.valueOf(mViewModel.searchTimeStr.get()) + "s");


                // Starts the animation together with the countdown. Case 311 stops both.
                mBinding.lavSearch.playAnimation();

                // The countdown starts at once, but the scan starts one second later. With 6
                // seconds on the clock, the scan runs about five seconds before tag 311 stops it.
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
    }

    /**
     * Ticks at 0, 1, 2 … seconds. The ticks at 0 to 5 seconds post 310 and take the count from 6
     * to 0, and the tick at 6 seconds sees 0 and posts 311. The count is read on the Timer thread
     * and decremented on the main thread, so the timing is approximate.
     */
    private void countDown() {
        LogUtil.i("zxu_add_GPS_before", "---------------------------------  countDown");
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (mViewModel.searchTimeStr.get() > 0) {
                    EventBus.getDefault().post(new BaseEvent(310));
                } else {
                    // Case 311 cancels this Timer, which stops further ticks after the first 311.
                    EventBus.getDefault().post(new BaseEvent(311));
                }
            }
        }, 0, 1000);
    }

    @Override
    public void removeEventListener() {

    }

    @Override
    public void onStop() {
        super.onStop();
        // Removes the delayed status poll so it cannot fire while the fragment is stopped. Tasks
        // already scheduled on the Timer keep running.
        handler.removeCallbacks(runnable1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancels every pending Timer task and stops the scan before unregistering from EventBus,
        // so no new events are produced for a subscriber that has gone.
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
        // Passes the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

        // Request code 2 is the only code this class uses, for both the first check and
        // search-again.
        if (requestCode == 2) {
            initStartSearch();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The search is not started. The user can try again through the search-again button, which
        // repeats the permission request.
        if (requestCode == 2) {
            VelritraToast.show(getActivity(),"搜索GPS智能中控需要打开定位权限");
        }
    }
}
