package com.velritra.run.intelligence.model.tire_pressure;

import static com.velritra.run.intelligence.AppBackend.dialogWith;
import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.AppBackend.tap;
import static com.velritra.run.intelligence.AppBackend.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.ixvera.license.LicenseHolder;
import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.home.ControlTab;
import com.velritra.run.intelligence.model.tire_pressure.bean.TirePressureSensorInfoOwnner;
import com.velritra.run.intelligence.model.tire_pressure.set.TPSSetActivity;
import com.velritra.run.intelligence.tlink_ble.TPSState;
import com.velritra.run.intelligence.velritra_ble.BbVehicle;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import stubs.velritra.VelritraBackendStandIn;

/**
 * J4: the tyre page, opened by its intent, binds a sensor to an empty tyre once Bluetooth is on,
 * by the sensor's QR code or by a search for sensors that advertise the environmental service
 * (the search behind the BLE SDK's licence); with a BB car connected, the page asks the car for its
 * sensors, marks a tyre whose pressure lies outside its limits, and the tyre's settings page sends
 * the limits set on it and the sensor's removal.
 */
@RunWith(RobolectricTestRunner.class)
public class TirePressureJobTest {

    private static VelritraBackendStandIn backend;

    @BeforeClass
    public static void start() throws Exception {
        backend = AppBackend.start();
    }

    @AfterClass
    public static void stop() {
        LicenseHolder.checker.valid = false;
        backend.close();
    }

    /** A device near the phone advertising its name and, for a tyre sensor, the service 0x181A. */
    private static void advertise(String address, String name, boolean sensor) {
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(address);
        shadowOf(device).setName(name);
        ByteArrayOutputStream record = new ByteArrayOutputStream();
        if (sensor) {
            record.writeBytes(new byte[]{3, 0x03, 0x1A, 0x18});
        }
        byte[] nameBytes = name.getBytes(StandardCharsets.US_ASCII);
        record.write(nameBytes.length + 1);
        record.write(0x09);
        record.writeBytes(nameBytes);
        BluetoothAdapter adapter = ((BluetoothManager) RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(record.toByteArray()), -50, System.nanoTime());
        for (ScanCallback scan : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }

    /** The bind-method sheet the rear tyre opens; one of its choices is taken. */
    private static Intent chooseOnRearTyre(Activity page, int choice) throws InterruptedException {
        tap(page.findViewById(R.id.tv_2));
        View sheet = dialogWith(R.id.tv_1, R.id.tv_2, R.id.tv_cancel);
        sheet.findViewById(choice).performClick();
        idleUntil(() -> shadowOf(page).peekNextStartedActivityForResult() != null);
        return shadowOf(page).getNextStartedActivityForResult().intent;
    }

    @Test
    public void emptyTyreTakesASensorByItsCodeOrBySearchOnceBluetoothIsOn() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        BluetoothAdapter adapter = ((BluetoothManager) RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(false);

        ActivityController<TPSActivity> controller = Robolectric.buildActivity(TPSActivity.class).setup();
        TPSActivity page = controller.get();
        // with Bluetooth off a tyre offers nothing
        tap(page.findViewById(R.id.tv_2));
        assertEquals("蓝牙未开启", toast());
        assertNull(dialogWith(R.id.tv_1, R.id.tv_2, R.id.tv_cancel));

        shadowOf(adapter).setEnabled(true);
        controller.pause().resume();

        // by code: an empty code is refused, a sensor's code goes back to the page for the rear tyre
        Intent byCode = chooseOnRearTyre(page, R.id.tv_1);
        assertEquals(ScanTpsBindActivity.class.getName(), byCode.getComponent().getClassName());
        ScanTpsBindActivity scan = Robolectric.buildActivity(ScanTpsBindActivity.class, byCode).setup().get();
        scan.handleDecode(new Result("", null, null, BarcodeFormat.QR_CODE));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请扫描正确的二维码", toast());
        assertFalse(scan.isFinishing());
        scan.handleDecode(new Result("C0:FF:EE:00:00:41", null, null, BarcodeFormat.QR_CODE));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        assertEquals("C0:FF:EE:00:00:41", shadowOf(scan).getResultIntent().getStringExtra("qrcode"));
        assertEquals(2, shadowOf(scan).getResultIntent().getIntExtra("tirePressureSensorInfoType", 0));

        // the search runs on the BLE SDK, behind its licence, as a valid one lets it start
        LicenseHolder.checker.valid = true;
        // by search: the ten-second search lists the sensors and leaves out a watch beside them
        Intent bySearch = chooseOnRearTyre(page, R.id.tv_2);
        assertEquals(TPBleSearchActivity.class.getName(), bySearch.getComponent().getClassName());
        assertEquals(2, bySearch.getIntExtra("tireIndex", 0));
        TPBleSearchActivity search = Robolectric.buildActivity(TPBleSearchActivity.class, bySearch).setup().get();
        tap(search.findViewById(R.id.cl_search));
        advertise("C0:FF:EE:00:00:42", "TPMS_42", true);
        advertise("C0:FF:EE:00:00:43", "TPMS_43", true);
        advertise("AA:BB:CC:00:00:44", "Band-7", false);
        RecyclerView found = search.findViewById(R.id.rv_device);
        long end = System.currentTimeMillis() + 15000;
        while (found.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        assertEquals(View.VISIBLE, found.getVisibility());
        assertEquals(2, found.getAdapter().getItemCount());
        // leaving the page frees its one fragment for the page's next opening
        controller.destroy();
    }

    /** The rear thumb of the limits bar dragged to a pressure, as a finger does. */
    private static void dragHighLimit(View bar, float pressure) {
        float radius = 10 * bar.getResources().getDisplayMetrics().density;
        float from = radius + 3.4f / 5 * (bar.getWidth() - 2 * radius);
        float to = radius + pressure / 5 * (bar.getWidth() - 2 * radius);
        long now = SystemClock.uptimeMillis();
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 1}, {MotionEvent.ACTION_UP, 1}}) {
            bar.dispatchTouchEvent(MotionEvent.obtain(now, now, step[0], step[1] == 0 ? from : to, bar.getHeight() / 2f, 0));
        }
    }

    @Test
    public void readingsOutsideTheLimitsMarkTheTyreAndItsSettingsGoToTheCar() throws Exception {
        backend.putConfig("isShow", "0");
        Map<String, Object> car = ControlTab.car(3);
        car.put("isGps", 0);
        car.put("mac", "AABBCCDDEE03");
        car.put("btname", "TL_BEUOZB");
        car.put("perfectStatus", "1");
        car.put("passwordInfo", Collections.singletonMap("main", "123456"));
        backend.setCarStatus(car);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = ((BluetoothManager) RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        BbVehicle vehicle = new BbVehicle("123456");
        shadowOf(adapter.getRemoteDevice("AA:BB:CC:DD:EE:03")).setGattConnectionInterceptor(vehicle);
        ControlTab.open(backend);
        idleUntil(() -> vehicle.frames.size() >= 4);

        // the page's one fragment outlives an earlier test's application; a started app has only this one
        TPSFragment.Companion.getInstance().setTLinkBleManager(null);
        // the page asks the connected car for its tyre sensors
        TPSActivity page = Robolectric.buildActivity(TPSActivity.class).setup().get();
        idleUntil(() -> vehicle.frames.contains("85034A4702123456789ABCDE" + BbVehicle.TOKEN));
        assertTrue(vehicle.frames.contains("85034A4702123456789ABCDE" + BbVehicle.TOKEN));

        // readings as the page receives them: raw pressure in fifths of a bar, temperature plus 40
        MutableLiveData<TPSState> readings = (MutableLiveData<TPSState>) TPSFragment.Companion.getInstance().getTLinkBleManager().getTpsState();
        readings.setValue(new TPSState.getTpsList(Arrays.asList(
                new TirePressureSensorInfoOwnner(1, "C0FFEE000041", 0, 3.4f, 1.5f, 12f, 65, 30, "0"),
                new TirePressureSensorInfoOwnner(2, "C0FFEE000042", 0, 3.4f, 1.5f, 18f, 70, 30, "0"))));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2.4", ((TextView) page.findViewById(R.id.tv1_bar)).getText().toString());
        assertEquals("25", ((TextView) page.findViewById(R.id.tv1_cel)).getText().toString());
        assertEquals("3.6", ((TextView) page.findViewById(R.id.tv2_bar)).getText().toString());
        assertEquals("轮胎异常", ((TextView) page.findViewById(R.id.tv_status)).getText().toString());
        // a sensor that lost its signal (negative pressure) reads 0.0, at the low limit or below
        readings.setValue(new TPSState.getTpsList(Arrays.asList(
                new TirePressureSensorInfoOwnner(1, "C0FFEE000041", 0, 3.4f, 1.5f, 12f, 65, 30, "0"),
                new TirePressureSensorInfoOwnner(2, "C0FFEE000042", 0, 3.4f, 1.5f, -1f, 0, 30, "0"))));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0.0", ((TextView) page.findViewById(R.id.tv2_bar)).getText().toString());
        assertEquals("轮胎异常", ((TextView) page.findViewById(R.id.tv_status)).getText().toString());
        readings.setValue(new TPSState.getTpsList(Arrays.asList(
                new TirePressureSensorInfoOwnner(1, "C0FFEE000041", 0, 3.4f, 1.5f, 12f, 65, 30, "0"),
                new TirePressureSensorInfoOwnner(2, "C0FFEE000042", 0, 3.4f, 1.5f, 14f, 66, 30, "0"))));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("轮胎状态良好", ((TextView) page.findViewById(R.id.tv_status)).getText().toString());

        // the front tyre's settings: its limits lowered to 3.0 bar are sent, then its sensor removed
        tap(page.findViewById(R.id.tv_1));
        idleUntil(() -> shadowOf(page).peekNextStartedActivityForResult() != null);
        Intent settings = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(TPSSetActivity.class.getName(), settings.getComponent().getClassName());
        TPSSetActivity set = Robolectric.buildActivity(TPSSetActivity.class, settings).setup().visible().get();
        assertEquals("C0:FF:EE:00:00:41", ((TextView) set.findViewById(R.id.tv_2)).getText().toString());
        assertEquals("3.4", ((TextView) set.findViewById(R.id.tv_max_value)).getText().toString());
        dragHighLimit(set.findViewById(R.id.trsb_progress), 3.0f);
        assertEquals("3.0", ((TextView) set.findViewById(R.id.tv_max_value)).getText().toString());
        tap(set.findViewById(R.id.tv_confirm));
        String limits = "850E4A47" + "01" + "010102" + "C0FFEE000041" + "0F1E" + "123456789ABCDEF012345678" + BbVehicle.TOKEN;
        idleUntil(() -> vehicle.frames.contains(limits));
        assertTrue(vehicle.frames.contains(limits));
        tap(set.findViewById(R.id.tv_del));
        String removal = "850E4A47" + "01" + "010103" + "12345678" + BbVehicle.TOKEN;
        idleUntil(() -> vehicle.frames.contains(removal));
        assertTrue(vehicle.frames.contains(removal));
    }
}
