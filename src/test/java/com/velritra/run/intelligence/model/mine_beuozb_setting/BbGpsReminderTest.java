package com.velritra.run.intelligence.model.mine_beuozb_setting;

import static com.velritra.run.intelligence.AppBackend.dialogWith;
import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.AppBackend.next;
import static com.velritra.run.intelligence.AppBackend.row;
import static com.velritra.run.intelligence.AppBackend.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.home.ControlTab;
import com.velritra.run.intelligence.model.mine_beuozb_setting.networking.BeuozbGpsSearchActivity;
import com.velritra.run.intelligence.model.mine_beuozb_setting.networking.BeuozbGpsSearchScanActivity;
import com.velritra.run.intelligence.model.mine_beuozb_setting.networking.GpsScanImeiActivity;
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
 * A BB car without GPS whose frame came with a module that was never networked: once its
 * controller signs the rider in, the Control tab asks the backend and offers to add the module,
 * which opens the GPS search. There the rider scans the module's IMEI: a code the backend does not
 * know is refused, the module's own opens the search for it, which lists that module alone; picking
 * it gives it a network key, links it to the car on the backend and to the controller, which hands
 * it the key.
 */
@RunWith(RobolectricTestRunner.class)
public class BbGpsReminderTest {
    private static final String FRAME = "VF0000000000043";
    private static VelritraBackendStandIn backend;
    private final BbVehicle vehicle = new BbVehicle("123456");

    @BeforeClass
    public static void start() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        Map<String, Object> car = ControlTab.car(3);
        car.put("isGps", 0);
        car.put("frame", FRAME);
        car.put("imei", "860000000000043");
        car.put("mac", "AABBCCDDEE04");
        car.put("btname", "TL_BEUOZB");
        car.put("perfectStatus", "1");
        car.put("passwordInfo", Collections.singletonMap("main", "123456"));
        backend.setCarStatus(car);
        backend.putGpsModule("C0FFEE000003", "5B6C7D8E", "861000000000003", FRAME);
    }

    @AfterClass
    public static void stop() {
        backend.close();
    }

    @Test
    public void theFittedModuleIsOfferedAndFoundByItsImei() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.CAMERA);
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter.getRemoteDevice("AA:BB:CC:DD:EE:04")).setGattConnectionInterceptor(vehicle);
        ControlTab tab = ControlTab.open(backend);
        idleUntil(() -> dialogWith(R.id.v_add_gps, R.id.iv_close) != null);
        assertEquals(FRAME, backend.lastRequest("app/centralControl/checkHasGpsAndNotNet").param("frame"));
        tap(dialogWith(R.id.v_add_gps, R.id.iv_close).findViewById(R.id.v_add_gps));
        BeuozbGpsSearchActivity search = next(tab.home, BeuozbGpsSearchActivity.class);

        tap(search.findViewById(R.id.tv_scan));
        GpsScanImeiActivity scanner = next(search, GpsScanImeiActivity.class);
        scanner.handleDecode(new Result("861000000009999", null, null, BarcodeFormat.QR_CODE));
        idleUntil(() -> "未查询到该GPS设备".equals(ControlTab.toast()));
        assertEquals("未查询到该GPS设备", ControlTab.toast());
        assertNull(shadowOf(scanner).peekNextStartedActivity());
        BbNetworkingJobTest.advertise(adapter, "C0:FF:EE:00:00:88", "TL_GPS_88", "99AABBCC");
        BbNetworkingJobTest.advertise(adapter, "C0:FF:EE:00:00:03", "TL_GPS_03", "5B6C7D8E");
        scanner.handleDecode(new Result("861000000000003", null, null, BarcodeFormat.QR_CODE));
        BeuozbGpsSearchScanActivity scan = next(scanner, BeuozbGpsSearchScanActivity.class);
        assertEquals("861000000000003", backend.lastRequest("app/centralControl/checkGpsDevice").param("imeiGps"));
        assertEquals("861000000000003", ((IntentMsg) scan.getIntent().getParcelableExtra("IntentMsg")).imeiGpsBefore);

        // of the two modules nearby only the scanned one is listed; picking it networks it with the car
        RecyclerView list = scan.findViewById(R.id.rv_device);
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        tap(row(list, "TL_GPS_03"));
        idleUntil(() -> "组网成功".equals(ControlTab.toast()));
        assertEquals("组网成功", ControlTab.toast());
        assertEquals("5B6C7D8E", backend.lastRequest("app/centralControl/checkSimDevice").param("code"));
        assertEquals("860000000000043", backend.lastRequest("app/centralControl/updateNetLink").param("imeiBt"));
        assertEquals("861000000000003", backend.lastRequest("app/centralControl/updateNetLink").param("imeiGps"));
        assertEquals("C0FFEE000003", vehicle.gpsModule);
        assertEquals(backend.netKey("861000000000003"), vehicle.gpsKey);
        assertEquals(Boolean.FALSE, AppBackend.await(new VelritraRepository().checkHasGpsAndNotNet(FRAME)));
        assertTrue(scan.isFinishing());
    }
}
