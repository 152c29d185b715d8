/*
 * Routes device status notifications; only event id 0x01 is handled, and it reports an error to
 * DeviceWrapper's listener.
 */
package unnamed;

import com.cytefen.thinkride.ft.ota.DeviceWrapper;

public class DeviceEventHandler {
  public MobileControlCallback deviceConnection;
  public SqWifiInterface dataChannel;

  public DeviceEventHandler(MobileControlCallback deviceConnection, SqWifiInterface dataChannel) {
    this.deviceConnection = deviceConnection;
    this.dataChannel = dataChannel;
  }

  /**
   * 用于处理设备端的状态通知数据
   */
  public void onDeviceEvent(int id, byte[] data) {
    // The data bytes are not read, and any other id is ignored.
    if (id == 0x01) {
      DeviceWrapper.INSTANCE.getDeviceEventListener().onError();
    }
  }

}
