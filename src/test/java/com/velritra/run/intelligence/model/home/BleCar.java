package com.velritra.run.intelligence.model.home;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.ComponentName;
import android.content.Context;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.velritra_ble.BbVehicle;

import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;

import stubs.velritra.VelritraBackendStandIn;

/**
 * A car of one model bound without GPS, its controller in Bluetooth reach, and the app started
 * on the Control tab and linked to it; its settings sub-pages opened as a user taps.
 */
public final class BleCar {
    private BleCar() {
    }

    /** The car as the backend hands it out: controller at this MAC under this name, password 123456 */
    public static Map<String, Object> bind(VelritraBackendStandIn backend, int modelType, String mac, String name) {
        Map<String, Object> car = ControlTab.car(modelType);
        car.put("isGps", 0);
        car.put("imei", "8600000000" + (10000 + modelType));
        car.put("mac", mac);
        car.put("btname", name);
        car.put("perfectStatus", "1");
        car.put("passwordInfo", Collections.singletonMap("main", "123456"));
        backend.setCarStatus(car);
        return car;
    }

    public static BluetoothAdapter adapter() {
        Context app = RuntimeEnvironment.getApplication();
        return ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    }

    /** Bluetooth on, the vehicle at this MAC under this name; the Control tab opens and signs in to it */
    public static ControlTab connect(VelritraBackendStandIn backend, String mac, String name, BbVehicle vehicle) throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(adapter()).setEnabled(true);
        BluetoothDevice device = adapter().getRemoteDevice(mac.replaceAll("(..)(?!$)", "$1:"));
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(vehicle);
        ControlTab tab = ControlTab.open(backend);
        idleUntil(() -> vehicle.frames.size() >= 4);
        return tab;
    }

    /** The vehicle at this MAC advertises under this name, as a scan reports it */
    public static void advertise(String mac, String name) {
        byte[] text = name.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        byte[] record = new byte[text.length + 2];
        record[0] = (byte) (text.length + 1);
        record[1] = 0x09;
        System.arraycopy(text, 0, record, 2, text.length);
        BluetoothDevice device = adapter().getRemoteDevice(mac.replaceAll("(..)(?!$)", "$1:"));
        shadowOf(adapter().getBluetoothLeScanner()).addScanResult(new ScanResult(device, ScanRecord.parseFromBytes(record), -55, 0));
    }

    /** A device under this name seen by the phone's older Bluetooth LE scan (startLeScan) */
    public static void seen(String mac, String name) {
        BluetoothDevice device = adapter().getRemoteDevice(mac);
        shadowOf(device).setName(name);
        shadowOf(adapter()).getSingleLeScanCallback().onLeScan(device, -60, new byte[0]);
    }

    /** The model's settings page from the Control tab's entry, reported by the system as the task in front */
    public static <T extends Activity> T settings(ControlTab tab, Class<T> page) throws InterruptedException {
        ControlTab.idle(1100);
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(tab.home, page);
        shadowOf((ActivityManager) tab.home.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        tab.tap(R.id.tv_settings_evbike_setting);
        return AppBackend.next(tab.home, page);
    }

    /** The sub-page behind this entry of the settings page */
    public static <T extends Activity> T open(Activity settings, int entry, Class<T> page) throws InterruptedException {
        AppBackend.tap(settings.findViewById(entry));
        return AppBackend.next(settings, page);
    }

    /** The delete icon of the key at this row of a key list, once the list is laid out */
    public static android.view.View keyDelete(androidx.recyclerview.widget.RecyclerView list, int row) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.iv_del);
    }
}
