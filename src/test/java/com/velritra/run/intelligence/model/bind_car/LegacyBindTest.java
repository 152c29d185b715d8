package com.velritra.run.intelligence.model.bind_car;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.AppBackend.next;
import static com.velritra.run.intelligence.AppBackend.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.location.LocationManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.ble.BleConnectService;
import com.velritra.run.intelligence.ble.velritra.VelritraBleCmdTest.KksVehicle;
import com.velritra.run.intelligence.model.bind_car.activity.BindCarSelectActivity;
import com.velritra.run.intelligence.model.bind_car.activity.BluetoothListActivity;
import com.velritra.run.intelligence.model.bind_car.activity.BluetoothSearchActivity;
import com.velritra.run.intelligence.model.bind_car.activity.CarInfoBindSuccessActivity;
import com.velritra.run.intelligence.model.bind_car.activity.CarInfoNewActivity;
import com.velritra.run.intelligence.model.bind_car.activity.HandWriteCodeActivity;
import com.velritra.run.intelligence.model.bind_car.activity.ScanCarActivity;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.util.PrefsUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.util.LinkedHashMap;
import java.util.Map;

import stubs.velritra.VelritraBackendStandIn;

/**
 * B6: the older bind chain, whose head no screen opens: its code path looks the typed code up and
 * binds the car; its Bluetooth path lists the "TL_" controllers found and connects the one
 * chosen, which hands its token over the KKS frames.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyBindTest {
    private static final String PHONE = "13812120000";
    private static VelritraBackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        System.setProperty("velritra.bleAesKey", "000102030405060708090A0B0C0D0E0F");
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    private static Activity selectPage() {
        return Robolectric.buildActivity(BindCarSelectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BindCarSelectActivity.class)).setup().get();
    }

    private static BluetoothDevice found(String name, String address, KksVehicle vehicle) {
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(address);
        shadowOf(device).setName(name);
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(device).setGattConnectionInterceptor(vehicle);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device).putExtra(BluetoothDevice.EXTRA_RSSI, (short) -50));
        return device;
    }

    @Test
    public void typedCodesBindAndAFoundControllerConnects() throws Exception {
        Map<String, Object> car = new LinkedHashMap<>();
        car.put("frame", "VB2024000071");
        car.put("carName", "K1 钥匙款");
        car.put("isTelligence", "1");
        car.put("isBluetooth", "0");
        car.put("modelType", 1);
        car.put("imei", "860000000000071");
        String carId = backend.putVehicle(car);
        AppBackend.signedIn(backend, PHONE);
        HomeActivity home = AppBackend.startHome();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // the code path: an unknown code opens nothing, the car's code binds it
        Activity select = selectPage();
        tap(select.findViewById(R.id.cl_scan_code));
        ScanCarActivity scan = next(select, ScanCarActivity.class);
        tap(scan.alWrite);
        Activity typed = next(scan, HandWriteCodeActivity.class);
        ((EditText) typed.findViewById(R.id.et_imei)).setText("NOPE0071");
        tap(typed.findViewById(R.id.tv_submit));
        idleUntil(() -> backend.lastRequest("app/car/getCarInfo") != null);
        assertFalse(typed.isFinishing());
        ((EditText) typed.findViewById(R.id.et_imei)).setText("VB2024000071");
        tap(typed.findViewById(R.id.tv_submit));
        CarInfoNewActivity info = next(typed, CarInfoNewActivity.class);
        idleUntil(() -> info.findViewById(R.id.btnBindCar) != null && info.findViewById(R.id.btnBindCar).isClickable());
        tap(info.findViewById(R.id.btnBindCar));
        next(info, CarInfoBindSuccessActivity.class);
        assertEquals(backend.uid(PHONE), backend.vehicle(carId).get("userId"));

        // the Bluetooth path: only the "TL_" controller is listed, and the one chosen connects
        // through the link service, which no present code starts: it runs by its intent
        Robolectric.buildService(BleConnectService.class).create().startCommand(0, 1);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        select = selectPage();
        tap(select.findViewById(R.id.cl_blue_tooth));
        Activity search = next(select, BluetoothSearchActivity.class);
        assertTrue(BluetoothAdapter.getDefaultAdapter().isDiscovering());
        KksVehicle vehicle = new KksVehicle();
        found("TL_0071", "AA:BB:CC:DD:00:71", vehicle);
        found("OTHER-01", "AA:BB:CC:DD:00:72", new KksVehicle());
        // the search runs its 15 seconds
        for (int i = 0; i < 3 && shadowOf(search).peekNextStartedActivity() == null; i++) {
            idleUntil(() -> shadowOf(search).peekNextStartedActivity() != null);
        }
        Activity list = next(search, BluetoothListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_list);
        idleUntil(() -> rows.getChildCount() > 0);
        assertEquals(1, rows.getAdapter().getItemCount());
        // the system's task list has the device list on top
        android.app.ActivityManager.RunningTaskInfo top = new android.app.ActivityManager.RunningTaskInfo();
        top.topActivity = list.getComponentName();
        shadowOf((android.app.ActivityManager) list.getSystemService(android.content.Context.ACTIVITY_SERVICE)).setTasks(java.util.List.of(top));
        tap(rows.getChildAt(0).findViewById(R.id.cl_item));
        idleUntil(() -> "A1B2C3D4".equals(PrefsUtil.getBleConnectToken()));
        assertEquals("78647A48BC258D90A2F9A39B4A8B2DEC", vehicle.frames.get(0));
        assertEquals("A1B2C3D4", PrefsUtil.getBleConnectToken());
        assertTrue(list.isFinishing());
    }
}
