/*
 * Holds a password string and a nullable isUse Integer, both null until set, with no checks or
 * conversions.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.bean;

public class GetPasswordByImeiBean {
    private Integer isUse;
    private String password;

    public Integer getIsUse() {
        return isUse;
    }

    public String getPassword() {
        return password;
    }

    public void setIsUse(Integer isUse) {
        this.isUse = isUse;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
