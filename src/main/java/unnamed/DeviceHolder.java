/*
 * Wraps a device with its list position and a display mode; the two-argument constructor sets the
 * mode to MODE_NORMAL (0).
 */
package unnamed;

import com.lorrilin.data.entity.SqDevice;

public class DeviceHolder {

    public static final int MODE_NORMAL = 0;    //普通模式

    public int mode;
    public SqDevice device;
    /**
     * The index of the device in its list, as given by the caller.
     */
    public int position;

    public DeviceHolder(SqDevice device, int position) {
        this(MODE_NORMAL, device, position);
    }

    public DeviceHolder(int mode, SqDevice device, int position) {
        this.mode = mode;
        this.device = device;
        this.position = position;
    }

    public SqDevice getDevice() {
        return device;
    }

    public int getMode() {
        return mode;
    }



    public int getPosition() {
        return position;
    }
}
