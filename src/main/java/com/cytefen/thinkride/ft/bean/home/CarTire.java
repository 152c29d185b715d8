package com.cytefen.thinkride.ft.bean.home;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Which tires of a car have a paired sensor: 1 paired, anything else not.
 */
public class CarTire implements Serializable {
    @SerializedName("front")
    private int front;
    @SerializedName("rear")
    private int rear;

    public int getFront() {
        return front;
    }

    public int getRear() {
        return rear;
    }
}
