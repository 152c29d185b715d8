package com.velritra.run.intelligence.model.radar_set;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.velritra_ble.ble_radar.RadarBleConfig;
import com.velritra.run.intelligence.velritra_ble.ble_radar.RadarBleManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import stubs.velritra.VelritraBackendStandIn;

/**
 * J5: the radar page, opened by its intent, scans for radars and connects to the first one named
 * TL_BSD it finds; a radar is taken only when it offers all five services the page looks up.
 */
@RunWith(RobolectricTestRunner.class)
public class RadarSetJobTest {

    private static VelritraBackendStandIn backend;

    @BeforeClass
    public static void start() throws Exception {
        backend = AppBackend.start();
    }

    @AfterClass
    public static void stop() {
        backend.close();
    }

    /**
     * A radar on Robolectric's Bluetooth shadows: it offers the services the page looks for (all of
     * them, or all but the vendor service fe00) and takes the connection.
     */
    static class Radar implements ShadowBluetoothDevice.BluetoothGattConnectionInterceptor {
        final List<String> services = new ArrayList<>(List.of(RadarBleConfig.SERVICE_UUID_1800, RadarBleConfig.SERVICE_UUID_1801,
                RadarBleConfig.SERVICE_UUID_180a, RadarBleConfig.SERVICE_UUID_fee5, RadarBleConfig.SERVICE_UUID_fe00));
        int connections;

        @Override
        public void onNewGattConnection(BluetoothGatt gatt) {
            connections++;
            ShadowBluetoothGatt shadow = shadowOf(gatt);
            for (String uuid : services) {
                BluetoothGattService service = new BluetoothGattService(UUID.fromString(uuid), BluetoothGattService.SERVICE_TYPE_PRIMARY);
                service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString(RadarBleConfig.GATT_UUID_2a00),
                        BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ));
                shadow.addDiscoverableService(service);
            }
            new Handler(Looper.getMainLooper()).post(gatt::connect);
        }
    }

    private static BluetoothDevice advertise(String address, String name, Radar radar) {
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(address);
        shadowOf(device).setName(name);
        if (radar != null) {
            shadowOf(device).setGattConnectionInterceptor(radar);
        }
        byte[] nameBytes = name.getBytes(StandardCharsets.US_ASCII);
        byte[] record = new byte[nameBytes.length + 2];
        record[0] = (byte) (nameBytes.length + 1);
        record[1] = 0x09;
        System.arraycopy(nameBytes, 0, record, 2, nameBytes.length);
        BluetoothAdapter adapter = ((BluetoothManager) RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // the phone's Bluetooth stack reports the advertisement to the scans running
        ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(record), -55, 0);
        for (ScanCallback scan : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
        return device;
    }

    /**
     * Starts the page's scan, lets these devices advertise and the radar take the page's
     * connection; gives the page's manager once it is ready or has had 2 s to be.
     */
    private static RadarBleManager scan(FragmentActivity page, Radar radar, Runnable advertising) throws InterruptedException {
        Thread.sleep(1001);
        page.findViewById(R.id.iv_start).performClick();
        advertising.run();
        RadarBleManager manager = ((RadarSetFragment) page.getSupportFragmentManager().findFragmentById(R.id.contentFrame)).getRadarBleManager();
        idleUntil(() -> radar.connections > 0);
        for (int i = 0; i < 200 && !manager.isReady(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        return manager;
    }

    @Test
    public void scanConnectsTheFirstNamedRadarThatOffersEveryService() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION);
        BluetoothAdapter adapter = ((BluetoothManager) RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);

        Radar radar = new Radar();
        Radar watch = new Radar();
        ActivityController<RadarSetActivity> first = Robolectric.buildActivity(RadarSetActivity.class).setup();
        RadarBleManager manager = scan(first.get(), radar, () -> {
            advertise("AA:BB:CC:00:00:01", "Band-7", watch);
            advertise("AA:BB:CC:00:00:02", "TL_BSD_0002", radar);
        });
        assertTrue(manager.isReady());
        assertEquals("AA:BB:CC:00:00:02", manager.getBluetoothDevice().getAddress());
        // a device not named TL_BSD is never connected
        assertEquals(0, watch.connections);
        first.pause().stop().destroy();

        // another radar that lacks the vendor service is connected but not taken
        Radar older = new Radar();
        older.services.remove(RadarBleConfig.SERVICE_UUID_fe00);
        ActivityController<RadarSetActivity> second = Robolectric.buildActivity(RadarSetActivity.class).setup();
        RadarBleManager again = scan(second.get(), older, () -> advertise("AA:BB:CC:00:00:03", "TL_BSD_0003", older));
        assertTrue(older.connections > 0);
        assertFalse(again.isReady());
    }
}
