package com.cytefen.thinkride.sdk.imp.theme;

/**
 * 购买结果回调，主题与壁纸共用
 */
public interface SQRequestPurchaseCallback {
    void onPaymentFail(String msg);

    void onPaymentSuccess(String cardSecret, String deadline);
}
