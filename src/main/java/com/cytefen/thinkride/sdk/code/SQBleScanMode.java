package com.cytefen.thinkride.sdk.code;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SQ蓝牙扫描模式
 */
@Retention(RetentionPolicy.SOURCE)
public @interface SQBleScanMode {
    /**
     * sdk控制蓝牙扫描，按页面生命周期和可见性来
     */
    int SDK_CONTROLS_ALL = 1;
    /**
     * sdk实时控制蓝牙扫描
     */
    int SDK_CONTROLS_ON_DEMAND = 2;
    /**
     * 仅控制 SQSdkPages 提供的扫描开停
     */
    int SDK_CONTROLS_ONLY_PAGES = 3;

}
