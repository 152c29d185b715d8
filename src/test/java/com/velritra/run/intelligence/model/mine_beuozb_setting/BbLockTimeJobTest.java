package com.velritra.run.intelligence.model.mine_beuozb_setting;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.home.BleCar;
import com.velritra.run.intelligence.model.home.ControlTab;
import com.velritra.run.intelligence.velritra_ble.BbVehicle;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.velritra.VelritraBackendStandIn;

/**
 * D2: a BB car (type 3) linked over Bluetooth; on its settings page the auto-lock time shows off,
 * and its wheel, submitted as it opens, sends off (0000) to the car.
 */
@RunWith(RobolectricTestRunner.class)
public class BbLockTimeJobTest {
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

    @Test
    public void lockTimeSubmittedUnscrolledSendsTheOffItShows() throws Exception {
        ControlTab tab = BleCar.connect(backend, "AABBCCDDEE03", "TL_BEUOZB", vehicle);
        EVBikeBeuozbSettingActivity page = BleCar.settings(tab, EVBikeBeuozbSettingActivity.class);
        ControlTab.idle(300);
        assertEquals("关闭", ((TextView) page.findViewById(R.id.tv_lock_time)).getText().toString());

        AppBackend.tap(page.findViewById(R.id.cl_lock));
        idleUntil(() -> AppBackend.dialogWith(R.id.tv_tip, R.id.tv_content, R.id.tv_submit) != null);
        View wheel = AppBackend.dialogWith(R.id.tv_tip, R.id.tv_content, R.id.tv_submit);
        AppBackend.tap(wheel.findViewById(R.id.tv_submit));
        idleUntil(() -> vehicle.frames.stream().anyMatch(f -> f.startsWith("85054A3002")));
        assertEquals("85054A3002000056789ABCDE" + BbVehicle.TOKEN,
                vehicle.frames.stream().filter(f -> f.startsWith("85054A3002")).findFirst().get());
    }
}
