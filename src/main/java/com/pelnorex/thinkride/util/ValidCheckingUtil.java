package com.pelnorex.thinkride.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 输入校验工具
 */
public class ValidCheckingUtil {

    /**
     * 大陆手机号：1 开头，第二位 3-9，共 11 位数字
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 是否为手机号
     */
    public static boolean isPhoneNum(String phone) {
        return !TextUtils.isEmpty(phone) && PHONE.matcher(phone.trim()).matches();
    }

    /**
     * 隐藏手机号中间四位，如 138****5678；不足 11 位的原样返回，null 返回空串
     */
    public static String displayPhone(String phone) {
        if (phone == null) {
            return "";
        }
        if (phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
