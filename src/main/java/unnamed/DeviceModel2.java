/*
 * Delegates device lookups to the ConnectHelper singleton: the task string goes to
 * getDeviceFromDbByMac and the key to getDeviceByImei. Activation is handed to DeviceInfoRequester
 * with the fixed action "active".
 */
package unnamed;

import com.pelnorex.thinkride.base.IBaseModel;
import com.lorrilin.data.entity.SqDevice;

public class DeviceModel2 extends IBaseModel {

    public SqDevice findDeviceByTask(String task) {
        return ConnectHelper.getInstance().getDeviceFromDbByMac(task);
    }

    public SqDevice findDeviceByKey(String device) {
        return ConnectHelper.getInstance().getDeviceByImei(device);
    }

    public void activateDevice(String task, String deviceName, String functionType,
                               String deviceType, int hwVersion, TirePressureCallback callback) {
        DeviceInfoRequester.requestDeviceInfo(task, deviceName, functionType,
                deviceType, hwVersion, callback, "active");
    }
}
