package com.velritra.run.intelligence.model.mine_evbike_setting;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvera.VehicleStandIn;
import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.databinding.ActivityLedEffectSetBinding;
import com.velritra.run.intelligence.databinding.ActivityQgjFunctionSetBinding;
import com.velritra.run.intelligence.databinding.ActivityQgjSoundSetBinding;
import com.velritra.run.intelligence.databinding.ActivityQgjV2RideSettingBinding;
import com.velritra.run.intelligence.model.home.BleCar;
import com.velritra.run.intelligence.model.home.ControlTab;
import com.velritra.run.intelligence.model.home.QgjLinkedCar;
import com.velritra.run.intelligence.model.mine_evbike_setting.activity.EVBikeQgjSettingActivity;
import com.velritra.run.intelligence.model.qgj.light.LedEffectListActivity;
import com.velritra.run.intelligence.model.qgj.light.LedEffectSettingActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.qgj_function_set.QgjFunctionSetActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.qgj_function_set.QgjFunctionSetViewModel;
import com.velritra.run.intelligence.model.mine_evbike_setting.qgj_pwd_set.QgjPwdSetActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.qgj_ride_setting.QgjV2RideSettingActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.qgj_ride_setting.QgjV2RideSettingViewModel;
import com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound.QgjSoundSetActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound.QgjSoundSetViewModel;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stubs.velritra.VelritraBackendStandIn;

/**
 * D1 behind the BLE SDK's licence (passed by the test's own call): the Control tab links and logs
 * in a QGJ car; from its settings page the unlock password, the function switches, the sounds, the
 * second ride settings, the LED channel and an LED effect picked from the car's list are written to
 * the car and read back on reopening; a
 * 4-digit password and a switch tapped too soon after another are refused.
 */
@RunWith(RobolectricTestRunner.class)
public class QgjLinkedSettingsJobTest {
    private static VelritraBackendStandIn backend;
    private final VehicleStandIn car = new VehicleStandIn("QGJ.V3.1.5", true);

    @BeforeClass
    public static void start() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        QgjLinkedCar.bind(backend);
    }

    @AfterClass
    public static void stop() {
        backend.close();
    }

    @After
    public void refused() {
        VehicleStandIn.licenceRefused();
    }

    /** From the settings page's password entry: the set page, given these digits, saved */
    private static void setPassword(Activity settings, String digits) throws InterruptedException {
        Activity page = AppBackend.next(settings, QgjPwdSetActivity.class);
        ((EditText) page.findViewById(R.id.et_code)).setText(digits);
        AppBackend.tap(page.findViewById(R.id.tv_save));
        idleUntil(page::isFinishing);
        AppBackend.close(page);
    }

    private static String shownPassword() throws InterruptedException {
        idleUntil(() -> AppBackend.dialogWith(R.id.tv_update) != null);
        return ((TextView) AppBackend.dialogWith(R.id.tv_update).findViewById(R.id.tv_tip)).getText().toString();
    }

    private static QgjFunctionSetViewModel functions(Activity page) {
        return ((ActivityQgjFunctionSetBinding) androidx.databinding.DataBindingUtil.findBinding(page.findViewById(R.id.iv_ls_switch))).getViewModel();
    }

    private static QgjSoundSetViewModel sounds(Activity page) {
        return ((ActivityQgjSoundSetBinding) androidx.databinding.DataBindingUtil.findBinding(page.findViewById(R.id.iv_start_switch))).getViewModel();
    }

    private static QgjV2RideSettingViewModel ride(Activity page) {
        return ((ActivityQgjV2RideSettingBinding) androidx.databinding.DataBindingUtil.findBinding(page.findViewById(R.id.iv_tcs_switch))).getViewModel();
    }

    /** The LED page's channel as it last read it from the car */
    private static com.ixvera.blesdk.common.value.OpLedEffect.ChannelInfo ledChannel(Activity page) {
        java.util.List<?> settings = ((ActivityLedEffectSetBinding) androidx.databinding.DataBindingUtil.findBinding(
                page.findViewById(R.id.rv_channel))).getViewModel().getSettings().get();
        return settings == null || settings.isEmpty() ? null
                : ((com.velritra.run.intelligence.model.qgj.bean.ChannelSettingData) settings.get(0)).getChanInfo();
    }

    /** The list laid out as on a phone, and the first of its views, nested lists included, that shows this text */
    private static android.view.View shown(android.view.View view, String text) {
        if (view instanceof androidx.recyclerview.widget.RecyclerView) {
            view.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.AT_MOST));
            view.layout(0, 0, 1080, view.getMeasuredHeight());
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = shown(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void settingsReachTheCarAndReadBack() throws Exception {
        // the default capabilities with the handlebar lock (first byte), the light sensor and sound switches (fifth)
        car.qgjCapability = new byte[]{0x25, 0x04, 0, 0, 0x06, 0x01};
        // second ride settings: header, every capability, value, the three states all off, value
        car.rideSettings = com.ixvera.blesdk.utils.Utils.hexToByte("D0018E0A" + "FFFFFFFF" + "0000" + "00" + "000000" + "00");
        EVBikeQgjSettingActivity settings = BleCar.settings(QgjLinkedCar.open(backend, car), EVBikeQgjSettingActivity.class);

        // the unlock password: a 4-digit one refused, 12345 set, then changed to 54321
        AppBackend.tap(settings.findViewById(R.id.cl_pwd_set));
        Activity page = AppBackend.next(settings, QgjPwdSetActivity.class);
        ((EditText) page.findViewById(R.id.et_code)).setText("1234");
        AppBackend.tap(page.findViewById(R.id.tv_save));
        assertEquals("请输入5位数字密码", AppBackend.toast());
        assertNull(car.unlockPassword);
        ((EditText) page.findViewById(R.id.et_code)).setText("12345");
        AppBackend.tap(page.findViewById(R.id.tv_save));
        idleUntil(page::isFinishing);
        AppBackend.close(page);
        assertEquals("12345", car.unlockPassword);
        assertEquals("12345", backend.unlockPassword(QgjLinkedCar.IMEI));
        AppBackend.tap(settings.findViewById(R.id.cl_pwd_set));
        assertEquals("当前密码:12345", shownPassword());
        AppBackend.tap(AppBackend.dialogWith(R.id.tv_update).findViewById(R.id.tv_update));
        setPassword(settings, "54321");
        assertEquals("54321", car.unlockPassword);
        AppBackend.tap(settings.findViewById(R.id.cl_pwd_set));
        assertEquals("当前密码:54321", shownPassword());
        AppBackend.tap(AppBackend.dialogWith(R.id.tv_cancel).findViewById(R.id.tv_cancel));

        // the function switches: light sensor and handlebar lock on; a tap too soon after another refused
        Activity functions = BleCar.open(settings, R.id.cl_function_set, QgjFunctionSetActivity.class);
        idleUntil(() -> functions(functions).supportLightSensor.get() && functions(functions).supportHandlebarLock.get());
        AppBackend.tap(functions.findViewById(R.id.iv_ls_switch));
        idleUntil(() -> car.switches.containsKey(0x2411));
        // a second switch within two seconds is refused
        AppBackend.tap(functions.findViewById(R.id.iv_hl_switch));
        assertEquals("请勿频繁操作！", AppBackend.toast());
        assertFalse(car.switches.containsKey(0x2051));
        ControlTab.idle(2000);
        AppBackend.tap(functions.findViewById(R.id.iv_hl_switch));
        idleUntil(() -> car.switches.containsKey(0x2051));
        assertEquals(Integer.valueOf(1), car.switches.get(0x2411));
        assertEquals(Integer.valueOf(1), car.switches.get(0x2051));
        AppBackend.close(functions);
        Activity again = BleCar.open(settings, R.id.cl_function_set, QgjFunctionSetActivity.class);
        idleUntil(() -> functions(again).lightSensor.get() && functions(again).handlebarLock.get());
        assertTrue(functions(again).lightSensor.get());
        assertTrue(functions(again).handlebarLock.get());
    
        // the sounds: the start and the stop sound off
        AppBackend.close(again);
        Activity sound = BleCar.open(settings, R.id.cl_sound_set, QgjSoundSetActivity.class);
        idleUntil(() -> Boolean.TRUE.equals(sounds(sound).startType.get()));
        AppBackend.tap(sound.findViewById(R.id.iv_start_switch));
        idleUntil(() -> car.soundVolumes.containsKey(14));
        AppBackend.tap(sound.findViewById(R.id.iv_stop_switch));
        idleUntil(() -> car.soundVolumes.containsKey(15));
        assertEquals(Map.of(14, 0, 15, 0), car.soundVolumes);
        AppBackend.close(sound);
        Activity soundAgain = BleCar.open(settings, R.id.cl_sound_set, QgjSoundSetActivity.class);
        idleUntil(() -> Boolean.TRUE.equals(sounds(soundAgain).lockType.get()));
        assertFalse(sounds(soundAgain).startType.get());
        assertFalse(sounds(soundAgain).stopType.get());
        assertTrue(sounds(soundAgain).lockType.get());
    
        // the second ride settings: traction control and low-battery cycling on
        AppBackend.close(soundAgain);
        Activity rideSettings = BleCar.open(settings, R.id.cl_ride_setting, QgjV2RideSettingActivity.class);
        idleUntil(() -> ride(rideSettings).state1Str.get() != null && !ride(rideSettings).state1Str.get().isEmpty());
        AppBackend.tap(rideSettings.findViewById(R.id.iv_tcs_switch));
        idleUntil(() -> car.rideSettings[11] != 0);
        ControlTab.idle(2000);
        AppBackend.tap(rideSettings.findViewById(R.id.iv_low_battery_cycling_switch));
        idleUntil(() -> car.rideSettings[12] != 0);
        assertEquals("D0018E0AFFFFFFFF00000080800000", com.ixvera.blesdk.utils.Utils.byteToHex(car.rideSettings));
        AppBackend.close(rideSettings);
        Activity rideAgain = BleCar.open(settings, R.id.cl_ride_setting, QgjV2RideSettingActivity.class);
        idleUntil(() -> Boolean.TRUE.equals(ride(rideAgain).tcsType.get()) && Boolean.TRUE.equals(ride(rideAgain).lbcType.get()));
        assertTrue(ride(rideAgain).tcsType.get());
        assertTrue(ride(rideAgain).lbcType.get());

        // the LED settings: brightness down to half, an effect for the first action, then the light off
        AppBackend.close(rideAgain);
        Activity led = BleCar.open(settings, R.id.cl_led_set, LedEffectSettingActivity.class);
        idleUntil(() -> ledChannel(led) != null);
        androidx.recyclerview.widget.RecyclerView channels = led.findViewById(R.id.rv_channel);
        shown(channels, "");
        android.view.View slider = channels.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.nifty_slider);
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            slider.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, slider.getWidth() / 2f, 1, 0));
        }
        idleUntil(() -> car.ledChannel[1] != 80);
        // an effect for its first action, picked from those the car holds (the row is bound anew once the car answered)
        ControlTab.idle(300);
        shown(channels, "");
        android.view.View row = channels.findViewHolderForAdapterPosition(0).itemView;
        androidx.recyclerview.widget.RecyclerView tags = row.findViewById(R.id.rv_setting);
        shown(tags, "");
        AppBackend.tap(tags.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.sw_set_one));
        Activity effects = AppBackend.next(led, LedEffectListActivity.class);
        idleUntil(() -> shown(effects.findViewById(R.id.rv_led_model), "Breath") != null);
        android.view.View breath = shown(effects.findViewById(R.id.rv_led_model), "Breath");
        AppBackend.tap(((android.view.View) breath.getParent()).findViewById(R.id.cl_led_mode));
        AppBackend.tap(AppBackend.dialogWith(R.id.rg_mode, R.id.tv_submit).findViewById(R.id.tv_submit));
        idleUntil(effects::isFinishing);
        AppBackend.close(effects);
        assertEquals(2, car.ledActionEffect);
        ControlTab.idle(300);
        shown(channels, "");
        AppBackend.tap(channels.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.sw_channel));
        idleUntil(() -> car.ledChannel[2] == 0);
        assertEquals(0, car.ledChannel[2]);
        int brightness = car.ledChannel[1];
        assertTrue(brightness > 0 && brightness < 80);
        AppBackend.close(led);
        Activity ledAgain = BleCar.open(settings, R.id.cl_led_set, LedEffectSettingActivity.class);
        idleUntil(() -> ledChannel(ledAgain) != null);
        assertEquals(brightness, ledChannel(ledAgain).brightness);
        assertFalse(ledChannel(ledAgain).isOpen());
        java.util.List<?> kept = ((ActivityLedEffectSetBinding) androidx.databinding.DataBindingUtil.findBinding(
                ledAgain.findViewById(R.id.rv_channel))).getViewModel().getSettings().get();
        assertEquals(2, ((com.velritra.run.intelligence.model.qgj.bean.ChannelSettingData) kept.get(0)).getSettings().get(0).info.guid);
    }
}
