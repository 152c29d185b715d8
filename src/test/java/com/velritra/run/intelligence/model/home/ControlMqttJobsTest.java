package com.velritra.run.intelligence.model.home;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.model.home.ControlTab.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.MqttVehicle;
import com.velritra.run.intelligence.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Map;

import stubs.velritra.VelritraBackendStandIn;

/**
 * C1, C2, C4 and C9 over MQTT: a KKS car (type 1) with no Bluetooth link is armed, disarmed,
 * found and powered on and off through the broker, and the tab follows the state the vehicle
 * publishes, also when it changes on the vehicle's side.
 */
@RunWith(RobolectricTestRunner.class)
public class ControlMqttJobsTest {
    private static final String IMEI = "860000000000001";
    private static VelritraBackendStandIn backend;
    private static MqttVehicle vehicle;

    @BeforeClass
    public static void start() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        vehicle = new MqttVehicle(IMEI);
        System.setProperty("velritra.mqtt.kksyj", vehicle.tcpUrl());
        Map<String, Object> car = ControlTab.car(1);
        car.put("imei", IMEI);
        backend.setCarStatus(car);
    }

    @AfterClass
    public static void stop() throws Exception {
        vehicle.close();
        backend.close();
    }

    @Test
    public void armsFindsAndPowersTheCarOverMqtt() throws Exception {
        ControlTab tab = ControlTab.open(backend);
        // the tab joins the broker and asks the vehicle for its state
        idleUntil(() -> vehicle.commands.contains("searchDeviceInfo"));
        idleUntil(() -> "解防".equals(tab.text(R.id.tv_control_lock)));

        tab.tap(R.id.v_lock);
        idleUntil(() -> "设防".equals(tab.text(R.id.tv_control_lock)));
        assertEquals("设防", tab.text(R.id.tv_control_lock));
        assertEquals("1", vehicle.defenceStatus);
        idle(1100);
        tab.tap(R.id.v_lock);
        idleUntil(() -> "解防".equals(tab.text(R.id.tv_control_lock)));
        assertEquals("0", vehicle.defenceStatus);

        idle(1100);
        tab.tap(R.id.v_search);
        idleUntil(() -> vehicle.commands.contains("search"));
        assertTrue(tab.shown(R.id.lav_control_find));

        idle(1100);
        tab.slide(R.id.sv_start);
        idleUntil(() -> tab.shown(R.id.sv_stop));
        assertEquals("1", vehicle.acc);
        assertTrue(tab.shown(R.id.sv_stop));
        // a powered car is not searched for
        idle(1100);
        tab.tap(R.id.v_search);
        assertEquals(tab.home.getString(R.string.control8), ControlTab.toast());
        idle(1100);
        tab.slide(R.id.sv_stop);
        idleUntil(() -> tab.shown(R.id.sv_start));
        assertEquals("0", vehicle.acc);
        assertEquals(Arrays.asList("searchDeviceInfo", "lock", "unlock", "search", "start", "stop"), vehicle.commands);

        // armed on the vehicle's side: the tab follows what it publishes
        vehicle.defenceStatus = "1";
        vehicle.publishState("kks-get-" + IMEI);
        idleUntil(() -> "设防".equals(tab.text(R.id.tv_control_lock)));
        assertEquals("设防", tab.text(R.id.tv_control_lock));
    }
}
