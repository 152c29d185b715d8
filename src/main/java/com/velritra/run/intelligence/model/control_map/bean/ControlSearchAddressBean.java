package com.velritra.run.intelligence.model.control_map.bean;

/**
 * 搜索过的地址
 */
public class ControlSearchAddressBean {
    private String address;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

}
