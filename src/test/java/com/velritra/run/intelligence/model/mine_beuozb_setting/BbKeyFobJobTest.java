package com.velritra.run.intelligence.model.mine_beuozb_setting;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.AppBackend.next;
import static com.velritra.run.intelligence.AppBackend.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.home.ControlTab;
import com.velritra.run.intelligence.model.mine_beuozb_setting.add_key_ble.EVBikeBeuozbSettingAddKeyBleAddingActivity;
import com.velritra.run.intelligence.model.mine_beuozb_setting.add_key_ble.EVBikeBeuozbSettingAddKeyBleListActivity;
import com.velritra.run.intelligence.model.mine_beuozb_setting.add_key_ble.EVBikeQgjSettingAddKeyBleScanActivity;
import com.velritra.run.intelligence.net.VelritraRepository;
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
 * D6 for a BB car: from its settings page the key list's add scans a fob's QR code, the car pairs
 * the fob whose button is pressed, and the backend keeps it; a code already used is refused at the
 * scan; a fob of the other kind is paired by its own command; with four keys a fifth is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class BbKeyFobJobTest {
    private static final String IMEI = "860000000000023";
    private static VelritraBackendStandIn backend;
    private final BbVehicle vehicle = new BbVehicle("123456");

    @BeforeClass
    public static void start() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        Map<String, Object> car = ControlTab.car(3);
        car.put("isGps", 0);
        car.put("imei", IMEI);
        car.put("mac", "AABBCCDDEE03");
        car.put("btname", "TL_BEUOZB");
        car.put("perfectStatus", "1");
        car.put("passwordInfo", Collections.singletonMap("main", "123456"));
        backend.setCarStatus(car);
        backend.putKeyCode("VK-0001", "0");
        backend.putKeyCode("VK-0002", "1");
    }

    @AfterClass
    public static void stop() {
        backend.close();
    }

    /** The add of the key list scans this code while the rider presses this fob's button */
    private Activity add(Activity list, String code, String fob) throws Exception {
        tap(list.findViewById(R.id.tv_add_key));
        EVBikeQgjSettingAddKeyBleScanActivity scanner = next(list, EVBikeQgjSettingAddKeyBleScanActivity.class);
        vehicle.pressedFob = fob;
        scanner.handleDecode(new Result(code, null, null, BarcodeFormat.QR_CODE));
        idleUntil(scanner::isFinishing);
        return scanner;
    }

    @Test
    public void scannedFobsArePairedByTheCarAndKept() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.CAMERA);
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter.getRemoteDevice("AA:BB:CC:DD:EE:03")).setGattConnectionInterceptor(vehicle);
        ControlTab tab = ControlTab.open(backend);
        // the car's abilities, read from it, are reported to the backend
        idleUntil(() -> backend.lastRequest("app/car/setAbility") != null);
        assertEquals("1", backend.lastRequest("app/car/setAbility").param("keyBle"));

        tab.tap(R.id.tv_settings_evbike_setting);
        EVBikeBeuozbSettingActivity settings = next(tab.home, EVBikeBeuozbSettingActivity.class);
        tap(settings.findViewById(R.id.cl_add_key));
        EVBikeBeuozbSettingAddKeyBleListActivity list = next(settings, EVBikeBeuozbSettingAddKeyBleListActivity.class);

        Activity scanner = add(list, "VK-0001", "A1B2C3D4E5F6");
        next(scanner, EVBikeBeuozbSettingAddKeyBleAddingActivity.class);
        assertTrue(vehicle.frames.contains("85064A4109001003789ABCDE" + BbVehicle.TOKEN));
        idleUntil(() -> backend.lastRequest("app/centralControl/saveParts") != null);
        assertEquals("A1B2C3D4E5F6", backend.lastRequest("app/centralControl/saveParts").param("id"));
        assertEquals("VK-0001", backend.lastRequest("app/centralControl/saveParts").param("code"));
        assertEquals("A1B2C3D4E5F6", vehicle.fobs[0]);
        ControlTab.idle(300);
        assertEquals("添加遥控器成功", ControlTab.toast());

        // a code already used is refused at the scan, and nothing is paired
        ControlTab.idle(1100);
        add(list, "VK-0001", "0A0B0C0D0E0F");
        assertEquals("二维码已使用", ControlTab.toast());
        assertArrayEquals(new String[]{"A1B2C3D4E5F6", null, null, null}, vehicle.fobs);

        // a fob of the other kind is paired by its own command
        ControlTab.idle(1100);
        next(add(list, "VK-0002", "0A0B0C0D0E0F"), EVBikeBeuozbSettingAddKeyBleAddingActivity.class);
        idleUntil(() -> "0A0B0C0D0E0F".equals(backend.lastRequest("app/centralControl/saveParts").param("id")));
        assertTrue(vehicle.frames.contains("85064A4109011003789ABCDE" + BbVehicle.TOKEN));
        assertArrayEquals(new String[]{"A1B2C3D4E5F6", "0A0B0C0D0E0F", null, null}, vehicle.fobs);

        // with four keys on the car and the backend, the list refuses a fifth before any scan
        vehicle.fobs[2] = "111111111111";
        vehicle.fobs[3] = "222222222222";
        AppBackend.await(new VelritraRepository().saveParts(IMEI, "111111111111", "01", "VK-0003", "02", "03"));
        AppBackend.await(new VelritraRepository().saveParts(IMEI, "222222222222", "01", "VK-0004", "03", "04"));
        AppBackend.close(list);
        ControlTab.idle(1100);
        tap(settings.findViewById(R.id.cl_add_key));
        EVBikeBeuozbSettingAddKeyBleListActivity full = next(settings, EVBikeBeuozbSettingAddKeyBleListActivity.class);
        idleUntil(() -> vehicle.frames.stream().filter(f -> f.startsWith("85034A4108")).count() >= 4);
        ControlTab.idle(300);
        while (shadowOf(full).getNextStartedActivity() != null) {
            // the result pages opened before
        }
        tap(full.findViewById(R.id.tv_add_key));
        assertEquals("超过4把钥匙", ControlTab.toast());
        assertEquals(null, shadowOf(full).getNextStartedActivity());
        assertEquals(4, backend.received().stream().filter("POST app/centralControl/saveParts"::equals).count());
    }
}
