package com.velritra.run.intelligence.model.login;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.AppBackend.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.login.activity.CodeLoginActivity;
import com.velritra.run.intelligence.model.login.activity.LoginPhoneCodeActivity;
import com.velritra.run.intelligence.model.login.activity.LoginThirdCodeActivity;
import com.velritra.run.intelligence.model.login.viewmodel.LoginPhoneCodeViewModel;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.wxapi.WXEntryActivity;
import com.velritra.run.intelligence.wxapi.WeChatApp;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubs.thinkride.ThinkRideBackend;
import stubs.velritra.VelritraBackendStandIn;

/**
 * A4: signing in with WeChat or Alipay, then binding a phone to the new third-party account.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartySignInTest {

    private static VelritraBackendStandIn backend;
    private static ThinkRideBackend thinkRide;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppBackend.start();
        thinkRide = new ThinkRideBackend(0);
        System.setProperty("thinkride.baseUrl", thinkRide.baseUrl());
        System.setProperty("thinkride.gatewayUrl", thinkRide.baseUrl());
        backend.putConfig("isShow", "0");
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
        thinkRide.close();
    }

    /** The bind page asks for a code for phone; a wrong code is refused, the sent one signs in */
    private static HomeActivity bindPhone(LoginThirdCodeActivity bindPage, String phone) throws Exception {
        ((EditText) bindPage.findViewById(R.id.et_phone)).setText(phone);
        bindPage.findViewById(R.id.tv_msg).performClick();
        CodeLoginActivity codePage = next(bindPage, CodeLoginActivity.class);
        String sent = backend.sentCode(phone);
        EditText code = codePage.findViewById(R.id.et_phone);
        code.setText(sent.equals("000000") ? "111111" : "000000");
        idleUntil(() -> code.getText().length() == 0);
        assertNull(shadowOf(codePage).getNextStartedActivity());
        assertFalse(PrefsUtil.getIsLogin(false));
        code.setText(sent);
        HomeActivity home = next(codePage, HomeActivity.class);
        assertEquals(phone, PrefsUtil.getAccount());
        idleUntil(() -> PrefsUtil.getPlatfromToken() != null);
        return home;
    }

    @Test
    public void weChatSignInBindsAPhone() throws Exception {
        LoginPhoneCodeActivity phonePage = AppBackend.phonePage();
        LoginPhoneCodeViewModel model = new ViewModelProvider(phonePage).get(LoginPhoneCodeViewModel.class);
        phonePage.findViewById(R.id.iv_wechat).performClick();
        assertEquals("未安装微信", model.showMessageEvent.get().getContentIfNotHandled());
        assertNull(shadowOf(phonePage).getNextStartedActivity());

        WeChatApp.install();
        phonePage = AppBackend.phonePage();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        phonePage.findViewById(R.id.iv_wechat).performClick();
        SendAuth.Req request = WeChatApp.signInRequest();
        WeChatApp.answer(request, backend.socialCode("wx", "wx-open-1"));
        LoginThirdCodeActivity bindPage = next(phonePage, LoginThirdCodeActivity.class);
        assertEquals("wx-open-1", bindPage.getIntent().<com.velritra.run.intelligence.model.bean.IntentMsg>getParcelableExtra("IntentMsg")
                .thirdLoginBean.getUserSocialDo().getOpenId());

        bindPhone(bindPage, "13500135000");
        VelritraBackendStandIn.Request band = backend.lastRequest("app/phoneBand");
        assertEquals("wx", band.param("platform"));
        assertEquals("wx-open-1", band.param("openId"));
    }

    @Test
    public void aSignInCancelledInWeChatSignsNobodyIn() throws Exception {
        WeChatApp.install();
        LoginPhoneCodeActivity phonePage = AppBackend.phonePage();
        int signIns = java.util.Collections.frequency(backend.received(), "POST app/third/wx/login");
        phonePage.findViewById(R.id.iv_wechat).performClick();
        WXEntryActivity callback = WeChatApp.answer(WeChatApp.signInRequest(), BaseResp.ErrCode.ERR_USER_CANCEL, null);
        assertTrue(callback.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(signIns, java.util.Collections.frequency(backend.received(), "POST app/third/wx/login"));
        assertNull(shadowOf(phonePage).getNextStartedActivity());
        assertFalse(PrefsUtil.getIsLogin(false));
    }

    @Test
    public void alipaySignInBindsAPhone() throws Exception {
        LoginPhoneCodeActivity phonePage = AppBackend.phonePage();
        LoginPhoneCodeViewModel model = new ViewModelProvider(phonePage).get(LoginPhoneCodeViewModel.class);
        phonePage.findViewById(R.id.iv_alipay).performClick();
        assertEquals("未安装支付宝", model.showMessageEvent.get().getContentIfNotHandled());

        PackageInfo wallet = new PackageInfo();
        wallet.packageName = "com.eg.android.AlipayGphone";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wallet);
        phonePage = AppBackend.phonePage();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        phonePage.findViewById(R.id.iv_alipay).performClick();
        // the SDK can't verify this wallet, so it opens its authorization page
        Intent auth = shadowOf(phonePage).getNextStartedActivity();
        assertEquals("com.alipay.sdk.app.H5OpenAuthActivity", auth.getComponent().getClassName());
        assertTrue(auth.getStringExtra("url").contains("velritraalipayauth"));
        // the authorization's answer, as the app hands on the SDK's result
        EventBus.getDefault().post(new BaseEvent(9, backend.socialCode("zfb", "2088-1")));
        LoginThirdCodeActivity bindPage = next(phonePage, LoginThirdCodeActivity.class);

        bindPhone(bindPage, "13600136000");
        assertEquals("zfb", backend.lastRequest("app/phoneBand").param("platform"));
    }
}
