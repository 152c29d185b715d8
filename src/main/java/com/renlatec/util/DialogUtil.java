package com.renlatec.util;

import android.app.Activity;

/**
 * 常用对话框
 */
public class DialogUtil {

    /**
     * 加载等待框（不显示文字）
     */
    public static DialogIng getIngWaitDialog(Activity activity) {
        return DialogIng.getInstance(activity, null);
    }
}
