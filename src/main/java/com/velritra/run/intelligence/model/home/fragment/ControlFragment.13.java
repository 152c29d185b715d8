package com.velritra.run.intelligence.model.home.fragment;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.ixvera.blesdk.model.SingleConnectionViewModel;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragmentNew;
import com.velritra.run.intelligence.model.home.mqtt.MqttPayloadBean;
import com.velritra.run.intelligence.model.home.mqtt.MqttUtil;
import com.velritra.run.intelligence.model.home.mqtt.VelritraMqttUtil;
import com.velritra.run.intelligence.model.home.mqtt.VelritraMqttUtil.MqttCmd;
import com.velritra.run.intelligence.model.home.util.ControlTypeUtil;
import com.velritra.run.intelligence.model.home.viewmodel.ControlViewModel;
import com.velritra.run.intelligence.model.home.viewmodel.HomeViewModel;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.velritra_ble.VelritraBleManager;
import com.velritra.run.intelligence.widget.VelritraWidgetUtil;

import java.io.UnsupportedEncodingException;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.greenrobot.eventbus.EventBus;

/**
 * 首页-控车页
 */
public class ControlFragment extends BaseFragmentNew implements OnRefreshListener {
    //处理蓝牙相关的工具管理类
    VelritraBleManager velritraBleManager;

    /**
     * Consulted only for models 8 and 283, and only when it is not null.
     */
    public SingleConnectionViewModel connectionViewModel;

    /**
     * QoS 0 in MQTT means at most once delivery, so a subscribed message may be lost and is not
     * redelivered.
     */
    private int qos = 0;

    /**
     * Used to build every subscribed topic name and every topic compared in messageArrived.
     */
    private String imei;
    /**
     * The MqttCmd value this fragment expects a confirmation for. It is compared with equals, so
     * null matches no command.
     */
    private String mqttCurrHandler;
    /**
     * Local copies of the car state as "0" or "1" strings. They are written together with the view
     * model bean on every confirmed or pushed status.
     */
    private String ACC = "0";
    private String defenceStatus = "0";

    private HomeViewModel mHomeViewModel;


    /**
     * 初始化MQTT服务
     */
    private void initMqtt() {
        // If the activity is gone or finishing, the method returns before the MQTT client is
        // touched.
        if (activityWeakReference.get() == null || activityWeakReference.get().isFinishing()) {
            return;
        }
        //初始化
        MqttUtil.getInstance().init(VelritraApplication.getInstance());
        // 断开连接
        MqttUtil.getInstance().disconnect();
        // 重新连接
        MqttUtil.getInstance().connect(new MqttUtil.IMqttHandler() {
            // Routes each message by current model type. Unknown types fall to default and are
            // ignored.
            @Override
            public void messageArrived(String topicName, MqttMessage message) {
                LogUtil.i("app_MQTT", "--------------------------------- mqtt收到 topicName:" + topicName);
                LogUtil.i("app_MQTT", "--------------------------------- mqtt收到 message:" + message);
                // The model type is read again on every message, not taken from the value passed
                // to connect. The branch therefore follows the current model, even if it changed
                // after the connection was made.
                int modelType = ControlTypeUtil.getCurrModelType();
                switch (modelType) {
                    case 1:
                        // Model 1 handles MQTT only when car info is present and BLE is not
                        // connected. Otherwise the whole message is dropped, including the widget
                        // sync.
                        if (mHomeViewModel.carControlInfoBeanField.get() != null && !mHomeViewModel.bleIsConnectedField.get()) {
                            try {
                                String msgAll = new String(message.getPayload(), "UTF-8");
                                MqttPayloadBean mqttPayloadBean = new Gson().fromJson(msgAll, MqttPayloadBean.class);
                                // Gson returns null for an empty payload, so an empty message is
                                // ignored.
                                if (mqttPayloadBean == null) {
                                    return;
                                }
                                // For model 1 the widget is synced only after the payload has
                                // parsed into a bean. Models 3, 8, 10 and 14 sync before parsing.
                                VelritraWidgetUtil.syncCar(message, getContext());//灯光/小部件根据MQTT刷新
                                // mqttCurrHandler is compared with each MqttCmd value to pick the
                                // confirmation to wait for. Event 32 is posted only when the
                                // payload shows the expected state, for example ACC "1" after
                                // start. A null or unmatched handler skips this block, but the
                                // general sync below still runs.
                                if (MqttCmd.start.equals(mqttCurrHandler)) {
                                    if ("1".equals(mqttPayloadBean.getACC())) {
                                        mHomeViewModel.carControlInfoBeanField.get().setAcc("1");
                                        // A confirmed start also clears defence, and a confirmed
                                        // lock also clears ACC. The field copies are kept in step
                                        // with the view model bean.
                                        mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("0");

                                        EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.start));

                                        ACC = "1";
                                        defenceStatus = "0";
                                    }
                                } else if (MqttCmd.stop.equals(mqttCurrHandler)) {
                                    if ("0".equals(mqttPayloadBean.getACC())) {
                                        mHomeViewModel.carControlInfoBeanField.get().setAcc("0");

                                        EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.stop));

                                        ACC = "0";
                                    }
                                } else if (MqttCmd.lock.equals(mqttCurrHandler)) {
                                    if ("1".equals(mqttPayloadBean.getDefenceStatus())) {
                                        mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("1");
                                        mHomeViewModel.carControlInfoBeanField.get().setAcc("0");

                                        EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.lock));

                                        defenceStatus = "1";
                                        ACC = "0";
                                    }
                                } else if (MqttCmd.unlock.equals(mqttCurrHandler)) {
                                    if ("0".equals(mqttPayloadBean.getDefenceStatus())) {
                                        mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("0");

                                        EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.unlock));

                                        defenceStatus = "0";
                                    }
                                }

                                // This sync runs whatever command is pending, so pushed status
                                // also updates the car. ACC is applied before defence, so defence
                                // wins. For example, ACC "1" with DefenceStatus "1" ends with ACC
                                // "1" and defenceStatus "1", even though the ACC branch first set
                                // defence to "0". Values other than "0" or "1", or null, leave
                                // both fields unchanged.
                                if ("1".equals(mqttPayloadBean.getACC())) {
                                    mHomeViewModel.carControlInfoBeanField.get().setAcc("1");
                                    ACC = "1";
                                    defenceStatus = "0";
                                }
                                if ("0".equals(mqttPayloadBean.getACC())) {
                                    mHomeViewModel.carControlInfoBeanField.get().setAcc("0");
                                    ACC = "0";
                                }
                                if ("1".equals(mqttPayloadBean.getDefenceStatus())) {
                                    mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("1");
                                    defenceStatus = "1";
                                }
                                if ("0".equals(mqttPayloadBean.getDefenceStatus())) {
                                    mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("0");
                                    defenceStatus = "0";
                                }
                                // Event 1004 is posted for every parsed status payload that
                                // reaches this point, whether or not it matched the pending
                                // command.
                                EventBus.getDefault().post(new ControlViewModel.Event(1004, mqttPayloadBean));
                            } catch (Exception e) {
                                VelritraToast.show(getActivity(), "操作失败");
                            }
                        }
                        break;
                    case 2:
                        // Return ends the callback. Nothing follows the switch, so it acts the
                        // same as break.
                        if (mHomeViewModel.carControlInfoBeanField.get() == null) {
                            return;
                        }
                        try {
                            String msgAll = new String(message.getPayload(), "UTF-8");
                            MqttPayloadBean mqttPayloadBean = new Gson().fromJson(msgAll, MqttPayloadBean.class);
                            if (mqttPayloadBean == null) {
                                return;
                            }
                            if (MqttCmd.start.equals(mqttCurrHandler)) {
                                if ("1".equals(mqttPayloadBean.getACC())) {
                                    mHomeViewModel.carControlInfoBeanField.get().setAcc("1");
                                    mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("0");

                                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.start));

                                    ACC = "1";
                                    defenceStatus = "0";
                                }
                            } else if (MqttCmd.stop.equals(mqttCurrHandler)) {
                                if ("0".equals(mqttPayloadBean.getACC())) {
                                    mHomeViewModel.carControlInfoBeanField.get().setAcc("0");

                                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.stop));

                                    ACC = "0";
                                }
                            } else if (MqttCmd.lock.equals(mqttCurrHandler)) {
                                if ("1".equals(mqttPayloadBean.getDefenceStatus())) {
                                    mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("1");
                                    mHomeViewModel.carControlInfoBeanField.get().setAcc("0");

                                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.lock));

                                    defenceStatus = "1";
                                    ACC = "0";
                                }
                            } else if (MqttCmd.unlock.equals(mqttCurrHandler)) {
                                if ("0".equals(mqttPayloadBean.getDefenceStatus())) {
                                    mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("0");

                                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.unlock));

                                    defenceStatus = "0";
                                }
                            } else if (MqttCmd.sendPinCode.equals(mqttCurrHandler)) {
                                // 蓝牙配对码设置结果
                                if (mqttPayloadBean.getBlePairingCodeSetResult() == 1) {
                                    dialogCommUtil(getString(R.string.control_msg3));
                                } else if (mqttPayloadBean.getBlePairingCodeSetResult() == 2) {
                                    dialogCommUtil(getString(R.string.control_msg4));
                                } else {
                                    // Results other than 1 and 2 show no dialog here.
                                    mqttPayloadBean.getBlePairingCodeSetResult();
                                }
                            }
                            // Any pairing result other than -1 sends the payload to event 148 and
                            // returns early. That skips the ACC and defence sync and event 1004,
                            // so only payloads whose pairing result reads -1 update car state.
                            if (mqttPayloadBean.getBlePairingCodeSetResult() != -1) {
                                EventBus.getDefault().post(new BaseEvent(148, mqttPayloadBean));
                                return;
                            }

                            if ("1".equals(mqttPayloadBean.getACC())) {
                                mHomeViewModel.carControlInfoBeanField.get().setAcc("1");
                                ACC = "1";
                                defenceStatus = "0";
                            }
                            if ("0".equals(mqttPayloadBean.getACC())) {
                                mHomeViewModel.carControlInfoBeanField.get().setAcc("0");
                                ACC = "0";
                            }
                            if ("1".equals(mqttPayloadBean.getDefenceStatus())) {
                                mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("1");
                                defenceStatus = "1";
                            }
                            if ("0".equals(mqttPayloadBean.getDefenceStatus())) {
                                mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("0");
                                defenceStatus = "0";
                            }
                            EventBus.getDefault().post(new ControlViewModel.Event(1004, mqttPayloadBean));
                        } catch (Exception e) {
                            VelritraToast.show(getActivity(), "操作失败");
                        }
                        break;
                    case 3:
                        if (mHomeViewModel.carControlInfoBeanField.get() == null) {
                            return;
                        }
                        // OTA messages are forwarded raw as event 338 and return before any status
                        // parsing, so they never change ACC, defence or the widget. The topic is
                        // compared first by reference and then by equals, so an equal string also
                        // matches.
                        if (!StringUtils.isEmpty(topicName) && (topicName == VelritraMqttUtil.getC18OTASubName(imei) || VelritraMqttUtil.getC18OTASubName(imei).equals(topicName))) {
                            try {
                                EventBus.getDefault().post(new BaseEvent(338, new String(message.getPayload(), "UTF-8")));
                            } catch (UnsupportedEncodingException e) {
                                // UTF-8 is a charset every Java platform must support, so this
                                // wrap is not expected to run. If it did, the exception would
                                // leave messageArrived.
                                throw new RuntimeException(e);
                            }
                            return;
                        }

                        // Runs for every non-OTA message, including ones later skipped because BLE
                        // is connected.
                        VelritraWidgetUtil.syncCar(message, getContext());//灯光/小部件根据MQTT刷新
                        // While a BLE connection of type 3 is up, MQTT status is not applied to
                        // car state. The widget sync above has already run for this message.
                        if (velritraBleManager != null && velritraBleManager.isConnected() && velritraBleManager.getBleConenctType() == 3) {
                            return;
                        }
                        try {
                            String msgAll = new String(message.getPayload(), "UTF-8");
                            MqttPayloadBean mqttPayloadBean = new Gson().fromJson(msgAll, MqttPayloadBean.class);
                            if (mqttPayloadBean == null) {
                                return;
                            }
                            if (MqttCmd.start.equals(mqttCurrHandler)) {
                                if ("1".equals(mqttPayloadBean.getACC())) {
                                    mHomeViewModel.carControlInfoBeanField.get().setAcc("1");
                                    mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("0");

                                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.start));

                                    ACC = "1";
                                    defenceStatus = "0";
                                }
                            } else if (MqttCmd.stop.equals(mqttCurrHandler)) {
                                if ("0".equals(mqttPayloadBean.getACC())) {
                                    mHomeViewModel.carControlInfoBeanField.get().setAcc("0");

                                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.stop));

                                    ACC = "0";
                                }
                            } else if (MqttCmd.lock.equals(mqttCurrHandler)) {
                                if ("1".equals(mqttPayloadBean.getDefenceStatus())) {
                                    mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("1");
                                    mHomeViewModel.carControlInfoBeanField.get().setAcc("0");

                                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.lock));

                                    defenceStatus = "1";
                                    ACC = "0";
                                }
                            } else if (MqttCmd.unlock.equals(mqttCurrHandler)) {
                                if ("0".equals(mqttPayloadBean.getDefenceStatus())) {
                                    mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("0");

                                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.unlock));

                                    defenceStatus = "0";
                                }
                            }
                            // Event 516 is posted after the command match but before the general
                            // sync. Its receivers get the bean itself, not the updated fields.
                            // Models 10 and 14 never post it.
                            EventBus.getDefault().post(new BaseEvent(516, mqttPayloadBean));

                            if ("1".equals(mqttPayloadBean.getACC())) {
                                mHomeViewModel.carControlInfoBeanField.get().setAcc("1");
                                ACC = "1";
                                defenceStatus = "0";
                            }
                            if ("0".equals(mqttPayloadBean.getACC())) {
                                mHomeViewModel.carControlInfoBeanField.get().setAcc("0");
                                ACC = "0";
                            }
                            if ("1".equals(mqttPayloadBean.getDefenceStatus())) {
                                mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("1");
                                defenceStatus = "1";
                            }
                            if ("0".equals(mqttPayloadBean.getDefenceStatus())) {
                                mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("0");
                                defenceStatus = "0";
                            }
                            EventBus.getDefault().post(new ControlViewModel.Event(1004, mqttPayloadBean));
                        } catch (Exception e) {
                            VelritraToast.show(getActivity(), "操作失败");
                        }
                        break;
                    // Model 7 never syncs the widget from MQTT. Apart from that it follows model
                    // 3.
                    case 7:
                        if (mHomeViewModel.carControlInfoBeanField.get() == null) {
                            return;
                        }
                        if (!StringUtils.isEmpty(topicName) && (topicName == VelritraMqttUtil.getC18OTASubName(imei) || VelritraMqttUtil.getC18OTASubName(imei).equals(topicName))) {
                            try {
                                EventBus.getDefault().post(new BaseEvent(338, new String(message.getPayload(), "UTF-8")));
                            } catch (UnsupportedEncodingException e) {
                                throw new RuntimeException(e);
                            }
                            return;
                        }
                        if (velritraBleManager != null && velritraBleManager.isConnected() && velritraBleManager.getBleConenctType() == 3) {
                            return;
                        }
                        try {
                            String msgAll = new String(message.getPayload(), "UTF-8");
                            MqttPayloadBean mqttPayloadBean = new Gson().fromJson(msgAll, MqttPayloadBean.class);
                            if (mqttPayloadBean == null) {
                                return;
                            }
                            if (MqttCmd.start.equals(mqttCurrHandler)) {
                                if ("1".equals(mqttPayloadBean.getACC())) {
                                    mHomeViewModel.carControlInfoBeanField.get().setAcc("1");
                                    mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("0");

                                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.start));

                                    ACC = "1";
                                    defenceStatus = "0";
                                }
                            } else if (MqttCmd.stop.equals(mqttCurrHandler)) {
                                if ("0".equals(mqttPayloadBean.getACC())) {
                                    mHomeViewModel.carControlInfoBeanField.get().setAcc("0");

                                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.stop));

                                    ACC = "0";
                                }
                            } else if (MqttCmd.lock.equals(mqttCurrHandler)) {
                                if ("1".equals(mqttPayloadBean.getDefenceStatus())) {
                                    mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("1");
                                    mHomeViewModel.carControlInfoBeanField.get().setAcc("0");

                                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.lock));

                                    defenceStatus = "1";
                                    ACC = "0";
                                }
                            } else if (MqttCmd.unlock.equals(mqttCurrHandler)) {
                                if ("0".equals(mqttPayloadBean.getDefenceStatus())) {
                                    mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("0");

                                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.unlock));

                                    defenceStatus = "0";
                                }
                            }
                            EventBus.getDefault().post(new BaseEvent(516, mqttPayloadBean));

                            if ("1".equals(mqttPayloadBean.getACC())) {
                                mHomeViewModel.carControlInfoBeanField.get().setAcc("1");
                                ACC = "1";
                                defenceStatus = "0";
                            }
                            if ("0".equals(mqttPayloadBean.getACC())) {
                                mHomeViewModel.carControlInfoBeanField.get().setAcc("0");
                                ACC = "0";
                            }
                            if ("1".equals(mqttPayloadBean.getDefenceStatus())) {
                                mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("1");
                                defenceStatus = "1";
                            }
                            if ("0".equals(mqttPayloadBean.getDefenceStatus())) {
                                mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("0");
                                defenceStatus = "0";
                            }
                            EventBus.getDefault().post(new ControlViewModel.Event(1004, mqttPayloadBean));
                        } catch (Exception e) {
                            VelritraToast.show(getActivity(), "操作失败");
                        }
                        break;
                    case 8:
                    case 283:
                        if (mHomeViewModel.carControlInfoBeanField.get() == null) {
                            return;
                        }
                        if (!StringUtils.isEmpty(topicName) && (topicName == VelritraMqttUtil.getC18OTASubName(imei) || VelritraMqttUtil.getC18OTASubName(imei).equals(topicName))) {
                            try {
                                EventBus.getDefault().post(new BaseEvent(338, new String(message.getPayload(), "UTF-8")));
                            } catch (UnsupportedEncodingException e) {
                                throw new RuntimeException(e);
                            }
                            return;
                        }

                        VelritraWidgetUtil.syncCar(message, getContext());//灯光/小部件根据MQTT刷新
                        // Models 8 and 283 check the login state of connectionViewModel instead of
                        // velritraBleManager. While logged in, MQTT status is ignored after the
                        // widget sync.
                        if (connectionViewModel != null && connectionViewModel.getLoginConnectionState().isLogin()) {
                            return;
                        }
                        try {
                            String msgAll = new String(message.getPayload(), "UTF-8");
                            MqttPayloadBean mqttPayloadBean = new Gson().fromJson(msgAll, MqttPayloadBean.class);
                            if (mqttPayloadBean == null) {
                                return;
                            }
                            if (MqttCmd.start.equals(mqttCurrHandler)) {
                                if ("1".equals(mqttPayloadBean.getACC())) {
                                    mHomeViewModel.carControlInfoBeanField.get().setAcc("1");
                                    mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("0");

                                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.start));

                                    ACC = "1";
                                    defenceStatus = "0";
                                }
                            } else if (MqttCmd.stop.equals(mqttCurrHandler)) {
                                if ("0".equals(mqttPayloadBean.getACC())) {
                                    mHomeViewModel.carControlInfoBeanField.get().setAcc("0");

                                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.stop));

                                    ACC = "0";
                                }
                            } else if (MqttCmd.lock.equals(mqttCurrHandler)) {
                                if ("1".equals(mqttPayloadBean.getDefenceStatus())) {
                                    mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("1");
                                    mHomeViewModel.carControlInfoBeanField.get().setAcc("0");

                                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.lock));

                                    defenceStatus = "1";
                                    ACC = "0";
                                }
                            } else if (MqttCmd.unlock.equals(mqttCurrHandler)) {
                                if ("0".equals(mqttPayloadBean.getDefenceStatus())) {
                                    mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("0");

                                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.unlock));

                                    defenceStatus = "0";
                                }
                            }
                            EventBus.getDefault().post(new BaseEvent(516, mqttPayloadBean));

                            if ("1".equals(mqttPayloadBean.getACC())) {
                                mHomeViewModel.carControlInfoBeanField.get().setAcc("1");
                                ACC = "1";
                                defenceStatus = "0";
                            }
                            if ("0".equals(mqttPayloadBean.getACC())) {
                                mHomeViewModel.carControlInfoBeanField.get().setAcc("0");
                                ACC = "0";
                            }
                            if ("1".equals(mqttPayloadBean.getDefenceStatus())) {
                                mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("1");
                                defenceStatus = "1";
                            }
                            if ("0".equals(mqttPayloadBean.getDefenceStatus())) {
                                mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("0");
                                defenceStatus = "0";
                            }
                            EventBus.getDefault().post(new ControlViewModel.Event(1004, mqttPayloadBean));
                        } catch (Exception e) {
                            VelritraToast.show(getActivity(), "操作失败");
                        }
                        break;
                    case 10:
                    case 14:
                        if (mHomeViewModel.carControlInfoBeanField.get() == null) {
                            return;
                        }
                        if (!StringUtils.isEmpty(topicName) && (topicName == VelritraMqttUtil.getC18OTASubName(imei) || VelritraMqttUtil.getC18OTASubName(imei).equals(topicName))) {
                            try {
                                EventBus.getDefault().post(new BaseEvent(338, new String(message.getPayload(), "UTF-8")));
                            } catch (UnsupportedEncodingException e) {
                                throw new RuntimeException(e);
                            }
                            return;
                        }
                        // Charger messages are forwarded raw as event 593. Only models 10 and 14
                        // subscribe to this topic and check it.
                        if (!StringUtils.isEmpty(topicName) && (topicName == VelritraMqttUtil.getCharger(imei) || VelritraMqttUtil.getCharger(imei).equals(topicName))) {
                            try {
                                EventBus.getDefault().post(new BaseEvent(593, new String(message.getPayload(), "UTF-8")));
                            } catch (UnsupportedEncodingException e) {
                                throw new RuntimeException(e);
                            }
                            return;
                        }
                        // Check-topic messages are forwarded raw as event 594. Like the charger
                        // topic, only models 10 and 14 subscribe to it and check it.
                        if (!StringUtils.isEmpty(topicName) && (topicName == VelritraMqttUtil.getCheck(imei) || VelritraMqttUtil.getCheck(imei).equals(topicName))) {
                            try {
                                EventBus.getDefault().post(new BaseEvent(594, new String(message.getPayload(), "UTF-8")));
                            } catch (UnsupportedEncodingException e) {
                                throw new RuntimeException(e);
                            }
                            return;
                        }

                        VelritraWidgetUtil.syncCar(message, getContext());//灯光/小部件根据MQTT刷新
                        if (velritraBleManager != null && velritraBleManager.isConnected() && velritraBleManager.getBleConenctType() == 3) {
                            return;
                        }
                        try {
                            String msgAll = new String(message.getPayload(), "UTF-8");
                            MqttPayloadBean mqttPayloadBean = new Gson().fromJson(msgAll, MqttPayloadBean.class);
                            if (mqttPayloadBean == null) {
                                return;
                            }
                            if (MqttCmd.start.equals(mqttCurrHandler)) {
                                if ("1".equals(mqttPayloadBean.getACC())) {
                                    mHomeViewModel.carControlInfoBeanField.get().setAcc("1");
                                    mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("0");

                                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.start));

                                    ACC = "1";
                                    defenceStatus = "0";
                                }
                            } else if (MqttCmd.stop.equals(mqttCurrHandler)) {
                                if ("0".equals(mqttPayloadBean.getACC())) {
                                    mHomeViewModel.carControlInfoBeanField.get().setAcc("0");

                                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.stop));

                                    ACC = "0";
                                }
                            } else if (MqttCmd.lock.equals(mqttCurrHandler)) {
                                if ("1".equals(mqttPayloadBean.getDefenceStatus())) {
                                    mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("1");
                                    mHomeViewModel.carControlInfoBeanField.get().setAcc("0");

                                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.lock));

                                    defenceStatus = "1";
                                    ACC = "0";
                                }
                            } else if (MqttCmd.unlock.equals(mqttCurrHandler)) {
                                if ("0".equals(mqttPayloadBean.getDefenceStatus())) {
                                    mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("0");

                                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.unlock));

                                    defenceStatus = "0";
                                }
                            }
                            // Models 10 and 14 go straight from the command match to the general
                            // sync, without event 516.
                            if ("1".equals(mqttPayloadBean.getACC())) {
                                mHomeViewModel.carControlInfoBeanField.get().setAcc("1");
                                ACC = "1";
                                defenceStatus = "0";
                            }
                            if ("0".equals(mqttPayloadBean.getACC())) {
                                mHomeViewModel.carControlInfoBeanField.get().setAcc("0");
                                ACC = "0";
                            }
                            if ("1".equals(mqttPayloadBean.getDefenceStatus())) {
                                mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("1");
                                defenceStatus = "1";
                            }
                            if ("0".equals(mqttPayloadBean.getDefenceStatus())) {
                                mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("0");
                                defenceStatus = "0";
                            }
                            EventBus.getDefault().post(new ControlViewModel.Event(1004, mqttPayloadBean));
                        } catch (Exception e) {
                            VelritraToast.show(getActivity(), "操作失败");
                        }
                        break;
                    case 601:
                        if (mHomeViewModel.carControlInfoBeanField.get() == null) {
                            return;
                        }
                        if (!StringUtils.isEmpty(topicName) && (topicName == VelritraMqttUtil.getC18OTASubName(imei) || VelritraMqttUtil.getC18OTASubName(imei).equals(topicName))) {
                            try {
                                EventBus.getDefault().post(new BaseEvent(338, new String(message.getPayload(), "UTF-8")));
                            } catch (UnsupportedEncodingException e) {
                                throw new RuntimeException(e);
                            }
                            return;
                        }
                        // Model 601 has no widget sync. It skips MQTT status while a type 3 BLE
                        // connection is up.
                        if (velritraBleManager != null && velritraBleManager.isConnected() && velritraBleManager.getBleConenctType() == 3) {
                            return;
                        }
                        try {
                            String msgAll = new String(message.getPayload(), "UTF-8");
                            MqttPayloadBean mqttPayloadBean = new Gson().fromJson(msgAll, MqttPayloadBean.class);
                            if (mqttPayloadBean == null) {
                                return;
                            }
                            if (MqttCmd.start.equals(mqttCurrHandler)) {
                                if ("1".equals(mqttPayloadBean.getACC())) {
                                    mHomeViewModel.carControlInfoBeanField.get().setAcc("1");
                                    mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("0");

                                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.start));

                                    ACC = "1";
                                    defenceStatus = "0";
                                }
                            } else if (MqttCmd.stop.equals(mqttCurrHandler)) {
                                if ("0".equals(mqttPayloadBean.getACC())) {
                                    mHomeViewModel.carControlInfoBeanField.get().setAcc("0");

                                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.stop));

                                    ACC = "0";
                                }
                            } else if (MqttCmd.lock.equals(mqttCurrHandler)) {
                                if ("1".equals(mqttPayloadBean.getDefenceStatus())) {
                                    mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("1");
                                    mHomeViewModel.carControlInfoBeanField.get().setAcc("0");

                                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.lock));

                                    defenceStatus = "1";
                                    ACC = "0";
                                }
                            } else if (MqttCmd.unlock.equals(mqttCurrHandler)) {
                                if ("0".equals(mqttPayloadBean.getDefenceStatus())) {
                                    mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("0");

                                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.unlock));

                                    defenceStatus = "0";
                                }
                            }
                            EventBus.getDefault().post(new BaseEvent(516, mqttPayloadBean));

                            if ("1".equals(mqttPayloadBean.getACC())) {
                                mHomeViewModel.carControlInfoBeanField.get().setAcc("1");
                                ACC = "1";
                                defenceStatus = "0";
                            }
                            if ("0".equals(mqttPayloadBean.getACC())) {
                                mHomeViewModel.carControlInfoBeanField.get().setAcc("0");
                                ACC = "0";
                            }
                            if ("1".equals(mqttPayloadBean.getDefenceStatus())) {
                                mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("1");
                                defenceStatus = "1";
                            }
                            if ("0".equals(mqttPayloadBean.getDefenceStatus())) {
                                mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("0");
                                defenceStatus = "0";
                            }
                            EventBus.getDefault().post(new ControlViewModel.Event(1004, mqttPayloadBean));
                        } catch (Exception e) {
                            VelritraToast.show(getActivity(), "操作失败");
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void reConn() {
                // The topics subscribed here must match the topics that messageArrived tests for
                // each model. Keep this switch the same as the one in conSuccess.
                int modelType = ControlTypeUtil.getCurrModelType();
                switch (modelType) {
                    case 1:
                    case 2:
                        // Models 1 and 2 subscribe only to the status topic, so their branches
                        // never see OTA, charger or check messages.
                        MqttUtil.getInstance().subscribe(VelritraMqttUtil.getMqttSubName(imei), qos);
                        break;

                    case 3:
                    case 7:
                    case 8:
                    case 283:
                    case 601:
                        MqttUtil.getInstance().subscribe(VelritraMqttUtil.getQgjMqttSubName(imei), qos);
                        MqttUtil.getInstance().subscribe(VelritraMqttUtil.getC18OTASubName(imei), qos);
                        break;

                    case 10:
                    case 14:
                        MqttUtil.getInstance().subscribe(VelritraMqttUtil.getQgjMqttSubName(imei), qos);
                        MqttUtil.getInstance().subscribe(VelritraMqttUtil.getC18OTASubName(imei), qos);
                        MqttUtil.getInstance().subscribe(VelritraMqttUtil.getCharger(imei), qos);
                        MqttUtil.getInstance().subscribe(VelritraMqttUtil.getCheck(imei), qos);
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void conSuccess() {
                int modelType = ControlTypeUtil.getCurrModelType();
                switch (modelType) {
                    case 1:
                    case 2:
                        MqttUtil.getInstance().subscribe(VelritraMqttUtil.getMqttSubName(imei), qos);
                        break;

                    case 3:
                    case 7:
                    case 8:
                    case 283:
                    case 601:
                        MqttUtil.getInstance().subscribe(VelritraMqttUtil.getQgjMqttSubName(imei), qos);
                        MqttUtil.getInstance().subscribe(VelritraMqttUtil.getC18OTASubName(imei), qos);
                        break;

                    case 10:
                    case 14:
                        MqttUtil.getInstance().subscribe(VelritraMqttUtil.getQgjMqttSubName(imei), qos);
                        MqttUtil.getInstance().subscribe(VelritraMqttUtil.getC18OTASubName(imei), qos);
                        MqttUtil.getInstance().subscribe(VelritraMqttUtil.getCharger(imei), qos);
                        MqttUtil.getInstance().subscribe(VelritraMqttUtil.getCheck(imei), qos);
                        break;

                    default:
                        break;
                }
                // Device info is requested only after a first successful connection, not after
                // reConn.
                mqttPublish(MqttCmd.searchDeviceInfo);
            }

            @Override
            public void conFail() {
                LogUtil.i("appMQTT", "--------------------------------- conFail :");
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
                LogUtil.i("appMQTT", "--------------------------------- deliveryComplete token :" + token.toString());
            }
        }, ControlTypeUtil.getCurrModelType());
    }

}
