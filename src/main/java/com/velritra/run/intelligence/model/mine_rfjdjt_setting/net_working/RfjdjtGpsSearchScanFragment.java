/*
 * Runs a Bluetooth search for GPS units and then pairs the chosen one with the currently connected
 * vehicle over a multi-step command exchange, driving a view model and a progress popup from the
 * results. A search starts after permissions are granted and Bluetooth is on. A shared Timer
 * counts the six seconds down through EventBus events, while found devices collect in a map keyed
 * by name; the timeout event fills the list. Selecting a device runs a server check, then a status
 * poll, then a connect command with up to three tries, then an authentication command with up to
 * three tries. Every device reply and every timer tick arrives as a BaseEvent that onSubscribe
 * handles on the main thread.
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
import com.velritra.run.intelligence.databinding.ActivityRfjdjtGpsSearchScanBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.control_add_intelligence.bean.CheckGpsDeviceBean;
import com.velritra.run.intelligence.model.control_add_intelligence.bean.DeviceBean;
import com.velritra.run.intelligence.model.mine_rfjdjt_setting.net_working.adapter.RfjdjtGpsSearchScanAdapter;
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

// 组网搜索
public class RfjdjtGpsSearchScanFragment  extends BaseFragment implements EasyPermissions.PermissionCallbacks {

    private ActivityRfjdjtGpsSearchScanBinding mBinding;
    private RfjdjtGpsSearchScanViewModel mViewModel;
    private NetWorkingPupViewModel netWorkingPupViewModel;
    /**
     * The single Timer shared by the countdown, the status-poll retries, the connect retry and the
     * popup stage change; every user creates it lazily, and the search-timeout handler and
     * onDestroy cancel it and set it to null so the next user starts a fresh one.
     */
    private Timer timer;
    /**
     * Created only in connectDevice, so the handlers that dismiss it rely on a device having been
     * selected first.
     */
    private NetWorkingPup netWorkingPup;

    String[] mLocationPerm = {  //定位权限,同时只申请定位权限
            Manifest.permission.ACCESS_FINE_LOCATION};
    String[] mLocationPerms = {  //定位权限以及附近设备权限
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_SCAN
    };

    /**
     * Scan results gathered during a search, keyed by advertised name, so devices with the same
     * name collapse into one entry and the last one reported wins; it is drained and cleared when
     * the countdown ends.
     */
    private Map<String,DeviceBean> map = new HashMap<>();
    private RfjdjtGpsSearchScanAdapter adapter;

    /**
     * Read from the host activity's intent in onCreateView; it supplies the previous GPS IMEI and
     * vehicle IMEI that seed the view model.
     */
    private IntentMsg intentMsg;

    VelritraBleManager velritraBleManager;

    /**
     * Takes no arguments; all input comes from the host activity's intent instead of a fragment
     * Bundle.
     */
    public static RfjdjtGpsSearchScanFragment getInstance() {
        RfjdjtGpsSearchScanFragment fragment = new RfjdjtGpsSearchScanFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both view models come from a ViewModelProvider scoped to this fragment, so they live as
        // long as the fragment and not the activity.
        mBinding = ActivityRfjdjtGpsSearchScanBinding.inflate(inflater, container, false);
        mViewModel = new ViewModelProvider(this).get(RfjdjtGpsSearchScanViewModel.class);
        netWorkingPupViewModel = new ViewModelProvider(this).get(NetWorkingPupViewModel.class);

        mBinding.setViewModel(mViewModel);

        if (velritraBleManager == null) {
            velritraBleManager = VelritraApplication.getInstance().getVelritraBleManager();
        }
        // Registered here and unregistered in onDestroy; every device reply and timer tick in this
        // class reaches onSubscribe only while it is registered.
        EventBus.getDefault().register(this);
        // The intent extra is dereferenced without a check, so the launching activity has to put
        // an IntentMsg under this key.
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        mViewModel.imeiGpsBefore.set(intentMsg.imeiGpsBefore);
        mViewModel.imeiBefore.set(intentMsg.imeiBefore);
        return mBinding.getRoot();
    }

    @Override
    public void addEventListener() {
        // Each callback below bridges one view-model event field to a UI action; the message and
        // dialog events use getContentIfNotHandled so a given payload is consumed once.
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

        // Hands over to the IMEI-scan screen, passing only the vehicle IMEI, and closes this
        // screen.
        mViewModel.scanEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.imeiBefore = mViewModel.imeiBefore.get();
                ActivityUtils.launchActivity(getActivity(), RfjdjtGpsScanImeiActivity.class,intentMsg);
                getActivity().finish();
            }
        });

        // Manual retry of the search; it repeats the permission check from onViewCreated and, when
        // allowed, also resets isAuth and isNetWorking before searching again.
        mViewModel.searchAgainEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // From Android 12 (API S) the Bluetooth scan and connect permissions are runtime
                // permissions, so the wider set is requested; older versions need only fine
                // location to scan.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (!EasyPermissions.hasPermissions(mActivity, mLocationPerms)) {
                        VelritraToast.show(getActivity(),
                                "搜索车辆需要打开定位权限以及允许访问附近的设备");
                        requestPermissions( mLocationPerms,2);
                    } else {
                        mViewModel.isAuth.set(true);
                        mViewModel.isNetWorking.set(true);
                        initStartSearch();
                    }
                } else {
                    if (!EasyPermissions.hasPermissions(mActivity, mLocationPerm)) {
                        VelritraToast.show(getActivity(),
                                "搜索车辆需要打开定位权限");
                        requestPermissions( mLocationPerm,2);
                    } else {
                        mViewModel.isAuth.set(true);
                        mViewModel.isNetWorking.set(true);
                        initStartSearch();
                    }
                }
            }
        });

        // Starting a new pairing clears both retry counters and sets isAuth, so the first
        // successful connect reply triggers exactly one authentication run.
        mViewModel.deviceSelectEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                mViewModel.connectNum.set(0);
                mViewModel.authNum.set(0);
                mViewModel.isAuth.set(true);

                connectDevice();
            }
        });

        // Result of the status poll: status "2" moves on to updating the link on the server, any
        // other status re-polls after two seconds until checkNum exceeds 1, then the attempt is
        // marked as failed.
        mViewModel.getNetStatusBeanEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if((mViewModel.getNetStatusBean.get().getNetStatus() == "2"
                        || "2".equals(mViewModel.getNetStatusBean.get().getNetStatus() )
                )){
                    if (!BleUtil.checkBluetoothAndOpen(mActivity)) {
                        VelritraToast.show(getActivity(), "蓝牙未开启");
                        return;
                    }
                    // Connect type 3 is the only connection type this screen proceeds with; the
                    // same test guards initStartSearch.
                    if (velritraBleManager != null && velritraBleManager.isConnected() && velritraBleManager.getBleConenctType() == 3) {
                        DeviceBean deviceBean = mViewModel.deviceSelect.get();
                        if (deviceBean != null && deviceBean.getBluetoothDevice() != null
                                && !StringUtils.isEmptyString(deviceBean.getBluetoothDevice().getAddress())) {
                            LogUtil.i("zxuqgj","--------------------------------- MAC: " + deviceBean.getMacAddress().replace(":","").trim());
                            // Moves the popup to stage 3; the values 1 to 5 are set at successive
                            // steps of the pairing and read through the shared
                            // NetWorkingPupViewModel.
                            netWorkingPupViewModel.netWorkingType.set(3);
                            mViewModel.updateNetLink();
                        } else {
                            VelritraToast.show(getActivity(), "设备信息为空");
                        }
                    } else {
                        VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                    }
                }else{
                    // checkNum is reset to 0 in connectDevice and is only read here, so this
                    // branch allows re-polls while it stays at 0 or 1.
                    if(mViewModel.checkNum.get()<=1){
                        if (timer == null) {
                            timer = new Timer();
                        }
                        // Event 4434 lands in onSubscribe, which calls getNetStatus again with the
                        // IMEI from checkGpsDeviceBean.
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new BaseEvent(4434));
                            }
                        }, 2000);
                    }else{
                        // Search type "3" together with the failure text is the same state that
                        // checkGpsDeviceNoEvent sets.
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

        // After the server link update succeeds, the first connect command is sent one second
        // later through toConnect.
        mViewModel.updateNetLinkSuccEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                toConnect();
            }
        });

        // Shown when the GPS unit is already bound to another vehicle; confirming passes the event
        // payload to delNetLink to remove that binding, and cancelling only closes the sheet.
        mViewModel.checkGpsDeviceErroEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                PopupCompat.get()
                        .asBottomSheetDialog(getActivity())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_gps_check)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(ViewGroup.LayoutParams.MATCH_PARENT)
                        .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.5f) //背景变暗程度
                        .cancelable(true) //按返回键是否消失
                        .cancelableOutside(true)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_submit, (popupInterface, rootView, viewHolder) -> {
                            mViewModel.delNetLink(mViewModel.checkGpsDeviceErroEvent.get().getContentIfNotHandled());
                            popupInterface.dismiss();
                        }).clickListener(R.id.tv_cancel, (popupInterface, rootView, viewHolder) ->
                                popupInterface.dismiss()
                        )
                        .bindViewListener(viewHolder -> {
                            viewHolder.setText(R.id.tv_tip,"GPS已被绑定");
                            viewHolder.setText(R.id.tv_content,"当前GPS已连接其他车辆，\n请解除与前车绑定关系后再连接");
                        })
                        .create().show();
            }
        });
        // The server rejected the device check: the message is shown and the screen switches to
        // the failed state without sending any Bluetooth command.
        mViewModel.checkGpsDeviceNoEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                String e = mViewModel.checkGpsDeviceNoEvent.get().getContentIfNotHandled();
                VelritraToast.show(getActivity(), e);

                mViewModel.searchTypeStr.set("3");
                mViewModel.tipStr.set("连接失败");
            }
        });
        // Advances the popup to stage 2 one second after the event, using the shared timer.
        mViewModel.type2.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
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

    // 1秒后重新发送连接指令
    void toConnect(){
        // Schedules event 609 after one second; its handler counts the attempt in connectNum and
        // writes the connect command built from the selected device's MAC.
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                EventBus.getDefault().post(new BaseEvent(609));
            }
        }, 1000);
    }

    // 发送组网认证指令
    void toAuth(){
        // authNum counts authentication attempts; the 389 reply handler retries through this
        // method while it is below 3.
        mViewModel.authNum.set(mViewModel.authNum.get()+1);
        // Arms the 389 handler, which ignores replies unless this flag is set and clears it on the
        // first one, so each sent command is matched with at most one reply.
        mViewModel.isNetWorking.set(true);
        // The network password is sent as a hex string of its characters, appended to a fixed
        // command prefix.
        String content2 = AESUtils.str2HexStr(mViewModel.getNetStatusBean.get().getNetPwd());

        netWorkingPupViewModel.netWorkingType.set(5);
        final String cmd = "B60000203021"+content2;
        // The toast shows the command prefix and masks the password part that is actually written.
        VelritraToast.show(getActivity(), "B60000203021***");
        velritraBleManager.writeNetWorkingData(cmd,601);



    }

    /**
     * Starts pairing with the selected device: it validates the address, asks the server whether
     * the GPS unit may be bound, schedules the first status poll after three seconds and shows the
     * progress popup.
     */
    private void connectDevice(){
        DeviceBean deviceBean =mViewModel.deviceSelect.get();
        LogUtil.i("zxu_connect_scan","--------------------------------- deviceSelectEvent getAddress(): " + deviceBean.getBluetoothDevice().getAddress() );
        if (deviceBean.getBluetoothDevice() == null
                || !StringUtils.isNotEmptyString(deviceBean.getBluetoothDevice().getAddress())) {
            VelritraToast.show(getActivity(), "设备mac不能为空");
            return;
        }
        // Resets the status-poll counter that the getNetStatusBeanEvent handler compares against
        // 1.
        mViewModel.checkNum.set(0);

        netWorkingPupViewModel.netWorkingType.set(1);

        // A colon-separated MAC such as AA:BB:CC:DD:EE:FF becomes the 12-character id
        // AABBCCDDEEFF.
        String id = deviceBean.getBluetoothDevice().getAddress().replace(":","");

        String msd =  deviceBean.getMsd();
        // With a 12-character id the split point is 8: a 20-character msd gives its last 12
        // characters as the second argument with the flag true; an msd of 8 characters or fewer,
        // or null, is passed whole with the flag false.
        if (msd != null && msd.length() > id.length()-4) {
            String substring = msd.substring(id.length()-4);

            LogUtil.i("zxu_connect_after","--------------------------------- substring: " +  substring);

            mViewModel.checkGpsDevice(id,substring,true);
        }else{
            mViewModel.checkGpsDevice(id, msd,false);
        }

        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                EventBus.getDefault().post(new BaseEvent(4434));
            }
        }, 3000);
        // The popup shares netWorkingPupViewModel, so the stage values set in this class reach it.
        netWorkingPup = new NetWorkingPup(mActivity, netWorkingPupViewModel);
        netWorkingPup.show();
    }


    /**
     * Runs on the main thread, so timer tasks that post events from the Timer thread can update
     * bindings and views here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent mEvent) {
        switch (mEvent.getTag()) {
            // Reply to the authentication command written by toAuth.
            case 389: {
                String content = (String) mEvent.getObject();
                VelritraToast.show(getActivity(), "组网返回:" + content);
                LogUtil.i("velritra_ble","--------------------------------- 组网 收到设备发送的信息: " + content  );
                if(mViewModel.isNetWorking.get()){
                    mViewModel.isNetWorking.set(false);
                    // A reply ending in "302100" posts 4450, the success path; any other reply is
                    // retried while authNum is below 3 and otherwise posts 4466.
                    if (content.endsWith("302100")) {
                        EventBus.getDefault().post(new BaseEvent(4450));
                    } else if (mViewModel.authNum.get() < 3) {
                        toAuth();
                    }else{
                        EventBus.getDefault().post(new BaseEvent(4466));
                    }
                }
            }
            break;
            // Reply to the connect command written in the 609 case; the first eight characters
            // pick which reply it is.
            case 628:
            {
                String content = (String) mEvent.getObject();
                VelritraToast.show(getActivity(), "返回:" + content);
                LogUtil.i("zxu_nordicsemi","--------------------------------- 收到设备发送的信息: " + content  );
                if (content.startsWith("8503B5B0")) {
                    // Takes the single character at index 9; for the reply 8503B5B101FEF4 the
                    // characters at indexes 8 and 9 are "0" and "1", so resultCode is "1".
                    String resultCode = content.substring(9,10);
                    LogUtil.i("zxu_nordicsemi","--------------------------------- 收到回复: " + ("1".equals(resultCode)?"成功":"失败") );
                    if(!resultCode.equals("1") && "1"!=resultCode){
                        // connectNum is raised once per 609 command, so at most three connect
                        // commands go out before this branch writes the all-zero-address command
                        // and reports failure.
                        if(mViewModel.connectNum.get()<3){
                            toConnect();
                        }else{
                            final String cmd0 = "85084AB0"+"000000000000"+"BCDE";
                            VelritraToast.show(getActivity(), cmd0);
                            velritraBleManager.writeData(cmd0, 601);

                            EventBus.getDefault().post(new BaseEvent(4466));
                        }
                    }
                } else if (content.startsWith("8503B5B1")) {//保镖GPS连接
                    // 8503B5B1 01   FEF4
                    String resultCode = content.substring(9,10);
                    LogUtil.i("zxu_nordicsemi","--------------------------------- 保镖GPS连接: " + ("1".equals(resultCode)?"成功":"失败") );

                    // A successful reply starts authentication only once per pairing, because
                    // isAuth is cleared before toAuth; later replies land in the else branch,
                    // which only shows diagnostic toasts.
                    if(resultCode.equals("1") || "1"==resultCode){

                        if(mViewModel.isAuth.get() &&
                                mViewModel.getNetStatusBean.get() != null &&
                                mViewModel.getNetStatusBean.get().getNetPwd() != null
                        ){
                            mViewModel.isAuth.set(false);
                            toAuth();
                        }else{
                            if(mViewModel.isAuth.get()){
                                VelritraToast.show(getActivity(), "isAuth:"+"true");
                            }else{
                                VelritraToast.show(getActivity(), "isAuth:"+"false");
                            }
                            if(mViewModel.getNetStatusBean.get() != null){
                                if(mViewModel.getNetStatusBean.get().getNetPwd() != null){
                                    VelritraToast.show(getActivity(), "getNetPwd");
                                }else{
                                    VelritraToast.show(getActivity(), "getNetPwd:"+"null");
                                }
                            }else{
                                VelritraToast.show(getActivity(), "getNetStatusBean:"+"null");
                            }
                        }


                    }else{
                        EventBus.getDefault().post(new BaseEvent(4466));
                    }
                }
            }
                break;
            // Sends one connect command for the selected device and counts it, which the 628
            // handler uses to cap retries.
            case 609:{
                netWorkingPupViewModel.netWorkingType.set(4);

                mViewModel.connectNum.set(mViewModel.connectNum.get()+1);
                DeviceBean deviceBean =mViewModel.deviceSelect.get();
                // Builds the command from a fixed prefix, the 12 hex digits of the selected
                // device's MAC without colons, and a fixed suffix.
                final String cmd0 = "85084AB0"+deviceBean.getMacAddress().replace(":","").trim()+"BCDE";
                VelritraToast.show(getActivity(), cmd0);
                velritraBleManager.writeData(cmd0, 601);
            }
            break;
            // Status poll; it does nothing until the device check has filled checkGpsDeviceBean
            // with a non-empty GPS IMEI.
            case 4434: {
                if(mViewModel.checkGpsDeviceBean.get() != null && StringUtils.isNotEmptyString(mViewModel.checkGpsDeviceBean.get().getImeiGps())){
                    mViewModel.getNetStatus(mViewModel.checkGpsDeviceBean.get().getImeiGps());
                }
            }
            break;
            // Success: event 329 goes out to other subscribers before the popup is dismissed and
            // the screen closes.
            case 4450: {
                EventBus.getDefault().post(new BaseEvent(329));
                netWorkingPup.dismiss();
                VelritraToast.show(getActivity(), "组网成功");
                getActivity().finish();
            }
            break;
            case 4466: {
                netWorkingPup.dismiss();
                VelritraToast.show(getActivity(), "组网失败");
            }
            break;

            // Scan result delivered through EventBus; only names beginning with TL_GPS that carry
            // both a device and a MAC address are kept.
            case 37: {
                BleParamBean bleParamBean = (BleParamBean) mEvent.getObject();
                if (bleParamBean != null) {
                    if (StringUtils.isNotEmptyString(bleParamBean.getName())
                            && (bleParamBean.getName().startsWith(
                            "TL_GPS")) && bleParamBean.getBluetoothDevice() != null
                            && StringUtils.isNotEmptyString(bleParamBean.getMacAddress())) {
                        DeviceBean deviceBean = new DeviceBean(bleParamBean.getName(),
                                bleParamBean.getMacAddress(),
                                bleParamBean.getRssi(),
                                bleParamBean.getBluetoothDevice());
                        map.put(deviceBean.getName(), deviceBean);
                    }
                }
            }
            break;
            // Countdown finished: scanning and the shared timer stop, the animation resets, and
            // the gathered devices are moved into the list.
            case 313: {
                velritraBleManager.stopScan();
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }

                mBinding.lavSearch.setProgress(0f);
                mBinding.lavSearch.pauseAnimation();
                mBinding.lavSearch.cancelAnimation();

                // Copies the values before clearing the map, so the next search starts empty while
                // this list is still shown.
                List<DeviceBean> deviceBeanList = new ArrayList<>(map.values());
                map.clear();

                CheckGpsDeviceBean checkGpsDeviceBean = mViewModel.checkGpsDeviceBean.get();

                // When the server reported a GPS MAC, a scanned device whose colon-free address
                // equals it is shown alone; if none matches, every scanned device is shown.
                if (checkGpsDeviceBean != null && StringUtils.isNotEmptyString(checkGpsDeviceBean.getMacGps())) {
                    if (deviceBeanList.size() > 0) {
                        List<DeviceBean> deviceBeanList1 = new ArrayList<>();
                        // The loop stops at the first match, so at most one device is shown in the
                        // filtered case.
                        for (DeviceBean deviceBean : deviceBeanList) {
                            if (deviceBean.getBluetoothDevice().getAddress().replace(":","") == checkGpsDeviceBean.getMacGps()
                                    || checkGpsDeviceBean.getMacGps().equals(deviceBean.getBluetoothDevice().getAddress().replace(":",""))) {
                                deviceBeanList1.add(deviceBean);
                                break;
                            }
                        }
                        if (deviceBeanList1.size() > 0) {
                            mViewModel.searchTypeStr.set("2");
                            mViewModel.tipStr.set("发现附近设备");
                            adapter.addBeans(deviceBeanList1);
                        } else {
                            mViewModel.searchTypeStr.set("2");
                            mViewModel.tipStr.set("发现附近设备");
                            adapter.addBeans(deviceBeanList);
                        }
                    } else {
                        mViewModel.searchTypeStr.set("1");
                        mViewModel.tipStr.set("没有搜索到设备？");
                    }
                } else {
                    if (deviceBeanList.size() > 0) {
                        mViewModel.searchTypeStr.set("2");
                        mViewModel.tipStr.set("发现附近设备");
                        adapter.addBeans(deviceBeanList);
                    } else {
                        mViewModel.searchTypeStr.set("1");
                        mViewModel.tipStr.set("没有搜索到设备？");
                    }
                }
            }
            break;
            // Countdown tick: the seconds never go below zero, and the tip text shows the
            // remaining value, for example 5s after the first tick from 6.
            case 312: {
                Integer searchTime = mViewModel.searchTimeStr.get();
                if (searchTime > 0) {
                    mViewModel.searchTimeStr.set(searchTime - 1);
                }
                mViewModel.tipStr.set("正在搜索GPS智能中控 " + String.valueOf(mViewModel.searchTimeStr.get()) +
                        "s");
            }
            break;


            default:
                break;
        }
    }

    @Override
    public void removeEventListener() {
    }

    /**
     * Configures the search animation from the assets folder; initStartSearch starts it and the
     * countdown-end handler resets it to progress 0.
     */
    public void setupView() {
        mBinding.lavSearch.setImageAssetsFolder("searchble");
        mBinding.lavSearch.setAnimation("searchble/search_ble.json");
        mBinding.lavSearch.setSpeed(1);
        mBinding.lavSearch.setRepeatCount(10);

    }

    /**
     * The adapter receives the view model, which is how a row tap can set deviceSelect and fire
     * deviceSelectEvent.
     */
    public void setupRecyclerView() {
        RecyclerViewUtils.initLinearRecyclerView(getContext(), mBinding.rvDevice, 10f, R.color.white);
        adapter = new RfjdjtGpsSearchScanAdapter(getContext(), mViewModel);
        mBinding.rvDevice.setAdapter(adapter);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Second source of scan results besides event 37; the observer is bound to the host
        // activity's lifecycle, and each emitted list is merged into the same name-keyed map.
        velritraBleManager.getDevices().observe(getActivity(), devices -> {
            if (devices != null && devices.size() > 0) {
                LogUtil.i("zxu_scan_GPS","---------------------------------  扫到了 size: " +   devices.size() );
                for (VelritraDiscoveredBluetoothDevice velritraDiscoveredBluetoothDevice : devices) {
                    DeviceBean deviceBean = new DeviceBean(
                            velritraDiscoveredBluetoothDevice.getName(),
                            velritraDiscoveredBluetoothDevice.getDevice().getAddress(),
                            velritraDiscoveredBluetoothDevice.getRssi(),
                            velritraDiscoveredBluetoothDevice.getDevice());
                    // Only the first manufacturer id in the advertisement is used; its data bytes
                    // are stored on the bean as a hex string and later split in connectDevice.
                    SparseArray<byte[]> bytes = velritraDiscoveredBluetoothDevice.getLastScanResult().getScanRecord().getManufacturerSpecificData();
                    if (bytes != null && bytes.size() > 0) {
                        int key = bytes.keyAt(0);
                        byte[] value = velritraDiscoveredBluetoothDevice.getLastScanResult().getScanRecord().getManufacturerSpecificData(key);
                        deviceBean.setMsd(AESUtils.byteArrayToHexStr(value));
                        LogUtil.i("zxu_scan_GPS","getName:" + velritraDiscoveredBluetoothDevice.getName() + "   mac: " + velritraDiscoveredBluetoothDevice.getDevice().getAddress() + "   manufacturerId:" + key + "   msd:" + AESUtils.byteArrayToHexStr(value)  );
                    }
                    map.put(deviceBean.getName(),deviceBean);
                }
            }
        });
        setupView();
        setupRecyclerView();

        String imeiGpsBefore  = mViewModel.imeiGpsBefore.get();

        // Both server calls use the previous GPS IMEI from the intent and run before the search
        // starts.
        mViewModel.delNetLinByImeiGps(imeiGpsBefore);
        mViewModel.checkGpsDeviceForMac(imeiGpsBefore);

        // Same permission split as the search-again handler; onPermissionsGranted resumes with
        // initStartSearch under request code 2.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!EasyPermissions.hasPermissions(mActivity, mLocationPerms)) {
                VelritraToast.show(getActivity(),
                        "搜索GPS智能中控需要打开定位权限以及允许访问附近的设备");
                requestPermissions( mLocationPerms,2);
            } else {
                initStartSearch();
            }
        } else {
            if (!EasyPermissions.hasPermissions(mActivity, mLocationPerm)) {
                VelritraToast.show(getActivity(),
                        "搜索GPS智能中控需要打开定位权限");
                requestPermissions( mLocationPerm,2);
            } else {
                initStartSearch();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    /**
     * Starts a six-second search, but only when Bluetooth is on and the manager is connected with
     * connect type 3; otherwise it asks for Bluetooth or shows the not-connected toast and nothing
     * is scanned.
     */
    private void initStartSearch() {
        //判断蓝牙是否开启
        if (!VelritraBleUtil.checkBleIsOpen(mActivity)) {  //没有开启
            VelritraToast.show(getActivity(), "请打开蓝牙");
            VelritraBleUtil.openBle(mActivity);  //打开蓝牙
            return;
        }
        if(velritraBleManager!= null && velritraBleManager.isConnected() && velritraBleManager.getBleConenctType()==3){
            // A fixed command with an all-zero address is written before scanning; the 628 handler
            // writes the same command after the last failed connect attempt.
            final String cmd0 = "85084AB0"+"000000000000"+"BCDE";
            VelritraToast.show(getActivity(), cmd0);
            velritraBleManager.writeData(cmd0, 601);
            mViewModel.searchTypeStr.set("0");
            // Six seconds, which countDown turns into ticks one second apart.
            mViewModel.searchTimeStr.set(6);
            mViewModel.tipStr.set("正在搜索GPS智能中控 " + String.valueOf(mViewModel.searchTimeStr.get()) + "s");
            mBinding.lavSearch.playAnimation();
            countDown();
            velritraBleManager.startScan(VelritraBleManager.Type.GPS);
        }else{
            VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
        }
    }

    //搜索中倒计时
    private void countDown() {
        // Runs at once and then every second: while the seconds are above zero it posts 312, whose
        // handler counts down; once they reach zero it posts 313, which ends the search and
        // cancels this timer.
        if (timer == null) {
            timer = new Timer();
        }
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
     * Cancelling the timer here drops any pending retry or countdown task, so no events are posted
     * by it after this fragment unregisters from EventBus.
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


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Request code 2 is used by every permission request in this class; a grant continues straight
     * into the search.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        switch (requestCode) {
            case 2:

                initStartSearch();
                break;
            default:
                break;
        }
    }

    /**
     * A denial only shows a toast; the search can be retried through searchAgainEvent, which
     * checks the permissions again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        switch (requestCode) {
            case 2:
                VelritraToast.show(getActivity(),
                        "搜索GPS智能中控需要打开定位权限");
                break;
            default:
                break;
        }
    }
}
