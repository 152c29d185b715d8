package com.velritra.run.intelligence.model.mine_beuozb_setting;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.databinding.ActivityBbPwdSetBinding;
import com.velritra.run.intelligence.model.home.BleCar;
import com.velritra.run.intelligence.model.home.ControlTab;
import com.velritra.run.intelligence.model.mine_beuozb_setting.bb_pwd_set.BbPwdSetActivity;
import com.velritra.run.intelligence.velritra_ble.BbVehicle;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.velritra.VelritraBackendStandIn;

/**
 * D2: a BB car (type 3) connected over Bluetooth; its password page, opened by its intent over the
 * settings page, refuses a code short of five digits, writes a whole one to the car and, once the
 * car accepts it, saves it with the backend and closes; opened again, it starts empty and sets the
 * next one.
 */
@RunWith(RobolectricTestRunner.class)
public class BbPasswordJobTest {
    private static final String IMEI = "860000000010003";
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

    private BbPwdSetActivity page;

    private ActivityBbPwdSetBinding open(EVBikeBeuozbSettingActivity settings) throws InterruptedException {
        settings.startActivity(new Intent(settings, BbPwdSetActivity.class));
        page = AppBackend.next(settings, BbPwdSetActivity.class);
        return DataBindingUtil.getBinding(page.getSupportFragmentManager().getFragments().get(0).requireView());
    }

    @Test
    public void passwordGoesToTheCarThenTheBackend() throws Exception {
        ControlTab tab = BleCar.connect(backend, "AABBCCDDEE03", "TL_BEUOZB", vehicle);
        EVBikeBeuozbSettingActivity settings = BleCar.settings(tab, EVBikeBeuozbSettingActivity.class);
        ActivityBbPwdSetBinding first = open(settings);

        // four digits are refused, and nothing goes to the car
        first.etCode.append("1357");
        AppBackend.tap(first.tvSave);
        assertEquals("请输入5位数字密码", ControlTab.toast());
        ControlTab.idle(300);
        assertFalse(vehicle.frames.stream().anyMatch(f -> f.startsWith("850B4A35")));

        first.etCode.append("9");
        AppBackend.tap(first.tvSave);
        idleUntil(() -> backend.unlockPassword(IMEI) != null);
        assertEquals("850B4A3502010105313335373901DE24C95122BAB8772243A2FEA68D" + BbVehicle.TOKEN,
                vehicle.frames.stream().filter(f -> f.startsWith("850B4A35")).findFirst().get());
        assertEquals("13579", vehicle.unlockPassword);
        assertEquals("13579", backend.unlockPassword(IMEI));
        BbPwdSetActivity closing = page;
        idleUntil(closing::isFinishing);
        assertTrue(closing.isFinishing());

        // opened again, the page starts empty, stays open and sets the next password
        ActivityBbPwdSetBinding again = open(settings);
        ControlTab.idle(300);
        assertEquals("", again.etCode.getText().toString());
        assertFalse(page.isFinishing());
        again.etCode.append("24680");
        AppBackend.tap(again.tvSave);
        idleUntil(() -> "24680".equals(backend.unlockPassword(IMEI)));
        assertEquals("24680", vehicle.unlockPassword);
        assertEquals("24680", backend.unlockPassword(IMEI));
        assertEquals(2, vehicle.frames.stream().filter(f -> f.startsWith("850B4A35")).count());
    }
}
