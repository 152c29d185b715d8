/*
 * Holds, in a single enum constant, what the connected car unit reports over BLE and over Wi-Fi,
 * along with version strings and OTA flags. All of it is plain mutable fields read and written
 * through getters and setters. The two reset methods clear one link's fields when that link is
 * dropped. Both also set the four per-part OTA flags to -1, and the Wi-Fi reset additionally sets
 * isOta to -1. The other version fields and type are left untouched by either reset.
 */
package com.cytefen.thinkride.ft.link;

public enum ConnectionInfo {

    /**
     * An enum constant is created once by the JVM, so every caller shares this one instance.
     */
    INFO; //单例存储车机连接信息

    /**
     * Clears the BLE identity and app version; Wi-Fi fields and isOta keep their values.
     */
    public void resetBleRefer(){
        bleConnectedVendor = null;
        bleConnectedModel = null;
        bleConnectedUc = null;
        versionString = null;
        resetOtaFlag();
    }

    /**
     * Also zeroes the Tuc count and sets isOta to -1, which the BLE reset does not do.
     */
    public void resetWifiRefer(){
        wifiConnectedVendor = null;
        wifiConnectedModel = null;
        wifiConnectedUc = null;
        wifiConnectedTuc = null;
        wifiConnectedTucs = 0;

        resetOtaFlag();
        setIsOta(-1);
    }

    /**
     * -1 is what both resets use for an unset flag. Before any reset, these four fields hold
     * Java's default 0, unlike isOta, which starts at -1.
     */
    private void resetOtaFlag(){
        is_system_ota = -1;
        is_firmware_ota = -1;
        is_apk_ota = -1;
        is_btooth_ota = -1;
    }



    private String bleConnectedVendor;

    private String bleConnectedModel;

    private String bleConnectedUc;

    private String versionString;   //蓝牙连接的车机APP的版本号

    private String wifiConnectedVendor;

    private String wifiConnectedModel;

    private String wifiConnectedUc;

    private String wifiConnectedTuc;

    /**
     * Reset to 0 rather than -1, unlike the OTA flags.
     */
    private int wifiConnectedTucs = 0;

    private String mcuVersion;

    private String sysVersion;

    private String btversion;

    private String insidenaviversion;

    private String fainsidenaviversion;

    private String themeversion;

    private String  fasVersion;

    /**
     * Starts at -1 and returns to -1 only on the Wi-Fi reset.
     */
    private int isOta = -1;

    private int is_system_ota;
    private int is_firmware_ota;
    private int is_apk_ota;
    private int is_btooth_ota;

    /**
     * Neither reset changes this value.
     */
    private int type;


    public String getBleConnectedModel() {
        return bleConnectedModel;
    }

    public String getBleConnectedUc() {
        return bleConnectedUc;
    }

    public String getBleConnectedVendor() {
        return bleConnectedVendor;
    }

    public String getBtversion() {
        return btversion;
    }

    public String getFainsidenaviversion() {
        return fainsidenaviversion;
    }

    public String getFasVersion() {
        return fasVersion;
    }

    public String getInsidenaviversion() {
        return insidenaviversion;
    }

    public int getIsOta() {
        return isOta;
    }

    public int getIs_apk_ota() {
        return is_apk_ota;
    }

    public int getIs_btooth_ota() {
        return is_btooth_ota;
    }

    public int getIs_firmware_ota() {
        return is_firmware_ota;
    }

    public int getIs_system_ota() {
        return is_system_ota;
    }

    public String getMcuVersion() {
        return mcuVersion;
    }

    public String getSysVersion() {
        return sysVersion;
    }

    public String getThemeversion() {
        return themeversion;
    }

    public int getType() {
        return type;
    }

    public String getVersionString() {
        return versionString;
    }

    public String getWifiConnectedModel() {
        return wifiConnectedModel;
    }

    public String getWifiConnectedTuc() {
        return wifiConnectedTuc;
    }

    public int getWifiConnectedTucs() {
        return wifiConnectedTucs;
    }

    public String getWifiConnectedUc() {
        return wifiConnectedUc;
    }

    public String getWifiConnectedVendor() {
        return wifiConnectedVendor;
    }

    public void setBleConnectedModel(String bleConnectedModel) {
        this.bleConnectedModel = bleConnectedModel;
    }

    public void setBleConnectedUc(String bleConnectedUc) {
        this.bleConnectedUc = bleConnectedUc;
    }

    public void setBleConnectedVendor(String bleConnectedVendor) {
        this.bleConnectedVendor = bleConnectedVendor;
    }

    public void setBtversion(String btversion) {
        this.btversion = btversion;
    }

    public void setFainsidenaviversion(String fainsidenaviversion) {
        this.fainsidenaviversion = fainsidenaviversion;
    }

    public void setFasVersion(String fasVersion) {
        this.fasVersion = fasVersion;
    }

    public void setInsidenaviversion(String insidenaviversion) {
        this.insidenaviversion = insidenaviversion;
    }

    /**
     * The setters store any value as given; nothing checks ranges.
     */
    public void setIsOta(int isOta) {
        this.isOta = isOta;
    }

    public void setIs_apk_ota(int is_apk_ota) {
        this.is_apk_ota = is_apk_ota;
    }

    public void setIs_btooth_ota(int is_btooth_ota) {
        this.is_btooth_ota = is_btooth_ota;
    }

    public void setIs_firmware_ota(int is_firmware_ota) {
        this.is_firmware_ota = is_firmware_ota;
    }

    public void setIs_system_ota(int is_system_ota) {
        this.is_system_ota = is_system_ota;
    }

    public void setMcuVersion(String mcuVersion) {
        this.mcuVersion = mcuVersion;
    }

    public void setSysVersion(String sysVersion) {
        this.sysVersion = sysVersion;
    }

    public void setThemeversion(String themeversion) {
        this.themeversion = themeversion;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVersionString(String versionString) {
        this.versionString = versionString;
    }

    public void setWifiConnectedModel(String wifiConnectedModel) {
        this.wifiConnectedModel = wifiConnectedModel;
    }

    public void setWifiConnectedTuc(String wifiConnectedTuc) {
        this.wifiConnectedTuc = wifiConnectedTuc;
    }

    public void setWifiConnectedTucs(int wifiConnectedTucs) {
        this.wifiConnectedTucs = wifiConnectedTucs;
    }

    public void setWifiConnectedUc(String wifiConnectedUc) {
        this.wifiConnectedUc = wifiConnectedUc;
    }

    public void setWifiConnectedVendor(String wifiConnectedVendor) {
        this.wifiConnectedVendor = wifiConnectedVendor;
    }
}
