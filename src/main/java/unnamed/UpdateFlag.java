package unnamed;

/**
 * Update state of a device as the device list shows it: nothing pending, or activation needed.
 */
public final class UpdateFlag {
    public static final int NONE = 0;
    public static final int ACTIVATION = 1;
}
