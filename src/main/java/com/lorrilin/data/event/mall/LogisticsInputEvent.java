/*
 * Pairs an order number with a logistics number in one mutable holder. The constructor sets both,
 * and either can be replaced through its setter.
 */
package com.lorrilin.data.event.mall;

public class LogisticsInputEvent {


    private String orderNo;

    private String logisticsNo;

    public LogisticsInputEvent(String orderNo, String logisticsNo) {
        this.orderNo = orderNo;
        this.logisticsNo = logisticsNo;
    }

    public String getLogisticsNo() {
        return logisticsNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setLogisticsNo(String logisticsNo) {
        this.logisticsNo = logisticsNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
