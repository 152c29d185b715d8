/*
 * Carries a single string value, set once at construction, as an event.
 */
package unnamed;

public class DeviceUuidEvent {

    public DeviceUuidEvent(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String value;
}
