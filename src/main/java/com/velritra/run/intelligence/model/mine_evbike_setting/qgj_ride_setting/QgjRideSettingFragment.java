/*
 * Shows and edits a vehicle controller's ride settings over Bluetooth LE. On each resume it finds
 * one extra GATT characteristic by UUID, reads it once and subscribes to its indications. Each
 * frame is turned into hex, cut into single bytes, and each byte is expanded into a bit string;
 * bit positions then fill the ViewModel's capability flags, setting values and the three raw state
 * strings state1Str, state2Str and state3Str. Every user change goes through wirteTt, which edits
 * characters of one state string and sends all three back behind a fixed four-byte prefix, so a
 * read must have filled them first. ViewModel event fields drive the page, while EventBus tags 577
 * and 579 show a conflict notice or close open choice dialogs.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.qgj_ride_setting;

import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.pelvivo.manager.CommandDistributionServices;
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
import com.velritra.run.intelligence.databinding.ActivityQgjRideSettingBinding;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One instance serves one settings page. The ViewModel holds all displayed values, and this class
 * keeps the BLE characteristic handler and the dialog handles that its callbacks share.
 */
public class QgjRideSettingFragment extends BaseFragment {
    private ActivityQgjRideSettingBinding mBinding;
    private QgjRideSettingViewModel mViewModel;
    /**
     * Both are taken from the application's BLE service in onCreateView. connectionViewModel
     * supplies the connection and login state and the extra characteristics that every BLE path
     * here checks before it reads or writes.
     */
    protected CommandDistributionServices distributionServices;
    protected SingleConnectionViewModel connectionViewModel;
    /**
     * Launch extras from the host activity. onCreateView copies its isSlipSlope and isHillParking
     * values into the ViewModel, where they decide whether hill parking and anti-slip may be
     * switched on together.
     */
    private IntentMsg intentMsg;
    /**
     * shsPopup, hdcPopup and pdgPopup hold the last dialog built for their setting, so the 579
     * handler can close it. Each stays null until its dialog is first opened and is replaced every
     * time the dialog is built again.
     */
    private Popup<DialogDelegate> shsPopup;
    private Popup<DialogDelegate> hdcPopup;
    private Popup<DialogDelegate> pdgPopup;
    private Popup<DialogDelegate> cgsPopup;

    /**
     * Returns a new fragment with no arguments each time. Its start values come from the host
     * activity's intent, not from a fragment bundle.
     */
    public static QgjRideSettingFragment getInstance() {
        return new QgjRideSettingFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without being attached, because the fragment machinery adds the
        // returned root to the container itself.
        mBinding = ActivityQgjRideSettingBinding.inflate(inflater, container, false);
        // The ViewModel is scoped to this fragment, so it outlives view recreation but not the
        // fragment itself.
        mViewModel = new ViewModelProvider(this).get(QgjRideSettingViewModel.class);
        mBinding.setViewModel(mViewModel);
        distributionServices = VelritraApplication.getInstance().getBleServiceInstance();
        connectionViewModel = distributionServices.getGlobalConnectionViewModel();
        // Precondition: the host activity's intent must carry a parcelable "IntentMsg" whose
        // isSlipSlope and isHillParking are set, because both are unboxed at once.
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        // Only the value 1 counts as true, so 0 or 2 both leave a flag false. Within this class
        // these two flags are not set again, and they feed the hill parking and anti-slip conflict
        // checks.
        mViewModel.isSlipSlope.set(intentMsg.isSlipSlope.intValue() == 1 ? true : false);
        mViewModel.isHillParking.set(intentMsg.isHillParking.intValue() == 1 ? true : false);
        // Registered here and unregistered in onDestroy, so tags 577 and 579 reach onSubscribe for
        // the whole life of the fragment, including while the page is paused.
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Asks the ViewModel's getAbility only once the view exists, so the bound views are in
        // place before any result arrives.
        mViewModel.getAbility();
    }

    @Override
    public void addEventListener() {
        // Each ViewModel event field is observed through a data-binding callback. A callback fires
        // when the field's value changes, and its own value is mostly ignored except for the
        // message text.
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The text comes from getContentIfNotHandled on the event wrapper, and it is shown
                // as a toast on the host activity.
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
        // Closes the whole host activity, not just this fragment.
        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                getActivity().finish();
            }
        });
        // Toggle pattern, also used for tcs, srf, pcp and ss: first the connection is checked,
        // then the state strings are checked, then the bound value is flipped, and then the new
        // value is written. Both checks show a toast when they fail, and in that case nothing
        // changes on the page.
        mViewModel.lbcEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                Boolean b = isBleLogin();
                // stateUnread is checked before the flip, so a toggle the write would refuse is
                // not shown as changed.
                if(!b || stateUnread()){
                    return;
                }
                // The flip comes before the write because wirteTt is passed the new value. For
                // example, true becomes false, and write code 9 then puts "0" into the first
                // character of state2Str.
                mViewModel.lbcType.set(!mViewModel.lbcType.get());
                wirteTt(9, mViewModel.lbcType.get());
            }
        });
        mViewModel.tcsEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                Boolean b = isBleLogin();
                if(!b || stateUnread()){
                    return;
                }
                mViewModel.tcsType.set(!mViewModel.tcsType.get());
                // Write code 1 sets the first character of state1Str.
                wirteTt(1, mViewModel.tcsType.get());
            }
        });

        mViewModel.srfEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                Boolean b = isBleLogin();
                if(!b || stateUnread()){
                    return;
                }
                mViewModel.srfType.set(!mViewModel.srfType.get());
                // Write code 2 sets the character at index 3 of state1Str.
                wirteTt(2, mViewModel.srfType.get());
            }
        });

        mViewModel.pcpEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                Boolean b = isBleLogin();
                if(!b || stateUnread()){
                    return;
                }
                mViewModel.pcpType.set(!mViewModel.pcpType.get());
                // Write code 3 sets the character at index 4 of state1Str.
                wirteTt(3, mViewModel.pcpType.get());
            }
        });
        // Hill descent settings use a three-way dialog instead of a toggle. Only the connection is
        // checked here; the state-string check happens inside wirteTt when a choice is made.
        mViewModel.hdcEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                Boolean b = isBleLogin();
                if(!b){
                    return;
                }
                // The dialog cannot be closed with back or by tapping outside. It closes through
                // the tv_cancel button or when tag 579 arrives after an indication frame.
                hdcPopup = PopupCompat.get().asDialog(mActivity)
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_energy_recovery)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(WindowManager.LayoutParams.MATCH_PARENT)
                        .height(WindowManager.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.5f)
                        .cancelable(false)
                        .cancelableOutside(false)
                        .gravity(Gravity.BOTTOM)
                        .clickListener(R.id.tv_cancel, (popup, view, holder) -> {
                            popup.dismiss();
                        })
                        .bindViewListener(holder -> {
                            holder.setText(R.id.tv_tip,"陡坡缓降");
                            RadioGroup radioGroup = holder.getView(R.id.rg_soft_hard);
                            RadioButton rb_1 = holder.getView(R.id.rb_1);
                            rb_1.setText("关闭");
                            RadioButton rb_2 = holder.getView(R.id.rb_2);
                            rb_2.setText("弱");
                            RadioButton rb_3 = holder.getView(R.id.rb_3);
                            rb_3.setText("强");
                            // hdcType is the two bit characters taken from the start of the third
                            // state byte. Codes "00", "01" and "10" preselect the first, second
                            // and third button, and any other value, such as "11", selects none.
                            String hdcType = mViewModel.hdcType.get();
                            switch (hdcType){
                                case "00" :
                                    rb_1.setChecked(true);
                                    break;
                                case "01":
                                    rb_2.setChecked(true);
                                    break;
                                case "10":
                                    rb_3.setChecked(true);
                                    break;
                            }
                            // The listener is attached only after the preselection, so opening the
                            // dialog never triggers a write by itself.
                            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(RadioGroup group, int checkedId) {
                                    switch (checkedId) {
                                        case R.id.rb_1:
                                            // Each choice stores its two-character code and sends
                                            // write code 4, which replaces the first two
                                            // characters of state3Str. For example, "10" turns
                                            // "00010000" into "10010000".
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

                        })
                        .create();
                hdcPopup.show();

            }
        });

        mViewModel.ssEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                Boolean b = isBleLogin();
                if(!b || stateUnread()){
                    return;
                }
                mViewModel.ssType.set(!mViewModel.ssType.get());
                wirteTt(5, mViewModel.ssType.get());
            }
        });

        // Soft or hard start uses a two-way dialog, again checking only the connection here.
        mViewModel.shsEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                Boolean b = isBleLogin();
                if(!b){
                    return;
                }
                shsPopup = PopupCompat.get().asDialog(mActivity)
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_soft_hard_start)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(WindowManager.LayoutParams.MATCH_PARENT)
                        .height(WindowManager.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.5f)
                        .cancelable(false)
                        .cancelableOutside(false)
                        .gravity(Gravity.BOTTOM)
                        .clickListener(R.id.tv_cancel, (popup, view, holder) -> {
                            popup.dismiss();
                        })
                        .bindViewListener(holder -> {
                            holder.setText(R.id.tv_tip,"软硬启动");
                            RadioGroup radioGroup = holder.getView(R.id.rg_soft_hard);
                            RadioButton rb_1 = holder.getView(R.id.rb_1);
                            RadioButton rb_2 = holder.getView(R.id.rb_2);
                            // shsType true maps to the second button and false maps to the first,
                            // the same way it is stored at index 2 of state1Str.
                            if(mViewModel.shsType.get()){
                                rb_2.setChecked(true);
                            }else{
                                rb_1.setChecked(true);
                            }
                            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(RadioGroup group, int checkedId) {
                                    switch (checkedId) {
                                        case R.id.rb_1:
                                            // Both choices send write code 7, which puts "0" or
                                            // "1" at index 2 of state1Str.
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

                        })
                        .create();
                shsPopup.show();

            }
        });

        // The power-on gear dialog depends on gsftType, which the read and indication callbacks
        // set from the gear-count bits: 4 opens a four-option layout, 3 opens a three-option
        // layout, and anything else shows a read-failure toast.
        mViewModel.pdgEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                Boolean b = isBleLogin();
                if(!b){
                    return;
                }
                // This dialog also closes by itself after 30000 ms, that is 30 seconds, unlike the
                // hill descent and start dialogs.
                if(mViewModel.gsftType.get() == 4){
                    pdgPopup = PopupCompat.get().asDialog(mActivity)
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_current_gear_swift_four)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(WindowManager.LayoutParams.MATCH_PARENT)
                            .height(WindowManager.LayoutParams.WRAP_CONTENT)
                            .dimAmount(0.5f)
                            .cancelable(false)
                            .cancelableOutside(false)
                            .autoDismissTime(30000)
                            .gravity(Gravity.BOTTOM)
                            .clickListener(R.id.tv_cancel, (popup, view, holder) -> {
                                popup.dismiss();
                            })
                            .bindViewListener(holder -> {
                                holder.setText(R.id.tv_tip,"上电默认档位");
                                RadioGroup radioGroup = holder.getView(R.id.rg_gf);
                                RadioButton rb_1 = holder.getView(R.id.rb_1);
                                RadioButton rb_2 = holder.getView(R.id.rb_2);
                                RadioButton rb_3 = holder.getView(R.id.rb_3);
                                RadioButton rb_4 = holder.getView(R.id.rb_4);
                                // pdgType is the last three bit characters of the second state
                                // byte. "001" to "100" select the first to fourth button, and any
                                // other code leaves all four unchecked.
                                String pdgTypeTt = mViewModel.pdgType.get();
                                switch (pdgTypeTt){
                                    case "001":
                                        rb_1.setChecked(true);
                                        rb_2.setChecked(false);
                                        rb_3.setChecked(false);
                                        rb_4.setChecked(false);
                                        break;
                                    case "010":
                                        rb_1.setChecked(false);
                                        rb_2.setChecked(true);
                                        rb_3.setChecked(false);
                                        rb_4.setChecked(false);
                                        break;
                                    case "011":
                                        rb_1.setChecked(false);
                                        rb_2.setChecked(false);
                                        rb_3.setChecked(true);
                                        rb_4.setChecked(false);
                                        break;
                                    case "100":
                                        rb_1.setChecked(false);
                                        rb_2.setChecked(false);
                                        rb_3.setChecked(false);
                                        rb_4.setChecked(true);
                                        break;
                                }
                                // Each choice sends write code 10 with its three-character code.
                                // pdgType itself is not set here; it is refreshed when the next
                                // read or indication frame arrives.
                                radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                                        switch (checkedId){
                                            case R.id.rb_1:
                                                wirteTt(10,"001");
                                                break;
                                            case R.id.rb_2:
                                                wirteTt(10,"010");
                                                break;
                                            case R.id.rb_3:
                                                wirteTt(10,"011");
                                                break;
                                            case R.id.rb_4:
                                                wirteTt(10,"100");
                                                break;
                                        }
                                    }
                                });

                            })
                            .create();
                    pdgPopup.show();
                }else if (mViewModel.gsftType.get() == 3){
                    pdgPopup = PopupCompat.get().asDialog(mActivity)
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_current_gear_swift_three)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(WindowManager.LayoutParams.MATCH_PARENT)
                            .height(WindowManager.LayoutParams.WRAP_CONTENT)
                            .dimAmount(0.5f)
                            .cancelable(false)
                            .cancelableOutside(false)
                            .autoDismissTime(30000)
                            .gravity(Gravity.BOTTOM)
                            .clickListener(R.id.tv_cancel, (popup, view, holder) -> {
                                popup.dismiss();
                            })
                            .bindViewListener(holder -> {
                                holder.setText(R.id.tv_tip,"上电默认档位");
                                RadioGroup radioGroup = holder.getView(R.id.rg_gt);
                                RadioButton rb_1 = holder.getView(R.id.rb_1);
                                RadioButton rb_2 = holder.getView(R.id.rb_2);
                                RadioButton rb_3 = holder.getView(R.id.rb_3);
                                // A stored "100" from a four-gear reading matches no case here, so
                                // no button starts checked.
                                String pdgTypeTt = mViewModel.pdgType.get();
                                switch (pdgTypeTt){
                                    case "001":
                                        rb_1.setChecked(true);
                                        rb_2.setChecked(false);
                                        rb_3.setChecked(false);
                                        break;
                                    case "010":
                                        rb_1.setChecked(false);
                                        rb_2.setChecked(true);
                                        rb_3.setChecked(false);
                                        break;
                                    case "011":
                                        rb_1.setChecked(false);
                                        rb_2.setChecked(false);
                                        rb_3.setChecked(true);
                                        break;
                                }
                                radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                                        switch (checkedId){
                                            case R.id.rb_1:
                                                wirteTt(10,"001");
                                                break;
                                            case R.id.rb_2:
                                                wirteTt(10,"010");
                                                break;
                                            case R.id.rb_3:
                                                wirteTt(10,"011");
                                                break;
                                        }
                                    }
                                });

                            })
                            .create();
                    pdgPopup.show();
                }else{
                    VelritraToast.show(mActivity, "上电默认档位读取档位数失败");
                }
            }
        });

        // Hill parking and anti-slip exclude each other. When anti-slip is supported (isAss),
        // enabled for this vehicle (isSlipSlope) and currently on (antiSlipSlope 1), tag 577 shows
        // a notice instead of a write.
        mViewModel.hillParkingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                Boolean b = isBleLogin();
                if(!b){
                    return;
                }
                //防溜坡开启
                if (mViewModel.isAss.get() && mViewModel.isSlipSlope.get() && mViewModel.antiSlipSlope.get() == 1){
                    //cannot be used
                    EventBus.getDefault().post(new BaseEvent(577));
                }else{
                    // Any value other than 1 counts as off, so both 0 and an unexpected 2 become
                    // 1. Write code 11 then puts the new digit at index 3 of state3Str.
                    if (mViewModel.hillParking.get() == 1) {
                        mViewModel.hillParking.set(0);
                        wirteTt(11, mViewModel.hillParking.get());
                    } else {
                        mViewModel.hillParking.set(1);
                        wirteTt(11, mViewModel.hillParking.get());
                    }
                }
            }
        });

        // Mirror of the hill parking handler: anti-slip is blocked while hill parking is supported
        // (isHp), enabled (isHillParking) and on (hillParking 1).
        mViewModel.antiSlipSlopeEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                Boolean b = isBleLogin();
                if(!b){
                    return;
                }
                //坡道驻车开启
                if (mViewModel.isHp.get() && mViewModel.isHillParking.get() && mViewModel.hillParking.get() == 1){
                    //cannot be used
                    EventBus.getDefault().post(new BaseEvent(577));
                }else{
                    // Write code 12 puts the new digit at index 2 of state3Str and may clear hill
                    // parking at index 3; see wirteTt.
                    if (mViewModel.antiSlipSlope.get() == 1) {
                        mViewModel.antiSlipSlope.set(0);
                        wirteTt(12, mViewModel.antiSlipSlope.get());
                    } else {
                        mViewModel.antiSlipSlope.set(1);
                        wirteTt(12, mViewModel.antiSlipSlope.get());
                    }
                }
            }
        });
        // Opens a help page in BrowserActivity using HOST_URL_HTML plus a fixed file name. This
        // needs no Bluetooth connection.
        mViewModel.asscEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                IntentMsg msg = new IntentMsg();
                msg.pageTitle = "防溜坡";
                msg.url = VelritraHost.HOST_URL_HTML+"slide.html";
                ActivityUtils.launchActivity(mActivity, BrowserActivity.class, msg);
            }
        });

        // Same as the handler above, for the hill parking help page.
        mViewModel.hpcEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                IntentMsg msg = new IntentMsg();
                msg.pageTitle = "坡道驻车";
                msg.url = VelritraHost.HOST_URL_HTML+"park.html";
                ActivityUtils.launchActivity(mActivity, BrowserActivity.class, msg);
            }
        });

        // Sets refType to 1 and then runs a fresh read through readTt, which also rebuilds the
        // capability bean given to the ViewModel.
        mViewModel.ecuUpdateEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                Boolean b = isBleLogin();
                if(!b){
                    return;
                }
                mViewModel.refType.set(1);
                readTt();
            }
        });
        // Same as the handler above, but it marks refType2 instead of refType before the read.
        mViewModel.ecuUpdate2Event.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                Boolean b = isBleLogin();
                if(!b){
                    return;
                }
                mViewModel.refType2.set(1);
                readTt();
            }
        });

        // Runs only for its side effects: a toast when not connected, and an update of the
        // isBleLogin flag.
        mViewModel.nfEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                isBleLogin();
            }
        });
    }

    /**
     * Leaves the callbacks added in addEventListener in place.
     */
    @Override
    public void removeEventListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Title bar height and status bar font are applied again on every resume, before the BLE
        // state is refreshed.
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle,48);
        StatusBarUtils.setStatusFont(getActivity(), true);
        // Every resume repeats the characteristic search, the single read and the indicate
        // subscription.
        initEcuIndicateView();
    }

    /**
     * Shared by initEcuIndicateView, readTt and wirteTt. wirteTt uses it without a null check and
     * relies on the state strings being filled, which in this class happens through callbacks
     * reached only via a non-null handler.
     */
    ExtraCharacteristicHandler extraCharacteristicHandler = null;

    /**
     * Marks isBleLogin, finds the characteristic and fills the page from one read. It then
     * subscribes to indications, which keep the same fields current and also update the capability
     * flags. Nothing happens while Bluetooth is off or the link is not logged in.
     */
    void initEcuIndicateView() {
        boolean bluetoothOpen = BleUtil.checkBluetoothAndIsOpen(mActivity);
        if (!bluetoothOpen) {
            mViewModel.isBleLogin.set(false);
            return;
        }
        SingleConnectionViewModel localSingleConnectionViewModel = connectionViewModel;
        // Unlike isBleLogin, a failure here is silent: it only sets the flag, with no toast.
        if (localSingleConnectionViewModel == null || !localSingleConnectionViewModel.isConnected() || !connectionViewModel.getLoginConnectionState().isLogin()) {
            mViewModel.isBleLogin.set(false);
            return;
        } else {
            mViewModel.isBleLogin.set(true);
            
        }

        // Searches the extra characteristics by UUID string. If several match, the last match
        // wins, and the field is not cleared, so a handler found on an earlier pass stays in use
        // when nothing matches now.
        List<BluetoothGattCharacteristic> characteristics = connectionViewModel.getExtraCharacteristics();
        if (characteristics != null && characteristics.size() > 0) {
            for (BluetoothGattCharacteristic bluetoothGattCharacteristic : characteristics) {
                if (bluetoothGattCharacteristic.getUuid().toString().equals("0000fcc1-0000-1000-8000-00805f9b34fb")){
                    extraCharacteristicHandler = connectionViewModel.createExtraCharacteristicHandler(bluetoothGattCharacteristic);
                }
            }
        }
        if (extraCharacteristicHandler != null){
            extraCharacteristicHandler.read(new ExtraCharacteristicHandler.ReadCallback() {
                @Override
                public void done(int i, byte[] bytes) {
                    // The hex text has two characters per byte. Substring offsets below therefore
                    // count as byte index times two, for example bytes 8 to 10 are hex characters
                    // 16 to 22.
                    String s = Utils.byteToHex(bytes);
                    LogUtil.i("velritra_ble","---------------------------------   read s: "+s);
                    // At least 24 hex characters, which is 12 bytes, are needed. Shorter or empty
                    // frames are ignored, the state strings stay as they were, and writes stay
                    // refused until a full frame has arrived.
                    if (StringUtils.isNotEmptyString(s) && s.length() >= 24){
                        String[] sha1 = new String[8];
                        // sub1 to sub7 are bytes 4 to 10 of the frame, and sub8 is everything from
                        // byte 11 on. Bytes 0 to 3 are not parsed.
                        String sub1  = s.substring(8,10);
                        LogUtil.i("velritra_ble","---------------------------------   sub1: "+sub1);
                        // Each byte becomes a bit string and then an array of single characters,
                        // where index 0 is the leftmost character. All the indexes below count
                        // from that end.
                        sha1 = StringUtils.strToArray(AESUtils.hexString2binaryString(sub1));
                        LogUtil.i("velritra_ble","---------------------------------   sa1: "+AESUtils.hexString2binaryString(sub1));
                        String[] sha2 = new String[8];
                        String sub2  = s.substring(10,12);
                        LogUtil.i("velritra_ble","---------------------------------   sub2: "+sub2);
                        sha2 = StringUtils.strToArray(AESUtils.hexString2binaryString(sub2));
                        LogUtil.i("velritra_ble","---------------------------------   sa2: "+AESUtils.hexString2binaryString(sub2));
                        String[] sha3 = new String[8];
                        String sub3  = s.substring(12,14);
                        LogUtil.i("velritra_ble","---------------------------------   sub3: "+sub3);
                        sha3 = StringUtils.strToArray(AESUtils.hexString2binaryString(sub3));
                        LogUtil.i("velritra_ble","---------------------------------   sa3: "+AESUtils.hexString2binaryString(sub3));
                        String[] sha4 = new String[8];
                        String sub4  = s.substring(14,16);
                        LogUtil.i("velritra_ble","---------------------------------   sub4: "+sub4);
                        sha4 = StringUtils.strToArray(AESUtils.hexString2binaryString(sub4));
                        LogUtil.i("velritra_ble","---------------------------------   sa4: "+AESUtils.hexString2binaryString(sub4));
                        String[] sha5 = new String[8];
                        String sub5  = s.substring(16,18);
                        LogUtil.i("velritra_ble","---------------------------------   sub5: "+sub5);
                        sha5 = StringUtils.strToArray(AESUtils.hexString2binaryString(sub5));
                        LogUtil.i("velritra_ble","---------------------------------   sa5: "+AESUtils.hexString2binaryString(sub5));
                        String[] sha6 = new String[8];
                        String sub6  = s.substring(18,20);
                        LogUtil.i("velritra_ble","---------------------------------   sub6: "+sub6);
                        sha6 = StringUtils.strToArray(AESUtils.hexString2binaryString(sub6));
                        LogUtil.i("velritra_ble","---------------------------------   sa6: "+AESUtils.hexString2binaryString(sub6));
                        String[] sha7 = new String[8];
                        String sub7  = s.substring(20,22);
                        LogUtil.i("velritra_ble","---------------------------------   sub7: "+sub7);
                        sha7 = StringUtils.strToArray(AESUtils.hexString2binaryString(sub7));
                        LogUtil.i("velritra_ble","---------------------------------   sa7: "+AESUtils.hexString2binaryString(sub7));
                        String[] sha8 = new String[8];
                        String sub8  = s.substring(22);
                        LogUtil.i("velritra_ble","---------------------------------   sub8: "+sub8);
                        sha8 = StringUtils.strToArray(AESUtils.hexString2binaryString(sub8));
                        LogUtil.i("velritra_ble","---------------------------------   sa8: "+AESUtils.hexString2binaryString(sub8));
                       
                        // The second byte's last two bits set the gear count. When both are 1, the
                        // later check wins and gives 3. When neither is 1, gsftType keeps its
                        // earlier value.
                        if (Integer.parseInt(sha2[6]) == 1)
                            mViewModel.gsftType.set(4);
                        if (Integer.parseInt(sha2[7]) == 1)
                            mViewModel.gsftType.set(3);

                        // Bytes 8, 9 and 10 are kept whole as bit strings. wirteTt edits copies of
                        // these and sends them back, so they must reflect the device before any
                        // write.
                        mViewModel.state1Str.set(AESUtils.hexString2binaryString(sub5));
                        mViewModel.state2Str.set(AESUtils.hexString2binaryString(sub6));
                        mViewModel.state3Str.set(AESUtils.hexString2binaryString(sub7));

                        LogUtil.i("velritra_ble_qgj_r","---------------------------------   ride读: "+mViewModel.state1Str.get());
                        LogUtil.i("velritra_ble_qgj_r","---------------------------------   ride读: "+mViewModel.state2Str.get());
                        LogUtil.i("velritra_ble_qgj_r","---------------------------------   ride读: "+mViewModel.state3Str.get());
                        // Setting values come from the same three bytes. For example, if sub5
                        // gives "10100101", tcsType (index 0) is true, shsType (index 2) is true,
                        // srfType (index 3) is false, pcpType (index 4) is false and ssType (index
                        // 5) is true.
                        mViewModel.lbcType.set(sha6[0].equals("1"));
                        mViewModel.tcsType.set(sha5[0].equals("1"));
                        mViewModel.srfType.set(sha5[3].equals("1"));
                        mViewModel.pcpType.set(sha5[4].equals("1"));
                        // Two bit characters are joined to make the hill descent code used by its
                        // dialog.
                        mViewModel.hdcType.set(sha7[0] + sha7[1]);
                        mViewModel.ssType.set(sha5[5].equals("1"));
                        mViewModel.shsType.set(sha5[2].equals("1"));
                        mViewModel.pdgType.set(sha6[5] + sha6[6] + sha6[7]);
                        // Single characters "0" or "1" are parsed to 0 or 1. These are the digits
                        // that the hill parking and anti-slip handlers compare with 1.
                        mViewModel.hillParking.set(Integer.parseInt(sha7[3]));
                        mViewModel.antiSlipSlope.set(Integer.parseInt(sha7[2]));
                        // Bits 4 to 6 of the third state byte form cgsType. No write path in this
                        // class sets them except by sending the whole byte back.
                        mViewModel.cgsType.set(sha7[4] + sha7[5] + sha7[6]);
                    }

                }
            });
            // Indication frames use the same layout as the read. On top of the values, they also
            // refresh the capability flags and finally post tag 579.
            extraCharacteristicHandler.indicate(new ExtraCharacteristicHandler.DataReceivedCallback() {
                @Override
                public void onReceived(byte[] bytes) {
                    String s = Utils.byteToHex(bytes);
                    LogUtil.i("velritra_ble_indicate","---------------------------------   ride indicate s: "+s);
                    if (StringUtils.isNotEmptyString(s) && s.length() >= 24){
                        // A frame whose byte 7 reads "0B" in uppercase hex is dropped before any
                        // field is touched.
                        if (s.substring(14,16).equals("0B") || ("0B".equals(s.substring(14,16)))){
                            return;
                        }
                        String[] sha1 = new String[8];
                        String sub1  = s.substring(8,10);
                        LogUtil.i("velritra_ble","---------------------------------   sub1: "+sub1);
                        sha1 = StringUtils.strToArray(AESUtils.hexString2binaryString(sub1));
                        LogUtil.i("velritra_ble","---------------------------------   sa1: "+AESUtils.hexString2binaryString(sub1));
                        String[] sha2 = new String[8];
                        String sub2  = s.substring(10,12);
                        LogUtil.i("velritra_ble","---------------------------------   sub2: "+sub2);
                        sha2 = StringUtils.strToArray(AESUtils.hexString2binaryString(sub2));
                        LogUtil.i("velritra_ble","---------------------------------   sa2: "+AESUtils.hexString2binaryString(sub2));
                        String[] sha3 = new String[8];
                        String sub3  = s.substring(12,14);
                        LogUtil.i("velritra_ble","---------------------------------   sub3: "+sub3);
                        sha3 = StringUtils.strToArray(AESUtils.hexString2binaryString(sub3));
                        LogUtil.i("velritra_ble","---------------------------------   sa3: "+AESUtils.hexString2binaryString(sub3));
                        String[] sha4 = new String[8];
                        String sub4  = s.substring(14,16);
                        LogUtil.i("velritra_ble","---------------------------------   sub4: "+sub4);
                        sha4 = StringUtils.strToArray(AESUtils.hexString2binaryString(sub4));
                        LogUtil.i("velritra_ble","---------------------------------   sa4: "+AESUtils.hexString2binaryString(sub4));
                        String[] sha5 = new String[8];
                        String sub5  = s.substring(16,18);
                        LogUtil.i("velritra_ble","---------------------------------   sub5: "+sub5);
                        sha5 = StringUtils.strToArray(AESUtils.hexString2binaryString(sub5));
                        LogUtil.i("velritra_ble","---------------------------------   sa5: "+AESUtils.hexString2binaryString(sub5));
                        String[] sha6 = new String[8];
                        String sub6  = s.substring(18,20);
                        LogUtil.i("velritra_ble","---------------------------------   sub6: "+sub6);
                        sha6 = StringUtils.strToArray(AESUtils.hexString2binaryString(sub6));
                        LogUtil.i("velritra_ble","---------------------------------   sa6: "+AESUtils.hexString2binaryString(sub6));
                        String[] sha7 = new String[8];
                        String sub7  = s.substring(20,22);
                        LogUtil.i("velritra_ble","---------------------------------   sub7: "+sub7);
                        sha7 = StringUtils.strToArray(AESUtils.hexString2binaryString(sub7));
                        LogUtil.i("velritra_ble","---------------------------------   sa7: "+AESUtils.hexString2binaryString(sub7));
                        String[] sha8 = new String[8];
                        String sub8  = s.substring(22);
                        LogUtil.i("velritra_ble","---------------------------------   sub8: "+sub8);
                        sha8 = StringUtils.strToArray(AESUtils.hexString2binaryString(sub8));
                        LogUtil.i("velritra_ble","---------------------------------   sa8: "+AESUtils.hexString2binaryString(sub8));

                        // Capability flags come from bytes 4 to 6, the ones that readTt packs into
                        // AbilityInfoBean. Each bit sits at the same index as its setting's bit in
                        // the state bytes, except lbc, whose flag is at index 2 of byte 5.
                        mViewModel.isLbc.set(sha2[2].equals("1"));
                        mViewModel.isTcs.set(sha1[0].equals("1"));
                        mViewModel.isSrf.set(sha1[3].equals("1"));
                        mViewModel.isPcp.set(sha1[4].equals("1"));
                        mViewModel.isHdc.set(sha3[0].equals("1"));
                        mViewModel.isSs.set(sha1[5].equals("1"));
                        mViewModel.isShs.set(sha1[2].equals("1"));
                        // The gear option is hidden only when index 4 of sub8's bits is "1" and
                        // index 6 is "0". For example, "00001000" gives false, while "00001010" or
                        // "00000000" gives true.
                        if (sha8[4].equals("1") && sha8[6].equals("0")){
                            mViewModel.isPdg.set(false);
                        }else{
                            mViewModel.isPdg.set(true);
                        }
                        mViewModel.isHp.set(sha3[3].equals("1"));
                        mViewModel.isAss.set(sha3[2].equals("1"));

                        // Same gear-count rule as in the read callback.
                        if (Integer.parseInt(sha2[6]) == 1)
                            mViewModel.gsftType.set(4);
                        if (Integer.parseInt(sha2[7]) == 1)
                            mViewModel.gsftType.set(3);

                        mViewModel.state1Str.set(AESUtils.hexString2binaryString(sub5));
                        mViewModel.state2Str.set(AESUtils.hexString2binaryString(sub6));
                        mViewModel.state3Str.set(AESUtils.hexString2binaryString(sub7));

                        LogUtil.i("velritra_ble_qgj_i","---------------------------------   ride通知: "+mViewModel.state1Str.get());
                        LogUtil.i("velritra_ble_qgj_i","---------------------------------   ride通知: "+mViewModel.state2Str.get());
                        LogUtil.i("velritra_ble_qgj_i","---------------------------------   ride通知: "+mViewModel.state3Str.get());
                        mViewModel.lbcType.set(sha6[0].equals("1"));
                        mViewModel.tcsType.set(sha5[0].equals("1"));
                        mViewModel.srfType.set(sha5[3].equals("1"));
                        mViewModel.pcpType.set(sha5[4].equals("1"));
                        mViewModel.hdcType.set(sha7[0] + sha7[1]);
                        mViewModel.ssType.set(sha5[5].equals("1"));
                        mViewModel.shsType.set(sha5[2].equals("1"));
                        mViewModel.pdgType.set(sha6[5] + sha6[6] + sha6[7]);
                        mViewModel.hillParking.set(Integer.parseInt(sha7[3]));
                        mViewModel.antiSlipSlope.set(Integer.parseInt(sha7[2]));
                        mViewModel.cgsType.set(sha7[4] + sha7[5] + sha7[6]);

                        // Closes any open choice dialog, so a dialog never shows values older than
                        // the frame just applied.
                        EventBus.getDefault().post(new BaseEvent(579));
                    }
                }
            });
        }

    }

    // wirteTt refuses a write until all three state strings have been read, so a toggle is not
    // flipped on the page before then.
    private boolean stateUnread() {
        // Returns true and shows a toast when any of the three state strings is empty. Toggle
        // handlers call it before flipping so the page is not changed by a write that wirteTt
        // would refuse.
        if (StringUtils.isEmptyString(mViewModel.state1Str.get()) || StringUtils.isEmptyString(mViewModel.state2Str.get()) || StringUtils.isEmptyString(mViewModel.state3Str.get())) {
            VelritraToast.show(getActivity(), "读取控制器状态错误");
            return true;
        }
        return false;
    }

    /**
     * Applies one change to a copy of a state string and stores it back. It then sends all three
     * strings in one frame. type picks the field and val must match it: Boolean for 1, 2, 3, 5, 7
     * and 9, String for 4, 10 and 14, and Integer for 11 and 12. A wrong type fails the cast.
     */
    void wirteTt(Integer type, Object val){
        // This check repeats stateUnread. For the dialog paths, which call wirteTt without
        // stateUnread, it is the only guard.
        if (StringUtils.isEmptyString(mViewModel.state1Str.get()) || StringUtils.isEmptyString(mViewModel.state2Str.get())
                || StringUtils.isEmptyString(mViewModel.state3Str.get())){
            VelritraToast.show(getActivity(), "读取控制器状态错误");
            return;
        }
        StringBuilder tem = null;
        switch (type){
            // state1Str layout used by the writes: index 0 tcs, 2 shs, 3 srf, 4 pcp, 5 ss. These
            // match the positions the read callbacks take from byte 8.
            case 1 :
                Boolean tcsType = (Boolean) val;
                tem = new StringBuilder(mViewModel.state1Str.get());
                tem.replace(0,1,tcsType ? "1" : "0");
                LogUtil.i("velritra_ble","---------------------------------   mViewModel.state1Str.get(): "+mViewModel.state1Str.get());
                mViewModel.state1Str.set(tem.toString());
                LogUtil.i("velritra_ble","---------------------------------   mViewModel.state1Str.get(): "+mViewModel.state1Str.get());
                break;
            case 2 :
                Boolean srfType = (Boolean) val;
                tem = new StringBuilder(mViewModel.state1Str.get());
                tem.replace(3,4,srfType ? "1" : "0");
                LogUtil.i("velritra_ble","---------------------------------   mViewModel.state1Str.get(): "+mViewModel.state1Str.get());
                mViewModel.state1Str.set(tem.toString());
                LogUtil.i("velritra_ble","---------------------------------   mViewModel.state1Str.get(): "+mViewModel.state1Str.get());
                break;
            case 3 :
                Boolean pcpType = (Boolean) val;
                tem = new StringBuilder(mViewModel.state1Str.get());
                tem.replace(4,5,pcpType ? "1" : "0");
                LogUtil.i("velritra_ble","---------------------------------   mViewModel.state1Str.get(): "+mViewModel.state1Str.get());
                mViewModel.state1Str.set(tem.toString());
                LogUtil.i("velritra_ble","---------------------------------   mViewModel.state1Str.get(): "+mViewModel.state1Str.get());
                break;
            // A two-character code keeps state3Str at the same length. A code of another length
            // would shift the later bits.
            case 4 :
                String hdcType = (String) val;
                tem = new StringBuilder(mViewModel.state3Str.get());
                tem.replace(0,2,hdcType);
                LogUtil.i("velritra_ble","---------------------------------   mViewModel.state1Str.get(): "+mViewModel.state3Str.get());
                mViewModel.state3Str.set(tem.toString());
                LogUtil.i("velritra_ble","---------------------------------   mViewModel.state1Str.get(): "+mViewModel.state3Str.get());
                break;
            case 5 :
                Boolean ssType = (Boolean) val;
                tem = new StringBuilder(mViewModel.state1Str.get());
                tem.replace(5,6,ssType ? "1" : "0");
                LogUtil.i("velritra_ble","---------------------------------   mViewModel.state1Str.get(): "+mViewModel.state1Str.get());
                mViewModel.state1Str.set(tem.toString());
                LogUtil.i("velritra_ble","---------------------------------   mViewModel.state1Str.get(): "+mViewModel.state1Str.get());
                break;
            case 7 :
                Boolean shsType = (Boolean) val;
                tem = new StringBuilder(mViewModel.state1Str.get());
                tem.replace(2,3,shsType ? "1" : "0");
                LogUtil.i("velritra_ble","---------------------------------   mViewModel.state1Str.get(): "+mViewModel.state1Str.get());
                mViewModel.state1Str.set(tem.toString());
                LogUtil.i("velritra_ble","---------------------------------   mViewModel.state1Str.get(): "+mViewModel.state1Str.get());
                break;
            // state2Str index 0 holds lbc, matching sha6[0] in the read.
            case 9 :
                Boolean lbcType = (Boolean) val;
                tem = new StringBuilder(mViewModel.state2Str.get());
                tem.replace(0,1,lbcType ? "1" : "0");
                LogUtil.i("velritra_ble","---------------------------------   mViewModel.state2Str.get(): "+mViewModel.state2Str.get());
                mViewModel.state2Str.set(tem.toString());
                LogUtil.i("velritra_ble","---------------------------------   mViewModel.state2Str.get(): "+mViewModel.state2Str.get());
                break;
            // Keeps the first five characters and appends the three-character gear code. For
            // example, "10000001" with "011" becomes "10000011".
            case 10 :
                String cgsType = (String) val;
                tem = new StringBuilder(mViewModel.state2Str.get());
                LogUtil.i("velritra_ble","---------------------------------   mViewModel.state1Str.get(): "+mViewModel.state2Str.get());
                mViewModel.state2Str.set(tem.substring(0,5) + cgsType);
                LogUtil.i("velritra_ble","---------------------------------   mViewModel.state1Str.get(): "+mViewModel.state2Str.get());
                break;
            // If anti-slip is not both supported and enabled, index 2 is cleared before hill
            // parking is written. For example, "00100000" with hillParking 1 becomes "00010000".
            case 11 :
                Integer hillParking = (Integer) val;
                tem = new StringBuilder(mViewModel.state3Str.get());
                if (!mViewModel.isAss.get() || !mViewModel.isSlipSlope.get()){
                    tem.replace(2,3,"0");
                }
                tem.replace(3,4, String.valueOf(hillParking));
                LogUtil.i("velritra_ble","---------------------------------   mViewModel.state3Str.get(): "+mViewModel.state3Str.get());
                mViewModel.state3Str.set(tem.toString());
                LogUtil.i("velritra_ble","---------------------------------   mViewModel.state3Str.get(): "+mViewModel.state3Str.get());
                break;
            // Anti-slip is written at index 2 first, and hill parking at index 3 is cleared unless
            // it is both supported and enabled. For example, "00010000" with asc 1 becomes
            // "00100000" in that case.
            case 12 :
                Integer asc = (Integer) val;
                tem = new StringBuilder(mViewModel.state3Str.get());
                tem.replace(2,3,String.valueOf(asc));
                if (!mViewModel.isHp.get() || !mViewModel.isHillParking.get()){
                    tem.replace(3,4, "0");
                }
                LogUtil.i("velritra_ble","---------------------------------   mViewModel.state3Str.get(): "+mViewModel.state3Str.get());
                mViewModel.state3Str.set(tem.toString());
                LogUtil.i("velritra_ble","---------------------------------   mViewModel.state3Str.get(): "+mViewModel.state3Str.get());
                break;
            // Writes a code into the same last positions of state2Str as case 10.
            case 14 :
                String gsftType = (String) val;
                tem = new StringBuilder(mViewModel.state2Str.get());
                LogUtil.i("velritra_ble","---------------------------------   mViewModel.state1Str.get(): "+mViewModel.state2Str.get());
                mViewModel.state2Str.set(tem.substring(0,5) + gsftType);
                LogUtil.i("velritra_ble","---------------------------------   mViewModel.state1Str.get(): "+mViewModel.state2Str.get());
                break;
            // An unknown code, for example 6 or 8, changes nothing but still sends the current
            // state frame.
            default:
                break;
        }
        LogUtil.i("velritra_ble_qgj_w","---------------------------------   ride写: "+mViewModel.state1Str.get());
        LogUtil.i("velritra_ble_qgj_w","---------------------------------   ride写: "+mViewModel.state2Str.get());
        LogUtil.i("velritra_ble_qgj_w","---------------------------------   ride写: "+mViewModel.state3Str.get());
        LogUtil.i("velritra_ble_qgj_w","---------------------------------   ride写: "+AESUtils.parseByteStr2HexStr(mViewModel.state1Str.get()));
        LogUtil.i("velritra_ble_qgj_w","---------------------------------   ride写: "+AESUtils.parseByteStr2HexStr(mViewModel.state2Str.get()));
        LogUtil.i("velritra_ble_qgj_w","---------------------------------   ride写: "+AESUtils.parseByteStr2HexStr(mViewModel.state3Str.get()));
        // Each bit string is turned back into hex with AESUtils.parseByteStr2HexStr.
        String dataStr1 = AESUtils.parseByteStr2HexStr(mViewModel.state1Str.get());
        String dataStr2 = AESUtils.parseByteStr2HexStr(mViewModel.state2Str.get());
        String dataStr3 = AESUtils.parseByteStr2HexStr(mViewModel.state3Str.get());
        // The order is state1, then state2, then state3, the same order as bytes 8 to 10 in the
        // read frame.
        String writeStr = dataStr1 + dataStr2 + dataStr3;
        LogUtil.i("velritra_ble","---------------------------------   write dataStr: "+writeStr);

        // The frame is the fixed "00000002" prefix, four bytes, followed by the state bytes. For
        // example, if the strings are "10000000", "00000001" and "00010000" and each becomes two
        // hex digits, writeStr is "800110" and seven bytes are sent.
        byte[] datas = Utils.hexToByte("00000002"+ writeStr);
        // The callback only logs the status. The page keeps the new value until a read or
        // indication frame replaces it.
        extraCharacteristicHandler.write(datas, new ExtraCharacteristicHandler.WriteCallback() {
            @Override
            public void done(int i) {
                LogUtil.i("velritra_ble","---------------------------------   write i: "+i);
            }
        });

    }

    /**
     * Same search and decoding as initEcuIndicateView, without the indication subscription. It
     * also builds an AbilityInfoBean from the capability bits and passes it to setAbility. A short
     * frame or a missing handler passes a bean with every capability at 0.
     */
    void readTt(){
        boolean bluetoothOpen = BleUtil.checkBluetoothAndIsOpen(mActivity);
        if (!bluetoothOpen) {
            mViewModel.isBleLogin.set(false);
            return;
        }
        SingleConnectionViewModel localSingleConnectionViewModel = connectionViewModel;
        // Fails silently like initEcuIndicateView: no toast, and no bean is passed in that case.
        if (localSingleConnectionViewModel == null || !localSingleConnectionViewModel.isConnected() || !connectionViewModel.getLoginConnectionState().isLogin()) {
            mViewModel.isBleLogin.set(false);
            return;
        } else {
            mViewModel.isBleLogin.set(true);

        }

        List<BluetoothGattCharacteristic> characteristics = connectionViewModel.getExtraCharacteristics();
        if (characteristics != null && characteristics.size() > 0) {
            for (BluetoothGattCharacteristic bluetoothGattCharacteristic : characteristics) {
                if (bluetoothGattCharacteristic.getUuid().toString().equals("0000fcc1-0000-1000-8000-00805f9b34fb")){
                    extraCharacteristicHandler = connectionViewModel.createExtraCharacteristicHandler(bluetoothGattCharacteristic);
                }
            }
        }
        if (extraCharacteristicHandler != null){
            extraCharacteristicHandler.read(new ExtraCharacteristicHandler.ReadCallback() {
                @Override
                public void done(int i, byte[] bytes) {
                    String s = Utils.byteToHex(bytes);
                    LogUtil.i("velritra_ble","---------------------------------   read s: "+s);
                    if (StringUtils.isNotEmptyString(s) && s.length() >= 24){
                        String[] sha1 = new String[8];
                        String sub1  = s.substring(8,10);
                        LogUtil.i("velritra_ble","---------------------------------   sub1: "+sub1);
                        sha1 = StringUtils.strToArray(AESUtils.hexString2binaryString(sub1));
                        LogUtil.i("velritra_ble","---------------------------------   sa1: "+AESUtils.hexString2binaryString(sub1));
                        String[] sha2 = new String[8];
                        String sub2  = s.substring(10,12);
                        LogUtil.i("velritra_ble","---------------------------------   sub2: "+sub2);
                        sha2 = StringUtils.strToArray(AESUtils.hexString2binaryString(sub2));
                        LogUtil.i("velritra_ble","---------------------------------   sa2: "+AESUtils.hexString2binaryString(sub2));
                        String[] sha3 = new String[8];
                        String sub3  = s.substring(12,14);
                        LogUtil.i("velritra_ble","---------------------------------   sub3: "+sub3);
                        sha3 = StringUtils.strToArray(AESUtils.hexString2binaryString(sub3));
                        LogUtil.i("velritra_ble","---------------------------------   sa3: "+AESUtils.hexString2binaryString(sub3));
                        String[] sha4 = new String[8];
                        String sub4  = s.substring(14,16);
                        LogUtil.i("velritra_ble","---------------------------------   sub4: "+sub4);
                        sha4 = StringUtils.strToArray(AESUtils.hexString2binaryString(sub4));
                        LogUtil.i("velritra_ble","---------------------------------   sa4: "+AESUtils.hexString2binaryString(sub4));
                        String[] sha5 = new String[8];
                        String sub5  = s.substring(16,18);
                        LogUtil.i("velritra_ble","---------------------------------   sub5: "+sub5);
                        sha5 = StringUtils.strToArray(AESUtils.hexString2binaryString(sub5));
                        LogUtil.i("velritra_ble","---------------------------------   sa5: "+AESUtils.hexString2binaryString(sub5));
                        String[] sha6 = new String[8];
                        String sub6  = s.substring(18,20);
                        LogUtil.i("velritra_ble","---------------------------------   sub6: "+sub6);
                        sha6 = StringUtils.strToArray(AESUtils.hexString2binaryString(sub6));
                        LogUtil.i("velritra_ble","---------------------------------   sa6: "+AESUtils.hexString2binaryString(sub6));
                        String[] sha7 = new String[8];
                        String sub7  = s.substring(20,22);
                        LogUtil.i("velritra_ble","---------------------------------   sub7: "+sub7);
                        sha7 = StringUtils.strToArray(AESUtils.hexString2binaryString(sub7));
                        LogUtil.i("velritra_ble","---------------------------------   sa7: "+AESUtils.hexString2binaryString(sub7));
                        String[] sha8 = new String[8];
                        String sub8  = s.substring(22);
                        LogUtil.i("velritra_ble","---------------------------------   sub8: "+sub8);
                        sha8 = StringUtils.strToArray(AESUtils.hexString2binaryString(sub8));
                        LogUtil.i("velritra_ble","---------------------------------   sa8: "+AESUtils.hexString2binaryString(sub8));

                        // Same gear-count rule: 3 wins when both bits are set.
                        if (Integer.parseInt(sha2[6]) == 1)
                            mViewModel.gsftType.set(4);
                        if (Integer.parseInt(sha2[7]) == 1)
                            mViewModel.gsftType.set(3);

                        // A one-element array that holds the bean being filled in.
                        final AbilityInfoBean[] bean = {new AbilityInfoBean()};

                        // Each capability is the parsed bit at the same position that feeds the
                        // matching is* flag in the indication callback. Index 6 of byte 4 and
                        // index 5 of byte 5 feed only the bean.
                        bean[0].setEcuLBCMFunc(Integer.parseInt(sha2[2]));
                        bean[0].setEcuTCSFunc(Integer.parseInt(sha1[0]));
                        bean[0].setEcuSFRFunc(Integer.parseInt(sha1[3]));
                        bean[0].setEcuPCPFunc(Integer.parseInt(sha1[4]));
                        bean[0].setEcuHDCFunc(Integer.parseInt(sha3[0]));
                        bean[0].setEcuCCFunc(Integer.parseInt(sha1[5]));
                        bean[0].setEcuReverseFunc(Integer.parseInt(sha1[6]));
                        bean[0].setEcuSFSFunc(Integer.parseInt(sha1[2]));
                        bean[0].setEcuERFunc(Integer.parseInt(sha2[5]));
                        // Same rule as isPdg: 0 only for bits "1" at index 4 and "0" at index 6 of
                        // sub8, otherwise 1.
                        if (sha8[4].equals("1") && sha8[6].equals("0")){
                            bean[0].setEcuPodgFunc(Integer.parseInt(String.valueOf(0)));
                        }else{
                            bean[0].setEcuPodgFunc(Integer.parseInt(String.valueOf(1)));
                        }
                        // The IMEI comes from the stored car control info, not from the frame, so
                        // that info must exist when any bean is built.
                        bean[0].setImei(PrefsUtil.getCarControlInfo().getImei());
                        bean[0].setEcuHillParkingFunc(Integer.parseInt(sha3[3]));
                        bean[0].setEcuSlipSlopeFunc(Integer.parseInt(sha3[2]));
                        // The bean is handed over before the state strings are refreshed, and the
                        // setting fields are filled last.
                        mViewModel.setAbility(bean[0]);
                        mViewModel.state1Str.set(AESUtils.hexString2binaryString(sub5));
                        mViewModel.state2Str.set(AESUtils.hexString2binaryString(sub6));
                        mViewModel.state3Str.set(AESUtils.hexString2binaryString(sub7));

                        LogUtil.i("velritra_ble_qgj_r","---------------------------------   ride读: "+mViewModel.state1Str.get());
                        LogUtil.i("velritra_ble_qgj_r","---------------------------------   ride读: "+mViewModel.state2Str.get());
                        LogUtil.i("velritra_ble_qgj_r","---------------------------------   ride读: "+mViewModel.state3Str.get());
                        mViewModel.lbcType.set(sha6[0].equals("1"));
                        mViewModel.tcsType.set(sha5[0].equals("1"));
                        mViewModel.srfType.set(sha5[3].equals("1"));
                        mViewModel.pcpType.set(sha5[4].equals("1"));
                        mViewModel.hdcType.set(sha7[0] + sha7[1]);
                        mViewModel.ssType.set(sha5[5].equals("1"));
                        mViewModel.shsType.set(sha5[2].equals("1"));
                        mViewModel.pdgType.set(sha6[5] + sha6[6] + sha6[7]);
                        mViewModel.hillParking.set(Integer.parseInt(sha7[3]));
                        mViewModel.antiSlipSlope.set(Integer.parseInt(sha7[2]));
                        mViewModel.cgsType.set(sha7[4] + sha7[5] + sha7[6]);
                    }else{
                        final AbilityInfoBean[] bean = {new AbilityInfoBean()};
                        bean[0].setEcuLBCMFunc(0);
                        bean[0].setEcuTCSFunc(0);
                        bean[0].setEcuSFRFunc(0);
                        bean[0].setEcuPCPFunc(0);
                        bean[0].setEcuHDCFunc(0);
                        bean[0].setEcuCCFunc(0);
                        bean[0].setEcuReverseFunc(0);
                        bean[0].setEcuSFSFunc(0);
                        bean[0].setEcuERFunc(0);
                        bean[0].setEcuPodgFunc(0);
                        bean[0].setImei(PrefsUtil.getCarControlInfo().getImei());
                        bean[0].setEcuHillParkingFunc(0);
                        bean[0].setEcuSlipSlopeFunc(0);
                        mViewModel.setAbility(bean[0]);
                    }

                }
            });
        }else{
            final AbilityInfoBean[] bean = {new AbilityInfoBean()};
            bean[0].setEcuLBCMFunc(0);
            bean[0].setEcuTCSFunc(0);
            bean[0].setEcuSFRFunc(0);
            bean[0].setEcuPCPFunc(0);
            bean[0].setEcuHDCFunc(0);
            bean[0].setEcuCCFunc(0);
            bean[0].setEcuReverseFunc(0);
            bean[0].setEcuSFSFunc(0);
            bean[0].setEcuERFunc(0);
            bean[0].setEcuPodgFunc(0);
            bean[0].setImei(PrefsUtil.getCarControlInfo().getImei());
            bean[0].setEcuHillParkingFunc(0);
            bean[0].setEcuSlipSlopeFunc(0);
            mViewModel.setAbility(bean[0]);
        }
    }

    /**
     * Runs on the main thread, so it can build and dismiss dialogs directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent event){
        switch (event.getTag()){
            // Tag 577 is posted by the hill parking and anti-slip handlers on a conflict. The
            // notice can be closed by tv_know, back or an outside tap, and it closes by itself
            // after 10000 ms.
            case 577:
                PopupCompat.get().asBottomSheetDialog(getActivity())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_i_know_no_title)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(WindowManager.LayoutParams.MATCH_PARENT)
                        .height(WindowManager.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .autoDismissTime(10000)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_know, (popup, view, holder) -> {
                            popup.dismiss();
                        })
                        .bindViewListener(holder -> {

                        })
                        .create()

                        .show();
                break;

            // Tag 579 comes from the indication callback. It closes whichever choice dialogs have
            // been opened.
            case 579:
                if (shsPopup != null)
                    shsPopup.dismiss();
                if (hdcPopup != null)
                    hdcPopup.dismiss();
                if (pdgPopup != null)
                    pdgPopup.dismiss();
                if (cgsPopup != null)
                    cgsPopup.dismiss();
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Checks in order whether Bluetooth is on, the connection view model exists, a link is
     * connected and it is logged in. The first failure shows its own toast, sets isBleLogin to
     * false and returns false; otherwise it sets the flag to true and returns true.
     */
    private Boolean isBleLogin() {
        boolean bluetoothOpen = BleUtil.checkBluetoothAndIsOpen(mActivity);
        if (!bluetoothOpen) {
            VelritraToast.show(getActivity(), "蓝牙未开启");
            mViewModel.isBleLogin.set(false);
            return false;
        }
        SingleConnectionViewModel localSingleConnectionViewModel = connectionViewModel;
        if (localSingleConnectionViewModel == null || !localSingleConnectionViewModel.isConnected() || !connectionViewModel.getLoginConnectionState().isLogin()) {
            VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
            mViewModel.isBleLogin.set(false);
            return false;
        } else {
            mViewModel.isBleLogin.set(true);
            return true;
        }
    }
}
