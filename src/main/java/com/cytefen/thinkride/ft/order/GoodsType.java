package com.cytefen.thinkride.ft.order;

/**
 * Kinds of goods an order list can be filtered by.
 */
public enum GoodsType {
    ALL(0),
    SERVICE(1),
    PHYSICAL(2);

    private final int type;

    GoodsType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
