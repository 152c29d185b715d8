/*
 * Runs a search-and-bind flow for a vehicle controller over BLE using two separate stacks:
 * velritraBleManager for model types 3, 7, 10 and 14, and the scannerViewModel/connectionViewModel
 * pair for type 8. A search request checks permissions and location services, drops any existing
 * link, starts both scans and a 30-step countdown driven by EventBus tags 368 and 369. Choosing a
 * device fires connectDeviceEvent, which picks modelType from the device name prefix and starts a
 * connection. Device replies arrive as EventBus events handled in onSubscribe, which writes login
 * or bind frames and, on success, opens BindCarErroLimitActivity and finishes the host activity.
 * isBindBle switches both scan observers between listing bind candidates and re-finding the bound
 * device, while the ViewModel's canLogin, canWritePawd and canSearchBefore flags gate one-shot
 * steps.
 */
package com.velritra.run.intelligence.model.bind_car.bind_erro;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.Observable.OnPropertyChangedCallback;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvivo.manager.CommandDistributionServices;
import com.huangxiaoliang.popup.DialogDelegate;
import com.huangxiaoliang.popup.Popup;
import com.huangxiaoliang.popup.PopupCompat;
import com.renlatec.ble_new.util.BleUtil;
import com.renlatec.util.HandlerUtil;
import com.ixvera.blesdk.common.LoginConnectionState;
import com.ixvera.blesdk.model.SingleConnectionViewModel;
import com.ixvera.blesdk.scan.BleScanner;
import com.ixvera.blesdk.scan.BleScannerViewModel;
import com.ixvera.blesdk.scan.ScannedDevice;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityBindCarErroBleSearchBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.browser.activity.BrowserActivity;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.MyAppPermUtils;
import com.velritra.run.intelligence.model.util.MySharedPreferences;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.RecyclerViewUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.StringUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.model.util.Utils;
import com.velritra.run.intelligence.net.VelritraHost;
import com.velritra.run.intelligence.velritra_ble.VelritraBleManager;
import com.velritra.run.intelligence.velritra_ble.scan_data.VelritraDiscoveredBluetoothDevice;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class BindCarErroBleSearchFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {

    /**
     * Permission set requested below Android 12 (SDK_INT < S), where only fine location is needed
     * for BLE scanning.
     */
    String[] mLocationPerm = {Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Permission set requested on Android 12 and above, where Bluetooth scan and connect are
     * runtime permissions alongside fine location.
     */
    String[] mLocationPerms = {Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.BLUETOOTH_CONNECT,Manifest.permission.BLUETOOTH_SCAN};
    private ActivityBindCarErroBleSearchBinding mBinding;
    private BindCarErroBleSearchViewModel mViewModel;

    /**
     * Result of Utils.automaticPwdByPassworcDic for the child and main passwords; rebuilt on each
     * type-8 bind attempt and passed to ecuBind.
     */
    List<Long> passworcDic;
    VelritraBleManager velritraBleManager;
    MySharedPreferences mySharedPreferences;
    protected SingleConnectionViewModel connectionViewModel;
    protected BleScannerViewModel scannerViewModel;
    protected CommandDistributionServices distributionServices;
    private BindCarErroBleSearchDeviceAdapter bindCarBleSearchDeviceAdapter;
    /**
     * Countdown timer; null whenever no countdown is running. It is cancelled by countDown, by the
     * first non-empty manager device list, by tag 369 and in onDestroy.
     */
    private Timer timer;

    /**
     * Connecting dialog created for each connectDeviceEvent; dismissed on failure or success, and
     * dismissed and cleared in onStop.
     */
    Popup<DialogDelegate> bottomSheetDialogDelegatePopup = null;

    /**
     * True while searching for devices to bind. After a successful bind it is set false, so the
     * manager list observer ignores results and the scanner observer instead looks for the device
     * matching macStr. initStartSearch sets it back to true.
     */
    private boolean isBindBle =true;

    /**
     * Plain factory; the fragment takes no arguments.
     */
    public static BindCarErroBleSearchFragment getInstance() {
        return new BindCarErroBleSearchFragment();
    }

    @Nullable
    @Override
    //加载 控件
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the root view and the framework
        // attaches it.
        mBinding = ActivityBindCarErroBleSearchBinding.inflate(inflater, container, false);
        // ViewModel scoped to this fragment, so its observable fields survive configuration
        // changes while the fragment does.
        mViewModel = new ViewModelProvider(this).get(BindCarErroBleSearchViewModel.class);
        mBinding.setViewModel(mViewModel);
        velritraBleManager = VelritraApplication.getInstance().getVelritraBleManager();
        mySharedPreferences = MySharedPreferences.getInstance(getActivity());
        distributionServices = VelritraApplication.getInstance().getBleServiceInstance();
        connectionViewModel = distributionServices.getGlobalConnectionViewModel();
        scannerViewModel = distributionServices.getScannerViewModel(this);
        // The observer is tied to the activity's lifecycle, not the fragment view's, so it stays
        // active as long as the host activity.
        scannerViewModel.getDevices().observe(getActivity(), scannerDevices -> {
            // In bind mode the first non-empty list stops the scan and stores the whole list in
            // qgjList; the type-8 connect path later proceeds only when that list holds exactly
            // one device.
            if(isBindBle){
                if (scannerDevices != null && scannerDevices.size()>0 ) {
                    LogUtil.i("dbg_scan_qgj","--------------------------------- 1 扫到了 : "+scannerDevices.size());
                    //接收到 回调
                    LogUtil.i("dbg_scan_qgj","--------------------------------- 1 stopScan : ");
                    scannerViewModel.stopScan();
                    mViewModel.qgjList.set(scannerDevices);
                }
            }else {
                // After a bind, only model type 8 reacts to scan results here: it looks for the
                // device whose identity equals the saved macStr.
                if(mViewModel.modelType.get()==8){
                    if (scannerDevices != null && scannerDevices.size()>0 ) {
                        for (ScannedDevice scannerDevice : scannerDevices) {//遍历设备，只要有一个和记录的mac 匹配，就要存起来
                            // For isHarmony devices the identity comes from
                            // connectionViewModel.getSystemId(), the same rule used when macStr
                            // was set after the bind.
                            String identityMac =scannerDevice.isHarmony() ? connectionViewModel.getSystemId() : scannerDevice.getIdentityMac();
                            LogUtil.i("dbg_scan_qgj","---------------------------------2 搜到设备 identityMac: "+identityMac);
                            if (identityMac==mViewModel.macStr.get()||mViewModel.macStr.get().equals(identityMac)) {
                                // Stores the matched device under macStr and marks macStr as the
                                // current address; connectQgj reads both back through
                                // getBluAdress.
                                mySharedPreferences.saveScannedBluetoothDeviceByMac(mViewModel.macStr.get(), scannerDevice);
                                mySharedPreferences.saveBluAdress(mViewModel.macStr.get());//将mac地址存入
                                //停止扫描、
                                LogUtil.i("dbg_scan_qgj","--------------------------------- 2 stopScan : ");
                                scannerViewModel.stopScan();
                                // canSearchBefore is a one-shot gate: clearing it before toConnect
                                // keeps later matching scan results from starting a second
                                // connection.
                                if(mViewModel.canSearchBefore.get()){
                                    mViewModel.canSearchBefore.set(false);
                                    toConnect();
                                }
                                // Stops at the first matching device in the list.
                                break;
                            }
                        }
                    }
                }
            }

        });
        // Registers onSubscribe for tagged events; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupView();
        setupRecyclerView();
        // Bound to the activity lifecycle. A non-empty list in bind mode stops the manager scan,
        // stops the countdown and fills the adapter; the scannerViewModel scan is stopped
        // separately by its own observer.
        velritraBleManager.getDevices().observe(getActivity(), devices -> {
            if (devices != null && devices.size()>0 && isBindBle) {
                LogUtil.i("dbg_scan_bb", "---------------------------------  扫到了: " + devices.size());
                //接收到 回调
                velritraBleManager.stopScan();
                // "3" marks that devices were found, which also keeps the timeout handler for tag
                // 369 from overwriting the state with "2".
                mViewModel.searchTypeStr.set("3");
                if(timer!=null){
                    timer.cancel();
                    timer=null;
                }
                bindCarBleSearchDeviceAdapter.addBean(devices);
            }
        });

    }

    /**
     * Runs after a manager-path bind succeeds. It normalises macStr through
     * StringUtils.getRealMacForMac, asks the manager for the matching BluetoothDevice, saves the
     * wrapped device under macStr as the current address, then connects once behind the
     * canSearchBefore gate. If the manager has no device for that MAC, it only logs; nothing here
     * retries.
     */
    void toUpdateCarInfo(){
        LogUtil.i("dbg_nordicsemi","--------------------------------- toUpdateCarInfo: ");
        VelritraDiscoveredBluetoothDevice velritraDiscoveredBluetoothDevice = new VelritraDiscoveredBluetoothDevice(velritraBleManager.getBluetoothDeviceByMac(StringUtils.getRealMacForMac(mViewModel.macStr.get())));
        LogUtil.i("dbg_nordicsemi","--------------------------------- toUpdateCarInfo   getName:"+(velritraDiscoveredBluetoothDevice.getDevice()!=null?velritraDiscoveredBluetoothDevice.getDevice().getName():null));
        // getDevice() is null when the manager has no device for that address, so nothing is saved
        // or connected in that case.
        if(velritraDiscoveredBluetoothDevice.getDevice()!=null){
            PrefsUtil.saveVelritraDiscoveredBluetoothDevice(mViewModel.macStr.get(), velritraDiscoveredBluetoothDevice);
            PrefsUtil.saveBluAdress(mViewModel.macStr.get());
            if(mViewModel.canSearchBefore.get()){
                mViewModel.canSearchBefore.set(false);
                toConnect();
            }
        }else {
            LogUtil.i("dbg_nordicsemi","--------------------------------- toUpdateCarInfo   velritraDiscoveredBluetoothDevice == null");
        }

    }
    /**
     * Types 3, 10, 14 and 7 connect through velritraBleManager and type 8 through connectQgj. Any
     * other value does nothing. canLogin is set first, so the next "85000000" reply is answered
     * with the login frame.
     */
    void toConnect(){
        switch (mViewModel.modelType.get()){
            case 3:
            case 10:
            case 14:
            case 7:
                mViewModel.canLogin.set(true);
                // Reads back the device that toUpdateCarInfo saved under the current address, so
                // those saves must happen before this call.
                velritraBleManager.connectDevice(PrefsUtil.getVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress()));
                break;
            case 8:
                connectQgj();
                break;
        }
    }
    @Override
    public void addEventListener() {
        // Binds each ViewModel event field to a UI action; each callback runs whenever the field's
        // value changes.
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Shows whatever getContentIfNotHandled returns from the current event value.
                VelritraToast.show(getActivity(), mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });

        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(new OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showLoading();
            }
        });

        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(new OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                hideLoading();
            }
        });

        mViewModel.backEvent.addOnPropertyChangedCallback(new OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Back closes the whole host activity, not just this fragment.
                mActivity.finish();
            }
        });
        //搜索
        mViewModel.searchEvent.addOnPropertyChangedCallback(new OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // On S and above, location plus Bluetooth scan and connect permissions are
                // checked; below S only fine location. Otherwise both branches match: a missing
                // permission opens an explanation dialog, and granted permissions still require
                // location services to be on before searching.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                    if (!EasyPermissions.hasPermissions(mActivity, mLocationPerms)) {
                        // The explanation dialog closes by itself after 10 s or on cancel; only
                        // the confirm button requests permissions.
                        PopupCompat.get()
                                .asBottomSheetDialog(getActivity())
                                .themeStyle(R.style.MTPopup_Dialog)
                                .view(R.layout.dialog_pup_bottom_call_phone)
                                .radiusSideTop(50)
                                .animStyle(R.style.main_menu_animStyle)
                                .width(ViewGroup.LayoutParams.MATCH_PARENT)
                                .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                                .dimAmount(0.5f)
                                .cancelable(true)
                                .cancelableOutside(true)
                                .autoDismissTime(10000L)
                                .gravity(android.view.Gravity.CENTER)
                                .clickListener(R.id.tv_cancel, (pi, v, holder) -> pi.dismiss())
                                .clickListener(R.id.tv_submit, (pi, v, holder) -> {
                                    // Fragment.requestPermissions delivers the result to this
                                    // fragment's onRequestPermissionsResult, which hands it to
                                    // EasyPermissions; code 361 then leads to initStartSearch.
                                    requestPermissions(mLocationPerms, 361);
                                    pi.dismiss();
                                })
                                .bindViewListener(holder -> {
                                    holder.setText(R.id.tv_content, "连接车辆需要定位权限以及\n允许访问附近的设备");
                                    holder.setText(R.id.tv_cancel, "取消");
                                    holder.setText(R.id.tv_submit, "确认");
                                })
                                .create()
                                .show();

                    } else {
                        // Scanning also requires location services to be switched on; otherwise
                        // only a toast is shown and no scan starts.
                        if (MyAppPermUtils.getInstance().checkGPSIsOpen(mActivity)) {
                            initStartSearch();
                        } else {
                            VelritraToast.show(mActivity, "搜索附近设备需要打开位置信息");
                        }
                    }
                } else {
                    if (!EasyPermissions.hasPermissions(mActivity, mLocationPerm)) {
                        PopupCompat.get()
                                .asBottomSheetDialog(getActivity())
                                .themeStyle(R.style.MTPopup_Dialog)
                                .view(R.layout.dialog_pup_bottom_call_phone)
                                .radiusSideTop(50)
                                .animStyle(R.style.main_menu_animStyle)
                                .width(ViewGroup.LayoutParams.MATCH_PARENT)
                                .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                                .dimAmount(0.5f)
                                .cancelable(true)
                                .cancelableOutside(true)
                                .autoDismissTime(10000L)
                                .gravity(android.view.Gravity.CENTER)
                                .clickListener(R.id.tv_cancel, (pi, v, holder) -> pi.dismiss())
                                .clickListener(R.id.tv_submit, (pi, v, holder) -> {
                                    requestPermissions(mLocationPerm, 361);
                                    pi.dismiss();
                                })
                                .bindViewListener(holder -> {
                                    holder.setText(R.id.tv_content, "搜索车辆需要定位权限");
                                    holder.setText(R.id.tv_cancel, "取消");
                                    holder.setText(R.id.tv_submit, "确认");
                                })
                                .create()
                                .show();

                    } else {
                        if (MyAppPermUtils.getInstance().checkGPSIsOpen(mActivity)) {
                            initStartSearch();
                        } else {
                            VelritraToast.show(mActivity, "搜索附近设备需要打开位置信息");
                        }
                    }
                }
            }
        });
        //帮助
        mViewModel.helpEvent.addOnPropertyChangedCallback(new OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {

                // Opens the help page in BrowserActivity, with the URL built on
                // VelritraHost.HOST_URL_HTML.
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.pageTitle = "如何激活搜索";
                intentMsg.url = VelritraHost.HOST_URL_HTML + "bluetoothActivation.html";
                ActivityUtils.launchActivity(mActivity, BrowserActivity.class, intentMsg);
            }
        });
        ////获取到设备信息以后了 再连接
        mViewModel.connectDeviceEvent.addOnPropertyChangedCallback(new OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {

                // The device stored in the ViewModel's connectDevice field when this event fires;
                // the rest of the callback branches on its name.
                VelritraDiscoveredBluetoothDevice velritraDiscoveredBluetoothDevice = mViewModel.connectDevice.get();
                // The dialog cannot be dismissed by back or an outside tap and closes itself after
                // 15 s; its Lottie animation plays from the "connect" assets and repeats 15 times.
                bottomSheetDialogDelegatePopup = PopupCompat.get()
                        .asDialog(mActivity) //配置所需的框架，可使用 Dialog，DialogFragment，BottomSheetDialogFragment + BottomSheetDialog，BottomSheetDialogFragment + DialogFragment
                        .themeStyle(R.style.MTPopup_Dialog) //统一主题样式
                        .view(R.layout.dialog_qgj_connect_car) // 设置弹框布局
                        .radiusSideTop(50) //圆角，顶部两个角的圆角角度设置
                        .animStyle(R.style.main_menu_animStyle) //动画样式
                        .width(ViewGroup.LayoutParams.MATCH_PARENT) //弹出窗口的宽
                        .height(ViewGroup.LayoutParams.WRAP_CONTENT)  //弹出窗口的高
                        .dimAmount(0.1f)  //弹出窗口的背景半透明 0-1
                        .cancelable(false) //弹窗是否可以点击返回键消失
                        .cancelableOutside(false)  //弹窗是否可以点击外部消失
                        .autoDismissTime(15000) //弹窗自动消失，单位为毫秒
                        .gravity(android.view.Gravity.BOTTOM)
                        .bindViewListener(holder -> {
                            LottieAnimationView lottieAnimationView = holder.getView(R.id.lav_pup_search);
                            lottieAnimationView.setImageAssetsFolder("connect");
                            lottieAnimationView.setAnimation("connect/connect.json");
                            lottieAnimationView.setSpeed(1);
                            lottieAnimationView.setRepeatCount(15);
                            lottieAnimationView.playAnimation();

                        })
                        .create();
                bottomSheetDialogDelegatePopup.show();

                LogUtil.i("dbg_nordicsemi","--------------------------------- Device.name: "+velritraDiscoveredBluetoothDevice.getName());
                LogUtil.i("dbg_nordicsemi","--------------------------------- velritraBleManager.getBleConenctType(): "+velritraBleManager.getBleConenctType());
                // modelType comes from the name prefix: the first prefix gives 3, the group of
                // eight prefixes gives 8, the next two give 10, and the last gives 7. A name
                // matching none leaves modelType unchanged and starts no connection, though the
                // dialog is already showing.
                if(velritraDiscoveredBluetoothDevice.getName().startsWith("VELRITRA_BEUOZB")){

                    mViewModel.modelType.set(3);
                    // Before a connection on the velritraBleManager path, any existing link is
                    // dropped (connected, or type 1–3) or the pending queue is cancelled (type 0).
                    // The 1 s delay separates that teardown from the new connect request.
                    if(velritraBleManager!=null&&(velritraBleManager.isConnected()||velritraBleManager.getBleConenctType()==3||velritraBleManager.getBleConenctType()==2||velritraBleManager.getBleConenctType()==1)){
                        velritraBleManager.disconnectDevice();
                    }
                    if(velritraBleManager!=null&&velritraBleManager.getBleConenctType()==0){
                        velritraBleManager.toCancelQueue();
                    }
                    HandlerUtil.getInstant().postDelayed(new WeakReference<>(BindCarErroBleSearchFragment.this.getActivity()), new HandlerUtil.ITodo() {
                        @Override
                        public void todo() {
                            // Runs one second later through HandlerUtil, which is given the
                            // activity only through a WeakReference.
                            velritraBleManager.connectDevice(velritraDiscoveredBluetoothDevice);
                        }
                    },1000L);

                }else if(velritraDiscoveredBluetoothDevice.getName().startsWith("Hi-TAILING")||
                        velritraDiscoveredBluetoothDevice.getName().startsWith("Q_BASH")||
                        velritraDiscoveredBluetoothDevice.getName().startsWith("QBIKE_2002")||
                        velritraDiscoveredBluetoothDevice.getName().startsWith("QDemo_2002")||
                        velritraDiscoveredBluetoothDevice.getName().startsWith("TL_2002")||
                        velritraDiscoveredBluetoothDevice.getName().startsWith("QDemo_2012")||
                        velritraDiscoveredBluetoothDevice.getName().startsWith("TL_2012")||
                        velritraDiscoveredBluetoothDevice.getName().startsWith("TL_2022")){

                    // Type 8 uses the connectionViewModel stack instead of velritraBleManager.
                    mViewModel.modelType.set(8);

                    // Proceeds only when the scan list holds exactly one device. Null, empty or
                    // several entries defer to bindConnectRunnable after 3 s, which makes one last
                    // attempt through toBindConnectAgain.
                    if(mViewModel.qgjList.get() != null && mViewModel.qgjList.get().size() == 1){
                        ScannedDevice scannedDevice = mViewModel.qgjList.get().get(0);
                        LogUtil.i("dbg_nordicsemi","--------------------------------- scannedDevice: "+scannedDevice.getDevice().getAddress());

                        // On connect, macStr is set from the device identity and ecuBind is sent.
                        // A good reply sets isBindBle false and restarts the ECU scan, so the
                        // scanner observer finds macStr and calls toConnect, and from there
                        // connectQgj. Any failure dismisses the dialog and posts tag 132, which
                        // shows a failure toast and sets searchTypeStr to "4".
                        connectionViewModel.connect(scannedDevice,false).observe(getActivity(), value -> {
                            LogUtil.i("dbg_nordicsemi","--------------------------------- connect: "+value);
                            if(value){

                                String   systemMac =scannedDevice.isHarmony() ? connectionViewModel.getSystemId() : scannedDevice.getIdentityMac();
                                mViewModel.macStr.set(systemMac);

                                passworcDic = Utils.automaticPwdByPassworcDic(mViewModel.childrenPswd.get(),mViewModel.mainPswd.get());
                                connectionViewModel.ecuBind(passworcDic).observe(getActivity(), updateResponse -> {
                                    if(updateResponse.isCommonOK()){
                                        // Called before the scan restarts, so the following
                                        // connectQgj call begins from this state.
                                        connectionViewModel.remove();
                                        isBindBle =false;
                                        scannerViewModel.startScan(BleScanner.Type.ECU);
                                    }else {
                                        if(bottomSheetDialogDelegatePopup!=null){
                                            bottomSheetDialogDelegatePopup.dismiss();
                                        }
                                        EventBus.getDefault().post(new BaseEvent(132));
                                    }
                                });
                            }else {
                                if(bottomSheetDialogDelegatePopup!=null){
                                    bottomSheetDialogDelegatePopup.dismiss();
                                }
                                EventBus.getDefault().post(new BaseEvent(132));
                            }
                        });
                    }else {
                        LogUtil.i("dbg_nordicsemi","--------------------------------- mViewModel.qgjList.get()==null ");
                        handler.postDelayed(bindConnectRunnable,3000);
                    }
                }else if(velritraDiscoveredBluetoothDevice.getName().startsWith("VELRITRA_JW")||
                        velritraDiscoveredBluetoothDevice.getName().startsWith("VELRITRA_JLFBXW")){
                    // Type 10 uses the same teardown and one-second delayed connect as type 3.
                    mViewModel.modelType.set(10);
                    LogUtil.i("dbg_nordicsemi","--------------------------------- Device.getAddress: "+velritraDiscoveredBluetoothDevice.getDevice().getAddress());
                    if(velritraBleManager!=null&&(velritraBleManager.isConnected()||velritraBleManager.getBleConenctType()==3||velritraBleManager.getBleConenctType()==2||velritraBleManager.getBleConenctType()==1)){
                        velritraBleManager.disconnectDevice();
                    }
                    if(velritraBleManager!=null&&velritraBleManager.getBleConenctType()==0){
                        velritraBleManager.toCancelQueue();
                    }
                    HandlerUtil.getInstant().postDelayed(new WeakReference<>(BindCarErroBleSearchFragment.this.getActivity()), new HandlerUtil.ITodo() {
                        @Override
                        public void todo() {
                            velritraBleManager.connectDevice(velritraDiscoveredBluetoothDevice);
                        }
                    },1000L);
                }else   if(velritraDiscoveredBluetoothDevice.getName().startsWith("VELRITRA_ACNOLT")){
                    // Type 7 uses the same teardown and one-second delayed connect as types 3 and
                    // 10.
                    mViewModel.modelType.set(7);
                    if(velritraBleManager!=null&&(velritraBleManager.isConnected()||velritraBleManager.getBleConenctType()==3||velritraBleManager.getBleConenctType()==2||velritraBleManager.getBleConenctType()==1)){
                        velritraBleManager.disconnectDevice();
                    }
                    if(velritraBleManager!=null&&velritraBleManager.getBleConenctType()==0){
                        velritraBleManager.toCancelQueue();
                    }
                    HandlerUtil.getInstant().postDelayed(new WeakReference<>(BindCarErroBleSearchFragment.this.getActivity()), new HandlerUtil.ITodo() {
                        @Override
                        public void todo() {
                            velritraBleManager.connectDevice(velritraDiscoveredBluetoothDevice);
                        }
                    },1000L);
                }
            }

        });
    }

    /**
     * Does not retry directly; it sends message 1 to handler, which runs toBindConnectAgain.
     */
    Runnable bindConnectRunnable = new Runnable() {
        @Override
        public void run() {
            LogUtil.i("dbg_limit","--------------------------------- connectDeviceRunnable");
            Message message = Message.obtain();
            message.what = 1;
            handler.sendMessage(message);
        }
    };

    /**
     * Field initialiser, so the handler is bound to the looper of the thread that creates the
     * fragment.
     */
    private Handler handler=new Handler(Looper.myLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Drops any pending copy of the runnable, so one message leads to exactly one
                    // retry.
                    handler.removeCallbacks(bindConnectRunnable);
                    toBindConnectAgain();
                    break;
            }
        }
    };

    /**
     * Second and final type-8 attempt. It repeats the connect-then-ecuBind steps of the
     * connectDeviceEvent branch, but if the scan list still does not hold exactly one device it
     * posts tag 132 instead of scheduling another retry.
     */
    void toBindConnectAgain(){

        if(mViewModel.qgjList.get() != null && mViewModel.qgjList.get().size() == 1){
            ScannedDevice scannedDevice = mViewModel.qgjList.get().get(0);
            LogUtil.i("dbg_nordicsemi","--------------------------------- scannedDevice: "+scannedDevice.getDevice().getAddress());

            connectionViewModel.connect(scannedDevice,false).observe(getActivity(), value -> {
                LogUtil.i("dbg_nordicsemi","--------------------------------- connect: "+value);
                if(value){

                    String   systemMac =scannedDevice.isHarmony() ? connectionViewModel.getSystemId() : scannedDevice.getIdentityMac();
                    mViewModel.macStr.set(systemMac);

                    passworcDic = Utils.automaticPwdByPassworcDic(mViewModel.childrenPswd.get(),mViewModel.mainPswd.get());
                    connectionViewModel.ecuBind(passworcDic).observe(getActivity(), updateResponse -> {
                        if(updateResponse.isCommonOK()){
                            connectionViewModel.remove();
                            isBindBle =false;
                            scannerViewModel.startScan(BleScanner.Type.ECU);
                        }else {
                            if(bottomSheetDialogDelegatePopup!=null){
                                bottomSheetDialogDelegatePopup.dismiss();
                            }
                            EventBus.getDefault().post(new BaseEvent(132));
                        }
                    });
                }else {
                    if(bottomSheetDialogDelegatePopup!=null){
                        bottomSheetDialogDelegatePopup.dismiss();
                    }
                    EventBus.getDefault().post(new BaseEvent(132));
                }
            });
        }else {
            LogUtil.i("dbg_nordicsemi","--------------------------------- mViewModel.qgjList.get()==null ");
            EventBus.getDefault().post(new BaseEvent(132));

        }
    }

    /**
     * Clears both stacks before a new search: the manager is disconnected or its queue is
     * cancelled, and the connectionViewModel link is dropped. Scanning starts only if
     * BleUtil.checkBluetoothAndOpen returns true; otherwise the screen state is left unchanged.
     */
    private void initStartSearch(){
        LogUtil.i("dbg_nordicsemi","--------------------------------- initStartSearch: ");
        if(velritraBleManager!=null&&(velritraBleManager.isConnected()||velritraBleManager.getBleConenctType()==3||velritraBleManager.getBleConenctType()==2||velritraBleManager.getBleConenctType()==1)){
            velritraBleManager.disconnectDevice();
        }
        if(velritraBleManager!=null&&velritraBleManager.getBleConenctType()==0){
            velritraBleManager.toCancelQueue();
        }
        //断开已连接的设备
        if(connectionViewModel!=null&&(connectionViewModel.isConnected()||connectionViewModel.getLoginConnectionState().isLogin())){
            LogUtil.i("dbg_nordicsemi","--------------------------------- initStartSearch disconnectDevice qgj 1");
            ScannedDevice scannedDevice = mySharedPreferences.getScannedBluetoothDeviceByIdentity(mySharedPreferences.getBluAdress());
            if(scannedDevice!=null){
                LogUtil.i("dbg_nordicsemi","--------------------------------- initStartSearch disconnectDevice qgj 2");

                connectionViewModel.disconnect(scannedDevice);
            }
        }

        if(BleUtil.checkBluetoothAndOpen(mActivity)){
            mViewModel.searchTypeStr.set("1");
            // Starting value for the countdown; each 368 tick lowers it by one until it reaches
            // zero.
            mViewModel.searchTimeStr.set(30);
            mBinding.lavSearch.playAnimation();
            countDown();
            // Puts both scan observers back into listing mode before either scan starts delivering
            // results.
            isBindBle =true;
            // Both stacks scan in ECU_BINDING mode at the same time; whichever reports devices
            // first fills its own list.
            velritraBleManager.startScan(VelritraBleManager.Type.ECU_BINDING);
            scannerViewModel.startScan(BleScanner.Type.ECU_BINDING);
        }

    }
    //开始倒计时
    private void countDown() {
        // The timer fires at once and then every 1 s on its own thread. The counter is only
        // decremented on the main thread, in case 368. Each call cancels any earlier timer first,
        // so only one task posts ticks.
        if(timer!=null){
            timer.cancel();
        }
        timer = new Timer();
        //设置计划任务
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Read on the timer thread, while the decrement happens when the main thread
                // handles 368. From 30: the ticks at 0 s through 29 s read 30 down to 1 and post
                // 368, bringing the value to 0, and the tick at 30 s reads 0 and posts 369. A tick
                // may read a value before an earlier 368 has been handled.
                if(mViewModel.searchTimeStr.get()>0){
                    //发送event
                    EventBus.getDefault().post(new BaseEvent(368));
                }else {
                    //搜索结束
                    EventBus.getDefault().post(new BaseEvent(369));
                }
            }
        }, 0, 1000);
    }
    // 配置参数
    public void setupView() {
        // Search animation from the "searchble" assets, repeated 30 times; initStartSearch starts
        // it and tag 369 stops it and resets it.
        mBinding.lavSearch.setImageAssetsFolder("searchble");
        mBinding.lavSearch.setAnimation("searchble/search_ble.json");
        mBinding.lavSearch.setSpeed(1);
        mBinding.lavSearch.setRepeatCount(30);
    }

    public void setupRecyclerView() {

        // Sets up a linear list for scan results; the adapter receives the ViewModel, so item
        // actions can reach the fields read by connectDeviceEvent.
        RecyclerViewUtils.initLinearRecyclerView(getContext(), mBinding.rvDevice,20f,R.color.white);
        bindCarBleSearchDeviceAdapter = new BindCarErroBleSearchDeviceAdapter(getContext(),mViewModel);
        mBinding.rvDevice.setAdapter(bindCarBleSearchDeviceAdapter);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume so the status bar stays transparent with dark text while this
        // screen is visible.
        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent event) {
        // Runs on the main thread (ThreadMode.MAIN), so UI and ViewModel updates here are safe
        // from the timer thread.
        switch (event.getTag()) {
            case 368://时间
                Integer bindTime = mViewModel.searchTimeStr.get();
                // The check keeps the counter from dropping below zero when extra ticks are queued
                // after it reaches zero.
                if(bindTime>0){
                    mViewModel.searchTimeStr.set( -- bindTime);
                }

                break;
            case 369://没搜到

                // Only the manager scan is stopped here; the scannerViewModel scan stops when it
                // reports devices or in onDestroy.
                velritraBleManager.stopScan();
                // Keeps "3" when devices were already found; otherwise marks the search as finding
                // nothing with "2".
                if(mViewModel.searchTypeStr.get()!="3"&&!"3".equals(mViewModel.searchTypeStr.get())){
                    mViewModel.searchTypeStr.set("2");
                }

                if(timer!=null){
                    timer.cancel();
                    timer=null;
                }
                //关闭蓝牙动画
                mBinding.lavSearch.setProgress(0);
                mBinding.lavSearch.pauseAnimation();
                mBinding.lavSearch.cancelAnimation();
                break;
            case 373://连接成功
                // Sent when the manager reports a connection: the MTU is set first, then the
                // system ID is read.
                velritraBleManager.setMtu();
                velritraBleManager.readSystemId();

                break;
            case 132:
                VelritraToast.show(getActivity(), "连接失败");

                mViewModel.searchTypeStr.set("4");
                break;

            case 390:
                //开始登录
                String system_Mac =(String)event.getObject();
                LogUtil.i("dbg_nordicsemi","--------------------------------- system_Mac: "+system_Mac);
                mViewModel.macStr.set(system_Mac);

                // Types 3, 7, 10 and 14 all send the same fixed frame, and only while canLogin is
                // set; other types, including 8, send nothing here.
                if(mViewModel.modelType.get()==3||mViewModel.modelType.get()==7){
                    if(mViewModel.canLogin.get()){
                        velritraBleManager.writeData("850000002EC97FA3518DBFE04A6F5B12", mViewModel.modelType.get());
                    }
                }else  if(mViewModel.modelType.get()==10||mViewModel.modelType.get()==14){
                    if(mViewModel.canLogin.get()){
                        velritraBleManager.writeData("850000002EC97FA3518DBFE04A6F5B12", mViewModel.modelType.get());
                    }
                }
                break;

            case 376://绑定数据
            case 401:
            case 553:
                // Tags 376, 401 and 553 share this handling; the object is the reply as a hex
                // string, dispatched on its first eight characters.
                String resultData =(String)event.getObject();
                LogUtil.i("dbg_nordicsemi","--------------------------------- resultData: "+resultData);
                // A null reply or one of eight characters or fewer has no payload: the state
                // becomes "2", the link is dropped, and the method returns.
                if(resultData==null||resultData.length()<=8){
                    //判断是否有数据返回
                    mViewModel.searchTypeStr.set("2");
                    velritraBleManager.disconnectDevice();
                    return;
                }
                //判断返回数据类型
                if(resultData.startsWith("85000000")){
                    if(mViewModel.canLogin.get()){

                        // The uid is parsed as a decimal int and written as eight uppercase hex
                        // digits; for example "1000" becomes "000003E8". A non-numeric uid, or one
                        // above the int range, throws NumberFormatException.
                        String uidHex = String.format("%08x", Integer.parseInt(PrefsUtil.getUid())).toUpperCase();
                        String pawd = mViewModel.mainPswdHex.get();
                        LogUtil.i("dbg_nordicsemi","--------------------------------- uid: "+uidHex);

                        // Characters 8 to 15 are stored as the token; for example
                        // "85000000ABCD1234" stores "ABCD1234". Shorter replies skip the save but
                        // still get the login frame.
                        if(resultData.length()>=16){
                            String substring = resultData.substring(8, 16);
                            LogUtil.i("dbg_nordicsemi","--------------------------------- substring: "+substring);
                            PrefsUtil.saveBbToken(substring);
                        }
                        // Login frame: a fixed prefix followed by mainPswdHex and the eight-digit
                        // uid.
                        velritraBleManager.writeData("850A4A11"+pawd+uidHex, mViewModel.modelType.get());

                    }else {

                        // This path needs strictly more than 16 characters, and canWritePawd is
                        // cleared first so only the first such reply sends the bind frame of
                        // prefix, mainPswdHex and childrenPswdHex.
                        if(resultData.length()>16){//只有在搜索的时候，才会有token 所以说只要大于16 就说明拿到token，就去绑定接口
                            if(mViewModel.canWritePawd.get()){
                                mViewModel.canWritePawd.set(false);

                                String substring = resultData.substring(8, 16);
                                LogUtil.i("dbg_nordicsemi","--------------------------------- substring: "+substring);
                                PrefsUtil.saveBbToken(substring);
                                velritraBleManager.writeData("850A4A10" +mViewModel.mainPswdHex.get()+mViewModel.childrenPswdHex.get(), mViewModel.modelType.get());
                            }

                        }

                    }
                }else   if(resultData.startsWith("8503B510")){
                    // Takes the tenth character of the reply; for example "8503B51001" gives "1",
                    // which leads down the success branch.
                    String substring = resultData.substring(9, 10);
                    LogUtil.i("dbg_nordicsemi","--------------------------------- substring: "+substring);
                    if(substring.equals("1")||"1".equals(substring)){

                        // On success the manager link is dropped, isBindBle is cleared, and
                        // toUpdateCarInfo reconnects to the same MAC with canLogin set by
                        // toConnect.
                        velritraBleManager.disconnectDevice();

                        isBindBle =false;
                        LogUtil.i("dbg_nordicsemi","--------------------------------- 开始新的扫描: ");
                        toUpdateCarInfo();

                    }else {
                        // Any other flag value ends the attempt: the dialog is closed, the state
                        // becomes "2", and the link is dropped.
                        if(bottomSheetDialogDelegatePopup!=null){
                            bottomSheetDialogDelegatePopup.dismiss();
                        }
                        mViewModel.searchTypeStr.set("2");
                        velritraBleManager.disconnectDevice();
                    }
                }else if(resultData.startsWith("8503B511")){
                    //鉴权成功
                    LogUtil.i("dbg_nordicsemi","--------------------------------- 鉴权成功 resultData: "+resultData);
                    if(bottomSheetDialogDelegatePopup!=null){
                        bottomSheetDialogDelegatePopup.dismiss();
                    }
                    // Marks the manager's connect type as 3 before the limit screen opens with the
                    // same modelType, then this activity finishes.
                    velritraBleManager.setBleConenctType(3);

                    IntentMsg intentMsg = new IntentMsg();
                    intentMsg.modelType = mViewModel.modelType.get();
                    ActivityUtils.launchActivity(mActivity, BindCarErroLimitActivity.class, intentMsg);

                    mActivity.finish();
                }
                break;
        }


    }


    /**
     * Type-8 reconnect after a bind: it loads the ScannedDevice stored for the saved address and
     * tries to connect up to three times. On READY it sends the main password through
     * sendDevicePwd; on LOGIN it closes the dialog, opens BindCarErroLimitActivity and finishes.
     * Other states are ignored. Each call adds another observer tied to the activity.
     */
    private void connectQgj(){

        LogUtil.i("dbgqgj_connect","--------------------------------- connectQgj : connectQgj()");

        ScannedDevice scannedDevice = mySharedPreferences.getScannedBluetoothDeviceByIdentity(mySharedPreferences.getBluAdress());
        connectQgjDevice(scannedDevice);


        this.connectionViewModel.getLoginConnectionState().observe(getActivity(), loginConnectionState -> {
            LoginConnectionState.State state = loginConnectionState.getState();
            switch (loginConnectionState.getState()) {

                case READY:
                    LogUtil.i("dbgqgj_connect","--------------------------------- getLoginConnectionState READY: "+state);

                    sendDevicePwd(mViewModel.mainPswd.get());

                    break;
                case LOGIN:

                    LogUtil.i("dbgqgj_connect","--------------------------------- getLoginConnectionState  LOGIN: "+state);

                    if(bottomSheetDialogDelegatePopup!=null){
                        bottomSheetDialogDelegatePopup.dismiss();
                    }

                    IntentMsg intentMsg = new IntentMsg();
                    intentMsg.modelType = mViewModel.modelType.get();
                    ActivityUtils.launchActivity(mActivity, BindCarErroLimitActivity.class, intentMsg);

                    mActivity.finish();

                    break;
                default:
                    break;
            }
        });


    }
    /**
     * First of three chained attempts: a false connect result moves to connectQgjDevice2, and a
     * true one is left to the login-state observer. If Bluetooth is off, only a toast is shown.
     */
    void connectQgjDevice(ScannedDevice scannedDevice) {

        LogUtil.i("dbgqgj","--------------------------------- connectDevice : 开始");
        //判断蓝牙是否开启
        if (BleUtil.checkBluetoothAndIsOpen(mActivity)) {
            //开始连接
            connectionViewModel.connect(scannedDevice,false).observe(getActivity(), value -> {//连接回调
                LogUtil.i("dbgqgj","--------------------------------- connect : "+value);
                if(!value){
                    LogUtil.i("dbgqgj","--------------------------------- connect : 失败");
                    connectQgjDevice2(scannedDevice);
                }
            });
        } else {
            // ble开启失败
            VelritraToast.show(getActivity(), "蓝牙未开启");
            return;
        }
    }

    /**
     * Second attempt; a false result moves to connectQgjDeviceAgain3.
     */
    void connectQgjDevice2(ScannedDevice scannedDevice) {

        LogUtil.i("dbgqgj","--------------------------------- connectQgjDevice2 : 开始");
        //判断蓝牙是否开启
        if (BleUtil.checkBluetoothAndIsOpen(mActivity)) {
            //开始连接
            connectionViewModel.connect(scannedDevice,false).observe(getActivity(), value -> {//连接回调
                LogUtil.i("dbgqgj","--------------------------------- connectQgjDevice2 : "+value);
                if(!value){
                    LogUtil.i("dbgqgj","--------------------------------- connectQgjDevice2 : 失败");
                    connectQgjDeviceAgain3(scannedDevice);
                }
            });
        } else {
            // ble开启失败
            VelritraToast.show(getActivity(), "蓝牙未开启");
            return;
        }
    }
    /**
     * Last attempt; a false result posts tag 132, which shows the failure toast and sets the state
     * to "4".
     */
    void connectQgjDeviceAgain3(ScannedDevice scannedDevice) {

        LogUtil.i("dbgqgj","--------------------------------- connectQgjDeviceAgain3 : 开始");
        //判断蓝牙是否开启
        if (BleUtil.checkBluetoothAndIsOpen(mActivity)) {
            //开始连接
            connectionViewModel.connect(scannedDevice,false).observe(getActivity(), value -> {//连接回调
                LogUtil.i("dbgqgj","--------------------------------- connectQgjDeviceAgain3 : "+value);
                if(!value){
                    LogUtil.i("dbgqgj","--------------------------------- connectQgjDeviceAgain3 : 失败");
                    EventBus.getDefault().post(new BaseEvent(132));
                }
            });
        } else {
            // ble开启失败
            VelritraToast.show(getActivity(), "蓝牙未开启");
            return;
        }
    }
    //发送登录的密码
    void sendDevicePwd(String pwd) {

        // The uid is parsed with Long.valueOf, so a non-numeric uid throws NumberFormatException.
        // A reply that is not OK leads to connectionViewModel.remove(), and the observer is tied
        // to this fragment.
        String uid = PrefsUtil.getUid();
        connectionViewModel.ecuLogin(pwd,Long.valueOf(uid))
                .observe(this, updateResponse -> {
                    if (!updateResponse.isCommonOK()) {
                        connectionViewModel.remove();
                    }
                });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels a pending retry so toBindConnectAgain cannot run while the screen is stopped,
        // then closes and drops the dialog.
        handler.removeCallbacks(bindConnectRunnable);
        if(bottomSheetDialogDelegatePopup!=null){
            bottomSheetDialogDelegatePopup.dismiss();
            bottomSheetDialogDelegatePopup=null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no more ticks are posted once this fragment unregisters, then
        // stops both scans before unregistering from EventBus.
        if(timer!=null){
            timer.cancel();
            timer=null;
        }
        velritraBleManager.stopScan();
        if ( scannerViewModel.getScannerState().isScanning()) {
            scannerViewModel.stopScan();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void removeEventListener() {}

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions turns the raw result into onPermissionsGranted or onPermissionsDenied
        // calls on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

        // After a grant through code 361, the search starts straight away, without the
        // location-services check done on the path that already had permissions.
        if (requestCode == 361) { //位置权限

            initStartSearch();
        }
    }


    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

        // A denial of code 361 and a denial of code 309 each show their own toast; no other
        // request code produces a message.
        if (requestCode == 361) {
            VelritraToast.show(getActivity(), "搜索4G设备需要打开定位、蓝牙权限");

        } else if (requestCode == 309) {

            VelritraToast.show(getActivity(), "4G设备入网需要读写权限");
        }

    }
}
