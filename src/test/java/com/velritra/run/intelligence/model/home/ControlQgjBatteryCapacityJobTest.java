package com.velritra.run.intelligence.model.home;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;
import android.widget.Toast;

import com.ixvera.VehicleStandIn;
import com.ixvera.blesdk.utils.Utils;
import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.util.PrefsUtil;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import stubs.velritra.VelritraBackendStandIn;

/**
 * A 208 pack's capacity, changed on the battery page, goes to a QGJ car's pack over Bluetooth at
 * the next power-on: the pack's answer to the first command leads to the next one, and when the
 * pack leaves that unanswered the self-learning notice follows. (A class of its own: the Control
 * tab's fragment outlives a test within one JVM.)
 */
@RunWith(RobolectricTestRunner.class)
public class ControlQgjBatteryCapacityJobTest {
    private static VelritraBackendStandIn backend;

    @BeforeClass
    public static void start() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        Map<String, Object> car = QgjLinkedCar.bind(backend);
        car.put("bmsTlvType", "208");
        backend.setCarStatus(car);
    }

    @AfterClass
    public static void stop() {
        backend.close();
    }

    @After
    public void refused() {
        VehicleStandIn.licenceRefused();
    }

    @Test
    public void theSelfLearningNoticeFollowsACommandThePackLeavesUnanswered() throws Exception {
        VehicleStandIn car = new VehicleStandIn("QGJ.V3.1.5", true);
        // the pack answers the first command only: its capacity is not set (bit 7 of byte 5 clear)
        car.packAnswers = new ArrayList<>(Collections.singletonList(Utils.hexToByte("D0010A080000000000000000")));
        ControlTab tab = QgjLinkedCar.open(backend, car);
        PrefsUtil.saveBatteryAHSet("7", true);
        ControlTab.idle(1100);
        tab.slide(R.id.sv_start);
        idleUntil(() -> ControlQgjBleJobsTest.sent(car, "D0018A020600"));
        assertTrue(ControlQgjBleJobsTest.sent(car, "D0018A00"));

        ControlTab.idle(3100);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream().map(Toast::getView)
                .anyMatch(v -> v != null && v.findViewById(android.R.id.message) != null
                        && "即将开始自学习".contentEquals(((TextView) v.findViewById(android.R.id.message)).getText())));
    }
}
