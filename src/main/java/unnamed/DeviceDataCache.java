/*
 * Keeps one PanelInfo per Bluetooth MAC in a shared static map and updates its tire-pressure state
 * from incoming device messages. getDeviceData creates a panel on first use and seeds its mileage,
 * speed, oil and endurance from stored DeviceData, found by the device's Bluetooth name. Every
 * update method obtains its panel through getDeviceData. updateDeviceInfo must run before tire
 * readings are accepted, because updateDeviceMileage ignores panels whose tire state is not yet
 * enabled.
 */
package unnamed;

import com.lorrilin.data.entity.DeviceData;
import com.lorrilin.data.entity.SqDevice;

import java.util.HashMap;
import java.util.Map;

public class DeviceDataCache {

    /**
     * key：蓝牙的 mac，value：蓝牙的面板数据
     */
    public static final Map<String, PanelInfo> deviceCache = new HashMap<>();

    /**
     * Static and public; this class only reads it, through getDeviceId.
     */
    public static String deviceId;

    /**
     * 获取当前连接的 panel
     */
    public static PanelInfo getCurrentDevice() {
        return getDeviceData(ConnectHelper.getInstance().getDataAddress());
    }

    /**
     * 获取蓝牙的面板数据
     * @param dataAddress 蓝牙的 mac
     */
    public static PanelInfo getDeviceData(String dataAddress) {
        // Lookup and creation share one lock, so two threads that ask for the same new MAC do not
        // build two panels.
        synchronized (deviceCache) {
        PanelInfo panel;
        if (deviceCache.containsKey(dataAddress)) {
            panel = deviceCache.get(dataAddress);
        } else {
            panel = new PanelInfo(dataAddress);
            SqDevice sqDevice = ConnectHelper.getInstance().getDeviceByMac(dataAddress);
            String deviceName;
            // When the device or its name is unknown, a bare panel is returned without being
            // cached, so the next call builds a fresh one and settings written to this one are not
            // kept.
            if (sqDevice == null || (deviceName = sqDevice.getDeviceName()) == null) {
                return panel;
            }

            DeviceData deviceData = DeviceDataManager.queryByBleName(deviceName);
            if (deviceData != null) {
                // 里程相关的赋值
                panel.setSubtotalMileage(deviceData.getSubtotalMileage());
                panel.setTotalMileage(deviceData.getTotalMileage());
                panel.setCurrentSpeed(deviceData.getCurrentSpeed());
                panel.setMaxSpeed(deviceData.getMaxSpeed());
                panel.setAverageSpeed(deviceData.getAverageSpeed());
                panel.setRemainingOil(deviceData.getRemainingOil());
                panel.setEndurance(deviceData.getEndurance());
            }
            // 加入到缓存中
            synchronized (deviceCache) {
                deviceCache.put(dataAddress, panel);
            }
            
            return panel;
        }

        return panel;
        }
    }

    /**
     * 更新设备信息
     */
    public static void updateDeviceInfo(String dataAddress, int frontEnable, int backEnable, String frontName, String backName) {

        PanelInfo panel = getDeviceData(dataAddress);
        TirePressureState settings = panel.getTirePressureState();
        settings.setFrontEnabled(frontEnable);
        settings.setBackEnabled(backEnable);
        settings.setFrontName(frontName);
        settings.setBackName(backName);
        // Marks the tire state as initialised; updateDeviceMileage drops readings until this has
        // run.
        settings.setEnabled(true);

        // A data request goes to the panel only if at least one wheel is enabled.
        if (settings.isFrontEnabled() || settings.isBackEnabled()) {
            // 设置后准备请求一次面板的胎压数据
            ConnectHelper.getInstance().sendData(dataAddress, TireRideNotifier.buildTireDataRequest());
        }
    }

    /**
     * 更新轮胎的胎压数据
     */
    public static void updateDeviceMileage(String dataAddress, int type, int leakStatus, int battery,
                                           int progressStatus, int matchStatus, float airPressure, int temper) {

        PanelInfo panel = getDeviceData(dataAddress);
        TirePressureState settings = panel.getTirePressureState();
        // 未初始化直接忽略
        if (!settings.isEnabled()) {
            return;
        }

        // 更新当前气压
        PanelTire tire = new PanelTire(leakStatus, battery, progressStatus, matchStatus, airPressure, temper);
        // type goes to updateTire, which picks the wheel for the new reading.
        settings.updateTire(type, tire);
    }

    /**
     * 更新面板支持的特性和类型
     */
    public static void updateDeviceState(String dataAddress, int app, int panel) {
        PanelInfo device = getDeviceData(dataAddress);
        boolean usePanel = panel == 1;
        // app 1 enables the front wheel and app 2 the back wheel, and each drops its old reading;
        // when panel is 1 the other wheel is disabled and cleared as well. Example: app 2 with
        // panel 1 leaves the back enabled and the front disabled, while app 2 with panel 0 leaves
        // the front settings untouched. Other app values change nothing.
        switch (app) {
            case 1: {
                TirePressureState settings = device.getTirePressureState();
                settings.setFrontEnabled(1);
                settings.setFrontTire(null);
                if (usePanel) {
                    settings.setBackEnabled(0);
                    settings.setBackTire(null);
                }
                break;
            }

            case 2: {
                TirePressureState settings = device.getTirePressureState();
                settings.setBackEnabled(1);
                settings.setBackTire(null);

                // 面板也启用时，前轮设置为不支持
                if (usePanel) {
                    settings.setFrontEnabled(0);
                    settings.setFrontTire(null);
                }
                break;
            }

            default:
                break;
        }
    }
    
    public static String getDeviceId() {
        return deviceId;
    }
}
