package com.velritra.run.intelligence.model.mine_jlfbxw_setting;

import static com.velritra.run.intelligence.AppBackend.dialogWith;
import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.AppBackend.tap;
import static com.velritra.run.intelligence.model.home.ControlTab.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.databinding.ActivityJlfbxwMoreSettingBinding;
import com.velritra.run.intelligence.model.home.BleCar;
import com.velritra.run.intelligence.model.home.ControlTab;
import com.velritra.run.intelligence.model.mine_jlfbxw_setting.more_setting.EVBikeJlfbxwMoreSettingActivity;
import com.velritra.run.intelligence.tlink_ble.VelritraBleConfig;
import com.velritra.run.intelligence.velritra_ble.BbVehicle;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stubs.velritra.VelritraBackendStandIn;

/**
 * D3: a C39 car's (type 10) more-settings page, opened from its settings page, switches traction
 * control off and energy recovery to strong by the motor controller's settings bytes; a second
 * setting within two seconds is refused; opened again, the page shows what the controller holds.
 */
@RunWith(RobolectricTestRunner.class)
public class JlfbxwMoreSettingJobTest {
    private static VelritraBackendStandIn backend;
    private final BbVehicle vehicle = new BbVehicle("123456");

    @BeforeClass
    public static void start() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        Map<String, Object> car = BleCar.bind(backend, 10, "AABBCCDDEE10", "VELRITRA_JLFBXW_10");
        car.put("isSlipSlope", 1);
        car.put("isHillParking", 1);
        backend.setCarStatus(car);
    }

    @AfterClass
    public static void stop() {
        backend.close();
    }

    private static ActivityJlfbxwMoreSettingBinding binding(FragmentActivity page) {
        return DataBindingUtil.getBinding(page.getSupportFragmentManager().getFragments().get(0).requireView());
    }

    @Test
    public void moreSettingsGoToTheControllerAndAreReadBack() throws Exception {
        vehicle.key = VelritraBleConfig.AES_KEY_JW;
        // abilities A6 06 B0 (traction control, soft start, cruise, reverse; energy recovery, four
        // gears; hill descent, anti-slip, hill parking); settings 80 01 00: traction control on
        vehicle.ecu = "00070002A606B001800100" + "00";
        ControlTab tab = BleCar.connect(backend, "AABBCCDDEE10", "VELRITRA_JLFBXW_10", vehicle);
        EVBikeJlfbxwSettingActivity settings = BleCar.settings(tab, EVBikeJlfbxwSettingActivity.class);
        idleUntil(() -> backend.lastRequest("app/car/setAbility") != null && "1".equals(backend.lastRequest("app/car/setAbility").param("ecuERFunc")));
        FragmentActivity more = BleCar.open(settings, R.id.cl_more_setting, EVBikeJlfbxwMoreSettingActivity.class);
        ActivityJlfbxwMoreSettingBinding page = binding(more);
        idleUntil(() -> page.getViewModel().isEr.get() && page.getViewModel().tcsType.get());

        tap(page.ivTcsSwitch);
        idleUntil(() -> vehicle.frames.contains("00070002000100"));
        // a second setting within two seconds is refused and opens nothing
        tap(page.clEnergyRecovery);
        assertEquals("请勿频繁操作！", ControlTab.toast());
        assertNull(dialogWith(R.id.rg_soft_hard));
        idle(2100);
        tap(page.clEnergyRecovery);
        idleUntil(() -> dialogWith(R.id.rg_soft_hard, R.id.rb_3) != null);
        tap(dialogWith(R.id.rg_soft_hard).findViewById(R.id.rb_3));
        idleUntil(() -> vehicle.frames.contains("00070002001100"));
        assertEquals("00070002A606B001001100" + "00", vehicle.ecu);
        tap(dialogWith(R.id.rg_soft_hard).findViewById(R.id.tv_cancel));

        AppBackend.close(more);
        ActivityJlfbxwMoreSettingBinding again = binding(BleCar.open(settings, R.id.cl_more_setting, EVBikeJlfbxwMoreSettingActivity.class));
        idleUntil(() -> "10".equals(again.getViewModel().erStr.get()));
        assertEquals("强回收", again.tvEnergyRecoveryTime.getText().toString());
        assertFalse(again.getViewModel().tcsType.get());
        assertEquals("001", again.getViewModel().gearSwiftFuncType.get());
    }
}
