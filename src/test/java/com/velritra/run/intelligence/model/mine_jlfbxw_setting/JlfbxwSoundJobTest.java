package com.velritra.run.intelligence.model.mine_jlfbxw_setting;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.model.home.ControlTab.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.databinding.ActivityJlfbxwSoundSetBinding;
import com.velritra.run.intelligence.model.home.BleCar;
import com.velritra.run.intelligence.model.home.ControlTab;
import com.velritra.run.intelligence.model.mine_jlfbxw_setting.jlfbxw_sound.JlfbxwSoundSetActivity;
import com.velritra.run.intelligence.tlink_ble.VelritraBleConfig;
import com.velritra.run.intelligence.velritra_ble.BbVehicle;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.velritra.VelritraBackendStandIn;

/**
 * D3: a C39 car's (type 10) sound page, opened from its settings page, turns the start and lock
 * tones off by the car's frames under its own key; with Bluetooth off a switch sends nothing;
 * opened again, the page reads back what the car holds.
 */
@RunWith(RobolectricTestRunner.class)
@Category(JlfbxwSoundJobTest.class) // its replies come late with another JVM on the cores: one class at a time (pom.xml, execution one-at-a-time)
public class JlfbxwSoundJobTest {
    private static VelritraBackendStandIn backend;
    private final BbVehicle vehicle = new BbVehicle("123456");

    @BeforeClass
    public static void start() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        BleCar.bind(backend, 10, "AABBCCDDEE10", "VELRITRA_JLFBXW_10");
    }

    @AfterClass
    public static void stop() {
        backend.close();
    }

    private static ActivityJlfbxwSoundSetBinding binding(FragmentActivity page) {
        return DataBindingUtil.getBinding(page.getSupportFragmentManager().getFragments().get(0).requireView());
    }

    @Test
    public void tonesGoToTheCarAndAreReadBack() throws Exception {
        vehicle.key = VelritraBleConfig.AES_KEY_JW;
        ControlTab tab = BleCar.connect(backend, "AABBCCDDEE10", "VELRITRA_JLFBXW_10", vehicle);
        EVBikeJlfbxwSettingActivity settings = BleCar.settings(tab, EVBikeJlfbxwSettingActivity.class);
        FragmentActivity page = BleCar.open(settings, R.id.cl_sound_set, JlfbxwSoundSetActivity.class);
        ActivityJlfbxwSoundSetBinding sound = binding(page);
        idleUntil(() -> "A".equals(sound.getViewModel().startType.get()));

        AppBackend.tap(sound.ivStartSwitch);
        idleUntil(() -> "0AAAA0".equals(vehicle.tones));
        assertTrue(vehicle.frames.contains("85064A3C020AAAA0789ABCDE" + BbVehicle.TOKEN));
        AppBackend.tap(sound.ivLockSwitch);
        idleUntil(() -> "0AA0A0".equals(vehicle.tones));
        assertEquals("0AA0A0", vehicle.tones);

        // with Bluetooth off a switch sends nothing
        shadowOf(BleCar.adapter()).setEnabled(false);
        idle(1100);
        long sets = vehicle.frames.stream().filter(f -> f.startsWith("85064A3C")).count();
        AppBackend.tap(sound.ivStopSwitch);
        assertEquals("蓝牙未开启", ControlTab.toast());
        idle(300);
        assertEquals(sets, vehicle.frames.stream().filter(f -> f.startsWith("85064A3C")).count());
        assertEquals("0AA0A0", vehicle.tones);

        shadowOf(BleCar.adapter()).setEnabled(true);
        AppBackend.close(page);
        ActivityJlfbxwSoundSetBinding again = binding(BleCar.open(settings, R.id.cl_sound_set, JlfbxwSoundSetActivity.class));
        idleUntil(() -> "0".equals(again.getViewModel().lockType.get()));
        assertEquals("0", again.getViewModel().startType.get());
        assertEquals("A", again.getViewModel().stopType.get());
    }
}
