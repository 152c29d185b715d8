package com.velritra.run.intelligence.model.home;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.model.home.ControlTab.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.ixvera.VehicleStandIn;
import com.ixvera.blesdk.model.SingleConnectionViewModel;
import com.ixvera.blesdk.utils.Utils;
import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.util.PrefsUtil;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.velritra.VelritraBackendStandIn;

/**
 * C1 to C4 on a QGJ car (type 8) behind the BLE SDK's licence: the Control tab scans for the
 * bound controller, connects, signs in with the car's password, and arms, disarms, finds, opens the
 * seat and powers the car on and off; the tab follows the answers.
 */
@RunWith(RobolectricTestRunner.class)
public class ControlQgjBleJobsTest {
    private static VelritraBackendStandIn backend;

    @BeforeClass
    public static void start() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
    }

    @AfterClass
    public static void stop() {
        backend.close();
    }

    @Before
    public void licence() {
        SingleConnectionViewModel.instance = null;
        VehicleStandIn.licencePassed();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(BleCar.adapter()).setEnabled(true);
    }

    @After
    public void refused() {
        VehicleStandIn.licenceRefused();
    }

    /** The tab opened on the bound car, the controller heard by the scan, connected and signed in to */
    static ControlTab connected(VelritraBackendStandIn backend, VehicleStandIn vehicle, String address, String name, String mac) throws InterruptedException {
        ControlTab tab = ControlTab.open(backend);
        idle(600);
        vehicle.advertise(address, name, 0, mac);
        idleUntil(() -> vehicle.received.size() >= 2);
        idle(600);
        return tab;
    }

    @Test
    public void qgjCarArmsFindsOpensTheSeatAndPowers() throws Exception {
        BleCar.bind(backend, 8, "A1B2C3D4E508", "QGJ_08");
        // the seat on the second quick slot
        PrefsUtil.saveQuickEditBtnB("7", 1);
        VehicleStandIn vehicle = new VehicleStandIn("1.2.0", false);
        vehicle.keyLayout = 2;
        ControlTab tab = connected(backend, vehicle, "C0:11:22:33:44:08", "QGJ_08", "A1B2C3D4E508");
        // signed in with the car's password, 123456
        assertEquals("A500000A10020001E240", hex(vehicle.received.get(1)));

        tab.tap(R.id.v_lock);
        idleUntil(() -> "设防".equals(tab.text(R.id.tv_control_lock)));
        assertTrue(vehicle.locked);
        idle(1100);
        tab.tap(R.id.v_lock);
        idleUntil(() -> "解防".equals(tab.text(R.id.tv_control_lock)));
        assertFalse(vehicle.locked);

        idle(1100);
        tab.tap(R.id.v_search);
        idleUntil(() -> sent(vehicle, "A5000007200108"));
        assertTrue(tab.shown(R.id.lav_control_find));
        idle(1100);
        tab.tap(R.id.v_2);
        idleUntil(() -> sent(vehicle, "A5000007200107"));
        assertTrue(tab.shown(R.id.lav_control_chair));

        idle(1100);
        tab.slide(R.id.sv_start);
        idleUntil(() -> tab.shown(R.id.sv_stop));
        assertTrue(sent(vehicle, "A5000007200103"));
        idle(1100);
        tab.slide(R.id.sv_stop);
        idleUntil(() -> tab.shown(R.id.sv_start));
        assertTrue(sent(vehicle, "A5000007200104"));

        // with Bluetooth switched off no command is written
        long commands = commands(vehicle);
        shadowOf(BleCar.adapter()).setEnabled(false);
        idle(1100);
        tab.tap(R.id.v_lock);
        assertEquals("蓝牙未开启", ControlTab.toast());
        idle(500);
        assertEquals(commands, commands(vehicle));
        assertFalse(vehicle.locked);
    }

    static String hex(byte[] frame) {
        return Utils.byteToHex(frame).toUpperCase();
    }

    private static long commands(VehicleStandIn vehicle) {
        return vehicle.received.stream().filter(f -> hex(f).startsWith("A50000072001")).count();
    }

    static boolean sent(VehicleStandIn vehicle, String frame) {
        return vehicle.received.stream().anyMatch(f -> hex(f).equals(frame));
    }
}
