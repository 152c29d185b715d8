package com.velritra.run.intelligence.model.mine_beuozb_setting;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.model.home.ControlTab.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.databinding.ActivityBbSoundSetBinding;
import com.velritra.run.intelligence.model.home.ControlTab;
import com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound.BbSoundSetActivity;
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
 * D2: a BB car (type 3) connected over Bluetooth; its settings page opens from the Control tab, and
 * its sound page turns the start tone off and mutes the car by the app's frames; opened again, the
 * page reads back what the car holds.
 */
@RunWith(RobolectricTestRunner.class)
public class BbSettingsJobTest {
    private static VelritraBackendStandIn backend;
    private final BbVehicle vehicle = new BbVehicle("123456");

    @BeforeClass
    public static void start() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        Map<String, Object> car = ControlTab.car(3);
        car.put("isGps", 0);
        car.put("imei", "860000000000003");
        car.put("mac", "AABBCCDDEE03");
        car.put("btname", "TL_BEUOZB");
        car.put("perfectStatus", "1");
        car.put("passwordInfo", Collections.singletonMap("main", "123456"));
        backend.setCarStatus(car);
    }

    @AfterClass
    public static void stop() {
        backend.close();
    }

    private EVBikeBeuozbSettingActivity settings;

    private FragmentActivity openSound(ControlTab tab) throws InterruptedException {
        idle(1100);
        tab.tap(R.id.tv_settings_evbike_setting);
        settings = AppBackend.next(tab.home, EVBikeBeuozbSettingActivity.class);
        AppBackend.tap(settings.findViewById(R.id.cl_sound_set));
        return AppBackend.next(settings, BbSoundSetActivity.class);
    }

    private static ActivityBbSoundSetBinding binding(FragmentActivity page) {
        return DataBindingUtil.getBinding(page.getSupportFragmentManager().getFragments().get(0).requireView());
    }

    @Test
    public void soundSettingsGoToTheCarAndAreReadBack() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter.getRemoteDevice("AA:BB:CC:DD:EE:03")).setGattConnectionInterceptor(vehicle);
        ControlTab tab = ControlTab.open(backend);
        idleUntil(() -> vehicle.frames.size() >= 4);

        FragmentActivity page = openSound(tab);
        ActivityBbSoundSetBinding sound = binding(page);
        idleUntil(() -> vehicle.frames.stream().anyMatch(f -> f.startsWith("85034A3C01")));
        idle(300);
        assertTrue(sound.getViewModel().startType.get());
        sound.ivStartSwitch.performClick();
        idleUntil(() -> !sound.getViewModel().startType.get() && "0AAAA0".equals(vehicle.tones));
        assertEquals("0AAAA0", vehicle.tones);
        assertEquals("85064A3C020AAAA0789ABCDE" + BbVehicle.TOKEN, vehicle.frames.stream().filter(f -> f.startsWith("85064A3C")).findFirst().get());
        sound.ivSoundSwitch.performClick();
        idleUntil(() -> !sound.getViewModel().soundType.get() && vehicle.muted);
        assertTrue(vehicle.muted);

        // with Bluetooth off a switch sends nothing
        shadowOf(adapter).setEnabled(false);
        idle(1100);
        long sets = vehicle.frames.stream().filter(f -> f.startsWith("85064A3C")).count();
        sound.ivStopSwitch.performClick();
        assertEquals("蓝牙未开启", ControlTab.toast());
        idle(300);
        assertEquals(sets, vehicle.frames.stream().filter(f -> f.startsWith("85064A3C")).count());
        assertEquals("0AAAA0", vehicle.tones);

        // opened again, the page shows what the car holds
        shadowOf(adapter).setEnabled(true);
        AppBackend.close(page);
        AppBackend.close(settings);
        ActivityBbSoundSetBinding again = binding(openSound(tab));
        idleUntil(() -> vehicle.frames.stream().filter(f -> f.startsWith("85034A3C01")).count() >= 3);
        idle(300);
        assertFalse(again.getViewModel().startType.get());
        assertTrue(again.getViewModel().stopType.get());
    }
}
