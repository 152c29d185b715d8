/*
 * Implements the SDK's BLE hooks: it keeps a set of service UUIDs for scan filtering, a scan mode,
 * a tire interceptor and a manual-filtering flag. Starting and stopping scans is delegated to
 * ConnectHelper, and in mode 3 with a saved device the tire interceptor is switched the opposite
 * way. onScanResult forwards tire sensor advertisements to a TireScanCallback created on first
 * use.
 */
package unnamed;

import android.bluetooth.le.ScanResult;

import com.cytefen.thinkride.sdk.SQSdk;
import com.cytefen.thinkride.sdk.imp.ISQBle;
import com.cytefen.thinkride.sdk.imp.ISQTireInterceptor;
import com.cytefen.thinkride.util.AppUtil;

import java.util.HashSet;

public class SQBleOperator implements ISQBle {
    /**
     * Created lazily on the first matching tire advertisement and reused afterwards; volatile
     * makes the assignment visible to other threads.
     */
    public volatile TireScanCallback leScanCallback;
    /**
     * Starts with six UUIDs; as a set, adding one that is already present changes nothing.
     */
    public HashSet<String> scanFilterServiceUuids = new HashSet<>();
    public ISQTireInterceptor tireInterceptor;
    /**
     * Starts at mode 2; the start, stop and scan-result logic treats modes 2 and 3 specially and
     * any other value as the general case.
     */
    public int bleScanMode = 2;
    public boolean manualFiltering;

    public SQBleOperator() {
        scanFilterServiceUuids.add("0000e0ff-3c17-d293-8e48-14fe2e4da212");
        scanFilterServiceUuids.add("000027a5-0000-1000-8000-00805f9b34fb");
        scanFilterServiceUuids.add("0000a828-0000-1000-8000-00805f9b34fb");
        scanFilterServiceUuids.add("0000e0ff-3d17-d293-8e48-14fe2e4da212");
        scanFilterServiceUuids.add("0000e0ff-3e17-d293-8e48-14fe2e4da212");
        scanFilterServiceUuids.add("0000e0ff-4017-d293-8e48-14fe2e4da212");
    }

    @Override
    public void addScanFilterServiceUuid(String scanFilterServiceUuid) {
        scanFilterServiceUuids.add(scanFilterServiceUuid);
    }

    @Override
    public HashSet<String> getScanFilterServiceUuids() {
        // Returns the live set, so a caller's changes affect later filtering.
        return scanFilterServiceUuids;
    }

    @Override
    public void startBleScan() {
        // Any running scan is stopped first, tagged with this caller name.
        ConnectHelper.getInstance().stopScan("startBleScan");
        // A direct BLE scan is started only when startTempScanThread returns false.
        if (!AppUtil.startTempScanThread()) {
            ConnectHelper.getInstance().startBleScan(true, null);
        }
        // While vehicle scanning runs in mode 3 with a saved device, tire scanning is paused
        // through the interceptor.
        if (getSQBleScanMode() == 3 && AutoConnectThread.hasSavedDevice()) {
            if (tireInterceptor != null) {
                tireInterceptor.onStopScanTire();
            } else {
                SQSdk.log("startBleScan mISQTire is null");
            }
        }

    }

    @Override
    public boolean stopBleScan(boolean scanCar) {
        boolean scanShouldStop = false;
        // Mode 3 always stops, mode 2 stops only with no saved device, and other modes stop when
        // all devices are connected or scanCar is set; e.g. mode 1 with scanCar false and a device
        // still unconnected returns false and stops nothing.
        if (getSQBleScanMode() == 3) {
            ConnectHelper.getInstance().stopBleService();
            ConnectHelper.getInstance().startScanIfNeeded();
            scanShouldStop = true;
        } else if (getSQBleScanMode() == 2) {
            if (!AutoConnectThread.hasSavedDevice()) {
                ConnectHelper.getInstance().stopBleService();
                ConnectHelper.getInstance().startScanIfNeeded();
                scanShouldStop = true;
            }
        } else {
            if (AutoConnectThread.allDevicesConnected() || scanCar) {
                ConnectHelper.getInstance().stopBleService();
                ConnectHelper.getInstance().startScanIfNeeded();
                scanShouldStop = true;
            }
        }

        // Mirrors startBleScan: in mode 3 with a saved device, tire scanning resumes once vehicle
        // scanning ends.
        if (getSQBleScanMode() == 3 && AutoConnectThread.hasSavedDevice()) {
            if (tireInterceptor != null) {
                tireInterceptor.onStartScanTire();
            } else {
                SQSdk.log("stopBleScan mISQTire is null");
            }
        }
        return scanShouldStop;
    }

    @Override
    public void onScanResult(int callbackType, ScanResult result) {

        // Tire data is handled only in mode 3, with no active BLE service and a saved device;
        // otherwise the result is ignored.
        if (getSQBleScanMode() != 3) {
            return;
        }
        if (ConnectHelper.getInstance().getBleService() != null) {
            return;
        }

        //没有保存设备
        if (!AutoConnectThread.hasSavedDevice()) {
            return;
        }

        SQSdk.log("ScanData", "onScanResult: " + result.getDevice().getName() + "");

        // Only advertisements named "TR_TP" or "TC.TPMS" are passed on, with raw record bytes and
        // service UUIDs.
        if ("TR_TP".equals(result.getDevice().getName())
                || "TC.TPMS".equals(result.getDevice().getName())) {
            if (leScanCallback == null) {
                leScanCallback = new TireScanCallback(1, new TireDataReceiver());
            }
            leScanCallback.onLeScan(result.getDevice(), result.getRssi(), result.getScanRecord().getBytes(), result.getScanRecord().getServiceUuids());
        }
    }

    @Override
    public int getSQBleScanMode() {
        return bleScanMode;
    }

    @Override
    public void setSQBleScanMode(int sqBleScanMode) {
        this.bleScanMode = sqBleScanMode;
    }

    @Override
    public void setSQTireInterceptor(ISQTireInterceptor ISQTire) {
        this.tireInterceptor = ISQTire;
    }

    @Override
    public ISQTireInterceptor getSQTireInterceptor() {
        return tireInterceptor;
    }


    @Override
    public boolean isManualFilteringScanResult() {
        return manualFiltering;
    }

    /**
     * Sets the flag that isManualFilteringScanResult reports.
     */
    @Override
    public void seManualFilteringScanResult(boolean manual) {
        this.manualFiltering = manual;
    }
}
