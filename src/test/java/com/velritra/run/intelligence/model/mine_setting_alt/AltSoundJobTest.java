package com.velritra.run.intelligence.model.mine_setting_alt;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.model.home.ControlTab.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.databinding.ActivityAltSoundSetBinding;
import com.velritra.run.intelligence.model.home.BleCar;
import com.velritra.run.intelligence.model.home.ControlTab;
import com.velritra.run.intelligence.model.mine_setting_alt.alt_sound.AltSoundSetActivity;
import com.velritra.run.intelligence.velritra_ble.BbVehicle;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.velritra.VelritraBackendStandIn;

/**
 * D5: an ALT car (type 7), found by the Control tab's scan and signed in to, has its start and
 * lock tones turned off from its sound page; with Bluetooth off a switch sends nothing; opened
 * again, the page reads back what the car holds.
 */
@RunWith(RobolectricTestRunner.class)
public class AltSoundJobTest {
    private static VelritraBackendStandIn backend;
    private final BbVehicle vehicle = new BbVehicle("123456");

    @BeforeClass
    public static void start() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        BleCar.bind(backend, 7, "AABBCCDDEE07", "TL_ACNOLT_07");
    }

    @AfterClass
    public static void stop() {
        backend.close();
    }

    private static ActivityAltSoundSetBinding binding(FragmentActivity page) {
        return DataBindingUtil.getBinding(page.getSupportFragmentManager().getFragments().get(0).requireView());
    }

    @Test
    public void tonesGoToTheCarAndAreReadBack() throws Exception {
        BleCar.advertise("AABBCCDDEE07", "TL_ACNOLT_07");
        ControlTab tab = BleCar.connect(backend, "AABBCCDDEE07", "TL_ACNOLT_07", vehicle);
        assertTrue(vehicle.frames.contains("850A4A110001E240" + String.format("%08X", Integer.parseInt(backend.uid(ControlTab.PHONE))) + BbVehicle.TOKEN));
        EVBikeAltSettingActivity settings = BleCar.settings(tab, EVBikeAltSettingActivity.class);
        FragmentActivity page = BleCar.open(settings, R.id.cl_sound_set, AltSoundSetActivity.class);
        ActivityAltSoundSetBinding sound = binding(page);
        idleUntil(() -> Boolean.TRUE.equals(sound.getViewModel().startType.get()));

        AppBackend.tap(sound.ivStartSwitch);
        idleUntil(() -> "0AAAA0".equals(vehicle.tones));
        assertTrue(vehicle.frames.contains("85064A3C020AAAA0789ABCDE" + BbVehicle.TOKEN));
        idleUntil(() -> Boolean.FALSE.equals(sound.getViewModel().startType.get()));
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
        ActivityAltSoundSetBinding again = binding(BleCar.open(settings, R.id.cl_sound_set, AltSoundSetActivity.class));
        idleUntil(() -> Boolean.FALSE.equals(again.getViewModel().lockType.get()));
        assertEquals(false, again.getViewModel().startType.get());
        assertEquals(true, again.getViewModel().stopType.get());
    }
}
