package com.velritra.run.intelligence.model.mine_jlfbxw_setting.replace_alarm;

import static com.velritra.run.intelligence.AppBackend.dialogWith;
import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.AppBackend.next;
import static com.velritra.run.intelligence.AppBackend.row;
import static com.velritra.run.intelligence.AppBackend.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.location.LocationManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.bind_car.activity.CarInfoBindSuccessActivity;
import com.velritra.run.intelligence.model.home.ControlTab;
import com.velritra.run.intelligence.model.mine_jlfbxw_setting.EVBikeJlfbxwSettingActivity;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.tlink_ble.VelritraBleConfig;
import com.velritra.run.intelligence.velritra_ble.BbVehicle;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import stubs.velritra.VelritraBackendStandIn;

/**
 * D9 from a C39 car's settings page: the alarm is replaced by a new controller found nearby; the
 * page connects to it, reads its system id, has the backend bind the car to it, then takes the
 * controller's token and writes the car's passwords to it. A controller of another model is
 * refused before anything is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class C39ReplaceAlarmJobTest {
    private static VelritraBackendStandIn backend;
    private static String carId;
    private final BbVehicle newController = new BbVehicle("888888");

    @BeforeClass
    public static void start() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        Map<String, Object> car = ControlTab.car(10);
        car.remove("carId");
        car.put("isGps", 0);
        car.put("imei", "860000000000010");
        car.put("userId", backend.uid(ControlTab.PHONE));
        Map<String, Object> passwords = new LinkedHashMap<>();
        passwords.put("main", "123456");
        passwords.put("children", Collections.singletonList("654321"));
        car.put("passwordInfo", passwords);
        carId = backend.putVehicle(car);
    }

    @AfterClass
    public static void stop() {
        backend.close();
    }

    /** A controller advertising under this name, with its 16-byte maker code */
    private static void advertise(BluetoothAdapter adapter, String address, String name, BbVehicle vehicle) throws Exception {
        BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(vehicle);
        ByteArrayOutputStream ad = new ByteArrayOutputStream();
        byte[] text = name.getBytes(StandardCharsets.UTF_8);
        ad.write(text.length + 1);
        ad.write(0x09);
        ad.write(text);
        ad.write(19);
        ad.write(0xFF);
        ad.write(0x34);
        ad.write(0x12);
        for (int i = 0; i < 16; i++) {
            ad.write(0xA0 + i);
        }
        Method parse = ScanRecord.class.getDeclaredMethod("parseFromBytes", byte[].class);
        parse.setAccessible(true);
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(device, (ScanRecord) parse.invoke(null, ad.toByteArray()), -55, 0));
    }

    @Test
    public void theAlarmIsReplacedByANewControllerOfThisModel() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        ControlTab tab = ControlTab.open(backend);
        ControlTab.idle(1100);
        tab.tap(R.id.tv_settings_evbike_setting);
        EVBikeJlfbxwSettingActivity settings = next(tab.home, EVBikeJlfbxwSettingActivity.class);
        ControlTab.idle(300);

        tap(settings.findViewById(R.id.cl_change_alarm));
        idleUntil(() -> dialogWith(R.id.tv_tip, R.id.tv_submit) != null);
        tap(dialogWith(R.id.tv_tip, R.id.tv_submit).findViewById(R.id.tv_submit));
        JlfbxwReplaceAlarmActivity replace = next(settings, JlfbxwReplaceAlarmActivity.class);
        advertise(adapter, "AA:BB:CC:DD:EE:07", "VELRITRA_BEUOZB_07", new BbVehicle("123456"));
        newController.key = VelritraBleConfig.AES_KEY_JW;
        advertise(adapter, "AA:BB:CC:DD:EE:06", "VELRITRA_JLFBXW_06", newController);
        tap(replace.findViewById(R.id.cl_search));
        RecyclerView list = replace.findViewById(R.id.rv_device);
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());

        // a controller of another model is refused before anything is sent
        tap(row(list, "VELRITRA_BEUOZB_07"));
        assertEquals("当前车型不支持此智能中控", ControlTab.toast());
        ControlTab.idle(1500);
        assertNull(backend.lastRequest("app/car/bikeBindAgain"));

        tap(row(list, "VELRITRA_JLFBXW_06"));
        idleUntil(() -> backend.lastRequest("app/car/bikeBindAgain") != null);
        assertEquals("AABBCCDDEE06", backend.lastRequest("app/car/bikeBindAgain").param("mac"));
        assertEquals("A8A9AAABACADAEAF", backend.lastRequest("app/car/bikeBindAgain").param("code"));
        assertEquals("AABBCCDDEE06", backend.vehicle(carId).get("mac"));

        // the new controller hands over its token and takes the car's passwords
        idleUntil(() -> "123456".equals(newController.password));
        assertEquals(BbVehicle.TOKEN, PrefsUtil.getBbToken());
        assertEquals("654321", newController.childPassword);
        next(replace, CarInfoBindSuccessActivity.class);
        assertEquals("1", backend.vehicle(carId).get("perfectStatus"));
    }
}
