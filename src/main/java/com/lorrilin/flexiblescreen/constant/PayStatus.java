package com.lorrilin.flexiblescreen.constant;

/**
 * 支付状态
 */
public @interface PayStatus {

    /**
     * 取消支付、重复支付
     */
    int NONE = -1;
    /**
     * 创建订单成功
     */
    int ORDER_OK = 0x01;

    /**
     * 创建订单失败
     */
    int ORDER_FAIL = 0x00;

    /***
     * 支付成功
     */
    int PAY_OK = 0x03;

    /**
     * 交易失败
     */
    int PAY_FAIL = 0x02;

    /**
     * 通知成功
     */
    int NOTIFY_OK = 0x05;

    /***
     * 通知失败
     */
    int NOTIFY_FAIL = 0x04;
}
