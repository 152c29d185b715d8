/*
 * Keeps process-wide static records of BLE devices keyed by MAC: pairing state, data-failure
 * counts and when data last arrived, plus the last connected address and name. Callers add and
 * clear entries by MAC, and recordFailure posts an EventBus event when a MAC reaches five
 * failures. The maps are plain HashMaps with no locking.
 */
package unnamed;

import android.text.TextUtils;

import com.lorrilin.data.constant.MessageEvent;
import com.cytefen.thinkride.ft.ota.DeviceWrapper;
import com.cytefen.thinkride.util.BleUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

// 记录设备连接状态
public class DeviceStateCache {

    /**
     * Written only by setPairInfo, separately from pairInfoMap, which updatePairInfo and
     * clearPairInfo use.
     */
    public static HashMap<String, Boolean> pairInfoFailCounts = new HashMap<>();
    public static HashMap<String, Integer> failCounts = new HashMap<>();        //设备连接数据失败次数
    public static HashMap<String, Boolean> pairInfoMap = new HashMap<>();           //对码状态
    public static HashMap<String, Long> lastSeenMap = new HashMap<>();        //记录上一次收到数据的时间
    public static String lastAddress;        //上一次连接的设备地址
    public static String lastName;        //上一次连接的设备名称

    public static void saveAddress(String address) {
        lastAddress = address;
    }

    public static void saveName(String name) {
        lastName = name;
    }

    public static void updatePairInfo(String deviceMac, byte[] bytes) {
        DeviceWrapper wrapper = DeviceWrapper.INSTANCE;
        // Pairing is recorded only for the MAC of the device currently connected for OTA; data
        // from any other device is ignored.
        if (wrapper.isOtaConnected() && TextUtils.equals(wrapper.getDeviceMac(), deviceMac) && pairInfoMap != null)
            pairInfoMap.put(deviceMac, BleUtil.isPairInfo(bytes));
    }

    //记录数据时间戳
    public static void recordTime(String mac) {
        if (TextUtils.isEmpty(mac) || lastSeenMap == null) return;
        lastSeenMap.put(mac, System.currentTimeMillis());
    }

    public static void refreshTimestamps() {
        if (lastSeenMap == null) return;
        // put on a key that already exists only replaces its value, so this loop does not change
        // the map's structure while iterating. Every tracked MAC gets stamped with the current
        // time.
        for (String key : lastSeenMap.keySet()) {
            lastSeenMap.put(key, System.currentTimeMillis());
        }
    }

    //清除对码状态
    public static void clearPairInfo(String mac) {
        if (pairInfoMap == null) return;
        pairInfoMap.remove(mac);
    }

    public static void clearFailures() {
        failCounts.clear();
    }

    public static void resetFailures(String mac) {
        failCounts.remove(mac);
    }

    public static void clearTime(String mac) {
        if (lastSeenMap == null) return;
        lastSeenMap.remove(mac);
    }

    public static void setPairInfo(String mac, Boolean isPairInfo) {
        pairInfoFailCounts.put(mac, isPairInfo);
    }

    public static void recordFailure(String mac) {
        if (TextUtils.isEmpty(mac)) return;
        int failCount;
        if (failCounts.containsKey(mac)) {
            failCount = failCounts.get(mac);
        } else {
            failCount = 0;
        }
        failCount ++;
        failCounts.put(mac, failCount);
        // The check is equality, not >=. Failures 1 to 4 post nothing, the fifth posts event 411
        // carrying the MAC, and the sixth onward post nothing until resetFailures or clearFailures
        // restarts the count from zero.
        if (failCount == 5) {
            MessageEvent event = new MessageEvent(411).setData(mac);
            EventBus.getDefault().post(event);
        }
    }
}
