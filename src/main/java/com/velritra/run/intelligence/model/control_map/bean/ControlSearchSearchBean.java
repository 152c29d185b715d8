package com.velritra.run.intelligence.model.control_map.bean;

/**
 * 搜索结果：地点名称与详细地址
 */
public class ControlSearchSearchBean {
    private String address;
    private String detailAddress;

    public ControlSearchSearchBean(String address, String detailAddress) {
        this.address = address;
        this.detailAddress = detailAddress;
    }

    public String getAddress() {
        return address;
    }

    public String getDetailAddress() {
        return detailAddress;
    }
}
