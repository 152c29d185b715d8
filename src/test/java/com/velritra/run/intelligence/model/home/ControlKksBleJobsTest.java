package com.velritra.run.intelligence.model.home;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.model.home.ControlTab.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.google.gson.Gson;
import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.ble.velritra.VelritraBleCmdTest.KksVehicle;
import com.velritra.run.intelligence.model.home.bean.CarControlInfoBean;
import com.velritra.run.intelligence.model.util.PrefsUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.util.Collections;
import java.util.Map;

import stubs.velritra.VelritraBackendStandIn;

/**
 * C1 to C4 over the KKS Bluetooth link: the app starts with the car the last run saved, connects to
 * its paired KKS vehicle, and arms, disarms, finds, opens the seat and powers the car on and off
 * with the vehicle's frames; the tab follows the vehicle's answers.
 */
@RunWith(RobolectricTestRunner.class)
public class ControlKksBleJobsTest {
    private static VelritraBackendStandIn backend;
    private static Map<String, Object> car;
    private final KksVehicle vehicle = new KksVehicle();

    @BeforeClass
    public static void start() throws Exception {
        System.setProperty("velritra.bleAesKey", "000102030405060708090A0B0C0D0E0F");
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        car = ControlTab.car(1);
        car.put("btname", "KKS-0001");
        car.put("isCushionLock", 1);
        backend.setCarStatus(car);
    }

    @AfterClass
    public static void stop() {
        backend.close();
    }

    @Test
    public void armsFindsOpensTheSeatAndPowersOverKks() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = ShadowBluetoothDevice.newInstance("AA:BB:CC:DD:EE:01");
        shadowOf(device).setName("KKS-0001");
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(device).setGattConnectionInterceptor(vehicle);
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        // the car as the last run saved it, with the seat on the second quick slot
        PrefsUtil.saveCarControlInfo(new Gson().fromJson(new Gson().toJson(car), CarControlInfoBean.class));
        PrefsUtil.saveQuickEditBtnB("7", 1);

        ControlTab tab = ControlTab.open(backend);
        idleUntil(() -> tab.home.getString(R.string.tv_home_ble_connected).equals(tab.text(R.id.tv_ble)));
        assertEquals(tab.home.getString(R.string.tv_home_ble_connected), tab.text(R.id.tv_ble));

        tab.tap(R.id.v_lock);
        idleUntil(() -> "设防".equals(tab.text(R.id.tv_control_lock)));
        assertTrue(vehicle.locked);
        idle(1100);
        tab.tap(R.id.v_lock);
        idleUntil(() -> "解防".equals(tab.text(R.id.tv_control_lock)));
        assertTrue(!vehicle.locked);

        idle(1100);
        tab.tap(R.id.v_search);
        idleUntil(() -> vehicle.frames.stream().anyMatch(f -> f.startsWith("7803C208")));
        assertTrue(tab.shown(R.id.lav_control_find));
        idle(1100);
        tab.tap(R.id.v_2);
        idleUntil(() -> vehicle.frames.stream().anyMatch(f -> f.startsWith("7803C205")));
        assertTrue(tab.shown(R.id.lav_control_chair));

        idle(1100);
        tab.slide(R.id.sv_start);
        idleUntil(() -> tab.shown(R.id.sv_stop));
        assertTrue(vehicle.frames.stream().anyMatch(f -> f.startsWith("7803C206")));
        idle(1100);
        tab.slide(R.id.sv_stop);
        idleUntil(() -> tab.shown(R.id.sv_start));
        assertTrue(vehicle.frames.stream().anyMatch(f -> f.startsWith("7803C207")));
        System.out.println("FRAMES " + vehicle.frames);
    }
}
