/*
 * Carries one order number, fixed at construction; there is no setter to change it.
 */
package com.lorrilin.data.event.mall;

public class EventInvoiceSuccess {

    private String orderNo;

    public EventInvoiceSuccess(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
