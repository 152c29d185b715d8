package unnamed;

import android.text.TextUtils;

import com.lorrilin.data.OtaTips;
import com.lorrilin.data.OtaUpgradeCondition;
import com.lorrilin.data.Tip;

/**
 * Shared state of a device OTA check and the checks of a downloaded wallpaper package. prepare
 * marks a check as sent, onStart ends it when the device answers, reset clears all after the link
 * drops.
 */
public class PackageValidator {
    public static volatile boolean otaChecking;
    public static volatile boolean started;
    public static volatile boolean wallpaperRequested;

    public static void prepare() {
        otaChecking = true;
        started = false;
    }

    public static void onStart() {
        otaChecking = false;
    }

    public static boolean isOtaChecking() {
        return otaChecking;
    }

    public static void reset() {
        otaChecking = false;
        started = false;
        wallpaperRequested = false;
    }

    /**
     * Codes follow the order of the condition's tips: 1 gear, 2 speed, 3 battery, 4 auto
     * power-off, 5 safe reminder, 6 system/MCU transfer, 7 Bluetooth transfer. A code without a
     * tip gives an empty one, so callers can read its texts.
     */
    public static Tip getConditionTip(int code, OtaUpgradeCondition condition) {
        OtaTips tips = condition == null ? null : condition.getOtaTips();
        Tip tip = null;
        if (tips != null) {
            switch (code) {
                case 1:
                    tip = tips.getGear();
                    break;
                case 2:
                    tip = tips.getSpeed();
                    break;
                case 3:
                    tip = tips.getBattery();
                    break;
                case 4:
                    tip = tips.getAutoPowerOff();
                    break;
                case 5:
                    tip = tips.getSafeReminder();
                    break;
                case 6:
                    tip = tips.getSystemMcuTransfer();
                    break;
                case 7:
                    tip = tips.getBluetoothTransfer();
                    break;
            }
        }
        return tip == null ? new Tip("", "") : tip;
    }

    // ini文件名：非空、只是文件名、以.ini结尾
    public static boolean isIniFileValid(WallpaperUpgradeTask upgradeTask) {
        String name = upgradeTask == null ? null : upgradeTask.getIniFileName();
        return isPlainFileName(name) && name.toLowerCase().endsWith(".ini");
    }

    // 升级包文件名：非空、只是文件名
    public static boolean isPackageFileValid(WallpaperUpgradeTask upgradeTask) {
        return upgradeTask != null && isPlainFileName(upgradeTask.getPackageFileName());
    }

    private static boolean isPlainFileName(String name) {
        return !TextUtils.isEmpty(name) && !name.contains("/") && !name.contains("\\") && !name.contains("..");
    }
}
