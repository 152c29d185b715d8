package com.velritra.run.intelligence.model.control_temp;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.CarScreens.control;
import static com.velritra.run.intelligence.CarScreens.open;
import static com.velritra.run.intelligence.CarScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.C39Vehicle;
import com.velritra.run.intelligence.CarScreens;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.control_temp.charger.ChargerCheckActivity;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.view.dialog.DialogTipsNoW;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Map;

import stubs.velritra.VelritraBackendStandIn;

/**
 * E7: the Control tab's charger check asks a charging C39 car over MQTT for its charger, shows
 * what the car reports and turns a red charger light green; an offline car is not asked.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargerCheckJobTest {

    private static VelritraBackendStandIn backend;
    private static C39Vehicle vehicle;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        vehicle = new C39Vehicle("860000000000008");
        Map<String, Object> car = CarScreens.car(10);
        car.put("mqHost", "127.0.0.1");
        car.put("mqPort", String.valueOf(vehicle.port()));
        car.put("mqUsername", "client_app");
        car.put("mqPassword", "vehicle");
        backend.setCarStatus(car);
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.close();
        vehicle.close();
    }

    @Test
    public void chargerCheckShowsTheChargerAndTurnsItsLightGreen() throws Exception {
        vehicle.charger.put("status", "0");
        vehicle.charger.put("indicatorLightStatus", "2");
        vehicle.charger.put("turnGreenLightFunc", "1");
        vehicle.charger.put("realTimeOutputCurrent", "5.2");
        vehicle.charger.put("realTimeOutputVoltage", "54.6");
        vehicle.charger.put("temperature", "31");
        vehicle.charger.put("thisChargingTime", "45");
        HomeActivity home = CarScreens.controlTab(backend);
        idleUntil(() -> vehicle.commands.contains("searchDeviceInfo"));

        ChargerCheckActivity page = open(home, control().findViewById(R.id.v_charger), ChargerCheckActivity.class);
        idleUntil(() -> texts(page).contains("54.6V"));
        assertTrue(texts(page).toString(), texts(page).containsAll(Arrays.asList("充电器红灯", "5.2A", "54.6V", "31", "45分钟")));
        View close = page.findViewById(R.id.tv_close_charger);
        assertTrue(close.isClickable());

        close.performClick();
        idleUntil(() -> texts(page).contains("转绿灯控制"));
        assertEquals(Arrays.asList("searchDeviceInfo", "getChargerInfo", "chargerTurnGreenLight"), vehicle.commands);
        assertFalse(close.isClickable());
        page.finish();

        Map<String, Object> car = CarScreens.car(10);
        car.put("online", "false");
        backend.setCarStatus(car);
        CarScreens.refresh(() -> "false".equals(PrefsUtil.getCarControlInfo().getOnline()));
        open(home, control().findViewById(R.id.v_charger), ChargerCheckActivity.class);
        idleUntil(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DialogTipsNoW));
        assertTrue(home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DialogTipsNoW));
        assertEquals(3, vehicle.commands.size());
    }
}
