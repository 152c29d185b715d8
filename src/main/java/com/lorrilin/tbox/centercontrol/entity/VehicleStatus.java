package com.lorrilin.tbox.centercontrol.entity;

import java.io.Serializable;

/**
 * 车况的一项
 */
public class VehicleStatus implements Serializable {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
