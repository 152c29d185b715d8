/*
 * Runs a background loop that reconnects to known Bluetooth devices. After a one-second delay,
 * each pass waits while BLE permissions or login are missing, then tries the current device. It
 * then goes through ConnectHelper's valid list, connecting devices whose ecology type is not 1,
 * and EcologyConnectManager's list, passing type-1 devices to AdasConnectHelper. It pauses
 * retryDelay after each attempt. The loop ends when a scan is running, the SDK is not initialised,
 * or both lists are empty. release clears running, which is checked between attempts.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.text.TextUtils;

import com.lorrilin.data.entity.SqDevice;
import com.cytefen.thinkride.ft.bluetooth.ecology.EcologyConnectManager;
import com.cytefen.thinkride.sdk.SQSdk;
import com.cytefen.thinkride.util.AppUtil;
import com.cytefen.thinkride.util.BleUtil;

import java.util.List;

/**
 * 此类负责在蓝牙连接断开后，自动连接蓝牙
 */
public class AutoConnectBleThread extends Thread{
    /**
     * Volatile so that release, called from another thread, is seen by the loop at its next check.
     */
    public volatile boolean running = true;
    public final int retryDelay = 2000;  //重试失败后，下次连接延时

    /**
     * An interrupt during the pause is rethrown unchecked, which ends run without reaching the
     * cleanup at its end.
     */
    public final void sleep(int sleepTime){
        try {
            Thread.sleep(sleepTime);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    public void release(String from){
        SQSdk.log("SQAutoConnectBleThread release "+from);
        DebugLog.log("SQAutoConnectBleThread release "+from);
        running = false;
    }

    public boolean isRunning(){
        return running;
    }

    @Override
    public void run() {
        super.run();
        SQSdk.log("SQAutoConnectBleThread start ");
        DebugLog.log("SQAutoConnectBleThread start scanning：" + AppUtil.isBleScanning() + " - " + SQSdk.isInit());

        sleep(1000);
        while (running) {
            // 正在扫描和 未初始化 都暂不处理
            if(AppUtil.isBleScanning() || !SQSdk.isInit()){
                // This break ends the thread for good instead of retrying; running is then set
                // false below.
                break;
            }

            boolean permissionsReady = BleUtil.isPermissionsReady(ThinkRideApp.getApplication());
            if (!permissionsReady) {
                //权限没有，延时后重试
                SQSdk.log("auto connect not permission");
                sleep(retryDelay);
                continue;
            }
            //未登录，延时后重试
            if(!SQSdk.isLogin()){
                SQSdk.log("auto connect not login");
                sleep(retryDelay);
                continue;
            }
            boolean hasTry = false;
            //首先获取上次连接的设备，尝试连接上次的设备
            SqDevice lastDevice = ConnectHelper.getInstance().getCurrentDevice();
            // The current device is tried first, unless its MAC is malformed or it is already
            // connected.
            if (lastDevice != null && !shouldSkipMac(lastDevice.getMac())) {
                SQSdk.log("auto connect " + lastDevice.getDeviceName() + " " + lastDevice.getMac());
                ConnectHelper.getInstance().connectDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(lastDevice.getMac()), lastDevice.getEcologyType(), false, lastDevice.getHasPairInfo(), true);
                hasTry = true;
                sleep(retryDelay);
            }
            if(!running){
                //线程已释放，不再继续处理
                return;
            }
            //然后获取设备列表，并重连接
            List<SqDevice> lastDeviceList = ConnectHelper.getInstance().getValidDeviceList();
            List<SqDevice> localDeviceList = EcologyConnectManager.getListDevice();
            // With no devices in either list, wait 4 s and end the thread.
            if ((lastDeviceList == null || lastDeviceList.size() == 0) && (localDeviceList == null || localDeviceList.size() == 0)) {
                sleep(4000);
                break; //没有设备
            }

            if(!running){
                //线程已释放，不再继续处理
                return;
            }

            String lastMac = lastDevice == null ? "" : lastDevice.getMac();
            int lastDeviceCount = lastDeviceList == null ? 0 : lastDeviceList.size();
            for (int i = 0; i < lastDeviceCount; i++) {
                if(!running){
                    //线程已释放，不再继续处理
                    return;
                }
                SqDevice device = lastDeviceList.get(i);
                if (TextUtils.equals(lastMac, device.getMac()) || shouldSkipMac(device.getMac())) {
                    //跳过上次的设备和非正确mac
                    if(lastDeviceCount == 1){
                        sleep(retryDelay);
                    }
                    continue;
                }
                //生态类型为1的设备不在此处连接
                if(device.getEcologyType() != 1) {
                    SQSdk.log("auto connect " + device.getDeviceName() + " " + device.getMac());
                    ConnectHelper.getInstance().connectDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(device.getMac()), device.getEcologyType(), false, device.getHasPairInfo(), true);
                }
                hasTry = true;
                sleep(retryDelay);
            }
            int localDeviceCount = localDeviceList == null ? 0 : localDeviceList.size();
            for (int i = 0; i < localDeviceCount; i++) {
                if(!running){
                    //线程已释放，不再继续处理
                    return;
                }
                SqDevice device = localDeviceList.get(i);
                // Skips the current device and any device already connected either directly or
                // through the ecology path.
                if (TextUtils.equals(lastMac, device.getMac()) || EcologyConnectManager.isDirectlyConnectedAdasStatus(device.getMac()) || EcologyConnectManager.isConnectedEcology(device.getMac(), 0)) {
                    //跳过上次的设备和已经连接设备
                    if(localDeviceCount == 1){
                        sleep(retryDelay);
                    }
                    continue;
                }
                //只有生态类型为1的设备在此处连接
                if(device.getEcologyType() == 1){
                    AdasConnectHelper.connectIfAllowed(device.getMac());
                }
                hasTry = true;
                sleep(retryDelay);
            }

            // For example, 2 valid and 1 local device total 3, which adds one more 2 s pause per
            // pass.
            if(lastDeviceCount+localDeviceCount>2) {
                //对于3个以上设备，每组连接后，延时2s，
                sleep(retryDelay);
            }

            if(!hasTry){
                // When nothing was attempted, back off for 8000 ms before the next pass.
                sleep( 4*retryDelay);
            }
        }
        running = false;
        DebugLog.log("SQAutoConnectBleThread stop scanning:"+AppUtil.isBleScanning());
    }

    /**
     * Skips empty MACs, strings without a colon, and devices ConnectHelper already reports as
     * connected.
     */
    public final boolean shouldSkipMac(String mac) {
        return TextUtils.isEmpty(mac) || !mac.contains(":") || ConnectHelper.getInstance().isConnectedDevice(mac) || ConnectHelper.getInstance().isBleConnected(mac);
    }
}
