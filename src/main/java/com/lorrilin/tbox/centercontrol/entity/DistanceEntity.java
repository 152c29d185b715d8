package com.lorrilin.tbox.centercontrol.entity;

import java.io.Serializable;

/**
 * 无感解锁的感应距离选项
 */
public class DistanceEntity implements Serializable {
    private int nameResId;
    private int range;
    private boolean checked;

    public DistanceEntity(int nameResId, int range) {
        this.nameResId = nameResId;
        this.range = range;
    }

    public int getNameResId() {
        return nameResId;
    }

    public int getRange() {
        return range;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
