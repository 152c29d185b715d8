package com.lorrilin.map.gaode.ui.amap.collection.event;

/**
 * 常用地点新增的消息，type 3 为常用地点
 */
public class FrequentPlaceInsertEvent {

    private int type;

    private String name;

    public FrequentPlaceInsertEvent(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
