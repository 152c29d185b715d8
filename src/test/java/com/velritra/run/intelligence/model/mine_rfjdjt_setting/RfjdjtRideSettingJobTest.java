package com.velritra.run.intelligence.model.mine_rfjdjt_setting;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.model.home.ControlTab.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.databinding.ActivityRfjdjtRideSettingBinding;
import com.velritra.run.intelligence.model.home.BleCar;
import com.velritra.run.intelligence.model.home.ControlTab;
import com.velritra.run.intelligence.model.mine_rfjdjt_setting.ride_setting.RfjdjtRideSettingActivity;
import com.velritra.run.intelligence.velritra_ble.BbVehicle;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.velritra.VelritraBackendStandIn;

/**
 * D4: an RDJT car's (type 601) ride page, opened from its settings page, switches traction control
 * off and start current limiting on by the controller's three settings bytes on fcc1; a second
 * switch within two seconds is refused; opened again, the page shows what the controller holds.
 */
@RunWith(RobolectricTestRunner.class)
public class RfjdjtRideSettingJobTest {
    private static VelritraBackendStandIn backend;
    private final BbVehicle vehicle = new BbVehicle("123456");

    @BeforeClass
    public static void start() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        BleCar.bind(backend, 601, "AABBCCDDE601", "TL_RFJDJT");
    }

    @AfterClass
    public static void stop() {
        backend.close();
    }

    private static ActivityRfjdjtRideSettingBinding binding(FragmentActivity page) {
        return DataBindingUtil.getBinding(page.getSupportFragmentManager().getFragments().get(0).requireView());
    }

    @Test
    public void rideSettingsGoToTheControllerAndAreReadBack() throws Exception {
        ControlTab tab = BleCar.connect(backend, "AABBCCDDE601", "TL_RFJDJT", vehicle);
        EVBikeRfjdjtSettingActivity settings = BleCar.settings(tab, EVBikeRfjdjtSettingActivity.class);
        // the controller's abilities, read on fcc1 by the settings page, kept by the backend
        idleUntil(() -> backend.lastRequest("app/car/setAbility") != null && "1".equals(backend.lastRequest("app/car/setAbility").param("ecuTCSFunc")));
        assertEquals("1", backend.lastRequest("app/car/setAbility").param("ecuTCSFunc"));
        FragmentActivity ride = BleCar.open(settings, R.id.cl_ride_setting, RfjdjtRideSettingActivity.class);
        ActivityRfjdjtRideSettingBinding page = binding(ride);
        idleUntil(() -> page.getViewModel().isTcs.get() && page.getViewModel().tcsType.get());

        // traction control off: the three settings bytes go out with its bit cleared
        AppBackend.tap(page.ivTcsSwitch);
        idleUntil(() -> vehicle.frames.contains("000000"));
        assertEquals("00070002BE25B001000000" + "00", vehicle.ecu);
        // a second switch within two seconds is refused and sends nothing
        AppBackend.tap(page.ivStartReductionFlowSwitch);
        assertEquals("请勿频繁操作！", ControlTab.toast());
        idle(2100);
        assertFalse(vehicle.frames.contains("100000"));
        AppBackend.tap(page.ivStartReductionFlowSwitch);
        idleUntil(() -> vehicle.frames.contains("100000"));

        AppBackend.close(ride);
        ActivityRfjdjtRideSettingBinding again = binding(BleCar.open(settings, R.id.cl_ride_setting, RfjdjtRideSettingActivity.class));
        idleUntil(() -> again.getViewModel().srfType.get());
        assertTrue(again.getViewModel().srfType.get());
        assertFalse(again.getViewModel().tcsType.get());
    }
}
