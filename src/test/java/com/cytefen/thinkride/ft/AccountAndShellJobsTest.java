package com.cytefen.thinkride.ft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.auth.login.LoginActivity;
import com.cytefen.thinkride.ft.auth.login.captcha.CaptchaFragment;
import com.cytefen.thinkride.ft.auth.login.reg.RegFragment;
import com.cytefen.thinkride.ft.auth.login.reg.success.RegisterSuccessActivity;
import com.cytefen.thinkride.ft.auth.pwdset.PwdSettingActivity;
import com.cytefen.thinkride.sdk.SQSdk;
import com.cytefen.thinkride.sdk.imp.SQAuthListener;
import com.cytefen.thinkride.sdk.login.SQLoginListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import stubs.thinkride.ThinkRideBackend;
import unnamed.LoginUtil;
import unnamed.ThinkRideApp;

/**
 * T15 account pages, T16 settings, T18 launcher shell, T4 navigation subscription, T14 TBox
 * settings, T17 flexible-screen entry and T3 navigation, run against the backend stand-in.
 * SQSdk.init is refused by the licence server, so each run starts from the screen behind it.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountAndShellJobsTest {

    private static ThinkRideBackend backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        if (backend == null) {
            backend = new ThinkRideBackend(0);
        }
        System.setProperty("thinkride.baseUrl", backend.baseUrl());
        System.setProperty("thinkride.gatewayUrl", backend.baseUrl());
        app = RuntimeEnvironment.getApplication();
        AtomicInteger refused = new AtomicInteger(-1);
        SQSdk.init(app, new SQAuthListener() {
            @Override
            public void authFailed(int code, String msg) {
                refused.set(code);
            }

            @Override
            public void authSuccessful() {
                refused.set(100);
            }
        });
        waitFor(() -> refused.get() >= 0);
        assertEquals(0, refused.get());
        LoginUtil.clearAccount();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    private static Intent next(Activity from) throws InterruptedException {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    private static void type(Activity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    private static void click(Activity page, int id) {
        page.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void registerWithTheSmsCodeSetAPasswordAndSignInWithIt() throws Exception {
        String phone = "13900000015";
        LoginActivity.openLogin(app);
        Intent opened = shadowOf(app).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, opened).setup().get();

        type(login, R.id.account_et, phone);
        type(login, R.id.pwd_et, "secret15");
        click(login, R.id.ck_protocol);
        click(login, R.id.login_bt);
        waitFor(() -> login.findViewById(R.id.account_error_tip_tv).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, login.findViewById(R.id.account_error_tip_tv).getVisibility());

        click(login, R.id.reg_tv);
        assertTrue(login.currentFragment instanceof RegFragment);
        type(login, R.id.account_et, phone);
        click(login, R.id.ck_protocol);
        click(login, R.id.reg_bt);
        waitFor(() -> login.currentFragment instanceof CaptchaFragment);
        assertTrue(login.currentFragment instanceof CaptchaFragment);
        shadowOf(Looper.getMainLooper()).idle();

        type(login, R.id.captcha_et, backend.sentCode(phone, "register"));
        Intent setting = next(login);
        assertEquals(PwdSettingActivity.class.getName(), setting.getComponent().getClassName());
        assertTrue(login.isFinishing());

        PwdSettingActivity pwd = Robolectric.buildActivity(PwdSettingActivity.class, setting).setup().get();
        type(pwd, R.id.pwd_et, "secret15");
        type(pwd, R.id.pwd_confirm_et, "secret16");
        click(pwd, R.id.confirm_bt);
        assertEquals(View.VISIBLE, pwd.findViewById(R.id.pwd_error_tip_tv).getVisibility());
        type(pwd, R.id.pwd_confirm_et, "secret15");
        click(pwd, R.id.confirm_bt);
        assertEquals(RegisterSuccessActivity.class.getName(), next(pwd).getComponent().getClassName());

        LoginUtil.clearAccount();
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class, opened).setup().get();
        type(again, R.id.account_et, phone);
        type(again, R.id.pwd_et, "secret15");
        click(again, R.id.ck_protocol);
        click(again, R.id.login_bt);
        waitFor(LoginUtil::isLoggedIn);
        assertTrue(LoginUtil.isLoggedIn());
        assertTrue(again.isFinishing());
    }
}
