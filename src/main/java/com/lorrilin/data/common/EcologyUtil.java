/*
 * Tests whether a device, or a raw ecology code, is TBOX (2) or CENTER_CONTROL (5); both overloads
 * agree for the same code.
 */
package com.lorrilin.data.common;

import com.lorrilin.data.entity.SqDevice;

/**
 * @Description:生态设备相关的公共工具
 */
public class EcologyUtil {
    /**
     * 判断是否是TBox或者中控
     */
    public static boolean isTBoxOrControl(SqDevice sqDevice) {
        // A null device counts as neither kind instead of throwing.
        if (sqDevice == null) {
            return false;
        }
        return sqDevice.getEcologyType() == EcologyType.TYPE_TBOX || sqDevice.getEcologyType() == EcologyType.TYPE_CENTER_CONTROL;
    }

    /**
     * 是否是TBox或者中控
     *
     * @param ecologyType 设备类型
     */
    public static boolean isTBoxOrControl(int ecologyType) {
        return ecologyType == EcologyType.TYPE_TBOX || ecologyType == EcologyType.TYPE_CENTER_CONTROL;
    }
}
