package com.velritra.run.intelligence.model.control_add_intelligence;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.AppBackend.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.control_add_intelligence.activity.IntelligenceControlSearchScanActivity;
import com.velritra.run.intelligence.model.control_add_intelligence.activity.JwScanImeiActivity;
import com.velritra.run.intelligence.model.home.ControlTab;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import stubs.velritra.VelritraBackendStandIn;

/**
 * D8 for a QGJ car, from its module scanner (the search pages before it run through the licensed
 * BLE SDK): the scanned IMEI is checked with the backend; one it does not know and one on another
 * car are refused, the car's own opens the search for it, which with Bluetooth off asks for it.
 */
@RunWith(RobolectricTestRunner.class)
public class JwScanImeiJobTest {
    private static VelritraBackendStandIn backend;

    @BeforeClass
    public static void start() throws Exception {
        backend = AppBackend.start();
        Map<String, Object> car = ControlTab.car(8);
        car.put("isGps", 0);
        car.put("imei", "860000000000088");
        backend.setCarStatus(car);
        backend.putGpsModule("C0FFEE000005", "6C7D8E9F", "861000000000005", null);
        backend.putGpsModule("C0FFEE000077", "11223344", "861000000000077", null);
        Map<String, Object> neighbour = ControlTab.car(8);
        neighbour.put("carId", "77");
        neighbour.put("imei", "860000000000077");
        neighbour.put("imeiGps", "861000000000077");
        neighbour.put("userId", backend.uid("13900000077"));
        backend.putVehicle(neighbour);
    }

    @AfterClass
    public static void stop() {
        backend.close();
    }

    @Test
    public void theScannedModuleIsCheckedBeforeItsSearch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.CAMERA);
        shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(false);
        AppBackend.signInByCode(backend, ControlTab.PHONE);
        IntentMsg msg = new IntentMsg();
        msg.imeiBefore = "860000000000088";
        JwScanImeiActivity scanner = Robolectric.buildActivity(JwScanImeiActivity.class,
                new Intent(app, JwScanImeiActivity.class).putExtra("IntentMsg", msg)).setup().get();

        scanner.handleDecode(new Result("861000000009999", null, null, BarcodeFormat.QR_CODE));
        idleUntil(() -> "未查询到该GPS设备".equals(ControlTab.toast()));
        assertEquals("未查询到该GPS设备", ControlTab.toast());
        scanner.handleDecode(new Result("861000000000077", null, null, BarcodeFormat.QR_CODE));
        idleUntil(() -> "该GPS已绑定其他车辆".equals(ControlTab.toast()));
        assertEquals("该GPS已绑定其他车辆", ControlTab.toast());
        assertNull(shadowOf(scanner).peekNextStartedActivity());
        assertEquals("861000000000077", backend.lastRequest("app/centralControl/checkGpsDevice").param("imeiGps"));

        scanner.handleDecode(new Result("861000000000005", null, null, BarcodeFormat.QR_CODE));
        IntelligenceControlSearchScanActivity search = next(scanner, IntelligenceControlSearchScanActivity.class);
        IntentMsg handed = search.getIntent().getParcelableExtra("IntentMsg");
        assertEquals("861000000000005", handed.imeiGpsBefore);
        assertEquals("860000000000088", handed.imeiBefore);
        idleUntil(() -> "蓝牙未开启".equals(ControlTab.toast()));
        assertEquals("蓝牙未开启", ControlTab.toast());
        assertEquals("861000000000005", backend.lastRequest("app/centralControl/checkGpsDevice").param("imeiGps"));
    }
}
