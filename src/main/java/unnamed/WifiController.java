/*
 * Implements the SqWifiInterface stub by forwarding commands and data for a port to a
 * WifiMsgCenter callback; configure does nothing, and getDeviceInfo returns a fixed name.
 */
package unnamed;

import com.pelnorex.thinkride.util.LogWrapper;

/**
 * WIFI控制中心.
 * 设置消息中心，并将指令与数据转交给消息中心
 */

public class WifiController extends SqWifiInterface.Stub {
    public WifiMsgCenter callback;

    public void setCallback(WifiMsgCenter callback) {
        this.callback = callback;
        LogWrapper.e("wifi网络进程创建消息中心");
    }

    @Override
    public void sendCommand(int iPort, String data) {
        // The callback is read once into a local, so a clearCallback between the null check and
        // the call cannot cause a NullPointerException.
        WifiMsgCenter cb = callback;
        if (cb != null)
            cb.dispatchCommand(iPort, data);
    }

    public void clearCallback() {
        callback = null;
    }

    @Override
    public void transferData(int iPort, byte[] data) {
        WifiMsgCenter cb = callback;
        if (cb != null)
            cb.dispatchData(iPort, data);
    }

    @Override
    public void configure(int iPort, long max_buffer, boolean easy_mode, float rate, double rate_ratio, String netId_ap) {
    }

    @Override
    public String getDeviceInfo() {
        return "WifiController";
    }
}
