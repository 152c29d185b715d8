/*
 * Plain mutable holder pairing an error code and an order type with a SimOrder; nothing here
 * checks or links the three values, and every field keeps its Java default until set.
 */
package com.lorrilin.tbox.ft.sim.bean;

import com.lorrilin.data.entity.mall.SimOrder;

public class SimOrderResult {
    private int errorCode;
    private int orderType;
    private SimOrder simOrder;

    public int getErrorCode() {
        return errorCode;
    }

    public int getOrderType() {
        return orderType;
    }

    public SimOrder getSimOrder() {
        return simOrder;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setSimOrder(SimOrder simOrder) {
        this.simOrder = simOrder;
    }
}
