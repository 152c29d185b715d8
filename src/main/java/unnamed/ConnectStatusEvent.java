package unnamed;

import com.lorrilin.data.entity.SqDevice;

/**
 * Connection state of a device by mac: 0 disconnected, 2 connected; reason tells why it dropped.
 */
public class ConnectStatusEvent {
    public String mac;
    public int code;
    public int reason;

    public ConnectStatusEvent(String mac, int code) {
        this.mac = mac;
        this.code = code;
    }

    public String getMac() {
        return mac;
    }

    /**
     * The tuc of the stored device with this mac, or "" when none is stored.
     */
    public String getTuc() {
        SqDevice device = ConnectHelper.getInstance().getDeviceByMac(mac);
        return device == null ? "" : device.getTuc();
    }

    public int getCode() {
        return code;
    }

    public ConnectStatusEvent withReason(int reason) {
        this.reason = reason;
        return this;
    }

    public int getReason() {
        return reason;
    }

    public ConnectStatusEvent setReason(int reason) {
        this.reason = reason;
        return this;
    }
}
