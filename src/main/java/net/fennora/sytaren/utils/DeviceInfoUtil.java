package net.fennora.sytaren.utils;

import android.os.Build;

import java.util.Locale;

public class DeviceInfoUtil {

    /**
     * Maker and model, e.g. "Xiaomi 2201123C".
     */
    public static String getDeviceName() {
        String model = Build.MODEL == null ? "" : Build.MODEL;
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
        return model.toLowerCase(Locale.ROOT).startsWith(maker.toLowerCase(Locale.ROOT)) ? model : (maker + " " + model).trim();
    }
}
