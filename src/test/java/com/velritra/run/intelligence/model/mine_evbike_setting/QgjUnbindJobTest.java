package com.velritra.run.intelligence.model.mine_evbike_setting;

import static com.velritra.run.intelligence.AppBackend.dialogWith;
import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.AppBackend.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.home.BleCar;
import com.velritra.run.intelligence.model.home.ControlTab;
import com.velritra.run.intelligence.model.home.SettingsPage;
import com.velritra.run.intelligence.model.home.viewmodel.ControlViewModel;
import com.velritra.run.intelligence.model.mine_evbike_setting.activity.EVBikeQgjSettingActivity;
import com.velritra.run.intelligence.model.qgj.bean.AbilityInfoBean;
import com.velritra.run.intelligence.net.VelritraRepository;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stubs.velritra.VelritraBackendStandIn;

/**
 * D11 from a QGJ car's (type 8) settings page, the phone's Bluetooth off: the unlock password the
 * backend holds is shown, and deleting it (the car's copy first, then app/centralControl/delByImei)
 * stops at "蓝牙未开启", so the backend keeps it; the car is unbound once the middle four digits of
 * the owner's phone are typed, a wrong four unbind nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class QgjUnbindJobTest {
    private static final String IMEI = "860000000010008";
    private static VelritraBackendStandIn backend;
    private static String carId;

    @BeforeClass
    public static void start() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        Map<String, Object> car = ControlTab.car(8);
        car.put("isGps", 0);
        car.put("imei", IMEI);
        car.put("userId", backend.uid(ControlTab.PHONE));
        carId = backend.putVehicle(car);
        backend.setCarStatus(backend.vehicle(carId));
    }

    @AfterClass
    public static void stop() {
        backend.close();
    }

    @Test
    public void passwordDeleteStopsWithBluetoothOffAndTheCarIsUnboundWithThePhonesMiddleDigits() throws Exception {
        ControlTab tab = ControlTab.open(backend);
        AppBackend.await(new VelritraRepository().savePasswordUnlock(IMEI, "2580"));
        // the abilities as the Control tab sends them once the car has told them
        AbilityInfoBean ability = new AbilityInfoBean();
        ability.setImei(IMEI);
        ability.setPasswordUnlockFunc(1);
        new ControlViewModel().setAbility(ability);
        idleUntil(() -> SettingsPage.count(backend, "app/car/setAbility") > 0);
        EVBikeQgjSettingActivity settings = BleCar.settings(tab, EVBikeQgjSettingActivity.class);
        idleUntil(() -> SettingsPage.count(backend, "app/car/getAbility") > 0);
        ControlTab.idle(600);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.cl_pwd_set).getVisibility());

        tap(settings.findViewById(R.id.cl_pwd_set));
        idleUntil(() -> dialogWith(R.id.tv_delete, R.id.tv_tip) != null);
        View pwd = dialogWith(R.id.tv_delete, R.id.tv_tip);
        assertEquals("当前密码:2580", ((TextView) pwd.findViewById(R.id.tv_tip)).getText().toString());
        tap(pwd.findViewById(R.id.tv_delete));
        assertEquals("蓝牙未开启", ControlTab.toast());
        ControlTab.idle(300);
        assertEquals(0, SettingsPage.count(backend, "app/centralControl/delByImei"));
        assertEquals("2580", backend.unlockPassword(IMEI));
        tap(pwd.findViewById(R.id.tv_cancel));

        tap(settings.findViewById(R.id.tv_unbind));
        idleUntil(() -> dialogWith(R.id.et_code, R.id.tv_submit) != null);
        View ask = dialogWith(R.id.et_code, R.id.tv_submit);
        assertEquals("请输入绑定号码138****8000中间4位验证后解绑", ((TextView) ask.findViewById(R.id.tv_phone_tip)).getText().toString());
        ((EditText) ask.findViewById(R.id.et_code)).setText("1234");
        assertEquals(View.VISIBLE, ask.findViewById(R.id.tv_phone_tip_erro).getVisibility());
        tap(ask.findViewById(R.id.tv_submit));
        ControlTab.idle(300);
        assertEquals(backend.uid(ControlTab.PHONE), backend.vehicle(carId).get("userId"));

        ((EditText) ask.findViewById(R.id.et_code)).setText("0013");
        tap(ask.findViewById(R.id.tv_submit));
        idleUntil(settings::isFinishing);
        assertEquals(carId, backend.lastRequest("app/car/bikeUnbind").param("carId"));
        assertEquals("1", backend.lastRequest("app/car/bikeUnbind").param("unbindType"));
        assertNull(backend.vehicle(carId).get("userId"));
        assertTrue(backend.garage(ControlTab.PHONE).isEmpty());
    }
}
