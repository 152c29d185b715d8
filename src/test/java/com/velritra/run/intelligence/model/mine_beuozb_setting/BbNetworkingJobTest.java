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
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.ComponentName;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.home.ControlTab;
import com.velritra.run.intelligence.model.mine_beuozb_setting.networking.BeuozbGpsSearchActivity;
import com.velritra.run.intelligence.model.util.AESUtils;
import com.velritra.run.intelligence.velritra_ble.BbVehicle;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import stubs.velritra.VelritraBackendStandIn;

/**
 * D8 from a BB car's settings page: changing the GPS module has the controller unlink it over
 * Bluetooth, then the backend drops the link, and the page offers to add a module; a controller
 * with no module linked refuses, and the backend keeps the link. The search then lists the modules
 * nearby: one on another car is refused, the other is checked, given a network key, linked to the
 * car on the backend and to the controller, which hands it that key.
 */
@RunWith(RobolectricTestRunner.class)
public class BbNetworkingJobTest {
    private static final String IMEI_GPS = "860000000000099";
    private static final String NEW_IMEI_GPS = "861000000000002";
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
        backend.putGpsModule("C0FFEE000002", "7C3E9A21", NEW_IMEI_GPS, null);
        backend.putGpsModule("C0FFEE000077", "11223344", "861000000000077", null);
        Map<String, Object> neighbour = ControlTab.car(3);
        neighbour.put("carId", "77");
        neighbour.put("imei", "860000000000077");
        neighbour.put("imeiGps", "861000000000077");
        backend.putVehicle(neighbour);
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

    /** A GPS module advertising under this name, its maker data ending in its check code */
    public static void advertise(BluetoothAdapter adapter, String address, String name, String code) {
        byte[] text = name.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream ad = new ByteArrayOutputStream();
        ad.write(text.length + 1);
        ad.write(0x09);
        ad.write(text, 0, text.length);
        ad.write(11);
        ad.write(0xFF);
        ad.writeBytes(AESUtils.parseHexStr2Byte("3412" + "5A5A0001" + code));
        BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(device, ScanRecord.parseFromBytes(ad.toByteArray()), -60, 0));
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
        advertise(adapter, "C0:FF:EE:00:00:77", "TL_GPS_77", "11223344");
        advertise(adapter, "C0:FF:EE:00:00:02", "TL_GPS_02", "7C3E9A21");
        tap(dialogWith(R.id.tv_tip, R.id.tv_submit).findViewById(R.id.tv_submit));
        BeuozbGpsSearchActivity search = next(settings, BeuozbGpsSearchActivity.class);
        assertTrue(settings.isFinishing());
        RecyclerView list = search.findViewById(R.id.rv_device);
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());

        // the module of another car is refused: the rider keeps it off this car
        tap(row(list, "TL_GPS_77"));
        idleUntil(() -> dialogWith(R.id.tv_content, R.id.tv_cancel) != null);
        View bound = dialogWith(R.id.tv_content, R.id.tv_cancel);
        assertEquals("GPS已被绑定", ((TextView) bound.findViewById(R.id.tv_tip)).getText().toString());
        tap(bound.findViewById(R.id.tv_cancel));
        assertNull(backend.lastRequest("app/centralControl/setNetKey"));

        tap(row(list, "TL_GPS_02"));
        idleUntil(() -> "连接成功".equals(ControlTab.toast()));
        assertEquals("7C3E9A21", backend.lastRequest("app/centralControl/checkSimDevice").param("code"));
        assertEquals(NEW_IMEI_GPS, backend.lastRequest("app/centralControl/setNetKey").param("imeiGps"));
        assertEquals(NEW_IMEI_GPS, backend.lastRequest("app/centralControl/getNetStatus").param("imeiGps"));
        assertEquals("860000000000043", backend.lastRequest("app/centralControl/updateNetLink").param("imeiBt"));
        assertEquals(NEW_IMEI_GPS, backend.lastRequest("app/centralControl/updateNetLink").param("imeiGps"));
        assertEquals("C0FFEE000002", vehicle.gpsModule);
        assertEquals(backend.netKey(NEW_IMEI_GPS), vehicle.gpsKey);
        assertTrue(search.isFinishing());
    }
}
