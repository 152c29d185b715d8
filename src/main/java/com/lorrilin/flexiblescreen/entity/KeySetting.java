/*
 * Holds one selectable key option in a list: its type, action, default icon, title, selected state
 * and an optional action image. actionImg is left null by the constructor and set later through a
 * chainable setter.
 */
package com.lorrilin.flexiblescreen.entity;

import java.io.Serializable;

/**
 * key列表
 */
public class KeySetting implements Serializable {

    public boolean selected;
    public int action;
    public int defaultIcon;
    public String title;
    public int type;
    public String actionImg;

    @Override
    public String toString() {
        return "KeySetting{" + "action=" + action +
                ", defaultIcon=" + defaultIcon +
                ", actionImg='" + actionImg + '\'' +
                ", title='" + title + '\'' +
                ", type=" + type +
                ", isSelected=" + selected +
                '}';
    }

    /**
     * actionImg is not a parameter, so it stays null until setActionImg is called.
     */
    public KeySetting(int type, int action, int defaultIcon, String title, boolean selected) {
        this.type = type;
        this.action = action;
        this.defaultIcon = defaultIcon;
        this.title = title;
        this.selected = selected;
    }

    public int getAction() {
        return action;
    }

    public String getActionImg() {
        return actionImg;
    }

    public int getDefaultIcon() {
        return defaultIcon;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAction(int action) {
        this.action = action;
    }

    /**
     * This is the only setter here that returns this, which allows new
     * KeySetting(...).setActionImg(...) in one expression.
     */
    public KeySetting setActionImg(String actionImg) {
        this.actionImg = actionImg;
        return this;
    }

    public void setDefaultIcon(int defaultIcon) {
        this.defaultIcon = defaultIcon;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
