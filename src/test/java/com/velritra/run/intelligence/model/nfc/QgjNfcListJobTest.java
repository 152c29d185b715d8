package com.velritra.run.intelligence.model.nfc;

import static com.velritra.run.intelligence.model.home.ControlTab.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.home.ControlTab;
import com.velritra.run.intelligence.model.home.SettingsPage;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stubs.velritra.VelritraBackendStandIn;

/**
 * D7 for a QGJ car (type 8) with an NFC reader: its card list opens only over the BLE SDK's link,
 * which its refused licence never makes, so the Control tab's NFC entry answers "蓝牙未连接",
 * opens no page and asks the backend for no cards.
 */
@RunWith(RobolectricTestRunner.class)
public class QgjNfcListJobTest {
    private static VelritraBackendStandIn backend;

    @BeforeClass
    public static void start() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        Map<String, Object> car = ControlTab.car(8);
        car.put("isGps", 0);
        car.put("imei", "860000000010008");
        car.put("isNfc", 1);
        backend.setCarStatus(car);
    }

    @AfterClass
    public static void stop() {
        backend.close();
    }

    @Test
    public void cardListStaysBehindTheRefusedLink() throws Exception {
        ControlTab tab = ControlTab.open(backend);
        assertTrue(tab.shown(R.id.cl_nfc_bg));
        idle(1100);
        tab.tap(R.id.cl_nfc_bg);
        assertEquals("蓝牙未连接", ControlTab.toast());
        idle(300);
        assertNull(shadowOf(tab.home).peekNextStartedActivity());
        assertEquals(0, SettingsPage.count(backend, "app/centralControl/getNFCByQgj"));
    }
}
