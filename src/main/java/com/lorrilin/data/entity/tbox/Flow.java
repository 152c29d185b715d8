/*
 * Describes a data allowance parsed by Gson: a title, the used and remaining amounts as floats, a
 * display string beside each, and an expiry text for the remaining part. Fields without
 * @SerializedName, such as title, map to the JSON key with the same name. Nothing converts between
 * a number and its text twin.
 */
package com.lorrilin.data.entity.tbox;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable so it can be carried inside SmartServicePackInfo, whose fields must all
 * be serializable for that object to serialize.
 */
public class Flow implements Serializable {
    private String title;

    /**
     * Float amount with no unit stated here; useFlowText is stored beside it rather than formatted
     * from it.
     */
    @SerializedName("use_flow")
    private float useFlow;

    @SerializedName("use_flow_text")
    private String useFlowText;

    @SerializedName("surplus_flow")
    private float surplusFlow;

    @SerializedName("surplus_flow_text")
    private String surplusFlowText;

    @SerializedName("surplus_flow_expire_text")
    private String surplusFlowExpireText;

    @Override
    public String toString() {
        return "Flow{" +
                "title='" + title + '\'' +
                ", useFlow=" + useFlow +
                ", useFlowText='" + useFlowText + '\'' +
                ", surplusFlow=" + surplusFlow +
                ", surplusFlowText='" + surplusFlowText + '\'' +
                ", surplusFlowExpireText='" + surplusFlowExpireText + '\'' +
                '}';
    }

    public float getSurplusFlow() {
        return surplusFlow;
    }

    public String getSurplusFlowExpireText() {
        return surplusFlowExpireText;
    }

    public String getSurplusFlowText() {
        return surplusFlowText;
    }

    public String getTitle() {
        return title;
    }

    public float getUseFlow() {
        return useFlow;
    }

    public String getUseFlowText() {
        return useFlowText;
    }

    public void setSurplusFlow(float surplusFlow) {
        this.surplusFlow = surplusFlow;
    }

    public void setSurplusFlowExpireText(String surplusFlowExpireText) {
        this.surplusFlowExpireText = surplusFlowExpireText;
    }

    public void setSurplusFlowText(String surplusFlowText) {
        this.surplusFlowText = surplusFlowText;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUseFlow(float useFlow) {
        this.useFlow = useFlow;
    }

    public void setUseFlowText(String useFlowText) {
        this.useFlowText = useFlowText;
    }
}
