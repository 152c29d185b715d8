package com.velritra.run.intelligence.model.mine_beuozb_setting;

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
import com.velritra.run.intelligence.model.home.ControlTab;
import com.velritra.run.intelligence.widget.WidgetDetailActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stubs.velritra.VelritraBackendStandIn;

/**
 * D12 and D11 from a BB car's settings page: its widget setup page opens and closes, and the car
 * is unbound once the middle four digits of the owner's phone are typed; a wrong four unbind
 * nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class BbUnbindAndWidgetJobTest {
    private static VelritraBackendStandIn backend;
    private static String carId;

    @BeforeClass
    public static void start() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        Map<String, Object> car = ControlTab.car(3);
        car.remove("carId");
        car.put("isGps", 1);
        car.put("imei", "860000000000013");
        car.put("userId", backend.uid(ControlTab.PHONE));
        carId = backend.putVehicle(car);
    }

    @AfterClass
    public static void stop() {
        backend.close();
    }

    @Test
    public void widgetPageOpensAndTheCarIsUnboundWithThePhonesMiddleDigits() throws Exception {
        ControlTab tab = ControlTab.open(backend);
        tab.tap(R.id.tv_settings_evbike_setting);
        EVBikeBeuozbSettingActivity settings = AppBackend.next(tab.home, EVBikeBeuozbSettingActivity.class);

        tap(settings.findViewById(R.id.cl_moresetting));
        WidgetDetailActivity widgets = AppBackend.next(settings, WidgetDetailActivity.class);
        tap(widgets.findViewById(R.id.iv_back));
        assertTrue(widgets.isFinishing());

        tap(settings.findViewById(R.id.tv_unbind));
        idleUntil(() -> dialogWith(R.id.et_code, R.id.tv_submit) != null);
        View ask = dialogWith(R.id.et_code, R.id.tv_submit);
        assertEquals("请输入绑定号码138****8000中间4位验证后解绑", ((TextView) ask.findViewById(R.id.tv_phone_tip)).getText().toString());
        ((EditText) ask.findViewById(R.id.et_code)).setText("1234");
        tap(ask.findViewById(R.id.tv_submit));
        ControlTab.idle(300);
        assertEquals(backend.uid(ControlTab.PHONE), backend.vehicle(carId).get("userId"));

        ((EditText) ask.findViewById(R.id.et_code)).setText("0013");
        tap(ask.findViewById(R.id.tv_submit));
        idleUntil(settings::isFinishing);
        assertTrue(settings.isFinishing());
        assertNull(backend.vehicle(carId).get("userId"));
        assertTrue(backend.garage(ControlTab.PHONE).isEmpty());
    }
}
