package com.velritra.run.intelligence.model.change.bean;

import java.io.Serializable;

/**
 * Paging request of the battery order and package lists: page (current), page size and the order
 * status, sent as JSON.
 */
public class BatteryBuyListPostBean implements Serializable {

    private int current;
    private int size;
    private String status;

    public int getCurrent() {
        return current;
    }

    public int getSize() {
        return size;
    }

    public String getStatus() {
        return status;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
