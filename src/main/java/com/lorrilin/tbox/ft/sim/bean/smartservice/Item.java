package com.lorrilin.tbox.ft.sim.bean.smartservice;

import java.io.Serializable;

/**
 * 智能服务包的介绍项
 */
public class Item implements Serializable {
    private String title;
    private String desc;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
