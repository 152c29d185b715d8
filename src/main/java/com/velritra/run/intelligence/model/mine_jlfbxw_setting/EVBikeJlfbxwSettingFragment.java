/*
 * Drives a vehicle-controller settings screen: it seeds a data-bound view model from the launching
 * activity's IntentMsg, turns view-model event fields into dialogs, screen launches and BLE
 * command writes, and turns device replies that arrive as EventBus events into view-model state.
 * On open, initView checks that Bluetooth is on and that the manager is connected with connect
 * type 3, then a timer sends six query commands 300 ms apart, whose 401 replies fill in the
 * induction, power-down, lock, temple, cushion and sensitivity values. Fields tie the steps
 * together: currentPowerDown and currentLockDown come from query replies and preselect the wheel
 * dialogs, setProgress holds a sent distance until its reply confirms it, and loadPopup is created
 * under one event tag and dismissed under others. EventBus registration starts in onCreateView and
 * ends in onDestroy, so onSubscribe only receives events between those two callbacks.
 */
package com.velritra.run.intelligence.model.mine_jlfbxw_setting;

import android.content.Intent;
import android.graphics.drawable.Drawable;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.blankj.utilcode.util.LogUtils;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.huangxiaoliang.popup.DialogDelegate;
import com.huangxiaoliang.popup.Popup;
import com.huangxiaoliang.popup.PopupCompat;
import com.renlatec.ble_new.bean.BleParamBean;
import com.renlatec.ble_new.util.BleHandler;
import com.renlatec.ble_new.util.BleUtil;
import com.renlatec.util.HandlerUtil;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.FragmentEvbikeJlfbxwSettingBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.browser.activity.BrowserActivity;
import com.velritra.run.intelligence.model.control_add_intelligence.activity.IntelligenceControlAddActivity;
import com.velritra.run.intelligence.model.evbike_settings.controller_untie_limit.ControlCheckLimitActivity;
import com.velritra.run.intelligence.model.evbike_settings.controller_untie_limit.ControllerUntieLimitActivity;
import com.velritra.run.intelligence.model.mine_beuozb_setting.networking.BeuozbGpsSearchActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.activity.EVBikeQgjSettingAddKeyRemindActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.activity.OwnerTransferDetailActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.bean.FunctionSettingsBean;
import com.velritra.run.intelligence.model.mine_jlfbxw_setting.add_key.EVBikeJlfbxwSettingAddKeyListActivity;
import com.velritra.run.intelligence.model.mine_jlfbxw_setting.jlfbxw_sound.JlfbxwSoundSetActivity;
import com.velritra.run.intelligence.model.mine_jlfbxw_setting.more_setting.EVBikeJlfbxwMoreSettingActivity;
import com.velritra.run.intelligence.model.mine_jlfbxw_setting.replace_alarm.JlfbxwReplaceAlarmActivity;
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
import com.velritra.run.intelligence.velritra_ble.scan_data.VelritraDiscoveredBluetoothDevice;
import com.velritra.run.intelligence.velritra_ble.utils.VelritraUtils;
import com.velritra.run.intelligence.view.CodeEditWithStrokeHideText;
import com.velritra.run.intelligence.widget.WidgetDetailActivity;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EVBikeJlfbxwSettingFragment extends BaseFragment {
    private FragmentEvbikeJlfbxwSettingBinding mBinding;
    private EVBikeJlfbxwSettingViewModel mViewModel;
    /**
     * Shared instance handed out by getInstance; because the same object is reused, the state
     * fields below keep their values across callers of getInstance.
     */
    private static EVBikeJlfbxwSettingFragment mInstance = null;
    private IntentMsg intentMsg;
    private Popup<DialogDelegate> loadPopup;
    /**
     * Step counter of the query sequence in cutDownGetStaute: reset to 0 when a sequence starts
     * and advanced once per timer tick, selecting which query command that tick writes.
     */
    int index=0;
    /**
     * Timer of the current query sequence. Each tick compares it with the timer it was scheduled
     * on, so replacing or nulling this field stops an older sequence from writing.
     */
    private Timer  timer;
    /**
     * Ten-second timer started under event tag 260; when it fires it posts tag 261, which hides
     * the tvQgjHidOpen hint again.
     */
    private Timer hintTimer;
    /**
     * Distance last sent from the seek bar. It is copied into seekProgress only when the 8504B533
     * reply with sub-type "3" reports success, so a failed write leaves the displayed distance
     * unchanged.
     */
    private Integer setProgress=0;
    /**
     * Scratch text for reply parsing under tag 401; it first holds the single character at index 9
     * of the reply and some cases overwrite it with a two-character status.
     */
    private String substring="";
    /**
     * Auto power-down value from the last query reply or submit; getValueContent shows it as value
     * / 60 minutes, 0 means off, and the power dialog uses it to preselect its wheel.
     */
    private int currentPowerDown = 0;
    /**
     * Auto-lock value from the last query reply or submit; getValueContentLock shows 0 as off, 1
     * as immediate and other values in seconds, and the lock dialog uses it to preselect its
     * wheel.
     */
    private int currentLockDown = 0;
    private int templeDown=0;
    /**
     * Kept so tag 521 can dismiss the sensitivity dialog from outside the callback that built it.
     */
    private Popup<DialogDelegate> sensitiveSetPopup;
    /**
     * Taken from the application object in onCreateView when still null; every BLE write, read and
     * bond call in this class goes through it.
     */
    VelritraBleManager velritraBleManager;
    /**
     * Lazily creates the shared fragment on the first call and returns that same object on later
     * calls.
     */
    public static EVBikeJlfbxwSettingFragment getInstance() {
        if (mInstance == null) {
            mInstance = new EVBikeJlfbxwSettingFragment();
        }
        return mInstance;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentEvbikeJlfbxwSettingBinding.inflate(inflater, container, false);
        mViewModel = new ViewModelProvider(this).get(EVBikeJlfbxwSettingViewModel.class);
        mBinding.setViewModel(mViewModel);

        // The activity must carry a parcelable extra under the key "IntentMsg"; each field used
        // below is read from it without a null check.
        intentMsg = mActivity.getIntent().getParcelableExtra("IntentMsg");
        mViewModel.muteStatus.set(intentMsg.muteStatus);
        mViewModel.abilityInfoBean.set(intentMsg.abilityInfoBean);
        mViewModel.isCushionInduction.set(intentMsg.isCushionInduction);
        mViewModel.isTempleInduction.set(intentMsg.isTempleInduction);
        mViewModel.isSlipSlope.set(intentMsg.isSlipSlope);
        mViewModel.isHillParking.set(intentMsg.isHillParking);
        // isAssServer and isHpServer are derived, true only when the corresponding int flag equals
        // 1; any other value, including 0, gives false.
        mViewModel.isAssServer.set(mViewModel.isSlipSlope.get()==1);
        mViewModel.isHpServer.set(mViewModel.isHillParking.get()==1);

        // Mute is an int in the intent but a boolean on screen: 1 maps to true, any other value to
        // false. Later changes come from tag 384 and the 8503B526/8503B527 replies.
        mViewModel.soundType.set(mViewModel.muteStatus.get()==1?true:false);

        // Registered here so that replies to the queries started in onViewCreated are already
        // delivered to onSubscribe; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);

        // Must be set before onViewCreated runs initView and cutDownGetStaute, which call into the
        // manager.
        if (velritraBleManager == null) {
            velritraBleManager = VelritraApplication.getInstance().getVelritraBleManager();
        }
        // This row opens its screen directly through a click listener rather than through a
        // view-model event like the other rows.
        mBinding.clMoresetting.setOnClickListener((v) -> startActivity(new Intent(getContext(), WidgetDetailActivity.class)));
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        setupView();
        mViewModel.getFunctionSettingData();
        mViewModel.listParts();
        mViewModel.getAbility();
        mViewModel.ecuGet();

    }

    @Override
    public void addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The event wraps its message; getContentIfNotHandled supplies the text passed to
                // toast.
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

        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                mActivity.finish();
            }
        });
        mViewModel.checkUsedEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // A new local IntentMsg shadows the field of the same name; the page URL is the
                // HTML host constant with "HIDUserHelp.html" appended.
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
        //跳转到静音设置详情
        mViewModel.soundSetEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Forwards the current mute state and both induction flags so the sound screen
                // opens with the values this screen holds.
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.muteStatus = mViewModel.muteStatus.get();
                intentMsg.isCushionInduction = mViewModel.isCushionInduction.get();
                intentMsg.isTempleInduction = mViewModel.isTempleInduction.get();
                ActivityUtils.launchActivity(getContext(), JlfbxwSoundSetActivity.class, intentMsg);
            }
        });
        mViewModel.lightingSetEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
            }
        });

        //感应解锁开关
        mViewModel.responseEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Every BLE-writing handler starts with isBleLogin, which also toasts and clears
                // isBleLogin on the view model when the link is not usable.
                if (!isBleLogin()) {
                    return;
                }
                // responseType is not flipped here; it flips only when the 8504B533 reply with
                // sub-type "2" reports success, so currentStatus is the state before the request.
                // When it is false, tag 260 is posted first, which shows the tvQgjHidOpen hint for
                // ten seconds.
                boolean currentStatus = mViewModel.responseType.get();
                if (!currentStatus) {
                    EventBus.getDefault().post(new BaseEvent(260));
                }
                    //关闭、打开感应解锁
                    if (currentStatus) {
                        // The two commands differ only in the byte after "3302": "02" is sent
                        // while the switch reads on, "01" while it reads off. Tag 386 resends the
                        // "02" form.
                        velritraBleManager.writeData("85054A3302020056789ABCDE", 10);
                    } else {
                        velritraBleManager.writeData("85054A3302010056789ABCDE", 10);
                    }

            }

        });
        //断电时间设置
        mViewModel.powerEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!isBleLogin()) {
                    return;
                }
                // Wheel index to value table: 0x00B4, 0x012C, 0x0258, 0x0384 and 0x0708 are 180,
                // 300, 600, 900 and 1800, the same numbers as the switch cases below; the final 0
                // at index 5 is the off entry.
                int[] powerCommandHex = {0x00B4,0x012C,0x0258,0x0384,0x0708,0x0000};
                // Maps currentPowerDown from the last query reply back to a wheel index, e.g. 600
                // selects index 2; a value not in the table leaves stopSelect as it was.
                switch (currentPowerDown) {
                    case 0:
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
                // Zero means off, which is the last wheel entry, index 5.
                if (currentPowerDown==0){
                    int defaultPowerDown = 5;
                    mViewModel.stopSelect.set(defaultPowerDown);
                }

                // Bottom dialog that the user cannot dismiss by back or outside tap; it closes
                // through cancel, submit, or on its own after 30 seconds.
                PopupCompat.get().asDialog(mActivity).themeStyle(R.style.MTPopup_Dialog)  //theme style
                        .view(R.layout.dialog_qgj_ble_lock_time)
                        .radiusSideTop(50).animStyle(R.style.main_menu_animStyle) // animation style
                        .width(-1).height(-2)
                        .dimAmount(0.5f)
                        .cancelable(false)
                        .cancelableOutside(false)
                        .autoDismissTime(30000)
                        .gravity(Gravity.BOTTOM)
                        .clickListener(R.id.iv_cancel, (p, v, h) -> {
                            p.dismiss();
                        })
                        .clickListener(R.id.tv_submit, (p, v, h) -> {
                            LogUtils.d(Integer.toHexString(powerCommandHex[mViewModel.stopSelect.get()]));
                            String value="";
                            // Index 5 sends "FFFF" rather than "0000"; the 8505B531 reply handler
                            // maps "FFFF" back to 0, so off round-trips.
                            if(mViewModel.stopSelect.get()==5){
                                currentPowerDown=0;
                                value="FFFF";
                            }else {
                                // currentPowerDown is updated before the device answers. Example:
                                // index 1 gives 0x012C = 300, toHexString gives lowercase "12c",
                                // zeroPad gives "012c", and the command becomes
                                // "85054A3102012c56789ABCDE".
                                currentPowerDown = powerCommandHex[mViewModel.stopSelect.get()];
                                String hehe = Integer.toHexString(powerCommandHex[mViewModel.stopSelect.get()]);
                                LogUtil.d(currentPowerDown+"----"+hehe);
                                LogUtil.d(zeroPad(Integer.toHexString(powerCommandHex[mViewModel.stopSelect.get()]),4));
                                value=zeroPad(Integer.toHexString(powerCommandHex[mViewModel.stopSelect.get()]),4);
                            }

                            velritraBleManager.writeData("85054A3102"+value+"56789ABCDE",10);
                            p.dismiss();
                        })
                        .bindViewListener((p) -> {
                            p.setText(R.id.tv_tip, "下电时间");
                            WheelView wheelView = (WheelView) p.getView(R.id.tv_content);
                            wheelView.setCyclic(false);
                            // The wheel starts on the index chosen above; scrolling writes
                            // stopSelect immediately, so a cancelled dialog still leaves the
                            // scrolled index in stopSelect until the next opening recomputes it
                            // from currentPowerDown.
                            wheelView.setCurrentItem(mViewModel.stopSelect.get());
                            ArrayWheelAdapter mLAdapter = new ArrayWheelAdapter(mViewModel.powerList.get());
                            wheelView.setAdapter(mLAdapter);
                            wheelView.setOnItemSelectedListener((OnItemSelectedListener) index -> {
                                mViewModel.stopSelect.set(index);
                            });
                        })
                        .create()
                        .show();
            }
        });
        //锁车时间设置
            mViewModel.lockEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!isBleLogin()) {
                    return;
                }
                // Same layout as the power table: 0x0001, 0x0005, 0x0014 and 0x002D are 1, 5, 20
                // and 45, matching the cases below, and index 4 with value 0 is off.
                int[] lockCommandHex = {0x0001,0x0005,0x0014,0x002D,0x0000};
                // Maps currentLockDown from the last 8505B530 reply to a wheel index, e.g. 20
                // selects index 2; unknown values keep the previous lockSelect.
                switch (currentLockDown) {
                    case 0:
                        break;
                    case 1:
                        mViewModel.lockSelect.set(0);
                        break;
                    case 5:
                        mViewModel.lockSelect.set(1);
                        break;
                    case 20:
                        mViewModel.lockSelect.set(2);
                        break;
                    case 45:
                        mViewModel.lockSelect.set(3);
                        break;
                }
                if (currentLockDown==0){
                    int defaultLockDown = 4;
                    mViewModel.lockSelect.set(defaultLockDown);
                }
                PopupCompat.get().asDialog(mActivity).themeStyle(R.style.MTPopup_Dialog)  //theme style
                        .view(R.layout.dialog_qgj_ble_lock_time)
                        .radiusSideTop(50).animStyle(R.style.main_menu_animStyle) // animation style
                        .width(-1).height(-2)
                        .dimAmount(0.5f)
                        .cancelable(false)
                        .cancelableOutside(false)
                        .autoDismissTime(30000)
                        .gravity(Gravity.BOTTOM)
                        .clickListener(R.id.iv_cancel, (p, v, h) -> {
                            p.dismiss();
                        })
                        .clickListener(R.id.tv_submit, (p, v, h) -> {
                            LogUtils.d(Integer.toHexString(lockCommandHex[mViewModel.lockSelect.get()]));
                            String value="";
                            // Unlike the power dialog, off is sent here as "0000".
                            if(mViewModel.lockSelect.get()==4){
                                currentLockDown=0;
                                value="0000";
                            }else {
                                // Example: index 3 gives 0x002D = 45, toHexString gives "2d",
                                // zeroPad gives "002d", and the command becomes
                                // "85054A3002002d56789ABCDE". currentLockDown changes before the
                                // reply arrives.
                                currentLockDown = lockCommandHex[mViewModel.lockSelect.get()];
                                String hehe = Integer.toHexString(lockCommandHex[mViewModel.lockSelect.get()]);
                                LogUtil.d(currentLockDown+"----"+hehe);
                                LogUtil.d(zeroPad(Integer.toHexString(lockCommandHex[mViewModel.lockSelect.get()]),4));
                                value=zeroPad(Integer.toHexString(lockCommandHex[mViewModel.lockSelect.get()]),4);
                            }

                            velritraBleManager.writeData("85054A3002"+value+"56789ABCDE",10);
                            p.dismiss();
                        })
                        .bindViewListener((p) -> {
                            p.setText(R.id.tv_tip, "锁车时间");
                            WheelView wheelView = (WheelView) p.getView(R.id.tv_content);
                            wheelView.setCyclic(false);
                            wheelView.setCurrentItem(mViewModel.lockSelect.get());
                            ArrayWheelAdapter mLAdapter = new ArrayWheelAdapter(mViewModel.lockList.get());
                            wheelView.setAdapter(mLAdapter);
                            wheelView.setOnItemSelectedListener((OnItemSelectedListener) index -> {
                                mViewModel.lockSelect.set(index);
                            });
                        })
                        .create()
                        .show();
            }
        });

        //电子边撑点击事件
        mViewModel.templeEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!isBleLogin()) {
                    return;
                }
                // Proceeds only when the ability data says the temple function equals 1; a missing
                // ability bean or any other value shows the firmware-upgrade toast.
                if (mViewModel.abilityInfoBean.get()==null||mViewModel.abilityInfoBean.get().getTempleSenseFunc()!=1){
                    VelritraToast.show(getActivity(), getString(R.string.tv_qgj_firm_low_to_upgrade));
                    return;
                }
                // Both switch icons get bounds from their intrinsic size; the same pair is reused
                // by the bind listener and the switch click to show templeSwitch.
                Drawable drawable = ContextCompat.getDrawable(getContext(),
                        R.mipmap.ic_cushion_set_swich_open);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

                Drawable drawable1 = ContextCompat.getDrawable(getContext(),
                        R.mipmap.ic_cushion_set_swich_close);
                drawable1.setBounds(0, 0, drawable1.getIntrinsicWidth(), drawable1.getIntrinsicHeight());

                // Same wheel index to value table as the lock dialog; the 8506B528 query handler
                // maps replies back with the inverse of it.
                int[] templeCommandHex = {0x0001,0x0005,0x0014,0x002D,0x0000};

                // The dialog edits templeTimeSelectOpenPup, a working copy; it is copied back to
                // templeTimeSelect only on a switch tap or submit, so cancel discards a scrolled
                // time.
                mViewModel.templeTimeSelectOpenPup.set( mViewModel.templeTimeSelect.get());

                PopupCompat.get().asDialog(mActivity).themeStyle(R.style.MTPopup_Dialog)  //theme style
                        .view(R.layout.dialog_temlpe_set)
                        .radiusSideTop(50).animStyle(R.style.main_menu_animStyle) // animation style
                        .width(-1).height(-2)
                        .dimAmount(0.5f)
                        .cancelable(false)
                        .cancelableOutside(false)
                        .autoDismissTime(30000)
                        .gravity(Gravity.BOTTOM)
                        .clickListener(R.id.tv_cancel, (p, v, h) -> {
                            p.dismiss();
                        })
                        .clickListener(R.id.iv_switch, (p, v, h) -> {
                            // Tapping the switch commits the wheel time, flips templeSwitch
                            // locally and writes at once, without waiting for the device reply.
                            mViewModel.templeTimeSelect.set(mViewModel.templeTimeSelectOpenPup.get());
                            mViewModel.templeSwitch.set(mViewModel.templeSwitch.get() ==1?0:1);
                            h.setImageDrawable(R.id.iv_switch, mViewModel.templeSwitch.get() ==1 ? drawable : drawable1);
                            LogUtil.i("zxu_SET", "--------------------------------- //电子边撑-----查询回复 hexBody: "+zeroPad(Integer.toHexString(templeCommandHex[mViewModel.templeTimeSelect.get()]),4) );
                            String hexBody=zeroPad(Integer.toHexString(templeCommandHex[mViewModel.templeTimeSelect.get()]),4);
                            // Command is "85064A2802", then "01" or "00" for the switch, then four
                            // hex digits of time. zeroPad already returns four characters for
                            // every table entry, so the "0000" substring appends nothing. Example:
                            // switch on, index 2 gives "0014" and "85064A2802010014789ABCDE".
                            velritraBleManager.writeData("85064A2802"+(mViewModel.templeSwitch.get() ==1?"01":"00")+(hexBody+"0000".substring(hexBody.length()))+"789ABCDE",10);
                        })
                        .clickListener(R.id.tv_submit, (p, v, h) -> {
                            // Submit sends the same command as the switch tap, but with the switch
                            // unchanged; the success reply 8504B528 calls initView, which
                            // re-queries every value.
                            mViewModel.templeTimeSelect.set( mViewModel.templeTimeSelectOpenPup.get());
                            LogUtil.i("zxu_SET", "--------------------------------- //电子边撑-----查询回复 hexBody: "+zeroPad(Integer.toHexString(templeCommandHex[mViewModel.templeTimeSelect.get()]),4) );
                            String hexBody=zeroPad(Integer.toHexString(templeCommandHex[mViewModel.templeTimeSelect.get()]),4);
                            velritraBleManager.writeData("85064A2802"+(mViewModel.templeSwitch.get() ==1?"01":"00")+(hexBody+"0000".substring(hexBody.length()))+"789ABCDE",10);
                            p.dismiss();
                        })
                        .bindViewListener((p) -> {
                            p.setText(R.id.tv_tip, "电子边撑");
                            p.setImageDrawable(R.id.iv_switch, mViewModel.templeSwitch.get() ==1 ? drawable : drawable1);
                            WheelView wheelView = (WheelView) p.getView(R.id.tv_content);
                            wheelView.setCyclic(false);
                            wheelView.setCurrentItem(mViewModel.templeTimeSelectOpenPup.get());
                            ArrayWheelAdapter mLAdapter = new ArrayWheelAdapter(mViewModel.templeList.get());
                            wheelView.setAdapter(mLAdapter);

                            wheelView.setOnItemSelectedListener((OnItemSelectedListener) index -> {
                                mViewModel.templeTimeSelectOpenPup.set(index);
                            });
                        })
                        .create()
                        .show();

            }
        });
        //座垫感应点击事件
        mViewModel.cushionEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!isBleLogin()) {
                    return;
                }
               // Same capability gate as the temple dialog, using the cushion function flag
               // instead.
               if (mViewModel.abilityInfoBean.get()==null||mViewModel.abilityInfoBean.get().getCushionSenseFunc()!=1){
                   VelritraToast.show(getActivity(), getString(R.string.tv_qgj_firm_low_to_upgrade));
                    return;
                }
                Drawable drawable = ContextCompat.getDrawable(getContext(),
                        R.mipmap.ic_cushion_set_swich_open);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

                Drawable drawable1 = ContextCompat.getDrawable(getContext(),
                        R.mipmap.ic_cushion_set_swich_close);
                drawable1.setBounds(0, 0, drawable1.getIntrinsicWidth(), drawable1.getIntrinsicHeight());
                PopupCompat.get()
                        .asDialog(mActivity)
                        .themeStyle(R.style.MTPopup_Dialog)     // theme style
                        .view(R.layout.dialog_cushion_set)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle) // animation style
                        .width(-1).height(-2)
                        .dimAmount(0.5f)
                        .cancelable(false)
                        .cancelableOutside(false)
                        .autoDismissTime(30000)
                        .gravity(Gravity.BOTTOM)
                        .clickListener(R.id.iv_cancel, (p, v, h) -> {
                            p.dismiss();
                        })
                        .clickListener(R.id.iv_sit, (p, v, h) -> {
                            // Each icon tap flips one switch and sends both current values in one
                            // command, so the other setting is re-sent unchanged. Example: sit on
                            // and power off give "85054A3D020100" followed by "56789ABCDE". There
                            // is no submit; the 8504B53D success reply refreshes through initView.
                            mViewModel.cushionSitSwitch.set(mViewModel.cushionSitSwitch.get()==1?0:1);
                            h.setImageDrawable(R.id.iv_sit, mViewModel.cushionSitSwitch.get()==1 ? drawable : drawable1);
                            //座垫感应开关交互
                            velritraBleManager.writeData("85054A3D02"+(mViewModel.cushionSitSwitch.get()==1?"01":"00")+ (mViewModel.cushionPowerSwitch.get()==1?"01":"00") + "56789ABCDE",10);
                        })
                        .clickListener(R.id.iv_power, (p, v, h) -> {
                            mViewModel.cushionPowerSwitch.set(mViewModel.cushionPowerSwitch.get()==1?0:1);
                            h.setImageDrawable(R.id.iv_power, mViewModel.cushionPowerSwitch.get()==1 ? drawable : drawable1);
                            //下电提醒开关交互
                            velritraBleManager.writeData("85054A3D02"+(mViewModel.cushionSitSwitch.get()==1?"01":"00")+ (mViewModel.cushionPowerSwitch.get()==1?"01":"00") + "56789ABCDE",10);
                        })
                        .bindViewListener((p) -> {
                            p.setText(R.id.tv_tip, "座垫感应");
                            p.setImageDrawable(R.id.iv_sit, mViewModel.cushionSitSwitch.get()==1 ? drawable : drawable1);
                            p.setImageDrawable(R.id.iv_power,  mViewModel.cushionPowerSwitch.get()==1 ? drawable : drawable1);
                        })
                        .create()
                        .show();

            }
        });
        mViewModel.moreSettingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Forwards the slip-slope and hill-parking ints so the next screen starts from
                // this screen's values.
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.isSlipSlope = mViewModel.isSlipSlope.get();
                intentMsg.isHillParking = mViewModel.isHillParking.get();
                ActivityUtils.launchActivity(getContext(), EVBikeJlfbxwMoreSettingActivity.class, intentMsg);
            }
        });
        mViewModel.changeAlarmEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Confirmation dialog; only the submit button acts, and it tears down the link
                // before opening the replacement screen.
                PopupCompat.get().asBottomSheetDialog(getActivity())
                        .themeStyle(R.style.MTPopup_Dialog)  //theme style
                        .view(R.layout.dialog_qgj_ble_connect_erro)
                        .radiusSideTop(50).animStyle(R.style.main_menu_animStyle) // animation style
                        .width(-1).height(-2)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_submit, (p, v, h) -> {
                            p.dismiss();
                            // Connect types 1, 2 and 3 count as a link even when isConnected is
                            // false. The bond is removed only while induction unlock is on, and
                            // the stored classic device and address for the current car are
                            // cleared either way.
                            if(velritraBleManager != null && (velritraBleManager.isConnected()
                                    || velritraBleManager.getBleConenctType()==3
                                    || velritraBleManager.getBleConenctType()==2
                                    || velritraBleManager.getBleConenctType()==1))   {
                                velritraBleManager.disconnectDevice();
                                if(mViewModel.responseType.get()){
                                    velritraBleManager.removeBond(PrefsUtil.getC39VelritraDiscoveredBluetoothDevice(PrefsUtil.getC39BluAdress(PrefsUtil.getCarControlInfo().getCarId())));
                                }
                                PrefsUtil.clearC39VelritraDiscoveredBluetoothDevice(PrefsUtil.getC39BluAdress(PrefsUtil.getCarControlInfo().getCarId()));
                                PrefsUtil.saveC39BluAdress(PrefsUtil.getCarControlInfo().getCarId(), null);
                            }
                            // With connect type 0 there is no link to close, so only the manager's
                            // pending queue is cancelled.
                            if( velritraBleManager != null && velritraBleManager.getBleConenctType() == 0)  {
                                velritraBleManager.toCancelQueue();
                            }
                            // The replacement screen receives the current car id, name and both
                            // passwords from the stored car control info.
                            IntentMsg intentMsg = new IntentMsg();
                            intentMsg.bindSuccCarId=  PrefsUtil.getCarControlInfo().getCarId();
                            intentMsg.bindSuccCarName= PrefsUtil.getCarControlInfo().getCarName();
                            intentMsg.childrenPswd = PrefsUtil.getCarControlInfo().getPasswordInfo().getChildren();
                            intentMsg.mainPswd =  PrefsUtil.getCarControlInfo().getPasswordInfo().getMain();
                            ActivityUtils.launchActivity(getContext(), JlfbxwReplaceAlarmActivity.class, intentMsg);
                        })
                        .clickListener(R.id.tv_cancel, (p, v, h) -> {
                            p.dismiss();
                        }).bindViewListener(holder -> {
                    // Reuses the connection-error layout with replacement wording and hides its
                    // close icon.
                    holder.setText(R.id.tv_tip, "确认更换智能中控？");
                    holder.setText(R.id.tv_content,"提示：确认更换智能中控后蓝牙将会断开");
                    holder.setText(R.id.tv_cancel,"取消");
                    holder.setText(R.id.tv_submit,"确认更换");
                    ImageView TV=(ImageView)holder.getView(R.id.iv_cancel);
                    TV.setVisibility(View.GONE);
                })
                        .create()
                        .show();
            }
        });
        //新增智能中控
        mViewModel.changeControlProblemEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                IntentMsg intentMsg = new IntentMsg();
                // canAddFirm is forced false for this entry into the add-controller screen.
                intentMsg.canAddFirm = false;
                ActivityUtils.launchActivity(getContext(), IntelligenceControlAddActivity.class, intentMsg);
            }
        });
        //解绑
        mViewModel.unbindEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Unbinding requires typing characters 3 to 6 of unbindBean. For an
                // eleven-character "12345678901" the hint shows "123****8901" and the expected
                // code is "4567".
                PopupCompat.get().asBottomSheetDialog(getContext())
                        .themeStyle(R.style.MTPopup_Dialog)  //theme style
                        .view(R.layout.dialog_qgj_ble_un_bind_with_vail_code)
                        .radiusSideTop(50).animStyle(R.style.main_menu_animStyle) // animation style
                        .width(-1).height(-2)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .autoDismissTime(60000)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_cancel, (p, v, h) -> {
                            p.dismiss();
                        })
                        .clickListener(R.id.tv_submit, (p, v, h) -> {
                            // A wrong code leaves the dialog open and does nothing; only a match
                            // closes it and starts the unbind steps.
                            if (mViewModel.unbindBean.get().substring(3,7)==mViewModel.editCodeBean.get() || mViewModel.editCodeBean.get().equals(mViewModel.unbindBean.get().substring(3,7))) {
                                p.dismiss();
                                if (velritraBleManager != null && (velritraBleManager.isConnected()
                                        || velritraBleManager.getBleConenctType()==3
                                        || velritraBleManager.getBleConenctType()==2
                                        || velritraBleManager.getBleConenctType()==1))  {
                                    // With induction unlock on, the bond is removed and tag 354 is
                                    // posted instead of calling disconnect; otherwise the device
                                    // is simply disconnected.
                                    if(mViewModel.responseType.get()){
                                        velritraBleManager.removeBond(PrefsUtil.getC39VelritraDiscoveredBluetoothDevice(PrefsUtil.getC39BluAdress(PrefsUtil.getCarControlInfo().getCarId())));
                                        EventBus.getDefault().post(new BaseEvent(354));
                                    }else{
                                        velritraBleManager.disconnectDevice();
                                    }

                                }
                                if( velritraBleManager != null && velritraBleManager.getBleConenctType() == 0)  {
                                    velritraBleManager.toCancelQueue();
                                }
                                // Both stored device records, the general one and the per-car
                                // classic one, are cleared before the server unbind so a later
                                // connect does not reuse them.
                                PrefsUtil.clearVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress());
                                PrefsUtil.saveBluAdress(null);
                                PrefsUtil.clearC39VelritraDiscoveredBluetoothDevice(PrefsUtil.getC39BluAdress(PrefsUtil.getCarControlInfo().getCarId()));
                                PrefsUtil.saveC39BluAdress(PrefsUtil.getCarControlInfo().getCarId(), null);
                                // The second argument is 1 unless the share flag parses as true;
                                // Boolean.parseBoolean returns true only for "true" in any case,
                                // so null or other text gives 1 and a shared car gives 2.
                                mViewModel.unBind(PrefsUtil.getCarControlInfo().getCarId(),!Boolean.parseBoolean(PrefsUtil.getCarControlInfo().getShareCarFlag()) ? 1 : 2);
                            }
                        }).bindViewListener(holder -> {

                    holder.setText(R.id.tv_phone_tip, "请输入绑定号码" + mViewModel.unbindBean.get().substring(0, 3)
                            + "****" + mViewModel.unbindBean.get().substring(7, 11) + "中间4位验证后解绑");
                    TextView ivErro = (TextView) holder.getView(R.id.tv_phone_tip_erro);
                    CodeEditWithStrokeHideText codeEdit = (CodeEditWithStrokeHideText)holder. getView(R.id.et_code);
                    TextView ivSubmit=(TextView) holder. getView(R.id.tv_submit);
                    // Submit starts with the underscore background and switches to the other one
                    // only after onTextFinish sees a matching code.
                    ivSubmit.setBackground(getResources().getDrawable( R.drawable.btn_click_bg_confirm_));
                    codeEdit.setOnTextFinishListener(new CodeEditWithStrokeHideText.OnTextFinishListener() {
                        @Override
                        public void onTextFinish(CharSequence text, int what) {
                            Log.d("zxuedt", "结束   ----------onTextFinish:  " + text.toString());
                            // The finished code is stored on the view model because the submit
                            // handler reads it from there, not from the edit view.
                            mViewModel.editCodeBean.set(text.toString());
                            if(mViewModel.unbindBean.get().substring(3,7) ==text.toString() || text.toString().equals(mViewModel.unbindBean.get().substring(3,7))){
                                ivErro.setVisibility(View.GONE);
                                ivSubmit.setBackground(getResources().getDrawable( R.drawable.btn_click_bg_confirm));
                            }else{
                                ivErro.setVisibility(View.VISIBLE);
                                ivSubmit.setBackground(getResources().getDrawable( R.drawable.btn_click_bg_confirm_));
                            }
                        }
                    });
                }).create().show();
            }
        });

        //处理加载窗取消
        mViewModel.loadCancelEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Closes whichever loading dialog tags 288 or 294 last created; loadPopup is not
                // set anywhere else.
                loadPopup.dismiss();
            }
        });
        mViewModel.delNetLinkSuccEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Last step of the GPS replacement flow: tag 290 confirms and posts 288 for the
                // loading dialog, the unlink reply 8503B5B0 posts 280 or 281, 280 runs delNetLink,
                // and its success lands here and posts 289 to offer adding a GPS.
                loadPopup.dismiss();
                VelritraToast.show(mActivity, "处理成功");
                EventBus.getDefault().post(new BaseEvent(289));
            }
        });
        //位置
        mViewModel.locationEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                FunctionSettingsBean functionSettingsBean = mViewModel.functionSettingsBeanField.get();
                if (functionSettingsBean == null) {
                    return;
                }

                // Location toggles between "0" and "1"; turning it off also turns trajectory off,
                // since a trajectory cannot stay on without location.
                if ("0".equals(functionSettingsBean.getLocation())) {
                    //打开
                    functionSettingsBean.setLocation("1");
                } else {
                    //关闭
                    functionSettingsBean.setLocation("0");
                    functionSettingsBean.setTrajectory("0");
                }
                mViewModel.functionSettingsBeanField.set(functionSettingsBean);
                mViewModel.saveFunctionSettingsData();

            }
        });
        //历史轨迹
        mViewModel.hisEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                FunctionSettingsBean functionSettingsBean = mViewModel.functionSettingsBeanField.get();
                if (functionSettingsBean == null) {
                    return;
                }

                //定位不开无法打开
                if ("0".equals(functionSettingsBean.getTrajectory()) && "0".equals(functionSettingsBean.getLocation())) {

                    VelritraToast.show(mActivity, "请先打开定位设置");
                    return;
                }

                // Turning trajectory on also forces location on, keeping the rule that trajectory
                // implies location.
                if ("0".equals(functionSettingsBean.getTrajectory())) {
                    //打开轨迹时同时打开定位
                    functionSettingsBean.setLocation("1");
                    functionSettingsBean.setTrajectory("1");

                } else {
                    //关闭轨迹
                    functionSettingsBean.setTrajectory("0");


                }
                mViewModel.functionSettingsBeanField.set(functionSettingsBean);
                mViewModel.saveFunctionSettingsData();
            }
        });
        mViewModel.addKeyEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                IntentMsg intentMsg = new IntentMsg();
                // Passes the ability data so the key list screen can check which key features the
                // controller supports.
                intentMsg.abilityInfoBean = mViewModel.abilityInfoBean.get();
                ActivityUtils.launchActivity(getContext(), EVBikeJlfbxwSettingAddKeyListActivity.class, intentMsg);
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
                // Sends "00" while remote-first reads true and "01" while it reads false; the flag
                // flips only in the 8504B53B reply handler once the device reports success.
                if(!isBleLogin()) return;
                //开关交互
                if (mViewModel.remoteControlFirstType.get()) {
                    velritraBleManager.writeData("85044A3B02003456789ABCDE",10);
                } else {
                    velritraBleManager.writeData("85044A3B02013456789ABCDE",10);
                }
            }
        });
        mViewModel.sensitiveSetEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if(!isBleLogin()) return;
                //设置震动灵敏度
                sensitiveSetPopup = PopupCompat.get().asDialog(mActivity).themeStyle(R.style.MTPopup_Dialog)  //theme style
                        .view(R.layout.dialog_sensitive_set)
                        .radiusSideTop(50).animStyle(R.style.main_menu_animStyle) // animation style
                        .width(-1).height(-2)
                        .dimAmount(0.5f)
                        .cancelable(false)
                        .cancelableOutside(false)
                        .gravity(Gravity.BOTTOM)
                        .clickListener(R.id.tv_cancel, (p, v, h) -> {
                            p.dismiss();
                        })
                        .bindViewListener((p) -> {
                            p.setText(R.id.tv_tip, "震动灵敏度");
                            RadioGroup radioGroup = (RadioGroup) p.getView(R.id.rg_soft_hard);
                            RadioButton rbFit = (RadioButton) p.getView(R.id.rb_1);
                            RadioButton rbVery = (RadioButton) p.getView(R.id.rb_2);
                            RadioButton rbHard = (RadioButton) p.getView(R.id.rb_3);
                            RadioButton rbTough = (RadioButton) p.getView(R.id.rb_4);

                            // Preselects the saved level; "03" and "04" both check the fourth
                            // button, and any other value checks none.
                            switch (mViewModel.sensitiveValue.get()) {
                                case "00":
                                    rbFit.setChecked(true);
                                    break;
                                case "01":
                                    rbVery.setChecked(true);
                                    break;
                                case "02":
                                    rbHard.setChecked(true);
                                    break;
                                case "03":
                                case "04":
                                    rbTough.setChecked(true);
                                    break;
                            }

                            // The listener is attached after the initial setChecked, so
                            // preselecting a button does not send a command; each later change
                            // writes at once, with no submit button.
                            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                                    switch (i) {
                                        case R.id.rb_1:
                                            // sensitiveValue is set before the reply; the 8504B536
                                            // handler overwrites it with the device's value on
                                            // success or re-queries everything on failure.
                                            mViewModel.sensitiveValue.set("00");
                                            velritraBleManager.writeData("85044A3602003456789ABCDE",10);
                                            break;
                                        case R.id.rb_2:
                                            mViewModel.sensitiveValue.set("01");
                                            velritraBleManager.writeData("85044A3602013456789ABCDE",10);
                                            break;
                                        case R.id.rb_3:
                                            mViewModel.sensitiveValue.set("02");
                                            velritraBleManager.writeData("85044A3602023456789ABCDE",10);
                                            break;
                                        case R.id.rb_4:
                                            mViewModel.sensitiveValue.set("03");
                                            velritraBleManager.writeData("85044A3602033456789ABCDE",10);
                                            break;
                                    }
                                }
                            });
                        })
                        .create();

                sensitiveSetPopup.show();
            }
        });
        //--------------------------------------------控制策略--------------------------------------------------
        mViewModel.controlLimitEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The attempt limit is checked before the BLE login, so two or more prior attempts
                // block the screen even when offline.
                if (mViewModel.limitNumber.get() >= 2) {
                    VelritraToast.show(getActivity(), "超次数限制");
                    return;
                }
                if(!isBleLogin()) return;
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.limitNumber = mViewModel.limitNumber.get();
                ActivityUtils.launchActivity(getContext(), ControllerUntieLimitActivity.class, intentMsg);
            }
        });

        mViewModel.controlCheckLimitEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if(!isBleLogin()) return;
                IntentMsg intentMsg = new IntentMsg();
                // activateAgain is set to 1 by tag 632 and passed through here to the check
                // screen.
                intentMsg.activateAgain = mViewModel.activateAgain.get();
                ActivityUtils.launchActivity(getContext(), ControlCheckLimitActivity.class, intentMsg);
            }
        });
        mViewModel.ecuUpdateEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Unlike isBleLogin, this path shows no toast on failure; it only clears
                // isBleLogin on the view model. The FCC1 value read here comes back as tag 568.
                if(!BleUtil.checkBluetoothAndIsOpen(mActivity)){
                    mViewModel. isBleLogin.set(false);
                    return;
                }
                if(velritraBleManager != null && velritraBleManager.isConnected() && velritraBleManager.getBleConenctType() ==3) {
                    //读 FCC1
                    velritraBleManager.readFcc1();
                }else {
                    mViewModel. isBleLogin.set(false);
                }
            }
        });
        //--------------------------------------------控制策略--------------------------------------------------
    }

    /**
     * Re-run after any successful setting reply, a failed sensitivity write and tag 388, so it
     * restarts the full query sequence whenever values may have changed.
     */
    void initView() {
        if(!BleUtil.checkBluetoothAndIsOpen(mActivity)){
            VelritraToast.show(getActivity(), "蓝牙未开启");
            mViewModel.responseType.set(false);
            mViewModel.seekType.set(false);
            mViewModel.isBleLogin.set(false);
            return;
        }
        // Connect type 3 with isConnected is the only state treated as logged in, both here and in
        // isBleLogin.
        if(velritraBleManager != null && velritraBleManager.isConnected() && velritraBleManager.getBleConenctType() ==3) {
            mViewModel. isBleLogin.set(true);
            cutDownGetStaute();
            velritraBleManager.readFcc1();
        }else {
            mViewModel.responseType.set(false);
            mViewModel.seekType.set(false);
            mViewModel.isBleLogin.set(false);
            VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
        }
    }

    /**
     * Timing: the first tick is 500 ms after scheduling and later ticks every 300 ms, so the six
     * queries go out at 500, 800, 1100, 1400, 1700 and 2000 ms and the sequence stops at 2300 ms.
     */
    private synchronized void cutDownGetStaute() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // The final copy lets each tick recognise its own timer. This method and the tick body
        // lock the same fragment monitor, so a restart cannot interleave with a running tick's
        // check and index update.
        final Timer readTimer = timer;
        // Reset after the new timer exists but before the first tick, so a restarted sequence
        // begins again with the induction query at index 0.
        index=0;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                synchronized (EVBikeJlfbxwSettingFragment.this) {
                // Ticks of a sequence that has been replaced do nothing.
                if (timer != readTimer) {
                    return;
                }
                if(index==1){
                    //读自动下电
                    velritraBleManager.writeData("85034A3101000A56789ABCDE",10);
                }else if(index==2){
                    //读自动锁车
                    velritraBleManager.writeData("85034A3001123456789ABCDE",10);
                }else if(index==3){
                    //读电子边撑
                    velritraBleManager.writeData("85034A2801123456789ABCDE",10);
                }else if(index==4){
                    //读坐垫感应
                    velritraBleManager.writeData("85034A3D01123456789ABCDE",10);
                }else if(index==5){
                    //读灵敏度
                    velritraBleManager.writeData("85034A3601123456789ABCDE",10);
                }else if(index==6){
                    // Cancelling from inside the task is allowed by java.util.Timer; nulling the
                    // field lets onDestroy and the next restart skip the cancel.
                    timer.cancel();
                    timer=null;
                    mActivity.runOnUiThread(() -> {
                    });

                }else if(index==0){
                    mActivity.runOnUiThread(() -> {
                    });
                    //读感应解锁
                    velritraBleManager.writeData("85034A3301123456789ABCDE",10);
                }
                // Incremented after every tick including the stopping one; once the timer is
                // cancelled no further tick reads it.
                index++;
                }
            }
        }, 500, 300);
    }

        /**
         * Only the release of the seek bar writes, so a drag sends one command with the final
         * progress rather than one per step.
         */
        public void setupView() {
            mBinding.seekHid.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {


                }
                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    //设置感应距离
                    String hexProgressCommand = zeroPad(Integer.toHexString(seekBar.getProgress()),2);
                    LogUtils.e(hexProgressCommand+"------"+Integer.toHexString(seekBar.getProgress()));
                    // Kept until the reply, because the 8504B533 handler with sub-type "3" copies
                    // it into seekProgress only on success.
                    setProgress=seekBar.getProgress();
                    velritraBleManager.writeData("85044A3303"+hexProgressCommand + "3456789ABCDE",10);
                }
            });
        }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.with(mActivity).setTitleBarHeight(mBinding.clTitle, 48);
        StatusBarUtils.setStatusFont(mActivity,true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent baseEvent) {
        switch (baseEvent.getTag()) {
            //提示添加GPS
            case 289:
                PopupCompat.get().asBottomSheetDialog(mActivity)
                        .themeStyle(R.style.MTPopup_Dialog)  //theme style
                        .view(R.layout.dialog_add_alarm_control)
                        .radiusSideTop(50).animStyle(R.style.main_menu_animStyle) // animation style
                        .width(-1).height(-2)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_submit, (p, v, h) -> {
                            // Dismisses first, then the BLE check; without a login the dialog is
                            // gone and nothing else happens. With one, the GPS search screen opens
                            // and this activity finishes.
                            p.dismiss();
                            if(!isBleLogin()) return;
                            ActivityUtils.launchActivity(getContext(), BeuozbGpsSearchActivity.class, null);
                            mActivity.finish();

                        })
                        .clickListener(R.id.tv_cancel, (p, v, h) -> {
                            p.dismiss();
                        }).bindViewListener(holder -> {
                    holder.setText(R.id.tv_tip, "添加GPS？");
                    holder.setText(R.id.tv_content,"若您已安装完成GPS，请继续\n" +
                            "未安装GPS，请安装成功后再添加");
                    holder.setText(R.id.tv_cancel,"稍后操作");
                    holder.setText(R.id.tv_submit,"已安装硬件，去添加");
                    ImageView TV=(ImageView)holder.getView(R.id.iv_cancel);
                    TV.setVisibility(View.GONE);
                })
                        .create()
                        .show();
                break;
            //提示更换GPS
            case 290:
                PopupCompat.get().asBottomSheetDialog(mActivity)
                        .themeStyle(R.style.MTPopup_Dialog)  //theme style
                        .view(R.layout.dialog_qgj_ble_connect_erro)
                        .radiusSideTop(50).animStyle(R.style.main_menu_animStyle) // animation style
                        .width(-1).height(-2)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_submit, (p, v, h) -> {
                            // Posting 288 opens the loading dialog; the written command's reply,
                            // prefix 8503B5B0, then posts 280 on success or 281 on failure.
                            p.dismiss();
                            if(!isBleLogin()) return;
                            EventBus.getDefault().post(new BaseEvent(288));
                            velritraBleManager.writeData("85084AB0000000000000BCDE",10);
                        })
                        .clickListener(R.id.tv_cancel, (p, v, h) -> {
                            p.dismiss();
                        }).bindViewListener(holder -> {
                    holder.setText(R.id.tv_tip, "确认更换GPS？");
                    holder.setText(R.id.tv_content,"提示：尽量在GPS更换完成后执行该操作");
                    holder.setText(R.id.tv_cancel,"取消");
                    holder.setText(R.id.tv_submit,"确认更换");
                    ImageView TV=(ImageView)holder.getView(R.id.iv_cancel);
                    TV.setVisibility(View.GONE);
                })
                        .create()
                        .show();
                break;
            //扫描回调
            case 37:
                // Scan result: the MAC is stripped of colons and uppercased, e.g.
                // "0a:1b:2c:3d:4e:5f" becomes "0A1B2C3D4E5F", to match the per-car address saved
                // by the 8509B546 reply.
                BleParamBean bleResult =(BleParamBean) baseEvent.getObject();
                String  deviceMac = bleResult .getBluetoothDevice().getAddress().replace(":","").toUpperCase();
                if(deviceMac.equals(PrefsUtil.getC39BluAdress(PrefsUtil.getCarControlInfo().getCarId())) ||
                    deviceMac ==PrefsUtil.getC39BluAdress(PrefsUtil.getCarControlInfo().getCarId())) {
                    // On a match, discovery stops, the found device is stored under that address,
                    // and pairing starts with the stored record.
                    BleHandler.getInstance().cancelDiscovery();
                    LogUtil.i("zxu_nordicsemi", "---------------------------------device mac: " + deviceMac + "  name:"   + bleResult .getBluetoothDevice().getName());
                    PrefsUtil.saveC39VelritraDiscoveredBluetoothDevice(deviceMac,new VelritraDiscoveredBluetoothDevice(bleResult.getBluetoothDevice()));
                    velritraBleManager.pairingDevice(getContext(), PrefsUtil.getC39VelritraDiscoveredBluetoothDevice(PrefsUtil.getC39BluAdress(PrefsUtil.getCarControlInfo().getCarId())));
                    }
                break;
            //处理加载窗
            case 288:
                // Each show replaces loadPopup, so only the newest loading dialog can be dismissed
                // through the field; it closes on its own after 90 seconds.
                loadPopup = PopupCompat.get()
                        .asDialog(getContext())
                        .themeStyle(R.style.CustomDialog)
                        .view(R.layout.dialog_loading_tip)
                        .radius(50).animStyle(R.style.main_menu_animStyle_dialog)
                        .width(-2).height(-2)
                        .dimAmount(0.1f)
                        .cancelable(false)
                        .cancelableOutside(false)
                        .autoDismissTime(90000)
                        .gravity(Gravity.CENTER)
                        .bindViewListener((p) -> {
                            p.setText(R.id.tv_tip, "正在处理");
                        }).create();
                loadPopup.show();
                break;
            //处理失败
            case 281:
                // Failure of the unlink command posted from the 8503B5B0 reply.
                loadPopup.dismiss();
                VelritraToast.show(mActivity, "处理失败");
                break;
            //解绑加载窗
            case 294:
                // Same loading dialog as tag 288, with unbind wording; tag 296 dismisses it on
                // failure.
                loadPopup = PopupCompat.get()
                        .asDialog(getContext())
                        .themeStyle(R.style.CustomDialog)
                        .view(R.layout.dialog_loading_tip)
                        .radius(50).animStyle(R.style.main_menu_animStyle_dialog)
                        .width(-2).height(-2)
                        .dimAmount(0.1f)
                        .cancelable(false)
                        .cancelableOutside(false)
                        .autoDismissTime(90000)
                        .gravity(Gravity.CENTER)
                        .bindViewListener((p) -> {
                            p.setText(R.id.tv_tip, "正在解绑");
                        }).create();
                loadPopup.show();
                break;
            //解绑失败
            case 296:
                loadPopup.dismiss();
                VelritraToast.show(mActivity, "解绑失败");
                break;
            //解除组网成功，删除网络
            case 280:
                // Success of the unlink command; the view model then removes the network link and
                // fires delNetLinkSuccEvent.
                mViewModel.delNetLink();

                break;
            case 260:
                mBinding.tvQgjHidOpen.setVisibility(View.VISIBLE);
                // A new 260 restarts the ten-second window. The task runs on the timer thread but
                // only posts 261, which EventBus delivers on the main thread to hide the hint.
                if (hintTimer != null) {
                    hintTimer.cancel();
                }
                hintTimer = new Timer();
                hintTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new BaseEvent(261));
                    }
                }, 10000);
                break;
            case 261:
                mBinding.tvQgjHidOpen.setVisibility(View.GONE);
                break;
            //显示更新
            case 345:
                mViewModel.listParts();
                break;
            case 388:
                LogUtils.e("ljhble","VELRITRA_BLE_WRITE_TOKEN_NULL");
                // Re-checks the link and restarts the query sequence.
                initView();
                break;

            case 386:
                // If induction unlock still reads on, the "02" induction command is resent;
                // otherwise the toast reports that pairing was removed and both switches are
                // cleared.
                if(mViewModel.responseType.get()){
                    velritraBleManager.writeData("85054A3302020056789ABCDE", 10);
                }else{
                    VelritraToast.show(getActivity(), "感应解锁配对移除");
                    mViewModel.responseType.set(false);
                    mViewModel. seekType.set(false);
                }
                LogUtils.e("ljhble","VELRITRA_BLE_BOND_NONE");
                break;
            //绑定成功打开感应防盗
            case 387:
                // The command is written at once while the switches turn on two seconds later
                // through HandlerUtil, which holds the activity only weakly.
                HandlerUtil.getInstant().postDelayed(new WeakReference<>(getActivity()), new HandlerUtil.ITodo() {
                    @Override
                    public void todo() {
                        mViewModel.responseType.set(true);
                        mViewModel. seekType.set(true);
                        VelritraToast.show(getActivity(), "感应解锁配对成功");
                    }
                }, 2000);
                velritraBleManager.writeData("85044A3402003456789ABCDE",10);
                LogUtils.e("ljhble","VELRITRA_BLE_BOND_BONDED");
                break;

            //读取 FCC1 后更新 ECU 功能
            case 568:
                // Ignores the FCC1 value unless the named settings activity is in the foreground.
                if (!ActivityUtils.isForeground(getActivity() , "EVBikeJlfbxwSettingActivity")) {
                    LogUtil.i("zxu_activity", "--------------------------------- 不在前台: ");
                    return;
                }
                String fcc1Str = (String) baseEvent.getObject();
                LogUtil.i("velritra_ble_fcc1", "--------------------------------- set read: " + fcc1Str);

                // A missing or short value (under 24 characters) still answers a pending ECU
                // update, by sending an ability bean with every ECU function set to 0 plus the
                // stored IMEI.
                if(fcc1Str==null || fcc1Str.length() < 24) {
                    // isEcuUpdate is a one-shot flag: it is cleared before setAbility, so only the
                    // first usable reply after it is set updates the abilities.
                    if(mViewModel.isEcuUpdate.get()) {
                        mViewModel.isEcuUpdate.set(false);
                        AbilityInfoBean abilityInfoBean = new AbilityInfoBean();
                        LogUtil.i("zxu_fcc1", "--------------------------------- set fcc1Str abilityInfoBean: " + abilityInfoBean.toString());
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
                // A value with "0B" at characters 14 and 15 is ignored entirely.
                if(fcc1Str.substring(14,16).equals("0B") || "0B" ==fcc1Str.substring(14,16)) {
                    return;
                }
                // Characters 8-9, 10-11 and 12-13 are the S4, S5 and S6 bytes; each is turned into
                // a binary string and split into an array whose entries the setters below pick by
                // index.
                String[]  fcc1ArrayS4 =  StringUtils.strToArray(AESUtils.hexString2binaryString(fcc1Str.substring(8,10)));
                LogUtil.i("zxu_fcc1", "--------------------------------- set fcc1Str s4: " + fcc1Str.substring(8,10));
                LogUtil.i("zxu_fcc1", "--------------------------------- set fcc1Str s4: " + AESUtils.hexString2binaryString(fcc1Str.substring(8,10)));
                String[]  fcc1ArrayS5  =  StringUtils.strToArray(AESUtils.hexString2binaryString(fcc1Str.substring(10,12)));
                LogUtil.i("zxu_fcc1", "--------------------------------- set fcc1Str s5: " + fcc1Str.substring(10,12));
                LogUtil.i("zxu_fcc1", "--------------------------------- set fcc1Str s5: " + AESUtils.hexString2binaryString(fcc1Str.substring(10,12)));
                String[]  fcc1ArrayS6  =  StringUtils.strToArray(AESUtils.hexString2binaryString(fcc1Str.substring(12,14)));
                LogUtil.i("zxu_fcc1", "--------------------------------- set fcc1Str s6: " + fcc1Str.substring(12,14));
                LogUtil.i("zxu_fcc1", "--------------------------------- set fcc1Str s6: " + AESUtils.hexString2binaryString(fcc1Str.substring(12,14)));
                if(mViewModel.isEcuUpdate.get()) {
                    mViewModel.isEcuUpdate.set(false);
                    AbilityInfoBean abilityInfoBean = new AbilityInfoBean();
                    LogUtil.i("zxu_fcc1", "--------------------------------- set fcc1Str abilityInfoBean: " + abilityInfoBean.toString());
                    abilityInfoBean.setEcuSFSFunc(Integer.parseInt(fcc1ArrayS4[2]));     //  SFS快速制动
                    abilityInfoBean.setEcuCCFunc(Integer.parseInt(fcc1ArrayS4[5]));
                    abilityInfoBean.setEcuReverseFunc(Integer.parseInt(fcc1ArrayS4[6]));  //  RM反向功能
                    abilityInfoBean.setEcuTCSFunc(Integer.parseInt(fcc1ArrayS4[0]));       // TCS控制关闭
                    abilityInfoBean.setEcuHDCFunc(Integer.parseInt(fcc1ArrayS6[0]));     // HDC坡地助推系统
                    abilityInfoBean.setEcuERFunc(Integer.parseInt(fcc1ArrayS5[5]));         //  eco
                    abilityInfoBean.setEcuHillParkingFunc(Integer.parseInt(fcc1ArrayS6[3]));
                    abilityInfoBean.setEcuSlipSlopeFunc(Integer.parseInt(fcc1ArrayS6[2]));
                    // Podg starts at 0 and becomes 1 when either S5 entry 6 or entry 7 is "1".
                    abilityInfoBean.setEcuPodgFunc(0);
                    if(Integer.parseInt(fcc1ArrayS5[6]) ==1) {
                        abilityInfoBean.setEcuPodgFunc(1);
                    }
                    if(Integer.parseInt(fcc1ArrayS5[7]) ==1) {
                        abilityInfoBean.setEcuPodgFunc(1);
                    }
                    abilityInfoBean.setImei(PrefsUtil.getCarControlInfo().getImei());
                    mViewModel.setAbility(abilityInfoBean);
                }
                break;
            //通知类交互处理：静音、遥控优先
            case 384:
                String data = (String)baseEvent.getObject();
                // Replies shorter than 20 characters are ignored.
                if(data.length() < 20){
                    return;
                }
                String[] array;

                // Only the first byte is used: i = 0 parses it and i = 6 breaks out, so later
                // positions are never read.
                for (int i = 0; i < data.length();i = i + 6) {
                    if(i == 0){
                        // The byte is padded to eight binary digits. Example: "24" is 36,
                        // toBinaryString gives "100100", and padding gives "00100100"; if
                        // strToArray yields one entry per character, as the length-8 check
                        // expects, array[5] is "1" (mute on) and array[4] is "0" (remote-first
                        // off).
                        array = StringUtils.strToArray(String.format("%8s",Integer.toBinaryString(
                                Integer.parseInt(data.substring(i , i + 2),16) & 0xFF)).replace(' ','0'));
                        if(array == null || array.length != 8){
                            return;
                        }
                        //静音
                        if(array[5].equals("0")){
                            mViewModel.soundType.set(false);
                        }else{
                            mViewModel.soundType.set(true);
                        }
                        if( array[4].equals("0")){
                            mViewModel.remoteControlFirstType.set(false);
                        }else{
                            mViewModel.remoteControlFirstType.set(true);
                        }
                    }else if(i == 6){
                        data.substring(i,i +4);
                        break;
                    }
                }
                break;
            //设置、查询指令的回复
            case 401: {
                // The first eight characters pick the reply type; the character at index 9 is read
                // up front for the mute cases, and the other cases read their own fields.
                String meg1 = (String) baseEvent.getObject();
                LogUtil.d("--------------------------------- resultData: " + meg1);
                substring = meg1.substring(9, 10);
                String megNew1;
                boolean result;
                switch (meg1.substring(0, 8)) {
                    //静音返回
                    case "8503B526":
                        LogUtil.i("zxu_nordicsemi", "--------------------------------- 静音返回: " + substring);
                        // A "1" at index 9 confirms the change; on success the mute flag follows
                        // the command, on failure it stays and a toast shows.
                        result = substring.equals("1")||"1"==substring;
                        if(result) {
                            mViewModel.soundType.set(true);
                        } else {  // 下发失败
                            VelritraToast.show(mActivity, "设置静音失败");
                        }
                        break;
                    //解除静音返回
                    case "8503B527":
                        LogUtil.i("zxu_nordicsemi", "--------------------------------- 解除静音返回: " + substring);
                        result = substring.equals("1")||"1"==substring;
                        if(result) {
                            mViewModel.soundType.set(false);
                        } else {  // 下发失败
                            VelritraToast.show(mActivity, "解除静音命令发送失败");
                        }
                        break;
                    //解除组网返回
                    case "8503B5B0":
                        megNew1 = meg1.substring(8,10);
                        LogUtil.i("zxu_nordicsemi", "--------------------------------- 解除组网: " + megNew1);
                        // Characters 8-9 decide success; the result goes out as tag 280 or 281
                        // rather than being handled here.
                        if(megNew1.equals("01")||"01"==megNew1) {
                            EventBus.getDefault().post(new BaseEvent(280));
                        } else {
                            EventBus.getDefault().post(new BaseEvent(281));
                        }
                        break;
                    //电子边撑设置回复
                    case "8504B528":
                        LogUtil.i("zxu_SET", "--------------------------------- //电子边撑-----设置回复: " + meg1);
                        // Characters 10-11 equal to "01" mean success, and initView then
                        // re-queries every value so the screen shows what the device applied.
                        megNew1 = meg1.substring(10,12);
                        result = megNew1.equals("01")||"01"==megNew1;
                        if(result) {
                            initView();
                        } else {  // 下发失败
                            VelritraToast.show(mActivity, "设置电子边撑感应失败");
                        }
                        break;
                    //自动锁车设置回复
                    case "8504B530":
                        substring = meg1.substring(10,12);
                        LogUtil.i("zxu_nordicsemi", "--------------------------------- 自动锁车返回: " + substring);
                        result = substring.equals("01")||"01"==substring;
                        if(result) {
                            initView();
                        } else {  // 下发失败
                            VelritraToast.show(mActivity, "自动锁车设置失败");
                        }
                        break;
                    //自动下电设置回复
                    case "8504B531":
                        substring = meg1.substring(10,12);
                        LogUtil.i("zxu_nordicsemi", "--------------------------------- 自动下电返回: " + substring);
                        result = substring.equals("01")||"01"==substring;
                        if(result) {
                            initView();
                        } else {  // 下发失败
                            VelritraToast.show(mActivity, "自动下电设置失败");
                        }
                        break;
                    //感应解锁、感应距离设置回复
                    case "8504B533":
                        // Character 9 picks the sub-reply: "2" is the induction switch and "3" the
                        // sense distance; any other value is ignored.
                        megNew1 = meg1.substring(9,10);
                        if (megNew1.equals("2")||"2"==megNew1) {
                            String megNew1_st = meg1.substring(11,12);
                            boolean newA = mViewModel.responseType.get();
                            LogUtil.i("zxu_ind_hid", "--------------------------------- 感应解锁 设置 状态: " + ((megNew1_st.equals("1")||"1"==megNew1_st) ? "成功":"失败"));
                            // A "1" at index 11 means success; on failure responseType keeps its
                            // old value.
                            if (!(megNew1_st.equals("1")||"1"==megNew1_st)) {
                                mViewModel.responseType.set(newA);
                                break;
                            }
                            // On success the switch flips. Turning on pairs with the stored
                            // classic device when one exists, otherwise it requests the classic
                            // address; its 8509B546 reply saves it and starts the discovery
                            // handled under tag 37. Turning off removes the bond.
                            mViewModel.responseType.set(!newA);
                            if(mViewModel.responseType.get()){
                                if(PrefsUtil.getC39BluAdress(PrefsUtil.getCarControlInfo().getCarId()) != null &&
                                        PrefsUtil.getC39VelritraDiscoveredBluetoothDevice(PrefsUtil.getC39BluAdress(PrefsUtil.getCarControlInfo().getCarId())) != null ) {
                                    velritraBleManager.pairingDevice(getContext(), PrefsUtil.getC39VelritraDiscoveredBluetoothDevice(PrefsUtil.getC39BluAdress(PrefsUtil.getCarControlInfo().getCarId())));
                                    break;
                                }
                                velritraBleManager.writeData("85034A4601123456789ABCDE",10);  // 读取经典蓝牙地址
                                // Returns rather than breaks; both leave onSubscribe, as nothing
                                // follows the switch.
                                return;
                            }
                            velritraBleManager.removeBond(PrefsUtil.getC39VelritraDiscoveredBluetoothDevice(PrefsUtil.getC39BluAdress(PrefsUtil.getCarControlInfo().getCarId())));
                            break;
                        }
                        if (!(megNew1.equals("3")||"3"==megNew1)) {
                            break;
                        }
                        substring = meg1.substring(10,12);
                        LogUtil.i("zxu_nordicsemi", "--------------------------------- 设置感应距离返回: " + substring);
                        result = substring.equals("01")||"01"==substring;
                        if(result) {
                            // Applies the progress saved when the seek bar was released.
                            mViewModel.seekProgress.set(setProgress);
                            meg1.substring(8,10);
                        } else {  // 下发失败
                            VelritraToast.show(mActivity, "设置感应距离失败");
                        }
                        break;
                    //震动灵敏度设置回复
                    case "8504B536":
                        // On success the level is taken from characters 10-11; on failure a toast
                        // and re-query follow unless those characters read "01", and tag 521
                        // closes the sensitivity dialog.
                        megNew1 = meg1.substring(8,10);
                        LogUtil.i("zxu_nordicsemi", "--------------------------------- 震动灵敏度: " + megNew1);
                        if(megNew1.equals("01")||"01"==megNew1) {
                            mViewModel.sensitiveValue.set(meg1.substring(10,12));
                        } else {  // 下发失败
                            if(!meg1.substring(10,12).equals("01")) {
                                VelritraToast.show(getActivity(), "设置失败");
                                initView();
                            }
                            EventBus.getDefault().post(new BaseEvent(521));
                        }
                        break;
                    //APP遥控优先设置回复
                    case "8504B53B":
                        substring = meg1.substring(10,12);
                        LogUtil.i("zxu_nordicsemi", "--------------------------------- 设置机械钥匙返回: " + substring);
                        result = substring.equals("01")||"01"==substring;
                        if(result) {
                            // Flips the flag only after success, which keeps it in step with the
                            // "00"/"01" choice in remoteControlSwitchEvent.
                            mViewModel.remoteControlFirstType.set(!mViewModel.remoteControlFirstType.get());
                        } else {  // 下发失败
                            VelritraToast.show(mActivity, "设置APP遥控优先失败");
                        }
                        break;
                    //坐垫感应设置回复
                    case "8504B53D":
                        LogUtil.i("zxu_SET", "--------------------------------- //坐垫感应-----设置回复: " + meg1);
                        megNew1 = meg1.substring(10,12);
                        result = megNew1.equals("01")||"01"==megNew1;
                        if(result) {
                            initView();
                        } else {  // 下发失败
                            VelritraToast.show(mActivity, "设置坐垫感应失败");
                        }
                        break;
                    //查询自动锁车返回
                    case "8505B530":
                        megNew1 = meg1.substring(8,10);
                        LogUtil.i("zxu_nordicsemi", "--------------------------------- 查询自动锁车返回: " + megNew1);
                        result = megNew1.equals("01")||"01"==megNew1;
                        if(result) {
                            // Characters 10-13 hold the value, converted by HexToD; e.g. a value
                            // of 45 is stored in currentLockDown and shown as "45秒".
                            String megNew1_Z = meg1.substring(10,14);
                            LogUtils.d(megNew1_Z+"----"+VelritraUtils.HexToD(megNew1_Z));
                            currentLockDown = VelritraUtils.HexToD(megNew1_Z);
                            mViewModel.lockStr.set(getValueContentLock(currentLockDown));
                        } else {  // 下发失败
                            VelritraToast.show(mActivity, "查询自动锁车失败");
                        }
                        break;
                    //查询自动下电返回
                    case "8505B531":
                        megNew1 = meg1.substring(8,10);
                        LogUtil.i("zxu_nordicsemi", "--------------------------------- 查询自动下电返回: " + megNew1);
                        result = megNew1.equals("01")||"01"==megNew1;
                        if(result) {
                            String megNew1_Z = meg1.substring(10,14);
                            LogUtils.d(megNew1_Z+"----"+VelritraUtils.HexToD(megNew1_Z));
                                currentPowerDown = 0;
                            // "FFFF" means off and maps to 0, matching what the power dialog sends
                            // for its off entry; other values are converted, so 600 shows as
                            // "10分钟" through getValueContent.
                            if(megNew1_Z.equals("FFFF")){
                                currentPowerDown = 0;
                            }else {
                                currentPowerDown = VelritraUtils.HexToD(megNew1_Z);
                            }
                            mViewModel.stopStr.set(getValueContent(currentPowerDown));
                        } else {  // 下发失败
                            VelritraToast.show(mActivity, "查询自动下电失败");
                        }
                        break;
                    //坐垫感应查询回复
                    case "8505B53D": {
                        LogUtil.i("zxu_SET", "--------------------------------- //坐垫感应-----查询回复: " + meg1);
                        // Characters 10-11 hold the sit switch and 12-13 the power switch; "01"
                        // maps to 1 and anything else to 0.
                        String sitValue = meg1.substring(10,12);
                        LogUtil.i("zxu_SET", "--------------------------------- //坐垫感应-----查询回复  s1: " + sitValue);
                        String powerValue = meg1.substring(12,14);
                        LogUtil.i("zxu_SET", "--------------------------------- //坐垫感应-----查询回复  s2: " + powerValue);
                        if(sitValue.equals("01")||"01"==sitValue) {
                            mViewModel.cushionSitSwitch.set(1);
                        } else {
                            mViewModel.cushionSitSwitch.set(0);
                        }
                        if(powerValue.equals("01")||"01"==powerValue) {
                            mViewModel.cushionPowerSwitch.set(1);
                        } else {
                            mViewModel.cushionPowerSwitch.set(0);
                        }
                        break;
                    }
                    //电子边撑查询回复
                    case "8506B528": {
                        LogUtil.i("zxu_SET", "--------------------------------- //电子边撑-----查询回复: " + meg1);
                        // Characters 10-11 hold the switch and 12-15 the time. The time maps back
                        // through the inverse of templeCommandHex, e.g. 20 selects index 2 and 0
                        // selects the off index 4; other times leave the selection unchanged.
                        megNew1 = meg1.substring(10,12);
                        if(megNew1.equals("01")||"01"==megNew1) {
                            mViewModel.templeSwitch.set(1);
                        } else {
                            mViewModel.templeSwitch.set(0);
                        }
                        int templeTime = VelritraUtils.HexToD(meg1.substring(12,16));
                        LogUtil.i("zxu_SET", "--------------------------------- //电子边撑-----查询回复 integer: " + templeTime);
                        switch (templeTime) {
                            case 0:
                                mViewModel.templeTimeSelect.set(4);
                                break;
                            case 1:
                                mViewModel.templeTimeSelect.set(0);
                                break;
                            case 5:
                                mViewModel.templeTimeSelect.set(1);
                                break;
                            case 20:
                                mViewModel.templeTimeSelect.set(2);
                                break;
                            case 45:
                                mViewModel.templeTimeSelect.set(3);
                                break;
                        }
                        break;
                    }
                    //查询感应距离返回
                    case "8506B533":
                        megNew1 = meg1.substring(8,10);
                        LogUtil.i("zxu_nordicsemi", "--------------------------------- 查询感应距离返回: " + megNew1);
                        result = megNew1.equals("01")||"01"==megNew1;
                        if(result) {
                            // Characters 10-11 set both switches: "01" on, "02" off, other values
                            // leave them. The distance in characters 12-13 is kept only from 1 to
                            // 30; anything else shows as 0.
                            String stateValue = meg1.substring(10,12);
                            if(stateValue.equals("02")){
                                mViewModel.responseType.set(false);
                                mViewModel. seekType.set(false);
                            } else if(stateValue.equals("01")){
                                mViewModel.responseType.set(true);
                                mViewModel.seekType.set(true);
                            }
                            String distanceValue = meg1.substring(12,14);
                            LogUtils.d("ljh", stateValue+"---"+distanceValue+"----" + VelritraUtils.HexToD(distanceValue));
                            if(VelritraUtils.HexToD(distanceValue) > 0 && VelritraUtils.HexToD(distanceValue) < 31)
                                mViewModel.seekProgress.set(VelritraUtils.HexToD(distanceValue));
                            else
                                mViewModel.seekProgress.set(0);
                        } else {  // 下发失败
                            VelritraToast.show(mActivity, "查询感应距离失败");
                        }
                        break;
                    //查询经典蓝牙地址返回
                    case "8509B546":
                        // Characters 10-21 hold the twelve-character classic address, saved for
                        // the current car before discovery starts so tag 37 can match scan results
                        // against it.
                        megNew1 = meg1.substring(10,22);
                        LogUtil.i("zxu_nordicsemi", "--------------------------------- 经典蓝牙MAC: " + megNew1);
                        PrefsUtil.saveC39BluAdress(PrefsUtil.getCarControlInfo().getCarId(), megNew1);
                        BleHandler.getInstance().startDiscovery();
                        break;
                }
                break;
            }
            //关闭震动灵敏度弹窗
            case 521:
                // The dialog may never have been opened, hence the null check.
                if (sensitiveSetPopup != null) {
                    sensitiveSetPopup.dismiss();
                }
                break;
            case 624:
                mViewModel.ecuGet();
                break;
            case 632:
                // Marks a re-activation before reloading the ECU data; controlCheckLimitEvent
                // later forwards this value.
                mViewModel.activateAgain.set(1);
                mViewModel.ecuGet();
                break;
        }
    }

    @Override
    public void removeEventListener() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any discovery started by the 8509B546 reply so scanning does not continue while
        // the screen is hidden.
        BleHandler.getInstance().cancelDiscovery();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the read sequence and hint timers held in the fields, so they do not write or post
        // after the fragment is gone.
        if(timer!=null){
            timer.cancel();
            timer=null;
        }
        if(hintTimer!=null){
            hintTimer.cancel();
            hintTimer=null;
        }
        EventBus.getDefault().unregister(this);
    }
    /**
     * Value in seconds shown in whole minutes by integer division: 300 gives "5分钟", 90 gives
     * "1分钟", and 0 gives "关闭".
     */
    private String getValueContent(int value) {

        if (value == 0) return "关闭";

        return value / 60 + "分钟";
    }
    /**
     * 0 shows as "关闭", 1 as "立即", and any other value as that number of seconds.
     */
    private String getValueContentLock(int value) {
        if (value == 0) return "关闭";
        if (value == 1) return "立即";

        return value + "秒";
    }
    //数字转补0
    public static String zeroPad(String hexValue, int len){
        // Left-pads with zeros to len characters, e.g. ("2d", 4) gives "002d"; input already at
        // least len long is returned unchanged because zeroCount is then zero or negative.
        StringBuilder zero = new StringBuilder();
        hexValue = String.valueOf(hexValue);
        int zeroCount = len - hexValue.length();
        for(int i = 0; i < zeroCount;i++){
            zero.append("0");
        }
        zero.append(hexValue);
        return zero.toString();
    }
    //是否登陆蓝牙
    private Boolean  isBleLogin()  {
        // Gate for every BLE write: returns true only with Bluetooth on and a connected manager of
        // connect type 3, and on failure shows a toast and clears isBleLogin on the view model.
        if(!BleUtil.checkBluetoothAndIsOpen(mActivity)){
            VelritraToast.show(getActivity(), "蓝牙未开启");
            mViewModel. isBleLogin.set(false);
            return false;
        }
        if(velritraBleManager != null && velritraBleManager.isConnected() && velritraBleManager.getBleConenctType() ==3) {
            mViewModel. isBleLogin.set(true);
            return true;
        }else {
            VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
            mViewModel.isBleLogin.set(false);
            return false;
        }
    }
}
