package com.velritra.run.intelligence.model.evbike_settings.controller_untie_limit;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.AppBackend.next;
import static com.velritra.run.intelligence.AppBackend.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.home.ControlTab;
import com.velritra.run.intelligence.model.mine_beuozb_setting.EVBikeBeuozbSettingActivity;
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
 * D10 for a BB car: the limit page, opened from its settings page, asks the new motor
 * controller over fcc1 whether it is activated, activates it and has the backend count the
 * change; a car not powered on from the app is sent back to power it on first, and a controller
 * already activated is only reported.
 */
@RunWith(RobolectricTestRunner.class)
public class ControllerLimitJobTest {
    private static final String FRAME = "LVBB0000000000003";
    private static VelritraBackendStandIn backend;
    private final BbVehicle vehicle = new BbVehicle("123456");

    @BeforeClass
    public static void start() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        Map<String, Object> car = ControlTab.car(3);
        car.put("isGps", 0);
        car.put("imei", "860000000000033");
        car.put("frame", FRAME);
        car.put("mac", "AABBCCDDEE03");
        car.put("btname", "TL_BEUOZB");
        car.put("perfectStatus", "1");
        car.put("passwordInfo", Collections.singletonMap("main", "123456"));
        backend.setCarStatus(car);
        backend.putEcu(FRAME, 0, 1);
    }

    @AfterClass
    public static void stop() {
        backend.close();
    }

    private EVBikeBeuozbSettingActivity settings;

    private ControllerUntieLimitActivity openLimit(ControlTab tab) throws InterruptedException {
        ControlTab.idle(1100);
        long loads = backend.received().stream().filter("POST app/ext/ecu/get"::equals).count();
        tab.tap(R.id.tv_settings_evbike_setting);
        settings = next(tab.home, EVBikeBeuozbSettingActivity.class);
        idleUntil(() -> backend.received().stream().filter("POST app/ext/ecu/get"::equals).count() > loads);
        ControlTab.idle(300);
        tap(settings.findViewById(R.id.cl_control_limit));
        return next(settings, ControllerUntieLimitActivity.class);
    }

    @Test
    public void newControllerIsActivatedAndTheChangeCounted() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter.getRemoteDevice("AA:BB:CC:DD:EE:03")).setGattConnectionInterceptor(vehicle);
        ControlTab tab = ControlTab.open(backend);
        idleUntil(() -> vehicle.frames.size() >= 4);

        // not powered on from the app: sent back to do so, and nothing is written
        ControllerUntieLimitActivity limit = openLimit(tab);
        tap(limit.findViewById(R.id.cl_limit));
        assertEquals("请返回控车页使用APP上电后再来激活控制器", ControlTab.toast());
        assertFalse(vehicle.frames.contains("020A0002D001028B005E"));
        AppBackend.close(limit);
        AppBackend.close(settings);

        ControlTab.idle(1100);
        tab.slide(R.id.sv_start);
        idleUntil(() -> vehicle.powered);
        limit = openLimit(tab);
        tap(limit.findViewById(R.id.cl_limit));
        idleUntil(limit::isFinishing);
        assertTrue(vehicle.frames.contains("020A0002D001028B005E"));
        assertTrue(vehicle.controllerActivated);
        assertEquals("1", backend.lastRequest("app/ext/ecu/save").param("num"));
        assertEquals("激活成功", ControlTab.toast());

        // a controller already activated is only reported, and nothing is counted
        AppBackend.close(settings);
        ControllerUntieLimitActivity again = openLimit(tab);
        long saves = backend.received().stream().filter("POST app/ext/ecu/save"::equals).count();
        tap(again.findViewById(R.id.cl_limit));
        idleUntil(() -> "当前控制器已被激活过了".equals(ControlTab.toast()));
        assertEquals("当前控制器已被激活过了", ControlTab.toast());
        assertFalse(again.isFinishing());
        assertEquals(saves, backend.received().stream().filter("POST app/ext/ecu/save"::equals).count());
    }
}
