/*
 * Builds the text shown for a device. It tries the SqDevice name for the current locale, then a
 * name saved in SPUtils under the device MAC plus language code, then a localized unknown-device
 * string. getLanguageCode falls back to "CN" when LocaleUtils gives no language.
 */
package unnamed;

import android.text.TextUtils;

import com.pelnorex.thinkride.util.LocaleUtils;
import com.pelnorex.thinkride.util.SPUtils;
import com.lorrilin.data.entity.SqDevice;
import com.cytefen.thinkride.R;

public class DeviceNameUtil {

    /**
     * Example: key "AB" with language "EN" becomes "AB_EN".
     */
    public static String withLanguageSuffix(String s) {
        return s + "_" + getLanguageCode();
    }

    @Deprecated
    public static String getLanguageCode() {
        String language = LocaleUtils.getLanguage(ThinkRideApp.getApplication());
        if (TextUtils.isEmpty(language)) {
            language = "CN";
        }

        return language;
    }

    public static String getDeviceDisplayName(SqDevice device) {
        // A null device yields an empty string, not the unknown-device text.
        if (device == null) {
            return "";
        }

        boolean isEnLocale = LocaleUtils.isEnglishLocale(ThinkRideApp.getApplication());

        String deviceName;
        if (isEnLocale) {
            // 设备英文名
            deviceName = device.getNameEn();
        } else {
            // 根据apk语言来显示，如中文apk展示中文，英文apk展示英文
            deviceName = device.getName();
        }

        if (TextUtils.isEmpty(deviceName)) {
            // The stored name is keyed by MAC and current language, so a name saved under another
            // language is not found.
            deviceName = SPUtils.getString(withLanguageSuffix(device.getMac()));
        }

        if (TextUtils.isEmpty(deviceName)) {
            return LocaleUtils.getString(ThinkRideApp.getApplication(), R.string.unknown_device);
        }

        return deviceName;
    }
}
