/*
 * Receives WeChat SDK payment callbacks and reports the outcome through EventBus. The starting
 * intent, and any later intent through onNewIntent, is passed to the SDK, which then calls onResp.
 * Only pay responses are handled: code 0 posts 81, -2 (the SDK's user-cancel code) posts 1297, and
 * any other code posts 1298, each followed by finish.
 */
package com.velritra.run.intelligence.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.velritra.run.intelligence.base.BaseEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/*
 * 微信支付回调
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    private IWXAPI iwxapi;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        iwxapi.registerApp("YOUR_WX_APP_ID");

        iwxapi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Uses the intent just stored by setIntent, so the SDK parses the newest callback.
        iwxapi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    // 微信发送的响应结果将回调到onResp方法
    @Override
    public void onResp(BaseResp resp) {
        // finish is called only inside this branch, so a response of another type posts nothing
        // and leaves the activity open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case 0:
                    EventBus.getDefault().post(new BaseEvent(81));
                    finish();
                    break;
                case -2:
                    EventBus.getDefault().post(new BaseEvent(1297));
                    finish();
                    break;
                default:
                    EventBus.getDefault().post(new BaseEvent(1298));
                    finish();

            }
        }
    }
}
