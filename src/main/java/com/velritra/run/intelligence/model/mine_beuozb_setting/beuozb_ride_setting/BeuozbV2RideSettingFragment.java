/*
 * Shows and edits a set of ride settings on a device reached over BLE. The settings are kept in
 * the ViewModel as three binary state strings plus two raw hex fields. Replies arrive through
 * EventBus: a full reply (tag 9090) also decodes which features the device supports and its gear
 * count, while a shorter one (tag 9091) refreshes only the state and then closes any open setting
 * dialog. Each toggle or dialog choice edits one or a few bits of those strings in wirteTt, which
 * re-encodes all three to hex and writes the whole block back. A write is refused until a parsed
 * reply has filled the three state strings; readEcu, called on every resume, calls readFbb1 when
 * connected.
 */
package com.velritra.run.intelligence.model.mine_beuozb_setting.beuozb_ride_setting;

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
import com.velritra.run.intelligence.databinding.ActivityBeuozbV2RideSettingBinding;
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
import com.velritra.run.intelligence.velritra_ble.VelritraBleManager;

import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment for the page. The state strings it reads and writes live in the ViewModel, so a reply
 * parsed in onSubscribe and a later write from a toggle share the same copy.
 */
public class BeuozbV2RideSettingFragment extends BaseFragment {

    /**
     * Kept in fields so the 579 event can dismiss whichever dialog is open. hdcPopup, shsPopup and
     * pdgPopup are replaced by a new instance each time their event fires, and each stays null
     * until its dialog is first built.
     */
    private Popup<DialogDelegate> hdcPopup,shsPopup,pdgPopup,cgsPopup;
    private ActivityBeuozbV2RideSettingBinding mBinding;
    private BeuozbV2RideSettingViewModel mViewModel;

    /**
     * Supplied by the host activity's intent; only its isSlipSlope and isHillParking values are
     * read here.
     */
    private IntentMsg intentMsg;
    private Timer timer;
    /**
     * Shared BLE connection taken from the application object; every read request and write goes
     * through it. A null value makes readEcu and isBleLogin treat the device as not connected.
     */
    VelritraBleManager velritraBleManager;

    /**
     * Returns a fresh fragment with no arguments; its input comes from the host activity's intent
     * in onCreateView.
     */
    public static BeuozbV2RideSettingFragment getInstance() {
        return new BeuozbV2RideSettingFragment();
    }

    /**
     * Sets up the binding, the ViewModel and the event bus before the view is returned. The host
     * intent must carry an IntentMsg under the key "IntentMsg", because its fields are read
     * straight away. The register call here is paired with the unregister in onDestroy.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mBinding = ActivityBeuozbV2RideSettingBinding.inflate(inflater,container,false);
        mViewModel = new ViewModelProvider(this).get(BeuozbV2RideSettingViewModel.class);
        mBinding.setViewModel(mViewModel);

        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        // Only the value 1 counts as available; any other number, including 0, leaves the flag
        // false. These flags later decide whether hill parking and anti-slip block each other, and
        // whether wirteTt forces the other bit to 0.
        mViewModel.isSlipSlope.set(intentMsg.isSlipSlope == 1 ?true:false);
        mViewModel.isHillParking.set(intentMsg.isHillParking == 1 ?true:false);

        EventBus.getDefault().register(this);
        // The manager is fetched once. If onCreateView runs again on the same instance, the field
        // keeps its earlier value.
        if (velritraBleManager==null){
            velritraBleManager = VelritraApplication.getInstance().getVelritraBleManager();
        }

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs once per view creation, whereas readEcu runs on every onResume.
        mViewModel.getAbility();
    }

    /**
     * Subscribes to the ViewModel's observable events, so each action runs whenever the ViewModel
     * notifies a change on the matching field. The toggle callbacks share one pattern: check the
     * connection, flip the flag only when the state strings are filled, then call wirteTt with a
     * property code that picks the bit to rewrite.
     */
    @Override
    public void addEventListener() {

        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback(){
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                VelritraToast.show(getActivity(), mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback(){
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showLoading();
            }
        });
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback(){
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                hideLoading();
            }
        });
        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback(){
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Closes the whole host activity, not only this fragment.
                getActivity().finish();
            }
        });
        mViewModel.lbcEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback(){
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Code 9 maps to state2 position 0, the same position the 9090 and 9091 handlers
                // read into lbcType, so a write changes exactly the bit that is later read back.
                // When stateRead is false, the flag stays as it is and wirteTt only shows its
                // error toast.
                if (!isBleLogin()) return;
                if (stateRead()) mViewModel.lbcType.set(!mViewModel.lbcType.get());
                wirteTt(9,mViewModel.lbcType.get());
            }
        });
        /**
         * 牵引力控制
         */
        mViewModel.tcsEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback(){
            // Code 1 rewrites state1 position 0, which is where tcsType is read from.
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!isBleLogin()) return;
                if (stateRead()) mViewModel.tcsType.set(!mViewModel.tcsType.get());
                wirteTt(1,mViewModel.tcsType.get());
            }
        });
        mViewModel.srfEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback(){
            // Code 2 targets state1 position 3, matching how srfType is read.
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!isBleLogin()) return;
                if (stateRead()) mViewModel.srfType.set(!mViewModel.srfType.get());
                wirteTt(2,mViewModel.srfType.get());
            }
        });
        mViewModel.pcpEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback(){
            // Code 3 targets state1 position 4, the bit pcpType is read from.
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!isBleLogin()) return;
                if (stateRead()) mViewModel.pcpType.set(!mViewModel.pcpType.get());
                wirteTt(3,mViewModel.pcpType.get());
            }
        });
        /**
         * 陡坡缓降
         */
        mViewModel.hdcEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback(){
            // Builds a bottom dialog with three choices that map to the two-character values "00",
            // "01" and "10". Picking one stores it in hdcType and writes it as code 4 into the
            // first two positions of state3. The dialog is rebuilt on every event and cannot be
            // closed by back or an outside tap, only by its cancel button or by event 579.
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!isBleLogin()) return;
                hdcPopup = PopupCompat.get().asDialog(mActivity)
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_energy_recovery)
                        // 圆角大小
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(ViewGroup.LayoutParams.MATCH_PARENT)
                        .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                        // 背景透明度
                        .dimAmount(0.5f)
                        .cancelable(false)
                        .cancelableOutside(false)
                        .gravity(Gravity.BOTTOM)
                        .clickListener(R.id.tv_cancel, (pop, view, holder) -> {
                            pop.dismiss();
                        })
                        .bindViewListener(holder -> {
                            holder.setText(R.id.tv_tip,"陡坡缓降");
                            RadioGroup rg_soft_hard = holder.getView(R.id.rg_soft_hard);
                            RadioButton rb_1 = holder.getView(R.id.rb_1);
                            rb_1.setText("关闭");
                            RadioButton rb_2 = holder.getView(R.id.rb_2);
                            rb_2.setText("弱");
                            RadioButton rb_3 = holder.getView(R.id.rb_3);
                            rb_3.setText("强");
                            // The buttons are checked before the change listener is attached, so
                            // opening the dialog sends no write. Any other hdcType value, for
                            // example "11", leaves all three unchecked.
                            switch (mViewModel.hdcType.get()){
                                case "00":
                                    rb_1.setChecked(true);
                                    break;
                                case "01":
                                    rb_2.setChecked(true);
                                    break;
                                case "10":
                                    rb_3.setChecked(true);
                                    break;
                            }
                            // Each choice writes at once and the dialog stays open. There is no
                            // stateRead check here, so hdcType takes the new value even when
                            // wirteTt stops at its empty-state toast.
                            rg_soft_hard.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(RadioGroup group, int checkedId) {
                                    switch (checkedId){
                                        case R.id.rb_1:
                                            mViewModel.hdcType.set("00");
                                            wirteTt(4,mViewModel.hdcType.get());
                                            break;
                                        case R.id.rb_2:
                                            mViewModel.hdcType.set("01");
                                            wirteTt(4,mViewModel.hdcType.get());
                                            break;
                                        case R.id.rb_3:
                                            mViewModel.hdcType.set("10");
                                            wirteTt(4,mViewModel.hdcType.get());
                                            break;
                                    }
                                }
                            });
                        })
                        .create();
                hdcPopup.show();

            }
        });
        mViewModel.ssEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback(){
            // Code 5 targets state1 position 5, which is read back into ssType.
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!isBleLogin()) return;
                if (stateRead()) mViewModel.ssType.set(!mViewModel.ssType.get());
                wirteTt(5,mViewModel.ssType.get());
            }
        });
        /**
         * 软硬启动
         */
        mViewModel.shsEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback(){
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!isBleLogin()) return;
                shsPopup = PopupCompat.get().asDialog(mActivity)
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_soft_hard_start)
                        // 圆角大小
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(ViewGroup.LayoutParams.MATCH_PARENT)
                        .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                        // 背景透明度
                        .dimAmount(0.5f)
                        .cancelable(false)
                        .cancelableOutside(false)
                        .gravity(Gravity.BOTTOM)
                        .clickListener(R.id.tv_cancel, (pop, view, holder) -> {
                            pop.dismiss();
                        })
                        .bindViewListener(holder -> {
                            holder.setText(R.id.tv_tip,"软硬启动");
                            RadioGroup rg_soft_hard = holder.getView(R.id.rg_soft_hard);
                            RadioButton rb_1 = holder.getView(R.id.rb_1);
                            RadioButton rb_2 = holder.getView(R.id.rb_2);
                            // true checks rb_2 and false checks rb_1. This matches code 7, which
                            // writes "1" or "0" to state1 position 2, where shsType is read from.
                            // As in the other dialogs, the checks are set before the listener so
                            // that opening sends nothing.
                            if (mViewModel.shsType.get()){
                                rb_2.setChecked(true);
                            }else{
                                rb_1.setChecked(true);
                            }
                            rg_soft_hard.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(RadioGroup group, int checkedId) {
                                    switch (checkedId){
                                        case R.id.rb_1:
                                            mViewModel.shsType.set(false);
                                            wirteTt(7,mViewModel.shsType.get());
                                            break;
                                        case R.id.rb_2:
                                            mViewModel.shsType.set(true);
                                            wirteTt(7,mViewModel.shsType.get());
                                            break;
                                    }
                                }
                            });
                        })
                        .create();
                shsPopup.show();

            }
        });

        /**
         * 上电默认档位
         */
        mViewModel.pdgEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback(){
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!isBleLogin()) return;

                // gsftType is set while parsing the 9090 reply: 4 picks the four-option layout and
                // 3 picks the three-option one. Any other value leads to the error toast and no
                // dialog.
                if (mViewModel.gsftType.get() == 4) {
                    pdgPopup = PopupCompat.get().asDialog(mActivity)
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_current_gear_swift_four)
                            // 圆角大小
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(ViewGroup.LayoutParams.MATCH_PARENT)
                            .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                            // 背景透明度
                            .dimAmount(0.5f)
                            .cancelable(false)
                            .cancelableOutside(false)
                            .autoDismissTime(30000)
                            .gravity(Gravity.BOTTOM)
                            .clickListener(R.id.tv_cancel, (pop, view, holder) -> {
                                pop.dismiss();
                            })
                            .bindViewListener(holder -> {
                                holder.setText(R.id.tv_tip, "上电默认档位");
                                RadioGroup rg_gf = holder.getView(R.id.rg_gf);
                                RadioButton rb_1 = holder.getView(R.id.rb_1);
                                RadioButton rb_2 = holder.getView(R.id.rb_2);
                                RadioButton rb_3 = holder.getView(R.id.rb_3);
                                RadioButton rb_4 = holder.getView(R.id.rb_4);

                                // pdgType holds state2 positions 5 to 7 as a three-character
                                // string. Each case sets every button explicitly; a value with no
                                // case, for example "000", leaves the group as the layout defines
                                // it.
                                switch (mViewModel.pdgType.get()) {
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

                                // Choices are sent as code 10 without updating pdgType, which
                                // changes only when the next reply is parsed. Example: choosing
                                // rb_3 with state2Str "11000001" keeps "11000" and appends "011",
                                // giving "11000011".
                                rg_gf.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(RadioGroup radioGroup, int id) {

                                        switch (id) {
                                            case R.id.rb_1:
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
                } else if (mViewModel.gsftType.get() == 3) {
                    // Same flow as the four-option dialog but with three choices, so "100" cannot
                    // be sent from here.
                    pdgPopup = PopupCompat.get().asDialog(mActivity)
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_current_gear_swift_three)
                            // 圆角大小
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(ViewGroup.LayoutParams.MATCH_PARENT)
                            .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                            // 背景透明度
                            .dimAmount(0.5f)
                            .cancelable(false)
                            .cancelableOutside(false)
                            .autoDismissTime(30000)
                            .gravity(Gravity.BOTTOM)
                            .clickListener(R.id.tv_cancel, (pop, view, holder) -> {
                                pop.dismiss();
                            })
                            .bindViewListener(holder -> {
                                holder.setText(R.id.tv_tip, "上电默认档位");
                                RadioGroup rg_gt = holder.getView(R.id.rg_gt);
                                RadioButton rb_1 = holder.getView(R.id.rb_1);
                                RadioButton rb_2 = holder.getView(R.id.rb_2);
                                RadioButton rb_3 = holder.getView(R.id.rb_3);

                                switch (mViewModel.pdgType.get()) {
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

                                rg_gt.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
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
                    VelritraToast.show(mActivity,"上电默认档位读取档位数失败");
                }

            }
        });
        /**
         * 坡道驻车
         */
        mViewModel.hillParkingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback(){
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!isBleLogin()) return;
                // Hill parking and anti-slip exclude each other. When anti-slip is supported
                // (isAss), available (isSlipSlope) and on (value 1), event 577 is posted to show a
                // notice and nothing is written. Otherwise hillParking flips between 0 and 1, with
                // any value other than 1 counting as off, and is written as code 11 into state3
                // position 3.
                if (mViewModel.isAss.get()&& mViewModel.isSlipSlope.get() && mViewModel.antiSlipSlope.get()==1){
                    EventBus.getDefault().post(new BaseEvent(577));
                }else{
                    if (mViewModel.hillParking.get()!=1){
                        mViewModel.hillParking.set(1);
                    }else{
                        mViewModel.hillParking.set(0);
                    }
                    wirteTt(11,mViewModel.hillParking.get());
                }
            }
        });
        /**
         * 防溜坡
         */
        mViewModel.antiSlipSlopeEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback(){
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!isBleLogin()) return;
                // Mirror of the hill-parking rule. With hill parking supported (isHp), available
                // (isHillParking) and on, event 577 shows the notice. Otherwise antiSlipSlope
                // flips and is written as code 12 into state3 position 2.
                if (mViewModel.isHp.get()&& mViewModel.isHillParking.get() && mViewModel.hillParking.get()==1){
                    EventBus.getDefault().post(new BaseEvent(577));
                }else{
                    if (mViewModel.antiSlipSlope.get()!=1){
                        mViewModel.antiSlipSlope.set(1);
                    }else{
                        mViewModel.antiSlipSlope.set(0);
                    }
                    wirteTt(12,mViewModel.antiSlipSlope.get());
                }
            }
        });
        /**
         * 氮气加速
         */
        mViewModel.nfEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback(){
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!isBleLogin()) return;
                // Code 13 rewrites state2 position 1, which nfType is read from.
                if (stateRead()) mViewModel.nfType.set(!mViewModel.nfType.get());
                wirteTt(13,mViewModel.nfType.get());
            }
        });
        /**
         * 防溜坡
         */
        mViewModel.asscEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback(){
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Opens an in-app browser page built from the host URL plus a fixed file name. No
                // connection check is made here, since nothing is sent to the device.
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.pageTitle = "防溜坡";
                intentMsg.url = VelritraHost.HOST_URL_HTML+"slide.html";
                ActivityUtils.launchActivity(mActivity,BrowserActivity.class,intentMsg);
            }
        });
        /**
         * 坡道驻车
         */
        mViewModel.hpcEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback(){
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.pageTitle = "坡道驻车";
                intentMsg.url = VelritraHost.HOST_URL_HTML+"park.html";
                ActivityUtils.launchActivity(mActivity,BrowserActivity.class,intentMsg);
            }
        });

        mViewModel.ecuUpdateEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback(){
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
				if (!isBleLogin()) return;
                // isEcuUpdate makes the next 9090 reply build an AbilityInfoBean and pass it to
                // setAbility. The flag is cleared when that reply is handled, even a reply that is
                // too short, in which case every ability is reported as 0. This callback sets
                // refType to 1; the next one sets refType2 instead.
                mViewModel.isEcuUpdate.set(true);
                mViewModel.refType.set(1);
                readEcu();
            }
        });

        mViewModel.ecuUpdate2Event.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
				if (!isBleLogin()) return;
                mViewModel.isEcuUpdate.set(true);
                mViewModel.refType2.set(1);
                readEcu();
            }
        });

    }

    /**
     * The status bar is adjusted on every resume, then readEcu refreshes the connection state and
     * requests a read, so returning to the page reloads the settings.
     */
    @Override
    public void onResume() {
        super.onResume();

        StatusBarUtils.with(getActivity())
                .setTitleBarHeight(mBinding.clTitle, 48.0F);
        StatusBarUtils.setStatusFont(getActivity(), true);

        readEcu();
    }


    /**
     * Runs the same Bluetooth and connection checks as isBleLogin, but shows no toast. Only
     * connect type 3 counts as logged in. Otherwise the ViewModel's isBleLogin is set false and no
     * read is requested.
     */
    void readEcu(){
        // 1.检测本机蓝牙打开情况
        if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
            mViewModel.isBleLogin.set(false);
            return;
        }

        if (velritraBleManager!=null && velritraBleManager.isConnected() && velritraBleManager.getBleConenctType() == 3) {
            mViewModel.isBleLogin.set(true);
            velritraBleManager.readFbb1();
        }else{
            mViewModel.isBleLogin.set(false);
        }

    }


    // True once all three state strings have been read. Until then wirteTt refuses the write,
    // so a toggle is flipped on the page only after that.
    private boolean stateRead() {
        return !StringUtils.isEmptyString(mViewModel.state1Str.get()) && !StringUtils.isEmptyString(mViewModel.state2Str.get())
                && !StringUtils.isEmptyString(mViewModel.state3Str.get());
    }

    /**
     * Edits the in-memory state strings for one property, then sends all three together with
     * value1Str and value2Str. pro chooses the string and position. value must be a Boolean for
     * codes 1, 2, 3, 5, 7, 9 and 13, a String for codes 4 and 10, and an Integer for codes 11 and
     * 12, or the cast throws. A code with no case changes nothing but still resends the current
     * state.
     */
    void wirteTt(Integer pro,Object value){
        String dataStr;

        // Without a parsed reply there is nothing to patch, so the method stops here with a toast
        // and the device is not contacted.
        if (StringUtils.isEmptyString(mViewModel.state1Str.get()) || StringUtils.isEmptyString(mViewModel.state2Str.get()) || StringUtils.isEmptyString(mViewModel.state3Str.get())){
            VelritraToast.show(getActivity(),"读取控制器状态错误");
            return;
        }

        StringBuilder sb_state1;
        StringBuilder sb_state2;
        StringBuilder sb_state3;

        switch (pro){
            case 1://牵引力控制
                sb_state1 = new StringBuilder(mViewModel.state1Str.get());
                // Example: state1Str "00010000" with value true becomes "10010000". Only one
                // character is replaced, so the other settings in the same byte are sent back
                // unchanged.
                sb_state1.replace(0,1,(boolean)value?"1":"0");
                LogUtil.i("velritra_ble","---------------------------------   mViewModel.state1Str.get(): "+mViewModel.state1Str.get());
                mViewModel.state1Str.set(sb_state1.toString());
                LogUtil.i("velritra_ble","---------------------------------   mViewModel.state1Str.get(): "+mViewModel.state1Str.get());
                break;
            case 2:
                sb_state1 = new StringBuilder(mViewModel.state1Str.get());
                sb_state1.replace(3,4,(boolean)value?"1":"0");
                LogUtil.i("velritra_ble","---------------------------------   mViewModel.state1Str.get(): "+mViewModel.state1Str.get());
                mViewModel.state1Str.set(sb_state1.toString());
                LogUtil.i("velritra_ble","---------------------------------   mViewModel.state1Str.get(): "+mViewModel.state1Str.get());
                break;
            case 3:
                sb_state1 = new StringBuilder(mViewModel.state1Str.get());
                sb_state1.replace(4,5,(boolean)value?"1":"0");
                LogUtil.i("velritra_ble","---------------------------------   mViewModel.state1Str.get(): "+mViewModel.state1Str.get());
                mViewModel.state1Str.set(sb_state1.toString());
                LogUtil.i("velritra_ble","---------------------------------   mViewModel.state1Str.get(): "+mViewModel.state1Str.get());
                break;
            case 4://陡坡缓降
                sb_state3 = new StringBuilder(mViewModel.state3Str.get());
                // Replaces the first two characters with value. Example: state3 "00110000" with
                // "10" becomes "10110000". A value of another length would change the string's
                // length and shift the bits after it.
                sb_state3.replace(0,2,(String)value);
                LogUtil.i("velritra_ble","---------------------------------   mViewModel.state1Str.get(): "+mViewModel.state3Str.get());
                mViewModel.state3Str.set(sb_state3.toString());
                LogUtil.i("velritra_ble","---------------------------------   mViewModel.state1Str.get(): "+mViewModel.state3Str.get());
                break;
            case 5:
                sb_state1 = new StringBuilder(mViewModel.state1Str.get());
                sb_state1.replace(5,6,(boolean)value?"1":"0");
                LogUtil.i("velritra_ble","---------------------------------   mViewModel.state1Str.get(): "+mViewModel.state1Str.get());
                mViewModel.state1Str.set(sb_state1.toString());
                LogUtil.i("velritra_ble","---------------------------------   mViewModel.state1Str.get(): "+mViewModel.state1Str.get());
                break;

            case 7://软硬启动
                sb_state1 = new StringBuilder(mViewModel.state1Str.get());
                sb_state1.replace(2,3,(boolean)value?"1":"0");
                LogUtil.i("velritra_ble","---------------------------------   mViewModel.state1Str.get(): "+mViewModel.state1Str.get());
                mViewModel.state1Str.set(sb_state1.toString());
                LogUtil.i("velritra_ble","---------------------------------   mViewModel.state1Str.get(): "+mViewModel.state1Str.get());
                break;
            case 9:
                sb_state2 = new StringBuilder(mViewModel.state2Str.get());
                sb_state2.replace(0,1,(boolean)value?"1":"0");
                LogUtil.i("velritra_ble","---------------------------------   mViewModel.state2Str.get(): "+mViewModel.state2Str.get());
                mViewModel.state2Str.set(sb_state2.toString());
                LogUtil.i("velritra_ble","---------------------------------   mViewModel.state2Str.get(): "+mViewModel.state2Str.get());
                break;
            case 10://上电默认档位
            case 14:
                // Keeps state2 positions 0 to 4 and replaces the rest with value, so value needs
                // three characters to keep eight in total. Example: "01000011" with "100" becomes
                // "01000100". Code 14 shares this path.
                sb_state2 = new StringBuilder(mViewModel.state2Str.get());
                LogUtil.i("velritra_ble","---------------------------------   mViewModel.state1Str.get(): "+mViewModel.state2Str.get());
                mViewModel.state2Str.set(sb_state2.substring(0,5)+(String) value);
                LogUtil.i("velritra_ble","---------------------------------   mViewModel.state1Str.get(): "+mViewModel.state2Str.get());
                break;
            case 13://氮气加速
                sb_state2 = new StringBuilder(mViewModel.state2Str.get());
                sb_state2.replace(1,2,(boolean)value?"1":"0");
                LogUtil.i("velritra_ble","---------------------------------   mViewModel.state2Str.get(): "+mViewModel.state2Str.get());
                mViewModel.state2Str.set(sb_state2.toString());
                LogUtil.i("velritra_ble","---------------------------------   mViewModel.state2Str.get(): "+mViewModel.state2Str.get());
                break;
            case 11://坡道驻车
                sb_state3 = new StringBuilder(mViewModel.state3Str.get());
                // 防溜坡不可用时，防溜坡位置0
                if (!mViewModel.isAss.get()|| !mViewModel.isSlipSlope.get()) {
                    sb_state3.replace(2, 3, "0");
                }
                // Example: value 1 with anti-slip unavailable turns state3 "00100000" into
                // "00010000". Position 2 is cleared by the step above, then position 3 is set.
                sb_state3.replace(3,4,String.valueOf((Integer)value));

                LogUtil.i("velritra_ble","---------------------------------   mViewModel.state3Str.get(): "+mViewModel.state3Str.get());
                mViewModel.state3Str.set(sb_state3.toString());
                LogUtil.i("velritra_ble","---------------------------------   mViewModel.state3Str.get(): "+mViewModel.state3Str.get());
                break;
            case 12://防溜坡
                sb_state3 = new StringBuilder(mViewModel.state3Str.get());
                // Example: value 1 on "00010000" with hill parking unavailable gives "00100000".
                // Position 2 is set here, then position 3 is cleared below.
                sb_state3.replace(2,3,String.valueOf((Integer)value));
                // 坡道驻车不可用时，坡道驻车位置0
                if (!mViewModel.isHp.get()||!mViewModel.isHillParking.get()){
                    sb_state3.replace(3,4,"0");
                }
                LogUtil.i("velritra_ble","---------------------------------   mViewModel.state3Str.get(): "+mViewModel.state3Str.get());
                mViewModel.state3Str.set(sb_state3.toString());
                LogUtil.i("velritra_ble","---------------------------------   mViewModel.state3Str.get(): "+mViewModel.state3Str.get());
                break;
        }

        LogUtil.i("velritra_ble_qgj_w","---------------------------------   ride写: "+mViewModel.state1Str.get());
        LogUtil.i("velritra_ble_qgj_w","---------------------------------   ride写: "+mViewModel.state2Str.get());
        LogUtil.i("velritra_ble_qgj_w","---------------------------------   ride写: "+mViewModel.state3Str.get());
        LogUtil.i("velritra_ble_qgj_w","---------------------------------   ride写: "+AESUtils.parseByteStr2HexStr(mViewModel.state1Str.get()));
        LogUtil.i("velritra_ble_qgj_w","---------------------------------   ride写: "+AESUtils.parseByteStr2HexStr(mViewModel.state2Str.get()));
        LogUtil.i("velritra_ble_qgj_w","---------------------------------   ride写: "+AESUtils.parseByteStr2HexStr(mViewModel.state3Str.get()));
        // Each binary string is turned back into hex, and the three are joined in the order
        // state1, state2, state3. This mirrors the order they were cut from the 9090 reply.
        dataStr = AESUtils.parseByteStr2HexStr(mViewModel.state1Str.get())+AESUtils.parseByteStr2HexStr(mViewModel.state2Str.get())+AESUtils.parseByteStr2HexStr(mViewModel.state3Str.get());
        LogUtil.i("velritra_ble","---------------------------------   write dataStr: "+dataStr);
        // The payload is a fixed run of leading hex fields, then value1Str, the three state bytes
        // and value2Str. All of these come from the last parsed reply, so only the edited bits
        // differ from what the device reported.
        velritraBleManager.writeDataFbb1("D0" + "01" + "8E" + "0A" + "00" + "FFFFFF00"+mViewModel.value1Str.get()+dataStr+mViewModel.value2Str.get(),3);
    }

    /**
     * Runs on the main thread for every BaseEvent posted while the fragment is registered; tags
     * other than the four handled here are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent event) {

        switch (event.getTag()){

            /**
             * 能力读取
             */
            case 9090:
                // 9090 carries a hex string. An empty string or one under 30 characters is treated
                // as a failed read. If an ability refresh was requested, every ability is reported
                // as 0 with only the IMEI filled in; in all cases the state strings keep their old
                // values.
                String fbb1Str = (String) event.getObject();
                LogUtil.i("zxu_ecu","--------------------------------- read fbb1Str s1: "+fbb1Str);
                if (!StringUtils.isNotEmptyString(fbb1Str) || fbb1Str.length() < 30) {
                    if (mViewModel.isEcuUpdate.get()){
                        mViewModel.isEcuUpdate.set(false);
                        AbilityInfoBean ecuFuncInfo = new AbilityInfoBean();
                        ecuFuncInfo.setEcuLBCMFunc(0);
                        ecuFuncInfo.setEcuTCSFunc(0);
                        ecuFuncInfo.setEcuSFRFunc(0);
                        ecuFuncInfo.setEcuPCPFunc(0);
                        ecuFuncInfo.setEcuHDCFunc(0);
                        ecuFuncInfo.setEcuCCFunc(0);
                        ecuFuncInfo.setEcuReverseFunc(0);
                        ecuFuncInfo.setEcuSFSFunc(0);
                        ecuFuncInfo.setEcuERFunc(0);
                        ecuFuncInfo.setEcuPodgFunc(0);
                        ecuFuncInfo.setImei(PrefsUtil.getCarControlInfo().getImei());
                        ecuFuncInfo.setEcuHillParkingFunc(0);
                        ecuFuncInfo.setEcuSlipSlopeFunc(0);
                        ecuFuncInfo.setEcuNitroFunc(0);
                        mViewModel.setAbility(ecuFuncInfo);
                    }
                    return;
                }else if (fbb1Str.length() >= 30){

                    // Fixed character offsets, two hex characters per byte. Characters 8 to 15 are
                    // four ability bytes, 20 to 21 are kept as value1, 22 to 27 are the three
                    // state bytes, and everything from 28 onward is kept as value2. Each byte is
                    // expanded to a binary string and split into single characters, so bits are
                    // indexed from position 0.
                    String a1 = fbb1Str.substring(8, 10);
                    LogUtil.i("velritra_ble","---------------------------------   能力值 sub1: "+a1);
                    String[] sa1 = StringUtils.strToArray(AESUtils.hexString2binaryString(a1));
                    LogUtil.i("velritra_ble","---------------------------------   sa1: "+AESUtils.hexString2binaryString(a1));

                    String a2 = fbb1Str.substring(10, 12);
                    LogUtil.i("velritra_ble","---------------------------------   能力值 sub2: "+a2);
                    String[] sa2 = StringUtils.strToArray(AESUtils.hexString2binaryString(a2));
                    LogUtil.i("velritra_ble","---------------------------------   sa2: "+AESUtils.hexString2binaryString(a2));

                    String a3 = fbb1Str.substring(12, 14);
                    LogUtil.i("velritra_ble","---------------------------------   能力值 sub3: "+a3);
                    String[] sa3 = StringUtils.strToArray(AESUtils.hexString2binaryString(a3));
                    LogUtil.i("velritra_ble","---------------------------------   sa3: "+AESUtils.hexString2binaryString(a3));

                    String a4 = fbb1Str.substring(14, 16);
                    LogUtil.i("velritra_ble","---------------------------------   能力值 sub4: "+a4);
                    String[] sa4 = StringUtils.strToArray(AESUtils.hexString2binaryString(a4));
                    LogUtil.i("velritra_ble","---------------------------------   sa4: "+AESUtils.hexString2binaryString(a4));

                    String value1 = fbb1Str.substring(20, 22);

                    String a5 = fbb1Str.substring(22, 24);
                    LogUtil.i("velritra_ble","---------------------------------   状态值 sub5: "+a5);
                    String[] sa5 = StringUtils.strToArray(AESUtils.hexString2binaryString(a5));
                    LogUtil.i("velritra_ble","---------------------------------   sa5: "+AESUtils.hexString2binaryString(a5));

                    String a6 =  fbb1Str.substring(24, 26);
                    LogUtil.i("velritra_ble","---------------------------------   状态值 sub6: "+a6);
                    String[] sa6 = StringUtils.strToArray(AESUtils.hexString2binaryString(a6));
                    LogUtil.i("velritra_ble","---------------------------------   sa6: "+AESUtils.hexString2binaryString(a6));

                    String a7 =  fbb1Str.substring(26, 28);
                    LogUtil.i("velritra_ble","---------------------------------   状态值 sub7: "+a7);
                    String[] sa7 = StringUtils.strToArray(AESUtils.hexString2binaryString(a7));
                    LogUtil.i("velritra_ble","---------------------------------   sa7: "+AESUtils.hexString2binaryString(a7));

                    String a8 =  fbb1Str.substring(28);
                    LogUtil.i("velritra_ble","---------------------------------   状态值 sub8: "+a8);
                    String[] sa8 = StringUtils.strToArray(AESUtils.hexString2binaryString(a8));
                    LogUtil.i("velritra_ble","---------------------------------   sa8: "+AESUtils.hexString2binaryString(a8));


                    // The gear count comes from the second ability byte, positions 6 and 7. If
                    // both are 1, the second check wins and gsftType becomes 3. If neither is 1,
                    // gsftType keeps its previous value.
                    if (Integer.parseInt(sa2[6]) == 1){
                        mViewModel.gsftType.set(4);
                    }
                    if (Integer.parseInt(sa2[7]) == 1){
                        mViewModel.gsftType.set(3);
                    }

                    if (mViewModel.isEcuUpdate.get()){
                        mViewModel.isEcuUpdate.set(false);
                        AbilityInfoBean ecuFuncInfo = new AbilityInfoBean();

                        // The Podg ability is 0 only when the value2 bits at positions 4 and 6 are
                        // "1" and "0"; any other pair reports it as 1.
                        if ("1".equals(sa8[4]) && "0".equals(sa8[6])) {
                            ecuFuncInfo.setEcuPodgFunc(0);
                        } else {
                            ecuFuncInfo.setEcuPodgFunc(1);
                        }

                        // Each ability is one bit. Example: if the first ability byte reads
                        // "10010000", TCS and SFR become 1 while SFS, PCP, CC and Reverse are 0.
                        // LBCM is reported as 0 on this path whatever the bits say.
                        ecuFuncInfo.setEcuLBCMFunc(0);
                        ecuFuncInfo.setEcuTCSFunc(Integer.parseInt(sa1[0]));
                        ecuFuncInfo.setEcuSFRFunc(Integer.parseInt(sa1[3]));
                        ecuFuncInfo.setEcuPCPFunc(Integer.parseInt(sa1[4]));
                        ecuFuncInfo.setEcuHDCFunc(Integer.parseInt(sa3[0]));
                        ecuFuncInfo.setEcuCCFunc(Integer.parseInt(sa1[5]));
                        ecuFuncInfo.setEcuReverseFunc(Integer.parseInt(sa1[6]));
                        ecuFuncInfo.setEcuSFSFunc(Integer.parseInt(sa1[2]));
                        ecuFuncInfo.setEcuERFunc(Integer.parseInt(sa2[5]));
                        ecuFuncInfo.setImei(PrefsUtil.getCarControlInfo().getImei());
                        ecuFuncInfo.setEcuHillParkingFunc(Integer.parseInt(sa3[3]));
                        ecuFuncInfo.setEcuSlipSlopeFunc(Integer.parseInt(sa3[2]));
                        ecuFuncInfo.setEcuNitroFunc(Integer.parseInt(sa2[1]));
                        mViewModel.setAbility(ecuFuncInfo);
                    }

                    // The raw state and trailing fields are stored first, so the next wirteTt
                    // patches the newest copy and resends value1 and value2 unchanged.
                    mViewModel.state1Str.set(AESUtils.hexString2binaryString(a5));
                    mViewModel.state2Str.set(AESUtils.hexString2binaryString(a6));
                    mViewModel.state3Str.set(AESUtils.hexString2binaryString(a7));
                    mViewModel.value1Str.set(value1);
                    mViewModel.value2Str.set(a8);

                    LogUtil.i("velritra_ble_qgj_r","---------------------------------   读: "+mViewModel.state1Str.get());
                    LogUtil.i("velritra_ble_qgj_r","---------------------------------   读: "+mViewModel.state2Str.get());
                    LogUtil.i("velritra_ble_qgj_r","---------------------------------   读: "+mViewModel.state3Str.get());
                    LogUtil.i("velritra_ble_qgj_r","---------------------------------   读: "+mViewModel.value1Str.get());
                    LogUtil.i("velritra_ble_qgj_r","---------------------------------   读: "+mViewModel.value2Str.get());

                    // Flags are read from the same positions wirteTt writes. Example: a state3
                    // byte of "01010000" gives hdcType "01", antiSlipSlope 0 and hillParking 1.
                    mViewModel.lbcType.set(sa6[0].equals("1")? true:false);
                    mViewModel.tcsType.set(sa5[0].equals("1")? true:false);
                    mViewModel.srfType.set(sa5[3].equals("1")? true:false);
                    mViewModel.pcpType.set(sa5[4].equals("1")? true:false);
                    mViewModel.hdcType.set(sa7[0]+sa7[1]);
                    mViewModel.ssType.set(sa5[5].equals("1")? true:false);
                    mViewModel.shsType.set(sa5[2].equals("1")? true:false);
                    mViewModel.pdgType.set(sa6[5]+sa6[6]+sa6[7]);
                    mViewModel.hillParking.set(Integer.parseInt(sa7[3]));
                    mViewModel.antiSlipSlope.set(Integer.parseInt(sa7[2]));
                    mViewModel.nfType.set(sa6[1].equals("1")? true:false);
                }
                break;

            case 9091:
                // 9091 carries a shorter hex string with the same state layout but no ability
                // bytes. Characters 8 to 9 become value1, 10 to 15 are the three state bytes, and
                // 16 onward becomes value2. Strings under 18 characters, or with "0B" at
                // characters 4 to 5, are ignored.
                String fbb1IndicateStr = (String) event.getObject();
                LogUtil.i("zxu_ecu","--------------------------------- fbb1IndicateStr s: "+fbb1IndicateStr);
                if (!StringUtils.isNotEmptyString(fbb1IndicateStr) || fbb1IndicateStr.length() < 18) {
                    return;
                }
                if (fbb1IndicateStr.substring(4, 6).equals("0B") || "0B" == fbb1IndicateStr.substring(4, 6)){
                    return;
                }

                String a2 = fbb1IndicateStr.substring(8, 10);

                String a5 = fbb1IndicateStr.substring(10, 12);
                LogUtil.i("velritra_ble","---------------------------------   状态值 sub5: "+a5);
                String[] sa5 = StringUtils.strToArray(AESUtils.hexString2binaryString(a5));
                LogUtil.i("velritra_ble","---------------------------------   sa5: "+AESUtils.hexString2binaryString(a5));

                String a6 = fbb1IndicateStr.substring(12, 14);
                LogUtil.i("velritra_ble","---------------------------------   状态值 sub6: "+a6);
                String[] sa6 = StringUtils.strToArray(AESUtils.hexString2binaryString(a6));
                LogUtil.i("velritra_ble","---------------------------------   sa6: "+AESUtils.hexString2binaryString(a6));

                String a7 = fbb1IndicateStr.substring(14, 16);
                LogUtil.i("velritra_ble","---------------------------------   状态值 sub7: "+a7);
                String[] sa7 = StringUtils.strToArray(AESUtils.hexString2binaryString(a7));
                LogUtil.i("velritra_ble","---------------------------------   sa7: "+AESUtils.hexString2binaryString(a7));

                String a8 = fbb1IndicateStr.substring(16);
                LogUtil.i("velritra_ble","---------------------------------   状态值 sub8: "+a8);
                LogUtil.i("velritra_ble","---------------------------------   sa8: "+AESUtils.hexString2binaryString(a8));

                // Same field updates as the 9090 path, but the gear count and abilities are left
                // as they were.
                mViewModel.state1Str.set(AESUtils.hexString2binaryString(a5));
                mViewModel.state2Str.set(AESUtils.hexString2binaryString(a6));
                mViewModel.state3Str.set(AESUtils.hexString2binaryString(a7));
                mViewModel.value1Str.set(a2);
                mViewModel.value2Str.set(a8);

                LogUtil.i("velritra_ble_qgj_r","---------------------------------   读: "+mViewModel.state1Str.get());
                LogUtil.i("velritra_ble_qgj_r","---------------------------------   读: "+mViewModel.state2Str.get());
                LogUtil.i("velritra_ble_qgj_r","---------------------------------   读: "+mViewModel.state3Str.get());
                LogUtil.i("velritra_ble_qgj_r","---------------------------------   读: "+mViewModel.value1Str.get());
                LogUtil.i("velritra_ble_qgj_r","---------------------------------   读: "+mViewModel.value2Str.get());

                mViewModel.lbcType.set(sa6[0].equals("1")? true:false);
                mViewModel.tcsType.set(sa5[0].equals("1")? true:false);
                mViewModel.srfType.set(sa5[3].equals("1")? true:false);
                mViewModel.pcpType.set(sa5[4].equals("1")? true:false);
                mViewModel.hdcType.set(sa7[0]+sa7[1]);
                mViewModel.ssType.set(sa5[5].equals("1")? true:false);
                mViewModel.shsType.set(sa5[2].equals("1")? true:false);
                mViewModel.pdgType.set(sa6[5]+sa6[6]+sa6[7]);
                mViewModel.hillParking.set(Integer.parseInt(sa7[3]));
                mViewModel.antiSlipSlope.set(Integer.parseInt(sa7[2]));
                mViewModel.nfType.set(sa6[1].equals("1")? true:false);
                // Posting 579 closes any setting dialog still open, so that dialog does not keep
                // showing a choice from before this update.
                EventBus.getDefault().post(new BaseEvent(579));

                break;

            case 579:
                // Each dialog is dismissed only if it has been built at least once.
                if (shsPopup != null){
                    shsPopup.dismiss();
                }
                if (hdcPopup!= null) {
                    hdcPopup.dismiss();
                }

                if (pdgPopup!= null) {
                    pdgPopup.dismiss();
                }
                if (cgsPopup!= null) {
                    cgsPopup.dismiss();
                }
                break;

            case 577:

                // Notice posted by the hill-parking and anti-slip callbacks when the other feature
                // is on. Unlike the setting dialogs, it closes on back, an outside tap, its button
                // or the auto-dismiss time, and a new one is created for each event.
                PopupCompat.get().asBottomSheetDialog(getActivity())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_i_know_no_title)
                        // 圆角大小
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(ViewGroup.LayoutParams.MATCH_PARENT)
                        .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                        // 背景透明度
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .autoDismissTime(10000)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_know, (pop, view, holder) -> {
                            pop.dismiss();
                        })
                        .bindViewListener(holder -> {

                        })
                        .create()
                        .show();

                break;
        }

    }

    @Override
    public void removeEventListener() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreateView; without it the bus would keep delivering events to
        // this destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Guard run before each device action. It returns true only when Bluetooth is on and the
     * manager is connected with connect type 3, and it records the result in the ViewModel's
     * isBleLogin. On failure it also shows a toast naming which check failed.
     */
    private Boolean isBleLogin() {
        // 1.检测本机蓝牙打开情况
        if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
            VelritraToast.show(getActivity(), "蓝牙未开启");
            mViewModel.isBleLogin.set(false);
            return false;
        }

        if (velritraBleManager!=null && velritraBleManager.isConnected() && velritraBleManager.getBleConenctType() == 3) {
            mViewModel.isBleLogin.set(true);
            return true;
        }else{
            VelritraToast.show(mActivity,getString(R.string.toast_ble_not_connected));
            mViewModel.isBleLogin.set(false);
            return false;
        }
    }
}
