package com.velritra.run.intelligence.model.mine_evbike_setting;

import static com.velritra.run.intelligence.model.home.ControlTab.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.home.BleCar;
import com.velritra.run.intelligence.model.home.ControlTab;
import com.velritra.run.intelligence.model.mine_evbike_setting.activity.EVBikeQgjSettingActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound.QgjSoundSetActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stubs.velritra.VelritraBackendStandIn;

/**
 * D1: a QGJ car's (type 8) Bluetooth pages stay behind the BLE SDK's licence, which refuses, so
 * the car has no link; with the phone's Bluetooth off, from its settings page the LED page does
 * not open and the sound page's switches send nothing, each with "蓝牙未开启".
 */
@RunWith(RobolectricTestRunner.class)
public class QgjBlePagesJobTest {
    private static VelritraBackendStandIn backend;

    @BeforeClass
    public static void start() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        Map<String, Object> car = ControlTab.car(8);
        car.put("isGps", 0);
        car.put("imei", "860000000010008");
        backend.setCarStatus(car);
    }

    @AfterClass
    public static void stop() {
        backend.close();
    }

    @Test
    public void pagesBehindTheRefusedLinkSendNothing() throws Exception {
        ControlTab tab = ControlTab.open(backend);
        String refused = "蓝牙未开启";
        EVBikeQgjSettingActivity settings = BleCar.settings(tab, EVBikeQgjSettingActivity.class);
        idle(600);
        AppBackend.tap(settings.findViewById(R.id.cl_led_set));
        assertEquals(refused, ControlTab.toast());
        idle(300);
        assertNull(shadowOf(settings).peekNextStartedActivity());

        Activity sound = BleCar.open(settings, R.id.cl_sound_set, QgjSoundSetActivity.class);
        idle(600);
        AppBackend.tap(sound.findViewById(R.id.iv_start_switch));
        assertEquals(refused, ControlTab.toast());
        idle(300);
        assertNull(shadowOf(sound).peekNextStartedActivity());
    }
}
