package unnamed;

/**
 * A setting the device reported: its kind (1 to 4), the device mac and the value.
 */
public class DeviceSettingEvent {
    public int type;
    public String mac;
    public int value;

    public DeviceSettingEvent(int type, String mac, int value) {
        this.type = type;
        this.mac = mac;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public String getMac() {
        return mac;
    }

    public int getValue() {
        return value;
    }
}
