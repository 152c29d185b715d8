/*
 * Shows and edits the settings of a Bluetooth-connected vehicle controller, and relays the user's
 * choices to the device and to the view model. onCreateView copies the launch flags into the view
 * model and registers for BaseEvent posts. onViewCreated then starts a timed series of status
 * queries and loads the server-side data. User actions arrive as view-model observable changes
 * handled in addEventListener, which open bottom dialogs, launch screens or write hex commands
 * through the shared BLE manager. Device replies and cross-screen signals come back as BaseEvent
 * tags to onSubscribe, which parses reply strings into view-model fields. onDestroy cancels the
 * timers and unregisters.
 */
package com.velritra.run.intelligence.model.mine_rfjdjt_setting;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.huangxiaoliang.popup.DialogConfig;
import com.huangxiaoliang.popup.DialogDelegate;
import com.huangxiaoliang.popup.Popup;
import com.huangxiaoliang.popup.PopupCompat;
import com.renlatec.ble_new.util.BleUtil;
import com.renlatec.util.HandlerUtil;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.FragmentEvbikeRfjdjtSettingBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.ble_replace.ReplaceAlarmNoGpsActivity;
import com.velritra.run.intelligence.model.browser.activity.BrowserActivity;
import com.velritra.run.intelligence.model.control_add_intelligence.activity.IntelligenceControlAddActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.activity.EVBikeQgjSettingAddKeyRemindActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.activity.OwnerTransferDetailActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.activity.ReplaceAlarmActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.bean.FunctionSettingsBean;
import com.velritra.run.intelligence.model.mine_rfjdjt_setting.add_key.EVBikeRfjdjtSettingAddKeyListActivity;
import com.velritra.run.intelligence.model.mine_rfjdjt_setting.net_working.RfjdjtGpsSearchActivity;
import com.velritra.run.intelligence.model.mine_rfjdjt_setting.ride_setting.RfjdjtRideSettingActivity;
import com.velritra.run.intelligence.model.mine_rfjdjt_setting.sound_setting.RfjdjtSoundSetActivity;
import com.velritra.run.intelligence.model.qgj.bean.AbilityInfoBean;
import com.velritra.run.intelligence.model.util.AESUtils;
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
 * Most device actions here need three things at once: Bluetooth switched on, a non-null manager,
 * and isConnected() with connection type 3. When these are not met, the handlers show a toast and
 * send nothing.
 */
public class EVBikeRfjdjtSettingFragment extends BaseFragment {

    /**
     * Cached by getInstance. It is static, so the same fragment object is handed out on every call
     * once it has been created.
     */
    private static EVBikeRfjdjtSettingFragment mInstance;
    private FragmentEvbikeRfjdjtSettingBinding mBinding;
    private EVBikeRfjdjtSettingViewModel mViewModel;
    /**
     * Holds the "processing" or "unbinding" loader created by tags 288 and 294. Tags 281 and 296,
     * loadCancelEvent and delNetLinkSuccEvent dismiss it without a null check, so they expect one
     * of those two tags to have run first.
     */
    private Popup<DialogDelegate> loadPopup;
    /**
     * Holds the energy-recovery dialog so that tag 547, posted at the end of each ability parse,
     * can close it from outside the click handlers.
     */
    private Popup<DialogDelegate> dialogDelegatePopup;
    /**
     * Holds the vibration-sensitivity dialog so that tag 521 can close it after the device
     * acknowledges or rejects a change.
     */
    private Popup<DialogDelegate> sensitiveSetPopup;
    /**
     * Extras from the host activity's launching intent. They are read once in onCreateView, and
     * their flags seed the view model.
     */
    private IntentMsg intentMsg;
    /**
     * Application-wide BLE manager. Every command write and every connection check in this class
     * goes through this one reference.
     */
    VelritraBleManager velritraBleManager;
    /**
     * Step counter for the status-query timer. cutDownGetStaute resets it to 0, and each timer
     * tick reads it and then increments it.
     */
    int index=0;
    /**
     * Runs the status-query sequence. It is non-null only while a sequence is scheduled; tick 5
     * and onDestroy cancel it and set it to null.
     */
    private Timer timer;
    /**
     * The latest 10-second timer that hides the sensing-unlock tip. It is kept so that a newer tag
     * 260 can cancel an older timer before it fires.
     */
    private Timer hideTipTimer;
    /**
     * Last sensing distance sent from the seek bar. It is copied into seekProgress only when the
     * device acknowledges the distance write with "01".
     */
    private Integer setProgress=0;
    /**
     * Scratch field for the status byte of the latest write reply. Each branch of the tag 628
     * handler overwrites it before comparing it with "01".
     */
    private String substring="";
    /**
     * Auto power-down time in seconds, with 0 meaning off. It is set by the dialog submit and by
     * the query reply, where "FFFF" maps to 0.
     */
    private int currentPowerDown=0;
    /**
     * Auto-lock time in seconds, with 0 meaning off and 1 shown as immediate. It is set by the
     * lock dialog submit and by the lock query reply.
     */
    private int currentLockDown=0;

    /**
     * Returns the cached instance, creating it on the first call. Later calls return the same
     * object without re-creating it.
     */
    public static EVBikeRfjdjtSettingFragment getInstance() {
        if (mInstance == null)
            mInstance = new EVBikeRfjdjtSettingFragment();
        return mInstance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        mBinding = FragmentEvbikeRfjdjtSettingBinding.inflate(inflater, container, false);
        // Scoping the provider to this fragment gives the binding and every listener below the
        // same view-model instance.
        mViewModel = new ViewModelProvider(this).get(EVBikeRfjdjtSettingViewModel.class);
        mBinding.setViewModel(mViewModel);
        // The IntentMsg extra must be present: its fields are dereferenced on the next lines with
        // no null check.
        intentMsg = mActivity.getIntent().getParcelableExtra("IntentMsg");
        mViewModel.isGps.set(intentMsg.isGps);
        mViewModel.muteStatus.set(intentMsg.muteStatus);
        mViewModel.abilityInfoBean.set(intentMsg.abilityInfoBean);
        // slipSlope and hillParking keep the raw int from the intent for passing on to
        // RfjdjtRideSettingActivity. The boolean fields derived next are true only for 1, so a 0
        // or a 2 both give false.
        mViewModel.slipSlope.set(intentMsg.isSlipSlope);
        mViewModel.hillParking.set(intentMsg.isHillParking);
        mViewModel.isSlipSlope.set(mViewModel.slipSlope.get()==1);
        mViewModel.isHillParking.set(mViewModel.hillParking.get()==1);
        // Registers onSubscribe for BaseEvent posts. onDestroy unregisters it, and that pairing
        // stops events from reaching a destroyed fragment.
        EventBus.getDefault().register(this);
        // Only fetched when the field is still null, so an existing reference survives a later
        // onCreateView on the same cached instance.
        if(velritraBleManager==null){
            velritraBleManager =   VelritraApplication.getInstance().getVelritraBleManager();
        }
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before the data requests so that the BLE status-query timer starts right
        // away. setupView attaches the seek-bar listener that sends distance writes.
        initView();
        setupView();
        // Function settings are fetched only for the GPS case (isGps == 1). Without them
        // functionSettingsBeanField stays as it was, and the location and trajectory handlers
        // return early while it is null.
        if(mViewModel.isGps.get()==1){
            mViewModel.getFunctionSettingData();
        }
        mViewModel.listParts();
        mViewModel.getAbility();
    }

    @Override
    public void addEventListener() {
        // Each callback below fires when the view model changes the matching observable. The view
        // model starts an action that way, and the fragment carries out the UI or BLE side.
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Toasts whatever getContentIfNotHandled yields for the latest message wrapper.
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

        // Opens the sensing-unlock help page in BrowserActivity. The URL is the host HTML base
        // plus a fixed page name.
        mViewModel.checkUsedEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.pageTitle = "HID使用帮助";
                intentMsg.url = VelritraHost.HOST_URL_HTML + "HIDUserHelp.html";
                ActivityUtils.launchActivity(mActivity, BrowserActivity.class, intentMsg);
            }
        });

        // Hides the tip that tag 260 shows. The tip can also be hidden by the 10-second timer
        // through tag 261.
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
        // Passes the current mute status, GPS flag and ability bean to the sound settings screen
        // so it opens in the same state.
        mViewModel.soundSetEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.muteStatus = mViewModel.muteStatus.get();
                intentMsg.isGps = mViewModel.isGps.get();
                intentMsg.abilityInfoBean=mViewModel.abilityInfoBean.get();
                ActivityUtils.launchActivity(getContext(), RfjdjtSoundSetActivity.class, intentMsg);
            }
        });
        // Toggles sensing unlock. The command only asks the device to change; responseType is
        // flipped later, when the tag 628 reply with prefix 8504B533 and sub-code 02 reports
        // success. That reply then starts pairing or bond removal.
        mViewModel.responseEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if(!BleUtil.checkBluetoothAndOpen(mActivity)){
                    VelritraToast.show(mActivity,"蓝牙未开启");
                    return;
                }
                if(velritraBleManager!=null&&velritraBleManager.isConnected()&&velritraBleManager.getBleConenctType()==3){
                    //判断感应解锁当前是否已打开，关闭状态则去打开
                    Boolean resType = mViewModel.responseType.get();
                    // When sensing unlock is currently off, posts tag 260. onSubscribe handles
                    // that tag by showing the unlock tip for 10 seconds.
                    if(!resType){
                        EventBus.getDefault().post(new BaseEvent(260));
                    }
                    //01是打开,02是关闭
                    if(resType){
                        // The two writes differ only in the byte after 4A3302. Following the
                        // comment above, 02 is sent while unlock is on (to close it) and 01 while
                        // it is off (to open it).
                        velritraBleManager.writeData("85054A3302020056789ABCDE", 601);
                    }else{
                        velritraBleManager.writeData("85054A3302010056789ABCDE", 601);
                    }
                }else{
                    //提示连接ble
                    VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
                }
            }
        });
        mViewModel.sensitiveSetEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                //震动灵敏度设置
                if(!BleUtil.checkBluetoothAndOpen(mActivity)){
                    VelritraToast.show(mActivity,"蓝牙未开启");
                    return;
                }
                if(velritraBleManager!=null&&velritraBleManager.isConnected()&&velritraBleManager.getBleConenctType()==3){
                    // Bottom dialog with four sensitivity levels. There is no submit button: each
                    // radio selection writes at once, and the dialog stays open until cancel or
                    // tag 521 closes it.
                    sensitiveSetPopup = PopupCompat.get().asDialog(mActivity)
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_sensitive_set)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(WindowManager.LayoutParams.MATCH_PARENT)
                            .height(WindowManager.LayoutParams.WRAP_CONTENT)
                            .dimAmount(0.5f)
                            .cancelable(false)
                            .cancelableOutside(false)
                            .gravity(Gravity.BOTTOM)
                            .clickListener(R.id.tv_cancel, (popupInterface, popupView, popupViewHolder) -> {
                                popupInterface.dismiss();
                            })
                            .bindViewListener((holder) -> {
                                holder.setText(R.id.tv_tip, "震动灵敏度");
                                RadioGroup rgSoftHard = (RadioGroup) holder.getView(R.id.rg_soft_hard);
                                RadioButton rb1 = (RadioButton) holder.getView(R.id.rb_1);
                                RadioButton rb2 = (RadioButton) holder.getView(R.id.rb_2);
                                RadioButton rb3 = (RadioButton) holder.getView(R.id.rb_3);
                                RadioButton rb4 = (RadioButton) holder.getView(R.id.rb_4);
                                // Maps the stored level to a button: "00" to rb_1, "01" to rb_2,
                                // "02" to rb_3, and "03" or "04" both to rb_4. Any other value, or
                                // an unset one, leaves no button checked.
                                switch (mViewModel.sensitiveValue.get()){
                                    case "00":
                                        rb1.setChecked(true);
                                        break;
                                    case "01":
                                        rb2.setChecked(true);
                                        break;
                                    case "02":
                                        rb3.setChecked(true);
                                        break;
                                    case "03":
                                    case "04":
                                        rb4.setChecked(true);
                                        break;
                                }
                                // The listener is attached only after the initial setChecked, so
                                // pre-selecting the stored level does not send a command.
                                rgSoftHard.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                                        switch (checkedId){
                                            case R.id.rb_1:
                                                mViewModel.sensitiveValue.set("00");
                                                // sensitiveValue is updated before the device
                                                // confirms. The tag 628 reply with prefix 8504B536
                                                // then overwrites it with the device's value on
                                                // success, or asks for a re-query on failure.
                                                velritraBleManager.writeData("85044A3602003456789ABCDE", 601);
                                                break;
                                            case R.id.rb_2:
                                                mViewModel.sensitiveValue.set("01");
                                                velritraBleManager.writeData("85044A3602013456789ABCDE", 601);
                                                break;
                                            case R.id.rb_3:
                                                mViewModel.sensitiveValue.set("02");
                                                velritraBleManager.writeData("85044A3602023456789ABCDE", 601);
                                                break;
                                            case R.id.rb_4:
                                                mViewModel.sensitiveValue.set("03");
                                                velritraBleManager.writeData("85044A3602033456789ABCDE", 601);
                                                break;
                                        }
                                    }
                                });
                            })
                            .create();
                    sensitiveSetPopup.show();
                }else{
                    //提示连接ble
                    VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
                }
            }
        });




        mViewModel.powerEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                //自动下电弹框设置
                if(!BleUtil.checkBluetoothAndOpen(mActivity)){
                    VelritraToast.show(mActivity,"蓝牙未开启");
                    return;
                }
                if(velritraBleManager!=null&&velritraBleManager.isConnected()&&velritraBleManager.getBleConenctType()==3){
                    // Power-down picker. It auto-dismisses after 30 × 1000 = 30,000 ms, and the
                    // outside touch and back button do not close it.
                    DialogConfig qgjPowerDown = PopupCompat.get().asDialog(mActivity)
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_qgj_ble_lock_time)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(WindowManager.LayoutParams.MATCH_PARENT)
                            .height(WindowManager.LayoutParams.WRAP_CONTENT)
                            .dimAmount(0.5f)
                            .cancelable(false)
                            .cancelableOutside(false)
                            .autoDismissTime(30*1000)
                            .gravity(Gravity.BOTTOM);
                    qgjPowerDown.clickListener(R.id.iv_cancel, (popupInterface, popupView, popupViewHolder) -> {
                        popupInterface.dismiss();
                    });
                    // Seconds for each wheel position, matched by index with the labels in
                    // mViewModel.powerList. Index 5 (the value 0) means power-down is off.
                    int[] powerList =new int[6];
                    powerList[0]=60;
                    powerList[1]=120;
                    powerList[2]=180;
                    powerList[3]=240;
                    powerList[4]=300;
                    powerList[5]=0;
                    // On submit, stopSelect (0 to 5) picks the seconds. It is turned into four hex
                    // digits with lowercase letters, since Integer.toHexString produces lowercase.
                    // For example, index 2 gives 180, then "b4", then "00b4", so the write is
                    // 85054A310200b456789ABCDE.
                    qgjPowerDown.clickListener(R.id.tv_submit, (popupInterface, popupView, popupViewHolder) -> {
                        LogUtils.d(Integer.toHexString(powerList[mViewModel.stopSelect.get()]));
                        //发送自动下电设置命令
                        String str="";
                        // The off position is sent as FFFF rather than 0000, and the power-down
                        // query reply maps FFFF back to 0.
                        if(mViewModel.stopSelect.get()==5){
                            currentPowerDown=0;
                            str="FFFF";
                        }else{
                            currentPowerDown=powerList[mViewModel.stopSelect.get()];
                            String sHex1 = Integer.toHexString(powerList[mViewModel.stopSelect.get()]);
                            LogUtil.d(currentPowerDown+"----"+sHex1);
                            LogUtil.d(zeroPad(Integer.toHexString(powerList[mViewModel.stopSelect.get()]), 4));
                            str=zeroPad(Integer.toHexString(powerList[mViewModel.stopSelect.get()]), 4);
                        }
                        velritraBleManager.writeData("85054A3102"+str+"56789ABCDE", 601);
                        popupInterface.dismiss();
                    });
                    // The wheel starts at the last selection. Scrolling stores the new index in
                    // stopSelect, which submit reads, so a dismissed dialog still keeps the
                    // scrolled position.
                    qgjPowerDown.bindViewListener((holder) -> {
                        holder.setText(R.id.tv_tip, "下电时间");
                        WheelView tvContentView = (WheelView) holder.getView(R.id.tv_content);
                        tvContentView.setCyclic(false);
                        tvContentView.setCurrentItem(mViewModel.stopSelect.get());
                        tvContentView.setAdapter(new ArrayWheelAdapter(mViewModel.powerList.get()));
                        tvContentView.setOnItemSelectedListener(new OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(int index) {
                                mViewModel.stopSelect.set(index);
                            }
                        });
                    });
                    Popup<DialogDelegate> dialogDelegate = qgjPowerDown.create();
                    dialogDelegate.show();
                }else{
                //提示连接ble
                VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
                }
            }
        });
        mViewModel.lockEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                //自动锁车弹框设置
                if(!BleUtil.checkBluetoothAndOpen(mActivity)){
                    VelritraToast.show(mActivity,"蓝牙未开启");
                    return;
                }
                if(velritraBleManager!=null&&velritraBleManager.isConnected()&&velritraBleManager.getBleConenctType()==3){
                    // Auto-lock picker. It is built the same way as the power-down picker, with
                    // the same 30-second auto-dismiss.
                    DialogConfig qgjLock = PopupCompat.get().asDialog(mActivity)
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_qgj_ble_lock_time)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(WindowManager.LayoutParams.MATCH_PARENT)
                            .height(WindowManager.LayoutParams.WRAP_CONTENT)
                            .dimAmount(0.5f)
                            .cancelable(false)
                            .cancelableOutside(false)
                            .autoDismissTime(30*1000)
                            .gravity(Gravity.BOTTOM);
                    qgjLock.clickListener(R.id.iv_cancel, (popupInterface, popupView, popupViewHolder) -> {
                        popupInterface.dismiss();
                    });
                    // Seconds for each lock wheel position, matched with mViewModel.lockList.
                    // Index 4 (the value 0) means auto-lock is off.
                    int[] lockList =new int[5];
                    lockList[0]=1;
                    lockList[1]=5;
                    lockList[2]=20;
                    lockList[3]=45;
                    lockList[4]=0;
                    // lockSelect (0 to 4) is turned into four hex digits. For example, index 3
                    // gives 45, then "2d", then "002d". Unlike power-down, the off position is
                    // sent as 0000.
                    qgjLock.clickListener(R.id.tv_submit, (popupInterface, popupView, popupViewHolder) -> {
                        LogUtils.d(Integer.toHexString(lockList[mViewModel.lockSelect.get()]));
                        //发送自动锁车设置命令
                        String str="";
                        if(mViewModel.lockSelect.get()==4){
                            currentLockDown=0;
                            str="0000";
                        }else{
                            currentLockDown=lockList[mViewModel.lockSelect.get()];
                            String sHex1 = Integer.toHexString(lockList[mViewModel.lockSelect.get()]);
                            LogUtil.d(currentLockDown+"----"+sHex1);
                            LogUtil.d(zeroPad(Integer.toHexString(lockList[mViewModel.lockSelect.get()]), 4));
                            str=zeroPad(Integer.toHexString(lockList[mViewModel.lockSelect.get()]), 4);
                        }
                        // A success reply with prefix 8504B530 re-runs initView, so the lock query
                        // runs again and lockStr shows the value the device now holds.
                        velritraBleManager.writeData("85054A3002"+str+"56789ABCDE", 601);
                        popupInterface.dismiss();
                    });
                    qgjLock.bindViewListener((holder) -> {
                                holder.setText(R.id.tv_tip, "锁车时间");
                                WheelView tvContentView = (WheelView) holder.getView(R.id.tv_content);
                                tvContentView.setCyclic(false);
                                tvContentView.setCurrentItem(mViewModel.lockSelect.get());
                                tvContentView.setAdapter(new ArrayWheelAdapter(mViewModel.lockList.get()));
                                tvContentView.setOnItemSelectedListener(new OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(int index) {
                                        mViewModel.lockSelect.set(index);
                                    }
                                });
                            })
                    ;
                    Popup<DialogDelegate> dialogDelegate = qgjLock.create();
                    dialogDelegate.show();
                }else{
                    //提示连接ble
                    VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
                }
            }
        });
        // Confirms replacing the controller. Unlike most actions here, this handler does not
        // require Bluetooth to be on or a type-3 connection.
        mViewModel.changeAlarmEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                //断开蓝牙连接，进行更换中控操作
                PopupCompat.get().asBottomSheetDialog(getActivity())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_qgj_ble_connect_erro)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(WindowManager.LayoutParams.MATCH_PARENT)
                        .height(WindowManager.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_submit, (popupInterface, popupView, popupViewHolder) -> {
                            popupInterface.dismiss();
                            // Disconnects whenever the manager reports a connection or any
                            // connection type 1 to 3. The bond is removed only while sensing
                            // unlock is on, because only that mode pairs the phone with the
                            // device.
                            if(velritraBleManager!=null&&(velritraBleManager.isConnected()
                                    ||velritraBleManager.getBleConenctType()==3||velritraBleManager.getBleConenctType()==2||velritraBleManager.getBleConenctType()==1)){
                                velritraBleManager.disconnectDevice();
                                if(mViewModel.responseType.get()){
                                    velritraBleManager.removeBond(PrefsUtil.getVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress()));
                                }
                            }
                            // Type 0 is handled by cancelling the manager's queue rather than
                            // disconnecting.
                            if(velritraBleManager!=null&&velritraBleManager.getBleConenctType()==0){
                                velritraBleManager.toCancelQueue();
                            }
                            // Both branches pass the car id, name, and main and child passwords
                            // from the saved car-control info, then finish the host activity. The
                            // no-GPS screen also gets isBluetooth "1".
                            if(mViewModel.isGps.get()!=1){
                                IntentMsg intentMsg = new IntentMsg();
                                intentMsg.bindSuccCarId = PrefsUtil.getCarControlInfo().getCarId();
                                intentMsg.bindSuccCarName = PrefsUtil.getCarControlInfo().getCarName();
                                intentMsg.childrenPswd = PrefsUtil.getCarControlInfo().getPasswordInfo().getChildren();
                                intentMsg.mainPswd = PrefsUtil.getCarControlInfo().getPasswordInfo().getMain();
                                intentMsg.isBluetooth = "1";
                                ActivityUtils.launchActivity(getContext(), ReplaceAlarmNoGpsActivity.class, intentMsg);
                                                mActivity.finish();
                            }else{
                            IntentMsg intentMsg = new IntentMsg();
                            intentMsg.bindSuccCarId = PrefsUtil.getCarControlInfo().getCarId();
                            intentMsg.bindSuccCarName = PrefsUtil.getCarControlInfo().getCarName();
                            intentMsg.childrenPswd = PrefsUtil.getCarControlInfo().getPasswordInfo().getChildren();
                            intentMsg.mainPswd = PrefsUtil.getCarControlInfo().getPasswordInfo().getMain();
                            ActivityUtils.launchActivity(getContext(), ReplaceAlarmActivity.class, intentMsg);
                            mActivity.finish();
                            }
                        })
                        .clickListener(R.id.tv_cancel, (popupInterface, popupView, popupViewHolder) -> {
                            popupInterface.dismiss();
                        })
                        .bindViewListener((holder) -> {
                            holder.setText(R.id.tv_tip, "确认更换智能中控？");
                            holder.setText(R.id.tv_content, "提示：确认更换智能中控后蓝牙将会断开");
                            holder.setText(R.id.tv_cancel, "取消");
                            holder.setText(R.id.tv_submit, "确认更换");
                            ImageView cancleView = (ImageView) holder.getView(R.id.iv_cancel);
                            cancleView.setVisibility(View.GONE);
                        })
                        .create()
                        .show();
            }
        });
        mViewModel.changeControlEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                //更换中控操作
                if(!BleUtil.checkBluetoothAndOpen(mActivity)){
                    VelritraToast.show(mActivity,"蓝牙未开启");
                    return;
                }
                if(velritraBleManager!=null&&velritraBleManager.isConnected()&&velritraBleManager.getBleConenctType()==3){
                    if(mViewModel.isGps.get()!=1){
                        EventBus.getDefault().post(new BaseEvent(289));
                    }else{
                        EventBus.getDefault().post(new BaseEvent(290));
                    }
                }else{
                    //提示连接ble
                    VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
                }
            }
        });
        // Opens the controller-add screen with canAddFirm false.
        mViewModel.changeControlProblemEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                //问题处理
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.canAddFirm = false;
                ActivityUtils.launchActivity(getContext(), IntelligenceControlAddActivity.class, intentMsg);
            }
        });
        mViewModel.unbindEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                //执行解绑流程
                PopupCompat.get().asBottomSheetDialog(getContext())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_qgj_ble_un_bind_with_vail_code)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(WindowManager.LayoutParams.MATCH_PARENT)
                        .height(WindowManager.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .autoDismissTime(60000)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_cancel, (popupInterface, popupView, popupViewHolder) -> {
                            // On submit, the entered code must equal characters 3 to 6 of
                            // unbindBean. For "13812345678" that is "1234". A mismatch leaves the
                            // dialog open and does nothing.
                            popupInterface.dismiss();
                        })
                        .clickListener(R.id.tv_submit, (popupInterface, popupView, popupViewHolder) -> {
                            //判断输入的验证码与手机号中间4位是否相等
                            if(mViewModel.unbindBean.get().substring(3,7)==mViewModel.editCodeBean.get()||mViewModel.editCodeBean.get().equals(mViewModel.unbindBean.get().substring(3,7))){
                                //验证码成功
                                popupInterface.dismiss();
                                // When sensing unlock is on, the bond is removed and tag 354 is
                                // posted. Otherwise the link is only disconnected.
                                if(velritraBleManager!=null&&(velritraBleManager.isConnected()||velritraBleManager.getBleConenctType()==3||velritraBleManager.getBleConenctType()==2||velritraBleManager.getBleConenctType()==1)){
                                    if(mViewModel.responseType.get()){
                                        velritraBleManager.removeBond(PrefsUtil.getVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress()));
                                        EventBus.getDefault().post(new BaseEvent(354));
                                    }else{
                                        velritraBleManager.disconnectDevice();
                                    }
                                }
                                if(velritraBleManager!=null&&velritraBleManager.getBleConenctType()==0){
                                    velritraBleManager.toCancelQueue();
                                }
                                // The stored device is cleared under the saved address before that
                                // address is set to null. Reversing the order would look up the
                                // device with a null address.
                                PrefsUtil.clearVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress());
                                PrefsUtil.saveBluAdress(null);
                                // The second argument is 2 when the saved shareCarFlag parses as
                                // "true" (case-insensitive), and 1 for any other value, including
                                // null.
                                mViewModel.unBind(PrefsUtil.getCarControlInfo().getCarId(),Boolean.parseBoolean(PrefsUtil.getCarControlInfo().getShareCarFlag())?2:1);
                            }
                        })
                        .bindViewListener((holder) -> {
                            // For "13812345678" the prompt shows 138****5678, so the user sees
                            // everything except the digits being checked.
                            holder.setText(R.id.tv_phone_tip, "请输入绑定号码"+mViewModel.unbindBean.get().substring(0,3)+"****"+mViewModel.unbindBean.get().substring(7,11)+"中间4位验证后解绑");
                            TextView tvPhoneTipErro = (TextView) holder.getView(R.id.tv_phone_tip_erro);
                            CodeEditWithStrokeHideText etCode = (CodeEditWithStrokeHideText) holder.getView(R.id.et_code);
                            TextView tvSubmit = (TextView) holder.getView(R.id.tv_submit);
                            // The submit button starts with the btn_click_bg_confirm_ background
                            // and switches to btn_click_bg_confirm only while the last finished
                            // code matches.
                            tvSubmit.setBackground( getResources().getDrawable(R.drawable.btn_click_bg_confirm_));
                            // Runs when the code field reports a finished entry. It stores the
                            // text in editCodeBean and, on a match, hides the error tip and
                            // switches the button background.
                            etCode.setOnTextFinishListener(new CodeEditWithStrokeHideText.OnTextFinishListener() {
                                @Override
                                public void onTextFinish(CharSequence text, int length) {
                                    Log.d("devedt", "结束   ----------onTextFinish");
                                    mViewModel.editCodeBean.set(text.toString());
                                    if (mViewModel.unbindBean.get().substring(3,7) == text.toString()
                                            || text.toString().equals(mViewModel.unbindBean.get().substring(3,7))) {
                                        tvPhoneTipErro.setVisibility(View.GONE);
                                        tvSubmit.setBackground( getResources().getDrawable(R.drawable.btn_click_bg_confirm));
                                    } else {
                                        tvPhoneTipErro.setVisibility(View.VISIBLE);
                                        tvSubmit.setBackground( getResources().getDrawable(R.drawable.btn_click_bg_confirm_));
                                    }


                                }
                            });
                        })
                        .create()
                        .show();
            }
        });
        // Lets the view model close the loader shown by tag 288 or 294.
        mViewModel.loadCancelEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                loadPopup.dismiss();
            }
        });
        // This is the last step of the GPS removal chain. Tag 290's confirm posts 288 (the loader)
        // and writes the removal command. A reply with prefix 8503B5B0 and status 01 posts 280,
        // which calls delNetLink, and its success lands here. isGps is then set to 0, and tag 289
        // offers adding a GPS again.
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
                //判断是否为打开状态，打开的置关闭，关闭的置打开
                FunctionSettingsBean functionSettingsBean = mViewModel.functionSettingsBeanField.get();
                // Does nothing until the function settings have loaded, which only happens in the
                // GPS case.
                if (functionSettingsBean == null) {
                    return;
                }
                // Location "0" turns on. Any other value turns location off and also turns
                // trajectory off, since trajectory is kept only while location is on.
                if("0".equals(functionSettingsBean.getLocation())){
                    functionSettingsBean.setLocation("1");
                }else{
                    functionSettingsBean.setLocation("0");
                    functionSettingsBean.setTrajectory("0");
                }
                mViewModel.functionSettingsBeanField.set(functionSettingsBean);
                // The changed bean is set back into the field before saving, so the binding and
                // the save both see the new flags.
                mViewModel.saveFunctionSettingsData();

            }
        });
        mViewModel.hisEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                //轨迹的点击事件
                FunctionSettingsBean functionSettingsBean = mViewModel.functionSettingsBeanField.get();
                if (functionSettingsBean == null) {
                    return;
                }
                // The toggle works as follows. Both off: refuse with a toast. Trajectory off and
                // location on: turn both on. Trajectory on: turn only trajectory off.
                if("0".equals(functionSettingsBean.getTrajectory()) && "0".equals(functionSettingsBean.getLocation())){
                    VelritraToast.show(mActivity,"请先打开定位设置");
                    return;
                }
                if("0".equals(functionSettingsBean.getTrajectory())){
                    functionSettingsBean.setLocation("1");
                    functionSettingsBean.setTrajectory("1");
                }else{
                    functionSettingsBean.setTrajectory("0");
                }
                mViewModel.functionSettingsBeanField.set(functionSettingsBean);
                mViewModel.saveFunctionSettingsData();
            }
        });
        // Passes the current ability bean so the key list screen knows what the controller
        // supports.
        mViewModel.addKeyEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.abilityInfoBean =mViewModel.abilityInfoBean.get();
                ActivityUtils.launchActivity(getContext(), EVBikeRfjdjtSettingAddKeyListActivity.class, intentMsg);
            }
        });
        mViewModel.remoteControlTipEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ActivityUtils.launchActivity(getContext(), EVBikeQgjSettingAddKeyRemindActivity.class, null);
            }
        });
        // Toggles app remote-control priority. The written byte is 00 while the flag is true and
        // 01 while it is false. The flag itself only changes when the tag 628 reply with prefix
        // 8504B53B arrives.
        mViewModel.remoteControlSwitchEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                //APP遥控优先
                if(velritraBleManager!=null&&velritraBleManager.isConnected()&&velritraBleManager.getBleConenctType()==3){
                    if(mViewModel.remoteControlFirstType.get()){
                        velritraBleManager.writeData("85044A3B02003456789ABCDE", 601);
                    }else{
                        velritraBleManager.writeData("85044A3B02013456789ABCDE", 601);
                    }
                }else{
                    //提示连接ble
                    VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
                }
            }
        });
        mViewModel.buEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {

                if(!BleUtil.checkBluetoothAndIsOpen(mActivity)){
                    VelritraToast.show(getActivity(),"蓝牙未开启");
                    return;
                }
                if(velritraBleManager!=null&&velritraBleManager.isConnected()&&velritraBleManager.getBleConenctType()==3){
                    // isBu comes from bit 6 of ability byte 4 in the tag 568 parse. When it is
                    // unsupported, the handler only shows the upgrade tip, whose submit posts tag
                    // 548.
                    if(!mViewModel.isBu.get()){
                        //添加bu升级的提示
                        PopupCompat.get().asBottomSheetDialog(getContext())
                                .themeStyle(R.style.MTPopup_Dialog)
                                .view(R.layout.dialog_ota_update_tip)
                                .radiusSideTop(50)
                                .animStyle(R.style.main_menu_animStyle)
                                .width(WindowManager.LayoutParams.MATCH_PARENT)
                                .height(WindowManager.LayoutParams.WRAP_CONTENT)
                                .dimAmount(0.5f)
                                .cancelable(true)
                                .cancelableOutside(true)
                                .autoDismissTime(1000*30)
                                .gravity(Gravity.CENTER)
                                .clickListener(R.id.tv_submit, (popupInterface, popupView, popupViewHolder) -> {
                                    popupInterface.dismiss();
                                    EventBus.getDefault().post(new BaseEvent(548));
                                })
                                .bindViewListener(holder -> {

                                })
                                .create()
                                .show();
                    }else{
                        //切换bu开关
                        if(mViewModel.buType.get()){
                            // Clears or sets character 6 of the switchType1 bit string, the same
                            // position the tag 568 parse reads into buType, and sends all three
                            // switch bytes. buType itself changes only when tag 568 parses the
                            // next read.
                            StringBuilder sb =new StringBuilder(mViewModel.switchType1.get());
                            sb.setCharAt(6, '0');
                            mViewModel.switchType1.set(sb.toString());
                            toWrite(mViewModel.switchType1.get(), mViewModel.switchType2.get(), mViewModel.switchType3.get());
                        }else{
                            StringBuilder sb =new StringBuilder(mViewModel.switchType1.get());
                            sb.setCharAt(6, '1');
                            mViewModel.switchType1.set(sb.toString());
                            toWrite(mViewModel.switchType1.get(), mViewModel.switchType2.get(), mViewModel.switchType3.get());
                        }
                    }
                }else{
                    //提示连接ble
                    VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
                }
            }
        });
        mViewModel.erEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                //能量回收设置
                if(!BleUtil.checkBluetoothAndIsOpen(mActivity)){
                    VelritraToast.show(mActivity,"蓝牙未开启");
                    return;
                }
                if(velritraBleManager!=null&&velritraBleManager.isConnected()&&velritraBleManager.getBleConenctType()==3){
                    // When energy recovery is unsupported (isEr false, from bit 5 of ability byte
                    // 5), only the upgrade tip is shown.
                    if(!mViewModel.isEr.get()){
                        //添加er升级的提示
                        PopupCompat.get().asBottomSheetDialog(getContext())
                                .themeStyle(R.style.MTPopup_Dialog)
                                .view(R.layout.dialog_ota_update_tip)
                                .radiusSideTop(50)
                                .animStyle(R.style.main_menu_animStyle)
                                .width(WindowManager.LayoutParams.MATCH_PARENT)
                                .height(WindowManager.LayoutParams.WRAP_CONTENT)
                                .dimAmount(0.5f)
                                .cancelable(true)
                                .cancelableOutside(true)
                                .autoDismissTime(1000*30)
                                .gravity(Gravity.CENTER)
                                .clickListener(R.id.tv_submit, (popupInterface, popupView, popupViewHolder) -> {
                                    popupInterface.dismiss();
                                    EventBus.getDefault().post(new BaseEvent(548));
                                })
                                .bindViewListener(holder -> {

                                })
                                .create()
                                .show();
                    }else{
                        //执行开关能量回收
                        dialogDelegatePopup = PopupCompat.get().asDialog(mActivity)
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
                                .clickListener(R.id.tv_cancel, (popupInterface, popupView, popupViewHolder) -> {
                                    popupInterface.dismiss();
                                })
                                .bindViewListener((holder) -> {
                                    holder.setText(R.id.tv_tip, "能量回收");
                                    RadioGroup rgSoftHard = (RadioGroup) holder.getView(R.id.rg_soft_hard);
                                    RadioButton rb1 = (RadioButton) holder.getView(R.id.rb_1);
                                    RadioButton rb2 = (RadioButton) holder.getView(R.id.rb_2);
                                    RadioButton rb3 = (RadioButton) holder.getView(R.id.rb_3);
                                    // erStr holds characters 3 and 4 of the switchType2 bit
                                    // string. "00", "01" and "10" map to rb_1 to rb_3, while "11"
                                    // or an unset value leaves none checked.
                                    switch (mViewModel.erStr.get()){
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
                                    rgSoftHard.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                        @Override
                                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                                            switch (checkedId){
                                                case R.id.rb_1:
                                                    mViewModel.erStr.set("00");
                                                        // Splices the chosen two bits into characters 3 and
                                                        // 4. For example, "10000110" with rb_3 becomes "100"
                                                        // + "10" + "110" = "10010110". All three switch
                                                        // bytes are then sent together.
                                                        mViewModel.switchType2.set(mViewModel.switchType2.get().substring(0,3)+"00"+mViewModel.switchType2.get().substring(5));
                                                        toWrite(mViewModel.switchType1.get(), mViewModel.switchType2.get(), mViewModel.switchType3.get());

                                                    break;
                                                case R.id.rb_2:
                                                    mViewModel.erStr.set("01");
                                                    mViewModel.switchType2.set(mViewModel.switchType2.get().substring(0,3)+"01"+mViewModel.switchType2.get().substring(5));
                                                    toWrite(mViewModel.switchType1.get(), mViewModel.switchType2.get(), mViewModel.switchType3.get());
                                                    break;
                                                case R.id.rb_3:
                                                    mViewModel.erStr.set("10");
                                                    mViewModel.switchType2.set(mViewModel.switchType2.get().substring(0,3)+"10"+mViewModel.switchType2.get().substring(5));
                                                    toWrite(mViewModel.switchType1.get(), mViewModel.switchType2.get(), mViewModel.switchType3.get());
                                                    break;
                                            }
                                        }
                                    });
                                })
                                .create();
                        dialogDelegatePopup.show();

                    }
                }else{
                    //提示连接ble
                    VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
                }
            }
        });

        mViewModel.rideSettingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                //行车设置
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.isSlipSlope = mViewModel.slipSlope.get();
                intentMsg.isHillParking = mViewModel.hillParking.get();
                ActivityUtils.launchActivity(getContext(), RfjdjtRideSettingActivity.class, intentMsg);
            }
        });



    }
    void initView(){
        // With a type-3 connection, this queues the timed status queries and reads the ability and
        // switch bytes through readFcc1. Without one, it clears the unlock flags so the switches
        // do not show a stale on state.
        if(velritraBleManager!=null&&velritraBleManager.isConnected()&&velritraBleManager.getBleConenctType()==3){
            cutDownGetStaute();
            velritraBleManager.readFcc1();
        }else{
            //设置成不感应解锁
            mViewModel.responseType.set(false);
            mViewModel.seekType.set(false);
            //提示连接ble
            VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
        }

    }
    /**
     * Each argument is an eight-character bit string from the tag 568 parse. They are converted to
     * hex and joined in the order switchType1, switchType2, switchType3, which is the order they
     * were read from the reply.
     */
    void toWrite(String str1, String str2, String str3) {
        String str=AESUtils.parseByteStr2HexStr(str1)+AESUtils.parseByteStr2HexStr(str2)+AESUtils.parseByteStr2HexStr(str3);
        velritraBleManager.writeDataFcc1(str, 601);
    }
    private void cutDownGetStaute() {
        // An existing timer is reused rather than replaced. index is reset so that every call
        // restarts at the first query.
        if(timer==null){
            timer=new Timer();
        }
        index=0;
        //依次发送各项状态查询指令
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The timer runs on its own background thread. The first tick comes 500 ms after
                // scheduling and then every 300 ms, so ticks 0 to 4 send five queries at 500, 800,
                // 1100, 1400 and 1700 ms. The replies return as tag 628.
                if(index==1){
                    velritraBleManager.writeData("85034A3101000A56789ABCDE", 601);
                }else if(index==2){
                    velritraBleManager.writeData("85034A3001123456789ABCDE", 601);
                }else if(index==3){
                    velritraBleManager.writeData("85034A3B01123456789ABCDE", 601);
                }else if(index==4){
                    velritraBleManager.writeData("85034A3601123456789ABCDE", 601);
                }else if(index==5){
                    // At tick 5 (2000 ms) the timer cancels itself and is set to null, so the next
                    // initView creates a fresh timer.
                    timer.cancel();
                    timer=null;
                    mActivity.runOnUiThread(() -> {
                    });
                }else if(index==0){
                    mActivity.runOnUiThread(() -> {
                    });
                    velritraBleManager.writeData("85034A3301123456789ABCDE", 601);
                }
                index++;
                LogUtils.e("---->"+index);
            }
        },500,300);

    }
    public void setupView() {
        // Only the touch release sends a write, so dragging the seek bar does not flood the device
        // with commands.
        mBinding.seekHid.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int process, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {

                // setProgress is kept so the acknowledgement can apply it. For example, progress
                // 15 gives "f", padded to "0f", and the write 85044A33030f3456789ABCDE.
                setProgress= seekBar.getProgress();
                String aDefault = zeroPad(Integer.toHexString(setProgress), 2);
                LogUtils.e(aDefault+"------"+Integer.toHexString(setProgress));
                //03 为设置感应距离
                velritraBleManager.writeData("85044A3303"+aDefault+"3456789ABCDE", 601);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume so the title bar is padded to a 48-unit height below the status bar
        // and the status-bar font style is applied again.
        StatusBarUtils.with(mActivity)
                .setTitleBarHeight(mBinding.clTitle, 48);
        StatusBarUtils.setStatusFont(mActivity, true);
    }

    @Override
    public void removeEventListener() {

    }


    /**
     * MAIN thread mode lets every case touch views and dialogs. That includes tags posted from the
     * timer threads, such as 261.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent msg) {
        switch (msg.getTag()) {
            // Offers adding a GPS. On confirm it needs Bluetooth and a type-3 connection, then
            // opens the GPS search screen and finishes the host activity.
            case 289:
                //展示弹框提示并且跳转搜索页面
                PopupCompat.get().asBottomSheetDialog(mActivity)
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_add_alarm_control)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(WindowManager.LayoutParams.MATCH_PARENT)
                        .height(WindowManager.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_submit, (popupInterface, popupView, popupViewHolder) -> {
                            popupInterface.dismiss();
                            if(!BleUtil.checkBluetoothAndOpen(mActivity)){
                                VelritraToast.show(mActivity,"蓝牙未开启");
                                return;
                            }
                            if(velritraBleManager!=null&&velritraBleManager.isConnected()&&velritraBleManager.getBleConenctType()==3){
                                ActivityUtils.launchActivity(getContext(), RfjdjtGpsSearchActivity.class, null);
                                mActivity.finish();
                            }else{
                                VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
                            }
                        })
                        .clickListener(R.id.tv_cancel, (popupInterface, popupView, popupViewHolder) -> {
                            popupInterface.dismiss();
                        })
                        .bindViewListener((holder) -> {
                            // gps还未添加，跳转到gps添加页面
                            holder.setText(R.id.tv_tip, "添加GPS？");
                            holder.setText(R.id.tv_content, "若您已安装完成GPS，请继续\n未安装GPS，请安装成功后再添加");
                            holder.setText(R.id.tv_cancel, "稍后操作");
                            holder.setText(R.id.tv_submit, "已安装硬件，去添加");
                            ImageView cancleView = (ImageView) holder.getView(R.id.iv_cancel);
                            cancleView.setVisibility(View.GONE);
                        })
                        .create()
                        .show();
                break;
            // Confirms GPS replacement. Tag 288 is posted before the write so the loader is
            // already showing when the reply with prefix 8503B5B0 comes back.
            case 290:
                //确认更换GPS弹框
                PopupCompat.get().asBottomSheetDialog(mActivity)
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_qgj_ble_connect_erro)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(WindowManager.LayoutParams.MATCH_PARENT)
                        .height(WindowManager.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_submit, (popupInterface, popupView, popupViewHolder) -> {
                            popupInterface.dismiss();
                            if(velritraBleManager!=null&&velritraBleManager.isConnected()&&velritraBleManager.getBleConenctType()==3){
                                EventBus.getDefault().post(new BaseEvent(288));
                                velritraBleManager.writeData("85084AB0000000000000BCDE", 601);
                            }else{
                                VelritraToast.show(mActivity, getString(R.string.toast_ble_not_connected));
                            }
                        })
                        .clickListener(R.id.tv_cancel, (popupInterface, popupView, popupViewHolder) -> {
                            popupInterface.dismiss();
                        })
                        .bindViewListener((holder) -> {
                            holder.setText(R.id.tv_tip, "确认更换GPS？");
                            holder.setText(R.id.tv_content, "提示：尽量在GPS更换完成后执行该操作");
                            holder.setText(R.id.tv_cancel, "取消");
                            holder.setText(R.id.tv_submit, "确认更换");
                            ImageView cancleView = (ImageView) holder.getView(R.id.iv_cancel);
                            cancleView.setVisibility(View.GONE);
                        })
                        .create()
                        .show();
                break;
            // Loader that cannot be cancelled. It auto-dismisses after 1500 × 60 = 90,000 ms, so
            // it closes after 90 s even if no reply arrives.
            case 288:
                //展示正在处理的加载框
                loadPopup = PopupCompat.get().asDialog(getContext())
                        .themeStyle(R.style.CustomDialog)
                        .view(R.layout.dialog_loading_tip)
                        .radius(50)
                        .animStyle(R.style.main_menu_animStyle_dialog)
                        .width(WindowManager.LayoutParams.WRAP_CONTENT)
                        .height(WindowManager.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.1f)
                        .cancelable(false)
                        .cancelableOutside(false)
                        .autoDismissTime(1500 * 60)
                        .gravity(Gravity.CENTER)
                        .bindViewListener((holder) -> {
                            holder.setText(R.id.tv_tip, "正在处理");
                        })
                        .create();
                loadPopup.show();
                break;
            case 294:
                //展示正在解绑的加载框
                loadPopup = PopupCompat.get().asDialog(getContext())
                        .themeStyle(R.style.CustomDialog)
                        .view(R.layout.dialog_loading_tip)
                        .radius(50)
                        .animStyle(R.style.main_menu_animStyle_dialog)
                        .width(WindowManager.LayoutParams.WRAP_CONTENT)
                        .height(WindowManager.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.1f)
                        .cancelable(false)
                        .cancelableOutside(false)
                        .autoDismissTime(1500 * 60)
                        .gravity(Gravity.CENTER)
                        .bindViewListener((holder) -> {
                            holder.setText(R.id.tv_tip, "正在解绑");
                        })
                        .create();
                loadPopup.show();
                break;
            // Posted after a successful removal reply. It hands over to the view model, whose
            // success event continues the chain in delNetLinkSuccEvent.
            case 280:
                mViewModel.delNetLink();
                break;
            case 281:
                loadPopup.dismiss();
                VelritraToast.show(mActivity, "处理失败");
                break;
            case 296:
                loadPopup.dismiss();
                VelritraToast.show(mActivity, "解绑失败");
                break;
            // Re-fetches the parts list when another screen posts tag 345.
            case 345:
                mViewModel.listParts();
                break;
            case 260:
                mBinding.tvQgjHidOpen.setVisibility(View.VISIBLE);
                // The tip is hidden 10 s later by posting 261 from the timer thread. 261 is
                // delivered on the main thread. Any earlier hide timer is cancelled first.
                if(hideTipTimer!=null){
                    hideTipTimer.cancel();
                }
                // The task cancels its own final local timer rather than the field. This way a
                // newer timer stored in hideTipTimer by a later tag 260 is left running.
                final Timer hideTimer=new Timer();
                hideTipTimer=hideTimer;
                hideTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new BaseEvent(261));
                        hideTimer.cancel();
                    }
                },10000);
                break;
            case 261:
                mBinding.tvQgjHidOpen.setVisibility(View.GONE);
                break;
            // Tag 388 re-runs initView so the status queries and the read are sent again.
            case 388:
                LogUtils.e("tstble","VELRITRA_BLE_WRITE_TOKEN_NULL");
                initView();
                break;
            // Bond created. The follow-up write goes out immediately, but the unlock switches are
            // turned on and the success toast shown only 2000 ms later, through the activity weak
            // reference.
            case 387:
                HandlerUtil.getInstant().postDelayed(new WeakReference<>(getActivity()), new HandlerUtil.ITodo() {
                    @Override
                    public void todo() {
                        mViewModel.responseType.set(true);
                        mViewModel.seekType.set(true);
                        VelritraToast.show(getActivity(),"感应解锁配对成功");
                    }
                },2000);
                velritraBleManager.writeData("85044A3402003456789ABCDE", 601);
                LogUtils.e("tstble","VELRITRA_BLE_BOND_BONDED");
                break;
            // Bond gone. If unlock was believed on, pairing is treated as failed and the same
            // close command as responseEvent is sent. Otherwise the removal is confirmed and both
            // flags are cleared.
            case 386:
                if( mViewModel.responseType.get()){
                    VelritraToast.show(getActivity(),"操作失败");
                    velritraBleManager.writeData("85054A3302020056789ABCDE", 601);
                }else{
                    VelritraToast.show(getActivity(),"感应解锁配对移除");
                    mViewModel.responseType.set(false);
                    mViewModel.seekType.set(false);
                }
                LogUtils.e("tstble","VELRITRA_BLE_BOND_NONE");
                break;
            // Closes the sensitivity dialog after a rejected change, if it was ever created.
            case 521:
                Popup<DialogDelegate> sensitiveSetPopup1 = this.sensitiveSetPopup;
                if(sensitiveSetPopup1!=null){
                    sensitiveSetPopup1.dismiss();
                }
                break;
            // Closes the energy-recovery dialog if it exists. Every successful ability parse posts
            // this tag.
            case 547:
                Popup<DialogDelegate> sensitiveSetPopup2 = this.dialogDelegatePopup;
                if(sensitiveSetPopup2!=null){
                    sensitiveSetPopup2.dismiss();
                }
                break;
            case 568:
                // The read is ignored unless the host activity is in front.
                if (!ActivityUtils.isForeground(getActivity(), "EVBikeRfjdjtSettingActivity")) {
                    LogUtil.i("dev_activity", "---------------------------------  EVBikeRfjdjtSettingActivity 不在前台: ");
                    return;
                }
                String resultData = (String) msg.getObject();
                LogUtil.i("velritra_ble_fcc1", "--------------------------------- read: "+resultData);
                // A missing reply or one under 24 hex characters (12 bytes) marks every ability
                // unsupported and keeps only the stored IMEI, so no feature switch is offered.
                if (resultData == null ||
                        resultData.length()<24) {
                    //将其他能力设置为不支持
                    AbilityInfoBean abilityInfoBean = new AbilityInfoBean();
                    LogUtil.i("dev_fcc1", "--------------------------------- fcc1Str abilityInfoBean: "+abilityInfoBean.toString());
                    abilityInfoBean.setEcuSFSFunc(0);  //[4]:[2]防盗[支持情况]
                    abilityInfoBean.setEcuCCFunc(0);   //[4]:[5]巡航[支持情况]
                    abilityInfoBean.setEcuReverseFunc(0);  //[4]:[6]倒车开关[支持情况]
                    abilityInfoBean.setEcuTCSFunc(0); //[4]:[0]牵引力控制[支持情况]
                    abilityInfoBean.setEcuHDCFunc(0); //[6]:[0]陡坡缓降[支持情况]
                    abilityInfoBean.setEcuERFunc(0); //[5]:[5]能量回收[支持情况]
                    abilityInfoBean.setEcuHillParkingFunc(0);  //[6]:[3]驻坡[支持情况]
                    abilityInfoBean.setEcuSlipSlopeFunc(0);  //[6]:[2]防滑坡[支持情况]
                    abilityInfoBean.setEcuPodgFunc(0);
                    abilityInfoBean.setEcuLBCMFunc(0); //[5]:[2]LBC 支持情况
                    abilityInfoBean.setEcuSFRFunc(0); //[4]:[3]感应距离设置[支持情况]
                    abilityInfoBean.setEcuPCPFunc(0); //[4]:[4]防盗模式[支持情况]
                    abilityInfoBean.setImei(PrefsUtil.getCarControlInfo().getImei());
                    mViewModel.setAbility(abilityInfoBean);
                    mViewModel.isLbc.set(false);
                    mViewModel.isTcs.set(false);
                    mViewModel.isSrf.set(false);
                    mViewModel.isPcp.set(false);
                    mViewModel.isHdc.set(false);
                    mViewModel.isSs.set(false);
                    mViewModel.isBu.set(false);
                    mViewModel.isShs.set(false);
                    mViewModel.isEr.set(false);
                    mViewModel.isPdg.set(false);
                    mViewModel.isHp.set(false);
                    mViewModel.isAss.set(false);
                    return;
                }
                // 第四字节和第五字节、第六字节
                String s4 = resultData.substring(8, 10);
                // s4, s5 and s6 are bytes 4, 5 and 6 (hex characters 8 to 13). Each becomes a bit
                // string, and split("") turns it into one-character strings. Index 7 is read from
                // split1, so the code relies on an eight-character result.
                LogUtil.i("dev_fcc1", "--------------------------------- fcc1Str s4: " + s4);
                LogUtil.i("dev_fcc1", "--------------------------------- fcc1Str s4: " + AESUtils.hexString2binaryString(s4));
                String[] split = AESUtils.hexString2binaryString(s4).split("");
                String s5 = resultData.substring(10, 12);
                LogUtil.i("dev_fcc1", "--------------------------------- fcc1Str s5: " + s5);
                LogUtil.i("dev_fcc1", "--------------------------------- fcc1Str s5: " + AESUtils.hexString2binaryString(s5));
                String[] split1 = AESUtils.hexString2binaryString(s5).split("");
                String s6 = resultData.substring(12, 14);
                LogUtil.i("dev_fcc1", "--------------------------------- fcc1Str s6: " + s6);
                LogUtil.i("dev_fcc1", "--------------------------------- fcc1Str s6: " + AESUtils.hexString2binaryString(s6));
                String[] split2 = AESUtils.hexString2binaryString(s6).split("");
                // The bracket notes below read as [byte]:[bit index]. For example, s5 "24" is
                // 00100100, giving split1[2] = "1" (isLbc true) and split1[5] = "1" (isEr true).
                mViewModel.isLbc.set(split1[2].equals("1"));
                mViewModel.isTcs.set(split[0].equals("1"));
                mViewModel.isSrf.set(split[3].equals("1"));
                mViewModel.isPcp.set(split[4].equals("1"));
                mViewModel.isHdc.set(split2[0].equals("1"));
                mViewModel.isSs.set(split[5].equals("1"));
                mViewModel.isBu.set(split[6].equals("1"));
                mViewModel.isShs.set(split[2].equals("1"));
                mViewModel.isEr.set(split1[5].equals("1"));
                mViewModel.isPdg.set(false);
                // Either of bits 6 or 7 of byte 5 being set enables isPdg. Both clear leaves the
                // false set just above.
                if(Integer.parseInt(split1[6])==1){
                    mViewModel.isPdg.set(true);
                }
                if(Integer.parseInt(split1[7])==1){
                    mViewModel.isPdg.set(true);
                }
                mViewModel.isHp.set(split2[3].equals("1"));
                mViewModel.isAss.set(split2[2].equals("1"));
                //设置AbilityInfoBean的值
                AbilityInfoBean abilityInfoBean = new AbilityInfoBean();
                // The bean repeats the same bit positions as numbers. Integer.parseInt needs each
                // character to be a digit, which a bit string gives.
                LogUtil.i("dev_fcc1", "--------------------------------- fcc1Str abilityInfoBean: "+abilityInfoBean.toString());
                abilityInfoBean.setEcuSFSFunc(Integer.parseInt(split[2]));  //[4]:[2]防盗[支持情况]
                abilityInfoBean.setEcuCCFunc(Integer.parseInt(split[5]));   //[4]:[5]巡航[支持情况]
                abilityInfoBean.setEcuReverseFunc(Integer.parseInt(split[6]));  //[4]:[6]倒车开关[支持情况]
                abilityInfoBean.setEcuTCSFunc(Integer.parseInt(split[0])); //[4]:[0]牵引力控制[支持情况]
                abilityInfoBean.setEcuHDCFunc(Integer.parseInt(split2[0])); //[6]:[0]陡坡缓降[支持情况]
                abilityInfoBean.setEcuERFunc(Integer.parseInt(split1[5])); //[5]:[5]能量回收[支持情况]
                abilityInfoBean.setEcuHillParkingFunc(Integer.parseInt(split2[3]));  //[6]:[3]驻坡[支持情况]
                abilityInfoBean.setEcuSlipSlopeFunc(Integer.parseInt(split2[2]));  //[6]:[2]防滑坡[支持情况]
                abilityInfoBean.setEcuPodgFunc(0);
                if(Integer.parseInt(split1[6])==1){
                    abilityInfoBean.setEcuPodgFunc(1);
                }
                if(Integer.parseInt(split1[7])==1){
                    abilityInfoBean.setEcuPodgFunc(1);
                }
                abilityInfoBean.setEcuLBCMFunc(Integer.parseInt(split1[2])); //[5]:[2]LBC 支持情况
                abilityInfoBean.setEcuSFRFunc(Integer.parseInt(split[3])); //[4]:[3]感应距离设置[支持情况]
                abilityInfoBean.setEcuPCPFunc(Integer.parseInt(split[4])); //[4]:[4]防盗模式[支持情况]
                abilityInfoBean.setImei(PrefsUtil.getCarControlInfo().getImei());
                mViewModel.setAbility(abilityInfoBean);//设置能力集合
                LogUtil.i("dev_fcc1", "--------------------------------- fcc1Str abilityInfoBean: "+mViewModel.abilityInfoBean.get().toString());
                // Bytes 8, 9 and 10 (hex characters 16 to 21) become switchType1, switchType2 and
                // switchType3. These are the strings that toWrite later sends back.
                mViewModel.switchType1.set(AESUtils.hexString2binaryString(resultData.substring(16,18)));
                LogUtil.i("dev_fcc1", "--------------------------------- fcc1Str  mViewModel.switchType1: "+mViewModel.switchType1.get());
                String[] data = mViewModel.switchType1.get().split("");
                // buType takes character 6 of switchType1, the same position buEvent flips.
                mViewModel.buType.set(data[6].equals("1"));
                mViewModel.switchType2.set(AESUtils.hexString2binaryString(resultData.substring(18,20)));
                LogUtil.i("dev_fcc1", "--------------------------------- fcc1Str  mViewModel.switchType2: "+mViewModel.switchType2.get());
                // erStr is characters 3 and 4 of byte 9's bit string, the pair the energy-recovery
                // dialog splices.
                String substring1 = AESUtils.hexString2binaryString(resultData.substring(18, 20)).substring(3, 5);
                mViewModel.erStr.set(substring1);
                mViewModel.switchType3.set(AESUtils.hexString2binaryString(resultData.substring(20,22)));
                LogUtil.i("dev_fcc1", "--------------------------------- fcc1Str  mViewModel.switchType3: "+mViewModel.switchType3.get());
                // Closes any open energy-recovery dialog now that erStr has been refreshed.
                EventBus.getDefault().post(new BaseEvent(547));
                break;
            case 628://写入返回
                String resultData1 = (String) msg.getObject();
                LogUtil.d("--------------------------------- resultData: "+resultData1);
                // The first eight hex characters identify which write or query the reply answers.
                // Unknown prefixes are ignored.
                switch (resultData1.substring(0,8)){
                    case "8503B5B0"://解除组网返回
                        substring = resultData1.substring(8,10);
                        LogUtil.i("dev_nordicsemi", "--------------------------------- 解除组网: "+substring);
                        // Status 01 continues the removal through tag 280, and any other value
                        // takes the failure path of tag 281.
                        if(substring.equals("01")||"01"==substring){
                            EventBus.getDefault().post(new BaseEvent(280));
                        }else{
                            EventBus.getDefault().post(new BaseEvent(281));
                        }
                        break;
                    // For both set acknowledgements here, the status is read from characters 10
                    // and 11. Success re-runs initView so the query sequence refreshes lockStr or
                    // stopStr.
                    case "8504B530"://自动锁车设置返回
                        substring = resultData1.substring(10,12);
                        LogUtil.i("dev_nordicsemi", "--------------------------------- 自动锁车返回: "+substring);
                        if(substring.equals("01")||"01"==substring){
                            initView();
                        }else{
                            VelritraToast.show(mActivity,"自动锁车设置失败");
                        }
                        break;
                    case "8504B531"://自动下电设置返回
                        substring = resultData1.substring(10,12);
                        LogUtil.i("dev_nordicsemi", "--------------------------------- 自动下电返回: "+substring);
                        if(substring.equals("01")||"01"==substring){
                            initView();
                        }else{
                            VelritraToast.show(mActivity,"自动下电设置失败");
                        }
                        break;
                    case "8504B533"://感应距离及感应解锁设置返回
                        // Characters 8 and 9 pick the sub-command: 03 for the distance set, 02 for
                        // the unlock set.
                        if(resultData1.substring(8,10).equals("03")){
                            substring = resultData1.substring(10,12);
                            LogUtil.i("dev_nordicsemi", "--------------------------------- 设置感应距离返回: "+substring);
                            if(substring.equals("01")||"01"==substring){
                                mViewModel.seekProgress.set(setProgress);
                            }else{
                                VelritraToast.show(mActivity,"设置感应距离失败");
                            }
                        }else if(resultData1.substring(8,10).equals("02")){
                            // Only character 11, the low digit of the status byte, is checked, so
                            // a status of 01 (or x1) counts as success.
                            String status = resultData1.substring(11,12);
                            Boolean resType = mViewModel.responseType.get();
                            LogUtil.i("dev_ind_hid", "--------------------------------- 感应解锁 设置 状态: ".concat(status.equals("1")||"1"==status?"成功":"失败"));
                            if(status.equals("1")||"1"==status){
                                mViewModel.responseType.set(!resType);
                                if(mViewModel.responseType.get()){
                                    // After unlock turns on, the follow-up write is sent and
                                    // pairing with the stored device starts 500 ms later. The bond
                                    // result then arrives as tag 387 or 386.
                                    velritraBleManager.writeData("85044A3402013456789ABCDE", 601);
                                    HandlerUtil.getInstant().postDelayed(new WeakReference<>(getActivity()), new HandlerUtil.ITodo() {
                                        @Override
                                        public void todo() {
                                            velritraBleManager.pairingDevice(getContext(), PrefsUtil.getVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress()));
                                        }
                                    },500);
                                }else{
                                    // After unlock turns off, the link is dropped (or the queue
                                    // cancelled for type 0) and the stored device's bond is
                                    // removed.
                                    if(velritraBleManager!=null&&(velritraBleManager.isConnected()||velritraBleManager.getBleConenctType()==3||velritraBleManager.getBleConenctType()==2||velritraBleManager.getBleConenctType()==1)){
                                        velritraBleManager.disconnectDevice();
                                    }
                                    if(velritraBleManager!=null&&velritraBleManager.getBleConenctType()==0){
                                        velritraBleManager.toCancelQueue();
                                    }
                                    velritraBleManager.removeBond(PrefsUtil.getVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress()));
                                }
                            }
                        }
                        break;
                    // On success, characters 10 and 11 become the stored level that the dialog
                    // pre-checks next time. On failure, tag 521 closes the dialog.
                    case "8504B536"://震动灵敏度设置返回
                        substring = resultData1.substring(8,10);
                        LogUtil.i("dev_nordicsemi", "--------------------------------- 震动灵敏度: "+substring);
                        if(substring.equals("01")||"01"==substring){
                            mViewModel.sensitiveValue.set(resultData1.substring(10,12));
                        }else{
                            if(!resultData1.substring(10,12).equals("01")){
                                VelritraToast.show(getActivity(),"设置失败");
                                //此处重新获取数据
                                initView();
                            }
                            EventBus.getDefault().post(new BaseEvent(521));
                        }
                        break;
                    case "8504B53B": {//APP遥控优先设置返回
                        substring = resultData1.substring(8,10);
                        LogUtil.i("dev_nordicsemi", "--------------------------------- 设置机械钥匙返回: "+substring);
                        String result = resultData1.substring(10,12);
                        // On success the flag follows the reported value. On failure with value 01
                        // the flag is inverted. Any other failure only shows a toast.
                        if(substring.equals("01")||"01"==substring){
                            if(result.equals("01")||"01"==result){
                                mViewModel.remoteControlFirstType.set(true);
                            }else{
                                mViewModel.remoteControlFirstType.set(false);
                            }
                        }else{
                            if(result.equals("01")||"01"==result){
                                mViewModel.remoteControlFirstType.set(!mViewModel.remoteControlFirstType.get());
                            }else{
                                VelritraToast.show(mActivity,"设置APP遥控优先失败");
                            }
                        }
                        break;
                    }
                    case "8505B530": {//查询自动锁车返回
                        substring = resultData1.substring(8,10);
                        LogUtil.i("dev_nordicsemi", "--------------------------------- 查询自动锁车返回: "+substring);
                        if(substring.equals("01")||"01"==substring){
                            // Four hex digits are read as seconds. For example, "002D" gives 45
                            // and the label "45秒", "0001" gives the immediate label, and "0000"
                            // gives the off label.
                            String lockHex = resultData1.substring(10,14);
                            LogUtils.d(lockHex+"----"+VelritraUtils.HexToD(lockHex));
                            currentLockDown=VelritraUtils.HexToD(lockHex);
                            mViewModel.lockStr.set(getValueContentLock(currentLockDown));
                        }else{
                            VelritraToast.show(mActivity,"查询自动锁车失败");
                        }
                        break;
                    }
                    case "8505B531": {//查询自动下电返回
                        substring = resultData1.substring(8,10);
                        LogUtil.i("dev_nordicsemi", "--------------------------------- 查询自动下电返回: "+substring);
                        if(substring.equals("01")||"01"==substring){
                            // For example, "00B4" gives 180 and then, through getValueContent,
                            // "3分钟". "FFFF" is mapped to 0 and shown as off.
                            String powerHex = resultData1.substring(10,14);
                            LogUtils.d(powerHex+"----"+VelritraUtils.HexToD(powerHex));
                            //FFFF表示关闭
                            if(powerHex.equals("FFFF")){
                                currentPowerDown=0;
                            }else{
                                currentPowerDown=VelritraUtils.HexToD(powerHex);
                            }
                            mViewModel.stopStr.set(getValueContent(currentPowerDown));
                        }else{
                            VelritraToast.show(mActivity,"查询自动下电失败");
                        }
                        break;
                    }
                    case "8506B533": {//查询感应距离返回
                        substring = resultData1.substring(8,10);
                        LogUtil.i("dev_nordicsemi", "--------------------------------- 查询感应距离返回: "+substring);
                        if(substring.equals("01")||"01"==substring){
                            // Unlock status 02 turns both flags off and 01 turns them on. Any
                            // other value leaves them unchanged.
                            String hidStatus = resultData1.substring(10,12);
                            if(hidStatus.equals("02")){
                                mViewModel.responseType.set(false);
                                mViewModel.seekType.set(false);
                            }else if(hidStatus.equals("01")){
                                mViewModel.responseType.set(true);
                                mViewModel.seekType.set(true);
                            }
                            String distanceHex = resultData1.substring(12,14);
                            LogUtils.d("tst", hidStatus+"---"+distanceHex+"----"+VelritraUtils.HexToD(distanceHex));
                            // Only distances 1 to 30 are shown. Anything else, including 0, puts
                            // the seek bar at 0.
                            if(VelritraUtils.HexToD(distanceHex)>0&&VelritraUtils.HexToD(distanceHex)<31){
                                mViewModel.seekProgress.set(VelritraUtils.HexToD(distanceHex));
                            }else{
                                mViewModel.seekProgress.set(0);
                            }
                        }else{
                            VelritraToast.show(mActivity,"查询感应距离失败");
                        }
                        break;
                    }
                    default:
                        break;
                }

                break;
            default:
                break;
        }
    }

    /**
     * Converts seconds to whole minutes with integer division, so 180 gives 3 and 90 gives 1. 0 is
     * shown as off.
     */
    private String getValueContent(final int currentPowerDown) {
        String value="";
        if(currentPowerDown==0){
            value="关闭";
        }else{
            value= (currentPowerDown /60) +"分钟";
        }
        return value;
    }
    /**
     * Unlike the power-down label, seconds are shown as they are. 0 means off, 1 means immediate,
     * and 45 gives "45秒".
     */
    private String getValueContentLock(final int currentPowerDown) {
        String value="";
        if(currentPowerDown==0){
            value="关闭";
        }else if(currentPowerDown==1){
            value= "立即";
        }else{
            value="" +currentPowerDown +"秒";
        }
        return value;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling both timers stops background ticks from writing to the device or posting tag
        // 261 after the fragment is gone.
        if(timer!=null){
            timer.cancel();
            timer=null;
        }
        if(hideTipTimer!=null){
            hideTipTimer.cancel();
            hideTipTimer=null;
        }
        EventBus.getDefault().unregister(this);
    }
    /**
     * Left-pads with zeros up to length and never truncates. For example, ("b4", 4) gives "00b4",
     * ("f", 2) gives "0f", and ("12345", 4) gives "12345", because the loop then runs zero times.
     */
    public static String zeroPad(String str, int length) {
        StringBuilder sb = new StringBuilder();
        String valueOf = String.valueOf(str);
        for (int i = 0; i < length - valueOf.length(); i++) {
            sb.append("0");
        }
        sb.append(valueOf);
        return sb.toString();
    }

}
