package com.cytefen.thinkride.ft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.os.UserHandle;
import android.service.notification.StatusBarNotification;
import android.view.View;

import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.dvr.home.DvrHomeActivity;
import com.cytefen.thinkride.ft.dvr.playing.DvrPlayingActivity;
import com.cytefen.thinkride.ft.home.mine.permission.CheckPermissionsActivity;
import com.cytefen.thinkride.ft.home.mine.permission.ShowPermissionActivity;
import com.cytefen.thinkride.ft.imageviewer.PhotoListActivity;
import com.cytefen.thinkride.ft.notification.MyNotificationListenerService;
import com.cytefen.thinkride.ft.process.service.MobileControlService;
import com.cytefen.thinkride.ft.process.service.WifiControlService;
import com.cytefen.thinkride.ft.settings.appmanager.AppManagerActivity;
import com.cytefen.thinkride.ft.settings.appnotify.AppNotifyActivity;
import com.cytefen.thinkride.ft.settings.notify.NotifyActivity;
import com.cytefen.thinkride.sdk.SQSdk;
import com.cytefen.thinkride.sdk.imp.SQAuthListener;
import com.cytefen.thinkride.sdk.login.SQLoginListener;
import com.cytefen.thinkride.util.PermissionHelper;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import stubs.thinkride.ThinkRideBackend;
import unnamed.ConnectHelper;
import unnamed.DvrHelper;
import unnamed.DvrMessageHandler;
import unnamed.LoginUtil;
import unnamed.Permission;
import unnamed.WifiController;

@RunWith(RobolectricTestRunner.class)
public class DvrNotifyPermissionJobTest {

    static final String TUC = "TUC0000000000002";
    static final String MAC = "AA:BB:CC:DD:EE:02";

    private static ThinkRideBackend backend;
    private Application app;
    private Activity host;

    static void waitFor(BooleanSupplier done, int rounds) throws InterruptedException {
        for (int i = 0; i < rounds && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Before the application starts, since it runs SQSdk.init itself. */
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
        waitFor(() -> refused.get() >= 0, 500);
        assertEquals(0, refused.get());
        LoginUtil.clearAccount();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** What SQSdk.login reaches once the licence passes; here it starts behind the check. */
    void logIn() throws InterruptedException {
        AtomicBoolean loggedIn = new AtomicBoolean();
        LoginUtil.login("13800000002", "rider", new SQLoginListener() {
            @Override
            public void onSuccess() {
                loggedIn.set(true);
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
        waitFor(loggedIn::get, 500);
        assertTrue(loggedIn.get());
    }

    static Permission row(CheckPermissionsActivity page, int id) {
        for (Permission p : page.adapter.getData()) {
            if (p.getId() == id) {
                return p;
            }
        }
        throw new AssertionError("no row " + id);
    }

    @Test
    public void permissionCheckShowsWhatIsMissingAndRechecks() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        SQSdk.getSQPagesOperator().toPagePermissionDetection(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        CheckPermissionsActivity page = Robolectric.buildActivity(CheckPermissionsActivity.class, started).setup().get();
        assertEquals(2, row(page, 2).getStatus());
        // the camera was never granted: its row offers to open it
        assertEquals(1, row(page, 7).getStatus());

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        page.findViewById(R.id.tv_check_permission).performClick();
        assertEquals(2, row(page, 7).getStatus());

        ShowPermissionActivity.start(host);
        Robolectric.buildActivity(ShowPermissionActivity.class, shadowOf(host).getNextStartedActivity()).setup();
    }

    @Test
    public void notificationPagesOpenOnceLoggedInAndPostedNotificationsAreTaken() throws Exception {
        // logged out, the page does not open
        SQSdk.getSQPagesOperator().toPageMessageNotification(host);
        assertNull(shadowOf(host).getNextStartedActivity());

        logIn();
        SQSdk.getSQPagesOperator().toPageMessageNotification(host);
        AppNotifyActivity notify = Robolectric.buildActivity(AppNotifyActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        AppManagerActivity.start(notify);
        Robolectric.buildActivity(AppManagerActivity.class, shadowOf(notify).getNextStartedActivity()).setup();
        NotifyActivity.start(host);
        Robolectric.buildActivity(NotifyActivity.class, shadowOf(host).getNextStartedActivity()).setup();

        MyNotificationListenerService listener = Robolectric.buildService(MyNotificationListenerService.class).create().get();
        listener.onNotificationPosted(posted("com.example.chat", "see you at 8", 1_700_000_000_000L));
        assertNotEquals(-1, listener.lastNotifyTime);
    }

    static StatusBarNotification posted(String pkg, String text, long when) {
        Notification n = new Notification.Builder(RuntimeEnvironment.getApplication(), "chat").setContentTitle("Ann")
                .setContentText(text).setWhen(when).setShowWhen(true).build();
        return new StatusBarNotification(pkg, pkg, 1, null, Process.myUid(), Process.myPid(), 0, n,
                UserHandle.getUserHandleForUid(Process.myUid()), when);
    }

    @Test
    public void notificationsAreDroppedLoggedOutAndWhenRepeated() throws Exception {
        MyNotificationListenerService listener = Robolectric.buildService(MyNotificationListenerService.class).create().get();
        listener.onNotificationPosted(posted("com.example.chat", "see you at 8", 1_700_000_000_000L));
        assertEquals(-1, listener.lastNotifyTime);

        logIn();
        listener.onNotificationPosted(posted("com.example.chat", "see you at 8", 1_700_000_000_000L));
        long first = listener.lastNotifyTime;
        listener.onNotificationPosted(posted("com.example.chat", "see you at 9", 1_700_000_060_000L));
        assertNotEquals(first, listener.lastNotifyTime);
        long second = listener.lastNotifyTime;
        // the same post time again is the same notification
        listener.onNotificationPosted(posted("com.example.chat", "see you at 9", 1_700_000_060_000L));
        assertEquals(second, listener.lastNotifyTime);
    }

    @Test
    public void dvrPageOpensThroughTheWifiProcess() throws Exception {
        // the harmless mistake: no device chosen yet, so no DVR page opens
        SQSdk.getSQPagesOperator().toDvrPage(false);
        assertNull(shadowOf(app).getNextStartedActivity());

        AtomicBoolean saved = new AtomicBoolean();
        ConnectHelper.getInstance().saveDevice(1, 0, "V1", MAC, null, null, null, null, null, null, null,
                null, null, TUC, null, null, null, null, null, null, "A1_0",
                1, null, "dash", null, -1, () -> saved.set(true));
        waitFor(saved::get, 500);
        ConnectHelper.getInstance().setDefaultDevice(ConnectHelper.getInstance().getDeviceByTuc(TUC));

        // the phone and Wi-Fi services bind each other, as in their two processes; until the Wi-Fi
        // service is up, a bind to it finds an idle Wi-Fi binder
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, WifiControlService.class),
                new WifiController());
        MobileControlService mobile = Robolectric.buildService(MobileControlService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, MobileControlService.class),
                new ComponentName(app, MobileControlService.class), mobile.onBind(null));
        WifiControlService wifi = Robolectric.buildService(WifiControlService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, WifiControlService.class),
                new ComponentName(app, WifiControlService.class), wifi.onBind(null));
        mobile.bindRemoteService();
        waitFor(() -> mobile.wifiController == wifi.onBind(null), 300);
        assertNotNull(wifi.msgCenter);

        SQSdk.getSQPagesOperator().toDvrPage(false);
        Intent started = null;
        for (int i = 0; i < 300 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
            Thread.sleep(10);
        }
        assertEquals(DvrHomeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(TUC, started.getStringExtra("tuc"));
        DvrHomeActivity dvr = Robolectric.buildActivity(DvrHomeActivity.class, started).setup().get();
        // no dashcam on the Wi-Fi yet: the page offers to connect
        assertFalse(dvr.isDeviceConnected());
        assertEquals(View.VISIBLE, dvr.findViewById(R.id.dvr_connect_wifi_rl).getVisibility());
        assertFalse(DvrHelper.getInstance().isConnected());

        // saved photos and videos on the phone
        PhotoListActivity.launch(dvr, true);
        Robolectric.buildActivity(PhotoListActivity.class, shadowOf(dvr).getNextStartedActivity()).setup();
        shadowOf(app).grantPermissions(PermissionHelper.permissionStorages(dvr));
        File video = new File(app.getCacheDir(), "ride.mp4");
        Files.write(video.toPath(), new byte[16]);
        DvrPlayingActivity.startPlayerWithPermission(dvr, video.getPath(), "ride.mp4", true, false, true);
        Robolectric.buildActivity(DvrPlayingActivity.class, shadowOf(dvr).getNextStartedActivity()).setup();

        // a locked video can't be deleted: confirming the notice sends no delete request
        List<Integer> errors = new ArrayList<>();
        DvrHelper.getInstance().setHandler(new DvrMessageHandler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 2080) errors.add(msg.arg1);
            }
        });
        DvrPlayingActivity.startPlayerWithPermission(dvr, video.getPath(), "ride.mp4", true, true, false);
        DvrPlayingActivity lockedPlayer = Robolectric.buildActivity(DvrPlayingActivity.class,
                shadowOf(dvr).getNextStartedActivity()).setup().get();
        lockedPlayer.findViewById(R.id.dvr_play_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(errors.contains(47));
    }
}
