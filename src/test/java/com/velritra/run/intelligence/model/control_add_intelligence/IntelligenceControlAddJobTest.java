package com.velritra.run.intelligence.model.control_add_intelligence;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.AppBackend.next;
import static com.velritra.run.intelligence.AppBackend.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.widget.RadioButton;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.control_add_intelligence.activity.IntelligenceControlAddActivity;
import com.velritra.run.intelligence.model.control_add_intelligence.activity.IntelligenceControlFunctionActivity;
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
 * D8 from the Control tab of a BB car with no GPS module: the add page shows what a module does,
 * asks for Bluetooth before it searches, then opens the BB module search; buying one leads to the
 * Shop tab.
 */
@RunWith(RobolectricTestRunner.class)
public class IntelligenceControlAddJobTest {
    private static VelritraBackendStandIn backend;
    private final BbVehicle vehicle = new BbVehicle("123456");

    @BeforeClass
    public static void start() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        Map<String, Object> car = ControlTab.car(3);
        car.put("isGps", 0);
        car.put("imei", "860000000000043");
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

    @Test
    public void theAddPageLeadsToTheModuleSearch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter.getRemoteDevice("AA:BB:CC:DD:EE:04")).setGattConnectionInterceptor(vehicle);
        ControlTab tab = ControlTab.open(backend);
        idleUntil(() -> vehicle.frames.size() >= 4);
        assertTrue(tab.shown(R.id.cl_add_intelligence_control));
        tab.tap(R.id.cl_add_intelligence_control);
        IntelligenceControlAddActivity add = next(tab.home, IntelligenceControlAddActivity.class);

        tap(add.findViewById(R.id.tv_function));
        IntelligenceControlFunctionActivity function = next(add, IntelligenceControlFunctionActivity.class);
        tap(function.findViewById(R.id.iv_back));
        assertTrue(function.isFinishing());

        // with Bluetooth off the page asks for it and searches nothing
        shadowOf(adapter).setEnabled(false);
        tap(add.findViewById(R.id.tv_add));
        idleUntil(() -> "蓝牙未开启".equals(ControlTab.toast()));
        assertEquals("蓝牙未开启", ControlTab.toast());
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(add).getNextStartedActivity().getAction());

        shadowOf(adapter).setEnabled(true);
        ControlTab.idle(1100);
        tap(add.findViewById(R.id.tv_add));
        BeuozbGpsSearchActivity search = next(add, BeuozbGpsSearchActivity.class);
        tap(search.findViewById(R.id.iv_back));

        tap(add.findViewById(R.id.tv_buy));
        idleUntil(() -> ((RadioButton) tab.home.findViewById(R.id.rb_shop)).isChecked());
        assertTrue(add.isFinishing());
    }
}
