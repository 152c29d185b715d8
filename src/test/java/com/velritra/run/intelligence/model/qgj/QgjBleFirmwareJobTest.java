package com.velritra.run.intelligence.model.qgj;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.CarScreens.opened;
import static com.velritra.run.intelligence.CarScreens.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import com.ixvera.VehicleStandIn;
import com.ixvera.blesdk.ota.nordic.NordicDfuService;
import com.ixvera.blesdk.utils.Utils;
import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.C39Vehicle;
import com.velritra.run.intelligence.CarScreens;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.qgj.activity.FirmWareUpgradeActivity;
import com.velritra.run.intelligence.model.qgj.activity.FirmWareUpgradeAlarmBleActivity;
import com.velritra.run.intelligence.model.qgj.activity.FirmWareUpgradeControlBleOtaActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import stubs.velritra.VelritraBackendStandIn;

/**
 * F1 and F5 behind the BLE SDK's licence, passed by the test's own call: the Control tab finds a QGJ
 * car and signs in to it over Bluetooth. An alarm package of another series is refused; the
 * Bluetooth controller's upgrade is ordered through the backend and run by the car to the end; the
 * alarm package, a DFU archive, is downloaded, the car sent into its boot loader, found there by the
 * SDK's OTA dialog and updated by the Nordic DFU service: the boot loader checks the image against
 * the init packet and refuses an image changed on the way (the page fails, nothing is recorded); the
 * same package retried intact is kept, and the page records the new version. The DFU library finds a zip's
 * entries only with the working directory at "/", as on a phone: this class runs there (pom.xml).
 */
@RunWith(RobolectricTestRunner.class)
@Category(QgjBleFirmwareJobTest.class) // runs with the working directory at "/" (pom.xml, execution dfu-at-root)
public class QgjBleFirmwareJobTest {

    private static final String IMEI = "860000000000007";
    private static final String IMEI_GPS = "860000000000008";
    private static VelritraBackendStandIn backend;
    private static final byte[] CONTROLLER = "QGJB-2.1.0 controller image".getBytes(StandardCharsets.UTF_8);
    private static C39Vehicle c39;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        c39 = new C39Vehicle(IMEI_GPS);
        Map<String, Object> car = CarScreens.car(8);
        car.put("mac", "A1B2C3D4E5F6");
        car.put("passwordInfo", Collections.singletonMap("main", "123456"));
        car.put("mqHost", "127.0.0.1");
        car.put("mqPort", String.valueOf(c39.port()));
        car.put("mqUsername", "client_app");
        car.put("mqPassword", "vehicle");
        backend.setCarStatus(car);
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.close();
        c39.close();
    }

    @Before
    public void passLicence() {
        VehicleStandIn.licencePassed();
    }

    @After
    public void refuseLicence() {
        VehicleStandIn.licenceRefused();
    }

    /** Taps an update on the list and confirms it. */
    private static void confirm(FirmWareUpgradeActivity list, int update) throws Exception {
        Thread.sleep(1000);
        list.findViewById(update).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
    }

    /** The start of the Nordic DFU service, once the page asked the system for it. */
    private static Intent dfuStarted(android.app.Activity page) throws InterruptedException {
        Intent[] dfu = new Intent[1];
        idleUntil(() -> {
            for (Intent next; dfu[0] == null && (next = shadowOf(page).getNextStartedService()) != null; ) {
                dfu[0] = NordicDfuService.class.getName().equals(next.getComponent().getClassName()) ? next : null;
            }
            return dfu[0] != null;
        });
        return dfu[0];
    }

    @Test
    public void controllerAndAlarmFirmwareOverBluetooth() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        VehicleStandIn car = new VehicleStandIn("ALM01-1.0.0", false);
        car.advertise("C0:11:22:33:44:55", "QGJ-0007", 0, "A1B2C3D4E5F6");
        // the car's boot loader, which the alarm upgrade looks for under its own name
        car.advertise("C0:11:22:33:44:56", "Qgj-DfuT", 0, null);
        backend.installedFirmware(IMEI).put("version", "QGJ-2.0.9");
        backend.installedFirmware(IMEI).put("firmVersion", "ALM01-1.0.0");
        String url = backend.putFile("qgjb-2.1.0.bin", CONTROLLER);
        backend.putFirmware("B1", "1", "QGJB-2.1.0", url, C39Vehicle.sha256(CONTROLLER));
        // an alarm package of another series than the car's
        backend.putFirmware("A2", "2", "ALM01-2.0.0", backend.putFile("alm01-2.0.0.zip", new byte[1]), C39Vehicle.sha256(new byte[1]));
        HomeActivity home = CarScreens.controlTab(backend);
        idleUntil(() -> VelritraApplication.getInstance().getBleServiceInstance().getGlobalConnectionViewModel()
                .getLoginConnectionState().isLogin());
        assertEquals("A500000A10020001E240", Utils.byteToHex(car.received.get(car.received.size() - 1)).toUpperCase());

        // the alarm package's series is not the car's: refused, nothing opens
        FirmWareUpgradeActivity list = CarScreens.firmwareTab(home, "QGJ-2.0.9", FirmWareUpgradeActivity.class);
        confirm(list, R.id.tv_update_alarm_ble);
        assertEquals("此固件版本系列不支持", CarScreens.toast());
        assertNull(shadowOf(list).peekNextStartedActivity());

        // the Bluetooth controller: ordered through the backend, run by the car to the end, recorded
        confirm(list, R.id.tv_update_control_ble);
        FirmWareUpgradeControlBleOtaActivity ota = opened(list, FirmWareUpgradeControlBleOtaActivity.class);
        assertArrayEquals(new String[]{"B1", IMEI_GPS}, backend.upgradeOrders().get(backend.upgradeOrders().size() - 1));
        c39.upgrade(url, C39Vehicle.sha256(CONTROLLER));
        idleUntil(() -> texts(ota).contains("已升级到最新版本"));
        idleUntil(() -> "QGJB-2.1.0".equals(backend.installedFirmware(IMEI).get("bleVersion")));
        assertEquals("QGJB-2.1.0", backend.installedFirmware(IMEI).get("bleVersion"));
        ota.finish();

        // the alarm package of the car's series, a DFU archive whose image was changed on the way (one byte differs
        // from the one its init packet holds): the car sent into its boot loader, which the DFU service updates; the
        // boot loader refuses the image it received and restarts, the page fails and nothing is recorded
        byte[] image = new byte[110_000];
        new java.util.Random(7).nextBytes(image);
        byte[] changed = image.clone();
        changed[60_000]++;
        FirmWareUpgradeAlarmBleActivity refused = dfu(home, dfuPackage(changed, Utils.sha256(image)));
        transferred(() -> texts(refused).contains("升级失败"));
        assertTrue(texts(refused).toString(), texts(refused).contains("升级失败"));
        assertEquals("ALM01-1.0.0", backend.installedFirmware(IMEI).get("firmVersion"));
        assertNull(car.dfuImage);
        refused.finish();

        // the same package retried intact (the same init packet), from the home screen opened again, which signs in to
        // the car again: the boot loader, started afresh, takes the init packet and image again and keeps the image,
        // the page records the new version
        HomeActivity again = CarScreens.controlTab(backend);
        idleUntil(() -> VelritraApplication.getInstance().getBleServiceInstance().getGlobalConnectionViewModel()
                .getLoginConnectionState().isLogin());
        FirmWareUpgradeAlarmBleActivity alarm = dfu(again, dfuPackage(image, Utils.sha256(image)));
        transferred(() -> "ALM01-1.0.1".equals(backend.installedFirmware(IMEI).get("firmVersion")));
        assertEquals(texts(alarm).toString(), "ALM01-1.0.1", backend.installedFirmware(IMEI).get("firmVersion"));
        assertArrayEquals(image, car.dfuImage);
    }

    /** Idles while the DFU service sends the image (27 objects, each after a 300 ms pause) until done holds */
    private static void transferred(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int wait = 0; wait < 4 && !done.getAsBoolean(); wait++) {
            idleUntil(done);
        }
    }

    /** The alarm package served and tapped through to the Nordic DFU service, which runs for the car's boot loader */
    private static FirmWareUpgradeAlarmBleActivity dfu(HomeActivity home, byte[] zip) throws Exception {
        backend.putFirmware("A2", "2", "ALM01-1.0.1", backend.putFile("alm01-1.0.1.zip", zip), C39Vehicle.sha256(zip));
        FirmWareUpgradeActivity list = CarScreens.firmwareTab(home, "QGJ-2.0.9", FirmWareUpgradeActivity.class);
        confirm(list, R.id.tv_update_alarm_ble);
        FirmWareUpgradeAlarmBleActivity alarm = opened(list, FirmWareUpgradeAlarmBleActivity.class);
        Intent dfu = dfuStarted(alarm);
        assertNotNull(CarScreens.toast(), dfu);
        assertEquals("C0:11:22:33:44:56", dfu.getStringExtra("no.nordicsemi.android.dfu.extra.EXTRA_DEVICE_ADDRESS"));
        Robolectric.buildService(NordicDfuService.class, dfu).create().startCommand(0, 1);
        return alarm;
    }

    /** A DFU archive: its manifest, the init packet (the image's size, then its SHA-256) and the image */
    private static byte[] dfuPackage(byte[] image, byte[] hash) throws java.io.IOException {
        java.io.ByteArrayOutputStream zip = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(zip)) {
            out.putNextEntry(new java.util.zip.ZipEntry("manifest.json"));
            out.write("{\"manifest\":{\"application\":{\"bin_file\":\"alarm.bin\",\"dat_file\":\"alarm.dat\"}}}"
                    .getBytes(StandardCharsets.UTF_8));
            out.putNextEntry(new java.util.zip.ZipEntry("alarm.dat"));
            out.write(java.nio.ByteBuffer.allocate(36).order(java.nio.ByteOrder.LITTLE_ENDIAN).putInt(image.length).put(hash).array());
            out.putNextEntry(new java.util.zip.ZipEntry("alarm.bin"));
            out.write(image);
        }
        return zip.toByteArray();
    }
}
