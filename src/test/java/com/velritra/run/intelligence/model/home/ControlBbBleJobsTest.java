package com.velritra.run.intelligence.model.home;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.model.home.ControlTab.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.velritra_ble.BbVehicle;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;

import stubs.velritra.VelritraBackendStandIn;

/**
 * C1 to C4 over the app's own Bluetooth frames: a BB car (type 3) without GPS is connected by its
 * MAC, signs the owner in with the car's password, and is armed, disarmed, found, its seat opened
 * and powered on and off; the tab follows the vehicle's answers.
 */
@RunWith(RobolectricTestRunner.class)
public class ControlBbBleJobsTest {
    private static VelritraBackendStandIn backend;
    private final BbVehicle vehicle = new BbVehicle("123456");

    @BeforeClass
    public static void start() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        Map<String, Object> car = ControlTab.car(3);
        car.put("isGps", 0);
        car.put("mac", "AABBCCDDEE03");
        car.put("btname", "TL_BEUOZB");
        car.put("perfectStatus", "1");
        car.put("isCushionLock", 1);
        car.put("passwordInfo", Collections.singletonMap("main", "123456"));
        backend.setCarStatus(car);
    }

    @AfterClass
    public static void stop() {
        backend.close();
    }

    @Test
    public void armsFindsOpensTheSeatAndPowersOverTheAppsFrames() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter.getRemoteDevice("AA:BB:CC:DD:EE:03")).setGattConnectionInterceptor(vehicle);
        // the seat on the second quick slot
        PrefsUtil.saveQuickEditBtnB("7", 1);

        ControlTab tab = ControlTab.open(backend);
        // connected, the owner signed in with the car's password, and the proximity state asked
        idleUntil(() -> vehicle.frames.size() >= 4);
        assertEquals("850A4A11" + "0001E240" + "000186A1" + BbVehicle.TOKEN, vehicle.frames.get(1));
        assertTrue(vehicle.frames.get(2).startsWith("85034A33"));

        tab.tap(R.id.v_lock);
        idleUntil(() -> "设防".equals(tab.text(R.id.tv_control_lock)));
        assertTrue(vehicle.armed);
        idle(1100);
        tab.tap(R.id.v_lock);
        idleUntil(() -> "解防".equals(tab.text(R.id.tv_control_lock)));
        assertTrue(!vehicle.armed);

        idle(1100);
        tab.tap(R.id.v_search);
        idleUntil(() -> vehicle.beeps == 1);
        assertTrue(tab.shown(R.id.lav_control_find));
        idle(1100);
        tab.tap(R.id.v_2);
        idleUntil(() -> vehicle.seatOpenings == 1);
        assertTrue(tab.shown(R.id.lav_control_chair));

        idle(1100);
        tab.slide(R.id.sv_start);
        idleUntil(() -> tab.shown(R.id.sv_stop));
        assertTrue(vehicle.powered);
        idle(1100);
        tab.slide(R.id.sv_stop);
        idleUntil(() -> tab.shown(R.id.sv_start));
        assertTrue(!vehicle.powered);

        // with Bluetooth switched off nothing is written
        int written = vehicle.frames.size();
        shadowOf(adapter).setEnabled(false);
        idle(1100);
        tab.tap(R.id.v_lock);
        assertEquals("蓝牙未开启", ControlTab.toast());
        idle(500);
        assertEquals(written, vehicle.frames.size());
    }
}
