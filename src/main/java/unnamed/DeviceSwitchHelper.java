/*
 * Switches the active device when one is removed or replaced, announcing each step through
 * EventBus. handleDeviceChange uses the given MAC and the connection state to decide whether to
 * drop Wi-Fi, unbind the car remotely and forget the device. Every branch except a connected
 * device with no MAC given ends in selectFirstDevice, which posts the next device or a null
 * holder. switchDeviceAndStopNavi also requests a stop when navigation is in progress.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.http.rx.RxScheduler;
import com.lorrilin.data.BindUtil;
import com.lorrilin.data.constant.MessageEvent;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.common.event.StopNaviEvent;
import com.cytefen.thinkride.ft.ota.DeviceWrapper;
import com.cytefen.thinkride.manager.PreferencesManager;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 设备切换帮助类
 */
public class DeviceSwitchHelper {

    /**
     * 检查当前设备是否已连接
     *
     * @param deviceTuc 设备唯一标识
     * @return true=已连接，false=未连接
     */
    public static boolean isTucConnected(String deviceTuc) {
        // The transport and the device match must both hold; either failing counts as
        // disconnected.
        return OtaManager.getInstance().isTransportReady() && DeviceWrapper.INSTANCE.isDeviceConnectByTuc(deviceTuc);
    }

    /**
     * 切换设备并停止导航
     *
     * @param nextMac                下一个设备Mac地址
     * @param carId                  车辆ID
     * @param deviceTuc              设备唯一标识
     */
    public static void switchDeviceAndStopNavi(String nextMac, String carId, String deviceTuc) {
        handleDeviceChange(nextMac, carId, deviceTuc);

        // Checked after the change is handled, so the stop event follows the device events.
        if (SQNavigationManage.getPageAction().isInNaving()) {
            EventBus.getDefault().post(new StopNaviEvent());
        }
    }

    // 处理设备连接逻辑
    public static void handleDeviceChange(String nextMac, String carId, String deviceTuc) {
        // Event 152 is posted before any branch runs.
        EventBus.getDefault().post(new MessageEvent(152));
        // Without a MAC only the connection state matters: a connected device keeps its selection
        // and only Wi-Fi is dropped.
        if (TextUtils.isEmpty(nextMac)) {
            if (!isTucConnected(deviceTuc)) {
                //未连上时切换到其他设备
                selectFirstDevice();
            } else {
                // 断开Wi-Fi
                disconnectWifi();
            }
        } else {
            // The unbinding request is asynchronous, so the local removal and selection below do
            // not wait for it.
            resetCarStatus(carId, deviceTuc);
            ConnectHelper.getInstance().removeDeviceByMacTuc(nextMac, deviceTuc);
            if (!isTucConnected(deviceTuc)) {
                //未连上时切换到其他设备
                selectFirstDevice();
            } else {
                // Looked up by the current device's MAC after the removal above.
                SqDevice curDevice = ConnectHelper.getInstance().getDeviceByMac(DeviceWrapper.INSTANCE.getDeviceMac());
                // Wi-Fi is dropped when the removed MAC is the current device or shares a
                // non-empty tuc with it; removing any other device only reselects.
                if (nextMac.equals(DeviceWrapper.INSTANCE.getDeviceMac())) {
                    WifiHelper.getInstance().stopWorker();
                    disconnectWifi();
                    selectFirstDevice();
                } else {
                    SqDevice nextDevice = ConnectHelper.getInstance().getDeviceByMac(nextMac);
                    if (nextDevice != null && curDevice != null && !TextUtils.isEmpty(nextDevice.getTuc())
                            && TextUtils.equals(nextDevice.getTuc(), curDevice.getTuc())) {
                        WifiHelper.getInstance().stopWorker();
                        disconnectWifi();
                        selectFirstDevice();
                    } else {
                        selectFirstDevice();
                    }
                }
            }
        }

    }

    /**
     * 断开Wi-Fi
     */

    public static void disconnectWifi() {
        // Above API level 29 the app disconnects itself, sets skipConnect and posts event 433 with
        // 1000; otherwise it only posts 433 with 0.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            try {
                WifiManager wifiManager = (WifiManager) ThinkRideApp.getApplication().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                wifiManager.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
            }
            WifiConnector.skipConnect = true;
            EventBus.getDefault().post(new MessageEvent(433, Integer.valueOf(1000)));
        } else {
            EventBus.getDefault().post(new MessageEvent(433, Integer.valueOf(0)));
        }
    }


    /**
     * 选择第一个可用设备
     */
    public static void selectFirstDevice() {
        List<SqDevice> devices = ConnectHelper.getInstance().getValidDeviceList();
        if (devices != null && !devices.isEmpty()) {
            // Sorts the returned list in place with DeviceComparator and takes the first entry.
            Collections.sort(devices, new DeviceSelector.DeviceComparator());
            SqDevice device = devices.get(0);
            EventBus.getDefault().post(new DeviceHolder(-1, device, -1));
        } else {
            // With no valid device the last selection is cleared and a holder with a null device
            // is posted.
            PreferencesManager.setLastSelected("");
            EventBus.getDefault().post(new DeviceHolder(-1, null, -1));
        }
    }

    /**
     * 重置车辆状态
     *
     * @param carId     车辆ID
     * @param deviceTuc 设备唯一标识
     */
    public static void resetCarStatus(String carId, String deviceTuc) {
        ApiClient.getInstance().createDefaultApi()
                .removeCarBinding(ThinkRideApp.getToken3(), carId)
                .doOnSubscribe(subscription -> {
                })
                .compose(RxScheduler.floIoMain())
                .subscribe(new StatusConsumer(status -> {
                    // Only a true status resets the stored car status for this tuc to -1; errors
                    // are ignored.
                    if (status) {
                        BindUtil.putCarStatus(deviceTuc, -1);
                    }
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errorMsg) {
                    }
                });
    }
}
