package com.velritra.run.intelligence.model.mine_battery_information;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.CarScreens.control;
import static com.velritra.run.intelligence.CarScreens.open;
import static com.velritra.run.intelligence.CarScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.CarScreens;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.databinding.ActivityBatteryInformationBinding;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.mine_battery_information.activity.BatteryAboutActivity;
import com.velritra.run.intelligence.model.mine_battery_information.activity.BatteryInfoActivity;
import com.velritra.run.intelligence.model.mine_battery_information.activity.BatteryInfoC39Activity;
import com.velritra.run.intelligence.model.mine_battery_information.activity.BatteryInformationActivity;
import com.velritra.run.intelligence.model.util.PrefsUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Map;

import stubs.velritra.VelritraBackendStandIn;

/**
 * E1: the Control tab's battery opens the battery page with what the bound car's battery reports
 * and its cycle entry explains the count; the battery home page tells the weather of the car's
 * city; a C39 car's battery lists its pack, and an upgrade waits for the car to be online.
 */
@RunWith(RobolectricTestRunner.class)
public class BatteryInfoJobTest {

    private static VelritraBackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppBackend.start();
        System.setProperty("velritra.weatherHost", backend.baseUrl());
        backend.putConfig("isShow", "0");
        backend.putWeather("杭州", "26", "晴");
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    private static ActivityBatteryInformationBinding binding(BatteryInformationActivity page) {
        return DataBindingUtil.getBinding(((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void batteryPagesShowTheBatteryTheWeatherAndThePack() throws Exception {
        Map<String, Object> car = CarScreens.car(1);
        car.put("batteryTypeId", "2");
        car.put("batterySpecLabel", "48V20AH");
        car.put("batteryBindDate", "2026-03-01");
        car.put("cityAddress", "杭州市");
        backend.setCarStatus(car);
        backend.putBatteryInfo("remainingMileage", "42");
        backend.putBatteryInfo("loopCount", "12");
        backend.putBatteryInfo("batteryScore", "95");
        backend.putBatteryInfo("dumpEnergyPercent", "80");
        HomeActivity home = CarScreens.controlTab(backend);

        BatteryInfoActivity page = open(home, control().findViewById(R.id.tv_battery), BatteryInfoActivity.class);
        idleUntil(() -> texts(page).contains("42"));
        assertTrue(texts(page).toString(), texts(page).containsAll(Arrays.asList("42", "12", "95", "当前使用：48V20AH", "2026-03-01绑定")));
        BatteryAboutActivity about = open(page, page.findViewById(R.id.tv_circulate), BatteryAboutActivity.class);
        assertTrue(texts(about).contains("关于循环次数"));

        // the battery home page, which no screen opens, asks the weather service about the car's city
        BatteryInformationActivity information = Robolectric.buildActivity(BatteryInformationActivity.class, new Intent()).setup().get();
        idleUntil(() -> "26℃".contentEquals(binding(information).tvCurrentTemperatureValue.getText()));
        assertEquals("26℃", binding(information).tvCurrentTemperatureValue.getText().toString());
        assertEquals("杭州", backend.lastRequest("simpleWeather/query").param("city"));
        assertTrue(texts(information).contains("80%"));

        // the car moves to a city the weather service doesn't know: no temperature
        car.put("cityAddress", "火星市");
        backend.setCarStatus(car);
        CarScreens.refresh(() -> "火星市".equals(PrefsUtil.getCarControlInfo().getCityAddress()));
        BatteryInformationActivity unknown = Robolectric.buildActivity(BatteryInformationActivity.class, new Intent()).setup().get();
        idleUntil(() -> "火星".equals(backend.lastRequest("simpleWeather/query").param("city")));
        idleUntil(() -> texts(unknown).contains("80%"));
        assertEquals("--℃", binding(unknown).tvCurrentTemperatureValue.getText().toString());

        // a C39 car: its pack, one battery behind the offered firmware; the car is offline
        Map<String, Object> c39 = CarScreens.car(10);
        c39.put("online", "false");
        backend.setCarStatus(c39);
        backend.putBmsBattery("860000000000007", "BT01", "76", "1.0.2");
        backend.putBmsBattery("860000000000007", "BT02", "74", "1.0.3");
        backend.putBatteryFirmware("B103", "1.0.3");
        CarScreens.refresh(() -> PrefsUtil.getCarControlInfo().getModelType() == 10);
        BatteryInfoC39Activity pack = open(home, control().findViewById(R.id.tv_battery), BatteryInfoC39Activity.class);
        RecyclerView rows = pack.findViewById(R.id.rv_family);
        idleUntil(() -> rows.getAdapter().getItemCount() == 2 && rows.getChildCount() > 0);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals(Arrays.asList("电池1", "76", "1.0.2", "更新"), texts(rows.getChildAt(0)));
        rows.getChildAt(0).findViewById(R.id.tv_update).performClick();
        assertEquals("设备未连接或启动中，请稍后刷新重试", CarScreens.toast());
        assertTrue(backend.upgradeOrders().isEmpty());
    }
}
