/*
 * Runs a sound-settings screen. It seeds a view model from the host activity's intent. It turns
 * the view model's observable events into Bluetooth writes through the shared VelritraBleManager,
 * or into EventBus posts in GPS mode when no type-3 BLE link exists. Device and MQTT replies
 * arrive as EventBus events and are written back into the view model. Each BLE action first checks
 * that Bluetooth is on and that the manager is connected with connection type 3, and shows a toast
 * otherwise. The five per-tone flags change only when a query reply is parsed in onSubscribe.
 */
package com.velritra.run.intelligence.model.mine_rfjdjt_setting.sound_setting;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.huangxiaoliang.popup.PopupCompat;
import com.renlatec.ble_new.util.BleUtil;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityRfjdjtSoundSetBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.home.mqtt.MqttPayloadBean;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.velritra_ble.VelritraBleManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Setup must happen in order. onCreateView fills the view model and fetches the BLE manager before
 * onViewCreated calls initView, because initView reads velritraBleManager.
 */
public class RfjdjtSoundSetFragment extends BaseFragment {

    private RfjdjtSoundSetViewModel mViewModel;
    private ActivityRfjdjtSoundSetBinding mBinding;
    /**
     * Read from the host activity's intent under the key "IntentMsg". Its fields are used
     * directly, so the activity must always supply it.
     */
    private IntentMsg intentMsg;
    /**
     * Package-private and fetched lazily from the application singleton. It can still be null, so
     * every BLE path checks it before use.
     */
    VelritraBleManager velritraBleManager;
    /**
     * Holds the character or slice last cut from a BLE reply in onSubscribe. It is used only for
     * logging and the success check within the same case.
     */
    private String substring = "";

    public static RfjdjtSoundSetFragment getInstance() {
        return new RfjdjtSoundSetFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityRfjdjtSoundSetBinding.inflate(inflater, container, false);
        // Scoping the provider to this fragment ties the view model's lifetime to the fragment
        // rather than to the activity.
        mViewModel = new ViewModelProvider(this).get(RfjdjtSoundSetViewModel.class);
        mBinding.setViewModel(mViewModel);
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        mViewModel.isGps.set(intentMsg.isGps);
        mViewModel.muteStatus.set(intentMsg.muteStatus);
        // Mute state is inverted into soundType. muteStatus 1 gives false (sound off), and any
        // other value, such as 0, gives true.
        mViewModel.soundType.set(mViewModel.muteStatus.get() != 1);
        mViewModel.abilityInfoBean.set(intentMsg.abilityInfoBean);

        // The manager is fetched only when unset, so one assigned before view creation is kept.
        if (velritraBleManager == null) {
            velritraBleManager = VelritraApplication.getInstance().getVelritraBleManager();
        }

        // Registering here, before onViewCreated runs initView, means replies to the query written
        // in initView can already be received. This call is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs the initial read and query once the view exists and the manager is available.
        initView();
    }

    @Override
    public void addEventListener() {
        // The callback fires on every change of the field. The message text is taken through
        // getContentIfNotHandled before it is shown.
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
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
                // Finishes the whole host activity, not only this fragment.
                getActivity().finish();
            }
        });

        mViewModel.soundEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // The GPS-mode branch is taken when isGps is 1 and there is no connected type-3
                // BLE link. Mute is then toggled by posting tag 291 or 292, and soundType flips at
                // once without waiting for a reply. For example, soundType true posts 291 and sets
                // false.
                if (mViewModel.isGps.get() == 1 && (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() != 3)) {
                    if (mViewModel.soundType.get()) {
                        EventBus.getDefault().post(new BaseEvent(291));
                        mViewModel.soundType.set(false);
                    } else {
                        EventBus.getDefault().post(new BaseEvent(292));
                        mViewModel.soundType.set(true);
                    }
                } else if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
                    VelritraToast.show(getActivity(), "蓝牙未开启");
                } else if (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() != 3) {
                    VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
                } else {
                    // soundType true writes the frame with 26 after the header, and false writes
                    // the one with 27. soundType is not changed here. It flips only when
                    // onSubscribe sees an 8503B526 or 8503B527 reply whose status character is
                    // "1".
                    if (mViewModel.soundType.get()) {
                        velritraBleManager.writeData("85034A2600123456789ABCDE", 601);
                    } else {
                        velritraBleManager.writeData("85034A2700123456789ABCDE", 601);
                    }
                }
            }
        });

        // The start tone maps to setSoundType(1). The other tone handlers below repeat this gate
        // and dialog, differing only in the type passed.
        mViewModel.startEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
                    VelritraToast.show(getActivity(), "蓝牙未开启");
                } else if (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() != 3) {
                    VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
                } else {
                    // The separate null check on the Integer is needed because comparing it with 1
                    // unboxes it, which would throw on null. A missing bean or any value other
                    // than 1 falls through to the dialog.
                    if (mViewModel.abilityInfoBean.get() != null && mViewModel.abilityInfoBean.get().getSupportSoundOnOffAdjust() != null && mViewModel.abilityInfoBean.get().getSupportSoundOnOffAdjust() == 1) {
                        setSoundType(1);
                        return;
                    }
                    // The bottom sheet closes by itself after 30 * 1000 ms, or on back or an
                    // outside touch. Its submit button dismisses it and posts tag 548, and its
                    // bind listener sets nothing.
                    PopupCompat.get().asBottomSheetDialog(getContext())
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_ota_update_tip)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(ViewGroup.LayoutParams.MATCH_PARENT)
                            .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .dimAmount(0.5f)
                            .cancelable(true)
                            .cancelableOutside(true)
                            .autoDismissTime(30 * 1000)
                            .gravity(Gravity.CENTER)
                            .clickListener(R.id.tv_submit, (pi, v, holder) -> {
                                pi.dismiss();
                                EventBus.getDefault().post(new BaseEvent(548));
                            })
                            .bindViewListener(holder -> {
                            })
                            .create()
                            .show();
                }
            }
        });

        mViewModel.stopEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
                    VelritraToast.show(getActivity(), "蓝牙未开启");
                } else if (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() != 3) {
                    VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
                } else {
                    if (mViewModel.abilityInfoBean.get() != null && mViewModel.abilityInfoBean.get().getSupportSoundOnOffAdjust() != null && mViewModel.abilityInfoBean.get().getSupportSoundOnOffAdjust() == 1) {
                        // The stop tone is the second character of the tone field.
                        setSoundType(2);
                        return;
                    }
                    PopupCompat.get().asBottomSheetDialog(getContext())
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_ota_update_tip)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(ViewGroup.LayoutParams.MATCH_PARENT)
                            .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .dimAmount(0.5f)
                            .cancelable(true)
                            .cancelableOutside(true)
                            .autoDismissTime(30 * 1000)
                            .gravity(Gravity.CENTER)
                            .clickListener(R.id.tv_submit, (pi, v, holder) -> {
                                pi.dismiss();
                                EventBus.getDefault().post(new BaseEvent(548));
                            })
                            .bindViewListener(holder -> {
                            })
                            .create()
                            .show();
                }
            }
        });

        mViewModel.lockEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
                    VelritraToast.show(getActivity(), "蓝牙未开启");
                } else if (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() != 3) {
                    VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
                } else {
                    if (mViewModel.abilityInfoBean.get() != null && mViewModel.abilityInfoBean.get().getSupportSoundOnOffAdjust() != null && mViewModel.abilityInfoBean.get().getSupportSoundOnOffAdjust() == 1) {
                        // Lock passes 4 and unlock passes 3, because setSoundType places unlock
                        // third and lock fourth in the field.
                        setSoundType(4);
                        return;
                    }
                    PopupCompat.get().asBottomSheetDialog(getContext())
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_ota_update_tip)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(ViewGroup.LayoutParams.MATCH_PARENT)
                            .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .dimAmount(0.5f)
                            .cancelable(true)
                            .cancelableOutside(true)
                            .autoDismissTime(30 * 1000)
                            .gravity(Gravity.CENTER)
                            .clickListener(R.id.tv_submit, (pi, v, holder) -> {
                                pi.dismiss();
                                EventBus.getDefault().post(new BaseEvent(548));
                            })
                            .bindViewListener(holder -> {
                            })
                            .create()
                            .show();

                }
            }
        });

        mViewModel.unlockEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
                    VelritraToast.show(getActivity(), "蓝牙未开启");
                } else if (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() != 3) {
                    VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
                } else {
                    if (mViewModel.abilityInfoBean.get() != null && mViewModel.abilityInfoBean.get().getSupportSoundOnOffAdjust() != null && mViewModel.abilityInfoBean.get().getSupportSoundOnOffAdjust() == 1) {
                        // The unlock tone is the third character, matching the order read back
                        // from an 8506B53C reply.
                        setSoundType(3);
                        return;
                    }
                    PopupCompat.get().asBottomSheetDialog(getContext())
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_ota_update_tip)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(ViewGroup.LayoutParams.MATCH_PARENT)
                            .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .dimAmount(0.5f)
                            .cancelable(true)
                            .cancelableOutside(true)
                            .autoDismissTime(30 * 1000)
                            .gravity(Gravity.CENTER)
                            .clickListener(R.id.tv_submit, (pi, v, holder) -> {
                                pi.dismiss();
                                EventBus.getDefault().post(new BaseEvent(548));
                            })
                            .bindViewListener(holder -> {
                            })
                            .create()
                            .show();

                }
            }
        });

        mViewModel.speedEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
                    VelritraToast.show(getActivity(), "蓝牙未开启");
                } else if (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() != 3) {
                    VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
                } else {
                    if (mViewModel.abilityInfoBean.get() != null && mViewModel.abilityInfoBean.get().getSupportSoundOnOffAdjust() != null && mViewModel.abilityInfoBean.get().getSupportSoundOnOffAdjust() == 1) {
                        // The speed tone is the fifth and last meaningful character of the field.
                        setSoundType(5);
                        return;
                    }
                    PopupCompat.get().asBottomSheetDialog(getContext())
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_ota_update_tip)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(ViewGroup.LayoutParams.MATCH_PARENT)
                            .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .dimAmount(0.5f)
                            .cancelable(true)
                            .cancelableOutside(true)
                            .autoDismissTime(30 * 1000)
                            .gravity(Gravity.CENTER)
                            .clickListener(R.id.tv_submit, (pi, v, holder) -> {
                                pi.dismiss();
                                EventBus.getDefault().post(new BaseEvent(548));
                            })
                            .bindViewListener(holder -> {
                            })
                            .create()
                            .show();

                }
            }
        });

        mViewModel.allEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
                    VelritraToast.show(getActivity(), "蓝牙未开启");
                } else if (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() != 3) {
                    VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
                } else {
                    if (mViewModel.abilityInfoBean.get() != null && mViewModel.abilityInfoBean.get().getSupportSoundOnOffAdjust() != null && mViewModel.abilityInfoBean.get().getSupportSoundOnOffAdjust() == 1) {
                        // The "all" action sends the whole field at once through setSoundTypeAll,
                        // behind the same support check as the single tones.
                        setSoundTypeAll();
                        return;
                    }
                    PopupCompat.get().asBottomSheetDialog(getContext())
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_ota_update_tip)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(ViewGroup.LayoutParams.MATCH_PARENT)
                            .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .dimAmount(0.5f)
                            .cancelable(true)
                            .cancelableOutside(true)
                            .autoDismissTime(30 * 1000)
                            .gravity(Gravity.CENTER)
                            .clickListener(R.id.tv_submit, (pi, v, holder) -> {
                                pi.dismiss();
                                EventBus.getDefault().post(new BaseEvent(548));
                            })
                            .bindViewListener(holder -> {
                            })
                            .create()
                            .show();

                }
            }
        });

        mViewModel.tipEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // This tip has no Bluetooth gate. The popup drops down from tvSoundTitle, offset
                // 50 px right and 290 px up, with no dimming, and closes after 30 s.
                PopupCompat.get().asPopupWindow(getActivity())
                        .view(R.layout.pup_sound_set)
                        .applyAsDropDown(mBinding.tvSoundTitle, 50, -290, Gravity.LEFT | Gravity.START)
                        .animStyle(R.style.main_menu_animStyle_dialog)
                        .width(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .autoDismissTime(30 * 1000)
                        .gravity(Gravity.CENTER)
                        .bindViewListener(holder -> {
                            // The text is fixed and does not depend on any view-model state.
                            holder.setText(R.id.tv_content, "仅设置防盗器声音， \n仪表提示音无法修改");
                        }).create().show();

            }
        });

    }

    /**
     * This runs from onViewCreated and again after a successful 8504B53C reply. When a gate fails
     * it shows a toast and leaves the tone flags unchanged.
     */
    void initView() {

        if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
            VelritraToast.show(getActivity(), "蓝牙未开启");
        } else if (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() != 3) {
            VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
        } else {
            // Reads hot data and then writes the query frame. The tone flags are filled only when
            // an 8506B53C reply is parsed in onSubscribe.
            velritraBleManager.readHotData();
            velritraBleManager.writeData("85034A3C01123456789ABCDE", 601);
        }
    }

    /**
     * Builds a write that flips exactly one tone and resends the other four as they are now. The
     * payload is "02", then one character per tone in the order start, stop, unlock, lock, speed
     * ("A" on, "0" off), then a trailing "0". Callers pass only 1 to 5, and only after checking
     * that velritraBleManager is non-null and connected.
     */
    void setSoundType(int type) {
        // Example: start, stop, unlock and lock are on and speed is off, with type 1. Only the
        // start character is inverted, which gives "02" + "0" + "A" + "A" + "A" + "0" + "0" =
        // "020AAA00".
        String msgHex = "";
        switch (type) {
            case 1:
                msgHex = "02" + (mViewModel.startType.get() ? "0" : "A") + (mViewModel.stopType.get() ? "A" : "0") + (mViewModel.unlockType.get() ? "A" : "0") + (mViewModel.lockType.get() ? "A" : "0") + (mViewModel.speedType.get() ? "A" : "0") + "0";
                break;
            case 2:
                msgHex = "02" + (mViewModel.startType.get() ? "A" : "0") + (mViewModel.stopType.get() ? "0" : "A") + (mViewModel.unlockType.get() ? "A" : "0") + (mViewModel.lockType.get() ? "A" : "0") + (mViewModel.speedType.get() ? "A" : "0") + "0";
                break;
            case 3:
                msgHex = "02" + (mViewModel.startType.get() ? "A" : "0") + (mViewModel.stopType.get() ? "A" : "0") + (mViewModel.unlockType.get() ? "0" : "A") + (mViewModel.lockType.get() ? "A" : "0") + (mViewModel.speedType.get() ? "A" : "0") + "0";
                break;
            case 4:
                msgHex = "02" + (mViewModel.startType.get() ? "A" : "0") + (mViewModel.stopType.get() ? "A" : "0") + (mViewModel.unlockType.get() ? "A" : "0") + (mViewModel.lockType.get() ? "0" : "A") + (mViewModel.speedType.get() ? "A" : "0") + "0";
                break;
            case 5:
                msgHex = "02" + (mViewModel.startType.get() ? "A" : "0") + (mViewModel.stopType.get() ? "A" : "0") + (mViewModel.unlockType.get() ? "A" : "0") + (mViewModel.lockType.get() ? "A" : "0") + (mViewModel.speedType.get() ? "0" : "A") + "0";
                break;

        }

        // The frame is the fixed prefix, the eight-character payload and the fixed suffix, so the
        // example above becomes "85064A3C020AAA00789ABCDE". Any type outside 1 to 5 leaves msgHex
        // empty, so only the prefix and suffix are sent.
        velritraBleManager.writeData("85064A3C" + msgHex + "789ABCDE", 601);
    }

    /**
     * The tone field uses the same six-character layout as setSoundType, so "AAAAA0" keeps the
     * last character "0". If even one tone is off, every tone is switched on. Callers check the
     * connection first because velritraBleManager is used without a null check.
     */
    void setSoundTypeAll() {
        // all tones on: switch all off; otherwise switch all on
        if (mViewModel.startType.get() && mViewModel.stopType.get() && mViewModel.lockType.get() && mViewModel.unlockType.get() && mViewModel.speedType.get()) {
            velritraBleManager.writeData("85064A3C" + "02" + "000000" + "789ABCDE", 601);
        } else {
            velritraBleManager.writeData("85064A3C" + "02" + "AAAAA0" + "789ABCDE", 601);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Status-bar transparency and font are re-applied on each resume, not only at creation.
        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    @Override
    public void removeEventListener() {

    }

    /**
     * MAIN_ORDERED runs this on the main thread, so the bound view-model fields are set from the
     * UI thread. An event posted from the main thread is queued rather than handled inline.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSubscribe(BaseEvent event) {
        switch (event.getTag()) {
            case 516:
                // MQTT status uses the same mapping as onCreateView: muteStatus 1 turns sound off,
                // and anything else turns it on.
                MqttPayloadBean payloadBean = (MqttPayloadBean) event.getObject();
                if (payloadBean.getMuteStatus() == 1) {
                    mViewModel.soundType.set(false);
                } else {
                    mViewModel.soundType.set(true);
                }
                break;

            case 628:
                // The payload must be a hex string of at least 8 characters, because its first 8
                // characters choose the reply type. Unknown headers are ignored.
                String resultData = ((String) event.getObject());
                LogUtil.d("--------------------------------- resultData: " + resultData);
                switch (resultData.substring(0, 8)) {
                    case "8503B526":
                        // The status character sits at index 9, right after the header and one
                        // more character. Example: "8503B52601..." gives "1", which sets soundType
                        // false.
                        substring = resultData.substring(9, 10);
                        LogUtil.i("ble_nordicsemi", "--------------------------------- 静音返回: " + substring);
                        // Both comparisons test the same thing. Any character other than "1"
                        // counts as failure and leaves soundType unchanged.
                        if (substring.equals("1") || "1".equals(substring)) {
                            mViewModel.soundType.set(false);
                        } else {
                            VelritraToast.show(mActivity, "设置静音失败");
                        }
                        break;

                    case "8503B527":
                        substring = resultData.substring(9, 10);
                        LogUtil.i("ble_nordicsemi", "--------------------------------- 解除静音返回: " + substring);
                        if (substring.equals("1") || "1".equals(substring)) {
                            mViewModel.soundType.set(true);
                        } else {
                            VelritraToast.show(mActivity, "解除静音命令发送失败");
                        }
                        break;

                    case "8504B53C":
                        // The result character is at index 11, three characters after the
                        // 8-character header.
                        substring = resultData.substring(11, 12);
                        LogUtil.i("ble_nordicsemi", "--------------------------------- 静音返回: " + substring);
                        if (substring.equals("1") || "1".equals(substring)) {
                            // On success, the tones are re-queried through initView instead of
                            // being updated locally, so the screen shows what the device reports.
                            initView();
                        } else {
                            VelritraToast.show(mActivity, "设置声音失败");
                        }
                        break;

                    case "8506B53C":
                        // Characters 10 to 15 follow the header and the two-character field at 8
                        // and 9, which is the same layout setSoundType writes. Example:
                        // "8506B53C02A0AA00..." gives "A0AA00", so start, unlock and lock are on
                        // and stop and speed are off.
                        substring = resultData.substring(10, 16);
                        LogUtil.i("ble_nordicsemi", "--------------------------------- 状态提示音查询: " + substring);
                        char[] chars = substring.toCharArray();
                        // Only an exact uppercase "A" counts as on. Any other character, including
                        // "0", sets the flag false, and the sixth character is not read.
                        mViewModel.startType.set("A".equals(String.valueOf(chars[0])));
                        mViewModel.stopType.set("A".equals(String.valueOf(chars[1])));
                        mViewModel.unlockType.set("A".equals(String.valueOf(chars[2])));
                        mViewModel.lockType.set("A".equals(String.valueOf(chars[3])));
                        mViewModel.speedType.set("A".equals(String.valueOf(chars[4])));
                        break;


                }
                break;

            case 384:
                // 开始处理判断指令
                String data = ((String) event.getObject());
                // Only frames of exactly 20 characters are processed. Any other length is dropped
                // without a message.
                if (!(data.length() == 20)) {  // 包长不符时丢弃当前帧

                } else {
                    // The loop steps by 6, but only the first pass (i == 0) does work, so only the
                    // first two hex characters are ever read.
                    for (int i = 0; i < data.length(); i += 6) {
                        if (i == 0) { //首位

                            // The first byte becomes an 8-character binary string padded with
                            // zeros on the left. For example, "04" gives 4, then "100", then
                            // "00000100".
                            String status = String.format("%8s", Integer.toBinaryString((Integer.parseInt(data.substring(i, i + 2), 16)) & 0xFF)).replace(' ', '0');
                            LogUtil.i("ble_nordicsemi", "--------------------------------- 设备状态: " + status);

                            // split("") yields one string per character, so the length is 8. Index
                            // 5 is the bit worth 4, counting 2^(7-5) from the left. "04" has "1"
                            // there and sets soundType false, while "FB" (11111011) has "0" there
                            // and sets it true.
                            String[] newStatus = status.split("");
                            if (newStatus != null && newStatus.length == 8) {
                                if (newStatus[5].equals("0")) {
                                    mViewModel.soundType.set(true);
                                } else {
                                    mViewModel.soundType.set(false);
                                }
                            }

                        }
                    }
                }
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this no further replies or MQTT events reach the fragment, which matches the
        // register call in onCreateView.
        EventBus.getDefault().unregister(this);
    }
}
