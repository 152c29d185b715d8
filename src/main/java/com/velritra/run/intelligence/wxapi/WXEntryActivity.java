/*
 * Receives WeChat SDK callbacks for share and sign-in and turns them into EventBus events for the
 * rest of the app. onCreate creates and registers the API object, then hands it the launching
 * intent. onNewIntent does the same for intents that arrive while the activity is open, so each
 * callback reaches onResp. Incoming requests are ignored, and every response path finishes the
 * activity.
 */
package com.velritra.run.intelligence.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/*
 * 微信分享回调
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

  /**
   * IWXAPI 是第三方app和微信通信的openapi接口
   */
  private IWXAPI iwxapi;

  @Override
  protected void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);

    getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    //通过WXAPIFactory工厂，获取IWXAPI的实例
    iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);

    //将应用的appid注册到微信
    iwxapi.registerApp("YOUR_WX_APP_ID");

    iwxapi.handleIntent(getIntent(), this);
  }

  /**
   * 收到新的Intent时重新交给微信处理
   */
  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // setIntent comes first so that getIntent returns the new intent handed to the SDK, not the
    // one that created the activity.
    setIntent(intent);
    iwxapi.handleIntent(getIntent(), this);
  }

  @Override
  public void onReq(BaseReq baseReq) {
  }

  /**
   * 请求回调结果处理
   */
  @Override
  public void onResp(BaseResp baseResp) {
    // A successful share response posts 657 and a successful sign-in hands its code on as 16.
    // Cancel, denial and every other error post 658.
    switch (baseResp.errCode) {
      //发送成功
      case BaseResp.ErrCode.ERR_OK:
        //分享成功
        if (baseResp instanceof SendMessageToWX.Resp) {
          EventBus.getDefault().post(new BaseEvent(657));
        } else if (baseResp instanceof SendAuth.Resp) {
          // The sign-in code travels inside the event for its listener to use.
          EventBus.getDefault().post(new BaseEvent(16, ((SendAuth.Resp) baseResp).code));
        }
        // An ERR_OK response of any other type posts no event but still finishes.
        finish();
        break;
      //发送取消
      case BaseResp.ErrCode.ERR_USER_CANCEL:
        EventBus.getDefault().post(new BaseEvent(658));
        VelritraToast.show(this, "发送取消");
        finish();
        break;
      //发送被拒绝
      case BaseResp.ErrCode.ERR_AUTH_DENIED:
        EventBus.getDefault().post(new BaseEvent(658));
        VelritraToast.show(this, "发送被拒绝");
        finish();
        break;
      //发送失败
      default:
        EventBus.getDefault().post(new BaseEvent(658));
        VelritraToast.show(this, "发送返回");
        finish();
        break;
    }

  }
}
