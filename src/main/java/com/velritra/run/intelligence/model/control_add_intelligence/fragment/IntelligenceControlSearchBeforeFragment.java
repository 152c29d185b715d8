/*
 * Searches for a nearby GPS control unit over Bluetooth, then connects to it and authenticates it
 * through the shared connection view model. On creation it reads an IntentMsg from the host
 * activity and asks the view model to clear and check the GPS link for the passed IMEI. After the
 * permission checks it starts a six-second countdown and a delayed scan, whose results collect in
 * a map keyed by MAC address. When the countdown reaches zero, tag 311 stops the scan and fills
 * the adapter. Selecting a device starts a chain of view model calls, Timer tasks and EventBus
 * tags (4433, 610, 535, 536, 537) that retries connection and authentication a bounded number of
 * times. One Timer field is shared by the countdown and every delayed step, and each scheduling
 * site creates it when it is null.
 */
package com.velritra.run.intelligence.model.control_add_intelligence.fragment;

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
import androidx.lifecycle.ViewModelProvider;

import com.pelvivo.manager.CommandDistributionServices;
import com.huangxiaoliang.popup.PopupCompat;
import com.renlatec.ble_new.util.BleUtil;
import com.ixvera.blesdk.model.SingleConnectionViewModel;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityIntelligenceControlSearchBeforeBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.control_add_intelligence.activity.JwScanImeiActivity;
import com.velritra.run.intelligence.model.control_add_intelligence.adapter.IntelligenceControlSearchBeforeAdapter;
import com.velritra.run.intelligence.model.control_add_intelligence.bean.CheckGpsDeviceBean;
import com.velritra.run.intelligence.model.control_add_intelligence.bean.DeviceBean;
import com.velritra.run.intelligence.model.control_add_intelligence.bean.GetNetStatusBean;
import com.velritra.run.intelligence.model.control_add_intelligence.viewmodel.IntelligenceControlSearchBeforeViewModel;
import com.velritra.run.intelligence.model.control_evbike_info.service_recharge.NetWorkRechargeActivity;
import com.velritra.run.intelligence.model.util.AESUtils;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.RecyclerViewUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.StringUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.velritra_ble.VelritraBleManager;
import com.velritra.run.intelligence.velritra_ble.scan_data.VelritraDiscoveredBluetoothDevice;
import com.velritra.run.intelligence.view.dialog.NetWorkingPupBefore;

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

public class IntelligenceControlSearchBeforeFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {
    private IntelligenceControlSearchBeforeViewModel mViewModel;
    private ActivityIntelligenceControlSearchBeforeBinding mBinding;
    private IntelligenceControlSearchBeforeAdapter adapter;
    protected CommandDistributionServices distributionServices;
    protected SingleConnectionViewModel connectionViewModel;
    /**
     * Shared by the countdown and all delayed tasks. Tag 311 and onDestroy cancel it and set it to
     * null, and every scheduling site recreates it when null, so later steps still get a live
     * Timer after a cancel.
     */
    private Timer timer;
    /**
     * The single-permission set is requested below Android 12 (API 31). The three-permission set
     * adds the Bluetooth scan and connect runtime permissions that Android 12 introduced.
     */
    String[] mLocationPerm = {"android.permission.ACCESS_FINE_LOCATION"};
    String[] mLocationPerms = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN"};
    VelritraBleManager velritraBleManager;
    /**
     * Written by the scan observer and drained into a list by tag 311, so it only holds devices
     * from the current search window.
     */
    private Map<String, DeviceBean> map = new HashMap<>();
    /**
     * Read in onCreateView and never reassigned. Its fields are read directly, so the host intent
     * must carry it.
     */
    private IntentMsg intentMsg;
    /**
     * Created lazily by the first connectDevice and reused afterwards. Failure, stop and success
     * paths dismiss it.
     */
    private NetWorkingPupBefore netWorkingPup;

    /**
     * Creates the fragment without arguments. Its inputs come from the host activity's intent
     * instead of a Bundle.
     */
    public static IntelligenceControlSearchBeforeFragment getInstance() {
        IntelligenceControlSearchBeforeFragment fragment = new IntelligenceControlSearchBeforeFragment();

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = ActivityIntelligenceControlSearchBeforeBinding.inflate(inflater, container, false);
        // Scoped to this fragment, so the view model's observables and the counters kept in it
        // live as long as the fragment.
        mViewModel = new ViewModelProvider(this).get(IntelligenceControlSearchBeforeViewModel.class);

        mBinding.setViewModel(mViewModel);

        // Registered here and unregistered in onDestroy, so onSubscribe receives the tags posted
        // by this fragment's timers and response observers for as long as it exists.
        EventBus.getDefault().register(this);
        distributionServices = VelritraApplication.getInstance().getBleServiceInstance();
        connectionViewModel = distributionServices.getGlobalConnectionViewModel();

        // The host activity's intent must carry a parcelable under the key "IntentMsg". The three
        // fields copied below seed the view model before any request uses them.
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");

        mViewModel.imeiGpsBefore.set(intentMsg.imeiGpsBefore);
        mViewModel.imeiBefore.set(intentMsg.imeiBefore);
        mViewModel.bindSuccCarName.set(intentMsg.bindSuccCarName);
        // Fetched once from the application and kept across view recreation. onViewCreated, tag
        // 311 and onDestroy all use this one instance.
        if(velritraBleManager == null){
            velritraBleManager = VelritraApplication.getInstance().getVelritraBleManager();
        }
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observed with the activity as lifecycle owner. Each emission adds every listed device to
        // the map, and nothing reaches the adapter until tag 311 runs.
        velritraBleManager.getDevices().observe(getActivity(), velritraDiscoveredBluetoothDevices -> {
            if (velritraDiscoveredBluetoothDevices != null && velritraDiscoveredBluetoothDevices.size() > 0) {
                LogUtil.i("dbg_scan_GPS","---------------------------------  扫到了 size: "+velritraDiscoveredBluetoothDevices.size());

                for (VelritraDiscoveredBluetoothDevice device : velritraDiscoveredBluetoothDevices) {
                    DeviceBean deviceBean = new DeviceBean(device.getName(), device.getDevice().getAddress(), device.getRssi(), device.getDevice());

                    // Only the first manufacturer ID in the scan record is used. Its bytes are
                    // stored on the bean as a hex string, which connectDevice later slices.
                    SparseArray<byte[]> manufacturerSpecificData = device.getLastScanResult().getScanRecord().getManufacturerSpecificData();
                    if(manufacturerSpecificData != null && manufacturerSpecificData.size() > 0) {
                        int manufacturerId = manufacturerSpecificData.keyAt(0);
                        byte[] msd = device.getLastScanResult().getScanRecord().getManufacturerSpecificData(manufacturerId);
                        deviceBean.setMsd(AESUtils.byteArrayToHexStr(msd));
                        LogUtil.i("dbg_scan_GPS", "getName:"+device.getName()+"   mac: "+device.getDevice().getAddress()+ "   manufacturerId:"+manufacturerId + "   msd:" + AESUtils.byteArrayToHexStr(msd));
                    }

                    // The map is keyed by MAC address, so a later scan result from the same device
                    // replaces an earlier one. Entries build up over the whole scan window and are
                    // cleared only when the scan ends (tag 311).
                    map.put(deviceBean.getMacAddress(), deviceBean);
                }
            }
        });
        // The animation must be configured here before initStartSearch plays it. The adapter must
        // exist before tag 311 can add results to it.
        setupView();
        setupRecyclerView();

        // Both requests use the GPS IMEI from the intent. Tags 311 and 4433 later read
        // checkGpsDeviceBean from the view model.
        mViewModel.delNetLinByImeiGps(mViewModel.imeiGpsBefore.get());
        mViewModel.checkGpsDeviceForMac(mViewModel.imeiGpsBefore.get());

        // Request code 2 ties this request to onPermissionsGranted and onPermissionsDenied. The
        // search starts here only when the permissions are already held; otherwise it starts from
        // the grant callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // android12 以上版本
            if (!EasyPermissions.hasPermissions(mActivity, mLocationPerms)) {
                VelritraToast.show(getActivity(), "搜索GPS智能中控需要打开定位权限以及允许访问附近的设备");
                requestPermissions(mLocationPerms, 2);
            }else{
                initStartSearch();
            }
        }else{
            if (!EasyPermissions.hasPermissions(mActivity, mLocationPerm)) {
                VelritraToast.show(getActivity(), "搜索GPS智能中控需要打开定位权限");
                requestPermissions(mLocationPerm, 2);
            }else{
                initStartSearch();
            }
        }
    }

    /**
     * Links each view model observable to a UI action. Payload-carrying events are read through
     * getContentIfNotHandled, so each payload is taken once.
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

        // Ends the host activity directly instead of popping this fragment.
        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                getActivity().finish();
            }
        });
        // Passes only the pre-bind IMEI to the scan screen and finishes this one, so going back
        // from the scan screen does not return here.
        mViewModel.scanEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                IntentMsg msg = new IntentMsg();
                msg.imeiBefore = mViewModel.imeiBefore.get();
                ActivityUtils.launchActivity(getActivity(), JwScanImeiActivity.class, msg);
                getActivity().finish();
            }
        });
        // Uses the same permission gate and request code 2 as onViewCreated, so a grant from here
        // also reaches initStartSearch.
        mViewModel.searchAgainEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // android12 以上版本
                    if (!EasyPermissions.hasPermissions(mActivity, mLocationPerms)) {
                        VelritraToast.show(getActivity(), "搜索车辆需要打开定位权限以及允许访问附近的设备");
                        requestPermissions(mLocationPerms, 2);
                    }else{
                        initStartSearch();
                    }
                }else{
                    if (!EasyPermissions.hasPermissions(mActivity, mLocationPerm)) {
                        VelritraToast.show(getActivity(), "搜索车辆需要打开定位权限");
                        requestPermissions(mLocationPerm, 2);
                    }else{
                        initStartSearch();
                    }
                }

            }
        });
        // Bluetooth must be on, and the shared connection must be both connected and logged in.
        // Only then are the connect and auth counters reset to zero, which gives each selection a
        // fresh set of three attempts of each kind.
        mViewModel.deviceSelectEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
                    VelritraToast.show(getActivity(), "蓝牙未开启");
                    return;
                }
                if (connectionViewModel == null || !connectionViewModel.isConnected() || !connectionViewModel.getLoginConnectionState().isLogin()) {
                    VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                }else{
                    mViewModel.connectNum.set(0);
                    mViewModel.authNum.set(0);
                    connectDevice();
                }
            }
        });
        // Acts on the net status result stored in the view model. A status of "2" leads, after the
        // guards below, to updateNetLink. Any other status polls again or ends in failure.
        mViewModel.getNetStatusBeanEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                GetNetStatusBean getNetStatusBean = mViewModel.getNetStatusBean.get();

                if(getNetStatusBean == null){
                    VelritraToast.show(getActivity(), "查询GPS设备信息为空");
                    return;
                }

                // Each guard below stops with a toast and leaves the networking popup as it is.
                if(getNetStatusBean.getNetStatus() == "2" || "2".equals(getNetStatusBean.getNetStatus())){
                    if (!BleUtil.checkBluetoothAndOpen(mActivity)) {
                        VelritraToast.show(getActivity(), "蓝牙未开启");
                        return;
                    }
                    if (connectionViewModel == null || !connectionViewModel.isConnected() || !connectionViewModel.getLoginConnectionState().isLogin()) {
                        VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                        return;
                    }
                    DeviceBean deviceBean = mViewModel.deviceSelect.get();
                    if(deviceBean == null || deviceBean.getBluetoothDevice() == null || StringUtils.isEmptyString(deviceBean.getBluetoothDevice().getAddress())){
                        VelritraToast.show(getActivity(), "设备信息为空");
                        return;
                    }

                    // The password is needed later: toAuth sends its bytes for GPS authentication
                    // without checking it again.
                    if(StringUtils.isEmptyString(getNetStatusBean.getNetPwd())){
                        VelritraToast.show(getActivity(), "查询GPS设备鉴权密码为空");
                        return;
                    }

                    // Sets netWorkingType to 3 before updateNetLink. Success comes back as
                    // updateNetLinkSuccEvent, which calls toConnect.
                    mViewModel.netWorkingType.set(3);
                    mViewModel.updateNetLink();
                }else {
                    // While checkNum is at most 1, another status query is queued as tag 4433 two
                    // seconds later. Beyond that the search is marked failed with searchTypeStr
                    // "3". connectDevice resets checkNum to 0.
                    if(mViewModel.checkNum.get() <= 1){
                        if(timer == null){
                            timer = new Timer();
                        }
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new BaseEvent(4433));
                            }
                        }, 2000);
                    }else{
                        mViewModel.searchTypeStr.set("3");
                        mViewModel.tipStr.set("连接失败");

                        netWorkingPup.dismiss();
                    }
                }
            }
        });
        // Closes the networking popup when the view model signals a stop.
        mViewModel.stopLoadEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                netWorkingPup.dismiss();
            }
        });

        // Continues the flow after the link update by scheduling tag 610, the first MAC connection
        // attempt.
        mViewModel.updateNetLinkSuccEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                toConnect();
            }
        });

        // Removes the pending three-second status poll queued by connectDevice before showing the
        // dialog, so no tag 4433 follows this error.
        mViewModel.checkGpsDeviceErroEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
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
                        .clickListener(R.id.tv_submit, (popupInterface, v, holder) -> {
                            // The payload is read when the user taps confirm, and delNetLink
                            // receives it. Cancelling the dialog leaves the payload unread.
                            mViewModel.delNetLink(mViewModel.checkGpsDeviceErroEvent.get().getContentIfNotHandled());
                            popupInterface.dismiss();
                        })
                        .clickListener(R.id.tv_cancel, (popupInterface, v, holder) -> {
                            popupInterface.dismiss();
                        })
                        .bindViewListener(holder -> {
                            holder.setText(R.id.tv_tip, "GPS已被绑定");
                            holder.setText(R.id.tv_content, "当前GPS已连接其他车辆，\n请解除与前车绑定关系后再连接");
                        })
                        .create()
                        .show();
            }
        });
        // Like the other check results, it first removes the pending poll. It then shows the view
        // model's message and marks the search failed.
        mViewModel.checkGpsDeviceNoEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                handler.removeCallbacks(runnable1);

                String s = mViewModel.checkGpsDeviceNoEvent.get().getContentIfNotHandled();

                VelritraToast.show(getActivity(),s);
                mViewModel.searchTypeStr.set("3");
                mViewModel.tipStr.set("连接失败");
            }
        });
        // The payload is read once before the dialog is built, so the confirm handler can pass its
        // ICCID and GPS IMEI on to the recharge screen.
        mViewModel.simStopEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                CheckGpsDeviceBean checkGpsDeviceBeanSim = mViewModel.simStopEvent.get().getContentIfNotHandled();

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
                        .clickListener(R.id.tv_submit, (popupInterface, v, holder) -> {
                            popupInterface.dismiss();
                            //传imeiGps、iccid到下一个页面
                            IntentMsg msg = new IntentMsg();
                            msg.iccId = checkGpsDeviceBeanSim.getIccId();
                            msg.imeiGps = checkGpsDeviceBeanSim.getImeiGps();
                            ActivityUtils.launchActivity(mActivity, NetWorkRechargeActivity.class, msg);
                        })
                        .clickListener(R.id.tv_cancel, (popupInterface, v, holder) -> {
                            popupInterface.dismiss();
                        })
                        .bindViewListener(holder -> {
                        })
                        .create()
                        .show();
            }
        });
        // Only removes the pending poll and shows an informational dialog with a single dismiss
        // button. The flow goes no further.
        mViewModel.simOutEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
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
                        .clickListener(R.id.tv_know, (popupInterface, v, holder) -> {
                            popupInterface.dismiss();
                        })
                        .bindViewListener(holder -> {
                        })
                        .create()
                        .show();
            }
        });
        // Each change of type2 sets netWorkingType to 2 one second later, from the Timer thread.
        mViewModel.type2.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if(timer == null){
                    timer = new Timer();
                }
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        mViewModel.netWorkingType.set(2);
                    }
                }, 1000);
            }
        });
    }

    /**
     * Starts the connection flow for the selected device. It resets checkNum, sets netWorkingType
     * to 1, asks the view model to check the GPS device using the colon-free MAC and the msd,
     * queues the first status poll three seconds later, and shows the popup.
     */
    private void connectDevice() {
        DeviceBean deviceBean = mViewModel.deviceSelect.get();
        // deviceSelect must be non-null and hold a Bluetooth device here, because this log reads
        // the address before the guard below.
        LogUtil.i("dbg_connect_before", "--------------------------------- deviceSelectEvent getAddress(): " + deviceBean.getBluetoothDevice().getAddress());
        if (deviceBean.getBluetoothDevice() != null && StringUtils.isNotEmptyString(deviceBean.getBluetoothDevice().getAddress())) {
            mViewModel.checkNum.set(0);
            mViewModel.netWorkingType.set(1);

            // Example: AA:BB:CC:DD:EE:FF becomes the 12-character AABBCCDDEEFF. The slice then
            // starts at index 8, so an msd needs more than 8 characters to take the first branch,
            // and a 20-character msd yields its last 12.
            String mac = deviceBean.getBluetoothDevice().getAddress().replace(":","");
            String msd = deviceBean.getMsd();

            // msd may be null; when long enough, pass its tail starting at (mac length - 4)
            if(msd != null && msd.length() > mac.length() - 4){
                String substring = msd.substring(mac.length() - 4, msd.length());
                LogUtil.i("dbg_connect_after", "--------------------------------- substring: " + substring);
                mViewModel.checkGpsDevice(mac, substring, true);
            }else{
                mViewModel.checkGpsDevice(mac, msd, false);
            }

            // runnable1 fires once after three seconds and becomes tag 4433 through the handler.
            // The check-result callbacks remove it when they show an error, and onStop removes it
            // too.
            handler.postDelayed(runnable1,3000);

            // One popup instance is reused across selections, and it is given the view model.
            if(netWorkingPup == null){
                netWorkingPup = new NetWorkingPupBefore(mActivity,mViewModel);
            }

            netWorkingPup.show();

        }else{
            VelritraToast.show(getActivity(), "设备mac不能为空");
        }
    }
    /**
     * It does not post the event itself. It sends message 1 to handler, so the post happens on the
     * handler's looper.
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
     * Bound to the looper of the thread that constructs the fragment. Message 1 removes any
     * still-queued runnable1 and posts tag 4433 to start a net status query.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if(msg.what == 1){
                handler.removeCallbacks(runnable1);
                EventBus.getDefault().post(new BaseEvent(4433));
            }
        }
    };

    /**
     * Waits one second, then posts tag 610 from the Timer thread. onSubscribe receives it on the
     * main thread and starts the MAC connection attempt.
     */
    void toConnect(){
        if(timer == null){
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
     * Each call counts one authentication attempt and sends the stored net password's bytes, in
     * the platform default charset. A failed status or a non-OK reply posts tag 536. Success posts
     * 537 one second later. With authNum reset to 0, attempts 1, 2 and 3 run, and the third
     * failure reports the error.
     */
    void toAuth(){
        mViewModel.netWorkingType.set(5);
        mViewModel.authNum.set(mViewModel.authNum.get() + 1);
        // On the path through getNetStatusBeanEvent, this bean has already been checked for null
        // and for an empty password.
        GetNetStatusBean getNetStatusBean = mViewModel.getNetStatusBean.get();
        connectionViewModel.gpsAuthentication(getNetStatusBean.getNetPwd().getBytes())
                .observe(getActivity(), response -> {
                    if (!response.isStatusOK()) {
                        EventBus.getDefault().post(new BaseEvent(536, response.getStatus().toString()));
                    } else if (response.isCommonOK()) {
                        if(timer == null){
                            timer = new Timer();
                        }
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new BaseEvent(537));
                            }
                        }, 1000);
                    } else {
                        EventBus.getDefault().post(new BaseEvent(536, "密钥错误"));
                    }
                });
    }

    /**
     * Runs on the main thread for every BaseEvent, so posts from Timer threads become UI updates
     * here. Tags not listed are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent baseEvent) {
        switch (baseEvent.getTag()) {
            // With a start of 6, successive ticks show 5 down to 0. The guard keeps the value from
            // going below zero.
            case 310:
                Integer searchTime = mViewModel.searchTimeStr.get();
                if(searchTime > 0){
                    mViewModel.searchTimeStr.set(searchTime - 1);
                }
                mViewModel.tipStr.set("正在搜索GPS智能中控 " + String.valueOf(mViewModel.searchTimeStr.get()) + "s");
                break;
            // Ends the search. It stops the scan, cancels the shared Timer, which also drops any
            // other tasks queued on it, resets the animation, and moves the collected devices into
            // a list before clearing the map.
            case 311:
                velritraBleManager.stopScan();
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                mBinding.lavSearch.setProgress(0);
                mBinding.lavSearch.pauseAnimation();
                mBinding.lavSearch.cancelAnimation();

                List<DeviceBean> deviceBeanTotal = new ArrayList<>(map.values());
                map.clear();
                CheckGpsDeviceBean checkGpsDeviceBean = mViewModel.checkGpsDeviceBean.get();
                // When the server record has a GPS MAC, only the first scanned device whose
                // colon-free address equals it is shown. If none matches, every scanned device is
                // shown. For example, macGps AABBCCDDEEFF matches a scanned AA:BB:CC:DD:EE:FF.
                if(checkGpsDeviceBean != null && StringUtils.isNotEmptyString(checkGpsDeviceBean.getMacGps())){
                    if(deviceBeanTotal.size() > 0){
                        List<DeviceBean> deviceBeans = new ArrayList<>();
                        for (DeviceBean deviceBean : deviceBeanTotal) {
                            if(deviceBean.getBluetoothDevice().getAddress().replace(":","") == checkGpsDeviceBean.getMacGps() ||
                                    checkGpsDeviceBean.getMacGps().equals(deviceBean.getBluetoothDevice().getAddress().replace(":","")) ){
                                deviceBeans.add(deviceBean);
                                break;
                            }
                        }
                        if(deviceBeans.size() > 0){
                            mViewModel.searchTypeStr.set("2");
                            mViewModel.tipStr.set("发现附近设备");

                            adapter.addBeans(deviceBeans);
                        }else{
                            mViewModel.searchTypeStr.set("2");
                            mViewModel.tipStr.set("发现附近设备");

                            adapter.addBeans(deviceBeanTotal);
                        }
                    }else {
                        // searchTypeStr is paired with tipStr: "0" while searching, "1" when
                        // nothing was found, "2" with results and "3" on connection failure.
                        mViewModel.searchTypeStr.set("1");
                        mViewModel.tipStr.set("没有搜索到设备？");
                    }
                } else{
                    if(deviceBeanTotal.size() > 0){
                        mViewModel.searchTypeStr.set("2");
                        mViewModel.tipStr.set("发现附近设备");

                        adapter.addBeans(deviceBeanTotal);
                    }else {
                        mViewModel.searchTypeStr.set("1");
                        mViewModel.tipStr.set("没有搜索到设备？");
                    }
                }
                break;
            // While connectNum is below 3, toConnect queues another attempt. Since tag 610 counts
            // each attempt, the third failure disconnects the GPS, marks failure and closes the
            // popup.
            case 535:
                String error535 = (String) baseEvent.getObject();
                if(mViewModel.connectNum.get() < 3){
                    toConnect();
                }else{
                    VelritraToast.show(getActivity(), "GPS连接" + error535);
                    connectionViewModel.disconnectGps().observe(getActivity(), response -> {
                    });
                    mViewModel.searchTypeStr.set("3");
                    mViewModel.tipStr.set("连接失败");
                    netWorkingPup.dismiss();
                }
                break;
            // Same retry rule as 535, but for authentication. authNum is incremented inside
            // toAuth, so three attempts run in total.
            case 536:
                String error536 = (String) baseEvent.getObject();
                if(mViewModel.authNum.get() < 3){
                    toAuth();
                }else{
                    VelritraToast.show(getActivity(), "GPS鉴权" + error536);
                    mViewModel.searchTypeStr.set("3");
                    mViewModel.tipStr.set("连接失败");
                    netWorkingPup.dismiss();
                }
                break;
            // On success it posts tag 329 for other subscribers, closes the popup and finishes the
            // host activity.
            case 537:
                EventBus.getDefault().post(new BaseEvent(329));
                netWorkingPup.dismiss();
                VelritraToast.show(getActivity(), "连接成功");
                getActivity().finish();
                break;
            // Each handling counts one connection attempt. The MAC is passed without colons and
            // trimmed. A non-OK status or reply posts 535, and an OK reply goes straight to
            // authentication.
            case 610:
                mViewModel.netWorkingType.set(4);
                mViewModel.connectNum.set(mViewModel.connectNum.get() + 1);
                DeviceBean deviceBean = mViewModel.deviceSelect.get();
                connectionViewModel.connectGPSByMac(deviceBean.getMacAddress().replace(":","").trim())
                        .observe(getActivity(), response1 -> {
                            if (!response1.isStatusOK()) {
                                EventBus.getDefault().post(new BaseEvent(535, String.valueOf(response1.getStatus())));
                            } else if (response1.isCommonOK()) {
                                toAuth();
                            } else {
                                EventBus.getDefault().post(new BaseEvent(535,"错误"));
                            }
                        });
                break;
            // Queries net status only when the checked device record carries a GPS IMEI. Otherwise
            // nothing is queried and no further poll is scheduled from here.
            case 4433:
                if( (mViewModel.checkGpsDeviceBean.get() != null) && (StringUtils.isNotEmptyString(mViewModel.checkGpsDeviceBean.get().getImeiGps()))  ){
                    mViewModel.getNetStatus(mViewModel.checkGpsDeviceBean.get().getImeiGps());
                }
                break;
        }
    }

    /**
     * Loads the search animation from assets. initStartSearch plays it and tag 311 stops it.
     */
    public void setupView() {
        mBinding.lavSearch.setImageAssetsFolder("searchble");
        mBinding.lavSearch.setAnimation("searchble/search_ble.json");
        mBinding.lavSearch.setSpeed(1.0f);
        mBinding.lavSearch.setRepeatCount(10);
    }

    /**
     * Built once per view and given the view model. Tag 311 appends scan results to it with
     * addBeans.
     */
    public void setupRecyclerView() {
        RecyclerViewUtils.initLinearRecyclerView(getContext(), mBinding.rvDevice, 10, R.color.white);
        adapter = new IntelligenceControlSearchBeforeAdapter(getContext(),mViewModel);
        mBinding.rvDevice.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    /**
     * Bluetooth must be on and the connection logged in. It then disconnects any GPS link, sets
     * search state "0" with a six-second countdown, starts the animation and the countdown, and
     * starts a GPS-type scan one second later on the Timer.
     */
    private void initStartSearch() {
        if (!BleUtil.checkBluetoothAndOpen(mActivity)) {
            VelritraToast.show(getActivity(), "蓝牙未开启");
            return;
        }
        if (!connectionViewModel.getLoginConnectionState().isLogin()) {
            VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
            return;
        }

        // The disconnect response is not used; only the call matters here.
        connectionViewModel.disconnectGps().observe(getActivity(), response -> {
        });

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
    }

    /**
     * Repeats every second from now. The task reads the count on the Timer thread and posts 310
     * while it is positive and 311 at zero, so with a start of 6, tag 311 follows about six
     * seconds later and the scan runs for about five.
     */
    private void countDown() {
        if (timer == null) {
            timer = new Timer();
        }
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
     * Removes the pending runnable1 so no status poll starts after the fragment stops.
     */
    @Override
    public void onStop() {
        super.onStop();
        handler.removeCallbacks(runnable1);
    }

    /**
     * Cancels the shared Timer, stops scanning and unregisters from EventBus, ending tag delivery
     * to this instance.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        velritraBleManager.stopScan();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Forwards the result to EasyPermissions, which calls onPermissionsGranted or
     * onPermissionsDenied on this fragment.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Request code 2 is the only one this fragment uses, and a grant starts the search.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == 2) {
            initStartSearch();
        }
    }

    /**
     * A denial only shows a message, and the search is not started.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == 2) {
            VelritraToast.show(getActivity(), "搜索4G设备需要打开定位、蓝牙权限");
        }
    }

    @Override
    public void removeEventListener() {
    }
}
