package com.velritra.run.intelligence.model.qgj.ota_v3;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.CarScreens.opened;
import static com.velritra.run.intelligence.CarScreens.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;

import com.ixvera.VehicleStandIn;
import com.ixvera.blesdk.utils.Utils;
import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.C39Vehicle;
import com.velritra.run.intelligence.CarScreens;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.Map;

import stubs.velritra.VelritraBackendStandIn;

/**
 * F2 behind the BLE SDK's licence, passed by the test's own call: the Control tab signs in to a
 * QGJ-V3 car, a second-generation controller, over Bluetooth. Its 4G firmware over Bluetooth waits
 * for the car's GPS; the Bluetooth controller's package is downloaded, refused when short, and
 * otherwise the car goes into OTA mode, where the SDK's OTA dialog finds it advertising BLE vendor 1
 * and the LinkedSemi updater sends it the image, which the car checks and keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class QgjV3BleFirmwareJobTest {

    private static final String IMEI = "860000000000007";
    private static VelritraBackendStandIn backend;
    private static C39Vehicle c39;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        Map<String, Object> car = CarScreens.car(283);
        car.put("mac", "A1B2C3D4E5F6");
        car.put("passwordInfo", Collections.singletonMap("main", "123456"));
        c39 = new C39Vehicle("860000000000008");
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
    private static void confirm(FirmWareUpgradeQgjV3Activity list, int update) throws Exception {
        Thread.sleep(1000);
        list.findViewById(update).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
    }

    @Test
    public void bluetoothControllerOverTheLinkedSemiUpdater() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        VehicleStandIn car = new VehicleStandIn("QGJ.V3.1.5", true);
        car.advertise("C0:11:22:33:44:55", "QGJ-0007", 0, "A1B2C3D4E5F6");
        // the same car in OTA mode (boot mode 2), which the OTA dialog looks for by its identity
        car.advertise("C0:11:22:33:44:57", "QGJ-0007", 0x40, "A1B2C3D4E5F6");
        backend.installedFirmware(IMEI).put("version", "QGJ3-3.0.1");
        backend.installedFirmware(IMEI).put("firmVersion", "QGJ3B-1.0.0");
        backend.putFirmware("V0", "0", "QGJ3-3.0.2", backend.putFile("qgj3-3.0.2.bin", new byte[1]), "");
        backend.putFirmware("V2", "2", "QGJ3B-1.0.1", backend.putFile("qgj3b-1.0.1.zip", new byte[99_000]), "");
        HomeActivity home = CarScreens.controlTab(backend);
        idleUntil(() -> VelritraApplication.getInstance().getBleServiceInstance().getGlobalConnectionViewModel()
                .getLoginConnectionState().isLogin());

        // the 4G firmware over Bluetooth needs the car's GPS to take it locally; this car has none
        FirmWareUpgradeQgjV3Activity list = CarScreens.firmwareTab(home, "QGJ3-3.0.1", FirmWareUpgradeQgjV3Activity.class);
        Thread.sleep(1000);
        list.findViewById(R.id.tv_control_4g_update).performClick();
        assertEquals("GPS NOT READY", CarScreens.toast());

        // a short download is refused before the car is asked anything
        confirm(list, R.id.tv_update_control_ble);
        QgjFirmwareUpdateBleV3Activity first = opened(list, QgjFirmwareUpdateBleV3Activity.class);
        int sent = car.received.size();
        idleUntil(() -> "下载失败".equals(CarScreens.toast()));
        assertEquals("下载失败", CarScreens.toast());
        assertEquals(sent, car.received.size());
        first.finish();

        // a full package: the car enters OTA mode (0x5004), the LinkedSemi updater sends the image, the car keeps it
        byte[] image = new byte[120_000];
        new java.util.Random(3).nextBytes(image);
        backend.putFile("qgj3b-1.0.1.zip", image);
        FirmWareUpgradeQgjV3Activity again = CarScreens.firmwareTab(home, "QGJ3-3.0.1", FirmWareUpgradeQgjV3Activity.class);
        confirm(again, R.id.tv_update_control_ble);
        QgjFirmwareUpdateBleV3Activity page = opened(again, QgjFirmwareUpdateBleV3Activity.class);
        idleUntil(() -> "QGJ3B-1.0.1".equals(backend.installedFirmware(IMEI).get("firmVersion")));
        assertTrue(car.received.stream().anyMatch(frame -> "A70000025004"
                .equals(Utils.byteToHex(frame).toUpperCase())));
        assertEquals(texts(page).toString(), "QGJ3B-1.0.1", backend.installedFirmware(IMEI).get("firmVersion"));
        assertArrayEquals(image, car.otaImage);
    }
}
