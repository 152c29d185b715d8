package com.velritra.run.intelligence.model.mine_beuozb_setting;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.CarScreens.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.view.View;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.C39Vehicle;
import com.velritra.run.intelligence.CarScreens;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.mine_beuozb_setting.ota.OTABeuozbActivity;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.velritra_ble.BbVehicle;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.Random;

import stubs.velritra.VelritraBackendStandIn;

/**
 * F3: a BB car without GPS. The firmware tab of the car's detail page opens the Bluetooth upgrade
 * page with the offered firmware; the upgrade needs the car's Bluetooth link, so it is refused
 * while the car is not connected. A car connected by its MAC is sent the downloaded package
 * sector by sector and checks it, failing it when a sector went missing; once out of its reach,
 * the upgrade is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class BbFirmwareJobTest {

    private static final String IMEI = "860000000000007";
    private static final String IMEI_GPS = "860000000000008";
    private static final byte[] CONTROLLER = new byte[6000];
    private static VelritraBackendStandIn backend;
    private static C39Vehicle vehicle;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        new Random(5).nextBytes(CONTROLLER);
        vehicle = new C39Vehicle(IMEI_GPS);
        Map<String, Object> car = CarScreens.car(3);
        car.put("isGps", 0);
        car.put("mac", "AABBCCDDEE03");
        car.put("btname", "TL_BEUOZB");
        car.put("passwordInfo", Collections.singletonMap("main", "123456"));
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
    public void upgradeSendsThePackageOverTheCarsBluetooth() throws Exception {
        BbVehicle car = new BbVehicle("123456");
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter.getRemoteDevice("AA:BB:CC:DD:EE:03")).setGattConnectionInterceptor(car);
        backend.installedFirmware(IMEI).put("version", "BB-1.0.4");
        backend.putFirmware("B0", "0", "BB-1.0.5", backend.putFile("bb-1.0.5.bin", CONTROLLER), C39Vehicle.sha256(CONTROLLER));
        HomeActivity home = CarScreens.controlTab(backend);
        // the home screen is the task in front, so the tab connects the car and reads its firmware
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(home, HomeActivity.class);
        shadowOf((ActivityManager) home.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        idleUntil(() -> "BB-1.0.4".equals(PrefsUtil.getQgjFirmwareVersion()));

        OTABeuozbActivity ota = upgrade(home);
        idleUntil(() -> ota.findViewById(R.id.tv_title_succ).getVisibility() == View.VISIBLE);
        assertTrue(car.upgraded);
        assertArrayEquals(CONTROLLER, Arrays.copyOf(car.stored.toByteArray(), CONTROLLER.length));
        idleUntil(() -> "BB-1.0.5".equals(backend.installedFirmware(IMEI).get("firmVersion")));
        assertEquals("BB-1.0.5", backend.installedFirmware(IMEI).get("firmVersion"));

        // a sector the car fails to store fails its check
        car.lostSectors.add(1);
        backend.installedFirmware(IMEI).remove("firmVersion");
        OTABeuozbActivity failed = upgrade(home);
        idleUntil(() -> failed.findViewById(R.id.tv_title_faild).getVisibility() == View.VISIBLE);
        assertEquals("升级失败，请重新升级！", CarScreens.toast());
        assertNull(backend.installedFirmware(IMEI).get("firmVersion"));

        // out of the car's reach the upgrade is refused
        car.leave();
        upgrade(home);
        assertEquals("蓝牙未连接", CarScreens.toast());
        assertEquals(2, backend.upgradeOrders().size());
    }

    /** Opens the upgrade page from the car's firmware tab and confirms the upgrade. */
    private static OTABeuozbActivity upgrade(HomeActivity home) throws InterruptedException {
        OTABeuozbActivity ota = CarScreens.firmwareTab(home, "BB-1.0.4", OTABeuozbActivity.class);
        Thread.sleep(1000);
        ota.findViewById(R.id.tv_update).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        return ota;
    }
}
