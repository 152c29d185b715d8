package com.velritra.run.intelligence.model.qgj.ota_v3;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.CarScreens.opened;
import static com.velritra.run.intelligence.CarScreens.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.C39Vehicle;
import com.velritra.run.intelligence.CarScreens;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.qgj.activity.FirmWareUpgradeControlFourGOtaActivity;
import com.velritra.run.intelligence.model.util.PrefsUtil;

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
 * F2: a QGJ-V3 car. The firmware tab of the car's detail page offers its 4G and Bluetooth
 * controller firmware; the Bluetooth one needs the SDK's connection, not signed in while its
 * licence is refused; without that connection the 4G one goes through the backend to a car that
 * is online, which fetches the package and reports its progress over MQTT.
 */
@RunWith(RobolectricTestRunner.class)
public class QgjV3FirmwareJobTest {

    private static final String IMEI = "860000000000007";
    private static final String IMEI_GPS = "860000000000008";
    private static final byte[] CONTROLLER = "QGJ3-3.0.2 controller image".getBytes(StandardCharsets.UTF_8);
    private static VelritraBackendStandIn backend;
    private static C39Vehicle vehicle;
    private static Map<String, Object> car;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        vehicle = new C39Vehicle(IMEI_GPS);
        car = CarScreens.car(283);
        car.put("online", "false");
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
    private static void confirm(FirmWareUpgradeQgjV3Activity list, int update) throws Exception {
        // a second after the last tap on it, past the app's double-tap guard
        Thread.sleep(1000);
        list.findViewById(update).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
    }

    @Test
    public void bluetoothControllerWaitsAnd4gRunsOnceTheCarIsOnline() throws Exception {
        backend.installedFirmware(IMEI).put("version", "QGJ3-3.0.1");
        backend.installedFirmware(IMEI).put("firmVersion", "QGJ3B-1.0.0");
        String url = backend.putFile("qgj3-3.0.2.bin", CONTROLLER);
        backend.putFirmware("V0", "0", "QGJ3-3.0.2", url, C39Vehicle.sha256(CONTROLLER));
        backend.putFirmware("V2", "2", "QGJ3B-1.0.1", backend.putFile("qgj3b-1.0.1.bin", new byte[1]), C39Vehicle.sha256(new byte[1]));
        HomeActivity home = CarScreens.controlTab(backend);

        // with the phone's Bluetooth on, the Bluetooth controller needs the SDK's connection; the
        // 4G one a car that is online
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        FirmWareUpgradeQgjV3Activity list = CarScreens.firmwareTab(home, "QGJ3-3.0.1", FirmWareUpgradeQgjV3Activity.class);
        assertTrue(texts(list).toString(), texts(list).contains("QGJ3-3.0.2") && texts(list).contains("QGJ3B-1.0.1"));
        Thread.sleep(1000);
        list.findViewById(R.id.tv_update_control_ble).performClick();
        assertEquals("蓝牙未连接", CarScreens.toast());
        Thread.sleep(1000);
        list.findViewById(R.id.tv_control_4g_update).performClick();
        assertEquals("设备未连接或启动中，请稍后刷新重试", CarScreens.toast());
        list.finish();

        // online, the backend passes the order on and the car runs the package to the end
        car.put("online", "true");
        backend.setCarStatus(car);
        CarScreens.refresh(() -> "true".equals(PrefsUtil.getCarControlInfo().getOnline()));
        FirmWareUpgradeQgjV3Activity again = CarScreens.firmwareTab(home, "QGJ3-3.0.1", FirmWareUpgradeQgjV3Activity.class);
        confirm(again, R.id.tv_control_4g_update);
        FirmWareUpgradeControlFourGOtaActivity ota = opened(again, FirmWareUpgradeControlFourGOtaActivity.class);
        assertArrayEquals(new String[]{"V0", IMEI_GPS}, backend.upgradeOrders().get(backend.upgradeOrders().size() - 1));
        vehicle.upgrade(url, C39Vehicle.sha256(CONTROLLER));
        idleUntil(() -> texts(ota).contains("已升级到最新版本"));
        idleUntil(() -> "QGJ3-3.0.2".equals(backend.installedFirmware(IMEI).get("version")));
        assertEquals("QGJ3-3.0.2", backend.installedFirmware(IMEI).get("version"));
    }
}
