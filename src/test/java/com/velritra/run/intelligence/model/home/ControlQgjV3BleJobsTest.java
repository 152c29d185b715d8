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
import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;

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
 * C1 on a QGJ V3 car (type 283) behind the BLE SDK's licence: the Control tab connects to its
 * second-generation controller, signs in with the car's password and the user's id, and arms and
 * disarms it. (A class of its own: the Control tab's fragment outlives a test within one JVM.)
 */
@RunWith(RobolectricTestRunner.class)
public class ControlQgjV3BleJobsTest {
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

    @Test
    public void qgjV3CarSignsInOverTheSecondGenerationArmsAndPowers() throws Exception {
        BleCar.bind(backend, 283, "A1B2C3D4E583", "QGJ_V3");
        VehicleStandIn vehicle = new VehicleStandIn("QGJ.V3.1.5", true);
        ControlTab tab = ControlQgjBleJobsTest.connected(backend, vehicle, "C0:11:22:33:44:83", "QGJ_V3", "A1B2C3D4E583");
        // signed in with the car's password and the user's id
        assertEquals("A700000A1001" + "0001E240" + "000186A1", ControlQgjBleJobsTest.hex(vehicle.received.get(0)));

        tab.tap(R.id.v_lock);
        idleUntil(() -> "设防".equals(tab.text(R.id.tv_control_lock)));
        assertTrue(ControlQgjBleJobsTest.sent(vehicle, "A7000003100202"));
        assertTrue(vehicle.locked);
        idle(1100);
        tab.tap(R.id.v_lock);
        idleUntil(() -> "解防".equals(tab.text(R.id.tv_control_lock)));
        assertFalse(vehicle.locked);

        // powered on and off: the car's power follows
        idle(1100);
        tab.slide(R.id.sv_start);
        idleUntil(() -> tab.shown(R.id.sv_stop));
        assertTrue(ControlQgjBleJobsTest.sent(vehicle, "A7000003100203"));
        assertTrue(vehicle.powered);
        idle(1100);
        tab.slide(R.id.sv_stop);
        idleUntil(() -> tab.shown(R.id.sv_start));
        assertTrue(ControlQgjBleJobsTest.sent(vehicle, "A7000003100204"));
        assertFalse(vehicle.powered);
    }
}
