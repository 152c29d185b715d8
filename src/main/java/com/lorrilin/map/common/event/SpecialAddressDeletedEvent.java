package com.lorrilin.map.common.event;

/**
 * 家、公司或常用地点删除的消息，type 3 为常用地点
 */
public class SpecialAddressDeletedEvent {

    private int type;

    public SpecialAddressDeletedEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
