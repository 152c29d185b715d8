/*
 * Carries the data for an update confirmation dialog as public mutable fields. The long
 * constructor fills the version, disk space and device details, and the short one fills only the
 * tuc string and type. The selection state and the info list are set afterwards through the
 * setters.
 */
package unnamed;

import com.cytefen.thinkride.ft.ota.hc.info.OtaInfo;

import java.util.ArrayList;

/**
 * Ota升级确认消息对话框事件
 */
public class AttentionUpdateEvent {
    public String version;
    public long diskSpace;
    public String appVersion;
    public String sysVersion;
    public String fasysVersion;
    public String mcuVersion;
    public String mac;
    public String tuc;
    /**
     * Left at 0 by the long constructor; only the two-argument constructor assigns it.
     */
    public int type;
    public boolean selected;
    /**
     * Null until setOtaInfos is called; the list is stored by reference, so later changes made by
     * the caller show through.
     */
    public ArrayList<OtaInfo> otaInfos;
    public int ecologyType;

    public AttentionUpdateEvent(String version, long diskSpace, String appVersion, String sysVersion, String fasysVersion, String mcuVersion, String mac, String tuc,int ecologyType) {
        this.version = version;
        this.diskSpace = diskSpace;
        this.appVersion = appVersion;
        this.sysVersion = sysVersion;
        this.fasysVersion = fasysVersion;
        this.mcuVersion = mcuVersion;
        this.mac = mac;
        this.tuc = tuc;
        this.ecologyType = ecologyType;
    }

    @Override
    public String toString() {
        // selected and otaInfos are not part of the text.
        return "AttentionUpdateEvent{" +
                "version='" + version + '\'' +
                ", diskSpace=" + diskSpace +
                ", appVersion='" + appVersion + '\'' +
                ", sysVersion='" + sysVersion + '\'' +
                ", fasysVersion='" + fasysVersion + '\'' +
                ", mcuVersion='" + mcuVersion + '\'' +
                ", mac='" + mac + '\'' +
                ", tuc='" + tuc + '\'' +
                ", type=" + type +
                ", ecologyType=" + ecologyType +
                '}';
    }

    /**
     * Leaves version, diskSpace, ecologyType and the other strings at their defaults (null or 0).
     */
    public AttentionUpdateEvent(String tuc, int type) {
        this.tuc = tuc;
        this.type = type;
    }

    public int getEcologyType() {
        return ecologyType;
    }

    /**
     * Returns this so the call can be chained right after construction.
     */
    public AttentionUpdateEvent setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }

    public void setOtaInfos(ArrayList<OtaInfo> otaInfos) {
        this.otaInfos = otaInfos;
    }

    public String getMac() {
        return mac;
    }

    public ArrayList<OtaInfo> getOtaInfos() {
        return otaInfos;
    }

    public String getTuc() {
        return tuc;
    }

    public int getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }
}
