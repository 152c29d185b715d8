package com.velritra.run.intelligence.model.home;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.model.home.ControlTab.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.amap.api.location.AMapLocation;
import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.MqttVehicle;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;

import org.greenrobot.eventbus.EventBus;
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
 * publishes, also when it changes on the vehicle's side; while it is powered the phone's moves are
 * reported for it.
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
        car.put("location", "1");
        backend.setCarStatus(car);
    }

    @AfterClass
    public static void stop() throws Exception {
        vehicle.close();
        backend.close();
    }

    /** A fix from the phone's location service. */
    private static void fix(double latitude, double longitude) throws InterruptedException {
        AMapLocation location = new AMapLocation("gps");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        EventBus.getDefault().post(new BaseEvent(51, location));
        idle(100);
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
        // while powered, the phone's fixes 5 m or more apart are reported for the car
        fix(30.0, 120.0);
        fix(30.0, 120.00002);
        fix(30.0001, 120.0);
        idleUntil(() -> backend.gpsReports().size() == 1);
        assertEquals(IMEI, backend.gpsReports().get(0).get("imei"));
        assertEquals("1", backend.gpsReports().get(0).get("ACC"));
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
