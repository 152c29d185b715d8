package com.velritra.run.intelligence.model.util;

import android.content.Context;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 设备标识：无线网卡的 MAC 地址
 */
public class MacCodeUtils {

    public static final String DEFAULT_MAC = "02:00:00:00:00:00";

    /**
     * 读不到网卡地址时返回 02:00:00:00:00:00
     */
    public static String getMac(Context context) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(nif.getName())) {
                    continue;
                }
                byte[] mac = nif.getHardwareAddress();
                if (mac == null || mac.length == 0) {
                    break;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    sb.append(String.format("%02X", b & 0xFF));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            LogUtil.e("MacCodeUtils", String.valueOf(e));
        }
        return DEFAULT_MAC;
    }
}
