/*
 * Screen for a vehicle's function settings: sensing unlock over Bluetooth, location sharing, trip
 * history and sensing sensitivity, plus entry points to control binding, ownership transfer and
 * unbinding. The view model holds a FunctionSettingsBean in functionSettingsBeanField. It is
 * seeded from preferences in onCreate and refetched in init and on pull-to-refresh. Each toggle
 * edits that bean, sets it back and calls saveFunctionSettingsData. Outcomes arrive as EventBus
 * events: view-model Events drive the sensing flag, the unbind flow and listener setup, while
 * BaseEvents carry Bluetooth replies and connection changes. Sensing unlock takes one of two paths
 * chosen by ControlTypeUtil: posted events checked against a Bluetooth reply, or the view model's
 * blueOn and blueOff.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.huangxiaoliang.popup.PopupCompat;
import com.renlatec.ble_new.util.BleHandler;
import com.renlatec.ble_new.util.BleUtil;
import com.renlatec.util.HandlerUtil;
import com.renlatec.util.Util;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseActivityNew;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.databinding.ActivityFunctionSettingsBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.bind_car.activity.BindScanImeiActivity;
import com.velritra.run.intelligence.model.bind_car_new.bean.CarInfoBean;
import com.velritra.run.intelligence.model.home.mqtt.MqttUtil;
import com.velritra.run.intelligence.model.home.mqtt.MqttYJBean;
import com.velritra.run.intelligence.model.home.mqtt.VelritraMqttUtil;
import com.velritra.run.intelligence.model.home.util.ControlTypeUtil;
import com.velritra.run.intelligence.model.mine_evbike_setting.bean.FunctionSettingsBean;
import com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.FunctionSettingsViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.model.util.VelritraUtil;
import com.velritra.run.intelligence.view.CodeEditWithStrokeHideText;
import com.velritra.run.intelligence.view.SwitchButton;
import com.velritra.run.intelligence.view.dialog.DialogComm;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FunctionSettingsActivity extends BaseActivityNew implements OnRefreshListener {

    private FunctionSettingsViewModel mViewModel;
    private ActivityFunctionSettingsBinding mBinding;
    /**
     * imei is refreshed from stored car info in onResume. pinCode is regenerated by getYJPin and
     * deletePhoneFeature, and doBleReplyData compares Bluetooth replies against it.
     */
    private String mqttCurrHandler, pinCode, clientId, passWord, imei;
    private final int qos = 0;
    /**
     * When true, doBleReplyData logs each reply and then ignores it.
     */
    boolean isCloseGY = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding and view model are created before super.onCreate, so both are already set if the
        // base class calls the overridden init or setEventListener from there. The bean read from
        // preferences shows the last saved settings until getFunctionSettingData replaces them.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_function_settings);
        mViewModel = new ViewModelProvider(this).get(FunctionSettingsViewModel.class);
        mBinding.setViewModel(mViewModel);
        FunctionSettingsBean bean = PrefsUtil.getFunctionSettingsBean();
        mViewModel.initData(bean);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        setView();
        Util.showLogDebug("FunctionSettingsFragment onViewCreated");
        mViewModel.getFunctionSettingData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribe(FunctionSettingsViewModel.Event event) {
        // The bean is read once, up front, and cases 1002 to 1005 dereference it without a null
        // check. functionSettingsBeanField must therefore hold a bean when those tags arrive.
        FunctionSettingsBean bean = mViewModel.functionSettingsBeanField.get();
        switch (event.getTag()) {
            // The listeners on the switch, location, history and sensitivity views are attached
            // only here. Until this tag arrives, taps on those views change nothing in the bean.
            case 1001:
                addCheckedChangeEvent();
                break;
            // Tags 1002 and 1005 leave sensing on, and 1003 and 1004 leave it off. 1002 and 1004
            // broadcast BaseEvent 100 to other subscribers, while 1003 and 1005 show a failure
            // toast instead.
            case 1002:
                bean.setInductiveUnlocking("1");
                EventBus.getDefault().post(new BaseEvent(100));
                break;
            case 1003:
                bean.setInductiveUnlocking("0");
                VelritraToast.show(this, "蓝牙感应打开失败");
                break;
            case 1004:
                bean.setInductiveUnlocking("0");
                EventBus.getDefault().post(new BaseEvent(100));
                break;
            case 1005:
                bean.setInductiveUnlocking("1");
                VelritraToast.show(this, "蓝牙感应关闭失败");
                break;
            // The Bluetooth link and pairing are cleared only if currently connected. Stored car
            // control data is then dropped and the screen closes.
            case 1006:
                if (VelritraUtil.bleIsConn()) {
                    BleHandler.getInstance().disconnect();
                    BleHandler.getInstance().removePairDevice();
                }
                PrefsUtil.removeCarControlData();
                finish();
                break;
            case 1007:
                // Bottom sheet that asks for the middle four characters of unbindBean before any
                // unbind request is sent.
                PopupCompat.get()
                        .asBottomSheetDialog(this).themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_qgj_ble_un_bind_with_vail_code)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(ViewGroup.LayoutParams.MATCH_PARENT)
                        .height(ViewGroup.LayoutParams.WRAP_CONTENT).dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .autoDismissTime(60000L)//默认60s
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_cancel, (popupInterface, view, bViewHolder) -> {
                            popupInterface.dismiss();// 关闭弹框
                        })
                        .clickListener(R.id.tv_submit, (popupInterface, view, bViewHolder) -> {
                            // Submitting unbinds only when the typed code equals characters 3 to 6
                            // of unbindBean; otherwise the tap does nothing and the sheet stays
                            // open. The role argument is 2 when getShareCarFlag parses as true and
                            // 1 otherwise. Boolean.parseBoolean gives false for null and for
                            // anything other than "true", ignoring case.
                            if (mViewModel.unbindBean.get().substring(3, 7)
                                    == mViewModel.editCodeBean.get() || mViewModel.editCodeBean.get().equals(mViewModel.unbindBean.get().substring(3, 7))) {
                                mViewModel.unBind(PrefsUtil.getCarControlInfo().getCarId(), Boolean.parseBoolean(PrefsUtil.getCarControlInfo().getShareCarFlag()) ? 2 : 1);//解绑车辆
                                popupInterface.dismiss();
                            }
                        })
                        .bindViewListener(bViewHolder -> {//dialog 数据设置
                            // unbindBean must have at least 11 characters for these substrings.
                            // For 01234567890 the tip shows 012****7890 and the accepted code is
                            // 3456.
                            bViewHolder.setText(R.id.tv_phone_tip, "请输入绑定号码" + mViewModel.unbindBean.get().substring(0, 3) + "****" + mViewModel.unbindBean.get().substring(7, 11) + "中间4位验证后解绑");
                            TextView ivErro = (TextView) bViewHolder.getView(R.id.tv_phone_tip_erro);
                            CodeEditWithStrokeHideText view = (CodeEditWithStrokeHideText) bViewHolder.getView(R.id.et_code);
                            TextView ivSubmit = (TextView) bViewHolder.getView(R.id.tv_submit);
                            // Submit starts with the inactive background and switches to the
                            // active one only after a complete matching code has been entered.
                            ivSubmit.setBackground(getResources().getDrawable(R.drawable.btn_click_bg_confirm_));
                            view.setOnTextFinishListener(new CodeEditWithStrokeHideText.OnTextFinishListener() {
                                @Override
                                public void onTextFinish(CharSequence text, int length) {
                                    Log.d("codeedt", "结束   ----------onTextFinish:  " + text.toString());
                                    // The entered text is kept in editCodeBean so the submit
                                    // handler can check it again. A mismatch shows the error label
                                    // and restores the inactive background.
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
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribe(BaseEvent event) {
        switch (event.getTag()) {
            case 41:
                // Tag 41 carries the raw Bluetooth reply string. Tag 39 carries the connection
                // state as an Integer, and only state 2 turns the sensing flag on, without saving
                // it.
                String receiverData = (String) event.getObject();
                doBleReplyData(receiverData);
                break;
            case 39:
                int connectState = (int) event.getObject();
                LogUtils.d("FunctionSettingsActivity", "蓝牙连接状态发生变化---connectState--->" + connectState);
                if (connectState == 2) {
                    Util.showLogDebug("设置按钮");
                    mViewModel.functionSettingsBeanField.get().setInductiveUnlocking("1");
                }
                break;
        }
    }

    @Override
    public void setEventListener() {
        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.ivSensHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.launchActivity(mActivity, SensHelpActivity.class, null);
            }
        });
        mBinding.clControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the IMEI scan screen with a CarInfoBean that holds only the current car
                // id, and with fromType "2". getCarControlInfo must not return null here.
                CarInfoBean carInfoBean = new CarInfoBean();
                carInfoBean.setCarId(PrefsUtil.getCarControlInfo().getCarId());
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.bindCarInfoBean = carInfoBean;
                intentMsg.fromType = "2";
                ActivityUtils.launchActivity(mActivity, BindScanImeiActivity.class, intentMsg);
            }
        });
        mBinding.tvUnbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unbinding is not done directly. accountManagementData is called, and the
                // code-confirmation sheet is shown from subscribe when Event 1007 arrives.
                mViewModel.accountManagementData();
            }
        });
        mBinding.clCarmanager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.launchActivity(mActivity, OwnerTransferDetailActivity.class, null);
            }
        });
    }

    private void addCheckedChangeEvent() {
        mBinding.setInductiveUnlocking.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Rapid repeat toggles are dropped before any state changes.
                if (DoubleClickUtils.isFastDoubleClick(R.id.set_inductive_unlocking)) return;
                Util.showLogDebug("set_inductive_unlocking 点击 触发");
                FunctionSettingsBean bean = mViewModel.functionSettingsBeanField.get();
                if (bean == null) return;
                // The choice is saved first and the device-side change follows. If Bluetooth is
                // off and cannot be turned on, nothing is saved.
                if (isChecked) {//感应打开
                    if (!BleUtil.checkBluetoothAndOpen(mActivity)) return;
                    bean.setInductiveUnlocking("1");
                    mViewModel.functionSettingsBeanField.set(bean);
                    mViewModel.saveFunctionSettingsData();
                    OpenInductiveUnlocking();//打开感应
                } else {//感应关闭
                    bean.setInductiveUnlocking("0");
                    mViewModel.functionSettingsBeanField.set(bean);
                    mViewModel.saveFunctionSettingsData();
                    CloseInductionUnlocking();//关闭感应
                }
            }
        });
        mBinding.ivLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FunctionSettingsBean bean = mViewModel.functionSettingsBeanField.get();
                if (bean == null) return;
                // Location and trajectory are kept consistent. Turning location off also turns
                // trajectory off, and turning trajectory on in the history handler also turns
                // location on. So these handlers never leave trajectory at 1 while location is 0.
                if ("0".equals(bean.getLocation())) {
                    bean.setLocation("1");
                } else {
                    bean.setLocation("0");
                    bean.setTrajectory("0");
                }
                mViewModel.functionSettingsBeanField.set(bean);
                mViewModel.saveFunctionSettingsData();
            }
        });
        mBinding.ivHis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FunctionSettingsBean bean = mViewModel.functionSettingsBeanField.get();
                if (bean == null) return;
                if ("0".equals(bean.getTrajectory())) {
                    bean.setLocation("1");
                    bean.setTrajectory("1");
                } else {
                    bean.setTrajectory("0");
                }
                mViewModel.functionSettingsBeanField.set(bean);
                //设置行驶轨迹按钮不可用，需判断位置共享与历史轨迹是否关闭
                if ("0".equals(bean.getTrajectory()) && "0".equals(bean.getLocation())) {
                    LogUtils.d("mCheckedChangeListener------设置行驶轨迹不可用");
                    v.setClickable(false);
                }
                mViewModel.saveFunctionSettingsData();
            }
        });
        mBinding.rgNav.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                FunctionSettingsBean bean = mViewModel.functionSettingsBeanField.get();
                if (bean == null) return;
                // rb_1 to rb_5 map to sensitivity 1 to 5. Any other checked id, such as -1 after
                // the group is cleared, keeps the old value but still saves.
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.rb_1:
                        bean.setSensitiveness("1");
                        break;
                    case R.id.rb_2:
                        bean.setSensitiveness("2");
                        break;
                    case R.id.rb_3:
                        bean.setSensitiveness("3");
                        break;
                    case R.id.rb_4:
                        bean.setSensitiveness("4");
                        break;
                    case R.id.rb_5:
                        bean.setSensitiveness("5");
                        break;
                }
                mViewModel.functionSettingsBeanField.set(bean);
                mViewModel.saveFunctionSettingsData();
            }
        });
    }

    /**
     * Loading is dismissed after 5000 ms whether or not a reply arrives, with the activity passed
     * as a WeakReference. On the YJ path the flag is put back to 0 without saving. doBleReplyData
     * sets it to 1 and saves only when a 09 reply comes in.
     */
    void OpenInductiveUnlocking() {
        HandlerUtil.getInstant().postDelayed(new WeakReference(this), new HandlerUtil.ITodo() {
            @Override
            public void todo() {
                hideLoading();
            }
        }, 5000);

        // The pairing is removed before BaseEvent 149 is posted. The loading indicator and the
        // event are skipped when no car info is stored.
        if (ControlTypeUtil.isYJ()) {
            BleHandler.getInstance().removePairDevice();
            if (PrefsUtil.getCarControlInfo() != null) {
                Log.e("devlog", "onResume getImei():" + imei);
                showLoading();
                EventBus.getDefault().post(new BaseEvent(149));
                mViewModel.functionSettingsBeanField.get().setInductiveUnlocking("0");
            }
        }
        // KKS controls hand the switch-on to the view model instead of posting events.
        if (ControlTypeUtil.isKKS())
            mViewModel.blueOn();
    }

    /**
     * The YJ path also posts BaseEvent 39 with state 0. If this activity is registered it receives
     * that event too, and because 0 is not 2 it only logs. Types that are neither YJ nor KKS keep
     * only the flag already saved by the switch listener.
     */
    void CloseInductionUnlocking() {
        if (ControlTypeUtil.isYJ()) {
            BleHandler.getInstance().removePairDevice();
            Util.showLogDebug("点击关闭感应");
            EventBus.getDefault().post(new BaseEvent(150));
            EventBus.getDefault().post(new BaseEvent(39, Integer.valueOf(0)));
        } else if (ControlTypeUtil.isKKS())
            mViewModel.blueOff();
    }

    public void setView() {
        // A pull-to-refresh gesture calls onRefresh, which refetches the settings.
        mBinding.srlList.setOnRefreshListener(this);
    }

    @Override
    public void onResume() {
        Util.showLogDebug("FunctionSettingsFragment onResume");
        super.onResume();
        // sensViewType is true only for YJ controls, and the layout binding reads it.
        if (ControlTypeUtil.isYJ())
            mViewModel.sensViewType.set(true);
        else
            mViewModel.sensViewType.set(false);
        // imei keeps its last value when no car info is stored. It is reread on each resume, so
        // getYJPin and deletePhoneFeature publish for the current car.
        if (PrefsUtil.getCarControlInfo() != null) {
            imei = PrefsUtil.getCarControlInfo().getImei();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Util.showLogDebug("FunctionSettingsFragment onStop");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Util.showLogDebug("FunctionSettingsFragment onDestroy");
    }

    /**
     * 处理蓝牙返回的数据----感应解锁
     */
    public void doBleReplyData(String receiverData) {
        // The reply must have at least 14 characters. Characters 6 and 7 form the command code,
        // and characters 8 to 13 form the six-character result compared with pinCode. A reply
        // whose command code is 09 hides loading and saves sensing as on.
        String cmdCode = receiverData.substring(6, 8);
        String carReplyStateResultType = receiverData.substring(8, 14);
        LogUtils.e("ble", "感应解锁页面，蓝牙返回数据---》cmdCode：" + cmdCode + " carReplyStateResultType:" + carReplyStateResultType);
        if (isCloseGY) return;
        // A 11 reply that matches pinCode is only logged; no settings change follows.
        if ("11".equals(cmdCode) && carReplyStateResultType.equals(pinCode)) {
            LogUtils.d("ble", "感应解锁页面，绑定成功，执行车辆设置 pinCode：" + pinCode);
        }
        if ("09".equals(cmdCode)) {//开启成功
            LogUtils.d("ble", "感应解锁页面，开启成功 cmdCode：" + cmdCode);
            hideLoading();
            FunctionSettingsBean sensingUnlockingData = mViewModel.functionSettingsBeanField.get();
            sensingUnlockingData.setInductiveUnlocking("1");
            mViewModel.functionSettingsBeanField.set(sensingUnlockingData);
            mViewModel.saveFunctionSettingsData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads the same data that init loads.
        mViewModel.getFunctionSettingData();
    }

    private void dialogCommUtil(String content) {
        // The dialog is built with the application instance and shown through this activity's
        // fragment manager.
        DialogComm dialogComm = new DialogComm(VelritraApplication.getInstance(), content);
        dialogComm.show(getSupportFragmentManager());
    }

    /**
     * 获取 yj pin
     */
    private void getYJPin() {
        // The stored YJ Bluetooth connection flag is cleared, and sendPinCode is recorded as the
        // current MQTT handler before publishing. The new six-character pinCode stays in the field
        // so a later 11 reply can be matched in doBleReplyData. The JSON goes to the topic derived
        // from imei at QoS 0, so onResume must have set imei first.
        PrefsUtil.saveYJBleConn(false);
        mqttCurrHandler = VelritraMqttUtil.setCurrHandler(VelritraMqttUtil.MqttCmd.sendPinCode);
        pinCode = Util.getRandom(6);
        String androidId = Util.getAndroidId(mActivity);
        MqttYJBean mqttYJBean = new MqttYJBean();
        mqttYJBean.setBlePT(70);
        mqttYJBean.setImei(imei);
        mqttYJBean.setCommand("sendPinCode");
        mqttYJBean.setPinCode(pinCode);
        mqttYJBean.setPhoneUUID(androidId);
        String json = new Gson().toJson(mqttYJBean);
        Util.showLogDebug("mqtt cmd:" + json);
        MqttUtil.getInstance().publish(VelritraMqttUtil.getMqttPubName(imei), json, 0);
    }

    private void deletePhoneFeature() {
        // Same publish path as getYJPin, but with command deletePhoneFeature and no blePT. pinCode
        // is regenerated but not put into this message.
        mqttCurrHandler = VelritraMqttUtil.setCurrHandler(VelritraMqttUtil.MqttCmd.deletePhoneFeature);
        pinCode = Util.getRandom(6);
        String androidId = Util.getAndroidId(mActivity);
        MqttYJBean mqttYJBean = new MqttYJBean();
        mqttYJBean.setImei(imei);
        mqttYJBean.setCommand("deletePhoneFeature");
        mqttYJBean.setPhoneUUID(androidId);
        String json = new Gson().toJson(mqttYJBean);
        Util.showLogDebug("mqtt cmd:" + json);
        MqttUtil.getInstance().publish(VelritraMqttUtil.getMqttPubName(imei), json, 0);

    }

    private interface ITodo {
        void todo();
    }
}
