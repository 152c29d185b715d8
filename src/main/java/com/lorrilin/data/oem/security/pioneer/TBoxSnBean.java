package com.lorrilin.data.oem.security.pioneer;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model for the SN that the server holds for a TBox imei.
 */
public class TBoxSnBean implements Serializable {

    @SerializedName("sn")
    private String sn;

    public String getSn() {
        return sn;
    }
}
