package com.lorrilin.tbox.centercontrol.entity;

import java.io.Serializable;

/**
 * 自检产品项；alias 对应自检结果里的键，status 为页面显示的状态文字
 */
public class CarStatusItemEntity implements Serializable {
    private String name;
    private String alias;
    private String icon;
    private String status;

    public String getName() {
        return name;
    }

    public String getAlias() {
        return alias;
    }

    public String getIcon() {
        return icon;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
