package com.cytefen.thinkride.ft.motornavi;

/**
 * Ways to pay at the cashier.
 */
public enum PayType {
    WeChat(1),
    Alipay(2);

    private final int type;

    PayType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
