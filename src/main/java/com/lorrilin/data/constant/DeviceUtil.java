/*
 * Accepts positive ecology codes other than TBOX, center control and flex screen, so ADAS (1) and
 * TIRE (3) pass while DEVICE (0) and NONE (-1) fail.
 */
package com.lorrilin.data.constant;

import com.lorrilin.data.common.EcologyType;

public class DeviceUtil {
    /**
     * 是否为生态设备（TBox、中控和柔性屏除外）
     */
    public static boolean isEcologicalDevice(int ecologyType) {
        if (ecologyType == EcologyType.TYPE_TBOX || ecologyType == EcologyType.TYPE_CENTER_CONTROL) {
            return false;
        } else if (ecologyType == EcologyType.TYPE_FLEX_SCREEN) {//柔性屏
            return false;
        }
        // Codes above 5, which EcologyType does not define, also return true.
        return ecologyType > 0;
    }

}
