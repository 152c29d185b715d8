package com.lorrilin.map.gaode.ui.amap.input;

/**
 * 途经点删除的消息
 */
public class PassPointRemovedEvent {

    private int position;

    public PassPointRemovedEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
