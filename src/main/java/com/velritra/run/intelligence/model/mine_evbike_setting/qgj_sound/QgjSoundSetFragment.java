/*
 * Lets the user toggle a connected device's overall mute state and five individual sound indexes,
 * keeping view-model flags in step with what the device reports. onCreateView seeds the view model
 * from the launching intent and registers on EventBus. onViewCreated calls initView, which
 * observes ECU status and support data and, when per-sound adjustment is supported, reads volumes
 * back into startType, stopType, lockType, unlockType and speedType. Each sound callback checks
 * Bluetooth login and support, writes through the connection view model and, on success, calls
 * initView again to refresh the flags. The master mute toggle instead goes over EventBus when
 * isGps is 1 and BLE is not logged in, and MQTT payloads posted with tag 516 update it too.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.pelvivo.entry.DeviceConfigurationModel;
import com.pelvivo.enummanager.NomalCommand;
import com.pelvivo.manager.CommandDistributionServices;
import com.huangxiaoliang.popup.PopupCompat;
import com.renlatec.ble_new.util.BleUtil;
import com.ixvera.blesdk.common.value.OpSoundAdjust;
import com.ixvera.blesdk.model.SingleConnectionViewModel;
import com.ixvera.blesdk.scan.BleScannerViewModel;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityQgjSoundSetBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.home.mqtt.MqttPayloadBean;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QgjSoundSetFragment extends BaseFragment {
    private QgjSoundSetViewModel mViewModel;
    private ActivityQgjSoundSetBinding mBinding;
    private IntentMsg intentMsg;
    protected CommandDistributionServices distributionServices;
    /**
     * Shared connection view model taken from the application's BLE service; every device read and
     * write in this fragment goes through it.
     */
    protected SingleConnectionViewModel connectionViewModel;
    protected BleScannerViewModel scannerViewModel;
    /**
     * Set from the ECU support data in initView; it stays null until that response arrives, and
     * every per-sound handler returns early while it is null.
     */
    DeviceConfigurationModel configurationModel;

    /**
     * Returns a new fragment on each call and takes no arguments, because its input comes from the
     * host activity's intent.
     */
    public static QgjSoundSetFragment getInstance() {
        return new QgjSoundSetFragment();
    }

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityQgjSoundSetBinding.inflate(inflater, container, false);
        mViewModel = new ViewModelProvider(this).get(QgjSoundSetViewModel.class);
        mBinding.setViewModel(mViewModel);
        distributionServices = VelritraApplication.getInstance().getBleServiceInstance();
        connectionViewModel = distributionServices.getGlobalConnectionViewModel();
        scannerViewModel = distributionServices.getScannerViewModel(this);
        // Expects the launching intent to carry an IntentMsg parcelable under the key "IntentMsg";
        // its isGps and muteStatus seed the view model before any device data arrives.
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        mViewModel.isGps.set(intentMsg.isGps);
        mViewModel.muteStatus.set(intentMsg.muteStatus);
        // Maps muteStatus to soundType: 1 gives false and any other value gives true, the same
        // rule onSubscribe applies to MQTT payloads.
        mViewModel.soundType.set(mViewModel.muteStatus.get() == 1 ? false : true);
        // Registered here and unregistered in onDestroy, so onSubscribe receives events from view
        // creation until the fragment is destroyed.
        EventBus.getDefault().register(QgjSoundSetFragment.this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the first device read once the view exists; initView does nothing unless
        // isBleLogin passes.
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

        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                getActivity().finish();
            }
        });


        mViewModel.soundEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // GPS mode with no BLE login: sound on posts event 291 and sound off posts 292,
                // then soundType is flipped locally and the new value is broadcast with tag 613.
                // Example: soundType true posts 291, becomes false, then posts 613 carrying false.
                if (mViewModel.isGps.get() == 1 && !connectionViewModel.getLoginConnectionState().isLogin()) {
                    if (mViewModel.soundType.get()) {
                        EventBus.getDefault().post(new BaseEvent(291));
                        mViewModel.soundType.set(false);
                        EventBus.getDefault().post(new BaseEvent(613, mViewModel.soundType.get()));
                    } else {
                        EventBus.getDefault().post(new BaseEvent(292));
                        mViewModel.soundType.set(true);
                        EventBus.getDefault().post(new BaseEvent(613, mViewModel.soundType.get()));
                    }
                } else {
                    // BLE path: soundType true sends DeviceSetSafeNoSound and false sends
                    // DeviceSetSafeSound; soundType is not flipped here but refreshed by initView
                    // from the ECU mute flag once the write succeeds.
                    if (!isBleLogin()) return;
                    connectionViewModel.setBikeBasicStatus(
                            mViewModel.soundType.get() ? NomalCommand.DeviceSetSafeNoSound : NomalCommand.DeviceSetSafeSound

                    ).observe(getActivity(), response -> {
                        // On failure a toast is shown and the view model keeps its current flags.
                        if (!response.isCommonOK()) {
                            VelritraToast.show(getActivity(), "操作失败");
                            return;
                        }
                        initView();
                    });
                }
            }
        });

        mViewModel.startEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Checks run in order: BLE login first (which also toasts and clears isBleLogin),
                // then that support data has arrived, then that the device supports per-sound
                // adjustment.
                if (!isBleLogin()) return;
                if (configurationModel == null) return;
                if (!configurationModel.supportSoundOnOffAdjust) {
                    // Unsupported device: a centred bottom-sheet dialog, full width (-1) and
                    // wrap-content height (-2), closes itself after 30 000 ms, and its submit
                    // button dismisses it and posts EventBus event 548; no write is sent in this
                    // case.
                    PopupCompat.get()
                            .asBottomSheetDialog(getContext())
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_ota_update_tip)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(-1)
                            .height(-2)
                            .dimAmount(0.5f)
                            .cancelable(true)
                            .cancelableOutside(true)
                            .autoDismissTime(30 * 1000)
                            .gravity(Gravity.CENTER)
                            .clickListener(R.id.tv_submit, (popupInterface, view, viewHolder) -> {
                                popupInterface.dismiss();
                                EventBus.getDefault().post(new BaseEvent(548));
                            })
                            .bindViewListener(viewHolder -> {

                            })
                            .create()
                            .show();
                    return;
                }
                // Index 14 is the one initView reads back into startType, so the current startType
                // decides which volume setSoundType sends.
                setSoundType(14, mViewModel.startType.get());
            }
        });
        mViewModel.stopEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {

                if (!isBleLogin()) return;
                if (configurationModel == null) return;
                if (!configurationModel.supportSoundOnOffAdjust) {
                    // Same unsupported-device dialog and event 548 as the start handler.
                    PopupCompat.get()
                            .asBottomSheetDialog(getContext())
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_ota_update_tip)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(-1)
                            .height(-2)
                            .dimAmount(0.5f)
                            .cancelable(true)
                            .cancelableOutside(true)
                            .autoDismissTime(30 * 1000)
                            .gravity(Gravity.CENTER)
                            .clickListener(R.id.tv_submit, (popupInterface, view, viewHolder) -> {
                                popupInterface.dismiss();
                                EventBus.getDefault().post(new BaseEvent(548));
                            })
                            .bindViewListener(viewHolder -> {

                            })
                            .create()
                            .show();
                    return;
                }
                // Index 15 pairs with stopType, matching initView's read-back.
                setSoundType(15, mViewModel.stopType.get());
            }
        });

        mViewModel.lockEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!isBleLogin()) return;
                if (configurationModel == null) return;
                if (!configurationModel.supportSoundOnOffAdjust) {
                    // Same unsupported-device dialog and event 548 as the start handler.
                    PopupCompat.get()
                            .asBottomSheetDialog(getContext())
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_ota_update_tip)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(-1)
                            .height(-2)
                            .dimAmount(0.5f)
                            .cancelable(true)
                            .cancelableOutside(true)
                            .autoDismissTime(30 * 1000)
                            .gravity(Gravity.CENTER)
                            .clickListener(R.id.tv_submit, (popupInterface, view, viewHolder) -> {
                                popupInterface.dismiss();
                                EventBus.getDefault().post(new BaseEvent(548));
                            })
                            .bindViewListener(viewHolder -> {

                            })
                            .create()
                            .show();
                    return;
                }
                // Index 1 pairs with lockType, matching initView's read-back.
                setSoundType(1, mViewModel.lockType.get());
            }
        });
        mViewModel.unlockEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!isBleLogin()) return;
                if (configurationModel == null) return;
                if (!configurationModel.supportSoundOnOffAdjust) {
                    // Same unsupported-device dialog and event 548 as the start handler.
                    PopupCompat.get()
                            .asBottomSheetDialog(getContext())
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_ota_update_tip)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(-1)
                            .height(-2)
                            .dimAmount(0.5f)
                            .cancelable(true)
                            .cancelableOutside(true)
                            .autoDismissTime(30 * 1000)
                            .gravity(Gravity.CENTER)
                            .clickListener(R.id.tv_submit, (popupInterface, view, viewHolder) -> {
                                popupInterface.dismiss();
                                EventBus.getDefault().post(new BaseEvent(548));
                            })
                            .bindViewListener(viewHolder -> {

                            })
                            .create()
                            .show();
                    return;
                }
                // Index 3 pairs with unlockType, matching initView's read-back.
                setSoundType(3, mViewModel.unlockType.get());
            }
        });

        mViewModel.speedEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!isBleLogin()) return;
                if (configurationModel == null) return;
                if (!configurationModel.supportSoundOnOffAdjust) {
                    // Same unsupported-device dialog and event 548 as the start handler.
                    PopupCompat.get()
                            .asBottomSheetDialog(getContext())
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_ota_update_tip)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(-1)
                            .height(-2)
                            .dimAmount(0.5f)
                            .cancelable(true)
                            .cancelableOutside(true)
                            .autoDismissTime(30 * 1000)
                            .gravity(Gravity.CENTER)
                            .clickListener(R.id.tv_submit, (popupInterface, view, viewHolder) -> {
                                popupInterface.dismiss();
                                EventBus.getDefault().post(new BaseEvent(548));
                            })
                            .bindViewListener(viewHolder -> {

                            })
                            .create()
                            .show();
                    return;
                }
                // Index 17 pairs with speedType, matching initView's read-back.
                setSoundType(17, mViewModel.speedType.get());
            }
        });


        mViewModel.allEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!isBleLogin()) return;
                if (configurationModel == null) return;
                if (!configurationModel.supportSoundOnOffAdjust) {
                    // Same unsupported-device dialog and event 548 as the start handler.
                    PopupCompat.get()
                            .asBottomSheetDialog(getContext())
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_ota_update_tip)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(-1)
                            .height(-2)
                            .dimAmount(0.5f)
                            .cancelable(true)
                            .cancelableOutside(true)
                            .autoDismissTime(30 * 1000)
                            .gravity(Gravity.CENTER)
                            .clickListener(R.id.tv_submit, (popupInterface, view, viewHolder) -> {
                                popupInterface.dismiss();
                                EventBus.getDefault().post(new BaseEvent(548));
                            })
                            .bindViewListener(viewHolder -> {

                            })
                            .create()
                            .show();
                    return;
                }
                // Sends one write for index 255 rather than five separate writes; setSoundTypeAll
                // derives the value from all five flags.
                setSoundTypeAll(255);
            }
        });
        mViewModel.tipEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Info popup anchored to tvSoundTitle with x offset 50 and y offset -290, no
                // dimming and a 30 000 ms auto-dismiss; unlike the other handlers it needs no
                // device connection.
                PopupCompat.get()
                        .asPopupWindow(getActivity())
                        .view(R.layout.pup_sound_set)
                        .applyAsDropDown(mBinding.tvSoundTitle, 50, -290, Gravity.START)
                        .animStyle(R.style.main_menu_animStyle_dialog)
                        .width(-2)
                        .height(-2)
                        .dimAmount(0.0f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .autoDismissTime(30 * 1000)
                        .gravity(Gravity.CENTER)
                        .bindViewListener(viewHolder -> {
                            // Fills the popup's tv_content with fixed text; nothing else in the
                            // layout is bound.
                            viewHolder.setText(R.id.tv_content, "仅设置防盗器声音， \n仪表提示音无法修改");
                        })
                        .create()
                        .show();
            }
        });

    }

    @Override
    public void removeEventListener() {

    }

    /**
     * Reads device state into the view model; called from onViewCreated and after every successful
     * write, so it must stay safe to call repeatedly.
     */
    void initView() {
        if (!isBleLogin()) return;
        // Removing this fragment's earlier observers first keeps repeated initView calls from
        // stacking duplicate observers on the same LiveData.
        connectionViewModel.getEcuStatus().removeObservers(this);
        connectionViewModel.getEcuStatus().observe(this, bikeStatusModel -> {
            // Status updates are applied only while the connection is logged in.
            if (!connectionViewModel.getLoginConnectionState().isLogin()) {
                return;
            }
            // isMute true gives soundType false and vice versa; the new value is also posted with
            // tag 613 so other subscribers see the same state.
            if (bikeStatusModel.isMute) {
                mViewModel.soundType.set(false);
                EventBus.getDefault().post(new BaseEvent(613, mViewModel.soundType.get()));
            } else {
                mViewModel.soundType.set(true);
                EventBus.getDefault().post(new BaseEvent(613, mViewModel.soundType.get()));
            }
        });
        // This observer is tied to the fragment's lifecycle, as is the ECU status observer above.
        connectionViewModel.getEcuSupportData().removeObservers(this);
        // Support data decides whether per-sound adjustment exists; an error status leaves
        // configurationModel as it was, which may still be null.
        connectionViewModel.getEcuSupportData().observe(this, response -> {
            if (!response.isStatusOK()) {
                return;
            }
            configurationModel = response.getData();
            if (configurationModel.supportSoundOnOffAdjust) {
                // Reads back using the same index 255 that setSoundTypeAll writes; the response is
                // a list of per-index entries.
                connectionViewModel.ecuSoundAdjustGet(255).observe(this, responseSound -> {
                    if (!responseSound.isStatusOK()) {
                        VelritraToast.show(getActivity(), "获取音效失败");
                        return;
                    }
                    // Only indexes 14, 15, 1, 3 and 17 are mapped and others are ignored; a flag
                    // is true only for volume exactly 100, so a volume of 50 reads as off.
                    for (OpSoundAdjust item : responseSound.getData()) {
                        switch (item.getIndex()) {
                            case 14:
                                mViewModel.startType.set(item.getVolume() == 100);
                                break;
                            case 15:
                                mViewModel.stopType.set(item.getVolume() == 100);
                                break;
                            case 1:
                                mViewModel.lockType.set(item.getVolume() == 100);
                                break;
                            case 3:
                                mViewModel.unlockType.set(item.getVolume() == 100);
                                break;
                            case 17:
                                mViewModel.speedType.set(item.getVolume() == 100);
                                break;
                        }
                    }
                });
            }
        });
    }

    /**
     * Toggles one sound: ison true means its volume last read as 100, so 0 is sent, and false
     * sends 100. Example: startType true calls ecuSoundAdjustSet(14, 0), and after success
     * initView reads volume 0 back and sets startType to false.
     */
    void setSoundType(int type, Boolean ison) {
        connectionViewModel.ecuSoundAdjustSet(type, ison ? 0 : 100).observe(getActivity(), response -> {

            if (!response.isStatusOK()) {
                VelritraToast.show(getActivity(), "操作失败");
                return;
            }
            // Refreshing from the device rather than flipping the flag locally keeps the view
            // model equal to what the device reports.
            initView();
        });

    }

    /**
     * Sends 0 only when all five flags are true, otherwise 100, so one tap turns everything off
     * when all are on and everything on when any is off. Example: lockType false with the other
     * four true gives res false and sends 100.
     */
    void setSoundTypeAll(int type) {
        Boolean res = mViewModel.startType.get() && mViewModel.stopType.get() && mViewModel.lockType.get() && mViewModel.unlockType.get() && mViewModel.speedType.get();
        connectionViewModel.ecuSoundAdjustSet(type, res ? 0 : 100).observe(getActivity(), response -> {
            if (!response.isStatusOK()) {
                VelritraToast.show(getActivity(), "操作失败");
                return;
            }
            initView();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Makes the status bar transparent and calls setStatusFont with true on every resume of
        // the fragment.
        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    /**
     * EventBus MAIN_ORDERED mode delivers on the main thread and queues the call, so the poster
     * does not wait for it. Only tag 516 is handled, and its object must be an MqttPayloadBean;
     * unlike initView, no 613 event is posted here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSubscribe(BaseEvent event) {
        int tag = event.getTag();
        if (tag == 516) {
            MqttPayloadBean bean = (MqttPayloadBean) event.getObject();
            // muteStatus 1 gives soundType false and anything else gives true, matching the intent
            // mapping in onCreateView.
            if (bean.getMuteStatus() == 1) {
                mViewModel.soundType.set(false);
            } else {
                mViewModel.soundType.set(true);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView; without it EventBus would keep delivering
        // to a destroyed fragment.
        EventBus.getDefault().unregister(QgjSoundSetFragment.this);
    }

    /**
     * Gate for every device call: checks that Bluetooth is on, the connection view model exists,
     * and the link is both connected and logged in, in that order. Each failure shows a toast,
     * sets isBleLogin false and returns false; only a full pass sets it true.
     */
    private Boolean isBleLogin() {
        if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
            VelritraToast.show(getActivity(), "蓝牙未开启");
            mViewModel.isBleLogin.set(false);
            return false;
        }
        if (connectionViewModel == null) {
            VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
            mViewModel.isBleLogin.set(false);
            return false;
        }
        // Being connected is not enough; the login state must also report logged in before any
        // command is sent.
        if (!connectionViewModel.isConnected() || !connectionViewModel.getLoginConnectionState().isLogin()) {
            VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
            mViewModel.isBleLogin.set(false);
            return false;
        }
        mViewModel.isBleLogin.set(true);
        return true;
    }
}
