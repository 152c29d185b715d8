/*
 * Describes one key position in a scene, read from JSON through Gson field mappings. The transient
 * signalAction holds the action attached at run time and is skipped by Java serialization and by
 * Gson's default rules. getSignalType prefers the stored mode and otherwise derives a type from
 * that action's image.
 */
package com.lorrilin.flexiblescreen.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorrilin.flexiblescreen.constant.SignalConverter;

import java.io.Serializable;

/**
 * 按键位置
 */
public class KeyPosition implements Serializable {
    /**
     * JSON keys are fixed by these annotations, and nameEn comes from "name_en".
     */
    @SerializedName("id")
    private int id;
    @SerializedName("scene_id")
    private int sceneId;
    @SerializedName("name")
    private String name;
    @SerializedName("name_en")
    private String nameEn;
    @SerializedName("img")
    private String img;
    @SerializedName("mode")
    private int mode;

    //存储各个动作
    public transient SignalAction signalAction;

    /**
     * A non-zero mode always wins. Otherwise, if signalAction and its image exist, SignalConverter
     * maps the image's type. If neither applies, the result is mode, which is 0 at that point.
     */
    public int getSignalType() {
        if (mode != 0) return mode;
        if (signalAction != null && signalAction.getImg() != null) {
            return SignalConverter.convertCustomType(signalAction.getImg().getType());
        }
        return mode;
    }

    /**
     * True only when img is neither null nor empty.
     */
    public boolean hasResource() {
        return !TextUtils.isEmpty(img);
    }

    @Override
    public String toString() {
        return "KeyPosition{" +
                "id=" + id +
                ", sceneId=" + sceneId +
                ", name='" + name + '\'' +
                ", nameEn='" + nameEn + '\'' +
                ", img='" + img + '\'' +
                ", mode=" + mode +
                ", signalAction=" + signalAction +
                '}';
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public int getMode() {
        return mode;
    }

    public String getName() {
        return name;
    }

    public String getNameEn() {
        return nameEn;
    }

    public int getSceneId() {
        return sceneId;
    }

    public SignalAction getSignalAction() {
        return signalAction;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public void setSceneId(int sceneId) {
        this.sceneId = sceneId;
    }

    public void setSignalAction(SignalAction signalAction) {
        this.signalAction = signalAction;
    }
}
