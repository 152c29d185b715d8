/*
 * Keeps one shared map of system details parsed from a string and answers lookups on it by fixed
 * short keys, including the three-letter "TUC" key. Every getter goes through get, which returns
 * null before the first updateInfo or for an absent key.
 */
package com.cytefen.thinkride.ft.ota.update;

import java.util.Map;

import unnamed.ParamsParser;

/**
 * 系统信息通知 辅助类
 */
public enum SystemVersion {
    INSTANCE;

    private Map<String, String> details;

    public String getCv() {return get("CV");}

    // 日期
    public String getDate() {return get("DA");}

    // Flow 版本号
    public String getFlow() {return get("FL");}

    // 机器型号
    public String getModel() {
        return get("MO");
    }

    // OTA 版本号
    public String getOtaVersion() {
        return get("OV");
    }

    // 平台
    public String getPlatform() {
        return get("PL");
    }

    // 系统版本号
    public String getSystemVersion(){return get("SV");}

    public String getUC(){return get("UC");}

    // 厂商名称
    public String getVendor() {return get("VE");}

    // xos 版本号
    public String getXOSVersion() {return get("XV");}

    // TDGUI 版本号
    public String getTDGUIVersion() {
        return get("TV");
    }

    public String getTuc(){
        return get("TUC");
    }

    /**
     * Each call swaps in a new map, so a key missing from the new string reads as null afterwards
     * even if an older string had it.
     */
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
    public void reset(){
        if(details != null){
            details.clear();
        }
    }
}
