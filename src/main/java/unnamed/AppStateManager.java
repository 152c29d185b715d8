/*
 * Exposes one lazily created, process-wide instance whose static methods mostly pass calls
 * straight to a single TirePressureManager, so callers reach tire state without holding a
 * reference. The manager is built once in the constructor and shared by every static call.
 * getConfigByType chooses among three stored TireParam values by index. refreshTirePressure does
 * not use the manager: it walks the device list from ConnectHelper and sends limit frames to
 * BLE-connected devices that have the tire-pressure function.
 */
package unnamed;

import com.lorrilin.data.entity.SqDevice;

import java.util.List;

public class AppStateManager {

    /**
     * Volatile is what makes the double-checked locking in getInstance work: a thread that sees a
     * non-null reference also sees a fully constructed object and its manager.
     */
    public static volatile AppStateManager adaptMgr;
    public static Object lock = new Object();
    public TirePressureManager manager;

    public AppStateManager() {
        this.manager = new TirePressureManager();
    }

    /**
     * The outer null check skips locking once the instance exists. The inner check, under the
     * lock, stops two threads that both saw null from each creating an instance.
     */
    public static AppStateManager getInstance() {
        if (adaptMgr == null) {
            synchronized (lock) {
                if (adaptMgr == null) {
                    adaptMgr = new AppStateManager();
                }
            }
        }
        return adaptMgr;
    }



    public static void setDeviceMode(String deviceId, int devStatus) {
        getInstance().manager.sendSettings(deviceId, devStatus);
    }

    public static void setSessionIndex(int chartTypeIndex) {
        getInstance().manager.notifyStateChanged(chartTypeIndex);
    }

    /**
     * Returns the manager's getBackMac value as it is; the method name does not change what is
     * returned.
     */
    public static String getAccountName() {
        return getInstance().manager.getBackMac();
    }

    public static void refreshTirePressure() {
        List<SqDevice> deviceList = ConnectHelper.getInstance().getValidDeviceList();
        // A null or empty device list ends the call without sending anything.
        if (deviceList == null || deviceList.size() == 0) return;
        for (SqDevice device : deviceList) {
            // Devices that are not connected over BLE are skipped, so frames only go to connected
            // MACs.
            if (!ConnectHelper.getInstance().isBleConnected(device.getMac()))
                continue;

            if (device.getTirePressureFunc() == 1) {
                // Config type 0 sends one frame built with 0. Any other type sends two frames,
                // built with 1 and then 2, in that order. For example, a device with func 1 and
                // config type 3 gets the frames for 1 and 2.
                if (device.getTpConfigType() == 0) {
                    ConnectHelper.getInstance().sendData(device.getMac(), TireRideNotifier.buildTireLimit(0));
                } else {
                    ConnectHelper.getInstance().sendData(device.getMac(), TireRideNotifier.buildTireLimit(1));
                    ConnectHelper.getInstance().sendData(device.getMac(), TireRideNotifier.buildTireLimit(2));
                }
            }
        }
    }

    public static TireParam getCurrentConfig() {
        return getInstance().manager.getBackParam();
    }


    public static TireStatus getCurrentSession() {
        return getInstance().manager.getBackSensor();
    }


    public static void setCurrentConfig(TireParam chart) {
        getInstance().manager.putBackParam(chart);
    }


    public static String getDeviceId() {
        return getInstance().manager.getFrontMac();
    }

    public static void setSyncEnabled(boolean enable) {
        getInstance().manager.setEnabled(enable);
    }


    public static void putSession(String deviceId, TireStatus data) {
        getInstance().manager.onSensorData(deviceId, data);
    }

    public static void clearAll() {
        getInstance().manager.clearParams();
    }


    public static void updateSession(int position, String mac, TireStatus data) {
        getInstance().manager.updateDevice(position, mac, data);
    }

    public static TireParam getDefaultConfig() {
        return getInstance().manager.getFrontParam();
    }


    public static boolean isNotificationOn() {
        return getInstance().manager.isEnabled();
    }

    public static void saveConfig(TireParam chart) {
        getInstance().manager.putWholeParam(chart);
    }


    /**
     * 0 gives the whole param, 1 the front param and 2 the back param. Any other value, such as -1
     * or 5, falls back to the same result as 0.
     */
    public static TireParam getConfigByType(int chartType) {
        switch (chartType) {
            case 0:
                return AppStateManager.getLatestConfig();
            case 1:
                return AppStateManager.getDefaultConfig();
            case 2:
                return AppStateManager.getCurrentConfig();
            default:
                return AppStateManager.getLatestConfig();
        }
    }


    public static boolean isLoggedIn() {
        return getInstance().manager.hasAllParams();
    }


    public static String getConfigNameAt(int position) {
        return getInstance().manager.getFrontChartType(position);
    }

    /**
     * Passes the id to setBackMac, which stores it as the back MAC.
     */
    public static void removeDevice(String deviceId) {
        getInstance().manager.setBackMac(deviceId);
    }

    public static TireParam getLatestConfig() {
        return getInstance().manager.getWholeParam();
    }


    public static void setDeviceId(String mac) {
        getInstance().manager.syncDevice(mac);
    }

    public static TireStatus getDefaultSession() {
        return getInstance().manager.getFrontSensor();
    }


    /**
     * Stores the chart through putFrontParam.
     */
    public static void deleteConfig(TireParam chart) {
        getInstance().manager.putFrontParam(chart);
    }


    public static String getUserKey() {
        return getInstance().manager.getTireStatusText();
    }


    public static void addDevice(String mac) {
        getInstance().manager.setFrontMac(mac);
    }


    public static String getSessionNameAt(int position) {
        return getInstance().manager.getWholeChartType(position);
    }


    /**
     * Forwards the position to notifySensorListener.
     */
    public static void removeAt(int position) {
        getInstance().manager.notifySensorListener(position);
    }
}
