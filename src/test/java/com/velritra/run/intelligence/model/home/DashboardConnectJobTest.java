package com.velritra.run.intelligence.model.home;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.CarScreens.control;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.view.View;

import com.huawei.hms.ml.scan.HmsScan;
import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.CarScreens;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.home.fragment.ControlFragment;

import net.fennora.sytaren.EcActivity;
import net.fennora.sytaren.ec.EcManager;
import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_QUERY_TIME;
import net.fennora.sytaren.sdk_communication.PXC.ECP_SEND_HEART_BEAT;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.util.Map;

import stubs.dashboard.DashboardStandIn;
import stubs.velritra.VelritraBackendStandIn;

/**
 * J2: the Control tab of a car with a dashboard connects to the device a scanned QR text names
 * (one naming no device is refused); once the dashboard joins the phone the tab shows connected,
 * the projection screen opens, the dashboard's questions are answered and the phone's heart beats
 * reach it; the dashboard leaving returns the tab to its unconnected state.
 */
@RunWith(RobolectricTestRunner.class)
@Category(DashboardConnectJobTest.class) // listens on a fixed port: one class at a time (pom.xml, execution one-at-a-time)
public class DashboardConnectJobTest {

    private static VelritraBackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        Map<String, Object> car = CarScreens.car(10);
        car.put("isScreen", 1);
        backend.setCarStatus(car);
    }

    @AfterClass
    public static void stopBackend() {
        EcManager.getManager().stopPXC();
        backend.close();
    }

    /** The scan screen's answer to the Control tab: the QR code's text. */
    private static void scanned(String text) {
        Intent data = new Intent().putExtra("SCAN_RESULT", new HmsScan(text));
        ControlFragment.getInstance().onActivityResult(404, Activity.RESULT_OK, data);
    }

    private static boolean shown(int id) {
        return control().findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void theControlTabConnectsTheDashboardAQrCodeNames() throws Exception {
        // Robolectric's Wi-Fi Direct finds no peers: with Wi-Fi off the dashboard joins over the network.
        ((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
        HomeActivity home = CarScreens.controlTab(backend);
        assertTrue(shown(R.id.cl_es_disconnect));

        scanned("https://qr.example/ec?sn=123");
        idleUntil(() -> "二维码无效".equals(CarScreens.toast()));
        assertEquals("二维码无效", CarScreens.toast());
        assertTrue(shown(R.id.cl_es_disconnect));

        scanned("https://qr.example/ec?name=Dash-01&sn=123");
        idleUntil(() -> shown(R.id.cl_es_disconnecting));
        assertTrue(shown(R.id.cl_es_disconnecting));
        try (DashboardStandIn dashboard = new DashboardStandIn(InetAddress.getLocalHost())) {
            CarScreens.opened(home, EcActivity.class);
            assertTrue(shown(R.id.cl_es_connected));
            assertFalse(shown(R.id.cl_es_disconnect));

            DashboardStandIn.Frame time = dashboard.ask(ECP_C2P_QUERY_TIME.CMD, null);
            assertEquals(ECP_C2P_QUERY_TIME.CMD, time.cmd);
            assertTrue(Math.abs(new JSONObject(time.data).getLong("time") - System.currentTimeMillis()) < 60_000);
            idleUntil(() -> !dashboard.received.isEmpty());
            assertEquals(ECP_SEND_HEART_BEAT.CMD, dashboard.received.get(0).cmd);
        }
        idleUntil(() -> shown(R.id.cl_es_disconnect));
        assertTrue(shown(R.id.cl_es_disconnect));
        assertFalse(shown(R.id.cl_es_connected));
        assertEquals("互联断开", CarScreens.toast());
    }
}
