package com.cytefen.thinkride.ft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.cytefen.thinkride.ft.bluetooth.service.BleService;
import com.cytefen.thinkride.ft.home.device.DeviceSettingActivity;
import com.cytefen.thinkride.ft.bluetooth.connect.BleConnectActivity;
import com.cytefen.thinkride.ft.link.LinkActivity;
import com.cytefen.thinkride.ft.link.SQCustomLinkActivity;
import com.cytefen.thinkride.ft.link.active.InputImeiActivity;
import com.cytefen.thinkride.ft.adas.external.setting.AdasRemoveActivity;
import com.cytefen.thinkride.ft.dvr.settings.DvrSettingsActivity;
import com.cytefen.thinkride.ft.insidenavi.OfflineMapManagerActivity;
import com.cytefen.thinkride.ft.ota.hc.info.OtaInfoActivity;
import com.cytefen.thinkride.ft.ota.hc.update.BleOtaActivity;
import com.cytefen.thinkride.ft.ota.update.fail.UpdateFailedActivity;
import com.cytefen.thinkride.ft.ota.update.about.AboutEquipmentActivity;
import com.cytefen.thinkride.ft.ota.update.update.UpdateActivity;
import com.cytefen.thinkride.ft.screen.ScreenSettingActivity;
import com.cytefen.thinkride.ft.settings.securitywarning.SecurityWarningSettingActivity;
import com.lorrilin.data.entity.SqDevice;
import com.cytefen.thinkride.ft.process.service.MobileControlService;
import com.cytefen.thinkride.ft.process.service.WifiControlService;
import com.cytefen.thinkride.ft.unicode.UnicodeActivity;
import com.cytefen.thinkride.ft.wifiap.ScanQRCodeActivity;
import com.cytefen.thinkride.ft.wifiap.connecting.WIfiConnectingActivity;
import com.cytefen.thinkride.ft.wifiap.failed.ConnectWIfiGuideActivity;
import com.cytefen.thinkride.sdk.SQSdk;
import com.cytefen.thinkride.sdk.imp.SQAuthListener;
import com.cytefen.thinkride.util.PermissionHelper;
import com.google.gson.Gson;
import com.lorrilin.data.DeviceFunction;
import com.lorrilin.data.DeviceFunctionManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import stubs.thinkride.ThinkRideBackend;
import unnamed.ApiClient;
import unnamed.BleConnectWrapper;
import unnamed.BleRefusedEvent;
import unnamed.ConnectHelper;
import unnamed.LoginUtil;
import unnamed.ThinkRideApp;
import unnamed.TireRideNotifier;
import unnamed.WriteThread;

/**
 * T1 connect and activate a device, T2 device settings, T6 device OTA, T19 background services,
 * run from the SDK's page calls against the backend stand-in. SQSdk.init is refused by the
 * licence server, so the runs start behind it: signed in through the SDK's own login call.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {

    private static final String IMEI = "860000000000017";

    private static final String MAC = "AA:BB:CC:00:00:17";

    /** One for the class: the SDK's HTTP clients keep the base URL they were built with. */
    private static ThinkRideBackend backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        if (backend == null) {
            backend = new ThinkRideBackend(0);
            System.setProperty("thinkride.baseUrl", backend.baseUrl());
            System.setProperty("thinkride.gatewayUrl", backend.baseUrl());
        }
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
        assertFalse(SQSdk.isInit());
        LoginUtil.clearAccount();
    }

    /** Leaves no device, sign-in or BLE service behind for the tests that follow. */
    @After
    public void tearDown() {
        SqDevice device = ConnectHelper.getInstance().getDeviceByMac(MAC);
        if (device != null) {
            ConnectHelper.getInstance().removeDevice(device);
        }
        ConnectHelper.getInstance().removeDataDevice(MAC);
        ConnectHelper.getInstance().setBleService(null);
        SQSdk.getSQFunctionOptions().setSupportMoreDevice(true);
        LoginUtil.clearAccount();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    private void login() throws InterruptedException {
        login("13800000017");
    }

    private void login(String mobile) throws InterruptedException {
        AtomicBoolean in = new AtomicBoolean();
        LoginUtil.login(mobile, "rider", new com.cytefen.thinkride.sdk.login.SQLoginListener() {
            @Override
            public void onSuccess() {
                in.set(true);
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
        waitFor(in::get);
        assertTrue(in.get());
    }

    private Intent next(Activity from) throws InterruptedException {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Activates the IMEI device through InputImeiActivity and the activation page it opens. */
    private void activateImeiDevice() throws InterruptedException {
        UnicodeActivity activation = openActivation();
        waitFor(() -> activation.imeiFragment.activated);
        assertTrue(activation.imeiFragment.activated);
    }

    private UnicodeActivity openActivation() throws InterruptedException {
        backend.putTBoxProduct(IMEI, "1", MAC, "Dash", "P17", "仪表", "1.0.0", "{\"wifi\":1}");
        backend.putProduct("P17", "V17", "DASH", "仪表", "Dash", 1, 1, "{\"wifi\":1}");
        InputImeiActivity input = Robolectric.buildActivity(InputImeiActivity.class).setup().get();
        input.imeiInput.setText("86000000");
        assertFalse(input.confirmButton.isEnabled());
        input.imeiInput.setText(IMEI);
        assertTrue(input.confirmButton.isEnabled());
        input.confirmButton.performClick();
        Intent unicode = next(input);
        assertEquals(UnicodeActivity.class.getName(), unicode.getComponent().getClassName());
        assertEquals(IMEI, unicode.getStringExtra("imei"));
        UnicodeActivity activation = Robolectric.buildActivity(UnicodeActivity.class, unicode).setup().get();
        activation.findViewById(com.cytefen.thinkride.R.id.to_active_tv).performClick();
        return activation;
    }

    @Test
    public void aDeviceActivatedByOneRiderIsRefusedToAnother() throws Exception {
        login();
        activateImeiDevice();
        LoginUtil.clearAccount();
        login("13900000017");
        UnicodeActivity activation = openActivation();
        waitFor(() -> "该车辆已被绑定".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("该车辆已被绑定", ShadowToast.getTextOfLatestToast());
        assertFalse(activation.imeiFragment.activated);
        assertEquals(View.VISIBLE, activation.imeiFragment.activeButton.getVisibility());
    }

    @Test
    public void connectPageOpensOnceSignedInAndTheHotspotCodeStartsWifiConnecting() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicBoolean listenerRan = new AtomicBoolean();
        SQSdk.getSQPagesOperator().toPageDeviceConnect(host, () -> listenerRan.set(true));
        assertFalse(listenerRan.get());

        login();
        SQSdk.getSQPagesOperator().toPageDeviceConnect(host, () -> SQCustomLinkActivity.start(host));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(SQCustomLinkActivity.class.getName(), started.getComponent().getClassName());
        SQCustomLinkActivity link = Robolectric.buildActivity(SQCustomLinkActivity.class, started).setup().get();

        link.onActivityResult(111, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "http://link.example?DASH-AP"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(link).getNextStartedActivity());

        link.onActivityResult(111, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "http://link.example?DASH-AP&12345678&ap=1"));
        Intent connecting = next(link);
        assertEquals(WIfiConnectingActivity.class.getName(), connecting.getComponent().getClassName());
        WIfiConnectingActivity joining = Robolectric.buildActivity(WIfiConnectingActivity.class, connecting).setup().get();
        Intent guide = next(joining);
        assertEquals(ConnectWIfiGuideActivity.class.getName(), guide.getComponent().getClassName());
        Robolectric.buildActivity(ConnectWIfiGuideActivity.class, guide).setup();

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA);
        link.getWifiConnectView().performClick();
        Intent scan = shadowOf(link).getNextStartedActivity();
        assertEquals(ScanQRCodeActivity.class.getName(), scan.getComponent().getClassName());
        Robolectric.buildActivity(ScanQRCodeActivity.class, scan).setup();

        // the BLE scan waits for the SDK's initialisation, which the licence server refused
        shadowOf(app).grantPermissions(PermissionHelper.getBlePermissions());
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        link.getBleConnectView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedService());
        Robolectric.buildActivity(BleConnectActivity.class).setup();
        Robolectric.buildActivity(LinkActivity.class).setup();
    }

    @Test
    public void scannedCodesAreCheckedBeforeJoiningTheHotspotOrLookingUpTheImei() throws Exception {
        login();
        backend.putTBoxProduct(IMEI, "1", MAC, "Dash", "P17", "仪表", "1.0.0", "{\"wifi\":1}");
        SQCustomLinkActivity link = Robolectric.buildActivity(SQCustomLinkActivity.class).setup().get();
        String invalid = link.getString(com.cytefen.thinkride.R.string.wifi_ap_info_invalid);

        link.onActivityResult(111, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "http://link.example?DASH-AP&&ap=1"));
        assertEquals(invalid, ShadowToast.getTextOfLatestToast());
        for (String code : new String[]{"86000000001", "86000000000001X;P17"}) {
            ShadowToast.reset();
            link.onActivityResult(112, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
            assertEquals(invalid, ShadowToast.getTextOfLatestToast());
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(link).getNextStartedActivity());

        link.onActivityResult(112, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "860000000000099;P17"));
        waitFor(() -> ShadowToast.shownToastCount() > 0 && "设备不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("设备不存在", ShadowToast.getTextOfLatestToast());
        link.onActivityResult(112, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", IMEI + ";P17"));
        Intent activation = next(link);
        assertEquals(IMEI, activation.getStringExtra("imei"));
        assertTrue(link.isFinishing());
    }

    @Test
    public void aShortHotspotTypedByHandIsTaken() throws Exception {
        login();
        SQCustomLinkActivity link = Robolectric.buildActivity(SQCustomLinkActivity.class).setup().get();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // what the manual Wi-Fi dialog's connect button sends
        link.connectWifi("AP", "1234");
        assertEquals("AP&1234&ap=1", ShadowToast.getTextOfLatestToast());
        Intent connecting = next(link);
        assertEquals(WIfiConnectingActivity.class.getName(), connecting.getComponent().getClassName());
    }

    @Test
    public void imeiActivationBindsTheDeviceAndItsSettingsPagesOpen() throws Exception {
        login();
        activateImeiDevice();
        SqDevice device = ConnectHelper.getInstance().getDeviceByMac(MAC);
        assertEquals(1, device.getActivationStatus());

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SQSdk.getSQPagesOperator().toDeviceSettingPage(host, MAC);
        Intent settings = shadowOf(host).getNextStartedActivity();
        assertEquals(DeviceSettingActivity.class.getName(), settings.getComponent().getClassName());
        DeviceSettingActivity page = Robolectric.buildActivity(DeviceSettingActivity.class, settings).setup().get();
        assertFalse(page.isFinishing());
        // a link refused over the connection limit says so
        page.targetAddress = MAC;
        page.onBleRefused(new BleRefusedEvent(MAC, 2));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast(page.getString(com.cytefen.thinkride.R.string.ble_tip_count_limit)));

        SecurityWarningSettingActivity.start(page, device.getTuc(), device.getUc());
        Intent warning = shadowOf(page).getNextStartedActivity();
        assertEquals(SecurityWarningSettingActivity.class.getName(), warning.getComponent().getClassName());
        SecurityWarningSettingActivity alarms = Robolectric.buildActivity(SecurityWarningSettingActivity.class, warning).setup().get();
        waitFor(() -> alarms.knockAlarmButton.isSelected());
        assertTrue(alarms.knockAlarmButton.isSelected());
        alarms.knockAlarmButton.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(com.pelnorex.thinkride.R.id.bt_cancel).performClick();
        assertTrue(alarms.knockAlarmButton.isSelected());
        alarms.knockAlarmButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(com.pelnorex.thinkride.R.id.bt_ok).performClick();
        waitFor(() -> !alarms.knockAlarmButton.isSelected());
        SecurityWarningSettingActivity reopened = Robolectric.buildActivity(SecurityWarningSettingActivity.class, warning).setup().get();
        waitFor(() -> reopened.lowPowerAlarmButton.isSelected());
        assertFalse(reopened.knockAlarmButton.isSelected());

        ScreenSettingActivity.launch(page, MAC, device.getTuc());
        DvrSettingsActivity.launch(page, 1);
        OfflineMapManagerActivity.start(page);
        AdasRemoveActivity.launch(page, MAC, device.getAdasMac(), false);
        for (Intent opened; (opened = shadowOf(page).getNextStartedActivity()) != null; ) {
            Activity screen = Robolectric.buildActivity(classOf(opened), opened).setup().get();
            assertNotNull(screen.findViewById(android.R.id.content));
        }
    }

    @Test
    public void startupKeepsTheBoundDeviceWhenANewerRowIsEcologicalAndItsModeIsStoredByImei() throws Exception {
        login();
        activateImeiDevice();
        // an ADAS row added after the binding: ecological, with the placeholder tuc "F"
        assertTrue(ConnectHelper.getInstance().addEcologyDevice("860000000000018", 1));
        // the host app keeps a single device, then ThinkRideApp loads the list at startup
        SQSdk.getSQFunctionOptions().setSupportMoreDevice(false);
        ConnectHelper.getInstance().initList();
        // the row goes once initList holds the DAO's lock; taking the lock waits for the rest
        waitFor(() -> ConnectHelper.getInstance().getDeviceByImei("860000000000018") == null);
        synchronized (ThinkRideApp.getDaoSession().getSqDeviceDao()) {
            assertNotNull(ConnectHelper.getInstance().getDeviceFromDbByMac(MAC));
        }
        SqDevice device = ConnectHelper.getInstance().getDeviceByMac(MAC);
        assertNotNull(device);

        // as a TBox (ecology type 2), what the home page's mode popup does for it
        device.setEcologyType(2);
        ConnectHelper.getInstance().setModeEffectType(device, 3);
        waitFor(() -> ThinkRideApp.getDaoSession().getSqDeviceDao().load(device.getId()).getModeEffectType() == 3);
        assertEquals(3, ThinkRideApp.getDaoSession().getSqDeviceDao().load(device.getId()).getModeEffectType());
    }

    /**
     * The dashcam's BLE link as the app writes to it (the device can't be had): it records each
     * message's recording time and each frame, and is busy for its first two write checks.
     */
    private static class DashcamLink extends BleConnectWrapper {
        final List<Object> sent = new ArrayList<>();
        int busyChecks = 2;

        DashcamLink(Application app) {
            super(app, 0, BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC), null, false);
        }

        @Override
        public void sendBytesJson(JSONObject message) {
            sent.add(message == null ? null : message.optInt("time"));
        }

        @Override
        public boolean isWriteEnable() {
            return busyChecks-- <= 0;
        }

        @Override
        public void writeValue(byte[] frame) {
            sent.add(Arrays.toString(frame));
        }
    }

    @Test
    public void eachConfirmedRecordingPeriodIsSentToTheDevice() throws Exception {
        DashcamLink link = new DashcamLink(app);
        ConnectHelper.getInstance().putDataDevice(MAC, link);
        ConnectHelper.getInstance().setAddress(MAC, false);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        for (int seconds : new int[]{120, 300}) {
            DvrSettingsActivity.launch(host, seconds);
            DvrSettingsActivity page = Robolectric.buildActivity(DvrSettingsActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
            page.confirmButton.performClick();
            assertTrue(page.isFinishing());
        }
        assertEquals(Arrays.asList(2, 5), link.sent);
    }

    @Test
    public void aFileTransfersEndFrameWaitsForTheLastDataFrameToBeWritten() {
        DashcamLink link = new DashcamLink(app);
        TireRideNotifier.sendFileEnd(link);
        assertEquals(Arrays.asList(Arrays.toString(new byte[]{'$', 'F', 'I', 'L', 'E', 3})), link.sent);
    }

    /** A combination screen in navigation asks for a packet past the queue's end; the queue is still written. */
    @Test
    public void aResyncPastTheQueueLeavesTheWriterWriting() throws Exception {
        SqDevice combo = new SqDevice("AA:BB:CC:00:00:79");
        combo.setUc("P79");
        ThinkRideApp.getDaoSession().getSqDeviceDao().insert(combo);
        DeviceFunction function = new Gson().fromJson("{\"project_type\":\"combination_screen\"}", DeviceFunction.class);
        function.setProductCode("P79");
        DeviceFunctionManager.cacheFunction(function);
        ConnectHelper.getInstance().setAddress(combo.getMac(), false);
        ThinkRideApp.getInstance().setInNavi(true);
        DashcamLink link = new DashcamLink(app);
        WriteThread writer = new WriteThread();
        writer.setWriter(link);
        writer.setDaemon(true);
        writer.start();
        writer.syncSendIndex(3);
        writer.enqueueJson(new JSONObject("{\"speed\":20}"));
        waitFor(() -> !link.sent.isEmpty());
        writer.setRunning(false);
        ThinkRideApp.getInstance().setInNavi(false);
        ThinkRideApp.getDaoSession().getSqDeviceDao().delete(combo);
        assertEquals(1, link.sent.size());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    @Test
    public void otaInfoOffersTheBackendsPackageAndAsksForTheBleLinkBeforeUpdating() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        login();
        activateImeiDevice();
        SQSdk.getSQPagesOperator().toPageDeviceOtaInfo(host);
        assertNull(shadowOf(host).getNextStartedActivity());

        // the versions the device reports once its link is up
        SqDevice device = ConnectHelper.getInstance().getDeviceByMac(MAC);
        device.setVersion("DASH-V1");
        device.setMcuVersion("1.0.0");
        ConnectHelper.getInstance().updateDevice(device);
        backend.putOtaPackage("DASH-V1", 0, "mcuversion", "1.0.0", 1024, "旧版本",
                backend.baseUrl() + "files/mcu-old.bin", "00");
        AboutEquipmentActivity.start(host, device.getTuc(), false, true);
        AboutEquipmentActivity about = Robolectric.buildActivity(AboutEquipmentActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        waitFor(() -> about.device != null);
        about.startUpdate();
        OtaInfoActivity upToDate = Robolectric.buildActivity(OtaInfoActivity.class, shadowOf(about).getNextStartedActivity()).setup().get();
        waitFor(() -> upToDate.otaInfos != null);
        assertTrue(upToDate.otaInfos.isEmpty());
        upToDate.agreeCheckView.performClick();
        Dialog before = ShadowDialog.getLatestDialog();
        upToDate.downloadButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(before, ShadowDialog.getLatestDialog());

        backend.putOtaPackage("DASH-V1", 0, "mcuversion", "2.0.0", 1024, "修复已知问题",
                backend.baseUrl() + "files/mcu.bin", "00");
        about.startUpdate();
        Intent otaInfo = shadowOf(about).getNextStartedActivity();
        assertEquals(OtaInfoActivity.class.getName(), otaInfo.getComponent().getClassName());
        OtaInfoActivity info = Robolectric.buildActivity(OtaInfoActivity.class, otaInfo).setup().get();
        waitFor(() -> info.otaInfos != null);
        assertEquals(1, info.otaInfos.size());
        assertEquals("2.0.0", info.otaInfos.get(0).getEndVersion());

        info.downloadButton.performClick();
        assertEquals(info.getString(com.cytefen.thinkride.R.string.please_check_the_relevant_statement), ShadowToast.getTextOfLatestToast());
        info.agreeCheckView.performClick();
        info.downloadButton.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before);
        assertNotSame(before, ShadowDialog.getLatestDialog());
        assertNull(shadowOf(info).getNextStartedActivity());

        UpdateActivity.start(about, device.getTuc(), 1);
        Robolectric.buildActivity(UpdateActivity.class, shadowOf(about).getNextStartedActivity()).setup();
        UpdateFailedActivity.start(about, device.getTuc(), 1, false);
        Robolectric.buildActivity(UpdateFailedActivity.class, shadowOf(about).getNextStartedActivity()).setup();
        BleOtaActivity.start(info, MAC);
        Robolectric.buildActivity(BleOtaActivity.class, shadowOf(info).getNextStartedActivity()).setup();
    }

    @Test
    public void aCachedRequestThatTheServerRefusesKeepsItsErrorAndIsAskedAgain() throws Exception {
        // The stand-in has no weather warning route, so it answers 404 each time.
        for (int i = 0; i < 2; i++) {
            assertEquals(404, ApiClient.getInstance().createDefaultApi().getWeatherWarning("杭州", "0").execute().code());
        }
    }

    @Test
    public void bleServiceStartsOnlyWithItsPermissionsAndRegistersWithConnectHelper() {
        BleService.start(app);
        assertNull(shadowOf(app).getNextStartedService());

        shadowOf(app).grantPermissions(PermissionHelper.getBlePermissions());
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        BleService.start(app);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(BleService.class.getName(), started.getComponent().getClassName());
        BleService service = Robolectric.buildService(BleService.class, started).create().startCommand(0, 1).get();
        assertSame(service, ConnectHelper.getInstance().getBleService());
    }

    @Test
    public void mobileAndWifiProcessServicesStartAndExchangeTheirBinders() {
        shadowOf(app).grantPermissions(PermissionHelper.getWIFIPermissions());
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MobileControlService.startMobileService(app);
        Intent startedMobile = shadowOf(app).getNextStartedService();
        assertEquals(MobileControlService.class.getName(), startedMobile.getComponent().getClassName());

        ServiceController<MobileControlService> mobile = Robolectric.buildService(MobileControlService.class, startedMobile).create();
        Intent startedWifi = shadowOf(app).getNextStartedService();
        assertEquals(WifiControlService.class.getName(), startedWifi.getComponent().getClassName());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, MobileControlService.class),
                new ComponentName(app, MobileControlService.class), mobile.get().onBind(startedMobile));
        ServiceController<WifiControlService> wifi = Robolectric.buildService(WifiControlService.class, startedWifi);
        wifi.get().onCreate();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, WifiControlService.class),
                new ComponentName(app, WifiControlService.class), wifi.get().onBind(startedWifi));
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(wifi.get().mobileController);
        assertNotNull(wifi.get().msgCenter);
        assertNotNull(mobile.get().wifiController);
        assertNotNull(mobile.get().msgCenter);
    }
}
