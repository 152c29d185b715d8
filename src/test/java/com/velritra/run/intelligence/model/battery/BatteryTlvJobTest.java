package com.velritra.run.intelligence.model.battery;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.CarScreens.control;
import static com.velritra.run.intelligence.CarScreens.open;
import static com.velritra.run.intelligence.CarScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.CarScreens;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.databinding.ActivityBatteryInfoAllBinding;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.mine_battery_information.activity.ReplaceBatteryActivity;
import com.velritra.run.intelligence.model.util.PrefsUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import stubs.velritra.VelritraBackendStandIn;

/**
 * E2: an online BB car with a TLV battery: the Control tab's battery opens the TLV page with what
 * its BMS reports, a refresh shows the next report, calibrating without the car's Bluetooth is
 * refused; a 208 pack shows its notice and leaves for the replace page.
 */
@RunWith(RobolectricTestRunner.class)
public class BatteryTlvJobTest {

    private static VelritraBackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    private static Map<String, String> battery(String soc, String chargeStatus) {
        Map<String, String> battery = new LinkedHashMap<>();
        battery.put("soc", soc);
        battery.put("currentBatteryVoltage", "52.3");
        battery.put("batteryCyclesNum", "15");
        battery.put("batteryTemperature", "27");
        battery.put("batteryType", "1");
        battery.put("batteryChargeStatus", chargeStatus);
        return battery;
    }

    @Test
    public void tlvBatteryPagesShowWhatTheBmsReports() throws Exception {
        Map<String, Object> car = CarScreens.car(3);
        car.put("bmsTlvType", "176");
        car.put("bmsTlvBatteryCapacity", "40");
        backend.setCarStatus(car);
        backend.putTlvBattery(0, battery("88", "4"));
        HomeActivity home = CarScreens.controlTab(backend);

        BatteryInfoTlvActivity page = open(home, control().findViewById(R.id.tv_battery), BatteryInfoTlvActivity.class);
        idleUntil(() -> texts(page).contains("88"));
        assertTrue(texts(page).toString(), texts(page).containsAll(Arrays.asList("88", "52.3", "15", "27", "40", "磷酸铁锂", "充电中")));

        // the next report: charged
        backend.putTlvBattery(0, battery("91", "1"));
        ActivityBatteryInfoAllBinding binding = DataBindingUtil.getBinding(((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0));
        binding.tvUsedBattery.performClick();
        idleUntil(() -> texts(page).contains("91"));
        assertTrue(texts(page).containsAll(Arrays.asList("91", "充电完成")));

        // calibrating needs the car's Bluetooth, which the SDK has not logged in
        binding.tvChangeBattery.performClick();
        assertEquals("蓝牙未连接,请连接车辆蓝牙后操作！", CarScreens.toast());

        // a 208 pack: no cycle link; correcting its battery leaves the TLV page for the replace page
        car.put("bmsTlvType", "208");
        backend.setCarStatus(car);
        CarScreens.refresh(() -> "208".equals(PrefsUtil.getCarControlInfo().getBmsTlvType()));
        BatteryInfoTlvActivity pack = open(home, control().findViewById(R.id.tv_battery), BatteryInfoTlvActivity.class);
        ActivityBatteryInfoAllBinding packBinding = DataBindingUtil.getBinding(((ViewGroup) pack.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(View.GONE, packBinding.tvLoopAbout.getVisibility());
        assertEquals(View.VISIBLE, packBinding.tvNotice.getVisibility());
        open(pack, packBinding.tvBatteryChange, ReplaceBatteryActivity.class);
        assertTrue(pack.isFinishing());
    }

    @Test
    public void offlineRefreshWithoutTheCarsBluetoothStopsItsSpinner() {
        // as the Control tab opens the TLV page of a car that is not online
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BatteryInfoTlvActivity.class)
                .putExtra("online", "false").putExtra("bmsTlvType", "176").putExtra("carId", "7").putExtra("modelType", 3);
        BatteryInfoTlvActivity page = Robolectric.buildActivity(BatteryInfoTlvActivity.class, intent).setup().get();
        ActivityBatteryInfoAllBinding binding = DataBindingUtil.getBinding(((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0));
        binding.tvUsedBattery.performClick();
        assertEquals(View.GONE, binding.ltRefresh.getVisibility());
        assertEquals(View.VISIBLE, binding.ivRefresh.getVisibility());
    }
}
