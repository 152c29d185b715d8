/*
 * Carries a scene-change notice as a string payload and an integer type. The one-argument
 * constructor leaves type at its default of 0.
 */
package com.lorrilin.flexiblescreen.data;

/**
 * 通知场景更变
 */
public class SceneChangeEvent {

    public String data;

    public int type;

    public SceneChangeEvent(String data) {
        this.data = data;
    }

    public SceneChangeEvent(String data, int type) {
        this.data = data;
        this.type = type;
    }

    @Override
    public String toString() {
        return "SceneChangeEvent{" + "data='" + data + '\'' +
                ", type=" + type +
                '}';
    }
}
