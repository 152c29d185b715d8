/*
 * Shows a set of ride-control switches and choices for a Bluetooth-connected controller and keeps
 * them in step with one extra GATT characteristic. On each resume the characteristic's handler is
 * found, read once and subscribed for indications. Both paths cut the hex payload into ability
 * bytes, three state bytes held as binary strings and two raw values, then set each feature flag
 * in QgjV2RideSettingViewModel from fixed bit positions. User taps arrive as ViewModel events:
 * each checks the Bluetooth login, changes one flag, and wirteTt patches the matching bit of the
 * stored state strings before writing the whole frame back. Writes are refused until a read or
 * indication has filled those strings.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.qgj_ride_setting;

import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.pelvivo.manager.CommandDistributionServices;
import com.huangxiaoliang.popup.BottomSheetDialogConfig;
import com.huangxiaoliang.popup.DialogDelegate;
import com.huangxiaoliang.popup.Popup;
import com.huangxiaoliang.popup.PopupCompat;
import com.renlatec.ble_new.util.BleUtil;
import com.ixvera.blesdk.model.ExtraCharacteristicHandler;
import com.ixvera.blesdk.model.SingleConnectionViewModel;
import com.ixvera.blesdk.utils.Utils;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityQgjV2RideSettingBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.browser.activity.BrowserActivity;
import com.velritra.run.intelligence.model.qgj.bean.AbilityInfoBean;
import com.velritra.run.intelligence.model.util.AESUtils;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.StringUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.net.VelritraHost;

import java.util.List;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lifecycle pairing: onCreateView builds the binding, ViewModel and connection references and
 * registers on EventBus, onResume reads the controller, and onDestroy unregisters. Controller
 * replies and indications land in callbacks that write straight into the ViewModel fields the
 * layout is bound to. Dialogs are created on demand from those same fields.
 */
public class QgjV2RideSettingFragment extends BaseFragment {
    private ActivityQgjV2RideSettingBinding mBinding;
    /**
     * Holds every flag the page shows plus state1Str, state2Str, state3Str, value1Str and
     * value2Str, which are the only input wirteTt uses to build a write frame.
     */
    private QgjV2RideSettingViewModel mViewModel;
    /**
     * Read once in onCreateView; only isSlipSlope and isHillParking are taken from it, and
     * asscEvent and hpcEvent build their own local IntentMsg instead.
     */
    private IntentMsg intentMsg;
    /**
     * Each dialog reference is replaced every time its event fires and is kept only so that event
     * 579 can dismiss whichever dialog is open.
     */
    private Popup<DialogDelegate> hdcPopup; //陡坡缓降
    private Popup<DialogDelegate> shsPopup; //软硬启动
    private Popup<DialogDelegate> pdgPopup; //上电默认档位
    private Popup<DialogDelegate> cgsPopup;
    /**
     * App-wide connection taken from the BLE service; a null, disconnected or not-logged-in
     * connection makes every check in this class report no login.
     */
    protected SingleConnectionViewModel connectionViewModel;
    protected CommandDistributionServices distributionServices;
    /**
     * Handler for the matched characteristic, shared by read, indicate and write. It is null until
     * initEcuIndicateView or readTt finds the characteristic and is never set back to null, so a
     * later scan that finds no match keeps using the earlier handler.
     */
    ExtraCharacteristicHandler ch = null;
    private Timer timer;

    /**
     * Creates a fragment with no arguments; all page input comes from the host activity's intent.
     */
    public static QgjV2RideSettingFragment getInstance() {
        return new QgjV2RideSettingFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = ActivityQgjV2RideSettingBinding.inflate(inflater, container, false);
        // Scoping the provider to this fragment gives a ViewModel that lives as long as the
        // fragment's ViewModel store, so the state strings survive a view rebuild.
        mViewModel = new ViewModelProvider(this).get(QgjV2RideSettingViewModel.class);
        mBinding.setViewModel(mViewModel);
        distributionServices = VelritraApplication.getInstance().getBleServiceInstance();
        connectionViewModel = distributionServices.getGlobalConnectionViewModel();
        // The host activity's intent must carry an IntentMsg under the key "IntentMsg", because
        // its fields are read directly on the next two lines.
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        // Only the value 1 counts as supported; 0 or any other number gives false. These two flags
        // later decide the hill-parking and anti-slip conflict checks and which bit wirteTt clears
        // in cases 11 and 12.
        mViewModel.isSlipSlope.set(intentMsg.isSlipSlope == 1);
        mViewModel.isHillParking.set((intentMsg.isHillParking == 1));
        // onCreateView can run again for the same fragment while unregistering happens only in
        // onDestroy, and EventBus rejects registering one subscriber twice, so registration is
        // skipped when it already exists.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so mBinding and mViewModel are already set when the ViewModel
        // is asked for abilities.
        mViewModel.getAbility();
    }

    /**
     * Attaches one property-change callback to each ViewModel event field. Toggle handlers flip a
     * boolean and call wirteTt with a fixed type code; choice handlers open a bottom dialog whose
     * selection calls wirteTt; the two update events trigger readTt.
     */
    @Override
    public void addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // The message is taken from the event wrapper the ViewModel stored in
                // showMessageEvent and shown as a toast on the host activity.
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
                // Finishes the whole host activity rather than only this fragment.
                getActivity().finish();
            }
        });

        //长补偿闭关
        mViewModel.lbcEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // isBleLogin shows its own toast and updates isBleLogin, so this handler only has
                // to stop.
                if (!isBleLogin()) {
                    return;
                }
                // The flag is flipped before the write, and only once controller state has been
                // read, so a refused write does not leave a flipped value on the page.
                if (stateUnread()) {
                    return;
                }
                // Example: lbcType false becomes true, and wirteTt(9, true) sets character 0 of
                // state2Str to "1" before the frame is sent.
                mViewModel.lbcType.set(!mViewModel.lbcType.get());
                wirteTt(9, mViewModel.lbcType.get());
            }
        });

        //牵引力控制TCS
        mViewModel.tcsEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Same pattern as the handler above: login check, then controller-state check,
                // then flip and write.
                if (!isBleLogin() || stateUnread()) {
                    return;
                }
                mViewModel.tcsType.set(!mViewModel.tcsType.get());
                // Type 1 patches character 0 of state1Str, the same position tcsType is read from;
                // for example "00000000" becomes "10000000".
                wirteTt(1, mViewModel.tcsType.get());
            }
        });

        //表面抗打滑SRF
        mViewModel.srfEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (!isBleLogin() || stateUnread()) {
                    return;
                }
                // Type 2 patches character 3 of state1Str, where srfType is read from.
                mViewModel.srfType.set(!mViewModel.srfType.get());
                wirteTt(2, mViewModel.srfType.get());
            }
        });

        //爬坡控制PCP
        mViewModel.pcpEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (!isBleLogin() || stateUnread()) {
                    return;
                }
                // Type 3 patches character 4 of state1Str, where pcpType is read from.
                mViewModel.pcpType.set(!mViewModel.pcpType.get());
                wirteTt(3, mViewModel.pcpType.get());
            }
        });

        //陡坡缓降HDC
        mViewModel.hdcEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Opening the dialog needs only a Bluetooth login; the controller-state check runs
                // inside wirteTt once an option is picked.
                if (!isBleLogin()) {
                    return;
                }
                // Neither back nor an outside tap closes this dialog, so it ends only through
                // tv_cancel or the dismiss triggered by event 579.
                hdcPopup = PopupCompat.get().asDialog(mActivity)
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_energy_recovery)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(ViewGroup.LayoutParams.MATCH_PARENT)
                        .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.5f)
                        .cancelable(false)
                        .cancelableOutside(false)
                        .gravity(Gravity.BOTTOM)
                        .clickListener(R.id.tv_cancel, ((pi, view, holder) -> {
                            pi.dismiss();
                        }))
                        .bindViewListener(holder -> {
                            holder.setText(R.id.tv_tip, "陡坡缓降");
                            RadioGroup radioGroup = (RadioGroup) holder.getView(R.id.rg_soft_hard);
                            RadioButton rb1 = (RadioButton) holder.getView(R.id.rb_1);
                            rb1.setText("关闭");
                            RadioButton rb2 = (RadioButton) holder.getView(R.id.rb_2);
                            rb2.setText("弱");
                            RadioButton rb3 = (RadioButton) holder.getView(R.id.rb_3);
                            rb3.setText("强");
                            // hdcType is the two-character value taken from state3Str characters 0
                            // and 1; any other value leaves no button checked.
                            switch (mViewModel.hdcType.get()) {
                                case "00":
                                    rb1.setChecked(true);
                                    break;
                                case "01":
                                    rb2.setChecked(true);
                                    break;
                                case "10":
                                    rb3.setChecked(true);
                                    break;
                            }
                            // The listener is attached after the initial button is checked, so
                            // presetting the dialog does not send a write.
                            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(RadioGroup group, int checkedId) {
                                    switch (checkedId) {
                                        case R.id.rb_1:
                                            // The flag changes before the write. Type 4 replaces
                                            // characters 0 and 1 of state3Str; for example
                                            // "10001000" with "01" becomes "01001000".
                                            mViewModel.hdcType.set("00");
                                            wirteTt(4, mViewModel.hdcType.get());
                                            break;
                                        case R.id.rb_2:
                                            mViewModel.hdcType.set("01");
                                            wirteTt(4, mViewModel.hdcType.get());
                                            break;
                                        case R.id.rb_3:
                                            mViewModel.hdcType.set("10");
                                            wirteTt(4, mViewModel.hdcType.get());
                                            break;
                                    }
                                }
                            });
                        }).create();
                hdcPopup.show();
            }
        });

        //停车及动态反拖差速控制SS
        mViewModel.ssEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Type 5 patches character 5 of state1Str, where ssType is read from.
                if (!isBleLogin() || stateUnread()) {
                    return;
                }
                mViewModel.ssType.set(!mViewModel.ssType.get());
                wirteTt(5, mViewModel.ssType.get());
            }
        });

        //软硬启动 shs
        mViewModel.shsEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Like the descent dialog, it needs only a login to open; wirteTt checks the state
                // strings on selection.
                if (!isBleLogin()) {
                    return;
                }
                shsPopup = PopupCompat.get().asDialog(mActivity)
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_soft_hard_start)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(ViewGroup.LayoutParams.MATCH_PARENT)
                        .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.5f)
                        .cancelable(false)
                        .cancelableOutside(false)
                        .gravity(Gravity.BOTTOM)
                        .clickListener(R.id.tv_cancel, ((pi, view, holder) -> {
                            pi.dismiss();
                        }))
                        .bindViewListener(holder -> {
                            holder.setText(R.id.tv_tip, "软硬启动");
                            RadioGroup radioGroup = (RadioGroup) holder.getView(R.id.rg_soft_hard);
                            RadioButton rb1 = (RadioButton) holder.getView(R.id.rb_1);
                            RadioButton rb2 = (RadioButton) holder.getView(R.id.rb_2);
                            // shsType true comes from character 2 of state1Str being "1" and maps
                            // to the second button; false maps to the first.
                            if (mViewModel.shsType.get()) {
                                rb2.setChecked(true);
                            } else {
                                rb1.setChecked(true);
                            }
                            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(RadioGroup group, int checkedId) {
                                    switch (checkedId) {
                                        case R.id.rb_1:
                                            // Type 7 writes the boolean into character 2 of
                                            // state1Str.
                                            mViewModel.shsType.set(false);
                                            wirteTt(7, mViewModel.shsType.get());
                                            break;
                                        case R.id.rb_2:
                                            mViewModel.shsType.set(true);
                                            wirteTt(7, mViewModel.shsType.get());
                                            break;
                                    }
                                }
                            });
                        }).create();
                shsPopup.show();
            }
        });

        //上电默认挡位
        mViewModel.pdgEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (!isBleLogin()) {
                    return;
                }
                // gsftType is 4 or 3 only after a controller read found the matching gear bit in
                // the second ability byte. Any other value, including the ViewModel's starting
                // value, shows a toast and opens no dialog.
                if (mViewModel.gsftType.get() == 4) { //四挡
                    pdgPopup = PopupCompat.get().asDialog(mActivity)
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_current_gear_swift_four)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(ViewGroup.LayoutParams.MATCH_PARENT)
                            .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .dimAmount(0.5f)
                            .cancelable(false)
                            .cancelableOutside(false)
                            .autoDismissTime(30000)
                            .gravity(Gravity.BOTTOM)
                            .clickListener(R.id.tv_cancel, ((pi, view, holder) -> {
                                pi.dismiss();
                            }))
                            .bindViewListener(holder -> {
                                holder.setText(R.id.tv_tip, "上电默认档位");
                                RadioGroup radioGroup = (RadioGroup) holder.getView(R.id.rg_gf);
                                RadioButton rb1 = (RadioButton) holder.getView(R.id.rb_1);
                                RadioButton rb2 = (RadioButton) holder.getView(R.id.rb_2);
                                RadioButton rb3 = (RadioButton) holder.getView(R.id.rb_3);
                                RadioButton rb4 = (RadioButton) holder.getView(R.id.rb_4);
                                // pdgType is state2Str characters 5 to 7. In this four-option
                                // dialog "001" to "100" each check one button; any other value
                                // leaves all four unchecked.
                                switch (mViewModel.pdgType.get()) {
                                    case "001":
                                        rb1.setChecked(true);
                                        rb2.setChecked(false);
                                        rb3.setChecked(false);
                                        rb4.setChecked(false);
                                        break;
                                    case "010":
                                        rb1.setChecked(false);
                                        rb2.setChecked(true);
                                        rb3.setChecked(false);
                                        rb4.setChecked(false);
                                        break;
                                    case "011":
                                        rb1.setChecked(false);
                                        rb2.setChecked(false);
                                        rb3.setChecked(true);
                                        rb4.setChecked(false);
                                        break;
                                    case "100":
                                        rb1.setChecked(false);
                                        rb2.setChecked(false);
                                        rb3.setChecked(false);
                                        rb4.setChecked(true);
                                        break;
                                }
                                radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                                        switch (checkedId) {
                                            case R.id.rb_1:
                                                // pdgType is not changed here; the page shows the
                                                // new gear only after an indication or a later read
                                                // reports it. wirteTt(10, "001") keeps state2Str
                                                // characters 0 to 4 and replaces 5 to 7.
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
                                        }
                                    }
                                });
                            }).create();
                    pdgPopup.show();
                } else if (mViewModel.gsftType.get() == 3) { //三挡
                    pdgPopup = PopupCompat.get().asDialog(mActivity)
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_current_gear_swift_three)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(ViewGroup.LayoutParams.MATCH_PARENT)
                            .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .dimAmount(0.5f)
                            .cancelable(false)
                            .cancelableOutside(false)
                            .autoDismissTime(30000)
                            .gravity(Gravity.BOTTOM)
                            .clickListener(R.id.tv_cancel, ((pi, view, holder) -> {
                                pi.dismiss();
                            }))
                            .bindViewListener(holder -> {
                                holder.setText(R.id.tv_tip, "上电默认档位");
                                RadioGroup radioGroup = (RadioGroup) holder.getView(R.id.rg_gt);
                                RadioButton rb1 = (RadioButton) holder.getView(R.id.rb_1);
                                RadioButton rb2 = (RadioButton) holder.getView(R.id.rb_2);
                                RadioButton rb3 = (RadioButton) holder.getView(R.id.rb_3);
                                // Three-option variant: "100" or any other value leaves every
                                // button unchecked.
                                switch (mViewModel.pdgType.get()) {
                                    case "001":
                                        rb1.setChecked(true);
                                        rb2.setChecked(false);
                                        rb3.setChecked(false);
                                        break;
                                    case "010":
                                        rb1.setChecked(false);
                                        rb2.setChecked(true);
                                        rb3.setChecked(false);
                                        break;
                                    case "011":
                                        rb1.setChecked(false);
                                        rb2.setChecked(false);
                                        rb3.setChecked(true);
                                        break;
                                }
                                radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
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
                                        }
                                    }
                                });
                            }).create();
                    pdgPopup.show();
                } else {
                    // Reached when the read has not yet set gsftType to 3 or 4, for example when
                    // no read has succeeded since the page opened.
                    VelritraToast.show(mActivity, "上电默认档位读取档位数失败");
                }
            }
        });

        //坡道驻车
        mViewModel.hillParkingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (!isBleLogin()) {
                    return;
                }
                // Hill parking is blocked only when both anti-slip flags report support and
                // anti-slip is currently on. In that case event 577 shows the explanation dialog
                // and nothing is written. If either flag is false, the toggle proceeds and wirteTt
                // case 11 also clears the anti-slip bit.
                if (mViewModel.isAss.get() && (mViewModel.isSlipSlope.get() && mViewModel.antiSlipSlope.get() == 1)) { //防溜坡
                    EventBus.getDefault().post(new BaseEvent(577));
                    return;
                }
                // Any value other than 1, such as 0, becomes 1, and 1 becomes 0; the new value
                // goes into character 3 of state3Str.
                if (mViewModel.hillParking.get() != 1) {
                        mViewModel.hillParking.set(1);
                        wirteTt(11, mViewModel.hillParking.get());
                } else {
                    mViewModel.hillParking.set(0);
                    wirteTt(11, mViewModel.hillParking.get());
                }
            }
        });

        //防溜坡
        mViewModel.antiSlipSlopeEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (!isBleLogin()) {
                    return;
                }
                // Mirror of the hill-parking rule: anti-slip is blocked only when hill parking is
                // supported on both flags and currently set to 1.
                if (mViewModel.isHp.get() && (mViewModel.isHillParking.get() && mViewModel.hillParking.get() == 1)) { //坡道驻车
                    EventBus.getDefault().post(new BaseEvent(577));
                    return;
                }
                // Same 1-or-not-1 toggle, written into character 2 of state3Str by type 12.
                if (mViewModel.antiSlipSlope.get() != 1) {
                    mViewModel.antiSlipSlope.set(1);
                    wirteTt(12, mViewModel.antiSlipSlope.get());
                } else {
                    mViewModel.antiSlipSlope.set(0);
                    wirteTt(12, mViewModel.antiSlipSlope.get());

                }
            }
        });

        //氮气回收
        mViewModel.nfEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (!isBleLogin() || stateUnread()) {
                    return;
                }
                // Type 13 patches character 1 of state2Str, where nfType is read from.
                mViewModel.nfType.set(!mViewModel.nfType.get());
                wirteTt(13, mViewModel.nfType.get());
            }
        });

        //防溜坡
        mViewModel.asscEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // A new local IntentMsg hides the field of the same name; only the title and the
                // page address under VelritraHost.HOST_URL_HTML are passed to BrowserActivity.
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.pageTitle = "防溜坡";
                intentMsg.url = VelritraHost.HOST_URL_HTML + "slide.html";
                ActivityUtils.launchActivity(mActivity, BrowserActivity.class, intentMsg);
            }
        });

        //坡道驻车
        mViewModel.hpcEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Same launch as the handler above with a different title and page name.
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.pageTitle = "坡道驻车";
                intentMsg.url = VelritraHost.HOST_URL_HTML + "park.html";
                ActivityUtils.launchActivity(mActivity, BrowserActivity.class, intentMsg);
            }
        });

        //刷新ECU指示灯
        mViewModel.ecuUpdateEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (!isBleLogin()) {
                    return;
                }
                // refType is set before the read; readTt itself never reads it.
                mViewModel.refType.set(1);
                readTt();
            }
        });

        //刷新ECU状态2
        mViewModel.ecuUpdate2Event.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (!isBleLogin()) {
                    return;
                }
                mViewModel.refType2.set(1);
                // Same read as the previous event; only the ViewModel flag set beforehand differs.
                readTt();
            }
        });
    }

    @Override
    public void removeEventListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        //动态设置状态栏高度
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48.0F);
        StatusBarUtils.setStatusFont(getActivity(), true);
        // Re-reads the controller on every resume, so settings changed elsewhere show up when the
        // page returns.
        initEcuIndicateView();
    }

    /**
     * Runs the same silent connection checks as readTt, finds the characteristic, then issues one
     * read and subscribes for indications. Both callbacks write the same ViewModel fields, so
     * whichever arrives later decides what is shown. Unlike readTt it never calls setAbility;
     * apart from the gear count, ability data is only logged here.
     */
    void initEcuIndicateView() {
        // No toast on these failures because this runs on every resume; isBleLogin is updated so
        // the layout can reflect the lost link.
        if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
            mViewModel.isBleLogin.set(false);
            return;
        }
        if (connectionViewModel == null || !connectionViewModel.isConnected() || !connectionViewModel.getLoginConnectionState().isLogin()) {
            mViewModel.isBleLogin.set(false);
            return;
        }
        mViewModel.isBleLogin.set(true);
        // Matches by the characteristic's UUID string. java.util.UUID.toString returns lowercase,
        // which is how the constant is written. If several characteristics match, the last one
        // found becomes ch.
        List<BluetoothGattCharacteristic> characteristics = connectionViewModel.getExtraCharacteristics();
        if (characteristics != null && characteristics.size() > 0) {
            for (BluetoothGattCharacteristic characteristic : characteristics) {
                if (characteristic.getUuid().toString().equals("0000fbb1-0000-1000-8000-00805f9b34fb")) {
                    ch = connectionViewModel.createExtraCharacteristicHandler(characteristic);
                }
            }
        }

        //读取能力值和状态值，并监听状态变化
        if (ch != null) {
            ch.read(new ExtraCharacteristicHandler.ReadCallback() {
                @Override
                public void done(int status, byte[] value) {
                    // Hex text of the reply, two characters per byte.
                    String s = Utils.byteToHex(value);
                    LogUtil.i("velritra_ble", "---------------------------------   read s: " + s);
                    // Replies that are empty or shorter than 30 hex characters (15 bytes) are
                    // ignored, which keeps every fixed slice below in range. At exactly 30
                    // characters, value2 is the last two characters.
                    if (!StringUtils.isNotEmptyString(s) || s.length() < 30) {
                        return;
                    }
                    // Hex characters 8 to 16 are four ability bytes (bytes 4 to 7). In this path
                    // only the second one, sa2, is used; the other three are only logged.
                    String ss1 = s.substring(8, 10);
                    LogUtil.i("velritra_ble", "---------------------------------   能力值 sub1: " + ss1);
                    StringUtils.strToArray(AESUtils.hexString2binaryString(ss1));
                    LogUtil.i("velritra_ble", "---------------------------------   sa1: " + AESUtils.hexString2binaryString(ss1));
                    String ss2 = s.substring(10, 12);
                    LogUtil.i("velritra_ble", "---------------------------------   能力值 sub2: " + ss2);
                    String[] sa2 = StringUtils.strToArray(AESUtils.hexString2binaryString(ss2));
                    LogUtil.i("velritra_ble", "---------------------------------   sa2: " + AESUtils.hexString2binaryString(ss2));
                    String ss3 = s.substring(12, 14);
                    LogUtil.i("velritra_ble", "---------------------------------   能力值 sub3: " + ss3);
                    StringUtils.strToArray(AESUtils.hexString2binaryString(ss3));
                    LogUtil.i("velritra_ble", "---------------------------------   sa3: " + AESUtils.hexString2binaryString(ss3));
                    String ss4 = s.substring(14, 16);
                    LogUtil.i("velritra_ble", "---------------------------------   能力值 sub4: " + ss4);
                    StringUtils.strToArray(AESUtils.hexString2binaryString(ss4));
                    LogUtil.i("velritra_ble", "---------------------------------   sa4: " + AESUtils.hexString2binaryString(ss4));
                    // Characters 20 to 22 (byte 10) become value1Str; bytes 8 and 9 are skipped.
                    String ss5 = s.substring(20, 22);
                    // Characters 22 to 28 (bytes 11 to 13) are the three state bytes, and
                    // everything from character 28 on (byte 14 onward) becomes value2Str.
                    String ss9 = s.substring(22, 24);
                    LogUtil.i("velritra_ble", "---------------------------------   状态值 sub5: " + ss9);
                    String[] sa9 = StringUtils.strToArray(AESUtils.hexString2binaryString(ss9));
                    LogUtil.i("velritra_ble", "---------------------------------   sa5: " + AESUtils.hexString2binaryString(ss9));
                    String ss10 = s.substring(24, 26);
                    LogUtil.i("velritra_ble", "---------------------------------   状态值 sub6: " + ss10);
                    String[] sa10 = StringUtils.strToArray(AESUtils.hexString2binaryString(ss10));
                    LogUtil.i("velritra_ble", "---------------------------------   sa6: " + AESUtils.hexString2binaryString(ss10));
                    String ss11 = s.substring(26, 28);
                    LogUtil.i("velritra_ble", "---------------------------------   状态值 sub7: " + ss11);
                    String[] sa11 = StringUtils.strToArray(AESUtils.hexString2binaryString(ss11));
                    LogUtil.i("velritra_ble", "---------------------------------   sa7: " + AESUtils.hexString2binaryString(ss11));
                    String ss13 = s.substring(28);
                    LogUtil.i("velritra_ble", "---------------------------------   状态值 sub8: " + ss13);
                    StringUtils.strToArray(AESUtils.hexString2binaryString(ss13));
                    LogUtil.i("velritra_ble", "---------------------------------   sa8: " + AESUtils.hexString2binaryString(ss13));
                    //0-关，1-开 读取能力值
                    if (Integer.parseInt(sa2[6]) == 1) { //四挡
                        mViewModel.gsftType.set(4);
                    }
                    if (Integer.parseInt(sa2[7]) == 1) { //三挡
                        mViewModel.gsftType.set(3);
                    }
                    //保存状态值
                    mViewModel.state1Str.set(AESUtils.hexString2binaryString(ss9));
                    mViewModel.state2Str.set(AESUtils.hexString2binaryString(ss10));
                    mViewModel.state3Str.set(AESUtils.hexString2binaryString(ss11));
                    mViewModel.value1Str.set(ss5);
                    mViewModel.value2Str.set(ss13);

                    // The flags set below use the same character positions that wirteTt patches,
                    // for example tcsType from state1Str index 0 and hdcType from state3Str
                    // indices 0 and 1.
                    LogUtil.i("velritra_ble_qgj_r", "---------------------------------   读: " + mViewModel.state1Str.get());
                    LogUtil.i("velritra_ble_qgj_r", "---------------------------------   读: " + mViewModel.state2Str.get());
                    LogUtil.i("velritra_ble_qgj_r", "---------------------------------   读: " + mViewModel.state3Str.get());
                    LogUtil.i("velritra_ble_qgj_r", "---------------------------------   读: " + mViewModel.value1Str.get());
                    LogUtil.i("velritra_ble_qgj_r", "---------------------------------   读: " + mViewModel.value2Str.get());

                    //长补偿闭关
                    mViewModel.lbcType.set(sa10[0].equals("1"));
                    //牵引力控制TCS
                    mViewModel.tcsType.set(sa9[0].equals("1"));
                    //表面抗打滑SRF
                    mViewModel.srfType.set(sa9[3].equals("1"));
                    //爬坡控制PCP
                    mViewModel.pcpType.set(sa9[4].equals("1"));
                    //陡坡缓降HDC
                    mViewModel.hdcType.set(sa11[0]+sa11[1]);
                    //停车及动态反拖差速控制SS
                    mViewModel.ssType.set(sa9[5].equals("1"));
                    //软硬启动
                    mViewModel.shsType.set(sa9[2].equals("1"));
                    //上电默认档位
                    mViewModel.pdgType.set(sa10[5]+sa10[6]+sa10[7]);
                    //坡道驻车
                    mViewModel.hillParking.set(Integer.parseInt(sa11[3]));
                    //防溜坡
                    mViewModel.antiSlipSlope.set(Integer.parseInt(sa11[2]));
                    //氮气回收
                    mViewModel.nfType.set(sa10[1].equals("1"));
                }
            });

            // Indication frames use a shorter layout than the read reply and carry no ability
            // bytes, so abilities and gsftType stay as the read set them.
            ch.indicate(new ExtraCharacteristicHandler.DataReceivedCallback() {
                @Override
                public void onReceived(byte[] bytes) {
                    String s = Utils.byteToHex(bytes);
                    LogUtil.i("velritra_ble_indicate", "---------------------------------   qgj 新设备 s: " + s);
                    // Frames shorter than 18 hex characters, or whose third byte (characters 4 to
                    // 6) is "0B", are ignored.
                    if (!StringUtils.isNotEmptyString(s) || s.length() < 18 || s.substring(4, 6).equals("0B") || "0B" == s.substring(4, 6)) {
                        return;
                    }
                    // In this layout, characters 8 to 10 (byte 4) are value1, characters 10 to 16
                    // (bytes 5 to 7) are the three states, and the rest from character 16 is
                    // value2. The 18-character minimum leaves value2 at least two characters long.
                    String ss1 = s.substring(8, 10);
                    String ss9 = s.substring(10, 12);
                    LogUtil.i("velritra_ble", "---------------------------------   状态值 sub5: " + ss9);
                    String[] sa9 = StringUtils.strToArray(AESUtils.hexString2binaryString(ss9));
                    LogUtil.i("velritra_ble", "---------------------------------   sa5: " + AESUtils.hexString2binaryString(ss9));
                    String ss10 = s.substring(12, 14);
                    LogUtil.i("velritra_ble", "---------------------------------   状态值 sub6: " + ss10);
                    String[] sa10 = StringUtils.strToArray(AESUtils.hexString2binaryString(ss10));
                    LogUtil.i("velritra_ble", "---------------------------------   sa6: " + AESUtils.hexString2binaryString(ss10));
                    String ss11 = s.substring(14, 16);
                    LogUtil.i("velritra_ble", "---------------------------------   状态值 sub7: " + ss11);
                    String[] sa11 = StringUtils.strToArray(AESUtils.hexString2binaryString(ss11));
                    LogUtil.i("velritra_ble", "---------------------------------   sa7: " + AESUtils.hexString2binaryString(ss11));
                    String ss13 = s.substring(16);
                    LogUtil.i("velritra_ble", "---------------------------------   状态值 sub8: " + ss13);
                    LogUtil.i("velritra_ble", "---------------------------------   sa8: " + AESUtils.hexString2binaryString(ss13));
                    //保存状态值
                    mViewModel.state1Str.set(AESUtils.hexString2binaryString(ss9));
                    mViewModel.state2Str.set(AESUtils.hexString2binaryString(ss10));
                    mViewModel.state3Str.set(AESUtils.hexString2binaryString(ss11));
                    mViewModel.value1Str.set(ss1);
                    mViewModel.value2Str.set(ss13);

                    // Flags below are derived exactly as in the read path. Event 579 then closes
                    // any open choice dialog so none keeps showing the selection it was opened
                    // with. EventBus delivers that event on the main thread.
                    LogUtil.i("velritra_ble_qgj_r", "---------------------------------   读: " + mViewModel.state1Str.get());
                    LogUtil.i("velritra_ble_qgj_r", "---------------------------------   读: " + mViewModel.state2Str.get());
                    LogUtil.i("velritra_ble_qgj_r", "---------------------------------   读: " + mViewModel.state3Str.get());
                    LogUtil.i("velritra_ble_qgj_r", "---------------------------------   读: " + mViewModel.value1Str.get());
                    LogUtil.i("velritra_ble_qgj_r", "---------------------------------   读: " + mViewModel.value2Str.get());

                    //长补偿闭关
                    mViewModel.lbcType.set(sa10[0].equals("1"));
                    //牵引力控制TCS
                    mViewModel.tcsType.set(sa9[0].equals("1"));
                    //表面抗打滑SRF
                    mViewModel.srfType.set(sa9[3].equals("1"));
                    //爬坡控制PCP
                    mViewModel.pcpType.set(sa9[4].equals("1"));
                    //陡坡缓降HDC
                    mViewModel.hdcType.set(sa11[0]+sa11[1]);
                    //停车及动态反拖差速控制SS
                    mViewModel.ssType.set(sa9[5].equals("1"));
                    //软硬启动
                    mViewModel.shsType.set(sa9[2].equals("1"));
                    //上电默认档位
                    mViewModel.pdgType.set(sa10[5]+sa10[6]+sa10[7]);
                    //坡道驻车
                    mViewModel.hillParking.set(Integer.parseInt(sa11[3]));
                    //防溜坡
                    mViewModel.antiSlipSlope.set(Integer.parseInt(sa11[2]));
                    //氮气回收
                    mViewModel.nfType.set(sa10[1].equals("1"));
                    //关闭所有弹窗
                    EventBus.getDefault().post(new BaseEvent(579));
                }
            });
        }
    }

    // wirteTt refuses a write until all three state strings have been read, so a toggle is not
    // flipped on the page before then.
    private boolean stateUnread() {
        // Same emptiness test as the guard at the top of wirteTt, repeated so toggle handlers can
        // refuse before flipping their flag; the toast tells the user why.
        if (StringUtils.isEmptyString(mViewModel.state1Str.get()) || StringUtils.isEmptyString(mViewModel.state2Str.get()) || StringUtils.isEmptyString(mViewModel.state3Str.get())) {
            VelritraToast.show(getActivity(), "读取控制器状态错误");
            return true;
        }
        return false;
    }

    /**
     * Patches one setting into the stored state strings, chosen by type, then sends a frame built
     * from all three. The tag's class must match the type: Boolean for 1, 2, 3, 5, 7, 9 and 13;
     * String for 4, 10 and 14; Integer for 11 and 12. Any other class fails the cast. A type with
     * no case, such as 6 or 8, leaves the strings as they are and still sends the current state.
     */
    void wirteTt(Integer type, Object tag) {
        // In this class the state strings are filled only by ch's read and indicate callbacks and
        // by this method, so passing this check also means ch has been set.
        if (StringUtils.isEmptyString(mViewModel.state1Str.get()) || StringUtils.isEmptyString(mViewModel.state2Str.get()) || StringUtils.isEmptyString(mViewModel.state3Str.get())) {
            VelritraToast.show(getActivity(), "读取控制器状态错误");
            return;
        }
        // Exactly one builder is used per call, matching the one state byte the type touches.
        StringBuilder sb1 = null;
        StringBuilder sb2 = null;
        StringBuilder sb3 = null;
        switch (type) {
            case 1: //牵引力控制TCS
                Boolean tcs = (Boolean) tag;
                sb1 = new StringBuilder(mViewModel.state1Str.get());
                // replace(0, 1, x) swaps exactly one character: "00100000" with tcs true becomes
                // "10100000".
                sb1.replace(0, 1, tcs ? "1" : "0");
                LogUtil.i("velritra_ble", "---------------------------------   mViewModel.state1Str.get(): " + mViewModel.state1Str.get());
                mViewModel.state1Str.set(sb1.toString());
                LogUtil.i("velritra_ble", "---------------------------------   mViewModel.state1Str.get(): " + mViewModel.state1Str.get());
                break;
            case 2: //表面抗打滑SRF
                Boolean srf = (Boolean) tag;
                sb1 = new StringBuilder(mViewModel.state1Str.get());
                sb1.replace(3, 4, srf ? "1" : "0");
                LogUtil.i("velritra_ble", "---------------------------------   mViewModel.state1Str.get(): " + mViewModel.state1Str.get());
                mViewModel.state1Str.set(sb1.toString());
                LogUtil.i("velritra_ble", "---------------------------------   mViewModel.state1Str.get(): " + mViewModel.state1Str.get());
                break;
            case 3: //爬坡控制PCP
                Boolean pcp = (Boolean) tag;
                sb1 = new StringBuilder(mViewModel.state1Str.get());
                sb1.replace(4, 5, pcp ? "1" : "0");
                LogUtil.i("velritra_ble", "---------------------------------   mViewModel.state1Str.get(): " + mViewModel.state1Str.get());
                mViewModel.state1Str.set(sb1.toString());
                LogUtil.i("velritra_ble", "---------------------------------   mViewModel.state1Str.get(): " + mViewModel.state1Str.get());
                break;
            case 4: //陡坡缓降
                String hdcs = (String) tag;
                sb3 = new StringBuilder(mViewModel.state3Str.get());
                // Replaces two characters at once: state3Str "00010000" with "10" becomes
                // "10010000".
                sb3.replace(0, 2, hdcs);
                LogUtil.i("velritra_ble", "---------------------------------   mViewModel.state1Str.get(): " + mViewModel.state3Str.get());
                mViewModel.state3Str.set(sb3.toString());
                LogUtil.i("velritra_ble", "---------------------------------   mViewModel.state1Str.get(): " + mViewModel.state3Str.get());
                break;
            case 5: //停车及动态反拖差速控制SS
                Boolean ss = (Boolean) tag;
                sb1 = new StringBuilder(mViewModel.state1Str.get());
                sb1.replace(5, 6, ss ? "1" : "0");
                LogUtil.i("velritra_ble", "---------------------------------   mViewModel.state1Str.get(): " + mViewModel.state1Str.get());
                mViewModel.state1Str.set(sb1.toString());
                LogUtil.i("velritra_ble", "---------------------------------   mViewModel.state1Str.get(): " + mViewModel.state1Str.get());
                break;
            case 7: //软硬启动
                Boolean shs = (Boolean) tag;
                sb1 = new StringBuilder(mViewModel.state1Str.get());
                sb1.replace(2, 3, shs ? "1" : "0");
                LogUtil.i("velritra_ble", "---------------------------------   mViewModel.state1Str.get(): " + mViewModel.state1Str.get());
                mViewModel.state1Str.set(sb1.toString());
                LogUtil.i("velritra_ble", "---------------------------------   mViewModel.state1Str.get(): " + mViewModel.state1Str.get());
                break;
            case 9: //长补偿闭关
                Boolean lbc = (Boolean) tag;
                sb2 = new StringBuilder(mViewModel.state2Str.get());
                sb2.replace(0, 1, lbc ? "1" : "0");
                LogUtil.i("velritra_ble", "---------------------------------   mViewModel.state2Str.get(): " + mViewModel.state2Str.get());
                mViewModel.state2Str.set(sb2.toString());
                LogUtil.i("velritra_ble", "---------------------------------   mViewModel.state2Str.get(): " + mViewModel.state2Str.get());
                break;
            case 10: //上电默认档位
            case 14:
                String pdg = (String) tag;
                sb2 = new StringBuilder(mViewModel.state2Str.get());
                LogUtil.i("velritra_ble", "---------------------------------   mViewModel.state1Str.get(): " + mViewModel.state2Str.get());
                // Cases 10 and 14 both keep the first five characters and append the
                // three-character gear code: "10100001" with "011" becomes "10100011".
                mViewModel.state2Str.set(sb2.substring(0, 5) + pdg);
                LogUtil.i("velritra_ble", "---------------------------------   mViewModel.state1Str.get(): " + mViewModel.state2Str.get());
                break;
            case 11: //坡道驻车
                Integer hillParking = (Integer) tag;
                sb3 = new StringBuilder(mViewModel.state3Str.get());
                // When anti-slip is not supported on both flags, its bit is forced to 0 along with
                // the hill-parking write. Example: "00100000", hillParking 1, isAss false gives
                // "00010000".
                if (!mViewModel.isAss.get() || !mViewModel.isSlipSlope.get()) {
                    sb3.replace(2, 3, "0"); //不支持防溜坡，要置0
                }
                sb3.replace(3, 4, String.valueOf(hillParking));
                LogUtil.i("velritra_ble", "---------------------------------   mViewModel.state3Str.get(): " + mViewModel.state3Str.get());
                mViewModel.state3Str.set(sb3.toString());
                LogUtil.i("velritra_ble", "---------------------------------   mViewModel.state3Str.get(): " + mViewModel.state3Str.get());
                break;
            case 12: //防溜坡
                Integer antiSlipSlope = (Integer) tag;
                sb3 = new StringBuilder(mViewModel.state3Str.get());
                // Reverse of case 11: sets character 2 and clears character 3 unless hill parking
                // is supported on both flags. Example: "00010000", value 1, isHp false gives
                // "00100000".
                sb3.replace(2, 3, String.valueOf(antiSlipSlope));
                if (!mViewModel.isHp.get() || !mViewModel.isHillParking.get()) {
                    sb3.replace(3, 4, "0"); //不支持坡道驻车，要置0
                }
                LogUtil.i("velritra_ble", "---------------------------------   mViewModel.state3Str.get(): " + mViewModel.state3Str.get());
                mViewModel.state3Str.set(sb3.toString());
                LogUtil.i("velritra_ble", "---------------------------------   mViewModel.state3Str.get(): " + mViewModel.state3Str.get());
                break;
            case 13: //氮气回收
                Boolean nf = (Boolean) tag;
                sb2 = new StringBuilder(mViewModel.state2Str.get());
                sb2.replace(1, 2, nf ? "1" : "0");
                LogUtil.i("velritra_ble", "---------------------------------   mViewModel.state2Str.get(): " + mViewModel.state2Str.get());
                mViewModel.state2Str.set(sb2.toString());
                LogUtil.i("velritra_ble", "---------------------------------   mViewModel.state2Str.get(): " + mViewModel.state2Str.get());
                break;
        }

        //输出写入记录到日志
        LogUtil.i("velritra_ble_qgj_w", "---------------------------------   ride写: " + mViewModel.state1Str.get());
        LogUtil.i("velritra_ble_qgj_w", "---------------------------------   ride写: " + mViewModel.state2Str.get());
        LogUtil.i("velritra_ble_qgj_w", "---------------------------------   ride写: " + mViewModel.state3Str.get());

        LogUtil.i("velritra_ble_qgj_w", "---------------------------------   ride写: " + AESUtils.parseByteStr2HexStr(mViewModel.state1Str.get()));
        LogUtil.i("velritra_ble_qgj_w", "---------------------------------   ride写: " + AESUtils.parseByteStr2HexStr(mViewModel.state2Str.get()));
        LogUtil.i("velritra_ble_qgj_w", "---------------------------------   ride写: " + AESUtils.parseByteStr2HexStr(mViewModel.state3Str.get()));
        // Each binary state string is turned back into hex and joined in the order state1, state2,
        // state3, the same order the bytes were read.
        String dataStr = AESUtils.parseByteStr2HexStr(mViewModel.state1Str.get()) + AESUtils.parseByteStr2HexStr(mViewModel.state2Str.get()) + AESUtils.parseByteStr2HexStr(mViewModel.state3Str.get());
        LogUtil.i("velritra_ble", "---------------------------------   write dataStr: " + dataStr);
        //固定帧头 + 值1 + 三个状态值 + 值2
        byte[] write = Utils.hexToByte("D0018E0A00FFFFFF00" + mViewModel.value1Str.get() + dataStr + mViewModel.value2Str.get());
        // The callback only logs the status. The ViewModel already holds the new value whatever
        // the outcome, and the controller's own report arrives through the indication path.
        ch.write(write, new ExtraCharacteristicHandler.WriteCallback() {
            @Override
            public void done(int i) {
                LogUtil.i("velritra_ble", "---------------------------------   write i: " + i);
            }
        });
    }

    /**
     * Same connection checks and characteristic scan as initEcuIndicateView, but issues only one
     * read with no indication subscription. It also rebuilds the ability set and hands it to the
     * ViewModel through setAbility.
     */
    void readTt() {
        if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
            mViewModel.isBleLogin.set(false);
            return;
        }
        if (connectionViewModel == null || !connectionViewModel.isConnected() || !connectionViewModel.getLoginConnectionState().isLogin()) {
            mViewModel.isBleLogin.set(false);
            return;
        }
        mViewModel.isBleLogin.set(true);
        List<BluetoothGattCharacteristic> characteristics = connectionViewModel.getExtraCharacteristics();
        if (characteristics != null && characteristics.size() > 0) {
            for (BluetoothGattCharacteristic characteristic : characteristics) {
                if (characteristic.getUuid().toString().equals("0000fbb1-0000-1000-8000-00805f9b34fb")) {
                    ch = connectionViewModel.createExtraCharacteristicHandler(characteristic);
                }
            }
        }

        //点击特定按钮后读取能力值和状态值
        if (ch != null) {
            ch.read(new ExtraCharacteristicHandler.ReadCallback() {
                @Override
                public void done(int status, byte[] value) {
                    String s = Utils.byteToHex(value);
                    LogUtil.i("velritra_ble", "---------------------------------   read s: " + s);
                    // A missing or too-short reply still produces an ability set: every feature is
                    // 0 and only the IMEI comes from stored car-control info.
                    if (!StringUtils.isNotEmptyString(s) || s.length() < 30) {
                        AbilityInfoBean abilityInfoBean = new AbilityInfoBean();
                        abilityInfoBean.setEcuLBCMFunc(0);
                        abilityInfoBean.setEcuTCSFunc(0);
                        abilityInfoBean.setEcuSFRFunc(0);
                        abilityInfoBean.setEcuPCPFunc(0);
                        abilityInfoBean.setEcuHDCFunc(0);
                        abilityInfoBean.setEcuCCFunc(0);
                        abilityInfoBean.setEcuReverseFunc(0);
                        abilityInfoBean.setEcuSFSFunc(0);
                        abilityInfoBean.setEcuERFunc(0);
                        abilityInfoBean.setEcuPodgFunc(0);
                        abilityInfoBean.setImei(PrefsUtil.getCarControlInfo().getImei());
                        abilityInfoBean.setEcuHillParkingFunc(0);
                        abilityInfoBean.setEcuSlipSlopeFunc(0);
                        abilityInfoBean.setEcuNitroFunc(0);
                        mViewModel.setAbility(abilityInfoBean);
                        return;
                    }
                    // Unlike the resume path, the first and third ability bytes are parsed here
                    // because they feed the ability set below.
                    String ss1 = s.substring(8, 10);
                    LogUtil.i("velritra_ble", "---------------------------------   能力值 sub1: " + ss1);
                    String[] sa1 = StringUtils.strToArray(AESUtils.hexString2binaryString(ss1));
                    LogUtil.i("velritra_ble", "---------------------------------   sa1: " + AESUtils.hexString2binaryString(ss1));
                    String ss2 = s.substring(10, 12);
                    LogUtil.i("velritra_ble", "---------------------------------   能力值 sub2: " + ss2);
                    String[] sa2 = StringUtils.strToArray(AESUtils.hexString2binaryString(ss2));
                    LogUtil.i("velritra_ble", "---------------------------------   sa2: " + AESUtils.hexString2binaryString(ss2));
                    String ss3 = s.substring(12, 14);
                    LogUtil.i("velritra_ble", "---------------------------------   能力值 sub3: " + ss3);
                    String[] sa3 = StringUtils.strToArray(AESUtils.hexString2binaryString(ss3));
                    LogUtil.i("velritra_ble", "---------------------------------   sa3: " + AESUtils.hexString2binaryString(ss3));
                    String ss4 = s.substring(14, 16);
                    LogUtil.i("velritra_ble", "---------------------------------   能力值 sub4: " + ss4);
                    StringUtils.strToArray(AESUtils.hexString2binaryString(ss4));
                    LogUtil.i("velritra_ble", "---------------------------------   sa4: " + AESUtils.hexString2binaryString(ss4));
                    String ss5 = s.substring(20, 22);
                    String ss9 = s.substring(22, 24);
                    LogUtil.i("velritra_ble", "---------------------------------   状态值 sub5: " + ss9);
                    String[] sa9 = StringUtils.strToArray(AESUtils.hexString2binaryString(ss9));
                    LogUtil.i("velritra_ble", "---------------------------------   sa5: " + AESUtils.hexString2binaryString(ss9));
                    String ss10 = s.substring(24, 26);
                    LogUtil.i("velritra_ble", "---------------------------------   状态值 sub6: " + ss10);
                    String[] sa10 = StringUtils.strToArray(AESUtils.hexString2binaryString(ss10));
                    LogUtil.i("velritra_ble", "---------------------------------   sa6: " + AESUtils.hexString2binaryString(ss10));
                    String ss11 = s.substring(26, 28);
                    LogUtil.i("velritra_ble", "---------------------------------   状态值 sub7: " + ss11);
                    String[] sa11 = StringUtils.strToArray(AESUtils.hexString2binaryString(ss11));
                    LogUtil.i("velritra_ble", "---------------------------------   sa7: " + AESUtils.hexString2binaryString(ss11));
                    String ss13 = s.substring(28);
                    LogUtil.i("velritra_ble", "---------------------------------   状态值 sub8: " + ss13);
                    String[] sa13 = StringUtils.strToArray(AESUtils.hexString2binaryString(ss13));
                    LogUtil.i("velritra_ble", "---------------------------------   sa8: " + AESUtils.hexString2binaryString(ss13));
                    //0-关，1-开 读取能力值
                    if (Integer.parseInt(sa2[6]) == 1) { //四挡
                        mViewModel.gsftType.set(4);
                    }
                    if (Integer.parseInt(sa2[7]) == 1) { //三挡
                        mViewModel.gsftType.set(3);
                    }

                    // Ability bits map to features: sa1 index 0 TCS, 2 SFS, 3 SFR, 4 PCP, 5 CC, 6
                    // reverse; sa2 index 1 nitro, 5 ER; sa3 index 0 HDC, 2 slip slope, 3 hill
                    // parking. LBCM is always 0.
                    AbilityInfoBean abilityInfoBean = new AbilityInfoBean();
                    abilityInfoBean.setEcuLBCMFunc(0);
                    abilityInfoBean.setEcuTCSFunc(Integer.parseInt(sa1[0]));
                    abilityInfoBean.setEcuSFRFunc(Integer.parseInt(sa1[3]));
                    abilityInfoBean.setEcuPCPFunc(Integer.parseInt(sa1[4]));

                    abilityInfoBean.setEcuHDCFunc(Integer.parseInt(sa3[0]));
                    abilityInfoBean.setEcuCCFunc(Integer.parseInt(sa1[5]));
                    abilityInfoBean.setEcuReverseFunc(Integer.parseInt(sa1[6]));
                    abilityInfoBean.setEcuSFSFunc(Integer.parseInt(sa1[2]));
                    abilityInfoBean.setEcuERFunc(Integer.parseInt(sa2[5]));

                    // Taken from value2 rather than an ability byte: it is 0 only when index 4 is
                    // "1" and index 6 is "0". For example "00001000" gives 0, and "00000000" or
                    // "00001010" give 1.
                    if (sa13[4].equals("1") && sa13[6].equals("0")) {
                        abilityInfoBean.setEcuPodgFunc(0);
                    } else {
                        abilityInfoBean.setEcuPodgFunc(1);
                    }
                    // The IMEI is taken from stored car-control info on every path, including both
                    // failure paths.
                    abilityInfoBean.setImei(PrefsUtil.getCarControlInfo().getImei());

                    abilityInfoBean.setEcuHillParkingFunc(Integer.parseInt(sa3[3]));
                    abilityInfoBean.setEcuSlipSlopeFunc(Integer.parseInt(sa3[2]));
                    abilityInfoBean.setEcuNitroFunc(Integer.parseInt(sa2[1]));
                    mViewModel.setAbility(abilityInfoBean);

                    //保存状态值
                    mViewModel.state1Str.set(AESUtils.hexString2binaryString(ss9));
                    mViewModel.state2Str.set(AESUtils.hexString2binaryString(ss10));
                    mViewModel.state3Str.set(AESUtils.hexString2binaryString(ss11));
                    mViewModel.value1Str.set(ss5);
                    mViewModel.value2Str.set(ss13);

                    LogUtil.i("velritra_ble_qgj_r", "---------------------------------   读: " + mViewModel.state1Str.get());
                    LogUtil.i("velritra_ble_qgj_r", "---------------------------------   读: " + mViewModel.state2Str.get());
                    LogUtil.i("velritra_ble_qgj_r", "---------------------------------   读: " + mViewModel.state3Str.get());
                    LogUtil.i("velritra_ble_qgj_r", "---------------------------------   读: " + mViewModel.value1Str.get());
                    LogUtil.i("velritra_ble_qgj_r", "---------------------------------   读: " + mViewModel.value2Str.get());

                    //长补偿闭关
                    mViewModel.lbcType.set(sa10[0].equals("1"));
                    //牵引力控制TCS
                    mViewModel.tcsType.set(sa9[0].equals("1"));
                    //表面抗打滑SRF
                    mViewModel.srfType.set(sa9[3].equals("1"));
                    //爬坡控制PCP
                    mViewModel.pcpType.set(sa9[4].equals("1"));
                    //陡坡缓降HDC
                    mViewModel.hdcType.set(sa11[0]+sa11[1]);
                    //停车及动态反拖差速控制SS
                    mViewModel.ssType.set(sa9[5].equals("1"));
                    //软硬启动
                    mViewModel.shsType.set(sa9[2].equals("1"));
                    //上电默认档位
                    mViewModel.pdgType.set(sa10[5]+sa10[6]+sa10[7]);
                    //坡道驻车
                    mViewModel.hillParking.set(Integer.parseInt(sa11[3]));
                    //防溜坡
                    mViewModel.antiSlipSlope.set(Integer.parseInt(sa11[2]));
                    //氮气回收
                    mViewModel.nfType.set(sa10[1].equals("1"));
                }
            });
        } else {
            // No matching characteristic has ever been found, so the ViewModel gets the same
            // all-zero ability set as for a short reply.
            AbilityInfoBean abilityInfoBean = new AbilityInfoBean();
            abilityInfoBean.setEcuLBCMFunc(0);
            abilityInfoBean.setEcuTCSFunc(0);
            abilityInfoBean.setEcuSFRFunc(0);
            abilityInfoBean.setEcuPCPFunc(0);
            abilityInfoBean.setEcuHDCFunc(0);
            abilityInfoBean.setEcuCCFunc(0);
            abilityInfoBean.setEcuReverseFunc(0);
            abilityInfoBean.setEcuSFSFunc(0);
            abilityInfoBean.setEcuERFunc(0);
            abilityInfoBean.setEcuPodgFunc(0);
            abilityInfoBean.setImei(PrefsUtil.getCarControlInfo().getImei());
            abilityInfoBean.setEcuHillParkingFunc(0);
            abilityInfoBean.setEcuSlipSlopeFunc(0);
            abilityInfoBean.setEcuNitroFunc(0);
            mViewModel.setAbility(abilityInfoBean);
        }
    }

    /**
     * ThreadMode.MAIN makes EventBus deliver on the Android main thread, so dialogs can be shown
     * and dismissed even when the event is posted from a Bluetooth callback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent baseEvent) {
        switch (baseEvent.getTag()) {
            case 577: //不支持操作提示
                // Shown for event 577, which the hill-parking and anti-slip handlers post when the
                // other feature blocks the change. Unlike the choice dialogs, it closes on an
                // outside tap, the back key, tv_know or its auto-dismiss time.
                BottomSheetDialogConfig bottomSheetDialogConfig = PopupCompat.get().asBottomSheetDialog(getActivity())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_i_know_no_title)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(ViewGroup.LayoutParams.MATCH_PARENT)
                        .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .autoDismissTime(10000)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_know, ((pi, view, holder) -> {
                            pi.dismiss();
                        }))
                        .bindViewListener(holder -> {
                        });

                bottomSheetDialogConfig.create().show();
                break;
            case 579: //关闭所有弹窗
                // Each dialog reference may still be null if that dialog was never opened, hence
                // the checks before each dismiss.
                if (null != shsPopup) {
                    shsPopup.dismiss();    //软硬启动
                }
                if (null != hdcPopup) {
                    hdcPopup.dismiss();    //陡坡缓降
                }
                if (null != pdgPopup) {
                    pdgPopup.dismiss();    //上电默认档位
                }
                if (null != cgsPopup) {
                    cgsPopup.dismiss();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration made in onCreateView, which is skipped if already registered.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Checks the Bluetooth adapter first and then the connection and login state, showing a
     * different toast for each failure. It updates isBleLogin either way so the layout matches the
     * last check.
     */
    private Boolean isBleLogin() {
        if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
            VelritraToast.show(getActivity(), "蓝牙未开启");
            mViewModel.isBleLogin.set(false);
            return false;
        }
        if (connectionViewModel == null || !connectionViewModel.isConnected() || !connectionViewModel.getLoginConnectionState().isLogin()) {
            VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
            mViewModel.isBleLogin.set(false);
            return false;
        }
        mViewModel.isBleLogin.set(true);
        return true;
    }

}
