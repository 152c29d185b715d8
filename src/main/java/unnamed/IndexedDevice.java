/*
 * Pairs a device with an integer position so both travel together; both fields are public and
 * mutable.
 */
package unnamed;

import com.lorrilin.data.entity.SqDevice;

public class IndexedDevice {
    public SqDevice device;
    public int index;
    public IndexedDevice(int index, SqDevice device) {
        this.index = index;
        this.device = device;
    }

    public SqDevice getDevice() {
        return device;
    }

    public int getIndex() {
        return index;
    }
}
