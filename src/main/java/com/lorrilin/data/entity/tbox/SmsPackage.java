/*
 * Holds SMS package counts parsed by Gson: remaining and used message numbers as ints, each paired
 * with a display string. It is Serializable so it can travel inside SmartServicePackInfo.
 */
package com.lorrilin.data.entity.tbox;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SmsPackage implements Serializable {

    /**
     * A missing JSON key leaves an int count at 0 and its text field null, so a 0 here cannot be
     * told apart from missing data.
     */
    @SerializedName("surplus_sms_num")
    private int surplusSmsNum;

    @SerializedName("surplus_sms_num_text")
    private String surplusSmsNumText;

    @SerializedName("sms_use_num")
    private int smsUseNum;

    @SerializedName("sms_use_num_text")
    private String smsUseNumText;

    @Override
    public String toString() {
        // Prints both counts next to their texts.
        return "SmsPackage{" +
                "surplusSmsNum=" + surplusSmsNum +
                ", surplusSmsNumText='" + surplusSmsNumText + '\'' +
                ", smsUseNum=" + smsUseNum +
                ", smsUseNumText='" + smsUseNumText + '\'' +
                '}';
    }

    public int getSmsUseNum() {
        return smsUseNum;
    }

    public String getSmsUseNumText() {
        return smsUseNumText;
    }

    public int getSurplusSmsNum() {
        return surplusSmsNum;
    }

    public String getSurplusSmsNumText() {
        return surplusSmsNumText;
    }

    public void setSmsUseNum(int smsUseNum) {
        this.smsUseNum = smsUseNum;
    }

    public void setSmsUseNumText(String smsUseNumText) {
        this.smsUseNumText = smsUseNumText;
    }

    public void setSurplusSmsNum(int surplusSmsNum) {
        this.surplusSmsNum = surplusSmsNum;
    }

    public void setSurplusSmsNumText(String surplusSmsNumText) {
        this.surplusSmsNumText = surplusSmsNumText;
    }
}
