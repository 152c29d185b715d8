package unnamed;

import com.lorrilin.data.entity.SqDevice;

import org.json.JSONObject;

/**
 * Upgrade progress the device reports while it installs a package: which device and how far,
 * in percent.
 */
public class RemoteHelper {
    public static String upgradingTuc;
    public static int progress = -1;
    public static boolean overBle;

    public static void saveOtaProgress(SqDevice device, JSONObject object, boolean ble) {
        if (device == null || object == null) {
            return;
        }
        upgradingTuc = device.getTuc();
        progress = object.optInt("progress", -1);
        overBle = ble;
    }

    /**
     * True from the first progress report until it reaches 100.
     */
    public static boolean isUpgrading() {
        return upgradingTuc != null && progress >= 0 && progress < 100;
    }
}
