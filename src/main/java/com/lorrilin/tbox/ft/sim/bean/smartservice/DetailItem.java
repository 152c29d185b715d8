/*
 * Holds one entry of a Detail: a title, a description and tips text, all plain strings, with
 * getters, setters and a debug toString.
 */
package com.lorrilin.tbox.ft.sim.bean.smartservice;

import java.io.Serializable;

public class DetailItem implements Serializable {
    private String title;
    private String desc;
    private String tips;

    @Override
    public String toString() {
        // Each string field is wrapped in single quotes, so a field never set prints as 'null'
        // rather than being left out.
        return "DetailItem{" +
                "title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", tips='" + tips + '\'' +
                '}';
    }

    public String getDesc() {
        return desc;
    }

    public String getTips() {
        return tips;
    }

    public String getTitle() {
        return title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
