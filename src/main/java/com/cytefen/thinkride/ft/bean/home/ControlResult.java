package com.cytefen.thinkride.ft.bean.home;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The state a car reports after a remote control command.
 */
public class ControlResult implements Serializable {
    @SerializedName("status")
    private int status;

    public int getStatus() {
        return status;
    }
}
