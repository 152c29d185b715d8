package com.lorrilin.data.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class NaviIconSample {
    @Id
    private String hashCode;
    private int iconType;
    private long sampleVersion;
    private int iconVersion;
    @Generated(hash = 327247902)
    public NaviIconSample(String hashCode, int iconType, long sampleVersion,
            int iconVersion) {
        this.hashCode = hashCode;
        this.iconType = iconType;
        this.sampleVersion = sampleVersion;
        this.iconVersion = iconVersion;
    }
    @Generated(hash = 1857462073)
    public NaviIconSample() {
    }
    public String getHashCode() {
        return this.hashCode;
    }
    public void setHashCode(String hashCode) {
        this.hashCode = hashCode;
    }
    public int getIconType() {
        return this.iconType;
    }
    public void setIconType(int iconType) {
        this.iconType = iconType;
    }
    public long getSampleVersion() {
        return this.sampleVersion;
    }
    public void setSampleVersion(long sampleVersion) {
        this.sampleVersion = sampleVersion;
    }
    public int getIconVersion() {
        return this.iconVersion;
    }
    public void setIconVersion(int iconVersion) {
        this.iconVersion = iconVersion;
    }



    
}
