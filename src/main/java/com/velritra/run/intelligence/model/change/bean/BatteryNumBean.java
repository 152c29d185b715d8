package com.velritra.run.intelligence.model.change.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply listing the batteries bound to the user. An empty data list means none is bound.
 */
public class BatteryNumBean implements Serializable {

    private int code;
    private List<Object> data;
    private String local;

    public int getCode() {
        return code;
    }

    public List<Object> getData() {
        return data;
    }

    public String getLocal() {
        return local;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<Object> data) {
        this.data = data;
    }

    public void setLocal(String local) {
        this.local = local;
    }
}
