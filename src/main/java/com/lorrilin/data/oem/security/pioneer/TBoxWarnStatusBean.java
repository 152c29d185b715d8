package com.lorrilin.data.oem.security.pioneer;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model for the alarm configuration: the enabled alarm levels as a comma list, e.g. "1,2".
 */
public class TBoxWarnStatusBean implements Serializable {

    @SerializedName("alarm")
    public String alarm;
}
