package com.lorrilin.data.event.mall;

/**
 * 售后申请提交成功，带上订单号
 */
public class CustomerApplySuccessEvent {
    private final String orderNo;

    public CustomerApplySuccessEvent(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
