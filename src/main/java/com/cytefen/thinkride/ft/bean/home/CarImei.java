package com.cytefen.thinkride.ft.bean.home;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The IMEIs bound to the account's cars.
 */
public class CarImei implements Serializable {
    @SerializedName("imeis")
    private List<String> imeis;

    public List<String> getImeis() {
        return imeis;
    }
}
