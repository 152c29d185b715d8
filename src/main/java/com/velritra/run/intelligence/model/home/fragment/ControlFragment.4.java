package com.velritra.run.intelligence.model.home.fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.huangxiaoliang.popup.DialogConfig;
import com.huangxiaoliang.popup.DialogDelegate;
import com.huangxiaoliang.popup.Popup;
import com.huangxiaoliang.popup.PopupCompat;
import com.renmelor.tailingdvrsdk.util.Utils;
import com.renlatec.ble_new.bean.BleParamBean;
import com.renlatec.ble_new.util.BleHandler;
import com.renlatec.ble_new.util.BleUtil;
import com.renlatec.util.HandlerUtil;
import com.renlatec.util.Util;
import com.ixvera.blesdk.common.value.OpCode;
import com.ixvera.blesdk.common.value.OpHID;
import com.ixvera.blesdk.common.value.SwitchState;
import com.ixvera.blesdk.model.SingleConnectionViewModel;
import com.ixvera.blesdk.scan.ScannedDevice;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragmentNew;
import com.velritra.run.intelligence.databinding.FragmentControlBinding;
import com.velritra.run.intelligence.location.MyLocationService;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.control_ble.activity.BleScanActivity;
import com.velritra.run.intelligence.model.home.bean.CarControlInfoBean;
import com.velritra.run.intelligence.model.home.bean.GetAllFirmVersion;
import com.velritra.run.intelligence.model.home.mqtt.MqttPayloadBean;
import com.velritra.run.intelligence.model.home.mqtt.MqttUtil;
import com.velritra.run.intelligence.model.home.mqtt.MqttYJBean;
import com.velritra.run.intelligence.model.home.mqtt.VelritraMqttUtil;
import com.velritra.run.intelligence.model.home.mqtt.YJBean;
import com.velritra.run.intelligence.model.home.util.ControlTypeUtil;
import com.velritra.run.intelligence.model.home.viewmodel.ControlViewModel;
import com.velritra.run.intelligence.model.home.viewmodel.HomeViewModel;
import com.velritra.run.intelligence.model.mine_battery_information.activity.BatteryInfoC39Activity;
import com.velritra.run.intelligence.model.mine_battery_information.activity.ReplaceBatteryActivity;
import com.velritra.run.intelligence.model.mine_beuozb_setting.ota.OTABeuozbActivity;
import com.velritra.run.intelligence.model.mine_jlfbxw_setting.ota.FirmWareUpgradeC39Activity;
import com.velritra.run.intelligence.model.qgj.activity.FirmWareUpgradeActivity;
import com.velritra.run.intelligence.model.qgj.activity.QgjFirmwareUpdateActivity;
import com.velritra.run.intelligence.model.qgj.bean.AbilityInfoBean;
import com.velritra.run.intelligence.model.util.AESUtils;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.MySharedPreferences;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.velritra_ble.VelritraBleManager;
import com.velritra.run.intelligence.velritra_ble.scan_data.VelritraDiscoveredBluetoothDevice;
import com.cytefen.thinkride.sdk.data.SQDeviceModel;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;
import net.fennora.sytaren.ec.EcManager;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Control page for the bound vehicle. Every input arrives as a BaseEvent on the EventBus and is
 * routed by tag in subscribe(). BLE replies, MQTT commands, location fixes, dialogs and Lottie
 * animations all pass through that one method.
 */
public class ControlFragment extends BaseFragmentNew implements OnRefreshListener {

    private ControlViewModel mViewModel;
    private HomeViewModel mHomeViewModel;

    private FragmentControlBinding mBinding;
    /**
     * This QoS is passed to the direct publishes in cases 148, 149 and 150. Under MQTT, 0 means at
     * most once delivery with no acknowledgement.
     */
    private int qos = 0;
    /**
     * Used as both the payload imei and the topic source for the direct MQTT publishes in cases
     * 148 to 150.
     */
    private String imei;
    /**
     * This Timer is shared by several one-shot delays and by the 500 ms polling loop of case 377.
     * Only case 377 cancels the previous instance before replacing it.
     */
    private Timer timer;

    /**
     * The point of the last GPS report. It stays null until the first fix that has a non-zero
     * latitude and longitude.
     */
    private LatLng lastLatLng = null;
    /**
     * Speed of the latest fix in whole metres per second, truncated, so 4.9 becomes 4. It is only
     * logged.
     */
    private int Speed;

    /**
     * Kept as a string: "0" means ACC off. It is refreshed from status byte index 6 in case 384
     * and read by cases 51 and 69.
     */
    private String ACC = "0";
    /**
     * Refreshed from status byte index 7 in case 384, together with the car info.
     */
    private String defenceStatus = "0";

    /**
     * One-shot latch for the battery request in case 384. It is cleared after the first positive
     * voltage.
     */
    private Boolean isQgjVoltageVal;

    public SingleConnectionViewModel connectionViewModel;
    public MySharedPreferences mySharedPreferences;
    VelritraBleManager velritraBleManager;
    SQDeviceModel model;
    Popup<DialogDelegate> netFailPup = null;
    String batteryStaute;
    /**
     * Cleared in case 257 just before the external links are disconnected.
     */
    Boolean sQLogin;

    /**
     * MAIN_ORDERED queues every event and handles them one at a time on the main thread. Views can
     * be touched directly, and events posted from Timer threads are safe to handle here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void subscribe(BaseEvent baseEvent) {
        // No event is handled until the home view model exists. That includes events that only
        // drive animations.
        if (mHomeViewModel == null)
            return;
        // Car info is read once per event. Branches that change it write this same object back so
        // observers fire.
        CarControlInfoBean carControlInfo = mHomeViewModel.carControlInfoBeanField.get();
        switch (baseEvent.getTag()) {
            case 51: {
                AMapLocation location = (AMapLocation) baseEvent.getObject();
                // Types 1 and 2 stream phone GPS over MQTT while ACC is on. Types 3, 7, 8, 283 and
                // 601 send a single fix through setBleGps after BLE auth.
                int modelType = ControlTypeUtil.getCurrModelType();
                if (modelType == 1 || modelType == 2) {
                    LogUtils.d("getLatitude=" + location.getLatitude() + " getLongitude=" + location.getLongitude());
                    Speed = (int) location.getSpeed();
                    // A latitude or longitude of exactly 0 counts as no fix. It is skipped before
                    // the reference point is touched.
                    if (location.getLatitude() == 0 || location.getLongitude() == 0)
                        break;
                    LatLng newLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                    // The first valid fix becomes the reference point, so its distance is 0 and
                    // nothing is reported until the rider moves.
                    if (null == lastLatLng) {
                        lastLatLng = newLatLng;
                    }
                    // Straight-line metres from the last reported point. For example, two fixes
                    // 0.00005° of latitude apart are about 5.5 m apart.
                    float speed = AMapUtils.calculateLineDistance(lastLatLng, newLatLng);//直线距离计算
                    LogUtils.d("直线距离计算：" + speed + "米,速度：" + Speed + "米/秒");
                    // Only a location flag of "1" allows reporting. Before that and the ACC check,
                    // the reference point has already been seeded but not advanced.
                    if (!"1".equals(carControlInfo.getLocation())) {
                        break;
                    }
                    if ("0".equals(ACC)) {
                        LogUtils.d("acc：0 不上传");
                        break;
                    }
                    // Moves under 5 m leave the reference point where it is, so slow drift adds up
                    // until it reaches 5 m. Then one report is sent and the reference moves to
                    // this fix.
                    if (speed >= 5) {
                        lastLatLng = newLatLng;
                        reportGps();
                    }
                } else if (modelType == 3 || modelType == 7 || modelType == 8 || modelType == 283 || modelType == 601) {
                    LogUtil.i("acme_map", "------------------ 控车页 Latitude:" + location.getLatitude() + "  Longitude:" + location.getLongitude() + " getAddress:" + location.getAddress());
                    //通知服务端更新GPS
                    if (mViewModel.startLocation.get()) {
                        mViewModel.startLocation.set(false);
                        MyLocationService.getInstant().stopLocation();
                        mViewModel.setBleGps(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()), location.getAddress());
                    }
                }
                break;
            }
            case 52:
                ((AMapLocation) baseEvent.getObject()).getErrorInfo();
                break;
            case 291:
                LogUtil.i("devMQTT", "---------------------------------  QGJ_SOUND_MUTE 静音: ");
                // Mute needs network and isLineTips() approval. If MQTT is not connected yet,
                // refreshUI() runs and the command comes back as event 101 one second later.
                if (!NetworkUtils.isConnected()) {
                    showDialogNetCheck();
                    return;
                }
                if (!isLineTips()) {
                    return;
                }
                if (!MqttUtil.getInstance().isConnected()) {
                    refreshUI();
                    // On retry, event 101 publishes only if MQTT is connected by then. Otherwise
                    // the network check dialog is shown, so there is a single retry, not a loop.
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new BaseEvent(101, "mute"));
                        }
                    }, 1000);
                } else
                    mqttPublish(VelritraMqttUtil.MqttCmd.mute);
                break;
            case 292:
                LogUtil.i("devMQTT", "---------------------------------  QGJ_SOUND_UNMUTE 解除静音: ");
                if (!NetworkUtils.isConnected()) {
                    showDialogNetCheck();
                    return;
                }
                if (!isLineTips()) {
                    return;
                }
                // Unmute follows the same single-retry path as mute in case 291.
                if (!MqttUtil.getInstance().isConnected()) {
                    refreshUI();
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new BaseEvent(101, "unmute"));
                        }
                    }, 1000);
                } else
                    mqttPublish(VelritraMqttUtil.MqttCmd.unmute);
                break;
            case 24:
                if (carControlInfo == null) {
                    return;
                }
                // On first load of an owned car with an IMEI, other than types 10 and 14, the
                // battery replacement screen opens. A share flag of null skips this branch.
                if (carControlInfo.getIsFirstLoad() != null
                        && Boolean.valueOf(carControlInfo.getIsFirstLoad())
                        && com.velritra.run.intelligence.model.util.StringUtils.isNotEmptyString(carControlInfo.getImei())
                        && carControlInfo.getModelType() != 10
                        && carControlInfo.getModelType() != 14
                        && carControlInfo.getShareCarFlag() != null
                        && !Boolean.valueOf(carControlInfo.getShareCarFlag())) {
                    ActivityUtils.launchActivity(getContext(), ReplaceBatteryActivity.class, null);
                } else if (carControlInfo.getModelType() != null
                        && carControlInfo.getModelType() == 1
                        && !StringUtils.isEmpty(PrefsUtil.getAccount())) {
                    mViewModel.userCarExternalList();
                }
                // Car location handling runs on every car info load, whichever branch ran above.
                doCarLocationEvent();
                mViewModel.batteryStaute.set(carControlInfo.getBatteryChargeStatus());
                mViewModel.batteryType.set(carControlInfo.getBmsTlvType());
                // The service quantity flag changes only when a battery type id is present. Ids
                // "2" and "3" and BMS types "176" and "208" turn it off; any other combination
                // turns it on.
                if (carControlInfo.getBatteryTypeId() != null) {
                    if (!carControlInfo.getBatteryTypeId().equals("2")
                            && !carControlInfo.getBatteryTypeId().equals("3")
                            && !mViewModel.batteryType.get().equals("176")
                            && !mViewModel.batteryType.get().equals("208")) {
                        mViewModel.isServiceQuantity.set(true);
                    } else {
                        mViewModel.isServiceQuantity.set(false);
                    }
                }
                break;
            case 32: {
                String objectStr = (String) baseEvent.getObject();
                LogUtil.i("devmqtt", "--------------------------------- CONTROL_FRAGMENT_HIDE_LOADING   objectStr:" + objectStr);
                // After a start result the stop button is shown, and after a stop result the start
                // button. The visible button always offers the opposite action.
                if (objectStr == VelritraMqttUtil.MqttCmd.start) {
                    // Each Lottie view is hidden, rewound to frame 0 and stopped, so the next play
                    // starts from the beginning.
                    mBinding.lavControlStart.setVisibility(View.INVISIBLE);
                    mBinding.lavControlStart.setProgress(0);
                    mBinding.lavControlStart.pauseAnimation();
                    mBinding.lavControlStart.cancelAnimation();
                    mBinding.lavControlStop.setVisibility(View.INVISIBLE);
                    mBinding.lavControlStop.setProgress(0);
                    mBinding.lavControlStop.pauseAnimation();
                    mBinding.lavControlStop.cancelAnimation();
                    mBinding.lavControlStartLoad.setVisibility(View.INVISIBLE);
                    mBinding.lavControlStartLoad.setProgress(0);
                    mBinding.lavControlStartLoad.pauseAnimation();
                    mBinding.lavControlStartLoad.cancelAnimation();
                    mBinding.lavControlStopLoad.setVisibility(View.INVISIBLE);
                    mBinding.lavControlStopLoad.setProgress(0);
                    mBinding.lavControlStopLoad.pauseAnimation();
                    mBinding.lavControlStopLoad.cancelAnimation();
                    mBinding.svStart.setVisibility(View.INVISIBLE);
                    mBinding.svStop.setVisibility(View.VISIBLE);
                } else if (objectStr == VelritraMqttUtil.MqttCmd.stop) {
                    mBinding.lavControlStart.setVisibility(View.INVISIBLE);
                    mBinding.lavControlStart.setProgress(0);
                    mBinding.lavControlStart.pauseAnimation();
                    mBinding.lavControlStart.cancelAnimation();
                    mBinding.lavControlStop.setVisibility(View.INVISIBLE);
                    mBinding.lavControlStop.setProgress(0);
                    mBinding.lavControlStop.pauseAnimation();
                    mBinding.lavControlStop.cancelAnimation();
                    mBinding.lavControlStartLoad.setVisibility(View.INVISIBLE);
                    mBinding.lavControlStartLoad.setProgress(0);
                    mBinding.lavControlStartLoad.pauseAnimation();
                    mBinding.lavControlStartLoad.cancelAnimation();
                    mBinding.lavControlStopLoad.setVisibility(View.INVISIBLE);
                    mBinding.lavControlStopLoad.setProgress(0);
                    mBinding.lavControlStopLoad.pauseAnimation();
                    mBinding.lavControlStopLoad.cancelAnimation();
                    mBinding.svStart.setVisibility(View.VISIBLE);
                    mBinding.svStop.setVisibility(View.INVISIBLE);
                } else if (objectStr == VelritraMqttUtil.MqttCmd.unlock) {
                    // Lock and unlock results both simply hide the lock animation. The label is
                    // switched separately by event 104.
                    mBinding.lavControlLock.setVisibility(View.GONE);
                    mBinding.lavControlLock.setProgress(0);
                    mBinding.lavControlLock.pauseAnimation();
                    mBinding.lavControlLock.cancelAnimation();
                } else if (objectStr == VelritraMqttUtil.MqttCmd.lock) {
                    mBinding.lavControlLock.setVisibility(View.GONE);
                    mBinding.lavControlLock.setProgress(0);
                    mBinding.lavControlLock.pauseAnimation();
                    mBinding.lavControlLock.cancelAnimation();
                }
                break;
            }
            case 37: {
                // Scan results are used only while HomeActivity is in the foreground. Otherwise
                // the scan keeps running.
                if (!ActivityUtils.isForeground(getActivity(), "HomeActivity")) {
                    LogUtil.i("dev_activity", "--------------------------------- 不在前台: ");
                    break;
                }
                BleParamBean bleParamBean = (BleParamBean) baseEvent.getObject();
                // The MAC is normalised to upper case with no colons, for example
                // "aa:bb:cc:dd:ee:ff" becomes "AABBCCDDEEFF", to match the address saved from the
                // 8509B546 reply.
                String mac = bleParamBean.getBluetoothDevice().getAddress().replace(":", "").toUpperCase();
                if (mac.equals(PrefsUtil.getC39BluAdress(mHomeViewModel.carControlInfoBeanField.get().getCarId())) || mac == PrefsUtil.getC39BluAdress(mHomeViewModel.carControlInfoBeanField.get().getCarId())) {
                    // On a match, discovery stops first. The device is cached under its MAC, then
                    // paired using the copy read back from prefs by car id.
                    BleHandler.getInstance().cancelDiscovery();
                    LogUtil.i("dev_nordicsemi", "---------------------------------device mac: " + mac + "  name:" + bleParamBean.getBluetoothDevice().getName());
                    PrefsUtil.saveC39VelritraDiscoveredBluetoothDevice(mac, new VelritraDiscoveredBluetoothDevice(bleParamBean.getBluetoothDevice()));
                    velritraBleManager.pairingDevice(getContext(), PrefsUtil.getC39VelritraDiscoveredBluetoothDevice(PrefsUtil.getC39BluAdress(mHomeViewModel.carControlInfoBeanField.get().getCarId())));
                }
                break;
            }
            case 39:
                doBleConnectChange((int) baseEvent.getObject());
                break;
            case 41:
                // Raw BLE reply data is handled here only for types 1 and 2. The other types
                // arrive as events 376, 553, 628 and 401.
                if (ControlTypeUtil.getCurrModelType() == 1 || ControlTypeUtil.getCurrModelType() == 2) {
                    doBleReplyData((String) baseEvent.getObject());
                }
                break;
            case 56:
                // The geocoded city is put into the live field and persisted before the loading
                // indicator is hidden.
                carControlInfo.setCityAddress((String) baseEvent.getObject());
                mHomeViewModel.carControlInfoBeanField.set(carControlInfo);
                PrefsUtil.saveCarControlInfo(carControlInfo);
                hideLoading();
                break;
            case 69:
                // For BMS type "208" with ACC off, start() runs and nothing else.
                if (ACC.equals("0") && mHomeViewModel.carControlInfoBeanField.get().getBmsTlvType().equals("208")) {
                    start();
                    break;
                }
                // The battery AH flag for this car is consumed once: it is cleared, the SOC set
                // type is reset to 0 and initQgjService(1) runs.
                if (PrefsUtil.getBatteryAHSet(mHomeViewModel.carControlInfoBeanField.get().getCarId()) && mHomeViewModel.carControlInfoBeanField.get().getBmsTlvType().equals("208")) {
                    PrefsUtil.saveBatteryAHSet(mHomeViewModel.carControlInfoBeanField.get().getCarId(), false);
                    mViewModel.socSetType.set(0);
                    initQgjService(1);
                }
                break;
            case 101: {
                String command = (String) baseEvent.getObject();
                if (command == "start") {
                    if (!MqttUtil.getInstance().isConnected()) {
                        showDialogNetCheck();
                        break;
                    }
                    // Start and stop toggle on the car info ACC value. "0" sends start, and any
                    // other value, including null, sends stop.
                    if ("0".equals(carControlInfo.getAcc())) {
                        // Start shows the animation at once but publishes one second later. Stop
                        // publishes immediately. Both report the operator state only when a car id
                        // is present.
                        EventBus.getDefault().post(new BaseEvent(112, VelritraMqttUtil.MqttCmd.start));
                        HandlerUtil.getInstant().postDelayed(activityWeakReference, new HandlerUtil.ITodo() {
                            @Override
                            public void todo() {
                                mqttPublish(VelritraMqttUtil.MqttCmd.start);
                                if (!StringUtils.isEmpty(carControlInfo.getCarId())) {
                                    mViewModel.setCarOperator(carControlInfo.getCarId(), "1");
                                }
                            }
                        }, 1000);
                    } else {
                        EventBus.getDefault().post(new BaseEvent(112, VelritraMqttUtil.MqttCmd.stop));
                        mqttPublish(VelritraMqttUtil.MqttCmd.stop);
                        if (!StringUtils.isEmpty(carControlInfo.getCarId())) {
                            mViewModel.setCarOperator(carControlInfo.getCarId(), "0");
                        }
                    }
                } else if (command == "lock") {
                    if (!MqttUtil.getInstance().isConnected()) {
                        showDialogNetCheck();
                        break;
                    }
                    // Lock and unlock toggle on the defence status. "0" arms, and any other value
                    // disarms. Event 103 carries the command so the label text matches.
                    if ("0".equals(carControlInfo.getDefenceStatus())) {
                        EventBus.getDefault().post(new BaseEvent(103, VelritraMqttUtil.MqttCmd.lock));
                        mqttPublish(VelritraMqttUtil.MqttCmd.lock);
                    } else {
                        EventBus.getDefault().post(new BaseEvent(103, VelritraMqttUtil.MqttCmd.unlock));
                        mqttPublish(VelritraMqttUtil.MqttCmd.unlock);
                    }
                } else if (command == "find") {
                    // Find and open cushion trigger their animation only when MQTT is connected.
                    // The remaining commands publish without animation.
                    if (MqttUtil.getInstance().isConnected()) {
                        EventBus.getDefault().post(new BaseEvent(105));
                        mqttPublish(VelritraMqttUtil.MqttCmd.search);
                    } else {
                        showDialogNetCheck();
                    }
                } else if (command == "openCushion") {
                    if (MqttUtil.getInstance().isConnected()) {
                        EventBus.getDefault().post(new BaseEvent(117));
                        mqttPublish(VelritraMqttUtil.MqttCmd.openCushion);
                    } else {
                        showDialogNetCheck();
                    }
                } else if (command == "mute") {
                    if (MqttUtil.getInstance().isConnected()) {
                        mqttPublish(VelritraMqttUtil.MqttCmd.mute);
                    } else {
                        showDialogNetCheck();
                    }
                } else if (command == "unmute") {
                    if (MqttUtil.getInstance().isConnected()) {
                        mqttPublish(VelritraMqttUtil.MqttCmd.unmute);
                    } else {
                        showDialogNetCheck();
                    }
                } else if (command == "getChargerInfo") {
                    if (MqttUtil.getInstance().isConnected()) {
                        mqttPublish(VelritraMqttUtil.MqttCmd.getChargerInfo);
                    } else {
                        showDialogNetCheck();
                    }
                } else if (command == "chargerTurnGreenLight") {
                    if (MqttUtil.getInstance().isConnected()) {
                        mqttPublish(VelritraMqttUtil.MqttCmd.chargerTurnGreenLight);
                    } else {
                        showDialogNetCheck();
                    }
                } else if (command == "check") {
                    if (MqttUtil.getInstance().isConnected()) {
                        mqttPublish(VelritraMqttUtil.MqttCmd.check);
                    } else {
                        showDialogNetCheck();
                    }
                }
                break;
            }
            case 102:
                mBinding.lavControlLock.setVisibility(View.GONE);
                mBinding.lavControlLock.setProgress(0);
                mBinding.lavControlLock.pauseAnimation();
                mBinding.lavControlLock.cancelAnimation();
                break;
            case 103:
                LogUtil.i("devqgj", "--------------------------------- lock 动画: --------------------开始");
                mViewModel.lockTypeStr.set((String) baseEvent.getObject());
                mBinding.lavControlLock.setVisibility(View.VISIBLE);
                mBinding.lavControlLock.setImageAssetsFolder("anmim");
                mBinding.lavControlLock.setAnimation("anmim/control_drw_load.json");
                // Lottie repeat count is extra loops, so 4 plays the loading animation five times
                // unless event 32 or 102 stops it earlier.
                mBinding.lavControlLock.setRepeatCount(4);
                mBinding.lavControlLock.playAnimation();
                break;
            case 104:
                // The icon and label change 500 ms after the lock animation event, not when the
                // device confirms.
                if ((String) baseEvent.getObject() == VelritraMqttUtil.MqttCmd.lock) {
                    HandlerUtil.getInstant().postDelayed(activityWeakReference, new HandlerUtil.ITodo() {
                        @Override
                        public void todo() {
                            mBinding.ivControlLock.setImageDrawable(getResources().getDrawable(R.mipmap.ic_control_iv_lock, null));
                            mBinding.tvControlLock.setText("设防");
                        }
                    }, 500);
                } else {
                    HandlerUtil.getInstant().postDelayed(activityWeakReference, new HandlerUtil.ITodo() {
                        @Override
                        public void todo() {
                            mBinding.ivControlLock.setImageDrawable(getResources().getDrawable(R.mipmap.ic_control_iv_unlock, null));
                            mBinding.tvControlLock.setText("解防");
                        }
                    }, 500);
                }
                break;
            case 105:
                // The find animation is rewound before each start, so repeated taps restart it.
                // Speed 1.4 with one repeat plays it twice.
                mBinding.lavControlFind.setProgress(0);
                mBinding.lavControlFind.pauseAnimation();
                mBinding.lavControlFind.cancelAnimation();
                mBinding.lavControlFind.setVisibility(View.VISIBLE);
                mBinding.lavControlFind.setImageAssetsFolder("anmim");
                mBinding.lavControlFind.setAnimation("anmim/control_drw_find.json");
                mBinding.lavControlFind.setSpeed(1.4f);
                mBinding.lavControlFind.setRepeatCount(1);
                mBinding.lavControlFind.playAnimation();
                break;
            case 112:
                if ((String) baseEvent.getObject() == VelritraMqttUtil.MqttCmd.start) {
                    mBinding.lavControlStart.setVisibility(View.VISIBLE);
                    mBinding.lavControlStart.setImageAssetsFolder("startanmim");
                    mBinding.lavControlStart.setAnimation("startanmim/control_daw_start.json");
                    mBinding.lavControlStart.setSpeed(1.0f);
                    // Start and its loading layer each play six times (repeat count 5). Event 32
                    // stops all four layers when the result arrives.
                    mBinding.lavControlStart.setRepeatCount(5);
                    mBinding.lavControlStart.playAnimation();

                    mBinding.lavControlStartLoad.setVisibility(View.VISIBLE);
                    mBinding.lavControlStartLoad.setImageAssetsFolder("anmim");
                    mBinding.lavControlStartLoad.setAnimation("anmim/control_daw_start_stop_load.json");
                    mBinding.lavControlStartLoad.setSpeed(1.0f);
                    mBinding.lavControlStartLoad.setRepeatCount(5);
                    mBinding.lavControlStartLoad.playAnimation();
                } else {
                    mBinding.lavControlStop.setVisibility(View.VISIBLE);
                    mBinding.lavControlStop.setImageAssetsFolder("stopanmim");
                    mBinding.lavControlStop.setAnimation("stopanmim/control_daw_stop.json");
                    mBinding.lavControlStop.setSpeed(1.0f);
                    mBinding.lavControlStop.setRepeatCount(5);
                    mBinding.lavControlStop.playAnimation();

                    mBinding.lavControlStopLoad.setVisibility(View.VISIBLE);
                    mBinding.lavControlStopLoad.setImageAssetsFolder("anmim");
                    mBinding.lavControlStopLoad.setAnimation("anmim/control_daw_start_stop_load.json");
                    mBinding.lavControlStopLoad.setSpeed(1.0f);
                    mBinding.lavControlStopLoad.setRepeatCount(5);
                    mBinding.lavControlStopLoad.playAnimation();
                }
                break;
            case 117: {
                String chairType = (String) baseEvent.getObject();
                mBinding.lavControlChair.setProgress(0);
                mBinding.lavControlChair.pauseAnimation();
                mBinding.lavControlChair.cancelAnimation();
                mBinding.lavControlChair.setVisibility(View.VISIBLE);
                mBinding.lavControlChair.setImageAssetsFolder("anmim");
                mBinding.lavControlChair.setAnimation("anmim/control_drw_chair.json");
                // A repeat count of 0 plays the chair animation once. Both chair types use speed
                // 1.0.
                mBinding.lavControlChair.setRepeatCount(0);
                if (chairType == "qgj") {
                    mBinding.lavControlChair.setSpeed(1.0f);
                } else {
                    mBinding.lavControlChair.setSpeed(1.0f);
                }
                mBinding.lavControlChair.playAnimation();
                break;
            }
            case 274:
                LogUtil.i("devMQTT", "---------------------------------  LOCATION_SEARCH 寻车: ");
                // A search request publishes without checking the MQTT connection.
                mqttPublish(VelritraMqttUtil.MqttCmd.search);
                break;
            case 325:
                LogUtil.i("devqgj", "---------------------------------  QGJ_CONTROL_LOCATION_REQUEST_SUCC: ");
                if (ControlTypeUtil.isQgj()) {
                    // After a location request succeeds, the matching device family is
                    // initialised. Execution then falls through into case 339.
                    initQgj();
                } else if (ControlTypeUtil.isBb()) {
                    initBb();
                } else if (ControlTypeUtil.isC39()) {
                    initC39();
                } else if (ControlTypeUtil.isAlt()) {
                    initAlt();
                } else if (ControlTypeUtil.isRdjt()) {
                    initRdjt();
                }
                // 继续获取固件版本
            case 339:
                // Reached both directly by event 339 and by fall-through from 325, so every
                // initialisation also refreshes the firmware list.
                mViewModel.getAllFirmVersion();
                break;
            case 329:
                // Consumed by the next event 520, which picks the success dialog and clears this
                // flag.
                mViewModel.netAuthSucc.set(true);
                break;
            case 352:
                // Acts only while proximity pairing is in progress. Event 129 then re-posts 147
                // five seconds later to reinitialise BLE.
                if (mViewModel.responseLockTypeConnect.get()) {
                    mViewModel.responseLockType.set(false);
                    VelritraToast.show(getActivity(), "感应解锁配对移除");
                    mViewModel.responseLockTypeConnect.set(false);
                    EventBus.getDefault().post(new BaseEvent(129));
                }
                break;
            case 354:
                mViewModel.responseLockType.set(false);
                mViewModel.qgjGetProximityStatus.set(false);
                break;
            case 373:
                if (!ActivityUtils.isForeground(getActivity(), "HomeActivity")) {
                    LogUtil.i("dev_activity", "--------------------------------- 不在前台: ");
                    break;
                }
                // The handshake frame is sent only for a bound car whose perfect status is not
                // "0". The same check guards the reply handlers.
                if (mHomeViewModel.carControlInfoBeanField.get() != null && mHomeViewModel.carControlInfoBeanField.get().getBindingCar()
                        && mHomeViewModel.carControlInfoBeanField.get().getPerfectStatus() != "0"
                        && !"0".equals(mHomeViewModel.carControlInfoBeanField.get().getPerfectStatus())) {
                    switch (ControlTypeUtil.getCurrModelType()) {
                        case 3:
                            try {
                                // The connect state is set to 0 at once, and the fixed handshake
                                // frame is written one second later. Types 10 and 14 use type code
                                // 10.
                                mViewModel.bbBleConnectState.set(0);
                                HandlerUtil.getInstant().postDelayed(activityWeakReference, new HandlerUtil.ITodo() {
                                    @Override
                                    public void todo() {
                                        velritraBleManager.writeData("850000002EC97FA3518DBFE04A6F5B12", 3);
                                    }
                                }, 1000);
                            } catch (Exception e) {
                                throw new RuntimeException(e);
                            }
                            break;
                        case 7:
                            try {
                                mViewModel.bbBleConnectState.set(0);
                                HandlerUtil.getInstant().postDelayed(activityWeakReference, new HandlerUtil.ITodo() {
                                    @Override
                                    public void todo() {
                                        velritraBleManager.writeData("850000002EC97FA3518DBFE04A6F5B12", 7);
                                    }
                                }, 1000);
                            } catch (Exception e) {
                                throw new RuntimeException(e);
                            }
                            break;
                        case 10:
                        case 14:
                            try {
                                mViewModel.bbBleConnectState.set(0);
                                HandlerUtil.getInstant().postDelayed(activityWeakReference, new HandlerUtil.ITodo() {
                                    @Override
                                    public void todo() {
                                        velritraBleManager.writeData("850000002EC97FA3518DBFE04A6F5B12", 10);
                                    }
                                }, 1000);
                            } catch (Exception e) {
                                throw new RuntimeException(e);
                            }
                            break;
                        case 601:
                            try {
                                mViewModel.bbBleConnectState.set(0);
                                HandlerUtil.getInstant().postDelayed(activityWeakReference, new HandlerUtil.ITodo() {
                                    @Override
                                    public void todo() {
                                        velritraBleManager.writeData("850000002EC97FA3518DBFE04A6F5B12", 601);
                                    }
                                }, 1000);
                            } catch (Exception e) {
                                throw new RuntimeException(e);
                            }
                            break;
                        default:
                            break;
                    }
                }
                break;
            case 520:
                // Nothing is shown while the page is hidden, and the auth flag is left as it is
                // for a later event.
                if (mViewModel.hidden.get()) {
                    break;
                }
                // The flag is consumed on success, so a second 520 without a new 329 shows the
                // failure dialog.
                if (mViewModel.netAuthSucc.get()) {
                    mViewModel.netAuthSucc.set(false);
                    // A width of -1 and height of -2 are MATCH_PARENT and WRAP_CONTENT: full
                    // width, bottom-anchored, with dismiss only through the button.
                    netFailPup = ((DialogConfig) ((DialogConfig) ((DialogConfig) ((DialogConfig) ((DialogConfig) ((DialogConfig) ((DialogConfig) PopupCompat.get().asDialog(getContext()).themeStyle(R.style.MTPopup_Dialog).view(R.layout.dialog_net_succ).radiusSideTop(80).animStyle(R.style.main_menu_animStyle).width(-1)).height(-2)).dimAmount(0.1f)).cancelable(false)).cancelableOutside(false)).gravity(Gravity.BOTTOM))
                            .clickListener(R.id.tv_know, (pi, view, holder) -> pi.dismiss())
                            .bindViewListener(holder -> {
                                LottieAnimationView lottieView = (LottieAnimationView) holder.getView(R.id.lav_pup_search);
                                lottieView.setImageAssetsFolder("netsucc");
                                lottieView.setAnimation("netsucc/netsucc.json");
                                lottieView.setSpeed(1.0f);
                                lottieView.playAnimation();
                            })).create();
                } else {
                    netFailPup = ((DialogConfig) ((DialogConfig) ((DialogConfig) ((DialogConfig) ((DialogConfig) ((DialogConfig) ((DialogConfig) PopupCompat.get().asDialog(getContext()).themeStyle(R.style.MTPopup_Dialog).view(R.layout.dialog_net_fail).radiusSideTop(80).animStyle(R.style.main_menu_animStyle).width(-1)).height(-2)).dimAmount(0.1f)).cancelable(false)).cancelableOutside(false)).gravity(Gravity.BOTTOM))
                            .clickListener(R.id.tv_know, (pi, view, holder) -> pi.dismiss())
                            .bindViewListener(holder -> {
                                LottieAnimationView lottieView = (LottieAnimationView) holder.getView(R.id.lav_pup_search);
                                lottieView.setImageAssetsFolder("netfail");
                                lottieView.setAnimation("netfail/netfail.json");
                                lottieView.setSpeed(1.0f);
                                lottieView.playAnimation();
                            })).create();
                }
                if (!mViewModel.hidden.get()) {
                    netFailPup.show();
                }
                break;
            case 530:
                refreshUI();
                break;
            case 548: {
                // The firmware list comes from the view model after getAllFirmVersion. An empty or
                // missing list only shows a toast.
                GetAllFirmVersion version = mViewModel.qgjFirmWareUpdateBean.get();
                switch (ControlTypeUtil.getCurrModelType()) {
                    case 10:
                    case 14:
                        // Types 10 and 14 always open the C39 upgrade screen with the whole
                        // version object.
                        if (version != null && version.getUpdateList() != null && version.getUpdateList().size() > 0) {
                            IntentMsg msg = new IntentMsg();
                            msg.getAllFirmVersion = version;
                            ActivityUtils.launchActivity(mActivity, FirmWareUpgradeC39Activity.class, msg);
                        } else {
                            VelritraToast.show(getActivity(), "获取固件信息为空！");
                        }
                        break;
                    case 3:
                    case 7:
                    case 8:
                    case 283:
                    case 601:
                        // Models with GPS (isGps == 1) use the generic upgrade screen. Without
                        // GPS, only the first list entry is passed to a type-specific OTA screen.
                        if (mHomeViewModel.carControlInfoBeanField.get().getIsGps() != null
                                && mHomeViewModel.carControlInfoBeanField.get().getIsGps() == 1) {
                            if (version != null && version.getUpdateList() != null && version.getUpdateList().size() > 0) {
                                IntentMsg msg = new IntentMsg();
                                msg.getAllFirmVersion = version;
                                ActivityUtils.launchActivity(mActivity, FirmWareUpgradeActivity.class, msg);
                            } else {
                                VelritraToast.show(getActivity(), "获取固件信息为空！");
                            }
                            break;
                        }
                        if (version != null && version.getUpdateList() != null && version.getUpdateList().size() > 0) {
                            switch (ControlTypeUtil.getCurrModelType()) {
                                case 3: {
                                    IntentMsg msg = new IntentMsg();
                                    msg.updateListData = (GetAllFirmVersion.UpdateListData) version.getUpdateList().get(0);
                                    ActivityUtils.launchActivity(mActivity, OTABeuozbActivity.class, msg);
                                    break;
                                }
                                case 8:
                                case 283: {
                                    IntentMsg msg = new IntentMsg();
                                    msg.updateListData = (GetAllFirmVersion.UpdateListData) version.getUpdateList().get(0);
                                    ActivityUtils.launchActivity(mActivity, QgjFirmwareUpdateActivity.class, msg);
                                    break;
                                }
                                // Types 601 and 7 without GPS get only a toast and no upgrade
                                // screen.
                                case 601:
                                    VelritraToast.show(getActivity(), "还没写！");
                                    break;
                                case 7:
                                    VelritraToast.show(getActivity(), "还没写！");
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            VelritraToast.show(getActivity(), "获取固件信息为空！");
                        }
                        break;
                    default:
                        break;
                }
                break;
            }
            case 553: {
                // 蓝牙回复数据（车型 7）
                if (!ActivityUtils.isForeground(getActivity(), "HomeActivity")) {
                    LogUtil.i("dev_activity", "--------------------------------- 不在前台: ");
                    break;
                }
                // BLE replies for type 7 are handled only while HomeActivity is in the foreground
                // and for a bound car whose perfect status is not "0". Any other reply is dropped
                // without changing state.
                if (mHomeViewModel.carControlInfoBeanField.get() == null || !mHomeViewModel.carControlInfoBeanField.get().getBindingCar()
                        || mHomeViewModel.carControlInfoBeanField.get().getPerfectStatus() == "0"
                        || "0".equals(mHomeViewModel.carControlInfoBeanField.get().getPerfectStatus())) {
                    break;
                }
                // Replies are dispatched by an 8-character hex prefix. Each prefix branch reads
                // the result digits at fixed offsets after that prefix.
                String resultData = (String) baseEvent.getObject();
                // This is the first step of the handshake. The reply carries a 4-byte token in
                // characters 8 to 15, and the answer is a login frame built from the password and
                // the user id.
                if (resultData.startsWith("85000000")) {
                    // The length must be strictly greater than 16, so a reply of exactly 16
                    // characters still carries a full token but is ignored.
                    if (resultData.length() > 16) {
                        PrefsUtil.saveBbToken(resultData.substring(8, 16));
                        // Boolean.valueOf is true only for "true" in any case. A null or other
                        // share flag makes the user count as the owner, who logs in with the main
                        // password.
                        if (!Boolean.valueOf(mHomeViewModel.carControlInfoBeanField.get().getShareCarFlag())) {
                            if (mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo() != null && mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo().getMain() != null) {
                                // The password and uid are decimal strings sent as 8 upper-case
                                // hex digits each. For example, "123456" becomes "0001E240" and
                                // uid "1001" becomes "000003E9", giving
                                // "850A4A110001E240000003E9". Both must parse as an int, and a
                                // negative value such as -1 becomes "FFFFFFFF".
                                String str = String.format("%08x",
                                        Integer.parseInt(mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo().getMain())).toUpperCase();
                                String str1 = String.format("%08x", Integer.parseInt(PrefsUtil.getUid())).toUpperCase();
                                LogUtil.i("dev_nordicsemi", "--------------------------------- pawd: ******");
                                LogUtil.i("dev_nordicsemi", "--------------------------------- uid: " + str1);
                                try {
                                    // Only the owner path resets the connect state to 0 before
                                    // writing. The shared-car path below writes without touching
                                    // it.
                                    mViewModel.bbBleConnectState.set(0);
                                    velritraBleManager.writeData("850A4A11" + str + str1, 7);
                                } catch (Exception e) {
                                    throw new RuntimeException(e);
                                }
                            }
                        } else if (mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo() != null && mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo().getChildren() != null && mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo().getChildren().size() > 0) {
                            // A shared user logs in with the first entry of the children password
                            // list. The list must hold numeric strings, because the element is
                            // cast to String and parsed.
                            String str = String.format("%08x",
                                    Integer.parseInt((String) mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo().getChildren().get(0))).toUpperCase();
                            String str1 = String.format("%08x", Integer.parseInt(PrefsUtil.getUid())).toUpperCase();
                            LogUtil.i("dev_nordicsemi", "--------------------------------- pawd: ******");
                            LogUtil.i("dev_nordicsemi", "--------------------------------- uid: " + str1);
                            try {
                                velritraBleManager.writeData("850A4A11" + str + str1, 7);
                            } catch (Exception e) {
                                throw new RuntimeException(e);
                            }
                        }
                    }
                } else if (resultData.startsWith("8503B511")) {
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 鉴权成功 resultData: " + resultData);
                    // The auth result is the two characters at offsets 8 and 9. Only "02" counts
                    // as failure, so any other value, including unexpected ones, is treated as
                    // success.
                    String lastResult = resultData.substring(8, 10);
                    if (lastResult != "02" && !"02".equals(lastResult)) {
                        // Connect type 3 marks an authenticated link. Later branches disconnect on
                        // type 3 and only cancel the queue on type 0.
                        velritraBleManager.setBleConenctType(3);
                        // The capability read, which leads to event 385, is done for owners only.
                        // Shared users never refresh the ability bean.
                        if (!Boolean.valueOf(PrefsUtil.getCarControlInfo().getShareCarFlag())) {
                            velritraBleManager.readCapacityData();
                        }
                        mViewModel.bbBleConnectState.set(3);
                        // Phone location is started only for cars with isGps == 0. Case 51 then
                        // sends a single fix through setBleGps and stops location again.
                        if (mHomeViewModel.carControlInfoBeanField.get().getIsGps() != null && mHomeViewModel.carControlInfoBeanField.get().getIsGps() == 0) {
                            MyLocationService.getInstant().startLocation();
                            mViewModel.startLocation.set(true);
                            if (PrefsUtil.getIsGpsRemind(mHomeViewModel.carControlInfoBeanField.get().getFrame(), true)) {
                                mViewModel.checkGpsByFrame(mHomeViewModel.carControlInfoBeanField.get().getFrame());
                            }
                        }
                        // Event 377 with op 1 writes the type's status request and starts the 500
                        // ms status polling.
                        EventBus.getDefault().post(new BaseEvent(377, 1));
                    } else {
                        // On auth failure the link is dropped and the token saved above is kept.
                        velritraBleManager.disconnectDevice();
                        VelritraToast.show(getActivity(), "鉴权失败");
                    }
                } else if (resultData.startsWith("8503B520")) {
                    // For the command replies from 8503B520 to 8503B525, the single digit at
                    // offset 9 is the result. For example, "8503B52001" has '1' there and counts
                    // as success.
                    String lastResult = resultData.substring(9, 10);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 设防返回: " + lastResult);
                    // On failure the car info is left unchanged, but it is still written back and
                    // event 32 is still posted. Either way the running animation stops and the
                    // buttons reflect the old state.
                    if (!lastResult.equals("1") && !"1".equals(lastResult)) {
                        VelritraToast.show(getActivity(), "命令发送失败");
                    } else {
                        carControlInfo.setDefenceStatus("1");
                        carControlInfo.setAcc("0");
                    }
                    // The same car info object taken at the top of the handler is pushed back into
                    // the field to trigger its observers.
                    mHomeViewModel.carControlInfoBeanField.set(carControlInfo);
                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.lock));
                } else if (resultData.startsWith("8503B521")) {
                    String lastResult = resultData.substring(9, 10);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 撤防返回: " + lastResult);
                    if (!lastResult.equals("1") && !"1".equals(lastResult)) {
                        VelritraToast.show(getActivity(), "命令发送失败");
                    } else {
                        carControlInfo.setDefenceStatus("0");
                        carControlInfo.setAcc("0");
                    }
                    mHomeViewModel.carControlInfoBeanField.set(carControlInfo);
                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.unlock));
                } else if (resultData.startsWith("8503B522")) {
                    String lastResult = resultData.substring(9, 10);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 上电返回: " + lastResult);
                    if (!lastResult.equals("1") && !"1".equals(lastResult)) {
                        VelritraToast.show(getActivity(), "命令发送失败");
                    } else {
                        carControlInfo.setDefenceStatus("0");
                        carControlInfo.setAcc("1");
                    }
                    // After a successful or failed start reply, a shared user's car is marked as
                    // operated. Owners are not reported here.
                    if (!StringUtils.isEmpty(carControlInfo.getCarId()) && !StringUtils.isEmpty(carControlInfo.getShareCarFlag()) && Boolean.valueOf(carControlInfo.getShareCarFlag())) {
                        mViewModel.setCarOperator(carControlInfo.getCarId(), "1");
                    }
                    mHomeViewModel.carControlInfoBeanField.set(carControlInfo);
                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.start));
                } else if (resultData.startsWith("8503B523")) {
                    String lastResult = resultData.substring(9, 10);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 下电返回: " + lastResult);
                    if (!lastResult.equals("1") && !"1".equals(lastResult)) {
                        VelritraToast.show(getActivity(), "命令发送失败");
                    } else {
                        carControlInfo.setDefenceStatus("0");
                        carControlInfo.setAcc("0");
                    }
                    mHomeViewModel.carControlInfoBeanField.set(carControlInfo);
                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.stop));
                } else if (resultData.startsWith("8503B524")) {
                    String lastResult = resultData.substring(9, 10);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 座垫返回: " + lastResult);
                    if (!lastResult.equals("1") && !"1".equals(lastResult)) {
                        VelritraToast.show(getActivity(), "命令发送失败");
                    }
                } else if (resultData.startsWith("8503B525")) {
                    String lastResult = resultData.substring(9, 10);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 寻车返回: " + lastResult);
                    if (!lastResult.equals("1") && !"1".equals(lastResult)) {
                        VelritraToast.show(getActivity(), "命令发送失败");
                    }
                } else if (resultData.startsWith("8505B533")) {
                    // The query reply needs at least 12 characters. The state digit at offset 11
                    // reads as off only when it is "2". For example, "8505B5330102" is off and
                    // "8505B5330101" is on.
                    if (resultData.length() < 12) {
                        break;
                    }
                    String lastResult = resultData.substring(11, 12);
                    // The string concatenation only logs the state. The decision is repeated in
                    // the if below.
                    LogUtil.i("dev_ind_hid", "--------------------------------- 感应解锁 查询 状态: ".concat(!lastResult.equals("2") && "2" != lastResult ? "打开" : "关闭"));
                    if (!lastResult.equals("2") && "2" != lastResult) {
                        mViewModel.responseLockType.set(true);
                    } else {
                        mViewModel.responseLockType.set(false);
                    }
                } else if (resultData.startsWith("8504B533")) {
                    // For a set reply the digit at offset 9 must be "2". Any other value is
                    // ignored without touching the proximity flags.
                    String lastResult = resultData.substring(9, 10);
                    if (!lastResult.equals("2") && "2" != lastResult) {
                        lastResult.equals("3");
                        break;
                    }
                    String stateResult = resultData.substring(11, 12);
                    // The previous flag is captured before the result is checked, so a failure can
                    // restore it exactly.
                    Boolean lastState = mViewModel.responseLockType.get();
                    LogUtil.i("dev_ind_hid", "--------------------------------- 感应解锁 设置 状态: ".concat(!stateResult.equals("1") && "1" != stateResult ? "失败" : "成功"));
                    // The set result at offset 11 succeeds only on "1". Failure restores the old
                    // flag and ends the pairing-in-progress state.
                    if (!stateResult.equals("1") && "1" != stateResult) {
                        mViewModel.responseLockType.set(lastState);
                        mViewModel.responseLockTypeConnect.set(false);
                        break;
                    }
                    // On success the flag is toggled relative to its previous value, not set from
                    // the reply. Two successful replies in a row therefore cancel each other out.
                    mViewModel.responseLockType.set(!lastState);
                    if (mViewModel.responseLockType.get()) {
                        LogUtil.i("dev_ind_hid", "--------------------------------- 打开HID: 85044A3402013456789ABCDE");
                        // Turning the feature on writes the HID frame first. Bond pairing is
                        // delayed 500 ms so it starts after that write.
                        velritraBleManager.writeData("85044A3402013456789ABCDE", 7);
                        HandlerUtil.getInstant().postDelayed(activityWeakReference, new HandlerUtil.ITodo() {
                            @Override
                            public void todo() {
                                velritraBleManager.pairingDevice(getContext(), PrefsUtil.getVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress()));
                            }
                        }, 500);
                    } else {
                        // Turning the feature off disconnects only an authenticated link (type 3).
                        // The bond for the saved BLE address is removed in every case.
                        if (velritraBleManager != null && velritraBleManager.isConnected() && velritraBleManager.getBleConenctType() == 3) {
                            velritraBleManager.disconnectDevice();
                        }
                        velritraBleManager.removeBond(PrefsUtil.getVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress()));
                    }
                } else if (resultData.startsWith("8504B534")) {
                    if (resultData.length() < 12) {
                        break;
                    }
                    // For this prefix the digit at offset 9 separates a query from a set, with "2"
                    // meaning set. A query is only logged, with "0" at offset 11 read as closed.
                    String resultStr = resultData.substring(9, 10);
                    String stateResult = resultData.substring(11, 12);
                    if (!resultStr.equals("2") && !"2".equals(resultStr)) {
                        LogUtil.i("dev_ind_hid", "--------------------------------- HID 查询 状态: ".concat(!stateResult.equals("0") && "0" != stateResult ? "打开" : "关闭"));
                        break;
                    }
                    LogUtil.i("dev_ind_hid", "--------------------------------- HID 设置 状态: ".concat(!stateResult.equals("1") && "1" != stateResult ? "失败" : "成功"));
                    // A failed HID set shows a toast and ends the pairing-in-progress state. A
                    // successful one changes nothing here.
                    if (!stateResult.equals("1") && "1" != stateResult) {
                        VelritraToast.show(getActivity(), "操作失败");
                        mViewModel.responseLockTypeConnect.set(false);
                        break;
                    }
                    mViewModel.responseLockType.get();
                }
                break;
            }
            case 567:
                ((DialogConfig) ((DialogConfig) ((DialogConfig) ((DialogConfig) ((DialogConfig) ((DialogConfig) ((DialogConfig) PopupCompat.get().asDialog(getContext()).themeStyle(R.style.MTPopup_Dialog).view(R.layout.dialog_battery_update_tip).radius(50).animStyle(R.style.main_menu_animStyle_dialog).width(-1)).height(-2)).dimAmount(.5f)).cancelable(false)).cancelableOutside(false)).gravity(Gravity.CENTER))
                        .clickListener(R.id.v_cancel, (pi, view, holder) -> pi.dismiss())
                        .clickListener(R.id.v_submit, (pi, view, holder) -> {
                            pi.dismiss();
                            IntentMsg msg = new IntentMsg();
                            msg.modelType = mHomeViewModel.carControlInfoBeanField.get().getModelType();
                            ActivityUtils.launchActivity(mActivity, BatteryInfoC39Activity.class, msg);
                        })
                        .bindViewListener(holder -> {
                        })).create().show();
                break;
            case 569:
                VelritraToast.show(getActivity(), (String) baseEvent.getObject());
                break;
            case 585:
                // The charger check uses the same network, isLineTips() and single one-second
                // retry path as mute.
                LogUtil.i("devMQTT", "---------------------------------  MQTT_GET_CHARGER_INFO 充电器 检测: ");
                if (!NetworkUtils.isConnected()) {
                    showDialogNetCheck();
                    return;
                }
                if (!isLineTips()) {
                    return;
                }
                if (!MqttUtil.getInstance().isConnected()) {
                    refreshUI();
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new BaseEvent(101, "getChargerInfo"));
                        }
                    }, 1000);
                } else
                    mqttPublish(VelritraMqttUtil.MqttCmd.getChargerInfo);
                break;
            case 592:
                // Turning the charger light green uses the same single-retry path.
                LogUtil.i("devMQTT", "---------------------------------  MQTT_GET_CHARGER_INFO 充电器 关闭: ");
                if (!NetworkUtils.isConnected()) {
                    showDialogNetCheck();
                    return;
                }
                if (!isLineTips()) {
                    return;
                }
                if (!MqttUtil.getInstance().isConnected()) {
                    refreshUI();
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new BaseEvent(101, "chargerTurnGreenLight"));
                        }
                    }, 1000);
                } else
                    mqttPublish(VelritraMqttUtil.MqttCmd.chargerTurnGreenLight);
                break;
            case 595:
                // The fault check uses the same single-retry path.
                LogUtil.i("devMQTT", "---------------------------------  MQTT_GET_CHECK_INFO 故障检测 检测: ");
                if (!NetworkUtils.isConnected()) {
                    showDialogNetCheck();
                    return;
                }
                if (!isLineTips()) {
                    return;
                }
                if (!MqttUtil.getInstance().isConnected()) {
                    refreshUI();
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new BaseEvent(101, "check"));
                        }
                    }, 1000);
                } else
                    mqttPublish(VelritraMqttUtil.MqttCmd.check);
                break;
            case 598:
                // The MQTT setup is re-run on request.
                initMqtt();
                break;
            case 611:
                switch (ControlTypeUtil.getCurrModelType()) {
                    // Type 1 uses the older BLE handler and also removes the pairing by the car's
                    // Bluetooth name.
                    case 1:
                        BleHandler.getInstance().disconnect();
                        BleHandler.getInstance().removePairDevice(PrefsUtil.getCarControlInfo().getBtname());
                        break;
                    case 8:
                    case 283:
                        //门把手
                        if (connectionViewModel != null && connectionViewModel.isConnected() &&
                                connectionViewModel.getLoginConnectionState().isLogin()) {
                            ScannedDevice scannedDevice = mySharedPreferences.getScannedBluetoothDeviceByIdentity(mHomeViewModel.carControlInfoBeanField.get().getMac());
                            if (scannedDevice != null) {
                                connectionViewModel.disconnect(scannedDevice);
                            }
                        }
                        break;
                    case 3:
                    case 7:
                    case 10:
                    case 14:
                    case 601:
                        // Connect types 1, 2 and 3 count as an active link and are disconnected.
                        // Type 0 only has its pending queue cancelled.
                        if (velritraBleManager != null && (velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() == 3 || velritraBleManager.getBleConenctType() == 2 || velritraBleManager.getBleConenctType() == 1)) {
                            velritraBleManager.disconnectDevice();
                        }
                        if (velritraBleManager != null && velritraBleManager.getBleConenctType() == 0) {
                            velritraBleManager.toCancelQueue();
                        }
                        break;
                    default:
                        break;
                }
                break;
            case 627:
                LogUtil.i("acme_control_fragment", " ------------------ BIND_CAR_SELECT_BATTERY_SUCC");
                // Selecting a battery during binding un-hides the page, so later 520 dialogs can
                // show again.
                mViewModel.hidden.set(false);
                break;
            case 628: {
                // 蓝牙回复数据（车型 601）
                String resultData = (String) baseEvent.getObject();
                if (!ActivityUtils.isForeground(getActivity(), "HomeActivity")) {
                    LogUtil.i("dev_activity", "--------------------------------- 不在前台: ");
                    break;
                }
                if (mHomeViewModel.carControlInfoBeanField.get() == null || !mHomeViewModel.carControlInfoBeanField.get().getBindingCar()
                        || mHomeViewModel.carControlInfoBeanField.get().getPerfectStatus() == "0"
                        || "0".equals(mHomeViewModel.carControlInfoBeanField.get().getPerfectStatus())) {
                    break;
                }
                // This is the type 601 copy of the type 7 reply handling. All frames are written
                // with type code 601.
                if (resultData.startsWith("85000000")) {
                    if (resultData.length() > 16) {
                        PrefsUtil.saveBbToken(resultData.substring(8, 16));
                        if (!Boolean.valueOf(mHomeViewModel.carControlInfoBeanField.get().getShareCarFlag())) {
                            if (mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo() != null && mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo().getMain() != null) {
                                String str = String.format("%08x",
                                        Integer.parseInt(mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo().getMain())).toUpperCase();
                                String str1 = String.format("%08x", Integer.parseInt(PrefsUtil.getUid())).toUpperCase();
                                LogUtil.i("dev_nordicsemi", "--------------------------------- pawd: ******");
                                LogUtil.i("dev_nordicsemi", "--------------------------------- uid: " + str1);
                                try {
                                    mViewModel.bbBleConnectState.set(0);
                                    velritraBleManager.writeData("850A4A11" + str + str1, 601);
                                } catch (Exception e) {
                                    throw new RuntimeException(e);
                                }
                            }
                        } else if (mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo() != null && mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo().getChildren() != null && mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo().getChildren().size() > 0) {
                            String str = String.format("%08x",
                                    Integer.parseInt((String) mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo().getChildren().get(0))).toUpperCase();
                            String str1 = String.format("%08x", Integer.parseInt(PrefsUtil.getUid())).toUpperCase();
                            LogUtil.i("dev_nordicsemi", "--------------------------------- pawd: ******");
                            LogUtil.i("dev_nordicsemi", "--------------------------------- uid: " + str1);
                            try {
                                velritraBleManager.writeData("850A4A11" + str + str1, 601);
                            } catch (Exception e) {
                                throw new RuntimeException(e);
                            }
                        }
                    }
                } else if (resultData.startsWith("8503B511")) {
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 鉴权 resultData: " + resultData);
                    String lastResult = resultData.substring(8, 10);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 鉴权返回: " + lastResult);
                    if (lastResult != "02" && !"02".equals(lastResult)) {
                        velritraBleManager.setBleConenctType(3);
                        if (!Boolean.valueOf(PrefsUtil.getCarControlInfo().getShareCarFlag())) {
                            velritraBleManager.readCapacityData();
                        }
                        mViewModel.bbBleConnectState.set(3);
                        if (mHomeViewModel.carControlInfoBeanField.get().getIsGps() != null && mHomeViewModel.carControlInfoBeanField.get().getIsGps() == 0) {
                            MyLocationService.getInstant().startLocation();
                            mViewModel.startLocation.set(true);
                            if (PrefsUtil.getIsGpsRemind(mHomeViewModel.carControlInfoBeanField.get().getFrame(), true)) {
                                mViewModel.checkGpsByFrame(mHomeViewModel.carControlInfoBeanField.get().getFrame());
                            }
                        }
                        EventBus.getDefault().post(new BaseEvent(377, 1));
                    } else {
                        velritraBleManager.disconnectDevice();
                        VelritraToast.show(getActivity(), "鉴权失败");
                    }
                } else if (resultData.startsWith("8503B520")) {
                    String lastResult = resultData.substring(9, 10);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 设防返回: " + lastResult);
                    if (!lastResult.equals("1") && !"1".equals(lastResult)) {
                        VelritraToast.show(getActivity(), "命令发送失败");
                    } else {
                        carControlInfo.setDefenceStatus("1");
                        carControlInfo.setAcc("0");
                    }
                    mHomeViewModel.carControlInfoBeanField.set(carControlInfo);
                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.lock));
                } else if (resultData.startsWith("8503B521")) {
                    String lastResult = resultData.substring(9, 10);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 撤防返回: " + lastResult);
                    if (!lastResult.equals("1") && !"1".equals(lastResult)) {
                        VelritraToast.show(getActivity(), "命令发送失败");
                    } else {
                        carControlInfo.setDefenceStatus("0");
                        carControlInfo.setAcc("0");
                    }
                    mHomeViewModel.carControlInfoBeanField.set(carControlInfo);
                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.unlock));
                } else if (resultData.startsWith("8503B522")) {
                    String lastResult = resultData.substring(9, 10);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 上电返回: " + lastResult);
                    if (!lastResult.equals("1") && !"1".equals(lastResult)) {
                        VelritraToast.show(getActivity(), "命令发送失败");
                    } else {
                        carControlInfo.setDefenceStatus("0");
                        carControlInfo.setAcc("1");
                    }
                    if (!StringUtils.isEmpty(carControlInfo.getCarId()) && !StringUtils.isEmpty(carControlInfo.getShareCarFlag()) && Boolean.valueOf(carControlInfo.getShareCarFlag())) {
                        mViewModel.setCarOperator(carControlInfo.getCarId(), "1");
                    }
                    mHomeViewModel.carControlInfoBeanField.set(carControlInfo);
                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.start));
                } else if (resultData.startsWith("8503B523")) {
                    String lastResult = resultData.substring(9, 10);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 下电返回: " + lastResult);
                    if (!lastResult.equals("1") && !"1".equals(lastResult)) {
                        VelritraToast.show(getActivity(), "命令发送失败");
                    } else {
                        carControlInfo.setDefenceStatus("0");
                        carControlInfo.setAcc("0");
                    }
                    mHomeViewModel.carControlInfoBeanField.set(carControlInfo);
                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.stop));
                } else if (resultData.startsWith("8503B524")) {
                    String lastResult = resultData.substring(9, 10);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 座垫返回: " + lastResult);
                    if (!lastResult.equals("1") && !"1".equals(lastResult)) {
                        VelritraToast.show(getActivity(), "命令发送失败");
                    }
                } else if (resultData.startsWith("8503B525")) {
                    String lastResult = resultData.substring(9, 10);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 寻车返回: " + lastResult);
                    if (!lastResult.equals("1") && !"1".equals(lastResult)) {
                        VelritraToast.show(getActivity(), "命令发送失败");
                    }
                } else if (resultData.startsWith("8506B533")) {
                    // Type 601 uses the 8506B533 query prefix. The follow-up frame written
                    // afterwards matches the one type 3 sends.
                    if (resultData.length() < 12) {
                        break;
                    }
                    String lastResult = resultData.substring(11, 12);
                    LogUtil.i("dev_ind_hid", "--------------------------------- 感应解锁 查询 状态: ".concat(!lastResult.equals("2") && "2" != lastResult ? "打开" : "关闭"));
                    if (!lastResult.equals("2") && "2" != lastResult) {
                        mViewModel.responseLockType.set(true);
                    } else {
                        mViewModel.responseLockType.set(false);
                    }
                    velritraBleManager.writeData("85034A3401123456789ABCDE", 601);
                } else if (resultData.startsWith("8504B533")) {
                    String lastResult = resultData.substring(9, 10);
                    if (!lastResult.equals("2") && "2" != lastResult) {
                        lastResult.equals("3");
                        break;
                    }
                    String stateResult = resultData.substring(11, 12);
                    Boolean lastState = mViewModel.responseLockType.get();
                    LogUtil.i("dev_ind_hid", "--------------------------------- 感应解锁 设置 状态: ".concat(!stateResult.equals("1") && "1" != stateResult ? "失败" : "成功"));
                    if (!stateResult.equals("1") && "1" != stateResult) {
                        mViewModel.responseLockType.set(lastState);
                        mViewModel.responseLockTypeConnect.set(false);
                        break;
                    }
                    mViewModel.responseLockType.set(!lastState);
                    if (mViewModel.responseLockType.get()) {
                        LogUtil.i("dev_ind_hid", "--------------------------------- 打开HID: 85044A3402013456789ABCDE");
                        velritraBleManager.writeData("85044A3402013456789ABCDE", 601);
                        HandlerUtil.getInstant().postDelayed(activityWeakReference, new HandlerUtil.ITodo() {
                            @Override
                            public void todo() {
                                velritraBleManager.pairingDevice(getContext(), PrefsUtil.getVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress()));
                            }
                        }, 500);
                    } else {
                        if (velritraBleManager != null && velritraBleManager.isConnected() && velritraBleManager.getBleConenctType() == 3) {
                            velritraBleManager.disconnectDevice();
                        }
                        velritraBleManager.removeBond(PrefsUtil.getVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress()));
                    }
                } else if (resultData.startsWith("8504B534")) {
                    if (resultData.length() < 12) {
                        break;
                    }
                    String resultStr = resultData.substring(9, 10);
                    String stateResult = resultData.substring(11, 12);
                    if (!resultStr.equals("2") && !"2".equals(resultStr)) {
                        LogUtil.i("dev_ind_hid", "--------------------------------- HID 查询 状态: ".concat(!stateResult.equals("0") && "0" != stateResult ? "打开" : "关闭"));
                        break;
                    }
                    LogUtil.i("dev_ind_hid", "--------------------------------- HID 设置 状态: ".concat(!stateResult.equals("1") && "1" != stateResult ? "失败" : "成功"));
                    if (!stateResult.equals("1") && "1" != stateResult) {
                        VelritraToast.show(getActivity(), "操作失败");
                        mViewModel.responseLockTypeConnect.set(false);
                        break;
                    }
                    mViewModel.responseLockType.get();
                }
                break;
            }
            case 640:
                LogUtil.i("QUICK_EDIT_CHANGE", " ------------------ getQuickEditBtn:" + PrefsUtil.getQuickEditBtnA(mHomeViewModel.carControlInfoBeanField.get().getCarId()) + ":" + PrefsUtil.getQuickEditBtnB(mHomeViewModel.carControlInfoBeanField.get().getCarId()));
                // -2 marks quick button A as unset. It defaults to 3, and the default is persisted
                // so it is applied only once per car.
                if (PrefsUtil.getQuickEditBtnA(PrefsUtil.getCarControlInfo().getCarId()) == -2) {
                    PrefsUtil.saveQuickEditBtnA(PrefsUtil.getCarControlInfo().getCarId(), 3);
                    mViewModel.quickEditA.set(3);
                } else {
                    mViewModel.quickEditA.set(PrefsUtil.getQuickEditBtnA(mHomeViewModel.carControlInfoBeanField.get().getCarId()));
                }
                mViewModel.quickEditB.set(PrefsUtil.getQuickEditBtnB(mHomeViewModel.carControlInfoBeanField.get().getCarId()));
                break;
            case 646:
                // The battery animation plays once at speed 1.4 each time this event arrives.
                mBinding.ltBattery.setImageAssetsFolder("batterystaute");
                mBinding.ltBattery.setAnimation("batterystaute/data.json");
                mBinding.ltBattery.setSpeed(1.4f);
                mBinding.ltBattery.playAnimation();
                break;
            case 881: {
                String addressName = (String) baseEvent.getObject();
                LogUtil.i("devmap", "--------------------------------- APP_MAP_REGEO_CODE_RESULT_CONTROLFRAGMENT   addressName:" + addressName);
                // The address is persisted first, then the field is set from a fresh prefs read
                // rather than from this object.
                carControlInfo.setCarLocationAddress(addressName);
                PrefsUtil.saveCarControlInfo(carControlInfo);
                mHomeViewModel.carControlInfoBeanField.set(PrefsUtil.getCarControlInfo());
                hideLoading();
                break;
            }
            case 2353:
                // -1 resets both BLE connection states and the proximity flag, and marks BLE as
                // disconnected for the home page.
                mViewModel.qgjBleConnectState.set(-1);
                mViewModel.bbBleConnectState.set(-1);
                mViewModel.responseLockType.set(false);
                mHomeViewModel.bleIsConnectedField.set(false);
                break;
            case 128:
                // Restores the idle start/stop UI: start button visible, with every animation
                // layer and background hidden.
                mBinding.ivControlStartDrwBg.setVisibility(View.INVISIBLE);
                mBinding.ivControlStopDrwBg.setVisibility(View.INVISIBLE);
                mBinding.svStart.setVisibility(View.VISIBLE);
                mBinding.svStop.setVisibility(View.INVISIBLE);
                mBinding.lavControlStart.setVisibility(View.INVISIBLE);
                mBinding.lavControlStop.setVisibility(View.INVISIBLE);
                mBinding.lavControlStartLoad.setVisibility(View.INVISIBLE);
                mBinding.lavControlStopLoad.setVisibility(View.INVISIBLE);
                break;
            case 129:
                // Event 147 follows five seconds later, giving the link time to settle before BLE
                // is reinitialised.
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new BaseEvent(147));
                    }
                }, 5000);
                break;
            case 130:
                // Each event 130 registers new observers tied to the activity lifecycle. A failed
                // HID query turns the flag off.
                connectionViewModel.getHidStatus().observe(getActivity(), response -> {
                    if (!response.isStatusOK()) {
                        mViewModel.responseLockType.set(false);
                        return;
                    }
                    if (response.getData() == OpHID.Open) {
                        mViewModel.responseLockType.set(true);
                    } else {
                        mViewModel.responseLockType.set(false);
                    }
                });
                // get: 获取距离感应是 开启 还是 关闭 状态
                connectionViewModel.getProximityStatus().observe(getActivity(), response -> {
                    if (!response.isStatusOK()) {
                        return;
                    }
                    if (response.getData() == SwitchState.ON) {
                        mViewModel.qgjGetProximityStatus.set(true);
                    } else {
                        mViewModel.qgjGetProximityStatus.set(false);
                    }
                    EventBus.getDefault().post(new BaseEvent(357));
                });
                break;
            case 146:
                // Sharing is offered only for type 8, with Bluetooth on and the handle logged in.
                if (PrefsUtil.getCarControlInfo().getModelType() != 8) {
                    break;
                }
                if (!BleUtil.checkBluetoothAndOpen(mActivity)) {
                    VelritraToast.show(getActivity(), "蓝牙未开启");
                    break;
                }
                if (connectionViewModel != null && connectionViewModel.getLoginConnectionState().isLogin()) {
                    mViewModel.shareListPage();
                    break;
                }
                VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                break;
            case 147:
                // State 5 is applied to both BLE families, and polling stops (377 op 0) before the
                // type-specific initialisation.
                mViewModel.qgjBleConnectState.set(5);
                mViewModel.bbBleConnectState.set(5);
                //停止GPS
                EventBus.getDefault().post(new BaseEvent(377, 0));
                LogUtil.i("devqgj", "--------------------------------- BLE_STATE_ON : ");
                // Without car info or a bound car, only the state reset and the polling stop
                // happen.
                if (mHomeViewModel.carControlInfoBeanField.get() == null) {
                    break;
                }
                if (!mHomeViewModel.carControlInfoBeanField.get().getBindingCar()) {
                    break;
                }
                if (ControlTypeUtil.isQgj()) {
                    initQgj();
                } else if (ControlTypeUtil.isBb()) {
                    initBb();
                } else if (ControlTypeUtil.isC39()) {
                    initC39();
                } else if (ControlTypeUtil.isAlt()) {
                    initAlt();
                } else if (ControlTypeUtil.isRdjt()) {
                    initRdjt();
                }
                break;
            case 148: {
                MqttPayloadBean payloadBean = (MqttPayloadBean) baseEvent.getObject();
                Log.d("dev", "mqtt收到   ----------bleMac:  " + payloadBean.getBleMac());
                // Pairing code result 1 only shows a toast. Result 2 asks the device to forget
                // this phone. Result 0 saves the returned MAC with the PIN from event 149 and
                // opens the BLE scan.
                if (payloadBean.getBlePairingCodeSetResult() == 1) {
                    Util.showToast(mActivity, getString(R.string.control_msg3));
                } else if (payloadBean.getBlePairingCodeSetResult() == 2) {
                    setCurrHandler(VelritraMqttUtil.MqttCmd.deletePhoneFeature);
                    String androidId = Util.getAndroidId(mActivity);
                    MqttYJBean bean1 = new MqttYJBean();
                    bean1.setImei(imei);
                    bean1.setCommand("deletePhoneFeature");
                    bean1.setPhoneUUID(androidId);
                    String data = new Gson().toJson(bean1);
                    Util.showLogDebug("mqtt cmd:" + data);
                    // Publishes straight through MqttUtil, bypassing mqttPublish, to the topic
                    // built from imei.
                    MqttUtil.getInstance().publish(VelritraMqttUtil.getMqttPubName(imei), data, qos);
                } else if (payloadBean.getBlePairingCodeSetResult() == 0) {
                    YJBean yjBean = new YJBean();
                    yjBean.setMac(payloadBean.getBleMac());
                    yjBean.setPinCode(mViewModel.pinCode.get());
                    PrefsUtil.saveYJBean(yjBean);
                    ActivityUtils.launchActivity(mActivity, BleScanActivity.class, null);
                }
                break;
            }
            case 149: {
                // The saved connection flag is cleared before a new PIN is made. Case 148 result 0
                // saves this PIN with the MAC the car returns.
                PrefsUtil.saveYJBleConn(false);
                setCurrHandler(VelritraMqttUtil.MqttCmd.sendPinCode);
                mViewModel.pinCode.set(Util.getRandom(6));
                String androidId = Util.getAndroidId(mActivity);
                MqttYJBean bean1 = new MqttYJBean();
                // The BlePT value is sent as it stands. Nothing on this page reads it back.
                bean1.setBlePT(70);
                bean1.setImei(imei);
                bean1.setCommand("sendPinCode");
                bean1.setPinCode(mViewModel.pinCode.get());
                bean1.setPhoneUUID(androidId);
                String data = new Gson().toJson(bean1);
                Util.showLogDebug("mqtt cmd: sendPinCode");
                MqttUtil.getInstance().publish(VelritraMqttUtil.getMqttPubName(imei), data, qos);
                break;
            }
            case 150: {
                // Asks the device to forget this phone, keyed by the Android ID, the same as
                // result 2 in case 148.
                setCurrHandler(VelritraMqttUtil.MqttCmd.deletePhoneFeature);
                String androidId = Util.getAndroidId(mActivity);
                MqttYJBean bean1 = new MqttYJBean();
                bean1.setImei(imei);
                bean1.setCommand("deletePhoneFeature");
                bean1.setPhoneUUID(androidId);
                String data = new Gson().toJson(bean1);
                MqttUtil.getInstance().publish(VelritraMqttUtil.getMqttPubName(imei), data, qos);
                break;
            }
            case 257:
                // Full teardown. The order is proximity flags, then handle, then velritra BLE, then
                // the external links.
                mViewModel.tempDeteTipVis.set(true);
                mViewModel.tempDeteVis.set(true);
                mViewModel.responseLockType.set(false);
                mViewModel.qgjGetProximityStatus.set(false);

                // 添加断开事件
                if (connectionViewModel != null && connectionViewModel.isConnected() && connectionViewModel.getLoginConnectionState().isLogin()) {
                    // The saved handle address is cleared only after a successful disconnect
                    // request for a known device.
                    if (mySharedPreferences != null && mySharedPreferences.getBluAdress() != null && !"".equals(mySharedPreferences.getBluAdress())) {
                        ScannedDevice scannedDevice = mySharedPreferences.getScannedBluetoothDeviceByIdentity(mySharedPreferences.getBluAdress());
                        if (scannedDevice != null) {
                            connectionViewModel.disconnect(scannedDevice);
                            mySharedPreferences.saveBluAdress("");
                        }
                    }
                }

                // Connect types 1 to 3 are disconnected and type 0 has its queue cancelled, the
                // same rule as in cases 611 and 402.
                if (velritraBleManager != null && (velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() == 3 || velritraBleManager.getBleConenctType() == 2 || velritraBleManager.getBleConenctType() == 1)) {
                    velritraBleManager.disconnectDevice();
                }
                if (velritraBleManager != null && velritraBleManager.getBleConenctType() == 0) {
                    velritraBleManager.toCancelQueue();
                }
                try {
                    // Failures of the two external disconnects are ignored, so the teardown
                    // already done above stands.
                    sQLogin = false;
                    EcManager.getManager().disconnectEc();
                    Utils.disConnected(getContext());
                } catch (Exception ex) {
                    // 断开失败时忽略
                }
                break;
            case 258:
                // The hint is shown for 10 seconds, after which event 259 hides it.
                mBinding.tvQgjHidOpen.setVisibility(View.VISIBLE);
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new BaseEvent(259));
                    }
                }, 10000);
                break;
            case 259:
                mBinding.tvQgjHidOpen.setVisibility(View.GONE);
                break;
            case 357:
                // The device proximity setting is written only when it differs from the HID flag,
                // which is used as the source of truth.
                if (mViewModel.responseLockType.get() != mViewModel.qgjGetProximityStatus.get()) {
                    connectionViewModel.setProximityStatus(mViewModel.responseLockType.get() ? OpCode.OPEN : OpCode.CLOSE)
                            .observe(getActivity(), response -> {
                                if (!response.isCommonOK()) {
                                    VelritraToast.show(getActivity(), "操作失败");
                                }
                            });
                }
                break;
            case 358:
                // A failed proximity query turns the flag off instead of leaving it unchanged.
                connectionViewModel.getProximityStatus().observe(getActivity(), response -> {
                    if (!response.isStatusOK()) {
                        mViewModel.responseLockType.set(false);
                        return;
                    }
                    if (response.getData() == SwitchState.ON) {
                        mViewModel.responseLockType.set(true);
                    } else {
                        mViewModel.responseLockType.set(false);
                    }
                });
                break;
            case 359:
                mViewModel.responseLockType.set(false);
                break;
            case 360:
                switch (ControlTypeUtil.getCurrModelType()) {
                    case 3:
                    case 7:
                    case 601:
                        // For types 3, 7 and 601, an enabled proximity feature removes the bond,
                        // and otherwise the link is only disconnected. The saved device and
                        // address are cleared in both cases.
                        if (velritraBleManager != null && (velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() == 3 || velritraBleManager.getBleConenctType() == 2 || velritraBleManager.getBleConenctType() == 1)) {
                            if (mViewModel.responseLockType.get()) {
                                velritraBleManager.removeBond(PrefsUtil.getVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress()));
                            } else {
                                velritraBleManager.disconnectDevice();
                            }
                            PrefsUtil.clearVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress());
                            PrefsUtil.saveBluAdress(null);
                        }
                        if (velritraBleManager != null && velritraBleManager.getBleConenctType() == 0) {
                            velritraBleManager.toCancelQueue();
                        }
                        break;
                    case 10:
                    case 14:
                        //经典蓝牙
                        if (velritraBleManager != null && (velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() == 3 || velritraBleManager.getBleConenctType() == 2 || velritraBleManager.getBleConenctType() == 1)) {
                            velritraBleManager.disconnectDevice();
                            if (mViewModel.responseLockType.get()) {
                                velritraBleManager.removeBond(PrefsUtil.getC39VelritraDiscoveredBluetoothDevice(PrefsUtil.getC39BluAdress(mHomeViewModel.carControlInfoBeanField.get().getCarId())));
                            }
                            PrefsUtil.clearVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress());
                            PrefsUtil.saveBluAdress(null);
                            PrefsUtil.clearC39VelritraDiscoveredBluetoothDevice(PrefsUtil.getC39BluAdress(mHomeViewModel.carControlInfoBeanField.get().getCarId()));
                            PrefsUtil.saveC39BluAdress(mHomeViewModel.carControlInfoBeanField.get().getCarId(), null);
                        }
                        if (velritraBleManager != null && velritraBleManager.getBleConenctType() == 0) {
                            velritraBleManager.toCancelQueue();
                        }
                        break;
                    case 8:
                    case 283:
                        //门把手
                        if (connectionViewModel != null && connectionViewModel.isConnected() && connectionViewModel.getLoginConnectionState().isLogin()) {
                            if (mySharedPreferences != null && mySharedPreferences.getBluAdress() != null && !"".equals(mySharedPreferences.getBluAdress())) {
                                ScannedDevice scannedDevice = mySharedPreferences.getScannedBluetoothDeviceByIdentity(mySharedPreferences.getBluAdress());
                                // A pairing still in progress is closed on the device (proximity
                                // and HID off) before the handle is disconnected and forgotten.
                                if (mViewModel.responseLockTypeConnect.get()) {
                                    connectionViewModel.setProximityStatus(OpCode.CLOSE).observe(getActivity(), response -> {
                                    });
                                    connectionViewModel.setHidStatus(OpHID.Close).observe(getActivity(), response -> {
                                    });
                                }
                                if (scannedDevice != null) {
                                    connectionViewModel.disconnect(scannedDevice);
                                    mySharedPreferences.clearScannedBluetoothDeviceByMac(mySharedPreferences.getBluAdress());
                                    mySharedPreferences.saveBluAdress("");
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
                break;
            case 375:
                // The same bound-car check as the handshake. The state is set to 5 and polling
                // stops.
                if (mHomeViewModel.carControlInfoBeanField.get() != null && mHomeViewModel.carControlInfoBeanField.get().getBindingCar()
                        && mHomeViewModel.carControlInfoBeanField.get().getPerfectStatus() != "0"
                        && !"0".equals(mHomeViewModel.carControlInfoBeanField.get().getPerfectStatus())) {
                    mViewModel.bbBleConnectState.set(5);
                    EventBus.getDefault().post(new BaseEvent(377, 0));
                }
                break;
            case 376: {
                // 蓝牙回复数据（车型 3）
                String resultData = (String) baseEvent.getObject();
                if (!ActivityUtils.isForeground(getActivity(), "HomeActivity")) {
                    LogUtil.i("dev_activity", "--------------------------------- 不在前台: ");
                    break;
                }
                if (mHomeViewModel.carControlInfoBeanField.get() == null || !mHomeViewModel.carControlInfoBeanField.get().getBindingCar()
                        || mHomeViewModel.carControlInfoBeanField.get().getPerfectStatus() == "0"
                        || "0".equals(mHomeViewModel.carControlInfoBeanField.get().getPerfectStatus())) {
                    break;
                }
                // This is the type 3 copy of the type 7 reply handling in case 553. All frames are
                // written with type code 3.
                if (resultData.startsWith("85000000")) {
                    if (resultData.length() > 16) {
                        PrefsUtil.saveBbToken(resultData.substring(8, 16));
                        if (!Boolean.valueOf(mHomeViewModel.carControlInfoBeanField.get().getShareCarFlag())) {
                            if (mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo() != null && mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo().getMain() != null) {
                                String str = String.format("%08x",
                                        Integer.parseInt(mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo().getMain())).toUpperCase();
                                String str1 = String.format("%08x", Integer.parseInt(PrefsUtil.getUid())).toUpperCase();
                                LogUtil.i("dev_nordicsemi", "--------------------------------- pawd: ******");
                                LogUtil.i("dev_nordicsemi", "--------------------------------- uid: " + str1);
                                try {
                                    mViewModel.bbBleConnectState.set(0);
                                    velritraBleManager.writeData("850A4A11" + str + str1, 3);
                                } catch (Exception e) {
                                    throw new RuntimeException(e);
                                }
                            }
                        } else if (mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo() != null && mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo().getChildren() != null && mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo().getChildren().size() > 0) {
                            String str = String.format("%08x",
                                    Integer.parseInt((String) mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo().getChildren().get(0))).toUpperCase();
                            String str1 = String.format("%08x", Integer.parseInt(PrefsUtil.getUid())).toUpperCase();
                            LogUtil.i("dev_nordicsemi", "--------------------------------- pawd: ******");
                            LogUtil.i("dev_nordicsemi", "--------------------------------- uid: " + str1);
                            try {
                                velritraBleManager.writeData("850A4A11" + str + str1, 3);
                            } catch (Exception e) {
                                throw new RuntimeException(e);
                            }
                        }
                    }
                } else if (resultData.startsWith("8503B511")) {
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 鉴权 resultData: " + resultData);
                    String lastResult = resultData.substring(8, 10);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 鉴权返回: " + lastResult);
                    if (lastResult != "02" && !"02".equals(lastResult)) {
                        velritraBleManager.setBleConenctType(3);
                        if (!Boolean.valueOf(PrefsUtil.getCarControlInfo().getShareCarFlag())) {
                            velritraBleManager.readCapacityData();
                        }
                        mViewModel.bbBleConnectState.set(3);
                        if (mHomeViewModel.carControlInfoBeanField.get().getIsGps() != null && mHomeViewModel.carControlInfoBeanField.get().getIsGps() == 0) {
                            MyLocationService.getInstant().startLocation();
                            mViewModel.startLocation.set(true);
                            if (PrefsUtil.getIsGpsRemind(mHomeViewModel.carControlInfoBeanField.get().getFrame(), true)) {
                                mViewModel.checkGpsByFrame(mHomeViewModel.carControlInfoBeanField.get().getFrame());
                            }
                        }
                        EventBus.getDefault().post(new BaseEvent(377, 1));
                    } else {
                        velritraBleManager.disconnectDevice();
                        VelritraToast.show(getActivity(), "鉴权失败");
                    }
                } else if (resultData.startsWith("8503B520")) {
                    String lastResult = resultData.substring(9, 10);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 设防返回: " + lastResult);
                    if (!lastResult.equals("1") && !"1".equals(lastResult)) {
                        VelritraToast.show(getActivity(), "命令发送失败");
                    } else {
                        carControlInfo.setDefenceStatus("1");
                        carControlInfo.setAcc("0");
                    }
                    mHomeViewModel.carControlInfoBeanField.set(carControlInfo);
                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.lock));
                } else if (resultData.startsWith("8503B521")) {
                    String lastResult = resultData.substring(9, 10);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 撤防返回: " + lastResult);
                    if (!lastResult.equals("1") && !"1".equals(lastResult)) {
                        VelritraToast.show(getActivity(), "命令发送失败");
                    } else {
                        carControlInfo.setDefenceStatus("0");
                        carControlInfo.setAcc("0");
                    }
                    mHomeViewModel.carControlInfoBeanField.set(carControlInfo);
                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.unlock));
                } else if (resultData.startsWith("8503B522")) {
                    String lastResult = resultData.substring(9, 10);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 上电返回: " + lastResult);
                    if (!lastResult.equals("1") && !"1".equals(lastResult)) {
                        VelritraToast.show(getActivity(), "命令发送失败");
                    } else {
                        carControlInfo.setDefenceStatus("0");
                        carControlInfo.setAcc("1");
                    }
                    if (!StringUtils.isEmpty(carControlInfo.getCarId()) && !StringUtils.isEmpty(carControlInfo.getShareCarFlag()) && Boolean.valueOf(carControlInfo.getShareCarFlag())) {
                        mViewModel.setCarOperator(carControlInfo.getCarId(), "1");
                    }
                    mHomeViewModel.carControlInfoBeanField.set(carControlInfo);
                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.start));
                } else if (resultData.startsWith("8503B523")) {
                    String lastResult = resultData.substring(9, 10);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 下电返回: " + lastResult);
                    if (!lastResult.equals("1") && !"1".equals(lastResult)) {
                        VelritraToast.show(getActivity(), "命令发送失败");
                    } else {
                        carControlInfo.setDefenceStatus("0");
                        carControlInfo.setAcc("0");
                    }
                    mHomeViewModel.carControlInfoBeanField.set(carControlInfo);
                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.stop));
                } else if (resultData.startsWith("8503B524")) {
                    String lastResult = resultData.substring(9, 10);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 座垫返回: " + lastResult);
                    if (!lastResult.equals("1") && !"1".equals(lastResult)) {
                        VelritraToast.show(getActivity(), "命令发送失败");
                    }
                } else if (resultData.startsWith("8503B525")) {
                    String lastResult = resultData.substring(9, 10);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 寻车返回: " + lastResult);
                    if (!lastResult.equals("1") && !"1".equals(lastResult)) {
                        VelritraToast.show(getActivity(), "命令发送失败");
                    }
                } else if (resultData.startsWith("8506B533")) {
                    // Type 3 answers the proximity query with prefix 8506B533 instead of 8505B533.
                    // The state digit is still at offset 11.
                    if (resultData.length() < 12) {
                        break;
                    }
                    String lastResult = resultData.substring(11, 12);
                    LogUtil.i("dev_ind_hid", "--------------------------------- 感应解锁 查询 状态: ".concat(!lastResult.equals("2") && "2" != lastResult ? "打开" : "关闭"));
                    if (!lastResult.equals("2") && "2" != lastResult) {
                        mViewModel.responseLockType.set(true);
                    } else {
                        mViewModel.responseLockType.set(false);
                    }
                    // After the proximity query, type 3 also sends the follow-up HID query frame.
                    // Type 7 does not.
                    velritraBleManager.writeData("85034A3401123456789ABCDE", 3);
                } else if (resultData.startsWith("8504B533")) {
                    String lastResult = resultData.substring(9, 10);
                    if (!lastResult.equals("2") && "2" != lastResult) {
                        lastResult.equals("3");
                        break;
                    }
                    String stateResult = resultData.substring(11, 12);
                    Boolean lastState = mViewModel.responseLockType.get();
                    LogUtil.i("dev_ind_hid", "--------------------------------- 感应解锁 设置 状态: ".concat(!stateResult.equals("1") && "1" != stateResult ? "失败" : "成功"));
                    if (!stateResult.equals("1") && "1" != stateResult) {
                        mViewModel.responseLockType.set(lastState);
                        mViewModel.responseLockTypeConnect.set(false);
                        break;
                    }
                    mViewModel.responseLockType.set(!lastState);
                    if (mViewModel.responseLockType.get()) {
                        LogUtil.i("dev_ind_hid", "--------------------------------- 打开HID: 85044A3402013456789ABCDE");
                        velritraBleManager.writeData("85044A3402013456789ABCDE", 3);
                        HandlerUtil.getInstant().postDelayed(activityWeakReference, new HandlerUtil.ITodo() {
                            @Override
                            public void todo() {
                                velritraBleManager.pairingDevice(getContext(), PrefsUtil.getVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress()));
                            }
                        }, 500);
                    } else {
                        if (velritraBleManager != null && velritraBleManager.isConnected() && velritraBleManager.getBleConenctType() == 3) {
                            velritraBleManager.disconnectDevice();
                        }
                        velritraBleManager.removeBond(PrefsUtil.getVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress()));
                    }
                } else if (resultData.startsWith("8504B534")) {
                    if (resultData.length() < 12) {
                        break;
                    }
                    String resultStr = resultData.substring(9, 10);
                    String stateResult = resultData.substring(11, 12);
                    if (!resultStr.equals("2") && !"2".equals(resultStr)) {
                        LogUtil.i("dev_ind_hid", "--------------------------------- HID 查询 状态: ".concat(!stateResult.equals("0") && "0" != stateResult ? "打开" : "关闭"));
                        break;
                    }
                    LogUtil.i("dev_ind_hid", "--------------------------------- HID 设置 状态: ".concat(!stateResult.equals("1") && "1" != stateResult ? "失败" : "成功"));
                    if (!stateResult.equals("1") && "1" != stateResult) {
                        VelritraToast.show(getActivity(), "操作失败");
                        mViewModel.responseLockTypeConnect.set(false);
                        break;
                    }
                    mViewModel.responseLockType.get();
                }
                break;
            }
            case 377: {
                // op selects what happens. 1 writes the type's status request, 2 writes it only
                // for owned types 10 and 14, and any other value stops polling.
                int op = (int) baseEvent.getObject();
                if (op == 1) {
                    switch (ControlTypeUtil.getCurrModelType()) {
                        case 3:
                            velritraBleManager.writeData("85034A3301123456789ABCDE", 3);
                            break;
                        case 7:
                            velritraBleManager.writeData("85034A3301123456789ABCDE", 7);
                            break;
                        case 10:
                        case 14:
                            // Types 10 and 14 share type code 10, and shared users get no status
                            // request. Polling still starts for them below.
                            if (!Boolean.valueOf(PrefsUtil.getCarControlInfo().getShareCarFlag())) {
                                velritraBleManager.writeData("85034A3301123456789ABCDE", 10);
                            }
                            break;
                        case 601:
                            velritraBleManager.writeData("85034A3301123456789ABCDE", 601);
                            break;
                        default:
                            break;
                    }
                } else if (op == 2) {
                    // For op 2 on other types, nothing is written, but the polling timer is still
                    // restarted.
                    int modelType = ControlTypeUtil.getCurrModelType();
                    if ((modelType == 10 || modelType == 14) && !Boolean.valueOf(PrefsUtil.getCarControlInfo().getShareCarFlag())) {
                        velritraBleManager.writeData("85034A3301123456789ABCDE", 10);
                    }
                } else {
                    //停止
                    if (timer != null) {
                        // The stop path cancels the shared timer. That also ends any one-shot
                        // delay that was scheduled on the same Timer instance.
                        timer.cancel();
                        timer = null;
                    }
                    break;
                }
                // Any previous timer is cancelled before a new one is made, so at most one polling
                // loop runs from this path.
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                if (timer == null) {
                    timer = new Timer();
                }
                // Hot data is read every 500 ms, starting 500 ms after scheduling, on the Timer
                // thread, until op 0 or another cancel arrives. Two seconds of polling means four
                // reads.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        velritraBleManager.readHotData();
                    }
                }, 500, 500);
                break;
            }
            case 384: {
                String dataReply = (String) baseEvent.getObject();
                // A status reply needs at least 20 hex characters. Anything shorter ends the
                // handler with return, not break, so nothing after the switch would run either.
                if (dataReply.length() < 20) return;
                // The first three status replies after qgjLockCount is reset are only counted and
                // then discarded. Parsing starts with the fourth reply.
                if (mViewModel.qgjLockCount.get() < 3) {
                    mViewModel.qgjLockCount.set(mViewModel.qgjLockCount.get() + 1);
                    break;
                }
                // The loop steps by 6 characters, so only offsets 0 and 6 are ever handled. The
                // method returns at offset 6, so any later bytes are never looked at.
                for (int idx = 0; idx < dataReply.length(); idx += 6) {
                    if (idx == 0) {
                        // The first byte is turned into an 8-digit binary string, left-padded with
                        // zeros. For example, "05" becomes "00000101" and "80" becomes "10000000".
                        String binary = String.format("%8s", Integer.toBinaryString(Integer.parseInt(dataReply.substring(idx, idx + 2), 16) & 0xff)).replace(' ', '0');
                        String[] split = com.velritra.run.intelligence.model.util.StringUtils.strToArray(binary);
                        // The length check expects one entry per binary digit. With "00000101",
                        // split[7] is "1" (defence) and split[6] is "0" (ACC).
                        if (split != null && split.length == 8) {
                            // defenceStatus and ACC are written both to this fragment's fields and
                            // into the live car info. Case 51 and case 69 read the fragment's ACC,
                            // not the car info.
                            defenceStatus = split[7];
                            mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus(defenceStatus);
                            ACC = split[6];
                            mHomeViewModel.carControlInfoBeanField.get().setAcc(ACC);
                            String lock_heavy = split[5];
                            String shock = split[4];
                        }
                    } else if (idx == 6) {
                        // Characters 6 to 9 are read as one 16-bit value in tenths. For example,
                        // "01F4" is 500 and becomes "50.0", and "01F5" is 501 and becomes "50.1".
                        int voltage = Integer.parseInt(dataReply.substring(idx, idx + 4), 16);
                        DecimalFormat df = new DecimalFormat("###.0");
                        // RoundingMode.DOWN truncates rather than rounds, so 50.19 is shown as
                        // "50.1", never "50.2".
                        df.setRoundingMode(RoundingMode.DOWN);
                        // Battery info is requested only once per arming of isQgjVoltageVal. A
                        // voltage of 0 keeps the flag set, so the next reply can try again.
                        if (voltage > 0 && isQgjVoltageVal) {
                            isQgjVoltageVal = false;
                            mViewModel.getBatteryInfo(df.format((double) voltage / 10.0));
                        }
                        return;
                    }
                }
                break;
            }
            case 385: {
                String capacity = (String) baseEvent.getObject();
                LogUtil.i("dev_nordicsemi", "--------------------------------- 能力值 capacity: " + capacity);
                // The capabilities reply is split into bytes at hex offsets 0, 2 and 4, and the
                // rest from offset 6. It needs at least 6 characters, and the tail must expand to
                // at least 8 binary digits.
                if (capacity != null) {
                    AbilityInfoBean abilityInfoBean = new AbilityInfoBean();
                    // Only three bits of the first byte are used: index 5 sets the NFC ability,
                    // index 2 the cushion sense and index 0 the temple sense.
                    String s = capacity.substring(0, 2);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 能力值 s: " + s);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 能力值 s: " + AESUtils.hexString2binaryString(s));
                    String[] split1 = com.velritra.run.intelligence.model.util.StringUtils.strToArray(AESUtils.hexString2binaryString(s));
                    mViewModel.nfcAblity.set(Integer.parseInt(split1[5]));
                    abilityInfoBean.setCushionSenseFunc(Integer.parseInt(split1[2]));
                    abilityInfoBean.setTempleSenseFunc(Integer.parseInt(split1[0]));
                    // From the second byte only indices 0 and 1 are used, for smart music and the
                    // RFID key.
                    String s2 = capacity.substring(2, 4);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 能力值 s2: " + s2);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 能力值 s2: " + AESUtils.hexString2binaryString(s2));
                    String[] split2 = com.velritra.run.intelligence.model.util.StringUtils.strToArray(AESUtils.hexString2binaryString(s2));
                    abilityInfoBean.setKeyRfid(Integer.parseInt(split2[1]));
                    abilityInfoBean.setSmartMusicFunc(Integer.parseInt(split2[0]));
                    // From the third byte only index 1 is used, for the remote controller config.
                    String s3 = capacity.substring(4, 6);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 能力值 s3: " + s3);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 能力值 s3: " + AESUtils.hexString2binaryString(s3));
                    String[] split3 = com.velritra.run.intelligence.model.util.StringUtils.strToArray(AESUtils.hexString2binaryString(s3));
                    abilityInfoBean.setRemoteControllerConfigFunc(Integer.parseInt(split3[1]));
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 能力值 split3[1] " + split3[1]);
                    // The last slice takes everything from offset 6 to the end, not just one byte.
                    // The indices read below assume its binary form has at least 8 entries.
                    String s4 = capacity.substring(6);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 能力值 s4: " + s4);
                    String[] split4 = com.velritra.run.intelligence.model.util.StringUtils.strToArray(AESUtils.hexString2binaryString(s4));
                    abilityInfoBean.setSupportSoundOnOffAdjust(Integer.parseInt(split4[7]));
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 能力值 split4[7]: " + split4[7]);
                    abilityInfoBean.setKeyBle(Integer.parseInt(split4[2]));
                    abilityInfoBean.setPasswordUnlockFunc(Integer.parseInt(split4[3]));
                    abilityInfoBean.setPostureDetectionFunc(Integer.parseInt(split4[4]));
                    abilityInfoBean.setLightSensorFunc(Integer.parseInt(split4[5]));
                    abilityInfoBean.setSeatSensorFunc(Integer.parseInt(split4[6]));
                    abilityInfoBean.setEnhancedKickstand(Integer.parseInt(split4[1]));
                    mViewModel.abilityInfoBean.set(abilityInfoBean);
                }
                // The firmware version is requested even when capacity is null. Its reply arrives
                // as event 400, which adds the version to the ability bean and uploads it.
                velritraBleManager.readFirmwareVersion();
                break;
            }
            case 386:
                // In the background, the pairing removal is recorded as proximity off without
                // talking to the device.
                if (!ActivityUtils.isForeground(getActivity(), "HomeActivity")) {
                    LogUtil.i("dev_activity", "--------------------------------- 不在前台: ");
                    mViewModel.responseLockTypeConnect.set(false);
                    mViewModel.responseLockType.set(false);
                    break;
                }
                switch (ControlTypeUtil.getCurrModelType()) {
                    case 3:
                        mViewModel.responseLockTypeConnect.set(false);
                        // If the flag is still on, the type's disable frame is sent. Otherwise a
                        // toast is shown and BLE is reinitialised through event 147 after 5 s.
                        if (mViewModel.responseLockType.get()) {
                            velritraBleManager.writeData("85054A3302020056789ABCDE", 3);
                        } else {
                            VelritraToast.show(getActivity(), "感应解锁配对移除");
                            HandlerUtil.getInstant().postDelayed(activityWeakReference, new HandlerUtil.ITodo() {
                                @Override
                                public void todo() {
                                    EventBus.getDefault().post(new BaseEvent(147));
                                }
                            }, 5000);
                        }
                        break;
                    case 7:
                        mViewModel.responseLockTypeConnect.set(false);
                        if (mViewModel.responseLockType.get()) {
                            velritraBleManager.writeData("85044A3302020056789ABCDE", 7);
                        } else {
                            VelritraToast.show(getActivity(), "感应解锁配对移除");
                            HandlerUtil.getInstant().postDelayed(activityWeakReference, new HandlerUtil.ITodo() {
                                @Override
                                public void todo() {
                                    EventBus.getDefault().post(new BaseEvent(147));
                                }
                            }, 5000);
                        }
                        break;
                    case 10:
                    case 14:
                        mViewModel.responseLockTypeConnect.set(false);
                        // Types 10 and 14 show a failure toast, then send the disable frame, and
                        // never re-post 147.
                        if (mViewModel.responseLockType.get()) {
                            VelritraToast.show(getActivity(), "操作失败");
                            velritraBleManager.writeData("85054A3302020056789ABCDE", 10);
                        } else {
                            VelritraToast.show(getActivity(), "感应解锁配对移除");
                        }
                        break;
                    case 601:
                        mViewModel.responseLockTypeConnect.set(false);
                        if (mViewModel.responseLockType.get()) {
                            velritraBleManager.writeData("85054A3302020056789ABCDE", 601);
                        } else {
                            VelritraToast.show(getActivity(), "感应解锁配对移除");
                            HandlerUtil.getInstant().postDelayed(activityWeakReference, new HandlerUtil.ITodo() {
                                @Override
                                public void todo() {
                                    EventBus.getDefault().post(new BaseEvent(147));
                                }
                            }, 5000);
                        }
                        break;
                    default:
                        break;
                }
                break;
            case 387:
                // In the background, pairing success is recorded as proximity on and the
                // pairing-in-progress flag is cleared.
                if (!ActivityUtils.isForeground(getActivity(), "HomeActivity")) {
                    LogUtil.i("dev_activity", "--------------------------------- 不在前台: ");
                    mViewModel.responseLockTypeConnect.set(false);
                    mViewModel.responseLockType.set(true);
                    break;
                }
                switch (ControlTypeUtil.getCurrModelType()) {
                    case 3:
                        // The success toast and flag clear are delayed 2 s. The confirm frame is
                        // written at once, except for types 10 and 14, which write nothing.
                        HandlerUtil.getInstant().postDelayed(activityWeakReference, new HandlerUtil.ITodo() {
                            @Override
                            public void todo() {
                                mViewModel.responseLockTypeConnect.set(false);
                                VelritraToast.show(getActivity(), "感应解锁配对成功");
                            }
                        }, 2000);
                        velritraBleManager.writeData("85044A3402003456789ABCDE", 3);
                        break;
                    case 7:
                        HandlerUtil.getInstant().postDelayed(activityWeakReference, new HandlerUtil.ITodo() {
                            @Override
                            public void todo() {
                                mViewModel.responseLockTypeConnect.set(false);
                                VelritraToast.show(getActivity(), "感应解锁配对成功");
                            }
                        }, 2000);
                        velritraBleManager.writeData("85044A3402003456789ABCDE", 7);
                        break;
                    case 10:
                    case 14:
                        HandlerUtil.getInstant().postDelayed(activityWeakReference, new HandlerUtil.ITodo() {
                            @Override
                            public void todo() {
                                mViewModel.responseLockTypeConnect.set(false);
                                VelritraToast.show(getActivity(), "感应解锁配对成功");
                            }
                        }, 2000);
                        break;
                    case 601:
                        HandlerUtil.getInstant().postDelayed(activityWeakReference, new HandlerUtil.ITodo() {
                            @Override
                            public void todo() {
                                mViewModel.responseLockTypeConnect.set(false);
                                VelritraToast.show(getActivity(), "感应解锁配对成功");
                            }
                        }, 2000);
                        velritraBleManager.writeData("85044A3402003456789ABCDE", 601);
                        break;
                    default:
                        break;
                }
                break;
            case 388:
                // Only a toast is shown. No connection state is reset here.
                VelritraToast.show(getActivity(), "连接蓝牙失败！");
                break;
            case 400: {
                String version = (String) baseEvent.getObject();
                LogUtil.i("dev_nordicsemi", "--------------------------------- 版本号 version: " + version);
                // The version is attached only if a capabilities reply has already built the bean.
                // The upload then carries the IMEI and the car MAC.
                if (mViewModel.abilityInfoBean.get() != null) {
                    AbilityInfoBean abilityInfoBean = mViewModel.abilityInfoBean.get();
                    abilityInfoBean.setFirmVersion(version);
                    abilityInfoBean.setImei(PrefsUtil.getCarControlInfo().getImei());
                    abilityInfoBean.setMac(mHomeViewModel.carControlInfoBeanField.get().getMac());
                    mViewModel.abilityInfoBean.set(abilityInfoBean);
                    mViewModel.setAbility(mViewModel.abilityInfoBean.get());
                }
                break;
            }
            case 401: {
                // 蓝牙回复数据（车型 10/14）
                if (!ActivityUtils.isForeground(getActivity(), "HomeActivity")) {
                    LogUtil.i("dev_activity", "--------------------------------- 不在前台: ");
                    break;
                }
                if (mHomeViewModel.carControlInfoBeanField.get() == null || !mHomeViewModel.carControlInfoBeanField.get().getBindingCar()
                        || mHomeViewModel.carControlInfoBeanField.get().getPerfectStatus() == "0"
                        || "0".equals(mHomeViewModel.carControlInfoBeanField.get().getPerfectStatus())) {
                    break;
                }
                String resultData = (String) baseEvent.getObject();
                // This handles types 10 and 14. Frames are written with the shared type code 10.
                if (resultData.startsWith("85000000")) {
                    if (resultData.length() > 16) {
                        PrefsUtil.saveBbToken(resultData.substring(8, 16));
                        if (!Boolean.valueOf(mHomeViewModel.carControlInfoBeanField.get().getShareCarFlag())) {
                            if (mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo() != null && mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo().getMain() != null) {
                                String str = String.format("%08x",
                                        Integer.parseInt(mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo().getMain())).toUpperCase();
                                String str1 = String.format("%08x", Integer.parseInt(PrefsUtil.getUid())).toUpperCase();
                                LogUtil.i("dev_nordicsemi", "--------------------------------- pawd: ******");
                                LogUtil.i("dev_nordicsemi", "--------------------------------- uid: " + str1);
                                try {
                                    mViewModel.bbBleConnectState.set(0);
                                    velritraBleManager.writeData("850A4A11" + str + str1, 10);
                                } catch (Exception e) {
                                    throw new RuntimeException(e);
                                }
                            }
                        } else if (mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo() != null && mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo().getChildren() != null && mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo().getChildren().size() > 0) {
                            String str = String.format("%08x",
                                    Integer.parseInt((String) mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo().getChildren().get(0))).toUpperCase();
                            String str1 = String.format("%08x", Integer.parseInt(PrefsUtil.getUid())).toUpperCase();
                            LogUtil.i("dev_nordicsemi", "--------------------------------- pawd: ******");
                            LogUtil.i("dev_nordicsemi", "--------------------------------- uid: " + str1);
                            try {
                                velritraBleManager.writeData("850A4A11" + str + str1, 10);
                            } catch (Exception e) {
                                throw new RuntimeException(e);
                            }
                        }
                    }
                } else if (resultData.startsWith("8503B511")) {
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 鉴权 resultData: " + resultData);
                    String lastResult = resultData.substring(8, 10);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 鉴权返回: " + lastResult);
                    // Unlike types 3, 7 and 601, a successful auth here never starts phone
                    // location. It goes straight to the status request and polling.
                    if (lastResult != "02" && !"02".equals(lastResult)) {
                        velritraBleManager.setBleConenctType(3);
                        if (!Boolean.valueOf(PrefsUtil.getCarControlInfo().getShareCarFlag())) {
                            velritraBleManager.readCapacityData();
                        }
                        mViewModel.bbBleConnectState.set(3);
                        EventBus.getDefault().post(new BaseEvent(377, 1));
                    } else {
                        velritraBleManager.disconnectDevice();
                        VelritraToast.show(getActivity(), "鉴权失败");
                    }
                } else if (resultData.startsWith("8503B520")) {
                    String lastResult = resultData.substring(9, 10);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 设防返回: " + lastResult);
                    if (!lastResult.equals("1") && !"1".equals(lastResult)) {
                        VelritraToast.show(getActivity(), "命令发送失败");
                    } else {
                        carControlInfo.setDefenceStatus("1");
                        carControlInfo.setAcc("0");
                    }
                    mHomeViewModel.carControlInfoBeanField.set(carControlInfo);
                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.lock));
                } else if (resultData.startsWith("8503B521")) {
                    String lastResult = resultData.substring(9, 10);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 撤防返回: " + lastResult);
                    if (!lastResult.equals("1") && !"1".equals(lastResult)) {
                        VelritraToast.show(getActivity(), "命令发送失败");
                    } else {
                        carControlInfo.setDefenceStatus("0");
                        carControlInfo.setAcc("0");
                    }
                    mHomeViewModel.carControlInfoBeanField.set(carControlInfo);
                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.unlock));
                } else if (resultData.startsWith("8503B522")) {
                    String lastResult = resultData.substring(9, 10);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 上电返回: " + lastResult);
                    if (!lastResult.equals("1") && !"1".equals(lastResult)) {
                        VelritraToast.show(getActivity(), "命令发送失败");
                    } else {
                        carControlInfo.setDefenceStatus("0");
                        carControlInfo.setAcc("1");
                    }
                    if (!StringUtils.isEmpty(carControlInfo.getCarId()) && !StringUtils.isEmpty(carControlInfo.getShareCarFlag()) && Boolean.valueOf(carControlInfo.getShareCarFlag())) {
                        mViewModel.setCarOperator(carControlInfo.getCarId(), "1");
                    }
                    mHomeViewModel.carControlInfoBeanField.set(carControlInfo);
                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.start));
                } else if (resultData.startsWith("8503B523")) {
                    String lastResult = resultData.substring(9, 10);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 下电返回: " + lastResult);
                    if (!lastResult.equals("1") && !"1".equals(lastResult)) {
                        VelritraToast.show(getActivity(), "命令发送失败");
                    } else {
                        carControlInfo.setDefenceStatus("0");
                        carControlInfo.setAcc("0");
                    }
                    mHomeViewModel.carControlInfoBeanField.set(carControlInfo);
                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.stop));
                } else if (resultData.startsWith("8503B524")) {
                    String lastResult = resultData.substring(9, 10);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 座垫返回: " + lastResult);
                    if (!lastResult.equals("1") && !"1".equals(lastResult)) {
                        VelritraToast.show(getActivity(), "命令发送失败");
                    }
                } else if (resultData.startsWith("8503B525")) {
                    String lastResult = resultData.substring(9, 10);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 寻车返回: " + lastResult);
                    if (!lastResult.equals("1") && !"1".equals(lastResult)) {
                        VelritraToast.show(getActivity(), "命令发送失败");
                    }
                } else if (resultData.startsWith("8506B533")) {
                    if (resultData.length() < 12) {
                        break;
                    }
                    String lastResult = resultData.substring(11, 12);
                    LogUtil.i("dev_ind_hid", "--------------------------------- 感应解锁 查询 状态: ".concat(!lastResult.equals("2") && "2" != lastResult ? "打开" : "关闭"));
                    // For types 10 and 14 the query reply updates only the flag and sends no
                    // follow-up frame.
                    if (!lastResult.equals("2") && "2" != lastResult) {
                        mViewModel.responseLockType.set(true);
                    } else {
                        mViewModel.responseLockType.set(false);
                    }
                } else if (resultData.startsWith("8504B533")) {
                    String lastResult = resultData.substring(9, 10);
                    // A reply whose offset-9 digit is not "2" is ignored, the same as for the
                    // other types.
                    if (!lastResult.equals("2") && "2" != lastResult) {
                        break;
                    }
                    String stateResult = resultData.substring(11, 12);
                    Boolean lastState = mViewModel.responseLockType.get();
                    LogUtil.i("dev_ind_hid", "--------------------------------- 感应解锁 设置 状态: ".concat(!stateResult.equals("1") && "1" != stateResult ? "失败" : "成功"));
                    if (!stateResult.equals("1") && "1" != stateResult) {
                        mViewModel.responseLockType.set(lastState);
                        mViewModel.responseLockTypeConnect.set(false);
                        break;
                    }
                    mViewModel.responseLockType.set(!lastState);
                    // Enabling uses the classic Bluetooth device saved for this car id. If no
                    // address or cached device is known yet, it writes a frame whose 8509B546
                    // reply supplies the address.
                    if (mViewModel.responseLockType.get()) {
                        if (PrefsUtil.getC39BluAdress(mHomeViewModel.carControlInfoBeanField.get().getCarId()) != null && PrefsUtil.getC39VelritraDiscoveredBluetoothDevice(PrefsUtil.getC39BluAdress(mHomeViewModel.carControlInfoBeanField.get().getCarId())) != null) {
                            velritraBleManager.pairingDevice(getContext(), PrefsUtil.getC39VelritraDiscoveredBluetoothDevice(PrefsUtil.getC39BluAdress(mHomeViewModel.carControlInfoBeanField.get().getCarId())));
                        } else {
                            velritraBleManager.writeData("85034A4601123456789ABCDE", 10);
                        }
                    } else if (PrefsUtil.getC39BluAdress(mHomeViewModel.carControlInfoBeanField.get().getCarId()) != null && PrefsUtil.getC39VelritraDiscoveredBluetoothDevice(PrefsUtil.getC39BluAdress(mHomeViewModel.carControlInfoBeanField.get().getCarId())) != null) {
                        velritraBleManager.removeBond(PrefsUtil.getC39VelritraDiscoveredBluetoothDevice(PrefsUtil.getC39BluAdress(mHomeViewModel.carControlInfoBeanField.get().getCarId())));
                    }
                } else if (resultData.startsWith("8509B546")) {
                    // Characters 10 to 21 hold the classic MAC as 12 upper-case hex digits with no
                    // colons. This is the same form case 37 builds from a scan result before
                    // comparing.
                    String bluetoothMac = resultData.substring(10, 22);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 经典蓝牙MAC: " + bluetoothMac);
                    PrefsUtil.saveC39BluAdress(mHomeViewModel.carControlInfoBeanField.get().getCarId(), bluetoothMac);
                    // Discovery results come back as event 37, which pairs the device once its MAC
                    // matches this saved address.
                    BleHandler.getInstance().startDiscovery();
                }
                break;
            }
            case 402:
                LogUtil.i("dev_change", "--------------------------------- CAR_STATUS_CHANGE_CAR: ");
                LogUtil.i("dev_change", "--------------------------------- CAR_STATUS_CHANGE_CAR: " + ControlTypeUtil.getCurrModelType());
                switch (ControlTypeUtil.getCurrModelType()) {
                    case 8:
                    case 283:
                        //门把手
                        if (connectionViewModel != null) {
                            // On car change, the handle is disconnected and its registration
                            // removed whenever an address is saved, even if the link is not logged
                            // in.
                            if (mySharedPreferences != null && mySharedPreferences.getBluAdress() != null && !"".equals(mySharedPreferences.getBluAdress())) {
                                ScannedDevice scannedDevice = mySharedPreferences.getScannedBluetoothDeviceByIdentity(mySharedPreferences.getBluAdress());
                                connectionViewModel.disconnect(scannedDevice);
                                connectionViewModel.remove();
                            }
                        }
                        break;
                    case 3:
                    case 7:
                    case 10:
                    case 14:
                    case 601:
                        //经典蓝牙
                        if (velritraBleManager != null && (velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() == 3 || velritraBleManager.getBleConenctType() == 2 || velritraBleManager.getBleConenctType() == 1)) {
                            velritraBleManager.disconnectDevice();
                        }
                        if (velritraBleManager != null && velritraBleManager.getBleConenctType() == 0) {
                            velritraBleManager.toCancelQueue();
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }
}
