package com.velritra.run.intelligence.model.util;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆密码、尺寸换算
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
}
