package com.cytefen.thinkride.sdk.imp.theme;

import android.app.Activity;

import com.cytefen.thinkride.sdk.data.SQThemeOrder;

/**
 * 主题鉴权接口：购买由接入方完成，结果通过 SQRequestPurchaseCallback 返回
 */
public interface ISQThemeAuthentication {
    void onRequestPurchase(Activity activity, SQThemeOrder order, SQRequestPurchaseCallback callback);
}
