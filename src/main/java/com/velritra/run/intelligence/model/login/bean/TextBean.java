/*
 * Wraps one string in a BaseObservable so data-binding layouts can read it and replace it through
 * its getter and setter.
 */
package com.velritra.run.intelligence.model.login.bean;

import androidx.databinding.BaseObservable;

public class TextBean extends BaseObservable {
    private String tv_str;

    public TextBean(String tv_str) {
        this.tv_str = tv_str;
    }

    public String getTv_str() {
        return tv_str;
    }

    public void setTv_str(String tv_str) {
        this.tv_str = tv_str;
    }
}
