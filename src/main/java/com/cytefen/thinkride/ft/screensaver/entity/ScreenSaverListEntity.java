package com.cytefen.thinkride.ft.screensaver.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One screen saver of the list: its picture, whether it is the one in use and whether the device
 * already holds it.
 */
public class ScreenSaverListEntity implements Serializable {

    @Expose
    @SerializedName(value = "id")
    private int id;

    @Expose
    @SerializedName(value = "image")
    private String image;

    /**
     * 1 -> 当前使用的屏保
     */
    @Expose
    @SerializedName(value = "is_screen_saver")
    private int isScreenSaver;

    @Expose
    @SerializedName(value = "init")
    private int init;

    /**
     * 1 -> 设备内置，无需传输
     */
    @Expose
    @SerializedName(value = "built_in")
    private int builtIn;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getIsScreenSaver() {
        return isScreenSaver;
    }

    public void setIsScreenSaver(int isScreenSaver) {
        this.isScreenSaver = isScreenSaver;
    }

    public void setInit(int init) {
        this.init = init;
    }

    public int getBuiltIn() {
        return builtIn;
    }

    public void setBuiltIn(int builtIn) {
        this.builtIn = builtIn;
    }
}
