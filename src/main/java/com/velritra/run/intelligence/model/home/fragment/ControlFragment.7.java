package com.velritra.run.intelligence.model.home.fragment;

import android.bluetooth.BluetoothDevice;
import android.util.Log;
import androidx.fragment.app.FragmentActivity;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.renlatec.ble_new.util.BleUtil;
import com.renlatec.util.Util;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragmentNew;
import com.velritra.run.intelligence.databinding.FragmentControlBinding;
import com.velritra.run.intelligence.model.home.mqtt.MqttUtil;
import com.velritra.run.intelligence.model.home.mqtt.VelritraMqttUtil;
import com.velritra.run.intelligence.model.home.util.ControlTypeUtil;
import com.velritra.run.intelligence.model.home.viewmodel.ControlViewModel;
import com.velritra.run.intelligence.model.home.viewmodel.HomeViewModel;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.model.util.VelritraUtil;
import com.velritra.run.intelligence.net.VelritraHost;
import com.velritra.run.intelligence.widget.VelritraWidgetUtil;
import com.cytefen.thinkride.sdk.SQSdk;
import com.cytefen.thinkride.sdk.data.SQDeviceModel;
import org.greenrobot.eventbus.EventBus;

/**
 * Control screen. The refresh flow decides which vehicle-specific initialisation
 * to run, syncs car state, and posts updates for lock, start, MQTT and map handling.
 */
public class ControlFragment extends BaseFragmentNew implements OnRefreshListener {
    private HomeViewModel mHomeViewModel;
    private FragmentControlBinding mBinding;
    SQDeviceModel model;

    private String imei;
    /**
     * The last ACC value read from car info. "0" means stopped.
     */
    private String ACC = "0";
    /**
     * The last defence status read from car info. "0" means unlocked.
     */
    private String defenceStatus = "0";

    /**
     * Set to false after the first bind redirect, so the redirect happens at most once per
     * fragment instance.
     */
    private Boolean isQgjBindCar = true;
    /**
     * true when the car is reported offline or has no GPS module.
     */
    private Boolean isQgjVoltageVal = true;
    private ControlViewModel mViewModel;
    /**
     * Marks whether the ThinkRide SDK has already been logged in. refreshUI skips the SDK start
     * while it is true.
     */
    Boolean sQLogin;

    /**
     * Refreshes the control screen. When offline it initialises from cached car info. When online
     * it syncs car info from the server, then sets up the SDK, MQTT, map, lock/start state and
     * trips according to model type.
     */
    private void refreshUI() {
        // Bail out when the activity is gone or finishing, because the rest of this method touches
        // views and view models.
        if (activityWeakReference.get() == null || activityWeakReference.get().isFinishing())
            return;
        // Offline path. It stops the pull-to-refresh spinner and initialises from the cached car
        // info, because no server sync is possible.
        if (!NetworkUtils.isConnected()) {
            mBinding.srlList.finishRefresh();
            // The offline init runs only for a cached car that is marked as bound.
            if (null != PrefsUtil.getCarControlInfo() && PrefsUtil.getCarControlInfo().getBindingCar()) {
                int currModelType = PrefsUtil.getCarControlInfo().getModelType();
                // Same type groups as the online branches below: 10/14, 601, 283/8, 7 and 3. Types
                // 1 and 2 get no offline init.
                if (currModelType == 10 || currModelType == 14) {
                    initC39();
                } else if (currModelType == 601) {
                    initRdjt();
                } else if (currModelType == 283 || currModelType == 8) {
                    initQgj();
                } else if (currModelType == 7) {
                    initAlt();
                } else if (currModelType == 3) {
                    initBb();
                }
                // This check reads the view model's bean, not the prefs copy used above. A shared
                // car is forced to non-ThinkRide. Any other car drops the cached SQ device model
                // and re-reads SQ status.
                if (mHomeViewModel.carControlInfoBeanField.get() != null && Boolean.valueOf(mHomeViewModel.carControlInfoBeanField.get().getShareCarFlag())) {
                    mHomeViewModel.carControlInfoBeanField.get().setIsThinkRide(0);
                } else {
                    model = null;
                    refreshSqStatue();
                }
            }
            return;
        }
        FragmentActivity activity = activityWeakReference.get();
        // Nothing is loaded unless the view model exists and the fragment is attached.
        if (mHomeViewModel != null && isAdded()) {
            showLoading();
            // This callback runs after the server update, and it reloads the bean from prefs. The
            // updated car info must therefore already be stored in PrefsUtil by the time it fires.
            VelritraUtil.updateCarControlInfo(() -> {

                mHomeViewModel.carControlInfoBeanField.set(PrefsUtil.getCarControlInfo());
                // The widget is synced before the null check below, so it receives whatever the
                // prefs hold, including null.
                VelritraWidgetUtil.syncCar(mHomeViewModel.carControlInfoBeanField.get(), getContext());
                if (mHomeViewModel.carControlInfoBeanField.get() == null)
                    return;
                try {
                    // The ThinkRide SDK is started only for a non-shared car flagged 1. The order
                    // is init, privacy consent, login, then the Wi-Fi check. sQLogin keeps a later
                    // refresh from starting the SDK again. Every other car releases the SDK and
                    // has the flag forced to 0, so later code treats it as non-ThinkRide.
                    if (mHomeViewModel.carControlInfoBeanField.get().getIsThinkRide().intValue() == 1 && !Boolean.valueOf(mHomeViewModel.carControlInfoBeanField.get().getShareCarFlag())) {
                        LogUtils.e("sQLogin:----" + sQLogin);
                        if (!sQLogin) {
                            SQSdk.initBusiness();
                            SQSdk.agreeToPrivacy();
                            loginAndStartSdk();
                            checkWifi();
                        }
                    } else {
                        SQSdk.release();
                        mHomeViewModel.carControlInfoBeanField.get().setIsThinkRide(0);
                    }
                } catch (Exception e) {
                    LogUtil.i("velritra_control_fragment", "refreshUI ------------------ exception:" + e.getMessage());
                }
                // Event 640 is posted after every sync that produced car info, whatever the model
                // type.
                EventBus.getDefault().post(new BaseEvent(640));
                // A car with no model type whose isTelligence is "0" posts event 518 and stops
                // here. None of the model-specific setup runs for it.
                if (mHomeViewModel.carControlInfoBeanField.get().getModelType() == null && !StringUtils.isEmpty(mHomeViewModel.carControlInfoBeanField.get().getIsTelligence()) && mHomeViewModel.carControlInfoBeanField.get().getIsTelligence().equals("0")) {
                    EventBus.getDefault().post(new BaseEvent(518));
                    return;
                }
                // The online path takes the type from ControlTypeUtil. The offline path reads it
                // from the cached prefs bean.
                int currModelType = ControlTypeUtil.getCurrModelType();
                if (currModelType == 10 || currModelType == 14) {
                    ///c39
                    mViewModel.ecuGet();
                    setMap();
                    // The DemTec query runs for type 10 only, not for type 14.
                    if (ControlTypeUtil.getCurrModelType() == 10) {
                        mViewModel.queryDemTec();
                    }
                    // ACC and defenceStatus are read here and written back onto the bean after
                    // init. The bean therefore ends the pass holding the values from this sync.
                    ACC = mHomeViewModel.carControlInfoBeanField.get().getAcc();
                    defenceStatus = mHomeViewModel.carControlInfoBeanField.get().getDefenceStatus();
                    if (mHomeViewModel.carControlInfoBeanField.get().getAcc() != null) {
                        // Any value other than "0", including an empty string, posts start. A null
                        // ACC posts neither start nor stop.
                        if (mHomeViewModel.carControlInfoBeanField.get().getAcc() != "0" && !"0".equals(mHomeViewModel.carControlInfoBeanField.get().getAcc())) {
                            EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.start));
                        } else {
                            EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.stop));
                        }
                    }
                    // ---------------------------------------------电池信息
                    if (mViewModel.batteryUpdate.get()) {
                        mViewModel.batteryUpdate.set(false);
                        mViewModel.bmsBatteryInfo();
                    }
                    if (mHomeViewModel.carControlInfoBeanField.get().getDefenceStatus() != null) {
                        if (mHomeViewModel.carControlInfoBeanField.get().getDefenceStatus() != "0" && !"0".equals(mHomeViewModel.carControlInfoBeanField.get().getDefenceStatus())) {
                            EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.lock));
                        } else {
                            EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.unlock));
                        }
                    }

                    imei = mHomeViewModel.carControlInfoBeanField.get().getImeiGps();
                    // Reconnect when the client id is still the bare "app_" prefix, does not carry
                    // this car's IMEI, or the shared client is not connected. A refresh for an
                    // unchanged, connected car therefore leaves the MQTT session alone.
                    if (imei != null && (MqttUtil.clientId == "app_" || "app_".equals(MqttUtil.clientId) || !MqttUtil.clientId.contains("app_" + imei) || !MqttUtil.getInstance().isConnected())) {
                        // Builds the id as "app_" + GPS IMEI + "_" + uid + "_android_" + the
                        // Util.getRandom(3) suffix. For IMEI 123 and uid 45 that is
                        // "app_123_45_android_" followed by the suffix. The id and host are
                        // assigned before the credential checks, so an early return below leaves
                        // them changed without a connection being made.
                        MqttUtil.clientId = "app_" + mHomeViewModel.carControlInfoBeanField.get().getImeiGps() + "_" + PrefsUtil.getUid() + "_android_" + Util.getRandom(3);
                        if (com.velritra.run.intelligence.model.util.StringUtils.isNotEmptyString(mHomeViewModel.carControlInfoBeanField.get().getMqHost()) && com.velritra.run.intelligence.model.util.StringUtils.isNotEmptyString(mHomeViewModel.carControlInfoBeanField.get().getMqPort())) {
                            MqttUtil.host = "ssl://" + mHomeViewModel.carControlInfoBeanField.get().getMqHost() + ":" + mHomeViewModel.carControlInfoBeanField.get().getMqPort();
                        } else {
                            MqttUtil.host = VelritraHost.MQTT_HOST_URL_C18;
                        }
                        if (com.velritra.run.intelligence.model.util.StringUtils.isEmptyString(mHomeViewModel.carControlInfoBeanField.get().getMqUsername())) {
                            // An empty MQTT username or password returns from the whole callback.
                            // The trip query, the bind check, initC39 and hideLoading in this
                            // branch are then all skipped.
                            VelritraToast.show(getActivity(), "账号不能为空！");
                            return;
                        }
                        if (com.velritra.run.intelligence.model.util.StringUtils.isEmptyString(mHomeViewModel.carControlInfoBeanField.get().getMqPassword())) {
                            VelritraToast.show(getActivity(), "密码不能为空！");
                            return;
                        }
                        MqttUtil.userName = mHomeViewModel.carControlInfoBeanField.get().getMqUsername();
                        MqttUtil.passWord = mHomeViewModel.carControlInfoBeanField.get().getMqPassword();
                        initMqtt();
                        // flowQueryFirst limits the SIM detail query to the first MQTT init after
                        // the flag is set.
                        if (mViewModel.flowQueryFirst.get()) {
                            mViewModel.flowQueryFirst.set(false);
                            mViewModel.querySimDetail();
                        }
                    }

                    // Trips are queried only when the car has a frame number.
                    if (!StringUtils.isEmpty(mHomeViewModel.carControlInfoBeanField.get().getFrame())) {
                        mHomeViewModel.deviceTravel(mHomeViewModel.carControlInfoBeanField.get().getFrame());
                    }

                    // Only the string "true" (any case) counts as online. null or any other value
                    // sets the voltage flag to true.
                    if (Boolean.valueOf(mHomeViewModel.carControlInfoBeanField.get().getOnline())) {
                        isQgjVoltageVal = false;
                    } else {
                        isQgjVoltageVal = true;
                    }

                    // isQgjBindCar makes the bind redirect one-shot per fragment instance. The
                    // first sync with perfectStatus "0" opens the bind flow and skips init. Later
                    // syncs ignore perfectStatus and run init normally.
                    if (isQgjBindCar && (mHomeViewModel.carControlInfoBeanField.get().getPerfectStatus() == "0" || "0".equals(mHomeViewModel.carControlInfoBeanField.get().getPerfectStatus()))) {
                        isQgjBindCar = false;
                        toBindStoreOrCar();
                        return;
                    }
                    // Only the 10/14 group queries firmware versions.
                    mViewModel.getAllFirmVersion();
                    initC39();
                    mHomeViewModel.carControlInfoBeanField.get().setAcc(ACC);
                    mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus(defenceStatus);
                    hideLoading();
                    // The 10/14 and 601 branches return here instead of falling through to the
                    // shared hideLoading.
                    return;

                } else if (currModelType == 601) {
                    ///rdjt
                    if (mHomeViewModel.carControlInfoBeanField.get().getIsGps() != null && mHomeViewModel.carControlInfoBeanField.get().getIsGps().intValue() == 1) {
                        // Event 520 fires when netAuthSuccess is "0". In this branch no SIM status
                        // is required; the 283/8, 7 and 3 branches also require getSimStatus() to
                        // be true.
                        if (!StringUtils.isEmpty(mHomeViewModel.carControlInfoBeanField.get().getNetAuthSuccess()) && ("0".equals(mHomeViewModel.carControlInfoBeanField.get().getNetAuthSuccess()) || mHomeViewModel.carControlInfoBeanField.get().getNetAuthSuccess() == "0")) {
                            EventBus.getDefault().post(new BaseEvent(520));
                        }

                        setMap();
                        ACC = mHomeViewModel.carControlInfoBeanField.get().getAcc();
                        defenceStatus = mHomeViewModel.carControlInfoBeanField.get().getDefenceStatus();
                        if (mHomeViewModel.carControlInfoBeanField.get().getAcc() != null) {
                            if (mHomeViewModel.carControlInfoBeanField.get().getAcc() != "0" && !"0".equals(mHomeViewModel.carControlInfoBeanField.get().getAcc())) {
                                EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.start));
                            } else {
                                EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.stop));
                            }
                        }

                        if (mHomeViewModel.carControlInfoBeanField.get().getDefenceStatus() != null) {
                            if (mHomeViewModel.carControlInfoBeanField.get().getDefenceStatus() != "0" && !"0".equals(mHomeViewModel.carControlInfoBeanField.get().getDefenceStatus())) {
                                EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.lock));
                            } else {
                                EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.unlock));
                            }
                        }

                        imei = mHomeViewModel.carControlInfoBeanField.get().getImeiGps();
                        if (imei != null && (MqttUtil.clientId == "app_" || "app_".equals(MqttUtil.clientId) || !MqttUtil.clientId.contains("app_" + imei) || !MqttUtil.getInstance().isConnected())) {
                            MqttUtil.clientId = "app_" + mHomeViewModel.carControlInfoBeanField.get().getImeiGps() + "_" + PrefsUtil.getUid() + "_android_" + Util.getRandom(3);
                            if (com.velritra.run.intelligence.model.util.StringUtils.isNotEmptyString(mHomeViewModel.carControlInfoBeanField.get().getMqHost()) && com.velritra.run.intelligence.model.util.StringUtils.isNotEmptyString(mHomeViewModel.carControlInfoBeanField.get().getMqPort())) {
                                MqttUtil.host = "ssl://" + mHomeViewModel.carControlInfoBeanField.get().getMqHost() + ":" + mHomeViewModel.carControlInfoBeanField.get().getMqPort();
                            } else {
                                MqttUtil.host = VelritraHost.MQTT_HOST_URL_C18;
                            }
                            if (com.velritra.run.intelligence.model.util.StringUtils.isEmptyString(mHomeViewModel.carControlInfoBeanField.get().getMqUsername())) {
                                VelritraToast.show(getActivity(), "账号不能为空！");
                                return;
                            }
                            if (com.velritra.run.intelligence.model.util.StringUtils.isEmptyString(mHomeViewModel.carControlInfoBeanField.get().getMqPassword())) {
                                VelritraToast.show(getActivity(), "密码不能为空！");
                                return;
                            }
                            MqttUtil.userName = mHomeViewModel.carControlInfoBeanField.get().getMqUsername();
                            MqttUtil.passWord = mHomeViewModel.carControlInfoBeanField.get().getMqPassword();
                            initMqtt();
                            if (mViewModel.flowQueryFirst.get()) {
                                mViewModel.flowQueryFirst.set(false);
                                mViewModel.querySimDetail();
                            }
                        }

                        if (!StringUtils.isEmpty(mHomeViewModel.carControlInfoBeanField.get().getFrame())) {
                            mHomeViewModel.deviceTravel(mHomeViewModel.carControlInfoBeanField.get().getFrame());
                        }

                        if (Boolean.valueOf(mHomeViewModel.carControlInfoBeanField.get().getOnline())) {
                            isQgjVoltageVal = false;
                        } else {
                            isQgjVoltageVal = true;
                        }
                    } else {
                        isQgjVoltageVal = true;
                        mViewModel.getBleGps();
                    }
                    if (isQgjBindCar && (mHomeViewModel.carControlInfoBeanField.get().getPerfectStatus() == "0" || "0".equals(mHomeViewModel.carControlInfoBeanField.get().getPerfectStatus()))) {
                        isQgjBindCar = false;
                        toBindStoreOrCar();
                        return;
                    }
                    initRdjt();
                    mHomeViewModel.carControlInfoBeanField.get().setAcc(ACC);
                    mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus(defenceStatus);
                    hideLoading();
                    return;
                } else if (currModelType == 283 || currModelType == 8) {
                    ///qgj
                    mViewModel.ecuGet();
                    if (mHomeViewModel.carControlInfoBeanField.get().getIsGps() != null && mHomeViewModel.carControlInfoBeanField.get().getIsGps().intValue() == 1) {
                        // Within this group, event 520 is posted only for model type 8, never for
                        // 283, and only with a true SIM status.
                        if (mHomeViewModel.carControlInfoBeanField.get().getModelType() == 8 && !StringUtils.isEmpty(mHomeViewModel.carControlInfoBeanField.get().getNetAuthSuccess()) && ("0".equals(mHomeViewModel.carControlInfoBeanField.get().getNetAuthSuccess()) || mHomeViewModel.carControlInfoBeanField.get().getNetAuthSuccess() == "0")
                                && mHomeViewModel.carControlInfoBeanField.get().getSimStatus() != null && mHomeViewModel.carControlInfoBeanField.get().getSimStatus()) {
                            EventBus.getDefault().post(new BaseEvent(520));
                        }
                        setMap();
                        ACC = mHomeViewModel.carControlInfoBeanField.get().getAcc();
                        defenceStatus = mHomeViewModel.carControlInfoBeanField.get().getDefenceStatus();
                        if (mHomeViewModel.carControlInfoBeanField.get().getAcc() != null) {
                            if (mHomeViewModel.carControlInfoBeanField.get().getAcc() != "0" && !"0".equals(mHomeViewModel.carControlInfoBeanField.get().getAcc())) {
                                EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.start));
                            } else {
                                EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.stop));
                            }
                        }

                        if (mHomeViewModel.carControlInfoBeanField.get().getDefenceStatus() != null) {
                            if (mHomeViewModel.carControlInfoBeanField.get().getDefenceStatus() != "0" && !"0".equals(mHomeViewModel.carControlInfoBeanField.get().getDefenceStatus())) {
                                EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.lock));
                            } else {
                                EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.unlock));
                            }
                        }

                        imei = mHomeViewModel.carControlInfoBeanField.get().getImeiGps();
                        if (imei != null && (MqttUtil.clientId == "app_" || "app_".equals(MqttUtil.clientId) || !MqttUtil.clientId.contains("app_" + imei) || !MqttUtil.getInstance().isConnected())) {
                            MqttUtil.clientId = "app_" + mHomeViewModel.carControlInfoBeanField.get().getImeiGps() + "_" + PrefsUtil.getUid() + "_android_" + Util.getRandom(3);
                            if (com.velritra.run.intelligence.model.util.StringUtils.isNotEmptyString(mHomeViewModel.carControlInfoBeanField.get().getMqHost()) && com.velritra.run.intelligence.model.util.StringUtils.isNotEmptyString(mHomeViewModel.carControlInfoBeanField.get().getMqPort())) {
                                MqttUtil.host = "ssl://" + mHomeViewModel.carControlInfoBeanField.get().getMqHost() + ":" + mHomeViewModel.carControlInfoBeanField.get().getMqPort();
                            } else {
                                MqttUtil.host = VelritraHost.MQTT_HOST_URL_C18;
                            }
                            if (com.velritra.run.intelligence.model.util.StringUtils.isEmptyString(mHomeViewModel.carControlInfoBeanField.get().getMqUsername())) {
                                VelritraToast.show(getActivity(), "账号不能为空！");
                                return;
                            }
                            if (com.velritra.run.intelligence.model.util.StringUtils.isEmptyString(mHomeViewModel.carControlInfoBeanField.get().getMqPassword())) {
                                VelritraToast.show(getActivity(), "密码不能为空！");
                                return;
                            }
                            MqttUtil.userName = mHomeViewModel.carControlInfoBeanField.get().getMqUsername();
                            MqttUtil.passWord = mHomeViewModel.carControlInfoBeanField.get().getMqPassword();
                            initMqtt();
                            if (mViewModel.flowQueryFirst.get()) {
                                mViewModel.flowQueryFirst.set(false);
                                mViewModel.querySimDetail();
                            }
                        }

                        if (!StringUtils.isEmpty(mHomeViewModel.carControlInfoBeanField.get().getFrame())) {
                            mHomeViewModel.deviceTravel(mHomeViewModel.carControlInfoBeanField.get().getFrame());
                        }

                        if (Boolean.valueOf(mHomeViewModel.carControlInfoBeanField.get().getOnline())) {
                            isQgjVoltageVal = false;
                        } else {
                            isQgjVoltageVal = true;
                        }
                    } else {
                        isQgjVoltageVal = true;
                        mViewModel.getBleGps();
                    }
                    if (isQgjBindCar && (mHomeViewModel.carControlInfoBeanField.get().getPerfectStatus() == "0" || "0".equals(mHomeViewModel.carControlInfoBeanField.get().getPerfectStatus()))) {
                        isQgjBindCar = false;
                        toBindStoreOrCar();
                        return;
                    }
                    initQgj();
                    mHomeViewModel.carControlInfoBeanField.get().setAcc(ACC);
                    mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus(defenceStatus);
                } else if (currModelType == 7) {
                    ///alt
                    mViewModel.ecuGet();
                    if (mHomeViewModel.carControlInfoBeanField.get().getIsGps() != null && mHomeViewModel.carControlInfoBeanField.get().getIsGps().intValue() == 1) {
                        if (!StringUtils.isEmpty(mHomeViewModel.carControlInfoBeanField.get().getNetAuthSuccess()) && ("0".equals(mHomeViewModel.carControlInfoBeanField.get().getNetAuthSuccess()) || mHomeViewModel.carControlInfoBeanField.get().getNetAuthSuccess() == "0")
                                && mHomeViewModel.carControlInfoBeanField.get().getSimStatus() != null && mHomeViewModel.carControlInfoBeanField.get().getSimStatus()) {
                            EventBus.getDefault().post(new BaseEvent(520));
                        }
                        setMap();
                        ACC = mHomeViewModel.carControlInfoBeanField.get().getAcc();
                        defenceStatus = mHomeViewModel.carControlInfoBeanField.get().getDefenceStatus();
                        if (mHomeViewModel.carControlInfoBeanField.get().getAcc() != null) {
                            if (mHomeViewModel.carControlInfoBeanField.get().getAcc() != "0" && !"0".equals(mHomeViewModel.carControlInfoBeanField.get().getAcc())) {
                                EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.start));
                            } else {
                                EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.stop));
                            }
                        }

                        if (mHomeViewModel.carControlInfoBeanField.get().getDefenceStatus() != null) {
                            if (mHomeViewModel.carControlInfoBeanField.get().getDefenceStatus() != "0" && !"0".equals(mHomeViewModel.carControlInfoBeanField.get().getDefenceStatus())) {
                                EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.lock));
                            } else {
                                EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.unlock));
                            }
                        }

                        imei = mHomeViewModel.carControlInfoBeanField.get().getImeiGps();
                        if (imei != null && (MqttUtil.clientId == "app_" || "app_".equals(MqttUtil.clientId) || !MqttUtil.clientId.contains("app_" + imei) || !MqttUtil.getInstance().isConnected())) {
                            MqttUtil.clientId = "app_" + mHomeViewModel.carControlInfoBeanField.get().getImeiGps() + "_" + PrefsUtil.getUid() + "_android_" + Util.getRandom(3);
                            if (com.velritra.run.intelligence.model.util.StringUtils.isNotEmptyString(mHomeViewModel.carControlInfoBeanField.get().getMqHost()) && com.velritra.run.intelligence.model.util.StringUtils.isNotEmptyString(mHomeViewModel.carControlInfoBeanField.get().getMqPort())) {
                                MqttUtil.host = "ssl://" + mHomeViewModel.carControlInfoBeanField.get().getMqHost() + ":" + mHomeViewModel.carControlInfoBeanField.get().getMqPort();
                            } else {
                                MqttUtil.host = VelritraHost.MQTT_HOST_URL_C18;
                            }
                            if (com.velritra.run.intelligence.model.util.StringUtils.isEmptyString(mHomeViewModel.carControlInfoBeanField.get().getMqUsername())) {
                                VelritraToast.show(getActivity(), "账号不能为空！");
                                return;
                            }
                            if (com.velritra.run.intelligence.model.util.StringUtils.isEmptyString(mHomeViewModel.carControlInfoBeanField.get().getMqPassword())) {
                                VelritraToast.show(getActivity(), "密码不能为空！");
                                return;
                            }
                            MqttUtil.userName = mHomeViewModel.carControlInfoBeanField.get().getMqUsername();
                            MqttUtil.passWord = mHomeViewModel.carControlInfoBeanField.get().getMqPassword();
                            initMqtt();
                            if (mViewModel.flowQueryFirst.get()) {
                                mViewModel.flowQueryFirst.set(false);
                                mViewModel.querySimDetail();
                            }
                        }

                        if (!StringUtils.isEmpty(mHomeViewModel.carControlInfoBeanField.get().getFrame())) {
                            mHomeViewModel.deviceTravel(mHomeViewModel.carControlInfoBeanField.get().getFrame());
                        }

                        if (Boolean.valueOf(mHomeViewModel.carControlInfoBeanField.get().getOnline())) {
                            isQgjVoltageVal = false;
                        } else {
                            isQgjVoltageVal = true;
                        }
                    } else {
                        isQgjVoltageVal = true;
                        mViewModel.getBleGps();
                    }

                    if (isQgjBindCar && (mHomeViewModel.carControlInfoBeanField.get().getPerfectStatus() == "0" || "0".equals(mHomeViewModel.carControlInfoBeanField.get().getPerfectStatus()))) {
                        isQgjBindCar = false;
                        toBindStoreOrCar();
                        return;
                    }
                    initAlt();
                    mHomeViewModel.carControlInfoBeanField.get().setAcc(ACC);
                    mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus(defenceStatus);

                } else if (currModelType == 3) {
                    ///bb
                    mViewModel.ecuGet();
                    if (mHomeViewModel.carControlInfoBeanField.get().getIsGps() != null && mHomeViewModel.carControlInfoBeanField.get().getIsGps().intValue() == 1) {
                        if (!StringUtils.isEmpty(mHomeViewModel.carControlInfoBeanField.get().getNetAuthSuccess()) && ("0".equals(mHomeViewModel.carControlInfoBeanField.get().getNetAuthSuccess()) || mHomeViewModel.carControlInfoBeanField.get().getNetAuthSuccess() == "0")
                                && mHomeViewModel.carControlInfoBeanField.get().getSimStatus() != null && mHomeViewModel.carControlInfoBeanField.get().getSimStatus()) {
                            EventBus.getDefault().post(new BaseEvent(520));
                        }

                        setMap();
                        ACC = mHomeViewModel.carControlInfoBeanField.get().getAcc();
                        defenceStatus = mHomeViewModel.carControlInfoBeanField.get().getDefenceStatus();
                        if (mHomeViewModel.carControlInfoBeanField.get().getAcc() != null) {
                            if (mHomeViewModel.carControlInfoBeanField.get().getAcc() != "0" && !"0".equals(mHomeViewModel.carControlInfoBeanField.get().getAcc())) {
                                EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.start));
                            } else {
                                EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.stop));
                            }
                        }

                        if (mHomeViewModel.carControlInfoBeanField.get().getDefenceStatus() != null) {
                            if (mHomeViewModel.carControlInfoBeanField.get().getDefenceStatus() != "0" && !"0".equals(mHomeViewModel.carControlInfoBeanField.get().getDefenceStatus())) {
                                EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.lock));
                            } else {
                                EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.unlock));
                            }
                        }

                        imei = mHomeViewModel.carControlInfoBeanField.get().getImeiGps();
                        if (imei != null && (MqttUtil.clientId == "app_" || "app_".equals(MqttUtil.clientId) || !MqttUtil.clientId.contains("app_" + imei) || !MqttUtil.getInstance().isConnected())) {
                            MqttUtil.clientId = "app_" + mHomeViewModel.carControlInfoBeanField.get().getImeiGps() + "_" + PrefsUtil.getUid() + "_android_" + Util.getRandom(3);
                            if (com.velritra.run.intelligence.model.util.StringUtils.isNotEmptyString(mHomeViewModel.carControlInfoBeanField.get().getMqHost()) && com.velritra.run.intelligence.model.util.StringUtils.isNotEmptyString(mHomeViewModel.carControlInfoBeanField.get().getMqPort())) {
                                MqttUtil.host = "ssl://" + mHomeViewModel.carControlInfoBeanField.get().getMqHost() + ":" + mHomeViewModel.carControlInfoBeanField.get().getMqPort();
                            } else {
                                MqttUtil.host = VelritraHost.MQTT_HOST_URL_C18;
                            }
                            if (com.velritra.run.intelligence.model.util.StringUtils.isEmptyString(mHomeViewModel.carControlInfoBeanField.get().getMqUsername())) {
                                VelritraToast.show(getActivity(), "账号不能为空！");
                                return;
                            }
                            if (com.velritra.run.intelligence.model.util.StringUtils.isEmptyString(mHomeViewModel.carControlInfoBeanField.get().getMqPassword())) {
                                VelritraToast.show(getActivity(), "密码不能为空！");
                                return;
                            }
                            MqttUtil.userName = mHomeViewModel.carControlInfoBeanField.get().getMqUsername();
                            MqttUtil.passWord = mHomeViewModel.carControlInfoBeanField.get().getMqPassword();
                            initMqtt();
                            if (mViewModel.flowQueryFirst.get()) {
                                mViewModel.flowQueryFirst.set(false);
                                mViewModel.querySimDetail();
                            }
                        }

                        if (!StringUtils.isEmpty(mHomeViewModel.carControlInfoBeanField.get().getFrame())) {
                            mHomeViewModel.deviceTravel(mHomeViewModel.carControlInfoBeanField.get().getFrame());
                        }

                        if (Boolean.valueOf(mHomeViewModel.carControlInfoBeanField.get().getOnline())) {
                            isQgjVoltageVal = false;
                        } else {
                            isQgjVoltageVal = true;
                        }
                    } else {
                        isQgjVoltageVal = true;
                        mViewModel.getBleGps();
                    }
                    if (isQgjBindCar && (mHomeViewModel.carControlInfoBeanField.get().getPerfectStatus() == "0" || "0".equals(mHomeViewModel.carControlInfoBeanField.get().getPerfectStatus()))) {
                        isQgjBindCar = false;
                        toBindStoreOrCar();
                        return;
                    }
                    initBb();
                    mHomeViewModel.carControlInfoBeanField.get().setAcc(ACC);
                    mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus(defenceStatus);

                } else if (currModelType == 2) {
                    setMap();
                    ACC = mHomeViewModel.carControlInfoBeanField.get().getAcc();
                    defenceStatus = mHomeViewModel.carControlInfoBeanField.get().getDefenceStatus();
                    //---------------------------------------------车辆信息
                    if (mHomeViewModel.carControlInfoBeanField.get().getAcc() != null) {
                        if (mHomeViewModel.carControlInfoBeanField.get().getAcc() != "0" && !"0".equals(mHomeViewModel.carControlInfoBeanField.get().getAcc())) {
                            EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.start));
                        } else {
                            EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.stop));
                        }
                    }
                    if (mHomeViewModel.carControlInfoBeanField.get().getDefenceStatus() != null) {
                        if (mHomeViewModel.carControlInfoBeanField.get().getDefenceStatus() != "0" && !"0".equals(mHomeViewModel.carControlInfoBeanField.get().getDefenceStatus())) {
                            EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.lock));
                        } else {
                            EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.unlock));
                        }
                    }
                    //---------------------------------------------车辆信息
                    imei = mHomeViewModel.carControlInfoBeanField.get().getImei();
                    // Type 2 uses the plain IMEI rather than the GPS IMEI. Its client id is "app_"
                    // + IMEI + random suffix, with no uid. Its host is fixed and it sends no
                    // credentials. It starts no SIM query, unlike type 1.
                    if (imei != null && (MqttUtil.clientId == "app_" || "app_".equals(MqttUtil.clientId) || !MqttUtil.clientId.contains("app_" + imei) || !MqttUtil.getInstance().isConnected())) {
                        MqttUtil.clientId = "app_" + mHomeViewModel.carControlInfoBeanField.get().getImei() + Util.getRandom(3);
                        MqttUtil.host = VelritraHost.MQTT_HOST_URL_KKS_YJ;
                        initMqtt();
                    }
                    // ----------------------------------------------蓝牙处理
                    BluetoothDevice btDevice = BleUtil.getConnectedBtDevice(activity);
                    if (btDevice != null) {
                        Log.d("mac", btDevice.getAddress());
                        // The address must equal the stored btmac exactly. A different connected
                        // device leaves bleIsConnectedField unchanged. Only the case with no
                        // connected device sets it to false.
                        if (btDevice.getAddress().equals(mHomeViewModel.carControlInfoBeanField.get().getBtmac())) {
                            mHomeViewModel.bleIsConnectedField.set(true);
                        }
                    } else {
                        mHomeViewModel.bleIsConnectedField.set(false);
                    }
                    //----------------------------------------------------------
                    mHomeViewModel.carControlInfoBeanField.get().setAcc(ACC);
                    mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus(defenceStatus);
                    //---------------------------------------------- 行程
                    if (!StringUtils.isEmpty(mHomeViewModel.carControlInfoBeanField.get().getFrame())) {
                        mHomeViewModel.deviceTravel(mHomeViewModel.carControlInfoBeanField.get().getFrame());
                    }

                } else if (currModelType == 1) {
                    setMap();
                    ACC = mHomeViewModel.carControlInfoBeanField.get().getAcc();
                    defenceStatus = mHomeViewModel.carControlInfoBeanField.get().getDefenceStatus();
                    //---------------------------------------------车辆信息
                    if (mHomeViewModel.carControlInfoBeanField.get().getAcc() != null) {
                        if (mHomeViewModel.carControlInfoBeanField.get().getAcc() != "0" && !"0".equals(mHomeViewModel.carControlInfoBeanField.get().getAcc())) {
                            EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.start));
                        } else {
                            EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.stop));
                        }
                    }
                    if (mHomeViewModel.carControlInfoBeanField.get().getDefenceStatus() != null) {
                        if (mHomeViewModel.carControlInfoBeanField.get().getDefenceStatus() != "0" && !"0".equals(mHomeViewModel.carControlInfoBeanField.get().getDefenceStatus())) {
                            EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.lock));
                        } else {
                            EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.unlock));
                        }
                    }
                    //---------------------------------------------车辆信息
                    imei = mHomeViewModel.carControlInfoBeanField.get().getImei();
                    if (imei != null && (MqttUtil.clientId == "app_" || "app_".equals(MqttUtil.clientId) || !MqttUtil.clientId.contains("app_" + imei) || !MqttUtil.getInstance().isConnected())) {
                        MqttUtil.clientId = "app_" + mHomeViewModel.carControlInfoBeanField.get().getImei() + Util.getRandom(3);
                        MqttUtil.host = VelritraHost.MQTT_HOST_URL_KKS_YJ;
                        initMqtt();
                        if (mViewModel.flowQueryFirst.get()) {
                            mViewModel.flowQueryFirst.set(false);
                            mViewModel.querySimDetail();
                        }
                    }
                    mHomeViewModel.carControlInfoBeanField.get().setAcc(ACC);
                    mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus(defenceStatus);
                    //---------------------------------------------- 行程
                    if (!StringUtils.isEmpty(mHomeViewModel.carControlInfoBeanField.get().getFrame())) {
                        mHomeViewModel.deviceTravel(mHomeViewModel.carControlInfoBeanField.get().getFrame());
                    }

                } else {
                    // unknown model type: nothing to set up
                    hideLoading();
                    return;
                }
                // Reached by the 283/8, 7, 3, 2 and 1 branches. The 10/14 and 601 branches hide
                // loading and return on their own.
                hideLoading();
            }, activityWeakReference);
            // This runs as soon as the update has been started, not when it finishes. The callback
            // hides loading again once its own work is done.
            hideLoading();
        }
    }
}
