package com.cytefen.thinkride.ft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.auth.login.captcha.PhoneCaptchaActivity;
import com.cytefen.thinkride.ft.auth.login.captcha.PhoneChangeActivity;
import com.cytefen.thinkride.ft.auth.login.captcha.PhoneInputActivity;
import com.cytefen.thinkride.ft.auth.logout.LogOutActivity;
import com.cytefen.thinkride.ft.auth.logout.LogOutSMSActivity;
import com.cytefen.thinkride.ft.auth.logout.LogOutSuccessfulActivity;
import com.cytefen.thinkride.ft.motornavi.MotorNavGoodActivity;
import com.cytefen.thinkride.ft.settings.account.AccountSecurityActivity;
import com.cytefen.thinkride.ft.settings.reback.ThinkRebackActivity;
import com.cytefen.thinkride.sdk.SQSdk;
import com.cytefen.thinkride.sdk.imp.SQAuthListener;
import com.cytefen.thinkride.sdk.login.SQLoginListener;
import com.cytefen.thinkride.util.log.LogRequest;
import com.lorrilin.data.entity.SqDevice;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import stubs.thinkride.ThinkRideBackend;
import unnamed.ConnectHelper;
import unnamed.CrashHandler;
import unnamed.LoginUtil;
import unnamed.NaviPageAction;
import unnamed.WeChatAuthEvent;

/**
 * T15 phone change and account cancellation, T4 navigation trial and T16 feedback with its log
 * upload, run against the backend stand-in behind the refused licence.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountChangeFeedbackJobsTest {

    private static ThinkRideBackend backend;
    private Application app;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new ThinkRideBackend(0);
        System.setProperty("thinkride.baseUrl", backend.baseUrl());
        System.setProperty("thinkride.gatewayUrl", backend.baseUrl());
        System.setProperty("thinkride.uploadUrl", backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        if (!SQSdk.isInit()) {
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
            AccountAndShellJobsTest.waitFor(() -> refused.get() >= 0);
            assertEquals(0, refused.get());
        }
        LoginUtil.clearAccount();
    }

    private static Intent next(Activity from) throws InterruptedException {
        AccountAndShellJobsTest.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    private static void type(Activity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    private static void click(Activity page, int id) {
        page.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String wrong(String code) {
        return (code.charAt(0) == '9' ? "0" : "9") + code.substring(1);
    }

    private static void signIn(String phone) throws InterruptedException {
        LoginUtil.login(phone, "rider", new SQLoginListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
        AccountAndShellJobsTest.waitFor(LoginUtil::isLoggedIn);
        assertTrue(LoginUtil.isLoggedIn());
    }

    /** Whether the backend knows this mobile: a reset code is sent only to a registered one. */
    private static boolean registered(String mobile) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + "api/send/sms").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("mobile=" + mobile + "&type=forget").getBytes());
        String reply = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return reply.contains("\"status_code\":200");
    }

    private static EditText field(Activity page, int id) {
        return page.findViewById(id);
    }

    /** The account and security screen, as the settings page opens it, with its row of this title clicked. */
    private static AccountSecurityActivity clickAccountRow(Activity host, int title) throws InterruptedException {
        AccountSecurityActivity.start(host);
        AccountSecurityActivity account = Robolectric.buildActivity(AccountSecurityActivity.class, next(host)).setup().get();
        rowTitled(account.groupListView, account.getString(title)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return account;
    }

    private static View rowTitled(View view, String title) {
        if (view instanceof QMUICommonListItemView && title.equals(String.valueOf(((QMUICommonListItemView) view).getText()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = rowTitled(((ViewGroup) view).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void phoneNumberChangesAfterTheOldAndNewNumbersCodesAndAWrongCodeIsCleared() throws Exception {
        String old = "13900000151";
        String changed = "13900000152";
        signIn(old);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AccountSecurityActivity account = clickAccountRow(host, R.string.phone_number);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok).performClick();
        PhoneChangeActivity change = Robolectric.buildActivity(PhoneChangeActivity.class, next(account)).setup().get();
        click(change, R.id.bt_commit);

        PhoneCaptchaActivity oldCode = Robolectric.buildActivity(PhoneCaptchaActivity.class, next(change)).setup().get();
        AccountAndShellJobsTest.waitFor(() -> backend.sentCode(old, "change") != null && oldCode.countDownTimer != null);
        type(oldCode, R.id.et_code, wrong(backend.sentCode(old, "change")));
        AccountAndShellJobsTest.waitFor(() -> field(oldCode, R.id.et_code).length() == 0);
        assertEquals(0, field(oldCode, R.id.et_code).length());
        // the 60 s countdown still runs, so resend stays locked
        assertFalse(oldCode.findViewById(R.id.tv_send_code).isEnabled());
        assertNull(shadowOf(oldCode).getNextStartedActivity());
        type(oldCode, R.id.et_code, backend.sentCode(old, "change"));
        Intent input = next(oldCode);
        assertEquals(PhoneInputActivity.class.getName(), input.getComponent().getClassName());
        assertTrue(oldCode.isFinishing());

        PhoneInputActivity newNumber = Robolectric.buildActivity(PhoneInputActivity.class, input).setup().get();
        type(newNumber, R.id.et_account, "1390000");
        assertFalse(newNumber.findViewById(R.id.bt_next).isEnabled());
        type(newNumber, R.id.et_account, changed);
        click(newNumber, R.id.bt_next);
        PhoneCaptchaActivity newCode = Robolectric.buildActivity(PhoneCaptchaActivity.class, next(newNumber)).setup().get();
        AccountAndShellJobsTest.waitFor(() -> backend.sentCode(changed, "update") != null);
        type(newCode, R.id.et_code, backend.sentCode(changed, "update"));
        AccountAndShellJobsTest.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(registered(changed));
        assertFalse(registered(old));
    }

    @Test
    public void accountIsCancelledWithTheSmsCodeAfterAWrongOne() throws Exception {
        String phone = "13900000153";
        signIn(phone);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AccountSecurityActivity account = clickAccountRow(host, R.string.logout);
        Intent opened = next(account);
        assertEquals(LogOutActivity.class.getName(), opened.getComponent().getClassName());
        LogOutActivity logout = Robolectric.buildActivity(LogOutActivity.class, opened).setup().get();

        // A rider with a device still bound is told to unbind it first.
        SqDevice device = new SqDevice("AA:BB:CC:00:01:53");
        device.setTuc("TUCAABBCC000153");
        device.setActivationStatus(1);
        device.setIsItCertified(1);
        ConnectHelper.getInstance().deviceDao.insert(device);
        ConnectHelper.getInstance().reloadDevices();
        ConnectHelper.getInstance().deviceListDirty = true;
        ShadowDialog.reset();
        click(logout, R.id.submit_bt);
        assertEquals(app.getString(R.string.logout_notice04), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        ConnectHelper.getInstance().deviceDao.delete(device);
        ConnectHelper.getInstance().reloadDevices();
        click(logout, R.id.submit_bt);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_confirm).performClick();
        Intent sms = next(logout);
        assertEquals(LogOutSMSActivity.class.getName(), sms.getComponent().getClassName());

        LogOutSMSActivity code = Robolectric.buildActivity(LogOutSMSActivity.class, sms).setup().get();
        AccountAndShellJobsTest.waitFor(() -> backend.sentCode(phone, "cancel") != null);
        type(code, R.id.code_et, wrong(backend.sentCode(phone, "cancel")));
        click(code, R.id.submit_bt);
        AccountAndShellJobsTest.waitFor(() -> field(code, R.id.code_et).length() == 0);
        assertEquals(0, field(code, R.id.code_et).length());
        assertNull(shadowOf(code).getNextStartedActivity());
        assertTrue(registered(phone));

        type(code, R.id.code_et, backend.sentCode(phone, "cancel"));
        click(code, R.id.submit_bt);
        Intent done = next(code);
        assertEquals(LogOutSuccessfulActivity.class.getName(), done.getComponent().getClassName());
        assertFalse(registered(phone));
        LogOutSuccessfulActivity success = Robolectric.buildActivity(LogOutSuccessfulActivity.class, done).setup().get();
        click(success, R.id.submit_bt);
        assertTrue(success.isFinishing());
        assertTrue(logout.isFinishing());
        assertTrue(account.isFinishing());
    }

    @Test
    public void aWeChatPaymentResultLeavesTheAccountScreenWithoutLoading() throws Exception {
        signIn("13900000088");
        Robolectric.buildActivity(AccountSecurityActivity.class).setup();
        ShadowDialog.reset();
        // the event the pay callback posts for a paid order
        EventBus.getDefault().post(new WeChatAuthEvent(3, 0, null));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void navigationTrialIsRefusedAndOpensNoResultPage() throws Exception {
        backend.putNavGoods(2, "摩托车导航", "月卡", 30, 12f, 3, 1);
        signIn("13900000041");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new NaviPageAction().toMotorNavGoods(host);
        MotorNavGoodActivity goods = Robolectric.buildActivity(MotorNavGoodActivity.class, next(host)).setup().get();
        RecyclerView list = goods.findViewById(R.id.recycler_view_good);
        AccountAndShellJobsTest.waitFor(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());
        Button pay = goods.findViewById(R.id.bt_pay_start);
        AccountAndShellJobsTest.waitFor(() -> app.getString(R.string.motor_nav_pay_ensure).equals(String.valueOf(pay.getText())));
        assertEquals(app.getString(R.string.motor_nav_pay_ensure), String.valueOf(pay.getText()));

        click(goods, R.id.bt_trial);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok).performClick();
        AccountAndShellJobsTest.waitFor(() -> app.getString(R.string.open_nav_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(app.getString(R.string.open_nav_failed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(goods).getNextStartedActivity());
    }

    @Test
    public void feedbackIsSentOnceLongEnoughAndPendingCrashLogsAreUploaded() throws Exception {
        signIn("13900000161");
        ThinkRebackActivity feedback = Robolectric.buildActivity(ThinkRebackActivity.class).setup().get();
        click(feedback, R.id.bt_option_app);
        type(feedback, R.id.et_question, "黑屏");
        assertFalse(feedback.findViewById(R.id.bt_submit).isEnabled());
        type(feedback, R.id.et_question, "仪表导航投屏黑屏");
        click(feedback, R.id.bt_submit);
        AccountAndShellJobsTest.waitFor(feedback::isFinishing);
        assertTrue(feedback.isFinishing());
        Map<String, String> sent = backend.feedbacks().get(0);
        assertEquals("app", sent.get("type"));
        assertEquals("仪表导航投屏黑屏", sent.get("content"));
        assertEquals("13900000161", sent.get("mobile"));

        File dir = CrashHandler.getInstance().getLogDir(app);
        File crash = new File(dir, "crash_1.txt");
        File blank = new File(dir, "crash_2.txt");
        try (FileOutputStream out = new FileOutputStream(crash)) {
            out.write("java.lang.IllegalStateException: 1\n\n  at Ride.start\n".getBytes(StandardCharsets.UTF_8));
        }
        new FileOutputStream(blank).close();
        LogRequest.uploadErrorLogs(app);
        AccountAndShellJobsTest.waitFor(() -> !crash.exists());
        assertFalse(crash.exists());
        assertFalse(blank.exists());
        assertEquals(1, backend.uploadedLogs().size());
        assertNotNull(backend.uploadedLogs().get(0));
        assertEquals("|||java.lang.IllegalStateException: 1|  at Ride.start|", backend.uploadedLogs().get(0));
    }
}
