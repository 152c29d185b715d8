/*
 * Finds nearby GPS controller units over Bluetooth LE and pairs ("networks") the chosen one with
 * the vehicle the app is already connected to. Once permissions are granted, initStartSearch
 * starts a scan and a shared Timer that posts tag 312 every second and tag 313 when the countdown
 * reaches zero; scan hits arrive as tag 37 into a MAC-keyed map, which 313 turns into the list.
 * Picking a unit runs connectDevice, which checks the unit through the view model and schedules
 * tag 4434 to fetch its network status. The status callback either writes a pairing frame or
 * retries, device replies come back as tags 553 and 389, and they end in tag 4450 (updateNetLink)
 * or tag 4466 (failure). The timer, map, loadPopup and the view model flags isAuth and
 * isNetWorking are shared across these steps, and EventBus stays registered from onCreateView
 * until onDestroy.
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
import com.velritra.run.intelligence.databinding.ActivityAltGpsSearchScanBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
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
 * Implements PermissionCallbacks so EasyPermissions can hand the result of request code 2 back to
 * onPermissionsGranted and onPermissionsDenied.
 */
public class AltGpsSearchScanFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {
    private ActivityAltGpsSearchScanBinding mBinding;
    private AltGpsSearchScanViewModel mViewModel;
    private AltGpsSearchScanAdapter adapter;
    /**
     * One Timer serves the countdown, the 4434 polls and the retries. It is created lazily, and
     * both tag 313 and onDestroy cancel it and set it to null, so each user re-creates it when it
     * is null instead of scheduling on a cancelled timer.
     */
    private Timer timer;
    /**
     * Built only in connectDevice, yet several handlers dismiss it, so those handlers rely on
     * connectDevice having run first.
     */
    private Popup<DialogDelegate> loadPopup;
    private IntentMsg intentMsg;
    VelritraBleManager velritraBleManager;
    /**
     * Filled by tag 37 during a scan and emptied by tag 313. Keying by MAC stops one unit from
     * being listed more than once.
     */
    private Map<String, DeviceBean> map = new HashMap<>();
    /**
     * Used below API 31. The second array is used from API 31 on and adds BLUETOOTH_CONNECT and
     * BLUETOOTH_SCAN, which only exist from that level.
     */
    String[] mLocationPerm = {Manifest.permission.ACCESS_FINE_LOCATION};
    String[] mLocationPerms = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_SCAN,
    };

    public static AltGpsSearchScanFragment getInstance() {
        return new AltGpsSearchScanFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityAltGpsSearchScanBinding.inflate(inflater, container, false);
        mViewModel = new ViewModelProvider(this).get(AltGpsSearchScanViewModel.class);
        mBinding.setViewModel(mViewModel);

        velritraBleManager = VelritraApplication.getInstance().getVelritraBleManager();

        // Registered here so onSubscribe receives scan, timer and device events. The matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);

        // The extra is dereferenced right away, so the host activity must be started with an
        // "IntentMsg" parcelable; without it this line throws.
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        mViewModel.imeiGpsBefore.set(intentMsg.imeiGpsBefore);
        mViewModel.imeiBefore.set(intentMsg.imeiBefore);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupView();
        setupRecyclerView();

        // Runs before the permission check and does not depend on its outcome, so the lookup
        // starts even when scanning cannot.
        mViewModel.checkGpsDeviceForMac(mViewModel.imeiGpsBefore.get());

        // Requests go through the fragment's requestPermissions with code 2. Their results return
        // through onRequestPermissionsResult into EasyPermissions, which then calls the granted or
        // denied callback.
        if (Build.VERSION.SDK_INT >= 31) {
            if (!EasyPermissions.hasPermissions(mActivity, mLocationPerms)) {
                VelritraToast.show(getActivity(),"搜索GPS智能中控需要打开定位权限以及允许访问附近的设备");
                requestPermissions(mLocationPerms, 2);
            } else {
                //定位权限打开
                initStartSearch();
            }
        } else {
            if (!EasyPermissions.hasPermissions(mActivity, mLocationPerm)) {
                VelritraToast.show(getActivity(),"搜索GPS智能中控需要打开定位权限");
                requestPermissions(mLocationPerm, 2);
            } else {
                //定位权限打开
                initStartSearch();
            }
        }
    }

    @Override
    public void addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The text is read through getContentIfNotHandled on the event wrapper, not from
                // the raw field.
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
                // Only imeiBefore is carried to the IMEI scan screen. Finishing here keeps this
                // screen off the back stack.
                IntentMsg msg = new IntentMsg();
                msg.imeiBefore=mViewModel.imeiBefore.get();
                ActivityUtils.launchActivity(getActivity(), AltGpsScanImeiActivity.class, msg);
                getActivity().finish();
            }
        });

        // This path sets isAuth and isNetWorking before searching. When a permission first has to
        // be requested, onPermissionsGranted calls initStartSearch without setting those flags.
        mViewModel.searchAgainEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (Build.VERSION.SDK_INT >= 31) {
                    if (!EasyPermissions.hasPermissions(mActivity, mLocationPerms)) {
                        VelritraToast.show(getActivity(),"搜索车辆需要打开定位权限以及允许访问附近的设备");
                        requestPermissions(mLocationPerms, 2);
                    } else {
                        //定位权限打开
                        mViewModel.isAuth.set(true);
                        mViewModel.isNetWorking.set(true);
                        initStartSearch();

                    }
                } else {
                    if (!EasyPermissions.hasPermissions(mActivity, mLocationPerm)) {
                        VelritraToast.show(getActivity(),"搜索车辆需要打开定位权限");
                        requestPermissions(mLocationPerm, 2);
                    } else {
                        //定位权限打开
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
                // The selected unit is already in deviceSelect when this fires; connectDevice
                // reads it from there.
                connectDevice();
            }
        });

        mViewModel.getNetStatusBeanEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Status "2" leads to the pairing write. Any other status counts as not ready and
                // goes to the retry branch below.
                if (mViewModel.getNetStatusBean.get().getNetStatus() == "2" || "2".equals(mViewModel.getNetStatusBean.get().getNetStatus())) {
                    if (!BleUtil.checkBluetoothAndOpen(mActivity)) {
                        VelritraToast.show(getActivity(),"蓝牙未开启");
                        return;
                    }
                    // Writing needs the vehicle manager connected and in connection state 2;
                    // otherwise only a toast is shown.
                    if (velritraBleManager != null && velritraBleManager.isConnected() && velritraBleManager.getConnectionState() == 2) {
                        DeviceBean deviceBean = mViewModel.deviceSelect.get();
                        if (deviceBean != null && deviceBean.getBluetoothDevice() != null && !StringUtils.isEmptyString(deviceBean.getBluetoothDevice().getAddress())) {
                            LogUtil.i("zxuqgj", "--------------------------------- MAC: "+deviceBean.getMacAddress().replace(":","").trim());
                            // The frame is a fixed prefix, then the MAC with colons removed, then
                            // a fixed suffix. For example, MAC "AA:BB:CC:DD:EE:FF" gives
                            // "85084AB0AABBCCDDEEFFBCDE", which is written on channel 7.
                            String str =  "85084AB0"+deviceBean.getMacAddress().replace(":","").trim()+"BCDE";
                            velritraBleManager.writeData(str,7);
                        } else {
                            VelritraToast.show(getActivity(),"设备信息为空");
                        }
                    } else {
                        VelritraToast.show(getActivity(), AltGpsSearchScanFragment.this.getString(R.string.toast_ble_not_connected));
                    }
                } else {
                    // connectDevice resets checkNum to 0, and this branch reads it without
                    // changing it. While it is at most 1, another status poll (tag 4434) is
                    // scheduled 2 s later; once it is above 1, the screen switches to failure
                    // state "3" and the popup is dismissed.
                    if (mViewModel.checkNum.get() <= 1) {
                        // The timer may have been cancelled and set to null by tag 313, so a fresh
                        // one is created before scheduling.
                        if (timer == null) {
                            timer = new Timer();
                        }
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                //发送一个空消息
                                EventBus.getDefault().post(new BaseEvent(4434));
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

        mViewModel.updateNetLinkSuccEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                //发送一个空消息
                EventBus.getDefault().post(new BaseEvent(329));
                loadPopup.dismiss();
                VelritraToast.show(getActivity(),"组网成功");
                getActivity().finish();
            }
        });

        mViewModel.checkGpsDeviceErroEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Shown when the lookup reports the GPS is already bound to another vehicle.
                // Confirming passes the event's content to delNetLink and closes the sheet;
                // cancelling only closes it.
                PopupCompat.get()
                        .asBottomSheetDialog(getActivity())
                        .themeStyle(com.velritra.run.intelligence.R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_gps_check)
                        .radiusSideTop(50)
                        .animStyle(com.velritra.run.intelligence.R.style.main_menu_animStyle)
                        .width(ViewGroup.LayoutParams.MATCH_PARENT)
                        .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .gravity(Gravity.CENTER)

                        .clickListener(R.id.tv_submit, (popup, view, holder) -> {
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
            public void onPropertyChanged(Observable sender, int propertyId) {
                String str = mViewModel.checkGpsDeviceNoEvent.get().getContentIfNotHandled();
                VelritraToast.show(getActivity(), str);
                // Same failure state as the retry limit: type "3" together with the failure tip.
                mViewModel.searchTypeStr.set("3");
                mViewModel.tipStr.set("连接失败");
            }
        });
    }

    private void connectDevice() {
        DeviceBean deviceBean = mViewModel.deviceSelect.get();
        LogUtil.i("zxu_connect_scan", "--------------------------------- deviceSelectEvent getAddress(): " + deviceBean.getBluetoothDevice().getAddress());
        if (deviceBean.getBluetoothDevice() != null && StringUtils.isNotEmptyString(deviceBean.getBluetoothDevice().getAddress())) {
            // Resets the retry counter and raises isAuth and isNetWorking so that the next 553 and
            // 389 replies are acted on.
            mViewModel.checkNum.set(0);
            mViewModel.isAuth.set(true);
            mViewModel.isNetWorking.set(true);
            // The address is sent without colons, the same form used when filtering scan results
            // against macGps.
            mViewModel.checkGpsDevice(deviceBean.getBluetoothDevice().getAddress().replace(":", ""));
            if (timer == null) {
                timer = new Timer();
            }
            // First status poll, 3 s after selection. Further polls come from the retry branch of
            // getNetStatusBeanEvent.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    //发送一个空消息
                    EventBus.getDefault().post(new BaseEvent(4434));
                }
            }, 3000);

            // A new popup is built on every selection. It cannot be cancelled by the user and
            // closes itself after 90 * 1000 = 90000 ms if no handler dismisses it first.
            loadPopup = PopupCompat.get()
                    .asDialog(getContext())
                    .themeStyle(R.style.CustomDialog)
                    .view(R.layout.dialog_loading_tip)
                    .radius(50)
                    .animStyle(com.velritra.run.intelligence.R.style.main_menu_animStyle_dialog)
                    .width(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .dimAmount(0.1f)
                    .cancelable(false)
                    .cancelableOutside(false)
                    .autoDismissTime(90 * 1000)
                    .gravity(Gravity.CENTER)
                    .bindViewListener(holder -> {
                        holder.setText(R.id.tv_tip, "正在连接");
                    })
                    .create();
            loadPopup.show();
        } else {
            // A device without an address leaves every flag and the timer untouched.
            VelritraToast.show(getActivity(), "设备mac不能为空");
        }
    }

    /**
     * MAIN thread mode matters because tags 312, 313 and 4434 are posted from the Timer thread
     * while this handler touches bindings and views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent event) {
        switch (event.getTag()) {
            case 553:
                String res = (String) event.getObject();
                LogUtil.i("zxu_nordicsemi", "--------------------------------- 收到设备发送的信息: "+res);
                // The status flag is the single character at index 9 (substring(9,10)). "1" falls
                // through to break with no action; any other value posts 4466.
                if (res.startsWith("8503B5B0")) {
                    String isSucc = res.substring(9,10);

                    String is = "成功";
                    if (!"1".equals(isSucc)) {
                        is = "失败";
                    }
                    LogUtil.i("zxu_nordicsemi", "--------------------------------- 收到回复: "+is);
                    if (!isSucc.equals("1") && "1" != isSucc) {
                        EventBus.getDefault().post(new BaseEvent(4466));
                        return;
                    }
                } else if (res.startsWith("8503B5B1")) {
                    String isComp = res.substring(9,10);

                    String is = "成功";
                    if (!"1".equals(isComp)) {
                        is = "失败";
                    }
                    LogUtil.i("zxu_nordicsemi", "--------------------------------- alt GPS连接: "+is);

                    if (!isComp.equals("1") && "1" != isComp) {
                        EventBus.getDefault().post(new BaseEvent(4466));
                        return;
                    }

                    if (!mViewModel.isAuth.get()) {
                        return;
                    }

                    if(mViewModel.getNetStatusBean.get() == null || mViewModel.getNetStatusBean.get().getNetPwd() == null){
                        return;
                    }

                    // isAuth is cleared before the write, so a repeated reply with this prefix
                    // does not send the password again.
                    mViewModel.isAuth.set(false);

                    // The password is turned into a hex string by AESUtils.str2HexStr, appended to
                    // a fixed prefix and written on channel 7 through writeNetWorkingData.
                    velritraBleManager.writeNetWorkingData("B60000203021" + AESUtils.str2HexStr(mViewModel.getNetStatusBean.get().getNetPwd()), 7);
                }
                break;
            case 37:
                BleParamBean bean = (BleParamBean) event.getObject();
                // Only advertisers whose name starts with "TL_GPS" and that carry both a device
                // and a MAC are kept; other scan hits are dropped.
                if (bean != null && StringUtils.isNotEmptyString(bean.getName()) && bean.getName().startsWith("TL_GPS") && bean.getBluetoothDevice() != null && StringUtils.isNotEmptyString(bean.getMacAddress())) {
                    DeviceBean deviceBean = new DeviceBean(bean.getName(), bean.getMacAddress(), bean.getRssi(), bean.getBluetoothDevice());
                    map.put(bean.getMacAddress(), deviceBean);
                }
                break;
            case 389:
                String str = (String) event.getObject();
                LogUtil.i("velritra_ble", "--------------------------------- 组网 收到设备发送的信息: "+str);
                // isNetWorking lets only the first networking reply count. A reply ending in
                // "302100" moves on to 4450, and any other reply posts 4466.
                if (mViewModel.isNetWorking.get()) {
                    mViewModel.isNetWorking.set(false);
                    if (str.endsWith("302100")) {
                        EventBus.getDefault().post(new BaseEvent(4450));
                    }else{
                        EventBus.getDefault().post(new BaseEvent(4466));
                    }
                }
                break;
            case 4450:
                // A later success is reported through updateNetLinkSuccEvent, which closes this
                // screen.
                mViewModel.updateNetLink();
                break;
            case 4466:
                // Dismisses the popup built in connectDevice, so a failure reply before any
                // selection would find it unset.
                loadPopup.dismiss();
                VelritraToast.show(getActivity(),"组网失败");
                break;
            case 312:
                Integer time = mViewModel.searchTimeStr.get();
                // Decrements but never goes below 0. With the start value 6 from initStartSearch,
                // six ticks bring it to 0, and the next timer run posts 313.
                if (time > 0) {
                    mViewModel.searchTimeStr.set(time - 1);
                }
                mViewModel.tipStr.set("正在搜索GPS智能中控 " + String.valueOf( mViewModel.searchTimeStr.get()) + "s");
                break;
            case 313:
                // Stops the scan and cancels the timer; cancelling also drops any pending one-shot
                // 4434 task scheduled on it.
                BleHandler.getInstance().stopScan();
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }

                mBinding.lavSearch.setProgress(0);
                mBinding.lavSearch.pauseAnimation();
                mBinding.lavSearch.cancelAnimation();

                // The map is keyed by MAC address, so repeated adverts from one unit collapse to
                // its latest entry. It is cleared here so the next scan starts empty.
                List<DeviceBean> deviceBeans = new ArrayList(map.values());
                map.clear();
                CheckGpsDeviceBean checkGpsDeviceBean = mViewModel.checkGpsDeviceBean.get();
                // When the lookup returned a GPS MAC, only the scanned unit whose colon-free
                // address matches it is kept; if no unit matches, every unit found is listed. For
                // example, macGps "AABBCCDDEEFF" matches "AA:BB:CC:DD:EE:FF".
                if (checkGpsDeviceBean != null && StringUtils.isNotEmptyString(checkGpsDeviceBean.getMacGps())) {
                    if (deviceBeans.size() > 0) {
                        List<DeviceBean> deviceBeanList = new ArrayList<>();
                        for (DeviceBean child : deviceBeans) {
                            if (child.getBluetoothDevice().getAddress().replace(":","") == checkGpsDeviceBean.getMacGps()) {
                                deviceBeanList.add(child);
                                break;
                            }

                            // The loop breaks on the first match, so at most one entry is added.
                            if (checkGpsDeviceBean.getMacGps().equals(child.getBluetoothDevice().getAddress().replace(":",""))) {
                                deviceBeanList.add(child);
                                break;
                            }
                        }
                        if (deviceBeanList.size() > 0) {
                            mViewModel.searchTypeStr.set("2");
                            mViewModel.tipStr.set("发现附近设备");
                            adapter.addBeans(deviceBeanList);
                        } else {
                            mViewModel.searchTypeStr.set("2");
                            mViewModel.tipStr.set("发现附近设备");
                            adapter.addBeans(deviceBeans);
                        }
                    } else {
                        // State "1" is the empty result: the scan finished with no qualifying
                        // unit.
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
            case 4434:
                // Polls only after the lookup has supplied a GPS IMEI; otherwise the tick does
                // nothing. The answer arrives through getNetStatusBeanEvent.
                if (mViewModel.checkGpsDeviceBean.get() != null && StringUtils.isNotEmptyString(mViewModel.checkGpsDeviceBean.get().getImeiGps())) {
                    mViewModel.getNetStatus(mViewModel.checkGpsDeviceBean.get().getImeiGps());
                }
                break;
        }
    }

    public void setupView() {
        mBinding.lavSearch.setImageAssetsFolder("searchble");
        mBinding.lavSearch.setAnimation("searchble/search_ble.json");
        mBinding.lavSearch.setSpeed(1f);
        // The animation plays once and then repeats 10 more times. Tag 313 stops it earlier by
        // resetting progress and cancelling it.
        mBinding.lavSearch.setRepeatCount(10);
    }

    public void setupRecyclerView() {
        RecyclerViewUtils.initLinearRecyclerView(getContext(), mBinding.rvDevice, 10, R.color.white);

        // The adapter receives the view model. Rows come only from addBeans when a scan finishes.
        adapter = new AltGpsSearchScanAdapter(getContext(), mViewModel);
        mBinding.rvDevice.setAdapter(adapter);
    }

    @Override
    public void removeEventListener() {

    }

    @Override
    public void onResume() {
        super.onResume();

        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setStatusFont(getActivity(),true);
    }

    /**
     * Scanning needs Bluetooth on and the vehicle manager connected in state 2. If Bluetooth is
     * off, it asks to turn it on, and nothing here restarts the search afterwards.
     */
    private void initStartSearch() {
        if (!VelritraBleUtil.checkBleIsOpen(mActivity)) {
            VelritraToast.show(getActivity(), "请打开蓝牙");
            VelritraBleUtil.openBle(mActivity);
        } else {
            if (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getConnectionState() != 2) {
                VelritraToast.show(getActivity(), AltGpsSearchScanFragment.this.getString(R.string.toast_ble_not_connected));
            } else {
                // State "0" means searching; the 6-second countdown and its tip are reset before
                // the animation, timer and scan start.
                mViewModel.searchTypeStr.set("0");
                mViewModel.searchTimeStr.set(6);
                mViewModel.tipStr.set("正在搜索GPS智能中控 " + String.valueOf( mViewModel.searchTimeStr.get()) + "s");
                mBinding.lavSearch.playAnimation();
                countDown();
                BleHandler.getInstance().startScan();
            }
        }
    }

    /**
     * Fixed-rate schedule with no initial delay and 1 s period. The task checks the counter on the
     * Timer thread and only posts events; the main thread does the decrement and all UI work.
     */
    private void countDown() {
        // 计时器开始
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (mViewModel.searchTimeStr.get() > 0) {
                    //发送一个空消息
                    EventBus.getDefault().post(new BaseEvent(312));
                } else {
                    EventBus.getDefault().post(new BaseEvent(313));
                }
            }
        }, 0, 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancelling here stops pending ticks and polls from posting into a fragment that is going
        // away.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        BleHandler.getInstance().stopScan();

        // Unregistering last means no event reaches this fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so EasyPermissions can call onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Code 2 is the only request this class makes, so a grant restarts the search directly.
        if (requestCode == 2) {
            //监听定位权限 打开
            initStartSearch();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Shown after a denial with code 2; the search does not start.
        if (requestCode == 2) {
            VelritraToast.show(getActivity(), "搜索GPS智能中控需要打开定位权限");
        }
    }
}
