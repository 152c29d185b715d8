package com.velritra.run.intelligence.model.mine_beuozb_setting;

import static com.velritra.run.intelligence.AppBackend.dialogWith;
import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.AppBackend.next;
import static com.velritra.run.intelligence.AppBackend.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.home.ControlTab;
import com.velritra.run.intelligence.model.mine_beuozb_setting.networking.BeuozbGpsSearchActivity;
import com.velritra.run.intelligence.velritra_ble.BbVehicle;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;

import stubs.velritra.VelritraBackendStandIn;

/**
 * D8 from a BB car's settings page: changing the GPS module has the controller unlink it over
 * Bluetooth, then the backend drops the link, and the page offers to add a module; a controller
 * with no module linked refuses, and the backend keeps the link.
 */
@RunWith(RobolectricTestRunner.class)
public class BbNetworkingJobTest {
    private static final String IMEI_GPS = "860000000000099";
    private static VelritraBackendStandIn backend;
    private final BbVehicle vehicle = new BbVehicle("123456");

    @BeforeClass
    public static void start() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        Map<String, Object> car = ControlTab.car(3);
        car.put("isGps", 1);
        car.put("imei", "860000000000043");
        car.put("imeiGps", IMEI_GPS);
        car.put("mqUsername", "rider");
        car.put("mqPassword", "secret");
        car.put("mac", "AABBCCDDEE04");
        car.put("btname", "TL_BEUOZB");
        car.put("perfectStatus", "1");
        car.put("passwordInfo", Collections.singletonMap("main", "123456"));
        backend.setCarStatus(car);
    }

    @AfterClass
    public static void stop() {
        backend.close();
    }

    private static View changeGps(EVBikeBeuozbSettingActivity settings) throws InterruptedException {
        tap(settings.findViewById(R.id.cl_change_control));
        idleUntil(() -> dialogWith(R.id.tv_tip, R.id.tv_submit) != null);
        View ask = dialogWith(R.id.tv_tip, R.id.tv_submit);
        assertEquals("确认更换GPS？", ((TextView) ask.findViewById(R.id.tv_tip)).getText().toString());
        tap(ask.findViewById(R.id.tv_submit));
        return ask;
    }

    @Test
    public void theGpsModuleIsUnlinkedOnTheCarAndTheBackend() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter.getRemoteDevice("AA:BB:CC:DD:EE:04")).setGattConnectionInterceptor(vehicle);
        ControlTab tab = ControlTab.open(backend);
        idleUntil(() -> vehicle.frames.size() >= 4);
        ControlTab.idle(1100);
        tab.tap(R.id.tv_settings_evbike_setting);
        EVBikeBeuozbSettingActivity settings = next(tab.home, EVBikeBeuozbSettingActivity.class);
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(settings, EVBikeBeuozbSettingActivity.class);
        shadowOf((ActivityManager) settings.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        ControlTab.idle(300);

        // the controller has no module linked: it refuses, and the backend keeps the link
        changeGps(settings);
        idleUntil(() -> "处理失败".equals(ControlTab.toast()));
        assertEquals(0, backend.received().stream().filter("POST app/centralControl/delNetLink"::equals).count());

        vehicle.gpsModule = "C0FFEE000001";
        changeGps(settings);
        idleUntil(() -> "处理成功".equals(ControlTab.toast()));
        assertNull(vehicle.gpsModule);
        assertEquals(IMEI_GPS, backend.lastRequest("app/centralControl/delNetLink").param("imeiGps"));
        assertEquals("860000000000043", backend.lastRequest("app/centralControl/delNetLink").param("imeiBt"));

        idleUntil(() -> dialogWith(R.id.tv_tip, R.id.tv_submit) != null
                && "添加GPS？".contentEquals(((TextView) dialogWith(R.id.tv_tip, R.id.tv_submit).findViewById(R.id.tv_tip)).getText()));
        tap(dialogWith(R.id.tv_tip, R.id.tv_submit).findViewById(R.id.tv_submit));
        next(settings, BeuozbGpsSearchActivity.class);
        assertTrue(settings.isFinishing());
    }
}
