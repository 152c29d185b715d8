/*
 * Parses JSON messages arriving over Wi-Fi and dispatches them by msg_id. Id 27 goes to
 * handleStatusMessage, which tests MessageDispatcher predicates in a fixed order and hands the
 * message to the first matching handler, falling back to handleTboxMessage. Id 10 goes to
 * handleOtaReply, which reports checksum results as OtaEvents and passes loss lists to OtaManager.
 * Other ids are dropped.
 */
package unnamed;

import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.entity.SqDevice;
import com.cytefen.thinkride.ft.ota.DeviceWrapper;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class WifiJsonHandler {
    public MobileControlCallback connection;
    public SqWifiInterface listener;

    public WifiJsonHandler(MobileControlCallback connection, SqWifiInterface listener) {
        this.connection = connection;
        this.listener = listener;
    }

    public void onMessage(int code, byte[] data) {
        // Null data or a single byte has nothing left once the trailing byte is dropped, so it is
        // logged and ignored.
        if (data == null || data.length <= 1) {
            LogWrapper.e("17818Json数据", "没有数据内容");
            return;
        }
        JSONObject jsonObject = null;
        int msgId;
        try {
            // The last byte is dropped before parsing
            String msg = new String(data, 0, data.length - 1);
            LogWrapper.e("收到来自wifi的json数据", new String(data, 0, data.length - 1));
            TraceLog.log("WIFI 收到 | " + msg);
            jsonObject = new JSONObject(new String(data, 0, data.length - 1));
            msgId = jsonObject.optInt("msg_id");
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        switch (msgId) {
            case 27:
                handleStatusMessage(jsonObject);
                break;
            case 10:
                handleOtaReply(jsonObject);
                break;
        }

    }

    public final void handleOtaReply(JSONObject jsonObject) {
        int item = jsonObject.optInt("item");
        switch (item) {
            case 12:
                int crc = jsonObject.optInt("crc");
                // Unlike OtaJsonHandler, a passing checksum here only posts OtaEvent(2, 5) and
                // starts no file send.
                if (crc == 0) {
                    LogWrapper.e("Ota发送文件开始回应", "校验通过");
                    OtaEvent event = new OtaEvent(2, 5);
                    EventBus.getDefault().post(event);
                } else {
                    LogWrapper.e("Ota发送文件开始回应", "校验不通过");
                    OtaEvent event = new OtaEvent(2, 4);
                    EventBus.getDefault().post(event);
                }
                break;
            case 13:
                SqDevice currentDevice = DeviceWrapper.INSTANCE.getCurrentDevice();
                String fileName = jsonObject.optString("file");
                JSONArray loss = jsonObject.optJSONArray("loss");
                // Without a current device the reply is ignored, even before the loss array is
                // checked.
                if (currentDevice == null) {
                    return;
                }
                // A missing or empty loss array is ignored; a non-empty one is passed with the
                // file name to handleTransferRequest.
                if (loss != null && loss.length() != 0) {
                    LogWrapper.e("发送文件结束回应/丢包");
                    OtaManager.getInstance().handleTransferRequest(currentDevice, fileName, loss);
                    break;
                }
                break;
        }
    }

    public final void handleStatusMessage(JSONObject jsonObject) {
        LogWrapper.e("收到来自wifi的json数据", "消息id27");
        // Order matters: a message matching several predicates goes only to the first, because
        // each earlier branch returns.
        if (MessageDispatcher.isTuc(jsonObject)) {
            MessageDispatcher.handleTucMessage(false, jsonObject, DeviceWrapper.INSTANCE.getDeviceMac());
            return;
        }
        if (MessageDispatcher.isOta(jsonObject)) {
            MessageDispatcher.handleOtaAction(jsonObject);
            return;
        }
        if (MessageDispatcher.isRide(jsonObject)) {
            MessageDispatcher.handleRideData(jsonObject, DeviceWrapper.INSTANCE.getDeviceMac());
            return;
        }
        if (MessageDispatcher.isSim(jsonObject)) {
            DeviceWrapper deviceWrapper = DeviceWrapper.INSTANCE;
            // The SIM handler also receives the tuc from DeviceWrapper.
            MessageDispatcher.handleSim(deviceWrapper.getDeviceMac(), deviceWrapper.getTuc(), jsonObject);
            return;
        }
        if (MessageDispatcher.isNavi(jsonObject)) {
            MessageDispatcher.handleNaviStatus(jsonObject);
            return;
        }
        if (MessageDispatcher.isAudio(jsonObject)) {
            MessageDispatcher.handleWake(jsonObject, DeviceWrapper.INSTANCE.getDeviceMac());
            return;
        }
        if (MessageDispatcher.isTheme(jsonObject)) {
            MessageDispatcher.handleThemeMessage(jsonObject, false, DeviceWrapper.INSTANCE.getDeviceMac());
            return;
        }
        // There is no return here, so TTS messages also reach handleTboxMessage, as do unmatched
        // messages.
        if (MessageDispatcher.isTts(jsonObject)) {
            MessageDispatcher.handleTtsText(jsonObject);
        }
        MessageDispatcher.handleTboxMessage(DeviceWrapper.INSTANCE.getDeviceMac(), jsonObject);
    }

}
