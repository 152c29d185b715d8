package unnamed;

/**
 * Extra device information: system, battery and charge details, by mac.
 */
public class DeviceExtInfoEvent {
    public String mac;
    public String systemInfo;
    public String batteryInfo;
    public String chargeInfo;

    public DeviceExtInfoEvent(String mac, String systemInfo, String batteryInfo, String chargeInfo) {
        this.mac = mac;
        this.systemInfo = systemInfo;
        this.batteryInfo = batteryInfo;
        this.chargeInfo = chargeInfo;
    }

    public String getMac() {
        return mac;
    }

    public String getSystemInfo() {
        return systemInfo;
    }

    public String getBatteryInfo() {
        return batteryInfo;
    }

    public String getChargeInfo() {
        return chargeInfo;
    }
}
