/*
 * Groups a service pack's expiry text with its data allowance (Flow) and SMS package (SmsPackage),
 * as parsed by Gson. The flow field maps to the JSON key flow by its field name.
 */
package com.lorrilin.data.entity.tbox;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SmartServicePackInfo implements Serializable {

    @SerializedName("expire_time_text")
    private String expireTimeText;

    /**
     * Stays null when the JSON has no flow key.
     */
    private Flow flow;

    @SerializedName("sms_package")
    private SmsPackage smsPackage;

    @Override
    public String toString() {
        // Nested objects print through their own toString, and a missing one prints as null.
        return "SmartServicePackInfo{" +
                "expireTimeText='" + expireTimeText + '\'' +
                ", flow=" + flow +
                ", smsPackage=" + smsPackage +
                '}';
    }

    public String getExpireTimeText() {
        return expireTimeText;
    }

    public Flow getFlow() {
        return flow;
    }

    public SmsPackage getSmsPackage() {
        return smsPackage;
    }

    public void setExpireTimeText(String expireTimeText) {
        this.expireTimeText = expireTimeText;
    }

    public void setFlow(Flow flow) {
        this.flow = flow;
    }

    public void setSmsPackage(SmsPackage smsPackage) {
        this.smsPackage = smsPackage;
    }
}
