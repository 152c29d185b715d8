package com.velritra.run.intelligence.model.qgj.bean;

/**
 * 固件升级进度
 */
public class FirmWareUpgradeMqttBean {
    private int status;
    private int upgradePercent;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUpgradePercent() {
        return upgradePercent;
    }

    public void setUpgradePercent(int upgradePercent) {
        this.upgradePercent = upgradePercent;
    }

}
