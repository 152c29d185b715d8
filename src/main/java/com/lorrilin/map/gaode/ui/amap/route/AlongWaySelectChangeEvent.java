package com.lorrilin.map.gaode.ui.amap.route;

/**
 * 沿途搜索选中项变化的消息
 */
public class AlongWaySelectChangeEvent {

    private int oldPosition;

    private int newPosition;

    public AlongWaySelectChangeEvent(int oldPosition, int newPosition) {
        this.oldPosition = oldPosition;
        this.newPosition = newPosition;
    }

    public int getOldPosition() {
        return oldPosition;
    }

    public int getNewPosition() {
        return newPosition;
    }
}
