/*
 * Checks TUC strings: valid means non-empty, not "F" in any case, and at least 16 characters;
 * activation means it contains "_TUC=".
 */
package com.lorrilin.tbox.util;

import android.text.TextUtils;

public class TucUtil {

    /**
     * 是否为有效的TUC
     */
    public static boolean isEffectiveTuc(String tuc) {
        if (TextUtils.isEmpty(tuc)) {
            return false;
        }

        return !"F".equalsIgnoreCase(tuc)
                && tuc.length() >= 16;
    }

    /**
     * 是否有嵌入"_TUC="的激活码
     */
    public static boolean hasActivationFunc(String tuc) {
        if (TextUtils.isEmpty(tuc)) {
            return false;
        }

        return tuc.contains("_TUC=");
    }

}
