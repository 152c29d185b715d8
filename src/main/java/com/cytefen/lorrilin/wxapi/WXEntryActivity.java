/*
 * Receives WeChat SDK callbacks for login authorization and turns them into EventBus events. When
 * the activity is created or gets a new intent, the launching intent goes to WxApiHelper with this
 * activity as the event handler. An auth response is posted as a WeChatAuthEvent, and the activity
 * finishes after any response.
 */
package com.cytefen.lorrilin.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pelnorex.thinkride.util.LogWrapper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

import unnamed.WeChatAuthEvent;
import unnamed.WxApiHelper;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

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
        LogWrapper.e(TAG, "resp::" + baseResp + " - " + baseResp.getType());
        // The cast to SendAuth.Resp below is valid only because of this type check; other response
        // types skip straight to finish().
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            SendAuth.Resp wxAuthResp = (SendAuth.Resp) baseResp;
            // event type 1: login authorization result
            WeChatAuthEvent authEvent = new WeChatAuthEvent(
                    1,
                    baseResp.errCode,
                    wxAuthResp.code);
            // The event carries the error code and the authorization code; subscribers receive it,
            // then the activity closes.
            EventBus.getDefault().post(authEvent);
        }
        finish();
    }
}
