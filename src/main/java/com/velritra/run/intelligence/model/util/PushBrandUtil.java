/*
 * Maps the phone's Build.BRAND to one of the push-channel identifiers declared here, so callers
 * can choose a vendor push service. A brand that is missing, empty or not listed falls back to
 * jguang.
 */
package com.velritra.run.intelligence.model.util;

import android.os.Build;

/**
 * 判断手机类型，获取厂商标识
 */
public class PushBrandUtil {

    public static final String PUSH_HUAWEI = "huawei";//华为
    public static final String PUSH_XIAOMI = "xiaomi";//小米
    public static final String PUSH_OPPO = "oppo";//oppo
    public static final String PUSH_VIVO = "vivo";//vivo
    public static final String PUSH_HONOR = "honor";//荣耀
    public static final String PUSH_JGUANG = "jguang";//极光


    /**
     * Matching ignores case and folds sub-brands together: "Redmi" becomes "redmi" and maps to
     * xiaomi, "OnePlus" and "realme" map to oppo, and "nova" maps to huawei, while "honor" keeps
     * its own value.
     */
    public static String getBrand() {
        String brand = Build.BRAND;
        // This starting value equals PUSH_JGUANG and is what the early return gives for a missing
        // or empty brand.
        String result = "jguang";

        if(brand == null || "".equals(brand)){
            LogUtil.i("zxu_push_brand","--------------------------------brand:null");
            return result;
        }
        LogUtil.i("zxu_push_brand","--------------------------------brand:"+brand);

        // Lowering the case lets the switch's exact string matches work for any capitalisation the
        // maker reports.
        brand = brand.toLowerCase();

        switch (brand) {
            case "huawei":
            case "nova":
                result = PUSH_HUAWEI;
                break;

            case "honor":
                result = PUSH_HONOR;
                break;

            case "xiaomi":
            case "redmi":
                result = PUSH_XIAOMI;
                break;

            case "vivo":
                result = PUSH_VIVO;
                break;
            case "realme":
            case "oneplus":
            case "oppo":
                result = PUSH_OPPO;
                break;
            default:
                // Any brand not named above, "samsung" for example, gets the jguang value.
                result = PUSH_JGUANG;

        }

        return result;
    }
}
