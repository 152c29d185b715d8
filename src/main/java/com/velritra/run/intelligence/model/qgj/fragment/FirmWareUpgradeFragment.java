/*
 * Shows the firmware updates available for a vehicle's 4G controller, Bluetooth controller and
 * Bluetooth alarm, and sends each one to its own upgrade flow. onCreateView loads the update list
 * from the host activity's intent into the view model. onViewCreated then sorts the list entries
 * by type into three bindings, and initView watches the Bluetooth link's HID and proximity
 * switches. addEventListener turns view-model events into toasts, loading state, confirmation
 * popups and launches of the matching OTA activities. The fragment posts and receives a tagged
 * EventBus event to show a close-HID prompt, so it registers in onCreateView and unregisters in
 * onDestroy.
 */
package com.velritra.run.intelligence.model.qgj.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvivo.manager.CommandDistributionServices;
import com.huangxiaoliang.popup.PopupCompat;
import com.huangxiaoliang.popup.PopupInterface;
import com.huangxiaoliang.popup.view.PopupViewHolder;
import com.renlatec.ble_new.util.BleUtil;
import com.ixvera.blesdk.common.value.OpHID;
import com.ixvera.blesdk.common.value.SwitchState;
import com.ixvera.blesdk.model.SingleConnectionViewModel;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityFirmWareUpgradeBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.home.bean.GetAllFirmVersion;
import com.velritra.run.intelligence.model.home.util.ControlTypeUtil;
import com.velritra.run.intelligence.model.mine_beuozb_setting.ota.OTABeuozbActivity;
import com.velritra.run.intelligence.model.qgj.activity.FirmWareUpgradeAlarmBleActivity;
import com.velritra.run.intelligence.model.qgj.activity.FirmWareUpgradeControlBleOtaActivity;
import com.velritra.run.intelligence.model.qgj.activity.FirmWareUpgradeControlFourGOtaActivity;
import com.velritra.run.intelligence.model.qgj.viewmodel.FirmWareUpgradeViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.StringUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.velritra_ble.VelritraBleManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts the firmware list screen. All input comes from the host activity's intent and from
 * application-wide BLE objects, not from fragment arguments.
 */
public class FirmWareUpgradeFragment extends BaseFragment {


    /**
     * Inflated in onCreateView. It also holds the three per-type update entries that onViewCreated
     * sets for the layout.
     */
    private ActivityFirmWareUpgradeBinding mBinding;

    /**
     * Scoped to this fragment through ViewModelProvider(this). It holds the update list, the
     * per-type flags and entries, the HID and proximity flags, and the events observed in
     * addEventListener.
     */
    private FirmWareUpgradeViewModel mViewModel;


    /**
     * Application-wide BLE service. It is used only to reach the shared connection view model.
     */
    protected CommandDistributionServices distributionServices;


    /**
     * Shared connection that the alarm upgrade path (model type 8) and initView read for login
     * state, firmware version and switch states.
     */
    public SingleConnectionViewModel connectionViewModel;

    /**
     * Message parcelled into the host activity's intent under the key "IntentMsg". Only its update
     * list is read here.
     */
    private IntentMsg intentMsg;



    //和控制器的链接
    VelritraBleManager velritraBleManager;

    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay.
     */
    public FirmWareUpgradeFragment() {
    }


    /**
     * Builds a new fragment with no arguments bundle. The data it needs is read later from the
     * host activity's intent.
     */
    public static FirmWareUpgradeFragment getInstance() {

        return new FirmWareUpgradeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = ActivityFirmWareUpgradeBinding.inflate(inflater, container, false);
        mViewModel = new ViewModelProvider(this).get(FirmWareUpgradeViewModel.class);
        mBinding.setViewModel(mViewModel);


        // The host activity must have been started with an IntentMsg parcelable under this exact
        // key. The next line reads from it with no null check.
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        // Copying the list into the observable field lets the layout and onViewCreated read it
        // from the view model.
        mViewModel.getAllFirmVersionBean.set(intentMsg.getAllFirmVersion);



        distributionServices = VelritraApplication.getInstance().getBleServiceInstance();
        // Reads the global connection once per view creation. Later clicks and initView use this
        // reference.
        connectionViewModel = distributionServices.getGlobalConnectionViewModel();

        // The field survives when the view is recreated, so the manager is fetched from the
        // application only the first time.
        if (velritraBleManager == null) {

            velritraBleManager = VelritraApplication.getInstance().getVelritraBleManager();
        }


        // Registers this fragment for onSubscribe. It is paired with the unregister call in
        // onDestroy.
        EventBus.getDefault().register(this);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Sorts each update entry by its type string. "0" is the 4G controller, "1" the Bluetooth
        // controller and "2" the Bluetooth alarm. Other types are ignored. If two entries share a
        // type, the later one replaces the earlier in both the binding and the view model.
        GetAllFirmVersion getAllFirmVersion = mViewModel.getAllFirmVersionBean.get();
        if (getAllFirmVersion != null && getAllFirmVersion.getUpdateList().size() > 0) {
            for (GetAllFirmVersion.UpdateListData updateListData : getAllFirmVersion.getUpdateList()) {
                switch (updateListData.getType()) {
                    case "0":
                        mViewModel.controlFourG.set(true);
                        mBinding.setControlFourGBean(updateListData);
                        mViewModel.controlFourGBean.set(updateListData);
                        break;
                    case "1":
                        mViewModel.controlBle.set(true);
                        mBinding.setControlBleBean(updateListData);
                        mViewModel.controlBleBean.set(updateListData);
                        break;
                    case "2":
                        mViewModel.alarmBle.set(true);
                        mBinding.setAlarmBleBean(updateListData);
                        mViewModel.alarmBleBean.set(updateListData);
                        break;
                        default:
                }
            }
        }


        // Runs after the entries are sorted. It only starts the switch-state observers and does
        // not depend on the update list.
        initView();
    }

    @Override
    public void addEventListener() {

        // Each callback below runs when the view model fires the matching observable. These
        // callbacks are the only link from view-model actions back to the UI.
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Shows the text carried by the message event wrapper as a toast.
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
                // Closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });

        //4G升级
        mViewModel.control4gUpdateEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Boolean.valueOf(String) is true only for "true" in any letter case. An online
                // value of null, "false" or "1" therefore blocks the upgrade with a toast.
                if (!Boolean.valueOf(PrefsUtil.getCarControlInfo().getOnline())){
                    VelritraToast.show(getActivity(),"设备未连接或启动中，请稍后刷新重试");
                    return;
                }
                // Width -1 and height -2 are MATCH_PARENT and WRAP_CONTENT. The popup closes
                // itself after 30 * 1000 = 30000 ms, so after 30 seconds it disappears as if
                // cancelled.
                PopupCompat.get()
                        .asBottomSheetDialog(getContext())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_qgj_firmware_update_tip)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(-1)
                        .height(-2)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .autoDismissTime(30 * 1000)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.iv_cancel, (PopupInterface pi, View rootView, PopupViewHolder holder) -> pi.dismiss())

                        .clickListener(R.id.tv_cancel, (PopupInterface pi, View rootView, PopupViewHolder holder) -> pi.dismiss())
                        .clickListener(R.id.tv_submit, (PopupInterface pi, View rootView, PopupViewHolder holder) -> {
                            pi.dismiss();
                            // Passes 1 for this 4G path, the id of the type "0" entry and the GPS
                            // IMEI of the saved car-control info. The view model performs the
                            // request.
                            mViewModel.upGradation(1, mViewModel.controlFourGBean.get().getId(), PrefsUtil.getCarControlInfo().getImeiGps());
                        })
                        .bindViewListener((@NonNull PopupViewHolder holder) -> {
                            //弹窗文字操作
                            holder.setText(R.id.tv_content, "请把车辆停放到安全空旷区域，以保证车辆通讯信号不受影响。" +
                                    "升级过程中请保持车辆电池连接，不要断电。尽量避免升级时骑行。\n" +
                                    "升级时间约3分钟左右，请合理安排出行。");
                        })
                        .create().show();
            }
        });

        //蓝牙控制器升级
        mViewModel.controlBleUpdateEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Uses the same online check as the 4G path: only the string "true" (any letter
                // case) lets the upgrade continue.
                if (!Boolean.valueOf(PrefsUtil.getCarControlInfo().getOnline())){
                    VelritraToast.show(getActivity(),"设备未连接或启动中，请稍后刷新重试");
                    return;
                }

                PopupCompat.get()
                        .asBottomSheetDialog(getContext())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_qgj_firmware_update_tip)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(-1)
                        .height(-2)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .autoDismissTime(30 * 1000)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.iv_cancel, (PopupInterface pi, View rootView, PopupViewHolder holder) -> pi.dismiss())

                        .clickListener(R.id.tv_cancel, (PopupInterface pi, View rootView, PopupViewHolder holder) -> pi.dismiss())
                        .clickListener(R.id.tv_submit, (PopupInterface pi, View rootView, PopupViewHolder holder) -> {
                            pi.dismiss();
                            // Uses the same call as the 4G path but passes 2 and the type "1"
                            // entry's id.
                            mViewModel.upGradation(2, mViewModel.controlBleBean.get().getId(), PrefsUtil.getCarControlInfo().getImeiGps());
                        })
                        .bindViewListener((@NonNull PopupViewHolder holder) -> {
                            //弹窗文字操作
                            holder.setText(R.id.tv_content, "请把车辆停放到安全空旷区域，以保证车辆通讯信号不受影响。" +
                                    "升级过程中请保持车辆电池连接，不要断电。尽量避免升级时骑行。\n" +
                                    "升级时间约3分钟左右，请合理安排出行。");
                        })
                        .create().show();
            }
        });

        //防盗器蓝牙升级
        mViewModel.alarmBleUpdateEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {


                // Unlike the two controller paths, this popup does no online check before it
                // opens. All connection checks happen after the user confirms, inside the
                // model-type switch.
                PopupCompat.get()
                        .asBottomSheetDialog(getContext())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_qgj_firmware_update_tip)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(-1)
                        .height(-2)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .autoDismissTime(30 * 1000)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.iv_cancel, (PopupInterface pi, View rootView, PopupViewHolder holder) -> pi.dismiss())

                        .clickListener(R.id.tv_cancel, (PopupInterface pi, View rootView, PopupViewHolder holder) -> pi.dismiss())
                        .clickListener(R.id.tv_submit, (PopupInterface pi, View rootView, PopupViewHolder holder) -> {

                            pi.dismiss();


                            // Read at click time, so the popup always uses the type "2" entry set
                            // in onViewCreated.
                            GetAllFirmVersion.UpdateListData updateListData = mViewModel.alarmBleBean.get();

                            // Which OTA path runs depends on the current model type. Type 3 uses
                            // the VelritraBleManager link and keeps this screen open. Type 8 uses the
                            // SingleConnectionViewModel and finishes this screen. Type 7 only
                            // shows a toast, and any other type does nothing.
                            int type = ControlTypeUtil.getCurrModelType();
                            switch (type) {
                                case 3:
                                    // Launches the OTA screen only when the manager exists, is
                                    // connected and reports connection type 3. Any other state
                                    // shows the not-connected toast.
                                    if (velritraBleManager != null &&
                                            velritraBleManager.isConnected() &&
                                            velritraBleManager.getBleConenctType() == 3) {
                                        IntentMsg intentMsg1 = new IntentMsg();
                                        intentMsg1.updateListData = updateListData;
                                        intentMsg1.upgrade = true;
                                        // The upgrade flag goes with the entry, and this screen
                                        // stays open under the OTA activity.
                                        ActivityUtils.launchActivity(mActivity, OTABeuozbActivity.class, intentMsg1);//启动OTA
                                    } else {
                                        VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                                    }
                                    break;

                                case 8:

                                    // Requires a logged-in global connection. A null view model or
                                    // a logged-out state stops here with the not-connected toast.
                                    if (connectionViewModel == null || !connectionViewModel.getLoginConnectionState().isLogin()) {
                                        VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                                        break;
                                    }

                                    // The flags come from the observers started in initView. If
                                    // either switch is on, this posts tag 551, which this
                                    // fragment's own onSubscribe receives on the main thread to
                                    // show the close-HID prompt.
                                    if (mViewModel.isHid.get() || mViewModel.isProximity.get()) {
                                        EventBus.getDefault().post(new BaseEvent(551));
                                        break;
                                    }

                                    // An empty local version would make the series comparison
                                    // below meaningless, so the path stops here with a toast.
                                    if (StringUtils.isEmptyString(connectionViewModel.getFirmwareVersion())) {
                                        //本地固件版本为空
                                        VelritraToast.show(getActivity(), "获取本地固件版本为空");
                                        break;
                                    }

                                    // Does the same guard for the server side, the entry's full
                                    // version name.
                                    if (StringUtils.isEmptyString(updateListData.getVersionFullName())) {
                                        //服务器固件版本为空
                                        VelritraToast.show(getActivity(), "获取服务器固件版本为空");
                                        break;
                                    }

                                    // Compares characters 5 through 8 of the local firmware
                                    // version with the same range of the server version name. Both
                                    // strings must therefore hold at least nine characters. A
                                    // mismatch stops with the unsupported-series toast.
                                    if (!connectionViewModel.getFirmwareVersion().substring(5, 9).equals(updateListData.getVersionFullName().substring(5, 9)) && connectionViewModel.getFirmwareVersion().substring(5, 9) != updateListData.getVersionFullName().substring(5, 9)) {
                                        //此固件版本系列不支持
                                        VelritraToast.show(getActivity(), "此固件版本系列不支持");
                                        break;
                                    }

                                    // This local variable hides the field of the same name. It
                                    // carries only the update entry to the alarm upgrade activity.
                                    IntentMsg intentMsg = new IntentMsg();
                                    intentMsg.updateListData = updateListData;
                                    ActivityUtils.launchActivity(mActivity, FirmWareUpgradeAlarmBleActivity.class, intentMsg);
                                    // Finishes the host activity so that going back from the
                                    // upgrade screen does not return to this list.
                                    getActivity().finish();
                                    break;

                                case 7:
                                    // Model type 7 only shows this toast and starts no upgrade.
                                    VelritraToast.show(getActivity(), "固件升级！");
                                    break;

                                default:


                                    break;
                            }
                        })
                        .bindViewListener((@NonNull PopupViewHolder holder) -> {

                        })
                        .create().show();
            }
        });

        //控制器4G模块
        mViewModel.controlFourGEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Opens the 4G controller OTA screen with the type "0" entry and closes this
                // screen. No online check runs on this path.
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.updateListData = mViewModel.controlFourGBean.get();
                ActivityUtils.launchActivity(mActivity, FirmWareUpgradeControlFourGOtaActivity.class, intentMsg);
                getActivity().finish();

            }
        });

        //控制器蓝牙
        mViewModel.controlBleEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Does the same for the Bluetooth controller, using the type "1" entry.
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.updateListData = mViewModel.controlBleBean.get();
                ActivityUtils.launchActivity(mActivity, FirmWareUpgradeControlBleOtaActivity.class, intentMsg);
                getActivity().finish();
            }
        });

    }



    /**
     * Sets up HID and proximity tracking for the alarm upgrade path. If Bluetooth is off, or the
     * connection is missing, disconnected or not logged in, nothing is observed and the two flags
     * keep their view-model defaults.
     */
    void initView() {
        //检测蓝牙
        if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
            return;//蓝牙未打开 返回
        }


        if (connectionViewModel != null && connectionViewModel.isConnected() && connectionViewModel.getLoginConnectionState().isLogin()) {

            /**
             * 获取hid开关
             */
            connectionViewModel.getHidStatus().observe(getActivity(), resp -> {
                // A failed status response counts as HID off, so a read error never blocks the
                // upgrade path in case 8.
                if (!resp.isStatusOK()) {
                    mViewModel.isHid.set(false);
                    return;
                }

                // Only OpHID.Open sets the flag. Every other value clears it.
                if (resp.getData() == OpHID.Open) {
                    mViewModel.isHid.set(true);
                } else {
                    mViewModel.isHid.set(false);
                }
            });

            /**
             * 获取感应开关
             */
            connectionViewModel.getProximityStatus().observe(getActivity(), resp -> {
                // As with HID, a failed response counts as proximity off.
                if (!resp.isStatusOK()) {
                    mViewModel.isProximity.set(false);
                    return;
                }
                // Only SwitchState.ON marks proximity as on.
                if(resp.getData() == SwitchState.ON){
                    mViewModel.isProximity.set(true);
                }else{
                    mViewModel.isProximity.set(false);
                }
            });

        }

    }


    /**
     * Runs on the main thread, so the popup below can be built directly. Any tag other than 551 is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent baseEvent) {
        switch (baseEvent.getTag()) {

            // Tag 551 comes from the alarm upgrade path when HID or proximity is on. The dialog
            // cannot be cancelled by back press or by touching outside, so it closes only through
            // its acknowledge button.
            case 551:
                //弹出关闭HID开关的提示弹窗
                PopupCompat.get().
                        asDialog(getContext())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_ota_close_hid)
                        .radiusSideTop(80)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(-1)
                        .height(-2)
                        .dimAmount(0.1f)
                        .cancelable(false)
                        .cancelableOutside(false)
                        .gravity(Gravity.BOTTOM)

                        .clickListener(R.id.tv_know, (PopupInterface pi, View rootView, PopupViewHolder holder) -> {
                            pi.dismiss();//点击知道了
                        })
                        .bindViewListener((@NonNull PopupViewHolder holder) -> {
                            // Loads the Lottie animation and its images from the closehid assets
                            // folder and plays it at normal speed.
                            LottieAnimationView lottieAnimationView = holder.getView(R.id.lav_pup_search);
                            lottieAnimationView.setImageAssetsFolder("closehid");
                            lottieAnimationView.setAnimation("closehid/closehid.json");
                            lottieAnimationView.setSpeed(1);
                            lottieAnimationView.playAnimation();

                        })
                        .create().show();
                break;
            default:
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the transparent status bar returns after another screen changes
        // it.
        StatusBarUtils.setStatusTransparent(getActivity());
        //true 图标和字体为黑色  false 图标和字体为白色
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreateView. Unregistering in onDestroy rather than
        // onDestroyView keeps tag 551 delivery active while the fragment exists.
        EventBus.getDefault().unregister(this);//注销订阅者
    }


    /**
     * Left empty: the callbacks added in addEventListener are not removed here.
     */
    @Override
    public void removeEventListener() {

    }


}
