package com.ixvera.blesdk.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Looper;

import com.ixvera.VehicleStandIn;
import com.ixvera.blesdk.common.Response;
import com.ixvera.blesdk.common.value.CommonResult;
import com.ixvera.blesdk.profile.CommandManager;
import com.ixvera.blesdk.scan.ScannedDevice;
import com.ixvera.blesdk.utils.Utils;
import com.pelvivo.common.BaseOperationListener;
import com.pelvivo.entry.BikeStatusModel;
import com.pelvivo.enummanager.CommandStatus;
import com.pelvivo.enummanager.NomalCommand;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import no.nordicsemi.android.support.v18.scanner.ScanRecord;
import no.nordicsemi.android.support.v18.scanner.ScanResult;

/**
 * O1 behind the licence gate: the vehicle is found from its advertisement, connected through
 * SingleConnectionViewModel over Robolectric's Bluetooth shadows, and driven with the commands the
 * control screen sends. Sending is switched on as a valid licence would switch it on.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleConnectionTest {
    private VehicleStandIn vehicle = new VehicleStandIn("1.2.0", false);
    private SingleConnectionViewModel viewModel;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Utils.init(app);
        CommandManager.sendEnabled = true;
        SingleConnectionViewModel.instance = null;
        viewModel = SingleConnectionViewModel.getInstance(app);
    }

    @After
    public void tearDown() {
        CommandManager.sendEnabled = false;
    }

    private static void idle(int seconds) {
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private ScannedDevice advertise(String address, byte[] advertisement) throws Exception {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setGattConnectionInterceptor(vehicle);
        Method parse = ScanRecord.class.getDeclaredMethod("parseFromBytes", byte[].class);
        parse.setAccessible(true);
        return new ScannedDevice(new ScanResult(device, (ScanRecord) parse.invoke(null, advertisement), -55, 0));
    }

    private <V> Response<V> send(Response<V> response, List<Response<V>> answers) {
        response.observeForever(answers::add);
        idle(2);
        return response;
    }

    private void connect() throws Exception {
        // flags; service ffe1; manufacturer 0x1234 (its bytes arrive swapped): control 0, vendor 0, identity mac
        ScannedDevice scanned = advertise("C0:11:22:33:44:55", Utils.hexToByte(
                "020106" + "0303E1FF" + "0BFF1234" + "0000A1B2C3D4E5F6"));
        assertEquals(ScannedDevice.Type.ECUV1, scanned.getType());
        assertEquals("A1B2C3D4E5F6", scanned.getIdentityMac());
        assertEquals(0x1234, scanned.getManufactureId());

        List<Boolean> connected = new ArrayList<>();
        viewModel.connect(scanned, false).observeForever(connected::add);
        idle(5);
        assertEquals(List.of(true), connected);
        assertTrue(viewModel.isConnected());
    }

    @Test
    public void connectArmAndReadStatus() throws Exception {
        connect();
        assertEquals("1.2.0", viewModel.getFirmwareVersion());

        List<Response<CommonResult>> armed = new ArrayList<>();
        send(viewModel.setBikeBasicStatus(NomalCommand.DeviceSetSafe), armed);
        assertEquals(1, armed.size());
        assertTrue(armed.get(0).isCommonOK());
        assertArrayEquals(Utils.hexToByte("A5000007200102"), vehicle.received.get(0));
        assertTrue(vehicle.locked);

        List<Response<BikeStatusModel>> status = new ArrayList<>();
        send(viewModel.getEcuStatusOnce(), status);
        assertEquals(1, status.size());
        assertTrue(status.get(0).isStatusOK());
        assertTrue(status.get(0).getData().isLock);
        assertEquals(12.5f, status.get(0).getData().voltageValue, 0.001f);
        assertArrayEquals(Utils.hexToByte("A500000610" + "01"), vehicle.received.get(1));

        send(viewModel.setBikeBasicStatus(NomalCommand.DeviceOutSafe), armed);
        assertFalse(vehicle.locked);
    }

    @Test
    public void commandsWithoutLinkOrRefusedByTheVehicle() throws Exception {
        List<Response<CommonResult>> armed = new ArrayList<>();
        send(viewModel.setBikeBasicStatus(NomalCommand.DeviceSetSafe), armed);
        assertEquals(Response.Status.Fail, armed.get(0).getStatus());
        assertTrue(vehicle.received.isEmpty());

        connect();
        List<Response<Integer>> keyLayout = new ArrayList<>();
        send(viewModel.queryKeyLayoutID(), keyLayout);
        assertArrayEquals(Utils.hexToByte("A50000061005"), vehicle.received.get(0));
        assertEquals(Response.Status.Invalid, keyLayout.get(0).getStatus());
        assertFalse(vehicle.locked);
    }

    @Test
    public void secondGenerationArmsAndReportsItsStatusCharacteristic() throws Exception {
        vehicle = new VehicleStandIn("QGJ.V3.1.5", true);
        // flags; service feb0; manufacturer 0x1234: control 0, vendor 0x01, identity mac
        ScannedDevice scanned = advertise("C0:11:22:33:44:66", Utils.hexToByte(
                "020106" + "0303B0FE" + "0BFF1234" + "0001A1B2C3D4E5F7"));
        assertEquals(ScannedDevice.Type.ECUV2, scanned.getType());
        List<Boolean> connected = new ArrayList<>();
        viewModel.connect(scanned, false).observeForever(connected::add);
        idle(5);
        assertEquals(List.of(true), connected);
        assertEquals("QGJ.V3.1.5", viewModel.getFirmwareVersion());

        List<Response<CommonResult>> armed = new ArrayList<>();
        send(viewModel.setBikeBasicStatus(NomalCommand.DeviceSetSafe), armed);
        assertArrayEquals(Utils.hexToByte("A7000003100202"), vehicle.received.get(0));
        assertTrue(armed.get(0).isCommonOK());

        List<Response<BikeStatusModel>> status = new ArrayList<>();
        send(viewModel.getEcuStatusOnce(), status);
        assertTrue(status.get(0).getData().isLock);
        assertEquals(12.5f, status.get(0).getData().voltageValue, 0.001f);
        assertEquals(85, status.get(0).getData().voltagePercentage);
        assertEquals(-60, status.get(0).getData().rssiValue);

        // the replace-alarm screens read the wheel count this way; 2 means a two-wheeler
        List<Integer> wheels = new ArrayList<>();
        viewModel.readingVehicleInformation(new BaseOperationListener.WriteNeedIntValueBackListener() {
            public void SendCallBack(CommandStatus status) { wheels.add(-1); }
            public void data(int data) { wheels.add(data); }
        });
        idle(1);
        assertEquals(List.of(2), wheels);
    }
}
