package unnamed;

import com.lorrilin.data.entity.SqDevice;

/**
 * A stored device changed.
 */
public class DeviceUpdateEvent {
    public SqDevice device;

    public DeviceUpdateEvent(SqDevice device) {
        this.device = device;
    }

    public SqDevice getDevice() {
        return device;
    }
}
