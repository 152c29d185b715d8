package com.lorrilin.flexiblescreen.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 场景按键设置, sent as the "keypad" JSON of a scene setting.
 */
public class SetKey {
    @SerializedName("id")
    private int id;
    @SerializedName("img")
    private String img;

    public SetKey(int id, String img) {
        this.id = id;
        this.img = img;
    }

}
