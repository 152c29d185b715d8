package com.lorrilin.map.gaode.ui.amap.route;

/**
 * 导航车型切换的消息
 */
public class CarTypeChangedEvent {

    private int type;

    public CarTypeChangedEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
