package com.velritra.run.intelligence.model.mine_beuozb_setting;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.CarScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.C39Vehicle;
import com.velritra.run.intelligence.CarScreens;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.mine_beuozb_setting.ota.OTABeuozbActivity;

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
 * F3: a BB car without GPS. The firmware tab of the car's detail page opens the Bluetooth upgrade
 * page with the offered firmware; the upgrade needs the car's Bluetooth link, so it is refused
 * while the car is not connected.
 */
@RunWith(RobolectricTestRunner.class)
public class BbFirmwareJobTest {

    private static final String IMEI = "860000000000007";
    private static final String IMEI_GPS = "860000000000008";
    private static final byte[] CONTROLLER = "BB-1.0.5 controller image".getBytes(StandardCharsets.UTF_8);
    private static VelritraBackendStandIn backend;
    private static C39Vehicle vehicle;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        vehicle = new C39Vehicle(IMEI_GPS);
        Map<String, Object> car = CarScreens.car(3);
        car.put("isGps", 0);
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


    @Test
    public void upgradeWaitsForTheCarsBluetooth() throws Exception {
        backend.installedFirmware(IMEI).put("version", "BB-1.0.4");
        backend.putFirmware("B0", "0", "BB-1.0.5", backend.putFile("bb-1.0.5.bin", CONTROLLER), C39Vehicle.sha256(CONTROLLER));
        HomeActivity home = CarScreens.controlTab(backend);

        OTABeuozbActivity ota = CarScreens.firmwareTab(home, "BB-1.0.4", OTABeuozbActivity.class);
        assertTrue(texts(ota).toString(), texts(ota).contains("BB-1.0.5"));
        Thread.sleep(1000);
        ota.findViewById(R.id.tv_update).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        assertEquals("蓝牙未连接", CarScreens.toast());
        assertTrue(backend.upgradeOrders().isEmpty());
    }
}
