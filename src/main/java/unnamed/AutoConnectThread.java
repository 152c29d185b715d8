/*
 * Runs a background loop that keeps a Bluetooth scan going through a BleScanManager until it is
 * stopped or, when not silent, every tracked device counts as connected. Each pass waits for
 * privacy consent, login, permissions and the Bluetooth switch before touching the scanner. It
 * then starts a scan if none is running, restarts a scan older than five minutes, and otherwise
 * sleeps five seconds. The static allDevicesConnected check combines the connect helper's device
 * list, cached tire-pressure state and the ecology manager's list. Another thread ends the loop
 * through stopRunning, and the controller reference is dropped once the loop exits that way.
 */
package unnamed;

import android.text.TextUtils;

import com.lorrilin.data.DeviceFunctionManager;
import com.lorrilin.data.common.EcologyUtil;
import com.lorrilin.data.entity.SqDevice;
import com.cytefen.thinkride.ft.bluetooth.ecology.EcologyConnectManager;
import com.cytefen.thinkride.ft.home.HomeHelper;
import com.cytefen.thinkride.manager.PreferencesManager;
import com.cytefen.thinkride.sdk.SQSdk;
import com.cytefen.thinkride.util.BleUtil;

import java.util.List;

public class AutoConnectThread extends Thread {
    /**
     * Volatile because stopRunning is called from other threads while run reads this on each pass;
     * clearing it ends the loop after the current step.
     */
    public volatile boolean running = true;
    /**
     * When true, run never calls allDevicesConnected, so it never shuts the scanner down on its
     * own.
     */
    public boolean silent;
    public BleScanManager controller;
    /**
     * Holds the value returned by the last startScan; run compares it with
     * System.currentTimeMillis to restart a scan after 300 seconds.
     */
    public long lastCheckTime = 0;

    public AutoConnectThread(BleScanManager controller, boolean silent) {
        this.controller = controller;
        this.silent = silent;
    }

    /**
     * Returns true only when no scan callbacks are pending, every device from getValidDeviceList
     * passes the per-type test below, every ecology device is connected, and the notification rule
     * does not override the result. Any exception while counting yields false.
     */
    public static boolean allDevicesConnected() {
        if (((SQInterfaceImpl)SQSdk.getSQInterfaceOperator()).getBleScanCallbackCount() > 0) {
            return false;
        }

        List<SqDevice> targetDevices = null;
        boolean only = false;
        try {
            targetDevices = ConnectHelper.getInstance().getValidDeviceList();
            int cnt = 0;
            if (targetDevices != null) {
                for (SqDevice targetDevice : targetDevices) {
                    // T-box or control devices count unless their function set reports tire
                    // pressure.
                    if (EcologyUtil.isTBoxOrControl(targetDevice)) {
                        if (DeviceFunctionManager.get(targetDevice.getDeviceFunctionKey()).isTirePressure()) {
                            continue;
                        }
                    } else {
                        // Other devices count only if they are BLE-connected, or if they lack an
                        // id and are connected through the ecology manager.
                        if (!ConnectHelper.getInstance().isBleConnected(targetDevice.getMac())) {
                            if (targetDevice.getId() != null || !EcologyConnectManager.isConnectedEcology(targetDevice.getMac(), targetDevice.getAdasSource())) {
                                continue;
                            }
                        }

                        // Without a tire warning, a device counts only when cached data exists
                        // with a tire state whose front and back are both disabled; with a warning
                        // it counts as soon as it is connected.
                        if (!DeviceViewHelper.hasTireWarning(targetDevice)) {
                            if (DeviceDataCache.getDeviceData(targetDevice.getMac()) == null) {
                                continue;
                            }

                            TirePressureState state = DeviceDataCache.getDeviceData(targetDevice.getMac()).getTirePressureState();
                            if (state == null || state.isFrontEnabled() || state.isBackEnabled()) {
                                continue;
                            }
                        }
                    }

                    ++cnt;
                }
            }

            // True when every device counted, e.g. 3 devices with cnt 3; an empty or null list
            // gives 0 == 0 and so true.
            only = cnt == (targetDevices == null ? 0 : targetDevices.size());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        try {
            List<SqDevice> deviceList = EcologyConnectManager.getListDevice();
            if (deviceList != null && !deviceList.isEmpty()) {
                // A single unconnected ecology device is enough to make the result false.
                for (SqDevice device : deviceList) {
                    if (!EcologyConnectManager.isConnectedEcology(device.getMac(), device.getAdasSource())) {
                        only = false;
                        break;
                    }
                }
            }

            // With notifications on, a lone device of ecology type 2 with a nonzero tuc value is
            // reported connected outright. Otherwise, a scan mode below 3 together with a saved
            // device id or account name (the same test as hasSavedDevice) forces false.
            if (AppStateManager.isNotificationOn()) {
                if (targetDevices.size() == 1 && targetDevices.get(0).getEcologyType() == 2 && HomeHelper.getIntValue(targetDevices.get(0).getTuc()) != 0) {
                    return true;
                } else if (SQSdk.getSQBleOperator().getSQBleScanMode() < 3
                        && (!TextUtils.isEmpty(AppStateManager.getDeviceId()) || !TextUtils.isEmpty(AppStateManager.getAccountName()))) {
                    return false;
                }
            }

            return only;
        } catch (Exception e) {
            e.printStackTrace();
            return only;
        }
    }

    public static boolean hasSavedDevice() {
        return !TextUtils.isEmpty(AppStateManager.getDeviceId()) || !TextUtils.isEmpty(AppStateManager.getAccountName());
    }

    /**
     * An interrupt only ends the sleep early and is printed; the caller goes on to re-check
     * running.
     */
    public void sleepSafely(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void run() {
        try {
            // Each early continue returns to this check, so stopRunning takes effect after at most
            // the pending sleep.
            while (running) {
                if (!PreferencesManager.getPrivacyAgreed()) {
                    sleepSafely(3000);
                    continue;
                }

                if (!LoginUtil.isLoggedIn()) {
                    sleepSafely(1000);
                    continue;
                }

                // Without permissions or Bluetooth, any scan is stopped so that a fresh one starts
                // once both are back.
                if (!BleUtil.isPermissionsReady(ThinkRideApp.getApplication()) || !controller.isBluetoothEnabled()) {
                    controller.stopScan();
                    sleepSafely(3000);
                    continue;
                }

                // A new scan is started, stopped after 200 ms, started again, and then given three
                // seconds before the next pass.
                if (!controller.isScanning()) {
                    controller.initBluetooth();

                    if (!running) {
                        continue;
                    }

                    lastCheckTime = controller.startScan();
                    sleepSafely(200);
                    controller.stopScan();
                    sleepSafely(200);

                    if (!running) {
                        continue;
                    }
                    lastCheckTime = controller.startScan();
                    sleepSafely(3000);
                    continue;
                }

                // Shutdown returns without clearing the controller; only a loop that exits because
                // running is false does that.
                if (!silent && allDevicesConnected()) {
                    controller.shutdown();
                    return;
                }

                // 300 * 1000 ms is five minutes; a scan running longer is stopped for three
                // seconds and restarted, which refreshes lastCheckTime.
                if (System.currentTimeMillis() - lastCheckTime > 300 * 1000) {
                    controller.stopScan();
                    sleepSafely(3000);
                    if (!running) {
                        continue;
                    }

                    lastCheckTime = controller.startScan();
                }

                sleepSafely(5000);
            }

            releaseController();
        } catch (Exception e) {
            // Any exception ends the loop for good by clearing running.
            e.printStackTrace();
            stopRunning();
        }
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public boolean isRunning() {
        return running;
    }

    public void releaseController() {
        this.controller = null;
    }

    public void stopRunning() {
        this.running = false;
    }
}
