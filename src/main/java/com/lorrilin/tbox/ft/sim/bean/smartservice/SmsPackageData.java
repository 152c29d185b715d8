package com.lorrilin.tbox.ft.sim.bean.smartservice;

import java.io.Serializable;

/**
 * 短信包
 */
public class SmsPackageData implements Serializable {
    private int id;
    private String title;
    private String desc;
    private String intro;
    private float price;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getIntro() {
        return intro;
    }

    public float getPrice() {
        return price;
    }
}
