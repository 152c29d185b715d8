/*
 * Drives the bike settings screen. On creation it copies the launch IntentMsg values into
 * EVBikeAltSettingViewModel, and when a Bluetooth link is up it queues five query frames on a
 * Timer so the device reports its current settings. User actions reach the fragment as
 * property-change callbacks on view-model event fields, and those callbacks check the link, open
 * bottom dialogs, write hex frames through VelritraBleManager or launch other activities. Results
 * come back through the EventBus subscriber: tag 553 carries a reply string that is dispatched by
 * its first eight characters, and other tags drive loading dialogs and multi-step flows that post
 * further tags, which this subscriber also handles. Several successful replies call initView
 * again, so the device is queried again. setProgress, currentPowerDown and currentLockDown are
 * written when a frame is sent and read or replaced when a reply arrives.
 */
package com.velritra.run.intelligence.model.mine_setting_alt;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.blankj.utilcode.util.LogUtils;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.huangxiaoliang.popup.DialogDelegate;
import com.huangxiaoliang.popup.Popup;
import com.huangxiaoliang.popup.PopupCompat;
import com.renlatec.ble_new.util.BleUtil;
import com.renlatec.util.HandlerUtil;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.FragmentEvbikeAltSettingBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.ble_replace.ReplaceAlarmNoGpsActivity;
import com.velritra.run.intelligence.model.browser.activity.BrowserActivity;
import com.velritra.run.intelligence.model.control_add_intelligence.activity.IntelligenceControlAddActivity;
import com.velritra.run.intelligence.model.evbike_settings.controller_untie_limit.ControlCheckLimitActivity;
import com.velritra.run.intelligence.model.evbike_settings.controller_untie_limit.ControllerUntieLimitActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.activity.EVBikeQgjSettingAddKeyRemindActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.activity.OwnerTransferDetailActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.activity.ReplaceAlarmActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.bean.FunctionSettingsBean;
import com.velritra.run.intelligence.model.mine_setting_alt.add_key.EVBikeAltSettingAddKeyListActivity;
import com.velritra.run.intelligence.model.mine_setting_alt.alt_sound.AltSoundSetActivity;
import com.velritra.run.intelligence.model.mine_setting_alt.networking.AltGpsSearchActivity;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.net.VelritraHost;
import com.velritra.run.intelligence.velritra_ble.VelritraBleManager;
import com.velritra.run.intelligence.velritra_ble.utils.VelritraUtils;
import com.velritra.run.intelligence.view.CodeEditWithStrokeHideText;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Settings page for the bike. It reads GPS, mute and ability data from the launching `IntentMsg`,
 * writes setting frames through `VelritraBleManager`, and updates the view model from device replies
 * delivered as event tag 553.
 */
public class EVBikeAltSettingFragment extends BaseFragment {


    /**
     * `getInstance` returns the same fragment object every time once it has been created, until
     * that fragment is destroyed; `onDestroy` clears the field.
     */
    private static EVBikeAltSettingFragment mInstance;
    /**
     * Data-binding object for the inflated layout. It is created in onCreateView and is null
     * before that; the HID hint callbacks, events 260 and 261, and onResume reach its views
     * directly.
     */
    private FragmentEvbikeAltSettingBinding mBinding;
    /**
     * View model scoped to this fragment through ViewModelProvider(this). Every event field,
     * selection index, flag and label that this class reads or writes lives on it.
     */
    private EVBikeAltSettingViewModel mViewModel;
    /**
     * Launch parameters read from the activity intent. Only isGps, muteStatus and abilityInfoBean
     * are copied out of it; later launches build fresh IntentMsg objects instead of reusing this
     * one.
     */
    private IntentMsg intentMsg;
    /**
     * Loading dialog built by events 294 and 288 and dismissed by events 296 and 281 and by the
     * loadCancel and delNetLinkSucc callbacks. It stays null until 294 or 288 has been handled, so
     * those dismiss paths rely on that order.
     */
    private Popup<DialogDelegate> loadPopup;
    /**
     * Vibration sensitivity dialog, kept in a field so that event 521 can close it after a reply
     * that is not a plain success. It is replaced each time sensitiveSetEvent fires.
     */
    private Popup<DialogDelegate> sensitiveSetPopup;
    /**
     * Bluetooth manager taken from the application in onCreateView. Every write, pairing, bond
     * removal and disconnect in this class goes through it.
     */
    VelritraBleManager velritraBleManager;
    /**
     * Timer of the query sequence that is running, or null when none is. It is only assigned or
     * cleared from main-thread code.
     */
    private Timer timer;
    /**
     * Not used by `cutDownGetStaute`; each query sequence counts its own ticks in its task.
     */
    int index = 0;
    /**
     * Seek bar value last sent as a sensing distance. It is copied into seekProgress only when the
     * 8504B533 reply with sub-code 03 reports status 01, so a failed write leaves seekProgress
     * unchanged.
     */
    private Integer setProgress = 0;

    /**
     * Scratch slot for the status or value field cut out of the latest reply in onSubscribe. Each
     * reply overwrites it, and it carries nothing from one reply to the next.
     */
    private String substring = "";
    /**
     * Auto power-off delay in seconds, where 0 means off. It is set from the wheel choice when a
     * frame is sent and replaced by the value reported in an 8505B531 query reply.
     */
    private int currentPowerDown = 0;
    /**
     * Auto-lock delay in seconds, following the same rules: 0 is off, it is set on send from the
     * lock wheel, and it is replaced by the value in an 8505B530 query reply.
     */
    private int currentLockDown = 0;


    /**
     * Creates the fragment on the first call with the no-argument constructor and no arguments
     * Bundle, then keeps returning that object.
     */
    public static EVBikeAltSettingFragment getInstance() {
        if (mInstance == null) {
            mInstance = new EVBikeAltSettingFragment();
        }
        return mInstance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container; the fragment machinery adds the returned
        // root view itself.
        mBinding = FragmentEvbikeAltSettingBinding.inflate(inflater, container, false);
        mViewModel = new ViewModelProvider(this).get(EVBikeAltSettingViewModel.class);
        mBinding.setViewModel(mViewModel);
        // Precondition: the hosting activity's intent must carry an IntentMsg parcelable under the
        // key IntentMsg. Its fields are read on the next lines without a null check.
        intentMsg = mActivity.getIntent().getParcelableExtra("IntentMsg");
        // An isGps value of 1 is what the flows below test to choose their GPS variants: function
        // settings, the change-control dialog and the replace-alarm screen.
        mViewModel.isGps.set(intentMsg.isGps);
        mViewModel.muteStatus.set(intentMsg.muteStatus);
        mViewModel.abilityInfoBean.set(intentMsg.abilityInfoBean);
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // The manager is looked up once and then kept, because the null check skips the lookup on
        // later calls.
        if (velritraBleManager == null) {
            velritraBleManager = VelritraApplication.getInstance().getVelritraBleManager();
        }
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView either starts the device query sequence or, with no link, sets the sensing
        // flags to false and shows the not-connected toast. setupView then attaches the seek bar
        // listener.
        initView();
        setupView();
        // Function settings, which the location and history toggles edit, are fetched only when
        // isGps is 1. Parts and ECU data are requested in every case.
        if (mViewModel.isGps.get() == 1) {
            mViewModel.getFunctionSettingData();
        }
        mViewModel.listParts();
        mViewModel.ecuGet();
    }

    @Override
    public void addEventListener() {
        // Each view-model event field works only as a trigger. The callbacks ignore sender and
        // propertyId and read whatever state they need from other view-model fields at the moment
        // they fire.
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                toast(mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });
        // The start and end loading events map directly onto showLoading and hideLoading from
        // BaseFragment.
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
                mActivity.finish();
            }
        });
        mViewModel.checkUsedEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Builds a fresh IntentMsg, which shadows the field of the same name and carries
                // only a page title and a URL built from VelritraHost.HOST_URL_HTML for the
                // browser screen.
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.pageTitle = "HID使用帮助";
                intentMsg.url = VelritraHost.HOST_URL_HTML + "HIDUserHelp.html";
                ActivityUtils.launchActivity(mActivity, BrowserActivity.class, intentMsg);
            }
        });
        mViewModel.hidCloseEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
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
                // Passes the current view-model values, not the launch values, so changes made on
                // this screen reach the sound settings page.
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.muteStatus = mViewModel.muteStatus.get();
                intentMsg.isGps = mViewModel.isGps.get();
                intentMsg.abilityInfoBean = mViewModel.abilityInfoBean.get();
                ActivityUtils.launchActivity(getContext(), AltSoundSetActivity.class, intentMsg);
            }
        });
        mViewModel.responseEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // This guard is shared by most device actions here. Bluetooth must be on
                // (checkBluetoothAndOpen), and the manager must exist, report connected and have
                // connection state 2; otherwise a toast is shown and nothing is written.
                if (!BleUtil.checkBluetoothAndOpen(mActivity)) {
                    VelritraToast.show(mActivity, "蓝牙未开启");
                    return;
                }
                if (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getConnectionState() != 2) {
                    VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
                    return;
                }
                // responseType tells whether sensing unlock is on. Turning it on (current value
                // false) first posts event 260 to show the HID hint and then writes the frame
                // containing 330201; turning it off writes the frame containing 330202. The flag
                // itself flips only when the 8504B533 reply with sub-code 02 reports success.
                boolean responseType = mViewModel.responseType.get();
                if (!responseType) {
                    EventBus.getDefault().post(new BaseEvent(260));
                }
                if (responseType) {
                    velritraBleManager.writeData("85044A3302020056789ABCDE", 7);
                } else {
                    velritraBleManager.writeData("85044A3302010056789ABCDE", 7);
                }
            }
        });
        mViewModel.sensitiveSetEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!BleUtil.checkBluetoothAndOpen(mActivity)) {
                    VelritraToast.show(mActivity, "蓝牙未开启");
                    return;
                }
                if (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getConnectionState() != 2) {
                    VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
                    return;
                }
                // The dialog is kept in sensitiveSetPopup so that event 521 can close it; the
                // cancel button closes it directly.
                sensitiveSetPopup = PopupCompat.get()
                        .asDialog(mActivity)
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_sensitive_set)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(-1)
                        .height(-2)
                        .dimAmount(0.5f)
                        .cancelable(false)
                        .cancelableOutside(false)
                        .gravity(Gravity.BOTTOM)
                        .clickListener(R.id.tv_cancel, (popup, targetView, holder) -> {
                            popup.dismiss();
                        })
                        .bindViewListener(holder -> {
                            holder.setText(R.id.tv_tip, "震动灵敏度");
                            RadioGroup radioGroupSoftHard = (RadioGroup) holder.getView(R.id.rg_soft_hard);
                            RadioButton rb_1 = (RadioButton) holder.getView(R.id.rb_1);
                            RadioButton rb_2 = (RadioButton) holder.getView(R.id.rb_2);
                            RadioButton rb_3 = (RadioButton) holder.getView(R.id.rb_3);
                            RadioButton rb_4 = (RadioButton) holder.getView(R.id.rb_4);

                            // Pre-checks the radio button for the current sensitivity: 00 checks
                            // rb_1, 01 checks rb_2, 02 checks rb_3, and both 03 and 04 check rb_4.
                            // Any other value leaves none checked. sensitiveValue must not be null
                            // here, because a switch on a null String throws NullPointerException.
                            switch (mViewModel.sensitiveValue.get()) {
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
                            }
                            // The listener is attached after the pre-check, so the initial
                            // selection writes nothing and only a user change sends a frame. Each
                            // choice stores its value in sensitiveValue at once and writes the
                            // matching 4A36 frame. A non-success 8504B536 reply later shows a
                            // toast, runs the query sequence again and closes this dialog through
                            // event 521.
                            radioGroupSoftHard.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                                    switch (checkedId) {
                                        case R.id.rb_2:
                                            mViewModel.sensitiveValue.set("01");
                                            velritraBleManager.writeData("85044A3602013456789ABCDE",7);
                                            break;
                                        case R.id.rb_1:
                                            mViewModel.sensitiveValue.set("00");
                                            velritraBleManager.writeData("85044A3602003456789ABCDE",7);
                                            break;
                                        case R.id.rb_3:
                                            mViewModel.sensitiveValue.set("02");
                                            velritraBleManager.writeData("85044A3602023456789ABCDE",7);
                                            break;
                                        case R.id.rb_4:
                                            mViewModel.sensitiveValue.set("03");
                                            velritraBleManager.writeData("85044A3602033456789ABCDE",7);
                                            break;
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
                if (!BleUtil.checkBluetoothAndOpen(mActivity)) {
                    VelritraToast.show(mActivity, "蓝牙未开启");
                    return;
                }
                if (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getConnectionState() != 2) {
                    VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
                    return;
                }
                // This dialog is not kept in a field. It closes through its cancel or submit
                // buttons, and autoDismissTime is set to 30000.
                PopupCompat.get()
                        .asDialog(mActivity)
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_qgj_ble_lock_time)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(-1)
                        .height(-2)
                        .dimAmount(0.5f)
                        .cancelable(false)
                        .cancelableOutside(false)
                        .autoDismissTime(30000)
                        .gravity(Gravity.BOTTOM)
                        .clickListener(R.id.iv_cancel, (popup, targetView, holder) -> {
                            popup.dismiss();
                        })
                        .clickListener(R.id.tv_submit, (popup, targetView, holder) -> {
                            String valueCode = "0000";
                            // stopSelect indexes this table of seconds, so it must be 0 to 5, and
                            // index 5 means off. Example: index 2 gives 180, Integer.toHexString
                            // gives the lowercase b4, zeroPad makes 00b4, and the frame written is
                            // 85054A310200b456789ABCDE.
                            int[] stopSeconds = new int[]{60, 120, 180, 240, 300, 0};
                            LogUtils.d(Integer.toHexString(stopSeconds[mViewModel.stopSelect.get()]));
                            // Off is sent as FFFF rather than a zero-padded 0, and
                            // currentPowerDown records 0 for it. The 8505B531 query reply maps
                            // FFFF back to 0 the same way.
                            if (mViewModel.stopSelect.get() == 5) {
                                valueCode = "FFFF";
                                currentPowerDown = 0;
                            } else {
                                currentPowerDown = stopSeconds[mViewModel.stopSelect.get()];
                                String tempCode = Integer.toHexString(stopSeconds[mViewModel.stopSelect.get()]);
                                LogUtil.d(currentPowerDown + "----" + tempCode);
                                LogUtil.d(zeroPad(Integer.toHexString(stopSeconds[mViewModel.stopSelect.get()]), 4));
                                valueCode = zeroPad(Integer.toHexString(stopSeconds[mViewModel.stopSelect.get()]), 4);
                            }
                            // The frame is written without waiting for confirmation. An 8504B531
                            // reply with status 01 runs initView again, and the next 8505B531
                            // query reply refreshes stopStr.
                            velritraBleManager.writeData("85054A3102" + valueCode + "56789ABCDE", 7);
                            popup.dismiss();
                        })
                        .bindViewListener(holder -> {
                            holder.setText(R.id.tv_tip, "下电时间");
                            // The wheel takes its current item from stopSelect and its adapter
                            // from powerList. Picking an item only updates stopSelect; nothing is
                            // sent until submit.
                            WheelView wv_content = (WheelView) holder.getView(R.id.tv_content);
                            wv_content.setCyclic(false);
                            wv_content.setCurrentItem(mViewModel.stopSelect.get());
                            wv_content.setAdapter(new ArrayWheelAdapter<String>(mViewModel.powerList.get()));
                            wv_content.setOnItemSelectedListener(new OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(int index) {
                                    mViewModel.stopSelect.set(index);
                                }
                            });
                        })
                        .create()
                        .show();
            }
        });
        mViewModel.lockEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!BleUtil.checkBluetoothAndOpen(mActivity)) {
                    VelritraToast.show(mActivity, "蓝牙未开启");
                    return;
                }
                if (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getConnectionState() != 2) {
                    VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
                    return;
                }
                PopupCompat.get()
                        .asDialog(mActivity)
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_qgj_ble_lock_time)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(-1)
                        .height(-2)
                        .dimAmount(0.5f)
                        .cancelable(false)
                        .cancelableOutside(false)
                        .autoDismissTime(30000)
                        .gravity(Gravity.BOTTOM)
                        .clickListener(R.id.iv_cancel, (popup, targetView, holder) -> {
                            popup.dismiss();
                        })
                        .clickListener(R.id.tv_submit, (popup, targetView, holder) -> {
                            String valueCode = "0000";
                            // Lock delays in seconds, indexed by lockSelect, which must be 0 to 4;
                            // index 4 means off. Example: index 3 gives 45, hex 2d, padded to
                            // 002d, and the frame is 85054A3002002d56789ABCDE. Index 0 sends 0001,
                            // which getValueContentLock later shows as immediate.
                            int[] stopSeconds = new int[]{1, 5, 20, 45, 0};
                            LogUtils.d(Integer.toHexString(stopSeconds[mViewModel.lockSelect.get()]));
                            // Unlike the power-off delay, the off choice for the lock delay is
                            // sent as 0000, so both sending and display treat a zero lock value as
                            // off.
                            if (mViewModel.lockSelect.get() == 4) {
                                valueCode = "0000";
                                currentLockDown = 0;
                            } else {
                                currentLockDown = stopSeconds[mViewModel.lockSelect.get()];
                                String tempCode = Integer.toHexString(stopSeconds[mViewModel.lockSelect.get()]);
                                LogUtil.d(currentLockDown + "----" + tempCode);
                                LogUtil.d(zeroPad(Integer.toHexString(stopSeconds[mViewModel.lockSelect.get()]), 4));
                                valueCode = zeroPad(Integer.toHexString(stopSeconds[mViewModel.lockSelect.get()]), 4);
                            }
                            // An 8504B530 reply with status 01 runs initView again, and the
                            // 8505B530 query reply then refreshes lockStr.
                            velritraBleManager.writeData("85054A3002" + valueCode + "56789ABCDE", 7);
                            popup.dismiss();
                        })
                        .bindViewListener(holder -> {
                            holder.setText(R.id.tv_tip, "锁车时间");
                            WheelView wv_content = (WheelView) holder.getView(R.id.tv_content);
                            wv_content.setCyclic(false);
                            wv_content.setCurrentItem(mViewModel.lockSelect.get());
                            // Same wheel handling as the power dialog, backed by lockList and
                            // lockSelect.
                            wv_content.setAdapter(new ArrayWheelAdapter<String>(mViewModel.lockList.get()));
                            wv_content.setOnItemSelectedListener(new OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(int index) {
                                    mViewModel.lockSelect.set(index);
                                }
                            });
                        })
                        .create()
                        .show();
            }
        });
        mViewModel.changeAlarmEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Confirmation for replacing the alarm controller. Only the confirm button acts;
                // cancel and tapping outside just close the dialog.
                PopupCompat.get()
                        .asBottomSheetDialog(getActivity())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_qgj_ble_connect_erro)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(-1)
                        .height(-2)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_submit, (popup, targetView, holder) -> {
                            popup.dismiss();


                            // A live link is dropped first, and when sensing unlock is on, the
                            // stored device's bond is also removed before the replacement screen
                            // opens.
                            if (velritraBleManager != null && velritraBleManager.isConnected() && velritraBleManager.getConnectionState() == 2) {
                                velritraBleManager.disconnectDevice();
                                if (mViewModel.responseType.get()) {
                                    velritraBleManager.removeBond(PrefsUtil.getVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress()));
                                }
                            }
                            // Both branches pass the car id, the name, and the child and main
                            // passwords from PrefsUtil.getCarControlInfo(). The non-GPS branch
                            // also sets isBluetooth to "1" and opens ReplaceAlarmNoGpsActivity;
                            // isGps 1 opens ReplaceAlarmActivity.
                            if (mViewModel.isGps.get() != 1) {
                                IntentMsg intentMsg = new IntentMsg();
                                intentMsg.bindSuccCarId = PrefsUtil.getCarControlInfo().getCarId();
                                intentMsg.bindSuccCarName = PrefsUtil.getCarControlInfo().getCarName();
                                intentMsg.childrenPswd = PrefsUtil.getCarControlInfo().getPasswordInfo().getChildren();
                                intentMsg.mainPswd = PrefsUtil.getCarControlInfo().getPasswordInfo().getMain();
                                intentMsg.isBluetooth = "1";
                                ActivityUtils.launchActivity(getContext(), ReplaceAlarmNoGpsActivity.class, intentMsg);
                            } else {
                                IntentMsg intentMsg = new IntentMsg();
                                intentMsg.bindSuccCarId = PrefsUtil.getCarControlInfo().getCarId();
                                intentMsg.bindSuccCarName = PrefsUtil.getCarControlInfo().getCarName();
                                intentMsg.childrenPswd = PrefsUtil.getCarControlInfo().getPasswordInfo().getChildren();
                                intentMsg.mainPswd = PrefsUtil.getCarControlInfo().getPasswordInfo().getMain();
                                ActivityUtils.launchActivity(getContext(), ReplaceAlarmActivity.class, intentMsg);
                            }
                        })
                        .clickListener(R.id.tv_cancel, (popup, targetView, holder) -> {
                            popup.dismiss();
                        })
                        .bindViewListener(holder -> {
                            holder.setText(R.id.tv_tip, "确认更换智能中控？");
                            holder.setText(R.id.tv_content, "提示：确认更换智能中控后蓝牙将会断开");
                            holder.setText(R.id.tv_cancel, "取消");
                            holder.setText(R.id.tv_submit, "确认更换");
                            holder.getView(R.id.iv_cancel).setVisibility(View.GONE);
                        })
                        .create()
                        .show();
            }
        });
        //更换控制器
        mViewModel.changeControlEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!BleUtil.checkBluetoothAndOpen(mActivity)) {
                    VelritraToast.show(mActivity, "蓝牙未开启");
                    return;
                }
                if (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getConnectionState() != 2) {
                    VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
                    return;
                }

                // No Bluetooth write happens here. It posts 289 when isGps is not 1, which shows
                // the add-GPS dialog, or 290 when it is 1, which shows the replace-GPS
                // confirmation; onSubscribe handles both.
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
                // canAddFirm is set to false, and that is the only value passed to the add screen.
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.canAddFirm = false;
                ActivityUtils.launchActivity(getContext(), IntelligenceControlAddActivity.class, intentMsg);
            }
        });
        mViewModel.unbindEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Unbinding requires typing the middle four characters of unbindBean. It must be
                // at least 11 characters long, because characters 0–2, 3–6 and 7–10 are cut from
                // it.
                PopupCompat.get()
                        .asBottomSheetDialog(getContext())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_qgj_ble_un_bind_with_vail_code)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(-1)
                        .height(-2)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .autoDismissTime(60000)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_cancel, (popup, targetView, holder) -> {
                            popup.dismiss();
                        })
                        .clickListener(R.id.tv_submit, (popup, targetView, holder) -> {
                            // Submit does nothing until the typed code equals characters 3–6 of
                            // unbindBean; on a mismatch the popup stays open.
                            if (((mViewModel.unbindBean.get().substring(3, 7) == mViewModel.editCodeBean.get())) || (mViewModel.editCodeBean.get().equals(mViewModel.unbindBean.get().substring(3, 7)))) {
                                popup.dismiss();
                                // With a live link, sensing unlock on means the bond is removed
                                // and event 354 is posted; with it off, the link is simply
                                // disconnected.
                                if (velritraBleManager != null && velritraBleManager.isConnected() && velritraBleManager.getConnectionState() == 2) {
                                    if (mViewModel.responseType.get()) {
                                        velritraBleManager.removeBond(PrefsUtil.getVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress()));
                                        EventBus.getDefault().post(new BaseEvent(354));
                                    } else {
                                        velritraBleManager.disconnectDevice();
                                    }
                                }
                                // Local pairing data is cleared before the unBind request is made.
                                // The stored device is cleared while the saved address still
                                // exists; saveBluAdress(null) then erases that address.
                                PrefsUtil.clearVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress());
                                PrefsUtil.saveBluAdress(null);
                                // The last argument is 2 when getShareCarFlag parses as true, and
                                // Boolean.parseBoolean accepts only "true" in any case; it is 1
                                // otherwise, including for null.
                                mViewModel.unBind(PrefsUtil.getCarControlInfo().getCarId(),
                                        (Boolean.parseBoolean(PrefsUtil.getCarControlInfo().getShareCarFlag())) ? 2 : 1);
                            }
                        })
                        .bindViewListener(holder -> {
                            // Example: for an unbindBean of abc1234wxyz the tip shows abc****wxyz,
                            // and the expected code is 1234.
                            holder.setText(R.id.tv_phone_tip, "请输入绑定号码" + mViewModel.unbindBean.get().substring(0, 3) + "****" + mViewModel.unbindBean.get().substring(7, 11) + "中间4位验证后解绑");
                            TextView iverro = (TextView) holder.getView(R.id.tv_phone_tip_erro);
                            CodeEditWithStrokeHideText et_code = (CodeEditWithStrokeHideText) holder.getView(R.id.et_code);
                            TextView iv_submit = (TextView) holder.getView(R.id.tv_submit);
                            iv_submit.setBackground(getResources().getDrawable(R.drawable.btn_click_bg_confirm_));
                            // Each completed entry is stored in editCodeBean and sets the error
                            // text and submit background. A match hides the error and uses the
                            // confirm drawable; anything else shows the error and uses the other
                            // drawable.
                            et_code.setOnTextFinishListener(new CodeEditWithStrokeHideText.OnTextFinishListener() {
                                @Override
                                public void onTextFinish(CharSequence text, int length) {
                                    Log.d("rkedt", "结束   ----------onTextFinish:  " + text.toString());
                                    mViewModel.editCodeBean.set(text.toString());
                                    if (((mViewModel.unbindBean.get().substring(3, 7) == text.toString())) || (text.toString().equals(mViewModel.unbindBean.get().substring(3, 7)))) {
                                        iverro.setVisibility(View.GONE);
                                        iv_submit.setBackground(getResources().getDrawable(R.drawable.btn_click_bg_confirm));
                                    } else {
                                        iverro.setVisibility(View.VISIBLE);
                                        iv_submit.setBackground(getResources().getDrawable(R.drawable.btn_click_bg_confirm_));
                                    }
                                }
                            });
                        })
                        .create()
                        .show();
            }
        });
        // This callback and the next one both dismiss loadPopup, which exists only after event 294
        // or 288 has been handled.
        mViewModel.loadCancelEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                loadPopup.dismiss();
            }
        });
        // Last step of the replace-GPS flow: isGps becomes 0, and event 289 then offers adding a
        // GPS again.
        mViewModel.delNetLinkSuccEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                loadPopup.dismiss();
                VelritraToast.show(mActivity, "处理成功");
                mViewModel.isGps.set(0);
                EventBus.getDefault().post(new BaseEvent(289));
            }
        });
        mViewModel.locationEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The settings bean is edited in place and set back before saving; with no bean
                // loaded, the tap does nothing.
                FunctionSettingsBean functionSettingsBean = mViewModel.functionSettingsBeanField.get();
                if (functionSettingsBean == null) {
                    return;
                }
                // Location toggles between "0" and "1", and turning it off also forces trajectory
                // to "0". This matches the history toggle, which refuses to turn on while both are
                // "0". Example: location 1 with trajectory 1 becomes 0 and 0.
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
                if (functionSettingsBean == null) {
                    return;
                }
                // History can only be turned on together with location: when both are "0", a toast
                // asks for location first. Turning history on sets both to "1", and turning it off
                // clears only trajectory. Example: location 1 with trajectory 0 becomes 1 and 1.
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
                mViewModel.functionSettingsBeanField.set(functionSettingsBean);

                mViewModel.saveFunctionSettingsData();
            }
        });
        // Only abilityInfoBean is passed on to the key list screen.
        mViewModel.addKeyEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.abilityInfoBean = mViewModel.abilityInfoBean.get();
                ActivityUtils.launchActivity(getContext(), EVBikeAltSettingAddKeyListActivity.class, intentMsg);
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
                // This action checks only the link, not whether Bluetooth is switched on. When
                // remoteControlFirstType is true it sends the 4A3B frame with 00, and when false
                // it sends the one with 01; the flag changes only when the 8504B53B reply arrives.
                if (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getConnectionState() != 2) {
                    VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
                    return;
                }
                if (mViewModel.remoteControlFirstType.get()) {
                    velritraBleManager.writeData("85044A3B02003456789ABCDE", 7);
                } else {
                    velritraBleManager.writeData("85044A3B02013456789ABCDE", 7);
                }
            }
        });
        mViewModel.controlLimitEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // At most two limit removals are allowed, so a limitNumber of 2 or more only shows
                // the limit-exceeded toast. These two limit actions use checkBluetoothAndIsOpen
                // and require getBleConenctType to be 3, instead of the connection-state-2 check
                // used elsewhere.
                if (mViewModel.limitNumber.get() >= 2) {
                    VelritraToast.show(getActivity(), "超次数限制");
                } else {
                    if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
                        VelritraToast.show(mActivity, "蓝牙未开启");
                        return;
                    }
                    if (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() != 3) {
                        VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
                        return;
                    }
                    IntentMsg intentMsg = new IntentMsg();
                    intentMsg.limitNumber = mViewModel.limitNumber.get();
                    ActivityUtils.launchActivity(getContext(), ControllerUntieLimitActivity.class, intentMsg);
                }
            }
        });
        mViewModel.controlCheckLimitEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Passes activateAgain to ControlCheckLimitActivity; event 632 sets it to 1 before
                // requesting ECU data again.
                if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
                    VelritraToast.show(mActivity, "蓝牙未开启");
                    return;
                }
                if (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() != 3) {
                    VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
                    return;
                }
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.activateAgain = mViewModel.activateAgain.get();
                ActivityUtils.launchActivity(getContext(), ControlCheckLimitActivity.class, intentMsg);
            }
        });
    }

    @Override
    public void removeEventListener() {

    }


    void initView() {
        // This is also the refresh path, because several successful replies call initView and so
        // start the query sequence again. With no link it sets responseType and seekType to false
        // and shows the toast without starting any query.
        if (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getConnectionState() != 2) {
            mViewModel.responseType.set(false);
            mViewModel.seekType.set(false);
            VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
            return;
        }
        cutDownGetStaute();
    }

    private void cutDownGetStaute() {
        // A sequence still pending is stopped first. Each sequence uses its own timer and counts
        // its own ticks from tick 0.
        if (timer != null) {
            timer.cancel();
        }
        // Each sequence gets a new Timer and so a new background thread. run executes on that
        // thread, not the main thread, which is why the timer field is touched only inside
        // runOnUiThread.
        final Timer queryTimer = new Timer();
        timer = queryTimer;
        // Query the device settings one command per tick
        queryTimer.schedule(new TimerTask() {
            private int tick = 0;

            @Override
            public void run() {
                // The first run comes 500 ms after scheduling and the next ones every 300 ms. Tick
                // 0 (the last branch) writes the 4A33 query, ticks 1 to 4 write the 4A31, 4A30,
                // 4A3B and 4A36 queries between 800 and 1700 ms, and tick 5 at 2000 ms stops the
                // sequence.
                if (tick == 1) {
                    velritraBleManager.writeData("85034A3101000A56789ABCDE", 7);
                } else if (tick == 2) {
                    velritraBleManager.writeData("85034A3001123456789ABCDE",  7);
                } else if (tick == 3) {
                    velritraBleManager.writeData("85034A3B01123456789ABCDE",  7);
                } else if (tick == 4) {
                    velritraBleManager.writeData("85034A3601123456789ABCDE",  7);
                } else if (tick == 5) {
                    // Only this sequence's timer is cancelled. The field is cleared on the main
                    // thread, and only while it still refers to this timer.
                    queryTimer.cancel();
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (timer == queryTimer) {
                                timer = null;
                            }
                        }
                    });
                } else if (tick == 0) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                    velritraBleManager.writeData("85034A3301123456789ABCDE",  7);
                }
                // Incremented after the branch, so the log shows the next tick number.
                // Timer.cancel lets the running task finish but schedules no further runs, so no
                // tick after 5 executes.
                ++tick;
                LogUtils.e("---->" + tick);
            }
        }, 500, 300);

    }

    public void setupView() {
        // Only releasing the seek bar sends a frame, so one drag writes once instead of once per
        // progress step.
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
                // Progress is sent as at least two lowercase hex digits. Example: progress 20
                // gives 14 and the frame 85044A3303143456789ABCDE; progress 5 gives 5, which is
                // padded to 05.
                String progressCode = zeroPad(Integer.toHexString(seekBar.getProgress()), 2);
                LogUtils.e(progressCode + "------" + Integer.toHexString(seekBar.getProgress()));
                VelritraToast.show(getActivity(), seekBar.getProgress() + "");
                velritraBleManager.writeData("85044A3303" + progressCode + "3456789ABCDE", 7);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.with(mActivity).setTitleBarHeight(mBinding.clTitle, 48);
        StatusBarUtils.setStatusFont(mActivity, true);
    }


    /**
     * Runs on the main thread (ThreadMode.MAIN), so every branch can touch views and view-model
     * fields directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent baseEvent) {
        switch (baseEvent.getTag()) {
            case 388:
                LogUtils.e("mqble", "VELRITRA_BLE_WRITE_TOKEN_NULL");
                initView();
                break;
            // When sensing unlock is on and this event arrives, the operation is reported as
            // failed and the 330202 frame is written. When it is off, the pairing removal is
            // reported and both sensing flags are set to false.
            case 386:
                LogUtils.e("mqble", "VELRITRA_BLE_BOND_NONE");
                if (mViewModel.responseType.get()) {
                    VelritraToast.show(getActivity(), "操作失败");
                    velritraBleManager.writeData("85044A3302020056789ABCDE", 7);
                } else {
                    VelritraToast.show(getActivity(), "感应解锁配对移除");
                    mViewModel.responseType.set(false);
                    mViewModel.seekType.set(false);
                }
                break;
            case 387:
                // The flags are set to true and success is shown only 2000 ms later, through a
                // handler tied by WeakReference to the activity, while the 4A3402 frame with 00 is
                // written at once.
                HandlerUtil.getInstant().postDelayed(new WeakReference<>(getActivity()), new HandlerUtil.ITodo() {
                    @Override
                    public void todo() {
                        mViewModel.responseType.set(true);
                        mViewModel.seekType.set(true);
                        VelritraToast.show(getActivity(), "感应解锁配对成功");
                    }
                }, 2000);
                velritraBleManager.writeData("85044A3402003456789ABCDE",  7);
                LogUtils.e("mqble", "VELRITRA_BLE_BOND_BONDED");
                break;
            case 260:
                // The HID hint is hidden 10 seconds later by event 261, posted through the
                // handler, separately from the query timer.
                mBinding.tvQgjHidOpen.setVisibility(View.VISIBLE);
                HandlerUtil.getInstant().postDelayed(new WeakReference<>(getActivity()), new HandlerUtil.ITodo() {
                    @Override
                    public void todo() {
                        EventBus.getDefault().post(new BaseEvent(261));
                    }
                }, 10000);
                break;
            case 261:
                mBinding.tvQgjHidOpen.setVisibility(View.GONE);
                break;
            case 345:
                mViewModel.listParts();
                break;
            case 296:
                // These are the failure endings of the unbind flow (296) and the replace-GPS flow
                // (281); both dismiss the loading dialog that 294 or 288 opened.
                loadPopup.dismiss();
                VelritraToast.show(mActivity, "解绑失败");
                break;
            case 281:
                loadPopup.dismiss();
                VelritraToast.show(mActivity, "处理失败");
                break;
            case 294:
                // 294 and 288 build the same non-cancellable loading dialog, which differs only in
                // its tip text. Each stores it in loadPopup, replacing any earlier reference, with
                // autoDismissTime set to 90000.
                loadPopup = PopupCompat.get()
                        .asDialog(getContext())
                        .themeStyle(R.style.CustomDialog)
                        .view(R.layout.dialog_loading_tip)
                        .radius(50)
                        .animStyle(R.style.main_menu_animStyle_dialog)
                        .width(-2)
                        .height(-2)
                        .dimAmount(0.1f)
                        .cancelable(false)
                        .cancelableOutside(false)
                        .autoDismissTime(90000)
                        .gravity(Gravity.CENTER)
                        .bindViewListener(holder -> {
                            holder.setText(R.id.tv_tip, "正在解绑");
                        })
                        .create();
                loadPopup.show();
                break;
            case 288:
                loadPopup = PopupCompat.get()
                        .asDialog(getContext())
                        .themeStyle(R.style.CustomDialog)
                        .view(R.layout.dialog_loading_tip)
                        .radius(50)
                        .animStyle(R.style.main_menu_animStyle_dialog)
                        .width(-2)
                        .height(-2)
                        .dimAmount(0.1f)
                        .cancelable(false)
                        .cancelableOutside(false)
                        .autoDismissTime(90000)
                        .gravity(Gravity.CENTER)
                        .bindViewListener(holder -> {
                            holder.setText(R.id.tv_tip, "正在处理");
                        })
                        .create();
                loadPopup.show();
                break;
            // This class posts 280 after an 8503B5B0 reply with status 01, and 280 starts the
            // delNetLink step of the replace-GPS flow.
            case 280:
                mViewModel.delNetLink();
                break;
            case 521:
                Popup<DialogDelegate> sensitiveSetPopup = this.sensitiveSetPopup;
                if (sensitiveSetPopup != null) {
                    sensitiveSetPopup.dismiss();
                }
                break;
            case 624:
                mViewModel.ecuGet();
                break;
            // Sets activateAgain to 1 before requesting ECU data, so the check-limit screen
            // receives it later.
            case 632:
                mViewModel.activateAgain.set(1);
                mViewModel.ecuGet();
                break;
            // Add-GPS dialog, reached from changeControlEvent without GPS or after the GPS link
            // has been removed. Confirm checks Bluetooth and the link again, then opens
            // AltGpsSearchActivity and finishes this activity.
            case 289:
                PopupCompat.get()
                        .asBottomSheetDialog(mActivity)
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_add_alarm_control)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(-1)
                        .height(-2)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_submit, (popup, targetView, holder) -> {
                            popup.dismiss();
                            if (!BleUtil.checkBluetoothAndOpen(mActivity)) {
                                VelritraToast.show(mActivity, "蓝牙未开启");
                                return;
                            }
                            if (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getConnectionState() != 2) {
                                VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
                                return;
                            }
                            ActivityUtils.launchActivity(getContext(), AltGpsSearchActivity.class, null);
                            mActivity.finish();
                        })
                        .clickListener(R.id.tv_cancel, (popup, targetView, holder) -> {
                            popup.dismiss();
                        })
                        .bindViewListener(holder -> {
                            holder.setText(R.id.tv_tip, "添加GPS？");
                            holder.setText(R.id.tv_content, "若您已安装完成GPS，请继续\n未安装GPS，请安装成功后再添加");
                            holder.setText(R.id.tv_cancel, "稍后操作");
                            holder.setText(R.id.tv_submit, "已安装硬件，去添加");
                            holder.getView(R.id.iv_cancel).setVisibility(View.GONE);
                        })
                        .create()
                        .show();
                break;
            // Replace-GPS confirmation. Confirm checks the link again, posts 288 to show the
            // processing dialog and then writes the 4AB0 frame; its 8503B5B0 reply continues the
            // flow through 280 or 281.
            case 290:
                PopupCompat.get()
                        .asBottomSheetDialog(mActivity)
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_qgj_ble_connect_erro)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(-1)
                        .height(-2)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_submit, (popup, targetView, holder) -> {
                            popup.dismiss();
                            if (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getConnectionState() != 2) {
                                VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
                                return;
                            }
                            EventBus.getDefault().post(new BaseEvent(288));
                            velritraBleManager.writeData("85084AB0000000000000BCDE",  7);
                        })
                        .clickListener(R.id.tv_cancel, (popup, targetView, holder) -> {
                            popup.dismiss();
                        })
                        .bindViewListener(holder -> {
                            holder.setText(R.id.tv_tip, "确认更换GPS？");
                            holder.setText(R.id.tv_content, "提示：尽量在GPS更换完成后执行该操作");
                            holder.setText(R.id.tv_cancel, "取消");
                            holder.setText(R.id.tv_submit, "确认更换");
                            holder.getView(R.id.iv_cancel).setVisibility(View.GONE);
                        })
                        .create()
                        .show();
                break;
            // Response frame from the device, dispatched by its 8-character header
            case 553:
                // The reply string must have at least 8 characters for the header cut, and each
                // branch reads further fixed positions, up to index 14 for the four-character
                // values. A header that matches no case falls through the inner switch and nothing
                // happens.
                String resultData = (String) baseEvent.getObject();
                LogUtil.d("--------------------------------- resultData: "+resultData);
                String flagHead = resultData.substring(0, 8);
                switch (flagHead) {
                    // The status is at 8–10. 01 posts 280 to continue the replace-GPS flow, and
                    // anything else posts 281 to end it with a failure toast.
                    case "8503B5B0":
                        substring = resultData.substring(8, 10);
                        LogUtil.i("rk_nordicsemi", "--------------------------------- 解除组网: " + substring);
                        if (substring.equals("01") || ("01" == substring)) {
                            EventBus.getDefault().post(new BaseEvent(280));
                        } else {
                            EventBus.getDefault().post(new BaseEvent(281));
                        }
                        break;
                    // Set replies use a different layout here: for 8504B530 and 8504B531 the
                    // status sits at 10–12, not 8–10. Success runs initView so that the new value
                    // is read back, and failure only shows a toast.
                    case "8504B530":
                        substring = resultData.substring(10, 12);
                        LogUtil.i("rk_nordicsemi", "--------------------------------- 自动锁车返回: " + substring);
                        if (substring.equals("01") || ("01" == substring)) {
                            initView();
                        } else {
                            VelritraToast.show(mActivity, "自动锁车设置失败");
                        }
                        break;
                    case "8504B531":
                        substring = resultData.substring(10, 12);
                        LogUtil.i("rk_nordicsemi", "--------------------------------- 自动下电返回: " + substring);
                        if (substring.equals("01") || ("01" == substring)) {
                            initView();
                        } else {
                            VelritraToast.show(mActivity, "自动下电设置失败");
                        }
                        break;
                    // 8504B533 carries two replies, told apart by the sub-code at 8–10. 03 is for
                    // the sensing distance, with its status at 10–12; 02 is for the sensing-unlock
                    // switch, with its result in the single character at 11.
                    case "8504B533":
                        if (resultData.substring(8, 10).equals("03")) {
                            substring = resultData.substring(10, 12);
                            LogUtil.i("rk_nordicsemi", "--------------------------------- 设置感应距离返回: " + substring);
                            if (substring.equals("01") || ("01" == substring)) {
                                // On success, the value saved in setProgress when the seek bar was
                                // released becomes seekProgress.
                                mViewModel.seekProgress.set(setProgress);
                                resultData.substring(8, 10);
                            } else {
                                VelritraToast.show(mActivity, "设置感应距离失败");
                            }
                        } else if (resultData.substring(8, 10).equals("02")) {
                            String substringTemp = resultData.substring(11, 12);
                            boolean responseType = mViewModel.responseType.get();
                            LogUtil.i("rk_ind_hid", "--------------------------------- 感应解锁 设置 状态: " + (substringTemp.equals("1") || ("1" == substringTemp) ? "成功" : "失败"));
                            // A 1 at position 11 flips responseType; for example, characters 8–12
                            // of 0201 give sub-code 02 and a 1 at 11. Turning the switch on writes
                            // the 4A3401 frame and, 500 ms later, starts pairing with the stored
                            // device. Turning it off disconnects any live link and removes the
                            // stored bond.
                            if (substringTemp.equals("1") || ("1" == substringTemp)) {
                                mViewModel.responseType.set(!responseType);
                                if (mViewModel.responseType.get()) {
                                    velritraBleManager.writeData("85044A3402013456789ABCDE", 7);
                                    HandlerUtil.getInstant().postDelayed(new WeakReference<>(getActivity()), new HandlerUtil.ITodo() {
                                        @Override
                                        public void todo() {
                                            velritraBleManager.pairingDevice(getContext(), PrefsUtil.getVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress()));
                                        }
                                    }, 500);
                                } else {
                                    if (velritraBleManager != null && velritraBleManager.isConnected() && velritraBleManager.getConnectionState() == 2) {
                                        velritraBleManager.disconnectDevice();
                                    }
                                    velritraBleManager.removeBond(PrefsUtil.getVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress()));
                                }
                            }
                        }
                        break;
                    // The status is at 8–10, and 01 takes the sensitivity from 10–12. With another
                    // status, a failure toast is shown and the query sequence runs again unless
                    // 10–12 is 01. In both non-01 cases event 521 closes the sensitivity dialog.
                    case "8504B536":
                        substring = resultData.substring(8, 10);
                        LogUtil.i("rk_nordicsemi", "--------------------------------- 震动灵敏度: " + substring);
                        if (substring.equals("01") || ("01" == substring)) {
                            mViewModel.sensitiveValue.set(resultData.substring(10, 12));
                        } else {
                            String remoteControl = resultData.substring(10, 12);
                            if (!remoteControl.equals("01") && "01" != remoteControl) {
                                VelritraToast.show(getActivity(), "设置失败");
                                initView();
                            }
                            EventBus.getDefault().post(new BaseEvent(521));
                        }
                        break;
                    // With status 01 at 8–10, the reply reports the current setting:
                    // remoteControlFirstType becomes true for 01 at 10–12 and false otherwise.
                    // With another status, 01 at 10–12 means the change was applied and the flag
                    // flips; any other value shows a failure toast.
                    case "8504B53B":
                        substring = resultData.substring(8, 10);
                        LogUtil.i("rk_nordicsemi", "--------------------------------- 设置机械钥匙返回: " + substring);
                        if (substring.equals("01") || ("01" == substring)) {
                            String remoteControl = resultData.substring(10, 12);
                            if (remoteControl.equals("01") || ("01" == remoteControl)) {
                                mViewModel.remoteControlFirstType.set(true);
                            } else {
                                mViewModel.remoteControlFirstType.set(false);
                            }
                        } else {
                            String remoteControl = resultData.substring(10, 12);
                            if (remoteControl.equals("01") || ("01" == remoteControl)) {
                                mViewModel.remoteControlFirstType.set(!mViewModel.remoteControlFirstType.get());
                            } else {
                                VelritraToast.show(mActivity, "设置APP遥控优先失败");
                            }

                        }
                        break;
                    case "8505B530":
                        substring = resultData.substring(8, 10);
                        LogUtil.i("rk_nordicsemi", "--------------------------------- 查询自动锁车返回: " + substring);
                        if (substring.equals("01") || ("01" == substring)) {
                            LogUtils.d(resultData.substring(10, 14) + "----" + VelritraUtils.HexToD(resultData.substring(10, 14)));
                            // Query reply for the lock delay: the four characters at 10–14 are
                            // converted with VelritraUtils.HexToD into currentLockDown and shown
                            // through getValueContentLock.
                            currentLockDown = VelritraUtils.HexToD(resultData.substring(10, 14));
                            mViewModel.lockStr.set(getValueContentLock(currentLockDown));
                        } else {
                            VelritraToast.show(mActivity, "查询自动锁车失败");
                        }
                        break;
                    case "8505B531":
                        substring = resultData.substring(8, 10);
                        LogUtil.i("rk_nordicsemi", "--------------------------------- 查询自动下电返回: " + substring);
                        if (substring.equals("01") || ("01" == substring)) {
                            LogUtils.d(resultData.substring(10, 14) + "----" + VelritraUtils.HexToD(resultData.substring(10, 14)));
                            String valueCode = resultData.substring(10, 14);
                            currentPowerDown = 0;
                            // FFFF is the off value, matching what the power dialog sends for
                            // index 5. Any other value is converted with HexToD and shown in
                            // minutes by getValueContent.
                            if (valueCode.equals("FFFF")) {
                                currentPowerDown = 0;
                            } else {
                                currentPowerDown = VelritraUtils.HexToD(resultData.substring(10, 14));
                            }
                            mViewModel.stopStr.set(getValueContent(currentPowerDown));
                        } else {
                            VelritraToast.show(mActivity, "查询自动下电失败");
                        }
                        break;
                    case "8505B533":
                        substring = resultData.substring(8, 10);
                        LogUtil.i("rk_nordicsemi", "--------------------------------- 查询感应距离返回: " + substring);
                        if (substring.equals("01") || ("01" == substring)) {
                            String searchType = resultData.substring(10, 12);
                            // The mode sits at 10–12: 01 turns both sensing flags on, 02 turns
                            // both off, and any other value leaves them as they are.
                            if (searchType.equals("02")) {
                                mViewModel.responseType.set(false);
                                mViewModel.seekType.set(false);
                            } else if (searchType.equals("01")) {
                                mViewModel.responseType.set(true);
                                mViewModel.seekType.set(true);
                            }
                            LogUtils.d("mq", searchType + "---" + resultData.substring(12, 14) + "----" + VelritraUtils.HexToD(resultData.substring(12, 14)));
                            // The distance at 12–14 is used only when HexToD gives 1 to 30. A
                            // result of 0 or anything outside that range sets seekProgress to 0.
                            if (VelritraUtils.HexToD(resultData.substring(12, 14)) > 0 && VelritraUtils.HexToD(resultData.substring(12, 14)) < 31) {
                                mViewModel.seekProgress.set(VelritraUtils.HexToD(resultData.substring(12, 14)));
                            } else {
                                mViewModel.seekProgress.set((0));
                            }
                        } else {
                            VelritraToast.show(mActivity, "查询感应距离失败");
                        }
                        break;
                }
                break;
            default:
                break;

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a query sequence still pending, so no tick writes to the manager after the
        // fragment is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Clears the shared reference only while it still points to this fragment, so a different
        // instance stored there is kept.
        if (mInstance == this) {
            mInstance = null;
        }

        EventBus.getDefault().unregister(this);
    }

    /**
     * Power-off label: 0 is off (关闭), and anything else is shown in whole minutes by integer
     * division. Example: 180 gives 3分钟, and 90 gives 1分钟.
     */
    private String getValueContent(int currentTime) {

        return currentTime == 0 ? "关闭" : currentTime / 60 + "分钟";
    }

    /**
     * Lock label: 0 is off, 1 is immediate (立即), and anything else is shown as seconds. Example:
     * 20 gives 20秒.
     */
    private String getValueContentLock(int currentTime) {
        return currentTime == 0 ? "关闭" : (currentTime == 1 ? "立即" : currentTime + "秒");
    }

    /**
     * Left-pads with zeros up to zeroNum characters; for example, zeroPad("b4", 4) returns 00b4. A
     * string that is already as long or longer comes back unchanged, because the loop count is
     * zero or negative. A null input becomes the text null through String.valueOf.
     */
    public static String zeroPad(String inputstr, int zeroNum) {
        StringBuilder result = new StringBuilder();
        String str = String.valueOf(inputstr);
        int length = zeroNum - str.length();
        for (int i = 0; i < length; i++) {
            result.append("0");
        }
        result.append(str);
        return result.toString();
    }
}
