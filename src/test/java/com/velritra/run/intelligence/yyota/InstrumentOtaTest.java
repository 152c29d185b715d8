package com.velritra.run.intelligence.yyota;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.AppBackend.next;
import static com.velritra.run.intelligence.AppBackend.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.net.VelritraRepository;
import com.velritra.run.intelligence.yyota.ownner.OwnnerOTAUpdateActivity;
import com.velritra.run.intelligence.yyota.ownner.data.InstrumentData;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.Arrays;
import java.util.Random;

import stubs.instrument.InstrumentStandIn;
import stubs.velritra.VelritraBackendStandIn;

/**
 * F6: the dashboard's firmware, chosen from the list the backend gives for the dashboard's
 * versions, is downloaded by the phone, served from the phone's HTTP server and fetched by the
 * dashboard when the OTA screen tells it the address.
 */
@RunWith(RobolectricTestRunner.class)
@Category(InstrumentOtaTest.class) // listens on a fixed port: one class at a time (pom.xml, execution one-at-a-time)
public class InstrumentOtaTest {
    private static final String ROOTFS = "QDC563EACN_R01A06N09S01_01.001_V15";
    private static VelritraBackendStandIn backend;
    private static ServiceController<HttpServerService> server;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.destroy();
            server = null;
        }
    }

    @Test
    public void firmwareGoesToTheDashboard() throws Exception {
        byte[] firmware = firmware(6);
        try (InstrumentStandIn dashboard = new InstrumentStandIn("127.0.0.1", 8888, "A1B2C3D4E5F6", "SN0001", ROOTFS)) {
            OwnnerOTAUpdateActivity ota = startConfirmed(firmware, "QDC563EACN");
            waitFor(60, () -> ota.tvStatus.getText().toString().equals("状态: 升级成功"));

            assertEquals("状态: 升级成功", ota.tvStatus.getText().toString());
            assertEquals(100, ota.progressBar.getProgress());
            assertArrayEquals(firmware, dashboard.received().get(0));
            assertTrue(dashboard.rebooted());
        }
    }

    @Test
    public void refusedPackageFails() throws Exception {
        try (InstrumentStandIn dashboard = new InstrumentStandIn("127.0.0.1", 8888, "A1B2C3D4E5F6", "SN0002", ROOTFS)) {
            dashboard.refusePackage();
            OwnnerOTAUpdateActivity ota = startConfirmed(firmware(7), "QDC563EBCN");
            waitFor(30, () -> ota.tvStatus.getText().toString().equals("状态: 升级失败"));

            assertEquals("状态: 升级失败", ota.tvStatus.getText().toString());
            assertEquals("连接状态: 失败\n仪表拒绝下载地址", ota.tvConnectionInfo.getText().toString());
            assertTrue(dashboard.received().isEmpty());
        }
    }

    @Test
    public void droppedLinkFails() throws Exception {
        try (InstrumentStandIn dashboard = new InstrumentStandIn("127.0.0.1", 8888, "A1B2C3D4E5F6", "SN0003", ROOTFS)) {
            dashboard.dropOnPackage();
            OwnnerOTAUpdateActivity ota = startConfirmed(firmware(8), "QDC563ECCN");
            waitFor(30, () -> ota.tvStatus.getText().toString().equals("状态: 升级失败"));

            assertEquals("状态: 升级失败", ota.tvStatus.getText().toString());
            assertEquals(1, dashboard.requested().size());
            assertTrue(dashboard.received().isEmpty());
        }
    }

    /** The dashboard's Wi-Fi QR code (WIFI:S:ssid;T:type;P:password;;) names the network the OTA screen joins */
    @Test
    public void qrCodeNamesTheDashboardWifi() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.NEARBY_WIFI_DEVICES);
        OTAUpdateActivity ota = Robolectric.buildActivity(OTAUpdateActivity.class).setup().get();
        tap(ota.findViewById(R.id.btnScanQRCode));
        Intent scan = shadowOf(ota).getNextStartedActivityForResult().intent;
        shadowOf(ota).receiveResult(scan, 1, new Intent().putExtra("scan_result", "WIFI:S:DASH-001;T:WPA;P:12345678;;"));
        assertEquals("WiFi状态: 正在连接: DASH-001", ((TextView) ota.findViewById(R.id.tvWiFiStatus)).getText().toString());
    }

    /** A frame is D0 01, tag, length, data and the low byte of the sum of tag, length and data */
    @Test
    public void commandFrames() {
        OTAService service = new OTAService();
        assertArrayEquals(new byte[]{(byte) 0xD0, 0x01, 0x01, 0x00, 0x01}, service.createOtaFrame((byte) 0x01, new byte[0]));
        byte[] url = "http://a/b".getBytes();
        byte[] frame = service.createOtaFrame((byte) 0x02, url);
        int sum = 0x02 + url.length;
        for (byte b : url) {
            sum += b;
        }
        assertEquals(url.length + 5, frame.length);
        assertArrayEquals(url, Arrays.copyOfRange(frame, 4, 4 + url.length));
        assertEquals((byte) sum, frame[frame.length - 1]);
    }

    /** The phone's server hands out its one file, whole or from an offset, and nothing else */
    @Test
    public void serverHandsOutItsFileOnly() throws Exception {
        byte[] firmware = firmware(9);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "fw.swu");
        Files.write(file.toPath(), firmware);
        server = Robolectric.buildService(HttpServerService.class,
                new Intent(HttpServerService.ACTION_START)
                        .putExtra(HttpServerService.EXTRA_FILE_PATH, file.getPath())
                        .putExtra(HttpServerService.EXTRA_FILE_NAME, "fw.swu")
                        .putExtra(HttpServerService.EXTRA_PORT, 18124)).create().startCommand(0, 1);
        String base = "http://" + System.getProperty("yyota.phoneIp") + ":18124/";
        assertArrayEquals(firmware, get(base + "fw.swu", null, 200));
        assertArrayEquals(Arrays.copyOfRange(firmware, 1000, firmware.length), get(base + "fw.swu", "bytes=1000-", 206));
        get(base + "other.swu", null, 404);
        get(base + "fw.swu", "bytes=" + firmware.length + "-", 400);
    }

    /** Opens the list with the backend's package for this model, downloads it, starts the server and confirms the device */
    private static OwnnerOTAUpdateActivity startConfirmed(byte[] firmware, String model) throws Exception {
        String name = model + "_R01A06N09S01_01.001_V16";
        String url = backend.putFile(name + ".swu", firmware);
        backend.putInstrumentFirmware(model, -1, name, url, hex(MessageDigest.getInstance("MD5").digest(firmware)), false);
        InstrumentData data = (InstrumentData) AppBackend.await(new VelritraRepository().getInstrumentOta("SN0001", model,
                "A1:B2:C3:D4:E5:F6", "TFT", ROOTFS, "4.9.88", "UI", "MCU"));
        InstrumentOtaActivity list = Robolectric.buildActivity(InstrumentOtaActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InstrumentOtaActivity.class)
                        .putParcelableArrayListExtra("updateListData", data.getUpdateList())).setup().get();
        RecyclerView rows = list.findViewById(R.id.rl_init_nfc);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        tap(rows.getChildAt(0).findViewById(R.id.cl_instrument_bg));
        OwnnerOTAUpdateActivity ota = next(list, OwnnerOTAUpdateActivity.class);
        assertEquals(url, ota.etOtaUrl.getText().toString());

        tap(ota.findViewById(R.id.btnDownload));
        idleUntil(() -> ota.tvStatus.getText().toString().equals("状态: 下载完成"));
        tap(ota.findViewById(R.id.btnStartServer));
        server = Robolectric.buildService(HttpServerService.class, shadowOf(ota).getNextStartedService()).create().startCommand(0, 1);
        idleUntil(() -> ((TextView) ota.findViewById(R.id.tvServerInfo)).getText().toString().startsWith("HTTP服务器: 运行中"));
        tap(ota.findViewById(R.id.btnStart));
        waitFor(40, () -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) confirm.findViewById(android.R.id.message)).getText().toString().contains("Rootfs版本: " + ROOTFS));
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return ota;
    }

    private static void waitFor(int seconds, java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (System.currentTimeMillis() < end && !done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    private static byte[] get(String url, String range, int status) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (range != null) {
            connection.setRequestProperty("Range", range);
        }
        assertEquals(status, connection.getResponseCode());
        try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        } finally {
            connection.disconnect();
        }
    }

    private static byte[] firmware(int seed) {
        byte[] firmware = new byte[(200 + seed * 20) * 1024];
        new Random(seed).nextBytes(firmware);
        return firmware;
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xFF));
        }
        return sb.toString();
    }
}
