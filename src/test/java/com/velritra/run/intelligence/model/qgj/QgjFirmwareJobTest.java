package com.velritra.run.intelligence.model.qgj;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.CarScreens.opened;
import static com.velritra.run.intelligence.CarScreens.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.C39Vehicle;
import com.velritra.run.intelligence.CarScreens;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.qgj.activity.FirmWareUpgradeActivity;
import com.velritra.run.intelligence.model.qgj.activity.FirmWareUpgradeControlFourGOtaActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import stubs.velritra.VelritraBackendStandIn;

/**
 * F1: a QGJ car with GPS. The firmware tab of the car's detail page offers its controller and
 * alarm firmware; the controller is upgraded over 4G, the car fetching the package the backend
 * names and reporting its progress over MQTT (a damaged package fails its check, a sound one
 * succeeds and its version is recorded); the alarm firmware goes over Bluetooth, which is not
 * signed in while the BLE SDK's licence is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class QgjFirmwareJobTest {

    private static final String IMEI = "860000000000007";
    private static final String IMEI_GPS = "860000000000008";
    private static final byte[] CONTROLLER = "QGJ-2.1.0 controller image".getBytes(StandardCharsets.UTF_8);
    private static VelritraBackendStandIn backend;
    private static C39Vehicle vehicle;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        vehicle = new C39Vehicle(IMEI_GPS);
        Map<String, Object> car = CarScreens.car(8);
        car.put("mqHost", "127.0.0.1");
        car.put("mqPort", String.valueOf(vehicle.port()));
        car.put("mqUsername", "client_app");
        car.put("mqPassword", "vehicle");
        backend.setCarStatus(car);
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.close();
        vehicle.close();
    }


    /** Taps an update on the list and confirms it. */
    private static void confirm(FirmWareUpgradeActivity list, int update) throws Exception {
        // a second after the last tap on it, past the app's double-tap guard
        Thread.sleep(1000);
        list.findViewById(update).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
    }

    @Test
    public void controllerGoesOver4gAndTheAlarmWaitsForBluetooth() throws Exception {
        backend.installedFirmware(IMEI).put("version", "QGJ-2.0.9");
        backend.installedFirmware(IMEI).put("firmVersion", "ALM01-1.0.0");
        String url = backend.putFile("qgj-2.1.0.bin", "truncated".getBytes(StandardCharsets.UTF_8));
        backend.putFirmware("Q0", "0", "QGJ-2.1.0", url, C39Vehicle.sha256(CONTROLLER));
        backend.putFirmware("A2", "2", "ALM01-1.0.1", backend.putFile("alm01-1.0.1.bin", new byte[1]), C39Vehicle.sha256(new byte[1]));
        HomeActivity home = CarScreens.controlTab(backend);

        // the alarm's firmware goes over Bluetooth, not signed in without the SDK's licence
        FirmWareUpgradeActivity list = CarScreens.firmwareTab(home, "QGJ-2.0.9", FirmWareUpgradeActivity.class);
        assertTrue(texts(list).toString(), texts(list).contains("QGJ-2.1.0") && texts(list).contains("ALM01-1.0.1"));
        confirm(list, R.id.tv_update_alarm_ble);
        assertEquals("蓝牙未连接", CarScreens.toast());

        // the backend's controller package is damaged: the car's check fails it
        confirm(list, R.id.tv_control_4g_update);
        FirmWareUpgradeControlFourGOtaActivity ota = opened(list, FirmWareUpgradeControlFourGOtaActivity.class);
        assertArrayEquals(new String[]{"Q0", IMEI_GPS}, backend.upgradeOrders().get(backend.upgradeOrders().size() - 1));
        vehicle.upgrade(url, C39Vehicle.sha256(CONTROLLER));
        idleUntil(() -> texts(ota).contains("你可以尝试再次配对完成升级"));
        assertEquals("文件校验失败", CarScreens.toast());
        ota.finish();

        // a sound package: the car runs it to the end, the app records the new version
        backend.putFile("qgj-2.1.0.bin", CONTROLLER);
        FirmWareUpgradeActivity again = CarScreens.firmwareTab(home, "QGJ-2.0.9", FirmWareUpgradeActivity.class);
        confirm(again, R.id.tv_control_4g_update);
        FirmWareUpgradeControlFourGOtaActivity done = opened(again, FirmWareUpgradeControlFourGOtaActivity.class);
        vehicle.upgrade(url, C39Vehicle.sha256(CONTROLLER));
        idleUntil(() -> texts(done).contains("已升级到最新版本"));
        idleUntil(() -> "QGJ-2.1.0".equals(backend.installedFirmware(IMEI).get("version")));
        assertEquals("QGJ-2.1.0", backend.installedFirmware(IMEI).get("version"));
    }
}
