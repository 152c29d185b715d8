/*
 * Text with a Chinese ("cn") and an English ("en") version, serializable and mapped by Gson.
 */
package com.lorrilin.data.bean;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Guide implements Serializable {
    @SerializedName("cn")
    @Expose
    private String cn;
    @SerializedName("en")
    @Expose
    private String en;

    /**
     * True only when both versions are null or empty; a single non-empty version makes the guide
     * non-empty.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(en) && TextUtils.isEmpty(cn);
    }

    @Override
    public String toString() {
        return "Guide{" +
                "en='" + en + '\'' +
                ", cn='" + cn + '\'' +
                '}';
    }

    public String getCn() {
        return cn;
    }

    public String getEn() {
        return en;
    }

    public void setCn(String cn) {
        this.cn = cn;
    }

    public void setEn(String en) {
        this.en = en;
    }
}
