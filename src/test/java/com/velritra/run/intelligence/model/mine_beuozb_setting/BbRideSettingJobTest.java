package com.velritra.run.intelligence.model.mine_beuozb_setting;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.model.home.ControlTab.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.databinding.ActivityBeuozbRideSettingBinding;
import com.velritra.run.intelligence.model.home.BleCar;
import com.velritra.run.intelligence.model.home.ControlTab;
import com.velritra.run.intelligence.model.mine_beuozb_setting.beuozb_ride_setting.BeuozbRideSettingActivity;
import com.velritra.run.intelligence.velritra_ble.BbVehicle;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.velritra.VelritraBackendStandIn;

/**
 * D2: a BB car's (type 3) ride page, opened from its settings page, switches traction control off
 * and start current limiting on by the motor controller's frames; a second switch within two
 * seconds is refused; opened again, the page shows what the controller holds.
 */
@RunWith(RobolectricTestRunner.class)
public class BbRideSettingJobTest {
    private static VelritraBackendStandIn backend;
    private final BbVehicle vehicle = new BbVehicle("123456");

    @BeforeClass
    public static void start() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        BleCar.bind(backend, 3, "AABBCCDDEE03", "TL_BEUOZB");
    }

    @AfterClass
    public static void stop() {
        backend.close();
    }

    private static ActivityBeuozbRideSettingBinding binding(FragmentActivity page) {
        return DataBindingUtil.getBinding(page.getSupportFragmentManager().getFragments().get(0).requireView());
    }

    @Test
    public void rideSettingsGoToTheControllerAndAreReadBack() throws Exception {
        ControlTab tab = BleCar.connect(backend, "AABBCCDDEE03", "TL_BEUOZB", vehicle);
        EVBikeBeuozbSettingActivity settings = BleCar.settings(tab, EVBikeBeuozbSettingActivity.class);
        // the controller's abilities, read on fcc1, kept by the backend
        idleUntil(() -> backend.lastRequest("app/car/setAbility") != null && "1".equals(backend.lastRequest("app/car/setAbility").param("ecuTCSFunc")));
        FragmentActivity ride = BleCar.open(settings, R.id.cl_ride_setting, BeuozbRideSettingActivity.class);
        ActivityBeuozbRideSettingBinding page = binding(ride);
        idleUntil(() -> page.getViewModel().isTcs.get() && page.getViewModel().tcsType.get());

        // traction control off: the controller's three settings bytes go out with its bit cleared
        AppBackend.tap(ride.findViewById(R.id.iv_tcs_switch));
        idleUntil(() -> vehicle.frames.contains("00070002000000"));
        assertEquals("00070002BE25B001000000" + "00", vehicle.ecu);
        // a second switch within two seconds is refused and sends nothing
        AppBackend.tap(ride.findViewById(R.id.iv_start_reduction_flow_switch));
        assertEquals("请勿频繁操作！", ControlTab.toast());
        idle(2100);
        assertFalse(vehicle.frames.contains("00070002100000"));
        AppBackend.tap(ride.findViewById(R.id.iv_start_reduction_flow_switch));
        idleUntil(() -> vehicle.frames.contains("00070002100000"));

        AppBackend.close(ride);
        ActivityBeuozbRideSettingBinding again = binding(BleCar.open(settings, R.id.cl_ride_setting, BeuozbRideSettingActivity.class));
        idleUntil(() -> again.getViewModel().srfType.get());
        assertTrue(again.getViewModel().srfType.get());
        assertFalse(again.getViewModel().tcsType.get());
    }
}
