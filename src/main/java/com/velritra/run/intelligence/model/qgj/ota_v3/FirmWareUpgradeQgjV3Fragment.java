/*
 * Shows the firmware upgrade choices for a vehicle from an update list passed in the host
 * activity's intent, where entries of type "2" fill the Bluetooth-control section and entries of
 * type "0" fill the 4G-control section. The fragment reacts to the view model's observable events
 * through property-changed callbacks, and each upgrade request passes through connection checks
 * and a confirmation bottom sheet. When Bluetooth is on and the device is connected and logged in,
 * initView copies the HID, proximity and GPS-capability states into the view model, and these gate
 * the Bluetooth upgrade paths. If HID or proximity is on, the fragment posts a tag-551 event to
 * itself over EventBus instead of upgrading. A confirmed Bluetooth-path upgrade records upType,
 * passes the storage-permission check below API 33, and then update() launches
 * QgjFirmwareUpdateBleV3Activity and finishes the host activity.
 */
package com.velritra.run.intelligence.model.qgj.ota_v3;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvivo.manager.CommandDistributionServices;
import com.huangxiaoliang.popup.PopupCompat;
import com.renlatec.ble_new.util.BleUtil;
import com.ixvera.blesdk.common.value.OpHID;
import com.ixvera.blesdk.common.value.SwitchState;
import com.ixvera.blesdk.model.SingleConnectionViewModel;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityFirmWareUpgradeQgjV3Binding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.home.bean.GetAllFirmVersion;
import com.velritra.run.intelligence.model.qgj.activity.FirmWareUpgradeControlFourGOtaActivity;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * OTA升级
 */

public class FirmWareUpgradeQgjV3Fragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {


    private ActivityFirmWareUpgradeQgjV3Binding mBinding;
    private FirmWareUpgradeQgjV3ViewModel mViewModel;
    /**
     * Both connection objects come from the application-wide BLE service, so connection and login
     * state are shared with the rest of the app rather than owned by this screen.
     */
    protected CommandDistributionServices distributionServices;
    protected SingleConnectionViewModel connectionViewModel;
    /**
     * Read from the host activity's intent, not from fragment arguments, which is why getInstance
     * passes nothing.
     */
    private IntentMsg intentMsg;

    public static FirmWareUpgradeQgjV3Fragment getInstance() {
        return new FirmWareUpgradeQgjV3Fragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = ActivityFirmWareUpgradeQgjV3Binding.inflate(inflater, container, false);
        // Passing this scopes the view model to the fragment, so it survives configuration changes
        // but is not shared with the host activity.
        mViewModel = new ViewModelProvider(this).get(FirmWareUpgradeQgjV3ViewModel.class);
        mBinding.setViewModel(mViewModel);
        distributionServices = VelritraApplication.getInstance().getBleServiceInstance();
        connectionViewModel = distributionServices.getGlobalConnectionViewModel();
        // Precondition: the host activity's intent must carry an "IntentMsg" parcelable, because
        // the next line dereferences it.
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        mViewModel.getAllFirmVersionBean.set(intentMsg.getAllFirmVersion);
        // Registered here and unregistered in onDestroy, so tag-551 events reach onSubscribe for
        // as long as the fragment exists.
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        GetAllFirmVersion getAllFirmVersion = mViewModel.getAllFirmVersionBean.get();
        // Entries are scanned in order and other type codes are ignored. If two entries share a
        // type, the later one wins: for example, list [type "2" id A, type "2" id B] leaves
        // controlBleBean holding B.
        if (getAllFirmVersion != null && getAllFirmVersion.getUpdateList().size() > 0) {
            for (GetAllFirmVersion.UpdateListData updateListData : getAllFirmVersion.getUpdateList()) {
                switch (updateListData.getType()) {
                    case "2": {
                        mViewModel.controlBle.set(true);
                        mBinding.setControlBleBean(updateListData);
                        mViewModel.controlBleBean.set(updateListData);
                        break;
                    }
                    case "0": {
                        mViewModel.controlFourG.set(true);
                        mBinding.setControlFourGBean(updateListData);
                        mViewModel.controlFourGBean.set(updateListData);
                        break;
                    }
                }
            }
        }
        // Runs after the flags are set. initView quits early if Bluetooth is off, leaving isHid,
        // isProximity and gpsCapability at their view-model defaults.
        initView();
    }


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
        //返回键
        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Finishes the whole host activity rather than popping this fragment.
                getActivity().finish();
            }
        });

        // A 4G upgrade takes one of two routes. With a live, logged-in Bluetooth link it goes
        // through the Bluetooth OTA screen after a GPS-capability check. Otherwise it falls back
        // to a server-side upgrade, but only if the stored car-control info reports the device as
        // online.
        mViewModel.control4gUpdateEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (BleUtil.checkBluetoothAndIsOpen(mActivity) && connectionViewModel != null && connectionViewModel.isConnected() && connectionViewModel.getLoginConnectionState().isLogin()) {
                    // While HID or proximity is on, the upgrade is refused and the 551 event shows
                    // the dialog asking the user to turn it off.
                    if (mViewModel.isHid.get() || mViewModel.isProximity.get()) {
                        EventBus.getDefault().post(new BaseEvent(551));
                    } else {
                        //查询gps能力
                        if (mViewModel.gpsCapability.get()==null||
                                !mViewModel.gpsCapability.get().supportFota||
                                !mViewModel.gpsCapability.get().supportFotaLocal){
                            VelritraToast.show(getActivity(),"GPS NOT READY");
                            return;
                        }
                        // The bottom sheet auto-dismisses after 30 * 1000 = 30000 ms, i.e. 30
                        // seconds, and can also be cancelled by back press or an outside tap.
                        PopupCompat.get()
                                .asBottomSheetDialog(getContext())
                                .themeStyle(R.style.MTPopup_Dialog)
                                .view(R.layout.dialog_qgj_firmware_update_tip)
                                .radiusSideTop(50)
                                .animStyle(R.style.main_menu_animStyle)
                                .width(ViewGroup.LayoutParams.MATCH_PARENT)
                                .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                                .dimAmount(0.5f)
                                .cancelable(true)
                                .cancelableOutside(true)
                                .autoDismissTime(30 * 1000)
                                .gravity(Gravity.CENTER)
                                .clickListener(R.id.iv_cancel, (dialog, view, viewHolder) -> dialog.dismiss())
                                .clickListener(R.id.tv_cancel, (dialog, view, viewHolder) -> dialog.dismiss())
                                .clickListener(R.id.tv_submit, (dialog, view, viewHolder) -> {
                                    dialog.dismiss();
                                    // upType 1 tells update() to send the 4G entry
                                    // (controlFourGBean) to the Bluetooth OTA activity.
                                    mViewModel.upType.set(1);
                                    updateRequestPermission();
                                })
                                .bindViewListener(viewHolder -> {
                                    viewHolder.setText(R.id.tv_content, "请把车辆停放到安全空旷区域，以保证车辆通讯信号不受影响。升级过程中请保持车辆电池连接，不要断电。尽量避免升级时骑行。\n升级时间约1分钟左右，请合理安排出行。");
                                })
                                .create()
                                .show();
                    }
                } else {
                    // Boolean.valueOf yields true only for the string "true" in any letter case;
                    // null or any other value takes the offline toast branch.
                    if (Boolean.valueOf(PrefsUtil.getCarControlInfo().getOnline())) {
                        PopupCompat.get()
                                .asBottomSheetDialog(getContext())
                                .themeStyle(R.style.MTPopup_Dialog)
                                .view(R.layout.dialog_qgj_firmware_update_tip)
                                .radiusSideTop(50)
                                .animStyle(R.style.main_menu_animStyle)
                                .width(ViewGroup.LayoutParams.MATCH_PARENT)
                                .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                                .dimAmount(0.5f)
                                .cancelable(true)
                                .cancelableOutside(true)
                                .autoDismissTime(30 * 1000)
                                .gravity(Gravity.CENTER)
                                .clickListener(R.id.iv_cancel, (dialog, view, viewHolder) -> dialog.dismiss())
                                .clickListener(R.id.tv_cancel, (dialog, view, viewHolder) -> dialog.dismiss())
                                .clickListener(R.id.tv_submit, (dialog, view, viewHolder) -> {
                                    dialog.dismiss();
                                    // Hands the upgrade to the view model with the 4G entry's id
                                    // and the stored GPS IMEI. This route needs no storage
                                    // permission and does not leave the screen. controlFourGBean
                                    // is set only when the list had a type "0" entry.
                                    mViewModel.upGradation(mViewModel.controlFourGBean.get().getId(), PrefsUtil.getCarControlInfo().getImeiGps());
                                })
                                .bindViewListener(viewHolder -> {
                                    viewHolder.setText(R.id.tv_content, "请把车辆停放到安全空旷区域，以保证车辆通讯信号不受影响。升级过程中请保持车辆电池连接，不要断电。尽量避免升级时骑行。\n升级时间约3分钟左右，请合理安排出行。");
                                })
                                .create()
                                .show();
                    } else {
                        VelritraToast.show(getActivity(), "设备未连接或启动中，请稍后刷新重试");
                    }
                }
            }
        });
        mViewModel.controlBleUpdateEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Unlike the 4G route, the Bluetooth-control upgrade has no fallback, so Bluetooth
                // being off or the link being down simply ends with a toast.
                if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
                    VelritraToast.show(getActivity(), "蓝牙未开启");
                    return;
                }
                if (connectionViewModel != null && connectionViewModel.isConnected() && connectionViewModel.getLoginConnectionState().isLogin()) {
                    if (mViewModel.isHid.get() || mViewModel.isProximity.get()) {
                        EventBus.getDefault().post(new BaseEvent(551));
                    } else {
                        PopupCompat.get()
                                .asBottomSheetDialog(getContext())
                                .themeStyle(R.style.MTPopup_Dialog)
                                .view(R.layout.dialog_qgj_firmware_update_tip)
                                .radiusSideTop(50)
                                .animStyle(R.style.main_menu_animStyle)
                                .width(ViewGroup.LayoutParams.MATCH_PARENT)
                                .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                                .dimAmount(0.5f)
                                .cancelable(true)
                                .cancelableOutside(true)
                                .autoDismissTime(30 * 1000)
                                .gravity(Gravity.CENTER)
                                .clickListener(R.id.iv_cancel, (dialog, view, viewHolder) -> dialog.dismiss())
                                .clickListener(R.id.tv_cancel, (dialog, view, viewHolder) -> dialog.dismiss())
                                .clickListener(R.id.tv_submit, (dialog, view, viewHolder) -> {
                                    dialog.dismiss();
                                    // upType 2 tells update() to send the Bluetooth-control entry
                                    // (controlBleBean) instead.
                                    mViewModel.upType.set(2);
                                    updateRequestPermission();
                                })
                                .bindViewListener(viewHolder -> {
                                    viewHolder.setText(R.id.tv_content, "请把车辆停放到安全空旷区域，以保证车辆通讯信号不受影响。升级过程中请保持车辆电池连接，不要断电。尽量避免升级时骑行。\n升级时间约6分钟左右，请合理安排出行。");
                                })
                                .create()
                                .show();
                    }
                } else {
                    VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                }
            }
        });


        // Opens the dedicated 4G OTA activity with the 4G entry and closes this screen; no
        // connection checks are made on this path.
        mViewModel.controlFourGEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.updateListData = mViewModel.controlFourGBean.get();
                ActivityUtils.launchActivity(mActivity, FirmWareUpgradeControlFourGOtaActivity.class, intentMsg);
                getActivity().finish();
            }
        });
    }

    /**
     * Below API 33 both storage permissions must already be held before update() runs. Otherwise
     * they are requested under code 151, and update() is resumed from onPermissionsGranted.
     */
    private void updateRequestPermission() {
        // Android 13+ needs no storage permission here
        if (Build.VERSION.SDK_INT >= 33) {
            update();
        } else {
            String[] perms = {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
            if (!EasyPermissions.hasPermissions(mActivity, perms)) {
                // The fragment's own requestPermissions routes the result to this fragment's
                // onRequestPermissionsResult.
                requestPermissions(perms, 151);
            } else {
                update();
            }
        }
    }
    /**
     * Both upgrade types open the same activity and differ only in which entry they pass. Any
     * upType other than 1 or 2 does nothing, and the host activity is finished right after the
     * launch.
     */
    void update() {
        if (mViewModel.upType.get() == 1) {
            IntentMsg intentMsg = new IntentMsg();
            intentMsg.updateListData = mViewModel.controlFourGBean.get();
            ActivityUtils.launchActivity(mActivity, QgjFirmwareUpdateBleV3Activity.class, intentMsg);
            getActivity().finish();
        } else if (mViewModel.upType.get() == 2) {
            IntentMsg intentMsg = new IntentMsg();
            intentMsg.updateListData = mViewModel.controlBleBean.get();
            ActivityUtils.launchActivity(mActivity, QgjFirmwareUpdateBleV3Activity.class, intentMsg);
            getActivity().finish();
        }
    }
    @Override
    public void removeEventListener() {
    }

    /**
     * The observers are attached only if the link is connected and logged in at this moment; a
     * connection made later does not attach them.
     */
    void initView() {
        if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
            return;
        }
        if (connectionViewModel != null && connectionViewModel.isConnected() && connectionViewModel.getLoginConnectionState().isLogin()) {
            // The activity is the lifecycle owner, so these observers stay active until the
            // activity is destroyed, not just this fragment's view.
            connectionViewModel.getHidStatus().observe(getActivity(), response -> {
                // A failed status response counts as HID off, so it does not block the upgrade.
                if (!response.isStatusOK()) {
                    mViewModel.isHid.set(false);
                    return;
                } else {
                    if (response.getData() == OpHID.Open) {
                        mViewModel.isHid.set(true);
                    } else {
                        mViewModel.isHid.set(false);
                    }
                }
            });
            connectionViewModel.getProximityStatus().observe(getActivity(), response -> {
                // Likewise, a failed response clears the proximity flag instead of keeping the
                // last value.
                if (!response.isStatusOK()) {
                    mViewModel.isProximity.set(false);
                    return;
                } else {
                    if (response.getData() == SwitchState.ON) {
                        mViewModel.isProximity.set(true);
                    } else {
                        mViewModel.isProximity.set(false);
                    }
                }
            });
            // A failed response leaves gpsCapability unchanged, so it stays null if no response
            // has ever succeeded, and the BLE 4G route then shows "GPS NOT READY".
            connectionViewModel.getGpsCapability().observe(getActivity(), response -> {
                if (!response.isStatusOK()) {
                    return;
                } else {
                    mViewModel.gpsCapability.set(response.getData());
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Status bar styling is reapplied on every resume, so it holds after returning from other
        // screens that change it.
        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setStatusFont(getActivity(), true);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent event) {
        // Only tag 551 is handled here; this subscriber ignores events with any other tag.
        if (event.getTag() == 551) {
            // The dialog cannot be cancelled by back press or an outside tap, so the tv_know
            // button is the only way to close it.
            PopupCompat.get()
                    .asDialog(getContext())
                    .themeStyle(R.style.MTPopup_Dialog)
                    .view(R.layout.dialog_ota_close_hid)
                    .radiusSideTop(80)
                    .animStyle(R.style.main_menu_animStyle)
                    .width(ViewGroup.LayoutParams.MATCH_PARENT)
                    .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .dimAmount(0.1f)
                    .cancelable(false)
                    .cancelableOutside(false)
                    .gravity(Gravity.BOTTOM)
                    .clickListener(R.id.tv_know, (dialog, view, viewHolder) -> {
                        dialog.dismiss();
                    })
                    .bindViewListener(viewHolder -> {
                        LottieAnimationView lavPupSearch = (LottieAnimationView) viewHolder.getView(R.id.lav_pup_search);
                        // Lottie loads the animation's images from the closehid assets folder and
                        // its JSON from closehid/closehid.json inside it, so both must ship in
                        // assets.
                        lavPupSearch.setImageAssetsFolder("closehid");
                        lavPupSearch.setAnimation("closehid/closehid.json");
                        lavPupSearch.setSpeed(1);
                        //开始动画
                        lavPupSearch.playAnimation();
                    })
                    .create()
                    .show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreateView; without it EventBus would keep a reference to
        // the destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what triggers onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

        // Both permissions are checked again because this callback can fire when only part of the
        // request was granted; update() proceeds only with both.
        if (requestCode == 151 && EasyPermissions.hasPermissions(mActivity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            update();
        }

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Fires for any request code and any partial denial; the upgrade is not started, and the
        // user has to confirm again to retry.
        VelritraToast.show(getActivity(), "固件升级需要读取和写入权限");
    }


}
