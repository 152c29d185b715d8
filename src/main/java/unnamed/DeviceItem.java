/*
 * Holder pairing a label and an address with an SqDevice; all three are set in the constructor,
 * only read through getters and never reassigned.
 */
package unnamed;

import com.lorrilin.data.entity.SqDevice;

public class DeviceItem {
    private SqDevice device;
    private String address;
    private String label;

    public DeviceItem(String label, SqDevice device, String address) {
        this.label = label;
        this.device = device;
        this.address = address;
    }

    public SqDevice getDevice() {
        return device;
    }

    public String getAddress() {
        return address;
    }

    public String getLabel() {
        return label;
    }
}
