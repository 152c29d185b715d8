/*
 * Keeps one shared map of OTA details parsed from a string and answers lookups on it by fixed
 * short keys. updateInfo replaces the whole map, so keys from an earlier string do not carry over.
 * Before the first call, every getter returns null.
 */
package com.cytefen.thinkride.ft.ota.update;

import java.util.Map;

import unnamed.ParamsParser;

/**
 * OTA 更新 版本信息辅助类
 */
public enum  OtaVersion {
    INSTANCE;

    private Map<String, String> details;

    // 机器型号
    public String getModel() {
        return get("MO");
    }

    // OTA  版本号
    public String getOtaVersion() {
        return get("OV");
    }

    // 平台
    public String getPlatform() {
        return get("PL");
    }

    public String getUC() {
        return get("UC");
    }

    // 厂商
    public String getVendor() {
        return get("VE");
    }

    public void updateInfo(String detailString) {
        details = ParamsParser.parseParams(detailString);
    }

    private String get(String key) {
        if (details != null) {
            return details.get(key);
        }
        return null;
    }

    /**
     * 清空已解析的数据
     */
    public void reset() {
        if (details != null) {
            details.clear();
        }
    }
}
