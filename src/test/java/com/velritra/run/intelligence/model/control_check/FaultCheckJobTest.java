package com.velritra.run.intelligence.model.control_check;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.CarScreens.control;
import static com.velritra.run.intelligence.CarScreens.open;
import static com.velritra.run.intelligence.CarScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.C39Vehicle;
import com.velritra.run.intelligence.CarScreens;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.view.dialog.DialogTipsNoW;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.velritra.VelritraBackendStandIn;

/**
 * E4: the Control tab's fault check asks a C39 car over MQTT for its self-check and counts down
 * over the parts that failed.
 */
@RunWith(RobolectricTestRunner.class)
public class FaultCheckJobTest {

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

    /** The check's result stage, what it showed, the page then closed as the system ends it */
    private static FaultCheckViewModel checked(HomeActivity home, List<String> shown) throws InterruptedException {
        AppBackend.tap(control().findViewById(R.id.v_check));
        FaultCheckActivity page = AppBackend.next(home, FaultCheckActivity.class);
        FaultCheckViewModel model = new ViewModelProvider(page.getSupportFragmentManager().findFragmentById(R.id.contentFrame)).get(FaultCheckViewModel.class);
        idleUntil(() -> model.contentVisType.get() == 2 && model.cunDownNum.get() == 0);
        assertEquals(2, (int) model.contentVisType.get());
        assertEquals(0, (int) model.cunDownNum.get());
        shown.addAll(texts(page));
        AppBackend.close(page);
        return model;
    }

    @Test
    public void faultCheckCountsDownOverTheFailedParts() throws Exception {
        for (String part : new String[]{"ccs4GCommStatus", "ccsGpsStatus", "dsTempStatus", "psCommStatus"}) {
            vehicle.check.put(part, 3);
        }
        vehicle.check.put("dsTempStatus", 1);
        vehicle.check.put("ccsGpsStatus", 2);
        HomeActivity home = CarScreens.controlTab(backend);
        idleUntil(() -> vehicle.commands.contains("searchDeviceInfo"));
        // the failed parts are shown in turn, the last one first
        List<String> shown = new ArrayList<>();
        FaultCheckViewModel model = checked(home, shown);
        assertEquals(0, (int) model.v8.get());
        assertEquals(1, (int) model.v2.get());
        assertEquals(28, (int) model.v1.get());
        assertTrue(shown.toString(), shown.contains("检测未通过"));

        // all parts work: nothing to show
        vehicle.check.put("dsTempStatus", 3);
        vehicle.check.put("ccsGpsStatus", 3);
        shown.clear();
        checked(home, shown);
        assertEquals(2, vehicle.commands.stream().filter("check"::equals).count());
        assertFalse(shown.toString(), shown.contains("检测未通过"));

        // an offline car is not asked: the tab tells the rider so
        Map<String, Object> car = CarScreens.car(10);
        car.put("online", "false");
        backend.setCarStatus(car);
        CarScreens.refresh(() -> "false".equals(com.velritra.run.intelligence.model.util.PrefsUtil.getCarControlInfo().getOnline()));
        open(home, control().findViewById(R.id.v_check), FaultCheckActivity.class);
        idleUntil(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DialogTipsNoW));
        assertTrue(home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DialogTipsNoW));
        assertEquals(2, vehicle.commands.stream().filter("check"::equals).count());
    }
}
