/*
 * Carries a single int, screenInfo, set at construction and changeable through its setter.
 */
package com.lorrilin.data.event;

public class DiffVersionEvent {

    private int screenInfo;

    public DiffVersionEvent(int screenInfo) {
        this.screenInfo = screenInfo;
    }

    public int getScreenInfo() {
        return screenInfo;
    }

    public void setScreenInfo(int screenInfo) {
        this.screenInfo = screenInfo;
    }
}
