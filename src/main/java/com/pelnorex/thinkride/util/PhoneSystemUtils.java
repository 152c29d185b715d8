/*
 * Reads device facts from android.os.Build: the OS release string, the model, and a brand mapped
 * to one label from a fixed set. getDeviceBrand recognises only a few listed spellings for each of
 * six brands, and everything else collapses to the default label.
 */
package com.pelnorex.thinkride.util;

import android.os.Build;

/**
 * android手机系统类
 */

public class PhoneSystemUtils {
    /**
     * 手机系统类型
     */
    public static final String PHONE_HUAWEI = "Huawei";
    /**
     * The labels differ in case from one another ("OPPO" next to "vivo"), so compare results
     * against these constants rather than against literal brand text.
     */
    public static final String PHONE_OPPO = "OPPO";
    public static final String PHONE_XIAOMI = "xiaomi";
    public static final String PHONE_GOOGLE= "Google";
    public static final String PHONE_DEFAULT= "Default";
    public static final String PHONE_VIVO = "vivo";
    public static final String PHONE_LG = "lg";
    public static final String PHONE_SAMSUNG = "samsung";
    public static final String PHONE_MEIZU = "Meizu";
    public static final String PHONE_OnePlus = "OnePlus";
    public static final String PHONE_LENOVO = "lenovo";
    public static final String PHONE_SONY = "sony";
    public static final String PHONE_HONOR = "HONOR";
    public static final String PHONE_NOVA = "nova";
    public static final String PHONE_HTC = "htc";
    public static final String PHONE_Letv = "letv";
    public static final String PHONE_SMARTISAN = "smartisan";

    /**
     * 手机系统版本
     *
     * @return String类型
     */
    public static String getSystemVersion() {
        String systemVersion = Build.VERSION.RELEASE;
        return systemVersion;
    }

    /**
     * 手机型号
     *
     * @return String类型
     */
    public static String getSystemModel() {
        String systemModel = Build.MODEL;
        return systemModel;
    }

    public static String getDeviceBrand() {
        String resultBrand;
        String brand = Build.BRAND;
        // The string switch is exact and case-sensitive, which is why each accepted capitalisation
        // is listed. A spelling not listed, such as "HuaWEI", falls through to the default.
        switch (brand) {
            case "xiaomi":
            case "Xiaomi":
            case "XIAOMI":
            case "XiaoMi":
            // Devices reporting a Redmi brand are grouped under the Xiaomi label.
            case "redmi":
            case "Redmi":
            case "REDMI":
            case "RedMi":
                resultBrand = PHONE_XIAOMI;
                break;

            case "huawei":
            case "Huawei":
            case "HUAWEI":
            case "HuaWei":
                resultBrand = PHONE_HUAWEI;
                break;

            case "OPPO":
            case "oppo":
            case "Oppo":
                resultBrand = PHONE_OPPO;
                break;

            case "VIVO":
            case "vivo":
            case "Vivo":
                resultBrand = PHONE_VIVO;
                break;

            case "Samsung":
            case "SAMSUNG":
            case "samsung":
            case "SamSung":
                resultBrand = PHONE_SAMSUNG;
                break;
            case "GOOGLE":
            case "google":
            case "Google":
                resultBrand = PHONE_GOOGLE;
                break;

            // Any other brand returns PHONE_DEFAULT, including brands that have a constant above
            // such as HONOR or OnePlus, because only six brands have cases here.
            default:
                resultBrand = PHONE_DEFAULT;
                break;
        }
        return resultBrand;
    }
}
