package com.velritra.run.intelligence.qyapi;

import com.qiyukf.unicorn.api.YSFOptions;

/**
 * 七鱼客服: app key 与初始化选项
 */
public class QYOptionsUtil {

    public static final String QY_KEY = "YOUR_QIYU_APP_KEY";

    public static YSFOptions options() {
        return new YSFOptions();
    }
}
