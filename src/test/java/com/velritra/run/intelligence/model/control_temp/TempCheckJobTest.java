package com.velritra.run.intelligence.model.control_temp;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.CarScreens.control;
import static com.velritra.run.intelligence.CarScreens.open;
import static com.velritra.run.intelligence.CarScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.CarScreens;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.control_temp.temp.TempCheckActivity;
import com.velritra.run.intelligence.model.control_temp.temp.TempCheckFragment;
import com.velritra.run.intelligence.model.control_temp.temp.TempCheckViewModel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import stubs.velritra.VelritraBackendStandIn;

/**
 * E6: the Control tab's temperature check counts down over the parts the car reports: before any
 * report it ends without a verdict, then normal readings pass and a hot motor is flagged.
 */
@RunWith(RobolectricTestRunner.class)
public class TempCheckJobTest {

    private static VelritraBackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        backend.setCarStatus(CarScreens.car(10));
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    @Test
    public void temperatureCheckJudgesWhatThePartsReport() throws Exception {
        TempCheckActivity check = open(CarScreens.controlTab(backend), control().findViewById(R.id.v_tem), TempCheckActivity.class);
        TempCheckFragment fragment = (TempCheckFragment) check.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        TempCheckViewModel model = new ViewModelProvider(fragment).get(TempCheckViewModel.class);
        // no report yet: the check ends without a verdict
        idleUntil(() -> model.checkType.get() != 1);
        assertEquals(4, (int) model.checkType.get());
        assertFalse(texts(check).contains("您的设备无异常指标"));

        backend.putTemperature("motor", "45", 0);
        backend.putTemperature("controller", "38", 0);
        backend.putTemperature("bms0", "30", 0);
        fragment.onRefresh(null);
        idleUntil(() -> texts(check).contains("您的设备无异常指标"));
        assertEquals(2, (int) model.checkType.get());
        assertTrue(texts(check).toString(), texts(check).containsAll(Arrays.asList("45℃", "38℃", "30℃")));

        backend.putTemperature("motor", "92", 1);
        fragment.onRefresh(null);
        idleUntil(() -> texts(check).contains("检测到异常情况"));
        assertTrue(texts(check).containsAll(Arrays.asList("92℃", "请持续关注异常部件，待温度正常后使用")));
    }
}
