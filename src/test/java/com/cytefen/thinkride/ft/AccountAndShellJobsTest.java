package com.cytefen.thinkride.ft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cytefen.lorrilin.wxapi.WXPayEntryActivity;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.manager.PreferencesManager;
import com.pelnorex.thinkride.bean.ItemSetting;
import com.pelnorex.thinkride.util.SPUtils;
import com.cytefen.thinkride.ft.projection.service.ProjectionService;
import com.lorrilin.map.gaode.navigation.AMapNavigationService;
import com.lorrilin.map.gaode.util.AMapUtil;
import com.cytefen.thinkride.ft.auth.login.LoginActivity;
import com.cytefen.thinkride.ft.auth.login.captcha.CaptchaFragment;
import com.cytefen.thinkride.ft.auth.login.reg.RegFragment;
import com.cytefen.thinkride.ft.auth.login.reg.success.RegisterSuccessActivity;
import com.cytefen.thinkride.ft.auth.pwdfetch.PwdFetchingActivity;
import com.cytefen.thinkride.ft.auth.pwdset.PwdSettingActivity;
import com.cytefen.thinkride.ft.auth.pwdupdate.UpdatePasswordActivity;
import com.cytefen.thinkride.flavor.bluestar.guide.GuideActivity;
import com.cytefen.thinkride.ft.frame.SQFrameActivity;
import com.cytefen.thinkride.ft.home.mine.MineFragment;
import com.cytefen.thinkride.ft.home.mine.collect.MyCollectActivity;
import com.cytefen.thinkride.ft.launcher.BootPageActivity;
import com.cytefen.thinkride.ft.launcher.LauncherActivity;
import com.cytefen.thinkride.ft.launcher.PrivacyActivity;
import com.cytefen.thinkride.ft.motornavi.MotorInfoActivity;
import com.cytefen.thinkride.ft.motornavi.MotorNavGoodActivity;
import com.cytefen.thinkride.ft.motornavi.PayCashierActivity;
import com.cytefen.thinkride.ft.order.OrderListActivity;
import com.cytefen.thinkride.ft.order.ServiceOrderFragment;
import com.cytefen.thinkride.ft.tbox.set.TBoxSetActivity;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.flexiblescreen.component.FlexScreenComponent;
import com.lorrilin.flexiblescreen.ui.FlexScreenSettingActivity;
import com.lorrilin.map.gaode.ui.amap.route.MyAmapRouteActivity;
import com.cytefen.thinkride.ft.privacy.ProtocolActivity;
import com.cytefen.thinkride.ft.settings.SettingsActivity;
import com.cytefen.thinkride.ft.settings.about.AboutActivity;
import com.cytefen.thinkride.ft.settings.profile.PersonInformationActivity;
import com.cytefen.thinkride.ft.settings.reback.ThinkRebackActivity;
import com.cytefen.thinkride.ft.settings.unit.UnitSettingActivity;
import com.cytefen.thinkride.ft.settings.voice.VoiceAssistantActivity;
import com.cytefen.thinkride.sdk.SQSdk;
import com.cytefen.thinkride.sdk.imp.SQAuthListener;
import com.cytefen.thinkride.sdk.login.SQLoginListener;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import stubs.thinkride.ThinkRideBackend;
import unnamed.ConnectHelper;
import unnamed.HomeView;
import unnamed.LoginUtil;
import unnamed.NaviPageAction;
import unnamed.ThinkRideApp;
import unnamed.UnitSystemManager;

/**
 * T15 account pages, T16 settings, T18 launcher shell, T4 navigation subscription, T14 TBox
 * settings, T17 flexible-screen entry and T3 navigation, run against the backend stand-in.
 * SQSdk.init is refused by the licence server, so each run starts from the screen behind it.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountAndShellJobsTest {

    private static ThinkRideBackend backend;
    private Application app;

    /** Set before the application starts, since the SDK may call its backend as it comes up. */
    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new ThinkRideBackend(0);
        System.setProperty("thinkride.baseUrl", backend.baseUrl());
        System.setProperty("thinkride.gatewayUrl", backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    @Before
    public void setUp() throws Exception {
        System.setProperty("thinkride.baseUrl", backend.baseUrl());
        System.setProperty("thinkride.gatewayUrl", backend.baseUrl());
        app = RuntimeEnvironment.getApplication();
        // The SDK outlives a test: once the launcher started it, init does not run again.
        if (SQSdk.isInit()) {
            LoginUtil.clearAccount();
            return;
        }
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

        String code = backend.sentCode(phone, "register");
        type(login, R.id.captcha_et, (code.charAt(0) == '9' ? "0" : "9") + code.substring(1));
        waitFor(() -> ((EditText) login.findViewById(R.id.captcha_et)).getText().length() == 0);
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        type(login, R.id.captcha_et, code);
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

    private static void signIn(String phone) throws InterruptedException {
        LoginUtil.login(phone, "rider", new SQLoginListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
        waitFor(LoginUtil::isLoggedIn);
        assertTrue(LoginUtil.isLoggedIn());
    }

    /** Another phone signs in to the same account, so the backend replaces the token this one holds. */
    private static void signInElsewhere(String phone) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(backend.baseUrl() + "api/login/mobile").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("mobile=" + phone).getBytes());
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
    }

    @Test
    public void forgottenPasswordIsResetByCodeThenChangedAndAReplacedTokenSignsOut() throws Exception {
        String phone = "13900000016";
        signIn(phone);
        LoginActivity.openLogin(app);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        click(login, R.id.pwd_forget_tv);
        Intent fetching = next(login);
        assertEquals(PwdFetchingActivity.class.getName(), fetching.getComponent().getClassName());

        PwdFetchingActivity fetch = Robolectric.buildActivity(PwdFetchingActivity.class, fetching).setup().get();
        type(fetch, R.id.mobile_et, "12345678901");
        click(fetch, R.id.pwd_fetching_bt);
        assertFalse(fetch.isFinishing());
        type(fetch, R.id.mobile_et, phone);
        click(fetch, R.id.pwd_fetching_bt);
        waitFor(fetch::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(fetch).getResultCode());

        shadowOf(login).receiveResult(fetching, Activity.RESULT_OK, shadowOf(fetch).getResultIntent());
        assertTrue(login.currentFragment instanceof CaptchaFragment);
        shadowOf(Looper.getMainLooper()).idle();
        type(login, R.id.captcha_et, backend.sentCode(phone, "forget"));
        PwdSettingActivity pwd = Robolectric.buildActivity(PwdSettingActivity.class, next(login)).setup().get();
        type(pwd, R.id.pwd_et, "reset16");
        type(pwd, R.id.pwd_confirm_et, "reset16");
        click(pwd, R.id.confirm_bt);
        waitFor(pwd::isFinishing);
        assertTrue(pwd.isFinishing());

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UpdatePasswordActivity.start(host);
        UpdatePasswordActivity update = Robolectric.buildActivity(UpdatePasswordActivity.class, next(host)).setup().get();
        type(update, R.id.et_password, "wrong16");
        type(update, R.id.et_new_password, "newpwd16");
        click(update, R.id.submit_bt);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertNotNull(ShadowDialog.getLatestDialog());
        assertFalse(update.isFinishing());
        type(update, R.id.et_password, "reset16");
        click(update, R.id.submit_bt);
        waitFor(update::isFinishing);
        assertTrue(update.isFinishing());

        signInElsewhere(phone);
        UpdatePasswordActivity stale = Robolectric.buildActivity(UpdatePasswordActivity.class).setup().get();
        type(stale, R.id.et_password, "newpwd16");
        type(stale, R.id.et_new_password, "again16");
        click(stale, R.id.submit_bt);
        waitFor(() -> !LoginUtil.isLoggedIn());
        assertFalse(LoginUtil.isLoggedIn());
    }

    @Test
    public void settingsPagesOpenSignedInAndTheUnitChoiceIsKept() throws Exception {
        signIn("13900000017");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertFalse(settings.isFinishing());
        for (Class<? extends Activity> page : java.util.Arrays.asList(AboutActivity.class, VoiceAssistantActivity.class,
                ThinkRebackActivity.class, ProtocolActivity.class, MyCollectActivity.class)) {
            assertFalse(page.getSimpleName(), Robolectric.buildActivity(page).setup().get().isFinishing());
        }
        UnitSettingActivity unit = Robolectric.buildActivity(UnitSettingActivity.class).setup().get();
        click(unit, R.id.ll_british);
        assertEquals(2, UnitSystemManager.getInstance().getUnitSystem());
        click(unit, R.id.ll_metric);
        assertEquals(1, UnitSystemManager.getInstance().getUnitSystem());
    }

    @Test
    public void theMinePagesOrderAndSettingRowsOpenTheirPages() throws Exception {
        signIn("13900000087");
        ActivityController<FragmentActivity> page = Robolectric.buildActivity(FragmentActivity.class);
        page.get().setTheme(R.style.ThinkRideTheme);
        FragmentActivity host = page.setup().get();
        MineFragment mine = new MineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        // the rows as the page lists them: the order list first, the settings last
        List<ItemSetting> rows = mine.createSettingItems();
        rows.get(0).getTask().run();
        assertEquals(OrderListActivity.class.getName(), next(host).getComponent().getClassName());
        rows.get(rows.size() - 1).getTask().run();
        assertEquals(SettingsActivity.class.getName(), next(host).getComponent().getClassName());
    }

    @Test
    public void profileRowsWaitForTheUserInfoInsteadOfCrashing() throws Exception {
        // signed out, so no user info loads and no picker is built
        PersonInformationActivity profile = Robolectric.buildActivity(PersonInformationActivity.class).setup().get();
        profile.genderItem.performClick();
        profile.birthdayItem.performClick();
        profile.heightItem.performClick();
        profile.weightItem.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(profile.isFinishing());
    }

    /** The signed-in rider's profile as the backend keeps it. */
    private static String myInfo() {
        try (java.io.InputStream in = new java.net.URL(backend.baseUrl() + "api/my/info?token=" + ThinkRideApp.getToken3()).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    @Test
    public void aHeightPickedWithNoGenderSetLeavesTheGenderUnset() throws Exception {
        signIn("13900000089");
        PersonInformationActivity profile = Robolectric.buildActivity(PersonInformationActivity.class).setup().get();
        waitFor(() -> profile.heightPicker != null);
        profile.heightItem.performClick();
        // the picker's title bar holds cancel, title and submit; the wheel stands at 170cm
        ViewGroup shown = profile.findViewById(R.id.activity_rootview);
        ((ViewGroup) ((ViewGroup) shown.getChildAt(shown.getChildCount() - 1)).getChildAt(0)).getChildAt(2).performClick();
        waitFor(() -> myInfo().contains("\"height\":170"));
        assertTrue(myInfo(), myInfo().contains("\"gender\":\"\""));
    }

    /**
     * The home frame binds the navigation and projection services: they answer with their own
     * binders, the navigation one after the map's privacy consent that SQNavigationManage.init
     * records before it binds.
     */
    private void serveBinder(Class<? extends Service> type) {
        Intent intent = new Intent(app, type);
        Service service = Robolectric.buildService(type, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, type), service.onBind(intent));
    }

    @Test
    public void launcherAsksForPrivacyThenShowsTheGuideAndTheHomeFrame() throws Exception {
        AMapUtil.privacyAgreed(app);
        serveBinder(AMapNavigationService.class);
        serveBinder(ProjectionService.class);
        // As on a fresh install: no consent and no basic-mode choice stored yet.
        PreferencesManager.savePrivacyAgreed(false);
        SPUtils.remove("basic_functional");
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent privacy = next(launcher);
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        PrivacyActivity consent = Robolectric.buildActivity(PrivacyActivity.class, privacy).setup().get();
        click(consent, R.id.btn_agree);
        Intent boot = next(consent);
        assertEquals(BootPageActivity.class.getName(), boot.getComponent().getClassName());
        BootPageActivity bootPage = Robolectric.buildActivity(BootPageActivity.class, boot).setup().get();
        click(bootPage, R.id.btn_next);
        Intent home = next(bootPage);
        assertEquals(SQFrameActivity.class.getName(), home.getComponent().getClassName());
        SQFrameActivity frame = Robolectric.buildActivity(SQFrameActivity.class, home).setup().get();
        assertFalse(frame.isFinishing());
        assertFalse(Robolectric.buildActivity(GuideActivity.class).setup().get().isFinishing());
        // Released for the tests after this one; its receiver was registered with an earlier
        // test's application, which this one's cannot unregister.
        try {
            SQSdk.release();
        } catch (IllegalArgumentException notRegisteredHere) {
            assertFalse(SQSdk.isInit());
        }
        assertFalse(SQSdk.isInit());
    }

    /** Any page refresh, such as after a language change, relabels the home frame's device and riding texts. */
    @Test
    public void homeFrameRelabelsItsDeviceAndRidingTextsOnAPageRefresh() throws Exception {
        AMapUtil.privacyAgreed(app);
        serveBinder(AMapNavigationService.class);
        serveBinder(ProjectionService.class);
        SQFrameActivity frame = Robolectric.buildActivity(SQFrameActivity.class).setup().get();
        waitFor(() -> frame.fragment.homeFragment != null && frame.fragment.homeFragment.getView() != null);
        HomeView home = (HomeView) frame.fragment.homeFragment.homeView;
        home.onPageRefresh();
        assertEquals("连接设备", home.connectDeviceText.getText().toString());
        assertEquals("次", home.ridingNumberUnitText.getText().toString());
    }

    @Test
    public void navigationPackagesListFromTheBackendAndAnOrderPaymentStaysUnpaid() throws Exception {
        backend.putNavGoods(1, "摩托车导航", "年卡", 365, 98f, 3, 1);
        signIn("13900000004");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new NaviPageAction().toMotorInfo(host, false);
        MotorInfoActivity info = Robolectric.buildActivity(MotorInfoActivity.class, next(host)).setup().get();
        click(info, R.id.tv_open_navi);
        MotorNavGoodActivity goods = Robolectric.buildActivity(MotorNavGoodActivity.class, next(info)).setup().get();
        RecyclerView list = goods.findViewById(R.id.recycler_view_good);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());

        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        assertFalse(orders.isFinishing());
        // The stand-in serves no order list, so the first page fails; the list stays free to load again.
        ServiceOrderFragment all = (ServiceOrderFragment) orders.fragments.get(0);
        waitFor(() -> all.adapter != null && !all.loading.get());
        assertNotNull(all.adapter);
        assertFalse(all.loading.get());
        PayCashierActivity.launch(host, 0, 98f, 3, "NAV0004", System.currentTimeMillis() / 1000, "");
        PayCashierActivity cashier = Robolectric.buildActivity(PayCashierActivity.class, next(host)).setup().get();
        click(cashier, R.id.bt_pay_start);
        PayCashierActivity paying = cashier;
        waitFor(() -> paying.findViewById(R.id.bt_pay_start).isEnabled());
        assertEquals("支付失败！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(cashier).getNextStartedActivity());
    }

    @Test
    public void cashierCountdownShowsTheMinutesAndSecondsLeft() throws Exception {
        signIn("13900000031");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // a create time of 0 starts the full 15 minutes now
        PayCashierActivity.launch(host, 0, 98f, 3, "NAV0031", 0, "");
        ActivityController<PayCashierActivity> cashier = Robolectric.buildActivity(PayCashierActivity.class, next(host)).create();
        TextView countdown = cashier.get().findViewById(R.id.tv_pay_count_down);
        // as the page opens, before the timer's first tick
        assertTrue(countdown.getText().toString(), countdown.getText().toString().matches("剩余支付时间1[45]:\\d\\d"));
        cashier.start().resume().visible();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(countdown.getText().toString(), countdown.getText().toString().matches("剩余支付时间14:5\\d"));
    }

    @Test
    public void aWeChatPaymentResultReachesTheCashier() throws Exception {
        signIn("13900000086");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PayCashierActivity.launch(host, 0, 98f, 3, "NAV0086", System.currentTimeMillis() / 1000, "");
        PayCashierActivity cashier = Robolectric.buildActivity(PayCashierActivity.class, next(host)).setup().get();
        // WeChat answers the payment through the SDK's channel, as it answers a sign-in
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        Bundle bundle = new Bundle();
        paid.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.token = "com.tencent.mm.openapi.token";
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        Robolectric.buildActivity(WXPayEntryActivity.class, next(host)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cashier.isFinishing());
    }

    /** A paired device as the SDK stores it once activated. */
    private static SqDevice storeDevice(String mac, String imei, int ecologyType) {
        SqDevice device = new SqDevice(mac);
        device.setTuc("TUC" + mac.replace(":", ""));
        device.setImei(imei);
        device.setActivationStatus(1);
        device.setIsItCertified(1);
        device.setEcologyType(ecologyType);
        device.setVersion("1.0.0");
        ConnectHelper.getInstance().deviceDao.insert(device);
        ConnectHelper.getInstance().reloadDevices();
        ConnectHelper.getInstance().deviceListDirty = true;
        return device;
    }

    @Test
    public void tboxSettingsOpenForTheStoredTBox() throws Exception {
        signIn("13900000014");
        storeDevice("AA:BB:CC:00:00:14", "860000000000014", 0);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TBoxSetActivity.start(host, "860000000000014", false);
        TBoxSetActivity tbox = Robolectric.buildActivity(TBoxSetActivity.class, next(host)).setup().get();
        assertFalse(tbox.isFinishing());
    }

    @Test
    public void flexibleScreenSettingOpensFromThePageActionForAStoredScreen() throws Exception {
        signIn("13900000017");
        SqDevice screen = storeDevice("AA:BB:CC:00:00:17", "", 4);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FlexScreenComponent.getPageAction().gotoSetting(host, screen.getMac(), screen.getTuc(), "屏", "", 0, "1.0.0");
        Intent opened = next(host);
        assertEquals(FlexScreenSettingActivity.class.getName(), opened.getComponent().getClassName());
        assertFalse(Robolectric.buildActivity(FlexScreenSettingActivity.class, opened).setup().get().isFinishing());
    }

    @Test
    public void flexibleScreenSettingOpensForAScreenWithNoStoredFlexDevice() throws Exception {
        signIn("13900000018");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FlexScreenComponent.getPageAction().gotoSetting(host, "AA:BB:CC:00:00:18", "", "屏", "", 0, "1.0.0");
        assertFalse(Robolectric.buildActivity(FlexScreenSettingActivity.class, next(host)).setup().get().isFinishing());
    }

    @Test
    public void mapNavigationOpensTheRoutePageOnceSignedInWithLocation() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        SQSdk.getSQPagesOperator().toPageMapNavigation(host);
        Intent first = shadowOf(host).getNextStartedActivity();
        assertTrue(first == null || !first.getComponent().getClassName().equals(MyAmapRouteActivity.class.getName()));

        signIn("13900000003");
        AMapUtil.privacyAgreed(app);
        serveBinder(AMapNavigationService.class);
        SQSdk.agreeToPrivacy();
        SQSdk.getSQPagesOperator().toPageMapNavigation(host);
        Intent route = next(host);
        assertEquals(MyAmapRouteActivity.class.getName(), route.getComponent().getClassName());
        assertFalse(Robolectric.buildActivity(MyAmapRouteActivity.class, route).setup().get().isFinishing());
    }
}
