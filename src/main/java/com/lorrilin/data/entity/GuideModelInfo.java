package com.lorrilin.data.entity;

import java.io.Serializable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class GuideModelInfo implements Serializable {
    private static final long serialVersionUID = -5302679025477337193L;
    @Id
    public Long form;
    public String model;
    public String cn;
    public String en;
    @Generated(hash = 1991192224)
    public GuideModelInfo(Long form, String cn, String en, String model) {
        this.form = form;
        this.cn = cn;
        this.en = en;
        this.model = model;
    }
    @Generated(hash = 486266876)
    public GuideModelInfo() {
    }
    public String getModel() {
        return this.model;
    }
    public void setModel(String model) {
        this.model = model;
    }
    public String getCn() {
        return this.cn;
    }
    public void setCn(String cn) {
        this.cn = cn;
    }
    public String getEn() {
        return this.en;
    }
    public void setEn(String en) {
        this.en = en;
    }
    public Long getForm() {
        return this.form;
    }
    public void setForm(Long form) {
        this.form = form;
    }


}
