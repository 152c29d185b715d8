package com.cytefen.thinkride.ft;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiManager;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.cytefen.thinkride.ft.dvr.home.DvrHomeActivity;
import com.cytefen.thinkride.ft.dvr.home.bean.VideoWrapperBean;
import com.cytefen.thinkride.ft.dvr.home.fragment.PictureFragment;
import com.cytefen.thinkride.ft.dvr.home.fragment.VideoFragment;
import com.cytefen.thinkride.ft.ota.DeviceWrapper;
import com.cytefen.thinkride.ft.process.service.MobileControlService;
import com.cytefen.thinkride.ft.process.service.WifiControlService;
import com.cytefen.thinkride.ft.process.wifi.dvr.util.FileAssistant;
import com.cytefen.thinkride.sdk.SQSdk;
import com.cytefen.thinkride.sdk.imp.SQAuthListener;
import com.cytefen.thinkride.sdk.login.SQLoginListener;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import stubs.thinkride.ThinkRideBackend;
import unnamed.ConnectHelper;
import unnamed.MediaFileDownloader;
import unnamed.DvrHelper;
import unnamed.DvrVideoSelectEvent;
import unnamed.LoginUtil;
import unnamed.WifiController;
import unnamed.WifiNetworkManager;

import org.greenrobot.eventbus.EventBus;

@RunWith(RobolectricTestRunner.class)
@Category(DvrDeviceJobTest.class) // listens on a fixed port: one class at a time (pom.xml, execution one-at-a-time)
public class DvrDeviceJobTest {

    static final String TUC = "TUC0000000000006";
    static final String MAC = "AA:BB:CC:DD:EE:06";
    static final String VIDEO = "20240102_103000_F.mp4";
    static final String PHOTO = "20240102_103005_F.jpg";

    private static ThinkRideBackend backend;
    private static DashcamStandIn dashcam;
    private static File card;

    static void waitFor(BooleanSupplier done, int rounds) throws InterruptedException {
        for (int i = 0; i < rounds && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @BeforeClass
    public static void startStandIns() throws Exception {
        backend = new ThinkRideBackend(0);
        System.setProperty("thinkride.baseUrl", backend.baseUrl());
        System.setProperty("thinkride.gatewayUrl", backend.baseUrl());
        card = Files.createTempDirectory("dashcam").toFile();
        new File(card, "ord").mkdirs();
        new File(card, "photo").mkdirs();
        byte[] clip = new byte[5000];
        for (int i = 0; i < clip.length; i++) {
            clip[i] = (byte) (i * 31);
        }
        Files.write(new File(card, "ord/" + VIDEO).toPath(), clip);
        Files.write(new File(card, "ord/20240102_104000_F.mp4").toPath(), new byte[300]);
        Files.write(new File(card, "photo/" + PHOTO).toPath(), new byte[700]);
        dashcam = new DashcamStandIn(card, 18888);
        System.setProperty("thinkride.dvrHost", dashcam.host());
    }

    @AfterClass
    public static void stopStandIns() throws Exception {
        dashcam.close();
        backend.close();
    }

    @SuppressWarnings("deprecation")
    static void joinDashcamWifi(Application app) {
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi.getConnectionInfo()).setSupplicantState(SupplicantState.COMPLETED);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = 0x0100007F; // the phone's address on the hotspot: this machine
        shadowOf(wifi).setDhcpInfo(dhcp);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (Network n : cm.getAllNetworks()) {
            shadowOf(cm).setNetworkCapabilities(n,
                    new NetworkCapabilities.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build());
        }
    }

    /** The phone and Wi-Fi services bind each other, as in their two processes. */
    static void startPhoneAndWifiServices(Application app) {
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, WifiControlService.class),
                new WifiController());
        MobileControlService mobile = Robolectric.buildService(MobileControlService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, MobileControlService.class),
                new ComponentName(app, MobileControlService.class), mobile.onBind(null));
        WifiControlService wifi = Robolectric.buildService(WifiControlService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, WifiControlService.class),
                new ComponentName(app, WifiControlService.class), wifi.onBind(null));
        mobile.bindRemoteService();
    }

    static <T> T fragment(DvrHomeActivity page, Class<T> type) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static List<String> names(List<VideoWrapperBean> rows) {
        List<String> names = new ArrayList<>();
        for (VideoWrapperBean row : rows) {
            if (row.getType() != 1) { // 1: a day's header
                names.add(row.getName());
            }
        }
        return names;
    }

    @Test
    public void dvrPageListsTheDashcamsFilesAndDownloadsAVideo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AtomicBoolean refused = new AtomicBoolean();
        SQSdk.init(app, new SQAuthListener() {
            @Override
            public void authFailed(int code, String msg) {
                refused.set(true);
            }

            @Override
            public void authSuccessful() {
            }
        });
        waitFor(refused::get, 500);
        AtomicBoolean loggedIn = new AtomicBoolean();
        LoginUtil.login("13800000006", "rider", new SQLoginListener() {
            @Override
            public void onSuccess() {
                loggedIn.set(true);
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
        waitFor(loggedIn::get, 500);
        AtomicBoolean saved = new AtomicBoolean();
        ConnectHelper.getInstance().saveDevice(1, 0, "V1", MAC, null, null, null, null, null, null, null,
                null, null, TUC, null, null, null, null, null, null, "A1_0",
                1, null, "dash", null, -1, () -> saved.set(true));
        waitFor(saved::get, 500);
        ConnectHelper.getInstance().setDefaultDevice(ConnectHelper.getInstance().getDeviceByTuc(TUC));
        joinDashcamWifi(app);

        startPhoneAndWifiServices(app);
        // the dashcam joins the phone's DVR port once the phone has an address and an account
        waitFor(() -> DvrHelper.getInstance().isConnected(), 600);
        assertTrue(DvrHelper.getInstance().isConnected());

        SQSdk.getSQPagesOperator().toDvrPage(false);
        Intent started = null;
        for (int i = 0; i < 300 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
            Thread.sleep(10);
        }
        DvrHomeActivity page = Robolectric.buildActivity(DvrHomeActivity.class, started).setup().get();
        VideoFragment videos = fragment(page, VideoFragment.class);
        // the harmless mistake: the dashcam on the Wi-Fi has not told which device it is, so the
        // page lists nothing from it and offers to connect
        assertFalse(page.isDeviceConnected());

        // the device's main link reports its mac, which reaches the Wi-Fi side
        DeviceWrapper.INSTANCE.setDeviceMac(MAC);
        waitFor(() -> names(videos.adapter.getData()).size() == 2, 600);
        assertTrue(page.isDeviceConnected());
        assertEquals(List.of(VIDEO, "20240102_104000_F.mp4"), names(videos.adapter.getData()));
        PictureFragment photos = fragment(page, PictureFragment.class);
        waitFor(() -> names(photos.adapter.getData()).contains(PHOTO), 300);
        assertEquals(List.of(PHOTO), names(photos.adapter.getData()));

        // pick the first clip and download it over the hotspot's HTTP
        int row = 0;
        while (!VIDEO.equals(videos.adapter.getData().get(row).getName())) {
            row++;
        }
        EventBus.getDefault().post(new DvrVideoSelectEvent(row, row, VIDEO));
        videos.downloadVideos();
        File got = new File(FileAssistant.INSTANCE.getCachePath(), VIDEO);
        waitFor(got::exists, 500);
        assertArrayEquals(Files.readAllBytes(new File(card, "ord/" + VIDEO).toPath()), Files.readAllBytes(got.toPath()));

        // a listed clip the dashcam no longer has: it answers 404, so nothing is saved or reported done
        String gone = "20240102_104000_F.mp4";
        Files.delete(new File(card, "ord/" + gone).toPath());
        waitFor(() -> MediaFileDownloader.getInstance().pendingUrls.isEmpty(), 300);
        EventBus.getDefault().post(new DvrVideoSelectEvent(row, row, VIDEO)); // unselect the saved clip
        int missing = 0;
        while (!gone.equals(videos.adapter.getData().get(missing).getName())) {
            missing++;
        }
        EventBus.getDefault().post(new DvrVideoSelectEvent(missing, missing, gone));
        videos.downloadVideos();
        waitFor(() -> MediaFileDownloader.getInstance().pendingUrls.isEmpty(), 500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("the error answer was saved as the clip", new File(FileAssistant.INSTANCE.getCachePath(), gone).exists());
        assertFalse(ShadowToast.showedToast(gone + "下载完成"));
    }

    @Test
    public void wifiMonitorSkipsANetworkWithNoCapabilities() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        joinDashcamWifi(app);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network[] networks = cm.getAllNetworks();
        // the network listed before the Wi-Fi one has no capabilities, as one going away has
        shadowOf(cm).setNetworkCapabilities(networks[0], null);

        startPhoneAndWifiServices(app);
        // the IP monitor passes over it, binds the app to the dashcam's Wi-Fi and reports that network
        Network[] reported = new Network[1];
        waitFor(() -> networks[1].equals(reported[0] = WifiNetworkManager.network), 300);
        assertEquals(networks[1], reported[0]);
        assertEquals(networks[1], cm.getBoundNetworkForProcess());
    }
}
