package com.velritra.run.intelligence.model.mine_beuozb_setting;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.blankj.utilcode.util.LogUtils;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.huangxiaoliang.popup.BottomSheetDialogConfig;
import com.huangxiaoliang.popup.DialogDelegate;
import com.huangxiaoliang.popup.Popup;
import com.huangxiaoliang.popup.PopupCompat;
import com.renlatec.ble_new.util.BleUtil;
import com.renlatec.util.HandlerUtil;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.FragmentEvbikeBeuozbSettingBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.ble_replace.ReplaceAlarmNoGpsActivity;
import com.velritra.run.intelligence.model.browser.activity.BrowserActivity;
import com.velritra.run.intelligence.model.control_add_intelligence.activity.IntelligenceControlAddActivity;
import com.velritra.run.intelligence.model.evbike_settings.controller_untie_limit.ControlCheckLimitActivity;
import com.velritra.run.intelligence.model.evbike_settings.controller_untie_limit.ControllerUntieLimitActivity;
import com.velritra.run.intelligence.model.mine_beuozb_setting.add_key.EVBikeBeuozbSettingAddKeyListActivity;
import com.velritra.run.intelligence.model.mine_beuozb_setting.add_key_ble.EVBikeBeuozbSettingAddKeyBleListActivity;
import com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound.BbSoundSetActivity;
import com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound_effect.BbSoundEffectSetActivity;
import com.velritra.run.intelligence.model.mine_beuozb_setting.beuozb_ride_setting.BeuozbRideSettingActivity;
import com.velritra.run.intelligence.model.mine_beuozb_setting.beuozb_ride_setting.BeuozbV2RideSettingActivity;
import com.velritra.run.intelligence.model.mine_beuozb_setting.fun_set.BbFunctionSetActivity;
import com.velritra.run.intelligence.model.mine_beuozb_setting.networking.BeuozbGpsSearchActivity;
import com.velritra.run.intelligence.model.mine_beuozb_setting.viewmodel.EVBikeBeuozbSettingViewModel;
import com.velritra.run.intelligence.model.mine_evbike_setting.activity.EVBikeQgjSettingAddKeyRemindActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.activity.OwnerTransferDetailActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.activity.ReplaceAlarmActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.bean.FunctionSettingsBean;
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
import com.velritra.run.intelligence.velritra_ble.utils.VelritraUtils;
import com.velritra.run.intelligence.view.CodeEditWithStrokeHideText;
import com.velritra.run.intelligence.widget.WidgetDetailActivity;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Keeps one shared instance for getInstance, plus state that outlives a single event: the BLE
 * manager, three dismissable popups, the query timer, and the last power-down and lock values in
 * the units that device replies use.
 */
public class EVBikeBeuozbSettingFragment extends BaseFragment {
    private FragmentEvbikeBeuozbSettingBinding mBinding;
    /**
     * Taken from the application in onCreateView if still null. Every command write, disconnect,
     * bond removal and pairing call goes through it, and isBleLogin only passes while it reports
     * connected with connect type 3.
     */
    VelritraBleManager velritraBleManager;
    /**
     * Static slot behind getInstance; onDestroy clears it only when it still points at the
     * instance being destroyed.
     */
    private static EVBikeBeuozbSettingFragment mInstance;
    private EVBikeBeuozbSettingViewModel mViewModel;
    /**
     * Built by tags 294 and 288 in onSubscribe and dismissed by tags 281 and 296, loadCancelEvent
     * and delNetLinkSuccEvent. Each dismissal acts on whichever loading popup was created last.
     */
    private Popup<DialogDelegate> loadPopup;
    /**
     * Energy recovery dialog from erEvent, kept so that tag 547, which the tag 9091 handler posts,
     * can close it.
     */
    private Popup<DialogDelegate> dialogDelegatePopup;
    /**
     * Vibration sensitivity dialog from sensitiveSetEvent, kept so that tag 521 can close it after
     * a failed reply.
     */
    private Popup<DialogDelegate> sensitiveSetPopup;
    /**
     * Timer of the query sequence currently running in cutDownGetStaute; a new sequence cancels
     * it, and so does onDestroy.
     */
    private Timer timer;
    int index = 0;
    private IntentMsg intentMsg;
    /**
     * Seek bar position last sent on touch release. It is copied into seekProgress only when the
     * distance-set reply reports success, so a failed write leaves the displayed progress
     * unchanged.
     */
    private Integer setProgress = 0;
    /**
     * Status characters sliced from the latest reply; each reply case in onSubscribe overwrites it
     * before comparing it with "01".
     */
    private String resultCode = "";
    /**
     * Power-down value as the device reports it, with 0 meaning off. It is set from the 8505B531
     * query reply, where FFFF maps to 0, or at once by the power dialog's submit, and the power
     * dialog maps it back to a wheel index.
     */
    private int currentPowerDown = 0;
    /**
     * Lock value as the device reports it, with 0 meaning off. It is set from the 8505B530 query
     * reply or by the lock dialog's submit.
     */
    private int currentLockDown = 0;

    /**
     * Returns the same fragment object until that fragment is destroyed; onDestroy clears
     * mInstance.
     */
    public static EVBikeBeuozbSettingFragment getInstance() {
        if (mInstance == null)
            mInstance = new EVBikeBeuozbSettingFragment();
        return mInstance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToParent false because the returned root is what the fragment hands
        // to its container.
        mBinding = FragmentEvbikeBeuozbSettingBinding.inflate(inflater, container, false);
        // Scoping the provider to this fragment ties the view model's lifetime to the fragment, so
        // every callback below reads and writes the same view-model fields.
        mViewModel = new ViewModelProvider(this).get(EVBikeBeuozbSettingViewModel.class);
        mBinding.setViewModel(mViewModel);
        // The host activity must supply the "IntentMsg" extra, because the following lines read
        // its fields directly.
        intentMsg = mActivity.getIntent().getParcelableExtra("IntentMsg");
        mViewModel.isGps.set(intentMsg.isGps);
        mViewModel.muteStatus.set(intentMsg.muteStatus);
        mViewModel.abilityInfoBean.set(intentMsg.abilityInfoBean);
        mViewModel.slipSlope.set(intentMsg.isSlipSlope);
        mViewModel.hillParking.set(intentMsg.isHillParking);
        // Integer flags from the extra become booleans for binding: 1 gives true and any other
        // value gives false. The same rule covers the three induction and kickstand flags below.
        mViewModel.isSlipSlope.set(mViewModel.slipSlope.get() == 1);
        mViewModel.isHillParking.set(mViewModel.hillParking.get() == 1);
        mViewModel.isCushionInduction.set(intentMsg.isCushionInduction == 1);
        mViewModel.isTempleInduction.set(intentMsg.isTempleInduction == 1);
        mViewModel.isEnhancedKickstand.set(intentMsg.isEnhancedKickstand == 1);
        // Registering here lets onSubscribe receive device replies; onDestroy is the matching
        // unregister.
        EventBus.getDefault().register(this);
        // Fetched lazily, so a manager already assigned to this instance is kept.
        if (velritraBleManager == null) {
            velritraBleManager = VelritraApplication.getInstance().getVelritraBleManager();
        }
        mBinding.clMoresetting.setOnClickListener(view -> startActivity(new Intent(getContext(), WidgetDetailActivity.class)));
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView checks Bluetooth and the connection and, when connected, starts the timed query
        // sequence. setupView wires the seek bar, whose release sends the distance command.
        initView();
        setupView();
        // Function settings are fetched only when isGps is 1; locationEvent and hisEvent return
        // early while functionSettingsBeanField is still null.
        if (mViewModel.isGps.get() == 1) {
            mViewModel.getFunctionSettingData();
        }
        // These three requests run on every view creation. Their results come back through
        // view-model fields, not through this fragment.
        mViewModel.listParts();
        mViewModel.getAbility();
        mViewModel.ecuGet();
    }

    @Override
    public void addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Toasts whatever getContentIfNotHandled returns for the current message.
                toast(mViewModel.showMessageEvent.get().getContentIfNotHandled());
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
        // backEvent closes the host activity rather than popping this fragment.
        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                mActivity.finish();
            }
        });
        mViewModel.checkUsedEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Builds a fresh IntentMsg that carries only a page title and the help page URL
                // under VelritraHost.HOST_URL_HTML, for BrowserActivity to open.
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.pageTitle = "HID使用帮助";
                intentMsg.url = VelritraHost.HOST_URL_HTML + "HIDUserHelp.html";
                ActivityUtils.launchActivity(mActivity, BrowserActivity.class, intentMsg);
            }
        });
        mViewModel.hidCloseEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Hides the same hint view that tag 260 shows and tag 261 hides.
                mBinding.tvQgjHidOpen.setVisibility(View.GONE);
            }
        });
        mViewModel.ownerChangeEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ActivityUtils.launchActivity(mActivity, OwnerTransferDetailActivity.class, null);
            }
        });
        mViewModel.soundSetEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Passes the current mute, GPS and ability values to the sound screen.
                // smartMusicFuncType then picks which of the two sound activities opens.
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.muteStatus = mViewModel.muteStatus.get();
                intentMsg.isGps = mViewModel.isGps.get();
                intentMsg.abilityInfoBean = mViewModel.abilityInfoBean.get();
                if (mViewModel.smartMusicFuncType.get()) {
                    ActivityUtils.launchActivity(getContext(), BbSoundEffectSetActivity.class, intentMsg);
                } else {
                    ActivityUtils.launchActivity(getContext(), BbSoundSetActivity.class, intentMsg);
                }
            }
        });
        mViewModel.responseEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Commands below go out only while connected with connect type 3; otherwise
                // isBleLogin shows a toast and nothing is written.
                if (!isBleLogin()) {
                    return;
                }
                Boolean isOpen = mViewModel.responseType.get();
                // When the switch is currently off, tag 260 shows the hint view and schedules tag
                // 261 ten seconds later to hide it.
                if (isOpen == false) {
                    EventBus.getDefault().post(new BaseEvent(260));
                }
                // responseType is not changed here. It flips only when the 8504B533 reply with
                // sub-command 02 reports success, so the command chosen depends on the state
                // before the change.
                if (isOpen == true) {
                    velritraBleManager.writeData("85054A3302020056789ABCDE", 3);
                } else {
                    velritraBleManager.writeData("85054A3302010056789ABCDE", 3);
                }
            }
        });

        mViewModel.sensitiveSetEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!isBleLogin()) {
                    return;
                }
                // Bottom dialog for sensitivity. It cannot be cancelled from outside and closes on
                // its cancel button or on tag 521, which the 8504B536 reply posts when the write
                // fails.
                sensitiveSetPopup = PopupCompat.get().asDialog(mActivity)
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_sensitive_set)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(-1).height(WRAP_CONTENT)
                        .dimAmount(0.5f)
                        .cancelable(false)
                        .cancelableOutside(false)
                        .gravity(Gravity.BOTTOM)
                        .clickListener(R.id.tv_cancel, (popup, v, vh) -> popup.dismiss())
                        .bindViewListener(vh -> {
                            vh.setText(R.id.tv_tip, "震动灵敏度");
                            RadioGroup rg_soft_hard = vh.getView(R.id.rg_soft_hard);
                            RadioButton rb_1 = vh.getView(R.id.rb_1);
                            RadioButton rb_2 = vh.getView(R.id.rb_2);
                            RadioButton rb_3 = vh.getView(R.id.rb_3);
                            RadioButton rb_4 = vh.getView(R.id.rb_4);
                            // Preselects the button for the stored level. Both "03" and "04" check
                            // the fourth button, and any other value leaves none checked.
                            String sensitive = mViewModel.sensitiveValue.get();
                            switch (sensitive) {
                                case "00":
                                    rb_1.setChecked(true);
                                    break;
                                case "01":
                                    rb_2.setChecked(true);
                                    break;
                                case "02":
                                    rb_3.setChecked(true);
                                    break;
                                case "03":
                                case "04":
                                    rb_4.setChecked(true);
                                    break;
                                default:
                            }

                            // Attached after the preselection above, so setChecked there sends no
                            // command and only user taps write to the device.
                            rg_soft_hard.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(RadioGroup group, int checkedId) {
                                    switch (checkedId) {
                                        case R.id.rb_1:
                                            mViewModel.sensitiveValue.set("00");
                                            // Each choice stores its level, then writes
                                            // "85044A3602", that same two-digit level, and a fixed
                                            // tail. The fourth button stores and sends "03" even
                                            // when the dialog opened on "04". There is no submit
                                            // step, so every tap writes.
                                            velritraBleManager.writeData("85044A3602003456789ABCDE", 3);
                                            break;
                                        case R.id.rb_2:
                                            mViewModel.sensitiveValue.set("01");
                                            velritraBleManager.writeData("85044A3602013456789ABCDE", 3);
                                            break;
                                        case R.id.rb_3:
                                            mViewModel.sensitiveValue.set("02");
                                            velritraBleManager.writeData("85044A3602023456789ABCDE", 3);
                                            break;
                                        case R.id.rb_4:
                                            mViewModel.sensitiveValue.set("03");
                                            velritraBleManager.writeData("85044A3602033456789ABCDE", 3);
                                            break;
                                        default:
                                    }
                                }
                            });
                        }).create();
                sensitiveSetPopup.show();
            }
        });

        mViewModel.powerEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!isBleLogin()) {
                    return;
                }
                // Wheel positions 0–4 map to these values and position 5 to 0. The switch below
                // converts currentPowerDown back to a position; a value not in the table leaves
                // stopSelect where it was.
                int[] values = {180, 300, 600, 900, 1800, 0};
                switch (currentPowerDown) {
                    case 0:
                        mViewModel.stopSelect.set(5);
                        break;
                    case 180:
                        mViewModel.stopSelect.set(0);
                        break;
                    case 300:
                        mViewModel.stopSelect.set(1);
                        break;
                    case 600:
                        mViewModel.stopSelect.set(2);
                        break;
                    case 900:
                        mViewModel.stopSelect.set(3);
                        break;
                    case 1800:
                        mViewModel.stopSelect.set(4);
                        break;
                }
                // The dialog can only close through its cancel icon, its submit, or the 30000 ms
                // auto-dismiss; the lock dialog reuses the same layout.
                PopupCompat.get().asDialog(mActivity)
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_qgj_ble_lock_time)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(-1).height(WRAP_CONTENT)
                        .dimAmount(0.5f).cancelable(false)
                        .cancelableOutside(false)
                        .autoDismissTime(30000)
                        .gravity(Gravity.BOTTOM)
                        .clickListener(R.id.iv_cancel, (popup, v, vh) -> popup.dismiss())
                        .clickListener(R.id.tv_submit, (popup, v, vh) -> {
                            LogUtils.d(Integer.toHexString(values[mViewModel.stopSelect.get()]));
                            String valueString;
                            // the last entry means "off", sent as FFFF
                            if (mViewModel.stopSelect.get() == 5) {
                                // currentPowerDown changes before any reply arrives. A successful
                                // 8504B531 reply then runs initView, whose queries refresh stopStr
                                // from the device.
                                currentPowerDown = 0;
                                valueString = "FFFF";
                            } else {
                                // Worked example: position 1 gives 300, Integer.toHexString gives
                                // lowercase "12c", zeroPad makes "012c", and the command is
                                // "85054A3102012c56789ABCDE".
                                currentPowerDown = values[mViewModel.stopSelect.get()];
                                LogUtil.d(currentPowerDown + "----" + Integer.toHexString(values[mViewModel.stopSelect.get()]));
                                LogUtil.d(zeroPad(Integer.toHexString(values[mViewModel.stopSelect.get()]), 4));
                                valueString = zeroPad(Integer.toHexString(values[mViewModel.stopSelect.get()]), 4);
                            }
                            velritraBleManager.writeData("85054A3102" + valueString + "56789ABCDE", 3);
                            popup.dismiss();
                        }).bindViewListener(vh -> {
                    vh.setText(R.id.tv_tip, "下电时间");
                    WheelView wheelView = vh.getView(R.id.tv_content);
                    wheelView.setCyclic(false);
                    // Wheel scrolling writes stopSelect immediately, so a cancel leaves the
                    // scrolled position stored until the next open resets it from
                    // currentPowerDown.
                    wheelView.setCurrentItem(mViewModel.stopSelect.get());
                    wheelView.setAdapter(new ArrayWheelAdapter(mViewModel.powerList.get()));
                    wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(int index) {
                            mViewModel.stopSelect.set(index);
                        }
                    });
                }).create().show();
            }
        });

        mViewModel.lockEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!isBleLogin()) {
                    return;
                }
                // Wheel positions 0–3 map to these values and position 4 to off. Unlike the power
                // dialog, the off choice is sent as "0000" rather than "FFFF".
                int[] values = {1, 5, 20, 45, 0};
                PopupCompat.get().asDialog(mActivity)
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_qgj_ble_lock_time)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(-1).height(WRAP_CONTENT)
                        .dimAmount(0.5f).cancelable(false)
                        .cancelableOutside(false)
                        .autoDismissTime(30000)
                        .gravity(Gravity.BOTTOM)
                        .clickListener(R.id.iv_cancel, (popup, v, vh) -> popup.dismiss())
                        .clickListener(R.id.tv_submit, (popup, v, vh) -> {
                            LogUtils.d(Integer.toHexString(values[mViewModel.lockSelect.get()]));
                            String valueString;
                            if (mViewModel.lockSelect.get() == 4) {
                                currentLockDown = 0;
                                valueString = "0000";
                            } else {
                                // Worked example: position 2 gives 20, hex "14", padded to "0014",
                                // and the command is "85054A3002001456789ABCDE".
                                currentLockDown = values[mViewModel.lockSelect.get()];
                                LogUtil.d(currentLockDown + "----" + Integer.toHexString(values[mViewModel.lockSelect.get()]));
                                LogUtil.d(zeroPad(Integer.toHexString(values[mViewModel.lockSelect.get()]), 4));
                                valueString = zeroPad(Integer.toHexString(values[mViewModel.lockSelect.get()]), 4);
                            }
                            velritraBleManager.writeData("85054A3002" + valueString + "56789ABCDE", 3);
                            popup.dismiss();
                        }).bindViewListener(vh -> {
                    vh.setText(R.id.tv_tip, "锁车时间");
                    WheelView wheelView = vh.getView(R.id.tv_content);
                    wheelView.setCyclic(false);
                    // The wheel opens on lockSelect as last left. No mapping from currentLockDown
                    // runs here, unlike the power dialog.
                    wheelView.setCurrentItem(mViewModel.lockSelect.get());
                    wheelView.setAdapter(new ArrayWheelAdapter(mViewModel.lockList.get()));
                    wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(int index) {
                            mViewModel.lockSelect.set(index);
                        }
                    });
                }).create().show();
            }
        });

        mViewModel.changeAlarmEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Confirmation sheet that can be cancelled by its cancel button or by tapping
                // outside; submit tears the link down before leaving for a replacement screen.
                PopupCompat.get().asBottomSheetDialog(getActivity())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_qgj_ble_connect_erro)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(-1).height(WRAP_CONTENT)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_submit, (popup, v, vh) -> {
                            popup.dismiss();
                            // The device is disconnected while connected or while the connect type
                            // is 1, 2 or 3; the bond is removed as well only when responseType is
                            // true.
                            if (velritraBleManager != null && (velritraBleManager.isConnected() ||
                                    velritraBleManager.getBleConenctType() == 3 ||
                                    velritraBleManager.getBleConenctType() == 2 ||
                                    velritraBleManager.getBleConenctType() == 1)) {
                                velritraBleManager.disconnectDevice();
                                if (mViewModel.responseType.get()) {
                                    velritraBleManager.removeBond(PrefsUtil.getVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress()));
                                }
                            }
                            // With connect type 0 the manager's queue is cancelled instead, so no
                            // queued connection work outlives this screen.
                            if (velritraBleManager != null && velritraBleManager.getBleConenctType() == 0) {
                                velritraBleManager.toCancelQueue();
                            }
                            // When isGps is not 1 the target is the no-GPS replacement screen and
                            // isBluetooth is set to "1"; otherwise it is the GPS replacement
                            // screen. Both receive the car id, name and both passwords from the
                            // stored car control info, and this activity then finishes.
                            if (mViewModel.isGps.get() != 1) {
                                IntentMsg intentMsg = new IntentMsg();
                                intentMsg.bindSuccCarId = PrefsUtil.getCarControlInfo().getCarId();
                                intentMsg.bindSuccCarName = PrefsUtil.getCarControlInfo().getCarName();
                                intentMsg.childrenPswd = PrefsUtil.getCarControlInfo().getPasswordInfo().getChildren();
                                intentMsg.mainPswd = PrefsUtil.getCarControlInfo().getPasswordInfo().getMain();
                                intentMsg.isBluetooth = "1";
                                ActivityUtils.launchActivity(getContext(), ReplaceAlarmNoGpsActivity.class, intentMsg);
                                mActivity.finish();
                            } else {
                                IntentMsg intentMsg = new IntentMsg();
                                intentMsg.bindSuccCarId = PrefsUtil.getCarControlInfo().getCarId();
                                intentMsg.bindSuccCarName = PrefsUtil.getCarControlInfo().getCarName();
                                intentMsg.childrenPswd = PrefsUtil.getCarControlInfo().getPasswordInfo().getChildren();
                                intentMsg.mainPswd = PrefsUtil.getCarControlInfo().getPasswordInfo().getMain();
                                ActivityUtils.launchActivity(getContext(), ReplaceAlarmActivity.class, intentMsg);
                                mActivity.finish();
                            }
                        }).clickListener(R.id.tv_cancel, (popup, v, vh) -> {
                    popup.dismiss();
                }).bindViewListener(vh -> {
                    vh.setText(R.id.tv_tip, "确认更换智能中控？");
                    vh.setText(R.id.tv_content, "提示：确认更换智能中控后蓝牙将会断开");
                    vh.setText(R.id.tv_cancel, "取消");
                    vh.setText(R.id.tv_submit, "确认更换");
                    ImageView iv_cancel = vh.getView(R.id.iv_cancel);
                    iv_cancel.setVisibility(View.GONE);
                }).create().show();
            }
        });
        mViewModel.changeControlEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Which follow-up dialog appears depends only on isGps. The dialogs themselves
                // live in onSubscribe under tags 289 and 290, so delNetLinkSuccEvent can reuse tag
                // 289.
                if (!isBleLogin()) {
                    return;
                }
                if (mViewModel.isGps.get() != 1) {
                    EventBus.getDefault().post(new BaseEvent(289));
                } else {
                    EventBus.getDefault().post(new BaseEvent(290));
                }
            }
        });

        mViewModel.changeControlProblemEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                IntentMsg intentMsg = new IntentMsg();
                // canAddFirm is set to false, so the add screen opens with only that flag set.
                intentMsg.canAddFirm = false;
                ActivityUtils.launchActivity(getContext(), IntelligenceControlAddActivity.class, intentMsg);
            }
        });
        mViewModel.unbindEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Unbind sheet that auto-dismisses after 60000 ms. Submit acts only when the
                // entered code matches; a wrong code keeps the sheet open and does nothing.
                PopupCompat.get().asBottomSheetDialog(getContext())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_qgj_ble_un_bind_with_vail_code)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(-1).height(WRAP_CONTENT)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .autoDismissTime(60000)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_cancel, (popup, v, vh) -> popup.dismiss())
                        .clickListener(R.id.tv_submit, (popup, v, vh) -> {
                            // the middle four digits of the bound phone number confirm the unbind
                            if (mViewModel.unbindBean.get().substring(3, 7) == mViewModel.editCodeBean.get() || mViewModel.editCodeBean.get().equals(mViewModel.unbindBean.get().substring(3, 7))) {
                                // On a match the link is torn down first. With responseType true
                                // the bond is removed and tag 354 posted, otherwise the device is
                                // just disconnected; connect type 0 cancels the queue instead.
                                popup.dismiss();
                                if (velritraBleManager != null &&
                                        (velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() == 3 || velritraBleManager.getBleConenctType() == 2 || velritraBleManager.getBleConenctType() == 1)) {
                                    if (mViewModel.responseType.get()) {
                                        velritraBleManager.removeBond(PrefsUtil.getVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress()));
                                        EventBus.getDefault().post(new BaseEvent(354));
                                    } else {
                                        velritraBleManager.disconnectDevice();
                                    }
                                }
                                if (velritraBleManager != null && velritraBleManager.getBleConenctType() == 0) {
                                    velritraBleManager.toCancelQueue();
                                }
                                // The stored device entry is cleared using the saved address
                                // before that address is overwritten with null, then the
                                // server-side unbind runs.
                                PrefsUtil.clearVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress());
                                PrefsUtil.saveBluAdress(null);
                                // Boolean.parseBoolean gives true only for "true" in any case;
                                // null and anything else give false. The flag sends 2 for a shared
                                // car and 1 otherwise.
                                mViewModel.unBind(PrefsUtil.getCarControlInfo().getCarId(), Boolean.parseBoolean(PrefsUtil.getCarControlInfo().getShareCarFlag()) ? 2 : 1);
                            }
                        }).bindViewListener(vh -> {
                    // unbindBean must hold at least 11 characters, because positions 0–3, 3–7 and
                    // 7–11 are sliced. For "12345678901" the prompt shows "123****8901" and the
                    // code to type is "4567".
                    vh.setText(R.id.tv_phone_tip, "请输入绑定号码" + mViewModel.unbindBean.get().substring(0, 3) + "****" + mViewModel.unbindBean.get().substring(7, 11) + "中间4位验证后解绑");
                    TextView iv_tip = vh.getView(R.id.tv_phone_tip_erro);
                    CodeEditWithStrokeHideText et_code = vh.getView(R.id.et_code);
                    TextView iv_submit = vh.getView(R.id.tv_submit);
                    // The submit button starts with the btn_click_bg_confirm_ drawable and
                    // switches to btn_click_bg_confirm only while the finished code matches.
                    iv_submit.setBackground(getResources().getDrawable(R.drawable.btn_click_bg_confirm_));
                    et_code.setOnTextFinishListener(new CodeEditWithStrokeHideText.OnTextFinishListener() {
                        @Override
                        public void onTextFinish(CharSequence text, int length) {
                            Log.d("ymaedt", "结束   ----------onTextFinish:  " + text.toString());
                            // The finished text is kept in editCodeBean, which the submit handler
                            // compares again; the same match rule drives the error text and the
                            // button drawable.
                            mViewModel.editCodeBean.set(text.toString());
                            if (mViewModel.unbindBean.get().substring(3, 7) == text.toString() || text.toString().equals(mViewModel.unbindBean.get().substring(3, 7))) {
                                iv_tip.setVisibility(View.GONE);
                                iv_submit.setBackground(getResources().getDrawable(R.drawable.btn_click_bg_confirm));

                            } else {
                                iv_tip.setVisibility(View.VISIBLE);
                                iv_submit.setBackground(getResources().getDrawable(R.drawable.btn_click_bg_confirm_));
                            }
                        }
                    });
                }).create().show();
            }
        });
        mViewModel.loadCancelEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Dismisses the loading popup that tag 294 or 288 created last.
                loadPopup.dismiss();
            }
        });
        mViewModel.delNetLinkSuccEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                loadPopup.dismiss();
                VelritraToast.show(mActivity, "处理成功");
                // After the link is removed, isGps drops to 0 and tag 289 offers to add a GPS
                // again.
                mViewModel.isGps.set(0);
                EventBus.getDefault().post(new BaseEvent(289));
            }
        });

        mViewModel.locationEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                FunctionSettingsBean functionSettingsBean = mViewModel.functionSettingsBeanField.get();
                if (functionSettingsBean == null) return;
                // Toggles location. Turning it off also turns trajectory off, so trajectory is
                // never left on without location by these two handlers.
                if ("0".equals(functionSettingsBean.getLocation())) {
                    functionSettingsBean.setLocation("1");
                } else {
                    functionSettingsBean.setLocation("0");
                    functionSettingsBean.setTrajectory("0");
                }
                mViewModel.functionSettingsBeanField.set(functionSettingsBean);
                mViewModel.saveFunctionSettingsData();
            }
        });
        mViewModel.hisEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                FunctionSettingsBean functionSettingsBean = mViewModel.functionSettingsBeanField.get();
                if (functionSettingsBean == null) return;
                // With both off, trajectory cannot be turned on and a toast is shown instead.
                // Turning trajectory on also turns location on, and turning it off leaves location
                // alone.
                if ("0".equals(functionSettingsBean.getTrajectory()) && "0".equals(functionSettingsBean.getLocation())) {
                    VelritraToast.show(mActivity, "请先打开定位设置");
                    return;
                }
                if ("0".equals(functionSettingsBean.getTrajectory())) {
                    functionSettingsBean.setLocation("1");
                    functionSettingsBean.setTrajectory("1");
                } else {
                    functionSettingsBean.setTrajectory("0");
                }
                // The bean is set back into the field before saving, so saveFunctionSettingsData
                // sees the toggled values.
                mViewModel.functionSettingsBeanField.set(functionSettingsBean);
                mViewModel.saveFunctionSettingsData();
            }
        });
        mViewModel.addKeyEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // RFID keys win when both key types report 1; with neither at 1, a toast reports
                // that the supported key type is unknown.
                if (mViewModel.isKeyRfid.get() == 1) {
                    IntentMsg intentMsg = new IntentMsg();
                    intentMsg.abilityInfoBean = mViewModel.abilityInfoBean.get();
                    ActivityUtils.launchActivity(getContext(), EVBikeBeuozbSettingAddKeyListActivity.class, intentMsg);
                } else if (mViewModel.isKeyBle.get() == 1) {
                    IntentMsg intentMsg = new IntentMsg();
                    intentMsg.abilityInfoBean = mViewModel.abilityInfoBean.get();
                    ActivityUtils.launchActivity(getContext(), EVBikeBeuozbSettingAddKeyBleListActivity.class, intentMsg);
                } else {
                    VelritraToast.show(mActivity, "获取当前车辆所支持钥匙类型失败！");
                }
            }
        });
        mViewModel.remoteControlTipEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ActivityUtils.launchActivity(getContext(), EVBikeQgjSettingAddKeyRemindActivity.class, null);
            }
        });
        mViewModel.remoteControlSwitchEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!isBleLogin()) {
                    return;
                }
                // Writes the command for the current remoteControlFirstType. The flag itself
                // changes only when the 8504B53B reply arrives.
                if (mViewModel.remoteControlFirstType.get()) {
                    velritraBleManager.writeData("85044A3B02003456789ABCDE", 3);
                } else {
                    velritraBleManager.writeData("85044A3B02013456789ABCDE", 3);
                }
            }
        });
        mViewModel.buEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!isBleLogin()) {
                    return;
                }
                // When the feature is unsupported, a tip sheet appears; its submit posts tag 548,
                // which this fragment's onSubscribe does not handle.
                if (!mViewModel.isBu.get()) {//未支持
                    PopupCompat.get().asBottomSheetDialog(getContext())
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_ota_update_tip)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(-1).height(WRAP_CONTENT)
                            .dimAmount(0.5f)
                            .cancelable(true)
                            .cancelableOutside(true)
                            .autoDismissTime(30000)
                            .gravity(Gravity.CENTER)
                            .clickListener(R.id.tv_submit, (popup, v, vh) -> {
                                popup.dismiss();
                                EventBus.getDefault().post(new BaseEvent(548));
                            }).bindViewListener(vh -> {

                    }).create().show();
                    return;
                }
                // All three switch strings must have been filled by a device read or notification;
                // until then a toast reports the read error.
                if (!StringUtils.isEmptyString(mViewModel.switchType1.get()) && !StringUtils.isEmptyString(mViewModel.switchType2.get()) && !StringUtils.isEmptyString(mViewModel.switchType3.get())) {
                    if (mViewModel.buType.get()) {
                        String sb = mViewModel.switchType1.get();
                        StringBuilder builder = new StringBuilder(sb);
                        // Character 6 of switchType1 is the bit from which buType is read. For
                        // buType true it is cleared, otherwise set, so the write asks for the
                        // opposite state. For example, "00000010" becomes "00000000". buType
                        // changes only when the next read or notification arrives.
                        builder.setCharAt(6, '0');
                        mViewModel.switchType1.set(builder.toString());
                        toWrite(mViewModel.switchType1.get(), mViewModel.switchType2.get(), mViewModel.switchType3.get());
                    } else {
                        String sb = mViewModel.switchType1.get();
                        StringBuilder builder = new StringBuilder(sb);
                        builder.setCharAt(6, '1');
                        mViewModel.switchType1.set(builder.toString());
                        toWrite(mViewModel.switchType1.get(), mViewModel.switchType2.get(), mViewModel.switchType3.get());
                    }
                } else {
                    VelritraToast.show(getActivity(), "读取控制器状态错误");
                }
            }
        });
        mViewModel.erEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!isBleLogin()) {
                    return;
                }
                if (!mViewModel.isEr.get()) {//未支持
                    PopupCompat.get().asBottomSheetDialog(getContext())
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_ota_update_tip)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(-1).height(WRAP_CONTENT)
                            .dimAmount(0.5f)
                            .cancelable(true)
                            .cancelableOutside(true)
                            .autoDismissTime(30000)
                            .gravity(Gravity.CENTER)
                            .clickListener(R.id.tv_submit, (popup, v, vh) -> {
                                popup.dismiss();
                                EventBus.getDefault().post(new BaseEvent(548));
                            }).bindViewListener(vh -> {

                    }).create().show();
                    return;
                }
                if (!StringUtils.isEmptyString(mViewModel.switchType1.get()) && !StringUtils.isEmptyString(mViewModel.switchType2.get()) && !StringUtils.isEmptyString(mViewModel.switchType3.get())) {
                    // Energy recovery dialog. It is not cancellable from outside and closes on its
                    // cancel button or on tag 547, posted after a 9091 status notification.
                    dialogDelegatePopup = PopupCompat.get().asDialog(mActivity)
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_energy_recovery)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(-1).height(WRAP_CONTENT)
                            .dimAmount(0.5f)
                            .cancelable(false)
                            .cancelableOutside(false)
                            .gravity(Gravity.BOTTOM)
                            .clickListener(R.id.tv_cancel, (popup, v, vh) -> popup.dismiss())
                            .bindViewListener(vh -> {
                                vh.setText(R.id.tv_tip, "能量回收");
                                RadioGroup rg_soft_hard = vh.getView(R.id.rg_soft_hard);
                                RadioButton rb_1 = vh.getView(R.id.rb_1);
                                RadioButton rb_2 = vh.getView(R.id.rb_2);
                                RadioButton rb_3 = vh.getView(R.id.rb_3);
                                // erStr holds the two bits at positions 3–4 of switchType2. "00",
                                // "01" and "10" preselect the three buttons; anything else leaves
                                // none checked. The listener is attached afterwards, so
                                // preselection sends nothing.
                                String auto = mViewModel.erStr.get();
                                switch (auto) {
                                    case "00":
                                        rb_1.setChecked(true);
                                        break;
                                    case "01":
                                        rb_2.setChecked(true);
                                        break;
                                    case "10":
                                        rb_3.setChecked(true);
                                        break;
                                    default:
                                }

                                rg_soft_hard.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                                        // bits 3-4 of the second switch byte hold the energy recovery level
                                        switch (checkedId) {
                                            case R.id.rb_1:
                                                mViewModel.erStr.set("00");
                                                // Splices the two chosen bits into switchType2 and
                                                // sends all three switch strings. For example,
                                                // "11100111" with the second button becomes "111" +
                                                // "01" + "111" = "11101111".
                                                mViewModel.switchType2.set(mViewModel.switchType2.get().substring(0, 3) + "00" + mViewModel.switchType2.get().substring(5));
                                                toWrite(mViewModel.switchType1.get(), mViewModel.switchType2.get(), mViewModel.switchType3.get());
                                                break;
                                            case R.id.rb_2:
                                                mViewModel.erStr.set("01");
                                                mViewModel.switchType2.set(mViewModel.switchType2.get().substring(0, 3) + "01" + mViewModel.switchType2.get().substring(5));
                                                toWrite(mViewModel.switchType1.get(), mViewModel.switchType2.get(), mViewModel.switchType3.get());
                                                break;
                                            case R.id.rb_3:
                                                mViewModel.erStr.set("10");
                                                mViewModel.switchType2.set(mViewModel.switchType2.get().substring(0, 3) + "10" + mViewModel.switchType2.get().substring(5));
                                                toWrite(mViewModel.switchType1.get(), mViewModel.switchType2.get(), mViewModel.switchType3.get());
                                                break;
                                            default:
                                        }
                                    }
                                });
                            }).create();
                    dialogDelegatePopup.show();
                } else {
                    VelritraToast.show(getActivity(), "读取控制器状态错误");
                }
            }
        });
        mViewModel.rideSettingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.isSlipSlope = mViewModel.slipSlope.get();
                intentMsg.isHillParking = mViewModel.hillParking.get();
                // deviceModel comes from initEcu: 1 and 2 open the matching ride screen, and 0 (no
                // ECU type) opens nothing.
                switch (mViewModel.deviceModel.get()) {
                    case 1:
                        ActivityUtils.launchActivity(getContext(), BeuozbRideSettingActivity.class, intentMsg);
                        break;
                    case 2:
                        ActivityUtils.launchActivity(getContext(), BeuozbV2RideSettingActivity.class, intentMsg);
                        break;
                    default:
                }
            }
        });
        mViewModel.functionSetEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                IntentMsg intentMsg = new IntentMsg();
                // The view model's booleans go back to the 1/0 integers that onCreateView read
                // from the launch extra.
                intentMsg.isCushionInduction = mViewModel.isCushionInduction.get() ? 1 : 0;
                intentMsg.isTempleInduction = mViewModel.isTempleInduction.get() ? 1 : 0;
                intentMsg.isEnhancedKickstand = mViewModel.isEnhancedKickstand.get() ? 1 : 0;
                ActivityUtils.launchActivity(getContext(), BbFunctionSetActivity.class, intentMsg);
            }
        });
        mViewModel.controlLimitEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The count check runs before the connection check, so at 2 or more the limit
                // toast shows even without Bluetooth.
                if (mViewModel.limitNumber.get() >= 2) {
                    VelritraToast.show(getActivity(), "超次数限制");
                    return;
                }
                if (!isBleLogin()) {
                    return;
                }
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.limitNumber = mViewModel.limitNumber.get();
                ActivityUtils.launchActivity(getContext(), ControllerUntieLimitActivity.class, intentMsg);
            }
        });

        mViewModel.controlCheckLimitEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!isBleLogin()) {
                    return;
                }
                IntentMsg intentMsg = new IntentMsg();
                // activateAgain becomes 1 when tag 632 arrives.
                intentMsg.activateAgain = mViewModel.activateAgain.get();
                ActivityUtils.launchActivity(getContext(), ControlCheckLimitActivity.class, intentMsg);
            }
        });
        mViewModel.ecuUpdateEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Unlike isBleLogin, this check shows no toast; it only clears isBleLogin when
                // Bluetooth is off or the link is not type 3.
                if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
                    mViewModel.isBleLogin.set(false);
                    return;
                }
                if (velritraBleManager != null && velritraBleManager.isConnected() && velritraBleManager.getBleConenctType() == 3) {
                    initEcu();
                } else {
                    mViewModel.isBleLogin.set(false);
                }
            }
        });
    }

    /**
     * Has three outcomes. With Bluetooth off it toasts and resets the flags. When connected with
     * type 3 it marks the login and starts the query sequence. Otherwise it resets responseType,
     * seekType and isBleLogin and toasts. Successful lock and power replies and tag 388 call it
     * again to requery.
     */
    void initView() {
        if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
            VelritraToast.show(getActivity(), "蓝牙未开启");
            mViewModel.responseType.set(false);
            mViewModel.seekType.set(false);
            mViewModel.isBleLogin.set(false);
            return;
        }
        if (velritraBleManager != null && velritraBleManager.isConnected() && velritraBleManager.getBleConenctType() == 3) {
            mViewModel.isBleLogin.set(true);
            cutDownGetStaute();
        } else {
            mViewModel.responseType.set(false);
            mViewModel.seekType.set(false);
            mViewModel.isBleLogin.set(false);
            VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
        }
    }

    /**
     * Sets deviceModel from getECUType and starts the matching read; toWrite and rideSettingEvent
     * both branch on deviceModel. Types other than 1 or 2 set it to 0 and toast.
     */
    void initEcu() {
        LogUtil.i("yma_ecu", "---------------------------------  velritraBleManager.isTLV(): " + velritraBleManager.getECUType());
        if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
            return;
        }
        if (velritraBleManager != null && velritraBleManager.isConnected() && velritraBleManager.getBleConenctType() == 3) {
            if (velritraBleManager.getECUType() == 1) {
                mViewModel.deviceModel.set(1);
                velritraBleManager.readFcc1();
            } else if (velritraBleManager.getECUType() == 2) {
                mViewModel.deviceModel.set(2);
                velritraBleManager.readFbb1();
            } else {
                mViewModel.deviceModel.set(0);
                VelritraToast.show(getActivity(), "ECU服务为空");
            }
        }
    }

    /**
     * Converts the three binary switch strings to hex and frames them by deviceModel. Model 1
     * prefixes "00070002". Model 2 wraps them with "D0018E0A00FFFFFF00", value1Str before and
     * value2Str after, so the write echoes the other status bytes taken from the last 9090 or 9091
     * payload.
     */
    void toWrite(String switchType1, String switchType2, String switchType3) {
        String valueString = AESUtils.parseByteStr2HexStr(switchType1) + AESUtils.parseByteStr2HexStr(switchType2) + AESUtils.parseByteStr2HexStr(switchType3);
        if (mViewModel.deviceModel.get() == 1) {
            velritraBleManager.writeDataFcc1("00070002" + valueString, 3);
        } else if (mViewModel.deviceModel.get() == 2) {
            velritraBleManager.writeDataFbb1("D0018E0A00FFFFFF00" + mViewModel.value1Str.get() + valueString + mViewModel.value2Str.get(), 3);
        } else {
            VelritraToast.show(getActivity(), "ECU服务为空");
        }
    }

    // queries the device settings one after another, one command per timer tick
    private void cutDownGetStaute() {
        // A sequence still pending is stopped first. Each sequence has its own timer and tick
        // count. Tick 0 sends the first query, ticks 1–4 send the rest, and tick 5 stops. With a
        // 500 ms delay and 300 ms period, the last query goes out at 1.7 s.
        if (timer != null) {
            timer.cancel();
        }
        final Timer queryTimer = new Timer();
        timer = queryTimer;
        queryTimer.schedule(new TimerTask() {
                           // The tick count belongs to this task, so a cancelled earlier sequence
                           // cannot advance the new one.
                           private int index = 0;

                           @Override
                           public void run() {
                               // java.util.Timer runs this on its own background thread, so the
                               // writes go out from that thread in tick order 0, 1, 2, 3, 4.
                               if (index == 1) {
                                   velritraBleManager.writeData("85034A3101000A56789ABCDE", 3);
                               } else if (index == 2) {
                                   velritraBleManager.writeData("85034A3001123456789ABCDE", 3);
                               } else if (index == 3) {
                                   velritraBleManager.writeData("85034A3B01123456789ABCDE", 3);
                               } else if (index == 4) {
                                   velritraBleManager.writeData("85034A3601123456789ABCDE", 3);
                               } else if (index == 5) {
                                   // Only this sequence's timer is cancelled; the field is
                                   // cleared on the main thread while it still holds it.
                                   queryTimer.cancel();
                                   mActivity.runOnUiThread(new Runnable() {
                                       @Override
                                       public void run() {
                                           if (timer == queryTimer) {
                                               timer = null;
                                           }
                                       }
                                   });
                               } else if (index == 0) {
                                   mActivity.runOnUiThread(new Runnable() {
                                       @Override
                                       public void run() {

                                       }
                                   });
                                   velritraBleManager.writeData("85034A3301123456789ABCDE", 3);
                               }

                               // The count also advances on the stopping tick; once queryTimer is
                               // cancelled, no further run happens.
                               index++;
                               LogUtils.e("---->" + index);
                           }
                       }
                , 500, 300);
    }

    public void setupView() {
        // Only onStopTrackingTouch acts, so a drag sends one command on release rather than one
        // per step.
        mBinding.seekHid.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                setProgress = seekBar.getProgress();
                // Worked example: progress 20 gives hex "14" and the command
                // "85044A3303143456789ABCDE"; progress 5 gives "5", padded to "05".
                String progressHex = zeroPad(Integer.toHexString(seekBar.getProgress()), 2);
                LogUtils.e(progressHex + "------" + Integer.toHexString(seekBar.getProgress()));
                velritraBleManager.writeData("85044A3303" + progressHex + "3456789ABCDE", 3);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the title bar height and status bar font on each resume.
        StatusBarUtils.with(mActivity).setTitleBarHeight(mBinding.clTitle, 48f);
        StatusBarUtils.setStatusFont(mActivity, true);
        // Rereads the ECU on every resume, so returning from a settings screen refreshes abilities
        // and switch states.
        initEcu();
    }

    /**
     * Delivered on the main thread, so views can be touched directly. Each tag selects one action,
     * and replies for other screens are ignored by the foreground checks in some cases.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent event) {
        switch (event.getTag()) {
            case 260:
                mBinding.tvQgjHidOpen.setVisibility(View.VISIBLE);
                // hide the hint again after 10 seconds
                Timer hintTimer = new Timer();
                hintTimer.schedule(new TimerTask() {
                                   @Override
                                   public void run() {
                                       // The timer task runs off the main thread, so it posts tag
                                       // 261 for the main-thread handler to hide the view. The
                                       // timer is not stored, so a second 260 starts a separate
                                       // countdown.
                                       EventBus.getDefault().post(new BaseEvent(261));
                                       hintTimer.cancel();
                                   }
                               }
                        , 10000);
                break;
            case 261:
                mBinding.tvQgjHidOpen.setVisibility(View.GONE);
                break;
            case 280:
                // Tag 280 follows a successful 8503B5B0 reply; delNetLink's outcome comes back as
                // delNetLinkSuccEvent.
                mViewModel.delNetLink();
                break;
            case 281:
                loadPopup.dismiss();
                VelritraToast.show(mActivity, "处理失败");
                break;
            case 294:
                // Loading popup for unbinding, auto-dismissed after 90000 ms; tag 296 dismisses it
                // on failure.
                loadPopup = PopupCompat.get().asDialog(getContext())
                        .themeStyle(R.style.CustomDialog)
                        .view(R.layout.dialog_loading_tip)
                        .radius(50)
                        .animStyle(R.style.main_menu_animStyle_dialog)
                        .width(WRAP_CONTENT)
                        .height(WRAP_CONTENT)
                        .dimAmount(0.1f)
                        .cancelable(false)
                        .cancelableOutside(false)
                        .autoDismissTime(90000)
                        .gravity(Gravity.CENTER)
                        .bindViewListener(vh -> {
                            vh.setText(R.id.tv_tip, "正在解绑");
                        }).create();
                loadPopup.show();
                break;
            case 296:
                loadPopup.dismiss();
                VelritraToast.show(mActivity, "解绑失败");
                break;
            case 345:
                mViewModel.listParts();
                break;
            case 376: {
                // Payload is a hex string whose first eight characters pick the reply type; status
                // and data are then sliced at fixed offsets that differ per type.
                LogUtil.d("--------------------------------- resultData: " + (String) event.getObject());
                String resultDate = (String) event.getObject();
                String code = resultDate.substring(0, 8);
                switch (code) {
                    case "8503B5B0":
                        // This reply is handled only while EVBikeBeuozbSettingActivity is in the
                        // foreground; status sits at characters 8–10.
                        if (!ActivityUtils.isForeground(getActivity(), "EVBikeBeuozbSettingActivity")) {
                            LogUtil.i("yma_activity", "---------------------------------  EVBikeBeuozbSettingActivity 不在前台: ");
                            return;
                        }
                        resultCode = resultDate.substring(8, 10);
                        LogUtil.i("yma_nordicsemi", "--------------------------------- 解除组网: " + resultCode);
                        if (resultCode.equals("01") || "01" == resultCode) {
                            EventBus.getDefault().post(new BaseEvent(280));
                        } else {
                            EventBus.getDefault().post(new BaseEvent(281));
                        }
                        break;
                    case "8504B530":
                        // Set replies carry their status at characters 10–12, unlike query
                        // replies, which use 8–10. Success runs initView so the queries refresh
                        // the displayed value.
                        resultCode = resultDate.substring(10, 12);
                        LogUtil.i("yma_nordicsemi", "--------------------------------- 自动锁车返回: " + resultCode);
                        if (resultCode.equals("01") || "01" == resultCode) {
                            initView();
                        } else {
                            VelritraToast.show(mActivity, "自动锁车设置失败");
                        }
                        break;
                    case "8504B531":
                        resultCode = resultDate.substring(10, 12);
                        LogUtil.i("yma_nordicsemi", "--------------------------------- 自动下电返回: " + resultCode);
                        if (resultCode.equals("01") || "01" == resultCode) {
                            initView();
                        } else {
                            VelritraToast.show(mActivity, "自动下电设置失败");
                        }
                        break;
                    case "8505B530":
                        resultCode = resultDate.substring(8, 10);
                        LogUtil.i("yma_nordicsemi", "--------------------------------- 查询自动锁车返回: " + resultCode);
                        if (resultCode.equals("01") || "01" == resultCode) {
                            // Value at characters 10–14 is hex. "0014" gives 20 and the text from
                            // getValueContentLock(20); "0000" gives 0 and the off text.
                            Object value = resultDate.substring(10, 14);
                            LogUtils.d(value + "----" + VelritraUtils.HexToD((String) value));
                            currentLockDown = (int) VelritraUtils.HexToD((String) value);
                            mViewModel.lockStr.set(getValueContentLock(currentLockDown));
                        } else {
                            VelritraToast.show(mActivity, "查询自动锁车失败");
                        }
                        break;
                    case "8505B531":
                        resultCode = resultDate.substring(8, 10);
                        LogUtil.i("yma_nordicsemi", "--------------------------------- 查询自动下电返回: " + resultCode);
                        if (resultCode.equals("01") || "01" == resultCode) {
                            Object value = resultDate.substring(10, 14);
                            LogUtils.d(value + "----" + VelritraUtils.HexToD((String) value));
                            currentPowerDown = 0;
                            // "FFFF" is the off marker and maps to 0. For example, "012C" gives
                            // 300, which getValueContent shows as 5 minutes.
                            if (((String) value).equals("FFFF")) {
                                currentPowerDown = 0;
                            } else {
                                currentPowerDown = (int) VelritraUtils.HexToD((String) value);
                            }
                            mViewModel.stopStr.set(getValueContent(currentPowerDown));
                        } else {
                            VelritraToast.show(mActivity, "查询自动下电失败");
                        }
                        break;
                    case "8504B533":
                        // Character pair 8–10 picks the sub-command: "03" answers the distance
                        // write and "02" answers the response switch.
                        if (resultDate.substring(8, 10).equals("03")) {
                            resultCode = resultDate.substring(10, 12);
                            LogUtil.i("yma_nordicsemi", "--------------------------------- 设置感应距离返回: " + resultCode);
                            if (resultCode.equals("01") || "01" == resultCode) {
                                mViewModel.seekProgress.set(setProgress);
                                String coustr = resultDate.substring(8, 10);
                            } else {
                                VelritraToast.show(mActivity, "设置感应距离失败");
                            }
                        } else if (resultDate.substring(8, 10).equals("02")) {
                            // Takes only character 11, the second digit of the status pair, and
                            // treats "1" as success.
                            String info = resultDate.substring(9 + 2, 9 + 3);
                            Boolean yuantai = mViewModel.responseType.get();
                            LogUtil.i("yma_ind_hid", "--------------------------------- 感应解锁 设置 状态: " + (info.equals("1") || "1" == info ? "成功" : "失败"));
                            if (info.equals("1") || "1" == info) {
                                // On success responseType flips. Now off, the link is dropped and
                                // the bond removed. Now on, a command is written and pairing
                                // starts 500 ms later; tags 386 and 387 report the bond outcome.
                                mViewModel.responseType.set(!yuantai);
                                if (!mViewModel.responseType.get()) {
                                    if (velritraBleManager != null &&
                                            (velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() == 3 || velritraBleManager.getBleConenctType() == 2 || velritraBleManager.getBleConenctType() == 1)) {
                                        velritraBleManager.disconnectDevice();
                                    }
                                    if (velritraBleManager != null && velritraBleManager.getBleConenctType() == 0) {
                                        velritraBleManager.toCancelQueue();
                                    }
                                    velritraBleManager.removeBond(PrefsUtil.getVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress()));
                                } else {
                                    velritraBleManager.writeData("85044A3402013456789ABCDE", 3);
                                    HandlerUtil.getInstant().postDelayed(new WeakReference<>(getActivity()), new HandlerUtil.ITodo() {
                                        @Override
                                        public void todo() {
                                            velritraBleManager.pairingDevice(getContext(), PrefsUtil.getVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress()));
                                        }
                                    }, 500);
                                }
                            }
                        }
                        break;
                    case "8504B536":
                        // Status "01" stores the level at characters 10–12 and keeps the dialog
                        // open. Otherwise a toast and requery follow unless that level pair is
                        // "01", and tag 521 closes the dialog either way.
                        resultCode = resultDate.substring(8, 10);
                        LogUtil.i("yma_nordicsemi", "--------------------------------- 震动灵敏度: " + resultCode);
                        if (resultCode.equals("01") || resultCode == "01") {
                            mViewModel.sensitiveValue.set(resultDate.substring(10, 12));
                        } else {
                            if (!resultDate.substring(10, 12).equals("01")) {
                                VelritraToast.show(getActivity(), "设置失败");
                                initView();
                            }
                            EventBus.getDefault().post(new BaseEvent(521));
                        }
                        break;
                    case "8504B53B":
                        // On status "01" the flag follows the pair at characters 10–12. On another
                        // status, a pair of "01" flips the current flag and anything else toasts a
                        // failure.
                        resultCode = resultDate.substring(8, 10);
                        LogUtil.i("yma_nordicsemi", "--------------------------------- 设置机械钥匙返回: " + resultCode);
                        if (resultCode.equals("01") || resultCode == "01") {
                            String resultCodeFirst = resultDate.substring(10, 12);
                            if (resultCodeFirst.equals("01") || "01" == resultCodeFirst) {
                                mViewModel.remoteControlFirstType.set(true);
                            } else {
                                mViewModel.remoteControlFirstType.set(false);
                            }
                        } else {
                            String resultCodeFirst = resultDate.substring(10, 12);
                            if (resultCodeFirst.equals("01") || "01" == resultCodeFirst) {
                                mViewModel.remoteControlFirstType.set(!mViewModel.remoteControlFirstType.get());
                            } else {
                                VelritraToast.show(mActivity, "设置APP遥控优先失败");
                            }
                        }
                        break;
                    case "8506B533": {
                        resultCode = resultDate.substring(8, 10);
                        LogUtil.i("yma_nordicsemi", "--------------------------------- 查询感应距离返回: " + resultCode);
                        if (resultCode.equals("01") || "01" == resultCode) {
                            // "02" turns both switches off, "01" turns them on, and any other
                            // value leaves them unchanged.
                            String responseState = resultDate.substring(10, 12);
                            if (responseState.equals("02")) {
                                mViewModel.responseType.set(false);
                                mViewModel.seekType.set(false);
                            } else if (responseState.equals("01")) {
                                mViewModel.responseType.set(true);
                                mViewModel.seekType.set(true);
                            }
                            String distance = resultDate.substring(12, 14);
                            LogUtils.d("kpt", responseState + "---" + distance + "----" + VelritraUtils.HexToD(distance));
                            // Distance at characters 12–14 is hex and is kept only from 1 to 30.
                            // "1E" gives 30, while "1F" (31) and "00" both set 0.
                            if (VelritraUtils.HexToD(distance) > 0 && VelritraUtils.HexToD(distance) < 31) {
                                mViewModel.seekProgress.set(VelritraUtils.HexToD(distance));
                            } else {
                                mViewModel.seekProgress.set(0);
                            }
                        } else {
                            VelritraToast.show(mActivity, "查询感应距离失败");
                        }
                        break;
                    }
                }
                break;
            }
            case 521: {
                if (sensitiveSetPopup != null) {
                    sensitiveSetPopup.dismiss();
                }
                break;
            }
            case 547:
                if (dialogDelegatePopup != null) {
                    dialogDelegatePopup.dismiss();
                }
                break;
            case 568: {
                // Like 8503B5B0, this read is ignored unless the settings activity is in the
                // foreground.
                if (!ActivityUtils.isForeground(getActivity(), "EVBikeBeuozbSettingActivity")) {
                    LogUtil.i("yma_activity", "---------------------------------  EVBikeBeuozbSettingActivity 不在前台: ");
                    return;
                }
                String fcc1Str = (String) event.getObject();
                LogUtil.i("velo_ble_fcc1", "--------------------------------- read: " + fcc1Str);
                // A null or short payload (under 24 characters) only resets abilities to 0 when
                // isEcuUpdate is set; switch states stay as they were.
                if (fcc1Str == null || fcc1Str.length() < 24) {
                    if (mViewModel.isEcuUpdate.get()) {
                        mViewModel.isEcuUpdate.set(false);
                        AbilityInfoBean abilityInfoBean = new AbilityInfoBean();
                        LogUtil.i("yma_fcc1", "--------------------------------- fcc1Str abilityInfoBean: " + abilityInfoBean.toString());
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
                        abilityInfoBean.setEcuNitroFunc(0);
                        abilityInfoBean.setImei(PrefsUtil.getCarControlInfo().getImei());
                        mViewModel.setAbility(abilityInfoBean);
                    }
                    return;
                }
                // A "0B" at characters 14–16 makes the whole payload ignored.
                String substring = fcc1Str.substring(14, 16);
                if (substring.equals("0B") || "0B" == fcc1Str.substring(14, 16)) {
                    return;
                }
                // Characters 8–14 give three ability bytes, each expanded to an array of binary
                // digits; from character 22 to the end gives sa8.
                String s4 = fcc1Str.substring(8, 10);
                LogUtil.i("yma_fcc1", "--------------------------------- fcc1Str s4: " + (s4));
                LogUtil.i("yma_fcc1", "--------------------------------- fcc1Str s4: " + (AESUtils.hexString2binaryString(s4)));
                String[] s4Str = StringUtils.strToArray(AESUtils.hexString2binaryString(s4));
                String s5 = fcc1Str.substring(10, 12);
                LogUtil.i("yma_fcc1", "--------------------------------- fcc1Str s5: " + (s5));
                LogUtil.i("yma_fcc1", "--------------------------------- fcc1Str s5: " + (AESUtils.hexString2binaryString(s5)));
                String[] s5Str = StringUtils.strToArray(AESUtils.hexString2binaryString(s5));
                String s6 = fcc1Str.substring(12, 14);
                LogUtil.i("yma_fcc1", "--------------------------------- fcc1Str s6: " + (s6));
                LogUtil.i("yma_fcc1", "--------------------------------- fcc1Str s6: " + (AESUtils.hexString2binaryString(s6)));
                String[] s6Str = StringUtils.strToArray(AESUtils.hexString2binaryString(s6));
                String subIndcate8 = fcc1Str.substring(22);
                LogUtil.i("velo_ble", "---------------------------------   sub8: " + subIndcate8);
                String[] sa8 = StringUtils.strToArray(AESUtils.hexString2binaryString(subIndcate8));
                LogUtil.i("velo_ble", "---------------------------------   sa8: " + AESUtils.hexString2binaryString(subIndcate8));

                // isEcuUpdate is cleared before the bean is built, so abilities update once per
                // time that flag is set elsewhere; switch states below update on every valid read.
                if (mViewModel.isEcuUpdate.get()) {
                    mViewModel.isEcuUpdate.set(false);
                    AbilityInfoBean abilityInfoBean = new AbilityInfoBean();
                    LogUtil.i("yma_fcc1", "--------------------------------- fcc1Str abilityInfoBean: " + abilityInfoBean.toString());
                    abilityInfoBean.setEcuSFSFunc(Integer.parseInt(s4Str[2]));
                    abilityInfoBean.setEcuCCFunc(Integer.parseInt(s4Str[5]));
                    abilityInfoBean.setEcuReverseFunc(Integer.parseInt(s4Str[6]));
                    abilityInfoBean.setEcuTCSFunc(Integer.parseInt(s4Str[0]));
                    abilityInfoBean.setEcuHDCFunc(Integer.parseInt(s6Str[0]));
                    abilityInfoBean.setEcuERFunc(Integer.parseInt(s5Str[5]));
                    abilityInfoBean.setEcuHillParkingFunc(Integer.parseInt(s6Str[3]));
                    abilityInfoBean.setEcuSlipSlopeFunc(Integer.parseInt(s6Str[2]));

                    // The Podg flag is 0 only when sa8 index 4 is "1" and index 6 is "0"; every
                    // other combination gives 1.
                    if (sa8[4].equals("1") && sa8[6].equals("0")) {
                        abilityInfoBean.setEcuPodgFunc(0);
                    } else {
                        abilityInfoBean.setEcuPodgFunc(1);
                    }

                    abilityInfoBean.setEcuLBCMFunc(Integer.parseInt(s5Str[2]));
                    abilityInfoBean.setEcuSFRFunc(Integer.parseInt(s4Str[3]));
                    abilityInfoBean.setEcuPCPFunc(Integer.parseInt(s4Str[4]));
                    // Nitro is fixed at 0 for this read, while the 9090 path reads it from sa2
                    // index 1.
                    abilityInfoBean.setEcuNitroFunc(0);
                    abilityInfoBean.setImei(PrefsUtil.getCarControlInfo().getImei());
                    mViewModel.setAbility(abilityInfoBean);
                    LogUtil.i("yma_fcc1", "--------------------------------- fcc1Str abilityInfoBean: " + mViewModel.abilityInfoBean.get().toString());
                }
                String substring1 = fcc1Str.substring(16, 18);
                // Switch bytes sit at characters 16–22. buType reads index 6 of switchType1, and
                // erStr reads positions 3–5 of switchType2, the same positions buEvent and erEvent
                // edit before toWrite.
                mViewModel.switchType1.set(AESUtils.hexString2binaryString(substring1));
                LogUtil.i("yma_fcc1", "--------------------------------- fcc1Str  mViewModel.switchType1: " + mViewModel.switchType1.get());
                String[] switchType111 = StringUtils.strToArray(mViewModel.switchType1.get());
                mViewModel.buType.set(switchType111[6].equals("1"));

                String substring2 = fcc1Str.substring(18, 20);
                mViewModel.switchType2.set(AESUtils.hexString2binaryString(substring2));
                LogUtil.i("yma_fcc1", "--------------------------------- fcc1Str  mViewModel.switchType2: " + mViewModel.switchType2.get());
                String erStrHex = AESUtils.hexString2binaryString(substring2).substring(3, 5);
                mViewModel.erStr.set(erStrHex);
                String substring3 = fcc1Str.substring(20, 22);
                mViewModel.switchType3.set(AESUtils.hexString2binaryString(substring3));
                LogUtil.i("yma_fcc1", "--------------------------------- fcc1Str  mViewModel.switchType3: " + mViewModel.switchType3.get());
                break;
            }
            case 624:
                mViewModel.ecuGet();
                break;
            case 632:
                // activateAgain is set before ecuGet, so controlCheckLimitEvent passes 1 from then
                // on.
                mViewModel.activateAgain.set(1);
                mViewModel.ecuGet();
                break;
            case 9090: {
                if (!ActivityUtils.isForeground(getActivity(), "EVBikeBeuozbSettingActivity")) {
                    LogUtil.i("yma_activity", "---------------------------------  EVBikeBeuozbSettingActivity 不在前台: ");
                    return;
                }
                String fbb1Str = (String) event.getObject();
                LogUtil.i("yma_ecu", "--------------------------------- read fbb1Str: " + fbb1Str);
                // A payload shorter than 6 characters yields an empty marker and skips the "0B"
                // check; here the marker sits at characters 4–6, not 14–16 as in the 568 read.
                String substring = fbb1Str != null && fbb1Str.length() >= 6 ? fbb1Str.substring(4, 6) : "";
                if (substring.equals("0B") || "0B" == substring) {
                    return;
                }
                // At least 30 characters are needed: ability bytes at 8–16, value1 at 20–22,
                // switch bytes at 22–28, and value2Str from 28 on. Those are the status fields
                // toWrite reassembles for model 2.
                if (StringUtils.isNotEmptyString(fbb1Str) && fbb1Str.length() >= 30) {
                    // ability bytes
                    String s1 = fbb1Str.substring(8, 10);
                    LogUtil.i("velo_ble", "---------------------------------   能力值 sub1: " + (s1));
                    String[] sa1 = StringUtils.strToArray(AESUtils.hexString2binaryString(s1));
                    LogUtil.i("velo_ble", "---------------------------------   sa1: " + AESUtils.hexString2binaryString(s1));
                    String subIndcate2 = fbb1Str.substring(8 + 2, 8 + 2 + 2);
                    LogUtil.i("velo_ble", "---------------------------------   能力值 sub2: " + (subIndcate2));
                    String[] sa2 = StringUtils.strToArray(AESUtils.hexString2binaryString(subIndcate2));
                    LogUtil.i("velo_ble", "---------------------------------   sa2: " + AESUtils.hexString2binaryString(subIndcate2));
                    String subIndcate3 = fbb1Str.substring(8 + 2 + 2, 8 + 2 + 2 + 2);
                    LogUtil.i("velo_ble", "---------------------------------   能力值 sub3: " + (subIndcate3));
                    String[] sa3 = StringUtils.strToArray(AESUtils.hexString2binaryString(subIndcate3));
                    LogUtil.i("velo_ble", "---------------------------------   sa3: " + AESUtils.hexString2binaryString(subIndcate3));
                    String subIndcate4 = fbb1Str.substring(8 + 2 + 2 + 2, 8 + 2 + 2 + 2 + 2);
                    LogUtil.i("velo_ble", "---------------------------------   能力值 sub4: " + (subIndcate4));
                    String[] sa4 = StringUtils.strToArray(AESUtils.hexString2binaryString(subIndcate4));
                    LogUtil.i("velo_ble", "---------------------------------   sa4: " + AESUtils.hexString2binaryString(subIndcate4));
                    // status bytes
                    String value1 = fbb1Str.substring(20, 22);
                    String substring1 = fbb1Str.substring(22, 24);
                    LogUtil.i("velo_ble", "---------------------------------   状态值 sub5: " + (substring1));
                    String[] sa5 = StringUtils.strToArray(AESUtils.hexString2binaryString(substring1));
                    LogUtil.i("velo_ble", "---------------------------------   sa5: " + AESUtils.hexString2binaryString(substring1));
                    String substring2 = fbb1Str.substring(24, 26);
                    LogUtil.i("velo_ble", "---------------------------------   状态值 sub6: " + (substring2));
                    String[] sa6 = StringUtils.strToArray(AESUtils.hexString2binaryString(substring2));
                    LogUtil.i("velo_ble", "---------------------------------   sa6: " + AESUtils.hexString2binaryString(substring2));
                    String substring3 = fbb1Str.substring(26, 28);
                    LogUtil.i("velo_ble", "---------------------------------   状态值 sub7: " + (substring3));
                    String[] sa7 = StringUtils.strToArray(AESUtils.hexString2binaryString(substring3));
                    LogUtil.i("velo_ble", "---------------------------------   sa7: " + AESUtils.hexString2binaryString(substring3));
                    String subIndcate8 = fbb1Str.substring(28);
                    LogUtil.i("velo_ble", "---------------------------------   状态值 fbb1sub8: " + subIndcate8);
                    String[] sa8 = StringUtils.strToArray(AESUtils.hexString2binaryString(subIndcate8));
                    LogUtil.i("velo_ble", "---------------------------------   sa8: " + AESUtils.hexString2binaryString(subIndcate8));

                    if (mViewModel.isEcuUpdate.get()) {
                        mViewModel.isEcuUpdate.set(false);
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
                        if (sa8[4].equals("1") && sa8[6].equals("0")) {
                            abilityInfoBean.setEcuPodgFunc(0);
                        } else {
                            abilityInfoBean.setEcuPodgFunc(1);
                        }
                        abilityInfoBean.setImei(PrefsUtil.getCarControlInfo().getImei());
                        abilityInfoBean.setEcuHillParkingFunc(Integer.parseInt(sa3[3]));
                        abilityInfoBean.setEcuSlipSlopeFunc(Integer.parseInt(sa3[2]));

                        abilityInfoBean.setEcuNitroFunc(Integer.parseInt(sa2[1]));
                        mViewModel.setAbility(abilityInfoBean);
                    }
                    mViewModel.switchType1.set(AESUtils.hexString2binaryString(substring1));
                    LogUtil.i("velo_ble_qgj_r", "---------------------------------   读: " + mViewModel.switchType1.get());
                    mViewModel.switchType2.set(AESUtils.hexString2binaryString(substring2));
                    LogUtil.i("velo_ble_qgj_r", "---------------------------------   读: " + mViewModel.switchType2.get());
                    mViewModel.switchType3.set(AESUtils.hexString2binaryString(substring3));
                    LogUtil.i("velo_ble_qgj_r", "---------------------------------   读: " + mViewModel.switchType3.get());
                    mViewModel.value1Str.set(value1);
                    mViewModel.value2Str.set(subIndcate8);
                    LogUtil.i("velo_ble_qgj_r", "---------------------------------   读: " + mViewModel.value1Str.get());
                    LogUtil.i("velo_ble_qgj_r", "---------------------------------   读: " + mViewModel.value2Str.get());
                    mViewModel.buType.set(sa5[6].equals("1"));

                    // Bits 3 and 4 of the second switch byte join into erStr, for example "0" and
                    // "1" give "01", matching the substring(3, 5) used for the 568 read.
                    mViewModel.erStr.set(sa6[3] + sa6[4]);
                } else {
                    // Too short to parse: abilities fall back to all 0 once, and the switch
                    // strings keep their previous values.
                    if (mViewModel.isEcuUpdate.get()) {
                        mViewModel.isEcuUpdate.set(false);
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
                break;
            }
            case 9091: {
                if (!ActivityUtils.isForeground(getActivity(), "EVBikeBeuozbSettingActivity")) {
                    LogUtil.i("yma_activity", "---------------------------------  EVBikeBeuozbSettingActivity 不在前台: ");
                    return;
                }
                String indicateStr = (String) event.getObject();
                LogUtil.i("yma_ecu", "--------------------------------- indcate s: " + indicateStr);
                // A notification carries only status fields, from character 20 onward, so
                // abilities are left alone; 28 characters is the minimum for the slices below.
                if (StringUtils.isNotEmptyString(indicateStr) && indicateStr.length() >= 28) {
                    if (indicateStr.substring(4, 6).equals("0B") || "0B" == indicateStr.substring(4, 6)) {
                        return;
                    }
                    String value1 = indicateStr.substring(20, 22);
                    String substring1 = indicateStr.substring(22, 24);
                    LogUtil.i("velo_ble", "---------------------------------   状态值 sub5: " + substring1);
                    String[] sa5 = StringUtils.strToArray(AESUtils.hexString2binaryString(substring1));
                    LogUtil.i("velo_ble", "---------------------------------   sa5: " + AESUtils.hexString2binaryString(substring1));
                    String substring2 = indicateStr.substring(24, 26);
                    LogUtil.i("velo_ble", "---------------------------------   状态值 sub6: " + substring2);
                    String[] sa6 = StringUtils.strToArray(AESUtils.hexString2binaryString(substring2));
                    LogUtil.i("velo_ble", "---------------------------------   sa6: " + AESUtils.hexString2binaryString(substring2));
                    String substring3 = indicateStr.substring(26, 28);
                    LogUtil.i("velo_ble", "---------------------------------   状态值 sub7: " + substring3);
                    StringUtils.strToArray(AESUtils.hexString2binaryString(substring3));
                    LogUtil.i("velo_ble", "---------------------------------   sa7: " + AESUtils.hexString2binaryString(substring3));
                    String subIndcate8 = indicateStr.substring(28);
                    LogUtil.i("velo_ble", "---------------------------------   状态值 subIndcate8: " + subIndcate8);
                    mViewModel.switchType1.set(AESUtils.hexString2binaryString(substring1));
                    mViewModel.switchType2.set(AESUtils.hexString2binaryString(substring2));
                    mViewModel.switchType3.set(AESUtils.hexString2binaryString(substring3));
                    mViewModel.value1Str.set(value1);
                    mViewModel.value2Str.set(subIndcate8);
                    LogUtil.i("velo_ble_qgj_r", "---------------------------------   通知: " + mViewModel.switchType1.get());
                    LogUtil.i("velo_ble_qgj_r", "---------------------------------   通知: " + mViewModel.switchType2.get());
                    LogUtil.i("velo_ble_qgj_r", "---------------------------------   通知: " + mViewModel.switchType3.get());
                    LogUtil.i("velo_ble_qgj_r", "---------------------------------   通知: " + mViewModel.value1Str.get());
                    LogUtil.i("velo_ble_qgj_r", "---------------------------------   通知: " + mViewModel.value2Str.get());
                    mViewModel.buType.set(sa5[6].equals("1"));
                    mViewModel.erStr.set(sa6[3] + sa6[4]);
                    // Posting 547 closes the energy recovery dialog once the device reports its
                    // new status.
                    EventBus.getDefault().post(new BaseEvent(547));
                }
                break;
            }
            case 288:
                // Loading popup for the GPS change, shown before that command is written; tag 281
                // or delNetLinkSuccEvent dismisses it.
                loadPopup = PopupCompat.get().asDialog(getContext())
                        .themeStyle(R.style.CustomDialog)
                        .view(R.layout.dialog_loading_tip)
                        .radius(50)
                        .animStyle(R.style.main_menu_animStyle_dialog)
                        .width(WRAP_CONTENT)
                        .height(WRAP_CONTENT)
                        .dimAmount(0.1f)//背景灰色深度
                        .cancelable(false)
                        .cancelableOutside(false)//非取消状态不可外部点击
                        .autoDismissTime(90000)
                        .gravity(Gravity.CENTER)
                        .bindViewListener(vh -> {
                            vh.setText(R.id.tv_tip, "正在处理");
                        }).create();
                loadPopup.show();
                break;
            case 289:
                ((BottomSheetDialogConfig) PopupCompat.get().asBottomSheetDialog(mActivity)
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_add_alarm_control)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(-1).height(WRAP_CONTENT)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_submit, (popup, v, vh) -> {
                            popup.dismiss();
                            // The connection is checked after the sheet closes, so a failed check
                            // leaves the user on this screen with the toast from isBleLogin.
                            if (!isBleLogin()) {
                                return;
                            }
                            ActivityUtils.launchActivity(getContext(), BeuozbGpsSearchActivity.class, null);
                            mActivity.finish();
                        }).clickListener(R.id.tv_cancel, (popup, v, vh) -> {
                    popup.dismiss();
                }).bindViewListener(vh -> {
                    vh.setText(R.id.tv_tip, "添加GPS？");
                    vh.setText(R.id.tv_content, "若您已安装完成GPS，请继续\n未安装GPS，请安装成功后再添加");
                    vh.setText(R.id.tv_cancel, "稍后操作");
                    vh.setText(R.id.tv_submit, "已安装硬件，去添加");
                    ImageView iv_cancel = vh.getView(R.id.iv_cancel);
                    iv_cancel.setVisibility(View.GONE);
                })).create().show();
                break;
            case 290:
                ((BottomSheetDialogConfig) PopupCompat.get().asBottomSheetDialog(mActivity)
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_qgj_ble_connect_erro)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(-1).height(WRAP_CONTENT)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_submit, (popup, v, vh) -> {
                            popup.dismiss();
                            if (!isBleLogin()) {
                                return;
                            }
                            // Posting 288 shows the loading popup before the write, so the later
                            // dismissal by tag 281 or delNetLinkSuccEvent has a popup to close.
                            EventBus.getDefault().post(new BaseEvent(288));
                            velritraBleManager.writeData("85084AB0000000000000BCDE", 3);
                        }).clickListener(R.id.tv_cancel, (popup, v, vh) -> {
                    popup.dismiss();
                }).bindViewListener(vh -> {
                    vh.setText(R.id.tv_tip, "确认更换GPS？");
                    vh.setText(R.id.tv_content, "提示：尽量在GPS更换完成后执行该操作");
                    vh.setText(R.id.tv_cancel, "取消");
                    vh.setText(R.id.tv_submit, "确认更换");
                    ImageView iv_cancel = vh.getView(R.id.iv_cancel);
                    iv_cancel.setVisibility(View.GONE);
                })).create().show();
                break;
            case 386: {
                // If responseType is still true when the bond is gone, the failure is toasted and
                // the same command responseEvent sends when the switch is on is written again;
                // otherwise both switches are cleared.
                if (mViewModel.responseType.get()) {
                    VelritraToast.show(getActivity(), "操作失败");
                    velritraBleManager.writeData("85054A3302020056789ABCDE", 3);
                } else {
                    VelritraToast.show(getActivity(), "感应解锁配对移除");
                    mViewModel.responseType.set(false);
                    mViewModel.seekType.set(false);
                }
                LogUtils.e("kptble", "VELRITRA_BLE_BOND_NONE");
                break;
            }
            case 387: {
                // The command goes out at once, but both switches turn on and the success toast
                // shows only after 2000 ms.
                HandlerUtil.getInstant().postDelayed(new WeakReference<>(getActivity()), new HandlerUtil.ITodo() {
                    @Override
                    public void todo() {
                        mViewModel.responseType.set(true);
                        mViewModel.seekType.set(true);
                        VelritraToast.show(getActivity(), "感应解锁配对成功");
                    }
                }, 2000);
                velritraBleManager.writeData("85044A3402003456789ABCDE", 3);
                LogUtils.e("kptble", "VELRITRA_BLE_BOND_BONDED");
                break;
            }
            case 388: {
                LogUtils.e("kptble", "VELRITRA_BLE_WRITE_TOKEN_NULL");
                // Reruns initView to recheck the connection and, if connected, restart the
                // queries.
                initView();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer stops queued query writes after destruction. mInstance is cleared
        // only if it is still this instance, so a newer one from getInstance is kept.
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (mInstance == this) {
            mInstance = null;
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Zero gives the off text; otherwise the value is divided by 60 with integer division, so 300
     * gives 5 and 90 gives 1.
     */
    private String getValueContent(int value) {
        if (value == 0) {
            return "关闭";
        }
        return (value / 60) + "分钟";
    }

    /**
     * Zero gives the off text and 1 its own text; any other value is shown as is, so 20 gives "20"
     * plus the unit.
     */
    private String getValueContentLock(int value) {
        if (value == 0) {
            return "关闭";
        }
        if (value == 1) {
            return "立即";
        }
        return value + "秒";
    }

    /**
     * Left-pads with zeros up to num characters; a longer input is returned unchanged, since the
     * loop does not run for a negative length. For example, ("12c", 4) gives "012c" and ("12345",
     * 4) gives "12345".
     */
    public static String zeroPad(String str, int num) {
        StringBuilder stringBuilder = new StringBuilder();//构建字符串序列
        String dataStr = String.valueOf(str);
        int len = num - dataStr.length();
        for (int i = 0; i < len; i++) {
            stringBuilder.append("0");
        }
        stringBuilder.append(dataStr);
        return stringBuilder.toString();
    }

    /**
     * Returns true only with Bluetooth on and the manager connected with connect type 3. Every
     * outcome also updates isBleLogin, and each failure shows a toast.
     */
    private Boolean isBleLogin() {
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
        }
        mViewModel.isBleLogin.set(false);
        return false;
    }

    @Override
    public void removeEventListener() {
    }
}
