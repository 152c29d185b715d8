/*
 * Turns taps on a vehicle-controller settings screen, delivered as EVBikeQgjSettingViewModel event
 * fields, into BLE commands on the shared SingleConnectionViewModel, confirmation popups, EventBus
 * posts and navigation. Start-up copies flags from the IntentMsg in the host activity's intent.
 * initView then reads the controller's settings, and initEcuIndicateView, called from onResume,
 * finds an extra GATT characteristic, keeps its handler in ch and records its frame layout in
 * deviceModel. Three state fields from that characteristic are cached as bit strings, and wirteTt
 * edits one of them and writes all three back, so a read must come before any write. Multi-step
 * flows such as replacing the GPS unit chain EventBus tags that onSubscribe handles.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.fragment;

import android.bluetooth.BluetoothGattCharacteristic;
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
import com.pelvivo.entry.DeviceConfigurationModel;
import com.pelvivo.manager.CommandDistributionServices;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.huangxiaoliang.popup.DialogDelegate;
import com.huangxiaoliang.popup.Popup;
import com.huangxiaoliang.popup.PopupCompat;
import com.renlatec.ble_new.util.BleUtil;
import com.ixvera.blesdk.common.value.OpCode;
import com.ixvera.blesdk.common.value.OpHID;
import com.ixvera.blesdk.common.value.OpPasswordUnlock;
import com.ixvera.blesdk.common.value.SwitchState;
import com.ixvera.blesdk.model.ExtraCharacteristicHandler;
import com.ixvera.blesdk.model.SingleConnectionViewModel;
import com.ixvera.blesdk.scan.ScannedDevice;
import com.ixvera.blesdk.utils.Utils;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityEvbikeQgjSettingBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.ble_replace.ReplaceAlarmNoGpsActivity;
import com.velritra.run.intelligence.model.browser.activity.BrowserActivity;
import com.velritra.run.intelligence.model.control_add_intelligence.activity.IntelligenceControlAddActivity;
import com.velritra.run.intelligence.model.control_add_intelligence.activity.IntelligenceControlSearchActivity;
import com.velritra.run.intelligence.model.evbike_settings.controller_untie_limit.ControlCheckLimitActivity;
import com.velritra.run.intelligence.model.evbike_settings.controller_untie_limit.ControllerUntieLimitActivity;
import com.velritra.run.intelligence.model.home.util.ControlTypeUtil;
import com.velritra.run.intelligence.model.mine_evbike_setting.activity.EVBikeQgjSettingAddKeyListActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.activity.EVBikeQgjSettingAddKeyRemindActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.activity.OwnerTransferDetailActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.activity.PwdNoticeActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.activity.ReplaceAlarmActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.bean.FunctionSettingsBean;
import com.velritra.run.intelligence.model.mine_evbike_setting.bean.GetPasswordByImeiBean;
import com.velritra.run.intelligence.model.mine_evbike_setting.qgj_function_set.QgjFunctionSetActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.qgj_pwd_set.QgjPwdSetActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.qgj_ride_setting.QgjRideSettingActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.qgj_ride_setting.QgjV2RideSettingActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound.QgjSoundSetActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound_effect.QgjSoundEffectSetActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.EVBikeQgjSettingViewModel;
import com.velritra.run.intelligence.model.qgj.bean.AbilityInfoBean;
import com.velritra.run.intelligence.model.qgj.light.LedEffectSettingActivity;
import com.velritra.run.intelligence.model.qgj.replace_alarm_v3.QgjV3ReplaceAlarmActivity;
import com.velritra.run.intelligence.model.util.AESUtils;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.MySharedPreferences;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.StringUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.net.VelritraHost;
import com.velritra.run.intelligence.view.CodeEditWithStrokeHideText;
import com.velritra.run.intelligence.widget.WidgetDetailActivity;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Stays registered on the default EventBus from onCreateView until onDestroy, so onSubscribe
 * receives tags for that whole span. Most handlers that send controller commands call isBleLogin
 * first, which shows a toast and stops when Bluetooth is off or the link is not connected and
 * logged in.
 */
public class EVBikeQgjSettingFragment extends BaseFragment {

    /**
     * Returns a fresh instance with no arguments. All start-up data comes from the host activity's
     * intent in onCreateView, not from fragment arguments.
     */
    public static EVBikeQgjSettingFragment getInstance() {
        return new EVBikeQgjSettingFragment();
    }

    private ActivityEvbikeQgjSettingBinding mBinding;
    private EVBikeQgjSettingViewModel mViewModel;//此Fragment 的viewmodel
    protected CommandDistributionServices distributionServices;//服务
    protected SingleConnectionViewModel connectionViewModel;
    public MySharedPreferences mySharedPreferences;

    /**
     * Handler for the extra characteristic matched by initEcuIndicateView or readTt. It stays null
     * until one of them matches a UUID and is never cleared in this class, so a handler from an
     * earlier scan stays in use when a later scan finds no match. wirteTt writes through it, so it
     * must be set before a write is reached.
     */
    ExtraCharacteristicHandler ch = null;
    /**
     * Loading dialog built by tags 294 and 288 in onSubscribe. Tags 281 and 296, loadCancelEvent
     * and delNetLinkSuccEvent all dismiss it, and each of them assumes one of those two tags has
     * already created it.
     */
    private Popup<DialogDelegate> loadPopup;
    /**
     * Holds the most recently scheduled Timer. The HID-close path in responseEvent sets it to post
     * tag 612 after one second, and tag 260 sets it to post 261 after ten seconds. onDestroy
     * cancels whichever Timer it holds at that moment.
     */
    private Timer timer;
    /**
     * Kept so that tag 521, which setSensitive posts after every sensitivity write, can close the
     * sensitivity dialog.
     */
    private Popup<DialogDelegate> sensitiveSetPopup;
    /**
     * Kept so that tag 529, which the indicate callbacks post when a new state frame arrives, can
     * close the energy recovery dialog.
     */
    private Popup<DialogDelegate> erPopup;
    /**
     * Capability flags from getEcuSupportData, filled asynchronously by initView. It is null until
     * the first successful reply, and the power, lock, safe-lock and sensitivity handlers treat
     * null as a read error.
     */
    DeviceConfigurationModel configurationModel;
    private IntentMsg intentMsg;//页面传递对象
    /**
     * Auto power-off value last read in initView. 0 means off, and other values are shown divided
     * by 60, so 300 is labelled 5 minutes. powerEvent maps it back to a wheel position.
     */
    private int currentPowerDown = 0;
    /**
     * Auto-lock value last read in initView. 0 and 1 get their own labels and other values are
     * shown as that many seconds. lockEvent maps it back to a wheel position.
     */
    private int currentLockDown = 0;

    /**
     * Inflates the binding, creates a fragment-scoped ViewModel and copies the caller's flags into
     * its observable fields before any view callback runs, so handlers wired later see those
     * values.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityEvbikeQgjSettingBinding.inflate(inflater, container, false);
        mViewModel = new ViewModelProvider(this).get(EVBikeQgjSettingViewModel.class);
        mBinding.setViewModel(mViewModel);
        // The connection handle is taken from the application-wide BLE service, not created here,
        // so every command in this fragment goes through that one shared connection object.
        distributionServices = VelritraApplication.getInstance().getBleServiceInstance();
        connectionViewModel = distributionServices.getGlobalConnectionViewModel();
        mySharedPreferences = MySharedPreferences.getInstance(getContext());
        // The host activity's intent must carry an IntentMsg parcelable under the key IntentMsg.
        // The following lines read its fields directly, so a missing extra throws a
        // NullPointerException here.
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        mViewModel.isGps.set(intentMsg.isGps);//是否有gps

        mViewModel.muteStatus.set(intentMsg.muteStatus);
        mViewModel.slipSlope.set(intentMsg.isSlipSlope);
        mViewModel.hillParking.set(intentMsg.isHillParking);

        // These three flags arrive as ints and are stored as booleans, with only 1 counting as on.
        // functionSetEvent converts them back to 1 or 0 when it passes them on.
        mViewModel.isCushionInduction.set(intentMsg.isCushionInduction == 1);
        mViewModel.isTempleInduction.set(intentMsg.isTempleInduction == 1);
        mViewModel.isEnhancedKickstand.set(intentMsg.isEnhancedKickstand == 1);

        // slipSlope and hillParking keep the raw int for rideSettingEvent. The boolean copies are
        // derived from them once here: 1 gives true, and any other value, such as 0 or 2, gives
        // false.
        mViewModel.isSlipSlope.set(mViewModel.slipSlope.get() == 1);
        mViewModel.isHillParking.set(mViewModel.hillParking.get() == 1);

        // Registered here and unregistered in onDestroy, so the subscription lasts from view
        // creation until the fragment itself is destroyed.
        EventBus.getDefault().register(this);

        // The more-settings row opens WidgetDetailActivity with no extras and no connection check.
        mBinding.clMoresetting.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), WidgetDetailActivity.class));
        });
        return mBinding.getRoot();
    }

    /**
     * Issues the controller reads and installs the seek bar listener first, then asks the
     * ViewModel for its own data.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        setupView();

        // isGps is 1 for units with GPS. Function settings, which locationEvent and hisEvent edit,
        // are fetched only in that case, and those two handlers return early while the settings
        // field is still null.
        if(mViewModel.isGps.get()==1){
            mViewModel.getFunctionSettingData();
        }

        // These three requests run for every unit, whatever isGps holds.
        mViewModel.listParts();
        mViewModel.getAbility();
        mViewModel.ecuGet();
    }

    /**
     * Wires the ViewModel's event fields to handlers. Each callback fires when the ViewModel sets
     * its field. Handlers that need the controller pass isBleLogin first and report results with
     * VelritraToast or by re-reading state through initView.
     */
    @Override
    public void addEventListener() {

        // The password notice link only opens PwdNoticeActivity and needs no connection.
        mBinding.pwdNotice.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), PwdNoticeActivity.class));
        });


        // Relays messages, loading state and back navigation from the ViewModel to the fragment's
        // toast, loading and finish calls.
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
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
                getActivity().finish();
            }
        });
        // Opens the HID help page from the HTML host in BrowserActivity, with its title passed in
        // IntentMsg.
        mViewModel.checkUsedEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                IntentMsg msg = new IntentMsg();
                msg.pageTitle = "HID使用帮助";
                msg.url = VelritraHost.HOST_URL_HTML + "HIDUserHelp.html";
                ActivityUtils.launchActivity(mActivity, BrowserActivity.class, msg);
            }
        });
        // Hides the HID pairing hint that tag 260 shows, before its ten-second timer runs out.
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
        // Switches proximity unlock and HID pairing together. responseType holds the current
        // paired state, so true makes this a close request and false or null makes it an open
        // request. The proximity command goes first, and the HID command is sent only after it
        // succeeds.
        mViewModel.responseEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!isBleLogin()) return;

                Boolean aBoolean = mViewModel.responseType.get();
                // The test aBoolean != true is true for both false and null, so a null
                // responseType is handled as an open request.
                OpCode status = aBoolean != true ? OpCode.OPEN : OpCode.CLOSE;
                OpHID opHid = aBoolean != true ? OpHID.Open : OpHID.Close;
                // An open request posts tag 260, which onSubscribe uses to show the pairing hint
                // for ten seconds.
                if (aBoolean != true) {
                    EventBus.getDefault().post(new BaseEvent(260));
                }
                LogUtil.i("velritra_ble_hid","---------------------------------   aBoolean: "+aBoolean);
                connectionViewModel.setProximityStatus(status).observe(getActivity(), rsp -> {
                    if (rsp.isCommonOK()) {
                        // For a close, tag 612 is posted from the Timer thread after one second.
                        // Its handler repeats the close-success updates, so the screen is reset
                        // after one second whatever the HID reply turns out to be. EventBus still
                        // runs onSubscribe on the main thread because of ThreadMode.MAIN.
                        if (aBoolean == true) {
                            timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    EventBus.getDefault().post(new BaseEvent(612));
                                }
                            }, 1000);
                        }
                        LogUtil.i("velritra_ble_hid","---------------------------------   opHid: "+opHid);
                        // The HID command runs only after proximity was accepted, and its reply
                        // decides which flags the screen shows.
                        connectionViewModel.setHidStatus(opHid).observe(getActivity(), rsp2 -> {
                            LogUtil.i("velritra_ble_hid","---------------------------------   rsp2: "+rsp2.isCommonOK());
                            if (rsp2.isCommonOK()) {
                                // A successful close clears responseType, seekType and isBleLogin
                                // and posts tags 129 and 359. A successful open sets those flags
                                // and posts tag 358.
                                if (opHid == OpHID.Close) {//关闭成功
                                    VelritraToast.show(getActivity(), "感应解锁配对移除");
                                    mViewModel.responseType.set(false);
                                    mViewModel.seekType.set(false);

                                    mViewModel.isBleLogin.set(false);

                                    EventBus.getDefault().post(new BaseEvent(129));
                                    EventBus.getDefault().post(new BaseEvent(359));

                                } else {
                                    VelritraToast.show(getActivity(), "感应解锁配对成功");
                                    mViewModel.responseType.set(true);
                                    mViewModel.seekType.set(true);

                                    mViewModel.isBleLogin.set(true);

                                    EventBus.getDefault().post(new BaseEvent(358));

                                }
                            } else {
                                // If the HID command fails, proximity is turned off for both open
                                // and close requests. For an open request this undoes the
                                // proximity step just made. Only a failure of this second command
                                // is shown to the user.
                                connectionViewModel.setProximityStatus(OpCode.CLOSE).observe(getActivity(), rspP -> {
                                    if (!rspP.isCommonOK()) {
                                        VelritraToast.show(getActivity(), "操作失败");
                                    }
                                });

                            }

                            // For a close request, connectionViewModel.remove() is called after
                            // the HID reply, whether the reply succeeded or not.
                            if (opHid == OpHID.Close) {
                                connectionViewModel.remove();
                            }
                        });
                    } else {
                        // If the proximity command fails, the flow stops: no HID command is sent
                        // and the flags stay as they were.
                        VelritraToast.show(getActivity(), "操作失败");
                    }


                });
            }
        });
        // Opens the auto power-off picker. Controllers without supportAutoPowerOff get the update
        // tip dialog instead, whose confirm button posts tag 548.
        mViewModel.powerEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!isBleLogin()) return;
                // A null configurationModel means the support read in initView has not succeeded
                // yet. initView is called again to re-request it, so the user has to tap again
                // once the reply arrives.
                if (configurationModel == null) {
                    VelritraToast.show(getActivity(), "读取控制器状态错误");
                    initView();
                    return;
                }
                if (!configurationModel.supportAutoPowerOff) {
                    PopupCompat.get().asBottomSheetDialog(getContext()).themeStyle(R.style.MTPopup_Dialog).view(R.layout.dialog_ota_update_tip).radiusSideTop(50).animStyle(R.style.main_menu_animStyle).width(-1).height(-2).dimAmount(0.5f).cancelable(true).cancelableOutside(true).autoDismissTime(30000).gravity(Gravity.CENTER).clickListener(R.id.tv_submit, (pi, view, holder) -> {
                        pi.dismiss();
                        EventBus.getDefault().post(new BaseEvent(548));
                    }).bindViewListener(holder -> {

                    }).create().show();
                    return;
                }
                // ss maps wheel positions to device values: positions 0 to 5 give 180, 300, 600,
                // 900, 1800 and 0. The wheel shows powerList and the chosen position indexes ss
                // directly, so powerList must list its labels in this order and have no more than
                // six entries.
                int[] ss = new int[]{60 * 3, 60 * 5, 60 * 10, 60 * 15, 60 * 30, 0};
                // This is the reverse of ss. The device value picks the starting wheel position,
                // for example 600 selects position 2 and 0 selects position 5. A value that is not
                // in ss leaves stopSelect as it was.
                switch (currentPowerDown) {
                    case 0:
                        mViewModel.stopSelect.set(5);
                        break;
                    case 60 * 3:
                        mViewModel.stopSelect.set(0);
                        break;
                    case 60 * 5:
                        mViewModel.stopSelect.set(1);
                        break;
                    case 60 * 10:
                        mViewModel.stopSelect.set(2);
                        break;
                    case 60 * 15:
                        mViewModel.stopSelect.set(3);
                        break;
                    case 60 * 30:
                        mViewModel.stopSelect.set(4);
                        break;
                }

                PopupCompat.get().asDialog(getContext()).themeStyle(R.style.MTPopup_Dialog).view(R.layout.dialog_qgj_ble_lock_time).radiusSideTop(50).animStyle(R.style.main_menu_animStyle).width(-1).height(-2).dimAmount(0.5f).cancelable(false).cancelableOutside(false).autoDismissTime(30000).gravity(Gravity.BOTTOM).clickListener(R.id.iv_cancel, (pi, view, holder) -> {
                    pi.dismiss();
                }).clickListener(R.id.tv_submit, (pi, view, holder) -> {

                    // Sends the value at the chosen position. On success initView re-reads every
                    // setting, so stopStr shows the device's own value. The dialog is dismissed at
                    // once, without waiting for the reply.
                    connectionViewModel.setEcuAutoPowerOff(ss[mViewModel.stopSelect.get()]).observe(getActivity(), rsp -> {
                        if (rsp.isCommonOK()) {
                            initView();
                        } else {
                            VelritraToast.show(getActivity(), "设置失败");
                        }
                    });
                    pi.dismiss();
                }).bindViewListener(holder -> {
                    holder.setText(R.id.tv_tip, "下电时间");
                    WheelView wv_power = holder.getView(R.id.tv_content);
                    wv_power.setCyclic(false);
                    // The starting position comes from stopSelect, and every scroll writes the new
                    // position back to stopSelect, which the submit button then reads.
                    wv_power.setCurrentItem(mViewModel.stopSelect.get());
                    wv_power.setAdapter(new ArrayWheelAdapter(mViewModel.powerList.get()));//设置数据
                    wv_power.setOnItemSelectedListener(new OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(int index) {
                            mViewModel.stopSelect.set(index);
                        }
                    });
                }).create().show();
            }
        });
        // Same flow as powerEvent, applied to the auto-lock time and gated on
        // supportAutoLockTimeSet.
        mViewModel.lockEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!isBleLogin()) return;
                if (configurationModel == null) {
                    VelritraToast.show(getActivity(), "读取控制器状态错误");
                    initView();
                    return;
                }
                if (!configurationModel.supportAutoLockTimeSet) {
                    PopupCompat.get().asBottomSheetDialog(getContext()).themeStyle(R.style.MTPopup_Dialog).view(R.layout.dialog_ota_update_tip).radiusSideTop(50).animStyle(R.style.main_menu_animStyle).width(-1).height(-2).dimAmount(0.5f).cancelable(true).cancelableOutside(true).autoDismissTime(30000).gravity(Gravity.CENTER).clickListener(R.id.tv_submit, (pi, view, holder) -> {
                        pi.dismiss();
                        EventBus.getDefault().post(new BaseEvent(548));
                    }).bindViewListener(holder -> {

                    }).create().show();
                    return;
                }
                // Positions 0 to 4 give 1, 5, 20, 45 and 0. lockList must list its labels in that
                // order for the chosen position to map to the right value.
                int[] ss = new int[]{1, 5, 20, 45, 0};
                // For example, a device value of 20 starts the wheel at position 2 and 0 starts it
                // at position 4. Any other value keeps the previous lockSelect.
                switch (currentLockDown) {
                    case 0:
                        mViewModel.lockSelect.set(4);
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

                PopupCompat.get().asDialog(getContext()).themeStyle(R.style.MTPopup_Dialog).view(R.layout.dialog_qgj_ble_lock_time).radiusSideTop(50).animStyle(R.style.main_menu_animStyle).width(-1).height(-2).dimAmount(0.5f).cancelable(false).cancelableOutside(false).autoDismissTime(30000).gravity(Gravity.BOTTOM).clickListener(R.id.iv_cancel, (pi, view, holder) -> {
                    pi.dismiss();
                }).clickListener(R.id.tv_submit, (pi, view, holder) -> {


                    // On success initView re-reads the settings, so lockStr is refreshed from the
                    // device. For example, 45 is labelled by getValueContentLock as 45 seconds.
                    connectionViewModel.setEcuAutoLockWithTime(ss[mViewModel.lockSelect.get()]).observe(getActivity(), rsp -> {
                        if (rsp.isCommonOK()) {
                            initView();
                        } else {
                            VelritraToast.show(getActivity(), "设置失败");
                        }
                    });


                    pi.dismiss();
                }).bindViewListener(holder -> {
                    holder.setText(R.id.tv_tip, "锁车时间");
                    WheelView wv_lock = holder.getView(R.id.tv_content);
                    wv_lock.setCyclic(false);
                    wv_lock.setCurrentItem(mViewModel.lockSelect.get());
                    wv_lock.setAdapter(new ArrayWheelAdapter(mViewModel.lockList.get()));//设置数据
                    wv_lock.setOnItemSelectedListener(new OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(int index) {
                            mViewModel.lockSelect.set(index);
                        }
                    });
                }).create().show();
            }
        });

        // Confirms replacing the controller. On confirm it disconnects the saved device when a
        // logged-in link exists, then opens a replace screen chosen by
        // ControlTypeUtil.getCurrModelType. The navigation step runs even when there is no
        // Bluetooth link.
        mViewModel.changeAlarmEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                PopupCompat.get().asBottomSheetDialog(getActivity()).themeStyle(R.style.MTPopup_Dialog).view(R.layout.dialog_qgj_ble_connect_erro).radiusSideTop(50).animStyle(R.style.main_menu_animStyle).width(-1).height(-2).dimAmount(0.5f).cancelable(true).cancelableOutside(true).gravity(Gravity.CENTER).clickListener(R.id.tv_submit, (pi, view, holder) -> {
                    pi.dismiss();
                    // The disconnect block runs only with a live, logged-in connection and a
                    // non-empty saved address. If HID pairing is on, close commands for proximity
                    // and HID are sent first and their replies are ignored.
                    if (connectionViewModel != null && connectionViewModel.isConnected() && connectionViewModel.getLoginConnectionState().isLogin()) {
                        if (mySharedPreferences != null) {
                            String cont = mySharedPreferences.getBluAdress();
                            if (cont != null && !"".equals(cont)) {
                                ScannedDevice device = mySharedPreferences.getScannedBluetoothDeviceByIdentity(mySharedPreferences.getBluAdress());
                                if (mViewModel.responseType.get() == true) {
                                    connectionViewModel.setProximityStatus(OpCode.CLOSE).observe(getActivity(), rsp -> {
                                    });

                                    connectionViewModel.setHidStatus(OpHID.Close).observe(getActivity(), rsp -> {
                                    });
                                }
                                // The saved device record and address are cleared only when a
                                // ScannedDevice exists for that address, and only after the
                                // disconnect has been requested.
                                if (device != null) {

                                    connectionViewModel.disconnect(device);

                                    mySharedPreferences.clearScannedBluetoothDeviceByMac(mySharedPreferences.getBluAdress());
                                    mySharedPreferences.saveBluAdress("");
                                }
                            }
                        }
                    }
                    // Model type 8 chooses between the GPS and no-GPS replace screens by isGps.
                    // Type 283 opens QgjV3ReplaceAlarmActivity. Any other type opens nothing after
                    // the disconnect.
                    switch (ControlTypeUtil.getCurrModelType()) {
                        case 8:
                            // Both branches pass the car id, car name and both passwords from
                            // PrefsUtil. The no-GPS screen also gets isBluetooth set to 1.
                            if (mViewModel.isGps.get() != 1) {
                                IntentMsg msg = new IntentMsg();
                                msg.bindSuccCarId = PrefsUtil.getCarControlInfo().getCarId();
                                msg.bindSuccCarName = PrefsUtil.getCarControlInfo().getCarName();
                                msg.childrenPswd = PrefsUtil.getCarControlInfo().getPasswordInfo().getChildren();
                                msg.mainPswd = PrefsUtil.getCarControlInfo().getPasswordInfo().getMain();
                                msg.isBluetooth = "1";
                                ActivityUtils.launchActivity(getContext(), ReplaceAlarmNoGpsActivity.class, msg);
                            } else {
                                IntentMsg msg = new IntentMsg();
                                msg.bindSuccCarId = PrefsUtil.getCarControlInfo().getCarId();
                                msg.bindSuccCarName = PrefsUtil.getCarControlInfo().getCarName();
                                msg.childrenPswd = PrefsUtil.getCarControlInfo().getPasswordInfo().getChildren();
                                msg.mainPswd = PrefsUtil.getCarControlInfo().getPasswordInfo().getMain();
                                ActivityUtils.launchActivity(getContext(), ReplaceAlarmActivity.class, msg);
                            }
                            break;
                        case 283:
                            IntentMsg msg = new IntentMsg();
                            msg.bindSuccCarId = PrefsUtil.getCarControlInfo().getCarId();
                            msg.bindSuccCarName = PrefsUtil.getCarControlInfo().getCarName();
                            msg.childrenPswd = PrefsUtil.getCarControlInfo().getPasswordInfo().getChildren();
                            msg.mainPswd = PrefsUtil.getCarControlInfo().getPasswordInfo().getMain();
                            ActivityUtils.launchActivity(getContext(), QgjV3ReplaceAlarmActivity.class, msg);
                            break;
                    }
                }).clickListener(R.id.tv_cancel, (pi, view, holder) -> {
                    pi.dismiss();
                }).bindViewListener(holder -> {
                    holder.setText(R.id.tv_tip, "确认更换智能中控？");
                    holder.setText(R.id.tv_content, "提示：确认更换智能中控后蓝牙将会断开");
                    holder.setText(R.id.tv_cancel, "取消");
                    holder.setText(R.id.tv_submit, "确认更换");
                    ((ImageView) holder.getView(R.id.iv_cancel)).setVisibility(View.GONE);
                }).create().show();
            }
        });
        // Posts tag 289, the add-GPS dialog, for units without GPS, and tag 290, the replace-GPS
        // dialog, for units with it. onSubscribe in this fragment handles both tags.
        mViewModel.changeControlEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!isBleLogin()) return;
                if (mViewModel.isGps.get() != 1) {
                    EventBus.getDefault().post(new BaseEvent(289));
                } else {
                    EventBus.getDefault().post(new BaseEvent(290));
                }
            }
        });
        // Opens the controller add screen with canAddFirm set to false. No connection check is
        // made.
        mViewModel.changeControlProblemEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                IntentMsg msg = new IntentMsg();
                msg.canAddFirm = false;
                ActivityUtils.launchActivity(getContext(), IntelligenceControlAddActivity.class, msg);
            }
        });
        // Unbinding asks for the middle four characters of the bound number. unbindBean must hold
        // at least 11 characters because it is cut at 0 to 3, 3 to 7 and 7 to 11. For 01234567890
        // the tip shows 012****7890 and the expected code is 3456.
        mViewModel.unbindEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                PopupCompat.get().asBottomSheetDialog(getContext()).themeStyle(R.style.MTPopup_Dialog).view(R.layout.dialog_qgj_ble_un_bind_with_vail_code).radiusSideTop(50).animStyle(R.style.main_menu_animStyle).width(-1).height(-2).dimAmount(0.5f).cancelable(true).cancelableOutside(true).autoDismissTime(60000).gravity(Gravity.CENTER).clickListener(R.id.tv_cancel, (pi, view, holder) -> {
                    pi.dismiss();
                }).clickListener(R.id.tv_submit, (pi, view, holder) -> {
                    // Submit does nothing unless editCodeBean equals characters 3 to 6 of
                    // unbindBean. editCodeBean is filled by the code input's finish callback
                    // below.
                    if (mViewModel.unbindBean.get().substring(3, 7) == mViewModel.editCodeBean.get() || mViewModel.editCodeBean.get().equals(mViewModel.unbindBean.get().substring(3, 7))) {
                        pi.dismiss();
                        // With a live, logged-in link, HID pairing is closed (posting tag 354 when
                        // it was on) and the saved device is disconnected and forgotten before the
                        // unbind request. These are the same steps the controller replace flow
                        // uses.
                        if (connectionViewModel != null && connectionViewModel.isConnected() && connectionViewModel.getLoginConnectionState().isLogin()) {
                            if (mySharedPreferences != null) {
                                String cont = mySharedPreferences.getBluAdress();
                                if (cont != null && !"".equals(cont)) {
                                    ScannedDevice device = mySharedPreferences.getScannedBluetoothDeviceByIdentity(mySharedPreferences.getBluAdress());
                                    if (mViewModel.responseType.get() == true) {
                                        connectionViewModel.setProximityStatus(OpCode.CLOSE).observe(getActivity(), rsp -> {
                                        });

                                        connectionViewModel.setHidStatus(OpHID.Close).observe(getActivity(), rsp -> {
                                        });
                                        EventBus.getDefault().post(new BaseEvent(354));
                                    }
                                    if (device != null) {

                                        connectionViewModel.disconnect(device);

                                        mySharedPreferences.clearScannedBluetoothDeviceByMac(mySharedPreferences.getBluAdress());
                                        mySharedPreferences.saveBluAdress("");
                                    }
                                }
                            }
                        }
                        // The unbind type is 2 when getShareCarFlag parses as true and 1
                        // otherwise. Boolean.parseBoolean ignores case and returns false for null,
                        // so a missing flag unbinds as type 1.
                        mViewModel.unBind(PrefsUtil.getCarControlInfo().getCarId(), Boolean.parseBoolean(PrefsUtil.getCarControlInfo().getShareCarFlag()) ? 2 : 1);
                    }

                }).bindViewListener(holder -> {
                    holder.setText(R.id.tv_phone_tip, "请输入绑定号码" + mViewModel.unbindBean.get().substring(0, 3) + "****" + mViewModel.unbindBean.get().substring(7, 11) + "中间4位验证后解绑");
                    TextView ivErro = holder.getView(R.id.tv_phone_tip_erro);
                    CodeEditWithStrokeHideText et_code = holder.getView(R.id.et_code);
                    TextView ivSubmit = holder.getView(R.id.tv_submit);
                    ivSubmit.setBackground(getResources().getDrawable(R.drawable.btn_click_bg_confirm_));
                    // After each completed entry the code is stored and compared, and the error
                    // text and button background switch between the matching and non-matching
                    // styles. Only the submit check above decides whether unbinding actually
                    // happens.
                    et_code.setOnTextFinishListener(new CodeEditWithStrokeHideText.OnTextFinishListener() {
                        @Override
                        public void onTextFinish(CharSequence text, int type) {
                            Log.d("zxuedt", "结束   ----------onTextFinish:  " + text.toString());
                            mViewModel.editCodeBean.set(text.toString());

                            if (mViewModel.unbindBean.get().substring(3, 7) == text.toString() || text.toString().equals(mViewModel.unbindBean.get().substring(3, 7))) {
                                ivErro.setVisibility(View.GONE);
                                ivSubmit.setBackground(getResources().getDrawable(R.drawable.btn_click_bg_confirm));
                            } else {
                                ivErro.setVisibility(View.VISIBLE);
                                ivSubmit.setBackground(getResources().getDrawable(R.drawable.btn_click_bg_confirm_));
                            }
                        }
                    });
                }).create().show();
            }
        });
        // loadCancelEvent and delNetLinkSuccEvent dismiss loadPopup without a null check, so they
        // rely on tag 288 or 294 having built it first.
        mViewModel.loadCancelEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                loadPopup.dismiss();
            }
        });
        // Last step of the GPS replace chain started by tag 290. The server link is gone, so isGps
        // becomes 0 and tag 289 offers to add a GPS unit again.
        mViewModel.delNetLinkSuccEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                loadPopup.dismiss();
                VelritraToast.show(getActivity(), "处理成功");
                mViewModel.isGps.set(0);
                EventBus.getDefault().post(new BaseEvent(289));
            }
        });
        // Switches location in the cached function settings and saves the whole bean. Turning
        // location off also turns trajectory off, which keeps trajectory on only while location is
        // on.
        mViewModel.locationEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                FunctionSettingsBean functionSettingsBean = mViewModel.functionSettingsBeanField.get();
                if (functionSettingsBean == null) {
                    return;
                }
                // Only the exact string 0 counts as off. Any other value, null included, is
                // treated as on and is switched to 0.
                if ("0".equals(functionSettingsBean.getLocation())) {
                    functionSettingsBean.setLocation("1");

                } else {
                    functionSettingsBean.setLocation("0");
                    functionSettingsBean.setTrajectory("0");//关闭的同事取轨迹也关闭
                }
                mViewModel.functionSettingsBeanField.set(functionSettingsBean);
                mViewModel.saveFunctionSettingsData();
            }
        });
        // Switches trajectory while keeping the same rule from the other side: turning trajectory
        // on also turns location on.
        mViewModel.hisEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                FunctionSettingsBean functionSettingsBean = mViewModel.functionSettingsBeanField.get();
                if (functionSettingsBean == null) {
                    return;
                }
                // When both are off, the user is asked to turn on location first and nothing is
                // saved.
                if ("0".equals(functionSettingsBean.getTrajectory()) && "0".equals(functionSettingsBean.getLocation())) {
                    //先打开定位
                    VelritraToast.show(getActivity(), "请先打开定位设置");
                    return;
                }
                // This branch is reached with trajectory 0 only when location is already on, so
                // setting location to 1 keeps the bean consistent. A trajectory value other than 0
                // is switched off without touching location.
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

        // Both key screens open with no connection check and no extras.
        mViewModel.addKeyEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ActivityUtils.launchActivity(getContext(), EVBikeQgjSettingAddKeyListActivity.class, null);
            }
        });
        mViewModel.remoteControlTipEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ActivityUtils.launchActivity(getContext(), EVBikeQgjSettingAddKeyRemindActivity.class, null);
            }
        });
        // Switches the controller's safe-lock setting. The gating is the same as in powerEvent,
        // but on supportSafeLock.
        mViewModel.remoteControlSwitchEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!isBleLogin()) return;
                if (configurationModel == null) {
                    VelritraToast.show(getActivity(), "读取控制器状态错误");
                    initView();
                    return;
                }
                if (!configurationModel.supportSafeLock) {
                    PopupCompat.get().asBottomSheetDialog(getContext()).themeStyle(R.style.MTPopup_Dialog).view(R.layout.dialog_ota_update_tip).radiusSideTop(50).animStyle(R.style.main_menu_animStyle).width(-1).height(-2).dimAmount(0.5f).cancelable(true).cancelableOutside(true).autoDismissTime(30000).gravity(Gravity.CENTER).clickListener(R.id.tv_submit, (pi, view, holder) -> {
                        pi.dismiss();
                        EventBus.getDefault().post(new BaseEvent(548));
                    }).bindViewListener(holder -> {

                    }).create().show();
                    return;
                }
                // remoteControlFirstType holds the current state and the opposite state is sent,
                // so true sends OFF. The field flips only when isStatusOK reports success, so a
                // failed write leaves the screen unchanged.
                Boolean remoteControlFirstType = mViewModel.remoteControlFirstType.get();
                connectionViewModel.ecuSafeLockSet(remoteControlFirstType ? SwitchState.OFF : SwitchState.ON).observe(getActivity(), rspP -> {
                    if (rspP.isStatusOK()) {
                        mViewModel.remoteControlFirstType.set(!remoteControlFirstType);
                    } else {
                        VelritraToast.show(getActivity(), "设置APP遥控优先失败");
                    }
                });
            }
        });
        // Shows the vibration sensitivity choices, gated on supportVibrationSensor.
        mViewModel.sensitiveSetEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!isBleLogin()) return;
                if (configurationModel == null) {
                    VelritraToast.show(getActivity(), "读取控制器状态错误");
                    initView();
                    return;
                }
                if (!configurationModel.supportVibrationSensor) {
                    PopupCompat.get().asBottomSheetDialog(getContext()).themeStyle(R.style.MTPopup_Dialog).view(R.layout.dialog_ota_update_tip).radiusSideTop(50).animStyle(R.style.main_menu_animStyle).width(-1).height(-2).dimAmount(0.5f).cancelable(true).cancelableOutside(true).autoDismissTime(30000).gravity(Gravity.CENTER).clickListener(R.id.tv_submit, (pi, view, holder) -> {
                        pi.dismiss();
                        EventBus.getDefault().post(new BaseEvent(548));
                    }).bindViewListener(holder -> {

                    }).create().show();
                    return;
                }
                // The dialog is kept in sensitiveSetPopup so that tag 521 can close it after the
                // write.
                sensitiveSetPopup = PopupCompat.get().asDialog(mActivity).themeStyle(R.style.MTPopup_Dialog).view(R.layout.dialog_sensitive_set).radiusSideTop(50).animStyle(R.style.main_menu_animStyle).width(-1).height(-2).dimAmount(0.5f).cancelable(false).cancelableOutside(false).gravity(Gravity.BOTTOM).clickListener(R.id.tv_cancel, (pi, view, holder) -> {
                    pi.dismiss();
                }).bindViewListener(holder -> {
                    holder.setText(R.id.tv_tip, "震动灵敏度");
                    RadioGroup rgSoftHard = holder.getView(R.id.rg_soft_hard);
                    RadioButton rb_1 = holder.getView(R.id.rb_1);
                    RadioButton rb_2 = holder.getView(R.id.rb_2);
                    RadioButton rb_3 = holder.getView(R.id.rb_3);
                    RadioButton rb_4 = holder.getView(R.id.rb_4);
                    // sensitiveValue falls into four buttons: 0, up to 30, up to 70, and above 70.
                    // The values written below (0, 15, 50, 85) each fall in their own button's
                    // range, so reopening the dialog checks the last choice; for example, 50
                    // checks rb_3. The button is checked before the change listener is attached,
                    // so opening the dialog sends no write.
                    if (mViewModel.sensitiveValue.get() == 0) {
                        rb_1.setChecked(true);
                    } else if (mViewModel.sensitiveValue.get() <= 30) {
                        rb_2.setChecked(true);
                    } else if (mViewModel.sensitiveValue.get() <= 70) {
                        rb_3.setChecked(true);
                    } else {
                        rb_4.setChecked(true);
                    }
                    rgSoftHard.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                            // Each choice is written at once through setSensitive. The dialog has
                            // no submit button; tag 521 closes it once the write replies.
                            switch (checkedId) {
                                case R.id.rb_1:
                                    mViewModel.sensitiveValue.set(0);
                                    setSensitive();
                                    break;
                                case R.id.rb_2:
                                    mViewModel.sensitiveValue.set(15);
                                    setSensitive();

                                    break;
                                case R.id.rb_3:
                                    mViewModel.sensitiveValue.set(50);
                                    setSensitive();

                                    break;
                                case R.id.rb_4:
                                    mViewModel.sensitiveValue.set(85);
                                    setSensitive();
                                    break;
                            }
                        }
                    });
                }).create();
                sensitiveSetPopup.show();
            }
        });

        // Passes the mute status and isGps to the sound screen. smartMusicFuncType picks the
        // effect screen over the plain sound screen.
        mViewModel.soundSetEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                IntentMsg msg = new IntentMsg();
                msg.muteStatus = mViewModel.muteStatus.get();
                msg.isGps = mViewModel.isGps.get();
                if(mViewModel.smartMusicFuncType.get()){
                    ActivityUtils.launchActivity(getContext(), QgjSoundEffectSetActivity.class, msg);
                }else{
                    ActivityUtils.launchActivity(getContext(), QgjSoundSetActivity.class, msg);
                }

            }
        });
        // LED settings need a logged-in link but no capability check.
        mViewModel.ledSetEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!isBleLogin()) return;
                ActivityUtils.launchActivity(mActivity, LedEffectSettingActivity.class, null);
            }
        });
        // Switches the bit that wirteTt type 6 writes, character 6 of state1Str, which is the same
        // bit the read paths turn into buType.
        mViewModel.buEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!isBleLogin()) return;
                // The new value is written first, and the flag is flipped only when wirteTt
                // accepted it. If wirteTt refuses because no state has been read yet, the flag
                // stays as it was.
                boolean newBuType = !mViewModel.buType.get();
                wirteTt(6, newBuType);
                if (StringUtils.isNotEmptyString(mViewModel.state1Str.get()) && StringUtils.isNotEmptyString(mViewModel.state2Str.get()) && StringUtils.isNotEmptyString(mViewModel.state3Str.get())) {
                    mViewModel.buType.set(newBuType);
                }
            }
        });
        // Shows the energy recovery choices. erStr holds two binary characters taken from
        // positions 3 and 4 of the second cached state field.
        mViewModel.erEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!isBleLogin()) return;
                // The dialog is kept in erPopup so that tag 529 can close it.
                erPopup = PopupCompat.get().asDialog(mActivity).themeStyle(R.style.MTPopup_Dialog).view(R.layout.dialog_energy_recovery).radiusSideTop(50).animStyle(R.style.main_menu_animStyle).width(-1).height(-2).dimAmount(0.5f).cancelable(false).cancelableOutside(false).gravity(Gravity.BOTTOM).clickListener(R.id.tv_cancel, (pi, view, holder) -> {
                    pi.dismiss();
                }).bindViewListener(holder -> {
                    holder.setText(R.id.tv_tip, "能量回收");
                    RadioGroup rgSoftHard = holder.getView(R.id.rg_soft_hard);
                    RadioButton rb_1 = holder.getView(R.id.rb_1);
                    RadioButton rb_2 = holder.getView(R.id.rb_2);
                    RadioButton rb_3 = holder.getView(R.id.rb_3);
                    // erStr values 00, 01 and 10 check rb_1 to rb_3. Any other non-null value
                    // checks none of them.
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

                            // A choice updates erStr and sends it with wirteTt type 8, which
                            // replaces positions 3 and 4 of state2Str. The dialog closes on tag
                            // 529, which the indicate callbacks post when a new state frame
                            // arrives.
                            switch (checkedId) {
                                case R.id.rb_1:
                                    mViewModel.erStr.set("00");
                                    wirteTt(8, mViewModel.erStr.get());
                                    break;
                                case R.id.rb_2:
                                    mViewModel.erStr.set("01");
                                    wirteTt(8, mViewModel.erStr.get());
                                    break;
                                case R.id.rb_3:
                                    mViewModel.erStr.set("10");
                                    wirteTt(8, mViewModel.erStr.get());
                                    break;
                            }
                        }
                    });
                }).create();
                erPopup.show();
            }
        });

        // Picks the ride settings screen by deviceModel, which the characteristic scan sets to 1
        // or 2. If no scan has matched yet, nothing opens.
        mViewModel.rideSettingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                IntentMsg msg = new IntentMsg();
                msg.isSlipSlope = mViewModel.slipSlope.get();
                msg.isHillParking = mViewModel.hillParking.get();

                // The raw int values of slipSlope and hillParking are passed on, not the boolean
                // copies.
                switch (mViewModel.deviceModel.get()) {
                    case 1:
                        ActivityUtils.launchActivity(getContext(), QgjRideSettingActivity.class, msg);
                        break;
                    case 2:
                        ActivityUtils.launchActivity(getContext(), QgjV2RideSettingActivity.class, msg);
                        break;
                }
            }
        });

        mViewModel.functionSetEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                IntentMsg msg = new IntentMsg();
                // Converts the three booleans back to the 1 or 0 ints that onCreateView read from
                // IntentMsg.
                msg.isCushionInduction = mViewModel.isCushionInduction.get() == true ? 1 : 0;
                msg.isTempleInduction = mViewModel.isTempleInduction.get() == true ? 1 : 0;
                msg.isEnhancedKickstand = mViewModel.isEnhancedKickstand.get() == true ? 1 : 0;
                ActivityUtils.launchActivity(getContext(), QgjFunctionSetActivity.class, msg);
            }
        });
        // With a logged-in link, reads the device's unlock password, stores its type and value,
        // and then asks the server for the password by IMEI. The server's reply comes back through
        // getPasswordByImeiBeanEvent.
        mViewModel.pwdSetEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (BleUtil.checkBluetoothAndIsOpen(mActivity) && connectionViewModel != null && connectionViewModel.isConnected() && connectionViewModel.getLoginConnectionState().isLogin()) {
                    mViewModel.isBleLogin.set(true);
                    connectionViewModel.ecuPasswordUnlockGet().observe(getActivity(), rsp -> {
                        // If the device read fails, a toast is shown and the server is not asked,
                        // so no password dialog follows.
                        if (rsp.isCommonOK()) {
                            OpPasswordUnlock data = rsp.getData();
                            mViewModel.setPwdType.set(data.type);
                            mViewModel.setPwdStr.set(data.password);
                            LogUtil.i("velritra_ble", "---------------------------------   state: " + data.state);
                            LogUtil.i("velritra_ble", "---------------------------------   maxLength: " + data.maxLength);
                            LogUtil.i("velritra_ble", "---------------------------------   type: " + data.type);
                            mViewModel.getPasswordByImei();
                        } else {
                            VelritraToast.show(getActivity(), "获取设置密码失败");
                        }
                    });
                } else {
                    // Without a link the server is asked directly, and setPwdStr keeps whatever it
                    // held before.
                    mViewModel.isBleLogin.set(false);
                    mViewModel.getPasswordByImei();
                }
            }
        });


        // Reconciles the server password with the device, then offers delete or update.
        mViewModel.getPasswordByImeiBeanEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                GetPasswordByImeiBean getPasswordByImeiBean = mViewModel.getPasswordByImeiBeanEvent.get().getContentIfNotHandled();
                // If there is no usable server password (null bean, isUse 0 or an empty password),
                // the device password is cleared and the set screen opens directly. Without a link
                // this branch returns before doing either.
                if (getPasswordByImeiBean == null || getPasswordByImeiBean.getIsUse() == 0 || StringUtils.isEmptyString(getPasswordByImeiBean.getPassword())) {
                    if (!isBleLogin()) return;
                    connectionViewModel.ecuPasswordUnlockOff().observe(getActivity(), rsp -> {
                        if (!rsp.isCommonOK()) {
                            VelritraToast.show(getActivity(), "同步清除密码失败");
                        }
                    });
                    IntentMsg msg = new IntentMsg();
                    msg.setPwdType = mViewModel.setPwdType.get();
                    ActivityUtils.launchActivity(getContext(), QgjPwdSetActivity.class, msg);
                    return;
                }
                // When the device reported a non-empty password that differs from the server's,
                // the server value is written to the device using the device's password type. The
                // dialog below is shown without waiting for that reply.
                String serverPwd = getPasswordByImeiBean.getPassword();
                if(StringUtils.isNotEmptyString(mViewModel.setPwdStr.get())&&!serverPwd.equals(mViewModel.setPwdStr.get())){
                    //同步新设备密码
                    connectionViewModel.ecuPasswordUnlockOn(mViewModel.setPwdType.get(),serverPwd).observe(getActivity(), rsp -> {
                        if (!rsp.isCommonOK()) {
                            VelritraToast.show(getActivity(), "同步设置密码失败");
                        }
                    });
                }

                PopupCompat.get().asDialog(mActivity).themeStyle(R.style.MTPopup_Dialog).view(R.layout.dialog_pwd_set_select).radiusSideTop(50).animStyle(R.style.main_menu_animStyle).width(-1).height(-2).dimAmount(0.5f).cancelable(false).cancelableOutside(false).gravity(Gravity.BOTTOM).clickListener(R.id.tv_cancel, (pi, view, holder) -> {
                    pi.dismiss();
                }).clickListener(R.id.tv_delete, (pi, view, holder) -> {

                    // Delete clears the device password first and removes the server copy with
                    // delByImei only after the device confirms. Without a link the tap does
                    // nothing and the dialog stays open, because the return comes before dismiss.
                    if (!isBleLogin()) return;
                    connectionViewModel.ecuPasswordUnlockOff().observe(getActivity(), rsp -> {
                        if (rsp.isCommonOK()) {
                            mViewModel.delByImei();
                        } else {
                            VelritraToast.show(getActivity(), "删除设备密码失败");
                        }
                    });
                    pi.dismiss();
                }).clickListener(R.id.tv_update, (pi, view, holder) -> {

                    // Update opens the set screen with the stored password type. Without a link it
                    // likewise returns and leaves the dialog open.
                    if (!isBleLogin()) return;
                    IntentMsg msg = new IntentMsg();
                    msg.setPwdType = mViewModel.setPwdType.get();
                    ActivityUtils.launchActivity(getContext(), QgjPwdSetActivity.class, msg);
                    pi.dismiss();
                }).bindViewListener(holder -> {
                    // The tip shows the server's password, not the one read from the device.
                    holder.setText(R.id.tv_tip, "当前密码:" + serverPwd);
                }).create().show();
            }
        });
        // The limit is checked before the connection, so once limitNumber reaches 2 the untie
        // screen is refused even when there is no link.
        mViewModel.controlLimitEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (mViewModel.limitNumber.get() >= 2) {
                    VelritraToast.show(getActivity(), "超次数限制");
                    return;
                }
                if (!isBleLogin()) return;
                IntentMsg msg = new IntentMsg();
                msg.limitNumber = mViewModel.limitNumber.get();
                ActivityUtils.launchActivity(getContext(), ControllerUntieLimitActivity.class, msg);
            }
        });
        // Passes activateAgain, which tag 632 sets to 1, on to the check screen.
        mViewModel.controlCheckLimitEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!isBleLogin()) return;
                IntentMsg msg = new IntentMsg();
                msg.activateAgain = mViewModel.activateAgain.get();
                ActivityUtils.launchActivity(getContext(), ControlCheckLimitActivity.class, msg);
            }
        });
        // Re-reads the characteristic and rebuilds the ability bean through readTt.
        mViewModel.ecuUpdateEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                readTt();
            }
        });

    }

    /**
     * Reads the controller settings this screen shows. Without Bluetooth, or without a connected
     * and logged-in link, it clears the pairing and login flags and stops. Otherwise each read is
     * issued in turn and each reply updates its own fields.
     */
    void initView() {
        if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
            mViewModel.responseType.set(false);
            mViewModel.seekType.set(false);
            mViewModel.isBleLogin.set(false);
            return;
        }
        if (connectionViewModel == null || !connectionViewModel.isConnected() || !connectionViewModel.getLoginConnectionState().isLogin()) {
            mViewModel.responseType.set(false);
            mViewModel.seekType.set(false);
            mViewModel.isBleLogin.set(false);
            return;
        }
        // isBleLogin is set before any reply arrives. The support data read is observed with the
        // fragment as lifecycle owner, while the other reads use the activity.
        mViewModel.isBleLogin.set(true);
        //获取系统状态
        connectionViewModel.getEcuSupportData().observe(this, rsp -> {
            if (rsp.isStatusOK()) {
                configurationModel = rsp.getData();
            }
        });
        // A failed HID read is treated like HID closed, so responseType and seekType both become
        // false.
        connectionViewModel.getHidStatus().observe(getActivity(), rsp -> {
            if (rsp.isStatusOK()) {
                if (rsp.getData() == OpHID.Open) {
                    mViewModel.responseType.set(true);
                    mViewModel.seekType.set(true);
                } else {
                    mViewModel.responseType.set(false);
                    mViewModel.seekType.set(false);
                }
            } else {
                mViewModel.responseType.set(false);
                mViewModel.seekType.set(false);
            }
        });
        // After proximity is read, the device is made to match responseType: if the two differ, a
        // proximity command is sent. The comparison uses responseType as it stands when this reply
        // is handled.
        connectionViewModel.getProximityStatus().observe(getActivity(), rsp -> {
            if (rsp.isStatusOK()) {
                if (rsp.getData() == SwitchState.ON) {
                    mViewModel.qgjGetProximityStatus.set(true);
                } else {
                    mViewModel.qgjGetProximityStatus.set(false);
                }
                if (mViewModel.responseType.get() != mViewModel.qgjGetProximityStatus.get()) {
                    connectionViewModel.setProximityStatus(mViewModel.responseType.get() == true ? OpCode.OPEN : OpCode.CLOSE).observe(getActivity(), rspP -> {
                        if (!rspP.isCommonOK()) {
                            VelritraToast.show(getActivity(), "操作失败");
                        }
                    });
                }
            }
        });

        // The stored distance goes into seekProgress, which setupView also updates when the user
        // releases the seek bar.
        connectionViewModel.getProximityDistance().observe(getActivity(), rsp -> {
            if (rsp.isStatusOK()) {
                mViewModel.seekProgress.set(rsp.getData());
            }
        });
        // currentPowerDown is kept for powerEvent and stopStr gets its label; for example, 900
        // becomes 15 minutes.
        connectionViewModel.getEcuAutoPowerOff().observe(getActivity(), rsp -> {
            if (rsp.isStatusOK()) {
                currentPowerDown = rsp.getData();
                mViewModel.stopStr.set(getValueContent(currentPowerDown));
            } else {
                VelritraToast.show(getActivity(), "获取自动下电时间失败");
            }
        });
        // currentLockDown is kept for lockEvent and lockStr gets its label; for example, 1 gives
        // the immediate label and 5 gives 5 seconds.
        connectionViewModel.getEcuAutoLockWithTime().observe(getActivity(), rsp -> {
            if (rsp.isStatusOK()) {
                currentLockDown = rsp.getData();
                mViewModel.lockStr.set(getValueContentLock(currentLockDown));
            } else {
                VelritraToast.show(getActivity(), "获取自动锁车时间失败");
            }
        });

        // The safe-lock setting maps ON to true, and remoteControlSwitchEvent sends the opposite
        // of this value.
        connectionViewModel.ecuSafeLockGet().observe(getActivity(), rsp -> {
            if (rsp.isStatusOK()) {
                mViewModel.remoteControlFirstType.set(rsp.getData() == SwitchState.ON);
            } else {
                VelritraToast.show(getActivity(), "获取APP遥控优先失败");
            }
        });

        // The raw sensitivity is stored unchanged. The dialog sorts it into a button range only
        // when it is shown.
        connectionViewModel.ecuVibrateSensitivityGet().observe(getActivity(), rsp -> {
            if (rsp.isStatusOK()) {
                LogUtil.i("velritra_ble", "---------------------------------   车辆灵敏度: " + rsp.getData());
                mViewModel.sensitiveValue.set(rsp.getData());
            } else {
                VelritraToast.show(getActivity(), "获取震动灵敏度失败");
            }
        });
    }

    /**
     * Finds the extra characteristic, reads its current state once and subscribes to indications.
     * Each valid frame refreshes the three cached state bit strings together with buType and
     * erStr. onResume calls this each time the fragment resumes, so the cache is re-read after
     * returning from another screen.
     */
    void initEcuIndicateView() {
        if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
            mViewModel.isBleLogin.set(false);
            return;
        }
        if (connectionViewModel == null || !connectionViewModel.isConnected() || !connectionViewModel.getLoginConnectionState().isLogin()) {
            mViewModel.isBleLogin.set(false);
            return;
        }
        mViewModel.isBleLogin.set(true);

        //获取已连接设备的所有特征
        List<BluetoothGattCharacteristic> characteristics = connectionViewModel.getExtraCharacteristics();
        // Each characteristic is compared with the two UUIDs. A match creates a new handler in ch
        // and sets deviceModel to 1 or 2. Both tests run for every entry, so if both are present,
        // the one later in the list wins.
        if (characteristics != null && characteristics.size() > 0) {
            for (BluetoothGattCharacteristic characteristic : characteristics) {
                if (characteristic.getUuid().toString().equals("0000fcc1-0000-1000-8000-00805f9b34fb")) {
                    ch = connectionViewModel.createExtraCharacteristicHandler(characteristic);
                    mViewModel.deviceModel.set(1);
                }
                if (characteristic.getUuid().toString().equals("0000fbb1-0000-1000-8000-00805f9b34fb")) {
                    ch = connectionViewModel.createExtraCharacteristicHandler(characteristic);
                    mViewModel.deviceModel.set(2);
                }
            }
        }
        // Without a handler only a log line is written. The state strings are not filled, so
        // wirteTt's emptiness check blocks any later write.
        if (ch != null) {
            // deviceModel selects the frame layout: model 1 keeps its state fields at hex
            // characters 16 to 21, while model 2 keeps them at 22 to 27 on read and at 10 to 15 on
            // indication.
            switch (mViewModel.deviceModel.get()) {
                case 1:
                    ch.read(new ExtraCharacteristicHandler.ReadCallback() {
                        @Override
                        public void done(int i, byte[] bytes) {
                            String s = Utils.byteToHex(bytes);
                            LogUtil.i("velritra_ble", "---------------------------------   read s: " + s);
                            // At least 24 hex characters are needed so that substring(22) returns
                            // a non-empty last field. Shorter or empty replies are ignored and the
                            // cache stays as it was.
                            if (StringUtils.isNotEmptyString(s) && s.length() >= 24) {
                                // Characters 8 to 15 form four two-character fields and 16 to 21
                                // form three more. Each field is turned into a binary string and
                                // then into an array so single digits can be indexed.
                                String states1 = s.substring(8, 10);
                                LogUtil.i("velritra_ble", "---------------------------------   sub1: " + states1);
                                String[] sa1 = StringUtils.strToArray(AESUtils.hexString2binaryString(states1));
                                LogUtil.i("velritra_ble", "---------------------------------   sa1: " + AESUtils.hexString2binaryString(states1));
                                String states2 = s.substring(10, 12);
                                LogUtil.i("velritra_ble", "---------------------------------   sub2: " + states2);
                                String[] sa2 = StringUtils.strToArray(AESUtils.hexString2binaryString(states2));
                                LogUtil.i("velritra_ble", "---------------------------------   sa2: " + AESUtils.hexString2binaryString(states2));
                                String states3 = s.substring(12, 14);
                                LogUtil.i("velritra_ble", "---------------------------------   sub3: " + states3);
                                String[] sa3 = StringUtils.strToArray(AESUtils.hexString2binaryString(states3));
                                LogUtil.i("velritra_ble", "---------------------------------   sa3: " + AESUtils.hexString2binaryString(states3));
                                String states4 = s.substring(14, 16);
                                LogUtil.i("velritra_ble", "---------------------------------   sub4: " + states4);
                                String[] sa4 = StringUtils.strToArray(AESUtils.hexString2binaryString(states4));
                                LogUtil.i("velritra_ble", "---------------------------------   sa4: " + AESUtils.hexString2binaryString(states4));
                                String states5 = s.substring(16, 18);
                                LogUtil.i("velritra_ble", "---------------------------------   sub5: " + states5);
                                String[] sa5 = StringUtils.strToArray(AESUtils.hexString2binaryString(states5));
                                LogUtil.i("velritra_ble", "---------------------------------   sa5: " + AESUtils.hexString2binaryString(states5));
                                String states6 = s.substring(18, 20);
                                LogUtil.i("velritra_ble", "---------------------------------   sub6: " + states6);
                                String[] sa6 = StringUtils.strToArray(AESUtils.hexString2binaryString(states6));
                                LogUtil.i("velritra_ble", "---------------------------------   sa6: " + AESUtils.hexString2binaryString(states6));
                                String states7 = s.substring(20, 22);
                                LogUtil.i("velritra_ble", "---------------------------------   sub7: " + states7);
                                String[] sa7 = StringUtils.strToArray(AESUtils.hexString2binaryString(states7));
                                LogUtil.i("velritra_ble", "---------------------------------   sa7: " + AESUtils.hexString2binaryString(states7));
                                String states8 = s.substring(22);
                                LogUtil.i("velritra_ble", "---------------------------------   sub8: " + states8);
                                String[] sa8 = StringUtils.strToArray(AESUtils.hexString2binaryString(states8));
                                LogUtil.i("velritra_ble", "---------------------------------   sa8: " + AESUtils.hexString2binaryString(states8));

                                // Only the fifth to seventh fields are cached. These are the
                                // strings that wirteTt edits and writes back.
                                mViewModel.state1Str.set(AESUtils.hexString2binaryString(states5));
                                mViewModel.state2Str.set(AESUtils.hexString2binaryString(states6));
                                mViewModel.state3Str.set(AESUtils.hexString2binaryString(states7));

                                LogUtil.i("velritra_ble_qgj_r", "---------------------------------   读: " + mViewModel.state1Str.get());
                                LogUtil.i("velritra_ble_qgj_r", "---------------------------------   读: " + mViewModel.state2Str.get());
                                LogUtil.i("velritra_ble_qgj_r", "---------------------------------   读: " + mViewModel.state3Str.get());

                                // buType comes from index 6 of the first cached field, and erStr
                                // from indices 3 and 4 of the second. wirteTt types 6 and 8
                                // replace exactly these positions, so reading and writing stay
                                // aligned.
                                mViewModel.buType.set(sa5[6].equals("1"));
                                mViewModel.erStr.set(sa6[3] + sa6[4]);
                            }
                        }
                    });
                    // Indications keep the cache current after the first read and use the same
                    // model 1 layout.
                    ch.indicate(new ExtraCharacteristicHandler.DataReceivedCallback() {
                        @Override
                        public void onReceived(byte[] value) {
                            String s = Utils.byteToHex(value);
                            LogUtil.i("velritra_ble_indicate", "---------------------------------   bike indicate s: " + s);
                            // Frames whose characters 14 and 15 are 0B are skipped entirely. Every
                            // other frame of at least 24 characters overwrites the cache.
                            if (StringUtils.isNotEmptyString(s) && s.length() >= 24 && !s.substring(14, 16).equals("0B") && "0B" != s.substring(14, 16)) {
                                String states1 = s.substring(8, 10);
                                LogUtil.i("velritra_ble", "---------------------------------   sub1: " + states1);
                                String[] sa1 = StringUtils.strToArray(AESUtils.hexString2binaryString(states1));
                                LogUtil.i("velritra_ble", "---------------------------------   sa1: " + AESUtils.hexString2binaryString(states1));
                                String states2 = s.substring(10, 12);
                                LogUtil.i("velritra_ble", "---------------------------------   sub2: " + states2);
                                String[] sa2 = StringUtils.strToArray(AESUtils.hexString2binaryString(states2));
                                LogUtil.i("velritra_ble", "---------------------------------   sa2: " + AESUtils.hexString2binaryString(states2));
                                String states3 = s.substring(12, 14);
                                LogUtil.i("velritra_ble", "---------------------------------   sub3: " + states3);
                                String[] sa3 = StringUtils.strToArray(AESUtils.hexString2binaryString(states3));
                                LogUtil.i("velritra_ble", "---------------------------------   sa3: " + AESUtils.hexString2binaryString(states3));
                                String states4 = s.substring(14, 16);
                                LogUtil.i("velritra_ble", "---------------------------------   sub4: " + states4);
                                String[] sa4 = StringUtils.strToArray(AESUtils.hexString2binaryString(states4));
                                LogUtil.i("velritra_ble", "---------------------------------   sa4: " + AESUtils.hexString2binaryString(states4));
                                String states5 = s.substring(16, 18);
                                String[] sa5 = StringUtils.strToArray(AESUtils.hexString2binaryString(states5));
                                LogUtil.i("velritra_ble", "---------------------------------   sa5: " + AESUtils.hexString2binaryString(states5));
                                String states6 = s.substring(18, 20);
                                String[] sa6 = StringUtils.strToArray(AESUtils.hexString2binaryString(states6));
                                LogUtil.i("velritra_ble", "---------------------------------   sa6: " + AESUtils.hexString2binaryString(states6));
                                String states7 = s.substring(20, 22);
                                LogUtil.i("velritra_ble", "---------------------------------   sa7: " + AESUtils.hexString2binaryString(states7));
                                String states8 = s.substring(22);
                                LogUtil.i("velritra_ble", "---------------------------------   sub8: " + states8);
                                String[] sa8 = StringUtils.strToArray(AESUtils.hexString2binaryString(states8));
                                LogUtil.i("velritra_ble", "---------------------------------   sa8: " + AESUtils.hexString2binaryString(states8));

                                mViewModel.state1Str.set(AESUtils.hexString2binaryString(states5));
                                mViewModel.state2Str.set(AESUtils.hexString2binaryString(states6));
                                mViewModel.state3Str.set(AESUtils.hexString2binaryString(states7));

                                LogUtil.i("velritra_ble_qgj_i", "---------------------------------   通知: " + mViewModel.state1Str.get());
                                LogUtil.i("velritra_ble_qgj_i", "---------------------------------   通知: " + mViewModel.state2Str.get());
                                LogUtil.i("velritra_ble_qgj_i", "---------------------------------   通知: " + mViewModel.state3Str.get());

                                mViewModel.buType.set(sa5[6].equals("1"));
                                mViewModel.erStr.set(sa6[3] + sa6[4]);

                                // Tag 529 closes the energy recovery dialog, so a choice made
                                // there is dismissed only when the device reports a new state.
                                EventBus.getDefault().post(new BaseEvent(529));
                            }
                        }
                    });
                    break;
                case 2:
                    // Model 2 read layout: fields at characters 8 to 15, characters 16 to 19 not
                    // read, value1 at 20 to 21, state fields at 22 to 27, and value2 from 28 to
                    // the end. At least 30 characters are needed so that value2 is not empty.
                    ch.read(new ExtraCharacteristicHandler.ReadCallback() {
                        @Override
                        public void done(int i, byte[] bytes) {
                            String s = Utils.byteToHex(bytes);
                            LogUtil.i("velritra_ble", "---------------------------------   qgj 新设备 s: " + s);
                            if (StringUtils.isNotEmptyString(s) && s.length() >= 30) {
                                String first = s.substring(8, 10);
                                LogUtil.i("velritra_ble", "---------------------------------   能力值 sub1: " + first);
                                String[] sa1 = StringUtils.strToArray(AESUtils.hexString2binaryString(first));
                                LogUtil.i("velritra_ble", "---------------------------------   sa1: " + AESUtils.hexString2binaryString(first));
                                String second = s.substring(10, 12);
                                LogUtil.i("velritra_ble", "---------------------------------   能力值 sub2: " + second);
                                String[] sa2 = StringUtils.strToArray(AESUtils.hexString2binaryString(second));
                                LogUtil.i("velritra_ble", "---------------------------------   sa2: " + AESUtils.hexString2binaryString(second));
                                String third = s.substring(12, 14);
                                LogUtil.i("velritra_ble", "---------------------------------   能力值 sub3: " + third);
                                String[] sa3 = StringUtils.strToArray(AESUtils.hexString2binaryString(third));
                                LogUtil.i("velritra_ble", "---------------------------------   sa3: " + AESUtils.hexString2binaryString(third));
                                String four = s.substring(14, 16);
                                LogUtil.i("velritra_ble", "---------------------------------   能力值 sub4: " + four);
                                String[] sa4 = StringUtils.strToArray(AESUtils.hexString2binaryString(four));
                                LogUtil.i("velritra_ble", "---------------------------------   sa4: " + AESUtils.hexString2binaryString(four));
                                // value1 and value2 are kept as raw hex because wirteTt places
                                // them, unchanged, around the state fields in a model 2 write.
                                String value1 = s.substring(20, 22);

                                String states5 = s.substring(22, 24);
                                LogUtil.i("velritra_ble", "---------------------------------   状态值 sub5: " + states5);
                                String[] sa5 = StringUtils.strToArray(AESUtils.hexString2binaryString(states5));
                                LogUtil.i("velritra_ble", "---------------------------------   sa5: " + AESUtils.hexString2binaryString(states5));

                                String states6 = s.substring(24, 26);
                                LogUtil.i("velritra_ble", "---------------------------------   状态值 sub6: " + states6);
                                String[] sa6 = StringUtils.strToArray(AESUtils.hexString2binaryString(states6));
                                LogUtil.i("velritra_ble", "---------------------------------   sa6: " + AESUtils.hexString2binaryString(states6));
                                String states7 = s.substring(26, 28);
                                LogUtil.i("velritra_ble", "---------------------------------   状态值 sub7: " + states7);
                                String[] sa7 = StringUtils.strToArray(AESUtils.hexString2binaryString(states7));
                                LogUtil.i("velritra_ble", "---------------------------------   sa7: " + AESUtils.hexString2binaryString(states7));
                                // value2 takes everything from character 28 onward, so a
                                // 34-character frame gives a 6-character value2, and all of it is
                                // written back later.
                                String value2 = s.substring(28);
                                String states8 = s.substring(28);
                                LogUtil.i("velritra_ble", "---------------------------------   状态值 sub8: " + states8);
                                String[] sa8 = StringUtils.strToArray(AESUtils.hexString2binaryString(states8));
                                LogUtil.i("velritra_ble", "---------------------------------   sa8: " + AESUtils.hexString2binaryString(states8));

                                mViewModel.state1Str.set(AESUtils.hexString2binaryString(states5));
                                mViewModel.state2Str.set(AESUtils.hexString2binaryString(states6));
                                mViewModel.state3Str.set(AESUtils.hexString2binaryString(states7));

                                mViewModel.value1Str.set(value1);
                                mViewModel.value2Str.set(value2);
                                LogUtil.i("velritra_ble_qgj_r", "---------------------------------   读: " + mViewModel.state1Str.get());
                                LogUtil.i("velritra_ble_qgj_r", "---------------------------------   读: " + mViewModel.state2Str.get());
                                LogUtil.i("velritra_ble_qgj_r", "---------------------------------   读: " + mViewModel.state3Str.get());
                                LogUtil.i("velritra_ble_qgj_r", "---------------------------------   读: " + mViewModel.value1Str.get());
                                LogUtil.i("velritra_ble_qgj_r", "---------------------------------   读: " + mViewModel.value2Str.get());

                                mViewModel.buType.set(sa5[6].equals("1"));
                                mViewModel.erStr.set(sa6[3] + sa6[4]);
                            }
                        }
                    });
                    // Model 2 indications use a shorter layout: value1 at characters 8 to 9, the
                    // three state fields at 10 to 15, and value2 from 16. Frames with 0B at
                    // characters 4 and 5 are skipped, and at least 18 characters are needed.
                    ch.indicate(new ExtraCharacteristicHandler.DataReceivedCallback() {
                        @Override
                        public void onReceived(byte[] value) {
                            String s = Utils.byteToHex(value);
                            LogUtil.i("velritra_ble_indicate", "---------------------------------   qgj 新设备 s: " + s);
                            if (StringUtils.isNotEmptyString(s) && s.length() >= 18 && !s.substring(4, 6).equals("0B") && "0B" != s.substring(4, 6)) {//通知
                                String smarteApact = s.substring(8, 10);
                                String states6 = s.substring(10, 12);
                                LogUtil.i("velritra_ble", "---------------------------------   状态值 sub5: " + states6);
                                String[] sa6 = StringUtils.strToArray(AESUtils.hexString2binaryString(states6));
                                LogUtil.i("velritra_ble", "---------------------------------   sa5: " + AESUtils.hexString2binaryString(states6));
                                String states7 = s.substring(12, 14);
                                LogUtil.i("velritra_ble", "---------------------------------   状态值 sub6: " + states7);
                                String[] sa7 = StringUtils.strToArray(AESUtils.hexString2binaryString(states7));
                                LogUtil.i("velritra_ble", "---------------------------------   sa6: " + AESUtils.hexString2binaryString(states7));
                                String states8 = s.substring(14, 16);
                                LogUtil.i("velritra_ble", "---------------------------------   状态值 sub7: " + states8);
                                String[] sa8 = StringUtils.strToArray(AESUtils.hexString2binaryString(states8));
                                LogUtil.i("velritra_ble", "---------------------------------   sa7: " + AESUtils.hexString2binaryString(states8));
                                String value2 = s.substring(16);
                                String states9 = s.substring(16);
                                LogUtil.i("velritra_ble", "---------------------------------   状态值 sub8: " + states9);
                                String[] sa9 = StringUtils.strToArray(AESUtils.hexString2binaryString(states9));
                                LogUtil.i("velritra_ble", "---------------------------------   sa8: " + AESUtils.hexString2binaryString(states9));

                                // Here the cached fields come from the variables named states6 to
                                // states8, so buType reads sa6[6] and erStr reads sa7. That keeps
                                // the same bits as the read path's sa5 and sa6.
                                mViewModel.state1Str.set(AESUtils.hexString2binaryString(states6));
                                mViewModel.state2Str.set(AESUtils.hexString2binaryString(states7));
                                mViewModel.state3Str.set(AESUtils.hexString2binaryString(states8));

                                mViewModel.value1Str.set(smarteApact);
                                mViewModel.value2Str.set(value2);
                                LogUtil.i("velritra_ble_qgj_r", "---------------------------------   读: " + mViewModel.state1Str.get());
                                LogUtil.i("velritra_ble_qgj_r", "---------------------------------   读: " + mViewModel.state2Str.get());
                                LogUtil.i("velritra_ble_qgj_r", "---------------------------------   读: " + mViewModel.state3Str.get());
                                LogUtil.i("velritra_ble_qgj_r", "---------------------------------   读: " + mViewModel.value1Str.get());
                                LogUtil.i("velritra_ble_qgj_r", "---------------------------------   读: " + mViewModel.value2Str.get());

                                mViewModel.buType.set(sa6[6].equals("1"));
                                mViewModel.erStr.set(sa7[3] + sa7[4]);

                                // As in model 1, each accepted indication closes the energy
                                // recovery dialog through tag 529.
                                EventBus.getDefault().post(new BaseEvent(529));
                            }
                        }

                    });
                    break;
            }
        } else {
            // Only logged. ch keeps whatever value it held before, if any.
            LogUtil.i("velritra_ble", "---------------------------------   ch == null: 报警器没读到服务");
        }

    }

    /**
     * Edits one field of the cached state bit strings and writes all three back through ch. Type 6
     * expects a boolean and sets character 6 of state1Str. Type 8 expects a two-character string
     * and replaces characters 3 and 4 of state2Str. Any other type writes the cache unchanged.
     * value must match the type its case casts to, otherwise the cast throws.
     */
    void wirteTt(Integer type, Object value) {
        // A write needs all three cached strings. They are filled by a read or an indication, so a
        // call before initEcuIndicateView or readTt has succeeded only shows a read-error toast.
        if (StringUtils.isEmptyString(mViewModel.state1Str.get()) || StringUtils.isEmptyString(mViewModel.state2Str.get()) || StringUtils.isEmptyString(mViewModel.state3Str.get())) {
            VelritraToast.show(getActivity(), "读取控制器状态错误");
            return;
        }
        switch (type) {
            case 6:
                boolean isChoose = (boolean) value;
                int replaceIndex = 6;
                // For example, with isChoose true 00000000 becomes 00000010, and with false
                // 00000010 becomes 00000000.
                StringBuilder sb = new StringBuilder(mViewModel.state1Str.get());
                sb.replace(replaceIndex, replaceIndex + 1, isChoose ? "1" : "0");
                LogUtil.i("velritra_ble", "---------------------------------   mViewModel.state1Str.get(): " + mViewModel.state1Str.get());
                mViewModel.state1Str.set(sb.toString());
                LogUtil.i("velritra_ble", "---------------------------------   mViewModel.state1Str.get(): " + mViewModel.state1Str.get());
                break;

            case 8:
                String str = (String) value;
                StringBuilder sb2 = new StringBuilder(mViewModel.state2Str.get());
                // For example, str 01 turns 00000000 into 00001000, because characters 3 and 4 are
                // replaced.
                sb2.replace(3, 5, str);
                LogUtil.i("velritra_ble", "---------------------------------   mViewModel.state2Str.get(): " + mViewModel.state2Str.get());
                mViewModel.state2Str.set(sb2.toString());
                LogUtil.i("velritra_ble", "---------------------------------   mViewModel.state2Str.get(): " + mViewModel.state2Str.get());

                break;
        }

        LogUtil.i("velritra_ble_qgj_w", "---------------------------------   写: " + mViewModel.state1Str.get());
        LogUtil.i("velritra_ble_qgj_w", "---------------------------------   写: " + mViewModel.state2Str.get());
        LogUtil.i("velritra_ble_qgj_w", "---------------------------------   写: " + mViewModel.state3Str.get());
        LogUtil.i("velritra_ble_qgj_w", "---------------------------------   写: " + AESUtils.parseByteStr2HexStr(mViewModel.state1Str.get()));
        LogUtil.i("velritra_ble_qgj_w", "---------------------------------   写: " + AESUtils.parseByteStr2HexStr(mViewModel.state2Str.get()));
        LogUtil.i("velritra_ble_qgj_w", "---------------------------------   写: " + AESUtils.parseByteStr2HexStr(mViewModel.state3Str.get()));
        // The cache is updated before the write is sent, and the write callbacks only log the
        // status. A rejected write therefore leaves the new value cached until the next read or
        // indication replaces it. The three strings are converted back with parseByteStr2HexStr
        // and joined in order.
        String dataStr = AESUtils.parseByteStr2HexStr(mViewModel.state1Str.get()) + AESUtils.parseByteStr2HexStr(mViewModel.state2Str.get()) + AESUtils.parseByteStr2HexStr(mViewModel.state3Str.get());
        LogUtil.i("velritra_ble", "---------------------------------   write dataStr: " + dataStr);
        // Model 1 puts a fixed 00000002 header in front of the payload. Model 2 wraps it with a
        // fixed header, value1Str before and value2Str after, following the read layout. If
        // deviceModel is neither 1 nor 2, nothing is written.
        switch (mViewModel.deviceModel.get()) {
            case 1:
                byte[] writeByte = Utils.hexToByte("00000002" + dataStr);
                ch.write(writeByte, new ExtraCharacteristicHandler.WriteCallback() {
                    @Override
                    public void done(int i) {
                        LogUtil.i("velritra_ble", "---------------------------------   write 老设备i: " + i);
                    }
                });
                break;

            case 2:
                writeByte = Utils.hexToByte("D0018E0A00FFFFFF00" + mViewModel.value1Str.get() + dataStr + mViewModel.value2Str.get());
                ch.write(writeByte, new ExtraCharacteristicHandler.WriteCallback() {
                    @Override
                    public void done(int i) {
                        LogUtil.i("velritra_ble", "---------------------------------   write 新设备ii: " + i);
                    }
                });

                break;
        }

    }

    /**
     * Reads the characteristic once to rebuild the controller's ability bean and refresh the state
     * cache. After the connection checks, setAbility gets either the parsed flags or, when no
     * handler exists or the reply is too short, a bean with every flag 0.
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

        //获取已连接设备的所有特征
        List<BluetoothGattCharacteristic> characteristics = connectionViewModel.getExtraCharacteristics();
        // Uses the same characteristic scan as initEcuIndicateView, so either method can be the
        // one that creates ch.
        if (characteristics != null && characteristics.size() > 0) {
            for (BluetoothGattCharacteristic characteristic : characteristics) {
                if (characteristic.getUuid().toString().equals("0000fcc1-0000-1000-8000-00805f9b34fb")) {
                    ch = connectionViewModel.createExtraCharacteristicHandler(characteristic);
                    mViewModel.deviceModel.set(1);
                }
                if (characteristic.getUuid().toString().equals("0000fbb1-0000-1000-8000-00805f9b34fb")) {
                    ch = connectionViewModel.createExtraCharacteristicHandler(characteristic);
                    mViewModel.deviceModel.set(2);
                }
            }
        }
        if (ch != null) {
            switch (mViewModel.deviceModel.get()) {
                case 1:
                    ch.read(new ExtraCharacteristicHandler.ReadCallback() {
                        @Override
                        public void done(int i, byte[] bytes) {
                            String s = Utils.byteToHex(bytes);
                            LogUtil.i("velritra_ble", "---------------------------------   read s: " + s);
                            // A short or empty reply publishes an all-zero ability rather than
                            // leaving the previous one in place.
                            if (StringUtils.isNotEmptyString(s) && s.length() >= 24) {
                                String states1 = s.substring(8, 10);
                                LogUtil.i("velritra_ble", "---------------------------------   sub1: " + states1);
                                String[] sa1 = StringUtils.strToArray(AESUtils.hexString2binaryString(states1));
                                LogUtil.i("velritra_ble", "---------------------------------   sa1: " + AESUtils.hexString2binaryString(states1));
                                String states2 = s.substring(10, 12);
                                LogUtil.i("velritra_ble", "---------------------------------   sub2: " + states2);
                                String[] sa2 = StringUtils.strToArray(AESUtils.hexString2binaryString(states2));
                                LogUtil.i("velritra_ble", "---------------------------------   sa2: " + AESUtils.hexString2binaryString(states2));
                                String states3 = s.substring(12, 14);
                                LogUtil.i("velritra_ble", "---------------------------------   sub3: " + states3);
                                String[] sa3 = StringUtils.strToArray(AESUtils.hexString2binaryString(states3));
                                LogUtil.i("velritra_ble", "---------------------------------   sa3: " + AESUtils.hexString2binaryString(states3));
                                String states4 = s.substring(14, 16);
                                LogUtil.i("velritra_ble", "---------------------------------   sub4: " + states4);
                                String[] sa4 = StringUtils.strToArray(AESUtils.hexString2binaryString(states4));
                                LogUtil.i("velritra_ble", "---------------------------------   sa4: " + AESUtils.hexString2binaryString(states4));
                                String states5 = s.substring(16, 18);
                                LogUtil.i("velritra_ble", "---------------------------------   sub5: " + states5);
                                String[] sa5 = StringUtils.strToArray(AESUtils.hexString2binaryString(states5));
                                LogUtil.i("velritra_ble", "---------------------------------   sa5: " + AESUtils.hexString2binaryString(states5));
                                String states6 = s.substring(18, 20);
                                LogUtil.i("velritra_ble", "---------------------------------   sub6: " + states6);
                                String[] sa6 = StringUtils.strToArray(AESUtils.hexString2binaryString(states6));
                                LogUtil.i("velritra_ble", "---------------------------------   sa6: " + AESUtils.hexString2binaryString(states6));
                                String states7 = s.substring(20, 22);
                                LogUtil.i("velritra_ble", "---------------------------------   sub7: " + states7);
                                String[] sa7 = StringUtils.strToArray(AESUtils.hexString2binaryString(states7));
                                LogUtil.i("velritra_ble", "---------------------------------   sa7: " + AESUtils.hexString2binaryString(states7));
                                String states8 = s.substring(22);
                                LogUtil.i("velritra_ble", "---------------------------------   sub8: " + states8);
                                String[] sa8 = StringUtils.strToArray(AESUtils.hexString2binaryString(states8));
                                LogUtil.i("velritra_ble", "---------------------------------   sa8: " + AESUtils.hexString2binaryString(states8));

                                // Each ability flag is one binary digit of a field, parsed with
                                // Integer.parseInt. Model 1 takes LBCM from sa2[2] and fixes Nitro
                                // at 0.
                                AbilityInfoBean ability = new AbilityInfoBean();
                                ability.setEcuLBCMFunc(Integer.parseInt(sa2[2]));
                                //牵引力控制
                                ability.setEcuTCSFunc(Integer.parseInt(sa1[0]));
                                ability.setEcuSFRFunc(Integer.parseInt(sa1[3]));
                                ability.setEcuPCPFunc(Integer.parseInt(sa1[4]));
                                //陡坡缓降
                                ability.setEcuHDCFunc(Integer.parseInt(sa3[0]));
                                ability.setEcuCCFunc(Integer.parseInt(sa1[5]));
                                //倒车控制
                                ability.setEcuReverseFunc(Integer.parseInt(sa1[6]));
                                ability.setEcuSFSFunc(Integer.parseInt(sa1[2]));
                                //能量回收
                                ability.setEcuERFunc(Integer.parseInt(sa2[5]));
                                // Podg is 0 only when index 4 of the last field is 1 and index 6
                                // is 0. For example, digits 00001000 give 0, while 00001010 or
                                // 00000000 give 1.
                                if (sa8[4].equals("1") && sa8[6].equals("0")) {
                                    ability.setEcuPodgFunc(0);
                                } else {
                                    ability.setEcuPodgFunc(1);
                                }

                                // The IMEI comes from the stored car info, not from the frame.
                                ability.setImei(PrefsUtil.getCarControlInfo().getImei());
                                //坡道驻车
                                ability.setEcuHillParkingFunc(Integer.parseInt(sa3[3]));
                                //坡道防溜车
                                ability.setEcuSlipSlopeFunc(Integer.parseInt(sa3[2]));
                                //氮气加速
                                ability.setEcuNitroFunc(0);
                                mViewModel.setAbility(ability);

                                // The state cache is refreshed as well, so a toggle made after
                                // readTt writes the latest bits.
                                mViewModel.state1Str.set(AESUtils.hexString2binaryString(states5));
                                mViewModel.state2Str.set(AESUtils.hexString2binaryString(states6));
                                mViewModel.state3Str.set(AESUtils.hexString2binaryString(states7));

                                LogUtil.i("velritra_ble_qgj_r", "---------------------------------   读: " + mViewModel.state1Str.get());
                                LogUtil.i("velritra_ble_qgj_r", "---------------------------------   读: " + mViewModel.state2Str.get());
                                LogUtil.i("velritra_ble_qgj_r", "---------------------------------   读: " + mViewModel.state3Str.get());

                                mViewModel.buType.set(sa5[6].equals("1"));
                                mViewModel.erStr.set(sa6[3] + sa6[4]);
                            } else {
                                // Fallback ability with every flag 0, used for replies too short
                                // to parse.
                                AbilityInfoBean ability = new AbilityInfoBean();
                                ability.setEcuLBCMFunc(0);
                                //牵引力控制
                                ability.setEcuTCSFunc(0);
                                ability.setEcuSFRFunc(0);
                                ability.setEcuPCPFunc(0);
                                //陡坡缓降
                                ability.setEcuHDCFunc(0);
                                ability.setEcuCCFunc(0);
                                //倒车控制
                                ability.setEcuReverseFunc(0);
                                ability.setEcuSFSFunc(0);
                                //能量回收
                                ability.setEcuERFunc(0);
                                ability.setEcuPodgFunc(0);
                                ability.setImei(PrefsUtil.getCarControlInfo().getImei());
                                //坡道驻车
                                ability.setEcuHillParkingFunc(0);
                                //坡道防溜车
                                ability.setEcuSlipSlopeFunc(0);
                                //氮气加速
                                ability.setEcuNitroFunc(0);
                                mViewModel.setAbility(ability);
                            }
                        }
                    });
                    break;
                case 2:
                    ch.read(new ExtraCharacteristicHandler.ReadCallback() {
                        @Override
                        public void done(int i, byte[] bytes) {
                            String s = Utils.byteToHex(bytes);
                            LogUtil.i("velritra_ble", "---------------------------------   qgj 新设备 s: " + s);
                            if (StringUtils.isNotEmptyString(s) && s.length() >= 30) {
                                String first = s.substring(8, 10);
                                LogUtil.i("velritra_ble", "---------------------------------   能力值 sub1: " + first);
                                String[] sa1 = StringUtils.strToArray(AESUtils.hexString2binaryString(first));
                                LogUtil.i("velritra_ble", "---------------------------------   sa1: " + AESUtils.hexString2binaryString(first));
                                String second = s.substring(10, 12);
                                LogUtil.i("velritra_ble", "---------------------------------   能力值 sub2: " + second);
                                String[] sa2 = StringUtils.strToArray(AESUtils.hexString2binaryString(second));
                                LogUtil.i("velritra_ble", "---------------------------------   sa2: " + AESUtils.hexString2binaryString(second));
                                String third = s.substring(12, 14);
                                LogUtil.i("velritra_ble", "---------------------------------   能力值 sub3: " + third);
                                String[] sa3 = StringUtils.strToArray(AESUtils.hexString2binaryString(third));
                                LogUtil.i("velritra_ble", "---------------------------------   sa3: " + AESUtils.hexString2binaryString(third));
                                String four = s.substring(14, 16);
                                LogUtil.i("velritra_ble", "---------------------------------   能力值 sub4: " + four);
                                String[] sa4 = StringUtils.strToArray(AESUtils.hexString2binaryString(four));
                                LogUtil.i("velritra_ble", "---------------------------------   sa4: " + AESUtils.hexString2binaryString(four));
                                String value1 = s.substring(20, 22);

                                String states5 = s.substring(22, 24);
                                LogUtil.i("velritra_ble", "---------------------------------   状态值 sub5: " + states5);
                                String[] sa5 = StringUtils.strToArray(AESUtils.hexString2binaryString(states5));
                                LogUtil.i("velritra_ble", "---------------------------------   sa5: " + AESUtils.hexString2binaryString(states5));

                                String states6 = s.substring(24, 26);
                                LogUtil.i("velritra_ble", "---------------------------------   状态值 sub6: " + states6);
                                String[] sa6 = StringUtils.strToArray(AESUtils.hexString2binaryString(states6));
                                LogUtil.i("velritra_ble", "---------------------------------   sa6: " + AESUtils.hexString2binaryString(states6));
                                String states7 = s.substring(26, 28);
                                LogUtil.i("velritra_ble", "---------------------------------   状态值 sub7: " + states7);
                                String[] sa7 = StringUtils.strToArray(AESUtils.hexString2binaryString(states7));
                                LogUtil.i("velritra_ble", "---------------------------------   sa7: " + AESUtils.hexString2binaryString(states7));
                                String value2 = s.substring(28);
                                String states8 = s.substring(28);
                                LogUtil.i("velritra_ble", "---------------------------------   状态值 sub8: " + states8);
                                String[] sa8 = StringUtils.strToArray(AESUtils.hexString2binaryString(states8));
                                LogUtil.i("velritra_ble", "---------------------------------   sa8: " + AESUtils.hexString2binaryString(states8));
                                AbilityInfoBean ability = new AbilityInfoBean();
                                // The model 2 ability differs from model 1 in two places: LBCM is
                                // fixed at 0 and Nitro comes from sa2[1].
                                ability.setEcuLBCMFunc(0);
                                //牵引力控制
                                ability.setEcuTCSFunc(Integer.parseInt(sa1[0]));
                                ability.setEcuSFRFunc(Integer.parseInt(sa1[3]));
                                ability.setEcuPCPFunc(Integer.parseInt(sa1[4]));
                                //陡坡缓降
                                ability.setEcuHDCFunc(Integer.parseInt(sa3[0]));
                                ability.setEcuCCFunc(Integer.parseInt(sa1[5]));
                                //倒车控制
                                ability.setEcuReverseFunc(Integer.parseInt(sa1[6]));
                                ability.setEcuSFSFunc(Integer.parseInt(sa1[2]));
                                //能量回收
                                ability.setEcuERFunc(Integer.parseInt(sa2[5]));
                                // Same Podg rule as model 1, applied to the field that starts at
                                // character 28.
                                if (sa8[4].equals("1") && sa8[6].equals("0")) {
                                    ability.setEcuPodgFunc(0);
                                } else {
                                    ability.setEcuPodgFunc(1);
                                }

                                ability.setImei(PrefsUtil.getCarControlInfo().getImei());
                                //坡道驻车
                                ability.setEcuHillParkingFunc(Integer.parseInt(sa3[3]));
                                //坡道防溜车
                                ability.setEcuSlipSlopeFunc(Integer.parseInt(sa3[2]));
                                //氮气加速
                                ability.setEcuNitroFunc(Integer.parseInt(sa2[1]));
                                mViewModel.setAbility(ability);

                                mViewModel.state1Str.set(AESUtils.hexString2binaryString(states5));
                                mViewModel.state2Str.set(AESUtils.hexString2binaryString(states6));
                                mViewModel.state3Str.set(AESUtils.hexString2binaryString(states7));

                                mViewModel.value1Str.set(value1);
                                mViewModel.value2Str.set(value2);
                                LogUtil.i("velritra_ble_qgj_r", "---------------------------------   读: " + mViewModel.state1Str.get());
                                LogUtil.i("velritra_ble_qgj_r", "---------------------------------   读: " + mViewModel.state2Str.get());
                                LogUtil.i("velritra_ble_qgj_r", "---------------------------------   读: " + mViewModel.state3Str.get());
                                LogUtil.i("velritra_ble_qgj_r", "---------------------------------   读: " + mViewModel.value1Str.get());
                                LogUtil.i("velritra_ble_qgj_r", "---------------------------------   读: " + mViewModel.value2Str.get());

                                mViewModel.buType.set(sa5[6].equals("1"));
                                mViewModel.erStr.set(sa6[3] + sa6[4]);
                            } else {
                                AbilityInfoBean ability = new AbilityInfoBean();
                                ability.setEcuLBCMFunc(0);
                                //牵引力控制
                                ability.setEcuTCSFunc(0);
                                ability.setEcuSFRFunc(0);
                                ability.setEcuPCPFunc(0);
                                //陡坡缓降
                                ability.setEcuHDCFunc(0);
                                ability.setEcuCCFunc(0);
                                //倒车控制
                                ability.setEcuReverseFunc(0);
                                ability.setEcuSFSFunc(0);
                                //能量回收
                                ability.setEcuERFunc(0);
                                ability.setEcuPodgFunc(0);
                                ability.setImei(PrefsUtil.getCarControlInfo().getImei());
                                //坡道驻车
                                ability.setEcuHillParkingFunc(0);
                                //坡道防溜车
                                ability.setEcuSlipSlopeFunc(0);
                                //氮气加速
                                ability.setEcuNitroFunc(0);
                                mViewModel.setAbility(ability);
                            }
                        }
                    });
                    break;
            }
        } else {
            // With no characteristic handler the ability is still published, with every flag 0.
            AbilityInfoBean ability = new AbilityInfoBean();
            ability.setEcuLBCMFunc(0);
            //牵引力控制
            ability.setEcuTCSFunc(0);
            ability.setEcuSFRFunc(0);
            ability.setEcuPCPFunc(0);
            //陡坡缓降
            ability.setEcuHDCFunc(0);
            ability.setEcuCCFunc(0);
            //倒车控制
            ability.setEcuReverseFunc(0);
            ability.setEcuSFSFunc(0);
            //能量回收
            ability.setEcuERFunc(0);
            ability.setEcuPodgFunc(0);
            ability.setImei(PrefsUtil.getCarControlInfo().getImei());
            //坡道驻车
            ability.setEcuHillParkingFunc(0);
            //坡道防溜车
            ability.setEcuSlipSlopeFunc(0);
            //氮气加速
            ability.setEcuNitroFunc(0);
            mViewModel.setAbility(ability);
        }

    }

    /**
     * Sends sensitiveValue to the controller. On failure it shows a toast and calls initView,
     * which reads the device's value back into sensitiveValue. Tag 521 is posted in both cases, so
     * the dialog closes either way.
     */
    void setSensitive() {
        LogUtil.i("velritra_ble", "---------------------------------  setSensitive: " + String.valueOf(mViewModel.sensitiveValue.get()));
        connectionViewModel.ecuVibrateSensitivitySet(mViewModel.sensitiveValue.get()).observe(getActivity(), rsp -> {
            if (!rsp.isCommonOK()) {
                VelritraToast.show(getActivity(), "设置失败");
                initView();
            }
            EventBus.getDefault().post(new BaseEvent(521));
        });
    }


    /**
     * Only releasing the seek bar thumb sends a command. Progress changes during the drag are
     * ignored.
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
                int progress = seekBar.getProgress();
                mViewModel.seekProgress.set(progress);
                // The distance is sent without checking the reply, and seekProgress already holds
                // the new value, so a rejected write is not shown until initView reads the
                // distance again.
                connectionViewModel.setProximityDistance(mViewModel.seekProgress.get()).observe(getActivity(), rsp -> rsp.isCommonOK());
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48);
        StatusBarUtils.setStatusFont(getActivity(), true);

        // Each resume rescans the characteristics, reads them again and subscribes again.
        initEcuIndicateView();
    }

    /**
     * Handles EventBus tags on the main thread. Several tags are posted by this fragment itself to
     * chain steps, such as 260 to 261 and 290 to 288, then 280 or 281.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent event) {
        switch (event.getTag()) {
            // Shows the HID pairing hint and hides it again ten seconds later through tag 261. The
            // new Timer replaces the one held in timer, so onDestroy cancels only the newest.
            case 260:
                mBinding.tvQgjHidOpen.setVisibility(View.VISIBLE);
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new BaseEvent(261));
                    }
                }, 10000);
                break;
            case 261:
                mBinding.tvQgjHidOpen.setVisibility(View.GONE);
                break;
            // Tag 280 follows a successful disconnectGps in the tag 290 dialog. delNetLink then
            // removes the server link and reports back through delNetLinkSuccEvent.
            case 280:
                mViewModel.delNetLink();
                break;
            // Tag 281 marks a disconnectGps failure and closes the loading dialog opened by tag
            // 288.
            case 281:
                loadPopup.dismiss();
                VelritraToast.show(getActivity(), "处理失败");
                break;
            // Tag 294 shows the unbinding loading dialog for up to 90 seconds, and tag 296 closes
            // it with an unbind failure toast.
            case 294:
                loadPopup = PopupCompat.get().asDialog(getContext()).themeStyle(R.style.CustomDialog).view(R.layout.dialog_loading_tip).radius(50).animStyle(R.style.main_menu_animStyle_dialog).width(-2).height(-2).dimAmount(0.1f).cancelable(false).cancelableOutside(false).autoDismissTime(90000).gravity(Gravity.CENTER).bindViewListener(holder -> {
                    holder.setText(R.id.tv_tip, "正在解绑");
                }).create();
                loadPopup.show();
                break;
            case 296:
                loadPopup.dismiss();
                VelritraToast.show(getActivity(), "解绑失败");
                break;
            case 345:
                mViewModel.listParts();
                break;
            // Tags 521 and 529 close the sensitivity and energy recovery dialogs. Both are
            // null-checked because those dialogs may never have been opened.
            case 521:
                if (sensitiveSetPopup != null) {
                    sensitiveSetPopup.dismiss();
                }
                break;
            case 529:
                if (erPopup != null) {
                    erPopup.dismiss();
                }
                break;
            // Tag 624 refreshes the ecu data. Tag 632 first sets activateAgain to 1, which
            // controlCheckLimitEvent passes on.
            case 624:
                mViewModel.ecuGet();
                break;
            case 632:
                mViewModel.activateAgain.set(1);
                mViewModel.ecuGet();
                break;
            // Tag 612 comes from the one-second Timer in the HID close flow. It resets the same
            // flags and posts the same tags as a successful HID close.
            case 612:
                VelritraToast.show(getActivity(), "感应解锁配对移除");
                mViewModel.responseType.set(false);
                mViewModel.seekType.set(false);
                mViewModel.isBleLogin.set(false);
                EventBus.getDefault().post(new BaseEvent(129));
                EventBus.getDefault().post(new BaseEvent(359));
                break;
            // The event object must be a Boolean. muteStatus stores its inverse as an int, so true
            // stores 0 and false stores 1.
            case 613:
                Boolean value = (Boolean) event.getObject();
                mViewModel.muteStatus.set(!value ? 1 : 0);
                break;
            // Tag 288 shows the processing dialog used in the GPS replace flow and replaces any
            // loadPopup reference held before.
            case 288://加载中
                loadPopup = PopupCompat.get().asDialog(getContext()).themeStyle(R.style.CustomDialog).view(R.layout.dialog_loading_tip).radius(50).animStyle(R.style.main_menu_animStyle_dialog).width(-2).height(-2).dimAmount(0.1f).cancelable(false).cancelableOutside(false).autoDismissTime(90000).gravity(Gravity.CENTER).bindViewListener(holder -> {
                    holder.setText(R.id.tv_tip, "正在处理");
                }).create();
                loadPopup.show();
                break;
            // Add-GPS dialog. Confirm needs a logged-in link; it opens the controller search
            // screen and finishes the host activity.
            case 289:
                PopupCompat.get().asBottomSheetDialog(getActivity()).themeStyle(R.style.MTPopup_Dialog).view(R.layout.dialog_add_alarm_control).radiusSideTop(50).animStyle(R.style.main_menu_animStyle).width(-1).height(-2).dimAmount(0.5f).cancelable(true).cancelableOutside(true).gravity(Gravity.CENTER).clickListener(R.id.tv_submit, (pi, view, holder) -> {
                    pi.dismiss();
                    if (!isBleLogin()) return;
                    ActivityUtils.launchActivity(getContext(), IntelligenceControlSearchActivity.class, null);
                    getActivity().finish();
                }).clickListener(R.id.tv_cancel, (pi, view, holder) -> {
                    pi.dismiss();
                }).bindViewListener(holder -> {
                    holder.setText(R.id.tv_tip, "添加GPS？");
                    holder.setText(R.id.tv_content, "若您已安装完成GPS，请继续\n未安装GPS，请安装成功后再添加");
                    holder.setText(R.id.tv_cancel, "稍后操作");
                    holder.setText(R.id.tv_submit, "已安装硬件，去添加");
                    ((ImageView) holder.getView(R.id.iv_cancel)).setVisibility(View.GONE);
                }).create().show();
                break;
            // Replace-GPS dialog. Confirm shows the loading dialog through tag 288 and asks the
            // controller to drop the GPS, then posts 280 on success or 281 on failure.
            case 290:
                PopupCompat.get().asBottomSheetDialog(getActivity()).themeStyle(R.style.MTPopup_Dialog).view(R.layout.dialog_qgj_ble_connect_erro).radiusSideTop(50).animStyle(R.style.main_menu_animStyle).width(-1).height(-2).dimAmount(0.5f).cancelable(true).cancelableOutside(true).gravity(Gravity.CENTER).clickListener(R.id.tv_submit, (pi, view, holder) -> {
                    pi.dismiss();
                    if (!isBleLogin()) return;
                    EventBus.getDefault().post(new BaseEvent(288));
                    connectionViewModel.disconnectGps().observe(getActivity(), rsp -> {
                        if (rsp.isCommonOK()) {
                            EventBus.getDefault().post(new BaseEvent(280));
                        } else {
                            EventBus.getDefault().post(new BaseEvent(281));
                        }
                    });
                }).clickListener(R.id.tv_cancel, (pi, view, holder) -> {
                    pi.dismiss();
                }).bindViewListener(holder -> {
                    holder.setText(R.id.tv_tip, "确认更换GPS？");
                    holder.setText(R.id.tv_content, "提示：尽量在GPS更换完成后执行该操作");
                    holder.setText(R.id.tv_cancel, "取消");
                    holder.setText(R.id.tv_submit, "确认更换");
                    ((ImageView) holder.getView(R.id.iv_cancel)).setVisibility(View.GONE);
                }).create().show();
                break;
        }
    }

    /**
     * Cancels the pending Timer, if any, so its tag is not posted later, and unregisters from
     * EventBus so onSubscribe stops receiving tags.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Left empty, so the ViewModel callbacks added in addEventListener are not removed here.
     */
    @Override
    public void removeEventListener() {
    }

    /**
     * Formats auto power-off values. 0 gives the off label; anything else is shown as whole
     * minutes, so 180 gives 3 and 90 rounds down to 1.
     */
    private String getValueContent(int value) {
        if (value == 0) {
            return "关闭";
        }
        return value / 60 + "分钟";
    }

    /**
     * Formats auto-lock values. 0 gives the off label, 1 the immediate label, and any other value
     * that number followed by the seconds label, for example 45.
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
     * Guard used before controller commands. It checks Bluetooth first, then connection and login,
     * shows a toast with the reason for the first failure, and keeps mViewModel.isBleLogin
     * matching the result.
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
