/*
 * Coordinates the TUC exchange with a device and opens UnicodeActivity for it. JSON commands go
 * over the device's data connection from ConnectHelper; when there is none, they go as a framed
 * packet over DeviceWrapper's Wi-Fi link. All state is static: currentMac, currentTuc and
 * currentType hold the device in progress, lastPushTime drives isPushTimeout, and flagMap marks
 * the macs whose UnicodeActivity was already launched. startTucFlow sets the current fields, and
 * retryTucFlow reuses them to relaunch when the screen is gone. bindDevice registers a device from
 * IMEI data and then either announces it or opens activation.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.lorrilin.data.constant.MessageEvent;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.tbox.ft.tbox.bean.ImeiInfo;
import com.cytefen.thinkride.ft.link.LinkActivity;
import com.cytefen.thinkride.ft.ota.DeviceWrapper;
import com.cytefen.thinkride.ft.unicode.UnicodeActivity;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TucManager {

    public static String currentMac;
    public static String currentTuc;
    public static int currentType;

    /**
     * -1 means no push is pending; postCarStatusEvent sets it to -1 and each send sets it to the
     * current time. Its starting value of 0 counts as long expired in isPushTimeout.
     */
    public static long lastPushTime;

    /**
     * Five seconds, in milliseconds.
     */
    public static long pushTimeoutMillis = 5 * 1000;

    /**
     * Builds the base command with msg_id 27, func TUC and act SAVE, which the send methods extend
     * or override. It returns null only if a JSONException is thrown.
     */
    public static JSONObject buildTucJson() {
        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", 27);
            json.put("func", "TUC");
            json.put("act", "SAVE");

            return json;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void sendMessage(String currentMac, JSONObject json) {
        // A data connection for the mac takes priority; when one exists, the JSON is sent there
        // and Wi-Fi is not tried.
        BleConnectWrapper wrapper = ConnectHelper.getInstance().getDataDevice(currentMac);
        if (wrapper != null) {
            ConnectHelper.getInstance().sendData(currentMac, json);
            return;
        }
        DeviceWrapper deviceWrapper = DeviceWrapper.INSTANCE;
        // With no data connection, framed bytes go out only if Wi-Fi is connected; otherwise the
        // message is dropped with no error.
        if (deviceWrapper.isWiFiConnected()) {
            byte[] bytes = buildPacket(json.toString());
            deviceWrapper.writeActivateStatus(bytes);
        }
    }

    /**
     * Frame layout is 0xEE 0xFD, then the length bytes from FrameByteUtils.intToBytes, then the
     * content, then a closing 0xFF. For example, with 4 length bytes and 10 content bytes the
     * packet is 2+4+10+1 = 17 bytes long, and the content starts at index 6. The content is
     * encoded with the platform default charset.
     */
    public static final byte[] buildPacket(String content) {
        byte[] contentBytes = content.getBytes();

        byte[] lengthBytes = FrameByteUtils.intToBytes(contentBytes.length);
        byte[] packet = new byte[2 + lengthBytes.length + contentBytes.length + 1];
        packet[0] = (byte) 0xEE;
        packet[1] = (byte) 0xFD;

        System.arraycopy(lengthBytes, 0, packet, 2, lengthBytes.length);
        System.arraycopy(contentBytes, 0, packet, 2 + lengthBytes.length, contentBytes.length);

        packet[packet.length - 1] = (byte) 0xFF;
        return packet;
    }


    public static void startTucFlow(Context ctx, String mac, String tuc, int ucStatus) {
        // The current fields are stored even when mac or tuc is null; the activity is launched
        // only when both are present.
        currentMac = mac;
        currentTuc = tuc;
        currentType = ucStatus;
        if (tuc != null && mac != null)
            launchUnicodeActivity(ctx, mac, tuc, ucStatus);
    }

    /**
     * 发送TUC状态
     */
    public static void sendTucStatus(String currentMac, int status) {
        JSONObject json = buildTucJson();
        try {
            // Replaces the SAVE action with STATUS and adds tucs, keeping msg_id and func.
            json.put("act", "STATUS");
            json.put("tucs", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendMessage(currentMac, json);
        // Stamped after the send attempt, even when no connection took the message.
        lastPushTime = System.currentTimeMillis();
    }

    /**
     * 发送TUC值
     */
    public static void sendTucValue(String currentMac, String tucValue) {
        JSONObject json = buildTucJson();
        try {
            // Keeps the SAVE action and adds the tuc value.
            json.put("tuc", tucValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendMessage(currentMac, json);
        lastPushTime = System.currentTimeMillis();
    }


    public static void launchUnicodeActivity(Context context, String mac, String tuc, int ucStatus) {
        // hasFlag tests whether the key exists, not its value, so any stored entry blocks a second
        // launch until removeFlag runs.
        if (hasFlag(mac)) return;
        putFlag(mac, true);
        UnicodeActivity.start(context, mac, tuc, ucStatus);
    }

    public static boolean isStatusOne(Integer integer1) {
        // Null-safe unboxing: only a non-null value equal to 1 returns true.
        return integer1 != null && integer1 == 1;
    }


    public static boolean isUnicodeActivityOpen(String mac) {
        List<Activity> activityList = ThinkRideApp.getInstance().getActivityList();
        if (activityList == null || activityList.size() == 0) return false;
        // Only the first five entries of the activity list are inspected.
        int size = Math.min(activityList.size(), 5);
        for (int i = 0; i < size; i++) {
            Activity activity = activityList.get(i);
            if (activity instanceof UnicodeActivity) {
                if (TextUtils.equals(((UnicodeActivity) activity).getMac(), mac)) return true;
            }
        }
        return false;
    }


    public static void retryTucFlow() {
        // Returns without a retry when the device is offline, when its data connection already
        // allows TUC, or when the OTA link to this same mac is activated.
        if (!isDeviceConnected(currentMac)) return;
        BleConnectWrapper wrapper = ConnectHelper.getInstance().getDataDevice(currentMac);
        if (wrapper != null && wrapper.isTucAllowed()) {
            return;
        }
        DeviceWrapper otaWrapper = DeviceWrapper.INSTANCE;
        if (otaWrapper.isOtaConnected() && TextUtils.equals(otaWrapper.getDeviceMac(), currentMac) && otaWrapper.isActivate()) {
            return;
        }
        // Relaunches only if a launch was flagged and no UnicodeActivity for this mac is open. The
        // flag is removed first so that launchUnicodeActivity's hasFlag check lets the new launch
        // through.
        if (getFlag(currentMac)) {
            if (!isUnicodeActivityOpen(currentMac)) {
                removeFlag(currentMac);
                startTucFlow(ThinkRideApp.getInstance().getTopActivity(), currentMac, currentTuc, currentType);
            }
        }
    }

    public static boolean isDeviceConnected(String currentMac) {
        BleConnectWrapper wrapper = ConnectHelper.getInstance().getDataDevice(currentMac);
        if (wrapper != null) {
            return true;
        }
        DeviceWrapper deviceWrapper = DeviceWrapper.INSTANCE;
        // Without a data connection, the Wi-Fi state is returned without checking which mac it
        // belongs to.
        return deviceWrapper.isWiFiConnected();
    }


    /**
     * Created lazily by getFlagMap, which every flag helper goes through.
     */
    public static HashMap<String, Boolean > flagMap;
    public static HashMap<String, Boolean > getFlagMap() {
        if (flagMap == null) {
            flagMap = new HashMap<>();
        }
        return flagMap;
    }
    public static void putFlag(String key, boolean value) {
        getFlagMap().put(key, value);
    }
    public static boolean hasFlag(String key) {
        return getFlagMap().containsKey(key);
    }
    public static boolean getFlag(String key) {
        Object flag = getFlagMap().get(key);
        // A missing key reads as false.
        if (flag == null) return false;
        return (boolean) flag;
    }
    public static void removeFlag(String key) {
        getFlagMap().remove(key);
    }

    public static boolean isTucSession(String session) {
        return session.contains("_TUC=");
    }

    public static void clearCurrent(String mac) {
        // Clears the fields only when mac matches the current device; currentType becomes -1.
        if (TextUtils.equals(currentMac, mac)) {
            currentMac = null;
            currentTuc = null;
            currentType = -1;
        }
    }

    public static boolean isPushTimeout() {
        // -1 turns the timeout off. For example, a push at time 1000 checked at 7000 gives 6000 >
        // 5000, so the call returns true; exactly 5000 returns false.
        if (lastPushTime == -1) return false;
        return System.currentTimeMillis() - lastPushTime > pushTimeoutMillis;
    }

    public static void syncTucStatus(String mac) {
        // Reports the car unistatus with the mac as version and status -1. The response is ignored.
        Call call = ApiClient.getInstance().createDefaultApi().reportCarUnistatus(ThinkRideApp.getToken3(), mac + "", -1);
        try {
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                }

                @Override
                public void onFailure(Call call, Throwable t) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void postCarStatusEvent(String mac, int activation) {
        // Clears the pending push before posting, so isPushTimeout stops firing for it.
        lastPushTime = -1;
        EventBus.getDefault().post(new ActivationEvent(mac, activation));
    }

    public static String getCurrentMac() {
        return currentMac;
    }

    public static void bindDevice(Activity ctx, String mac, ImeiInfo info) {
        // scanType is 5 when the parsed tBoxType is 3, and 2 otherwise. addEcologyDevice's result
        // records whether the device is new, which is checked below.
        int scanType = DeviceFunctionParser.parseDeviceFunction(info.getFunction()).gettBoxType() == 3 ? 5 : 2;
        boolean isNewDevice = ConnectHelper.getInstance().addEcologyDevice(mac, scanType);
        // Only the vehicle version comes from the IMEI info; the other status values come from a
        // freshly constructed BleDeviceStatus.
        BleDeviceStatus vInfo = new BleDeviceStatus();
        vInfo.setVehicleVersion(info.getVersion());
        String positionCover = TextUtils.isEmpty(info.getPositionCover()) ? "" : info.getPositionCover();
        DeviceInfoRequester.processDeviceInfo(mac, vInfo.getUcValue(), vInfo.getVeValue(), vInfo.getMoValue(), info.getFunction(), info.getCover(), positionCover, info.getName(), info.getModel(), -1, null, -1, -1, null, null, info.getNameEn());

        SqDevice deviceFromImei = ConnectHelper.getInstance().addDeviceFromImei(mac, info, vInfo);
        if (deviceFromImei != null && !TextUtils.isEmpty(deviceFromImei.getMac())) {
            ConnectHelper.getInstance().removeDeviceByMacTuc(ConnectHelper.getInstance().getDataAddress(), deviceFromImei.getMac());
        }
        // An activated device with a valid tuc is announced through a MessageEvent with code 444
        // carrying its tuc, and only if it is new. Otherwise activation starts from the IMEI.
        if (deviceFromImei.getActivationStatus() == 1 && ConnectHelper.isValidTuc(deviceFromImei.getTuc())) {
            if (isNewDevice) {
                EventBus.getDefault().post(new MessageEvent(444).setMessage(deviceFromImei.getTuc()));
            }
        } else {
            if (ctx != null) UnicodeActivity.startWithImei(ctx, deviceFromImei.getImei());
        }
        // Closes the calling activity and any open LinkActivity.
        if (ctx != null) {
            ctx.finish();
            ThinkRideApp.finishActivity(LinkActivity.class);
        }
    }
}
