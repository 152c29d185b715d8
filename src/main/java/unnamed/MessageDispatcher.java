/*
 * Routes JSON messages received from connected devices to the code that acts on them. Callers
 * match the "func" field with one of the is* predicates and then call the matching handle* method,
 * passing the sender's MAC where it is needed. Each handler branches on the "act" field. It then
 * posts events on the default EventBus, updates state held by ConnectHelper,
 * DeviceWrapper.INSTANCE or EcologyConnectManager, or sends a reply back to the device. The class
 * keeps no fields of its own, so all shared state lives in those singletons. Act values that no
 * switch lists are ignored, except in handleNaviStatus, whose default branch still reads cityName.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Pair;

import com.pelnorex.thinkride.executor.TaskResult;
import com.pelnorex.thinkride.util.JsonUtils;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.constant.MessageEvent;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.data.oem.security.http.pioneer.api.TBoxPioneerUtil;
import com.lorrilin.flexiblescreen.component.FlexScreenComponent;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.common.event.BroadcastEvent;
import com.lorrilin.tbox.ft.sim.manager.SimCardManager;
import com.lorrilin.tbox.util.TucUtil;
import com.cytefen.thinkride.ft.adas.external.data.AdasMsg;
import com.cytefen.thinkride.ft.adas.external.data.AdasParam;
import com.cytefen.thinkride.ft.bluetooth.ecology.EcologyConnectManager;
import com.cytefen.thinkride.ft.link.ConnectionInfo;
import com.cytefen.thinkride.ft.notification.MyNotificationListenerService;
import com.cytefen.thinkride.ft.ota.DeviceWrapper;
import com.cytefen.thinkride.ft.protocol.AdasParamBean;
import com.cytefen.thinkride.ft.protocol.AdasWarnBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MessageDispatcher {

    /**
     * Forwards its arguments to postDeviceResult unchanged, with adasMacTag taking the mac
     * position. The send_connect_status branch passes it as the completion callback, so the result
     * is posted only after addAssociations has run it.
     */
    public static void dispatchDeviceResult(String adasMac, boolean success, String adasMacTag, final String cfgAdasMac, SqDevice device) {
        postDeviceResult(adasMac, success, adasMacTag, cfgAdasMac, device);
    }

    /**
     * Picks a branch by "act". An unknown or missing act posts nothing. RACING is the only branch
     * that parses numbers itself, so a malformed list throws from here and is not caught.
     */
    public static void handleRideData(JSONObject result, final String mac) {
        String act = result.optString("act");
        switch (act) {
            case "RIDELIST":
                // The parsed page is posted wrapped in a RadarConfigHolder, not as a RidingPage.
                RidingPage parsePage = RidingPage.parsePage(result, mac);
                EventBus.getDefault().post(new RadarConfigHolder(parsePage));
                break;
            case "RIDECOUNT":
                // optInt yields 0 for a missing total, so an incomplete RIDECOUNT still posts an
                // event with zeros in it.
                int totaltime = result.optInt("totaltime");
                int totalmileage = result.optInt("totalmileage");
                int totalnumber = result.optInt("totalnumber");
                String topavgspeedTime = result.optString("time");
                String topbenddistanceTime = result.optString("time");
                RidingStatisticsEvent event = new RidingStatisticsEvent(totaltime, totalmileage, totalnumber,
                        topavgspeedTime, topbenddistanceTime);
                EventBus.getDefault().post(event);
                break;
            case "RACING"://多条记录以分号分隔，一起返回
                int num = result.optInt("num");
                String sstartTimesStr = result.optString("start_time");
                String sendTimesStr = result.optString("end_time");
                String smaxSpeedsStr = result.optString("max_speed");
                String stypeStr = result.optString("type");
                String[] sstartTimes, sendTimes, smaxSpeeds, stypes;
                // Each field holds one value per record. For example "100;250" splits into
                // ["100","250"]. A missing field gives the empty string, which splits into [""],
                // and Long.parseLong or Float.parseFloat on that throws NumberFormatException.
                sstartTimes = sstartTimesStr.split(";");
                sendTimes = sendTimesStr.split(";");
                smaxSpeeds = smaxSpeedsStr.split(";");
                stypes = stypeStr.split(";");
                List<CommandEvent.RaceRecordItem> list = new ArrayList<>();
                // Takes the smallest of num and the four array lengths, so the loop never indexes
                // past any array. For example, with num=3, three start times, two end times, three
                // speeds and three types, only two records are built.
                int count = Math.min(num, Math.min(Math.min(sstartTimes.length, sendTimes.length),
                        Math.min(smaxSpeeds.length, stypes.length)));
                for (int i = 0; i < count; i++) {
                    long startTime = Long.parseLong(sstartTimes[i]);
                    long endTime = Long.parseLong(sendTimes[i]);
                    String type = stypes[i];
                    float maxSpeed = Float.parseFloat(smaxSpeeds[i]);
                    // Only the type "DISTANCE" maps to 2. Every other type, including an empty
                    // one, keeps 1, the value the SPEED branch also uses.
                    int star = 1;
                    if ("DISTANCE".equals(type)) {
                        star = 2;
                    }
                    CommandEvent.RaceRecordItem data = new CommandEvent.RaceRecordItem(star, startTime, endTime, maxSpeed);
                    list.add(data);
                }
                EventBus.getDefault().post(new CommandEvent(list));
                break;
            // A single speed record always carries a max speed of 0, because the message has no
            // speed field for this act.
            case "SPEED": {
                long startTime = result.optLong("start_time");
                long endTime = result.optLong("end_time");
                CommandEvent.RaceRecordItem data = new CommandEvent.RaceRecordItem(1, startTime, endTime, 0);
                EventBus.getDefault().post(new CommandEvent(data));
                break;
            }
            case "DISTANCE": {
                long startTime = result.optLong("start_time");
                long endTime = result.optLong("end_time");
                // optDouble returns NaN when "max_speed" is absent, so the item then carries a NaN
                // max speed, not 0.
                float maxSpeed = (float) result.optDouble("max_speed");
                CommandEvent.RaceRecordItem item = new CommandEvent.RaceRecordItem(2, startTime, endTime, maxSpeed);
                EventBus.getDefault().post(new CommandEvent(item));
                break;
            }
        }
    }

    /**
     * Every is* predicate in this class reads "func" with optString, which returns "" when the key
     * is missing. A message without "func" therefore fails each predicate that compares against a
     * non-empty literal. Each comparison is case-sensitive.
     */
    public static boolean isAudio(JSONObject result) {
        String func = result.optString("func");
        if (ModuleTags.audioTag.equals(func)) {
            return true;
        }
        return false;
    }

    public static boolean isBtKey(JSONObject result) {
        String func = result.optString("func");
        if ("BT_KEY".equals(func)) {
            return true;
        }
        return false;
    }

    public static boolean isRide(JSONObject result) {
        String func = result.optString("func");
        if ("RIDE".equals(func)) {
            return true;
        }
        return false;
    }

    public static boolean isCombo(JSONObject result) {
        String func = result.optString("func");
        if ("COMBO".equals(func)) {
            return true;
        }
        return false;
    }

    public static boolean isScpt(JSONObject result) {
        String func = result.optString("func");
        if ("SCPT".equals(func)) {
            return true;
        }
        return false;
    }

    /**
     * Sends the tire acts to DeviceStatusDispatcher. Only get_tire_match_sta is dispatched without
     * the payload; the other acts forward the whole JSON object.
     */
    public static void handleTireData(String mac, JSONObject result) {
        NoOpLogger.log("TIRE:DATA:CAR:" + result);
        String act = result.optString("act");
        switch (act) {
            case "tire_match_sta"://胎压匹配状态
                DeviceStatusDispatcher.dispatchMatchStatus(mac, result);
                break;
            case "get_tire_match_sta"://获取胎压匹配状态
                DeviceStatusDispatcher.dispatchStatus(mac);
                break;
            case "tire_match_result"://胎压匹配结果
                DeviceStatusDispatcher.dispatchChangeResult(mac, result);
                break;
            case "get_data":
                DeviceStatusDispatcher.dispatchPairStatus(mac, result);
                break;
            case "ret_data":
                DeviceStatusDispatcher.dispatchBatteryStatus(mac, result);
                break;
            default:
                break;
        }
    }

    public static boolean isLed(JSONObject result) {
        String func = result.optString("func");
        if ("LED".equals(func)) {
            return true;
        }
        return false;
    }

    /**
     * The whole message is handed over unparsed, so the flexible-screen component reads its own
     * fields.
     */
    public static void handleLedStatus(String mac, JSONObject result) {
        FlexScreenComponent.onMessageEvent(mac, result);
    }

    public static boolean isMotorSignal(JSONObject result) {
        String func = result.optString("func");
        if ("MOTOR_SIGNAL".equals(func)) {
            return true;
        }
        return false;
    }

    public static boolean isMusic(JSONObject result) {
        String func = result.optString("func");
        if ("MUSIC".equals(func)) {
            return true;
        }
        return false;
    }

    public static boolean isOta(JSONObject result) {
        String func = result.optString("func");
        if ("OTA".equals(func)) {
            return true;
        }
        return false;
    }

    public static boolean isPair(JSONObject result) {
        String func = result.optString("func");
        if (ModuleTags.pairTag.equals(func)) {
            return true;
        }
        return false;
    }

    public static boolean isRoadNavi(JSONObject result) {
        String func = result.optString("func");
        if ("ROAD_NAVI".equals(func)) {
            return true;
        }
        return false;
    }

    public static boolean isScreen(JSONObject result) {
        String func = result.optString("func");
        if ("SCREEN".equals(func)) {
            return true;
        }
        return false;
    }

    public static boolean isSim(JSONObject result) {
        String func = result.optString("func");
        if ("SIM".equals(func)) {
            return true;
        }
        return false;
    }

    public static boolean isTts(JSONObject result) {
        String func = result.optString("func");
        if ("TTS".equals(func)) {
            return true;
        }
        return false;
    }

    public static boolean isTheme(JSONObject result) {
        String func = result.optString("func");
        if ("THEME".equals(func)) {
            return true;
        }
        return false;
    }

    public static boolean isTire(JSONObject result) {
        String func = result.optString("func");
        if ("TIRE".equals(func)) {
            return true;
        }
        return false;
    }

    public static boolean isTuc(JSONObject result) {
        String func = result.optString("func");
        if ("TUC".equals(func)) {
            return true;
        }
        return false;
    }

    public static boolean isUpdate(JSONObject result) {
        String func = result.optString("func");
        if ("UPDATE".equals(func)) {
            return true;
        }
        return false;
    }

    public static boolean isUser(JSONObject result) {
        String func = result.optString("func");
        if ("USER".equals(func)) {
            return true;
        }
        return false;
    }

    public static boolean isOtaInfo(JSONObject result) {
        String func = result.optString("func");
        if ("OTA_INFO".equals(func)) {
            return true;
        }
        return false;
    }

    public static boolean isDeviceReport(JSONObject result) {
        String func = result.optString("func");
        if ("REPORT".equals(func)) {
            return true;
        }
        return false;
    }

    public static boolean isResourceTransfer(JSONObject result) {
        String func = result.optString("func");
        if ("RESOURCE".equals(func)) {
            return true;
        }
        return false;
    }

    public static void handleOtaAction(JSONObject result) {
        OtaMessageHandler.handleAction(result);
    }

    /**
     * Does nothing when "text" is missing or empty. Otherwise it queues the text for speech, calls
     * startSpeak with an empty string, and then starts speech recognition, in that order.
     */
    public static void handleTtsText(JSONObject result) {
        String text = result.optString("text");
        if (!TextUtils.isEmpty(text)) {
            LogWrapper.e("handleGeneralData", "ble text: " + text);
            SQNavigationManage.getNavigation().playTTS(text, false);
            SQNavigationManage.getNavigation().startSpeak("");
            ThinkRideApp.getInstance().startAsrSpeech(true);
        }
    }

    /**
     * All fields are read before the guard. The method then returns unless the message has msg_id
     * 27 and func "TUC", so a TUC message with any other msg_id is ignored.
     */
    public static void handleTucMessage(boolean passivity, JSONObject result, String mac) {
        int msg_id = result.optInt("msg_id");
        String func = result.optString("func");
        String act = result.optString("act");
        int tucs = result.optInt("tucs");
        int status = result.optInt("status");
        String tuc = result.optString("tuc");
        if (msg_id != 27 || !TextUtils.equals(func, "TUC")) {
            return;
        }
        // For SEND, the passivity flag picks where the TUC goes. A passive message updates the
        // connected data-device wrapper for this MAC, if one exists. A non-passive message updates
        // DeviceWrapper.INSTANCE, but only while it reports an OTA connection.
        if (TextUtils.equals(act, "SEND")) {
            BleConnectWrapper dataDevice = ConnectHelper.getInstance().getDataDevice(mac);
            if (passivity && dataDevice != null) {
                dataDevice.setDeviceSn(tuc);
                //A TUC that is not effective is treated as not activated
                if (tucs == 1 && !TucUtil.isEffectiveTuc(tuc)) {
                    tucs = 0;
                }
                // Only the value 1 can be downgraded. For example, tucs=1 with a TUC that fails
                // isEffectiveTuc is stored as 0, while tucs=0 or 2 is stored unchanged.
                dataDevice.setTucs(tucs);
            }
            if (!passivity && DeviceWrapper.INSTANCE.isOtaConnected()) {
                //A TUC that is not effective is treated as not activated
                if (tucs == 1 && !TucUtil.isEffectiveTuc(tuc)) {
                    tucs = 0;
                }
                DeviceWrapper.INSTANCE.setTuc(tuc);
                DeviceWrapper.INSTANCE.setActivate(tucs);
            }
        } else if (TextUtils.equals(act, "STATUS")) {
            // A STATUS message forwards the integer status, which defaults to 0 when absent, for
            // this MAC.
            TucManager.postCarStatusEvent(mac, status);
        }
    }

    /**
     * Re-checks func itself, so a call with a non-UPDATE message is a no-op.
     */
    public static void handleUpdateMessage(String mac, JSONObject result) {
        String func = result.optString("func");
        if (!TextUtils.equals("UPDATE", func)) {
            return;
        }
        int status;
        String act = result.optString("act");
        switch (act) {
            case "CONFIRM":
                EventBus.getDefault().post(new OtaUpdateActionEvent("CONFIRM"));
                break;
            case "UPDATE_PROGRESS":
                String update_file = result.optString("update_file");
                int update_file_status = result.optInt("update_file_status");
                // The wrapper is looked up once and reused for both checks below. With no wrapper
                // for this MAC, neither the name update nor the progress callbacks run.
                BleConnectWrapper dataDevice = ConnectHelper.getInstance().getDataDevice(mac);
                if (dataDevice != null && dataDevice.getDeviceData() != null) {
                    dataDevice.setDeviceName(update_file, update_file_status);
                }
                // Progress callbacks fire only while the wrapper reports an OTA in progress.
                // onUpdateProgress runs before refreshUpdateState.
                if (dataDevice != null && dataDevice.isOtaInProgress()) {
                    BleOtaManager.onUpdateProgress();
                    BleOtaManager.refreshUpdateState();
                }
                break;
            case "RESULT_CONFIRM":
                // RESULT_CONFIRM is accepted and deliberately left without action.
                break;
            case "RESULT":
                status = result.optInt("status");
                BleConnectWrapper wrapper = ConnectHelper.getInstance().getDataDevice(mac);
                if (wrapper != null && wrapper.getDeviceData() != null) {
                    //0为成功，成功不处理
                    if (status != 0) {
                        // The posted code is one less than the device status. For example, a
                        // status of 3 posts 2. A status of 0 posts nothing, as the comment above
                        // says.
                        EventBus.getDefault().post(new OtaResultEvent(wrapper.getDeviceData().getDeviceSn(), status - 1));
                    }
                }
                // Reports only when a non-zero status has been saved in preferences. A device
                // status of 0 is reported as 502, and any other status is passed through as is.
                if (StatusPrefs.getStatus(ThinkRideApp.getApplication()) != 0) {
                    BleOtaManager.sendOtaVersion(mac, status == 0 ? 502 : status);
                }
                // Resets the saved status to 0 after the check, so a repeated RESULT does not
                // report the version again. The confirm reply is sent even when no wrapper exists
                // for this MAC.
                StatusPrefs.saveStatus(ThinkRideApp.getApplication(), 0);
                ConnectHelper.sendToDataDevice(mac, TireRideNotifier.buildUpdateResultConfirm());
                break;
        }
    }

    public static void handleAdasMessage(String mac, JSONObject result) {
        // Logs every act except send_adas_data.
        if (!"send_adas_data".equals(result.optString("act"))) {
            LogWrapper.i("ADAS_PARSE", "parseAdasInfo: " + mac + "  " + result);
        }
        String act = result.optString("act");
        switch (act) {
            case "send_adas_mac":
                // The MAC reported by the device, after formatting. It may be empty, which the
                // code treats as the device having no ADAS bound.
                String cfgAdasMac = AdasConnectHelper.formatMacAddress(result.optString("MAC"));
                SqDevice deviceByMac = ConnectHelper.getInstance().getDeviceByMac(mac);
                // Only the posted event falls back to the stored ADAS MAC when the report is
                // empty. The raw reported value, empty or not, is what gets stored and passed as
                // cfgAdasMac.
                String adasMac = cfgAdasMac;
                if (deviceByMac != null && TextUtils.isEmpty(cfgAdasMac)) {
                    adasMac = deviceByMac.getAdasMac();
                }
                EventBus.getDefault().post(new TireData(adasMac, -1, 1, 1, mac, cfgAdasMac));
                ConnectHelper.getInstance().setAdasMac(mac, cfgAdasMac);

                if (TextUtils.isEmpty(cfgAdasMac)){//删除已经存在
                    // Associations are removed under the stored device's own MAC and name when it
                    // is known. Otherwise the sender MAC is used with a null name.
                    EcologyConnectManager.removeAssociationsByDeviceTask(deviceByMac != null ? deviceByMac.getMac() : mac, deviceByMac == null ? null : deviceByMac.getDeviceName());
                }

                break;
            case "send_connect_status"://车辆连接状态
                boolean isGoodDevice = result.optInt("result") == 1;//0失败，1成功
                String adasMacStr = AdasConnectHelper.formatMacAddress(result.optString("MAC"));
                deviceByMac = ConnectHelper.getInstance().getDeviceByMac(mac);
                // Uses the same fallback as send_adas_mac. The stored ADAS MAC is read into
                // cacheMac before setAdasMac overwrites it on the next line.
                String cacheMac = adasMacStr;
                if (deviceByMac != null) {
                    if (TextUtils.isEmpty(adasMacStr)) {
                        cacheMac = deviceByMac.getAdasMac();
                    }
                    deviceByMac.setAdasMac(adasMacStr);
                }
                // An empty MAC forces isGoodDevice to false, so a result of 1 without a MAC is
                // still reported as failure.
                if (TextUtils.isEmpty(adasMacStr)) {//取消直连，清空数据库
                    EcologyConnectManager.removeDirectlyConnectedAdasStatus(mac);
                    isGoodDevice = false;
                } else {
                    // Saves the direct-connection state first and then disconnects the ADAS MAC.
                    // Failures are saved as well, as false.
                    EcologyConnectManager.saveDirectlyConnectedAdasStatus(mac, isGoodDevice);
                    EcologyConnectManager.disConnect(adasMacStr);
                }

                // A new association is created only on success, for a known device, and when none
                // exists yet for this ADAS MAC. In that case the result is posted from the
                // Runnable that addAssociations receives. Every other path posts it at once.
                if (isGoodDevice && deviceByMac != null && !EcologyConnectManager.doesItAlreadyExist(adasMacStr)) {
                    // deviceByMac is reassigned in other cases of this switch and cacheMac on an
                    // earlier line, so neither is effectively final. These final copies let the
                    // anonymous Runnable capture them.
                    String finalCacheMac = cacheMac;
                    SqDevice finalDeviceByMac = deviceByMac;
                    EcologyConnectManager.addAssociations(adasMacStr, null,//更新数据库操作
                            1, deviceByMac.getId(), mac, deviceByMac.getDeviceName(), new Runnable() {
                                @Override
                                public void run() {
                                    dispatchDeviceResult(finalCacheMac, true, mac, adasMacStr
                                            , finalDeviceByMac);
                                }
                            });
                } else {
                    postDeviceResult(cacheMac, isGoodDevice, mac, adasMacStr, deviceByMac);
                }
                break;
            case "send_connect_mode":
                // result 1 enables direct connection. After success the ADAS MAC request goes out
                // through sendToDataDevice and the connect-status request through sendData, in
                // that order.
                isGoodDevice = result.optInt("result") == 1;
                ConnectHelper.getInstance().setDirectConnection(mac, isGoodDevice);
                if (isGoodDevice) {//成功后设置
                    ConnectHelper.sendToDataDevice(mac, TireRideNotifier.buildAdasMacRequest());
                    ConnectHelper.getInstance().sendData(mac, TireRideNotifier.buildAdasConnectStatus());
                }
                break;
            case "send_adas_data"://adas直连方式的参数
                AdasWarnBean adasWarnBean = JsonUtils.parseObject(result, AdasWarnBean.class);
                // Only the speed, the three distances, the three speeds and the direction come
                // from the message. The three boolean flags and the trailing 1 are fixed here.
                AdasMsg adasMsg = new AdasMsg(adasWarnBean.getSpeed(), false, false, false, adasWarnBean.getLDis(), adasWarnBean.getMDis(),
                        adasWarnBean.getRDis(), adasWarnBean.getLSpeed(), adasWarnBean.getMSpeed(), adasWarnBean.getRSpeed(), adasWarnBean.getDir(), 1);
                deviceByMac = ConnectHelper.getInstance().getDeviceByMac(mac);
                // Data from a sender with no stored device is dropped. Data that is kept is keyed
                // by the stored ADAS MAC and stamped with the current time.
                if (deviceByMac != null) {
                    AdasDispatcher.notifyMsg(deviceByMac.getAdasMac(), System.currentTimeMillis(), adasMsg);
                }
                break;
            case "send_adas_parameter"://获取adas设置参数
                AdasParamBean adasParamBean = JsonUtils.parseObject(result, AdasParamBean.class);
                // Built like the warning data: the fields come from the bean, the trailing 1 is
                // fixed, and the parameters are dropped when the sender's device is unknown.
                AdasParam param = new AdasParam(adasParamBean.getIMode(), adasParamBean.getLScope(), adasParamBean.getRScope()
                        , adasParamBean.getMScope(), adasParamBean.getTtc(), 1);
                deviceByMac = ConnectHelper.getInstance().getDeviceByMac(mac);
                if (deviceByMac != null) {
                    AdasDispatcher.notifyParam(deviceByMac.getAdasMac(), param);
                }
                break;
        }
    }

    public static void handleMotorSignal(String mac, JSONObject result) {
        String s = result.optString("act");
        switch (s) {
            case "send_signal":
                // A missing value becomes -1. State is 0 only for value 0; otherwise it takes
                // "status" when present, else 1. For example, value 5 with no status gives 1,
                // value 5 with status 2 gives 2, and value 0 with status 2 gives 0.
                int value = result.optInt("value", -1);
                int stateValue = value == 0 ? 0 : 1;
                if (result.has("status")) {
                    stateValue = result.optInt("status", 0);
                    stateValue = value == 0 ? 0 : stateValue;
                }
                FlexScreenComponent.getPageAction().onMotorSignal(mac, value, stateValue );
                break;
        }
    }

    public static void handleTboxMessage(String mac, JSONObject result) {
        // Any exception here is caught and logged.
        try {
            String func = result.optString("func");
            // Re-checks func, so a non-TBOX message returns without any action.
            if(!TextUtils.equals(func, "TBOX")) {
                return;
            }

            String act = result.optString("act");
            switch (act) {
                case "ret_sn":
                    String tboxSn = result.optString("sn");
                    // An empty serial number, or one equal to "F" in either case, is written
                    // straight to the database. Any other value goes through getSn.
                    if(TextUtils.isEmpty(tboxSn) || tboxSn.equalsIgnoreCase("F")) {
                        TBoxPioneerUtil.updateSnToDb(mac, tboxSn);
                    }else {
                        TBoxPioneerUtil.getSn(mac, tboxSn);
                    }

                    break;
            }

        }catch (Exception e) {
            LogWrapper.e("MessageDispatcher", "handleTboxMessage: " + e);

        }

    }

    public static boolean isTBoxMessage(JSONObject result) {
        String func = result.optString("func");
        if ("TBOX".equals(func)) {
            return true;
        }
        return false;
    }

    public static boolean isNavi(JSONObject result) {
        String func = result.optString("func");
        if (ModuleTags.naviTag.equals(func)) {
            return true;
        }
        return false;
    }

    /**
     * Wraps the type and content in a MessageEvent and posts it on the default EventBus without
     * other processing.
     */
    public static void postMessageEvent(int type, String content) {
        EventBus.getDefault().post(new MessageEvent(type, content));
    }

    public static void handleNaviStatus(JSONObject result) {
        // Status-only messages carry no "act". When both keys are present, navi_status wins. A
        // navi_status of 1 starts recognition with true, and any other value passes false.
        if (!result.has("act") && result.has("navi_status")) {
            int navi_status = result.optInt("navi_status");
            ThinkRideApp.getInstance().startAsrSpeech(navi_status == 1);
            return;
        } else if (!result.has("act") && result.has("voice_status")) {
            // voice_status 1 maps to player state 2 and anything else, including a missing key, to
            // 3. The state is set on the navigation first and then broadcast.
            int naviPlayerVoiceStatus = result.optInt("voice_status") == 1 ? 2 : 3;
            SQNavigationManage.getNavigation().setNaviPlayerVoiceStatus(naviPlayerVoiceStatus);
            EventBus.getDefault().post(new BroadcastEvent(naviPlayerVoiceStatus));
            return;
        }
        // Read as an int, so a missing or non-numeric act becomes 0 and takes the default branch,
        // which reads cityName.
        int act = result.optInt("act");
        String cityname = "";
        String size = "";
        switch (act) {
            case 1:
                // For act 1 the event content is the whole message serialized as JSON, not a city
                // name.
                cityname = result.toString();
                break;
            case 6:
                cityname = result.optString("cityName");
                size = result.optString("msg");
                break;
            case 7:
                cityname = result.optString("cityName");
                // size becomes text, so a missing size yields "0". Acts other than 6 and 7 leave
                // it "".
                size = result.optInt("size") + "";
                break;
            default:
                cityname = result.optString("cityName");
                break;
        }
        // Event type 141 carries the city name as content and the pair (act, size) as its extra.
        MessageEvent event = new MessageEvent(141, cityname);
        event.setExtra(new Pair<>(act, size));
        EventBus.getDefault().post(event);
    }

    public static void handleMusicControl(String mac, JSONObject result) {
        String s = result.optString("act");
        switch (s) {
            case "get_status"://获取音乐状态
                // Replies with a status of -1 before pushing the current music data, so the device
                // receives both, in that order.
                ConnectHelper.getInstance().sendData(mac, TireRideNotifier.buildMusicStatus(-1));
                MyNotificationListenerService.sendMusicData(mac);
                break;
            case "control":
                // The control status is passed through as the media command. A missing status
                // gives 0.
                MediaKeyUtil.handleMediaCommand(mac, result.optInt("status"));
                break;
        }
    }

    public static void handleWake(JSONObject result, String mac) {
        String act = result.optString("act");
        switch (act) {
            case "WAKE"://语音识别
                // WAKE posts event 142 with the sender MAC, while get_status posts event 148 with
                // no content.
                EventBus.getDefault().post(new MessageEvent(142, mac));
                break;
            case "get_status"://获取asr状态
                EventBus.getDefault().post(new MessageEvent(148));
                break;
        }
    }

    public static boolean isAdas(JSONObject result) {
        String func = result.optString("func");
        if ("ADAS".equals(func)) {
            return true;
        }
        return false;
    }

    /**
     * The event status is 2 for success and 0 for failure; the send_adas_mac branch posts -1
     * instead. The rest of the method repeats that branch: it stores cfgAdasMac and removes
     * associations when that MAC is empty.
     */
    public static void postDeviceResult(String adasMac, boolean isGoodDevice, String mac, String cfgAdasMac, SqDevice deviceByMac) {
        TireData data = new TireData(adasMac, isGoodDevice ?
                2 : 0, 1, 1, mac, cfgAdasMac);
        EventBus.getDefault().post(data);
        ConnectHelper.getInstance().setAdasMac(mac, cfgAdasMac);

        if (TextUtils.isEmpty(cfgAdasMac)){//删除已经存在
            EcologyConnectManager.removeAssociationsByDeviceTask(deviceByMac != null ? deviceByMac.getMac() : mac, deviceByMac == null ? null : deviceByMac.getDeviceName());
        }
    }

    public static void handleSim(String version, String mac, JSONObject result) {
        String act = result.optString("act");
        switch (act) {
            case "SEND":
                // The ICCID is stored for this MAC before the SIM information query runs. A
                // missing ICCID is stored and queried as "".
                String iccid = result.optString("ICCID");
                ConnectHelper.getInstance().setIccid(mac, iccid);
                SimCardManager.getSimCardInfo(mac, iccid, null);
                break;
        }
    }

    public static void handleMsgResult(JSONObject jsonObject, String mac, Runnable runnable) {
        LogWrapper.i("MsgManager", "回复：" + jsonObject.toString());
        String act = jsonObject.optString("act");
        switch (act) {
            case "TASK_TYPE":
                int confirm_task = jsonObject.optInt("confirm_task");
                // The integer confirm_task becomes the content of event 428, and a missing key
                // gives 0.
                EventBus.getDefault().post(new MessageEvent(428, confirm_task));
                break;
            case "RESULT":
                int result = jsonObject.optInt("result");
                // The device is found by TUC, with the mac argument used as the key. When no
                // device matches, nothing is reported, but the runnable still runs.
                SqDevice currentDataDevice = ConnectHelper.getInstance().getDeviceByTucInList(mac);
                if (currentDataDevice != null) {
                    int upgradeStatus = currentDataDevice.getUpgradeStatus();
                    LogWrapper.e("MsgManager", "升级状态::cache:" + upgradeStatus +" - rev:"+result+" - task:"+currentDataDevice.getTask()
                            +" - v:"+currentDataDevice.getVersion());
                    //升级结果-1不用上报
                    if (result != -1 && upgradeStatus != result) {
                        EventBus.getDefault().post(new OtaResultEvent(mac, result));
                        ConnectHelper.getInstance().setUpgradeStatus(mac, "", result);
                        if (result == 0) {
                            OtaTaskManager.reportTaskStatus(currentDataDevice.getVersion(), currentDataDevice.getTask(), 502);
                        } else {
                            OtaTaskManager.reportTaskStatus(currentDataDevice.getVersion(), currentDataDevice.getTask(), 501);
                        }
                    }
                }
                // Runs after any reporting, for every RESULT message, whether or not a device was
                // found.
                if (runnable != null) {
                    runnable.run();
                }
                break;
        }
    }

    public static void handleScpt(String mac, JSONObject obj) {
        String act = obj.optString("act");
        switch (act) {
            case "get_scpt":
                // Checked with has so that a message without ex_tire leaves the stored value alone
                // instead of writing 0.
                if (obj.has("ex_tire")) {
                    int ex_tire = obj.optInt("ex_tire");
                    ConnectHelper.getInstance().setExTire(mac, ex_tire);
                }
                break;
        }
    }

    public static void handlePairMessage(BleDevice dataDevice, JSONObject result, int msgId, TaskResult<Integer> taskResult) {
        String strAct = result.optString("act");
        // This if/else chain handles the device callbacks, and the switch below answers
        // taskResult, so both acts do both.
        if ("send_pairinfo".equals(strAct)) {
            int info = result.optInt("info");
            dataDevice.onBondResult(info);
        } else if ("send_pairresult".equals(strAct)) {
            int obtainResult = result.optInt("result");
            //结果1映射为已绑定状态2
            int bindResult = obtainResult == 1 ? 2 : obtainResult;
            if (bindResult == 2) {//绑定成功
                dataDevice.onConnectState(bindResult, false);
            }
        }
        switch (strAct) {
            case "send_pairresult":
            case "send_pairinfo":
                // Message id 4 answers with the "ota" field, or 0 when the key is absent; any
                // other id answers 1. Acts other than these two never call taskResult.
                if (msgId == 4) {
                    if (result.has("ota")){
                        int ota = result.optInt("ota");
                        taskResult.result(ota);
                    }else {
                        taskResult.result(0);
                    }
                } else {
                    taskResult.result(1);
                }
                break;
        }
    }

    public static void handleThemeMessage(JSONObject object, boolean otaConnected, String mac) {
        LogWrapper.e("MsgManager", "接收主题消息------->>>> " + object);
        switch (object.optInt("act")) {
            case 1://下载
                int type = object.optInt("type");
                String task = object.optString("task");
                // upresult defaults to -1, which matches no case below, so a download message
                // without it posts no install event.
                int upresult = object.optInt("upresult", -1);
                String file = object.optString("file");
                long diskspace = object.optLong("diskspace");
                int spst = object.optInt("spst");
                // The checks run in order and each returns on a match: diskspace -1, then spst 1,
                // then an empty or "NULL" task. Only a message that passes all three reaches the
                // upresult switch.
                if (diskspace == -1) {
                    reportUpgradeTask(diskspace, 100);
                    EventBus.getDefault().post(new ThemeEvent(1, ""));
                    return;
                }
                if (spst == 1) {
                    EventBus.getDefault().post(new ThemeEvent(2, ""));
                    return;
                }
                if (TextUtils.isEmpty(task) || "NULL".equals(task)) {
                    EventBus.getDefault().post(new ThemeEvent(3, ""));
                    return;
                }
                // Both stay empty when the sender has no stored device, and they are reported that
                // way.
                String v = "", sv = "";
                SqDevice deviceByMac = ConnectHelper.getInstance().getDeviceByMac(mac);
                if (deviceByMac != null) {
                    v = deviceByMac.getVersion();
                    sv = deviceByMac.getThemeversion();
                }
                switch (upresult) {
                    case 0://安装成功
                        LogWrapper.e("MsgManager", "通知安装成功:::" + object);
                        EventBus.getDefault().post(new ThemeEvent(9, ""));
                        // The success status (6, -1) goes through ConnectHelper.sendToCurrent when
                        // otaConnected is true, and through DeviceWrapper otherwise. Failure sends
                        // no status to the device.
                        if (otaConnected) {
                            ConnectHelper.sendToCurrent(TireRideNotifier.buildThemeMessage(6, -1));
                        } else {
                            DeviceWrapper.INSTANCE.sendThemeStatus(6, -1);
                        }
                        //上报状态成功
                        OtaTaskManager.startThemeReport(v, sv, task, 502);
                        break;
                    case 1://安装失败
                        LogWrapper.e("MsgManager", "通知安装失败:::" + object);
                        EventBus.getDefault().post(new ThemeEvent(8, ""));
                        //上报状态失败
                        OtaTaskManager.startThemeReport(v, sv, task, 501);
                        break;
                    case 2:
                        EventBus.getDefault().post(new ThemeEvent(10, task));
                        break;
                    case 3:
                        DeviceWrapper.INSTANCE.sendThemeStatus(4, 0);
                        break;
                }
                break;
            case 2:
                // Act 2 is answered with status (5, -1) when no theme install is recorded.
                // Otherwise a result of 0 posts event 4 and any other result is only logged.
                if (!ThinkRideApp.hasInstallTheme()) {//主题未安装
                    DeviceWrapper.INSTANCE.sendThemeStatus(5, -1);
                    return;
                }
                if (object.optInt("result") == 0) {//成功
                    EventBus.getDefault().post(new ThemeEvent(4, ""));
                } else {//失败
                    LogWrapper.e("MsgManager", "下发流水号失败");
                }
                break;
            case 3://传输结果
                // Event 109 is posted before the install check, so it goes out even when no theme
                // install is recorded.
                EventBus.getDefault().post(new ThemeEvent(109));
                if (!ThinkRideApp.hasInstallTheme()) {//主题未安装
                    return;
                }
                handleThemeCode(object.optInt("result"));
                break;
            case 4:
                if (object.optInt("type") == 1) {//安装结果
                    // The recorded install is cleared before the result is read, so both success
                    // and failure end it.
                    ThinkRideApp.setInstallTheme("", false);
                    if (object.optInt("result") == 0) {//成功
                        SqDevice device = ConnectHelper.getInstance().getDeviceByMac(mac);
                        if (device != null) {
                            String tuc = device.getTuc();
                            // Reports only when the sender's device is known. The count is sent as
                            // text, and the device's TUC is used as the task.
                            OtaTaskManager.reportTaskStatus(String.valueOf(ThinkRideApp.spareCount), tuc, 1);
                        }
                        EventBus.getDefault().post(new ThemeEvent(7, ""));
                    } else {//失败
                        EventBus.getDefault().post(new ThemeEvent(8, ""));
                    }
                    return;
                }
                // Any act 4 whose type is not 1 is a readiness check against the current device.
                // It is silently ignored when there is no current device.
                SqDevice device3 = ConnectHelper.getInstance().getCurrentDevice();
                if (device3 == null) {
                    return;
                }
                // Block reason 1 posts 104 and reasons 2 or 3 post 105. Any other value sends
                // status (4, 1) to the device.
                int ota = OtaBatteryChecker.getOtaBlockReason(object.optInt("power"), object.optInt("gears"), object.optInt("speed"), device3.getMotorcycleType());
                if (ota == 1) {
                    EventBus.getDefault().post(new ThemeEvent(104, ""));
                    return;
                }
                if (ota == 3 || ota == 2) {
                    EventBus.getDefault().post(new ThemeEvent(105, ""));
                    return;
                }
                DeviceWrapper.INSTANCE.sendThemeStatus(4, 1);
                break;
            case 5:

                // Act 5 posts 106 when result is 0 and 107 for any other result, including a
                // missing one read as 0... a missing result reads as 0 and so posts 106.
                if (object.optInt("result") == 0) {//成功
                    EventBus.getDefault().post(new ThemeEvent(106, ""));
                } else {//失败
                    EventBus.getDefault().post(new ThemeEvent(107, ""));
                }

                break;
            case 6:
                LogWrapper.e("MsgManager", "车机回应安装完成后，APP端删除本地文件的回应");
                break;

        }
    }

    /**
     * Code 0 sends status (4, 0) to the device and posts event 5. Code 1 only posts event 6, and
     * code 2 restarts the theme transfer. Any other code does nothing.
     */
    public static void handleThemeCode(int code) {
        switch (code) {
            case 0:
                DeviceWrapper.INSTANCE.sendThemeStatus(4, 0);
                EventBus.getDefault().post(new ThemeEvent(5, ""));
                break;
            case 1:
                EventBus.getDefault().post(new ThemeEvent(6, ""));
                break;
            case 2:
                OtaManager.getInstance().restartThemeTransfer(1, 0);
                break;

        }
    }

    /**
     * type 0 asks the connected wrapper to recheck its upgrade state when OTA is connected, then
     * posts both events in either case. type 2 restarts the file transfer for a known device. type
     * 1 only posts an event. Other types do nothing.
     */
    public static void handleUpgradeStatus(boolean otaConnect, String mac, int type) {
        if (type == 0) {
            if (otaConnect) {
                SqDevice deviceByTucInList = ConnectHelper.getInstance().getDeviceByTucInList(mac);
                if (deviceByTucInList != null) {
                    BleConnectWrapper dataDevice = ConnectHelper.getInstance().getDataDevice(deviceByTucInList.getMac());
                    if (dataDevice != null) {
                        dataDevice.checkUpgradeState(0);
                    }
                }
            }
            EventBus.getDefault().post(new DeviceStateEvent(10));
            // The first argument is 1 when OTA is connected and 2 when it is not; the second
            // argument, 2 here and 3 for type 1, tells the two cases apart.
            EventBus.getDefault().post(new OtaEvent(otaConnect ? 1 : 2, 2));
        } else if (type == 2) {
            SqDevice device = ConnectHelper.getInstance().getDeviceByTucInList(mac);
            if (device != null) {
                EventBus.getDefault().post(new DeviceStateEvent(7));
                if (otaConnect) {
                    BleConnectWrapper dataDevice = ConnectHelper.getInstance().getDataDevice(device.getMac());
                    if (dataDevice != null) {
                        // A connected OTA link hands the device's task and file name to its
                        // wrapper. Otherwise OtaManager starts the transfer from the stored device
                        // record.
                        dataDevice.setFileInfo(device.getTask(), 2, device.getTd_file_name(), 0);
                    }
                } else {
                    OtaManager.getInstance().startFileTransfer(device, 1, 0);
                }
            }
        } else if (type == 1) {
            EventBus.getDefault().post(new OtaEvent(otaConnect ? 1 : 2, 3));
        }
    }

    /**
     * Gathers the device TUC and version, the app version and the connection versions, then
     * reports them with the given disk space and type. The download branch of handleThemeMessage
     * calls it with a disk space of -1 and a type of 100.
     */
    public static void reportUpgradeTask(long diskspace, int type) {
        DeviceWrapper deviceWrapper = DeviceWrapper.INSTANCE;
        String tuc = deviceWrapper.getTuc();
        String vin = deviceWrapper.getVersionString();
        String appversion = AppVersionHolder.getVersionName();
        ConnectionInfo connectionInfo = ConnectionInfo.INFO;
        String cvin = connectionInfo.getSysVersion();
        String csys = connectionInfo.getFasVersion();
        String cfas = connectionInfo.getMcuVersion();
        String cmcu = connectionInfo.getInsidenaviversion();
        String cble = connectionInfo.getFainsidenaviversion();
        String maploc = connectionInfo.getBtversion();
        int navibox = connectionInfo.getType();

        // Arguments are positional, so each value reaches the report through its place in this
        // call and not through its local name. Reordering the locals or the call changes what is
        // reported.
        OtaTaskManager.reportDeviceAbnormalStatusWithId(tuc, vin, diskspace, appversion, cvin, csys, cfas, cmcu, cble, maploc, navibox, type);

    }


}
