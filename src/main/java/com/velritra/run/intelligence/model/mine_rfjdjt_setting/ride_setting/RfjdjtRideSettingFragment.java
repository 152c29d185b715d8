/*
 * Shows and changes ride settings on a controller reached over BLE, which stores them as bits in
 * three binary state strings. Reading starts in onResume with readFcc1. A BaseEvent tagged 568
 * then brings a hex string, which this fragment splits into the view model's gate flags, its
 * current setting values and the three state strings. Each switch or dialog choice, raised through
 * a view model event, edits one bit field in those strings through wirteTt, which hex-encodes all
 * three and writes them back. Event 577 shows a notice sheet, and event 579, posted after each
 * parse, closes the open setting dialogs.
 */
package com.velritra.run.intelligence.model.mine_rfjdjt_setting.ride_setting;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.huangxiaoliang.popup.DialogDelegate;
import com.huangxiaoliang.popup.Popup;
import com.huangxiaoliang.popup.PopupCompat;
import com.renlatec.ble_new.util.BleUtil;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityRfjdjtRideSettingBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.browser.activity.BrowserActivity;
import com.velritra.run.intelligence.model.util.AESUtils;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.StringUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.net.VelritraHost;
import com.velritra.run.intelligence.velritra_ble.VelritraBleManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subscribes to the default EventBus for its whole life, from onCreateView to onDestroy, so BLE
 * results can reach it as BaseEvent posts.
 */
public class RfjdjtRideSettingFragment extends BaseFragment {

    /**
     * Set in onCreateView. The onResume status-bar call reads clTitle from it, so it must be set
     * before the fragment resumes.
     */
    private ActivityRfjdjtRideSettingBinding mBinding;
    /**
     * Holds every observable the handlers read and write: the is* gate flags, the *Type current
     * values, the three state strings, the hillParking and antiSlipSlope ints, and the events the
     * layout fires.
     */
    private RfjdjtRideSettingViewModel mViewModel;

    /**
     * Package-private and filled lazily from the application singleton. It is null-checked in the
     * handlers but not in onResume or wirteTt.
     */
    VelritraBleManager velritraBleManager;
    /**
     * Parcel read from the host activity's intent. Only its isSlipSlope and isHillParking ints are
     * used here.
     */
    private IntentMsg intentMsg;
    /**
     * Dialogs kept in fields so the 579 branch of onSubscribe can dismiss them. The not-supported
     * tip sheets are not stored, so 579 leaves those open.
     */
    private Popup<DialogDelegate> shsPopup;
    private Popup<DialogDelegate> hdcPopup;
    private Popup<DialogDelegate> pdgPopup;
    private Popup<DialogDelegate> cgsPopup;

    /**
     * Plain factory with no arguments. Everything the fragment needs comes from the host
     * activity's intent and the application, not from a Bundle.
     */
    public static RfjdjtRideSettingFragment getInstance() {
        return new RfjdjtRideSettingFragment();
    }

    /**
     * Binds the layout, attaches the view model, reads the two intent flags and registers for
     * events. Parsing and writing wait until event 568 has filled the state strings.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mBinding = ActivityRfjdjtRideSettingBinding.inflate(inflater, container, false);
        // Passing the fragment as owner scopes the view model to this fragment, so it outlives
        // view recreation and is shared by the data binding and every handler.
        mViewModel = new ViewModelProvider(this).get(RfjdjtRideSettingViewModel.class);
        mBinding.setViewModel(mViewModel);

        // The null check lets a manager already set on this field survive a second onCreateView
        // call.
        if (velritraBleManager == null) {
            velritraBleManager = VelritraApplication.getInstance().getVelritraBleManager();
        }

        // The getParcelableExtra result is dereferenced on the next lines without a null check, so
        // the host activity must have put an IntentMsg under the key "IntentMsg".
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");

        // An intent value of 1 means true and any other int means false. The hillParking and
        // antiSlipSlope handlers, and wirteTt cases 11 and 12, combine this flag with the device
        // bits isAss and isHp.
        mViewModel.isSlipSlope.set(intentMsg.isSlipSlope == 1);//是否有防溜坡功能

        mViewModel.isHillParking.set(intentMsg.isHillParking == 1);//是否有坡道驻车功能

        // onCreateView can run again on the same instance while onDestroy runs once. Without the
        // check, a second register call would make EventBus throw because the subscriber is
        // already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Called after the view exists so that any result it posts back through the view model's
        // events reaches the callbacks set up in addEventListener.
        mViewModel.getAbility();
    }


    /**
     * Wires each view model event to a handler. Most setting handlers follow one gate: Bluetooth
     * on, then the manager connected with connect type 3, then the feature's is* flag from event
     * 568. A false flag shows the dialog_ota_update_tip sheet instead of writing.
     */
    @Override
    public void addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Shows a toast with whatever getContentIfNotHandled returns for the current
                // message event.
                VelritraToast.show(getActivity(), mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });

        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // The loading indicator is owned by BaseFragment. This handler only forwards the
                // view model's signal to it.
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
                // Finishes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });

        // Toggle for the lbc bit, which is bit 0 of state2Str. It uses the shared gate and then
        // writes through wirteTt index 9.
        mViewModel.lbcEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                //蓝牙是否已开启
                if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
                    VelritraToast.show(getActivity(), "蓝牙未开启");
                    return;
                }
                // A write needs a non-null manager that is connected and reports connect type 3.
                // Any other state ends in the toast_ble_not_connected toast.
                if (velritraBleManager != null
                        && velritraBleManager.isConnected()
                        && velritraBleManager.getBleConenctType() == 3) {
                    // isLbc comes from bit 2 of the second parsed byte. Until event 568 has set
                    // it, the tip sheet is shown instead of a change.
                    if (!mViewModel.isLbc.get()) {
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
                                .autoDismissTime(30000)
                                .gravity(Gravity.CENTER)
                                .clickListener(R.id.tv_submit, (pi, view, holder) -> {
                                    pi.dismiss();
                                    // The tip sheet's submit button only dismisses the sheet and
                                    // posts a BaseEvent tagged 548. This fragment does not handle
                                    // that tag itself.
                                    EventBus.getDefault().post(new BaseEvent(548));
                                })
                                .bindViewListener(holder -> {

                                })
                                .create()
                                .show();
                        return;
                    }
                    // The view model value is flipped first and wirteTt then reads it back. For
                    // example, a false lbcType becomes true, and wirteTt(9, true) sets bit 0 of
                    // state2Str to "1".
                    mViewModel.lbcType.set(!mViewModel.lbcType.get());
                    wirteTt(9, mViewModel.lbcType.get());
                } else {
                    VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
                }
            }
        });
        // Toggle for the tcs bit, which is bit 0 of state1Str. It uses the same gate with isTcs,
        // which comes from bit 0 of the first parsed byte.
        mViewModel.tcsEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                //蓝牙是否已开启
                if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
                    VelritraToast.show(getActivity(), "蓝牙未开启");
                    return;
                }
                if (velritraBleManager != null
                        && velritraBleManager.isConnected()
                        && velritraBleManager.getBleConenctType() == 3) {
                    if (!mViewModel.isTcs.get()) {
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
                                .autoDismissTime(30000)
                                .gravity(Gravity.CENTER)
                                .clickListener(R.id.tv_submit, (pi, view, holder) -> {
                                    pi.dismiss();
                                    EventBus.getDefault().post(new BaseEvent(548));
                                })
                                .bindViewListener(holder -> {

                                })
                                .create()
                                .show();
                        return;
                    }
                    mViewModel.tcsType.set(!mViewModel.tcsType.get());
                    // Index 1 makes wirteTt replace character 0 of state1Str with "1" or "0".
                    wirteTt(1, mViewModel.tcsType.get());

                } else {
                    VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
                }
            }
        });
        // Toggle for the srf bit, which is bit 3 of state1Str, gated by isSrf from bit 3 of the
        // first parsed byte.
        mViewModel.srfEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                //蓝牙是否已开启
                if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
                    VelritraToast.show(getActivity(), "蓝牙未开启");
                    return;
                }
                if (velritraBleManager != null
                        && velritraBleManager.isConnected()
                        && velritraBleManager.getBleConenctType() == 3) {
                    if (!mViewModel.isSrf.get()) {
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
                                .autoDismissTime(30000)
                                .gravity(Gravity.CENTER)
                                .clickListener(R.id.tv_submit, (pi, view, holder) -> {
                                    pi.dismiss();
                                    EventBus.getDefault().post(new BaseEvent(548));
                                })
                                .bindViewListener(holder -> {

                                })
                                .create()
                                .show();
                        return;
                    }
                    mViewModel.srfType.set(!mViewModel.srfType.get());

                    // Index 2 makes wirteTt replace character 3 of state1Str. For example,
                    // "00000000" becomes "00010000" when srfType is now true.
                    wirteTt(2, mViewModel.srfType.get());
                } else {
                    VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
                }
            }
        });
        // Toggle for the pcp bit, which is bit 4 of state1Str, gated by isPcp from bit 4 of the
        // first parsed byte.
        mViewModel.pcpEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                //蓝牙是否已开启
                if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
                    VelritraToast.show(getActivity(), "蓝牙未开启");
                    return;
                }
                if (velritraBleManager != null
                        && velritraBleManager.isConnected()
                        && velritraBleManager.getBleConenctType() == 3) {
                    if (!mViewModel.isPcp.get()) {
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
                                .autoDismissTime(30000)
                                .gravity(Gravity.CENTER)
                                .clickListener(R.id.tv_submit, (pi, view, holder) -> {
                                    pi.dismiss();
                                    EventBus.getDefault().post(new BaseEvent(548));
                                })
                                .bindViewListener(holder -> {

                                })
                                .create()
                                .show();
                        return;
                    }
                    mViewModel.pcpType.set(!mViewModel.pcpType.get());
                    // Index 3 makes wirteTt replace character 4 of state1Str.
                    wirteTt(3, mViewModel.pcpType.get());
                } else {
                    VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
                }
            }
        });

        // The hdc setting has three levels, stored as two characters at positions 0–1 of
        // state3Str. Instead of toggling, it opens a bottom dialog with three radio buttons, gated
        // by isHdc from bit 0 of the third parsed byte.
        mViewModel.hdcEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                //蓝牙是否已开启
                if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
                    VelritraToast.show(getActivity(), "蓝牙未开启");
                    return;
                }
                if (velritraBleManager != null
                        && velritraBleManager.isConnected()
                        && velritraBleManager.getBleConenctType() == 3) {
                    if (!mViewModel.isHdc.get()) {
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
                                .autoDismissTime(30000)
                                .gravity(Gravity.CENTER)
                                .clickListener(R.id.tv_submit, (pi, view, holder) -> {
                                    pi.dismiss();
                                    EventBus.getDefault().post(new BaseEvent(548));
                                })
                                .bindViewListener(holder -> {

                                })
                                .create()
                                .show();
                        return;
                    }
                    // The dialog is kept in hdcPopup so event 579 can dismiss it. It cannot be
                    // cancelled by back or outside touch, so only tv_cancel or event 579 closes
                    // it.
                    hdcPopup = PopupCompat.get()
                            .asDialog(mActivity)
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_energy_recovery)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(-1)
                            .height(-2)
                            .dimAmount(0.5f)
                            .cancelable(false)
                            .cancelableOutside(false)
                            .gravity(Gravity.BOTTOM)
                            .clickListener(R.id.tv_cancel, (pi, view, holder) -> {
                                pi.dismiss();
                            })
                            .bindViewListener(holder -> {
                                // The layout's buttons are relabelled in code: rb_1 is "关闭", rb_2
                                // is "弱" and rb_3 is "强". Their order matches the codes "00", "01"
                                // and "10" checked below.
                                holder.setText(R.id.tv_tip, "陡坡缓降");
                                RadioGroup rgSoftHard = (RadioGroup) holder.getView(R.id.rg_soft_hard);
                                RadioButton rbLow = (RadioButton) holder.getView(R.id.rb_1);
                                rbLow.setText("关闭");
                                RadioButton rbMedium = (RadioButton) holder.getView(R.id.rb_2);
                                rbMedium.setText("弱");
                                RadioButton rbHigh = (RadioButton) holder.getView(R.id.rb_3);
                                rbHigh.setText("强");
                                // Preselects the button matching the value read from the device.
                                // For example, hdcType "01" checks rb_2. Any other code, such as
                                // "11" or the value before the first parse, leaves no button
                                // checked.
                                switch (mViewModel.hdcType.get()) {
                                    case "00"://关闭
                                        rbLow.setChecked(true);
                                        break;
                                    case "01"://弱
                                        rbMedium.setChecked(true);
                                        break;
                                    case "10"://强
                                        rbHigh.setChecked(true);
                                        break;
                                }
                                // The listener is attached after the preselection, so the
                                // setChecked calls above do not trigger a write when the dialog
                                // opens.
                                rgSoftHard.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                                        // Each choice stores its two-character code in hdcType and
                                        // then writes it through wirteTt index 4. The dialog stays
                                        // open until tv_cancel is pressed or event 579 closes it.
                                        if (checkedId == R.id.rb_1) {//关闭
                                            mViewModel.hdcType.set("00");
                                            wirteTt(4, mViewModel.hdcType.get());
                                        } else if (checkedId == R.id.rb_2) {//弱
                                            mViewModel.hdcType.set("01");
                                            wirteTt(4, mViewModel.hdcType.get());
                                        } else if (checkedId == R.id.rb_3) {//强
                                            mViewModel.hdcType.set("10");
                                            wirteTt(4, mViewModel.hdcType.get());
                                        }
                                    }
                                });
                            })
                            .create();
                    hdcPopup.show();
                } else {
                    VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
                }
            }
        });
        // Toggle for the ss bit, which is bit 5 of state1Str, gated by isSs from bit 5 of the
        // first parsed byte.
        mViewModel.ssEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                //蓝牙是否已开启
                if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
                    VelritraToast.show(getActivity(), "蓝牙未开启");
                    return;
                }
                if (velritraBleManager != null
                        && velritraBleManager.isConnected()
                        && velritraBleManager.getBleConenctType() == 3) {
                    if (!mViewModel.isSs.get()) {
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
                                .autoDismissTime(30000)
                                .gravity(Gravity.CENTER)
                                .clickListener(R.id.tv_submit, (pi, view, holder) -> {
                                    pi.dismiss();
                                    EventBus.getDefault().post(new BaseEvent(548));
                                })
                                .bindViewListener(holder -> {

                                })
                                .create()
                                .show();
                        return;
                    }
                    mViewModel.ssType.set(!mViewModel.ssType.get());
                    // Index 5 makes wirteTt replace character 5 of state1Str.
                    wirteTt(5, mViewModel.ssType.get());

                } else {
                    VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
                }
            }
        });

        // The shs setting is a two-way choice held in bit 2 of state1Str. It is shown as a radio
        // dialog rather than a toggle, gated by isShs from bit 2 of the first parsed byte.
        mViewModel.shsEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                //蓝牙是否已开启
                if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
                    VelritraToast.show(getActivity(), "蓝牙未开启");
                    return;
                }
                if (velritraBleManager != null
                        && velritraBleManager.isConnected()
                        && velritraBleManager.getBleConenctType() == 3) {
                    if (!mViewModel.isShs.get()) {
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
                                .autoDismissTime(30000)
                                .gravity(Gravity.CENTER)
                                .clickListener(R.id.tv_submit, (pi, view, holder) -> {
                                    pi.dismiss();
                                    EventBus.getDefault().post(new BaseEvent(548));
                                })
                                .bindViewListener(holder -> {

                                })
                                .create()
                                .show();
                        return;
                    }
                    // Kept in shsPopup so event 579 can close it. It is not cancellable by back or
                    // outside touch.
                    shsPopup = PopupCompat.get()
                            .asDialog(mActivity)
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_soft_hard_start)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(-1)
                            .height(-2)
                            .dimAmount(0.5f)
                            .cancelable(false)
                            .cancelableOutside(false)
                            .gravity(Gravity.BOTTOM)
                            .clickListener(R.id.tv_cancel, (pi, view, holder) -> {
                                pi.dismiss();
                            })
                            .bindViewListener(holder -> {
                                holder.setText(R.id.tv_tip, "软硬启动");
                                RadioGroup rgSoftHard = (RadioGroup) holder.getView(R.id.rg_soft_hard);
                                RadioButton rbLow = (RadioButton) holder.getView(R.id.rb_1);
                                RadioButton rbMedium = (RadioButton) holder.getView(R.id.rb_2);
                                // A true shsType checks rb_2 and a false one checks rb_1. Exactly
                                // one of the two buttons starts checked.
                                if (mViewModel.shsType.get()) {
                                    rbMedium.setChecked(true);
                                } else {
                                    rbLow.setChecked(true);
                                }
                                // Attached after the initial check for the same reason as in the
                                // hdc dialog. rb_1 writes false and rb_2 writes true, both through
                                // wirteTt index 7, which edits character 2 of state1Str.
                                rgSoftHard.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                                        if (checkedId == R.id.rb_1) {
                                            mViewModel.shsType.set(false);
                                            wirteTt(7, mViewModel.shsType.get());
                                        } else if (checkedId == R.id.rb_2) {
                                            mViewModel.shsType.set(true);
                                            wirteTt(7, mViewModel.shsType.get());
                                        }
                                    }
                                });
                            })
                            .create();
                    shsPopup.show();
                } else {
                    VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));

                }
            }
        });
        // The pdg setting is a three-character code in bits 5–7 of state2Str. It is gated by
        // isPdg, which is derived from the eighth parsed byte. The dialog layout depends on
        // gsftType.
        mViewModel.pdgEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                //蓝牙是否已开启
                if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
                    VelritraToast.show(getActivity(), "蓝牙未开启");
                    return;
                }
                if (velritraBleManager != null
                        && velritraBleManager.isConnected()
                        && velritraBleManager.getBleConenctType() == 3) {
                    if (!mViewModel.isPdg.get()) {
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
                                .autoDismissTime(30000)
                                .gravity(Gravity.CENTER)
                                .clickListener(R.id.tv_submit, (pi, view, holder) -> {
                                    pi.dismiss();
                                    EventBus.getDefault().post(new BaseEvent(548));
                                })
                                .bindViewListener(holder -> {

                                })
                                .create()
                                .show();
                        return;
                    }
                    // gsftType 4 comes from bit 6 of the second parsed byte, and this branch opens
                    // the four-button layout. gsftType 3, from bit 7, opens the three-button
                    // layout below. Any other value, including the value before the first parse,
                    // only shows a failure toast.
                    if (mViewModel.gsftType.get() == 4) {
                        pdgPopup = PopupCompat.get()
                                .asDialog(mActivity)
                                .themeStyle(R.style.MTPopup_Dialog)
                                .view(R.layout.dialog_current_gear_swift_four)
                                .radiusSideTop(50)
                                .animStyle(R.style.main_menu_animStyle)
                                .width(-1)
                                .height(-2)
                                .dimAmount(0.5f)
                                .cancelable(false)
                                .cancelableOutside(false)
                                .autoDismissTime(30000)
                                .gravity(Gravity.BOTTOM)
                                .clickListener(R.id.tv_cancel, (pi, view, holder) -> {
                                    pi.dismiss();
                                }).bindViewListener(holder -> {
                                    holder.setText(R.id.tv_tip, "上电默认档位");
                                    RadioGroup rgGf = (RadioGroup) holder.getView(R.id.rg_gf);
                                    RadioButton rb1 = (RadioButton) holder.getView(R.id.rb_1);
                                    RadioButton rb2 = (RadioButton) holder.getView(R.id.rb_2);
                                    RadioButton rb3 = (RadioButton) holder.getView(R.id.rb_3);
                                    RadioButton rb4 = (RadioButton) holder.getView(R.id.rb_4);
                                    // Maps the device code to a button: "001" is rb1, "010" is
                                    // rb2, "011" is rb3 and "100" is rb4. For example, pdgType
                                    // "010" checks only rb2. An unlisted code leaves all four
                                    // unchanged.
                                    switch (mViewModel.pdgType.get()) {
                                        case "001"://rb1
                                            rb1.setChecked(true);
                                            rb2.setChecked(false);
                                            rb3.setChecked(false);
                                            rb4.setChecked(false);
                                            break;
                                        case "010"://rb2
                                            rb1.setChecked(false);
                                            rb2.setChecked(true);
                                            rb3.setChecked(false);
                                            rb4.setChecked(false);
                                            break;
                                        case "011"://rb3
                                            rb1.setChecked(false);
                                            rb2.setChecked(false);
                                            rb3.setChecked(true);
                                            rb4.setChecked(false);
                                            break;
                                        case "100"://rb4
                                            rb1.setChecked(false);
                                            rb2.setChecked(false);
                                            rb3.setChecked(false);
                                            rb4.setChecked(true);
                                            break;
                                    }

                                    // Attached after the preselection so that opening the dialog
                                    // sends nothing.
                                    rgGf.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                        @Override
                                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                                            switch (checkedId) {
                                                case R.id.rb_1:
                                                    // Unlike the hdc and shs dialogs, pdgType is not set
                                                    // here. The code goes straight to wirteTt index 10,
                                                    // and pdgType is updated only when the next event
                                                    // 568 is parsed.
                                                    wirteTt(10, "001");
                                                    break;
                                                case R.id.rb_2:
                                                    wirteTt(10, "010");
                                                    break;
                                                case R.id.rb_3:
                                                    wirteTt(10, "011");
                                                    break;
                                                case R.id.rb_4:
                                                    wirteTt(10, "100");
                                                    break;
                                                default:
                                                    break;
                                            }
                                        }
                                    });
                                })
                                .create();
                        pdgPopup.show();
                    } else if (mViewModel.gsftType.get() == 3) {
                        pdgPopup = PopupCompat.get()
                                .asDialog(mActivity)
                                .themeStyle(R.style.MTPopup_Dialog)
                                .view(R.layout.dialog_current_gear_swift_three)
                                .radiusSideTop(50)
                                .animStyle(R.style.main_menu_animStyle)
                                .width(-1)
                                .height(-2)
                                .dimAmount(0.5f)
                                .cancelable(false)
                                .cancelableOutside(false)
                                .autoDismissTime(30000)
                                .gravity(Gravity.BOTTOM)
                                .clickListener(R.id.tv_cancel, (pi, view, holder) -> {
                                    pi.dismiss();
                                }).bindViewListener(holder -> {
                                    holder.setText(R.id.tv_tip, "上电默认档位");
                                    RadioGroup rgGt = (RadioGroup) holder.getView(R.id.rg_gt);
                                    RadioButton rb1 = (RadioButton) holder.getView(R.id.rb_1);
                                    RadioButton rb2 = (RadioButton) holder.getView(R.id.rb_2);
                                    RadioButton rb3 = (RadioButton) holder.getView(R.id.rb_3);
                                    // A pdgType of "100" matches no case here, so no button is
                                    // preselected in the three-button layout.
                                    switch (mViewModel.pdgType.get()) {
                                        case "001"://rb1
                                            rb1.setChecked(true);
                                            rb2.setChecked(false);
                                            rb3.setChecked(false);
                                            break;
                                        case "010"://rb2
                                            rb1.setChecked(false);
                                            rb2.setChecked(true);
                                            rb3.setChecked(false);
                                            break;
                                        case "011"://rb3
                                            rb1.setChecked(false);
                                            rb2.setChecked(false);
                                            rb3.setChecked(true);
                                            break;
                                    }

                                    rgGt.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                        @Override
                                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                                            switch (checkedId) {
                                                case R.id.rb_1:
                                                    wirteTt(10, "001");
                                                    break;
                                                case R.id.rb_2:
                                                    wirteTt(10, "010");
                                                    break;
                                                case R.id.rb_3:
                                                    wirteTt(10, "011");
                                                    break;
                                                default:
                                                    break;
                                            }
                                        }
                                    });

                                })
                                .create();
                        pdgPopup.show();
                    } else {
                        // Reached when gsftType is neither 4 nor 3. Neither gear bit of the second
                        // byte has been seen set, so no dialog opens.
                        VelritraToast.show(mActivity, "上电默认档位读取档位数失败");
                    }
                } else {
                    VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
                }
            }
        });
        // Toggle for hillParking, which is bit 3 of state3Str. It has no is* tip-sheet gate.
        // Instead it refuses to turn on while anti-slip is on and supported.
        mViewModel.hillParkingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                //蓝牙是否已开启
                if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
                    VelritraToast.show(mActivity, "蓝牙未开启");
                    return;
                }

                if (velritraBleManager != null
                        && velritraBleManager.isConnected()
                        && velritraBleManager.getBleConenctType() == 3) {

                    // Refuses when the device bit isAss, the intent flag isSlipSlope and
                    // antiSlipSlope == 1 are all true. Posting 577 makes onSubscribe show the
                    // notice sheet, and no write happens.
                    if (mViewModel.isAss.get() && mViewModel.isSlipSlope.get() && mViewModel.antiSlipSlope.get() == 1) {
                        EventBus.getDefault().post(new BaseEvent(577));
                        return;
                    }

                    // Flips between 1 and any other value. A current value of 1 becomes 0, and
                    // anything else becomes 1. The result is then passed to wirteTt index 11.
                    if (mViewModel.hillParking.get() != 1) {
                        mViewModel.hillParking.set(1);
                        wirteTt(11, mViewModel.hillParking.get());
                    } else {
                        mViewModel.hillParking.set(0);
                        wirteTt(11, mViewModel.hillParking.get());
                    }
                } else {
                    VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
                }
            }
        });
        // Mirror of the hillParking handler for antiSlipSlope, which is bit 2 of state3Str.
        // Together the two handlers keep the two bits from both being 1 when both features are
        // supported.
        mViewModel.antiSlipSlopeEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                //蓝牙是否已开启
                if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
                    VelritraToast.show(mActivity, "蓝牙未开启");
                    return;
                }

                if (velritraBleManager != null
                        && velritraBleManager.isConnected()
                        && velritraBleManager.getBleConenctType() == 3) {

                    // Refuses, by posting 577, while hill parking is supported by the device bit
                    // isHp and the intent flag isHillParking, and is currently on.
                    if (mViewModel.isHp.get() && mViewModel.isHillParking.get() && mViewModel.hillParking.get() == 1) {
                        EventBus.getDefault().post(new BaseEvent(577));
                        return;
                    }

                    // Same 0/1 flip, written through wirteTt index 12.
                    if (mViewModel.antiSlipSlope.get() != 1) {
                        mViewModel.antiSlipSlope.set(1);
                        wirteTt(12, mViewModel.antiSlipSlope.get());
                    } else {
                        mViewModel.antiSlipSlope.set(0);
                        wirteTt(12, mViewModel.antiSlipSlope.get());
                    }
                } else {
                    VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
                }
            }
        });

        // Opens BrowserActivity on HOST_URL_HTML plus "slide.html". It needs no Bluetooth or
        // connection check because nothing is written.
        mViewModel.asscEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                IntentMsg msg = new IntentMsg();
                msg.pageTitle = "防溜坡";
                msg.url = VelritraHost.HOST_URL_HTML + "slide.html";
                ActivityUtils.launchActivity(mActivity, BrowserActivity.class, msg);
            }
        });

        // Opens BrowserActivity on HOST_URL_HTML plus "park.html", again without any BLE gate.
        mViewModel.hpcEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                IntentMsg msg = new IntentMsg();
                msg.pageTitle = "坡道驻车";
                msg.url = VelritraHost.HOST_URL_HTML + "park.html";
                ActivityUtils.launchActivity(mActivity, BrowserActivity.class, msg);
            }
        });

    }

    @Override
    public void removeEventListener() {

    }

    /**
     * Each resume starts a new read. The ride state comes back later as event 568, so values shown
     * before then may be stale.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Needs mBinding, so it relies on onCreateView having run before the fragment resumes.
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48);
        StatusBarUtils.setStatusFont(getActivity(), true);
        velritraBleManager.readFcc1();
    }

    /**
     * Applies one setting change to the view model's binary state strings, then sends all three as
     * one hex payload. index chooses which bit field changes, and object must be the type that
     * case casts to: boolean for 1, 2, 3, 5, 7 and 9, String for 4, 10 and 14, int for 11 and 12.
     */
    void wirteTt(Integer index, Object object) {
        // The strings are filled only by event 568. Before the first parse, every call stops here
        // with the toast "读取控制器状态错误" and sends nothing.
        if (StringUtils.isEmptyString(mViewModel.state1Str.get())
                || StringUtils.isEmptyString(mViewModel.state2Str.get())
                || StringUtils.isEmptyString(mViewModel.state3Str.get())) {
            VelritraToast.show(getActivity(), "读取控制器状态错误");
            return;
        }
        StringBuilder state;
        // These offsets are the same character positions the 568 branch reads the *Type values
        // from, so a write followed by a fresh read returns the same value. An index with no case
        // leaves the strings unchanged but still sends them.
        switch (index) {
            case 1:
                // A ClassCastException is thrown if a non-boolean is passed for this index. The
                // same applies to every case's cast.
                boolean tcs = (boolean) object;
                state = new StringBuilder(mViewModel.state1Str.get());
                state.replace(0, 1, tcs ? "1" : "0");
                LogUtil.i("velritra_ble", "---------------------------------   mViewModel.state1Str.get(): " + mViewModel.state1Str.get());
                mViewModel.state1Str.set(state.toString());
                LogUtil.i("velritra_ble", "---------------------------------   mViewModel.state1Str.get(): " + mViewModel.state1Str.get());

                break;
            case 2:
                boolean srf = (boolean) object;
                state = new StringBuilder(mViewModel.state1Str.get());
                // Replacing the range [3,4) swaps exactly one character. For example, "10000000"
                // with srf true becomes "10010000".
                state.replace(3, 4, srf ? "1" : "0");
                LogUtil.i("velritra_ble", "---------------------------------   mViewModel.state1Str.get(): " + mViewModel.state1Str.get());
                mViewModel.state1Str.set(state.toString());
                LogUtil.i("velritra_ble", "---------------------------------   mViewModel.state1Str.get(): " + mViewModel.state1Str.get());
                break;
            case 3:
                boolean pcp = (boolean) object;
                state = new StringBuilder(mViewModel.state1Str.get());
                state.replace(4, 5, pcp ? "1" : "0");
                LogUtil.i("velritra_ble", "---------------------------------   mViewModel.state1Str.get(): " + mViewModel.state1Str.get());
                mViewModel.state1Str.set(state.toString());
                LogUtil.i("velritra_ble", "---------------------------------   mViewModel.state1Str.get(): " + mViewModel.state1Str.get());

                break;
            case 4:
                // Overwrites characters 0–1 of state3Str with the two-character code. For example,
                // "01010000" with "10" becomes "10010000".
                String hdc = (String) object;
                state = new StringBuilder(mViewModel.state3Str.get());
                state.replace(0, 2, hdc);
                LogUtil.i("velritra_ble", "---------------------------------   mViewModel.state1Str.get(): " + mViewModel.state3Str.get());
                mViewModel.state3Str.set(state.toString());
                LogUtil.i("velritra_ble", "---------------------------------   mViewModel.state1Str.get(): " + mViewModel.state3Str.get());

                break;
            case 5:
                boolean ss = (boolean) object;
                state = new StringBuilder(mViewModel.state1Str.get());
                state.replace(5, 6, ss ? "1" : "0");
                LogUtil.i("velritra_ble", "---------------------------------   mViewModel.state1Str.get(): " + mViewModel.state1Str.get());
                mViewModel.state1Str.set(state.toString());
                LogUtil.i("velritra_ble", "---------------------------------   mViewModel.state1Str.get(): " + mViewModel.state1Str.get());

                break;
            case 7:
                boolean shs = (boolean) object;
                state = new StringBuilder(mViewModel.state1Str.get());
                state.replace(2, 3, shs ? "1" : "0");
                LogUtil.i("velritra_ble", "---------------------------------   mViewModel.state1Str.get(): " + mViewModel.state1Str.get());
                mViewModel.state1Str.set(state.toString());
                LogUtil.i("velritra_ble", "---------------------------------   mViewModel.state1Str.get(): " + mViewModel.state1Str.get());

                break;
            case 9:
                boolean lbc = (boolean) object;
                state = new StringBuilder(mViewModel.state2Str.get());
                state.replace(0, 1, lbc ? "1" : "0");
                LogUtil.i("velritra_ble", "---------------------------------   mViewModel.state2Str.get(): " + mViewModel.state2Str.get());
                mViewModel.state2Str.set(state.toString());
                LogUtil.i("velritra_ble", "---------------------------------   mViewModel.state2Str.get(): " + mViewModel.state2Str.get());

                break;
            // Keeps the first five characters of state2Str and appends the code. For example,
            // "10000001" with "011" becomes "10000011".
            case 10:
            case 14:
                String pdg = (String) object;
                state = new StringBuilder(mViewModel.state2Str.get());
                LogUtil.i("velritra_ble", "---------------------------------   mViewModel.state1Str.get(): " + mViewModel.state2Str.get());
                mViewModel.state2Str.set(state.substring(0, 5) + pdg);
                LogUtil.i("velritra_ble", "---------------------------------   mViewModel.state1Str.get(): " + mViewModel.state2Str.get());
                break;
            // Writes the hill-parking bit at position 3 of state3Str.
            case 11:
                int hillParking = (int) object;
                state = new StringBuilder(mViewModel.state3Str.get());

                //如果不支持防溜坡  先清零antislope 再写入hillpark
                if (!mViewModel.isAss.get() || !mViewModel.isSlipSlope.get()) {
                    state.replace(2, 3, "0");
                }

                // String.valueOf(int) yields one character only for 0–9. The handlers pass only 0
                // or 1.
                state.replace(3, 4, String.valueOf(hillParking));
                LogUtil.i("velritra_ble", "---------------------------------   mViewModel.state3Str.get(): " + mViewModel.state3Str.get());
                mViewModel.state3Str.set(state.toString());
                LogUtil.i("velritra_ble", "---------------------------------   mViewModel.state3Str.get(): " + mViewModel.state3Str.get());

                break;
            // Writes the anti-slip bit at position 2 of state3Str.
            case 12:
                int antiSlipSlope = (int) object;
                state = new StringBuilder(mViewModel.state3Str.get());
                state.replace(2, 3, String.valueOf(antiSlipSlope));

                //如果不支持坡道驻车   先清零hillpark 再写入antislope
                if (!mViewModel.isHp.get() || !mViewModel.isHillParking.get()) {
                    state.replace(3, 4, "0");
                }
                LogUtil.i("velritra_ble", "---------------------------------   mViewModel.state3Str.get(): " + mViewModel.state3Str.get());
                mViewModel.state3Str.set(state.toString());
                LogUtil.i("velritra_ble", "---------------------------------   mViewModel.state3Str.get(): " + mViewModel.state3Str.get());

                break;
        }
        // Logs each string twice, once as binary and once after conversion by parseByteStr2HexStr.
        LogUtil.i("velritra_ble_qgj_w", "---------------------------------   ride写: " + mViewModel.state1Str.get());
        LogUtil.i("velritra_ble_qgj_w", "---------------------------------   ride写: " + mViewModel.state2Str.get());
        LogUtil.i("velritra_ble_qgj_w", "---------------------------------   ride写: " + mViewModel.state3Str.get());
        LogUtil.i("velritra_ble_qgj_w", "---------------------------------   ride写: " + AESUtils.parseByteStr2HexStr(mViewModel.state1Str.get()));
        LogUtil.i("velritra_ble_qgj_w", "---------------------------------   ride写: " + AESUtils.parseByteStr2HexStr(mViewModel.state2Str.get()));
        LogUtil.i("velritra_ble_qgj_w", "---------------------------------   ride写: " + AESUtils.parseByteStr2HexStr(mViewModel.state3Str.get()));
        // The payload is state1, then state2, then state3, each converted by parseByteStr2HexStr
        // and joined in that fixed order. Every call sends all three strings, whichever one
        // changed.
        String dataStr = AESUtils.parseByteStr2HexStr(mViewModel.state1Str.get()) + AESUtils.parseByteStr2HexStr(mViewModel.state2Str.get()) + AESUtils.parseByteStr2HexStr(mViewModel.state3Str.get());
        LogUtil.i("velritra_ble", "---------------------------------   write dataStr: " + dataStr);

        // Sends the combined hex string with the value 601 as the second argument. Any reply or
        // confirmation is handled outside this method.
        velritraBleManager.writeDataFcc1(dataStr, 601);
    }

    /**
     * ThreadMode.MAIN runs the handler on the main thread, so popups can be shown and the view
     * model's observables changed directly here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent event) {
        switch (event.getTag()) {
            // Posted by the hillParking and antiSlipSlope handlers when the other feature is on.
            // It shows a bottom sheet whose tv_know button only dismisses it.
            case 577:
                PopupCompat.get()
                        .asBottomSheetDialog(getActivity())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_i_know_no_title)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(-1)
                        .height(-2)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .autoDismissTime(10000)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_know, (pi, view, holder) -> {
                            pi.dismiss();
                        }).bindViewListener(holder -> {

                }).create().show();
                break;
            // Posted at the end of each 568 parse. It closes any open setting dialog, so a dialog
            // is not left showing a value the fresh read may have changed.
            case 579:
                if (shsPopup != null) {
                    shsPopup.dismiss();
                }
                if (hdcPopup != null) {
                    hdcPopup.dismiss();
                }
                if (pdgPopup != null) {
                    pdgPopup.dismiss();
                }
                if (cgsPopup != null) {
                    cgsPopup.dismiss();
                }
                break;
            // The event object must be a String of at least 24 characters. Characters 8–23 are cut
            // into eight two-character hex bytes, sub1 to sub8, and characters 0–7 are not used.
            case 568:
                String byte8Str = (String) event.getObject();
                // Each later substring call takes the next pair. sub1 is characters 8–9, sub2 is
                // 10–11, and so on up to sub7, which is 20–21.
                String sub1 = byte8Str.substring(8, 10);
                LogUtil.i("velritra_ble", "---------------------------------   sub1: " + sub1);
                String r1 = AESUtils.hexString2binaryString(sub1);
                // Since Java 8, split("") returns one single-character element per character with
                // no leading empty element. Index 0 is therefore the leftmost binary digit.
                String[] sa1 = r1.split("");
                LogUtil.i("velritra_ble", "---------------------------------   sa1: " + AESUtils.hexString2binaryString(sub1));

                String sub2 = byte8Str.substring(10, 12);
                LogUtil.i("velritra_ble", "---------------------------------   sub2: " + sub2);
                String[] sa2 = AESUtils.hexString2binaryString(sub2).split("");
                LogUtil.i("velritra_ble", "---------------------------------   sa2: " + AESUtils.hexString2binaryString(sub2));

                String sub3 = byte8Str.substring(12, 14);
                LogUtil.i("velritra_ble", "---------------------------------   sub3: " + sub3);
                String[] sa3 = AESUtils.hexString2binaryString(sub3).split("");
                LogUtil.i("velritra_ble", "---------------------------------   sa3: " + AESUtils.hexString2binaryString(sub3));

                String sub4 = byte8Str.substring(14, 16);
                LogUtil.i("velritra_ble", "---------------------------------   sub4: " + sub4);
                String aa = AESUtils.hexString2binaryString(sub4);
                String[] sa4 = aa.split("");
                LogUtil.i("velritra_ble", "---------------------------------   sa4: " + AESUtils.hexString2binaryString(sub4));

                String sub5 = byte8Str.substring(16, 18);
                LogUtil.i("velritra_ble", "---------------------------------   sub5: " + sub5);
                String[] sa5 = AESUtils.hexString2binaryString(sub5).split("");
                LogUtil.i("velritra_ble", "---------------------------------   sa5: " + AESUtils.hexString2binaryString(sub5));

                String sub6 = byte8Str.substring(18, 20);
                LogUtil.i("velritra_ble", "---------------------------------   sub6: " + sub6);
                String[] sa6 = AESUtils.hexString2binaryString(sub6).split("");
                LogUtil.i("velritra_ble", "---------------------------------   sa6: " + AESUtils.hexString2binaryString(sub6));

                String sub7 = byte8Str.substring(20, 22);
                LogUtil.i("velritra_ble", "---------------------------------   sub7: " + sub7);
                String[] sa7 = AESUtils.hexString2binaryString(sub7).split("");
                LogUtil.i("velritra_ble", "---------------------------------   sa7: " + AESUtils.hexString2binaryString(sub7));

                // Takes everything from character 22 to the end, so any characters past 24 end up
                // in sub8 as well.
                String sub8 = byte8Str.substring(22);
                LogUtil.i("velritra_ble", "---------------------------------   sub8: " + sub8);
                String[] sa8 = AESUtils.hexString2binaryString(sub8).split("");
                LogUtil.i("velritra_ble", "---------------------------------   sa8: " + AESUtils.hexString2binaryString(sub8));

                // Bytes 1–3 give the gate flags the handlers check before changing a setting.
                // Indexes up to 7 are read from these arrays, so each binary string must have at
                // least eight characters.
                mViewModel.isLbc.set(sa2[2].equals("1"));
                mViewModel.isTcs.set(sa1[0].equals("1"));
                mViewModel.isSrf.set(sa1[3].equals("1"));
                mViewModel.isPcp.set(sa1[4].equals("1"));
                mViewModel.isHdc.set(sa3[0].equals("1"));
                mViewModel.isSs.set(sa1[5].equals("1"));
                mViewModel.isShs.set(sa1[2].equals("1"));
                // isPdg is false only when bit 4 of the eighth byte is "1" and bit 6 is "0". For
                // example, "00001000" gives false, while "00001010" and "00000000" both give true.
                if (sa8[4].equals("1") && sa8[6].equals("0")) {
                    mViewModel.isPdg.set(false);
                } else {
                    mViewModel.isPdg.set(true);
                }
                mViewModel.isHp.set(sa3[3].equals("1"));
                mViewModel.isAss.set(sa3[2].equals("1"));

                // Neither check resets gsftType, so a value set by an earlier parse stays when
                // both bits are 0. If both bits are 1, the second check runs last and leaves 3.
                // For example, "00000011" gives 3.
                if (Integer.parseInt(sa2[6]) == 1) {//档位
                    mViewModel.gsftType.set(4);
                }
                if (Integer.parseInt(sa2[7]) == 1) {//档位
                    mViewModel.gsftType.set(3);
                }


                // Bytes 5–7 become the three state strings that wirteTt edits and sends. The *Type
                // values below are read from the same bytes at the same positions.
                mViewModel.state1Str.set(AESUtils.hexString2binaryString(sub5));
                mViewModel.state2Str.set(AESUtils.hexString2binaryString(sub6));
                mViewModel.state3Str.set(AESUtils.hexString2binaryString(sub7));
                LogUtil.i("velritra_ble_qgj_i", "---------------------------------   ride通知: " + mViewModel.state1Str.get());
                LogUtil.i("velritra_ble_qgj_i", "---------------------------------   ride通知: " + mViewModel.state2Str.get());
                LogUtil.i("velritra_ble_qgj_i", "---------------------------------   ride通知: " + mViewModel.state3Str.get());


                // For example, if sub5's binary string is "10010000", then tcsType and srfType are
                // true and pcpType, ssType and shsType are false.
                mViewModel.lbcType.set(sa6[0].equals("1"));
                mViewModel.tcsType.set(sa5[0].equals("1"));//牵引力控制
                mViewModel.srfType.set(sa5[3].equals("1"));
                mViewModel.pcpType.set(sa5[4].equals("1"));
                // Two characters joined, such as "0" and "1" giving "01". The hdc dialog matches
                // this against "00", "01" and "10".
                mViewModel.hdcType.set(sa7[0] + sa7[1]);   //陡坡缓降
                mViewModel.ssType.set(sa5[5].equals("1"));
                mViewModel.shsType.set(sa5[2].equals("1"));//软硬启动

                // Bits 5–7 of byte 6 are joined. For example, "00000010" gives "010", which checks
                // rb2 in either pdg layout.
                mViewModel.pdgType.set(sa6[5] + sa6[6] + sa6[7]);//上电默认档位

                // Integer.parseInt on a single "0" or "1" gives the int that the hillParking and
                // antiSlipSlope toggles compare with 1.
                mViewModel.hillParking.set(Integer.parseInt(sa7[3]));
                mViewModel.antiSlipSlope.set(Integer.parseInt(sa7[2]));
                // cgsType is read from bits 4–6 of byte 7. wirteTt has no case that edits those
                // bits, so they are sent back exactly as read.
                mViewModel.cgsType.set(sa7[4] + sa7[5] + sa7[6]);
                // This event returns to this same subscriber as the 579 case, which closes any
                // open setting dialog.
                EventBus.getDefault().post(new BaseEvent(579));

                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the guarded register in onCreateView. Unregistering here rather than in
        // onDestroyView keeps events flowing while the fragment exists without a view.
        EventBus.getDefault().unregister(this);
    }
}
