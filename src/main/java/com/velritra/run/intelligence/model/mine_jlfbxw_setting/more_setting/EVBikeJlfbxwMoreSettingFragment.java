/*
 * Reads three bytes of function switches from the vehicle over Bluetooth, shows them through a
 * data-bound view model, and writes them back when the user changes a function. onCreateView wires
 * the binding and the EventBus subscription, and onViewCreated sends the first fcc1 read. Replies
 * arrive in onSubscribe as BaseEvent tag 568, which stores bytes 8, 9 and 10 as binary strings in
 * switchType1 to switchType3 and derives each per-function field from them. Each click callback
 * edits characters of those strings and passes all three to toWrite, so every write resends the
 * full three-byte state rather than a single bit. Tag 547 closes the open dialog, 577 shows an
 * information dialog and 578 toasts a string.
 */
package com.velritra.run.intelligence.model.mine_jlfbxw_setting.more_setting;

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

import com.huangxiaoliang.popup.BottomSheetDialogConfig;
import com.huangxiaoliang.popup.DialogDelegate;
import com.huangxiaoliang.popup.Popup;
import com.huangxiaoliang.popup.PopupCompat;
import com.renlatec.ble_new.util.BleUtil;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityJlfbxwMoreSettingBinding;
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
 * The fragment keeps no switch state of its own; it all lives in the view model. The click
 * handlers call substring and setCharAt on switchType1 to switchType3, so those strings must
 * already hold a parsed reply before any function is changed.
 */
public class EVBikeJlfbxwMoreSettingFragment extends BaseFragment {

    /**
     * Assigned in onCreateView and read again in onResume for the title bar.
     */
    private ActivityJlfbxwMoreSettingBinding mBinding;
    private EVBikeJlfbxwMoreSettingViewModel mViewModel;
    /**
     * Holds only the most recently opened settings dialog. Each click that opens a dialog
     * overwrites it, and tag 547 dismisses whatever it currently holds.
     */
    private Popup<DialogDelegate> dialogDelegatePopup;
    /**
     * Taken from the host activity's intent in onCreateView. Its isSlipSlope and isHillParking
     * values decide the two server-side support flags.
     */
    private IntentMsg intentMsg;
    /**
     * Creates the fragment with no arguments. Everything it needs at start comes from the host
     * activity's intent and the application's Bluetooth manager.
     */
    public static EVBikeJlfbxwMoreSettingFragment getInstance() {
        return new EVBikeJlfbxwMoreSettingFragment();
    }

    /**
     * Fetched from the application once per view creation. isBleLogin checks it for null, and
     * every call that writes or reads through it runs only after isBleLogin has returned true.
     */
    VelritraBleManager velritraBleManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityJlfbxwMoreSettingBinding.inflate(inflater, container,false);
        mViewModel = new ViewModelProvider(this).get(EVBikeJlfbxwMoreSettingViewModel.class);
        mBinding.setViewModel(mViewModel);
        // The host activity's intent must carry an IntentMsg under this key, because the next
        // lines read its fields without a null check.
        intentMsg = mActivity.getIntent().getParcelableExtra("IntentMsg");
        mViewModel.isSlipSlope.set(intentMsg.isSlipSlope);
        mViewModel.isHillParking.set(intentMsg.isHillParking);

        // The server support flags are true only for an exact 1. For example, isSlipSlope 0 or 2
        // both give false. The hill parking and anti-slip handlers combine these with isAss and
        // isHp to decide whether a function is supported.
        mViewModel.isAssServer.set(mViewModel.isSlipSlope.get() == 1);
        mViewModel.isHpServer.set(mViewModel.isHillParking.get() == 1);

        // The manager is fetched only if no earlier view creation already stored it, so a
        // recreated view reuses the same reference.
        if (velritraBleManager == null) {
            velritraBleManager = VelritraApplication.getInstance().getVelritraBleManager();
        }
        // 注册刷新事件
        if (!EventBus.getDefault().isRegistered(this)) {
            // This runs on every view creation, but unregister happens only in onDestroy. EventBus
            // throws if the same subscriber registers twice, so the isRegistered guard is needed
            // when the view is rebuilt.
            EventBus.getDefault().register(this);
        }
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView sends the fcc1 read only when the Bluetooth check passes, while getAbility is
        // requested in either case. The switch fields stay empty until a reply is parsed.
        initView();
        mViewModel.getAbility();
    }

    // 添加事件监听
    @Override
    public void addEventListener() {
        // Each *Event field in the view model serves only as a trigger. The callbacks ignore
        // sender and propertyId and act whenever the field reports a change.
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

        // The back event finishes the whole host activity instead of popping this fragment.
        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                getActivity().finish();
            }
        });

        //点击-牵引力控制
        mViewModel.tcsEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Every function callback starts with isBleLogin. On failure that method has
                // already toasted the reason and cleared mViewModel.isBleLogin, so a refused click
                // leaves all three bit strings untouched.
                if (!isBleLogin()) {
                    return;
                }
                // Unlike cruise and reverse, TCS flips tcsType locally before writing, and the
                // written character comes from that flipped value. For example, tcsType false with
                // switchType1 00000000 becomes 10000000, which toWrite sends as 80.
                mViewModel.tcsType.set(!mViewModel.tcsType.get());
                StringBuilder addS1 = new StringBuilder(mViewModel.switchType1.get());
                // Index 0 of byte 8 is the TCS bit, and the other seven bits are written back
                // unchanged.
                addS1.setCharAt(0, mViewModel.tcsType.get() ? '1':'0');
                mViewModel.switchType1.set(addS1.toString());
                toWrite(mViewModel.switchType1.get(), mViewModel.switchType2.get(), mViewModel.switchType3.get(),1);
            }
        });
        //点击-坡道缓降
        mViewModel.hdcEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!isBleLogin()) {
                    return;
                }
                // Descent control reuses the energy-recovery layout and relabels the tip and the
                // three buttons, so that layout must contain rg_soft_hard and rb_1 to rb_3. This
                // dialog has no auto-dismiss time. It closes only through tv_cancel or a 547
                // event.
                dialogDelegatePopup = PopupCompat.get().asDialog(mActivity)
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
                        .clickListener(R.id.tv_cancel, (pi, view, holder) -> pi.dismiss())
                        .bindViewListener(holder -> {
                            holder.setText(R.id.tv_tip,"陡坡缓降");
                            RadioGroup rgSoftHard = (RadioGroup) holder.getView(R.id.rg_soft_hard);
                            RadioButton rb_1 = (RadioButton) holder.getView(R.id.rb_1);
                            rb_1.setText("关闭");
                            RadioButton rb_2 = (RadioButton) holder.getView(R.id.rb_2);
                            rb_2.setText("弱");
                            RadioButton rb_3 = (RadioButton) holder.getView(R.id.rb_3);
                            rb_3.setText("强");
                            // A code other than the three listed, such as 11, leaves every button
                            // unchecked. The preset runs before the listener is attached, so
                            // opening the dialog sends nothing.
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
                            // RadioGroup reports only a change of the checked id, so tapping the
                            // option that is already checked sends no write.
                            rgSoftHard.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(RadioGroup group, int checkedId) {
                                    if (checkedId == R.id.rb_1) {
                                        mViewModel.hdcType.set("00");
                                        // This replaces the first two bits of byte 10 and keeps the
                                        // remaining six. A write goes out on every selection, with
                                        // no confirm step.
                                        mViewModel.switchType3.set("00"+mViewModel.switchType3.get().substring(2));
                                        toWrite(mViewModel.switchType1.get(), mViewModel.switchType2.get(), mViewModel.switchType3.get(),1);
                                    } else if (checkedId == R.id.rb_2) {
                                        mViewModel.hdcType.set("01");
                                        // For example, switchType3 10011000 with rb_2 selected
                                        // becomes 01011000. hdcType is also set here so that
                                        // reopening the dialog before the next reply checks the
                                        // new option.
                                        mViewModel.switchType3.set("01"+mViewModel.switchType3.get().substring(2));
                                        toWrite(mViewModel.switchType1.get(), mViewModel.switchType2.get(), mViewModel.switchType3.get(),1);
                                    } else if (checkedId == R.id.rb_3) {
                                        mViewModel.hdcType.set("10");
                                        mViewModel.switchType3.set("10"+mViewModel.switchType3.get().substring(2));
                                        toWrite(mViewModel.switchType1.get(), mViewModel.switchType2.get(), mViewModel.switchType3.get(),1);
                                    }
                                }
                            });
                        })
                        .create();
                dialogDelegatePopup.show();
            }
        });

        //点击-软硬启动
        mViewModel.softHardStartEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!isBleLogin()) {
                    return;
                }
                // Unlike the descent-control dialog, this one closes by itself after 30000 ms. A
                // write already sent by a selection is not undone by the timeout.
                dialogDelegatePopup = PopupCompat.get().asDialog(mActivity)
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_soft_hard_start)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(-1)
                        .height(-2)
                        .dimAmount(0.5f)
                        .cancelable(false)
                        .cancelableOutside(false)
                        .autoDismissTime(30000)
                        .gravity(Gravity.BOTTOM)
                        .clickListener(R.id.tv_cancel, (pi, view, holder) -> pi.dismiss())
                        .bindViewListener(holder -> {
                            holder.setText(R.id.tv_tip,"软硬启动");
                            RadioGroup rgSoftHard = (RadioGroup) holder.getView(R.id.rg_soft_hard);
                            RadioButton rb_1 = (RadioButton) holder.getView(R.id.rb_1);
                            RadioButton rb_2 = (RadioButton) holder.getView(R.id.rb_2);

                            // startupFuncType is bit 2 of byte 8. A value of 0 checks rb_1 and any
                            // other value checks rb_2. The check happens before the listener is
                            // attached, so it does not trigger a write.
                            if (mViewModel.startupFuncType.get() == 0) {
                                rb_1.setChecked(true);
                            } else {
                                rb_2.setChecked(true);
                            }
                            rgSoftHard.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(RadioGroup group, int checkedId) {
                                    if (checkedId == R.id.rb_1) {
                                        // Only index 2 changes. startupFuncType is not updated
                                        // here and keeps its parsed value until the next reply
                                        // arrives.
                                        StringBuilder addS1 = new StringBuilder(mViewModel.switchType1.get());
                                        // This is index 2 of byte 8: '0' for rb_1 and '1' for
                                        // rb_2.
                                        addS1.setCharAt(2, '0');
                                        mViewModel.switchType1.set(addS1.toString());
                                        toWrite(mViewModel.switchType1.get(), mViewModel.switchType2.get(), mViewModel.switchType3.get(),1);
                                    } else if (checkedId == R.id.rb_2) {
                                        StringBuilder addS1 = new StringBuilder(mViewModel.switchType1.get());
                                        addS1.setCharAt(2, '1');
                                        mViewModel.switchType1.set(addS1.toString());
                                        toWrite(mViewModel.switchType1.get(), mViewModel.switchType2.get(), mViewModel.switchType3.get(),1);
                                    }
                                }
                            });

                        })
                        .create();
                dialogDelegatePopup.show();
            }
        });

        //点击-变速切换
        mViewModel.speedSwitchingStartEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!isBleLogin()) {
                    return;
                }
                // gsftType picks the dialog: 4 shows four options and 3 shows three. It is set
                // only in the ability branch of tag 568, so with no ability report yet, neither
                // dialog opens and the toast below appears instead.
                if (mViewModel.gsftType.get() == 4) {
                    dialogDelegatePopup = PopupCompat.get().asDialog(mActivity)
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
                            .clickListener(R.id.tv_cancel, (pi, view, holder) -> pi.dismiss())
                            .bindViewListener(holder -> {
                                holder.setText(R.id.tv_tip,"上电默认档位");
                                RadioGroup rgGF = (RadioGroup) holder.getView(R.id.rg_gf);
                                RadioButton rb_1 = (RadioButton) holder.getView(R.id.rb_1);
                                RadioButton rb_2 = (RadioButton) holder.getView(R.id.rb_2);
                                RadioButton rb_3 = (RadioButton) holder.getView(R.id.rb_3);
                                RadioButton rb_4 = (RadioButton) holder.getView(R.id.rb_4);
                                // Each case sets all four buttons explicitly. A gearSwiftFuncType
                                // of 000, or a code above 100, leaves none checked, and nothing is
                                // written until the user picks one.
                                switch (mViewModel.gearSwiftFuncType.get()) {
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
                                rgGF.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(RadioGroup group, int checkedId) {

                                        // For example, switchType2 00011010 with rb_4 selected
                                        // keeps 00011 and appends 100, giving 00011100, which is
                                        // sent as 1c.
                                        switch (checkedId) {
                                            case R.id.rb_1:
                                                // This keeps bits 0 to 4 of byte 9 and replaces the
                                                // last three with the selected code. switchType2
                                                // must hold at least five characters.
                                                mViewModel.switchType2.set(mViewModel.switchType2.get().substring(0,5)+"001");
                                                toWrite(mViewModel.switchType1.get(), mViewModel.switchType2.get(), mViewModel.switchType3.get(),1);
                                                break;
                                            case R.id.rb_2:
                                                mViewModel.switchType2.set(mViewModel.switchType2.get().substring(0,5)+"010");
                                                toWrite(mViewModel.switchType1.get(), mViewModel.switchType2.get(), mViewModel.switchType3.get(),1);
                                                break;
                                            case R.id.rb_3:
                                                mViewModel.switchType2.set(mViewModel.switchType2.get().substring(0,5)+"011");
                                                toWrite(mViewModel.switchType1.get(), mViewModel.switchType2.get(), mViewModel.switchType3.get(),1);
                                                break;
                                            case R.id.rb_4:
                                                mViewModel.switchType2.set(mViewModel.switchType2.get().substring(0,5)+"100");
                                                toWrite(mViewModel.switchType1.get(), mViewModel.switchType2.get(), mViewModel.switchType3.get(),1);
                                                break;

                                        }
                                    }
                                });
                            })
                            .create();
                    dialogDelegatePopup.show();
                } else if (mViewModel.gsftType.get() == 3) {
                    // The three-gear dialog uses the same write scheme without the 100 option, and
                    // uses rg_gt instead of rg_gf.
                    dialogDelegatePopup = PopupCompat.get().asDialog(mActivity)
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
                            .clickListener(R.id.tv_cancel, (pi, view, holder) -> pi.dismiss())
                            .bindViewListener(holder -> {
                                holder.setText(R.id.tv_tip,"上电默认档位");
                                RadioGroup rgGT= (RadioGroup) holder.getView(R.id.rg_gt);
                                RadioButton rb_1 = (RadioButton) holder.getView(R.id.rb_1);
                                RadioButton rb_2 = (RadioButton) holder.getView(R.id.rb_2);
                                RadioButton rb_3 = (RadioButton) holder.getView(R.id.rb_3);
                                // A gearSwiftFuncType of 100 matches no case here, so a vehicle
                                // reporting the fourth gear while classed as three-gear opens with
                                // nothing checked.
                                switch (mViewModel.gearSwiftFuncType.get()) {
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
                                rgGT.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(RadioGroup group, int checkedId) {

                                        switch (checkedId) {
                                            case R.id.rb_1:
                                                mViewModel.switchType2.set(mViewModel.switchType2.get().substring(0,5)+"001");
                                                toWrite(mViewModel.switchType1.get(), mViewModel.switchType2.get(), mViewModel.switchType3.get(),1);
                                                break;
                                            case R.id.rb_2:
                                                mViewModel.switchType2.set(mViewModel.switchType2.get().substring(0,5)+"010");
                                                toWrite(mViewModel.switchType1.get(), mViewModel.switchType2.get(), mViewModel.switchType3.get(),1);
                                                break;
                                            case R.id.rb_3:
                                                mViewModel.switchType2.set(mViewModel.switchType2.get().substring(0,5)+"011");
                                                toWrite(mViewModel.switchType1.get(), mViewModel.switchType2.get(), mViewModel.switchType3.get(),1);
                                                break;

                                        }
                                    }
                                });
                            })
                            .create();
                    dialogDelegatePopup.show();
                } else {
                    // Any gsftType other than 3 or 4 reaches this branch, including the case where
                    // no ability report has been parsed yet.
                    VelritraToast.show(mActivity, "上电默认档位读取档位数失败");
                }

            }
        });

        //点击-定速巡航
        mViewModel.cruiseControlFuncEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!isBleLogin()) {
                    return;
                }
                // The choice is made from cruiseControlFuncType, the bit-5 value last parsed from
                // byte 8. It is not updated here, only by the next parsed reply.
                if (mViewModel.cruiseControlFuncType.get() != 1) {

                    // For example, cruiseControlFuncType 0 with switchType1 00000000 sets index 5,
                    // giving 00000100, which is sent as 04.
                    StringBuilder addS1 = new StringBuilder(mViewModel.switchType1.get());
                    addS1.setCharAt(5, '1');
                    mViewModel.switchType1.set(addS1.toString());
                    toWrite(mViewModel.switchType1.get(), mViewModel.switchType2.get(), mViewModel.switchType3.get(), 1);
                } else {
                    StringBuilder addS1 = new StringBuilder(mViewModel.switchType1.get());
                    addS1.setCharAt(5, '0');
                    mViewModel.switchType1.set(addS1.toString());
                    toWrite(mViewModel.switchType1.get(), mViewModel.switchType2.get(), mViewModel.switchType3.get(), 1);
                }
            }
        });

        //点击-倒车功能
        mViewModel.backCarFuncEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!isBleLogin()) {
                    return;
                }
                // This follows the same scheme as cruise control, using index 6 of byte 8.
                if (mViewModel.backCarFuncType.get() != 1) {

                    // For example, backCarFuncType 0 with switchType1 00000100 sets index 6,
                    // giving 00000110, which is sent as 06. The cruise bit at index 5 goes out
                    // unchanged.
                    StringBuilder addS1 = new StringBuilder(mViewModel.switchType1.get());
                    addS1.setCharAt(6, '1');
                    mViewModel.switchType1.set(addS1.toString());
                    toWrite(mViewModel.switchType1.get(), mViewModel.switchType2.get(), mViewModel.switchType3.get(), 1);
                } else {

                    StringBuilder addS1 = new StringBuilder(mViewModel.switchType1.get());
                    addS1.setCharAt(6, '0');
                    mViewModel.switchType1.set(addS1.toString());
                    toWrite(mViewModel.switchType1.get(), mViewModel.switchType2.get(), mViewModel.switchType3.get(), 1);
                }

            }
        });

        //点击-能量回收
        mViewModel.erEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!isBleLogin()) {
                    return;
                }
                // The energy-recovery dialog keeps the layout's own button labels and, like
                // descent control, has no auto-dismiss time.
                dialogDelegatePopup = PopupCompat.get().asDialog(mActivity)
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
                        .clickListener(R.id.tv_cancel, (pi, view, holder) -> pi.dismiss())
                        .bindViewListener(holder -> {
                            holder.setText(R.id.tv_tip,"能量回收");
                            RadioGroup rgSoftHard = (RadioGroup) holder.getView(R.id.rg_soft_hard);
                            RadioButton rb_1 = (RadioButton) holder.getView(R.id.rb_1);
                            RadioButton rb_2 = (RadioButton) holder.getView(R.id.rb_2);
                            RadioButton rb_3 = (RadioButton) holder.getView(R.id.rb_3);
                            // erStr is bits 3 and 4 of byte 9. The button is checked before the
                            // listener is attached, as in the other dialogs.
                            switch (mViewModel.erStr.get()) {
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
                            rgSoftHard.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(RadioGroup group, int checkedId) {
                                    if (checkedId == R.id.rb_1) {
                                        mViewModel.erStr.set("00");
                                        // This splices the two-bit code into indexes 3 and 4 of
                                        // byte 9, leaving the first three bits and the gear bits
                                        // at 5 to 7 unchanged.
                                        mViewModel.switchType2.set(mViewModel.switchType2.get().substring(0,3)+"00"+mViewModel.switchType2.get().substring(5));
                                        toWrite(mViewModel.switchType1.get(), mViewModel.switchType2.get(), mViewModel.switchType3.get(), 1);

                                    } else if (checkedId == R.id.rb_2) {
                                        mViewModel.erStr.set("01");
                                        // For example, switchType2 00011010 with rb_2 selected
                                        // gives 000 + 01 + 010 = 00001010, which is sent as 0a.
                                        mViewModel.switchType2.set(mViewModel.switchType2.get().substring(0,3)+"01"+mViewModel.switchType2.get().substring(5));
                                        toWrite(mViewModel.switchType1.get(), mViewModel.switchType2.get(), mViewModel.switchType3.get(), 1);

                                    } else if (checkedId == R.id.rb_3) {
                                        mViewModel.erStr.set("10");
                                        mViewModel.switchType2.set(mViewModel.switchType2.get().substring(0,3)+"10"+mViewModel.switchType2.get().substring(5));
                                        toWrite(mViewModel.switchType1.get(), mViewModel.switchType2.get(), mViewModel.switchType3.get(), 1);

                                    }
                                }
                            });
                        })
                        .create();
                dialogDelegatePopup.show();
            }
        });

        //点击-坡道驻车
        mViewModel.hillParkingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!isBleLogin()) {
                    return;
                }

                // Hill parking and anti-slip are exclusive on the write path. If anti-slip is
                // supported (isAss and isAssServer) and currently on, a hill-parking tap posts 577
                // to show the information dialog and writes nothing.
                if (mViewModel.isAss.get() && mViewModel.isAssServer.get() && mViewModel.antiSlipSlope.get() == 1) {
                    EventBus.getDefault().post(new BaseEvent(577));
                    return;
                }

                // The on or off choice comes from hillParking, the value parsed from index 3 of
                // byte 10, and is not changed here.
                if (mViewModel.hillParking.get() != 1) {
                    StringBuilder addS3 = new StringBuilder(mViewModel.switchType3.get());

                    //不支持防溜坡时清除防溜坡位
                    if (!(mViewModel.isAss.get() && mViewModel.isAssServer.get())) {
                        addS3.setCharAt(2, '0');
                    }
                    // For example, switchType3 00100000 with anti-slip unsupported and hillParking
                    // 0 clears index 2 and sets index 3, giving 00010000, which is sent as 10.
                    addS3.setCharAt(3, '1');
                    mViewModel.switchType3.set(addS3.toString());


                    toWrite(mViewModel.switchType1.get(),mViewModel.switchType2.get(), mViewModel.switchType3.get(),1);
                } else {
                    StringBuilder addS3 = new StringBuilder(mViewModel.switchType3.get());

                    //不支持防溜坡时清除防溜坡位
                    if (!(mViewModel.isAss.get() && mViewModel.isAssServer.get())) {
                        addS3.setCharAt(2, '0');
                    }
                    // Turning off follows the same rule for index 2, so an unsupported anti-slip
                    // bit is written as 0 in both branches.
                    addS3.setCharAt(3, '0');

                    mViewModel.switchType3.set(addS3.toString());
                    toWrite(mViewModel.switchType1.get(),mViewModel.switchType2.get(), mViewModel.switchType3.get(),1);
                }
            }
        });

        //点击-防溜坡
        mViewModel.antiSlipSlopeEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!isBleLogin()) {
                    return;
                }

                // This mirrors the hill-parking guard. When hill parking is supported and on, the
                // anti-slip tap only shows the 577 dialog.
                if (mViewModel.isHp.get() && mViewModel.isHpServer.get() && mViewModel.hillParking.get() == 1) {
                    EventBus.getDefault().post(new BaseEvent(577));
                    return;
                }

                if (mViewModel.antiSlipSlope.get() != 1) {
                    StringBuilder addS3 = new StringBuilder(mViewModel.switchType3.get());
                    // Index 2 of byte 10 is the anti-slip bit, and index 3, the hill-parking bit,
                    // is cleared only when hill parking is unsupported. For example, 00010000 with
                    // hill parking unsupported becomes 00100000.
                    addS3.setCharAt(2, '1');
                    //是否支持驻车
                    if (!(mViewModel.isHp.get() && mViewModel.isHpServer.get())) {
                        addS3.setCharAt(3, '0');
                    }

                    mViewModel.switchType3.set(addS3.toString());
                    toWrite(mViewModel.switchType1.get(),mViewModel.switchType2.get(), mViewModel.switchType3.get(),1);
                } else {
                    StringBuilder addS3 = new StringBuilder(mViewModel.switchType3.get());
                    addS3.setCharAt(2, '0');
                    //是否支持驻车
                    if (!(mViewModel.isHp.get() && mViewModel.isHpServer.get())) {
                        addS3.setCharAt(3, '0');
                    }

                    mViewModel.switchType3.set(addS3.toString());
                    toWrite(mViewModel.switchType1.get(),mViewModel.switchType2.get(), mViewModel.switchType3.get(),1);
                }
            }
        });
        //点击-防溜坡问号
        mViewModel.asscEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // This local IntentMsg shadows the field, so the IntentMsg read at creation stays
                // unchanged. The help page URL is HOST_URL_HTML followed by slide.html.
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.pageTitle = "防溜坡";
                intentMsg.url = VelritraHost.HOST_URL_HTML + "slide.html";
                ActivityUtils.launchActivity(mActivity, BrowserActivity.class, intentMsg);
            }
        });

        //点击-坡道驻车问号
        mViewModel.hpcEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // This is the same help-page launch as anti-slip, using park.html and its own
                // title.
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.pageTitle = "坡道驻车";
                intentMsg.url = VelritraHost.HOST_URL_HTML + "park.html";
                ActivityUtils.launchActivity(mActivity, BrowserActivity.class, intentMsg);
            }
        });

        //升级ECU
        mViewModel.ecuUpdateEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!isBleLogin()) {
                    return;
                }

                // Both ECU triggers send the same fcc1 read. They differ only in whether refType
                // or refType2 is set to 1 before it goes out.
                mViewModel.refType.set(1);
                velritraBleManager.readFcc1();
            }
        });

        //升级ECU2
        mViewModel.ecuUpdate2Event.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!isBleLogin()) {
                    return;
                }

                mViewModel.refType2.set(1);
                velritraBleManager.readFcc1();
            }
        });
    }

    /**
     * Requests the switch state from the vehicle. The result comes back through onSubscribe, not
     * as a return value.
     */
    void initView() {

        if (!isBleLogin()) {
            return;
        }

        velritraBleManager.readFcc1();
    }

    /**
     * Turns the three binary strings into two-digit hex bytes and sends them after the fixed
     * prefix 00070002. For example, 10000000, 00001001 and 00010000 give 80, 09 and 10, so the
     * payload is 00070002800910. Each string must be non-empty and binary, or Integer.parseInt
     * throws NumberFormatException.
     */
    void toWrite(String s1, String s2, String s3,int t) {
        LogUtil.i("zxu_fcc1", "--------------------------------- " +" s1: "+s1);
        LogUtil.i("zxu_fcc1", "--------------------------------- " +" s2: "+s2);
        LogUtil.i("zxu_fcc1", "--------------------------------- " +" s3: "+s3);
        LogUtil.i("zxu_fcc1", "--------------------------------- " +" str1: "+String.format("%16x",Integer.parseInt(s1,2)).trim());
        // The %16x format pads to sixteen characters with spaces, which trim removes. Hex letters
        // come out in lower case. A single digit gets one leading zero, so 5 becomes 05, while 160
        // stays a0.
        String str1 = String.format("%16x",Integer.parseInt(s1,2)).trim();
        str1 = str1.length() == 1 ? "0"+str1:str1;
        LogUtil.i("zxu_fcc1", "--------------------------------- " +" str2: "+String.format("%16x",Integer.parseInt(s2,2)).trim());
        String str2 = String.format("%16x",Integer.parseInt(s2,2)).trim();
        str2 = str2.length() == 1 ? "0"+str2:str2;
        LogUtil.i("zxu_fcc1", "--------------------------------- " +" str3: "+String.format("%16x",Integer.parseInt(s3,2)).trim());
        String str3 = String.format("%16x",Integer.parseInt(s3,2)).trim();
        str3 = str3.length() == 1 ? "0"+str3:str3;
        // The bytes go out in the order switchType1, switchType2, switchType3. This matches bytes
        // 8, 9 and 10 of the fcc1 reply parsed in onSubscribe, so reordering them would write each
        // setting into the wrong byte.
        velritraBleManager.writeDataFcc1("0007" + "0002" + str1 + str2+str3,10);

    }

    @Override
    public void removeEventListener() {

    }

    /**
     * Reapplied on every resume, so the title bar height and status bar font are restored after
     * another screen changes them.
     */
    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48);
        StatusBarUtils.setStatusFont(getActivity(), true);
    }


    /**
     * Delivered on the main thread, so every case can update views, dialogs and the bound view
     * model directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent event) {
        switch (event.getTag()) {
            case 578:
                // The posted object must be a String, because the cast throws otherwise.
                String str = (String)event.getObject();
                VelritraToast.show(getActivity(), "写："+str);
                break;
            case 547:
                // This fragment posts 547 itself at the end of every fully parsed reply, so a
                // parsed reply closes the settings dialog that was last opened.
                if (dialogDelegatePopup!= null) {
                    dialogDelegatePopup.dismiss();
                }
                break;
            case 568:
                String fcc1Str = (String)event.getObject();
                // A reply under 24 hex characters (12 bytes) is treated as a failed read. Byte 10,
                // the last one parsed, ends at character 22, so a shorter string would throw on
                // substring. When an ability report is pending, every function is reported as
                // unsupported and the switch fields keep their old values.
                if (fcc1Str == null || fcc1Str.length() < 24) {
                    // isEcuUpdate is raised outside this method. It is cleared here, so only the
                    // first failed read after it is raised produces the all-zero ability report.
                    if (mViewModel.isEcuUpdate.get()) {
                        mViewModel.isEcuUpdate.set(false);
                        AbilityInfoBean abilityInfoBean = new AbilityInfoBean();
                        LogUtil.i("zxu_fcc1", "--------------------------------- " +" set fcc1Str abilityInfoBean: "+ abilityInfoBean.toString());
                        abilityInfoBean.setEcuSFSFunc(0);
                        abilityInfoBean.setEcuCCFunc(0);
                        abilityInfoBean.setEcuReverseFunc(0);
                        abilityInfoBean.setEcuTCSFunc(0);
                        abilityInfoBean.setEcuHDCFunc(0);
                        abilityInfoBean.setEcuERFunc(0);
                        abilityInfoBean.setEcuHillParkingFunc(0);
                        abilityInfoBean.setEcuSlipSlopeFunc(0);
                        abilityInfoBean.setEcuPodgFunc(0);
                        abilityInfoBean.setImei(PrefsUtil.getCarControlInfo().getImei());
                        mViewModel.setAbility(abilityInfoBean);
                    }
                    return;
                }

                // When byte 7 (characters 14 and 15) is 0B, the whole reply is ignored. Nothing is
                // parsed, no ability report is made, isEcuUpdate stays set and no 547 is posted,
                // so an open dialog stays open.
                if (fcc1Str.substring(14,14+2).equals("0B") || "0B" == fcc1Str.substring(14,14+2)) {
                    return;
                }

                LogUtil.i("velritra_ble_fcc1", "--------------------------------- " +" read: "+fcc1Str);

                LogUtil.i("zxu_fcc1", "--------------------------------- " +" fcc1Str s4: "+ fcc1Str.substring(4*2,(4*2) + 2));
                LogUtil.i("zxu_fcc1", "--------------------------------- " +" fcc1Str s4: "+ AESUtils.hexString2binaryString(fcc1Str.substring(4*2,(4*2) + 2)));
                // Bytes 4, 5 and 6 are split into one-character arrays. They are parsed on every
                // reply but used only when an ability report is pending.
                String[] s1Str = StringUtils.strToArray(AESUtils.hexString2binaryString(fcc1Str.substring(4*2,(4*2) + 2)));

                LogUtil.i("zxu_fcc1", "--------------------------------- " +" fcc1Str s5: "+ fcc1Str.substring(5*2,(5*2) + 2));
                LogUtil.i("zxu_fcc1", "--------------------------------- " +" fcc1Str s5: "+ AESUtils.hexString2binaryString(fcc1Str.substring(5*2,(5*2) + 2)));
                String[] s2Str = StringUtils.strToArray(AESUtils.hexString2binaryString(fcc1Str.substring(5*2,(5*2) + 2)));

                LogUtil.i("zxu_fcc1", "--------------------------------- " +" fcc1Str s6: "+ fcc1Str.substring(6*2,(6*2) + 2));
                LogUtil.i("zxu_fcc1", "--------------------------------- " +" fcc1Str s6: "+ AESUtils.hexString2binaryString(fcc1Str.substring(6*2,(6*2) + 2)));
                String[] s3Str = StringUtils.strToArray(AESUtils.hexString2binaryString(fcc1Str.substring(6*2,(6*2) + 2)));

                // The flag is cleared before the bean is built, so later replies only refresh the
                // switch fields and do not report ability again.
                if (mViewModel.isEcuUpdate.get()) {
                    mViewModel.isEcuUpdate.set(false);
                    AbilityInfoBean abilityInfoBean = new AbilityInfoBean();
                    LogUtil.i("zxu_fcc1", "--------------------------------- " +" fcc1Str abilityInfoBean: "+ abilityInfoBean.toString());
                    // Most support bits sit at the same index as the matching switch bit in bytes
                    // 8 to 10. In the first byte these are TCS at 0, soft/hard start at 2, cruise
                    // at 5 and reverse at 6. In the third byte they are anti-slip at 2 and hill
                    // parking at 3. Energy recovery and gear count use different positions.
                    abilityInfoBean.setEcuSFSFunc(Integer.parseInt(s1Str[2]));
                    abilityInfoBean.setEcuCCFunc(Integer.parseInt(s1Str[5]));
                    abilityInfoBean.setEcuReverseFunc(Integer.parseInt(s1Str[6]));
                    abilityInfoBean.setEcuTCSFunc(Integer.parseInt(s1Str[0]));
                    abilityInfoBean.setEcuHDCFunc(Integer.parseInt(s3Str[0]));
                    abilityInfoBean.setEcuERFunc(Integer.parseInt(s2Str[5]));
                    abilityInfoBean.setEcuHillParkingFunc(Integer.parseInt(s3Str[3]));
                    abilityInfoBean.setEcuSlipSlopeFunc(Integer.parseInt(s3Str[2]));
                    abilityInfoBean.setEcuPodgFunc(0);
                    // Index 6 of byte 5 means four gears and index 7 means three. If both are 1,
                    // gsftType ends up at 3 because it is set second. Either one enables the
                    // default-gear function, and if neither is 1, gsftType keeps its previous
                    // value.
                    if (Integer.parseInt(s2Str[6]) == 1) {
                        mViewModel.gsftType.set(4);
                        abilityInfoBean.setEcuPodgFunc(1);
                    }
                    if (Integer.parseInt(s2Str[7]) == 1) {
                        mViewModel.gsftType.set(3);
                        abilityInfoBean.setEcuPodgFunc(1);
                    }
                    abilityInfoBean.setImei(PrefsUtil.getCarControlInfo().getImei());
                    mViewModel.setAbility(abilityInfoBean);
                }
                // 第八个字节
                mViewModel.switchType1.set(AESUtils.hexString2binaryString(fcc1Str.substring(8*2,(8*2) + 2)));
                LogUtil.i("zxu_fcc1", "--------------------------------- " +" fcc1Str  mViewModel.switchType1: "+mViewModel.switchType1.get());
                // The per-function fields below are what the start, cruise and reverse handlers
                // read when they decide which value to write next.
                String[] switch1 = StringUtils.strToArray(mViewModel.switchType1.get());
                mViewModel.startupFuncType.set(Integer.parseInt(switch1[2]));
                mViewModel.cruiseControlFuncType.set(Integer.parseInt(switch1[5]));
                mViewModel.backCarFuncType.set(Integer.parseInt(switch1[6]));

                // 第九个字节
                mViewModel.switchType2.set(AESUtils.hexString2binaryString(fcc1Str.substring(9*2,(9*2) + 2)));
                LogUtil.i("zxu_fcc1", "--------------------------------- " +" fcc1Str  mViewModel.switchType2: "+mViewModel.switchType2.get());
                // gearSwiftFuncType is the last three bits of byte 9 (indexes 5 to 7), and erStr
                // is the two bits at indexes 3 and 4.
                mViewModel.gearSwiftFuncType.set(mViewModel.switchType2.get().substring(5));
                // For example, a byte 9 of 00011010 gives a gearSwiftFuncType of 010 and an erStr
                // of 11. With erStr 11, the energy-recovery dialog opens with no option checked.
                mViewModel.erStr.set(AESUtils.hexString2binaryString(fcc1Str.substring(9*2,(9*2) + 2)).substring(3,5));
                // TCS comes from index 0 of byte 8, which was split into switch1 above.
                mViewModel.tcsType.set(switch1[0].equals("1"));

                // 第十个字节
                mViewModel.switchType3.set(AESUtils.hexString2binaryString(fcc1Str.substring(10*2,(10*2) + 2)));
                LogUtil.i("zxu_fcc1", "--------------------------------- " +" fcc1Str  mViewModel.switchType3: "+mViewModel.switchType3.get());
                // hdcType is the first two bits of byte 10. The dialog only recognises "00", "01"
                // and "10".
                mViewModel.hdcType.set(mViewModel.switchType3.get().substring(0,2));
                String[] switch3 = StringUtils.strToArray(AESUtils.hexString2binaryString(fcc1Str.substring(10*2,(10*2) + 2)));
                // Index 3 becomes hillParking and index 2 becomes antiSlipSlope, the same
                // positions the two click handlers write, so a tap always toggles from the last
                // reported state.
                mViewModel.hillParking.set(Integer.parseInt(switch3[3]));
                mViewModel.antiSlipSlope.set(Integer.parseInt(switch3[2]));
                // currentGearSwiftType takes bits 4 to 6 of byte 10. It is separate from
                // gearSwiftFuncType, which comes from byte 9.
                mViewModel.currentGearSwiftType.set(AESUtils.hexString2binaryString(fcc1Str.substring(10*2,(10*2) + 2)).substring(4,7));

                // Posted only after all fields are updated. It comes back to this method as tag
                // 547 and dismisses the last opened dialog.
                EventBus.getDefault().post(new BaseEvent(547));
                break;
            case 577:
                // The information dialog is centred, can be closed by tv_know or a tap outside,
                // and closes by itself after 10000 ms. Its bind listener sets nothing, so it shows
                // the layout's own text.
                BottomSheetDialogConfig dialog = PopupCompat.get().asBottomSheetDialog(getActivity())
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
                        .clickListener(R.id.tv_know, (pi, view, holder) -> pi.dismiss())
                        .bindViewListener(holder -> {

                        });
                dialog.create().show();
                break;
        }
    }

    /**
     * Bluetooth must be switched on, and the manager must exist, be connected and report
     * connection type 3. Each failure toasts its own message and sets isBleLogin false, and
     * success sets it true. The returned Boolean is never null, so callers can negate it directly.
     */
    private Boolean isBleLogin () {
        if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
            VelritraToast.show(getActivity(), "蓝牙未开启");
            mViewModel.isBleLogin.set(false);
            return false;
        }
        if (velritraBleManager != null && velritraBleManager.isConnected() && velritraBleManager.getBleConenctType() == 3) {
            mViewModel.isBleLogin.set(true);
            return true;
        } else {
            VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
            mViewModel.isBleLogin.set(false);
            return false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This undoes the registration made in onCreateView. It runs once per fragment, not once
        // per view, which is why onCreateView checks isRegistered.
        EventBus.getDefault().unregister(this);
    }
}
