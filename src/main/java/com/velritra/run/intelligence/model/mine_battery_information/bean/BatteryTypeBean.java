package com.velritra.run.intelligence.model.mine_battery_information.bean;

/**
 * 电池类型
 */
public class BatteryTypeBean {
    private String type;
    private String name;
    private String spec;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

}
