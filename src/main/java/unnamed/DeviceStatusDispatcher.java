/*
 * Turns parsed device JSON messages into updates of AppStateManager or DeviceDataCache, then
 * notifies listeners over EventBus. Tire messages update the cache before posting
 * TireRefreshEvent, so subscribers read the new values. A match-status message also asks the
 * device for fresh tire data.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class DeviceStatusDispatcher {

    /**
     * Throws so the class is never instantiated and only its static methods are used.
     */
    private DeviceStatusDispatcher () {
        throw new RuntimeException("you can't do this");
    }

    public static void dispatchStatus(String id) {
        if (AppStateManager.isLoggedIn()) {
            AppStateManager.setDeviceId(id);
        }
    }

    public static void dispatchPairStatus(String deviceId, JSONObject data) {
        // When not logged in nothing happens; otherwise mode 1 and then mode 2 are written for the
        // device, in that order.
        if (AppStateManager.isLoggedIn()) {
            AppStateManager.setDeviceMode(deviceId, 1);
            AppStateManager.setDeviceMode(deviceId, 2);
        }
    }

    public static void dispatchBatteryStatus(String deviceId, JSONObject data) {
        //轮胎tag
        int index = data.optInt("index");
        int leakStatus = data.optInt("leak_status", 0);       //是否漏气状态
        int batStatus = data.optInt("bat_status", 0);          //是否缺电状态
        int tempStatus = data.optInt("temp_status", 0);       //是否高温状态
        int preStatus = data.optInt("pre_status", 0);         //胎压状态
        // optDouble yields NaN when "pre" is missing or not numeric, which leaves preF at 0.
        Double pre = data.optDouble("pre");       //轮胎压力
        float preF = 0f;
        if (!Double.isNaN(pre)) {
            try {
                // Building from the decimal string rounds the value as printed: 0.15 becomes 0.2,
                // whereas new BigDecimal(0.15) would hold 0.1499… and round to 0.1. Infinity makes
                // the constructor throw; the exception is caught and preF stays 0.
                preF = new BigDecimal(String.valueOf(pre)).setScale(1, RoundingMode.HALF_UP).floatValue();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        int temp = data.optInt("temp", 0);            //轮胎温度
        DeviceDataCache.updateDeviceMileage(deviceId, index, leakStatus, batStatus, tempStatus, preStatus, preF, temp);
        EventBus.getDefault().post(new TireRefreshEvent(deviceId, true));
    }

    public static void dispatchMatchStatus(String deviceId, JSONObject data) {
        int front_match_status = data.optInt("front_match_status");
        int rear_match_status = data.optInt("rear_match_status");
        String front_mac = data.optString("front_mac");
        String rear_mac = data.optString("rear_mac");
        DeviceDataCache.updateDeviceInfo(deviceId, front_match_status, rear_match_status, front_mac, rear_mac);
        EventBus.getDefault().post(new TireRefreshEvent(deviceId, true));
        // Sent after the cache update and refresh event, asking the same device for its current
        // tire data.
        ConnectHelper.getInstance().sendData(deviceId, TireRideNotifier.buildTireDataRequest());
    }

    public static void dispatchChangeResult(String deviceId, JSONObject data) {
        int result = data.optInt("result");
        // Any result other than 1, including a missing one read as 0, leaves the cache untouched
        // and posts no event.
        if (result != 1) return;
        int isChange = data.optInt("is_change");
        int index = data.optInt("index");
        DeviceDataCache.updateDeviceState(deviceId, index, isChange);
        EventBus.getDefault().post(new TireMatchResultEvent(deviceId));
        EventBus.getDefault().post(new TireRefreshEvent(deviceId, false));
    }
}
