package com.velritra.run.intelligence.wxapi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The WeChat app on the phone, for the served WeChat SDK: installed under the signature the SDK
 * checks for, it takes a sign-in request the app sent and answers the app's WXEntryActivity with
 * an authorization code (one the backend stand-in handed out for a WeChat account).
 */
public final class WeChatApp {

    private WeChatApp() {
    }

    public static void install() throws ReflectiveOperationException {
        java.lang.reflect.Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm")
                .getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** Takes the sign-in request the app sent WeChat; fails if there is none */
    public static SendAuth.Req signInRequest() {
        Application app = RuntimeEnvironment.getApplication();
        Intent request;
        while ((request = shadowOf(app).getNextStartedActivity()) != null
                && !"com.tencent.mm".equals(request.getComponent() == null ? null : request.getComponent().getPackageName())) {
        }
        if (request == null) {
            throw new AssertionError("no request sent to WeChat");
        }
        SendAuth.Req req = new SendAuth.Req(request.getExtras());
        assertEquals("snsapi_userinfo", req.scope);
        return req;
    }

    /** The user agrees in WeChat: the app's WXEntryActivity gets the code */
    public static WXEntryActivity answer(SendAuth.Req request, String code) {
        return answer(request, BaseResp.ErrCode.ERR_OK, code);
    }

    /** WeChat's answer with this error code (BaseResp.ErrCode) and authorization code */
    public static WXEntryActivity answer(SendAuth.Req request, int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = request.state;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.token = "com.tencent.mm.openapi.token";
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        Intent callback = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), callback.getComponent().getClassName());
        return Robolectric.buildActivity(WXEntryActivity.class, callback).setup().get();
    }
}
