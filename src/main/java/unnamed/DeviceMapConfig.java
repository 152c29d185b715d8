/*
 * Turns the connected device's screen shape code into map display settings. getCurrentDevice looks
 * the device up by the wrapper's MAC and then by its id. getDeviceFunction goes on to
 * getDeviceByTucOrDefault, and failing that to the function entry under an empty key. getMapStyle2
 * and getMapLevel2 map the shape code to a ScreenNaviConfig index, and getZoomLevel turns that
 * level into a zoom. Each isWifiShape check reports its shape only while the wrapper says Wi-Fi is
 * connected.
 */
package unnamed;

import com.lorrilin.data.DeviceFunction;
import com.lorrilin.data.DeviceFunctionManager;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.map.common.constant.ScreenNaviConfig;
import com.cytefen.thinkride.ft.ota.DeviceWrapper;

public class DeviceMapConfig {

    /*
     * 获取默认缩放级别，由设备屏幕类型对应的地图级别换算
     * */
    public static float getZoomLevel() {
        // The level is an offset from a base zoom of 15.5, one zoom step per level: level -2 gives
        // 13.5 and level 2 gives 17.5. Level 0, or any level outside -3..3, gives 15.5.
        switch (getMapLevel2()) {
            case -3:
                return 12.5f;
            case -2:
                return 13.5f;
            case -1:
                return 14.5f;
            case 1:
                return 16.5f;
            case 2:
                return 17.5f;
            case 3:
                return 18.5f;
            default:
                return 15.5f;
        }
    }

    public static int getMapStyle2() {
        // With no current device the shape is taken as 0, which reads config 0, the same entry as
        // shape 7. Shape codes are not config indexes: shape 2 reads config 1 and shape 1 reads
        // config 3.
        int screenShape = getCurrentDevice() != null ? getDeviceFunction().getScreenShape() : 0;
        switch (screenShape) {
            case 2:
                return ScreenNaviConfig.getNaviConfig(1).getMapStyle();
            case 3:
                return ScreenNaviConfig.getNaviConfig(2).getMapStyle();
            case 1:
                return ScreenNaviConfig.getNaviConfig(3).getMapStyle();
            case 4:
            case 6:
                return ScreenNaviConfig.getNaviConfig(4).getMapStyle();
            case 0:
            case 7:
                return ScreenNaviConfig.getNaviConfig(0).getMapStyle();
            // Shape codes other than 0-4, 6 and 7 (for example 5) get style 1 without reading
            // ScreenNaviConfig.
            default:
                return 1;
        }
    }

    /*
     * 根据设备屏幕类型获取地图级别
     * */
    public static int getMapLevel2() {
        int screenShape = getCurrentDevice() != null ? getDeviceFunction().getScreenShape() : 0;
        switch (screenShape) {
            case 2:
                return ScreenNaviConfig.getNaviConfig(1).getMapLevel();
            case 3:
                return ScreenNaviConfig.getNaviConfig(2).getMapLevel();
            case 1:
                return ScreenNaviConfig.getNaviConfig(3).getMapLevel();
            case 4:
            case 6:
                return ScreenNaviConfig.getNaviConfig(4).getMapLevel();
            case 0:
            case 7:
                return ScreenNaviConfig.getNaviConfig(0).getMapLevel();
            default:
                // Unknown shape codes give level 0, which getZoomLevel turns into the base zoom of
                // 15.5.
                return 0;
        }
    }

    public static boolean isWifiShape3() {
        // The Wi-Fi check comes first, so while disconnected each of these checks returns false
        // without any device lookup.
        if (DeviceWrapper.INSTANCE.isWiFiConnected()) {
            return getDeviceFunction().getScreenShape() == 3;
        }
        return false;
    }

    public static boolean isWifiShape4() {
        if (DeviceWrapper.INSTANCE.isWiFiConnected()) {
            return getDeviceFunction().getScreenShape() == 4;
        }
        return false;
    }

    public static boolean isWifiShape6() {
        if (DeviceWrapper.INSTANCE.isWiFiConnected()) {
            return getDeviceFunction().getScreenShape() == 6;
        }
        return false;
    }

    public static boolean isWifiShape7() {
        if (DeviceWrapper.INSTANCE.isWiFiConnected()) {
            return getDeviceFunction().getScreenShape() == 7;
        }
        return false;
    }

    public static boolean isWifiShape0() {
        if (DeviceWrapper.INSTANCE.isWiFiConnected()) {
            return getDeviceFunction().getScreenShape() == 0;
        }
        return false;
    }

    public static boolean isWifiShape1() {
        if (DeviceWrapper.INSTANCE.isWiFiConnected()) {
            return getDeviceFunction().getScreenShape() == 1;
        }
        return false;
    }

    public static boolean isWifiShape2() {
        if (DeviceWrapper.INSTANCE.isWiFiConnected()) {
            return getDeviceFunction().getScreenShape() == 2;
        }
        return false;
    }

    public static SqDevice getCurrentDevice() {
        DeviceWrapper deviceWrapper = DeviceWrapper.INSTANCE;
        // The id lookup runs only when no device matches the MAC.
        SqDevice sqDevice = ConnectHelper.getInstance().getDeviceByMac(deviceWrapper.getDeviceMac());
        if (sqDevice == null) {
            sqDevice = ConnectHelper.getInstance().getDeviceById(deviceWrapper.getDeviceId());
        }
        return sqDevice;
    }

    public static DeviceFunction getDeviceFunction() {
        SqDevice device = getCurrentDevice();
        if (device == null) {
            // Used only when neither the MAC nor the id matched a device.
            device = ConnectHelper.getInstance().getDeviceByTucOrDefault((DeviceWrapper.INSTANCE.getTuc()));
        }
        // If every lookup yields null, the function entry is fetched with an empty key.
        return DeviceFunctionManager.get(device != null ? device.getDeviceFunctionKey() : "");
    }
}
