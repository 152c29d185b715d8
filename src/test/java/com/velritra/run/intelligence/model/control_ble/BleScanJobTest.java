package com.velritra.run.intelligence.model.control_ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.ble.velritra.VelritraBleCmdTest.KksVehicle;
import com.velritra.run.intelligence.model.control_ble.activity.BleScanActivity;
import com.velritra.run.intelligence.model.control_ble.activity.BleUnConnectActivity;
import com.velritra.run.intelligence.model.home.ControlTab;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubs.velritra.VelritraBackendStandIn;

/**
 * C9 and C10: the Control tab's Bluetooth entry opens the scan page, which starts the scan and
 * connect services; with no car in range it ends on the not-connected page, whose "connect again"
 * scans anew and, the car now paired, connects it, and the tab shows the link.
 */
@RunWith(RobolectricTestRunner.class)
public class BleScanJobTest {
    private static VelritraBackendStandIn backend;
    private final KksVehicle vehicle = new KksVehicle();
    private final List<ActivityManager.RunningServiceInfo> running = new ArrayList<>();

    @BeforeClass
    public static void start() throws Exception {
        System.setProperty("velritra.bleAesKey", "000102030405060708090A0B0C0D0E0F");
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        Map<String, Object> car = ControlTab.car(1);
        car.put("btname", "KKS-0001");
        backend.setCarStatus(car);
    }

    @AfterClass
    public static void stop() {
        backend.close();
    }

    /** Starts the services the app asked for, as the system does, and reports them running. */
    @SuppressWarnings("unchecked")
    private void runStartedServices() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            Robolectric.buildService(type, intent).create().startCommand(0, running.size() + 1);
            ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
            info.service = intent.getComponent();
            running.add(info);
        }
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(new ArrayList<>(running));
    }

    private static void await(BooleanSupplier done, int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 50 && !done.getAsBoolean(); i++) {
            ControlTab.idle(20);
        }
    }

    @Test
    public void scanPageEndsNotConnectedThenConnectsThePairedCar() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        ControlTab tab = ControlTab.open(backend);
        assertEquals(tab.home.getString(R.string.tv_home_ble_unconnect_click), tab.text(R.id.tv_ble));

        tab.tap(R.id.ll_ble);
        Intent intent = shadowOf(tab.home).getNextStartedActivity();
        assertEquals(BleScanActivity.class.getName(), intent.getComponent().getClassName());
        BleScanActivity scan = Robolectric.buildActivity(BleScanActivity.class, intent).setup().get();
        runStartedServices();
        // no car in range: after the countdown, the not-connected page
        await(() -> shadowOf(scan).peekNextStartedActivity() != null, 30);
        Intent notConnected = shadowOf(scan).getNextStartedActivity();
        assertEquals(BleUnConnectActivity.class.getName(), notConnected.getComponent().getClassName());
        BleUnConnectActivity page = Robolectric.buildActivity(BleUnConnectActivity.class, notConnected).setup().get();

        // the car is paired now; "connect again" scans anew and connects it
        BluetoothDevice device = ShadowBluetoothDevice.newInstance("AA:BB:CC:DD:EE:01");
        shadowOf(device).setName("KKS-0001");
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(device).setGattConnectionInterceptor(vehicle);
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        page.findViewById(R.id.tv_connect_again).performClick();
        assertTrue(page.isFinishing());
        Intent again = shadowOf(page).getNextStartedActivity();
        assertEquals(BleScanActivity.class.getName(), again.getComponent().getClassName());
        BleScanActivity rescan = Robolectric.buildActivity(BleScanActivity.class, again).setup().get();
        runStartedServices();
        await(() -> tab.home.getString(R.string.tv_home_ble_connected).equals(tab.text(R.id.tv_ble)), 20);
        assertEquals(tab.home.getString(R.string.tv_home_ble_connected), tab.text(R.id.tv_ble));
        assertTrue(rescan.isFinishing());
        assertEquals("78647A48BC258D90A2F9A39B4A8B2DEC", vehicle.frames.get(0));
    }
}
