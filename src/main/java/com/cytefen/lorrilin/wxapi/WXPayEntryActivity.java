/*
 * Receives WeChat SDK payment callbacks and republishes them on EventBus. Each launch intent is
 * passed to WxApiHelper with this activity as the IWXAPIEventHandler. Requests are only logged,
 * and a pay response becomes a WeChatAuthEvent with type 3 before the activity finishes. It shares
 * the event class with the login entry activity, so subscribers tell the two apart by that type.
 */
package com.cytefen.lorrilin.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pelnorex.thinkride.util.LogWrapper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

import unnamed.WeChatAuthEvent;
import unnamed.WxApiHelper;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private final static String TAG = "WXEntryActivity";

    public WxApiHelper wxIntentHandler = new WxApiHelper();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxIntentHandler.handleWxIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        wxIntentHandler.handleWxIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseRequest) {
        LogWrapper.e(TAG, "req:: " + baseRequest);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only pay responses (COMMAND_PAY_BY_WX, which PayResp reports) are cast to PayResp and
        // forwarded. Every other response is dropped silently, but the activity still finishes below.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            PayResp payResp = (PayResp) baseResp;
            // The prepay id is only logged here; it is not part of the posted event.
            LogWrapper.e(TAG, "微信支付resp::" + payResp.errCode + " - " + payResp.prepayId);
            WeChatAuthEvent payEvent;
            // event type 3: payment result
            payEvent = new WeChatAuthEvent(3, baseResp.errCode, baseResp.errStr);
            EventBus.getDefault().post(payEvent);
        }
        finish();
    }
}
