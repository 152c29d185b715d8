/*
 * Handles JSON messages for an OTA update and moves the transfer forward. onReceive parses each
 * message and routes msg_id 27 to handleOtaAct and msg_id 10 to handleOtaItem; other ids are
 * ignored. Both handlers look up the device by the tuc held in DeviceWrapper. They then call
 * OtaManager to start or continue the file transfer, or post an OtaEvent on EventBus.
 */
package unnamed;

import android.text.TextUtils;

import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.entity.SqDevice;
import com.cytefen.thinkride.ft.ota.DeviceWrapper;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class OtaJsonHandler {
    public MobileControlCallback connection;
    public SqWifiInterface listener;

    public OtaJsonHandler(MobileControlCallback connection, SqWifiInterface listener) {
        this.connection = connection;
        this.listener = listener;
    }

    public void onReceive(byte[] data) {
        try {
            // The last byte is left out of the text; empty data makes this throw, and that error
            // and any JSON error land in the catch below.
            String receivedBle = new String(data, 0, data.length - 1);
            LogWrapper.e("OTA收到来自wifi的json数据：" + receivedBle);
            JSONObject jsonObject = new JSONObject(receivedBle);
            // optInt returns 0 when msg_id is missing, and 0 matches neither case.
            int msgId = jsonObject.optInt("msg_id");
            switch (msgId) {
                case 27:
                    handleOtaAct(jsonObject);
                    break;
                case 10:
                    handleOtaItem(jsonObject);
                    break;
            }

        } catch (Exception e) {
            LogWrapper.e("OTA-Json消息处理报错：" + e.getMessage());
            e.printStackTrace();
        }
    }

    public final void handleOtaAct(JSONObject jsonObject) {
        int act = jsonObject.optInt("act");
        switch (act) {
            case 3:
                int result = jsonObject.optInt("result");
                // Result 1 starts the transfer with arguments (1, 0) if the device is found, and
                // does nothing if it is missing; any other result posts OtaEvent(2, 2).
                if (result == 1) {
                    SqDevice device = ConnectHelper.getInstance().getDeviceByTucInList(DeviceWrapper.INSTANCE.getTuc());
                    if (device != null) {
                        OtaManager.getInstance().startFileTransfer(device, 1, 0);
                    }
                } else {
                    OtaEvent event = new OtaEvent(2, 2);
                    EventBus.getDefault().post(event);
                }
                break;
            case 4:
                int speed2 = jsonObject.optInt("speed");
                int gears = jsonObject.optInt("gears");
                int power = jsonObject.optInt("power");
                // This pair is rewritten to gears 0 and power -1. For example, speed 0, gears -1,
                // power -2 passes both checks below and starts the update.
                if (power == -2 && gears == -1) {
                    gears = 0;
                    power = -1;
                }
                // Start only with enough power (or unknown) and the vehicle at rest
                if (power == -1 || power >= 80) {
                    // Nonzero gears or speed, or a power below 80 other than -1, returns without
                    // starting.
                    if (gears == 0 && speed2 == 0) {
                        DeviceWrapper deviceWrapper = DeviceWrapper.INSTANCE;
                        deviceWrapper.setUpdateStart();
                    }
                    return;
                }
                return;
        }
    }

    public final void handleOtaItem(JSONObject jsonObject) {
        int item = jsonObject.optInt("item");
        switch (item) {
            case 12:
                int crc = jsonObject.optInt("crc");
                if (crc == 0) {
                    LogWrapper.e("Ota发送文件开始回应", "校验通过");
                    // The success event is posted before the device lookup, so it goes out even
                    // when no device is found.
                    OtaEvent event = new OtaEvent(2, 5);
                    EventBus.getDefault().post(event);
                    SqDevice device = ConnectHelper.getInstance().getDeviceByTucInList(DeviceWrapper.INSTANCE.getTuc());
                    if (device == null) {
                        LogWrapper.e("发送Ota文件，未找到设备");
                        return;
                    }
                    // Called with null here, whereas case 13 passes the reported loss array.
                    OtaManager.getInstance().sendFile(device, null);
                } else {
                    LogWrapper.e("Ota发送文件开始回应", "校验不通过");
                    OtaEvent event = new OtaEvent(2, 4);
                    EventBus.getDefault().post(event);
                }
                break;
            case 13:
                String fileName = jsonObject.optString("file");
                JSONArray loss = jsonObject.optJSONArray("loss");
                // A missing or empty loss array does nothing.
                if (loss != null && loss.length() != 0) {
                    LogWrapper.e("Ota发送文件结束回应", "丢包");
                    // A single -1 entry means nothing is missing
                    if (loss.length() == 1 && loss.optInt(0) == -1) {
                        SqDevice device = ConnectHelper.getInstance().getDeviceByTucInList(DeviceWrapper.INSTANCE.getTuc());
                        if (device == null) {
                            return;
                        }
                        // A file name containing "_config." restarts with first argument 0; any
                        // other name, an empty one included, restarts with 1.
                        if (!TextUtils.isEmpty(fileName) && fileName.contains("_config.")) {
                            OtaManager.getInstance().startFileTransfer(device, 0, 0);
                        } else {
                            OtaManager.getInstance().startFileTransfer(device, 1, 0);
                        }
                        return;
                    }
                    SqDevice device = ConnectHelper.getInstance().getDeviceByTucInList(DeviceWrapper.INSTANCE.getTuc());
                    if (device == null) {
                        return;
                    }
                    OtaManager.getInstance().sendFile(device, loss);
                }
                break;
        }
    }
}
