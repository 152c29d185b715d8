/*
 * Singleton task that works through a queue of Bluetooth devices on the app thread pool to set up
 * or confirm a network link with the car. Callers add devices with setBluetoothDevice and set the
 * mode and device name, then call start, which submits the task only when no run is in progress.
 * Each run takes a snapshot of the queue. In build-finished mode every device gets a success
 * notice. Otherwise devices are tried in order until one answers status 0 (mirroring is allowed
 * and the run waits for MDNS) or status 1 (the Wi‑Fi info is handed on).
 */
package net.fennora.sytaren.sdk_communication.SDP;

import android.app.Application;
import android.bluetooth.BluetoothDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import net.fennora.sytaren.CBThreadPoolExecutor;
import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.common.debug.AppUtil;
import net.fennora.sytaren.sdk_communication.PXCService;
import net.fennora.sytaren.utils.L;

import org.json.JSONObject;

public class BluetoothSdpConnectRunnable implements Runnable {

    private final static String TAG = "BluetoothSdpConnectRunnable";

    /**
     * Created eagerly and reached only through getInstance, since the constructor is private.
     */
    private static final BluetoothSdpConnectRunnable S_INSTANCE = new BluetoothSdpConnectRunnable();

    /**
     * start sets this with compareAndSet before submitting, so a second start is rejected while
     * the task is queued or running; run sets it again and finally clears it.
     */
    private final AtomicBoolean mRunning = new AtomicBoolean(false);

    /**
     * run copies this into a local once, so every device in one run is handled in the same mode
     * even if the flag changes mid-run.
     */
    private boolean mBuildNetFinishResult;

    private String mDeviceName;

    private final List<BluetoothDevice> sDevices = new ArrayList<>();

    private BluetoothSdpConnectRunnable() {

    }

    /**
     * New devices are merged into the pending list and duplicates are skipped. The devices a run
     * has taken are removed from the list at the end of that run.
     */
    public void setBluetoothDevice(final List<BluetoothDevice> bluetoothDevices) {
        synchronized (sDevices) {
            for (BluetoothDevice device : bluetoothDevices) {
                if (!sDevices.contains(device)) {
                    sDevices.add(device);
                }
            }
        }
    }

    @Override
    public void run() {
        mRunning.set(true);
        // The snapshot is taken under the lock, so devices added during the run stay queued for a
        // later run; finally removes only the devices in this snapshot.
        final List<BluetoothDevice> devices = new ArrayList<>();
        try {
            synchronized (sDevices) {
                L.d(TAG, "run ->>> mBuildNetFinishResult:" + mBuildNetFinishResult + ", sDevices:" + sDevices);
                devices.addAll(sDevices);
            }

            final boolean buildNetFinishResult = mBuildNetFinishResult;

            final Application context = MainApplication.getInstance();
            final String imei = AppUtil.getImei(context);
            final String packageName = AppUtil.getPackageName();
            for (int i = 0; i < devices.size(); i++) {
                BluetoothDevice device = devices.get(i);
                if (buildNetFinishResult) {
                    SdpBluetoothUtil.sendBuildNetSucceedToCar(context, device, imei, mDeviceName, packageName);
                } else {
                    JSONObject result = SdpBluetoothUtil.connectToBtAndGetWifiDirectInfo(context, device, imei, mDeviceName, packageName);
                    if (result != null) {
                        // A missing status key gives -100, which matches neither branch, so the
                        // next device is tried, as it is for any other code.
                        final int errCode = result.optInt("status", -100);
                        if (errCode == 0) {
                            L.d(TAG, "network build success wait MDNS");
                            PXCService.getInstance(context).getPXCForCar().mPxcCallback.setAllowMirror(true);
                            // Breaking leaves later devices of the snapshot untried, yet finally
                            // still removes them from the queue.
                            break;
                        } else if (errCode == 1) {
                            SdpBluetoothUtil.onReceiveWifiInfoFromSdp(context, device, result);
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // An exception ends the whole run; the devices after the failing one are not tried but
            // are still dequeued in finally.
            e.printStackTrace();
        } finally {
            // This sits in finally so the running flag drops and the devices of this run leave the
            // queue even when a device attempt throws.
            mRunning.set(false);
            synchronized (sDevices) {
                sDevices.removeAll(devices);
            }
        }
    }

    public boolean isRunning() {
        return mRunning.get();
    }

    public boolean start() {
        // On failure nothing is submitted and false is returned, so the devices just added wait
        // for the next successful start.
        if (!mRunning.compareAndSet(false, true)) {
            L.e(TAG, "skip by running! device count:" + sDevices.size());
            return false;
        }
        CBThreadPoolExecutor.getThreadPoolExecutor().removeExecuteDelay(this);
        CBThreadPoolExecutor.getThreadPoolExecutor().execute(this);
        return true;
    }

    public static BluetoothSdpConnectRunnable getInstance() {
        return S_INSTANCE;
    }

    public void setBuildNetFinishResult(boolean buildNetSucceedToCar) {
        mBuildNetFinishResult = buildNetSucceedToCar;
    }

    public void setDeviceName(String deviceName) {
        this.mDeviceName = deviceName;
    }
}
