package com.velritra.run.intelligence.model.util;

import android.content.res.Resources;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * 车辆密码、尺寸换算、数值显示
 */
public class Utils {

    /**
     * 绑定用的密码表：主密码在前，子密码在后；空的或不是数字的跳过
     */
    public static List<Long> automaticPwdByPassworcDic(List<String> childrenPswd, String mainPswd) {
        List<Long> passwords = new ArrayList<>();
        addPassword(passwords, mainPswd);
        if (childrenPswd != null) {
            for (String child : childrenPswd) {
                addPassword(passwords, child);
            }
        }
        return passwords;
    }

    private static void addPassword(List<Long> passwords, String pwd) {
        if (pwd == null || pwd.trim().isEmpty()) {
            return;
        }
        try {
            passwords.add(Long.parseLong(pwd.trim()));
        } catch (NumberFormatException e) {
            LogUtil.e("Utils", "password is not a number: " + pwd);
        }
    }

    /**
     * dp 转 px，按系统屏幕密度
     */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 小数显示：最多保留两位小数，去掉末尾的 0，如 "48.0" 显示为 "48"，"33.3333" 为 "33.33"；不是数字的原样返回
     */
    public static String formatDecimalIfNeeded(String value) {
        if (value == null) {
            return null;
        }
        try {
            BigDecimal decimal = new BigDecimal(value.trim()).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
            return decimal.scale() < 0 ? decimal.setScale(0).toPlainString() : decimal.toPlainString();
        } catch (NumberFormatException e) {
            return value;
        }
    }
}
