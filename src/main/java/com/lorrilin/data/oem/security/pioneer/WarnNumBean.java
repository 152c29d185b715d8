package com.lorrilin.data.oem.security.pioneer;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model for an alarm count: the unread total, or the number of alarms an operation touched.
 */
public class WarnNumBean implements Serializable {

    @SerializedName("total")
    private int total;

    public int getTotal() {
        return total;
    }
}
