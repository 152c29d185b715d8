/*
 * Runs the sound settings screen for a device: one mute switch plus five per-event sound flags
 * (start, stop, unlock, lock, speed), sent to the device as hex command strings through
 * VelritraBleManager. User taps reach the fragment as property changes on the view model's event
 * fields. Most callbacks first check that Bluetooth is on and that the manager reports connection
 * state 2, and only then write a frame. Device replies and MQTT payloads come back later as
 * EventBus BaseEvents. onSubscribe parses them and sets the view model's observable flags, so in
 * the Bluetooth path the flags change only when a reply arrives. The EventBus registration made in
 * onCreateView is released in onDestroy.
 */
package com.velritra.run.intelligence.model.mine_setting_alt.alt_sound;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.huangxiaoliang.popup.PopupCompat;
import com.huangxiaoliang.popup.PopupInterface;
import com.huangxiaoliang.popup.view.PopupViewHolder;
import com.renlatec.ble_new.util.BleUtil;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityAltSoundSetBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.home.mqtt.MqttPayloadBean;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.StringUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.velritra_ble.VelritraBleManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The screen's state lives in AltSoundSetViewModel; the fragment holds only the Bluetooth manager,
 * the intent payload and the last parsed reply segment.
 */
public class AltSoundSetFragment extends BaseFragment {

    /**
     * Package-private and filled lazily in onCreateView from the application-wide instance, so
     * every callback here talks to the same shared manager.
     */
    VelritraBleManager velritraBleManager;
    private ActivityAltSoundSetBinding mBinding;
    private AltSoundSetViewModel mViewModel;
    /**
     * Scratch field that each reply branch in onSubscribe overwrites with the slice it parsed; it
     * starts empty and holds only the most recent slice.
     */
    private String substring = "";
    /**
     * Payload passed in by the hosting activity; its values seed the view model once, when the
     * view is created.
     */
    private IntentMsg intentMsg;

    public static AltSoundSetFragment getInstance() {
        return new AltSoundSetFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned root
        // view itself.
        mBinding = ActivityAltSoundSetBinding.inflate(inflater, container, false);
        // Scoped to this fragment, so the view model survives configuration changes but is not
        // shared with the activity.
        mViewModel = new ViewModelProvider(this).get(AltSoundSetViewModel.class);
        mBinding.setViewModel(mViewModel);
        // Precondition: the activity's intent must carry a parcelable extra under "IntentMsg",
        // because the next lines read its fields without a null check.
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        mViewModel.isGps.set(intentMsg.isGps);
        mViewModel.muteStatus.set(intentMsg.muteStatus);
        // The mute switch shows as on (sound enabled) for any muteStatus other than 1; for example
        // muteStatus 0 gives soundType true.
        mViewModel.soundType.set(mViewModel.muteStatus.get() != 1);
        mViewModel.abilityInfoBean.set(intentMsg.abilityInfoBean);
        // The null check means a manager that is already set is kept rather than fetched again.
        if (velritraBleManager == null) {
            velritraBleManager = VelritraApplication.getInstance().getVelritraBleManager();
        }
        // Registering here means replies can arrive before onViewCreated runs; the matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs the first status query as soon as the view exists, so the flags can be filled from
        // the device's replies.
        initView();
    }

    @Override
    public void addEventListener() {
        // Each view-model field used as an event gets one callback; any property change on the
        // field fires it, whatever value was set.
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // getContentIfNotHandled is read on every change, so the toast text comes from
                // whatever the wrapper returns on that call.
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
                getActivity().finish();
            }
        });
        // Mute toggle, with two paths. If isGps is 1 and there is no connected link in state 2,
        // the change goes out as EventBus tag 291 or 292 and soundType flips locally at once.
        // Otherwise a direct Bluetooth frame is written and soundType is left for the reply
        // handler to change.
        mViewModel.soundEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // This check is the same connection test used below, so with isGps equal to 1 the
                // Bluetooth-off and not-connected toasts are never shown.
                if (mViewModel.isGps.get() == 1 && (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getConnectionState() != 2)) {
                    // When soundType is currently true, tag 291 is posted and the switch is set
                    // false; when it is false, tag 292 is posted and the switch is set true.
                    if (mViewModel.soundType.get()) {
                        EventBus.getDefault().post(new BaseEvent(291));
                        mViewModel.soundType.set(false);
                    } else {
                        EventBus.getDefault().post(new BaseEvent(292));
                        mViewModel.soundType.set(true);
                    }
                    // Returning here keeps the Bluetooth checks and frame writes below from also
                    // running for the same tap.
                    return;
                }
                // Bluetooth must be enabled on the phone before any connection test makes sense;
                // the toast says Bluetooth is not turned on.
                if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
                    VelritraToast.show(getActivity(), "蓝牙未开启");
                    return;
                }
                // Connection state 2 is required in addition to isConnected; both must hold before
                // a frame is written.
                if (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getConnectionState() != 2) {
                    VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
                    return;
                }
                // The frame chosen depends on the switch's current value, not on the value it is
                // about to take. soundType itself changes only when onSubscribe sees the reply.
                if (mViewModel.soundType.get()) {
                    velritraBleManager.writeData("85034A2600123456789ABCDE", 7);
                } else {
                    velritraBleManager.writeData("85034A2700123456789ABCDE", 7);
                }
            }
        });
        // Start-sound toggle. It runs three guards in order (Bluetooth on, link connected, device
        // capability) and then flips flag position 1 through setSoundType.
        mViewModel.startEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
                    VelritraToast.show(getActivity(), "蓝牙未开启");
                    return;
                }
                if (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getConnectionState() != 2) {
                    VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
                    return;
                }
                // The device must report getSupportSoundOnOffAdjust exactly equal to 1. A missing
                // ability bean, a null value, or any other number shows the bottom sheet instead
                // of sending a command.
                if (mViewModel.abilityInfoBean.get() == null || mViewModel.abilityInfoBean.get().getSupportSoundOnOffAdjust() == null || mViewModel.abilityInfoBean.get().getSupportSoundOnOffAdjust() != 1) {
                    // Bottom sheet built with the ota update tip layout: full width (-1), wrapped
                    // height (-2), dimmed background, dismissable by back or an outside tap, and
                    // closed automatically after 30 000 ms.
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
                            .clickListener(R.id.tv_submit, (p, view, holder) -> {
                                // Dismissing before posting tag 548 keeps the sheet from staying
                                // open while whatever handles that tag reacts.
                                p.dismiss();
                                EventBus.getDefault().post(new BaseEvent(548));
                            })
                            .bindViewListener(h -> {
                            })
                            .create()
                            .show();
                    return;
                }
                // Type 1 tells setSoundType to invert only the start position of the five-flag
                // payload.
                setSoundType(1);
            }
        });
        // Stop-sound toggle; same guards and capability sheet as the start toggle, then flag
        // position 2 is inverted.
        mViewModel.stopEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
                    VelritraToast.show(getActivity(), "蓝牙未开启");
                    return;
                }
                if (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getConnectionState() != 2) {
                    VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
                    return;
                }
                if (mViewModel.abilityInfoBean.get() == null || mViewModel.abilityInfoBean.get().getSupportSoundOnOffAdjust() == null || mViewModel.abilityInfoBean.get().getSupportSoundOnOffAdjust() != 1) {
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
                            .clickListener(R.id.tv_submit, (p, view, holder) -> {
                                p.dismiss();
                                EventBus.getDefault().post(new BaseEvent(548));
                            })
                            .bindViewListener(h -> {
                            })
                            .create()
                            .show();
                    return;
                }
                setSoundType(2);
            }
        });
        // Lock toggle. It passes 4, not 3, because setSoundType's case 4 inverts the fourth
        // character, which is the lock position.
        mViewModel.lockEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
                    VelritraToast.show(getActivity(), "蓝牙未开启");
                    return;
                }
                if (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getConnectionState() != 2) {
                    VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
                    return;
                }
                if (mViewModel.abilityInfoBean.get() == null || mViewModel.abilityInfoBean.get().getSupportSoundOnOffAdjust() == null || mViewModel.abilityInfoBean.get().getSupportSoundOnOffAdjust() != 1) {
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
                            .clickListener(R.id.tv_submit, (p, view, holder) -> {
                                p.dismiss();
                                EventBus.getDefault().post(new BaseEvent(548));
                            })
                            .bindViewListener(h -> {
                            })
                            .create()
                            .show();
                    return;
                }
                setSoundType(4);
            }
        });
        // Unlock toggle. It passes 3 because the unlock flag sits in the third character of the
        // payload, ahead of lock.
        mViewModel.unlockEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
                    VelritraToast.show(getActivity(), "蓝牙未开启");
                    return;
                }
                if (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getConnectionState() != 2) {
                    VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
                    return;
                }
                if (mViewModel.abilityInfoBean.get() == null || mViewModel.abilityInfoBean.get().getSupportSoundOnOffAdjust() == null || mViewModel.abilityInfoBean.get().getSupportSoundOnOffAdjust() != 1) {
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
                            .clickListener(R.id.tv_submit, (p, view, holder) -> {
                                p.dismiss();
                                EventBus.getDefault().post(new BaseEvent(548));
                            })
                            .bindViewListener(h -> {
                            })
                            .create()
                            .show();
                    return;
                }
                setSoundType(3);
            }
        });
        // Speed toggle; case 5 inverts the fifth and last flag character before the trailing "0".
        mViewModel.speedEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
                    VelritraToast.show(getActivity(), "蓝牙未开启");
                    return;
                }
                if (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getConnectionState() != 2) {
                    VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
                    return;
                }
                if (mViewModel.abilityInfoBean.get() == null || mViewModel.abilityInfoBean.get().getSupportSoundOnOffAdjust() == null || mViewModel.abilityInfoBean.get().getSupportSoundOnOffAdjust() != 1) {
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
                            .clickListener(R.id.tv_submit, (p, view, holder) -> {
                                p.dismiss();
                                EventBus.getDefault().post(new BaseEvent(548));
                            })
                            .bindViewListener(h -> {
                            })
                            .create()
                            .show();
                    return;
                }
                setSoundType(5);
            }
        });
        // Toggle for all five flags at once; after the same guards it delegates to
        // setSoundTypeAll, which chooses all-off or all-on.
        mViewModel.allEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
                    VelritraToast.show(getActivity(), "蓝牙未开启");
                    return;
                }
                if (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getConnectionState() != 2) {
                    VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
                    return;
                }
                if (mViewModel.abilityInfoBean.get() == null || mViewModel.abilityInfoBean.get().getSupportSoundOnOffAdjust() == null || mViewModel.abilityInfoBean.get().getSupportSoundOnOffAdjust() != 1) {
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
                            .clickListener(R.id.tv_submit, (p, view, holder) -> {
                                p.dismiss();
                                EventBus.getDefault().post(new BaseEvent(548));
                            })
                            .bindViewListener(h -> {
                            })
                            .create()
                            .show();
                    return;
                }
                setSoundTypeAll();
            }
        });
        // Info tip with no connection checks. It is a popup window anchored under tvSoundTitle,
        // shifted 50 px right and 290 px up, with no dimming, closed automatically after 30 000
        // ms.
        mViewModel.tipEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                PopupCompat.get()
                        .asPopupWindow(getActivity())
                        .view(R.layout.pup_sound_set)
                        .applyAsDropDown(mBinding.tvSoundTitle, 50, -290, Gravity.START)
                        .animStyle(R.style.main_menu_animStyle_dialog)
                        .width(-2)
                        .height(-2)
                        .dimAmount(0f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .autoDismissTime(30 * 1000)
                        .gravity(Gravity.CENTER)
                        .bindViewListener(new PopupInterface.BindViewListener() {
                            @Override
                            public void onBindViewHolder(PopupViewHolder holder) {
                                // The text says that only the anti-theft alarm's sounds can be set
                                // here and that the dashboard prompt tones cannot be changed.
                                holder.setText(R.id.tv_content, "仅设置防盗器声音， \n仪表提示音无法修改");
                            }
                        })
                        .create()
                        .show();

            }
        });
    }

    /**
     * Status query run on view creation and again after a successful settings reply in
     * onSubscribe. It does nothing except show a toast when Bluetooth is off or the link is not in
     * state 2.
     */
    void initView() {
        if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
            VelritraToast.show(getActivity(), "蓝牙未开启");
            return;
        }
        if (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getConnectionState() != 2) {
            VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
            return;
        }
        // Both requests go out back to back; their replies are handled in onSubscribe under tags
        // 384 and 553.
        velritraBleManager.readHotData();
        velritraBleManager.writeData("85034A3C01123456789ABCDE", 7);
    }

    // Each case toggles one sound flag; the other flags are sent as they are
    void setSoundType(int settingType) {
        // Stays empty for any settingType outside 1 to 5; the frame below is then just the prefix
        // followed directly by the suffix.
        String soundTypeValue = "";
        switch (settingType) {
            case 1:
                // Payload layout is "02", then one character each for start, stop, unlock, lock
                // and speed ("A" on, "0" off), then "0". Example with all five flags on and type
                // 1: start flips to "0", giving "020AAAA0".
                soundTypeValue = "02" + (mViewModel.startType.get() ? "0" : "A") +
                        (mViewModel.stopType.get() ? "A" : "0") +
                        (mViewModel.unlockType.get() ? "A" : "0") +
                        (mViewModel.lockType.get() ? "A" : "0") +
                        (mViewModel.speedType.get() ? "A" : "0") + "0";
                break;
            case 2:
                // Example with start on, stop on and the rest off: stop flips to "0", giving
                // "02A00000".
                soundTypeValue = "02" + (mViewModel.startType.get() ? "A" : "0") +
                        (mViewModel.stopType.get() ? "0" : "A") +
                        (mViewModel.unlockType.get() ? "A" : "0") +
                        (mViewModel.lockType.get() ? "A" : "0") +
                        (mViewModel.speedType.get() ? "A" : "0") + "0";
                break;
            case 3:
                // The flipped character is the third flag, which onSubscribe's 8506B53C branch
                // also reads as unlock.
                soundTypeValue = "02" + (mViewModel.startType.get() ? "A" : "0") +
                        (mViewModel.stopType.get() ? "A" : "0") +
                        (mViewModel.unlockType.get() ? "0" : "A") +
                        (mViewModel.lockType.get() ? "A" : "0") +
                        (mViewModel.speedType.get() ? "A" : "0") + "0";
                break;
            case 4:
                // The fourth flag is lock, read from soundArr[3] by the reply parser.
                soundTypeValue = "02" + (mViewModel.startType.get() ? "A" : "0") +
                        (mViewModel.stopType.get() ? "A" : "0") +
                        (mViewModel.unlockType.get() ? "A" : "0") +
                        (mViewModel.lockType.get() ? "0" : "A") +
                        (mViewModel.speedType.get() ? "A" : "0") + "0";
                break;
            case 5:
                // The fifth flag is speed; the trailing "0" is written unchanged by every case.
                soundTypeValue = "02" + (mViewModel.startType.get() ? "A" : "0") +
                        (mViewModel.stopType.get() ? "A" : "0") +
                        (mViewModel.unlockType.get() ? "A" : "0") +
                        (mViewModel.lockType.get() ? "A" : "0") +
                        (mViewModel.speedType.get() ? "0" : "A") + "0";
                break;
        }
        // The view-model flags are not changed here. They are refreshed when the device replies,
        // through the 8504B53C branch rerunning initView and the 8506B53C branch re-parsing the
        // flags.
        velritraBleManager.writeData("85064A3C" + soundTypeValue + "789ABCDE", 7);
    }

    /**
     * If every flag is on, all five are turned off; if even one is off, all five are turned on.
     * For example, four on and speed off sends "AAAAA0".
     */
    void setSoundTypeAll() {
        // This method has no Bluetooth checks of its own; it relies on allEvent's guards having
        // already passed.
        if (mViewModel.startType.get() && mViewModel.stopType.get() && mViewModel.lockType.get() && mViewModel.unlockType.get() && mViewModel.speedType.get()) {
            velritraBleManager.writeData("85064A3C" + "02" + "000000" + "789ABCDE", 7);
        } else {
            velritraBleManager.writeData("85064A3C" + "02" + "AAAAA0" + "789ABCDE", 7);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume, because another screen may have changed the shared activity's
        // status bar while this one was hidden.
        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    /**
     * MAIN_ORDERED delivers each event on the main thread through a queue, so posters never block
     * and the view-model writes happen on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSubscribe(BaseEvent baseEvent) {
        switch (baseEvent.getTag()) {
            case 384:
                // Tag 384 must carry a String of exactly 20 characters; any other length is
                // ignored.
                String resultData = (String) baseEvent.getObject();
                if (resultData.length() != 20) {
                    return;
                }
                // The loop visits offsets 0, 6, 12 and 18, but only offset 0 does any work, so
                // only the first two hex characters are used.
                for (int i = 0; i < resultData.length(); i += 6) {
                    if (i == 0) {
                        // Parses the first byte and left-pads its binary form to 8 digits. For
                        // example "0B" gives 11, "1011" and then "00001011".
                        String binaryDeviceState = String.format("%8s", Integer.toBinaryString(Integer.parseInt(resultData.substring(i, i + 2), 16) & 0xFF)).replace(' ', '0');
                        LogUtil.i("app_nordicsemi", "--------------------------------- 设备状态: " + binaryDeviceState);
                        // The result is used only if it has exactly 8 entries; entry 5 then
                        // decides the mute switch, with "0" meaning sound on.
                        String[] deviceArr = StringUtils.strToArray(binaryDeviceState);
                        if (deviceArr != null && deviceArr.length == 8) {
                            if (deviceArr[5].equals("0")) {
                                mViewModel.soundType.set(true);
                            } else {
                                //开启静音
                                mViewModel.soundType.set(false);
                            }
                        }
                    }
                }
                break;
            case 553:
                // Tag 553 carries a hex reply string; its first 8 characters pick the branch, and
                // codes not listed are ignored.
                String callBack = (String) baseEvent.getObject();
                LogUtil.d("--------------------------------- resultData: " + callBack);
                String resultCode = callBack.substring(0, 8);
                switch (resultCode) {
                    case "8506B53C":
                        // Characters 10 to 15 hold six flag characters. The first five map to
                        // start, stop, unlock, lock and speed, in the same order setSoundType
                        // writes them.
                        substring = callBack.substring(10, 16);
                        LogUtil.i("app_nordicsemi", "--------------------------------- 状态提示音查询: " + substring);
                        char[] soundArr = substring.toCharArray();
                        // Only the letter "A" counts as on; any other character clears the flag.
                        // For example "A0AA00" turns on start, unlock and lock and turns off stop
                        // and speed.
                        if ("A".equals(String.valueOf(soundArr[0]))) {
                            mViewModel.startType.set(true);
                        } else {
                            mViewModel.startType.set(false);
                        }
                        if ("A".equals(String.valueOf(soundArr[1]))) {
                            mViewModel.stopType.set(true);
                        } else {
                            mViewModel.stopType.set(false);
                        }
                        if ("A".equals(String.valueOf(soundArr[2]))) {
                            mViewModel.unlockType.set(true);
                        } else {
                            mViewModel.unlockType.set(false);
                        }
                        if ("A".equals(String.valueOf(soundArr[3]))) {
                            mViewModel.lockType.set(true);
                        } else {
                            mViewModel.lockType.set(false);
                        }

                        if ("A".equals(String.valueOf(soundArr[4]))) {
                            mViewModel.speedType.set(true);
                        } else {
                            mViewModel.speedType.set(false);
                        }
                        break;
                    case "8504B53C":
                        // Reads the single character at index 11 as the success digit.
                        substring = callBack.substring(11, 12);
                        LogUtil.i("app_nordicsemi", "--------------------------------- 静音返回: " + substring);
                        if (substring.equals("1") || "1".equals(substring)) {
                            // On success the status query is sent again, so the flags on screen
                            // show the device's new state rather than an assumed one.
                            initView();
                        } else {
                            VelritraToast.show(mActivity, "设置声音失败");
                        }
                        break;
                    case "8503B527":
                        // For this code and for 8503B526 the success digit is at index 9.
                        substring = callBack.substring(9, 10);
                        LogUtil.i("app_nordicsemi", "--------------------------------- 解除静音返回: " + substring);
                        if (substring.equals("1") || "1".equals(substring)) {
                            // On success soundEvent's Bluetooth path takes effect here, turning
                            // sound back on; on failure the switch is left unchanged.
                            mViewModel.soundType.set(true);
                        } else {
                            VelritraToast.show(mActivity, "解除静音命令发送失败");
                        }
                        break;
                    case "8503B526":
                        substring = callBack.substring(9, 10);
                        LogUtil.i("app_nordicsemi", "--------------------------------- 静音返回: " + substring);
                        if (substring.equals("1") || "1".equals(substring)) {
                            // The opposite case: a confirmed reply sets the switch to muted, and a
                            // failure leaves it as it was and shows a toast.
                            mViewModel.soundType.set(false);
                        } else {
                            VelritraToast.show(mActivity, "设置静音失败");
                        }
                        break;
                }
                break;
            case 516:
                // Tag 516 carries the MQTT payload bean, so the mute switch follows server-side
                // updates as well as Bluetooth replies.
                MqttPayloadBean mqttPayloadBean = (MqttPayloadBean) baseEvent.getObject();
                //静音状态 1关闭 0开启
                if (mqttPayloadBean.getMuteStatus() == 1) {
                    mViewModel.soundType.set(false);
                } else {
                    mViewModel.soundType.set(true);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering when the fragment is destroyed stops EventBus from delivering replies to a
        // fragment that is gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Nothing is detached here; the callbacks added in addEventListener stay attached to the view
     * model's fields.
     */
    @Override
    public void removeEventListener() {

    }

}
