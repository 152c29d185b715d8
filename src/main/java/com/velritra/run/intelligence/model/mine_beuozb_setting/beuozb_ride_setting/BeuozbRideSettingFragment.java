/*
 * Shows a page of ride settings whose switches and pickers edit three cached controller state
 * bytes and send them back over BLE as one write. State arrives as an EventBus event with tag 568.
 * onSubscribe slices that hex string into bytes and stores three of them as binary strings in the
 * ViewModel's state1Str, state2Str and state3Str. It also sets each setting's value from their
 * bits and, while isEcuUpdate is set, builds an AbilityInfoBean. Most callbacks registered in
 * addEventListener first check the link with isBleLogin, then flip one bit through wirteTt or open
 * a dialog whose choice is written the same way. wirteTt sends nothing until all three strings are
 * filled, so a parsed read must come before any write, and each parsed read posts tag 579 to close
 * open option dialogs.
 */
package com.velritra.run.intelligence.model.mine_beuozb_setting.beuozb_ride_setting;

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

import com.huangxiaoliang.popup.DialogDelegate;
import com.huangxiaoliang.popup.Popup;
import com.huangxiaoliang.popup.PopupCompat;
import com.renlatec.ble_new.util.BleUtil;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityBeuozbRideSettingBinding;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment's fields are filled in onCreateView. The ViewModel's observable fields are the
 * state shared by the event callbacks, the tag 568 handler and wirteTt.
 */
public class BeuozbRideSettingFragment extends BaseFragment {
    private ActivityBeuozbRideSettingBinding mBinding;
    private BeuozbRideSettingViewModel mViewModel;
    /**
     * Package-private and taken from the application only when still null. Every read and write on
     * this page goes through it, and isBleLogin treats null as not connected.
     */
    VelritraBleManager velritraBleManager;
    /**
     * The option dialogs are kept in fields so the tag 579 handler can dismiss whichever ones
     * exist. Each is rebuilt every time its event fires, which replaces the previous reference.
     */
    private Popup<DialogDelegate> cgsPopup;
    private Popup<DialogDelegate> hdcPopup;
    private Popup<DialogDelegate> pdgPopup;
    private Popup<DialogDelegate> shsPopup;
    /**
     * Holds the extra from the hosting activity's intent. Only isSlipSlope and isHillParking are
     * read from it, once, in onCreateView.
     */
    private IntentMsg intentMsg;

    /**
     * Returns a new fragment on each call. It passes no arguments, because its input is read from
     * the activity's intent instead.
     */
    public static BeuozbRideSettingFragment getInstance() {
        return new BeuozbRideSettingFragment();
    }

    /**
     * mViewModel is already set here because onCreateView runs before onViewCreated. getAbility is
     * therefore asked again each time the view is created.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewModel.getAbility();
    }

    /**
     * Order matters here: the ViewModel must exist before it is bound, before the intent flags are
     * copied into it, and before EventBus can deliver events that touch it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityBeuozbRideSettingBinding.inflate(inflater, container, false);
        // The ViewModel is scoped to this fragment, so the same instance is returned for as long
        // as the fragment's ViewModel store lives, including across configuration changes.
        mViewModel = new ViewModelProvider(this).get(BeuozbRideSettingViewModel.class);

        mBinding.setViewModel(mViewModel);

        // Fetched only when unset, so a re-created view keeps the manager it already holds.
        if (velritraBleManager == null) {
            velritraBleManager = VelritraApplication.getInstance().getVelritraBleManager();
        }

        // The activity must have been started with an IntentMsg extra under the key "IntentMsg",
        // because the next two lines dereference it.
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");

        // Only the value 1 gives true. For example, 0 or 2 leaves the flag false, and the hill
        // parking and anti-slip handlers then treat that option as disabled.
        mViewModel.isSlipSlope.set(intentMsg.isSlipSlope == 1 ? true : false);
        mViewModel.isHillParking.set(intentMsg.isHillParking == 1 ? true : false);

        // Paired with unregister in onDestroy rather than in onDestroyView. From here on,
        // onSubscribe receives the tags 568, 577 and 579 that it handles.
        EventBus.getDefault().register(this);  //订阅事件
        return mBinding.getRoot();
    }

    /**
     * Hooks each ViewModel event field to its handler, so a callback runs each time that
     * observable field notifies a change. Most handlers begin with isBleLogin, which shows a toast
     * and updates the ViewModel's isBleLogin field when the link is not usable.
     */
    @Override
    public void addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                VelritraToast.show(getActivity(), mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });
        // The loading events only show or hide the base fragment's loading indicator; no BLE check
        // is made for them.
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
        // Any change to backEvent finishes the whole hosting activity, not just this fragment.
        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                getActivity().finish();
            }
        });
        // Toggle pattern shared by the lbc, tcs, srf, pcp and ss handlers. When the matching is*
        // ability flag is true, the value is flipped and written. Otherwise a bottom sheet with
        // the update tip layout is shown and nothing is sent.
        mViewModel.lbcEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (!isBleLogin()){return;}
                if (mViewModel.isLbc.get()) {
                    // The flip happens only when all three state strings are filled. wirteTt is
                    // called either way, and with unread state it only shows its error toast.
                    // Example: with state read and lbcType false, lbcType becomes true and
                    // wirteTt(9, true) sets character 0 of state2Str to 1.
                    if (stateRead()) mViewModel.lbcType.set(!mViewModel.lbcType.get());
                    wirteTt(9, mViewModel.lbcType.get());
                } else {
                    // Width -1 and height -2 are the Android MATCH_PARENT and WRAP_CONTENT values.
                    // The sheet can be closed by back, by an outside touch or by tv_submit.
                    PopupCompat.get().asBottomSheetDialog(getContext())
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
                            .clickListener(R.id.tv_submit, (popup, view, params) -> {
                                popup.dismiss();
                                // Tag 548 goes to other subscribers; onSubscribe on this page has
                                // no case for it.
                                EventBus.getDefault().post(new BaseEvent(548));
                            })
                            .bindViewListener(params -> {
                            })
                            .create()
                            .show();
                }

            }
        });
        // Same pattern as lbcEvent, applied to tcsType and written to character 0 of state1Str
        // through case 1.
        mViewModel.tcsEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (!isBleLogin()){return;}
                if (mViewModel.isTcs.get()){
                    if (stateRead()) mViewModel.tcsType.set(!mViewModel.tcsType.get());
                    wirteTt(1,mViewModel.tcsType.get());
                }else {
                    PopupCompat.get().asBottomSheetDialog(getContext())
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
                            .clickListener(R.id.tv_submit, (popup, view, params) -> {
                                popup.dismiss();
                                EventBus.getDefault().post(new BaseEvent(548));
                            })
                            .bindViewListener(params -> {
                            })
                            .create()
                            .show();
                }
            }
        });
        // Same pattern, applied to srfType and written to character 3 of state1Str through case 2.
        mViewModel.srfEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (!isBleLogin()){return;}
                if (mViewModel.isSrf.get()){
                    if (stateRead()) mViewModel.srfType.set(!mViewModel.srfType.get());
                    wirteTt(2,mViewModel.srfType.get());
                }else{
                    PopupCompat.get().asBottomSheetDialog(getContext())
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
                            .clickListener(R.id.tv_submit, (popup, view, params) -> {
                                popup.dismiss();
                                EventBus.getDefault().post(new BaseEvent(548));
                            })
                            .bindViewListener(params -> {
                            })
                            .create()
                            .show();
                }
            }
        });
        // Same pattern, applied to pcpType and written to character 4 of state1Str through case 3.
        mViewModel.pcpEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (!isBleLogin()){return;}
                if (mViewModel.isPcp.get()){
                    if (stateRead()) mViewModel.pcpType.set(!mViewModel.pcpType.get());
                    wirteTt(3,mViewModel.pcpType.get());
                }else {
                    PopupCompat.get().asBottomSheetDialog(getContext())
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
                            .clickListener(R.id.tv_submit, (popup, view, params) -> {
                                popup.dismiss();
                                EventBus.getDefault().post(new BaseEvent(548));
                            })
                            .bindViewListener(params -> {
                            })
                            .create()
                            .show();
                }
            }
        });
        // hdc has three levels, so it opens a bottom dialog with three radio buttons instead of
        // flipping a bit. The dialog has no auto-dismiss and ignores back and outside touches, so
        // only tv_cancel or the tag 579 handler closes it.
        mViewModel.hdcEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (!isBleLogin()){return;}
                if (mViewModel.isHdc.get()){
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
                            .clickListener(R.id.tv_cancel, (popup, view, params) -> popup.dismiss())
                            .bindViewListener(params -> {
                                params.setText(R.id.tv_tip, "陡坡缓降");
                                RadioGroup rg_gt = (RadioGroup) params.getView(R.id.rg_soft_hard);
                                RadioButton rb_1 = (RadioButton) params.getView(R.id.rb_1);
                                rb_1.setText("关闭");
                                RadioButton rb_2 = (RadioButton) params.getView(R.id.rb_2);
                                rb_2.setText("弱");
                                RadioButton rb_3 = (RadioButton) params.getView(R.id.rb_3);
                                rb_3.setText("强");

                                // Pre-selects the button that matches the two-bit hdcType taken
                                // from characters 0 and 1 of state3Str. Any other value, such as
                                // "11", leaves no button checked. This runs before the listener is
                                // attached, so opening the dialog sends nothing.
                                switch (mViewModel.hdcType.get()) {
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

                                rg_gt.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                                        // Each choice stores its two-character code and writes it
                                        // to characters 0 and 1 of state3Str through case 4. For
                                        // example, choosing rb_3 turns "01000000" into "10000000".
                                        if (checkedId == R.id.rb_1){
                                            mViewModel.hdcType.set("00");
                                            wirteTt(4,mViewModel.hdcType.get());
                                        }else if (checkedId == R.id.rb_2){
                                            mViewModel.hdcType.set("01");
                                            wirteTt(4,mViewModel.hdcType.get());
                                        }else if (checkedId == R.id.rb_3){
                                            mViewModel.hdcType.set("10");
                                            wirteTt(4,mViewModel.hdcType.get());
                                        }
                                    }
                                });
                            })
                            .create();
                    hdcPopup.show();
                }else{
                    PopupCompat.get().asBottomSheetDialog(getContext())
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
                            .clickListener(R.id.tv_submit, (popup, view, params) -> {
                                popup.dismiss();
                                EventBus.getDefault().post(new BaseEvent(548));
                            })
                            .bindViewListener(params -> {
                            })
                            .create()
                            .show();
                }
            }
        });
        // Same toggle pattern, applied to ssType and written to character 5 of state1Str through
        // case 5.
        mViewModel.ssEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (!isBleLogin()){return;}
                if (mViewModel.isSs.get()){
                    if (stateRead()) mViewModel.ssType.set(!mViewModel.ssType.get());
                    wirteTt(5,mViewModel.ssType.get());
                }else {
                    PopupCompat.get().asBottomSheetDialog(getContext())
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
                            .clickListener(R.id.tv_submit, (popup, view, params) -> {
                                popup.dismiss();
                                EventBus.getDefault().post(new BaseEvent(548));
                            })
                            .bindViewListener(params -> {
                            })
                            .create()
                            .show();
                }
            }
        });
        // A two-way choice in a dialog: rb_1 stands for shsType false and rb_2 for true. The
        // choice is written to character 2 of state1Str through case 7.
        mViewModel.shsEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (!isBleLogin()){return;}
                if (mViewModel.isShs.get()){
                    // Built fresh on every event and not cancelable. tv_cancel, or the tag 579
                    // sent after the next parsed read, closes it.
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
                            .clickListener(R.id.tv_cancel, (popup, view, params) -> popup.dismiss())
                            .bindViewListener(params -> {
                                params.setText(R.id.tv_tip, "软硬启动");
                                RadioGroup rg_gt = (RadioGroup) params.getView(R.id.rg_soft_hard);
                                RadioButton rb_1 = (RadioButton) params.getView(R.id.rb_1);
                                RadioButton rb_2 = (RadioButton) params.getView(R.id.rb_2);
                                // The button is checked before the listener is set, so showing the
                                // dialog does not trigger a write.
                                if (mViewModel.shsType.get()){
                                    rb_2.setChecked(true);
                                }else {
                                    rb_1.setChecked(true);
                                }

                                rg_gt.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                                        if (checkedId == R.id.rb_1){
                                            mViewModel.shsType.set(false);
                                            wirteTt(7,mViewModel.shsType.get());
                                        }else if (checkedId == R.id.rb_2){
                                            mViewModel.shsType.set(true);
                                            wirteTt(7,mViewModel.shsType.get());
                                        }
                                    }
                                });
                            })
                            .create();
                    shsPopup.show();
                }else{
                    PopupCompat.get().asBottomSheetDialog(getContext())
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
                            .clickListener(R.id.tv_submit, (popup, view, params) -> {
                                popup.dismiss();
                                EventBus.getDefault().post(new BaseEvent(548));
                            })
                            .bindViewListener(params -> {
                            })
                            .create()
                            .show();
                }
            }
        });
        // The number of choices follows gsftType, which the tag 568 handler sets from bits 6 and 7
        // of the fifth byte. A value of 4 opens four options and 3 opens three; any other value
        // shows only a toast and sends nothing.
        mViewModel.pdgEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (!isBleLogin()){return;}
                if (mViewModel.isPdg.get()){
                    if (mViewModel.gsftType.get() == 4){
                        // Unlike the hdc and shs dialogs, both pdg dialogs also set
                        // autoDismissTime(30000), the same setting as the tip sheets.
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
                                .clickListener(R.id.tv_cancel, (popup, view, params) -> popup.dismiss())
                                .bindViewListener(params -> {
                                    params.setText(R.id.tv_tip, "上电默认档位");
                                    RadioGroup rg_gt = (RadioGroup) params.getView(R.id.rg_gf);
                                    RadioButton rb_1 = (RadioButton) params.getView(R.id.rb_1);
                                    RadioButton rb_2 = (RadioButton) params.getView(R.id.rb_2);
                                    RadioButton rb_3 = (RadioButton) params.getView(R.id.rb_3);
                                    RadioButton rb_4 = (RadioButton) params.getView(R.id.rb_4);
                                    // Pre-selects from the three-character pdgType, which is the
                                    // last three bits of state2Str. A code outside the four
                                    // listed, such as "000", leaves every button unchecked.
                                    switch (mViewModel.pdgType.get()){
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
                                    // The choice is written straight into state2Str through case
                                    // 10, and pdgType is left as it was until the next
                                    // notification is parsed. Example: state2Str "10000001" with
                                    // rb_4 becomes "10000" + "100" = "10000100".
                                    rg_gt.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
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
                                .clickListener(R.id.tv_cancel, (popup, view, params) -> popup.dismiss())
                                .bindViewListener(params -> {
                                    params.setText(R.id.tv_tip, "上电默认档位");
                                    RadioGroup rg_gt = (RadioGroup) params.getView(R.id.rg_gt);
                                    RadioButton rb_1 = (RadioButton) params.getView(R.id.rb_1);
                                    RadioButton rb_2 = (RadioButton) params.getView(R.id.rb_2);
                                    RadioButton rb_3 = (RadioButton) params.getView(R.id.rb_3);
                                    switch (mViewModel.pdgType.get()){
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
                    }else {
                        VelritraToast.show(mActivity,"上电默认档位读取档位数失败");
                    }

                }else {
                    PopupCompat.get().asBottomSheetDialog(getContext())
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
                            .clickListener(R.id.tv_submit, (popup, view, params) -> {
                                popup.dismiss();
                                EventBus.getDefault().post(new BaseEvent(548));
                            })
                            .bindViewListener(params -> {
                            })
                            .create()
                            .show();
                }
            }
        });
        // Hill parking and anti-slip exclude each other on this page. If anti-slip is available,
        // enabled by the intent and currently 1, tag 577 is posted and onSubscribe shows a sheet
        // instead of writing.
        mViewModel.hillParkingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (!isBleLogin()){return;}
                if (mViewModel.isAss.get() && mViewModel.isSlipSlope.get() && mViewModel.antiSlipSlope.get() == 1){
                    EventBus.getDefault().post(new BaseEvent(577));
                }else{
                    // Otherwise the value toggles: 1 becomes 0, and 0 or any other value becomes
                    // 1. It is then written to character 3 of state3Str through case 11.
                    if (mViewModel.hillParking.get() != 1){
                        mViewModel.hillParking.set(1);
                        wirteTt(11,mViewModel.hillParking.get());
                    }else {
                        mViewModel.hillParking.set(0);
                        wirteTt(11,mViewModel.hillParking.get());
                    }
                }

            }
        });
        // Mirror of the hill parking handler. It is blocked with tag 577 while hill parking is
        // available, enabled by the intent and equal to 1. Otherwise it toggles antiSlipSlope and
        // writes it to character 2 of state3Str through case 12.
        mViewModel.antiSlipSlopeEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (!isBleLogin()){return;}
                if (mViewModel.isHp.get() && mViewModel.isHillParking.get() && mViewModel.hillParking.get() == 1){
                    EventBus.getDefault().post(new BaseEvent(577));
                }else {
                       if (mViewModel.antiSlipSlope.get() != 1){
                           mViewModel.antiSlipSlope.set(1);
                           wirteTt(12,mViewModel.antiSlipSlope.get());
                       }else {
                           mViewModel.antiSlipSlope.set(0);
                           wirteTt(12,mViewModel.antiSlipSlope.get());
                       }
                }

            }
        });
        // Opens the in-app browser on a page under VelritraHost.HOST_URL_HTML. No BLE check is
        // made because nothing is sent to the controller. The local IntentMsg hides the field of
        // the same name.
        mViewModel.asscEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.pageTitle = "防溜坡";
                intentMsg.url = VelritraHost.HOST_URL_HTML + "slide.html";
                ActivityUtils.launchActivity(mActivity, BrowserActivity.class,intentMsg);
            }
        });

        // Same as asscEvent, but for the park.html page with its own title.
        mViewModel.hpcEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.pageTitle = "坡道驻车";
                intentMsg.url = VelritraHost.HOST_URL_HTML + "park.html";
                ActivityUtils.launchActivity(mActivity, BrowserActivity.class,intentMsg);
            }
        });
        // Sets refType to 1 before asking the manager for a new read. This is the same readFcc1
        // call that initView makes on each resume.
        mViewModel.ecuUpdateEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (!isBleLogin()){return;}
                mViewModel.refType.set(1);
                velritraBleManager.readFcc1();
            }
        });
        // Runs only the BLE check, which shows a toast and updates isBleLogin when the link is not
        // usable; nothing else happens.
        mViewModel.nfEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (!isBleLogin()){return;}

            }
        });
        // Same as ecuUpdateEvent, except that it sets refType2 instead of refType.
        mViewModel.ecuUpdate2Event.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (!isBleLogin()){return;}
                mViewModel.refType2.set(1);
                velritraBleManager.readFcc1();
            }
        });
    }

    /**
     * Sizes the title bar to 48 and sets the status bar font each time the page comes to the
     * foreground. It then reads the controller again, so the cached state follows the device
     * rather than an earlier read.
     */
    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle,48);
        StatusBarUtils.setStatusFont(getActivity(), true);
        initView();
    }

    /**
     * Requests controller state only when Bluetooth is on and the manager is connected with type
     * 3. Otherwise isBleLogin has already shown the reason as a toast.
     */
    void initView(){
        if (!isBleLogin()){return;}
        velritraBleManager.readFcc1();
    }

    // True once all three state strings have been read. Until then wirteTt refuses the write,
    // so a toggle is flipped on the page only after that.
    private boolean stateRead() {
        return !StringUtils.isEmptyString(mViewModel.state1Str.get()) && !StringUtils.isEmptyString(mViewModel.state2Str.get())
                && !StringUtils.isEmptyString(mViewModel.state3Str.get());
    }

    /**
     * Edits one field in the cached state strings and sends all three back in one write. ten picks
     * the field and object carries the new value, whose type must match the case: Boolean for 1,
     * 2, 3, 5, 7 and 9, String for 4, 10 and 14, Integer for 11 and 12. A mismatch throws
     * ClassCastException, and a ten with no case, such as 6, changes nothing but still sends the
     * current state.
     */
    void wirteTt(Integer ten,Object object){
        // All three strings are non-empty only after a notification has been parsed. If any is
        // empty, nothing is sent and the error toast is shown.
        if (StringUtils.isEmptyString(mViewModel.state1Str.get()) || StringUtils.isEmptyString(mViewModel.state2Str.get()) ||
                StringUtils.isEmptyString(mViewModel.state3Str.get())){
            VelritraToast.show(getActivity(),"读取控制器状态错误");
            return;
        }
        // Each case copies the current string into a StringBuilder, replaces characters by
        // position and stores the result back. replace(i, i + 1, s) swaps exactly one character,
        // and the log lines before and after each set show the old and the new value.
        switch (ten){
            case 1:
                StringBuilder stringBuilder_10 = new StringBuilder(mViewModel.state1Str.get());
                // Example: state1Str "00000000" with true becomes "10000000".
                stringBuilder_10.replace(0, 1,  ((Boolean)object) ? "1" :"0");
                LogUtil.i("velritra_ble","---------------------------------   mViewModel.state1Str.get(): " + mViewModel.state1Str.get());
                mViewModel.state1Str.set(stringBuilder_10.toString());
                LogUtil.i("velritra_ble","---------------------------------   mViewModel.state1Str.get(): " + mViewModel.state1Str.get());
                break;
            case 2:
                StringBuilder stringBuilder_18 = new StringBuilder(mViewModel.state1Str.get());
                stringBuilder_18.replace(3, 4,  ((Boolean)object) ? "1" :"0");
                LogUtil.i("velritra_ble","---------------------------------   mViewModel.state1Str.get(): " + mViewModel.state1Str.get());
                mViewModel.state1Str.set(stringBuilder_18.toString());
                LogUtil.i("velritra_ble","---------------------------------   mViewModel.state1Str.get(): " + mViewModel.state1Str.get());
                break;
            case 3:
                StringBuilder stringBuilder_19 = new StringBuilder(mViewModel.state1Str.get());
                stringBuilder_19.replace(4, 5,  ((Boolean)object) ? "1" :"0");
                LogUtil.i("velritra_ble","---------------------------------   mViewModel.state1Str.get(): " + mViewModel.state1Str.get());
                mViewModel.state1Str.set(stringBuilder_19.toString());
                LogUtil.i("velritra_ble","---------------------------------   mViewModel.state1Str.get(): " + mViewModel.state1Str.get());
                break;
            case 4:
                StringBuilder stringBuilder_20 = new StringBuilder(mViewModel.state3Str.get());
                // Replaces two characters with the hdc code, so object must be exactly two
                // characters long to keep the string's length.
                stringBuilder_20.replace(0, 2,  (String)object);
                LogUtil.i("velritra_ble","---------------------------------   mViewModel.state1Str.get(): " + mViewModel.state3Str.get());
                mViewModel.state3Str.set(stringBuilder_20.toString());
                LogUtil.i("velritra_ble","---------------------------------   mViewModel.state1Str.get(): " + mViewModel.state3Str.get());
                break;
            case 5:
                StringBuilder stringBuilder_21 = new StringBuilder(mViewModel.state1Str.get());
                stringBuilder_21.replace(5, 6,  ((Boolean)object) ? "1" :"0");
                LogUtil.i("velritra_ble","---------------------------------   mViewModel.state1Str.get(): " + mViewModel.state1Str.get());
                mViewModel.state1Str.set(stringBuilder_21.toString());
                LogUtil.i("velritra_ble","---------------------------------   mViewModel.state1Str.get(): " + mViewModel.state1Str.get());
                break;
            case 7:
                StringBuilder stringBuilder_23 = new StringBuilder(mViewModel.state1Str.get());
                stringBuilder_23.replace(2, 3,  ((Boolean)object) ? "1" :"0");
                LogUtil.i("velritra_ble","---------------------------------   mViewModel.state1Str.get(): " + mViewModel.state1Str.get());
                mViewModel.state1Str.set(stringBuilder_23.toString());
                LogUtil.i("velritra_ble","---------------------------------   mViewModel.state1Str.get(): " + mViewModel.state1Str.get());
                break;
            case 9:
                // Case 9 is the only case that edits state2Str at one position; cases 10 and 14
                // rebuild its tail instead.
                StringBuilder stringBuilder_31 = new StringBuilder(mViewModel.state2Str.get());
                stringBuilder_31.replace(0, 1,  ((Boolean)object) ? "1" :"0");
                LogUtil.i("velritra_ble","---------------------------------   mViewModel.state2Str.get(): " + mViewModel.state2Str.get());
                mViewModel.state2Str.set(stringBuilder_31.toString());
                LogUtil.i("velritra_ble","---------------------------------   mViewModel.state2Str.get(): " + mViewModel.state2Str.get());
                break;
            case 11:
                // Hill parking goes to character 3. When anti-slip is unavailable or disabled by
                // the intent, character 2 is cleared in the same write. Example: "00100000" with
                // isAss false and value 1 gives "00000000" and then "00010000".
                StringBuilder stringBuilder_33 = new StringBuilder(mViewModel.state3Str.get());
                if(!mViewModel.isAss.get() || !mViewModel.isSlipSlope.get()){
                    stringBuilder_33.replace(2, 3,  "0");
                }
                stringBuilder_33.replace(3, 4,  String.valueOf((Integer) object));
                LogUtil.i("velritra_ble","---------------------------------   mViewModel.state3Str.get(): " + mViewModel.state3Str.get());
                mViewModel.state3Str.set(stringBuilder_33.toString());
                LogUtil.i("velritra_ble","---------------------------------   mViewModel.state3Str.get(): " + mViewModel.state3Str.get());
                break;
            case 12:
                // The mirror of case 11: anti-slip goes to character 2, and without the hill
                // parking ability or intent flag, character 3 is cleared. Example: "00010000" with
                // isHp false and value 1 gives "00110000" and then "00100000".
                StringBuilder stringBuilder_34 = new StringBuilder(mViewModel.state3Str.get());
                stringBuilder_34.replace(2, 3,  String.valueOf((Integer) object));
                if (!mViewModel.isHp.get() || !mViewModel.isHillParking.get()){
                    stringBuilder_34.replace(3, 4,  "0");
                }
                LogUtil.i("velritra_ble","---------------------------------   mViewModel.state3Str.get(): " + mViewModel.state3Str.get());
                mViewModel.state3Str.set(stringBuilder_34.toString());
                LogUtil.i("velritra_ble","---------------------------------   mViewModel.state3Str.get(): " + mViewModel.state3Str.get());
                break;
            // Keeps the first five characters of state2Str and appends object, so a
            // three-character code keeps the length at eight. Example: "10000011" with "001" gives
            // "10000001".
            case 10:
            case 14:
                StringBuilder stringBuilder_32 = new StringBuilder(mViewModel.state2Str.get());
                LogUtil.i("velritra_ble","---------------------------------   mViewModel.state1Str.get(): " + mViewModel.state2Str.get());
                mViewModel.state2Str.set(stringBuilder_32.substring(0,5) + (String)object);
                LogUtil.i("velritra_ble","---------------------------------   mViewModel.state1Str.get(): " + mViewModel.state2Str.get());
                break;
        }

        // Logs the three binary strings and then their converted forms, which are the exact parts
        // of the payload below.
        LogUtil.i("velritra_ble_qgj_w","---------------------------------   ride写: " + mViewModel.state1Str.get());
        LogUtil.i("velritra_ble_qgj_w","---------------------------------   ride写: " + mViewModel.state2Str.get());
        LogUtil.i("velritra_ble_qgj_w","---------------------------------   ride写: " + mViewModel.state3Str.get());

        LogUtil.i("velritra_ble_qgj_w","---------------------------------   ride写: " + AESUtils.parseByteStr2HexStr(mViewModel.state1Str.get()));
        LogUtil.i("velritra_ble_qgj_w","---------------------------------   ride写: " + AESUtils.parseByteStr2HexStr(mViewModel.state2Str.get()));
        LogUtil.i("velritra_ble_qgj_w","---------------------------------   ride写: " + AESUtils.parseByteStr2HexStr(mViewModel.state3Str.get()));

        // The payload order is fixed: converted state1Str, then state2Str, then state3Str. This
        // matches the order in which those bytes were taken from the notification, at hex offsets
        // 16, 18 and 20.
        String dataStr = AESUtils.parseByteStr2HexStr(mViewModel.state1Str.get()) + AESUtils.parseByteStr2HexStr(mViewModel.state2Str.get()) +AESUtils.parseByteStr2HexStr(mViewModel.state3Str.get());
        LogUtil.i("velritra_ble","---------------------------------   write dataStr: " + dataStr);
        // The prefix "00070002" and the second argument 3 are the same on every write from this
        // page; only dataStr varies.
        velritraBleManager.writeDataFcc1("00070002" + dataStr,3);
    }

    /**
     * Runs on the main thread, so it can update bindings and show dialogs. Tag 568 carries a hex
     * string that is parsed into the page state, 577 shows a sheet, and 579 closes the option
     * dialogs; other tags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN )
    public void onSubscribe(BaseEvent event){
        switch (event.getTag()){
            case 568:
                String dataStr = (String) event.getObject();
                // Null, or fewer than 24 hex characters (12 bytes), is treated as a failed read.
                // If an ability refresh was pending, every ability is reported as 0, and the
                // method returns without touching the state strings or posting 579.
                if (dataStr == null || dataStr.length() < 24){
                    if(mViewModel.isEcuUpdate.get()){
                        mViewModel.isEcuUpdate.set(false);
                        AbilityInfoBean abilityInfoBean = new AbilityInfoBean();
                        LogUtil.i("zxu_fcc1", "--------------------------------- fcc1Str abilityInfoBean: " + abilityInfoBean.toString());

                        abilityInfoBean.setEcuSFSFunc(0);
                        abilityInfoBean.setEcuCCFunc(0);
                        abilityInfoBean.setEcuReverseFunc(0);
                        abilityInfoBean.setEcuTCSFunc(0);
                        abilityInfoBean.setEcuHDCFunc(0);
                        abilityInfoBean.setEcuERFunc(0);
                        abilityInfoBean.setEcuHillParkingFunc(0);
                        abilityInfoBean.setEcuSlipSlopeFunc(0);
                        abilityInfoBean.setEcuPodgFunc(0);
                        abilityInfoBean.setEcuLBCMFunc(0);
                        abilityInfoBean.setEcuSFRFunc(0);
                        abilityInfoBean.setEcuPCPFunc(0);

                        // The IMEI is taken from the stored car control info even when every
                        // ability is 0.
                        abilityInfoBean.setImei(PrefsUtil.getCarControlInfo().getImei());

                        mViewModel.setAbility(abilityInfoBean);
                    }
                    return;
                }
                // A payload whose byte at hex offset 14 is 0B is skipped entirely, with no
                // ability, state or dialog change and no tag 579.
                if (dataStr.substring(14,16).equals("0B") || "0B" == dataStr.substring(14,16)) {
                    break;
                }

                // Each two-character slice is one byte. It is converted to a binary string and
                // split into an array, where index 0 is the first character of that binary string.
                // The last slice takes everything from offset 22, which the length check
                // guarantees is at least one byte.
                String sub1 = dataStr.substring(8,10);
                LogUtil.i("velritra_ble","---------------------------------   sub1: " + sub1);
                String[] sa1 = StringUtils.strToArray(AESUtils.hexString2binaryString(sub1));
                LogUtil.i("velritra_ble","---------------------------------   sa1: " + AESUtils.hexString2binaryString(sub1));

                String sub2 = dataStr.substring(10,12);
                LogUtil.i("velritra_ble","---------------------------------   sub2: " + sub2);
                String[] sa2 = StringUtils.strToArray(AESUtils.hexString2binaryString(sub2));
                LogUtil.i("velritra_ble","---------------------------------   sa2: " + AESUtils.hexString2binaryString(sub2));

                String sub3 = dataStr.substring(12,14);
                LogUtil.i("velritra_ble","---------------------------------   sub3: " + sub3);
                String[] sa3 = StringUtils.strToArray(AESUtils.hexString2binaryString(sub3));
                LogUtil.i("velritra_ble","---------------------------------   sa3: " + AESUtils.hexString2binaryString(sub3));

                String sub4 = dataStr.substring(14,16);
                LogUtil.i("velritra_ble","---------------------------------   sub4: " + sub4);
                // The bit array for this byte is not kept.
                StringUtils.strToArray(AESUtils.hexString2binaryString(sub4));
                LogUtil.i("velritra_ble","---------------------------------   sa4: " + AESUtils.hexString2binaryString(sub4));

                String sub5 = dataStr.substring(16,18);
                LogUtil.i("velritra_ble","---------------------------------   sub5: " + sub5);
                String[] sa5 = StringUtils.strToArray(AESUtils.hexString2binaryString(sub5));
                LogUtil.i("velritra_ble","---------------------------------   sa5: " + AESUtils.hexString2binaryString(sub5));

                String sub6 = dataStr.substring(18,20);
                LogUtil.i("velritra_ble","---------------------------------   sub6: " + sub6);
                String[] sa6 = StringUtils.strToArray(AESUtils.hexString2binaryString(sub6));
                LogUtil.i("velritra_ble","---------------------------------   sa6: " + AESUtils.hexString2binaryString(sub6));

                String sub7 = dataStr.substring(20,22);
                LogUtil.i("velritra_ble","---------------------------------   sub7: " + sub7);
                String[] sa7 = StringUtils.strToArray(AESUtils.hexString2binaryString(sub7));
                LogUtil.i("velritra_ble","---------------------------------   sa7: " + AESUtils.hexString2binaryString(sub7));

                String sub8 = dataStr.substring(22);
                LogUtil.i("velritra_ble","---------------------------------   sub8: " + sub8);
                String[] sa8 = StringUtils.strToArray(AESUtils.hexString2binaryString(sub8));
                LogUtil.i("velritra_ble","---------------------------------   sa8: " + AESUtils.hexString2binaryString(sub8));
                // Abilities are rebuilt only while isEcuUpdate is set. The flag is cleared first,
                // so later notifications leave the ability alone until it is set again.
                if(mViewModel.isEcuUpdate.get()){
                    mViewModel.isEcuUpdate.set(false);
                    AbilityInfoBean abilityInfoBean = new AbilityInfoBean();
                    LogUtil.i("zxu_fcc1", "--------------------------------- fcc1Str abilityInfoBean: " + abilityInfoBean.toString());
                    // Each ability is one bit taken from byte 2, 5 or 8, and Integer.parseInt
                    // turns the "0" or "1" character into 0 or 1.
                    abilityInfoBean.setEcuSFSFunc(Integer.parseInt(sa2[2]));  //SFSFunc
                    abilityInfoBean.setEcuCCFunc(Integer.parseInt(sa2[5]));
                    abilityInfoBean.setEcuReverseFunc(Integer.parseInt(sa2[6]));
                    abilityInfoBean.setEcuTCSFunc(Integer.parseInt(sa2[0]));
                    abilityInfoBean.setEcuHDCFunc(Integer.parseInt(sa8[0]));
                    abilityInfoBean.setEcuERFunc(Integer.parseInt(sa5[5]));
                    abilityInfoBean.setEcuHillParkingFunc(Integer.parseInt(sa8[3]));
                    abilityInfoBean.setEcuSlipSlopeFunc(Integer.parseInt(sa8[2]));   //  SlipSlopeFunc
                    // The pdg ability is the only derived one: it is 0 only when bit 4 is 1 and
                    // bit 6 is 0. Example: "00001000" gives 0, while "00001010" and "00000000"
                    // both give 1.
                    if (sa8[4].equals("1") && sa8[6].equals("0")){
                        abilityInfoBean.setEcuPodgFunc(0);
                    }else{
                        abilityInfoBean.setEcuPodgFunc(1);
                    }
                    abilityInfoBean.setEcuLBCMFunc(Integer.parseInt(sa5[2]));
                    abilityInfoBean.setEcuSFRFunc(Integer.parseInt(sa2[3]));
                    abilityInfoBean.setEcuPCPFunc(Integer.parseInt(sa2[4]));

                    abilityInfoBean.setImei(PrefsUtil.getCarControlInfo().getImei());

                    mViewModel.setAbility(abilityInfoBean);

                }

                // If both bits are 1, the later check wins and gsftType is 3. If neither bit is 1,
                // the previous value stays, and the pdg handler then decides with that value.
                if (Integer.parseInt(sa5[6]) == 1){
                    mViewModel.gsftType.set(4);
                }
                if (Integer.parseInt(sa5[7]) == 1){
                    mViewModel.gsftType.set(3);
                }

                // These three bytes become the cache that wirteTt edits and sends back, so the
                // positions used in wirteTt match the sa5, sa6 and sa7 indices read below.
                mViewModel.state1Str.set(AESUtils.hexString2binaryString(sub5));
                mViewModel.state2Str.set(AESUtils.hexString2binaryString(sub6));
                mViewModel.state3Str.set(AESUtils.hexString2binaryString(sub7));

                LogUtil.i("velritra_ble_qgj_i","---------------------------------   ride通知: " + mViewModel.state1Str.get());
                LogUtil.i("velritra_ble_qgj_i","---------------------------------   ride通知: " + mViewModel.state2Str.get());
                LogUtil.i("velritra_ble_qgj_i","---------------------------------   ride通知: " + mViewModel.state3Str.get());

                // Single bits become booleans by comparison with "1". Multi-bit settings are kept
                // as joined bit strings; for example, sa7 "1" and "0" at indices 0 and 1 give
                // hdcType "10".
                mViewModel.lbcType.set(sa6[0].equals("1"));
                mViewModel.tcsType.set(sa5[0].equals("1"));
                mViewModel.srfType.set(sa5[3].equals("1"));
                mViewModel.pcpType.set(sa5[4].equals("1"));
                mViewModel.hdcType.set(sa7[0] + sa7[1]);
                mViewModel.ssType.set(sa5[5].equals("1"));
                mViewModel.shsType.set(sa5[2].equals("1"));
                mViewModel.pdgType.set(sa6[5] + sa6[6] + sa6[7]);
                // hillParking and antiSlipSlope are kept as 0 or 1 integers, which the toggle
                // handlers compare against 1.
                mViewModel.hillParking.set(Integer.parseInt(sa7[3]));
                mViewModel.antiSlipSlope.set(Integer.parseInt(sa7[2]));
                // cgsType takes bits 4 to 6 of state3Str; no case of wirteTt writes those
                // positions.
                mViewModel.cgsType.set(sa7[4] + sa7[5] + sa7[6]);


                // Posted only after the state is refreshed, so option dialogs built from the
                // previous values are closed. It reaches this same method through the tag 579
                // case.
                EventBus.getDefault().post(new BaseEvent(579));

                break;
            // A sheet with a tv_know button, shown when the hill parking or anti-slip handler
            // blocks a toggle because the other option is on. It closes after 10000 or on tv_know.
            case 577:
                PopupCompat.get().asBottomSheetDialog(getActivity())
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
                        .clickListener(R.id.tv_know, (popup, view, params) -> {
                            popup.dismiss();
                        })
                        .bindViewListener(params -> {

                        })
                        .create()
                        .show();
                break;
            // Dismisses each option dialog that has been created; whether it is open at that
            // moment is not checked.
            case 579:
                if (shsPopup != null) shsPopup.dismiss();
                if (hdcPopup != null) hdcPopup.dismiss();
                if (pdgPopup != null) pdgPopup.dismiss();
                if (cgsPopup != null) cgsPopup.dismiss();
                break;
        }
    }

    /**
     * Empty, so the callbacks added in addEventListener stay attached to the ViewModel's fields.
     */
    @Override
    public void removeEventListener() {

    }

    /**
     * Unregisters from EventBus only when the fragment itself is destroyed, which matches the
     * register call in onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Returns true only when Bluetooth is on and the manager exists, is connected and reports
     * connection type 3. Every false result shows a toast, and each result is copied into the
     * ViewModel's isBleLogin field.
     */
    private Boolean isBleLogin() {
        if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) { //判断蓝牙是否开启
            VelritraToast.show(getActivity(), "蓝牙未开启");
            mViewModel.isBleLogin.set(false);
            return false;
        }

        // A connected manager that reports any other type value counts as not usable and falls
        // through to the toast below.
        if (velritraBleManager != null && velritraBleManager.isConnected() && velritraBleManager.getBleConenctType() == 3){
            mViewModel.isBleLogin.set(true);
            return true;
        }

        VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
        mViewModel.isBleLogin.set(false);
        return false;
    }
}
