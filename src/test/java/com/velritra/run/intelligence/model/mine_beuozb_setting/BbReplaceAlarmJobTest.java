package com.velritra.run.intelligence.model.mine_beuozb_setting;

import static com.velritra.run.intelligence.AppBackend.dialogWith;
import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.AppBackend.next;
import static com.velritra.run.intelligence.AppBackend.started;
import static com.velritra.run.intelligence.AppBackend.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.home.ControlTab;
import com.velritra.run.intelligence.model.mine_evbike_setting.activity.ReplaceAlarmActivity;
import com.velritra.run.intelligence.velritra_ble.BbVehicle;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import stubs.velritra.VelritraBackendStandIn;

/**
 * D9 from a BB car with a GPS module: replacing the alarm asks first; cancelled, nothing opens.
 * Confirmed, the replace page is started with the car and its passwords; that page takes its
 * scanner from the QGJ BLE SDK, whose licence is refused, so it stops there and the backend keeps
 * the car's controller.
 */
@RunWith(RobolectricTestRunner.class)
public class BbReplaceAlarmJobTest {
    private static VelritraBackendStandIn backend;
    private static String carId;
    private final BbVehicle controller = new BbVehicle("123456");

    @BeforeClass
    public static void start() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        Map<String, Object> car = ControlTab.car(3);
        car.remove("carId");
        car.put("isGps", 1);
        car.put("imei", "860000000000043");
        car.put("imeiGps", "861000000000043");
        car.put("mac", "AABBCCDDEE04");
        car.put("btname", "VELRITRA_BEUOZB_04");
        car.put("perfectStatus", "1");
        car.put("userId", backend.uid(ControlTab.PHONE));
        Map<String, Object> passwords = new LinkedHashMap<>();
        passwords.put("main", "123456");
        passwords.put("children", Collections.singletonList("654321"));
        car.put("passwordInfo", passwords);
        carId = backend.putVehicle(car);
    }

    @AfterClass
    public static void stop() {
        backend.close();
    }

    @Test
    public void replacingTheAlarmStopsAtTheRefusedLicence() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter.getRemoteDevice("AA:BB:CC:DD:EE:04")).setGattConnectionInterceptor(controller);
        ControlTab tab = ControlTab.open(backend);
        idleUntil(() -> controller.frames.size() >= 4);
        ControlTab.idle(1100);
        tab.tap(R.id.tv_settings_evbike_setting);
        EVBikeBeuozbSettingActivity settings = next(tab.home, EVBikeBeuozbSettingActivity.class);
        ControlTab.idle(300);

        // cancelled: nothing opens
        tap(settings.findViewById(R.id.cl_change_alarm));
        idleUntil(() -> dialogWith(R.id.tv_tip, R.id.tv_cancel) != null);
        tap(dialogWith(R.id.tv_tip, R.id.tv_cancel).findViewById(R.id.tv_cancel));
        ControlTab.idle(1100);
        assertNull(shadowOf(settings).peekNextStartedActivity());

        tap(settings.findViewById(R.id.cl_change_alarm));
        idleUntil(() -> dialogWith(R.id.tv_tip, R.id.tv_submit) != null);
        tap(dialogWith(R.id.tv_tip, R.id.tv_submit).findViewById(R.id.tv_submit));
        Intent intent = started(settings, ReplaceAlarmActivity.class);
        IntentMsg msg = intent.getParcelableExtra("IntentMsg");
        assertEquals(carId, msg.bindSuccCarId);
        assertEquals("123456", msg.mainPswd);
        assertEquals(Collections.singletonList("654321"), msg.childrenPswd);

        // the page's scanner comes from the licence-refused SDK: it does not open
        NullPointerException refused = assertThrows(NullPointerException.class, () -> Robolectric.buildActivity(ReplaceAlarmActivity.class, intent).setup());
        assertTrue(refused.getMessage().contains("scannerViewModel"));
        assertNull(backend.lastRequest("app/car/bikeBindAgain"));
        assertEquals("AABBCCDDEE04", backend.vehicle(carId).get("mac"));
    }
}
