package com.cytefen.thinkride.ft.record;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Detail of a ride: where its trail file lies.
 */
public class RidingDetailBean implements Serializable {

    @SerializedName("file")
    private String file;

    public String getFile() {
        return file;
    }
}
