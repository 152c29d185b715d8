package com.velritra.run.intelligence.model.mine_setting;

import static com.velritra.run.intelligence.AppBackend.dialog;
import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.AppBackend.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.home.fragment.MineFragment;
import com.velritra.run.intelligence.model.login.activity.CodeLoginActivity;
import com.velritra.run.intelligence.model.login.activity.LoginOnActivity;
import com.velritra.run.intelligence.model.mine_setting.activity.AccountManagementActivity;
import com.velritra.run.intelligence.model.mine_setting.activity.BindNewPhoneActivity;
import com.velritra.run.intelligence.model.mine_setting.activity.LogOffActivity;
import com.velritra.run.intelligence.model.mine_setting.activity.PhoneChangeActivity;
import com.velritra.run.intelligence.model.mine_setting.activity.SettingRevisionActivity;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.view.SwitchButton;
import com.velritra.run.intelligence.wxapi.WeChatApp;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubs.thinkride.ThinkRideBackend;
import stubs.velritra.VelritraBackendStandIn;

/**
 * A8 log out, A9 account cancellation and A10 account security, each from the app's start through
 * Mine and Settings.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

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

    private static MineFragment mineTab(FragmentActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment && f.isAdded() && !f.isHidden()) {
                return (MineFragment) f;
            }
        }
        return null;
    }

    /** Home, the Mine tab, its settings entry */
    private static SettingRevisionActivity settings(HomeActivity home) throws InterruptedException {
        ((RadioButton) home.findViewById(R.id.rb_mine)).setChecked(true);
        idleUntil(() -> mineTab(home) != null && mineTab(home).getView() != null);
        mineTab(home).getView().findViewById(R.id.iv_settings).performClick();
        return next(home, SettingRevisionActivity.class);
    }

    /** Settings, then its account and security row, once the account shows */
    private static AccountManagementActivity accountPage(SettingRevisionActivity settings) throws InterruptedException {
        settings.findViewById(R.id.tv_account).performClick();
        AccountManagementActivity account = next(settings, AccountManagementActivity.class);
        idleUntil(() -> ((TextView) account.findViewById(R.id.tv_phone)).length() > 0);
        return account;
    }

    /** A tap on the same control again is taken a second later (the app's double-tap guard) */
    private static void waitASecond() throws InterruptedException {
        Thread.sleep(1000);
    }

    @Test
    public void logOutFromSettingsReturnsToLogin() throws Exception {
        HomeActivity home = AppBackend.signIn(backend, "13900139000");
        String token = PrefsUtil.getToken();
        SettingRevisionActivity settings = settings(home);
        settings.findViewById(R.id.tv_login_out).performClick();
        dialog().findViewById(R.id.tv_cancel).performClick();
        assertNull(backend.lastRequest("app/msg/delAlias"));
        waitASecond();
        settings.findViewById(R.id.tv_login_out).performClick();
        dialog().findViewById(R.id.tv_submit).performClick();
        next(settings, LoginOnActivity.class);
        assertTrue(settings.isFinishing());
        assertEquals(token, backend.lastRequest("app/msg/delAlias").headers.get("Authorization"));
        assertFalse(PrefsUtil.getIsLogin(false));
        assertEquals("", PrefsUtil.getToken());
    }

    @Test
    public void aRefusedTokenReturnsToLogin() throws Exception {
        HomeActivity home = AppBackend.signIn(backend, "13900139001");
        // the account is cancelled from another phone signed in to it
        java.net.HttpURLConnection other = (java.net.HttpURLConnection) new java.net.URL(backend.baseUrl() + "app/cancel").openConnection();
        other.setRequestMethod("POST");
        other.setRequestProperty("Authorization", PrefsUtil.getToken());
        assertEquals(200, other.getResponseCode());
        other.disconnect();

        ((RadioButton) home.findViewById(R.id.rb_mine)).setChecked(true);
        idleUntil(() -> mineTab(home) != null && mineTab(home).getView() != null);
        mineTab(home).getView().findViewById(R.id.iv_header).performClick();
        Activity info = next(home, com.velritra.run.intelligence.model.mine_personal_info.activity.MineEditPersonalInfoActivity.class);
        idleUntil(() -> prompt(info) != null);
        View prompt = prompt(info);
        assertEquals(info.getString(R.string.dialog_token_invalid_content), ((TextView) prompt.findViewById(R.id.tv_content)).getText().toString());
        prompt.findViewById(R.id.tv_confirm).performClick();
        next(info, LoginOnActivity.class);
        assertFalse(PrefsUtil.getIsLogin(false));
        assertEquals("", PrefsUtil.getToken());
    }

    /** The sign-in-again prompt shown over the screen, if any */
    private static View prompt(Activity screen) {
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.velritra.run.intelligence.view.dialog.AppCommDialog && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    @Test
    public void cancelledAccountIsSignedOutAndCannotSignInAgain() throws Exception {
        String phone = "13700137000";
        HomeActivity home = AppBackend.signIn(backend, phone);
        AccountManagementActivity account = accountPage(settings(home));
        // the cancellation page has no entry in the app: it opens by its intent
        LogOffActivity logOff = Robolectric.buildActivity(LogOffActivity.class).setup().get();
        logOff.findViewById(R.id.tv_log_off_commit).performClick();
        dialog().findViewById(R.id.tv_cancel).performClick();
        assertNull(backend.lastRequest("app/cancel"));
        waitASecond();
        logOff.findViewById(R.id.tv_log_off_commit).performClick();
        dialog().findViewById(R.id.tv_submit).performClick();
        next(account, LoginOnActivity.class);
        assertTrue(logOff.isFinishing());
        assertTrue(account.isFinishing());
        assertFalse(PrefsUtil.getIsLogin(false));

        CodeLoginActivity codePage = AppBackend.codePage(backend, phone);
        EditText code = codePage.findViewById(R.id.et_phone);
        code.setText(backend.sentCode(phone));
        idleUntil(() -> code.length() == 0);
        assertNull(shadowOf(codePage).getNextStartedActivity());
        assertFalse(PrefsUtil.getIsLogin(false));
    }

    @Test
    public void accountSecurityBindsThirdPartyAccountsAndChangesThePhone() throws Exception {
        WeChatApp.install();
        HomeActivity home = AppBackend.signIn(backend, "13800138001");
        String uid = PrefsUtil.getUid();
        AccountManagementActivity account = accountPage(settings(home));
        assertEquals("138****8001", ((TextView) account.findViewById(R.id.tv_phone)).getText().toString());
        SwitchButton weChat = account.findViewById(R.id.set_wechat);
        SwitchButton alipay = account.findViewById(R.id.set_alipay);
        assertFalse(weChat.isChecked());

        weChat.performClick();
        dialog().findViewById(R.id.tv_confirm).performClick();
        WeChatApp.answer(WeChatApp.signInRequest(), backend.socialCode("wx", "wx-open-7"));
        idleUntil(weChat::isChecked);
        assertTrue(weChat.isChecked());
        // an Alipay authorization's code, as the app hands on the SDK's result
        EventBus.getDefault().post(new BaseEvent(9, backend.socialCode("zfb", "2088-7")));
        idleUntil(alipay::isChecked);
        assertTrue(alipay.isChecked());
        waitASecond();
        weChat.performClick();
        dialog().findViewById(R.id.tv_confirm).performClick();
        idleUntil(() -> !weChat.isChecked());
        assertFalse(weChat.isChecked());
        assertTrue(alipay.isChecked());

        account.findViewById(R.id.tv_change).performClick();
        PhoneChangeActivity change = next(account, PhoneChangeActivity.class);
        change.findViewById(R.id.tv_code).performClick();
        idleUntil(() -> backend.sentCode("13800138001") != null);
        String sent = backend.sentCode("13800138001");
        ((EditText) change.findViewById(R.id.et_code)).setText(sent.equals("000000") ? "111111" : "000000");
        change.findViewById(R.id.tv_next).performClick();
        idleUntil(() -> backend.lastRequest("app/phoneChange") != null);
        waitASecond();
        assertNull(shadowOf(change).getNextStartedActivity());
        ((EditText) change.findViewById(R.id.et_code)).setText(sent);
        change.findViewById(R.id.tv_next).performClick();
        BindNewPhoneActivity newPhone = next(change, BindNewPhoneActivity.class);
        ((EditText) newPhone.findViewById(R.id.et_phone)).setText("15800158000");
        newPhone.findViewById(R.id.tv_code).performClick();
        idleUntil(() -> backend.sentCode("15800158000") != null);
        ((EditText) newPhone.findViewById(R.id.et_code)).setText(backend.sentCode("15800158000"));
        newPhone.findViewById(R.id.tv_confirm).performClick();
        next(newPhone, LoginOnActivity.class);
        assertFalse(PrefsUtil.getIsLogin(false));

        AppBackend.signIn(backend, "15800158000");
        assertEquals(uid, PrefsUtil.getUid());
    }
}
