package com.velritra.run.intelligence.model.mine_evbike_setting;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.model.home.ControlTab.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.view.View;

import com.ixvera.VehicleStandIn;
import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.ble_replace.ReplaceAlarmNoGpsActivity;
import com.velritra.run.intelligence.model.home.BleCar;
import com.velritra.run.intelligence.model.home.ControlTab;
import com.velritra.run.intelligence.model.home.QgjLinkedCar;
import com.velritra.run.intelligence.model.home.SettingsPage;
import com.velritra.run.intelligence.model.home.viewmodel.ControlViewModel;
import com.velritra.run.intelligence.model.mine_evbike_setting.activity.EVBikeQgjSettingActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound.QgjSoundSetActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound_effect.QgjSoundEffectSetActivity;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.qgj.bean.AbilityInfoBean;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.velritra.VelritraBackendStandIn;

/**
 * D1, what a QGJ car's (type 8) pages take from the backend rather than the BLE SDK: the abilities
 * the car last reported (app/car/setAbility) decide, through app/car/getAbility, which sound page
 * the Control tab's sound entry opens and which rows the settings page shows; a quick second tap
 * opens nothing more. Replacing the controller leads to the no-GPS replacement page, whose search,
 * bind and app/car/updateCarInfo stand behind the BLE SDK's refused licence.
 */
@RunWith(RobolectricTestRunner.class)
public class QgjAbilityJobTest {
    private static final String IMEI = "860000000010008";
    private static VelritraBackendStandIn backend;

    @BeforeClass
    public static void start() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        BleCar.bind(backend, 8, "AABBCCDDEE08", "QGJ_08");
    }

    @AfterClass
    public static void stop() {
        backend.close();
    }

    /** The abilities as the Control tab sends them once the car has told them */
    private static void reported(int smartMusic, int ledEffect, int handlebarLock) throws InterruptedException {
        long sets = SettingsPage.count(backend, "app/car/setAbility");
        AbilityInfoBean ability = new AbilityInfoBean();
        ability.setImei(IMEI);
        ability.setSmartMusicFunc(smartMusic);
        ability.setLedEffect(ledEffect);
        ability.setHandlebarLockFunc(handlebarLock);
        ability.setPasswordUnlockFunc(1);
        ability.setEcuTCSFunc(1);
        new ControlViewModel().setAbility(ability);
        idleUntil(() -> SettingsPage.count(backend, "app/car/setAbility") > sets);
    }

    /** The sound entry tapped twice in quick succession: the page it opens, once */
    private static Intent soundEntry(ControlTab tab) throws InterruptedException {
        long gets = SettingsPage.count(backend, "app/car/getAbility");
        idle(1100);
        tab.tap(R.id.iv_sound_effects_set_qgj);
        tab.tap(R.id.iv_sound_effects_set_qgj);
        idleUntil(() -> shadowOf(tab.home).peekNextStartedActivity() != null);
        Intent page = shadowOf(tab.home).getNextStartedActivity();
        idle(600);
        assertEquals(gets + 1, SettingsPage.count(backend, "app/car/getAbility"));
        assertNull(shadowOf(tab.home).peekNextStartedActivity());
        return page;
    }

    private static EVBikeQgjSettingActivity settings(ControlTab tab) throws InterruptedException {
        long gets = SettingsPage.count(backend, "app/car/getAbility");
        EVBikeQgjSettingActivity settings = BleCar.settings(tab, EVBikeQgjSettingActivity.class);
        idleUntil(() -> SettingsPage.count(backend, "app/car/getAbility") > gets);
        idle(600);
        return settings;
    }

    /** The linked car leaves its capability read unanswered: the shadow answers no read of a characteristic without a value */
    private static void capabilitiesUnanswered() {
        for (BluetoothGatt gatt : shadowOf(BleCar.adapter().getRemoteDevice("C0:11:22:33:44:66")).getBluetoothGatts()) {
            if (gatt.getService(VehicleStandIn.V2_SERVICE) != null) {
                gatt.getService(VehicleStandIn.V2_SERVICE).getCharacteristic(VehicleStandIn.V2_CAPABILITY).setValue((byte[]) null);
            }
        }
    }

    private static boolean shown(Activity page, int id) {
        return page.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void reportedAbilitiesDecideThePages() throws Exception {
        ControlTab tab = ControlTab.open(backend);
        reported(1, 1, 0);
        assertEquals(QgjSoundEffectSetActivity.class.getName(), soundEntry(tab).getComponent().getClassName());
        assertEquals(IMEI, backend.lastRequest("app/car/getAbility").param("imei"));
        EVBikeQgjSettingActivity settings = settings(tab);
        assertEquals(true, shown(settings, R.id.cl_led_set));
        assertEquals(true, shown(settings, R.id.cl_pwd_set));
        // the app's lock row stands in for a handlebar lock the car has not
        assertEquals(true, shown(settings, R.id.cl_app_control_set));

        reported(0, 0, 1);
        AppBackend.close(settings);
        assertEquals(QgjSoundSetActivity.class.getName(), soundEntry(tab).getComponent().getClassName());
        settings = settings(tab);
        assertEquals(false, shown(settings, R.id.cl_led_set));
        assertEquals(false, shown(settings, R.id.cl_app_control_set));

        // replacing the controller: the page it leads to searches through the BLE SDK
        AppBackend.tap(settings.findViewById(R.id.cl_change_alarm));
        AppBackend.tap(AppBackend.dialogWith(R.id.tv_submit).findViewById(R.id.tv_submit));
        IntentMsg msg = AppBackend.started(settings, ReplaceAlarmNoGpsActivity.class).getParcelableExtra("IntentMsg");
        assertEquals("1", msg.isBluetooth);
        assertEquals("7", msg.bindSuccCarId);
    }

    @Test
    public void settingTappedBeforeTheCarToldItsAbilitiesIsRefused() throws Exception {
        QgjLinkedCar.bind(backend);
        try {
            QgjLinkedCar.open(backend, new VehicleStandIn("QGJ.V3.1.5", true));
            capabilitiesUnanswered();
            // opened with what the Control tab's entry hands it: that tab's fragment, a static one, still belongs to the other case's screen
            IntentMsg msg = new IntentMsg();
            msg.muteStatus = msg.isGps = msg.isSlipSlope = msg.isHillParking = msg.isCushionInduction = msg.isTempleInduction = msg.isEnhancedKickstand = 0;
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), EVBikeQgjSettingActivity.class).putExtra("IntentMsg", msg);
            EVBikeQgjSettingActivity settings = Robolectric.buildActivity(EVBikeQgjSettingActivity.class, intent).setup().get();
            idle(500);

            AppBackend.tap(settings.findViewById(R.id.cl_power_off));
            assertEquals("读取控制器状态错误", AppBackend.toast());
            assertFalse(settings.isFinishing());
        } finally {
            VehicleStandIn.licenceRefused();
        }
    }
}
