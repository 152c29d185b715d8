/*
 * Runs a Bluetooth search for GPS units and then walks the picked unit through a server check, a
 * bind write and a password step. After permissions are granted, initStartSearch writes a fixed
 * command to the connected controller, starts a scan and a one-second countdown; scan hits collect
 * in a map keyed by name until tag 276 stops the scan and fills the list. Choosing a device runs
 * connectDevice, whose delayed runnable1 leads through tag 277 to a status query, then
 * updateNetLink, then tag 608 writes the bind command. Device replies arrive as tags 376 and 389
 * and end in tag 278 (success) or 279 (failure). One shared Timer, the Handler and the view
 * model's counters (connectNum, authNum, checkNum) carry state between these steps.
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
import com.velritra.run.intelligence.databinding.ActivityBeuozbGpsSearchBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.control_add_intelligence.bean.CheckGpsDeviceBean;
import com.velritra.run.intelligence.model.control_add_intelligence.bean.DeviceBean;
import com.velritra.run.intelligence.model.control_evbike_info.service_recharge.NetWorkRechargeActivity;
import com.velritra.run.intelligence.model.mine_beuozb_setting.adapter.BeuozbGpsSearchAdapter;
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

public class BeuozbGpsSearchFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks{
    /**
     * Permission set requested below API 31, where only fine location is checked.
     */
    String[] mLocationPerm = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Permission set for API 31 and up, which also needs the nearby-device scan and connect
     * permissions.
     */
    String[] mLocationPerms = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN};

    private ActivityBeuozbGpsSearchBinding mBinding;
    private BeuozbGpsSearchViewModel mViewModel;
    private BeuozbGpsSearchAdapter adapter;

    VelritraBleManager velritraBleManager;
    /**
     * Scan hits keyed by device name, so a later hit with the same name replaces the earlier one;
     * emptied each time tag 276 ends a search.
     */
    private Map<String, DeviceBean> map = new HashMap<>();
    /**
     * One Timer shared by the countdown, the status re-polls, toConnect and the type2 delay; tag
     * 276 and onDestroy cancel it and set it to null, and each user re-creates it on demand.
     */
    private Timer timer;
    /**
     * Created on the first connectDevice call and reused; several event paths dismiss it.
     */
    private NetWorkingPup netWorkingPup;
    private NetWorkingPupViewModel netWorkingPupViewModel;
    /**
     * Posted 3 s after connectDevice; instead of posting tag 277 directly it sends message 1 so
     * the Handler can clear other queued copies first.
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
     * Bound to the looper of the thread that constructs the fragment, so handleMessage runs on
     * that thread.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Removes any still-queued runnable1 posts, for example from a second
                // connectDevice, so one firing starts one status query.
                handler.removeCallbacks(runnable1);
                EventBus.getDefault().post(new BaseEvent(277));
            }
        };
    };

    /**
     * Builds the fragment with no arguments.
     */
    public static BeuozbGpsSearchFragment getInstance() {
        BeuozbGpsSearchFragment fragment = new BeuozbGpsSearchFragment();
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching; the fragment manager attaches the returned root.
        mBinding = ActivityBeuozbGpsSearchBinding.inflate(inflater, container, false);

        // Both view models are scoped to this fragment; the popup model is handed to NetWorkingPup
        // in connectDevice so its netWorkingType steps drive the popup.
        mViewModel = new ViewModelProvider(this).get(BeuozbGpsSearchViewModel.class);
        netWorkingPupViewModel = new ViewModelProvider(this).get(NetWorkingPupViewModel.class);

        mBinding.setViewModel(mViewModel);

        // The manager comes from the application instance and is shared with the rest of the app;
        // it is fetched once per fragment instance.
        if (velritraBleManager == null){
            velritraBleManager = VelritraApplication.getInstance().getVelritraBleManager();
        }
        // Paired with the unregister in onDestroy; until then onSubscribe receives every
        // BaseEvent.
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observed with the activity as lifecycle owner; each emission turns every discovered
        // device into a DeviceBean and stores it in the map.
        velritraBleManager.getDevices().observe(getActivity(), velritraDiscoveredBluetoothDevices -> {
            if (velritraDiscoveredBluetoothDevices != null && velritraDiscoveredBluetoothDevices.size() > 0) {
                LogUtil.i("zxu_scan_GPS", "--------------------------------- 扫到了 size: " + velritraDiscoveredBluetoothDevices.size());
                for (VelritraDiscoveredBluetoothDevice item: velritraDiscoveredBluetoothDevices) {
                    DeviceBean bean = new DeviceBean(item.getName(), item.getDevice().getAddress(), item.getRssi(), item.getDevice());
                    // Only the first manufacturer id's data is kept, stored as a hex string;
                    // connectDevice later cuts its tail off for the server check.
                    SparseArray<byte[]> msd = item.getLastScanResult().getScanRecord().getManufacturerSpecificData();
                    if (msd != null && msd.size() > 0){
                        int manufacturerId = msd.keyAt(0);
                        byte[] msd2 = item.getLastScanResult().getScanRecord().getManufacturerSpecificData(manufacturerId);
                        bean.setMsd(AESUtils.byteArrayToHexStr(msd2));
                        LogUtil.i("zxu_scan_GPS", "getName:" + item.getName()+ "   mac: "+ item.getDevice().getAddress() + "   manufacturerId:" + manufacturerId + "   msd:" + AESUtils.byteArrayToHexStr(msd2));
                    }
                    // Keyed by name, so two devices with the same name show up as one entry.
                    map.put(bean.getName(), bean);
                }
            }
        });

        setupView();
        setupRecyclerView();

        // On API 31 and up the scan also needs the Bluetooth runtime permissions; request code 2
        // is answered in onPermissionsGranted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            //版本不低于31
            if (!EasyPermissions.hasPermissions(mActivity, mLocationPerms)) {
                VelritraToast.show(getActivity(), "搜索GPS智能中控需要打开定位权限以及允许访问附近的设备");
                ///权限申请
                requestPermissions(mLocationPerms, 2);
            } else {
                // bleSearchType 0 means not yet scanning; initStartSearch sets it to 1 once the
                // scan starts, and tag 36 restarts a search only while it is 0.
                mViewModel.bleSearchType.set(0);
                initStartSearch();
            }
        } else {
            if (!EasyPermissions.hasPermissions(mActivity, mLocationPerm)) {
                VelritraToast.show(getActivity(), "搜索GPS智能中控需要打开定位权限");
                ///权限申请
                requestPermissions(mLocationPerm, 2);
            } else {
                mViewModel.bleSearchType.set(0);
                initStartSearch();
            }
        }
    }

    @Override
    public void addEventListener() {
        // Connects each observable event of the view model to a UI action or to the next step of
        // the connection flow.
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
                // Passes the stored controller IMEI to the scan screen and closes this one.
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.imeiBefore = PrefsUtil.getCarControlInfo().getImei();
                ActivityUtils.launchActivity(getActivity(), GpsScanImeiActivity.class, intentMsg);
                getActivity().finish();
            }
        });

        mViewModel.searchAgainEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Same permission gate as in onViewCreated, but it also sets isAuth and
                // isNetWorking back to true so a new attempt can run the password step and read
                // its reply.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    //版本不低于31
                    if (!EasyPermissions.hasPermissions(mActivity, mLocationPerms)) {
                        VelritraToast.show(getActivity(), "搜索车辆需要打开定位权限以及允许访问附近的设备");
                        ///权限申请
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
                        ///权限申请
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
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Resets both retry counters and re-arms the password step before a new connection
                // attempt.
                mViewModel.connectNum.set(0);
                mViewModel.authNum.set(0);
                mViewModel.isAuth.set(true);
                connectDevice();
            }
        });

        mViewModel.getNetStatusBeanEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // A net status of "2" moves on to the link update; any other value re-polls or
                // fails below.
                if ("2" == mViewModel.getNetStatusBean.get().getNetStatus() || "2".equals(mViewModel.getNetStatusBean.get().getNetStatus())){
                    if (!BleUtil.checkBluetoothAndOpen(mActivity)) {
                        VelritraToast.show(getActivity(), "蓝牙未开启");
                        return;
                    }

                    // Connect type 3 on a live connection is the same precondition initStartSearch
                    // checks before writing to the controller.
                    if (velritraBleManager != null && velritraBleManager.isConnected() && velritraBleManager.getBleConenctType() == 3) {
                        DeviceBean bean = mViewModel.deviceSelect.get();

                        if (bean != null && bean.getBluetoothDevice() != null && !StringUtils.isEmptyString(bean.getBluetoothDevice().getAddress())) {
                            LogUtil.i("zxuqgj", "--------------------------------- MAC: " + bean.getMacAddress().replace(":", "").trim());
                            // Moves the popup to stage 3; a successful updateNetLink fires
                            // updateNetLinkSuccEvent, which calls toConnect.
                            netWorkingPupViewModel.netWorkingType.set(3);
                            mViewModel.updateNetLink();
                        } else {
                            VelritraToast.show(getActivity(), "设备信息为空");
                        }
                    } else {
                        VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                    }
                }else {
                    // While checkNum is at most 1, the status is polled again after 2 s through
                    // tag 277; otherwise the screen shows the failed state (search type "3") and
                    // the popup closes. connectDevice sets checkNum back to 0.
                    if (mViewModel.checkNum.get() <= 1){
                        if (timer == null) {
                            timer = new Timer();
                        }
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new BaseEvent(277));
                            }
                        }, 2 * 1000);
                    }else {
                        mViewModel.searchTypeStr.set("3");
                        mViewModel.tipStr.set("连接失败");
                        netWorkingPup.dismiss();
                    }
                }
            }
        });

        mViewModel.stopLoadEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                netWorkingPup.dismiss();
            }
        });

        mViewModel.updateNetLinkSuccEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                toConnect();
            }
        });

        mViewModel.checkGpsDeviceErroEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Cancels the pending status poll so it does not run after the server reports the
                // unit as bound elsewhere.
                handler.removeCallbacks(runnable1);

                PopupCompat.get().asBottomSheetDialog(getActivity())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_gps_check)
                        .radiusSideTop(50).animStyle(R.style.main_menu_animStyle)
                        .width(-1).height(-2).dimAmount(0.5f)
                        .cancelable(true).cancelableOutside(true)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_submit, (popupInterface, view, holder) -> {
                            // Confirming hands the event's content to delNetLink to release the
                            // existing binding.
                            mViewModel.delNetLink(mViewModel.checkGpsDeviceErroEvent.get().getContentIfNotHandled());
                            popupInterface.dismiss();
                        })
                        .clickListener(R.id.tv_cancel, (popupInterface, view, holder) -> popupInterface.dismiss())
                        .bindViewListener(holder -> {
                            holder.setText(R.id.tv_tip, "GPS已被绑定");
                            holder.setText(R.id.tv_content, "当前GPS已连接其他车辆，\n请解除与前车绑定关系后再连接");
                        }).create().show();
            }
        });

        mViewModel.checkGpsDeviceNoEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                handler.removeCallbacks(runnable1);

                String msg = mViewModel.checkGpsDeviceNoEvent.get().getContentIfNotHandled();
                VelritraToast.show(getActivity(), msg);
                mViewModel.searchTypeStr.set("3");
                mViewModel.tipStr.set("连接失败");
            }
        });

        mViewModel.simStopEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Read before the dialog is built so the click lambda captures it; its ICCID and
                // IMEI are forwarded to the recharge screen.
                CheckGpsDeviceBean bean = mViewModel.simStopEvent.get().getContentIfNotHandled();
                handler.removeCallbacks(runnable1);

                PopupCompat.get().asBottomSheetDialog(getActivity())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_sim_erro_stop)
                        .radiusSideTop(50).animStyle(R.style.main_menu_animStyle)
                        .width(-1).height(-2).dimAmount(0.5f)
                        .cancelable(true).cancelableOutside(true)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_submit, (popupInterface, view, holder) -> {
                            popupInterface.dismiss();
                            IntentMsg intentMsg = new IntentMsg();
                            intentMsg.iccId = bean.getIccId();
                            intentMsg.imeiGps = bean.getImeiGps();
                            ActivityUtils.launchActivity(mActivity, NetWorkRechargeActivity.class, intentMsg);
                        })
                        .clickListener(R.id.tv_cancel, (popupInterface, view, holder) -> popupInterface.dismiss())
                        .bindViewListener(holder -> {
                        }).create().show();
            }
        });

        mViewModel.simOutEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Cancels the pending status poll before showing the informational dialog, which
                // has only a dismiss button.
                handler.removeCallbacks(runnable1);

                PopupCompat.get().asBottomSheetDialog(getActivity())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_sim_erro_out)
                        .radiusSideTop(50).animStyle(R.style.main_menu_animStyle)
                        .width(-1).height(-2).dimAmount(0.5f)
                        .cancelable(true).cancelableOutside(true)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_know, (popupInterface, view, holder) -> popupInterface.dismiss())
                        .bindViewListener(holder -> {
                        }).create().show();
            }
        });


        mViewModel.type2.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // One second after type2 changes, the popup is moved to stage 2; the field is set
                // from the Timer's thread.
                if (timer == null) {
                    timer = new Timer();
                }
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
     * Posts tag 608 after 1 s from the Timer thread; onSubscribe uses ThreadMode.MAIN, so the bind
     * write in case 608 happens on the main thread.
     */
    void toConnect(){
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                EventBus.getDefault().post(new BaseEvent(608));
            }
        }, 1 * 1000);
    }


    /**
     * Each call counts one password attempt in authNum and sets isNetWorking so the next tag 389
     * reply is handled exactly once; the write is a fixed prefix followed by the hex form of the
     * server-supplied network password.
     */
    void toAuth(){
        mViewModel.authNum.set(mViewModel.authNum.get()+1);
        mViewModel.isNetWorking.set(true);
        netWorkingPupViewModel.netWorkingType.set(5);
        velritraBleManager.writeNetWorkingData("B60000203021" + AESUtils.str2HexStr(mViewModel.getNetStatusBean.get().getNetPwd()), 3);
    }


    /**
     * Starts a connection to the device chosen in the list: server check first, then a status poll
     * 3 s later, while the progress popup is shown.
     */
    private void connectDevice(){
        DeviceBean bean = mViewModel.deviceSelect.get();
        LogUtil.i("zxu_connect_after", "--------------------------------- deviceSelectEvent getAddress(): " + bean.getBluetoothDevice().getAddress());
        if(bean.getBluetoothDevice() != null && StringUtils.isNotEmptyString(bean.getBluetoothDevice().getAddress())){
            mViewModel.checkNum.set(0);
            netWorkingPupViewModel.netWorkingType.set(1);
            // The MAC without colons is 12 characters for the usual form, so the threshold is 8:
            // an msd of 20 hex characters is longer than 8, and substring(8) passes its last 12
            // characters with flag true; a shorter or null msd is passed whole with flag false.
            String macAddressTemp = bean.getBluetoothDevice().getAddress().replace(":","");
            String msd = bean.getMsd();

            if(msd != null && msd.length() > macAddressTemp.length() - 4){
                String substring = msd.substring(macAddressTemp.length()-4);
                LogUtil.i("zxu_connect_after", "--------------------------------- substring: " + substring);
                mViewModel.checkGpsDevice(macAddressTemp, substring, true);
            }else{
                mViewModel.checkGpsDevice(macAddressTemp, msd, false);
            }


            // After 3 s runnable1 sends message 1, which posts tag 277 and queries the net status;
            // the error handlers above cancel it first.
            handler.postDelayed(runnable1,3000);

            // Reused across attempts so the same popup and view model track each new attempt.
            if (netWorkingPup == null){
                netWorkingPup = new NetWorkingPup(mActivity, netWorkingPupViewModel);
            }
            netWorkingPup.show();

        }else{
            VelritraToast.show(getActivity(), "设备mac不能为空");
        }
    }

    /**
     * Runs on the main thread; each case handles one tag, several of which this fragment posts
     * itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent event) {
        int tag = event.getTag();
        switch (tag) {
            case 36:
                // A restart request is honoured only while no search is running.
                if(mViewModel.bleSearchType.get() == 0){
                    initStartSearch();
                }
                break;
            case 37:
                BleParamBean deviceInfoBean = (BleParamBean) event.getObject();

                // Only named entries with a device, a MAC and the prefix shown are added, into the
                // same map the LiveData observer fills.
                if (deviceInfoBean != null && StringUtils.isNotEmptyString(deviceInfoBean.getName()) && deviceInfoBean.getName().startsWith("TL_GPS") && deviceInfoBean.getBluetoothDevice() != null && StringUtils.isNotEmptyString(deviceInfoBean.getMacAddress())) {
                    DeviceBean bean = new DeviceBean(deviceInfoBean.getName(), deviceInfoBean.getMacAddress(), deviceInfoBean.getRssi(), deviceInfoBean.getBluetoothDevice());
                    map.put(bean.getName(), bean);
                }
                break;

            case 275:
                // Counts down to no lower than 0 and refreshes the tip text; tag 275 is posted by
                // countDown while the value is above 0.
                Integer searchTimeStr = mViewModel.searchTimeStr.get();
                if (searchTimeStr > 0){
                    mViewModel.searchTimeStr.set(searchTimeStr-1);
                }
                mViewModel.tipStr.set("正在搜索GPS智能中控 " + mViewModel.searchTimeStr.get() + "s");
                break;

            case 276:
                // Stopping the Timer here also drops any delayed tasks still scheduled on it, not
                // just the countdown.
                velritraBleManager.stopScan();
                if (timer != null){
                    timer.cancel();
                    timer = null;
                }
                mBinding.lavSearch.setProgress(0);
                mBinding.lavSearch.pauseAnimation();
                mBinding.lavSearch.cancelAnimation();
                // The list is copied before clearing so the next search starts empty; search type
                // "2" shows the results and "1" shows the empty state.
                List<DeviceBean> mList = new ArrayList(map.values());
                map.clear();
                if (mList.size() > 0){
                    mViewModel.searchTypeStr.set("2");
                    mViewModel.tipStr.set("发现附近设备");
                    adapter.addBeans(mList);
                }else {
                    mViewModel.searchTypeStr.set("1");
                    mViewModel.tipStr.set("没有搜索到设备？");
                }
                break;

            case 376:
                String data = (String) event.getObject();
                LogUtil.i("zxu_nordicsemi", "--------------------------------- 收到设备发送的信息: " + data);
                // The character at index 9 is the result flag, "1" meaning success; on failure the
                // bind is retried through toConnect while connectNum is below 3 (case 608 raises
                // it), otherwise the fixed command is written and tag 279 reports failure. With
                // connectNum at 1 or 2 it retries; at 3 it gives up, so at most three bind writes
                // are sent.
                if (data.startsWith("8503B5B0")){
                    String result = data.substring(9, 9 + 1);
                    LogUtil.i("zxu_nordicsemi", "--------------------------------- 收到回复: " + ("1".equals(result) ? "成功":"失败"));
                    if (!result.equals("1") && "1" != result){
                        if (mViewModel.connectNum.get() < 3){
                            toConnect();
                        }else {
                            velritraBleManager.writeData("85084AB0000000000000BCDE", 3);
                            EventBus.getDefault().post(new BaseEvent(279));
                        }
                    }
                }else if (data.startsWith("8503B5B1")){
                    String result = data.substring(9, 9 + 1);
                    LogUtil.i("zxu_nordicsemi", "--------------------------------- 保镖GPS连接: " + ("1".equals(result) ? "成功":"失败"));
                    // Any flag other than "1" fails at once; on success the password step runs
                    // only if isAuth is still set and the server supplied a password, and clearing
                    // isAuth keeps a repeated reply from starting it twice.
                    if (!result.equals("1") && "1" != result){
                        EventBus.getDefault().post(new BaseEvent(279));
                    }else{
                        if (mViewModel.isAuth.get()){
                            if (mViewModel.getNetStatusBean.get() != null && mViewModel.getNetStatusBean.get().getNetPwd() != null){//组网逻辑
                                mViewModel.isAuth.set(false);
                                toAuth();
                            }
                        }
                    }
                }
                break;

            case 389:
                String netData = (String) event.getObject();
                LogUtil.i("velritra_ble", "--------------------------------- 组网 收到设备发送的信息: " + netData);
                // The isNetWorking gate lets one reply be handled per toAuth write; a reply ending
                // in the success suffix posts 278, otherwise toAuth retries while authNum is below
                // 3, and toAuth's increment caps it at three writes.
                if (mViewModel.isNetWorking.get()){
                    mViewModel.isNetWorking.set(false);
                    if (netData.endsWith("302100")){
                        EventBus.getDefault().post(new BaseEvent(278));
                    }else if (mViewModel.authNum.get() < 3){
                        toAuth();
                    }else{
                        EventBus.getDefault().post(new BaseEvent(279));
                    }
                }
                break;

            case 608:
                // Popup stage 4 and one more bind attempt counted; the command is a fixed prefix,
                // the selected MAC without colons and a fixed suffix.
                netWorkingPupViewModel.netWorkingType.set(4);
                mViewModel.connectNum.set(mViewModel.connectNum.get()+1);
                DeviceBean bean = mViewModel.deviceSelect.get();
                velritraBleManager.writeData("85084AB0"+bean.getMacAddress().replace(":","").trim()+"BCDE", 3);
                break;

            case 278:
                // On success, tag 329 goes out to other subscribers before the popup closes and
                // the activity finishes.
                EventBus.getDefault().post(new BaseEvent(329));
                netWorkingPup.dismiss();
                VelritraToast.show(getActivity(), "连接成功");
                getActivity().finish();
                break;

            case 279:
                netWorkingPup.dismiss();
                VelritraToast.show(getActivity(), "组网失败");
                break;

            case 277:
                // Polls only when the server check has produced a bean with a GPS IMEI; otherwise
                // the tag is ignored.
                if (mViewModel.checkGpsDeviceBean.get() != null && StringUtils.isNotEmptyString(mViewModel.checkGpsDeviceBean.get().getImeiGps())) {
                    mViewModel.getNetStatus(mViewModel.checkGpsDeviceBean.get().getImeiGps());
                }
                break;

        }
    }

    public void setupView() {

        // Loads the search animation and its images from the searchble assets folder; it plays in
        // initStartSearch and is reset by tag 276.
        mBinding.lavSearch.setImageAssetsFolder("searchble");
        mBinding.lavSearch.setAnimation("searchble/search_ble.json");
        mBinding.lavSearch.setSpeed(1);
        mBinding.lavSearch.setRepeatCount(10);
    }


    public void setupRecyclerView(){
        RecyclerViewUtils.initLinearRecyclerView(getContext(), mBinding.rvDevice, 10, R.color.white);
        // The adapter receives the view model, so row taps can reach it directly.
        adapter = new BeuozbGpsSearchAdapter(getContext(), mViewModel);
        mBinding.rvDevice.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    private void initStartSearch(){
        // If Bluetooth is off it asks the user to turn it on and returns without scanning; a later
        // tag 36 restarts the search because bleSearchType is still 0.
        if (!VelritraBleUtil.checkBleIsOpen(mActivity)) {
            VelritraToast.show(getActivity(), "请打开蓝牙");
            VelritraBleUtil.openBle(mActivity);
            return;
        }

        // Scanning needs an existing connection of type 3, because the fixed command written next
        // goes over that link first.
        if (velritraBleManager != null && velritraBleManager.isConnected() && velritraBleManager.getBleConenctType() == 3 ) {
            velritraBleManager.writeData("85084AB0000000000000BCDE", 3);

            // Sets bleSearchType to 1 so tag 36 no longer restarts the search, then starts a 6 s
            // countdown.
            mViewModel.bleSearchType.set(1);
            mViewModel.searchTypeStr.set("0");
            mViewModel.searchTimeStr.set(6);
            mViewModel.tipStr.set("正在搜索GPS智能中控 " + mViewModel.searchTimeStr.get() + "s");
            mBinding.lavSearch.playAnimation();
            countDown();
            velritraBleManager.startScan(VelritraBleManager.Type.GPS);
        } else {
            VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
        }
    }


    /**
     * Ticks every second on the Timer thread starting at once: from 6, ticks at 0 to 5 s post 275
     * and count down to 0, and the tick at 6 s posts 276, which ends the search.
     */
    private void countDown(){
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (mViewModel.searchTimeStr.get() > 0){
                    EventBus.getDefault().post(new BaseEvent(275));
                }else {
                    EventBus.getDefault().post(new BaseEvent(276));
                }
            }
        }, 0, 1000);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Keeps the delayed status poll from starting while the fragment is stopped.
        handler.removeCallbacks(runnable1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancels any timed tasks still pending, stops the scan and stops event delivery, since
        // all three outlive the fragment otherwise.
        if (timer != null){
            timer.cancel();
            timer = null;
        }
        velritraBleManager.stopScan();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Code 2 is the request code used for every request here, so any grant starts a fresh
        // search.
        if (requestCode == 2){
            mViewModel.bleSearchType.set(0);
            initStartSearch();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Shows the location-permission message whatever the API level or which permission was
        // refused.
        VelritraToast.show(getActivity(), "搜索GPS智能中控需要打开定位权限");
    }

    @Override
    public void removeEventListener() {

    }
}
