package com.lorrilin.map.common.constant;

/**
 * 导航车型
 */
public enum CarType {

    Car(0),
    Bike(1),
    Motor(2);

    private final int type;

    CarType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public static CarType get(int type) {
        for (CarType carType : values()) {
            if (carType.type == type) {
                return carType;
            }
        }
        return null;
    }
}
