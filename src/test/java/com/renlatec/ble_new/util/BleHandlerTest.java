package com.renlatec.ble_new.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Looper;

import com.renlatec.ble_new.bean.BleParamBean;
import com.renlatec.ble_new.bean.BlueToothBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * O2: BleHandler as the app drives it — init, scan, connect to the key-control vehicle, hand the
 * write characteristic to the command set — over Robolectric's Bluetooth shadows.
 */
@RunWith(RobolectricTestRunner.class)
public class BleHandlerTest {
    private static final String VEHICLE = "KKS-0001";

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> events = new ArrayList<>();
    private final List<BleParamBean> found = new ArrayList<>();
    private final List<Object[]> cmdInits = new ArrayList<>();
    private BluetoothAdapter adapter;
    private BleHandler bleHandler;

    /**
     * What the app hands in as IBle: it hears scan results and GATT events.
     */
    private class RecordingBle implements IScanCallback, IGattCallback {
        @Override
        public void getBleHandler(BleHandler handler) {
            events.add("handler");
        }

        @Override
        public void scanCallback(BleParamBean criteria) {
            found.add(criteria);
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            events.add("state " + newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            events.add("services");
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
        }
    }

    @Before
    public void setUp() {
        adapter = context.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        InvocationHandler recordInit = (proxy, method, args) -> {
            if (method.getName().equals("init")) {
                cmdInits.add(args);
            }
            return null;
        };
        IBleCmd cmd = (IBleCmd) Proxy.newProxyInstance(IBleCmd.class.getClassLoader(), new Class<?>[]{IBleCmd.class}, recordInit);
        bleHandler = BleHandler.getInstance().init(context, new RecordingBle(), cmd);
    }

    @After
    public void tearDown() {
        bleHandler.clean();
    }

    private BluetoothDevice vehicle(int bondState) {
        BluetoothDevice device = ShadowBluetoothDevice.newInstance("AA:BB:CC:DD:EE:01");
        shadowOf(device).setName(VEHICLE);
        shadowOf(device).setBondState(bondState);
        return device;
    }

    @Test
    public void scanFindsTheVehicleThenConnectDiscoversAndHandsOverTheCharacteristic() {
        assertEquals(List.of("handler"), events);
        bleHandler.startScan();
        BluetoothDevice device = vehicle(BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).getSingleLeScanCallback().onLeScan(device, -48, new byte[0]);
        assertEquals(1, found.size());
        assertEquals(VEHICLE, found.get(0).getName());
        assertEquals("AA:BB:CC:DD:EE:01", found.get(0).getMacAddress());
        assertEquals(-48, found.get(0).getRssi());

        bleHandler.connectBluetooth(found.get(0).getBluetoothDevice());
        BluetoothGatt gatt = shadowOf(device).getBluetoothGatts().get(0);
        // The vehicle offers the key-control service with its write characteristic.
        BluetoothGattService service = new BluetoothGattService(
                UUID.fromString("0000fee5-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(
                UUID.fromString("0000feb6-0000-1000-8000-00805f9b34fb"), BluetoothGattCharacteristic.PROPERTY_WRITE, 0);
        service.addCharacteristic(write);
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).notifyConnection(device.getAddress());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(events.toString(), events.contains("state " + BluetoothProfile.STATE_CONNECTED));
        assertTrue(events.toString(), events.contains("services"));

        assertSame(write, gatt.getService(service.getUuid()).getCharacteristic(write.getUuid()));
        BlueToothBean bean = new BlueToothBean();
        bean.setmWriteGattCharacteristic(write);
        bleHandler.setBluetoothGatt(bean);
        assertSame(gatt, cmdInits.get(0)[0]);
        assertSame(write, cmdInits.get(0)[1]);
    }

    @Test
    public void unbondedVehicleIsPairedFirstAndNotConnected() {
        BluetoothDevice device = vehicle(BluetoothDevice.BOND_NONE);
        bleHandler.connectBluetooth(device);
        assertTrue(shadowOf(device).getBluetoothGatts().isEmpty());
    }

    @Test
    public void matchByNameConnectsOnlyABondedDeviceOfThatName() {
        BluetoothDevice device = vehicle(BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        assertNull(bleHandler.getMatchBleDeviceAndConn("KKS-9999"));
        assertTrue(shadowOf(device).getBluetoothGatts().isEmpty());
        assertSame(device, bleHandler.getMatchBleDeviceAndConn(VEHICLE));
        assertEquals(1, shadowOf(device).getBluetoothGatts().size());
    }
}
