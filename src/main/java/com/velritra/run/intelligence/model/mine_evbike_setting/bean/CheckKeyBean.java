package com.velritra.run.intelligence.model.mine_evbike_setting.bean;

/**
 * 钥匙检查结果
 */
public class CheckKeyBean {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
