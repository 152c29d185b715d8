package com.velritra.run.intelligence.model.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.alipay.sdk.app.OpenAuthTask;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.velritra.run.intelligence.base.BaseEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 第三方登录：微信、支付宝授权。支付宝授权码以 tag 9 的 BaseEvent 发出，微信授权码由微信回调页发出
 */
public class ThirdLoginUtil {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";
    private static final String ALIPAY_APP_ID = "YOUR_ALIPAY_APP_ID";
    private static final String ALIPAY_AUTH_SCHEME = "velritraalipayauth";

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, WECHAT_PACKAGE);
    }

    public static boolean isAliPayInstalled(Context context) {
        return isInstalled(context, ALIPAY_PACKAGE);
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 拉起微信授权
     */
    public static void loginWeChat(IWXAPI iwxapi) {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "velritra_wx_login";
        iwxapi.sendReq(req);
    }

    /**
     * 拉起支付宝授权，成功时发出授权码
     */
    public static void loginAlipay(Context context, Activity activity) {
        Map<String, String> bizParams = new HashMap<>();
        bizParams.put("url", "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id="
                + ALIPAY_APP_ID + "&scope=auth_user&state=init");
        new OpenAuthTask(activity).execute(ALIPAY_AUTH_SCHEME, OpenAuthTask.BizType.AccountAuth, bizParams,
                new OpenAuthTask.Callback() {
                    @Override
                    public void onResult(int resultCode, String memo, Bundle bundle) {
                        if (resultCode == OpenAuthTask.OK && bundle != null) {
                            String authCode = bundle.getString("auth_code");
                            if (authCode != null) {
                                EventBus.getDefault().post(new BaseEvent(9, authCode));
                            }
                        } else {
                            LogUtil.i("ThirdLoginUtil", "alipay auth " + resultCode + " " + memo);
                        }
                    }
                }, true);
    }
}
