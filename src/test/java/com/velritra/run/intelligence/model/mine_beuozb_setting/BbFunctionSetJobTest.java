package com.velritra.run.intelligence.model.mine_beuozb_setting;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.home.BleCar;
import com.velritra.run.intelligence.model.home.ControlTab;
import com.velritra.run.intelligence.model.mine_beuozb_setting.fun_set.BbFunctionSetActivity;
import com.velritra.run.intelligence.velritra_ble.BbVehicle;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stubs.velritra.VelritraBackendStandIn;

/**
 * D2: a BB car (type 3) with the enhanced kickstand; its function page, opened from its settings
 * page, reads the kickstand's settings from the car, switches power-on and sets the power-off
 * delay by the car's frames; a second tap within two seconds is refused; opened again, the page
 * shows what the car holds.
 */
@RunWith(RobolectricTestRunner.class)
public class BbFunctionSetJobTest {
    private static VelritraBackendStandIn backend;
    private final BbVehicle vehicle = new BbVehicle("123456");

    @BeforeClass
    public static void start() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        Map<String, Object> car = BleCar.bind(backend, 3, "AABBCCDDEE03", "TL_BEUOZB");
        car.put("isEnhancedKickstand", 1);
        backend.setCarStatus(car);
    }

    @AfterClass
    public static void stop() {
        backend.close();
    }

    private static String hint(Activity page) {
        return ((TextView) page.findViewById(R.id.tv_energy_recovery_time)).getText().toString();
    }

    @Test
    public void kickstandSettingsGoToTheCarAndAreReadBack() throws Exception {
        // feb2: the enhanced kickstand (bit 1 of the last byte) beside Bluetooth keys and tone adjusting
        vehicle.capacity = "00004061";
        ControlTab tab = BleCar.connect(backend, "AABBCCDDEE03", "TL_BEUOZB", vehicle);
        idleUntil(() -> backend.lastRequest("app/car/setAbility") != null);
        assertEquals("1", backend.lastRequest("app/car/setAbility").param("enhancedKickstand"));
        EVBikeBeuozbSettingActivity settings = BleCar.settings(tab, EVBikeBeuozbSettingActivity.class);
        idleUntil(() -> settings.findViewById(R.id.cl_function_set).getVisibility() == View.VISIBLE);

        Activity page = BleCar.open(settings, R.id.cl_function_set, BbFunctionSetActivity.class);
        idleUntil(() -> "解P档.立即下电".equals(hint(page)));
        assertEquals(View.VISIBLE, page.findViewById(R.id.cl_k_s).getVisibility());

        // power-on switched on, then a delay of 3 s chosen on the wheel and submitted
        AppBackend.tap(page.findViewById(R.id.cl_k_s));
        View dialog = AppBackend.dialogWith(R.id.iv_switch2, R.id.tv_content, R.id.tv_submit);
        // a second tap within two seconds of the first is refused and opens nothing more
        page.findViewById(R.id.cl_k_s).performClick();
        assertEquals("请勿频繁操作！", ControlTab.toast());
        AppBackend.tap(dialog.findViewById(R.id.iv_switch2));
        idleUntil(() -> "01000101".equals(vehicle.kickstand));
        assertEquals("85044A2803013456789ABCDE" + BbVehicle.TOKEN, vehicle.frames.stream().filter(f -> f.startsWith("85044A2803")).findFirst().get());
        View wheel = dialog.findViewById(R.id.tv_content);
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 10000, 0));
        AppBackend.tap(dialog.findViewById(R.id.tv_submit));
        idleUntil(() -> "01000301".equals(vehicle.kickstand));
        assertEquals("85064A2802010003789ABCDE" + BbVehicle.TOKEN, vehicle.frames.stream().filter(f -> f.startsWith("85064A2802")).findFirst().get());
        idleUntil(() -> "解P档.上电.3秒下电".equals(hint(page)));

        AppBackend.close(page);
        Activity again = BleCar.open(settings, R.id.cl_function_set, BbFunctionSetActivity.class);
        idleUntil(() -> "解P档.上电.3秒下电".equals(hint(again)));
        assertEquals(2, vehicle.frames.stream().filter(f -> f.startsWith("85034A2801")).count());
    }
}
