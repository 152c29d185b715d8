package unnamed;

/**
 * Version reported by the device.
 */
public class DeviceVersionCodeEvent {
    public String version;

    public DeviceVersionCodeEvent(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }
}
