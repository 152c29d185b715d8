/*
 * Pairs an SqDevice with a selection flag that starts false; fields are public, so accessors and
 * direct writes behave the same.
 */
package unnamed;

import com.lorrilin.data.entity.SqDevice;

public class DeviceSelection {
    public SqDevice device;
    public boolean isSelected = false;

    public SqDevice getDevice() {
        return device;
    }

    public void setDevice(SqDevice device) {
        this.device = device;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isSelected() {
        return isSelected;
    }
}
